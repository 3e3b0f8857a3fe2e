/*
 * Image tossed upward at vy -15 with gravity 2 that settles at y 100.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TanKeFei1 extends TX {
	int vy;
	public TanKeFei1(Bitmap im, int x, int y) {
		this.im = im;
		this.x = x;
		this.y = y;
		vy=-15;
		m=22;
	}
	public void render(Canvas g,Paint mPaint) {
		g.drawBitmap(im, x-MC.cx, y, mPaint);
	}
	public void upDate() {
		y+=vy;
		vy+=2;
		// It clamps only when below 100 and moving down, so it can rise and fall through y 100
		// before stopping there.
		if(y>100){
			if(vy>=0){
			y=100;
			vy=0;
			}
		}
	}
}
