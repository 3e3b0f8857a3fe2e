/*
 * Motionless image drawn with its top-left at x shifted by MC.cx and y as stored; upDate changes
 * nothing.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TanKeFei extends TX {
	public TanKeFei(Bitmap im, int x, int y) {
		this.im = im;
		this.x = x;
		this.y = y;
		m=21;
	}
	public void render(Canvas g,Paint mPaint) {
		g.drawBitmap(im, x-MC.cx, y, mPaint);
	}
	public void upDate() {
	}
}
