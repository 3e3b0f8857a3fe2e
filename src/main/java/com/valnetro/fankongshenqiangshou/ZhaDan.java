package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Shared state for thrown projectiles. Positions are in world space.
 */
public abstract class ZhaDan 
{
	//爆炸
	Bitmap zhadanBitmap[];//子弹图片
	Bitmap npczhadanBitmaps[];//npc子弹图片
	float x,y;//位置
	int m;//类型
	/**
	 * fi cycles 0..maxFi, so frame arrays need maxFi+1 images.
	 */
	int fi;//帧号
	int maxFi;//最大帧号
	float vx;//x方向速度
	float vy;//y方向速度
	float r;//子弹角度

	
	public abstract void render(Canvas canvas,Paint paint);//绘制 
	
	public abstract void upDate(MC mc);//逻辑 
	
}
