/*
 * Plays caidantxBitmaps once and holds the frame at index 17, so the array needs 18 entries; x
 * follows the camera, y does not.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_CaiDan extends TiZi{
	public TX_CaiDan(Bitmap[] caidantxBitmaps,int x,int y) {
		this.caidantxBitmaps = caidantxBitmaps;
		this.x = x;
		this.y = y;
		maxFi = 17;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
			canvas.drawBitmap(caidantxBitmaps[fi], x-MC.cx, y, paint);
	}

	@Override
	public void upDate() {
			fi ++;
			if (fi >= maxFi) {
				fi = maxFi;
			}
	
	}
}
