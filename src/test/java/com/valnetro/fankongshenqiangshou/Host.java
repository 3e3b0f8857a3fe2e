package com.valnetro.fankongshenqiangshou;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.torlaria.vjred.robber.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The host's part, shared by Play and the tests: starts MainActivity as Robolectric builds it,
 * passes touches and keys in the 533x320 design space, and lets the game loop run in real time.
 */
public class Host
{
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final MC mc;

	public Host(String language)
	{
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Locale.setDefault(new Locale(language == null ? "en" : language));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		mc = ((MID) activity).mc;
	}

	/** Lets the loop run n ticks of 50 ms, the main looper's work included. */
	public void ticks(int n)
	{
		for (int i = 0; i < n; i++)
		{
			pause(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs ticks until the condition holds, at most max of them; says whether it came. */
	public boolean until(BooleanSupplier condition, int max)
	{
		for (int i = 0; i < max && !condition.getAsBoolean(); i++)
		{
			ticks(1);
		}
		return condition.getAsBoolean();
	}

	public void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * MID.SJ_SW / MC.KF_SW, y * MID.SJ_SH / MC.KF_SH, 0);
		mc.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A quick drag: down, four moves and up within one tick. */
	public void swipe(float x1, float y1, float x2, float y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++)
		{
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog showing now, or null. */
	public static AlertDialog dialog()
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Waits for the title and taps its label, as a player does; says whether the menu came. */
	public boolean toMenu()
	{
		if (!until(() -> mc.canvasIndex == MC.FengMian, 600))
		{
			return false;
		}
		tap(265, 250);
		return until(() -> mc.canvasIndex == MC.Menu, 300);
	}

	/**
	 * Starts the program with the tutorial already done and taps the first row of the first
	 * chapter, through title, menu and level select; loading follows.
	 */
	public static Host toFirstRow()
	{
		RuntimeEnvironment.getApplication().getSharedPreferences(CunChu.SHAPENAME, 0).edit().putInt("jiaoxue", 1).commit();
		Host host = new Host("en");
		if (!host.toMenu())
		{
			throw new AssertionError("the menu did not come");
		}
		host.tap(450, 65);
		if (!host.until(() -> host.mc.canvasIndex == MC.XuanGuan, 90))
		{
			throw new AssertionError("level select did not come");
		}
		host.tap(415, 92);
		return host;
	}

	/** As toFirstRow, then waits through loading into play. */
	public static Host inPlay()
	{
		Host host = toFirstRow();
		if (!host.until(() -> host.mc.canvasIndex == MC.Game, 600))
		{
			throw new AssertionError("play did not start");
		}
		return host;
	}

	/** Presses a button of the showing dialog; the dialog handles it on the main looper. */
	public static void press(int which)
	{
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Stops this game's loop on a screen it has no case for, so it leaves the statics alone. */
	public void park()
	{
		mc.canvasIndex = 0;
		pause(150);
	}

	/** Real time: the loop's thread sleeps on the real clock, not on Robolectric's. */
	static void pause(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}
}
