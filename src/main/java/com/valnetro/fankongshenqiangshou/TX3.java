/*
 * Frame animation drawn at its world position minus the camera offset; it plays Music.baozha on
 * its first update, and TXManager frees it once fi reaches 9.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX3 extends TX{
	public TX3(Bitmap[] txBitmaps,int x,int y) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		maxFi = 9;
		m = 3;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(txBitmaps[fi], x-MC.cx, y-MC.cy, paint);
	}
	@Override
	public void upDate() {
		fi++;
		if (fi ==1) {
			Music.player(Music.baozha);
		}
	}

}
