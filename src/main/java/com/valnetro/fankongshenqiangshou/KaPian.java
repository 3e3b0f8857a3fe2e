/*
 * Abstract card: subclasses draw it by state m and advance fi through the list fs, whose entries
 * index kapianBitmaps.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public abstract class KaPian {
	public Bitmap[] kapianBitmaps;
	int x, y;
	int w, h;
	int m; // 0 face down, 1 turned over
	int fi; // index into fs
	Random random;
	int[] fs;

	int zhonglei;

	public abstract void render(Canvas canvas, Paint paint);

	public abstract void upDate();
}
