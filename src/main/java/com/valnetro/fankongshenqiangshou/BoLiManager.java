/*
 * Loads eight glass frames and keeps up to 100 panes in fixed slots, where null means free. On
 * level 2 the first update places one pane for each map tile with ID 4. Each update then advances
 * the panes and frees any pane whose fi has reached maxFi.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BoLiManager
{
	Bitmap[] boliBitmaps;
	boolean create;
	BoLi[] boLi;
	
	public BoLiManager()
	{
		boliBitmaps = new Bitmap[8];
		for(int i = 0;i < boliBitmaps.length;i++)
		{
			boliBitmaps[i] = Tools.createBitmapByStream("daboli" + i, "Image/"); 
		}
		boLi = new BoLi[100];
	}

	public void ZL(MC gc)
	{
		switch(MC.level)
		{
		case 2:
			// The create flag makes the level-2 placement run only on the first update.
			if(!create)
			{
				for(int i = 0;i < gc.mapManager.maps.length;i++)
				{
					if(gc.mapManager.maps[i] != null)
					{
						for(int j = 0;j < gc.mapManager.maps[i].ID.length;j++)
						{
							switch(gc.mapManager.maps[i].ID[j])
							{
							case 4:
								// Each tile with ID 4 gets a pane 102 to the right of the tile's
								// X, at y 175.
								create(0,gc.mapManager.maps[i].X[j] + 102,175);
								break;
								
							}
						}
					}
				}
				create = true;
			}
			break;
		}
	}
	
	public void create(int type,int x,int y)
	{
		for(int i = 0;i < boLi.length;i++)
		{
			if(boLi[i] == null)
			{
				switch(type)
				{
				case 0:
					boLi[i] = new BoLi1(boliBitmaps,x,y,108,61,7);
					break;
				}
				// Stops after filling the first free slot; if all 100 slots are taken, no pane is
				// added.
				break;
			}
		}		
	}

	public void render(Canvas canvas, Paint paint)
	{
		for(int i = 0;i < boLi.length;i++)
		{
			if(boLi[i] != null)
			{
				boLi[i].render(canvas, paint);
			}
		}		
		
	}
    public void upDate(MC gc)
    {
	 ZL(gc);
	 for(int i = 0;i < boLi.length;i++)
	 {
		if(boLi[i] != null)
		{
			boLi[i].upDate();
			// With maxFi 7, a shattering pane's fi runs 2, 3 … 7, and the slot is cleared on the
			// update where it reaches 7, so boliBitmaps[fi] stays inside the 8 loaded frames.
			if(boLi[i].fi >= boLi[i].maxFi)
			{
				boLi[i] = null;
			}
		}
	 } 
    }
}
