/*
 * Manages two fixed-size slot arrays of ZhaDan objects, one filled by createWJ and one by
 * createNPC, both sized by the constructor's count. The constructor must run first, because it
 * loads four bitmaps for each set and allocates the arrays. Each frame, upDate moves every live
 * object and then frees its slot on a hit or when it leaves vertical bounds, starting an effect
 * and a sound for hits. render draws whatever slots are non-null.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ZhaDanManager {

	ZhaDan[] npcDans;	
	ZhaDan[] wjzhaDan;
	
	Bitmap[] zhadanBitmap = new Bitmap[4];
	Bitmap[] npczhadanBitmaps = new Bitmap[4];
	
	/**
	 * Fills the first null slot only; id 0 builds a ZhaDan2, and any other id still stops the
	 * search without creating anything. Example: with slots [a, null, null], the object goes into
	 * index 1; when no slot is free, the call is dropped.
	 */
	public void createNPC(int id,int x,int y,float vx,float vy){
		for (int i = 0; i < npcDans.length; i++) {
			if (npcDans[i]==null) {				
				switch (id) {
				case 0:
					npcDans[i]=new ZhaDan2(npczhadanBitmaps, x, y, vy);
					break;

				default:
					break;
				}
				
				break;
			}
		}		
	}
	/**
	 * Works like createNPC but builds a ZhaDan1 from r.
	 */
	public void createWJ(int id,int x,int y,float r){
		for (int i = 0; i < wjzhaDan.length; i++) {
			if (wjzhaDan[i]==null) {
				switch (id) {
				case 0:
					wjzhaDan[i]=new ZhaDan1(zhadanBitmap, x, y, r);
					break;

				default:
					break;
				}
				
				break;
			}
		}	
	}
	
	public ZhaDanManager(MC gc,int count){
		for (int i = 0; i < zhadanBitmap.length; i++) {
			zhadanBitmap[i]=Tools.createBitmapByStream("npczhadan"+i, "Image/");
		}
	
		for (int i = 0; i < npczhadanBitmaps.length; i++) {
			npczhadanBitmaps[i]=Tools.createBitmapByStream("npczhadan"+i, "Image/");
		}	

		wjzhaDan = new ZhaDan[count];	
		npcDans = new ZhaDan[count];
		
	}
	
	public void render(Canvas canvas,Paint paint){
		for (int i = 0; i < wjzhaDan.length; i++) {
			if (wjzhaDan[i]!=null) {
				wjzhaDan[i].render(canvas, paint);
			}
		}
		
		for (int i = 0; i < npcDans.length; i++) {
			if (npcDans[i]!=null) {
				npcDans[i].render(canvas, paint);
			}
		}
		
	}

	public void upDate(MC gc){
		for (int i = 0; i < wjzhaDan.length; i++) {
			if (wjzhaDan[i]!=null) {
				wjzhaDan[i].upDate(gc);
				// Checks a 40x40 box at the object against a 60x60 box whose corner is
				// (MC.x+MC.cx-20, MC.y-20); with MC.x=100, MC.cx=10 and MC.y=200, that box spans
				// (90,180) to (150,240).
				if (Tools.peng((int)wjzhaDan[i].x, (int)wjzhaDan[i].y, 40, 40, (int)MC.x+MC.cx-20, (int)MC.y-20, 60, 60)) {//发生碰撞
					// 创建播放特效
					gc.txManager.create(19,(int)wjzhaDan[i].x, (int)wjzhaDan[i].y, 0, 0);
					Music.player(Music.baozha);
					wjzhaDan[i] = null;
				}

				// Checks the slot again because the hit above may already have freed it.
				if (wjzhaDan[i]!=null) {
					if (wjzhaDan[i].y > 500||wjzhaDan[i].y < -30) {
						wjzhaDan[i] = null;
					}
				}
			}
		}
		
		for (int i = 0; i < npcDans.length; i++) {
			if (npcDans[i]!=null) {
				npcDans[i].upDate(gc);

				// Objects in this set explode once y passes 250, and the effect is drawn 40 left
				// and 100 above them.
				if (npcDans[i].y > 250) {
					gc.txManager.create(20,(int)npcDans[i].x-40, (int)npcDans[i].y-100, 0, 0);
					Music.player(Music.baozha);
					npcDans[i] = null;
				}
				
				if (npcDans[i]!=null) {
					if (npcDans[i].y > 500) {
						npcDans[i] = null;
					}
				}
			}
		}

	}
	

}
