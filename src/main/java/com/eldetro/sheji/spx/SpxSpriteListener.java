package com.eldetro.sheji.spx;

import android.graphics.Canvas;

/**
 * Receives the events of a sprite. event is one of the bits listed in SpxSprite; g is null for
 * every event but the draw events.
 */
public interface SpxSpriteListener
{
	public void SpriteEvent(SpxSprite sprite, Canvas g, int event);
}
