/*
 * Runs the reward card screen: ZL deals six cards once, upDate advances them and drives the reveal
 * and the exit, and render draws the cards under a white fade overlay. Once mc.tongGuan.fan is set
 * and a card has passed frame 5, a shared timer flips all face-down cards at 30. At 300, with the
 * tongGuan conditions met, the timer starts a fade that switches canvasIndex to MC.XuanGuan.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class KaPianManager {

	/**
	 * Entries 0 to 5 are the shared turning frames; 6 to 11 are the reward faces, loaded from the
	 * language folder.
	 */
	Bitmap[] kapianBitmap = new Bitmap[12];
	KaPian[] kaPians;
	boolean bai=false;
	boolean jia=true;
	int alpha;
	boolean create;
	public Bitmap baibu=Tools.createBitmapByStream("baibu", "Draw/");
	int timer;
	
	public KaPianManager(MC mc) {
		kapianBitmap[0]=Tools.createBitmapByStream("jiangli0", "Draw/");
		kapianBitmap[1]=Tools.createBitmapByStream("jiangli1", "Draw/");
		kapianBitmap[2]=Tools.createBitmapByStream("jiangli2", "Draw/");
		kapianBitmap[3]=Tools.createBitmapByStream("jiangli3", "Draw/");
		kapianBitmap[4]=Tools.createBitmapByStream("jiangli4", "Draw/");
		kapianBitmap[5]=Tools.createBitmapByStream("jiangli5", "Draw/");
		if (mc.mid.China) {
			kapianBitmap[6]=Tools.createBitmapByStream("jiangli6", "Draw/");
			kapianBitmap[7]=Tools.createBitmapByStream("jiangli7", "Draw/");
			kapianBitmap[8]=Tools.createBitmapByStream("jiangli8", "Draw/");
			kapianBitmap[9]=Tools.createBitmapByStream("jiangli9", "Draw/");
			kapianBitmap[10]=Tools.createBitmapByStream("jiangli10", "Draw/");
			kapianBitmap[11]=Tools.createBitmapByStream("jiangli11", "Draw/");
		}else if (mc.mid.English) {
			kapianBitmap[6]=Tools.createBitmapByStream("jiangli6", "DrawEnglish/");
			kapianBitmap[7]=Tools.createBitmapByStream("jiangli7", "DrawEnglish/");
			kapianBitmap[8]=Tools.createBitmapByStream("jiangli8", "DrawEnglish/");
			kapianBitmap[9]=Tools.createBitmapByStream("jiangli9", "DrawEnglish/");
			kapianBitmap[10]=Tools.createBitmapByStream("jiangli10", "DrawEnglish/");
			kapianBitmap[11]=Tools.createBitmapByStream("jiangli11", "DrawEnglish/");
		}
		create=true;
		kaPians=new KaPian[100];
	}
	
	public void ZL(){
		if (create) {
			// Six cards are laid out in two columns (x 83, 243) and three rows (y 63, 163, 263).
			this.create(0, 83, 63);
			this.create(0, 243, 63);
			this.create(0, 83, 163);
			this.create(0, 243, 163);
			this.create(0, 83, 263);
			this.create(0, 243, 263);
			create=false;
		}
	}
	
	public void create(int zhonglei,int x,int y){
		for (int i = 0; i < kaPians.length; i++) {
			if (kaPians[i]==null) {
				switch (zhonglei) {
				case 0:
					kaPians[i]=new KaPian1(kapianBitmap, x, y);
					break;
				}
				break;
			}
		}
	}
	
	public void render(Canvas canvas,Paint paint){
		for (int i = 0; i < kaPians.length; i++) {
			if (kaPians[i]!=null) {
				kaPians[i].render(canvas, paint);
			}
		}
		// The overlay is drawn once, over all the cards.
		if (bai) {
			paint.setAlpha(alpha);
			canvas.drawBitmap(baibu, 0, 0, paint);
			paint.reset();
		}
	}
	
	public void upDate(MC mc){
		ZL();
		for (int i = 0; i < kaPians.length; i++) {
			if (kaPians[i]!=null) {
				kaPians[i].upDate();
				if (mc.tongGuan.fan) {
					if (kaPians[i].fi>5) {
						// timer grows once per qualifying card in each update, so with two cards
						// past frame 5 it reaches 30 after 15 updates.
						timer++;
						if (timer>=30) {
							for (int j = 0; j < kaPians.length; j++) {
								if (kaPians[j]!=null) {
									if (kaPians[j].m==0) {
										kaPians[j].m=1;
									}
								}
							}
						}
						if (timer>=300) {
							if (mc.tongGuan.change) {
								// The fade starts only when jifen equals shu while change is set;
								// timer goes back to 0 then.
								if (mc.tongGuan.jifen==mc.tongGuan.shu) {
									bai=true;
									timer=0;
								}
							}
						}
					}
				}
			}
		}
		if (bai) {
			if (jia) {
				// Starting from 0 in steps of 50, alpha passes 255 on the sixth update, at 300.
				alpha+=50;
			}
			if (alpha>=255) {
				// After the fade, mc.read() runs, a new Loading is made and canvasIndex switches,
				// with the overlay reset for next use.
				mc.tongGuan.dengji=false;
				mc.read();
				mc.loading=new Loading();
				mc.canvasIndex=MC.XuanGuan;
				alpha=0;
				bai=false;
			}
		}
	}
}
