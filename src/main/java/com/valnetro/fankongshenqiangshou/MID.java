/*
 * Game activity. It goes full screen, stores the display size in static fields, and uses the
 * default locale to pick Chinese or English text. It then installs the MC view as its content and
 * builds the quit dialog. Key and lifecycle callbacks act on mc.canvasIndex: Back pauses the game,
 * opens the quit dialog or returns to the menu. Leaving the activity stops the current screen's
 * music and freezes loading or card progress; onRestart recreates and restarts that music.
 */
package com.valnetro.fankongshenqiangshou;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.gamemenu.engine.SDK;

import java.util.Locale;

public class MID extends Activity{

	MC mc;
	AlertDialog.Builder builder;
	/**
	 * Set only when the language is exactly "en" or "zh". For any other language both stay false,
	 * and the dialog then gets no title or buttons.
	 */
	boolean English;
	boolean China;
	/**
	 * Assigned in the constructor, so it refers to the most recently constructed activity.
	 */
	public static MID mid;
	/**
	 * Raw pixel size of the default display, filled in onCreate; both stay 0 until then.
	 */
	public static int SJ_SW;
	public static int SJ_SH;
	String language;
	public MID(){
		mid = this;
	}
	
	public void moreGame() {
		SDK.onShowMore();
	}
    
	Vibrator vibrator;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics metrics = new DisplayMetrics();  
	    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);  
	    SJ_SW = metrics.widthPixels;
	    SJ_SH = metrics.heightPixels;

	    Locale locale = Locale.getDefault();
	    language = locale.getLanguage();
	    if("en".equalsIgnoreCase(language)){
	    	English = true;
	    	China = false;
	    }else if("zh".equalsIgnoreCase(language)){
	    	China = true;
	    	English = false;
	    }
	    
		mc=new MC(this,this);
		setContentView(mc);
		
		// Built once here and shown again on each Back press from the menu or cover screen.
		builder = new AlertDialog.Builder(this);
		if(China){
			builder.setTitle("确定退出游戏 ?");
		}else if(English){
			builder.setTitle("Sure to quit ?");
		}
		
		if(MID.this.China){
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The coin count is written to preferences before System.exit, which ends the
					// process, so the value survives the next launch.
					CunChu.setPreference(MID.this, "jinbiShu", mc.zhuangBei.jinqian);
					System.exit(0);
				}
				
			});
			// Empty listener: clicking the button only closes the dialog, which is the builder's
			// default behaviour.
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
		}else if(MID.this.English){
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					CunChu.setPreference(MID.this, "jinbiShu", mc.zhuangBei.jinqian);
					System.exit(0);
				}
				
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
		}
	}
	/**
	 * Back is always consumed; other keys go to the default handling. On screen 20 it pauses the
	 * game unless shibai is set. Screens 10 and 5 ask to quit. Screens 16, 14 and 13 return to 10.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true, so a Back press is reported as handled on every screen, including screens
		// with no branch below.
		boolean bln = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mc.canvasIndex == MC.Game) {
				// When shibai is set, Back on the game screen does nothing.
				if (!MID.this.mc.shibai) {
					AdunionIns.GetInstance(this).ShowAds("gamepause");
					MC.zan = true;
					mc.wj.fi = 0;
					WJ.Status = 0;
				}
				
			}else if(mc.canvasIndex == MC.Menu 
					|| mc.canvasIndex == MC.FengMian){
				// SDK.onExit runs right after the dialog opens, without waiting for the user's
				// choice.
				builder.show();
				SDK.onExit();
			}else if(mc.canvasIndex == MC.About){
				mc.canvasIndex = MC.Menu;
			}else if(mc.canvasIndex == MC.SheZhi){
				mc.canvasIndex = MC.Menu;
			}else if(mc.canvasIndex == MC.XuanGuan){
				mc.canvasIndex = MC.Menu;
			}
		}else{
			bln = super.onKeyDown(keyCode, event);
		}
		return bln;
	}
	
	public void onPause() {
		super.onPause();
		if(mc.canvasIndex == MC.Game){
			// A stopped MediaPlayer must be prepared again before it can start, which is why
			// onRestart releases and recreates players instead of calling start.
			Music.bjMediaPlayer.stop();
			if(mc.shibai){
				Music.shibaiMediaPlayer.stop();
			}

			if ( !mc.shibai ) {
				MC.zan = true;
			}
		}
		if(mc.canvasIndex == MC.LoadIng){
			// Freezes Loading's progress until onRestart sets it back.
			mc.loading.increasing = false;
		}
		if(mc.canvasIndex == MC.TongGuan){
			mc.kaPianManager.jia = false;
		}
		if(mc.canvasIndex == MC.Help){
			Music.bjMediaPlayer.stop();
		}
		if(mc.canvasIndex == MC.ZhuangBei){
			Music.zhuangbeiMediaPlayer.stop();
		}
		if(mc.canvasIndex == MC.Menu || mc.canvasIndex == MC.About
				|| mc.canvasIndex == MC.SheZhi || mc.canvasIndex == MC.JiaoXue
				|| mc.canvasIndex == MC.XuanGuan){
			Music.caidanMediaPlayer.stop();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		if(mc.canvasIndex == MC.LoadIng){
			mc.loading.increasing = true;
		}
		if(mc.canvasIndex == MC.TongGuan){
			mc.kaPianManager.jia = true;
		}
		if ( mc.canvasIndex == MC.Game ) {
			if ( !mc.shibai ) {
				// On the game screen the level1 track plays, or the shibai track once the game has
				// failed.
				Music.bjMediaPlayer.release();
				Music.bjMediaPlayer = MediaPlayer.create(
						MC.context,	R.raw.level1);
				Music.bjMediaPlayer.start();
			}else{
				Music.shibaiMediaPlayer.release();
				Music.shibaiMediaPlayer = MediaPlayer.create(MC.context, R.raw.shibai);
				Music.shibaiMediaPlayer.start();
			}
		}
		if ( mc.canvasIndex == MC.Help){
			Music.bjMediaPlayer.release();
			Music.bjMediaPlayer = MediaPlayer.create(
					MC.context,	R.raw.level1);
			Music.bjMediaPlayer.start();
		}
		if(mc.canvasIndex == MC.ZhuangBei){
			Music.zhuangbeiMediaPlayer.release();
			Music.zhuangbeiMediaPlayer = MediaPlayer.create(
					MC.context, R.raw.zhuangbeibj);
			Music.zhuangbeiMediaPlayer.start();
		}
		if ( mc.canvasIndex == MC.Menu
				|| mc.canvasIndex == MC.About
				|| mc.canvasIndex == MC.SheZhi
				|| mc.canvasIndex == MC.JiaoXue
				|| mc.canvasIndex == MC.XuanGuan ) {
			Music.caidanMediaPlayer.release();
			Music.caidanMediaPlayer = MediaPlayer.create(
					MC.context, R.raw.caidan);
			
			// The shibai player is recreated, but only caidan is started here.
			Music.shibaiMediaPlayer.release();
			Music.shibaiMediaPlayer = MediaPlayer.create(MC.context, R.raw.shibai);
			
			Music.caidanMediaPlayer.start();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		mc.running = false;
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// vibrator stays null until zhen first runs; cancelling here ends any vibration still
		// running when the activity stops.
		if (vibrator != null) {
			vibrator.cancel();
		}
		super.onStop();

	}


	public void rate(){
		SDK.onRate();
	}
	
	public void zhen(){
		// The vibrator service is fetched on each call; each call vibrates for 70 ms.
		vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
		vibrator.vibrate(70);
	}
	
}
