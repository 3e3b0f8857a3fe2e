/*
 * Holds up to 100 effect sprites in fixed slots, spawning, updating and drawing them each frame.
 * upDate first runs ZL, which in level 1 spawns random cars while no boss exists, then updates
 * each sprite and nulls any that report deadState, freeing the slot.
 */
package com.eldetro.tx;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.valnetro.fankongshenqiangshou.MC;
import com.valnetro.fankongshenqiangshou.Tools;

import java.util.Random;

public class TX_SpxManager {

	protected static final int TXSPXMAX=100;
	
	protected final int TXSPXSTATE=6;
	public TX_Spx[] txSpx = null;
	public int carTimer;
	
	public Random random = new Random();
	
	public TX_SpxManager() {
		txSpx = new TX_Spx[TXSPXMAX];
	}
	
	public void ZL(MC stage){
		switch(MC.level){
		case 1:
			if(stage.canvasIndex == MC.Game){
				if(!stage.bossManager.create){
					carTimer++;
					// The threshold is re-drawn every tick from 300 to 600, so spawn timing
					// varies.
					if (carTimer >= Tools.math_random(random, 300, 600)) {
						
						int direction = Tools.math_random(random, 0, 1);
						if(direction == 0){
							// Left spawn at cx-140 travels right until past cx+680.
							create1(Tools.math_random(random, 4, 5), MC.cx-140,230, 0);
						}
						else{
							create1(Tools.math_random(random, 4, 5), MC.cx+673,230, 1);
						}
						
						carTimer=0;
					}	
				}else{
					// While a boss is active, every slot is cleared each tick, including create's
					// effects.
					for (int i = 0; i < txSpx.length; i++) {
						if (txSpx[i] != null) {
							txSpx[i] = null;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Fills only the first empty slot; when all slots are full nothing spawns, and an unknown
	 * stateOrder leaves the slot empty.
	 */
	public void create(int stateOrder,int x,int y){
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] == null) {
				switch (stateOrder) {
				case 1:
					txSpx[i] = new TX_Spx1("fire_guang", x, y);
					break;
				case 2:
					txSpx[i] = new TX_Spx1("fire_shi", x, y);
					break;
				case 3:
					txSpx[i] = new TX_Spx1("fire_sandanguang", x, y);
					break;
				}
				break;
			}
		}
	}
	public void create1(int stateOrder,int x,int y,int direction){
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] == null) {
				switch (stateOrder) {
				case 4:
					txSpx[i] = new TX_Car("che", x, y,direction);
					break;
				case 5:
					txSpx[i] = new TX_Car("che1", x, y,direction);
					break;
				}
				break;
			}
		}
	}
	
	public void onDraw(Canvas canvas, Paint paint){
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] != null) {
				txSpx[i].onDraw(canvas, paint);
			}
		}
	}
	
	public void upDate(MC stage){
		ZL(stage);
		for (int i = 0; i < txSpx.length; i++) {
			if(txSpx[i]!=null){
				txSpx[i].upDate();
				if(txSpx[i].deadState)
					txSpx[i] = null;
			}
		}
		
	}
}
