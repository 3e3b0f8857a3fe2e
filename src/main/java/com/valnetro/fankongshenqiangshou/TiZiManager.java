/*
 * Loads the item bitmaps once and keeps up to 100 TiZi items in a fixed array. On level 3 it
 * spawns items beside each box whose zhonglei is 4. upDate runs ZL, then updates each item and
 * frees slots whose x drops below -300; render draws every non-null slot.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class TiZiManager {
	TiZi[] tiZis;
	Bitmap tiziBitmap;
	Bitmap mohushuBitmap;
	/**
	 * Eighteen frames, caidantx0 to caidantx17, are shared by every TX_CaiDan that create builds.
	 */
	Bitmap[] caidanBitmaps = new Bitmap[18];
	/**
	 * One-shot flag that keeps level 3 spawning from repeating.
	 */
	boolean create = true;
	Random random = new Random();
	int t, t1, createT;
	Bitmap tiziBitmap1;

	public TiZiManager(MC g) {
		tiziBitmap = Tools.createBitmapByStream("tizi", "Draw/");
		tiziBitmap1 = Tools.createBitmapByStream("tizi1", "Draw/");
		mohushuBitmap = Tools.createBitmapByStream("shu1", "Draw/");
		for (int i = 0; i < caidanBitmaps.length; i++) {
			caidanBitmaps[i] = Tools.createBitmapByStream("caidantx" + i, "Draw/");
		}
		tiZis = new TiZi[100];
	}

	public void ZL(MC g) {
		switch (MC.level) {
		case 3:
			if (create) {
				for (int i = 0; i < g.boxManager.box.length; i++) {
					if (g.boxManager.box[i] != null && g.boxManager.box[i].zhonglei == 4) {
						// Only types 0 or 1 can come from here, placed 150 to 250 right of the box
						// at y 0.
						create(Tools.math_random(random, 0, 1), (int) g.boxManager.box[i].x
								+ Tools.math_random(random, 150, 250), 0);
					}
				}
			}
			// create is cleared only in the level 3 case, so spawning runs on the first level-3
			// update and never again for this manager.
			create = false;

			break;

		}
	}

	public void create(int type, int x, int y) {
		// First fit: the lowest empty slot is filled and the search stops. With all 100 slots full
		// the request is dropped, and an unknown type leaves the slot empty.
		for (int i = 0; i < tiZis.length; i++) {
			if (tiZis[i] != null)
				continue;
			switch (type) {
			case 0:
				tiZis[i] = new TiZi1(tiziBitmap, x, y);
				break;
			case 1:
				tiZis[i] = new TiZi1(tiziBitmap1, x, y);
				break;
			case 2:
				tiZis[i] = new MoHuShu(mohushuBitmap, x, y);
				break;
			case 3:
				tiZis[i] = new TX_CaiDan(caidanBitmaps, x, y);
				break;

			default:
				break;
			}
			break;
		}
	}

	public void render(Canvas canvas, Paint mPaint) {
		for (int i = 0; i < tiZis.length; i++) {
			if (tiZis[i] != null) {
				tiZis[i].render(canvas, mPaint);
			}
		}
	}

	public void upDate(MC g) {
		ZL(g);
		// ZL runs first, so items spawned in this update are also updated in the same pass.
		for (int i = 0; i < tiZis.length; i++) {
			if (tiZis[i] != null) {
				tiZis[i].upDate();
				// Removal checks only x; nulling the slot lets create reuse it.
				if (tiZis[i].x < -300) {
					tiZis[i] = null;
				}
			}
		}
	}
}
