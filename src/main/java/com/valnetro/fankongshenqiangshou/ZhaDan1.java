/*
 * A thrown projectile that loops four image frames and follows a falling arc, drawn relative to
 * the camera offset.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ZhaDan1 extends ZhaDan
{
  	public ZhaDan1(Bitmap zhadanBitmap[],float x,float y,float r)
	{
  		this.zhadanBitmap=zhadanBitmap;
		this.x=x;
		this.y=y;
		m=1;
		maxFi=3;
		this.r=r;
		vx=20;
		vy=25;
		// r is in degrees from straight up: r 0 gives vx 0 and vy -25, while r 90 gives vx 20 and
		// vy about 0.
		float hd=(float)(Math.PI*(this.r)/180);
		vx=(float)(vx*Math.sin(hd));//x方向位移
		vy=(float)((-vy)*Math.cos(hd));//y方向位移
	}
  	
	public void render(Canvas canvas,Paint paint)//绘制 
	{
		canvas.drawBitmap(zhadanBitmap[fi], x-MC.cx, y-MC.cy, paint);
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
		vy=(float)(vy+0.3);
	}

}
