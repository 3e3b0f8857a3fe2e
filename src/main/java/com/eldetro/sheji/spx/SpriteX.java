/*
 * Loads a sprite description from a binary stream into tables of images, tile sets, frames and
 * actions, then serves them by ID or index and draws frames. LoadSpriteX reads the sections in a
 * fixed order and resolves each tile set's image ID to a position in the image table. Bitmaps are
 * not in the stream; they must be attached afterwards with LoadBitmap or SetBitmapFromID/Index
 * before drawing. DrawFrame finds a frame through an action's sequence and hands each patch this
 * object so it can reach the shared tables. Loading also writes the action count into the static
 * SpxSprite.actionLength, which every load overwrites.
 */
package com.eldetro.sheji.spx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.InputStream;

public class SpriteX
{
	
	//----------------------------------------------------------------------------
	//Global interface	
	public static SpriteX LoadSpriteX(InputStream inputStream)
	{
		// Any failure, whether a bad header, an unresolved image ID or an exception from a reader,
		// yields null; this overload never closes the stream, so the caller still owns it.
		SpriteX result = null;
		try
		{
			if (inputStream == null)
			{
				return null;
			}

		//Read file magic			
			if (SPX3.ReadInt(inputStream) != 0x53505833)
			{
			//File magic not match
				return null;
			}
		 	
		 //Read file version
		 	int fileVersion = SPX3.ReadUByte(inputStream);
		 	// Only versions 11 and 12 are accepted; they differ only in whether an image size
		 	// table follows the image IDs.
		 	if ((fileVersion < 11) || (fileVersion > 12))
		 	{
		 	//Invalid file version
		 		return null;
		 	}
		 	
		 //Read image table				
			int imageCount = SPX3.ReadUShort(inputStream);
			short[] imageIDTable = new short[imageCount];
			SPX3.ReadShortArray(inputStream, imageIDTable, 0, imageIDTable.length);

			short[] imageSizeTable = null; 
			// Version 12 stores a width and a height per image, interleaved, so the table holds
			// two entries per ID: for image index 3, the width is entry 6 and the height is entry
			// 7.
			if (fileVersion == 12)
			{
				imageSizeTable = new short[imageIDTable.length * 2];
				SPX3.ReadShortArray(inputStream, imageSizeTable, 0, imageSizeTable.length);
			}

		//Read action table
			int actionCount = SPX3.ReadUShort(inputStream);
			short[] actionIDTable = new short[actionCount];
			SPX3.ReadShortArray(inputStream, actionIDTable, 0, actionIDTable.length);

		//Read tileset
			int tileSetCount = SPX3.ReadUShort(inputStream);
			// The stream has no offsets, so tile sets, frames and actions must be read in exactly
			// this order; reading them out of order would misread every later byte.
			SpxTileSet[] tileSets = new SpxTileSet[tileSetCount];
			if (ReadTileSets(inputStream, tileSets) == false)
			{
				return null;
			}

		//Convert tileset imageID to imageIndex
			for (int i = 0, count = tileSetCount; i < count; i++)
			{
				// -1 marks "not found"; the inner search keeps the first matching position, and a
				// tile set whose image ID is absent from the table fails the whole load at the
				// check below.
				tileSets[i].imageIndex = -1;
				for (int j = 0, max = imageIDTable.length; j < max; j++)
				{
					if (tileSets[i].imageID == imageIDTable[j])
					{
						tileSets[i].imageIndex = j;
						break;
					}
				}
				if (tileSets[i].imageIndex == -1)
				{
					return null;
				}
			}

		//read frames
		 	int frameCount = SPX3.ReadUShort(inputStream);
		 	SpxFrame frames [] = new SpxFrame[frameCount];
		 	if (ReadFrames(inputStream, frames) == false)
		 	{
		 		return null;
		 	}
		 
		 //read actions
		 	SpxSprite.actionLength = SPX3.ReadUShort(inputStream);
		 	// The count goes into the static SpxSprite.actionLength before the array is sized, so
		 	// loading another sprite changes the value seen through that field everywhere.
		 	SpxAction actions[] = new  SpxAction[SpxSprite.actionLength];
		 	if (ReadActions(inputStream, actions) == false)
		 	{
		 		return null;
		 	}
		 		 	
		 //Construct new SpriteX object
		 	result = new SpriteX();
		 	// The image table fixes the index space shared by imageSizeTable and images; images
		 	// starts with every entry null.
		 	result.imageIDTable = imageIDTable;
		 	result.imageSizeTable = imageSizeTable;	//null means can't check bitmap's size
		 	result.actionIDTable = actionIDTable;
		 	result.tileSets = tileSets;
		 	result.frames = frames;
		 	result.actions = actions;
		 	result.images = new Bitmap[imageIDTable.length];
		 	
		 //Validate the tile rects against the bitmap size
		 	if ((debug) && (imageSizeTable != null))
		 	{
				// With debug on and sizes known, each explicit tile rectangle's corners are
				// compared against the stored bitmap bounds; grid tile sets are skipped because
				// they carry no rectangles.
				for (int i = 0, count = result.tileSets.length; i < count; i++)
				{
					SpxTileSet tileSet = result.tileSets[i];
					if (tileSet.tiles == null)
					{
					//Grid tilesets have no tile rects
						continue;
					}
					// The ID was already resolved by the same first-match search during the index
					// conversion above, so this lookup finds the same index rather than -1.
					int imageIndex = result.GetBitmapIndex(tileSet.imageID);
					int bitmapWidth = imageSizeTable[imageIndex << 1];
					int bitmapHeight = imageSizeTable[(imageIndex << 1) + 1];
					
					for (int j = 0, max = tileSet.tiles.length; j < max; j++)
					{
						SpxRect tileRect = tileSet.tiles[j]; 
						if ((tileRect.GetX1() < 0) ||
							(tileRect.GetY1() < 0) ||
							(tileRect.GetX2() < 0) ||
							(tileRect.GetY2() < 0) ||
							(tileRect.GetX1() > bitmapWidth) || 
							(tileRect.GetY1() > bitmapHeight) ||
							(tileRect.GetX2() > bitmapWidth) ||
							(tileRect.GetY2() > bitmapHeight))
						{
						//Found illegal rect
						}
					}
				}
		 	}
		 	
		}
		catch (Exception e)
		{
			// Exceptions from the section readers, including those thrown for unknown action
			// modes, patch types and tile set modes, end up here and give a null result.
			e.printStackTrace();
			result = null;
		}		
	
		return result;
	}
	
