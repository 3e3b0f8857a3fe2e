/*
 * Pans the background image 1 px per update along each axis. It reverses when an image edge meets
 * the screen edge, so it sweeps between 0 and the screen size minus the image size.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** 背景类 */
public class FucBG {
	public Bitmap im_bg;
	int bg_x, bg_y;
	public final int ImageMax = 40;
	int[] index = new int[2];

	public FucBG() {
		im_bg = Tools.createBitmapByStream("c_bg", "Draw/");
		bg_x = -1;
		bg_y = -1;
		index[0] = index[1] = 0;
	}

	public void onDraw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im_bg, bg_x, bg_y, paint);
	}

	public void upDate() {
		if (index[0] % 2 == 0) {
			bg_x -= 1;
		} else {
			bg_x += 1;
		}
		// An even index moves left or up; an odd index moves right or down.
		if (bg_x == -im_bg.getWidth() + MC.KF_SW || bg_x == 0) {
			index[0]++;
		}
		if (index[1] % 2 == 0) {
			bg_y -= 1;
		} else {
			bg_y += 1;
		}
		if (bg_y == -im_bg.getHeight() + MC.KF_SH || bg_y == 0) {
			index[1]++;
		}
	}

}
