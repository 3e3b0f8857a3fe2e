package com.eldetro.sheji.spx;

/**
 * A set of tiles cut from one image of the script. Mode 1 is a grid of equal tiles and keeps tiles
 * null; mode 2 lists one rect per tile in tiles.
 */
public class SpxTileSet
{
	//1: grid, 2: rect list
	int mode;
	
	//Image ID as stored in the script, and its index in the image table
	int imageID;
	int imageIndex;
	
	//Grid layout, only for mode 1
	int tileWidth, tileHeight;
	int tileColumns, tileRows;
	
	//Number of tiles in either mode
	int tileCount;
	
	//Tile rects in image coordinates, only for mode 2
	SpxRect tiles[];
}
