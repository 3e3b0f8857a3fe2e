/*
 * Still image that never changes. Unlike the TX sprites, it is offset vertically by GameMap.chaju
 * as well as horizontally by MC.cx.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TiZi1 extends TiZi {
	public TiZi1(Bitmap tizi, int x, int y) {
		this.tizi = tizi;
		this.x = x;
		this.y = y;

	}

	public void render(Canvas g, Paint mPaint) {
		g.drawBitmap(tizi, x - MC.cx, y - GameMap.chaju, mPaint);
	}

	public void upDate() {

	}

}
