/*
 * Frame animation with m 5, made by type code 4; TXManager only frees it once fi reaches 7, with
 * no other effect on play.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_CheBoLi extends TX{
	public TX_CheBoLi(Bitmap[] txBitmaps,int x,int y) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		maxFi = 7;
		m = 5;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(txBitmaps[fi], x-MC.cx, y-MC.cy, paint);
	}
	@Override
	public void upDate() {
		fi++;
	}

}
