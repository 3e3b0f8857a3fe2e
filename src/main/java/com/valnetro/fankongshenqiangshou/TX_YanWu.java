/*
 * Puff that spins, grows by 0.07 scale, fades by 20 alpha and rises 1 each update, drawn centred
 * on x, y.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_YanWu extends TX {
	public int yad_alph;
	public int yad_a;
	public TX_YanWu(Bitmap im, int x, int y) {
		this.im = im;
		this.x = x;
		this.y = y;
		yad_sx=0.4f;
		yad_alph=220;
		m=10;
	}
	public void render(Canvas g,Paint mPaint) {
		mPaint.setAlpha(yad_alph);
		Tools.paintXSImage(im, g, x-im.getWidth()/2-MC.cx, y-im.getHeight()/2,yad_sx,yad_sx, yad_a, mPaint);
		mPaint.setAlpha(255);
	}
	public void upDate() {
		yad_a+=10;
		yad_sx+=0.07;
		yad_alph-=20;
		// Alpha is 0 after 11 updates and stays there. upDate never sets deadState, so scale and
		// angle keep changing.
		if(yad_alph<=0){
			yad_alph=0;
		}
		y-=1;
	}
}
