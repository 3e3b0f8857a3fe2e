/*
 * Runs the weapon shop screen: three weapon tabs each show five pages laid side by side that the
 * player drags sideways, and a fourth tab shows a single grenade image. A press picks a tab,
 * equips the page on screen or hands its price to Tools.systemMenu when that page is locked, and
 * the back button switches mc.canvasIndex to MC.XuanGuan. Moves store the drag distance from the
 * shared MC.x, release clears deltaData, and later upDate calls animate that distance until it
 * springs back to zero or completes a flip that shifts every page position by one page width.
 * render reads the same offsets, equip flags and lock flags to draw pages, badges, prices, arrows
 * and money.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ZhuangBei {
	/**
	 * Tab icons for unselected tabs, in the order handgun, machine gun, shotgun, grenade;
	 * dianjiBitmaps holds the selected versions in the same order.
	 */
	public Bitmap[] weidianBitmaps = new Bitmap[4];
	public Bitmap[] dianjiBitmaps = new Bitmap[4];
	/**
	 * Drawn over the equip-button slot of a locked page, on top of whichever equip badge is
	 * already there.
	 */
	Bitmap weijiesuoBitmap;
	/**
	 * Badge for a page that is not equipped; yizhuangbeiBitmap marks the one equipped page.
	 */
	Bitmap zhuangbeiBitmap;
	Bitmap yizhuangbeiBitmap;
	
	
	/**
	 * One image per page, index equal to page number, drawn at the matching X entry plus the live
	 * drag offset.
	 */
	public Bitmap[] shouqiangBitmaps = new Bitmap[5];    // 手枪
	public Bitmap[] jiqiangBitmaps   = new Bitmap[5];     // 机枪
	public Bitmap[] sandanBitmaps    = new Bitmap[5];     // 散弹枪
	public Bitmap jinqianBitmap;
	
	/**
	 * Shown by render only while it lies in 0..99999; no code here adds to or subtracts from it.
	 */
	public int jinqian=2000;  // 金钱
	public Bitmap bjBitmap;   // 背景
	
	public Bitmap numberBitmap;  // 数字
	public Bitmap jiantouBitmap;
	public Bitmap suoBitmap;
	
	/**
	 * Left edge of each handgun page. Starts at i times that page's width and changes by one page
	 * width per completed flip, so X[0] alone tells which page rests on screen; the equip switch
	 * and arrow tests compare it against multiples of 533.
	 */
	public int[] shouqiangX=new int[5];
	public int[] jiqiangX=new int[5];
	public int[] sandanX=new int[5];
	
	public Bitmap[] backBitmap=new Bitmap[2];
	public Bitmap shouleiBitmap;
	/**
	 * True from press to release; while true upDate leaves the offsets alone, so the pages follow
	 * the finger directly.
	 */
	boolean deltaData;         // 是否开始检测横向点移动
	/**
	 * MC.x at the moment of the press; every drag distance is measured from it.
	 */
	int deltaX;
	/**
	 * Live sideways offset added to all handgun page positions; positive means dragged right
	 * toward earlier pages. The next two fields do the same for machine gun and shotgun.
	 */
	int delta_Width;
	int delta_JiQiangWidth;
	int delta_SanDanWidth;
	/**
	 * Handgun starts selected; each tab tap sets its own flag and clears the other three, so at
	 * most one of these is true.
	 */
	boolean shouqiang = true;
	boolean shoulei;
	boolean sandan;
	boolean jiqiang;
	/**
	 * Set by tapping back; selects the pressed back image.
	 */
	boolean back;
    /**
     * Page index of the handgun carousel, lowered on a rightward flip and raised on a leftward
     * one; upDate treats 0 and length-1 as the ends where any drag springs back. The next two do
     * the same for the other tabs.
     */
    public int paze_shop;   // 页
    public int paze_shopJiQiang;   // 页
    public int paze_shopSanDan;   // 页
    
    /**
     * Equipped flag per page; the constructor marks page 0 and every equip action sets one entry
     * and clears the other four, so one page is equipped per weapon.
     */
    boolean[] shouqiangzhuangbei;
    boolean[] jiqiangzhuangbei;
    boolean[] sandanzhuangbei;
    /**
     * The base price is only drawn on page 0; the numbered prices 1..4 are what the equip button
     * passes for locked pages 1..4.
     */
    public final static int  shouqiangqian=1500;  // 购买手枪需要的金额
    public final static int  shouqiangqian1=2000;  // 购买手枪需要的金额
    public final static int  shouqiangqian2=3000;  // 购买手枪需要的金额
    public final static int  shouqiangqian3=4500;  // 购买手枪需要的金额
    public final static int  shouqiangqian4=6000;  // 购买手枪需要的金额
    
    public final static int  jiqiangqian=2500;  // 购买机枪需要的金额
    public final static int  jiqiangqian1=3500;  // 购买机枪需要的金额
    public final static int  jiqiangqian2=5000;  // 购买机枪需要的金额
    public final static int  jiqiangqian3=6000;  // 购买机枪需要的金额
    public final static int  jiqiangqian4=7000;  // 购买机枪需要的金额
    
    public final static int  sandanqian=2500;  // 购买散弹枪需要的金额
    public final static int  sandanqian1=3500;  // 购买散弹枪需要的金额
    public final static int  sandanqian2=5000;  // 购买散弹枪需要的金额
    public final static int  sandanqian3=6500;  // 购买散弹枪需要的金额
    public final static int  sandanqian4=7500;  // 购买散弹枪需要的金额
    
    /**
     * Equipped page index plus one, so 1..5; set together with the matching equip flags.
     */
    int sandansha=1;   // 当前装备的档次
    int jiqiangsha=1;   // 当前装备的档次
    int shouqiangsha=1;   // 当前装备的档次
    
    /**
     * Entry k tells whether page k+1 is unlocked; page 0 has no lock. All start false by Java's
     * array default and no code here sets them.
     */
    boolean[] shouqiangsuo=new boolean[4];  // 是否已解锁
    boolean[] jiqiangsuo=new boolean[4];    // 是否已解锁
    boolean[] sandansuo=new boolean[4];     // 是否已解锁
    /**
     * upDate clears this after 20 frames by counting in downT.
     */
    boolean down;   // 按下时效果
    int downT;     // 按下后的帧计数
    /**
     * Loads every image; language flags pick the folder for the images that carry text.
     */
    public ZhuangBei(MC mc){
    	jinqianBitmap= Tools.createBitmapByStream("jinqian", "ZhuangBei/");
    	bjBitmap=Tools.createBitmapByStream("caidanbj", "Draw/");    	
    	numberBitmap=Tools.createBitmapByStream("shuzi", "ZhuangBei/");
    	jiantouBitmap=Tools.createBitmapByStream("jiantou", "ZhuangBei/");
    	suoBitmap=Tools.createBitmapByStream("suo", "ZhuangBei/");
        // With neither mid.China nor mid.English set, the page arrays stay null and the width
        // reads at the end of this constructor need them, so one flag must be set.
        if(mc.mid.China){

    	backBitmap[0]=Tools.createBitmapByStream("back0", "ZhuangBei/");
    	backBitmap[1]=Tools.createBitmapByStream("back1", "ZhuangBei/");
        	
        	for (int i = 0; i < shouqiangBitmaps.length; i++) {
       	    	shouqiangBitmaps[i]=Tools.createBitmapByStream("shouqiang"+i, "ZhuangBei/"); 
       	    	
			}
        	for (int i = 0; i < jiqiangBitmaps.length; i++) {
        		jiqiangBitmaps[i]=Tools.createBitmapByStream("jiqiang"+i, "ZhuangBei/"); 
			}
        	for (int i = 0; i < sandanBitmaps.length; i++) {
        		sandanBitmaps[i]=Tools.createBitmapByStream("sandan"+i, "ZhuangBei/"); 
			}
        	
        	shouleiBitmap=Tools.createBitmapByStream("shoulei", "ZhuangBei/");
        	weijiesuoBitmap=Tools.createBitmapByStream("weijiesuo", "ZhuangBei/");
        	zhuangbeiBitmap=Tools.createBitmapByStream("zhuangbei", "ZhuangBei/");
        	yizhuangbeiBitmap=Tools.createBitmapByStream("yizhuangbei", "ZhuangBei/");
        }else if(mc.mid.English){
        	backBitmap[0]=Tools.createBitmapByStream("back0", "ZhuangBeiEnglish/");
        	backBitmap[1]=Tools.createBitmapByStream("back1", "ZhuangBeiEnglish/");
        	for (int i = 0; i < shouqiangBitmaps.length; i++) {
        		shouqiangBitmaps[i]=Tools.createBitmapByStream("shouqiang"+i, "ZhuangBeiEnglish/"); 
			}
        	for (int i = 0; i < jiqiangBitmaps.length; i++) {
        		jiqiangBitmaps[i]=Tools.createBitmapByStream("jiqiang"+i, "ZhuangBeiEnglish/"); 
			}
        	for (int i = 0; i < sandanBitmaps.length; i++) {
        		sandanBitmaps[i]=Tools.createBitmapByStream("sandan"+i, "ZhuangBeiEnglish/"); 
			}
        	shouleiBitmap=Tools.createBitmapByStream("shoulei", "ZhuangBeiEnglish/");
        	weijiesuoBitmap=Tools.createBitmapByStream("weijiesuo", "ZhuangBeiEnglish/");
        	zhuangbeiBitmap=Tools.createBitmapByStream("zhuangbei", "ZhuangBeiEnglish/");
        	yizhuangbeiBitmap=Tools.createBitmapByStream("yizhuangbei", "ZhuangBeiEnglish/");
		}
        // Equip arrays are sized to the page count and start with page 0 equipped.
        shouqiangzhuangbei=new boolean[shouqiangBitmaps.length];
        shouqiangzhuangbei[0]=true;
        jiqiangzhuangbei=new boolean[jiqiangBitmaps.length];
        jiqiangzhuangbei[0]=true;
        sandanzhuangbei=new boolean[sandanBitmaps.length];
        sandanzhuangbei[0]=true;
        
        // Tab icons come from the shared folder whatever the language.
        weidianBitmaps[0]=Tools.createBitmapByStream("weidianshouqiang", "ZhuangBei/");
        weidianBitmaps[1]=Tools.createBitmapByStream("weidianjiqiang", "ZhuangBei/");
        weidianBitmaps[2]=Tools.createBitmapByStream("weidiansandan", "ZhuangBei/");    	
        weidianBitmaps[3]=Tools.createBitmapByStream("weidianshoulei", "ZhuangBei/"); 
        
        dianjiBitmaps[0]=Tools.createBitmapByStream("dianjishouqiang", "ZhuangBei/");    	
        dianjiBitmaps[1]=Tools.createBitmapByStream("dianjijiqiang", "ZhuangBei/"); 
        dianjiBitmaps[2]=Tools.createBitmapByStream("dianjisandan", "ZhuangBei/");
        dianjiBitmaps[3]=Tools.createBitmapByStream("dianjishoulei", "ZhuangBei/");
        // Each page starts one of its own widths right of the previous index; with 533-wide pages
        // this gives 0, 533, 1066, 1599 and 2132, the values the equip switch and overlay offsets
        // assume.
        for (int i = 0; i < shouqiangX.length; i++) {
        	shouqiangX[i]=i*shouqiangBitmaps[i].getWidth();
		}
        for (int i = 0; i < jiqiangX.length; i++) {
        	jiqiangX[i]=i*jiqiangBitmaps[i].getWidth();
		}
        for (int i = 0; i < sandanX.length; i++) {
        	sandanX[i]=i*sandanBitmaps[i].getWidth();
		}
    }
    
    public void closeImage(){
    	
    }
    
    /**
     * Handles a press in fixed screen coordinates; the drag start is taken from the shared MC.x
     * rather than the x argument.
     */
    public void onTouchEventDown(float x,float y,MC mc){
    	deltaData = true;
    	deltaX=(int)MC.x;
        // The four tab buttons share the band y 278..310 and differ only in x range.
        if(x>230&&x<265&&y>278&&y<310){    // 手枪
        	Music.player(Music.anniu);
        	shouqiang=true;
        	shoulei=false;
        	sandan=false;
        	jiqiang=false;
        }
        if(x>284&&x<330&&y>278&&y<310){    // 机枪
        	Music.player(Music.anniu);
        	jiqiang=true;
        	shoulei=false;
        	sandan=false;
        	shouqiang=false;
        }
        if(x>352&&x<400&&y>278&&y<310){    // 散弹枪
        	Music.player(Music.anniu);
        	sandan=true;
        	shoulei=false;
        	shouqiang=false;
        	jiqiang=false;
        }
        if(x>422&&x<450&&y>278&&y<310){    // 手雷
        	Music.player(Music.anniu);
        	shoulei=true;
        	shouqiang=false;
        	sandan=false;
        	jiqiang=false;
        }
        // Equip button: acts on the selected weapon tab and the page its carousel rests on; the
        // grenade tab has no equip action.
        if(x>20&&x<90&&y>226&&y<260){    // 装备
        	if (shouqiang) {
        		// Cases are 0 and multiples of -533, so they match only when X[0] sits exactly on
        		// a page after flips of 533 pixels; mid-animation or other widths fall to default
        		// and nothing changes. Example: after two leftward flips X[0] is -1066, page 2,
        		// which needs shouqiangsuo[1].
        		switch (shouqiangX[0]) {
				case 0:
					Music.player(Music.zhuangbei1);
					shouqiangzhuangbei[0]=true;
					shouqiangsha=1;
					shouqiangzhuangbei[1]=shouqiangzhuangbei[2]=shouqiangzhuangbei[3]=shouqiangzhuangbei[4]=false;
					break;      
				case -533:
					if (!shouqiangsuo[0]) {
						// Locked page: passes the page's price as text, here "2000" for page 1, to
						// Tools.systemMenu and leaves the equipped page unchanged.
						Tools.systemMenu(""+shouqiangqian1, mc);
					}else {
						Music.player(Music.zhuangbei1);
						shouqiangzhuangbei[1]=true;
						shouqiangsha=2;
						shouqiangzhuangbei[0]=shouqiangzhuangbei[2]=shouqiangzhuangbei[3]=shouqiangzhuangbei[4]=false;
					}
					break;
				case -1066:
					if (!shouqiangsuo[1]) {
						Tools.systemMenu(""+shouqiangqian2, mc);
					}else {
						Music.player(Music.zhuangbei1);
						shouqiangzhuangbei[2]=true;
						shouqiangsha=3;
						shouqiangzhuangbei[0]=shouqiangzhuangbei[1]=shouqiangzhuangbei[3]=shouqiangzhuangbei[4]=false;
					}
					break;
				case -1599:
					if (!shouqiangsuo[2]) {
						Tools.systemMenu(""+shouqiangqian3, mc);
						
					}else {
						Music.player(Music.zhuangbei1);
						shouqiangzhuangbei[3]=true;
						shouqiangsha=4;
						shouqiangzhuangbei[0]=shouqiangzhuangbei[1]=shouqiangzhuangbei[2]=shouqiangzhuangbei[4]=false;
					}
					break;
				case -2132:
					if (!shouqiangsuo[3]) {
						Tools.systemMenu(""+shouqiangqian4, mc);
					}else {
						Music.player(Music.zhuangbei1);
						shouqiangzhuangbei[4]=true;
						shouqiangsha=5;
						shouqiangzhuangbei[0]=shouqiangzhuangbei[1]=shouqiangzhuangbei[2]=shouqiangzhuangbei[3]=false;
					}
					break;
	
				default:
					break;
				}
        	}
        	// Same rule for the machine gun with its own positions, locks and prices; only one tab
        	// flag is true, so at most one of these three blocks runs.
        	if (jiqiang) {
        		switch (jiqiangX[0]) {
				case 0:
					Music.player(Music.zhuangbei1);
					jiqiangzhuangbei[0]=true;
					jiqiangsha=1;
					jiqiangzhuangbei[1]=jiqiangzhuangbei[2]=jiqiangzhuangbei[3]=jiqiangzhuangbei[4]=false;
					break;
				case -533:
					if (!jiqiangsuo[0]) {
						Tools.systemMenu(""+jiqiangqian1, mc);
					}else {
						Music.player(Music.zhuangbei1);
						jiqiangzhuangbei[1]=true;
						jiqiangsha=2;
						jiqiangzhuangbei[0]=jiqiangzhuangbei[2]=jiqiangzhuangbei[3]=jiqiangzhuangbei[4]=false;
					}
					break;
				case -1066:
					if (!jiqiangsuo[1]) {
						Tools.systemMenu(""+jiqiangqian2, mc);
					}else {
						Music.player(Music.zhuangbei1);
						jiqiangzhuangbei[2]=true;
						jiqiangsha=3;
						jiqiangzhuangbei[0]=jiqiangzhuangbei[1]=jiqiangzhuangbei[3]=jiqiangzhuangbei[4]=false;
					}
					break;
				case -1599:
					if (!jiqiangsuo[2]) {
						Tools.systemMenu(""+jiqiangqian3, mc);
					}else {
						Music.player(Music.zhuangbei1);
						jiqiangzhuangbei[3]=true;
						jiqiangsha=4;
						jiqiangzhuangbei[0]=jiqiangzhuangbei[1]=jiqiangzhuangbei[2]=jiqiangzhuangbei[4]=false;
					}
					break;
				case -2132:
					if (!jiqiangsuo[3]) {
						Tools.systemMenu(""+jiqiangqian4, mc);
					}else {
						Music.player(Music.zhuangbei1);
						jiqiangzhuangbei[4]=true;
						jiqiangsha=5;
						jiqiangzhuangbei[0]=jiqiangzhuangbei[1]=jiqiangzhuangbei[2]=jiqiangzhuangbei[3]=false;
					}
					break;
	
				default:
					break;
				}
        	}
        	// Same rule for the shotgun.
        	if (sandan) {
        		switch (sandanX[0]) {
				case 0:
					Music.player(Music.zhuangbei1);
					sandanzhuangbei[0]=true;
					sandansha=1;
					sandanzhuangbei[1]=sandanzhuangbei[2]=sandanzhuangbei[3]=sandanzhuangbei[4]=false;
					break;
				case -533:
					if (!sandansuo[0]) {
						Tools.systemMenu(""+sandanqian1, mc);
					}else {
						Music.player(Music.zhuangbei1);
						sandanzhuangbei[1]=true;
						sandansha=2;
						sandanzhuangbei[0]=sandanzhuangbei[2]=sandanzhuangbei[3]=sandanzhuangbei[4]=false;
					}
					break;
				case -1066:
					if (!sandansuo[1]) {
						Tools.systemMenu(""+sandanqian2, mc);
					}else {
						Music.player(Music.zhuangbei1);
						sandanzhuangbei[2]=true;
						sandansha=3;
						sandanzhuangbei[0]=sandanzhuangbei[1]=sandanzhuangbei[3]=sandanzhuangbei[4]=false;
					}
					break;
				case -1599:
					if (!sandansuo[2]) {
						Tools.systemMenu(""+sandanqian3, mc);
					}else {
						Music.player(Music.zhuangbei1);
						sandanzhuangbei[3]=true;
						sandansha=4;
						sandanzhuangbei[0]=sandanzhuangbei[1]=sandanzhuangbei[2]=sandanzhuangbei[4]=false;
					}
					break;
				case -2132:
					if (!sandansuo[3]) {
						Tools.systemMenu(""+sandanqian4, mc);
					}else {
						Music.player(Music.zhuangbei1);
						sandanzhuangbei[4]=true;
						sandansha=5;
						sandanzhuangbei[0]=sandanzhuangbei[1]=sandanzhuangbei[2]=sandanzhuangbei[3]=false;
					}
					break;
	
				default:
					break;
				}
			}
        }
        // Back button; it lies below the equip button, so one press cannot hit both.
        if(x>20&&x<96&&y>276&&y<320){    // 退出
        	Music.player(Music.anniu);
        	back=true;
        	mc.canvasIndex=MC.XuanGuan;
        }
    }
    
    
    /**
     * Ignores its arguments and measures from MC.x; only the selected weapon's offset moves, so on
     * the grenade tab nothing shifts. Example: press at MC.x 300, move to 180, offset -120, pages
     * drawn 120 px further left.
     */
    public void onTouchEventMove(float x,float y){
    	if (shouqiang) {
    		delta_Width=(int)MC.x-deltaX;
		}
    	if (jiqiang) {
    		delta_JiQiangWidth=(int)MC.x-deltaX;
		}
    	if (sandan) {
    		delta_SanDanWidth=(int)MC.x-deltaX;
		}
    }
    
    
    /**
     * Clearing the flag hands the current offset to upDate, which snaps it.
     */
    public void onTouchEventUp(float x,float y){
    	deltaData = false;
    }
    
    
    /**
     * Draws background and frames first, then the selected tab's content, then arrows, back button
     * and money, so later items sit on top.
     */
    public void render(Canvas canvas,Paint paint,MC mc){
    	
    	mc.fucBG.onDraw(canvas, paint);
    	canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
    	canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
    	if (shouqiang) {
    		// Highlight image for the selected tab; the unselected icon is drawn in the else
    		// branch instead.
    		canvas.drawBitmap(dianjiBitmaps[0], 205, 276,paint);
        	// 绘画手枪
        	for (int i = 0; i < shouqiangBitmaps.length; i++) {
    	    	// Each page is drawn at its own X plus the live drag, so the whole strip moves
    	    	// together.
    	    	canvas.drawBitmap(shouqiangBitmaps[i], shouqiangX[i]+delta_Width, 0, paint);
			}
        	// Equip badges sit 22 px right of each page's left edge at y 226; the other pages are
        	// found by adding multiples of 533 to X[0] rather than by reading their own X entries.
        	if (shouqiangzhuangbei[0]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0]+22+delta_Width, 226, paint);
			}
        	else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0]+22+delta_Width, 226, paint);
			}
        	
        	if (shouqiangzhuangbei[1]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0]+22+533+delta_Width, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0]+22+533+delta_Width, 226, paint);
			}
        	
        	if (shouqiangzhuangbei[2]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0]+22+1066+delta_Width, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0]+22+1066+delta_Width, 226, paint);
			}
        	if (shouqiangzhuangbei[3]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0]+22+1599+delta_Width, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0]+22+1599+delta_Width, 226, paint);
			}
        	if (shouqiangzhuangbei[4]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0]+22+2132+delta_Width, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0]+22+2132+delta_Width, 226, paint);
			}
        	
        	// Locked pages get a lock over the page and the locked badge over the button slot,
        	// drawn after the equip badge so they cover it.
        	if (!shouqiangsuo[0]) {
				canvas.drawBitmap(suoBitmap, shouqiangX[0]+533+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, shouqiangX[0]+22+533+delta_Width, 226, paint);
			}
        	if (!shouqiangsuo[1]) {
				canvas.drawBitmap(suoBitmap, shouqiangX[0]+1066+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, shouqiangX[0]+22+1066+delta_Width, 226, paint);
			}
        	if (!shouqiangsuo[2]) {
				canvas.drawBitmap(suoBitmap, shouqiangX[0]+1599+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, shouqiangX[0]+22+1599+delta_Width, 226, paint);
			}
        	if (!shouqiangsuo[3]) {
				canvas.drawBitmap(suoBitmap, shouqiangX[0]+2132+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, shouqiangX[0]+22+2132+delta_Width, 226, paint);
			}
        	
        	// Prices sit 410 px right of each page's left edge at y 205, with digit count 4 to fit
        	// the four-digit prices.
        	Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian, 410+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian1, 533+410+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian2, 1066+410+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian3, 1599+410+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian4, 2132+410+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
		}else {
			canvas.drawBitmap(weidianBitmaps[0], 230, 286,paint);
		}
    	if (jiqiang) {
    		canvas.drawBitmap(dianjiBitmaps[1], 265, 280,paint);
        	// 绘画机枪
        	for (int i = 0; i < jiqiangBitmaps.length; i++) {
    			canvas.drawBitmap(jiqiangBitmaps[i], jiqiangX[i]+delta_JiQiangWidth, 0, paint);
    		}
        	if (jiqiangzhuangbei[0]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth, 226, paint);
			}
        	if (jiqiangzhuangbei[1]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth+533, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth+533, 226, paint);
			}
        	if (jiqiangzhuangbei[2]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth+1066, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth+1066, 226, paint);
			}
        	if (jiqiangzhuangbei[3]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth+1599, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth+1599, 226, paint);
			}
        	if (jiqiangzhuangbei[4]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth+2132, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0]+22+delta_JiQiangWidth+2132, 226, paint);
			}

        	if (!jiqiangsuo[0]) {
				canvas.drawBitmap(suoBitmap, jiqiangX[0]+delta_JiQiangWidth+533, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, jiqiangX[0]+22+delta_JiQiangWidth+533, 226, paint);
			}
        	if (!jiqiangsuo[1]) {
				canvas.drawBitmap(suoBitmap, jiqiangX[0]+delta_JiQiangWidth+1066, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, jiqiangX[0]+22+delta_JiQiangWidth+1066, 226, paint);
			}
        	if (!jiqiangsuo[2]) {
				canvas.drawBitmap(suoBitmap, jiqiangX[0]+delta_JiQiangWidth+1599, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, jiqiangX[0]+22+delta_JiQiangWidth+1599, 226, paint);
			}
        	if (!jiqiangsuo[3]) {
				canvas.drawBitmap(suoBitmap, jiqiangX[0]+delta_JiQiangWidth+2132, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, jiqiangX[0]+22+delta_JiQiangWidth+2132, 226, paint);
			}
        	
        	Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian, 410+jiqiangX[0]+delta_JiQiangWidth, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian1, 533+410+jiqiangX[0]+delta_JiQiangWidth, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian2, 1066+410+jiqiangX[0]+delta_JiQiangWidth, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian3, 1599+410+jiqiangX[0]+delta_JiQiangWidth, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian4, 2132+410+jiqiangX[0]+delta_JiQiangWidth, 205, 4, 12, 16);
			
		}else {
			canvas.drawBitmap(weidianBitmaps[1], 284, 288,paint);
		}
    	if (sandan) {
    		canvas.drawBitmap(dianjiBitmaps[2], 330, 280,paint);
        	// 绘画散弹枪
        	for (int i = 0; i < sandanBitmaps.length; i++) {
    			canvas.drawBitmap(sandanBitmaps[i], sandanX[i]+delta_SanDanWidth, 0, paint);
    		}
        	if (sandanzhuangbei[0]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth, 226, paint);
			}
        	else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth, 226, paint);
			}
        	if (sandanzhuangbei[1]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth+533, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth+533, 226, paint);
			}
        	if (sandanzhuangbei[2]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth+1066, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth+1066, 226, paint);
			}
        	if (sandanzhuangbei[3]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth+1599, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth+1599, 226, paint);
			}
        	if (sandanzhuangbei[4]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth+2132, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0]+22+delta_SanDanWidth+2132, 226, paint);
			}
        	
        	if (!sandansuo[0]) {
				// Shotgun locks are drawn at y 20 rather than the 0 used by the other tabs.
				canvas.drawBitmap(suoBitmap, sandanX[0]+delta_SanDanWidth+533, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, sandanX[0]+22+delta_SanDanWidth+533, 226, paint);
			}
        	if (!sandansuo[1]) {
				canvas.drawBitmap(suoBitmap, sandanX[0]+delta_SanDanWidth+1066, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, sandanX[0]+22+delta_SanDanWidth+1066, 226, paint);
			}
        	if (!sandansuo[2]) {
				canvas.drawBitmap(suoBitmap, sandanX[0]+delta_SanDanWidth+1599, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, sandanX[0]+22+delta_SanDanWidth+1599, 226, paint);
			}
        	if (!sandansuo[3]) {
				canvas.drawBitmap(suoBitmap, sandanX[0]+delta_SanDanWidth+2132, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, sandanX[0]+22+delta_SanDanWidth+2132, 226, paint);
			}
        	
        	
        	Tools.DrawNumImage(canvas, numberBitmap, sandanqian, 410+sandanX[0]+delta_SanDanWidth, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, sandanqian1, 533+410+sandanX[0]+delta_SanDanWidth, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, sandanqian2, 1066+410+sandanX[0]+delta_SanDanWidth, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, sandanqian3, 1599+410+sandanX[0]+delta_SanDanWidth, 205, 4, 12, 16);
        	Tools.DrawNumImage(canvas, numberBitmap, sandanqian4, 2132+410+sandanX[0]+delta_SanDanWidth, 205, 4, 12, 16);
    	}
    	else {
			canvas.drawBitmap(weidianBitmaps[2], 352, 290,paint);
		}
    	
    	// When the grenade tab is selected no weapon tab is, so its image at the origin replaces
    	// the carousel.
    	if (!shoulei) {
    		canvas.drawBitmap(weidianBitmaps[3], 422, 288,paint);
		}else {
			canvas.drawBitmap(dianjiBitmaps[3], 409, 282,paint);
			canvas.drawBitmap(shouleiBitmap, 0, 0,paint);
		}
    	
    	// 翻页箭头
    	if (!shoulei) {
    		if (shouqiang) {
            	// Right arrow hides at X[0] of -2132 or -2665, four or five times 533; the left
            	// arrow appears from -266, about half of 533, so from page 1 onward.
            	if (shouqiangX[0]!=-2132&&shouqiangX[0]!=-2665) {
    				canvas.drawBitmap(jiantouBitmap, 502, 141,paint);
    			}
            	if (shouqiangX[0]<=-266) {
            		Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141,paint);
            	}
    		}
    		
    		if (jiqiang) {
            	if (jiqiangX[0]!=-2132&&jiqiangX[0]!=-2665) {
    				canvas.drawBitmap(jiantouBitmap, 502, 141,paint);
    			}
            	if (jiqiangX[0]<=-266) {
            		Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141,paint);
            	}
    		}
        	
    		if (sandan) {
            	if (sandanX[0]!=-2132&&sandanX[0]!=-2665) {
    				canvas.drawBitmap(jiantouBitmap, 502, 141,paint);
    			}
            	if (sandanX[0]<=-266) {
            		Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141,paint);
            	}
    		}
		}
    	
    	// Pressed back image once back has been tapped.
    	if (!back) {
			canvas.drawBitmap(backBitmap[0], 20, 285, paint);
		}
    	else {
			canvas.drawBitmap(backBitmap[1], 20, 285, paint);
		}
    	 // 绘画金钱
    	canvas.drawBitmap(jinqianBitmap, 90, 290,paint);
    	// Digit count follows the size of the money, e.g. 2000 draws 4 digits from x 95; a
    	// negative amount or one above 99999 draws only the coin icon.
    	if (jinqian>=0&&jinqian<10) {
     	   	Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 1, 12, 16);
		}else 
    	if (jinqian>=10&&jinqian<=99) {
    		Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 2, 12, 16);
		}else
    		
    	if (jinqian>=100&&jinqian<=999) {
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 3, 12, 16);
		}else {
			if (jinqian>=1000&&jinqian<=9999) {
				Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 4, 12, 16);
			}else {
				if (jinqian>=10000&&jinqian<=99999) {
					Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 5, 12, 16);
				}
			}
		}

    	
    }
    
    /**
     * Runs once per frame; the snap logic below acts only while no finger is down.
     */
    public void upDate(MC mc){
    	mc.fucBG.upDate();
    	// Counts frames after down is set and clears it on the 20th.
    	if (down) {
			downT++;
			if (downT>=20) {
				downT=0;
				down=false;
			}
		}
    	// Only the selected weapon tab is snapped; the grenade tab skips all three blocks.
    	if (!deltaData) {
			if (shouqiang) {
        	// 手枪的更新
	        	if (((delta_Width>0&&delta_Width<=shouqiangBitmaps[0].getWidth()/4)||(paze_shop>=(shouqiangX.length-1)&&delta_Width<=200))) {
					delta_Width-=30;
					if (delta_Width<=0) {
						delta_Width=0;
						for (int i = 0; i < shouqiangX.length; i++) {
							shouqiangX[i]=shouqiangX[i]+delta_Width;
						}
						delta_Width=0;
					}
				}else {
					// Past a quarter page the offset grows 50 per frame up to one full width, then
					// the flip is committed into the positions and the page index drops. Example:
					// release at +200 with X[0] at -1066 grows to 533 in seven frames, then X[0]
					// becomes -533.
					if (delta_Width>shouqiangBitmaps[0].getWidth()/4) {
						delta_Width+=50;
						if (delta_Width>=shouqiangBitmaps[0].getWidth()) {
							delta_Width=shouqiangBitmaps[0].getWidth();
							for (int i = 0; i < shouqiangX.length; i++) {
								shouqiangX[i]=shouqiangX[i]+delta_Width;
							}
							delta_Width=0;
							paze_shop-=1;
						}
					}
				}
	        	// Mirror for leftward drags. Because it runs after the block above in the same
	        	// frame, on page 0 it also zeroes any rightward offset, including a flip in
	        	// progress, so the strip cannot move before page 0.
	        	if (((delta_Width<0&&delta_Width>=-shouqiangBitmaps[0].getWidth()/4)||(paze_shop<=0&&delta_Width>=-shouqiangBitmaps[0].getWidth()/4))) {
					delta_Width+=30;
					if (delta_Width>=0) {
						delta_Width=0;
						for (int i = 0; i < shouqiangX.length; i++) {
							shouqiangX[i]=shouqiangX[i]+delta_Width;
						}
						delta_Width=0;
					}
				}else {
					// Full leftward flip: positions move one width left and the page index rises.
					if (delta_Width<-shouqiangBitmaps[0].getWidth()/4) {
						delta_Width-=50;
						if (delta_Width<=-shouqiangBitmaps[0].getWidth()) {
							delta_Width=-shouqiangBitmaps[0].getWidth();
							for (int i = 0; i < shouqiangX.length; i++) {
								shouqiangX[i]=shouqiangX[i]+delta_Width;
							}
							delta_Width=0;
							paze_shop+=1;
						}
					}
				}
        	
			}
        	// 机枪的更新
        	if (jiqiang) {
				
	        	// Machine gun snap, same rules with its own offset and page counter.
	        	if (((delta_JiQiangWidth>0&&delta_JiQiangWidth<=jiqiangBitmaps[0].getWidth()/4)||(paze_shopJiQiang>=(jiqiangX.length-1)&&delta_JiQiangWidth<=200))) {
					delta_JiQiangWidth-=30;
					if (delta_JiQiangWidth<=0) {
						delta_JiQiangWidth=0;
						for (int i = 0; i < jiqiangX.length; i++) {
							jiqiangX[i]=jiqiangX[i]+delta_JiQiangWidth;
						}
						delta_JiQiangWidth=0;
					}
				}else {
					if (delta_JiQiangWidth>jiqiangBitmaps[0].getWidth()/4) {
						delta_JiQiangWidth+=50;
						if (delta_JiQiangWidth>=jiqiangBitmaps[0].getWidth()) {
							delta_JiQiangWidth=jiqiangBitmaps[0].getWidth();
							for (int i = 0; i < jiqiangX.length; i++) {
								jiqiangX[i]=jiqiangX[i]+delta_JiQiangWidth;
							}
							delta_JiQiangWidth=0;
							paze_shopJiQiang-=1;
						}
					}
				}
				
	        	if (((delta_JiQiangWidth<0&&delta_JiQiangWidth>=-jiqiangBitmaps[0].getWidth()/4)||(paze_shopJiQiang<=0&&delta_JiQiangWidth>=-jiqiangBitmaps[0].getWidth()/4))) {
					delta_JiQiangWidth+=30;
					if (delta_JiQiangWidth>=0) {
						delta_JiQiangWidth=0;
						for (int i = 0; i < jiqiangX.length; i++) {
							jiqiangX[i]=jiqiangX[i]+delta_JiQiangWidth;
						}
						delta_JiQiangWidth=0;
					}
				}else {
					if (delta_JiQiangWidth<-jiqiangBitmaps[0].getWidth()/4) {
						delta_JiQiangWidth-=50;
						if (delta_JiQiangWidth<=-jiqiangBitmaps[0].getWidth()) {
							delta_JiQiangWidth=-jiqiangBitmaps[0].getWidth();
							for (int i = 0; i < jiqiangX.length; i++) {
								jiqiangX[i]=jiqiangX[i]+delta_JiQiangWidth;
							}
							delta_JiQiangWidth=0;
							paze_shopJiQiang+=1;
						}
					}
				}
			}
        	// 散弹枪的更新
        	if (sandan) {

	        	// Shotgun snap, same rules with its own offset and page counter.
	        	if (((delta_SanDanWidth>0&&delta_SanDanWidth<=sandanBitmaps[0].getWidth()/4)||(paze_shopSanDan>=(sandanX.length-1)&&delta_SanDanWidth<=200))) {
					delta_SanDanWidth-=30;
					if (delta_SanDanWidth<=0) {
						delta_SanDanWidth=0;
						for (int i = 0; i < sandanX.length; i++) {
							sandanX[i]=sandanX[i]+delta_SanDanWidth;
						}
						delta_SanDanWidth=0;
					}
				}else {
					if (delta_SanDanWidth>sandanBitmaps[0].getWidth()/4) {
						delta_SanDanWidth+=50;
						if (delta_SanDanWidth>=sandanBitmaps[0].getWidth()) {
							delta_SanDanWidth=sandanBitmaps[0].getWidth();
							for (int i = 0; i < sandanX.length; i++) {
								sandanX[i]=sandanX[i]+delta_SanDanWidth;
							}
							delta_SanDanWidth=0;
							paze_shopSanDan-=1;
						}
					}
				}
	        	
	        	if (((delta_SanDanWidth<0&&delta_SanDanWidth>=-sandanBitmaps[0].getWidth()/4)||(paze_shopSanDan<=0&&delta_SanDanWidth>=-sandanBitmaps[0].getWidth()/4))) {
					delta_SanDanWidth+=30;
					if (delta_SanDanWidth>=0) {
						delta_SanDanWidth=0;
						for (int i = 0; i < sandanX.length; i++) {
							sandanX[i]=sandanX[i]+delta_SanDanWidth;
						}
						delta_SanDanWidth=0;
						return;
					}
				}else {
					if (delta_SanDanWidth<-sandanBitmaps[0].getWidth()/4) {
						delta_SanDanWidth-=50;
						if (delta_SanDanWidth<=-sandanBitmaps[0].getWidth()) {
							delta_SanDanWidth=-sandanBitmaps[0].getWidth();
							for (int i = 0; i < sandanX.length; i++) {
								sandanX[i]=sandanX[i]+delta_SanDanWidth;
							}
							delta_SanDanWidth=0;
							paze_shopSanDan+=1;
							return;
						}
					}
				}
			}
		}
    }

}
