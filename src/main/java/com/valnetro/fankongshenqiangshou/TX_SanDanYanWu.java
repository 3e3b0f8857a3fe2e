/*
 * Smoke-like puff that each update spins 10 degrees, grows by 0.02 scale, loses 20 alpha and rises
 * 1. It flags itself dead once the scale reaches 0.5.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_SanDanYanWu extends TX {
	public int yad_alph;
	public int yad_a;
	public float yad_sx;
	public TX_SanDanYanWu(Bitmap im, int x, int y) {
		this.im = im;
		this.x = x;
		this.y = y;
		yad_sx=0.2f;
		yad_alph=220;
		m=18;
	}
	public void render(Canvas g,Paint mPaint) {
		mPaint.setAlpha(yad_alph);
		Tools.paintXSImage(im, g, x-im.getWidth()/2-MC.cx, y-im.getHeight()/2,yad_sx,yad_sx, yad_a, mPaint);
		mPaint.setAlpha(255);
	}
	public void upDate() {
		yad_a+=10;
		yad_sx+=0.02;
		yad_alph-=20;
		// Alpha reaches 0 after 11 updates (220 - 11*20).
		if(yad_alph<=0){
			yad_alph=0;
		}
		y-=1;
		// Starting at 0.2, this takes roughly 15 updates, so the last few frames are drawn fully
		// transparent.
		if (yad_sx >= 0.5) {
			deadState = true;
		}
	}
}
