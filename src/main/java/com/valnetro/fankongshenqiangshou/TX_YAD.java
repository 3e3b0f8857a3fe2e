/*
 * Puff that spins 10 degrees, grows 0.07 in scale, fades 20 alpha and rises 1 per update. It ends
 * once the scale reaches 1.0.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_YAD extends TX {
	public int yad_alph;
	public int yad_a;
	public float yad_sx;
	public TX_YAD(Bitmap im, int x, int y) {
		this.im = im;
		this.x = x;
		this.y = y;
		yad_sx=0.4f;
		yad_alph=220;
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
		if(yad_alph<=0){
			yad_alph=0;
		}
		y-=1;
		// From 0.4 in steps of 0.07 this happens on the ninth update, when alpha is still 40.
		if(yad_sx>=1.0f){
			deadState=true;
		}
	}
}
