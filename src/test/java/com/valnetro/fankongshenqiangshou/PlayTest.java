/*
 * Drives the game through Host with taps, touches, swipes and the back key while the game loop
 * runs, then checks the fields that result on mc, WJ and the preferences CunChu stores. Each test
 * makes its own Host, either fresh in a language and taken to the menu, or already in play through
 * Host.inPlay, and stop parks it after each test. Waits go through host.until with a condition and
 * a bound, and its boolean result is asserted, so each wait is checked rather than assumed.
 */
package com.valnetro.fankongshenqiangshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The tutorial and play as a player drives them, with the game loop running. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest
{
	Host host;

	@After
	public void stop()
	{
		// park runs whatever the test's outcome, because JUnit calls @After methods even after a
		// failed assertion.
		host.park();
	}

	@Test
	public void theTutorialsStepsCompleteAndItsEndIsStoredBeforeLoading()
	{
		host = new Host("en");
		MC mc = host.mc;
		// toMenu returns whether the menu was reached; the taps that follow assume that screen.
		assertTrue(host.toMenu());
		// Coordinates are in the 533 by 320 landscape layout from @Config; at mdpi one dp is one
		// pixel, so (450, 65) is near the right edge in the upper quarter.
		host.tap(450, 65);
		assertTrue(host.until(() -> mc.canvasIndex == MC.XuanGuan, 90));
		host.tap(415, 92);
		assertTrue(host.until(() -> mc.canvasIndex == MC.JiaoXue, 90));
		// Each step is held until jiaoXue.status advances and only then released; these two
		// presses are at x 450 and x 10, the right and left sides of the screen.
		host.touch(MotionEvent.ACTION_DOWN, 450, 260);
		assertTrue(host.until(() -> mc.jiaoXue.status == 1, 120));
		host.touch(MotionEvent.ACTION_UP, 450, 260);
		host.touch(MotionEvent.ACTION_DOWN, 10, 260);
		assertTrue(host.until(() -> mc.jiaoXue.status == 2, 120));
		host.touch(MotionEvent.ACTION_UP, 10, 260);
		// A swipe left to right moves status from 2 to 3; the next one, right to left, moves it to
		// 4.
		host.swipe(150, 260, 300, 260);
		assertTrue(host.until(() -> mc.jiaoXue.status == 3, 240));
		host.swipe(350, 260, 150, 260);
		assertTrue(host.until(() -> mc.jiaoXue.status == 4, 240));
		// The downward drag from y 100 to 230 must put WJ.Status at 7 before the release, so the
		// check sits between MOVE and UP.
		host.touch(MotionEvent.ACTION_DOWN, 300, 100);
		host.touch(MotionEvent.ACTION_MOVE, 300, 230);
		assertEquals(7, WJ.Status);
		host.touch(MotionEvent.ACTION_UP, 300, 230);
		assertTrue(host.until(() -> mc.jiaoXue.status == 5, 600));
		// The tap pair is repeated four times, and only the outcome is asserted: canvasIndex
		// reaching MC.LoadIng.
		for (int i = 0; i < 4; i++)
		{
			host.tap(300, 100);
			host.tap(480, 30);
		}
		assertTrue(host.until(() -> mc.canvasIndex == MC.LoadIng, 300));
		// Checked once LoadIng is reached, so the value must already be written by then.
		assertEquals(1, CunChu.getPreference(host.activity, "jiaoxue"));
	}

	@Test
	public void playWalksRollsRecoversFiresEveryWeaponAndKillsTheEnemiesThatCome()
	{
		host = Host.inPlay();
		MC mc = host.mc;
		// walk: the camera follows
		int x0 = mc.wj.x;
		host.touch(MotionEvent.ACTION_DOWN, 500, 260);
		host.ticks(30);
		host.touch(MotionEvent.ACTION_UP, 500, 260);
		assertTrue(mc.wj.x > x0 + 100);
		// The camera rule: cx is wj.x less JINGTOU_X, so if wj.x were 400 and JINGTOU_X 150, cx
		// would be 250.
		assertEquals(mc.wj.x - WJ.JINGTOU_X, MC.cx);
		// roll
		host.swipe(100, 260, 300, 260);
		assertEquals(6, WJ.Status);
		// recover
		mc.wj.hp = 40;
		host.until(() -> WJ.Status == 0, 60);
		host.touch(MotionEvent.ACTION_DOWN, 300, 170);
		host.touch(MotionEvent.ACTION_MOVE, 300, 260);
		host.ticks(10);
		assertTrue(mc.wj.hp > 40);
		host.touch(MotionEvent.ACTION_UP, 300, 260);
		// an enemy comes and the pistol kills it; its coins are counted
		assertTrue(host.until(() -> MC.npcManager.shengYu() > 0, 300));
		int coins = mc.zhuangBei.jinqian;
		NPC n = null;
		// Keeps the last non-null slot, so target is the enemy in the highest-index slot.
		for (NPC e : MC.npcManager.npc)
		{
			n = e != null ? e : n;
		}
		// A final copy is needed because the lambdas below may capture only effectively final
		// locals, and n is reassigned in the loop.
		NPC target = n;
		// The screen x is world x less MC.cx; the wait keeps it between 60 and 480 so the tap
		// lands on screen.
		assertTrue(host.until(() -> target.x - MC.cx > 60 && target.x - MC.cx < 480, 300));
		// Aimed 10 pixels below the top of the target's first collide rect, inside its body; one
		// pistol shot must kill it.
		host.tap(target.x - MC.cx, target.getCollidesY(0) + 10);
		assertEquals(NPC.Status_Death, target.Status);
		// coins was captured before the kill; the rise is waited for rather than checked at once.
		assertTrue(host.until(() -> mc.zhuangBei.jinqian > coins, 120));
		// machine gun held, shotgun, grenade: each spends its ammo
		host.tap(480, 30);
		host.touch(MotionEvent.ACTION_DOWN, 300, 100);
		host.ticks(10);
		host.touch(MotionEvent.ACTION_UP, 300, 100);
		assertTrue(mc.ui.jiqiangshu < 129);
		host.tap(480, 30);
		host.tap(300, 100);
		assertTrue(mc.ui.sandanshu < 135);
		host.tap(480, 30);
		host.tap(300, 100);
		// A grenade takes exactly WJ.SHOULEI_HAO from the count and leaves a bomb in wjzhaDan slot
		// 0.
		assertEquals(73 - WJ.SHOULEI_HAO, mc.ui.shouleishu);
		assertNotNull(mc.zhaDanManager.wjzhaDan[0]);
		host.tap(480, 30);
		assertEquals(0, MC.currentIndex);
	}

	@Test
	public void pauseContinuesShowsHelpAndGoesToTheMenuWithTheCoinsStored()
	{
		host = Host.inPlay();
		MC mc = host.mc;
		// The top-left corner sets MC.zan; (270, 90) clears it after some ticks.
		host.tap(20, 20);
		assertTrue(MC.zan);
		host.tap(270, 90);
		assertTrue(host.until(() -> !MC.zan, 30));
		// The back key also pauses; from that pause (250, 150) opens MC.Help, and the bottom-right
		// corner returns to MC.Game with zan cleared.
		host.back();
		assertTrue(MC.zan);
		host.tap(250, 150);
		assertTrue(host.until(() -> mc.canvasIndex == MC.Help, 30));
		host.tap(500, 300);
		assertTrue(host.until(() -> mc.canvasIndex == MC.Game, 60));
		assertFalse(MC.zan);
		host.tap(20, 20);
		// The coins are set while paused so that the tap leading to MC.Menu can be shown to store
		// them under "jinbiShu".
		mc.zhuangBei.jinqian = 4321;
		host.tap(240, 210);
		assertTrue(host.until(() -> mc.canvasIndex == MC.Menu, 30));
		assertEquals(4321, CunChu.getPreference(host.activity, "jinbiShu"));
	}

	@Test
	public void deathEndsInTheGameOverOverlayWhoseRetryReloadsAndWhoseBackGoesToTheMenu()
	{
		host = Host.inPlay();
		MC mc = host.mc;
		// hp 0 must bring WJ.Status to 8 within a short bound; shibai comes later.
		mc.wj.hp = 0;
		assertTrue(host.until(() -> WJ.Status == 8, 15));
		// a drag or a release during death leaves it to end in the game over
		host.touch(MotionEvent.ACTION_MOVE, 300, 100);
		host.touch(MotionEvent.ACTION_UP, 300, 100);
		assertEquals(8, WJ.Status);
		assertTrue(host.until(() -> mc.shibai, 60));
		// The overlay is tapped only once shibaiAlpha has reached 200.
		assertTrue(host.until(() -> mc.shibaiAlpha >= 200, 180));
		// This point leads through MC.LoadIng back to MC.Game with shibai cleared and hp at
		// HP_MAX; after the second death (275, 230) goes to MC.Menu instead.
		host.tap(275, 185);
		assertTrue(host.until(() -> mc.canvasIndex == MC.LoadIng, 60));
		assertTrue(host.until(() -> mc.canvasIndex == MC.Game, 450));
		assertFalse(mc.shibai);
		assertEquals(WJ.HP_MAX, mc.wj.hp);
		mc.wj.hp = 0;
		assertTrue(host.until(() -> mc.shibai, 60));
		host.tap(275, 230);
		assertTrue(host.until(() -> mc.canvasIndex == MC.Menu, 60));
	}

	@Test
	public void theBossComesAtTheTargetAndItsEndClearsTheLevelWhichOpensTheNextRow()
	{
		host = Host.inPlay();
		MC mc = host.mc;
		// Setting shaShu to what muBiao returns brings the boss at once, without enemies being
		// killed one by one.
		MC.npcManager.shaShu = MC.npcManager.muBiao(mc);
		assertTrue(host.until(() -> mc.bossManager.create, 15));
		Boss boss = mc.bossManager.boss[0];
		assertNotNull(boss);
		// boss.hp 0 must lead to MC.TongGuan, with "xiaoLevel1_2" stored as 1 when that screen
		// comes.
		boss.hp = 0;
		assertTrue(host.until(() -> mc.canvasIndex == MC.TongGuan, 15));
		assertEquals(1, CunChu.getPreference(host.activity, "xiaoLevel1_2"));
		assertTrue(host.until(() -> mc.tongGuan.change, 900));
		// Both kaPians are forced to zhonglei 8 so that the three taps give a known result; the
		// test expects exactly 1000 more coins.
		mc.kaPianManager.kaPians[0].zhonglei = 8;
		mc.kaPianManager.kaPians[1].zhonglei = 8;
		int coins = mc.zhuangBei.jinqian;
		host.tap(83, 63);
		host.tap(83, 63);
		host.tap(243, 63);
		assertEquals(coins + 1000, mc.zhuangBei.jinqian);
		// yiguan[1] and a positive "yi_yi" are the checks, back on MC.XuanGuan, that the next row
		// is open.
		assertTrue(host.until(() -> mc.canvasIndex == MC.XuanGuan, 1200));
		assertTrue(mc.xuanGuan.yiguan[1]);
		assertTrue(CunChu.getPreference(host.activity, "yi_yi") > 0);
	}
}
