package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX2 extends TX {

	/**
	 * Smaller 21x56 effect with a frame bound of 8. As in TX1, upDate adds one to fi per call and
	 * does not stop at maxFi.
	 */
	public TX2(Bitmap[] bitmaps, int x, int y) {
		this.txBitmaps = bitmaps;
		this.x = x;
		this.y = y;
		w = 21;
		h = 56;
		maxFi = 8;
		m = 2;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		// fi picks the bitmap, so it must stay below the array length. The camera offset maps the
		// world position to screen pixels.
		canvas.drawBitmap(txBitmaps[fi], x - MC.cx, y - MC.cy, paint);
	}

	@Override
	public void upDate() {
		fi++;
	}
}
