package com.eldetro.sheji.spx;

import android.graphics.Bitmap;

import com.valnetro.fankongshenqiangshou.MID;
import com.valnetro.fankongshenqiangshou.Tools;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers of the sprite engine: big-endian stream reading, script and image loading, the
 * clock, and the transform tables and vertex operations. Scripts are the assets Spx/<name>.spx;
 * the image with ID n of a script loaded with image path p is the asset Spx/p_n.png.
 */
public class SPX3
{
	
	//----------------------------------------------------------------------------
	//Stream reading, big-endian. A stream that ends early throws EOFException.
	
	public static byte ReadByte(InputStream inputStream) throws IOException
	{
		int value = inputStream.read();
		if (value < 0)
		{
		//End of stream
			throw new EOFException();
		}
		return (byte) value;
	}
	
	public static int ReadUByte(InputStream inputStream) throws IOException
	{
		return ReadByte(inputStream) & 0xff;
	}
	
	public static short ReadShort(InputStream inputStream) throws IOException
	{
		int high = ReadUByte(inputStream);
		int low = ReadUByte(inputStream);
		return (short) ((high << 8) | low);
	}
	
	public static int ReadUShort(InputStream inputStream) throws IOException
	{
		return ReadShort(inputStream) & 0xffff;
	}
	
	public static int ReadInt(InputStream inputStream) throws IOException
	{
		int high = ReadUShort(inputStream);
		int low = ReadUShort(inputStream);
		return (high << 16) | low;
	}
	
	/**
	 * Reads x1, y1, x2, y2 as signed shorts.
	 */
	public static SpxRect ReadRect(InputStream inputStream) throws IOException
	{
		int x1 = ReadShort(inputStream);
		int y1 = ReadShort(inputStream);
		int x2 = ReadShort(inputStream);
		int y2 = ReadShort(inputStream);
		return new SpxRect(x1, y1, x2, y2);
	}
	
	public static void ReadShortArray(InputStream inputStream, short array[], int offset, int length) throws IOException
	{
		for (int i = offset, end = offset + length; i < end; i++)
		{
			array[i] = ReadShort(inputStream);
		}
	}
	
	public static void ReadIntArray(InputStream inputStream, int array[], int offset, int length) throws IOException
	{
		for (int i = offset, end = offset + length; i < end; i++)
		{
			array[i] = ReadInt(inputStream);
		}
	}
	
	//----------------------------------------------------------------------------
	//Script and image loading
	
	/**
	 * Opens the script asset Spx/<name>.spx, or returns null when it is absent.
	 */
	public static InputStream OpenInputStream(String name)
	{
		try
		{
			return MID.mid.getAssets().open("Spx/" + name + ".spx");
		}
		catch (IOException e)
		{
			return null;
		}
	}
	
	public static void CloseInputStream(InputStream inputStream)
	{
		if (inputStream == null)
		{
			return;
		}
		try
		{
			inputStream.close();
		}
		catch (IOException e)
		{
		}
	}
	
	/**
	 * Loads the image asset Spx/<name>.png. Each name is decoded once and then served from the
	 * cache in Tools, which holds up to Tools.spxImageMax names; past that an image is decoded
	 * but not kept. Returns null when the image is missing.
	 */
	public static Bitmap LoadBitmap(String name)
	{
	//Look the name up in the cache
		for (int i = 0; i <= Tools.SpxMaxIndex; i++)
		{
			if (name.equals(Tools.Spxstring[i]))
			{
				return Tools.Spxbitmap[i];
			}
		}
		
		Bitmap bitmap = Tools.createBitmapByStream(name, "Spx/");
		if ((bitmap != null) && (Tools.SpxMaxIndex + 1 < Tools.spxImageMax))
		{
		//Add it to the cache
			Tools.SpxMaxIndex++;
			Tools.Spxstring[Tools.SpxMaxIndex] = name;
			Tools.Spxbitmap[Tools.SpxMaxIndex] = bitmap;
		}
		return bitmap;
	}
	
	/**
	 * Sets the images of a script: image ID n comes from path + "_" + n. A null imageIDs means
	 * every image of the script. Does nothing for a null script.
	 */
	public static void LoadSpriteXImage(SpriteX spx, String path, int imageIDs[])
	{
		if (spx == null)
		{
			return;
		}
		
		int count = (imageIDs == null) ? spx.GetBitmapCount() : imageIDs.length;
		for (int i = 0; i < count; i++)
		{
			int imageID = (imageIDs == null) ? spx.GetBitmapID(i) : imageIDs[i];
			int imageIndex = spx.GetBitmapIndex(imageID);
			if (imageIndex != -1)
			{
				spx.SetBitmapFromIndex(imageIndex, LoadBitmap(path + "_" + imageID));
			}
		}
	}
	
