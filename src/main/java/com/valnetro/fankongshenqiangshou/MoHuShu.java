/*
 * Draws its bitmap at the position inherited from TiZi and moves it 20 pixels left on every
 * update, so scrolling advances once per upDate call.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 每次更新向左移动的位图，继承自TiZi类
 *
 */
public class MoHuShu extends TiZi 
{

	public MoHuShu(Bitmap shuBitmap, int x, int y)
	{
		this.shuBitmap = shuBitmap;
		this.x = x;
		this.y = y;
	}
 
	// 渲染
	@Override
	public void render(Canvas canvas, Paint paint) 
	{
		canvas.drawBitmap(shuBitmap, x, y, paint);
	}
	
	// 更新方法
	@Override
	public void upDate() 
	{
		x = x - 20;
	}

}
