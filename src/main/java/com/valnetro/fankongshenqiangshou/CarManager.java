/*
 * Owns up to 100 cars in a fixed array, spawns level 1's convoy once, and forwards render and
 * upDate to every occupied slot. upDate runs the spawn check before it updates the cars.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class CarManager
{
	Car[] cars;
	boolean create;
	Bitmap[] carBitmaps;
	Bitmap[] car1Bitmaps;
	Bitmap baozhadiBitmap;
	Random random;

	public CarManager()
	{
		carBitmaps = new Bitmap[17];
		car1Bitmaps = new Bitmap[30];
		for (int i = 0; i < carBitmaps.length; i++)
		{
			carBitmaps[i] = Tools.createBitmapByStream("car" + i, "Image/");
		}

		for (int i = 0; i < car1Bitmaps.length; i++)
		{
			car1Bitmaps[i] = Tools.createBitmapByStream("changche" + i, "Image/");
		}
		baozhadiBitmap = Tools.createBitmapByStream("baozhadi", "Draw/");

		random = new Random();
		create = true;
		cars = new Car[100];

	}

	public void ZL()
	{
		switch (MC.level)
		{
		case 1:
			if (create)
			{
				// Each new car fills the next empty slot, which this loop reaches later. The chain
				// therefore continues until all 100 slots hold cars, each one 300 to 800 px right
				// of the one before, starting from x 100.
				create(Tools.math_random(random, 0, 1), 100, 140);
				for (int i = 0; i < cars.length; i++)
				{
					if (cars[i] != null)
					{
						create(Tools.math_random(random, 0, 1), (int) (cars[i].x+Tools.math_random(random,300,800)) , 140);
					}
				}

				create = false;
			}
			break;
		}

	}

	/**
	 * Fills the first empty slot. When the array is full nothing is created, and a type other than
	 * 0 or 1 leaves the slot empty.
	 */
	public void create(int type, int x, int y)
	{
		for (int j = 0; j < cars.length; j++)
		{
			if (cars[j] == null)
			{
				switch (type)
				{
				case 0:
					cars[j] = new Car2(carBitmaps, baozhadiBitmap, x, y);
					break;
				case 1:
					cars[j] = new Car1(car1Bitmaps, baozhadiBitmap, x, y);
					break;
				}

				break;
			}
		}

	}

	public void render(Canvas canvas, Paint paint)
	{
		for (int i = 0; i < cars.length; i++)
		{
			if (cars[i] != null)
			{
				cars[i].render(canvas, paint);
			}
		}
	}

	public void upDate(MC mc)
	{
		ZL();
		for (int i = 0; i < cars.length; i++)
		{
			if (cars[i] != null)
			{
				cars[i].upDate(mc);
			}
		}
	}

}
