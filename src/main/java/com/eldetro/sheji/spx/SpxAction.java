package com.eldetro.sheji.spx;

/**
 * One action of a sprite script: the frames it plays in order and the rect it collides with.
 */
public class SpxAction
{
	/**
	 * 1: one delay per frame in frameDelays, 2: frame indexes only and frameDelays stays null.
	 */
	byte mode;
	
	//Collide rect of the whole action, relative to the sprite position
	SpxRect collide;
	
	//Frame indexes into SpriteX.frames, in playing order
	short frameSequences[];
	
	//Delay of each frame, only for mode 1
	int frameDelays[];
}
