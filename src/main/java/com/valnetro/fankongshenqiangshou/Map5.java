/*
 * Strip whose tiles sit edge to edge with no overlap. For example, widths 120 and 90 give X = 0,
 * 120, 210. render draws all 30 slots with bottoms at 180 minus GameMap.chaju; the stored Y uses
 * 215 as its base and is not used by render.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map5 extends Map{

	public Map5(Bitmap[] mapBitmaps) {
		this.mapBitmaps = mapBitmaps;
		random = new Random();
		for(int i = 0; i < ID.length; i++){
			ID[i] = Tools.math_random(random, 0, 1);
			
		}
		for(int i = 0; i < X.length; i++){
			if(i > 0){
				sumRan += this.mapBitmaps[ID[i - 1]].getWidth();
				X[i] = sumRan + 0;
				Y[i] = 215 - this.mapBitmaps[ID[i]].getHeight();
			}else{
				X[i] = 0;
				Y[i] = 215 - this.mapBitmaps[ID[i]].getHeight();
			}
		}
	}
	
	@Override
	public void create(MC mc) {

	}

	@Override
	public void render(Canvas g, Paint p) {
		for(int i = 0; i < 30; i++){
			g.drawBitmap(this.mapBitmaps[ID[i]], this.X[i] - MC.cx, 
					180 - this.mapBitmaps[ID[i]].getHeight() - GameMap.chaju, p);
		}
	}

	@Override
	public void upDate() {

	}

}
