/*
 * Title screen that draws the cover, a blinking prompt image, a black fade overlay and a brief red
 * tint. A tap inside the prompt's rectangle sets start. upDate then fades to black over 20
 * updates, clears every mc.tiZiManager entry and switches mc.canvasIndex to MC.Menu.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.freeworld.unions.JoyBannerAdPosition;

public class FengMian
{
	public Bitmap fengMianBitmap;
	public Bitmap dianjiBitmap;
	public Bitmap heiBitmap;
	public Bitmap hong;
	boolean start;
	int t;
	int m;
	int alphaZi = 255;
	int alpha = 0;

	public FengMian(MC mc)
	{

		if (mc.mid.China)
		{
			fengMianBitmap = Tools.createBitmapByStreamJpg("menu", "Draw/");

			dianjiBitmap = Tools.createBitmapByStream("kaishishixue", "Draw/");
		} else if (mc.mid.English)
		{
			fengMianBitmap = Tools.createBitmapByStreamJpg("menu", "DrawEnglish/");

			dianjiBitmap = Tools.createBitmapByStream("kaishishixue", "DrawEnglish/");
		}

		heiBitmap = Tools.createBitmapByStream("heibu", "Draw/");
		hong = Tools.createBitmapByStream("hong", "Draw/");

	}

	public void onTouchEventDown(MotionEvent event, MC mc)
	{
		float x = event.getX();
		float y = event.getY();
		// Scales the touch point from MID.SJ_SW/SJ_SH units to the MC.KF_SW/KF_SH units used by
		// the hit box and by drawing.
		x = (x * MC.KF_SW) / MID.SJ_SW;
		y = (y * MC.KF_SH) / MID.SJ_SH;
		// Taps create a tiZi entry only before the fade starts. Adding MC.cx turns the screen x
		// into a world x.
		if (alpha == 0)
		{
			mc.tiZiManager.create(3, (int) x + MC.cx - 160, (int) y - 140);
			Music.player(Music.caidanqiang);
			AdunionIns.GetInstance(mc.mid).ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP);
		}

		if (x > 140 && x < 390 && y > 220 && y < 280)
		{
			start = true;
		}

	}

	public void render(Canvas canvas, Paint paint, MC mc)
	{

		canvas.drawBitmap(fengMianBitmap, 0, 0, paint);

		paint.setAlpha(alphaZi);
		canvas.drawBitmap(dianjiBitmap, 145, 220, paint);
		paint.reset();

		paint.setAlpha(alpha);
		canvas.drawBitmap(heiBitmap, 0, 0, paint);
		paint.reset();

		// alpha rises in steps of 10, so the red tint shows only at 20, 30 and 40, which is three
		// frames.
		if (alpha > 10 && alpha < 50)
		{
			paint.setAlpha(100);
			canvas.drawBitmap(hong, 0, 0, paint);
			paint.reset();
		}

	}

	public void upDate(MC mc)
	{

		switch (m)
		{
		case 0:
			alphaZi -= 10;
			if (alphaZi <= 0)
			{
				alphaZi = 0;
				m = 1;
			}
			break;
		case 1:
			alphaZi += 5;
			// Once alphaZi reaches 255, each further update clamps it and counts t. The prompt
			// therefore stays fully opaque for 15 updates before it fades again.
			if (alphaZi >= 255)
			{
				alphaZi = 255;
				t++;
				if (t >= 15)
				{
					t = 0;
					m = 0;
				}
			}
			break;
		}

		if (start)
		{
			alpha += 10;
			if (alpha >= 200)
			{
				mc.canvasIndex = MC.Menu;

				for (int i = 0; i < mc.tiZiManager.tiZis.length; i++)
				{
					if (mc.tiZiManager.tiZis[i] != null)
					{
						mc.tiZiManager.tiZis[i] = null;
					}
				}
				alpha = 0;
				start = false;
			}
		}
	}
}
