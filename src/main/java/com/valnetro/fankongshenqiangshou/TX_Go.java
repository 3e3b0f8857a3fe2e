/*
 * Blinking image drawn only when goT is a multiple of ten, in screen coordinates; TXManager (m 16)
 * frees it after 50 updates.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_Go extends TX{

	public TX_Go(Bitmap im,int x,int y) {
		this.im = im;
		this.x = x;
		this.y = y;
		m = 16;
		goT = 50;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		if (goT % 10 == 0) {
			canvas.drawBitmap(im, x, y, paint);
		}
	}

	@Override
	public void upDate() {
		goT--;
	}

}
