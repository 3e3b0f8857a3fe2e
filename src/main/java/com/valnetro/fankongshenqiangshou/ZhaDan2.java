/*
 * A projectile for non-player characters that starts with horizontal speed v and an upward speed
 * of 15, loops four image frames and falls as vy gains 0.5 per frame.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ZhaDan2 extends ZhaDan
{
	
	public ZhaDan2(Bitmap npczhadanBitmaps[],float x,float y,float v)
	{
		this.npczhadanBitmaps=npczhadanBitmaps;
		this.x=x;
		this.y=y;
		vx=v;
		// Rising stops after 30 frames, when vy reaches 0.
		vy=-15;
		maxFi=3;
		m=2;
	}
	
	public void render(Canvas canvas,Paint paint)//绘制 
	{
		canvas.drawBitmap(npczhadanBitmaps[fi], x-MC.cx, y-MC.cy, paint);
	}
	
	public void upDate(MC mc)//逻辑 
	{
		fi++;
		if(fi>maxFi)
		{
			fi=0;
		}
		x=x+(vx);//x坐标+位移
		y=y+(vy);//y坐标+位移
		vy=(float)(vy+0.5);
	}


		
}
