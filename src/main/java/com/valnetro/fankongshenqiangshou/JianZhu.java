/*
 * Abstract base that holds a position, frame counters, a size, a type and a bitmap array;
 * subclasses implement render and upDate.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class JianZhu
{
	int x;
	int y;
	int fi;
	int maxFi;
	int m;
	int w;
	int h;
	int zhonglei;
	Bitmap[] doorBitmap;

	public abstract void render(Canvas canvas, Paint paint);

	public abstract void upDate();
}
