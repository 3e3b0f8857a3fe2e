package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class TX_KONG extends TX {
	public int yad_time;public int yad_a;
	
	public Random random=new Random();
	/**
	 * The angle is picked once by Tools.math_random between 0 and 360; upDate does nothing, so the
	 * sprite stays put.
	 */
	public TX_KONG(Bitmap im, int x, int y) {
		this.im = im;
		this.x = x;
		this.y = y;
		alpha=255;
		yad_a=Tools.math_random(random, 0, 360);
		m=15;
	}
	public void render(Canvas g,Paint mPaint) {
		mPaint.setAlpha(alpha);
		// Centred horizontally, with the bottom edge at y.
		Tools.paintXSImage(im, g, x-im.getWidth()/2-MC.cx, y-im.getHeight(),1f,1f, yad_a, mPaint);
		// The shared paint's alpha is put back so later draws are opaque.
		mPaint.setAlpha(255);
	}
	public void upDate() {
	}
}
