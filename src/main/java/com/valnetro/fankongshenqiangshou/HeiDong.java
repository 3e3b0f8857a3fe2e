/*
 * A stationary box drawn at its world position, shifted by both camera offsets and lifted by
 * GameMap.chaju; its update does nothing.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class HeiDong extends Box
{

	public HeiDong(Bitmap boxBitmap,float x,float y)
	{
		this.boxBitmap = boxBitmap;
		this.x=x;
		this.y=y;
		zhonglei=4;
	}

	@Override
	public void render(Canvas canvas, Paint paint)
	{
		
			canvas.drawBitmap(boxBitmap, x - MC.cx, y - MC.cy-GameMap.chaju, paint);
		
	}

	@Override
	public void upDate(MC mc)
	{

	}

}
