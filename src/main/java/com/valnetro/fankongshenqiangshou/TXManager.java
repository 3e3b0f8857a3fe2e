/*
 * Keeps a fixed pool of visual effects and drives them each frame. The constructor loads every
 * bitmap once and allocates the pool. create puts a new effect of the chosen kind into the first
 * empty slot, and render draws the occupied slots. upDate advances each effect and then, keyed on
 * the effect's m value, decides when to free its slot and what it does to the player, NPCs, boxes,
 * cars and buildings reached through MC. A slot is free exactly when it is null, so freeing an
 * effect means setting its slot back to null.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class TXManager {
	/**
	 * Effect pool sized by the constructor's length argument; every slot starts null, and when no
	 * slot is null create drops the new effect without error.
	 */
	TX[] txs;
	Bitmap zidanBitmap,sandanBitmap,yanwuBitmap,wjzidanBitmap,wjzidanBitmap2;
	Bitmap goBitmap,tankefeiBitmap,tankefeiBitmap1;
	Bitmap[] yanwuBitmaps = new Bitmap[8];
	Bitmap[] npcbaozhaBitmaps = new Bitmap[10];
	Bitmap[] huohuaBitmap = new Bitmap[4];
	Bitmap[] cheboliBitmaps = new Bitmap[8],chebaoBitmaps = new Bitmap[8];
	Bitmap[] chetaiBitmaps = new Bitmap[9];
	Bitmap[] baozhaBitmaps2 = new Bitmap[9];
	Bitmap[] npcbaozhaBitmaps2 = new Bitmap[14];

	Bitmap KONG;
	Bitmap[] xueBitmaps = new Bitmap[5];
	Random random = new Random();
	/**
	 * Each loop reads files named prefix plus index from the given folder, with the count set by
	 * the array's length; baozhaBitmaps2 has 9 slots, so it reads shouleibao0 through shouleibao8
	 * from Draw/. Resizing an array here changes which file names are read.
	 */
	public TXManager(MC maincanvas,int length) {
		for (int i = 0; i < baozhaBitmaps2.length; i++) {
		   baozhaBitmaps2[i] = Tools.createBitmapByStream("shouleibao"+i, "Draw/");
		}
		for (int i = 0; i < yanwuBitmaps.length; i++) {
		   yanwuBitmaps[i] = Tools.createBitmapByStream("yantx"+i, "Image/");
		}
		for (int i = 0; i < npcbaozhaBitmaps.length; i++) {
		   npcbaozhaBitmaps[i] = Tools.createBitmapByStream("npczhadantx"+i, "Image/");
		}
		for (int i = 0; i < cheboliBitmaps.length; i++) {
		   cheboliBitmaps[i] = Tools.createBitmapByStream("cheboli"+i, "Image/");
		}
		for (int i = 0; i < chebaoBitmaps.length; i++) {
		   chebaoBitmaps[i] = Tools.createBitmapByStream("chebao"+i, "Image/");
		}
		for (int i = 0; i < chetaiBitmaps.length; i++) {
		   chetaiBitmaps[i] = Tools.createBitmapByStream("chetai"+i, "Image/");
		}
		for (int i = 0; i < huohuaBitmap.length; i++) {
			huohuaBitmap[i] = Tools.createBitmapByStream("huohua"+i, "Image/");
		}
		for (int i = 0; i < xueBitmaps.length; i++) {
			xueBitmaps[i] = Tools.createBitmapByStream("jianxue"+i, "Draw/");
		}
		
		for (int i = 0; i < npcbaozhaBitmaps2.length; i++) {
			npcbaozhaBitmaps2[i] = Tools.createBitmapByStream("zhadantx"+i, "Image/");
		}
		zidanBitmap = Tools.createBitmapByStream("zidan", "Draw/");
		sandanBitmap = Tools.createBitmapByStream("sandan", "Draw/");
		yanwuBitmap = Tools.createBitmapByStream("yanwu", "Draw/");
		wjzidanBitmap = 	Tools.createBitmapByStream("wjzidan1", "Draw/");
		wjzidanBitmap2 = 	Tools.createBitmapByStream("wjzidan", "Draw/");
		goBitmap = 	Tools.createBitmapByStream("go", "Draw/");
		tankefeiBitmap = 	Tools.createBitmapByStream("tankefei", "Draw/");
		tankefeiBitmap1 = 	Tools.createBitmapByStream("tankefei1", "Draw/");
		KONG = Tools.createBitmapByStream("fire_kong", "Image/");
		txs = new TX[length];
	}

	/**
	 * type selects the effect. Codes without a case create nothing. Each case fills the
	 * first null slot.
	 */
	public void create(int type,int x, int y,int vx,int vy){
		// The type code is not the m value the new effect carries: type 2 makes a TX3 with m 3,
		// type 5 a TX_CheBaoZha with m 6, and type 18 a TX_Go with m 16, while upDate switches on
		// m. In each case the inner break stops at the first free slot and the outer break leaves
		// the switch; only types 6, 16 and 17 use the velocity arguments.
		switch (type) {
		case 1:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX2(yanwuBitmaps, x, y);
					break;
				}
			}
			break;
		case 2:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX3(npcbaozhaBitmaps, x, y);
					break;
				}
			}
			break;
		case 3:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_WJZD(zidanBitmap, x, y);
					break;
				}
			}
			break;
		case 4:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_CheBoLi(cheboliBitmaps, x, y);
					break;
				}
			}
			break;
		case 5:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_CheBaoZha(chebaoBitmaps, x, y);
					break;
				}
			}
			break;
		case 6:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_CheTai(chetaiBitmaps, x, y,vx,vy);
					break;
				}
			}
			break;
		case 8:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					// Chooses one huohuaBitmap entry per effect through Tools.math_random with
					// bounds 0 and 3; the array holds four frames.
					txs[i] = new  TX_HuoHua(huohuaBitmap[Tools.math_random(random, 0, 3)], x, y);
					break;
				}
			}
			break;
		case 9:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_YanWu(yanwuBitmap,x, y);
					break;
				}
			}
			break;
		case 10:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_SanDan(sandanBitmap,x, y);
					break;
				}
			}
			break;
		case 11:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_JiQiang(zidanBitmap,x, y);
					break;
				}
			}
			break;
		case 12:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_WJSanDan(sandanBitmap,x, y);
					break;
				}
			}
			break;
			
		case 13:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_KONG(KONG ,x, y);
					break;
				}
			}
			break;
		case 15:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_SanDanYanWu(yanwuBitmap,x, y);
					break;
				}
			}
			break;
		case 16:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					// Types 16 and 17 build the same class and differ only in bitmap, wjzidan for
					// 16 and wjzidan1 for 17.
					txs[i] = new  TX_WJZiDan(wjzidanBitmap2,x, y,vx);
					break;
				}
			}
			break;
		case 17:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_WJZiDan(wjzidanBitmap,x, y,vx);
					break;
				}
			}
			break;
		case 18:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_Go(goBitmap ,x, y);
					break;
				}
			}
			break;
		case 19:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_ZhaDan(baozhaBitmaps2 ,x, y);
					break;
				}
			}
			break;
		case 20:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_NpcZhaDan(npcbaozhaBitmaps2 ,x, y);
					break;
				}
			}
			break;
		case 21:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TanKeFei(tankefeiBitmap,x, y);
					break;
				}
			}
			break;
		case 22:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TanKeFei1(tankefeiBitmap1,x, y);
					break;
				}
			}
			break;
		case 23:
			for (int i = 0; i < txs.length; i++) {
				if (txs[i] == null) {
					txs[i] = new  TX_Xue(xueBitmaps,x, y);
					break;
				}
			}
			break;
		}

	}

	/**
	 * Holds the random roll made by the m 2 hit check.
	 */
	int hitRoll;
	public void render(Canvas canvas, Paint paint){
		// Draws in slot order, so an effect in a higher slot is painted over one in a lower slot.
		for (int i = 0; i < txs.length; i++) {
			if (txs[i] != null) {
				txs[i].render(canvas, paint);
			}
		}
	}
	public void upDate(MC maincanvas){
		// Each occupied slot is advanced first and then checked by its m value; an m with no case
		// below is never freed here. Each step re-tests txs[i] for null because an earlier step of
		// the same case may already have freed the slot.
		for (int i = 0; i < txs.length; i++) {
			if (txs[i] != null) {
				txs[i].upDate();
				switch (txs[i].m) {
				// m 20: freed once fi reaches maxFi; on the update where fi equals 12 it costs the
				// player 10 hp if its 91x60 box, lowered by 40, overlaps the 50x50 box whose
				// corner is 50 left and 50 above the player's x and y.
				case 20:
					if (txs[i] != null) {
						if (txs[i].fi >= txs[i].maxFi) {
							txs[i] = null;
						}
					}
					if (txs[i] != null) {
						if (txs[i].fi == 12 ) {
							if (Tools.peng(txs[i].x, txs[i].y+40, 
									91, 60, maincanvas.wj.x-50,maincanvas.wj.y-50,
									50, 50) ) {
								maincanvas.aida = true;
								maincanvas.wj.hp-=10;
							}
						}
					}
					break;
				// m 1: freed at maxFi, otherwise it hits targets on every update it lives. NPCs
				// are tested against a box widened by 100 on both sides, while boxes, cars and
				// buildings use a same-size box shifted 100 right; with x 500 and w 80 the NPC
				// range is 400 to 680 and the other range 600 to 680.
				case 1:
					if(txs[i] != null) {
						if (txs[i].fi >= txs[i].maxFi) {
							txs[i] = null;
						}
					}
					if (txs[i] != null) {
						for (int j = 0; j < MC.npcManager.npc.length; j++) {
							if (MC.npcManager.npc[j] != null) {
								if (Tools.peng(txs[i].x-100, txs[i].y, txs[i].w+200, 
										txs[i].h, MC.npcManager.npc[j].getCollidesX(0), 
										MC.npcManager.npc[j].getCollidesY(0), 
										MC.npcManager.npc[j].getCollidesWidth(0), 
										MC.npcManager.npc[j].getCollidesHeight(0))) {
									// Only Status is set here, whereas the m 6 and m 17 cases also
									// call setFrame.
									MC.npcManager.npc[j].Status = NPC.Status_Death;
								}
							}
						}
					}
					if (txs[i] != null) {
						for (int j = 0; j < maincanvas.boxManager.box.length; j++) {
							if (maincanvas.boxManager.box[j] != null) {
								switch (maincanvas.boxManager.box[j].zhonglei) {
								case 3:
									if (Tools.peng(txs[i].x+100, txs[i].y, txs[i].w, 
											txs[i].h, (int)maincanvas.boxManager.box[j].x, 
											(int)maincanvas.boxManager.box[j].y, 
											(int)maincanvas.boxManager.box[j].w, 
											(int)maincanvas.boxManager.box[j].h)) {
										maincanvas.boxManager.box[j].zhuangtai = 2;
										// The new type 5 effect takes the first free slot; if that
										// slot lies after i, it is advanced later in this same
										// pass.
										create(5, (int)maincanvas.boxManager.box[j].x-40, 
												(int)maincanvas.boxManager.box[j].y-100, 0,0);
									}
									break;

								default:
									break;
								}
							}
						}
					}
					if (txs[i] != null) {
						for (int j = 0; j < maincanvas.carManager.cars.length; j++) {
							if (maincanvas.carManager.cars[j] != null) {
								if (Tools.peng(txs[i].x+100, txs[i].y, txs[i].w, 
										txs[i].h, (int)maincanvas.carManager.cars[j].x, 
										(int)maincanvas.carManager.cars[j].y, 
										(int)maincanvas.carManager.cars[j].w, 
										(int)maincanvas.carManager.cars[j].h)) {
									maincanvas.carManager.cars[j].zhuangtai = 6;
								}
							}
						}
					}
					if (txs[i] != null) {
						for (int j = 0; j < maincanvas.jianzhuManager.jianZhus.length; j++) {
							if (maincanvas.jianzhuManager.jianZhus[j] != null) {
								if (Tools.peng(txs[i].x+100, txs[i].y, txs[i].w, 
										txs[i].h, maincanvas.jianzhuManager.jianZhus[j].x, 
										maincanvas.jianzhuManager.jianZhus[j].y, 
										maincanvas.jianzhuManager.jianZhus[j].w, 
										maincanvas.jianzhuManager.jianZhus[j].h)) {
									switch (maincanvas.jianzhuManager.jianZhus[j].zhonglei) {
									case 1:
										maincanvas.jianzhuManager.jianZhus[j].m = 2;
										break;
									default:
										break;
									}
								}
							}
						}
					}
					break;
				// m 2: hits only when the effect overlaps the player's collision box, the player's
				// Status is not 8, and fi is exactly 6. A roll below 50 sets aida and, unless
				// Status is 6, costs 3 hp on levels 1 and 2 or 4 hp on levels 3 and 4, and none on
				// other levels.
				case 2:
					if (txs[i] != null) {
						if (Tools.peng(txs[i].x, txs[i].y, txs[i].w, txs[i].h, 
								maincanvas.wj.getCollidesX(0), maincanvas.wj.getCollidesY(0), 
								maincanvas.wj.getCollidesWidth(0), maincanvas.wj.getCollidesHeight(0))) {
							if (WJ.Status != 8) {
								if (txs[i].fi == 6) {
									hitRoll = Tools.math_random(random, 0, 100);
									if (hitRoll < 50) {
										switch (MC.level) {
										case 1:
										case 2:
											if (WJ.Status != 6) {
												maincanvas.wj.hp-=3;
											}
											break;
										case 3:
										case 4:
											if (WJ.Status != 6) {
												maincanvas.wj.hp-=4;
											}
											break;


										default:
											break;
										}
										
										maincanvas.aida = true;
									}
									// Tested on every fi 6 overlap, even after a missed roll;
									// setting Status to 8 also makes the guard above skip all
									// later m 2 hits.
									if (maincanvas.wj.hp<= 0) {
										maincanvas.wj.setFrame(8, false);
										WJ.Status = 8;
									}
								}
							}
						}
					}
					if (txs[i] != null) {
						if (txs[i].fi >= txs[i].maxFi) {
							txs[i] = null;
						}
					}
					break;

				// m 21, 5 and 3 are plain frame animations freed once fi reaches maxFi.
				case 21:
					if (txs[i] != null) {
						if (txs[i].fi >= txs[i].maxFi) {
							txs[i] = null;
						}
					}
					break;
				// m 13 and 4 wait until vy_t equals 4, then linger 30 more updates, counted in
				// xiaoshiT, before the slot is freed.
				case 13:
				case 4:
					if (txs[i] != null) {
						if (txs[i].vy_t == 4) {
							txs[i].xiaoshiT ++;
							if (txs[i].xiaoshiT >= 30) {
								txs[i].xiaoshiT=0;
								txs[i] = null;
							}
						}
					}
					break;
				case 5:
					if (txs[i] != null) {
						if (txs[i].fi >= txs[i].maxFi) {
							txs[i] = null;
						}
					}
					break;
				// m 6 (TX_CheBaoZha, spawned by the m 1 box hit): while alive it kills each NPC
				// whose 50x50 box, 30 left and 50 above its x and y, overlaps the effect's fixed
				// 91x116 box.
				case 6:
					if (txs[i] != null) {
						if (txs[i].fi >= txs[i].maxFi) {
							txs[i] = null;
						}
					}
					if (txs[i] != null) {
						for (int j = 0; j < MC.npcManager.npc.length; j++) {
							if (MC.npcManager.npc[j] != null) {
								if (Tools.peng(txs[i].x, txs[i].y, 91, 116,
										MC.npcManager.npc[j].x-30,
										MC.npcManager.npc[j].y-50, 50, 50)) {
									MC.npcManager.npc[j].setFrame(NPC.Status_Death, false);
									MC.npcManager.npc[j].Status = NPC.Status_Death;
								}
							}
						}
					}
					break;
				// m 7 fades by 20 per update: from 255, alpha is still 15 after 12 updates and
				// reaches -5 on the 13th, which frees the slot.
				case 7:
					if (txs[i] != null) {
						txs[i].alpha -= 20;
						if (txs[i].alpha <= 0) {
							txs[i] =null;
						}
					}
					break;
				// Compares world x, not screen x, so the camera position does not matter.
				case 8:
					if (txs[i] != null) {
						if (txs[i].x < -300) {
							txs[i] = null;
						}
					}
					break;
				// m 9 fades by 50: 255 goes to 205, 155, 105, 55, 5 and then -45 on the sixth
				// update, which frees the slot.
				case 9:
					if (txs[i] != null) {
						txs[i].alpha -= 50;
						if (txs[i].alpha <= 0) {
							txs[i].alpha = 255;
							txs[i] = null;
						}
					}
					break;
				case 10:
					if (txs[i] != null) {
						if (txs[i].yad_sx >= 1) {
							txs[i] = null;
						}
					}
					break;
				// m 11 and 12 last five updates and m 14 two; xiaoshiT is incremented before the
				// test.
				case 11:
				case 12:
					if (txs[i] != null) {
						txs[i].xiaoshiT++;
						if (txs[i].xiaoshiT>=5) {
							txs[i].xiaoshiT=0;
							txs[i]=null;
						}
					}
					break;
				case 14:
					if (txs[i] != null) {
						txs[i].xiaoshiT++;
						if (txs[i].xiaoshiT>=2) {
							txs[i].xiaoshiT=0;
							txs[i]=null;
						}
					}
					break;
				// m 15 loses one alpha step per update and is freed below 150; from 255 that takes
				// 106 updates.
				case 15:
					if (txs[i] != null) {
						txs[i].alpha --;
						if (txs[i].alpha < 150) {
							txs[i] =null;
						}
					}
					break;
				// m 16 (TX_Go) counts goT down from 50 in its own upDate and is freed on the
				// update that brings it to 0.
				case 16:
					if (txs[i].goT <= 0) {
						txs[i].goT = 50;
						txs[i] = null;
					}
					break;
				// m 17: after the last frame it fades by 15 per update and is freed at or below
				// 100, which from 255 takes 11 updates.
				case 17:
					if (txs[i] != null) {
						if (txs[i].fi >= txs[i].maxFi) {
							txs[i].alpha -= 15;
							if (txs[i].alpha <= 100) {
								txs[i].alpha=255;
								txs[i] =null;
							}
						}
					}
					// The area blast applies only in play (MC.Game). It covers a 320x240 box
					// offset by -100 in both x and y.
					if (maincanvas.canvasIndex == MC.Game) {
						// The blast is applied again on every update while the effect lives. NPCs
						// are hit anywhere in the box, but cars, buildings and boxes only when
						// their x minus MC.cx is below MC.KF_SW. With x 500 and y 300 the box
						// spans x 400 to 720 and y 200 to 440.
						if (txs[i] != null) {
							for (int j = 0; j < MC.npcManager.npc.length; j++) {
								if (MC.npcManager.npc[j] != null) {
									if (Tools.peng(txs[i].x-100, txs[i].y-100, 320, 240,
											MC.npcManager.npc[j].x-30,
											MC.npcManager.npc[j].y-50, 30, 50)) {
										MC.npcManager.npc[j].setFrame(NPC.Status_Death, false);
										MC.npcManager.npc[j].Status = NPC.Status_Death;
									}
								}
							}
						}
						if (txs[i] != null) {
							for (int j = 0; j < maincanvas.carManager.cars.length; j++) {
								if (maincanvas.carManager.cars[j] != null) {
									if (Tools.peng(txs[i].x-100, txs[i].y-100, 320, 240,
											(int)maincanvas.carManager.cars[j].x,
											(int)maincanvas.carManager.cars[j].y, 
											(int)maincanvas.carManager.cars[j].w,
											(int)maincanvas.carManager.cars[j].h)) {
										if (maincanvas.carManager.cars[j].x - MC.cx < MC.KF_SW) {
											maincanvas.carManager.cars[j].zhuangtai = 6;
										}
									}
								}
							}
						}
						if (txs[i] != null) {
							for (int j = 0; j < maincanvas.jianzhuManager.jianZhus.length; j++) {
								if (maincanvas.jianzhuManager.jianZhus[j] != null) {
									if (Tools.peng(txs[i].x-100, txs[i].y-100, 320, 240,
											maincanvas.jianzhuManager.jianZhus[j].x,
											maincanvas.jianzhuManager.jianZhus[j].y, 
											maincanvas.jianzhuManager.jianZhus[j].w,
											maincanvas.jianzhuManager.jianZhus[j].h)) {
										if (maincanvas.jianzhuManager.jianZhus[j].x-  
												MC.cx < MC.KF_SW) {
											maincanvas.jianzhuManager.jianZhus[j].m = 2;
										}
									}
								}
							}
						}
						if (txs[i] != null) {
							for (int j = 0; j < maincanvas.boxManager.box.length; j++) {
								if (maincanvas.boxManager.box[j] != null) {
									if (Tools.peng(txs[i].x-100, txs[i].y-100, 320, 240,
											(int)maincanvas.boxManager.box[j].x,
											(int)maincanvas.boxManager.box[j].y, 
											(int)maincanvas.boxManager.box[j].w,
											(int)maincanvas.boxManager.box[j].h)) {
										if (maincanvas.boxManager.box[j].x-  
												MC.cx < MC.KF_SW) {
											maincanvas.boxManager.box[j].zhuangtai = 2;
										}
									}
								}
							}
						}
					}
					break;
				case 3:
					if(txs[i] != null) {
						if (txs[i].fi >= txs[i].maxFi) {
							txs[i] = null;
						}
					}
					break;
				// m 22 and 18 are freed once the effect sets its own deadState.
				case 22:
					if (txs[i] != null) {
						if (txs[i].deadState) {
							txs[i] = null;
						}
					}
					break;
				case 18:
					if (txs[i] != null) {
						if (txs[i].deadState) {
							txs[i] = null;
						}
					}
					break;
				}
			}
		}
	}
}
