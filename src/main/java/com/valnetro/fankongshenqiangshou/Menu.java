/*
 * Draws the main menu and turns button touches into screen changes. The constructor loads a
 * background plus a normal and a pressed image per button from a language folder. onTouchEventDown
 * sets a button's flag and shows its pressed image. upDate, called each frame, counts on the
 * shared counter t, restores the normal image after two frames and then changes mc.canvasIndex.
 * render draws whichever image each M field selects.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.gamemenu.engine.SDK;

/**
 * 菜单播放界面
 *
 */
public class Menu 
{
	/**
	 * Slot 0 is the background; after it each button has its normal image at an odd slot and its
	 * pressed image at the next even slot.
	 */
	public Bitmap[] menuBitmaps = new Bitmap[13];
	/**
	 * One frame counter shared by every pending button in upDate; each branch resets it to 0 when
	 * its delay ends.
	 */
	int t;
	int m;
	/**
	 * Raised by 10 per frame once the start button is released; reaching 50 ends the start delay.
	 */
	int alpha = 0;

	/**
	 * 0 draws the button's normal image, 1 its pressed image.
	 */
	int startM;
	int shezhiM;
	int pingfenM;
	int aboutM; 
	int tuichuM;
	int moreGameM;
	/**
	 * Set by a touch and cleared by upDate once that button's delay has run out.
	 */
	boolean start;
	boolean shezhi;
	boolean about = false ;  
	boolean pingfen = false;
	boolean tuichu;
	boolean moreGame;
	
	public Menu(MC mc) 
	{
		shezhi = false ; 
		start = false ; 
		menuBitmaps[0] = Tools.createBitmapByStream("caidanbj", "Menu/");// 创建菜单背景图片位图
		if (mc.mid.China){  
			menuBitmaps[1] = Tools.createBitmapByStream("start", "Menu/");
			menuBitmaps[2] = Tools.createBitmapByStream("start1", "Menu/");
			menuBitmaps[3] = Tools.createBitmapByStream("youxipingfen", "Menu/");
			menuBitmaps[4] = Tools.createBitmapByStream("youxipingfen1", "Menu/");
			menuBitmaps[5] = Tools.createBitmapByStream("shezhi", "Menu/");
			menuBitmaps[6] = Tools.createBitmapByStream("shezhi1", "Menu/");
			menuBitmaps[7] = Tools.createBitmapByStream("about", "Menu/");
			menuBitmaps[8] = Tools.createBitmapByStream("about1", "Menu/");
			menuBitmaps[9] = Tools.createBitmapByStream("tuichu", "Menu/");
			menuBitmaps[10] = Tools.createBitmapByStream("tuichu1", "Menu/");
			menuBitmaps[11] = Tools.createBitmapByStream("moregame", "Menu/");
			menuBitmaps[12] = Tools.createBitmapByStream("moregame1", "Menu/"); 
		} else if (mc.mid.English) {
			menuBitmaps[1] = Tools.createBitmapByStream("start", "MenuEnglish/");
			menuBitmaps[2] = Tools.createBitmapByStream("start1", "MenuEnglish/");
			menuBitmaps[3] = Tools.createBitmapByStream("youxipingfen", "MenuEnglish/");
			menuBitmaps[4] = Tools.createBitmapByStream("youxipingfen1", "MenuEnglish/");
			menuBitmaps[5] = Tools.createBitmapByStream("shezhi", "MenuEnglish/");
			menuBitmaps[6] = Tools.createBitmapByStream("shezhi1", "MenuEnglish/");
			menuBitmaps[7] = Tools.createBitmapByStream("about", "MenuEnglish/");
			menuBitmaps[8] = Tools.createBitmapByStream("about1", "MenuEnglish/");
			menuBitmaps[9] = Tools.createBitmapByStream("tuichu", "MenuEnglish/");
			menuBitmaps[10] = Tools.createBitmapByStream("tuichu1", "MenuEnglish/");
			menuBitmaps[11] = Tools.createBitmapByStream("moregame", "MenuEnglish/");
			menuBitmaps[12] = Tools.createBitmapByStream("moregame1", "MenuEnglish/");
		}
	}
	
