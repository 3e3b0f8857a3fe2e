/*
 * A glass pane that draws frame 0 while still, frame 1 when cracked, and frame fi while
 * shattering; fi advances only in state 2.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BoLi1 extends BoLi
{
	public BoLi1(Bitmap[]boliBitmap,int x,int y,int w,int h,int maxFi)
	{
		this.boliBitmap = boliBitmap;
		this.x = x;
		this.y = y;
		this.maxFi = maxFi;
		this.fi = 1;
		this.w = w;
		this.h = h;
	}
	
	public void render(Canvas canvas, Paint paint)
	{
		switch(m)
		{
		case 0:
			// Screen position is the world position minus the camera offset MC.cx and MC.cy.
			canvas.drawBitmap(boliBitmap[0],x - MC.cx,y - MC.cy,paint);
			break;
		case 1:
			canvas.drawBitmap(boliBitmap[1],x - MC.cx,y - MC.cy,paint);
			break;
		case 2:
			canvas.drawBitmap(boliBitmap[fi],x - MC.cx,y - MC.cy,paint);
			break;
		}
	}

	public void upDate()
	{
	     switch(m)
		 {
		 case 2:
			 // fi starts at 1, so the first shattering update makes it 2 and the sound plays once,
			 // not on every frame.
			 fi++;
			 if(fi == 2)
			 {
			Music.player(Music.bolisui);//播放玻璃碎音效
                        }
			break;
		 }
	}
}
