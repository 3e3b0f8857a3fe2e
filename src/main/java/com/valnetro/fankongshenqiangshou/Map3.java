/*
 * Strip that starts 30 px left of the origin, with 50 px overlap between neighbours. For example,
 * widths 200 and 180 give X = -30, 150, 280.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map3 extends Map{

	public Map3(Bitmap[] mapBitmaps, MC mc) {
		this.mapBitmaps = mapBitmaps;
		random = new Random();
		for(int i = 0; i < this.ID.length; i++){
			this.ID[i] = Tools.math_random(random, 0, 2);
			
		}
		for(int i = 0; i < X.length; i++){
			if(i > 0){
				// Both branches add the same amount, so slot 1 is handled like the rest.
				if(i == 1){
					sumRan += this.mapBitmaps[ID[i - 1]].getWidth() - 50;
				}else
					sumRan += this.mapBitmaps[ID[i - 1]].getWidth() - 50;
				this.X[i] = sumRan + 0;
				this.Y[i] = 600 - this.mapBitmaps[ID[i]].getHeight();
			}else{
				this.X[i] = -30;
				this.Y[i] = 600 - this.mapBitmaps[ID[i]].getHeight();
			}
		}
	}
	
	@Override
	public void create(MC mc) {

	}

	@Override
	public void render(Canvas g, Paint p) {
		for(int i = 0; i < 30; i++){
			// Tiles are drawn with bottoms at 205 minus GameMap.chaju; the stored Y uses 600 as
			// its base and is not used here.
			g.drawBitmap(this.mapBitmaps[ID[i]], this.X[i] - MC.cx, 
					205 - this.mapBitmaps[ID[i]].getHeight() - GameMap.chaju, p);
		}
	}

	@Override
	public void upDate() {

	}
	
}
