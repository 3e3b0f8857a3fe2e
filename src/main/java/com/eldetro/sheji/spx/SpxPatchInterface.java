package com.eldetro.sheji.spx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One drawable part of a frame. x and y are the screen position of the sprite.
 */
public interface SpxPatchInterface
{
	public void DrawPatch(SpriteX spx, SpxSprite sprite, Canvas g, Bitmap[] images, int x, int y, Paint paint);
}
