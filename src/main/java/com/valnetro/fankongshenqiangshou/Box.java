/*
 * Base for map objects, with shared bitmaps, float position, size, vertical speed vy, kind code
 * zhonglei, HP, frame counters, rotation angle and state zhuangtai. Subclasses use these in render
 * and upDate.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Box
{
	 Bitmap boxfeiBitmap;
	 Bitmap boxBitmap;
	 Bitmap yingBitmap;
	 Bitmap boxsgjBitmap;
	 Bitmap baozhadiBitmap;
	 Bitmap[]box3Bitmaps;
	 Bitmap[]carBitmaps;
	 
	 
	 float h;
	 float w;
	 float x;
	 float y;
	 float vy;
	 int zhonglei;
	 int HP;//血
	 int baofeiFi;  //爆掉的人
	 int daikongFi; //带空的车
	 int aidaFi;//车的哀大

	 int bolisuiFi; //玻璃碎

	 float jiaodu;//角度
	 int t;

	 int zhuangtai;

	 int t2;
	 int t3;
	 public abstract void render(Canvas canvas, Paint paint);
	 public abstract void upDate(MC gc);
}
