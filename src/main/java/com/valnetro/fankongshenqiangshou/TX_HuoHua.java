/*
 * Still image whose alpha TXManager lowers by 50 per update, freeing it on the sixth; paint.reset
 * keeps that alpha off later draws.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_HuoHua extends TX{
	public TX_HuoHua(Bitmap huohuaBitmap,int x,int y) {
		this.huohuaBitmap = huohuaBitmap;
		this.x = x;
		this.y = y;
		m = 9;
		alpha = 255;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alpha);
		canvas.drawBitmap(huohuaBitmap, x-MC.cx, y, paint);
		paint.reset();
	}
	@Override
	public void upDate() {

	}

}
