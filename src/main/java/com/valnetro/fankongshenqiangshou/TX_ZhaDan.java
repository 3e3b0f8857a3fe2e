/*
 * Explosion-style frame animation drawn at half scale that holds on its final frame.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_ZhaDan extends TX {

	public TX_ZhaDan(Bitmap[] txBitmaps, int x, int y) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		m=17;
		maxFi=8;
		alpha=255;
	}

	public void render(Canvas g,Paint mPaint) {
		mPaint.setAlpha(alpha);
		
		Tools.suoBitmap(txBitmaps[fi], x - MC.cx, y, 0.5f, 0.5f, 0f,  g, mPaint);
		// reset clears every setting on the shared Paint, not only the alpha set above.
		mPaint.reset();
	}

	public void upDate() {
		fi++;
		// fi is clamped to maxFi, not maxFi - 1, so txBitmaps needs at least nine frames.
		if(fi>=maxFi){
			fi=maxFi;
		}
	}
}
