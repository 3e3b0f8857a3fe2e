/*
 * A car enemy driven by the inherited zhuangtai state: 0 is intact, 1, 3 and 5 play short damage
 * animations that settle by HP into the still states 2 and 4, and 6 is the wreck that is thrown up
 * and falls. render picks a carBitmaps frame for each state, and upDate steps the frame counters,
 * switches state and spawns effects through mc.txManager.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Car2 extends Car
{
	public Car2(Bitmap[] carBitmaps, Bitmap baozhadiBitmap, float x, float y)
	{
		this.carBitmaps = carBitmaps;
		this.baozhadiBitmap = baozhadiBitmap;
		this.x = x;
		this.y = y;
		vy = -5;
		w = 124;
		h = 60;
		HP = 30;
		zhonglei = 2;

		// Counters start at the first frame of their range: bolisuiFi plays frames 5 to 8 and
		// daikongFi plays 10 to 14.
		bolisuiFi = 5;
		daikongFi = 10;
		baofeiFi = 16;

	}

	@Override
	public void render(Canvas canvas, Paint paint)
	{
		switch (zhuangtai)
		{
		case 0:

			canvas.drawBitmap(carBitmaps[0], x - MC.cx, y, paint);
			break;
		case 1:

			canvas.drawBitmap(carBitmaps[aidaFi], x - MC.cx, y, paint);
			break;
		case 2:

			canvas.drawBitmap(carBitmaps[5], x - MC.cx, y, paint);
			break;
		case 3:
			canvas.drawBitmap(carBitmaps[bolisuiFi], x - MC.cx, y, paint);
			break;
		case 4:

			canvas.drawBitmap(carBitmaps[10], x - MC.cx, y, paint);
			break;
		case 5:
			canvas.drawBitmap(carBitmaps[daikongFi], x - MC.cx, y, paint);
			break;
		case 6:
			if (y >= 195)
			{

				canvas.drawBitmap(baozhadiBitmap, x - MC.cx - 20, y - 30, paint);
			}

			canvas.drawBitmap(carBitmaps[16], x - 15 - MC.cx, y - 110, paint);
			break;
		}

	}

	@Override
	public void upDate(MC mc)
	{
		switch (zhuangtai)
		{
		case 1:
			aidaFi++;
			// aidaFi plays frames 0 to 3. After the fourth, HP above 20 returns the car to state
			// 0; otherwise it goes to state 2 with a sound and two effects.
			if (aidaFi >= 4)
			{
				if (HP > 20)
				{
					zhuangtai = 0;
				} else
				{
					zhuangtai = 2;
					Music.player(Music.bolisui);
					mc.txManager.create(4, (int) x, (int) y - 30, 0, 0);

					mc.txManager.create(4, (int) x + 30, (int) y - 30, 0, 0);

				}
				aidaFi = 0;
			}
			break;
		case 3:
			bolisuiFi++;
			if (bolisuiFi >= 9)
			{
				if (HP >= 10)
				{
					zhuangtai = 2;
				} else
				{
					zhuangtai = 4;
				}
				bolisuiFi = 5;
			}
			break;
		case 5:
			daikongFi++;
			if (daikongFi >= 15)
			{
				if (HP >= 0)
				{
					zhuangtai = 4;
				} else
				{
					zhuangtai = 6;

					mc.txManager.create(5, (int) x, (int) y - 50, 0, 0);
					mc.txManager.create(5, (int) x + 60, (int) y - 50, 0, 0);

					mc.txManager.create(6, (int) x, (int) y, -5, -5);
					mc.txManager.create(6, (int) x + 70, (int) y, 5, -5);

					Music.player(Music.baozha);
				}
				daikongFi = 10;
			}
			break;
		case 6:
			// Gravity adds 2 per update, starting from vy -5, so y 140 goes 135, 132, 131, 132 and
			// so on until it is clamped at 195.
			y += vy;
			vy += 2;
			if (y >= 195)
			{
				y = 195;
				vy = 0;
			}
			break;
		}

	}

}