	public static SpriteX LoadSpriteX(String fileName)
	{
		if (fileName == null)
		{
			return null;
		}
		
		// The stream is closed after parsing whether parsing returned a sprite or null.
		InputStream inputStream = SPX3.OpenInputStream(fileName);
		if (inputStream == null)
		{
			return null;
		}
		
		SpriteX result = LoadSpriteX(inputStream);
		SPX3.CloseInputStream(inputStream);
		
		return result;
	}

	/**
	 * Each action is a mode byte and a collision rectangle followed by a mode-specific body: mode
	 * 1 carries a frame index list plus one delay per frame, mode 2 only the index list. Any other
	 * mode throws, which LoadSpriteX turns into a null load; otherwise the method returns true.
	 */
	static boolean ReadActions(InputStream inputStream, SpxAction actions[]) throws Exception
	{
	//Read all actions
		for (int i = 0, count = actions.length; i < count; i++)
		{
			SpxAction action = new SpxAction();
			action.mode = SPX3.ReadByte(inputStream);
			action.collide = SPX3.ReadRect(inputStream);

			switch (action.mode & 0xff)
			{
			case 1:
				{
				//Read frame indexes and delay time
					int frameLength = SPX3.ReadUShort(inputStream);
					short frameIndexes[] = new short[frameLength];
					// All indexes are read before any delay, so the stream holds the whole index
					// list first and then the whole delay list, each of frameLength entries.
					int frameDelays[] = new int[frameIndexes.length];
					SPX3.ReadShortArray(inputStream, frameIndexes, 0, frameIndexes.length);
					SPX3.ReadIntArray(inputStream, frameDelays, 0, frameDelays.length);
					
				//Make new action
					action.frameSequences = frameIndexes; 
					action.frameDelays = frameDelays;
				}
				break;
				
			case 2:
				{
				//Read frame indexes
					int frameLength = SPX3.ReadUShort(inputStream);
					short frameIndexes[] = new short[frameLength];
					SPX3.ReadShortArray(inputStream, frameIndexes, 0, frameIndexes.length);
				//make new action
					action.frameSequences = frameIndexes;
				}
				break;
				
			default:
			//Unsupport action mode
				throw new Exception("Invalid action delay mode");
			}
			
		//Add action to actions
			actions[i] = action;
		}
		return true;
	}
	
