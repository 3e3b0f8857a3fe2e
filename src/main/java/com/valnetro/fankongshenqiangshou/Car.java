/*
 * Base for cars: frames, an explosion ground bitmap, position, size, kind, vertical speed, state
 * zhuangtai, HP, and frame counters for the hit, shatter, emptied and wreck sequences.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Car
{
	 Bitmap[]carBitmaps;
	 Bitmap baozhadiBitmap;
	 float h;
	 float w;
	 float x;
	 float y;
	 int zhonglei;
	 float vy;
	 int zhuangtai;
	 int HP;//血
	 int baofeiFi;  //爆掉的人
	 int daikongFi; //带空的车
	 int aidaFi;//车的哀大
	 int bolisuiFi; //玻璃碎
	public abstract void render(Canvas canvas, Paint paint);
	public abstract void upDate(MC gc);
}
