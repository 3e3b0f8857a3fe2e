/*
 * Draws the bottom HUD and turns touches into player states held in WJ.Status and the mc.wj flags.
 * A press below y 200 sets facing and walking direction from the touch compared with the player in
 * world coordinates; dragging down while standing gives status 7, dragging into the top 160 pixels
 * gives 0, and a quick horizontal flick on release gives 6. upDate counts frames while a finger is
 * down for that flick test and slowly refills the machine gun and shotgun bars; render shows each
 * ammo count and hp as the pixel width of a clipped image.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class UI {
		
	public Bitmap uikuang;
	public Bitmap shouqiang;
	public Bitmap jiqiang;
	public Bitmap sandan;
	public Bitmap xueBitmap;
	public Bitmap shoulei;
	int jiaT=0;
	public Bitmap sandanzidanBitmap;
	public Bitmap jiqiangzidanBitmap;
	/**
	 * Ammo counts double as pixel widths of their HUD bars; the starting values 73, 135 and 129
	 * are also the caps used here and in TongGuan.
	 */
	public int shouleishu=73;
	public int sandanshu=135;
	public int jiqiangshu=129;
	/**
	 * Both are true between presses: the first press latches downY, the first press below y 160
	 * latches downX, and release resets both.
	 */
	boolean anxiaY=true;//接受按下时的Y坐标
	boolean anxiaX=true;//接受按下时的X坐标
	float downX,downY;//按下XY坐标
	boolean jia;
	/**
	 * timeT counts frames while held; a release before 10 frames counts as a flick.
	 */
	int timeT,timeT1;//用于记录单击和长按
	
	public UI(MC mc)
	{
		//话动，图片
		uikuang=Tools.createBitmapByStream("uikuang", "Draw/");
		shoulei=Tools.createBitmapByStream("uishoulei", "Draw/");
		sandanzidanBitmap=Tools.createBitmapByStream("uisandan", "Draw/");
		jiqiangzidanBitmap=Tools.createBitmapByStream("uijiqiang", "Draw/");
		xueBitmap=Tools.createBitmapByStream("xue", "Draw/");
		shouqiang=Tools.createBitmapByStream("shouqiang0", "ZhuangBei/");
		jiqiang=Tools.createBitmapByStream("jiqiang0", "ZhuangBei/");
		sandan=Tools.createBitmapByStream("sandan0", "ZhuangBei/");
	}
	
	public void onTouchEventDown(float x,float y,MotionEvent event,MC mc)//按下
	{
		// Nothing here runs while status is 8.
		if(WJ.Status!=8)
		{
			if(anxiaY)
			{
				downY=y;
				anxiaY=false;
			}
			jia=true;
			if(y>160&&anxiaX)
			{
				downX=x;
				anxiaX=false;
			}
			// MC.cx turns screen x into world x to compare with the player. Status 7 keeps the
			// left and right flags off, and walking frame 1 restarts only when action 6 isn't
			// playing and the current action has ended or status is 7.
			if(MC.cx+x<mc.wj.x&&y>200)
			{
				mc.wj.mirro=false;
				if(WJ.Status!=7)
				{
					mc.wj.left=true;
				}
				mc.wj.right=false;
				if(mc.wj.actionID!=6)
				{
					if(mc.wj.actOver||WJ.Status==7)
					{
						mc.wj.setFrame(1, true);
						WJ.Status=1;
					}
				}
				TX.mirror=false;
			}
			if(MC.cx+x>mc.wj.x&&y>200)
			{
				mc.wj.mirro=true;
				if(WJ.Status!=7)
				{
					mc.wj.right=true;
				}
				mc.wj.left=false;
				if(mc.wj.actionID!=6)
				{
					if(mc.wj.actOver||WJ.Status==7)
					{
						mc.wj.setFrame(1, true);
						WJ.Status=1;
					}
				}
				TX.mirror=true;
			}
		}
	}
	
	public void onTouchEventMove(float x,float y,MotionEvent event,MC mc)//移动
	{
		// Dragging down 80 px or more from the first press while standing still gives status 7.
		// Death (8) is left to finish.
		if(y-downY>=80&&WJ.Status!=7&&WJ.Status!=8&&mc.wj.left==false&&mc.wj.right==false)
		{
			mc.wj.setFrame(7, true);
			WJ.Status=7;
		}
		// Dragging into the top 160 pixels resets to status 0.
		if(y<160&&WJ.Status!=8)
		{
			mc.wj.setFrame(0, true);
			WJ.Status=0;
		}
	}
	
	public void onTouchEventUp(float x,float y,MotionEvent event,MC mc)//抬起
	{
		if(WJ.Status!=8)
		{
			jia=false;
			if(y>160)
			{
				// Example: press at x 100 and release at 170 within 9 frames gives status 6; the
				// same drag held for 10 frames does not.
				if(timeT<10&&x-downX>60&&WJ.Status!=6&&x>downX&&WJ.Status!=7)//闪现右
				{
					mc.wj.setFrame(6, false);
					WJ.Status=6;
				}
				if(timeT<10&&x-downX<-60&&WJ.Status!=6&&x<downX&&WJ.Status!=7)//闪现左
				{
					mc.wj.setFrame(6, false);
					WJ.Status=6;
				}
			}
			// Clearing counters and latches lets the next press record fresh anchors.
			timeT=0;
			timeT1=0;
			anxiaX=true;
			anxiaY=true;
		}
		// Statuses 2 to 6, death (8) and the failure state keep their animation after release; any
		// other status goes back to 0.
		if(WJ.Status!=6&&WJ.Status!=5&&WJ.Status!=2&&WJ.Status!=3
				&&WJ.Status!=4&&WJ.Status!=8&&mc.shibai==false)
		{
			mc.wj.setFrame(0, true);
			WJ.Status=0;
		}
	}
    
	public void render(Canvas canvas,Paint paint,MC mc)//绘制
	{
		/**
		 * 用于区分枪
		 */
		
		canvas.drawBitmap(uikuang, 0, 266, paint);
		
		canvas.save();
		// The clip width equals the count, so the visible part of each bar shrinks with ammo or
		// hp.
		canvas.clipRect(25, 280, 25+shouleishu, 310);
		canvas.drawBitmap(shoulei, 25, 280, paint);
		canvas.restore();
		
		canvas.save();
		canvas.clipRect(170, 290, 170+mc.wj.hp, 320);
		canvas.drawBitmap(xueBitmap, 170, 290, paint);
		canvas.restore();
		switch(MC.currentIndex)
		{
		case 0:
			Tools.suoBitmap(shouqiang, 450, 295, 0.22f, 0.20f, 0, canvas, paint);
			break;
		case 1:
			canvas.save();
			canvas.clipRect(273, 295, 273+jiqiangshu, 330);
			canvas.drawBitmap(jiqiangzidanBitmap, 273, 295, paint);
			canvas.restore();
			Tools.suoBitmap(jiqiang, 450, 295, 0.22f, 0.20f, 0, canvas, paint);
			break;
		case 2:
			// Ten shell images sit 14 pixels apart, and the clip to sandanshu hides the ones past
			// the count.
			for(int i=0;i<10;i++)
			{
				canvas.save();
				canvas.clipRect(272, 295, 272+sandanshu, 320);
				canvas.drawBitmap(sandanzidanBitmap, 14*i+272, 295, paint);
				canvas.restore();
				Tools.suoBitmap(sandan, 447, 295, 0.20f, 0.20f, 0, canvas, paint);
			}
			break;
		}
	}
	
	public void upDate()//逻辑
	{
		if(jia)
		{
			timeT++;
			timeT1++;
		}
		jiaT++;
		// Every 50 frames the machine gun gains 3 and the shotgun 7, up to their caps; grenades do
		// not refill here.
		if(jiaT>=50)
		{
			jiqiangshu+=3;
			if(jiqiangshu>=129)
			{
				jiqiangshu=129;
			}
			sandanshu+=7;
			if(sandanshu>=135)
			{
				sandanshu=135;
			}
			jiaT=0;
		}
	}
}
