/*
 * Help screen drawn over the panning mc.fucBG background, with two frame strips, the help image
 * and a back button. A tap on the button plays a sound and shows its pressed image. upDate holds
 * that image for 5 updates, shows the normal image for 5 more, and after these 10 updates returns
 * to MC.Game with MC.zan cleared and the state reset.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Help
{
	public Bitmap helpBitmap;
	public Bitmap[] backBitmap;
	boolean back;
	int m;
	int changeT = 0;

	public Help(MC mc)
	{
		backBitmap = new Bitmap[2];
		if (mc.mid.China)
		{
			helpBitmap = Tools.createBitmapByStream("bangzhu", "Draw/");
			backBitmap[0] = Tools.createBitmapByStream("back0", "ZhuangBei/");
			backBitmap[1] = Tools.createBitmapByStream("back1", "ZhuangBei/");
		} else if (mc.mid.English)
		{
			helpBitmap = Tools.createBitmapByStream("bangzhu", "DrawEnglish/");
			backBitmap[0] = Tools.createBitmapByStream("back0", "ZhuangBeiEnglish/");
			backBitmap[1] = Tools.createBitmapByStream("back1", "ZhuangBeiEnglish/");
		}
	}

	public void render(Canvas canvas, Paint paint, MC mc)
	{
		mc.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
		canvas.drawBitmap(helpBitmap, 154, 80, paint);
		// m values 0 and 2 both draw the normal button; only 1 draws the pressed one.
		switch (m)
		{
		case 0:
			canvas.drawBitmap(backBitmap[0], 466, 285, paint);
			break;
		case 1:
			canvas.drawBitmap(backBitmap[1], 466, 285, paint);
			break;
		case 2:
			canvas.drawBitmap(backBitmap[0], 466, 285, paint);
			break;
		}
	}

	public void touchDown(MC mc, float x, float y)
	{
		// The hit box starts at y 280, 5 px above the top of the button image at 285.
		if (x > 466 && x < 535 && y > 280 && y < 320)
		{
			Music.player(Music.anniu);
			m = 1;
			back = true;
		}
	}

	public void upDate(MC mc)
	{
		mc.fucBG.upDate();
		if (back)
		{
			switch (m)
			{
			case 1:
				changeT++;
				if (changeT >= 5)
				{
					m = 2;
					changeT = 0;
				}
				break;
			case 2:
				changeT++;
				if (changeT >= 5)
				{
					mc.canvasIndex = MC.Game;
					MC.zan = false;
					back = false;
					m = 0;
					changeT = 0;
				}
				break;
			}
		}
	}

}