	/**
	 * Each frame is a flag word, a bounding rectangle, a counted list of patches and a counted
	 * list of collision rectangles. Each patch starts with a type byte: 1 is a tile patch (tile
	 * set index, tile index, transform, x, y) and 2 is a shape patch (mode, shape, transform,
	 * color, vertex count, counted parameter list). Any other type throws and aborts the load.
	 */
	static boolean ReadFrames(InputStream inputStream, SpxFrame frames[]) throws Exception
	{
		for (int i = 0, count = frames.length; i < count; i++)
		{
		//Read frames information & frame's parts information
			SpxFrame curFrame = new SpxFrame();
			curFrame.flagBits = SPX3.ReadInt(inputStream);
			curFrame.rect = SPX3.ReadRect(inputStream);
			int patchCount = SPX3.ReadUShort(inputStream);
			SpxPatchInterface patchs[] = new SpxPatchInterface[patchCount];
			for (int j = 0; j < patchCount; j++)
			{
				switch (SPX3.ReadUByte(inputStream))
				{
				case 1:
					//Read a tilepatch
					{
						SpxTilePatch tilePatch = new SpxTilePatch();
						tilePatch.tileSetIndex = SPX3.ReadShort(inputStream);
						tilePatch.tileIndex = SPX3.ReadShort(inputStream);
						tilePatch.transform = SPX3.ReadByte(inputStream);
						tilePatch.x = SPX3.ReadShort(inputStream);
						tilePatch.y = SPX3.ReadShort(inputStream);
						patchs[j] = tilePatch;
					}
					break;

				case 2:
					//Read a shapepatch
					{
						SpxShapePatch shapePatch = new SpxShapePatch();
						shapePatch.mode = SPX3.ReadByte(inputStream);
						shapePatch.shape = SPX3.ReadByte(inputStream);
						shapePatch.transform = SPX3.ReadByte(inputStream);
						shapePatch.color = SPX3.ReadInt(inputStream);
						shapePatch.vertexCount = SPX3.ReadShort(inputStream);
						int paramLength = SPX3.ReadUShort(inputStream);
						shapePatch.params = new short[paramLength];
						SPX3.ReadShortArray(inputStream, shapePatch.params, 0, shapePatch.params.length);
						patchs[j] = shapePatch;
					}
					break;
					
				default:
					throw new Exception("Invalid patch type");
				}
			}
			
		//Read frame collide area
			int collideCount = SPX3.ReadUShort(inputStream);
			SpxRect collides[] = new SpxRect[collideCount];
			for (int k = 0; k < collideCount; k++)
				collides[k] = SPX3.ReadRect(inputStream);
			
		//Construct object
			curFrame.patchs = patchs;
			curFrame.collides = collides;
		//set loading object to frame
			frames[i] = curFrame;
		}
		return true;
	}

