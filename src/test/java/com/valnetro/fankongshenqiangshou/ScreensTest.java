/*
 * Walks the screens before play with taps and the back key from a fresh Host, checking
 * canvasIndex, dialogs, toasts, the music volume and stored preferences after each step. toMenu
 * starts the program in a given language and takes it to the menu; drag sends one DOWN, two MOVEs
 * and an UP along y 180 for the level select strip. Dialogs are read and answered through
 * Host.dialog and Host.press, toasts through ShadowToast.
 */
package com.valnetro.fankongshenqiangshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The screens before play: start, title, menu, settings, about, quit, level select, equipment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest
{
	Host host;

	@After
	public void stop()
	{
		host.park();
	}

	/** Starts the program and goes from the title to the menu as a player does. */
	MC toMenu(String language)
	{
		// The language code picks the strings that the dialog and toast checks compare against.
		host = new Host(language);
		assertTrue(host.toMenu());
		return host.mc;
	}

	@Test
	public void startLoadsToTheTitleWhoseGunFiresAndWhoseLabelOpensTheMenu()
	{
		host = new Host("en");
		assertTrue(host.until(() -> host.mc.canvasIndex == MC.FengMian, 600));
		assertNotNull(host.mc.xuanGuan);
		assertNotNull(host.mc.ui);
		// A tap away from the label must add at least one tiZis entry; the label at (265, 250)
		// then leads to MC.Menu.
		host.tap(100, 100);
		int effects = 0;
		for (TiZi t : host.mc.tiZiManager.tiZis)
		{
			effects += t == null ? 0 : 1;
		}
		assertTrue(effects > 0);
		host.tap(265, 250);
		assertTrue(host.until(() -> host.mc.canvasIndex == MC.Menu, 300));
	}

	@Test
	public void settingsChangeTheMusicVolumeAndBackReturnsToTheMenu()
	{
		MC mc = toMenu("en");
		host.tap(450, 115);
		assertTrue(host.until(() -> mc.canvasIndex == MC.SheZhi, 60));
		// The music stream's volume is read from the AudioManager so each tap can be measured by
		// its effect on it.
		AudioManager am = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
		// The volume is raised first so the two lowering taps have room to fall below that
		// reading.
		host.tap(380, 185);
		int louder = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		host.tap(170, 185);
		host.tap(170, 185);
		assertTrue(am.getStreamVolume(AudioManager.STREAM_MUSIC) < louder);
		// The bottom-right corner returns to the menu after some ticks; back returns at once and
		// is checked without a wait.
		host.tap(500, 300);
		assertTrue(host.until(() -> mc.canvasIndex == MC.Menu, 90));
		host.tap(450, 115);
		assertTrue(host.until(() -> mc.canvasIndex == MC.SheZhi, 60));
		host.back();
		assertEquals(MC.Menu, mc.canvasIndex);
	}

	@Test
	public void aboutOpensFromTheMenuAndItsCornerAndTheBackKeyReturn()
	{
		MC mc = toMenu("en");
		host.tap(450, 165);
		assertTrue(host.until(() -> mc.canvasIndex == MC.About, 60));
		// Here the corner returns at once: canvasIndex is MC.Menu straight after the tap.
		host.tap(500, 300);
		assertEquals(MC.Menu, mc.canvasIndex);
		host.tap(450, 165);
		assertTrue(host.until(() -> mc.canvasIndex == MC.About, 60));
		host.back();
		assertEquals(MC.Menu, mc.canvasIndex);
	}

	@Test
	public void theBackKeyOnTitleAndMenuAndTheExitButtonAskToQuitAndCancelGoesOn()
	{
		host = new Host("zh");
		MC mc = host.mc;
		assertTrue(host.until(() -> mc.canvasIndex == MC.FengMian, 600));
		host.back();
		assertEquals("确定退出游戏 ?", shadowOf(Host.dialog()).getTitle().toString());
		// NEGATIVE closes the dialog, so Host.dialog() is null afterwards and the screen goes on.
		Host.press(AlertDialog.BUTTON_NEGATIVE);
		assertNull(Host.dialog());
		host.tap(265, 250);
		assertTrue(host.until(() -> mc.canvasIndex == MC.Menu, 300));
		host.back();
		assertNotNull(Host.dialog());
		Host.press(AlertDialog.BUTTON_NEGATIVE);
		// The menu's exit button asks the same question; five ticks after cancelling, the menu is
		// still shown.
		host.tap(450, 215);
		assertNotNull(Host.dialog());
		Host.press(AlertDialog.BUTTON_NEGATIVE);
		host.ticks(5);
		assertEquals(MC.Menu, mc.canvasIndex);
	}

	@Test
	public void okInTheQuitDialogStoresTheCoinsAndEndsTheProgram()
	{
		MC mc = toMenu("en");
		// The coins are set before quitting so "jinbiShu" can be checked after the exit.
		mc.zhuangBei.jinqian = 1234;
		host.back();
		assertEquals("Sure to quit ?", shadowOf(Host.dialog()).getTitle().toString());
		// The old manager is restored in finally so later tests run under it again.
		SecurityManager before = System.getSecurityManager();
		// Every permission is allowed but System.exit becomes a SecurityException carrying the
		// status, so the test sees the exit without the JVM ending.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(java.security.Permission p)
			{
			}

			@Override
			public void checkExit(int status)
			{
				throw new SecurityException("exit " + status);
			}
		});
		try
		{
			Host.press(AlertDialog.BUTTON_POSITIVE);
			// Reached only if pressing OK returned normally, meaning no exit was called.
			throw new AssertionError("the program went on");
		}
		catch (RuntimeException e)
		{
			// The press may rethrow the SecurityException inside other runtime exceptions, so
			// causes are unwrapped until it is found; "exit 0" shows System.exit(0) was called.
			Throwable cause = e;
			while (!(cause instanceof SecurityException))
			{
				cause = cause.getCause();
			}
			assertEquals("exit 0", cause.getMessage());
		}
		finally
		{
			System.setSecurityManager(before);
		}
		// Read after the exit, so the coins must have been stored before it.
		assertEquals(1234, CunChu.getPreference(host.activity, "jinbiShu"));
	}

	@Test
	public void levelSelectTurnsItsPagesSaysLockedAndStartsTheTutorialFirst()
	{
		MC mc = toMenu("en");
		host.tap(450, 65);
		assertTrue(host.until(() -> mc.canvasIndex == MC.XuanGuan, 90));
		// shop_x[0] starts at 38 and each page moves it by 250: one drag left gives 38 - 250 =
		// -212.
		assertEquals(38, mc.xuanGuan.shop_x[0]);
		drag(250, 50);
		assertTrue(host.until(() -> mc.xuanGuan.shop_x[0] == -212, 90));
		// A locked row shows the toast "locked" and stays on the screen.
		host.tap(415, 127);
		assertEquals("locked", ShadowToast.getTextOfLatestToast());
		host.back();
		assertEquals(MC.Menu, mc.canvasIndex);
		host.tap(450, 65);
		assertTrue(host.until(() -> mc.canvasIndex == MC.XuanGuan, 90));
		// The drag right from 50 to 250 brings shop_x[0] back to 38, the first page, where (415,
		// 92) opens MC.JiaoXue.
		drag(50, 250);
		assertTrue(host.until(() -> mc.xuanGuan.shop_x[0] == 38, 90));
		host.tap(415, 92);
		assertTrue(host.until(() -> mc.canvasIndex == MC.JiaoXue, 90));
	}

	@Test
	public void aRowOfTheLastChapterStartsItsLevelWithNoEffectLeftOver()
	{
		// Written under CunChu.SHAPENAME before the Host starts, so the program finds
		// "xiaoLevel4_3" and "jiaoxue" set to 1; commit writes at once, unlike apply.
		RuntimeEnvironment.getApplication().getSharedPreferences(CunChu.SHAPENAME, 0).edit()
				.putInt("xiaoLevel4_3", 1).putInt("jiaoxue", 1).commit();
		MC mc = toMenu("en");
		host.tap(450, 65);
		assertTrue(host.until(() -> mc.canvasIndex == MC.XuanGuan, 90));
		for (int page = 1; page <= 3; page++)
		{
			drag(250, 50);
			// x is a new local per page so the lambda captures a final value: pages 1 to 3 give
			// -212, -462 and -712.
			int x = 38 - 250 * page;
			assertTrue(host.until(() -> mc.xuanGuan.shop_x[0] == x, 90));
		}
		// An entry is created just before the row tap so the loop can show that the tap empties
		// every txs slot.
		mc.txManager.create(13, 100, 100, 0, 0);
		host.tap(415, 162);
		for (TX t : mc.txManager.txs)
		{
			assertNull(t);
		}
		assertTrue(host.until(() -> mc.canvasIndex == MC.LoadIng, 90));
	}

	/** Drags the level select's chapter strip from x1 to x2 and lets go. */
	void drag(float x1, float x2)
	{
		// The MOVEs pass through the midpoint before x2, so a drag from 250 to 50 goes via 150.
		host.touch(MotionEvent.ACTION_DOWN, x1, 180);
		host.touch(MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 180);
		host.touch(MotionEvent.ACTION_MOVE, x2, 180);
		host.touch(MotionEvent.ACTION_UP, x2, 180);
	}

	@Test
	public void equipmentBuysWithEnoughCoinsOnlyAndEquipsTheBoughtTier()
	{
		MC mc = toMenu("en");
		host.tap(450, 65);
		assertTrue(host.until(() -> mc.canvasIndex == MC.XuanGuan, 90));
		host.tap(75, 295);
		assertTrue(host.until(() -> mc.canvasIndex == MC.ZhuangBei, 90));
		host.touch(MotionEvent.ACTION_DOWN, 450, 150);
		host.touch(MotionEvent.ACTION_MOVE, 300, 150);
		host.touch(MotionEvent.ACTION_MOVE, 150, 150);
		host.touch(MotionEvent.ACTION_UP, 150, 150);
		// The drag from 450 to 150 turns one page: shouqiangX[0] reaches -533, a full screen
		// width.
		assertTrue(host.until(() -> mc.zhuangBei.shouqiangX[0] == -533, 120));
		// 100 coins is too few: OK brings "low coins" and shouqiangsuo[0] stays false; with 2500
		// the purchase costs 2000 and leaves 500.
		mc.zhuangBei.jinqian = 100;
		host.tap(55, 243);
		Host.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("low coins", ShadowToast.getTextOfLatestToast());
		assertFalse(mc.zhuangBei.shouqiangsuo[0]);
		mc.zhuangBei.jinqian = 2500;
		host.tap(55, 243);
		Host.press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(mc.zhuangBei.shouqiangsuo[0]);
		assertEquals(500, mc.zhuangBei.jinqian);
		// A further tap on the bought item, with no dialog answered, equips it and sets
		// shouqiangsha to 2.
		host.tap(55, 243);
		assertEquals(2, mc.zhuangBei.shouqiangsha);
		host.tap(50, 300);
		assertEquals(MC.XuanGuan, mc.canvasIndex);
	}
}
