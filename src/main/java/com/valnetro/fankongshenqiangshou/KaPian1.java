/*
 * A card that shows image 0 while face down and, once m is 1, steps through fs one entry per
 * update and stays on its randomly chosen reward image.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class KaPian1 extends KaPian{

	public KaPian1(Bitmap kapianBitmaps[],int x,int y) {
		random=new Random();
		this.kapianBitmaps=kapianBitmaps;
		this.x=x;
		this.y=y;
		w = 146;
		h = 86;
		// The random kind becomes the last fs entry, so it must be a valid kapianBitmaps index.
		zhonglei=Tools.math_random(random, 6, 11);
		fs=new int[]{0,1,2,3,4,5,zhonglei};
	}
	
	@Override
	public void render(Canvas canvas, Paint paint) {
		switch (m) {
		case 0:
			canvas.drawBitmap(kapianBitmaps[0], x-kapianBitmaps[fs[fi]].getWidth()/2, y-kapianBitmaps[fs[fi]].getHeight()/2, paint);
			break;
		case 1:
			canvas.drawBitmap(kapianBitmaps[fs[fi]], x-kapianBitmaps[fs[fi]].getWidth()/2, y-kapianBitmaps[fs[fi]].getHeight()/2, paint);
			break;
		}
	}

	@Override
	public void upDate() {
		switch (m) {
		case 1:
			fi++;
			if (fi>=fs.length-1) {  // stay on the reward frame
				fi=fs.length-1;
			}
			break;
		}
	}

}
