/*
 * Abstract base for short visual effects: it holds position, size, frame counters and bitmaps, and
 * each subclass defines how it advances and how it draws itself.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class TX {

	/**
	 * fi is the current frame index into txBitmaps, and maxFi is the frame bound that a subclass
	 * sets.
	 */
	int x, y, w, h, alpha, fi, maxFi;
	boolean deadState;
	public static boolean mirror;
	int vy_t,roat;
	int vx, vy;
	int zhuangtai;
	int goT, xiaoshiT, m;
	float suoX, suoY;
	float jiaodu;
	public float yad_sx;
	Bitmap[] txBitmaps;
	Bitmap zdBitmap, mohushuBitmap, huohuaBitmap, im;

	public abstract void upDate();

	public abstract void render(Canvas canvas, Paint paint);
}