	// 触碰事件
	public void onTouchEventDown(MotionEvent event, MC mc)
	{  
		 float x = event.getX();
		 float y = event.getY();
		// Maps the touch from device pixels to the design resolution the hit boxes use; on a
		// device twice the design width, a touch at x 800 becomes 400.
		float rX = MC.KF_SW * x / MID.SJ_SW;
		float rY = MC.KF_SH * y / MID.SJ_SH;
		// Each box spans x 370 to 538 and 30 units of y from the row where render draws that
		// button; the start row only requires settings not to be open, while the other rows also
		// refuse while start or settings is pending.
		if(rX > 370 && rX < 538 && rY > 50 && rY < 80 && ! shezhi){
			Music.player(Music.anniu);
			start = true;
			startM = 1;  
		}
		if(rX > 370 && rX < 538 && rY > 100 && rY < 130 && !shezhi &&!start && !about ){
			Music.player(Music.anniu);
			mc.sheZhi = new SheZhi(mc);
			shezhi = true;
			shezhiM = 1;
		}
		if(rX > 370 && rX < 538 && rY > 150 && rY < 180 && !start && !shezhi && !pingfen){
			Music.player(Music.anniu);
			mc.about = new About();
			about = true;
			aboutM = 1;
		}
		if(rX > 370 && rX < 538 && rY > 200 && rY < 230 && !start && !shezhi && !pingfen){
			Music.player(Music.anniu);
			tuichu	= true;
			tuichuM = 1;
			// The quit dialog asks first; the SDK gets its exit call as well, and tuichu here only
			// drives the pressed-button animation.
			mc.mid.builder.show();
			SDK.onExit();
		}
	}
	
	// 菜单绘图函数
	public void render(Canvas canvas, Paint paint, MC mc) 
	{
		canvas.drawBitmap(menuBitmaps[0], 0, 0, paint);// 绘制菜单画面背景
		switch (startM) 
		{
		case 0:
			Tools.zuosuoBitmap(menuBitmaps[1], 370, 50, 0.8f, 0.8f, canvas, paint);
			break;
		case 1:
			Tools.zuosuoBitmap(menuBitmaps[2], 370, 50, 0.8f, 0.8f, canvas, paint);
			break;
		}
		switch (shezhiM) 
		{
		case 0:
			Tools.zuosuoBitmap(menuBitmaps[5], 370, 100, 0.8f, 0.8f, canvas, paint);
			break;
		case 1:
			Tools.zuosuoBitmap(menuBitmaps[6], 370, 100, 0.8f, 0.8f, canvas, paint);
			break;
		}
		switch (aboutM) 
		{
		case 0:
			Tools.zuosuoBitmap(menuBitmaps[7], 370, 150, 0.8f, 0.8f, canvas, paint);
			break;
		case 1:
			Tools.zuosuoBitmap(menuBitmaps[8], 370, 150, 0.8f, 0.8f, canvas, paint);
			break;
		}
		switch (tuichuM) 
		{
		case 0:
			Tools.zuosuoBitmap(menuBitmaps[9], 370, 200, 0.8f, 0.8f, canvas, paint);
			break;
		case 1:
			Tools.zuosuoBitmap(menuBitmaps[10], 370, 200, 0.8f, 0.8f, canvas, paint);
			break;
		}

	
	}

	// 更新
	public void upDate(MC mc) {
		// The pressed image shows until t reaches 2, then alpha climbs 10 per frame, so the level
		// screen opens on the sixth update after the touch (alpha 10, 20, 30, 40, 50).
		if (start) 
		{
			t++;
			if (t >= 2) 
			{
				startM = 0;
			}
			if (startM == 0) 
			{
				alpha += 10;
				if (alpha >= 50) 
				{
					mc.canvasIndex = MC.XuanGuan;// 读取后游戏画布
					t = 0;
					alpha = 0;
					start = false;
				}

			}

		}
		// Settings, about and exit share one timing: pressed image for two updates, then at t 4
		// the flag clears, and settings and about also switch canvasIndex.
		if(shezhi)
		{
			t++ ; 
			if(t >= 2){
				shezhiM = 0 ; 
			}
			if(t >= 4){
				mc.canvasIndex = MC.SheZhi ; 
				t = 0 ; 
				shezhi = false ; 
			}
		}
		if(pingfen){
			t++;
			if(t >= 2){
				pingfenM =  0;
			}
		
		}
		if(about)
		{
			t++;
			if(t >= 2)
			{
				aboutM = 0;
			}
			if(t >= 4)
			{
				mc.canvasIndex  = MC.About;
				t = 0;
				about = false;
			}
	   }
		if(tuichu){
			t++;
			if(t >= 2){
				tuichuM = 0;
			}
			if(t >= 4){
				tuichu = false;
				t = 0;
			}
		}
	
	}

	

}
