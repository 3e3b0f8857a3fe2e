/*
 * Runs the settings screen, which holds a back button and a volume bar with plus and minus
 * buttons. Touch-down handlers change state at once: the back button sets m and back, and plus or
 * minus moves yinxiaoW by 22 pixels and pushes yinxiaoW / 7 to the music stream. upDate then times
 * the visual feedback: the back press goes from m 1 to 2 and then, after 5 more frames, back to
 * the menu, and each plus or minus highlight clears after 3 frames. render draws the bar clipped
 * to yinxiaoW.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.view.MotionEvent;

public class SheZhi {
	public Bitmap backBitmap[] = new Bitmap[2];
	public boolean back;
	public Bitmap jiaBitmaps[] = new Bitmap[2], jianBitmaps[] = new Bitmap[2],
			tiaoBitmap, yinxiaoBitmap;
	boolean jian = false, jia = false;
	float yinxiaodownX;
	/**
	 * jiaM and jianM select the pressed image for plus and minus, and jiaT and jianT count the
	 * frames until that image is released.
	 */
	int jiaM, jianM, jiaT, jianT;
	/**
	 * yinxiaoW is the visible width of the volume bar in pixels, kept between 0 and 130.
	 */
	public int m, changeT, yinxiaoW = 0;

	public SheZhi(MC mc) {
		jiaBitmaps[0] = Tools.createBitmapByStream("jia" + 0, "Draw/");
		jiaBitmaps[1] = Tools.createBitmapByStream("jia" + 1, "Draw/");
		jianBitmaps[0] = Tools.createBitmapByStream("jian" + 0, "Draw/");
		jianBitmaps[1] = Tools.createBitmapByStream("jian" + 1, "Draw/");
		tiaoBitmap = Tools.createBitmapByStream("tiao", "Draw/");
		// The back and volume-label images come from a language-specific folder, and only the
		// China and English flags load them.
		if (mc.mid.China) {
			backBitmap[0] = Tools.createBitmapByStream("back" + 0,
					"ZhuangBei/");
			backBitmap[1] = Tools.createBitmapByStream("back" + 1,
					"ZhuangBei/");
			yinxiaoBitmap = Tools.createBitmapByStream("yinxiao", "Draw/");
		} else if (mc.mid.English) {
			backBitmap[0] = Tools.createBitmapByStream("back" + 0,
					"ZhuangBeiEnglish/");
			backBitmap[1] = Tools.createBitmapByStream("back" + 1,
					"ZhuangBeiEnglish/");
			yinxiaoBitmap = Tools.createBitmapByStream("yinxiao", "DrawEnglish/");
		}

	}

	public void onTouchEventDown(float x, float y, MotionEvent event, MC mc) {
		// The back button area is x 466..535, y 280..320.
		if (x > 466 && x < 466 + 69 && y > 280 && y < 280 + 40) {
			Music.player(Music.anniu);
			m = 1;
			back = true;
		}
		if (x > 180 && x < 180 + 145 && y > 148 && y < 148 + 62) {
			yinxiaodownX = x;
		}
		if (x > 360 && x < 360 + 40 && y > 170 && y < 170 + 30) {
			jiaM = 1;
			jia = true;
			// The volume is taken from the width before the width is clamped. For example, 110 +
			// 22 = 132 gives 132 / 7 = 18, which is capped at maxVol, and only then is the width
			// cut to 130.
			yinxiaoW += 22;
			mc.currentVol = yinxiaoW / 7;
			if (mc.currentVol > mc.maxVol) {
				mc.currentVol = mc.maxVol;
			}
			mc.am.setStreamVolume(AudioManager.STREAM_MUSIC, mc.currentVol,
					AudioManager.FLAG_PLAY_SOUND);
			if (yinxiaoW >= 130) {
				yinxiaoW = 130;
			}
		}

		// The minus button area spans x 150..190. Going below zero gives a negative quotient,
		// which is raised to 0 before it is applied.
		if (x > 160 - 10 && x < 190 && y > 170 && y < 170 + 30) {
			jianM = 1;
			jian = true;
			yinxiaoW -= 22;
			mc.currentVol = yinxiaoW / 7;
			if (mc.currentVol <= 0) {
				mc.currentVol = 0;
			}
			mc.am.setStreamVolume(AudioManager.STREAM_MUSIC, mc.currentVol,
					AudioManager.FLAG_PLAY_SOUND);
			if (yinxiaoW <= 0) {
				yinxiaoW = 0;
			}
		}

	}

	public void onTouchEventUp(float x, float y, MotionEvent event, MC mc) {

	}

	public void render(Canvas canvas, Paint p, MC mc) {
		mc.fucBG.onDraw(canvas, p);
		canvas.drawBitmap(mc.kuang[0], 0, 0, p);
		canvas.drawBitmap(mc.kuang[1], 0, 267, p);
		canvas.drawBitmap(yinxiaoBitmap, 180, 148, p);
		canvas.save();

		// The clip shows only the first yinxiaoW pixels of the bar image, so a width of 0 shows
		// none of it.
		canvas.clipRect(205, 176, yinxiaoW + 205, 226);
		canvas.drawBitmap(tiaoBitmap, 205, 176, p);
		canvas.restore();
		// m 1 shows the pressed back image, and both 0 and 2 show the normal one.
		switch (m) {
		case 0:
			canvas.drawBitmap(backBitmap[0], 466, 285, p);
			break;
		case 1:
			canvas.drawBitmap(backBitmap[1], 466, 285, p);
			break;
		case 2:
			canvas.drawBitmap(backBitmap[0], 466, 285, p);
			break;
		}
		switch (jiaM) {
		case 0:
			canvas.drawBitmap(jiaBitmaps[1], 360 + 10, 175, p);
			break;
		case 1:
			canvas.drawBitmap(jiaBitmaps[0], 360 + 10, 175, p);
			break;
		}
		switch (jianM) {
		case 0:
			canvas.drawBitmap(jianBitmaps[1], 160, 175, p);
			break;
		case 1:
			canvas.drawBitmap(jianBitmaps[0], 160, 175, p);
			break;
		}
	}

	public void upDate(MC mc) {
		mc.fucBG.upDate();
		// The back press takes two 5-frame steps, showing pressed and then released, before
		// canvasIndex switches to the menu and back is cleared.
		if (back) {
			switch (m) {
			case 1:
				changeT++;
				if (changeT >= 5) {
					m = 2;
					changeT = 0;
				}
				break;
			case 2:
				changeT++;
				if (changeT >= 5) {
					mc.canvasIndex = MC.Menu;
					back = false;
					changeT = 0;
				}
				break;

			}
		}
		if (jia) {
			jiaT++;
			if (jiaT >= 3) {
				jiaM = 0;
				jiaT = 0;
				jia = false;
			}
		}
		if (jian) {
			jianT++;
			if (jianT >= 3) {
				jianM = 0;
				jianT = 0;
				jian = false;
			}
		}
	}
}
