/*
 * Frame animation that advances fi by one each update; render draws txBitmaps[fi] with its
 * top-left at x shifted by MC.cx.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_Xue extends TX {

	public TX_Xue(Bitmap[] txBitmaps, int x, int y) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		m=21;
		// Four frames are set as maxFi here.
		maxFi=4;
	}

	public void render(Canvas g,Paint mPaint) {
		g.drawBitmap(txBitmaps[fi], x - MC.cx, y, mPaint);
	}

	public void upDate() {
		fi++;
	}
}
