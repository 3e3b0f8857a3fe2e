package com.eldetro.sheji.spx;

/**
 * One frame of a sprite script: the patches drawn in order and the collide rects of the frame.
 */
public class SpxFrame
{
	//Free flag bits stored with the frame
	int flagBits;
	
	//Bounding rect of the frame, relative to the sprite position
	SpxRect rect;
	
	//Tile and shape patches, drawn from first to last
	SpxPatchInterface patchs[];
	
	//Collide rects, relative to the sprite position
	SpxRect collides[];
}
