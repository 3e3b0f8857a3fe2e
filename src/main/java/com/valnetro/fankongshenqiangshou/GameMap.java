/*
 * Draws the scrolling scenery of the current MC.level by tiling each layer's bitmap horizontally
 * at its own fixed spacing, shifted by MC.cx and, for some layers, by MC.cy and chaju. Every
 * level's bitmaps are loaded once in the constructor, so render only chooses and positions them.
 * Draw order sets the layering, with later rows painted over earlier ones, and levels other than 1
 * to 4 draw nothing.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameMap
{
	Bitmap[] homeBitmaps;
	Bitmap mapBitmap;
	Bitmap mapyiBitmap;
	Bitmap taBitmap;
	Bitmap homeBitmap;
	Bitmap skyBitmap;
	Bitmap shubjBitmap;
	Bitmap yangguangBitmap;
	Bitmap skysanBitmap;
	Bitmap mapsanBitmap;
	Bitmap mapsiBitmap;
	Bitmap erlu;
	Bitmap disanBitmap;
	Bitmap lusanBitmap;
	Bitmap shuiludiBitmap;
	Bitmap guandaoBitmap;
	Bitmap zhuankuaiBitmap;
	Bitmap tiewangBitmap;
	Bitmap duimianBitmap;
	Bitmap mapsizhong;
	Bitmap mapsidiBitmap;
	Bitmap mapsiwang;
	Bitmap dibianBitmap;
	/**
	 * The 24 px vertical lift of the map's draws, and of the tiles and objects drawn on it.
	 */
	public final static int chaju = 24;

	public GameMap(MC mc)
	{
		mapBitmap = Tools.createBitmapByStream("bj1", "Draw/");
		mapyiBitmap = Tools.createBitmapByStream("map1", "Draw/");
		taBitmap = Tools.createBitmapByStream("mapta1", "Draw/");
		homeBitmap = Tools.createBitmapByStream("mapfang1", "Draw/");
		skyBitmap = Tools.createBitmapByStream("sky", "Draw/");
		shubjBitmap = Tools.createBitmapByStream("erbjshu", "Draw/");
		erlu = Tools.createBitmapByStream("erlu", "Draw/");
		yangguangBitmap = Tools.createBitmapByStream("yangguang", "Draw/");
		skysanBitmap = Tools.createBitmapByStream("tian", "Draw/");
		disanBitmap = Tools.createBitmapByStream("di", "Draw/");
		mapsanBitmap = Tools.createBitmapByStream("bg3", "Draw/");
		lusanBitmap = Tools.createBitmapByStream("lumiansan", "Draw/");
		shuiludiBitmap = Tools.createBitmapByStream("shuiludi", "Draw/");
		zhuankuaiBitmap = Tools.createBitmapByStream("zhuankuai", "Draw/");
		tiewangBitmap = Tools.createBitmapByStream("tiewang", "Draw/");
		guandaoBitmap = Tools.createBitmapByStream("guandao", "Draw/");
		mapsiBitmap = Tools.createBitmapByStream("map4", "Draw/");
		duimianBitmap = Tools.createBitmapByStream("mapsiduimian", "Draw/");
		mapsizhong = Tools.createBitmapByStream("mapsizhongjian", "Draw/");
		mapsiwang = Tools.createBitmapByStream("mapsiwang", "Draw/");
		mapsidiBitmap = Tools.createBitmapByStream("mapsidi", "Draw/");
		dibianBitmap = Tools.createBitmapByStream("bian", "Draw/");
		homeBitmaps = new Bitmap[8];
		for (int i = 0; i < homeBitmaps.length; i++)
		{
			homeBitmaps[i] = Tools.createBitmapByStream("home" + i, "Image/");
		}

	}

	public void render(Canvas canvas, Paint paint)
	{
		switch (MC.level)
		{
		case 1:
			// Forty tiles 297 px apart reach x 11583 before the camera shift.
			for (int i = 0; i < 40; i++)
			{
				canvas.drawBitmap(mapBitmap, i * 297 - MC.cx, 0, paint);
			}
			for (int i = 0; i < 40; i++)
			{
				canvas.drawBitmap(disanBitmap, i * 195 - MC.cx - 72, 150 - MC.cy - chaju, paint);
			}

			// Starting at i = 1 puts the first sky tile at x 0 (1*608 - 608). Odd i draw through
			// Tools.paintFImage and even i through drawBitmap, alternating across 29 tiles.
			for (int i = 1; i < 30; i++)
			{
				if (i % 2 == 0)
				{
					canvas.drawBitmap(skysanBitmap, i * 608 - MC.cx - 608, -MC.cy, paint);
				} else
				{
					Tools.paintFImage(canvas, skysanBitmap, i * 608 - MC.cx - 608, -MC.cy, paint);
				}
			}
			// These rows are drawn after the sky, so they cover any sky they overlap.
			for (int i = 0; i < 40; i++)
			{
				canvas.drawBitmap(disanBitmap, i * 195 - MC.cx - 72, 200 - MC.cy - chaju, paint);
				canvas.drawBitmap(dibianBitmap, i * 126 - MC.cx, 260 - MC.cy - chaju, paint);
			}
			break;
		case 2:

			for (int i = 0; i < 40; i++)
			{
				// Level 2 layers ignore MC.cy and chaju, so they scroll only horizontally.
				canvas.drawBitmap(mapsiBitmap, i * 800 - MC.cx, 0, paint);
				canvas.drawBitmap(duimianBitmap, i * 103 - MC.cx, 156, paint);
				canvas.drawBitmap(mapsidiBitmap, i * 119 - MC.cx, 256, paint);
			}
			for (int i = 0; i < 40; i++)
			{
				canvas.drawBitmap(mapsizhong, i * 69 - MC.cx, 201, paint);

			}

			for (int i = 0; i < 30; i++)
			{
				canvas.drawBitmap(mapsiwang, i * 350 + 30 - MC.cx, 211, paint);
			}

			break;
		case 3:

			for (int i = 0; i < 30; i++)
			{
				canvas.drawBitmap(mapsanBitmap, i * 443 - MC.cx, 0, paint);
			}
			for (int i = 0; i < 30; i++)
			{
				// zhuankuaiBitmap is drawn at y 136 and again at 146, and tiewangBitmap is drawn
				// over the upper copy.
				canvas.drawBitmap(zhuankuaiBitmap, i * 179 - MC.cx, 136, paint);
				canvas.drawBitmap(zhuankuaiBitmap, i * 179 - MC.cx, 146, paint);
				canvas.drawBitmap(tiewangBitmap, i * 157 - MC.cx, 136, paint);
			}
			for (int i = 0; i < 30; i++)
			{
				canvas.drawBitmap(shuiludiBitmap, i * 493 - MC.cx, 276 - MC.cy - chaju, paint);
			}
			for (int i = 0; i < 30; i++)
			{
				canvas.drawBitmap(lusanBitmap, i * 352 - MC.cx, 203 - MC.cy - chaju, paint);
				canvas.drawBitmap(guandaoBitmap, i * 200 + 30 - MC.cx, 180 - MC.cy - chaju, paint);
			}
			break;
		case 4:
			for (int i = 0; i < 10; i++)
			{
				// Shifting by half of MC.cx scrolls this layer at half speed against the
				// full-speed layers drawn after it. It uses ten tiles 650 px apart.
				canvas.drawBitmap(mapyiBitmap, i * 650 - MC.cx / 2, -MC.cy - chaju, paint);
			}
			for (int i = 0; i < 30; i++)
			{
				canvas.drawBitmap(taBitmap, i * 200 + 30 - MC.cx, 180 - MC.cy - chaju, paint);
			}
			canvas.drawBitmap(homeBitmap, -MC.cx, 95 - MC.cy - chaju, paint);
			// Tiles are drawn right to left, from i = 30 at x 8400 down to i = 1 at x 280, so left
			// tiles are painted over right ones where they overlap. The draw before the loop
			// covers x 0.
			for (int i = 30; i > 0; i--)
			{
				canvas.drawBitmap(homeBitmap, i * 280 - MC.cx, 95 - MC.cy - chaju, paint);
			}

			break;
		}
	}

}
