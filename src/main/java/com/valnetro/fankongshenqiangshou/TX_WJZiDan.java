/*
 * Straight-line projectile. The constructor splits a speed of 50 along angle jd and upDate adds
 * that velocity each update, with no gravity.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_WJZiDan extends TX {

	public TX_WJZiDan(Bitmap im, int x, int y,int jd) {
		this.im = im;
		this.x = x;
		this.y = y;
		jiaodu=jd;
		m=14;
		float radians=(float) (Math.PI * jiaodu / 180.0);// 计算弧度
		// 0 degrees points straight up and 90 points right. The casts truncate, so jd 30 gives vx
		// 25 and vy -43.
		vx=(int) (50.0 * Math.sin(radians));
		vy=(int) (-50.0 * Math.cos(radians));
	}
	public void render(Canvas g,Paint mPaint) {
		Tools.zhuanBitmap(g, im, x-MC.cx, y, jiaodu, mPaint);
	}
	public void upDate() {
		x+=vx;
		y+=vy;
	}
}
