/*
 * Runs the game from a script of commands and reports what each command led to. After every
 * command it prints the screen index, plus the title of a showing dialog or the text of a toast
 * shown since the last report. A dialog takes precedence, so a toast shown with it is reported on
 * a later line. Screenshots are written as PNG files under target/play.
 */
package com.valnetro.fankongshenqiangshou;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the game in its host and plays the script named by -Dscript, one command a
 * line (see README.md). Its name does not end in Test, so a plain mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play
{
	@Test
	public void play() throws Exception
	{
		List<String> lines = Files.readAllLines(Paths.get(System.getProperty("script")));
		Host host = new Host(System.getProperty("locale"));
		File shots = new File("target/play");
		shots.mkdirs();
		// This is the baseline count, so toasts from startup are never reported.
		int toasts = ShadowToast.shownToastCount();
		System.out.println("start  -> screen " + host.mc.canvasIndex);
		for (String line : lines)
		{
			String[] w = line.trim().split("\\s+");
			// A blank line splits to a single empty word and is skipped, like a # comment.
			if (w[0].isEmpty() || w[0].startsWith("#"))
			{
				continue;
			}
			switch (w[0])
			{
			case "wait":
				host.ticks(Integer.parseInt(w[1]));
				break;
			case "tap":
				host.tap(f(w[1]), f(w[2]));
				break;
			case "down":
				host.touch(MotionEvent.ACTION_DOWN, f(w[1]), f(w[2]));
				break;
			case "move":
				host.touch(MotionEvent.ACTION_MOVE, f(w[1]), f(w[2]));
				break;
			case "up":
				host.touch(MotionEvent.ACTION_UP, f(w[1]), f(w[2]));
				break;
			case "swipe":
				host.swipe(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
				break;
			case "key":
				// Any words after key are ignored; the back key is the only key sent.
				host.back();
				break;
			case "dialog":
				if (Host.dialog() != null)
				{
					// ok presses the positive button and any other word the negative one. With no
					// dialog showing, the command does nothing.
					Host.press(w[1].equals("ok") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
				}
				break;
			case "shot":
				try (FileOutputStream out = new FileOutputStream(new File(shots, w[1] + ".png")))
				{
					// This saves the game's back buffer at quality 100; a shot with the same name
					// overwrites the earlier file.
					host.mc.buf.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + line);
			}
			String said = "";
			AlertDialog d = Host.dialog();
			if (d != null)
			{
				said = "  dialog: " + shadowOf(d).getTitle();
			}
			else if (ShadowToast.shownToastCount() > toasts)
			{
				toasts = ShadowToast.shownToastCount();
				said = "  toast: " + ShadowToast.getTextOfLatestToast();
			}
			System.out.println(line.trim() + "  -> screen " + host.mc.canvasIndex + said);
		}
	}

	/**
	 * A bad number throws NumberFormatException, and a missing argument throws when w is indexed,
	 * so either one ends the run at that line.
	 */
	static float f(String s)
	{
		return Float.parseFloat(s);
	}
}
