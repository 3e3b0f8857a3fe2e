/*
 * Base for glass panes: frames, world position and size, state m, and a shatter frame fi that is
 * bounded by maxFi.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BoLi
{
	Bitmap[] boliBitmap;
	int x;
	int y;
	int w;
	int h;
	//0,静止 1，开裂  2，爆炸 
	int m;
	int maxFi;
	int fi;
	public abstract void render(Canvas canvas ,Paint paint);
	public abstract void upDate();
}
