/*
 * Loads the game's audio once and exposes it through static fields: four looping MediaPlayer
 * tracks for background, failure, menu and equipment music, and one SoundPool holding short
 * effects whose sample ids other classes pass to player. The constructor must run before player is
 * called, because until then soundPool is null and every id is 0.
 */
package com.valnetro.fankongshenqiangshou;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * 音乐类，处理SE和BGM
 */
public class Music 
{
	/**
	 * One pool shared by all effects, allowing up to 15 streams at once.
	 */
	public static SoundPool soundPool ; 
	public static int shouqiang ; 
	public static int jiqiang ; 
	public static int sandan ; 
	public static int sandanluo;
	public static int bolisui;
	public static int baozha;
	public static int zidanluo;
	public static int youtong;
	public static int zidannull;
	public static int anniu;
	public static int jiesuo;
	public static int zhuangbei1;  
	public static int zidanfei;
	public static int tanke;
	/**
	 * Five sample ids, loaded from siwang0 to siwang4.
	 */
	public static int siwang[] = new int[5];
	public static int caidanqiang;
	public static int wjsi; 
	
	public static MediaPlayer bjMediaPlayer;
	public static MediaPlayer shibaiMediaPlayer;
	public static MediaPlayer caidanMediaPlayer;
	public static MediaPlayer zhuangbeiMediaPlayer;
	public Music(MC mc)
	{
		soundPool=new SoundPool(15, AudioManager.STREAM_MUSIC, 100);
		bjMediaPlayer = MediaPlayer.create(MC.context, R.raw.level1);// 获取背景音乐的mp3文件
		shibaiMediaPlayer = MediaPlayer.create(MC.context, R.raw.shibai);// 获取失败游戏音乐的mp3文件
		caidanMediaPlayer = MediaPlayer.create(MC.context, R.raw.caidan);// 获取菜单音乐文件
		zhuangbeiMediaPlayer = MediaPlayer.create(MC.context, R.raw.zhuangbeibj);// 获取获得装备mp3文件 
		// SoundPool.load returns a sample id at once and decodes in the background, so a play
		// right after construction may be silent.
		shouqiang = soundPool.load(mc.getContext(), R.raw.shouqiang, 0); 
		jiqiang = soundPool.load(mc.getContext(), R.raw.shouqiang, 0);
	    sandan = soundPool.load(mc.getContext(), R.raw.sandan, 0);
	    sandanluo = soundPool.load(mc.getContext(), R.raw.sandanke, 0);
	    bolisui = soundPool.load(mc.getContext(), R.raw.bolisui, 0);
	    baozha = soundPool.load(mc.getContext(), R.raw.baozha, 0);
	    zidanluo = soundPool.load(mc.getContext(), R.raw.zidanluo, 0); 
	    youtong = soundPool.load(mc.getContext(), R.raw.youtong, 0);
	    zidannull = soundPool.load(mc.getContext(), R.raw.buzu, 0);
	    anniu = soundPool.load(mc.getContext(),R.raw.anniu,0);
	    jiesuo = soundPool.load(mc.getContext(),R.raw.jiesuo,0);
	    zhuangbei1 = soundPool.load(mc.getContext(),R.raw.zhuangbei1,0); 
	    zidanfei = soundPool.load(mc.getContext(),R.raw.zidanfei,0);
	    tanke = soundPool.load(mc.getContext(),R.raw.tanke,0);
	    siwang[0] = soundPool.load(mc.getContext(),R.raw.siwang0,0);
	    siwang[1] = soundPool.load(mc.getContext(),R.raw.siwang1,0);
	    siwang[2] = soundPool.load(mc.getContext(),R.raw.siwang2,0);
	    siwang[3] = soundPool.load(mc.getContext(),R.raw.siwang3,0);
	    siwang[4] = soundPool.load(mc.getContext(),R.raw.siwang4,0);
	    caidanqiang = soundPool.load(mc.getContext(),R.raw.caidanqiang,0);
	    wjsi = soundPool.load(mc.getContext(),R.raw.wjjiasi,0);
		 // Looping is only configured here; none of the players is started.
		 bjMediaPlayer.setLooping(true);
		 shibaiMediaPlayer.setLooping(true);
		 caidanMediaPlayer.setLooping(true);
		 zhuangbeiMediaPlayer.setLooping(true);
	   
		
		
	}
	public static void player(int sound)
	{
		// Plays once (loop 0) at full volume on both channels, at normal rate with priority 1.
		soundPool.play(sound, 1, 1,1 , 0, 1);
	}
}
