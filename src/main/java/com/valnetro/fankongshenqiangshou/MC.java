/*
 * Runs the game's single SurfaceView: a background thread ticks the current screen's update,
 * renders it into a fixed 533×320 offscreen bitmap and scales that bitmap onto the device surface.
 * canvasIndex picks which screen object gets the update, render and touch calls. initGame(state)
 * is where the objects each state needs are created, so a state's objects exist only after the
 * matching initGame call has run. Touches are rescaled from device pixels into the same 533×320
 * space before dispatch. In the Game state MC itself runs the zan and shibai overlays, their
 * buttons and press timers, and the switching of the shared MediaPlayer tracks.
 */
package com.valnetro.fankongshenqiangshou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.eldetro.tx.TX_SpxManager;

@SuppressLint("ViewConstructor")
public class MC extends SurfaceView implements Runnable {
	/**
	 * Values of canvasIndex. initGame(state) also takes them to decide which objects to build.
	 */
	public static final int LoadIng1 = 7;
	/**
	 * The constructor creates this screen object directly because the loop starts in LoadIng1 and
	 * renders it on its first tick, before initGame has built anything.
	 */
	Loading1 loading1;
	public static final int LoadIng = 6;
	public static final int FengMian = 5;
	/**
	 * Width and height of the design space: buf has this size, every draw position and hit box in
	 * this class uses it, and onTouchEvent maps touches into it.
	 */
	public static final int KF_SW = 533;
	public static final int KF_SH = 320;
	public static final int Menu = 10;
	public static final int JiaoXue = 15;
	public static final int About = 16;
	public static final int Help = 11;
	public static final int XuanGuan = 13;
	public static final int ZhuangBei = 12;
	public static final int SheZhi = 14;
	public static final int Game = 20;
	public static final int TongGuan = 21;

	BoLiManager boLiManager;

	/**
	 * Static, so it is shared by every MC instance; initGame(ZhuangBei) replaces it with a new
	 * manager.
	 */
	public static NPCManager npcManager;
	public BossManager bossManager;
	CarManager carManager;
	ZhaDanManager zhaDanManager;
	Menu menus;
	public static Context context;
	ZhuangBei zhuangBei;
	JiaoXue jiaoXue;
	SheZhi sheZhi;
	MapManager mapManager;
	GameMap map;
	Help helps;
	public static int V = 10;
	/**
	 * Selects the second WJ argument in initGame(ZhuangBei); when it is 4, Game also advances and
	 * draws the xuehua frames.
	 */
	public static int level = 4;
	BoxManager boxManager;
	JianZhuManager jianzhuManager;
	/**
	 * Every initGame call sets this back to 0.
	 */
	public static int cx;
	public static int cy;
	/**
	 * Last touch position after scaling into the 533×320 space; static, so each event overwrites
	 * it.
	 */
	static float x, y;
	Bitmap zanBitmap;
	int shibaiAlpha;
	static boolean go = true;
	TX_SpxManager tsm;
	TXManager txManager;
	Loading loading;
	public Bitmap aidaxueBitmap;
	/**
	 * Index 0 is drawn as a fixed image at 37,84, while indices 1 to 5 are the full-screen frames
	 * that shibaiFi cycles through.
	 */
	Bitmap[] shibaiBitmap = new Bitmap[6];
	int shibaiFi;
	/**
	 * During shibai, run slides kuang[0] from y -53 down to 0 and kuang[1] from KF_SH up to 267;
	 * the zan overlay draws them straight at those end positions.
	 */
	Bitmap[] kuang = new Bitmap[2];
	int kuangY;
	int kuangY1;
	boolean shibai;
	/**
	 * While set, the Game update skips every manager update and only advances the zan button
	 * timers.
	 */
	static boolean zan;
	static boolean yinyue = true;
	static boolean yinxiao = true;
	boolean back;
	int backT;
	int backM;
	Bitmap[] backBitmaps = new Bitmap[2];

	UI ui;
	WJ wj;

	/**
	 * The press pattern used by every overlay button: the flag marks a pending action, T counts
	 * ticks since the press, and M picks the normal (0) or pressed (1) bitmap.
	 */
	boolean chongwan;
	int chongwanT;
	int chongwanM;
	Bitmap[] chongwanBitmaps = new Bitmap[2];
	Bitmap[] xuehuaqianBitmaps = new Bitmap[51];
	public static boolean BITMAP_CONST = true;
	static int sX;
	static int sY;
	/**
	 * Holds one of the state constants above and is read by run, Paint and onTouchEvent to pick
	 * the active screen.
	 */
	public int canvasIndex;
	TongGuan tongGuan;
	Music music;
	/**
	 * Each screen draws into buf through buf_g at design size; run then stretches buf onto the
	 * surface.
	 */
	Bitmap buf;
	Canvas buf_g;
	TiZiManager tiZiManager;
	AudioManager am;
	int maxVol;
	FengMian fengMian;
	MID mid;
	SurfaceHolder holder;
	XuanGuan xuanGuan;

	Bitmap[] menu = new Bitmap[4];
	Bitmap[] zanBitmaps = new Bitmap[12];

	FucBG fucBG;

	About about;

	KaPianManager kaPianManager;

	int moreGameM;
	int helpM;
	int jixuM;
	boolean help;
	boolean jixu;
	boolean pingfen;
	boolean fanhui;
	int pingfenM;
	int helpT;
	int jixuT;
	int pingfenT;
	int fanhuiM;
	int fanhuiT;

	/**
	 * Keeps one tap from cycling the weapon image more than once; Game's ACTION_UP clears it, and
	 * so does initGame(Menu).
	 */
	boolean change;
	int xiaoshiT;