	/**
	 * Mode 1 describes a uniform grid: it derives tileCount as columns times rows (8 by 4 gives
	 * 32) and leaves tiles null. Mode 2 lists one rectangle per tile. Other modes throw.
	 * LoadSpriteX resolves the imageID read here to an index afterwards.
	 */
	static boolean ReadTileSets(InputStream inputStream, SpxTileSet tileSets[]) throws Exception
	{
	//Read all tileset
		for (int i = 0, count = tileSets.length; i < count; i++)
		{
		//Read tileset information and tile' information
			SpxTileSet tileSet = new SpxTileSet();
			tileSet.mode = SPX3.ReadUByte(inputStream);
			tileSet.imageID = SPX3.ReadUShort(inputStream);
			switch (tileSet.mode)
			{
			case 1:
				{
				//Read tilesize tilespace information 
					tileSet.tileWidth = SPX3.ReadUShort(inputStream);
					tileSet.tileHeight = SPX3.ReadUShort(inputStream); 
					tileSet.tileColumns = SPX3.ReadUShort(inputStream);
					tileSet.tileRows = SPX3.ReadUShort(inputStream);
					tileSet.tileCount = tileSet.tileColumns * tileSet.tileRows; 
				}
				break;
				
			case 2:
				{
				SpxRect tiles[];
				//Read tile rect information
					int curCount = SPX3.ReadUShort(inputStream);
					tiles = new SpxRect[curCount];
					for (int j = 0; j < curCount; j++)
					{
						tiles[j] = SPX3.ReadRect(inputStream);
					}
				//Set tileSet's tile field
					tileSet.tiles = tiles;
					tileSet.tileCount = curCount;
				}
				break;
				
			default:
				//Invalid tile mode
				throw new Exception("Invalid tileset mode");
			}
			//set loading object to tileset
			tileSets[i] = tileSet;
		}
		return true;
	}

	//----------------------------------------------------------------------------
	//Render interface

	void DrawFrame(SpxSprite sprite, Canvas g, Bitmap images[], 
			int x, int y, int actionIndex, int frameIndexInAction, Paint paint)
	{
	//Get the frame information
		int frameIndex = actions[actionIndex].frameSequences[frameIndexInAction];
		// The action's sequence maps frameIndexInAction to a frame index; neither index is
		// range-checked, so values outside the tables throw. Patches get this SpriteX so they can
		// reach its tile sets.
		SpxPatchInterface patchs[] = frames[frameIndex].patchs;

	//Draw all patch
		for (int i = 0, count = patchs.length; i < count; i++)
		{
			if (patchs[i] != null)
			patchs[i].DrawPatch(this, sprite, g, images, x, y, paint);
		}
	}
	
	//----------------------------------------------------------------------------
	//ImageID & ActionID relative interface
	
	public int GetActionCount()
	{
		return actionIDTable.length;
	}
	
	public SpxAction GetActionFromID(int actionID)
	{
		// A -1 from the linear ID search maps to null.
		int actionIndex = GetActionIndex(actionID);
		return (actionIndex == -1) ? null : actions[actionIndex];
	}
	
	public SpxAction GetActionFromIndex(int actionIndex)
	{
		if ((actionIndex >= 0) && (actionIndex < actionIDTable.length))
		{
			return actions[actionIndex];
		}
		else
		{
			return null;
		}
	}
	
	public int GetActionID(int actionIndex)
	{
		if ((actionIndex >= 0) && (actionIndex < actionIDTable.length))
		{
			return actionIDTable[actionIndex];
		}
		else
		{
			return -1;
		}
	}
	
	/**
	 * Linear scan; with duplicate IDs the lowest index wins, and -1 means no action has this ID.
	 */
	public int GetActionIndex(int actionID)
	{
		for (int i = 0; i < actionIDTable.length; i++)
		{
			if (actionIDTable[i] == actionID)
			{
				return i;
			}
		}
		return -1;
	}
	
	public int GetBitmapCount()
	{
		return imageIDTable.length;
	}
	
	public Bitmap GetBitmapFromID(int imageID)
	{
		int imageIndex = GetBitmapIndex(imageID);
		return (imageIndex == -1) ? null : images[imageIndex];
	}
	
	public Bitmap GetBitmapFromIndex(int imageIndex)
	{
		if ((imageIndex >= 0) && (imageIndex < images.length))
			return images[imageIndex];
		else
			return null;
	}
	
	public int GetBitmapID(int imageIndex)
	{
		if ((imageIndex >= 0) && (imageIndex < imageIDTable.length))
			return imageIDTable[imageIndex];
		else
			return -1;
	}
	
	/**
	 * The returned index addresses images and the pair of entries in imageSizeTable; with
	 * duplicate IDs the first wins.
	 */
	public int GetBitmapIndex(int imageID)
	{
		for (int i = 0; i < imageIDTable.length; i++)
		{
			if (imageIDTable[i] == imageID)
				return i;
		}
		return -1;
	}
	
