package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX1 extends TX {

	/**
	 * Effect of 144x200 with a frame bound of 14. upDate moves fi up by one per call and does not
	 * stop at maxFi itself.
	 */
	public TX1(Bitmap[] bitmaps, int x, int y) {
		this.txBitmaps = bitmaps;
		this.x = x;
		this.y = y;
		w = 144;
		h = 200;
		maxFi=14;
		m=1;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		// The world position is shifted by the camera offsets, so the effect stays fixed in the
		// world while the view scrolls.
		canvas.drawBitmap(txBitmaps[fi], x - MC.cx, y - MC.cy, paint);
	}

	@Override
	public void upDate() {
		fi++;
	}

}
