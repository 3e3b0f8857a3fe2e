package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_NpcZhaDan extends TX {

	public TX_NpcZhaDan(Bitmap[] txBitmaps, int x, int y) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		m=20;
		maxFi=13;
	}

	public void render(Canvas g,Paint mPaint) {
		// fi indexes the frames directly, drawn from the top-left at (x - MC.cx, y).
		g.drawBitmap(txBitmaps[fi], x - MC.cx, y, mPaint);
	}

	public void upDate() {
		// One frame per tick, with no clamp against maxFi here.
		fi++;
	}
}