	public boolean LoadBitmap(String fileName, int imageID)
	{
		// An unknown ID fails before any file is opened. A loaded bitmap goes through
		// SetBitmapFromIndex, so the debug size check applies and any previous bitmap in that slot
		// is replaced.
		int imageIndex = GetBitmapIndex(imageID);
		if (imageIndex == -1)
			return false;
		
		Bitmap bitmap = SPX3.LoadBitmap(fileName);
		if (bitmap != null)
		{
			SetBitmapFromIndex(imageIndex, bitmap);
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Rounds each mode 1 delay up to the next multiple of timeBase with integer arithmetic: with
	 * timeBase 5, 12 becomes (12+4)/5*5 = 15 and 10 stays 10. Mode 2 actions have no delays and
	 * are left alone, and a zero timeBase throws ArithmeticException.
	 */
	public void NormalizeDelayTime(int timeBase)
	{
		for (int i = 0, actionLength = actions.length; i < actionLength; i++)
		{
			SpxAction action = actions[i];
			if (action.mode == 1)
			{
			//Need to normalize
				int frameDelays[] = action.frameDelays;
				for (int j = 0, delayLength = frameDelays.length; j < delayLength; j++)
				{
					frameDelays[j] = (((frameDelays[j] + timeBase - 1) / timeBase) * timeBase);
				}
			}
		}
	}
	
	/**
	 * Null comes back both for an unknown ID and when the slot was empty, so null alone does not
	 * tell the two apart.
	 */
	public Bitmap SetBitmapFromID(int imageID, Bitmap bitmap)
	{
		int imageIndex = GetBitmapIndex(imageID);
		return (imageIndex == -1) ? null : SetBitmapFromIndex(imageIndex, bitmap);
	}
	
	//Stores the bitmap at the given index and returns the previous one
	public Bitmap SetBitmapFromIndex(int imageIndex, Bitmap bitmap)
	{
		if ((imageIndex >= 0) && (imageIndex < imageIDTable.length))
		{
			if ((imageSizeTable != null) && (bitmap != null))
			{
			//Do bitmap size check
				int bitmapWidth = imageSizeTable[imageIndex << 1] & 0xffff;
				int bitmapHeight = imageSizeTable[(imageIndex << 1) + 1] & 0xffff;
				// A size mismatch only prints a warning when debug is set, and the bitmap is
				// stored regardless; a null bitmap skips the check and clears the slot.
				if ((debug) && 
					((bitmap.getWidth() != bitmapWidth) || 
					 (bitmap.getHeight() != bitmapHeight)))
				 {
					 System.out.println("---------------------------------------------");
					 System.out.println("SpriteX warning: Bitmap size not match");
					 System.out.println("Bitmap index: " + imageIndex);
					 System.out.println("Bitmap ID: " + imageIDTable[imageIndex]);
					 System.out.println("Bitmap width: " + bitmapWidth);
					 System.out.println("Bitmap height: " + bitmapHeight);
					 System.out.println("Set image width: " + bitmap.getWidth());
					 System.out.println("Set image height: " + bitmap.getHeight());
				 }
			}
			
			Bitmap result = images[imageIndex];
			images[imageIndex] = bitmap;
			return result;
		}
		else
		{
			return null;
		}
	}

	
	/**
	 * Filled once by LoadSpriteX, in stream order.
	 */
	SpxTileSet tileSets[];
	SpxFrame frames[];
	SpxAction actions[];
	
	/**
	 * imageIDTable and actionIDTable map index to ID; imageSizeTable is null for version 11 files,
	 * which turns off every size check.
	 */
	short imageIDTable[];
	short imageSizeTable[];
	short actionIDTable[];
	/**
	 * Parallel to imageIDTable; an entry stays null until a bitmap is set for it.
	 */
	Bitmap images[];

	/**
	 * Package-private, so code outside the package gets instances only from LoadSpriteX.
	 */
	SpriteX()
	{
		
	}

	/**
	 * Turns on the tile bounds pass during loading and the size warnings in SetBitmapFromIndex; it
	 * is shared by every instance.
	 */
	static boolean debug = true;
}
