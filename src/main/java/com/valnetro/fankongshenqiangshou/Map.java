/*
 * Base for a horizontal background strip. Each subclass fills 30 slots, giving slot i an image
 * index ID[i] and positions X[i] and Y[i], then draws the tiles shifted left by the camera offset
 * MC.cx.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public abstract class Map {

	Bitmap [] mapBitmaps;
	Bitmap [] mapBitmaps1;
	Random random;
	int [] indeMax;
	public abstract void create(MC mc);
	public abstract void render(Canvas g, Paint p);
	public abstract void upDate();
	
	public int [] X = new int[30];
	public int [] Y = new int[30];
	public int [] ID = new int[30];

	public int sumRan;
	
	public int [][][] indeX;
}