	Bitmap[] xuehuaBitmaps = new Bitmap[10];

	/**
	 * Frame schedule for xuehuaBitmaps: 30 entries listing each of the ten frames three times, so
	 * the image changes every third tick and the cycle repeats every 30 ticks. xuehuaqianFi, by
	 * contrast, steps through all 51 frames one per tick.
	 */
	int[] xuehuaFs;
	int[] xuehuaqianFs;
	int xuehuaqianFi;
	int xuehuaFi;


	/**
	 * Turns on the red aidaxueBitmap overlay; run clears it on the third unpaused tick.
	 */
	boolean aida;
	int aidaT;

	int jiaoxue;

	int jiazai;
	/**
	 * Ranges 0 to 3 and picks which menu[] image is drawn at the top right; a tap advances it, 3
	 * wraps to 0, and initGame(ZhuangBei) resets it.
	 */
	static int currentIndex = 0;

	int currentVol;
	/**
	 * The loop runs while this is set; MID clears it when the Activity is destroyed.
	 */
	volatile boolean running = true;

	/**
	 * mid has to be set before initBitmap, which reads mid.China and mid.English. The thread
	 * starts last, so the loop finds buf, loading1 and canvasIndex already set. Setting the volume
	 * control stream to STREAM_MUSIC makes the hardware volume keys change the music stream.
	 */
	public MC(Context context, MID mid) {
		super(context);
		MC.context = context;
		holder = this.getHolder();
		this.mid = mid;
		this.setFocusable(true);
		this.setKeepScreenOn(true);
		buf = Bitmap.createBitmap(KF_SW, KF_SH, Config.ARGB_8888);
		buf_g = new Canvas(buf);
		MID.mid.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		am = (AudioManager) MID.mid
				.getSystemService(Context.AUDIO_SERVICE);
		maxVol = am
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		loading1 = new Loading1(MC.this);
		initBitmap();
		initSound();
		canvasIndex = LoadIng1;
		new Thread(this).start();
	}

