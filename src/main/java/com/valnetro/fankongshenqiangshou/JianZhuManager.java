/*
 * Keeps a fixed pool of animated map objects built from three frame sets. For level 1, ZL runs
 * once and places glass objects at offsets from each map piece's X, chosen by the piece's ID.
 * upDate calls ZL, advances each object, and then frees or clamps it by kind when its frame
 * reaches maxFi. render draws every live slot.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class JianZhuManager {
	/**
	 * Frame counts are one more than the maxFi that create passes (7/6, 8/7, 15/14), so index
	 * maxFi stays inside each array.
	 */
	Bitmap[] doorBitmaps = new Bitmap[7];
	Bitmap[] boliBitmaps = new Bitmap[8];
	Bitmap[] mubanBitmaps = new Bitmap[15];
	JianZhu[] jianZhus;
	boolean create;

	public JianZhuManager(MC mc, int rongliang) {
		for (int i = 0; i < doorBitmaps.length; i++) {
			doorBitmaps[i] = Tools.createBitmapByStream("door" + i, "Image/");
		}
		for (int i = 0; i < boliBitmaps.length; i++) {
			boliBitmaps[i] = Tools.createBitmapByStream("boli" + i, "Image/");
		}
		for (int i = 0; i < mubanBitmaps.length; i++) {
			mubanBitmaps[i] = Tools.createBitmapByStream("muban" + i, "Image/");
		}
		create=false;
		jianZhus = new JianZhu[rongliang];
	}
	
	public void ZL(MC mc){
		switch (MC.level) {
		case 1:
			// The create flag makes placement happen once. For example, piece ID 0 at X 100 adds
			// glass at (130,-49), (180,35), (187,-49) and (216,35).
			if (!create) {
				for (int i = 0; i < mc.mapManager.maps.length; i++) {
					if (mc.mapManager.maps[i]!=null) {
						for (int j = 0; j < mc.mapManager.maps[i].ID.length; j++) {
							switch (mc.mapManager.maps[i].ID[j]) {
							case 0:
								for (int j2 = 0; j2 < 2; j2++) {
									this.create(1, mc.mapManager.maps[i].X[j]+30+57*j2, -49);
									this.create(1, mc.mapManager.maps[i].X[j]+80+36*j2, 35);//boli 
								}
								break;
							case 1:
								this.create(1, mc.mapManager.maps[i].X[j]+90, 44);
								for (int j2 = 0; j2 < 3; j2++) {
									this.create(1, mc.mapManager.maps[i].X[j]+323+37*j2, 39);
								}
								break;
							case 2:
								for (int j2 = 0; j2 < 2; j2++) {
									this.create(1, mc.mapManager.maps[i].X[j]+25+115*j2, 14);//boli
								}
								break;
							}
						}
					}
				}
				create=true;
			}
			break;
		}
	}

	/**
	 * Fills the first empty slot. If every slot is taken, or type is not 0 to 2, nothing is
	 * created.
	 */
	public void create(int type, int x, int y) {
		for (int i = 0; i < jianZhus.length; i++) {
			if (jianZhus[i] == null) {
				switch (type) {
				case 0:
					jianZhus[i] = new JianZhu1(doorBitmaps, x, y, 98, 89, 6, 0);
					break;
				case 1:
					jianZhus[i] = new JianZhu1(boliBitmaps, x, y, 81, 102, 7, 1);
					break;
				case 2:
					jianZhus[i] = new JianZhu1(mubanBitmaps, x, y, 145, 125, 14, 2);
					break;
				}
				break;
			}
		}
	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < jianZhus.length; i++) {
			if (jianZhus[i] != null) {
				jianZhus[i].render(canvas, paint);
			}
		}
	}

	public void upDate(MC mc) {
		ZL(mc);
		for (int i = 0; i < jianZhus.length; i++) {
			if (jianZhus[i] != null) {
				jianZhus[i].upDate();
				switch (jianZhus[i].zhonglei) {
				case 0:
				case 1:
					// Kinds 0 and 1 leave the pool in the same update in which fi reaches maxFi,
					// so for glass (maxFi 7) frame 7 is never drawn.
					if (jianZhus[i].fi >= jianZhus[i].maxFi) {
						jianZhus[i] = null;
					}
					break;
				case 2:
					// Kind 2 stays in the pool and holds its last frame.
					if (jianZhus[i].fi >= jianZhus[i].maxFi) {
						jianZhus[i].fi=jianZhus[i].maxFi;
					}
					break;
				}
				
				// Needed because the slot may have just been cleared above.
				if (jianZhus[i]!=null) {
					for (int j = 0; j < MC.npcManager.npc.length; j++) {
						if (MC.npcManager.npc[j]!=null) {
							switch (jianZhus[i].zhonglei) {
							case 0:
								break;

							default:
								break;
							}
						}
					}
				}
			}
		}
	}
}