	/**
	 * Milliseconds, kept within 0..0x7fffffff so that the first Update of a new sprite, whose last
	 * update time is still 0, sees a time that is not negative.
	 */
	public static int GetTimeMillis()
	{
		return (int) (System.currentTimeMillis() & 0x7fffffff);
	}
	
	//----------------------------------------------------------------------------
	//Transforms, coded as in SpxRect.Transform: 2 negates x, 1 negates y, then 4 swaps the axes.
	//By name: 0 none, 2 mirror, 3 rot180, 5 rot90, 6 rot270, 1 mirror_rot180, 4 mirror_rot270,
	//7 mirror_rot90 (the mirror comes first; rot90 turns right into down, clockwise on screen).
	
	/**
	 * Row: the sprite's transform, column: the patch's. The cell is the transform that applies the
	 * patch's first and the sprite's after it.
	 */
	public static final int SPX_TRANSFORM_TABLE[][] =
	{
		{0, 1, 2, 3, 4, 5, 6, 7},
		{1, 0, 3, 2, 6, 7, 4, 5},
		{2, 3, 0, 1, 5, 4, 7, 6},
		{3, 2, 1, 0, 7, 6, 5, 4},
		{4, 5, 6, 7, 0, 1, 2, 3},
		{5, 4, 7, 6, 2, 3, 0, 1},
		{6, 7, 4, 5, 1, 0, 3, 2},
		{7, 6, 5, 4, 3, 2, 1, 0},
	};
	
	/**
	 * Row: the current transform. Columns: after a quarter turn anticlockwise on screen, after a
	 * quarter turn clockwise, after a horizontal mirror (x negated), after a vertical mirror
	 * (y negated).
	 */
	public static final int SPX_ROTATE_TABLE[][] =
	{
		{6, 5, 2, 1},
		{7, 4, 3, 0},
		{4, 7, 0, 3},
		{5, 6, 1, 2},
		{1, 2, 5, 6},
		{0, 3, 4, 7},
		{3, 0, 7, 4},
		{2, 1, 6, 5},
	};
	
	/**
	 * The vertex functions work on x,y pairs; length counts ints, so it is twice the pair count.
	 */
	public static void TransformVertex(int vertex[], int offset, int length, int transform)
	{
		for (int i = offset, end = offset + length - 1; i < end; i += 2)
		{
			int x = vertex[i];
			int y = vertex[i + 1];
			//Negate x coordinates
			if ((transform & 2) != 0)
			{
				x = -x;
			}
			//Negate y coordinates
			if ((transform & 1) != 0)
			{
				y = -y;
			}
			//Swap x and y axes
			if ((transform & 4) != 0)
			{
				int temp = x;
				x = y;
				y = temp;
			}
			vertex[i] = x;
			vertex[i + 1] = y;
		}
	}
	
	/**
	 * Factors are in units of 1/10000, as in SpxRect.Scale.
	 */
	public static void ScaleVertex(int vertex[], int offset, int length, int scaleX, int scaleY)
	{
		for (int i = offset, end = offset + length - 1; i < end; i += 2)
		{
			vertex[i] = (vertex[i] * scaleX) / 10000;
			vertex[i + 1] = (vertex[i + 1] * scaleY) / 10000;
		}
	}
	
	/**
	 * Turns the vertexes about (centerX, centerY); a positive angle in degrees turns clockwise on
	 * screen, where y grows downwards.
	 */
	public static void RotateVertex(int vertex[], int offset, int length, int centerX, int centerY, int angle)
	{
		double radian = Math.toRadians(angle);
		double cos = Math.cos(radian);
		double sin = Math.sin(radian);
		for (int i = offset, end = offset + length - 1; i < end; i += 2)
		{
			int dx = vertex[i] - centerX;
			int dy = vertex[i + 1] - centerY;
			vertex[i] = centerX + (int) Math.round(dx * cos - dy * sin);
			vertex[i + 1] = centerY + (int) Math.round(dx * sin + dy * cos);
		}
	}
	
	public static void TranslateVertex(int vertex[], int offset, int length, int deltaX, int deltaY)
	{
		for (int i = offset, end = offset + length - 1; i < end; i += 2)
		{
			vertex[i] += deltaX;
			vertex[i + 1] += deltaY;
		}
	}
	
}
