/*
 * Runs the level-clear screen: each frame upDate slides a framed panel in from the right edge,
 * counts a score up to a randomly chosen target of 100, 200 or 300, then shrinks one to three
 * stars into place one after another, and finally sets change about 30 frames later. render reads
 * the same fields, so stars and numbers appear only after the panel stops and create is set.
 * onTouchEventDown lets the player flip a single card; it stores the target divided by 100 as the
 * stage rating and applies the card's reward to money or ammo counters held by other objects.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.Random;

public class TongGuan {

	public Bitmap numberBitmaps[] = new Bitmap[2];//数字图片
	public Bitmap bjBitmap;//背景图片
	public Bitmap kuang;//通关框框
	public Bitmap lianjiBitmap;//连击字
	public Bitmap jinbi;//金币
	public Bitmap dengjixingBitmap;//等级星星
	/**
	 * Target score, always one of shuzu; divided by 100 it gives the star count and the saved
	 * rating.
	 */
	int shu=0;//存储的随机数
	/**
	 * Score shown on screen; it starts at 0 and climbs by 2 per frame once create is set, stopping
	 * exactly at shu because every target is even.
	 */
	int jifen=0;//要增加到的分数
	/**
	 * change is set once changeT has counted 30 frames after dengji.
	 */
	boolean change;//记录
	int changeT;//记录
	/**
	 * Star scales start at 2 and shrink by 0.1 per frame to exactly 1; a star starts shrinking
	 * only after the one before it reaches 1.
	 */
	float dengjisuoY=2;//放大倍数
	float dengjisuoX=2;
	float dengjisuo2Y=2;//放大倍数
	float dengjisuo2X=2;
	float dengjisuo3Y=2;//放大倍数
	float dengjisuo3X=2;
	/**
	 * Becomes true when the last star needed for shu reaches scale 1, which starts the changeT
	 * count.
	 */
	boolean dengji;//记录等级是否完成
	
	int lianjishuZhu[]={0,1,2,3,4,5,6,7,8,9};//连击数主
	
	/**
	 * Horizontal step of the panel; upDate lowers it by 1 each frame, so the panel speeds up as it
	 * moves left.
	 */
	int vx=0;//框框速度
	int shuzu[]={100,200,300};//数字数组
	/**
	 * Lets upDate make the ad request on its first call only.
	 */
	boolean createGuangGao=true;
	
	Random random=new Random();//随机数
	
	public TongGuan(MC mc)
	{
		// Tools.math_random with bounds 0 and 2 picks an index into shuzu; the next line does the
		// same with 0 and 9 over lianjishuZhu.
		shu=shuzu[Tools.math_random(random, 0, 2)];
		lianji=lianjishuZhu[Tools.math_random(random, 0, 9)];
		create=false;
		fan=false;
		// Both the label and the panel start at the right edge of the design width and slide in
		// from there.
		lianjiX=MC.KF_SW;//X坐标
		kuangX=MC.KF_SW;
		//话动，图片
		bjBitmap=Tools.createBitmapByStream("bj", "Draw/");
		kuang=Tools.createBitmapByStream("kuang", "Draw/");
		if(mc.mid.China)
		{
			lianjiBitmap=Tools.createBitmapByStream("pinglian", "Draw/");
		}
		else if(mc.mid.English)
		{
			lianjiBitmap=Tools.createBitmapByStream("pinglian", "DrawEnglish/");
		}
		jinbi=Tools.createBitmapByStream("jinshijian", "Draw/");
		numberBitmaps[0]=Tools.createBitmapByStream("tongguanshu0", "Draw/");
		numberBitmaps[1]=Tools.createBitmapByStream("tongguanshu1", "Draw/");
		dengjixingBitmap=Tools.createBitmapByStream("tongguanxing", "Draw/");
		
	}
	
	int lianjiX;
	int kuangX;
	int lianji;
	/**
	 * create is set once the panel stops; fan is set by the first card flip and blocks every
	 * further pick.
	 */
	boolean create;//创建
	boolean fan;//翻卡
	public void onTouchEventDown(MotionEvent event,MC mc)//按下 
	{
		// Scales the touch from screen pixels to the fixed design size used for card positions.
		float downX=event.getX()*MC.KF_SW/MID.SJ_SW;
		float downY=event.getY()*MC.KF_SH/MID.SJ_SH;
		for(int i=0;i<mc.kaPianManager.kaPians.length;i++)
		{
			if(mc.kaPianManager.kaPians[i] != null && !fan)
			{
				// Cards are hit-tested as rectangles centred on x, y, with w and h as full width
				// and height.
				if(downX>mc.kaPianManager.kaPians[i].x-mc.kaPianManager.kaPians[i].w/2&&downX<mc.kaPianManager.kaPians[i].x+mc.kaPianManager.kaPians[i].w/2&&
					downY>mc.kaPianManager.kaPians[i].y-mc.kaPianManager.kaPians[i].h/2&&downY<mc.kaPianManager.kaPians[i].y+mc.kaPianManager.kaPians[i].h/2)
				{
					if(!fan)
					{
						mc.kaPianManager.kaPians[i].m=1;
					}
					// pai becomes 1, 2 or 3, the star count. For level 1 to 4 and sub-level 1 to 5
					// it is written to the matching Cun field and preference only when not lower
					// than the stored value, so the best rating is kept; other level pairs save
					// nothing.
					mc.xuanGuan.pai=shu/100;
					//卡牌奖励系统
					if(MC.level==1)
					{
						if(mc.xuanGuan.smallLevel==1)
						{
							if(Cun.yi_yi<=mc.xuanGuan.pai)
							{
								Cun.yi_yi=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "yi_yi", Cun.yi_yi);
							}
						}
						else if(mc.xuanGuan.smallLevel==2)
						{
							if(Cun.yi_er<=mc.xuanGuan.pai)
							{
								Cun.yi_er=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "yi_er", Cun.yi_er);
							}
						}
						else if(mc.xuanGuan.smallLevel==3)
						{
							if(Cun.yi_san<=mc.xuanGuan.pai)
							{
								Cun.yi_san=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "yi_san", Cun.yi_san);
							}
						}
						else if(mc.xuanGuan.smallLevel==4)
						{
							if(Cun.yi_si<=mc.xuanGuan.pai)
							{
								Cun.yi_si=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "yi_si", Cun.yi_si);
							}
						}
						else if(mc.xuanGuan.smallLevel==5)
						{
							if(Cun.yi_wu<=mc.xuanGuan.pai)
							{
								Cun.yi_wu=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "yi_wu", Cun.yi_wu);
							}
						}
					}
					//卡牌奖励系统
					if(MC.level==2)
					{
						if(mc.xuanGuan.smallLevel==1)
						{
							if(Cun.er_yi<=mc.xuanGuan.pai)
							{
								Cun.er_yi=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "er_yi", Cun.er_yi);
							}
						}
						else if(mc.xuanGuan.smallLevel==2)
						{
							if(Cun.er_er<=mc.xuanGuan.pai)
							{
								Cun.er_er=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "er_er", Cun.er_er);
							}
						}
						else if(mc.xuanGuan.smallLevel==3)
						{
							if(Cun.er_san<=mc.xuanGuan.pai)
							{
								Cun.er_san=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "er_san", Cun.er_san);
							}
						}
						else if(mc.xuanGuan.smallLevel==4)
						{
							if(Cun.er_si<=mc.xuanGuan.pai)
							{
								Cun.er_si=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "er_si", Cun.er_si);
							}
						}
						else if(mc.xuanGuan.smallLevel==5)
						{
							if(Cun.er_wu<=mc.xuanGuan.pai)
							{
								Cun.er_wu=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "er_wu", Cun.er_wu);
							}
						}
					}
					//卡牌奖励系统
					if(MC.level==3)
					{
						if(mc.xuanGuan.smallLevel==1)
						{
							if(Cun.san_yi<=mc.xuanGuan.pai)
							{
								Cun.san_yi=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "san_yi", Cun.san_yi);
							}
						}
						else if(mc.xuanGuan.smallLevel==2)
						{
							if(Cun.san_er<=mc.xuanGuan.pai)
							{
								Cun.san_er=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "san_er", Cun.san_er);
							}
						}
						else if(mc.xuanGuan.smallLevel==3)
						{
							if(Cun.san_san<=mc.xuanGuan.pai)
							{
								Cun.san_san=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "san_san", Cun.san_san);
							}
						}
						else if(mc.xuanGuan.smallLevel==4)
						{
							if(Cun.san_si<=mc.xuanGuan.pai)
							{
								Cun.san_si=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "san_si", Cun.san_si);
							}
						}
						else if(mc.xuanGuan.smallLevel==5)
						{
							if(Cun.san_wu<=mc.xuanGuan.pai)
							{
								Cun.san_wu=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "san_wu", Cun.san_wu);
							}
						}
					}
					//卡牌奖励系统
					if(MC.level==4)
					{
						if(mc.xuanGuan.smallLevel==1)
						{
							if(Cun.si_yi<=mc.xuanGuan.pai)
							{
								Cun.si_yi=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "si_yi", Cun.si_yi);
							}
						}
						else if(mc.xuanGuan.smallLevel==2)
						{
							if(Cun.si_er<=mc.xuanGuan.pai)
							{
								Cun.si_er=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "si_er", Cun.si_er);
							}
						}
						else if(mc.xuanGuan.smallLevel==3)
						{
							if(Cun.si_san<=mc.xuanGuan.pai)
							{
								Cun.si_san=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "si_san", Cun.si_san);
							}
						}
						else if(mc.xuanGuan.smallLevel==4)
						{
							if(Cun.si_si<=mc.xuanGuan.pai)
							{
								Cun.si_si=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "si_si", Cun.si_si);
							}
						}
						else if(mc.xuanGuan.smallLevel==5)
						{
							if(Cun.si_wu<=mc.xuanGuan.pai)
							{
								Cun.si_wu=mc.xuanGuan.pai;
								CunChu.setPreference(mc.mid, "si_wu", Cun.si_wu);
							}
						}
					}
					//卡牌奖励系统结束
					
					fan=true;
					// fan is already set here, so neither later cards in this loop nor later
					// touches can be picked. zhonglei chooses the reward: 8 adds 1000 money, while
					// 9, 10 and 11 refill the UI ammo bars, each clamped to the full value UI
					// starts it at.
					if(mc.kaPianManager.kaPians[i].zhonglei==8)
					{
						mc.zhuangBei.jinqian+=1000;
					}
					if(mc.kaPianManager.kaPians[i].zhonglei==9)
					{
						mc.ui.jiqiangshu+=50;
						if(mc.ui.jiqiangshu>=129)
						{
							mc.ui.jiqiangshu=129;
						}
					}
					if(mc.kaPianManager.kaPians[i].zhonglei==10)
					{
						mc.ui.sandanshu+=50;
						if(mc.ui.sandanshu>=135)
						{
							mc.ui.sandanshu=135;
						}
					}
					if(mc.kaPianManager.kaPians[i].zhonglei==11)
					{
						mc.ui.shouleishu+=26;
						if(mc.ui.shouleishu>=73)
						{
							mc.ui.shouleishu=73;
						}
					}
				}
			}
		}
	}
	
	public void render(Canvas canvas,Paint paint)//绘制 
	{
		// Background, panel and label are drawn every frame; stars and numbers wait for create.
		canvas.drawBitmap(bjBitmap, 0, 0, paint);//绘制背景 
		canvas.drawBitmap(kuang, kuangX, 14, paint);
		canvas.drawBitmap(lianjiBitmap, lianjiX, 15, paint);
		if(create)
		{
			// Stars appear only once jifen has reached shu. With shu 300 the second star is drawn
			// once the first has scale 1 and the third once the second has, the same order in
			// which upDate shrinks them.
			if(shu==100&&jifen==shu)
			{
				Tools.suoBitmap(dengjixingBitmap, 440, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
			}
			
			else if(shu==200&&jifen==shu)
			{
				Tools.suoBitmap(dengjixingBitmap, 420, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
				if(dengjisuoX==1&&dengjisuoY==1)
				{
					Tools.suoBitmap(dengjixingBitmap, 440, 230, dengjisuo2X, dengjisuo2Y, 0, canvas, paint);
				}
			}
			else if(shu==300&&jifen==shu)
			{
				Tools.suoBitmap(dengjixingBitmap, 420, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
				if(dengjisuoX==1&&dengjisuoY==1)
				{
					Tools.suoBitmap(dengjixingBitmap, 440, 230, dengjisuo2X, dengjisuo2Y, 0, canvas, paint);
				}
				if(dengjisuo2X==1&&dengjisuo2Y==1)
				{
					Tools.suoBitmap(dengjixingBitmap, 460, 230, dengjisuo3X, dengjisuo3Y, 0, canvas, paint);
				}
			}
			Tools.DrawNumImage(canvas, numberBitmaps[0], jifen, 400, 40, 3, 28, 38);
			Tools.DrawNumImage(canvas, numberBitmaps[0], lianji, 400, 120, 1, 28, 38);
		}
	}
	
	public void upDate(MC mc)//逻辑 
	{
		if(createGuangGao)
		{
			AdunionIns.GetInstance(mc.mid).ShowAds("gamepause");
			createGuangGao=false;
		}
		// The panel moves by vx before vx drops, so its steps run 0, -1, -2 and so on; the label
		// takes the same steps only while it is right of 347.
		kuangX+=vx;
		if(lianjiX>347)
		{
			lianjiX+=vx;
		}
		vx--;
		// At 330 the panel is pinned, create starts the score and vx resets to 0; on the next
		// frame vx drops to -1, the panel is clamped back and vx is reset again, so it stays put.
		if(kuangX<=330)
		{
			kuangX=330;
			create=true;
			vx=0;
		}
		if(lianjiX<=347)
		{
			lianjiX=347;
		}
		if(create)
		{
			// Example: shu 200 needs 100 frames of +2 to reach the target.
			jifen+=2;
			if(jifen>=shu)
			{
				jifen=shu;
			}
		}
		// The three branches differ only in how many stars run in sequence. Clamping to exactly 1
		// matters because repeated 0.1f steps need not land on 1.0f, and the == 1 tests here and
		// in render depend on it.
		if(create&&jifen==shu)
		{
			if(jifen==100)
			{
				dengjisuoX-=0.1f;
				dengjisuoY-=0.1f;
				if(dengjisuoX<=1)
				{
					dengjisuoX=1;
				}
				if(dengjisuoY<=1)
				{
					dengjisuoY=1;
				}
				if(dengjisuoX==1&&dengjisuoY==1)
				{
					dengji=true;
				}
			}
			else if(jifen==200)
			{
				dengjisuoX-=0.1f;
				dengjisuoY-=0.1f;
				if(dengjisuoX<=1)
				{
					dengjisuoX=1;
				}
				if(dengjisuoY<=1)
				{
					dengjisuoY=1;
				}
				if(dengjisuoX==1&&dengjisuoY==1)
				{
					dengjisuo2X-=0.1f;
					dengjisuo2Y-=0.1f;
				}
				if(dengjisuo2X<=1)
				{
					dengjisuo2X=1;
				}
				if(dengjisuo2Y<=1)
				{
					dengjisuo2Y=1;
				}
				if(dengjisuo2X==1&&dengjisuo2Y==1)
				{
					dengji=true;
				}
			}
			else if(jifen==300)
			{
				dengjisuoX-=0.1f;
				dengjisuoY-=0.1f;
				if(dengjisuoX<=1)
				{
					dengjisuoX=1;
				}
				if(dengjisuoY<=1)
				{
					dengjisuoY=1;
				}
				if(dengjisuoX==1&&dengjisuoY==1)
				{
					dengjisuo2X-=0.1f;
					dengjisuo2Y-=0.1f;
				}
				if(dengjisuo2X<=1)
				{
					dengjisuo2X=1;
				}
				if(dengjisuo2Y<=1)
				{
					dengjisuo2Y=1;
				}
				if(dengjisuo2X==1&&dengjisuo2Y==1)
				{
					dengjisuo3X-=0.1f;
					dengjisuo3Y-=0.1f;
				}
				if(dengjisuo3X<=1)
				{
					dengjisuo3X=1;
				}
				if(dengjisuo3Y<=1)
				{
					dengjisuo3Y=1;
				}
				if(dengjisuo3X==1&&dengjisuo3Y==1)
				{
					dengji=true;
				}
			}
		}
		// dengji stays true, so changeT keeps counting and change turns true on the 30th frame.
		if(dengji)
		{
			changeT++;
			if(changeT>=30)
			{
				change=true;
			}
		}
	}

}
