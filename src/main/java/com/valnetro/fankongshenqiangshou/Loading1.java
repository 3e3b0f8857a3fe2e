/*
 * Runs a second loading screen with the same drawing as Loading. On its first upDate it shows the
 * "gamestart" ad once. As progress climbs by 10 per call it has MC set up several screens, then
 * shows the cover screen (FengMian) at 1000.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Loading1 {
	
	Bitmap [] loadBitmaps = new Bitmap[3];
	Bitmap percentBitmap;
	Bitmap numberBitmap;
	
	
	int digitCount;
	int number = 0;
	float progress;
	int frame;
	int tick;
	
	boolean increasing = true;
	/**
	 * Cleared after the first upDate call, so the ad request is made only once per instance.
	 */
	boolean createAd = true;
	
	public Loading1(MC mc){
		
		loadBitmaps[0] = Tools.createBitmapByStream("loading", "Draw/");
		loadBitmaps[1] = Tools.createBitmapByStream("huan", "Draw/");
		loadBitmaps[2] = Tools.createBitmapByStream("dian", "Draw/");
		numberBitmap = Tools.createBitmapByStream("laodshu", "Draw/");
		percentBitmap = Tools.createBitmapByStream("loadbaifen", "Draw/");
	}
	
	public void render(Canvas g, Paint p){
		g.drawBitmap(loadBitmaps[0], 377, 291, p);
		
		if(frame == 0){
			g.drawBitmap(loadBitmaps[2], 487, 300, p);
		}else if(frame == 1){
			g.drawBitmap(loadBitmaps[2], 487, 300, p);
			g.drawBitmap(loadBitmaps[2], 497, 300, p);
		}else if(frame == 2){
			g.drawBitmap(loadBitmaps[2], 487, 300, p);
			g.drawBitmap(loadBitmaps[2], 497, 300, p);
			g.drawBitmap(loadBitmaps[2], 507, 300, p);
		}
		Tools.paintMBitmap(g, loadBitmaps[1], 380.0F, 235.0F, progress, p);
		g.drawBitmap(percentBitmap, 470, 265, p);
		
		//绘制进度值
		Tools.DrawNumImage(g, numberBitmap, number, 405, 265, digitCount, 16, 20);

	}
	
	/**
	 * After k calls progress is 10k and number is k, so the percentage drawn tracks progress/10.
	 */
	public void upDate(MC mc){
		
		if(createAd){
			AdunionIns.GetInstance(mc.mid).ShowAds("gamestart");
			createAd = false;
		}
		
		if(number >= 0 && number < 10){
			digitCount = 1;
		}else if(number >= 10 && number < 100){
			digitCount = 2;
		}else{
			digitCount = 3;
		}
		if(increasing){
			progress+=10;
		}
		if(progress == 150){
			mc.initGame(MC.LoadIng1);
		}
		if(progress == 350){
			mc.initGame(MC.FengMian);
		}
		if(progress == 500){
			mc.initGame(MC.Game);
		}
		if(progress == 800){
			mc.initGame(MC.XuanGuan);
		}
		if(progress == 900){
			mc.initGame(MC.LoadIng);
		}
		// Unlike Loading, increasing stays true here, so further calls would climb from 0 and run
		// the same steps again. number is not reset, so it keeps counting past 100.
		if(progress >= 1000){
			mc.canvasIndex = MC.FengMian;
			frame = 0;
			tick = 0;
			progress = 0;
		}
		number++;
		tick++;
		// tick 10, 20 and 30 give two dots, three dots, then back to one, in a 30-call cycle.
		if(tick >= 10){
			frame = 1;
		}if(tick >= 20){
			frame = 2;
		}if(tick >= 30){
			tick = 0;
			frame = 0;
		}
		
	}
}
