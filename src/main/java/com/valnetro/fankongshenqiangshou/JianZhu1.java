/*
 * Animates one map object from a shared frame array: render picks frame 0, frame 1 or the running
 * frame fi by the state m, and upDate advances fi only in state 2.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class JianZhu1 extends JianZhu {

	public JianZhu1(Bitmap[] doorBitmap, int x, int y, int w, int h,
			int maxFi, int zhonglei) {
		this.doorBitmap = doorBitmap;
		this.x = x;
		this.y = y;
		this.maxFi = maxFi;
		this.zhonglei = zhonglei;
		// Starts at 1, so the first state-2 upDate reaches 2, and kind 1 plays its sound then.
		fi = 1;
		this.w = w;
		this.h = h;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		switch (m) {
		case 0:
			canvas.drawBitmap(doorBitmap[0], x - MC.cx, y
					- MC.cy, paint);
			break;
		case 1:
			canvas.drawBitmap(doorBitmap[1], x - MC.cx, y
					- MC.cy, paint);
			break;
		case 2:
			canvas.drawBitmap(doorBitmap[fi], x - MC.cx, y
					- MC.cy, paint);
			break;
		}
	}

	@Override
	public void upDate() {
		switch (m) {
		case 2:
			fi++;
			break;
		}
		switch (zhonglei) {
		case 1: // glass breaks on its second frame
			if (fi==2) {
				Music.player(Music.bolisui);
			}
			break;
		}
	}
}
