/*
 * Loads the object bitmaps and keeps maxBox slots, where null means free. On the first update of
 * level 2 or 3, ZL fills the slots with objects spaced at random to the right. Each later update
 * advances every object and removes a kind-3 object at the top of its rise.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class BoxManager
{
	Bitmap[]box3Bitmap;
	Bitmap heidong;
	boolean create;
	Random random;
	Box[]box;
	int t;
	
	public BoxManager(MC gc,int maxBox)
	{
		box3Bitmap = new Bitmap[3];
		for(int i = 0;i < box3Bitmap.length;i++)
		{
			box3Bitmap[i] = Tools.createBitmapByStream("youxiang" + i, "Image/"); 
		}
		// Starts true so the first ZL call places the level's objects.
		create = true;
		heidong = Tools.createBitmapByStream("dong", "Draw/");
		
		random = new Random();
		box = new Box[maxBox];
	}
	
	public void ZL()
	{
		switch(MC.level)
		{
		case 2:
		     if(create)
		     {
			 // Seeds one object at x 100. The loop below then finds each newly added object and
			 // places another 200 to 500 to its right. Because the scan runs while slots are being
			 // filled, the chain continues until every slot is full.
			 create(4,100,120);
			 for(int i = 0;i < box.length;i++)
	         {
			   if(box[i] != null)
			   {		
				create(4,box[i].x + Tools.math_random(random, 200,500),120);
			   }
			 } 
			 create = false;
		    }
		    break;
		case 3:
			if(create)
			{
			 create(5,100,55);
			 for(int i = 0;i < box.length;i++)
	         {
			   if(box[i] != null)
			   {
				// Level 3 spaces objects 300 to 800 apart at y 55.
				create(5,box[i].x + Tools.math_random(random,300,800),55);
			   }
			 } 
			 create = false;
	        }
	        break;
		}
	}
	
	public void create(int type,float x,float y)
	{
		for(int i = 0;i < box.length;i++)
		{
			 if(box[i] == null)
			 {
				 switch(type)
				 {
				 case 4:
					 box[i] = new Box3(box3Bitmap,x,y);
					 break;
				 case 5:
					 box[i] = new HeiDong(heidong,x,y);
					 break;
				 }
				 break;
			 }
		}
	}
	
	public void render(Canvas canvas, Paint paint)
	{
		for(int i = 0;i < box.length;i++)
		{
			if(box[i] != null)
			{
				box[i].render(canvas, paint);
			}
		}
	}
	
	public void upDate(MC gc)
	{
		ZL();
		for(int i = 0;i < box.length;i++)
		{
			if (box[i] != null) {
				box[i].upDate(gc);
				switch (box[i].zhonglei) {
				case 3:
					// vy >= 0 means the rise has peaked (see Box3), and the slot is freed.
					if(box[i] != null && box[i].vy >= 0)
			          {
						box[i] = null;
				       }
					break;
				}
			}
		}
	}
}
