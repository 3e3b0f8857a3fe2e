/*
 * Tests the SpxSprite and SpriteX engine apart from play: start makes a Host and parks it at once,
 * and the tests then use the engine alone. One test plays, collides, pauses and draws the npc1
 * script; the other gives SpriteX.LoadSpriteX byte scripts built by script and rect, each with one
 * header field changed or its last byte cut, and expects null for all but the valid one.
 */
package com.valnetro.fankongshenqiangshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.eldetro.sheji.spx.SPX3;
import com.eldetro.sheji.spx.SpriteX;
import com.eldetro.sheji.spx.SpxRect;
import com.eldetro.sheji.spx.SpxSprite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteEngineTest
{
	Host host;

	@Before
	public void start()
	{
		host = new Host("en");
		host.park();
	}

	@After
	public void stop()
	{
		host.park();
	}

	@Test
	public void aScriptFromTheAssetsPlaysDrawsAndReportsItsCollideRects()
	{
		SpxSprite npc = new SpxSprite("npc1", "npc1", 100, 270, null);
		// Status_Death is passed to setFrame as an action index.
		assertEquals(11, npc.GetActionCount());

		npc.setFrame(NPC.Status_Death, true);
		// actOver stays false before each of the FrameMax calls of nextFream and is true only
		// after the last; with 6 frames, after the sixth.
		int frames = npc.FrameMax();
		for (int i = 0; i < frames; i++)
		{
			assertFalse(npc.actOver);
			npc.nextFream();
		}
		assertTrue(npc.actOver);

		// Facing left the script is mirrored; the body stays 40 wide over the feet.
		npc.mirro = false;
		npc.setFrame(0, true);
		npc.nextFream();
		assertEquals(80, npc.getCollidesX(0));
		assertEquals(170, npc.getCollidesY(0));
		assertEquals(40, npc.getCollidesWidth(0));
		assertEquals(100, npc.getCollidesHeight(0));
		SpxRect rect = npc.GetFrameRect();
		// X1 and X2 may come in either order when mirrored, hence the min.
		assertEquals(80, Math.min(rect.GetX1(), rect.GetX2()));
		assertEquals(170, rect.GetY1());

		// a paused sprite holds its frame; resumed, it steps on
		assertTrue(npc.Play(5, 0));
		npc.Pause();
		npc.Update(SPX3.GetTimeMillis() + 10000);
		assertEquals(0, npc.fi);
		npc.Pause();
		npc.Update(SPX3.GetTimeMillis() + 10000);
		assertEquals(1, npc.fi);

		// A black bitmap of the screen's 533 by 320; drawing at (100, 270) must colour (100, 220)
		// inside the body and leave (100, 160) above it and (125, 220) to its right black.
		Bitmap frame = Bitmap.createBitmap(533, 320, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frame);
		canvas.drawColor(Color.BLACK);
		npc.Draw(canvas, 100, 270, new Paint());
		assertNotEquals(Color.BLACK, frame.getPixel(100, 220));
		assertEquals(Color.BLACK, frame.getPixel(100, 160));
		assertEquals(Color.BLACK, frame.getPixel(125, 220));
	}

	@Test
	public void aBadScriptLoadsAsNull() throws IOException
	{
		// Only this script, with the valid values, loads; each following one changes one of magic,
		// version, tileSetMode, patchType or actionMode and must give null.
		assertNotNull(SpriteX.LoadSpriteX(new ByteArrayInputStream(script(0x53505833, 12, 2, 1, 1))));
		assertNull(SpriteX.LoadSpriteX(new ByteArrayInputStream(script(0x33585053, 12, 2, 1, 1))));
		assertNull(SpriteX.LoadSpriteX(new ByteArrayInputStream(script(0x53505833, 13, 2, 1, 1))));
		assertNull(SpriteX.LoadSpriteX(new ByteArrayInputStream(script(0x53505833, 12, 3, 1, 1))));
		assertNull(SpriteX.LoadSpriteX(new ByteArrayInputStream(script(0x53505833, 12, 2, 3, 1))));
		assertNull(SpriteX.LoadSpriteX(new ByteArrayInputStream(script(0x53505833, 12, 2, 1, 3))));
		byte[] whole = script(0x53505833, 12, 2, 1, 1);
		// The valid script less its last byte must also give null, as must a name with no asset
		// behind it.
		assertNull(SpriteX.LoadSpriteX(new ByteArrayInputStream(whole, 0, whole.length - 1)));
		assertNull(SpriteX.LoadSpriteX("no_such_script"));
	}

	/** A one-image, one-tile, one-frame, one-action script, big-endian as the format is. */
	static byte[] script(int magic, int version, int tileSetMode, int patchType, int actionMode) throws IOException
	{
		// Fields are written in the order the loader reads them; DataOutputStream writes
		// big-endian.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(magic);
		out.writeByte(version);
		out.writeShort(1);
		out.writeShort(7);
		out.writeShort(40);
		out.writeShort(100);
		out.writeShort(1);
		out.writeShort(0);
		out.writeShort(1);
		out.writeByte(tileSetMode);
		out.writeShort(7);
		out.writeShort(1);
		rect(out);
		out.writeShort(1);
		out.writeInt(0);
		rect(out);
		out.writeShort(1);
		out.writeByte(patchType);
		out.writeShort(0);
		out.writeShort(0);
		out.writeByte(0);
		// These offsets and rect's box make a 40 by 100 shape standing on its bottom centre, the
		// same shape as npc1's body.
		out.writeShort(-20);
		out.writeShort(-100);
		out.writeShort(1);
		rect(out);
		out.writeShort(1);
		out.writeByte(actionMode);
		rect(out);
		out.writeShort(1);
		out.writeShort(0);
		// The last field; the truncated-input check cuts into it.
		out.writeInt(100);
		return bytes.toByteArray();
	}

	/**
	 * Every rect in the script is the same box, x -20 to 20 and y -100 to 0, written as four
	 * shorts.
	 */
	static void rect(DataOutputStream out) throws IOException
	{
		out.writeShort(-20);
		out.writeShort(-100);
		out.writeShort(20);
		out.writeShort(0);
	}
}
