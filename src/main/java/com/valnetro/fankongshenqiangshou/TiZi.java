/*
 * Abstract base for the items that TiZiManager stores. It holds image slots, position and frame
 * counters; subclasses supply render and upDate.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

abstract public class TiZi {
	Bitmap tizi;
	Bitmap shuBitmap;
	Bitmap[] caidantxBitmaps;
	int x;
	int y;
	int fi;
	int maxFi;

	abstract public void render(Canvas g, Paint mPaint);

	abstract public void upDate();
}
