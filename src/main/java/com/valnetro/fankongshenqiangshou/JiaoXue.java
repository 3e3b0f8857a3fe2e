/*
 * Runs a scripted tutorial as a step counter, status 0 to 5, with each step waiting for one
 * gesture. Touch handlers scale the coordinates, then move the player or record a drag start, and
 * they set gun when a drag or the wrap-around switch tap completes. upDate loops a hint hand
 * toward the target and goes to the next step once the hand has looped four times and gun is set.
 * In the last step, a timer started by gun leads to a white fade that stores the tutorial as done
 * and switches to loading.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class JiaoXue {
	public float x, y;
	Bitmap bjBitmap;
	public Bitmap quanBitmap;
	public Bitmap shouBitmap;
	public boolean change;
	/**
	 * status selects which gesture is accepted, which prompt image is drawn and how the hand
	 * moves.
	 */
	public int shouX, shouY, status = 0;
	public Bitmap[] wenziBitmaps = new Bitmap[7];
	public boolean yougun;
	boolean bai;
	int quanM;
	public int downX, downY;
	/**
	 * cishu counts hand loops in the current step; gun marks the step's gesture as done and is
	 * cleared when the step advances.
	 */
	public int cishu;
	boolean gun, shouqiang;
	int huibuT, shouqiangT;
	int timer;
	int huifuT = 0;
	Bitmap huibu;
	Bitmap baibu;
	int alpha;
	/**
	 * sandan gates the shot for weapon index 2: it is cleared on firing and re-armed after 20
	 * updates.
	 */
	boolean sandan =true;
	int sandanT=0;
	public float quanY;
	public float quanX;

	public JiaoXue(MC mc) {
		mc.wj = new WJ(100, 275);
		MC.cx = 0;
		MC.currentIndex = 0;
		alpha = 250;
		x = 385;
		y = 250;
		quanX = 0.5f;
		quanY = 0.5f;
		shouX = 300;
		shouY = 250;
		bjBitmap = Tools.createBitmapByStream("jiaoxuebj", "Image/");
		quanBitmap = Tools.createBitmapByStream("quan", "Draw/");
		shouBitmap = Tools.createBitmapByStream("shou", "Draw/");
		huibu = Tools.createBitmapByStream("huibu", "Draw/");
		if (mc.mid.China) {
			wenziBitmaps[0] = Tools.createBitmapByStream("youzou", "Draw/");
			wenziBitmaps[1] = Tools.createBitmapByStream("zuozou", "Draw/");
			wenziBitmaps[2] = Tools.createBitmapByStream("yougun", "Draw/");
			wenziBitmaps[3] = Tools.createBitmapByStream("zuogun", "Draw/");
			wenziBitmaps[4] = Tools.createBitmapByStream("huifu", "Draw/");
			wenziBitmaps[5] = Tools.createBitmapByStream("qiehuan", "Draw/");
			wenziBitmaps[6] = Tools.createBitmapByStream("sheji", "Draw/");
		} else if (mc.mid.English) {
			wenziBitmaps[0] = Tools.createBitmapByStream("youzou", "DrawEnglish/");
			wenziBitmaps[1] = Tools.createBitmapByStream("zuozou", "DrawEnglish/");
			wenziBitmaps[2] = Tools.createBitmapByStream("yougun", "DrawEnglish/");
			wenziBitmaps[3] = Tools.createBitmapByStream("zuogun", "DrawEnglish/");
			wenziBitmaps[4] = Tools.createBitmapByStream("huifu", "DrawEnglish/");
			wenziBitmaps[5] = Tools.createBitmapByStream("qiehuan", "DrawEnglish/");
			wenziBitmaps[6] = Tools.createBitmapByStream("sheji", "DrawEnglish/");
		}
		baibu = Tools.createBitmapByStream("baibu", "Draw/");
	}

	public void onTouchEventDown(MotionEvent event, MC mc) {
		x = event.getX();
		y = event.getY();
		// scale screen coordinates to the 533x320 design space
		x = MC.KF_SW * x / MID.SJ_SW;
		y = MC.KF_SH * y / MID.SJ_SH;
		if (status == 5) {
			// The top-right box (x 450 to 533, y 0 to 70) cycles currentIndex. Tapping it at index
			// 3 wraps the index to 0 and sets gun, which starts the ending timer.
			if (x > 450 && x < 533 && y > 0 && y < 70) {
				Music.player(Music.anniu);
				mc.change = true;
				change = true;
				MC.currentIndex++;
				if (MC.currentIndex > 3) {
					gun = true;
					MC.currentIndex = 0;
				}
			}
		}

		// Below y 200 is the walking area. The tap's world x (x + MC.cx) is compared with the
		// player, so step 0 only walks right and step 1 only walks left.
		if (y > 200) {
			if (x + MC.cx > mc.wj.x && status == 0) {
				shouX = (int) x;
				shouY = (int) y;
				mc.wj.mirro = true;
				mc.wj.setFrame(1, true);
				WJ.Status = 1;
				mc.wj.right = true;
				change = true;
			}
			if (x + MC.cx < mc.wj.x && status == 1) {
				shouX = (int) x;
				shouY = (int) y;
				mc.wj.setFrame(1, true);
				WJ.Status = 1;
				mc.wj.mirro = false;
				mc.wj.left = true;
				change = true;
			}
		} else if (status == 5) {
			mc.wj.chuX = x;
			mc.wj.chuY = y;
			// mc.change is set by a switch tap in this same event, so a tap on the box does not
			// also fire.
			if (!mc.change) {
				switch (MC.currentIndex) {
				case 0:
				case 1:
				case 3:
					mc.wj.onTouch(x, y, event, mc);
					break;
				case 2:
					if (sandan) {
						Music.player(Music.sandan);
						mc.wj.onTouchEventDown(event, mc);
						sandan=false;
					}
					break;
				}
			}
			if (!mc.change) {
				switch (MC.currentIndex) {
				case 0:
					mc.wj.createShouQiang(mc);
					Music.player(Music.shouqiang);
					break;
				case 1:
					mc.wj.down1 = true;
					mc.wj.create = true;
					break;
				
				}
			}
		}
		switch (status) {
		case 2:
		case 3:
			downX = (int) x;
			break;
		case 4:
			downY = (int) y;
			break;
		}
	}

	public void onTouchEventMove(MotionEvent event, MC mc) {
		x = event.getX();
		y = event.getY();
		x = MC.KF_SW * x / MID.SJ_SW;
		y = MC.KF_SH * y / MID.SJ_SH;

		switch (status) {
		case 4:
			// For example, pressing at y 80 and moving to y 190 gives 110, enough to finish step
			// 4.
			if (y - downY > 100) {
				mc.wj.mirro = true;
				mc.wj.setFrame(7, false);
				WJ.Status = 7;
				gun = true;
			}
			break;
		case 5:
			switch (MC.currentIndex) {
			case 1:
				mc.wj.onTouchEventMove(event, mc);
				break;
			}
			break;
		}
	}

	public void onTouchEventUp(MotionEvent event, MC mc) {
		x = event.getX();
		y = event.getY();
		x = MC.KF_SW * x / MID.SJ_SW;
		y = MC.KF_SH * y / MID.SJ_SH;
		
		// Every release returns the player to frame 0 unless WJ.Status is 5, clears the press
		// flags and resets the hint circle scale.
		if (WJ.Status!=5) {
			mc.wj.setFrame(0, false);
			WJ.Status = 0;
		}
		mc.wj.down = mc.wj.create = mc.wj.down1 = mc.wj.down2 = false;
		mc.wj.downT = 0;
		mc.wj.right = mc.wj.left = false;
		change = mc.change = false;
		quanY = 0.5f;
		quanX = 0.5f;
		switch (status) {
		case 2:
			// A release more than 100 to the right of the press finishes step 2; step 3 needs more
			// than 100 to the left.
			if (x - downX > 100) {
				mc.wj.mirro = true;
				mc.wj.setFrame(6, false);
				WJ.Status = 6;
				gun = true;
			}
			break;
		case 3:
			if (x - downX < -100) {
				mc.wj.mirro = false;
				mc.wj.setFrame(6, false);
				WJ.Status = 6;
				gun = true;
			}
			break;
		}
	}

	public void render(Canvas canvas, Paint paint, MC mc) {
		canvas.drawBitmap(bjBitmap, 0, 0, paint);
		mc.wj.onDraw(canvas, paint);
		mc.ui.render(canvas, paint, mc);
		mc.txManager.render(canvas, paint);
		mc.tsm.onDraw(canvas, paint);
		mc.zhaDanManager.render(canvas, paint);

		Tools.suoBitmap(quanBitmap, shouX, shouY, quanX, quanY, 0, canvas, paint);
		switch (status) {
		case 0:
			canvas.drawBitmap(wenziBitmaps[0], 110, 130, paint);
			break;
		case 1:
			canvas.drawBitmap(wenziBitmaps[1], 110, 130, paint);
			break;
		case 2:
			canvas.drawBitmap(wenziBitmaps[2], 70, 130, paint);
			break;
		case 3:
			canvas.drawBitmap(wenziBitmaps[3], 70, 130, paint);
			break;
		case 4:
			canvas.drawBitmap(wenziBitmaps[4], 135, 130, paint);
			break;
		case 5:
			canvas.drawBitmap(wenziBitmaps[5], 180, 10, paint);
			canvas.drawBitmap(wenziBitmaps[6], 100, 130, paint);
			break;
		}
		canvas.drawBitmap(shouBitmap, shouX - 85, shouY, paint);
		if (bai) {
			paint.setAlpha(alpha);
			canvas.drawBitmap(baibu, 0, 0, paint);
			paint.reset();
		}
	}

	public void upDate(MC mc) {
		huibuT++;
		mc.wj.upDate(mc);
		mc.txManager.upDate(mc);
		mc.zhaDanManager.upDate(mc);
		mc.tsm.upDate(mc);
		// Once alpha reaches 255, the effects are cleared, the tutorial flag is stored as 1 and
		// the screen switches to loading.
		if (bai) {
			alpha += 50;
			if (alpha >= 255) {
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i]!=null) {
						mc.txManager.txs[i]=null;
					}
				}
				mc.canvasIndex=MC.LoadIng;
				mc.jiaoxue=1;
				CunChu.setPreference(mc.mid, "jiaoxue", mc.jiaoxue);
				alpha = 0;
				bai = false;
			}
		}
		if (shouqiang) {
			shouqiangT++;
			if (shouqiangT>=3) {
				mc.wj.createShouQiang(mc);
				shouqiangT=0;
			}
		}
		switch (status) {
		case 2:
			// The hand moves 10 per update from 250 to 350, so one loop takes 10 updates; each
			// arrival counts a loop and restarts the hand at 250.
			shouX += 10;
			if (shouX >= 350) {
				cishu++;
				if (cishu >= 4) {
					if (gun) {
						status = 3;
						gun = false;
						cishu = 0;
						shouX=300;
						shouY=250;
					}
				}
				shouX = 250;
			}
			break;
		case 3:
			shouX -= 10;
			if (shouX <= 200) {
				cishu++;
				if (cishu >= 4) {
					if (gun) {
						status = 4;
						gun = false;
						cishu = 0;
						shouX=100;
						shouY=100;
					}
				}
				shouX = 350;
			}
			break;
		case 4:
			shouX = 300;
			// The hand falls 5 per update from 100 to 200, waits there 15 updates, then restarts
			// at 100 and counts a loop. The step ends on arrival at 200 once four loops are done
			// and gun is set.
			shouY += 5;
			if (shouY >= 200) {
				if (cishu >= 4) {
					if (gun) {
						cishu=0;
						gun = false;
						status=5;
						
					}
				}
				shouY = 200;
			}
			if (shouY==200) {
				huifuT++;
				if (huifuT>=15) {
					shouY = 100;
					huifuT=0;
					cishu++;
				}
			}
			break;
		case 5:
			shouX = 450;
			shouY = 30;
			// The timer counts only after the wrap-around switch tap, so the fade starts 70
			// updates later.
			if (gun) {
				timer++;
				if (timer>=70) {
					bai=true;
				}
			}
			
			switch (MC.currentIndex) {
			case 2:
				if (!sandan) {
					sandanT++;
					if (sandanT>=20) {
						sandanT=0;
						sandan=true;
					}
				}
				break;
			}
			break;
		}
		if (change) {
			// While change is set, the circle pulses. For example, with quanM 0 it goes 0.5, 0.8,
			// 1.1, switches to shrinking, and switches back near 0.2.
			switch (quanM) {
			case 0:
				quanX += 0.3;
				quanY += 0.3;
				if (quanX >= 1 && quanY >= 1) {
					quanM = 1;
				}
				break;
			case 1:
				quanX -= 0.3;
				quanY -= 0.3;
				if (quanX <= 0.2f && quanY <= 0.2f) {
					quanM = 0;
				}
				break;
			}
		}

		// Walking past x 300 in step 0 or 1 without moving left puts the tutorial in step 1 with
		// the hand on the left.
		if (mc.wj.x > 300 && !mc.wj.left && status != 2 && status != 3 && status != 4&&status != 5) {
			shouX = 100;
			shouY = 250;
			status = 1;
			mc.wj.right = false;
			mc.wj.setFrame(0, true);
			WJ.Status = 0;
		}
		// Going below x 120 from step 1 starts step 2, with the hand 100 to the right of the
		// player.
		if (mc.wj.x < 120 && status != 0 && status != 2 && status != 3 && status != 4&&status != 5) {
			status = 2;
			mc.wj.left = false;
			mc.wj.setFrame(0, true);
			WJ.Status = 0;
			shouX = mc.wj.x + 100;
			shouY = 250;
		}
	}
}
