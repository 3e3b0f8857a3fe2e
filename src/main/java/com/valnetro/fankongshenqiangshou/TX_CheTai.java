/*
 * Eight-frame looping animation that drifts by vx and vy each update and is drawn at its alpha;
 * TXManager (m 7) lowers alpha by 20 and frees it after 13 updates.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_CheTai extends TX{

	public TX_CheTai(Bitmap[] txBitmaps,int x,int y,int vx,int vy) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		maxFi = 8;
		m = 7;
		this.vx = vx;
		this.vy = vy;
		alpha = 255;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alpha);
		canvas.drawBitmap(txBitmaps[fi], x-MC.cx, y-MC.cy, paint);
		paint.reset();
	}

	@Override
	public void upDate() {
		fi++;
		if (fi >= maxFi) {
			fi = 0;
		}
		x += vx;
		y += vy;
	}
	
}
