/*
 * Object of kind 3 that draws one of its frames by state and, in state 2, rises with gravity.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Box3 extends Box
{
	public Box3(Bitmap[]box3Bitmaps, float x, float y)
	{
		this.box3Bitmaps = box3Bitmaps;
		this.x = x;
		this.y = y;
		this.w = 30;
		this.h = 54;
		vy = -15;
		HP = 30;
		zhonglei = 3;
	}

	public void render(Canvas canvas, Paint paint)
	{
		 switch(zhuangtai)
		{
		case 0:
			canvas.drawBitmap(box3Bitmaps[0], x - MC.cx, y - MC.cy, paint);
			break;
		case 1:
			canvas.drawBitmap(box3Bitmaps[1], x - MC.cx, y - MC.cy, paint);
			break;
		case 2:
		case 6:	
		case 7:
			// States 2, 6 and 7 draw frame 2 rotated by jiaodu.
			Tools.paintMBitmap(canvas, box3Bitmaps[2], x - MC.cx, y - MC.cy,jiaodu, paint);
			break;
		case 3:
			canvas.drawBitmap(boxBitmap, x - MC.cx, y - MC.cy, paint);
			break;
		}
	}

	public void upDate(MC gc)
	{
             switch(zhuangtai)
		    {
               case 2:
                // Launch starts at vy -15 and gains 2 per tick, so vy runs -15, -13 … -1 and y
                // rises by 64 over 8 updates. BoxManager then removes the object once vy reaches
                // +1.
                y += vy;
                vy += 2;	
     		break;
                }
	}
}
