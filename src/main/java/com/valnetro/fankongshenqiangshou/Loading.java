/*
 * Runs the loading screen. Each upDate call raises progress by 10. At fixed progress values it has
 * MC set up the menu, level select, equipment and game screens in turn, and at 1000 it switches MC
 * to the game screen. render draws the label, one to three animated dots, a ring filled by
 * progress, and number as a percentage. MID clears increasing in onPause and sets it again in
 * onRestart, so progress stays put while the activity is away.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

public class Loading {
	
	Bitmap [] loadBitmaps = new Bitmap[3];
	Bitmap numberBitmap;
	Bitmap percentBitmap;
	
	/**
	 * number counts upDate calls and is never reset here. After k calls it is k, which matches
	 * progress/10 while increasing stays true; at 100 the display switches to three digits.
	 */
	int number = 0;
	int digitCount = 1;
	int frame = 0;
	int tick = 0;
	float progress = 0;
	boolean increasing = true;
	
	
	
	public Loading(){
		loadBitmaps[0] = Tools.createBitmapByStream("loading", "Draw/");
		loadBitmaps[1] = Tools.createBitmapByStream("huan", "Draw/");
		loadBitmaps[2] = Tools.createBitmapByStream("dian", "Draw/");
		numberBitmap = Tools.createBitmapByStream("laodshu", "Draw/");
		percentBitmap = Tools.createBitmapByStream("loadbaifen", "Draw/");
	}
	
	public void render(Canvas g, Paint p){
		g.drawBitmap(loadBitmaps[0], 377, 291, p);
		
		// frame picks how many dots to draw, each 10 px right of the last; a frame outside 0..2
		// would draw none.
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
	 * The steps below test with ==, so each one fires once. progress moves 0, 10, 20, ...,
	 * reaching 150 on the 15th call and 1000 on the 100th.
	 */
	public void upDate(MC mc){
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
			mc.initGame(MC.Menu);
		}
		if(progress == 350){
			mc.initGame(MC.XuanGuan);
		}
		if(progress == 500){
			mc.initGame(MC.ZhuangBei);
			// The old shibai player is released, then replaced with a newly created player for the
			// coming game.
			Music.shibaiMediaPlayer.release();
			Music.shibaiMediaPlayer = MediaPlayer.create(MC.context, R.raw.shibai);
		}
		if(progress == 700){
			mc.tongGuan = new TongGuan(mc);
			mc.initGame(MC.Game);
			mc.mapManager.upDate(mc);
			mc.jianzhuManager.upDate(mc);
			mc.wj.hp = WJ.HP_MAX;
		}
		// Clearing increasing keeps progress at 0 on later calls, so none of the steps above fire
		// again.
		if(progress >= 1000){
			mc.canvasIndex = MC.Game;
			frame = 0;
			tick = 0;
			progress = 0;
			increasing = false;
		}
		tick++;
		number++;
		// tick 10 sets frame 1 (two dots), 20 sets frame 2 (three dots), and 30 resets both to 0,
		// so one cycle takes 30 calls.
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
