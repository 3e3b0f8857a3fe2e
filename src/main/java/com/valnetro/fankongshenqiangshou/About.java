/*
 * Shows a full-screen about image and returns to the menu when a touch lands in the back-button
 * box. Touch points are first scaled from real-screen to virtual-screen coordinates, so the box
 * bounds are in virtual units.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class About
{
	Bitmap aboutBitmap; 
	
	public About()
	{
		aboutBitmap = Tools.createBitmapByStream1("about", "Image/"); 
	}

	public void onTouchEventDown(MotionEvent event,MC mc)
	{
		float x = event.getX();
		float y = event.getY();
		float X = x * MC.KF_SW / MID.SJ_SW;//将real屏幕的x座标值换算成虚拟屏幕的座标值
		float Y = y * MC.KF_SH / MID.SJ_SH;//将real屏幕的y座标值换算成虚拟屏幕的座标值
		
		//返回
		if(X>480 && X<533 && Y>280 && Y<320)
		{
			Music.player(Music.anniu);
			// Switching canvasIndex is what leaves this screen; the click sound plays first.
			mc.canvasIndex = MC.Menu;
		}
	}

	public void render(Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(aboutBitmap, 0,0,paint);
	}
}
