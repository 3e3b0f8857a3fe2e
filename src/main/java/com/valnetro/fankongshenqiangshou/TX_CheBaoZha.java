/*
 * Frame animation with m 6, made by type code 5; TXManager frees it at fi 7 and meanwhile kills
 * NPCs touching its 91x116 box.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_CheBaoZha extends TX{
	public TX_CheBaoZha(Bitmap[] txBitmaps,int x,int y) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		maxFi = 7;
		m = 6;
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
