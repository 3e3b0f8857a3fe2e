/*
 * Snow-ground strip. It picks a random image per slot and places each tile 20 px before the
 * previous tile's right edge, so neighbours overlap by 20 px. For example, widths 100 and 120 give
 * X = 0, 80, 180.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map1 extends Map{

	public Map1(Bitmap[] mapBitmaps) {
		this.mapBitmaps = mapBitmaps;
		random = new Random();
		for(int i = 0; i < ID.length; i++){
			ID[i] = Tools.math_random(random, 0, 3);
		}
		for(int i = 0; i < X.length; i++){
			if(i > 0){
				sumRan += this.mapBitmaps[ID[i - 1]].getWidth() - 20;
				this.X[i] = sumRan + 0;
				// Y comes from the previous tile's height, not this tile's.
				this.Y[i] = 350 - this.mapBitmaps[ID[i - 1]].getHeight();
			}else{
				this.X[i] = 0;
				this.Y[i] = 350 - this.mapBitmaps[ID[i]].getHeight();
			}
			
		}
	}
	
	@Override
	public void create(MC mc) {

	}

	@Override
	public void render(Canvas g, Paint p) {
		// Only the first 20 of the 30 slots are drawn, each with its bottom 320 px minus
		// GameMap.chaju from the top.
		for(int i = 0; i < 20; i++){
			g.drawBitmap(this.mapBitmaps[this.ID[i]], this.X[i] - MC.cx, 
					320 - this.mapBitmaps[this.ID[i]].getHeight() - GameMap.chaju, p);
		}
	}

	@Override
	public void upDate() {

	}

}
