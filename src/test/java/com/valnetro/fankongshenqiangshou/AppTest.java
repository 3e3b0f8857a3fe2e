/*
 * Checks the program from outside under Robolectric, at the 533x320 landscape size Host works in.
 * Each test builds a Host, then drives it through activity lifecycle calls, public activity and ad
 * calls, or preference values written before start. It then asserts on MC's screen index and the
 * state it loads.
 */
package com.valnetro.fankongshenqiangshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.freeworld.unions.JoyBannerAdPosition;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The program as the system and its ad SDK see it: lifecycle, public calls, stored progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest
{
	Host host;

	@After
	public void stop()
	{
		// This runs after every test, so each test assigns host before anything that could fail.
		host.park();
	}

	@Test
	public void pausingHoldsLoadingAndPlayAndStoppingCancelsTheVibration()
	{
		host = Host.toFirstRow();
		MC mc = host.mc;
		// Each tick is 50 ms of real time, so this allows about 4.5 s for the level to start
		// loading.
		assertTrue(host.until(() -> mc.canvasIndex == MC.LoadIng, 90));
		host.controller.pause();
		// Pausing must stop the loading bar, and 40 ticks later the screen must still be LoadIng.
		assertFalse(mc.loading.increasing);
		host.ticks(40);
		assertEquals(MC.LoadIng, mc.canvasIndex);
		// Stop, restart and resume bring the activity back, and loading must then finish into
		// play.
		host.controller.stop().restart().resume();
		assertTrue(host.until(() -> mc.canvasIndex == MC.Game, 450));
		host.controller.pause();
		assertTrue(MC.zan);
		// The expected result is a 70 ms vibration that is still running, so the stop that follows
		// can be seen to cancel it.
		host.activity.zhen();
		Vibrator vibrator = (Vibrator) host.activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(70, shadowOf(vibrator).getMilliseconds());
		host.controller.stop();
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void rateOpensTheStorePageAndTheAdCallsLetTheGameGoOn()
	{
		host = new Host("en");
		host.activity.rate();
		Intent store = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.torlaria.vjred.robber", store.getDataString());
		// These calls are only required to return without throwing; the game must then still reach
		// the menu.
		host.activity.moreGame();
		host.activity.onExit();
		host.activity.onGamePause();
		host.activity.onShowAd("gamepause");
		AdunionIns ads = AdunionIns.GetInstance(host.activity);
		ads.ShowAds("gamestart");
		ads.ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP, "tip");
		ads.CloseBannerAd();
		ads.DestroyAd();
		assertTrue(host.toMenu());
	}

	@Test
	public void storedProgressComesBackAtTheNextStart()
	{
		// Written and committed before the Host starts, so the startup load finds them. A stored
		// row n shows up at index n-1: xiaoLevel1_2 unlocks yiguan[1], and xiaoLevel2_1 unlocks
		// erguan[0].
		RuntimeEnvironment.getApplication().getSharedPreferences(CunChu.SHAPENAME, 0).edit()
				.putInt("jinbiShu", 777).putInt("shouqiangdengji", 2).putInt("yi_er", 3)
				.putInt("xiaoLevel1_2", 1).putInt("xiaoLevel2_1", 1).putInt("jiaoxue", 1).commit();
		host = new Host("en");
		MC mc = host.mc;
		assertTrue(host.until(() -> mc.canvasIndex == MC.FengMian, 600));
		assertEquals(777, mc.zhuangBei.jinqian);
		assertTrue(mc.zhuangBei.shouqiangsuo[0]);
		assertFalse(mc.zhuangBei.shouqiangsuo[1]);
		assertEquals(3, Cun.yi_er);
		assertTrue(mc.xuanGuan.yiguan[1]);
		assertFalse(mc.xuanGuan.yiguan[2]);
		assertTrue(mc.xuanGuan.erguan[0]);
		assertEquals(1, Cun.xiaoLevel2_1);
		assertEquals(0, Cun.xiaoLevel2_2);
		assertEquals(1, mc.jiaoxue);
	}
}