	/**
	 * From run, the canvas argument is buf_g, so the black rectangle wipes the last frame; every
	 * case below draws into buf_g whatever the argument is.
	 */
	public void Paint(Canvas canvas, Paint paint) {
		paint.setColor(Color.BLACK);
		canvas.drawRect(0, 0, KF_SW, KF_SH, paint);
		switch (canvasIndex) {
		case LoadIng1:
			loading1.render(buf_g, paint);
			break;
		case LoadIng:
			loading.render(buf_g, paint);
			break;
		case FengMian:
			fengMian.render(buf_g, paint, this);
			tiZiManager.render(buf_g, paint);
			break;
		case Menu:
			menus.render(buf_g, paint, this);
			break;
		case Help:
			helps.render(buf_g, paint, this);
			break;
		case JiaoXue:
			jiaoXue.render(buf_g, paint, this);
			switch (currentIndex) {
			case 0:
				// Same scale table as in the Game case: menu[3] sits 5 px further right at 0.9
				// scale, the others at 480,35.
				Tools.suoBitmap(menu[0], 480, 35, 0.8f, 0.8f, 0, buf_g, paint);
				break;
			case 1:
				Tools.suoBitmap(menu[1], 480, 35, 0.7f, 0.7f, 0, buf_g, paint);
				break;
			case 2:
				Tools.suoBitmap(menu[2], 480, 35, 0.7f, 0.7f, 0, buf_g, paint);
				break;
			case 3:
				Tools.suoBitmap(menu[3], 485, 35, 0.9f, 0.9f, 0, buf_g, paint);
				break;
			default:
				break;
			}
			// xuehuaFs turns the tick counter into a frame, for example xuehuaFi 7 gives
			// xuehuaBitmaps[2].
			buf_g.drawBitmap(xuehuaBitmaps[xuehuaFs[xuehuaFi]], 0, 0, paint);
			buf_g.drawBitmap(xuehuaqianBitmaps[xuehuaqianFi], 0, 0, paint);
			break;
		case ZhuangBei:
			zhuangBei.render(buf_g, paint, this);
			break;
		case XuanGuan:
			xuanGuan.render(buf_g, this);
			break;
		case SheZhi:
			sheZhi.render(buf_g, paint, this);
			break;
		case About:
			about.render(buf_g, paint);
			break;
		case Game:
			// Drawn from back to front, so each call covers the ones before it; the UI, the weapon
			// image and the overlays come after the world and therefore stay on top.
			map.render(buf_g, paint);
			tiZiManager.render(buf_g, paint);
			mapManager.render(buf_g, paint);
			boLiManager.render(buf_g, paint);
			jianzhuManager.render(buf_g, paint);
			boxManager.render(buf_g, paint);
			npcManager.render(buf_g, paint);
			carManager.render(buf_g, paint);
			zhaDanManager.render(buf_g, paint);
			bossManager.render(buf_g, paint);
			txManager.render(buf_g, paint);
			tsm.onDraw(buf_g, paint);
			wj.onDraw(buf_g, paint);
			ui.render(buf_g, paint, this);
			switch (level) {
			case 4:
				buf_g.drawBitmap(xuehuaBitmaps[xuehuaFs[xuehuaFi]], 0, 0, paint);
				buf_g.drawBitmap(xuehuaqianBitmaps[xuehuaqianFi], 0, 0, paint);
				break;
			default:
				break;
			}
			switch (currentIndex) {
			case 0:
				Tools.suoBitmap(menu[0], 480, 35, 0.8f, 0.8f, 0, buf_g, paint);
				break;
			case 1:
				Tools.suoBitmap(menu[1], 480, 35, 0.7f, 0.7f, 0, buf_g, paint);
				break;
			case 2:
				Tools.suoBitmap(menu[2], 480, 35, 0.7f, 0.7f, 0, buf_g, paint);
				break;
			case 3:
				Tools.suoBitmap(menu[3], 485, 35, 0.9f, 0.9f, 0, buf_g, paint);
				break;
			default:
				break;
			}

			buf_g.drawBitmap(zanBitmap, 15, 15, paint);
			if (shibai) {
				// The alpha fades in both the animated frame and the fixed image; paint.reset
				// before the bars and buttons makes them draw opaque.
				paint.setAlpha(shibaiAlpha);
				buf_g.drawBitmap(shibaiBitmap[shibaiFi], 0, 0, paint);
				buf_g.drawBitmap(shibaiBitmap[0], 37, 84, paint);
				paint.reset();
				buf_g.drawBitmap(kuang[0], 0, kuangY, paint);
				buf_g.drawBitmap(kuang[1], 0, kuangY1, paint);
				// Starting from 0 and rising 5 per tick, shibaiAlpha reaches 200 after 40 ticks,
				// and only then do the retry and back buttons appear.
				if (shibaiAlpha >= 200) {
					switch (chongwanM) {
					case 0:
						buf_g.drawBitmap(chongwanBitmaps[0], 162, 160, paint);
						break;
					case 1:
						buf_g.drawBitmap(chongwanBitmaps[1], 162, 160, paint);
						break;
					}
					switch (backM) {
					case 0:
						buf_g.drawBitmap(backBitmaps[0], 162, 210, paint);
						break;
					case 1:
						buf_g.drawBitmap(backBitmaps[1], 162, 210, paint);
						break;
					}
				}
			}

			// These button positions match the zan hit boxes in onTouchEvent, each 195 by 43
			// pixels starting at the drawn corner.
			if (zan) {
				buf_g.drawBitmap(zanBitmaps[7], 0, 0, paint);
				buf_g.drawBitmap(kuang[0], 0, 0, paint);

				buf_g.drawBitmap(kuang[1], 0, 267, paint);
				switch (jixuM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[0], 178, 70, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[1], 178, 70, paint);
					break;
				}
				switch (helpM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[2], 161, 130, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[3], 161, 130, paint);
					break;
				}

				switch (fanhuiM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[4], 144, 190, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[5], 144, 190, paint);
					break;
				}


			}

			// The overlay is drawn at alpha 70; the reset afterwards keeps the red colour and
			// alpha out of later draws that share this paint.
			if (aida) {
				paint.setColor(Color.RED);
				paint.setAlpha(70);
				buf_g.drawBitmap(aidaxueBitmap, 0, 0, paint);
				paint.reset();
			}

			break;
		case TongGuan:
			tongGuan.render(buf_g, paint);
			kaPianManager.render(buf_g, paint);
			break;
		}
	}

	/**
	 * Images that do not depend on language come from Draw/, and button images come from Draw/ or
	 * DrawEnglish/ depending on mid's flags. If neither flag is set, the back, chongwan and
	 * zanBitmaps 0–5 and 8–11 entries stay null.
	 */
	public void initBitmap() {
		kuang[0] = Tools.createBitmapByStream("shang", "Draw/");
		kuang[1] = Tools.createBitmapByStream("xia", "Draw/");
		aidaxueBitmap = Tools.createBitmapByStream("aidaxue", "Draw/");

		menu[0] = Tools.createBitmapByStream("shouqiangjianying", "Draw/");
		menu[1] = Tools.createBitmapByStream("jiqiangjianying", "Draw/");
		menu[2] = Tools.createBitmapByStream("sandanqiangjianying", "Draw/");
		menu[3] = Tools.createBitmapByStream("leijianying", "Draw/");

		for (int i = 0; i < shibaiBitmap.length; i++) {
			shibaiBitmap[i] = Tools.createBitmapByStream("gameover" + i, "Draw/");
		}
		zanBitmaps[6] = Tools.createBitmapByStream("caidanbj", "Draw/");
		zanBitmaps[7] = Tools.createBitmapByStream("huibu", "Draw/");
		if (mid.China) {
			backBitmaps[0] = Tools.createBitmapByStream("shibaifanhui",
					"Draw/");
			backBitmaps[1] = Tools.createBitmapByStream("shibaifanhui1",
					"Draw/");
			chongwanBitmaps[0] = Tools.createBitmapByStream("chongwan",
					"Draw/");
			chongwanBitmaps[1] = Tools.createBitmapByStream("chongwan1",
					"Draw/");
			zanBitmaps[0] = Tools.createBitmapByStream("jixu", "Draw/");
			zanBitmaps[1] = Tools.createBitmapByStream("jixu1", "Draw/");

			zanBitmaps[2] = Tools.createBitmapByStream("help", "Draw/");
			zanBitmaps[3] = Tools.createBitmapByStream("help1", "Draw/");

			zanBitmaps[4] = Tools.createBitmapByStream("fanhuicaidan", "Draw/");
			zanBitmaps[5] = Tools.createBitmapByStream("fanhuicaidan1", "Draw/");

			zanBitmaps[8] = Tools.createBitmapByStream("pingfen", "Draw/");
			zanBitmaps[9] = Tools.createBitmapByStream("pingfen1", "Draw/");

			zanBitmaps[10] = Tools.createBitmapByStream("more", "Draw/");
			zanBitmaps[11] = Tools.createBitmapByStream("more1", "Draw/");
		} else if (mid.English) {
			backBitmaps[0] = Tools.createBitmapByStream("shibaifanhui",
					"DrawEnglish/");
			backBitmaps[1] = Tools.createBitmapByStream("shibaifanhui1",
					"DrawEnglish/");
			chongwanBitmaps[0] = Tools.createBitmapByStream("chongwan",
					"DrawEnglish/");
			chongwanBitmaps[1] = Tools.createBitmapByStream("chongwan1",
					"DrawEnglish/");
			zanBitmaps[0] = Tools.createBitmapByStream("jixu", "DrawEnglish/");
			zanBitmaps[1] = Tools.createBitmapByStream("jixu1", "DrawEnglish/");
			zanBitmaps[2] = Tools.createBitmapByStream("help", "DrawEnglish/");
			zanBitmaps[3] = Tools
					.createBitmapByStream("help1", "DrawEnglish/");
			zanBitmaps[4] = Tools.createBitmapByStream("fanhuicaidan",
					"DrawEnglish/");
			zanBitmaps[5] = Tools.createBitmapByStream("fanhuicaidan1",
					"DrawEnglish/");
			zanBitmaps[8] = Tools
					.createBitmapByStream("pingfen", "DrawEnglish/");
			zanBitmaps[9] = Tools.createBitmapByStream("pingfen1",
					"DrawEnglish/");
			zanBitmaps[10] = Tools.createBitmapByStream("more", "DrawEnglish/");
			zanBitmaps[11] = Tools.createBitmapByStream("more1",
					"DrawEnglish/");

		}

		zanBitmap = Tools.createBitmapByStream("zantingtubiao", "Draw/");

	}

	/**
	 * Builds or resets what the state needs. The fields reset above this switch apply to every
	 * state.
	 */
	public void initGame(int state) {
		// kuangY and kuangY1 are the starting points run slides the shibai bars from: -53 at the
		// top and KF_SH at the bottom.
		back = false;
		chongwan = false;
		chongwanT = 0;
		chongwanM = 0;
		backT = 0;
		backM = 0;
		kuangY = -53;
		kuangY1 = KF_SH;

		shibaiFi = 1;
		cx = 0;

		shibai = false;
		zan = false;

		aida = false;
		switch (state) {
		// Builds the menu-side screens; read(), run through initGame(XuanGuan), writes into
		// zhuangBei and xuanGuan, so it needs this case to have run first.
		case LoadIng1:
			fengMian = new FengMian(this);
			music = new Music(this);
			tiZiManager = new TiZiManager(this);
			menus = new Menu(this);
			fucBG = new FucBG();
			jiaoXue = new JiaoXue(this);
			xuanGuan = new XuanGuan(this);
			zhuangBei = new ZhuangBei(this);
			break;
		// These managers are built only here and are not rebuilt per level, which is why run nulls
		// their arrays when a game is left.
		case LoadIng:
			txManager = new TXManager(this, 100);
			zhaDanManager = new ZhaDanManager(this, 100);
			loading = new Loading();
			ui = new UI(this);
			break;
		case Menu:
			change = false;

			mapManager = new MapManager(this);
			map = new GameMap(this);
			break;
		case Game:
			// TongGuan rendering and update use these objects, so they must exist before
			// canvasIndex moves to TongGuan.
			tongGuan = new TongGuan(this);
			kaPianManager = new KaPianManager(this);
			break;
		case About:
			break;
		case FengMian:
			// Also loads the 10 xuehua and 51 xuehuaqian frames that JiaoXue and level-4 Game
			// draw.
			tsm = new TX_SpxManager();
			xuehuaFi = 0;
			xuehuaFs = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4,
					5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9 };
			for (int i = 0; i < xuehuaBitmaps.length; i++) {
				xuehuaBitmaps[i] = Tools.createBitmapByStream("xuehua" + i,
						"Image/");
			}

			for (int i = 0; i < xuehuaqianBitmaps.length; i++) {
				xuehuaqianBitmaps[i] = Tools.createBitmapByStream("xuehuaqian"
						+ i, "Image/");
			}
			break;
		case SheZhi:
			break;
		case JiaoXue:
			break;
		case ZhuangBei:
			// Starts each level with no zan button pending and the first weapon image, plus new
			// NPC, boss, car, map, box, building and BoLi managers.
			fanhuiM = 0;
			helpM = 0;
			jixuM = 0;
			fanhui = false;
			help = false;
			jixu = false;

			fanhuiT = 0;
			helpT = 0;
			jixuT = 0;

			currentIndex = 0;
			npcManager = new NPCManager(100);
			bossManager = new BossManager();
			carManager = new CarManager();
			mapManager = new MapManager(this);
			map = new GameMap(this);
			// The second WJ argument depends on level: 270, 280, 270 or 260 for levels 1 to 4; any
			// other level leaves wj as it was.
			switch (level) {
			case 1:
				wj = new WJ(100, 270);
				break;
			case 2:
				wj = new WJ(100, 280);
				break;
			case 3:
				wj = new WJ(100, 270);
				break;
			case 4:
				wj = new WJ(100, 260);
				break;
			}
			boxManager = new BoxManager(this, 100);
			jianzhuManager = new JianZhuManager(this, 300);
			boLiManager = new BoLiManager();

			break;
		case XuanGuan:
			read();
			break;
		case TongGuan:
			break;
		}
	}

	public void initSound() {

	}

	/**
	 * Scales device pixels into design space; for example, with MID.SJ_SW at 1066, a touch at x
	 * 900 becomes 533 * 900 / 1066 = 450. Returning true keeps the MOVE and UP events of the same
	 * gesture coming to this view.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		x = event.getX();
		y = event.getY();
		x = KF_SW * x / MID.SJ_SW;
		y = KF_SH * y / MID.SJ_SH;
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (canvasIndex) {
			case FengMian:
				fengMian.onTouchEventDown(event, this);
				break;
			case Menu:
				menus.onTouchEventDown(event, this);
				break;
			case About:
				about.onTouchEventDown(event, this);
				break;
			case Help:
				helps.touchDown(this,x,y);
				break;
			case ZhuangBei:
				zhuangBei.onTouchEventDown(x, y, this);
				break;
			case XuanGuan:
				xuanGuan.touchDown(this,x,y);
				break;
			case SheZhi:
				sheZhi.onTouchEventDown(x, y, event, this);
				break;
			case JiaoXue:
				jiaoXue.onTouchEventDown(event, this);
				break;
			case Game:
				if (!zan && !shibai && !change) {
					// The top-right box cycles the weapon image; change stops further cycling
					// until ACTION_UP.
					if (x > 450 && x < 533 && y > 0 && y < 70) {
						Music.player(Music.anniu);
						change = true;
						currentIndex++;
						if (currentIndex > 3) {
							currentIndex = 0;
						}
					}

					// This box covers zanBitmap, drawn at 15,15. The tap that opens zan is not
					// passed to wj, but ui still gets it.
					if (x > 0 && x < 55 && y > 0 && y < 55) {
						AdunionIns.GetInstance(mid).ShowAds("gamepause");
						 zan = true;
					}
					if (!zan) {
						wj.onTouchEventDown(event, this);
					}
					ui.onTouchEventDown(x, y, event, this);
				} else if (zan) {
					// These taps only set a flag and the pressed image; run carries out the action
					// five ticks later, so the pressed image shows first.
					if (x > 178 && x < 373 && y > 70 && y < 113) {
						jixuM = 1;
						jixu = true;
						Music.player(Music.anniu);
					}
					if (x > 161 && x < 356 && y > 130 && y < 173) {
						Music.player(Music.anniu);
						helps = new Help(this);
						helpM = 1;
						help = true;
					}

					if (x > 144 && x < 339 && y > 190 && y < 233) {
						// Stores the current coin count under "jinbiShu" before leaving, and
						// read() restores it later.
						loading = new Loading();
						CunChu.setPreference(mid, "jinbiShu",
								zhuangBei.jinqian);
						Music.player(Music.anniu);
						fanhuiM = 1;
						fanhui = true;
					}

				}

				if (shibai) {
					// Hit boxes span x 160 to 390: y 210 to 250 is back, drawn at 162,210, and y
					// 160 to 210 is retry, drawn at 162,160.
					if (x > 160 && x < 390 && y > 210 && y < 250) {
						loading = new Loading();
						backM = 1;
						back = true;
						Music.player(Music.anniu);

						// A stopped MediaPlayer cannot be started again without preparing, so a
						// new one is created for the next failure; the loop, which starts this
						// player each tick, gets the new one before the old one stops.
						MediaPlayer shibaiOld = Music.shibaiMediaPlayer;
						Music.shibaiMediaPlayer = MediaPlayer.create(context,
								R.raw.shibai);
						shibaiOld.stop();
						shibaiOld.release();

					}
					if (x > 160 && x < 390 && y > 160 && y < 210) {
						loading = new Loading();
						// The retry case swaps in a new bj player for the restarted level and then
						// releases the previous one.
						MediaPlayer bjOld = Music.bjMediaPlayer;
						Music.bjMediaPlayer = MediaPlayer.create(context,
								R.raw.level1);
						bjOld.release();
						Music.player(Music.anniu);
						chongwan = true;
						chongwanM = 1;
					}
				}
				break;
			case TongGuan:
				tongGuan.onTouchEventDown(event, this);
				break;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (canvasIndex) {
			case ZhuangBei:
				zhuangBei.onTouchEventUp(x, y);
				break;
			case XuanGuan:
				xuanGuan.touchUp(x,y);
				break;
			case SheZhi:
				sheZhi.onTouchEventUp(x, y, event, this);
				break;
			case JiaoXue:
				jiaoXue.onTouchEventUp(event, this);
				break;
			case Game:
				// change is cleared only outside zan and shibai, so a tap that opened zan leaves
				// it set until a later release in normal play.
				if (!zan && !shibai) {
					change = false;
					wj.onTouchEventUp(event);
					ui.onTouchEventUp(x, y, event, this);

				}
				break;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			switch (canvasIndex) {
			case ZhuangBei:
				zhuangBei.onTouchEventMove(x, y);
				break;
			case XuanGuan:
				xuanGuan.touchMove(x,y);
				break;
			case JiaoXue:
				jiaoXue.onTouchEventMove(event, this);
				break;
			case Game:
				if (!zan && !shibai) {
					ui.onTouchEventMove(x, y, event, this);
					// Move events reach wj only while WJ.Status is not 7, but ui always gets them.
					if (WJ.Status != 7) {
						wj.onTouchEventMove(event, this);
					}
				}
				break;
			}
		}

		return true;
	}

	/**
	 * Restores saved progress from preferences. It writes into zhuangBei and xuanGuan, so
	 * initGame(LoadIng1) must have built them. A stored coin count of 0 leaves the current jinqian
	 * unchanged.
	 */
	public void read() {

		jiaoxue = CunChu.getPreference(mid, "jiaoxue");
		Cun.yi_yi = CunChu.getPreference(mid, "yi_yi");
		Cun.yi_er = CunChu.getPreference(mid, "yi_er");
		Cun.yi_san = CunChu.getPreference(mid, "yi_san");
		Cun.yi_si = CunChu.getPreference(mid, "yi_si");
		Cun.yi_wu = CunChu.getPreference(mid, "yi_wu");

		Cun.er_yi = CunChu.getPreference(mid, "er_yi");
		Cun.er_er = CunChu.getPreference(mid, "er_er");
		Cun.er_san = CunChu.getPreference(mid, "er_san");
		Cun.er_si = CunChu.getPreference(mid, "er_si");
		Cun.er_wu = CunChu.getPreference(mid, "er_wu");

		Cun.san_yi = CunChu.getPreference(mid, "san_yi");
		Cun.san_er = CunChu.getPreference(mid, "san_er");
		Cun.san_san = CunChu.getPreference(mid, "san_san");
		Cun.san_si = CunChu.getPreference(mid, "san_si");
		Cun.san_wu = CunChu.getPreference(mid, "san_wu");

		Cun.si_yi = CunChu.getPreference(mid, "si_yi");
		Cun.si_er = CunChu.getPreference(mid, "si_er");
		Cun.si_san = CunChu.getPreference(mid, "si_san");
		Cun.si_si = CunChu.getPreference(mid, "si_si");
		Cun.si_wu = CunChu.getPreference(mid, "si_wu");

		if (CunChu.getPreference(mid, "jinbiShu") != 0) {
			zhuangBei.jinqian = CunChu.getPreference(mid, "jinbiShu");
		}

		// Each weapon slot i is unlocked only when its stored value is exactly i + 2, from 2 to 5;
		// any other value leaves the flag as it was rather than clearing it.
		if (CunChu.getPreference(mid, "shouqiangdengji") == 2) {
			zhuangBei.shouqiangsuo[0] = true;
		}
		if (CunChu.getPreference(mid, "shouqiangdengji1") == 3) {
			zhuangBei.shouqiangsuo[1] = true;
		}
		if (CunChu.getPreference(mid, "shouqiangdengji2") == 4) {
			zhuangBei.shouqiangsuo[2] = true;
		}
		if (CunChu.getPreference(mid, "shouqiangdengji3") == 5) {
			zhuangBei.shouqiangsuo[3] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji") == 2) {
			zhuangBei.jiqiangsuo[0] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji1") == 3) {
			zhuangBei.jiqiangsuo[1] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji2") == 4) {
			zhuangBei.jiqiangsuo[2] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji3") == 5) {
			zhuangBei.jiqiangsuo[3] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji") == 2) {
			zhuangBei.sandansuo[0] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji1") == 3) {
			zhuangBei.sandansuo[1] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji2") == 4) {
			zhuangBei.sandansuo[2] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji3") == 5) {
			zhuangBei.sandansuo[3] = true;
		}

		// A non-zero stored value for a stage both copies into Cun and unlocks that stage's slot;
		// stage 1_1 is not read here, so yiguan[0] is left as set elsewhere.
		if (CunChu.getPreference(mid, "xiaoLevel1_2") != 0) {
			Cun.xiaoLevel1_2 = CunChu.getPreference(mid,
					"xiaoLevel1_2");
			xuanGuan.yiguan[1] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel1_3") != 0) {
			Cun.xiaoLevel1_3 = CunChu.getPreference(mid,
					"xiaoLevel1_3");
			xuanGuan.yiguan[2] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel1_4") != 0) {
			Cun.xiaoLevel1_4 = CunChu.getPreference(mid,
					"xiaoLevel1_4");
			xuanGuan.yiguan[3] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel1_5") != 0) {
			Cun.xiaoLevel1_5 = CunChu.getPreference(mid,
					"xiaoLevel1_5");
			xuanGuan.yiguan[4] = true;
		}

		if (CunChu.getPreference(mid, "xiaoLevel2_1") != 0) {
			Cun.xiaoLevel2_1 = CunChu.getPreference(mid,
					"xiaoLevel2_1");
			xuanGuan.erguan[0] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel2_2") != 0) {
			Cun.xiaoLevel2_2 = CunChu.getPreference(mid,
					"xiaoLevel2_2");
			xuanGuan.erguan[1] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel2_3") != 0) {
			Cun.xiaoLevel2_3 = CunChu.getPreference(mid,
					"xiaoLevel2_3");
			xuanGuan.erguan[2] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel2_4") != 0) {
			Cun.xiaoLevel2_4 = CunChu.getPreference(mid,
					"xiaoLevel2_4");
			xuanGuan.erguan[3] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel2_5") != 0) {
			Cun.xiaoLevel2_5 = CunChu.getPreference(mid,
					"xiaoLevel2_5");
			xuanGuan.erguan[4] = true;
		}

		if (CunChu.getPreference(mid, "xiaoLevel3_1") != 0) {
			Cun.xiaoLevel3_1 = CunChu.getPreference(mid,
					"xiaoLevel3_1");
			xuanGuan.sanguan[0] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel3_2") != 0) {
			Cun.xiaoLevel3_2 = CunChu.getPreference(mid,
					"xiaoLevel3_2");
			xuanGuan.sanguan[1] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel3_3") != 0) {
			Cun.xiaoLevel3_3 = CunChu.getPreference(mid,
					"xiaoLevel3_3");
			xuanGuan.sanguan[2] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel3_4") != 0) {
			Cun.xiaoLevel3_4 = CunChu.getPreference(mid,
					"xiaoLevel3_4");
			xuanGuan.sanguan[3] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel3_5") != 0) {
			Cun.xiaoLevel3_5 = CunChu.getPreference(mid,
					"xiaoLevel3_5");
			xuanGuan.sanguan[4] = true;
		}

		if (CunChu.getPreference(mid, "xiaoLevel4_1") != 0) {
			Cun.xiaoLevel4_1 = CunChu.getPreference(mid,
					"xiaoLevel4_1");
			xuanGuan.siguan[0] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel4_2") != 0) {
			Cun.xiaoLevel4_2 = CunChu.getPreference(mid,
					"xiaoLevel4_2");
			xuanGuan.siguan[1] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel4_3") != 0) {
			Cun.xiaoLevel4_3 = CunChu.getPreference(mid,
					"xiaoLevel4_3");
			xuanGuan.siguan[2] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel4_4") != 0) {
			Cun.xiaoLevel4_4 = CunChu.getPreference(mid,
					"xiaoLevel4_4");
			xuanGuan.siguan[3] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel4_5") != 0) {
			Cun.xiaoLevel4_5 = CunChu.getPreference(mid,
					"xiaoLevel4_5");
			xuanGuan.siguan[4] = true;
		}
	}


	/**
	 * Each tick runs the update for canvasIndex, renders into buf and posts buf scaled to the
	 * surface. An exception is printed and the loop moves on to the next tick, so one failing call
	 * does not stop the game; the loop ends only when running is cleared.
	 */
	public void run() {

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		while (running) {

			try {

				long startTime = System.currentTimeMillis();

				switch (canvasIndex) {

				case LoadIng1:
					loading1.upDate(this);
					break;
				// Every LoadIng tick leaves the three players stopped and prepared again, because
				// a stopped MediaPlayer must be prepared before start can be called on it.
				case LoadIng:
					loading.upDate(this);
					Music.shibaiMediaPlayer.stop();
					Music.shibaiMediaPlayer.prepare();
					Music.caidanMediaPlayer.stop();
					Music.caidanMediaPlayer.prepare();
					Music.zhuangbeiMediaPlayer.stop();
					Music.zhuangbeiMediaPlayer.prepare();

					break;
				case FengMian:
					fengMian.upDate(this);
					tiZiManager.upDate(this);
					break;
				case Menu:
					menus.upDate(this);
					// start runs every Menu tick; on a player already playing, playback just
					// continues. The other tracks are reset only while they are playing.
					Music.caidanMediaPlayer.start();
					if (Music.bjMediaPlayer.isPlaying()) {
						Music.bjMediaPlayer.stop();
						Music.bjMediaPlayer.prepare();
					}
					if (Music.shibaiMediaPlayer.isPlaying()) {
						Music.shibaiMediaPlayer.stop();
						Music.shibaiMediaPlayer.prepare();
					}
					break;
				case About:
					break;
				case Help:
					helps.upDate(this);
					break;
				case ZhuangBei:
					// Moving into equipment changes the track: the zhuangbei music starts and the
					// menu music is reset to prepared.
					Music.zhuangbeiMediaPlayer.start();
					Music.caidanMediaPlayer.stop();
					Music.caidanMediaPlayer.prepare();
					zhuangBei.upDate(this);
					break;
				case SheZhi:
					sheZhi.upDate(this);
					break;
				case JiaoXue:
					jiaoXue.upDate(this);
					// JiaoXue advances the same two xuehua counters as level-4 Game, wrapping at
					// 30 and 51.
					xuehuaFi++;
					if (xuehuaFi >= xuehuaFs.length) {
						xuehuaFi = 0;
					}

					xuehuaqianFi++;
					if (xuehuaqianFi >= xuehuaqianBitmaps.length) {
						xuehuaqianFi = 0;
					}

					break;
				case XuanGuan:
					xuanGuan.upDate(this);
					Music.caidanMediaPlayer.start();
					if (Music.bjMediaPlayer.isPlaying()) {
						Music.bjMediaPlayer.stop();
						Music.bjMediaPlayer.prepare();
					}
					if (Music.zhuangbeiMediaPlayer.isPlaying()) {
						Music.zhuangbeiMediaPlayer.stop();
						Music.zhuangbeiMediaPlayer.prepare();
					}
					break;
				case Game:

					// bj plays until shibai is set; from then on each tick resets it and plays the
					// shibai track.
					if (!shibai) {
						Music.bjMediaPlayer.start();
					} else {
						Music.bjMediaPlayer.stop();
						Music.bjMediaPlayer.prepare();
						Music.shibaiMediaPlayer.start();
					}
					if (!zan) {
						boxManager.upDate(this);
						wj.upDate(this);
						zhaDanManager.upDate(this);
						txManager.upDate(this);
						npcManager.upDate(this);
						bossManager.upDate(this);
						mapManager.upDate(this);
						jianzhuManager.upDate(this);
						carManager.upDate(this);
						ui.upDate();
						 tsm.upDate(this);
						tiZiManager.upDate(this);
						if (aida) {
							// With aidaT counting 1, 2, 3, the overlay is drawn for three unpaused
							// ticks.
							aidaT++;
							if (aidaT >= 3) {
								aida = false;
								aidaT = 0;
							}
						}
						switch (level) {
						case 4:
							xuehuaFi++;
							if (xuehuaFi >= xuehuaFs.length) {
								xuehuaFi = 0;
							}

							xuehuaqianFi++;
							if (xuehuaqianFi >= xuehuaqianBitmaps.length) {
								xuehuaqianFi = 0;
							}
							break;
						}
						boLiManager.upDate(this);
					} else {
						// While zan is set, each pressed button acts on its fifth tick: jixu
						// clears zan, help moves to the Help screen built at tap time, and fanhui
						// clears the effects and bombs and returns to Menu. pingfen only restores
						// its image.
						if (jixu) {
							switch (jixuM) {
							case 1:
								jixuT++;
								if (jixuT >= 5) {
									jixuM = 0;
									zan = false;
									jixuT = 0;
								}
								break;
							}
						}
						if (help) {
							switch (helpM) {
							case 1:
								helpT++;
								if (helpT >= 5) {
									helpM = 0;
									helpT = 0;
									canvasIndex = Help;
									helpT = 0;
								}
								break;
							}
						}
						if (pingfen) {
							switch (pingfenM) {
							case 1:
								pingfenT++;
								if (pingfenT >= 5) {
									pingfenM = 0;
									pingfenT = 0;
								}
								break;
							}
						}
						if (fanhui) {
							switch (fanhuiM) {
							case 1:
								fanhuiT++;
								if (fanhuiT >= 5) {
									fanhuiM = 0;
									// txManager, tsm and zhaDanManager survive from one level to
									// the next, so their arrays are nulled in place to keep old
									// effects and bombs out of the next game.
									for (int j = 0; j < txManager.txs.length; j++) {
										if (txManager.txs[j] != null) {
											txManager.txs[j] = null;
										}
									}
									for (int j = 0; j < tsm.txSpx.length; j++) {
										if (tsm.txSpx[j] != null) {
											tsm.txSpx[j] = null;
										}
									}
									for (int i = 0; i < zhaDanManager.wjzhaDan.length; i++) {
										if (zhaDanManager.wjzhaDan[i] != null) {
											zhaDanManager.wjzhaDan[i] = null;
										}
									}
									for (int i = 0; i < zhaDanManager.npcDans.length; i++) {
										if (zhaDanManager.npcDans[i] != null) {
											zhaDanManager.npcDans[i] = null;
										}
									}
									canvasIndex = Menu;
									fanhuiT = 0;
								}
								break;
							}
						}
					}
					if (shibai) {
						// This runs whether or not zan is set. Clearing left and right stops wj
						// from moving. Alpha rises 5 per tick to a cap of 255, which takes 51
						// ticks from 0.
						wj.right = false;
						wj.left = false;
						shibaiAlpha += 5;
						if (shibaiAlpha >= 255) {
							shibaiAlpha = 255;
						}
						// From alpha 30 on, six ticks from 0, every tick clears NPCs, NPC bombs,
						// bosses and effects, and resets tsm.carTimer for each effect it removes.
						if (shibaiAlpha >= 30) {
							for (int i = 0; i < npcManager.npc.length; i++) {
								if (npcManager.npc[i] != null) {
									npcManager.npc[i] = null;
								}
							}
							for (int i = 0; i < zhaDanManager.npcDans.length; i++) {
								if (zhaDanManager.npcDans[i] != null) {
									zhaDanManager.npcDans[i] = null;
								}
							}
							for (int i = 0; i < bossManager.boss.length; i++) {
								if (bossManager.boss[i] != null) {
									bossManager.boss[i] = null;
								}
							}
							for (int i = 0; i < tsm.txSpx.length; i++) {
								if (tsm.txSpx[i] != null) {
									tsm.carTimer = 0;
									tsm.txSpx[i] = null;
								}
							}

						}
						// Each bar moves 5 px per tick: -53 reaches the clamp at 0 on the eleventh
						// tick, and 320 reaches 267 on the eleventh tick as well.
						kuangY += 5;
						if (kuangY >= 0) {
							kuangY = 0;
						}
						kuangY1 -= 5;
						if (kuangY1 <= 267) {
							kuangY1 = 267;
						}
						// Cycles frames 1 to 5 and never 0, since index 0 is the fixed image Paint
						// draws separately.
						shibaiFi++;
						if (shibaiFi >= shibaiBitmap.length) {
							shibaiFi = 1;
						}
						if (chongwan) {
							// The pressed image shows for 3 ticks, and on the tenth tick the game
							// moves to LoadIng with the chongwan state cleared.
							chongwanT++;
							if (chongwanT >= 3) {
								chongwanM = 0;
							}
							if (chongwanT >= 10) {
								canvasIndex = LoadIng;

								chongwanT = 0;
								chongwan = false;
							}
						}
						if (back) {
							// On the sixth tick after back is pressed, the persisting effect and
							// bomb arrays are cleared, as for fanhui, and the game returns to
							// Menu.
							backT++;
							if (backT >= 6) {
								backT = 0;
								if (backT == 0) {
									for (int i = 0; i < txManager.txs.length; i++) {
										if (txManager.txs[i] != null) {
											txManager.txs[i] = null;
										}
									}
									for (int j = 0; j < tsm.txSpx.length; j++) {
										if (tsm.txSpx[j] != null) {
											tsm.txSpx[j] = null;
										}
									}

									for (int i = 0; i < zhaDanManager.wjzhaDan.length; i++) {
										if (zhaDanManager.wjzhaDan[i] != null) {
											zhaDanManager.wjzhaDan[i] = null;
										}
									}
									for (int i = 0; i < zhaDanManager.npcDans.length; i++) {
										if (zhaDanManager.npcDans[i] != null) {
											zhaDanManager.npcDans[i] = null;
										}
									}
									canvasIndex = Menu;
									Music.bjMediaPlayer.start();
								}
							}
						}
					}

					break;
				case TongGuan:
					tongGuan.upDate(this);
					kaPianManager.upDate(this);
					// Coming into TongGuan from Game leaves bj playing, so it is reset here.
					if (Music.bjMediaPlayer.isPlaying()) {
						Music.bjMediaPlayer.stop();
						Music.bjMediaPlayer.prepare();
					}
					break;
				}
				// Rendering into buf happens even when no surface canvas is available; lockCanvas
				// then returns null and only the post to the screen is skipped for that tick.
				Paint(buf_g, paint);
				Canvas canvas = holder.lockCanvas(null);
				if (canvas != null) {
					// Turning on bitmap filtering smooths the stretch from 533×320 to the device
					// size given by the Rect.
					canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
					buf_g.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
					canvas.drawBitmap(buf, null,
							new Rect(0, 0, MID.SJ_SW, MID.SJ_SH), new Paint());
					holder.unlockCanvasAndPost(canvas);

				}

				long endTime = System.currentTimeMillis();
				if (endTime - startTime < 50) {
					Thread.sleep(startTime + (50 - endTime));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
