/*
 * Keeps up to 100 bosses in slots and, each update, advances each boss and tests it against every
 * car. Any car overlapping a boss's hit box gets negative HP and is pushed into the emptied-car
 * state, so Car1 later explodes it.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Canvas;
import android.graphics.Paint;

public class BossManager
{

	public boolean create=false;
	Boss[]boss=new Boss[100];
	
	public void create(int type,int x,int y)
	{
		for (int i = 0; i < boss.length; i++) {
			if (boss[i] == null) {
				switch(type)
				{
				case 0:
					boss[i] = new Boss1(x, y);		            
					break;				
				}
				// Fills only the first free slot; unknown types leave that slot null.
				break;
			}
		}
	}
	
	public void render(Canvas canvas, Paint paint)
	{
		for (int i = 0; i < boss.length; i++) {
			if (boss[i] != null) {
				boss[i].onDraw(canvas, paint);
			}
		}
	}
	
	public void upDate(MC gc)
	{
		for (int i = 0; i < boss.length; i++) {
			if (boss[i] != null) {
				boss[i].upDate(gc);
				for(int j=0;j<gc.carManager.cars.length;j++)
					{
					   if(gc.carManager.cars[j]!=null)
					   {
						 // The boss hit box runs from (x - 170, y - 100) with size 200 by 100 and
						 // is tested against each car's rectangle.
						 if(Tools.peng(boss[i].x-170, boss[i].y-100, 200, 100, (int)gc.carManager.cars[j].x, 
								 (int)gc.carManager.cars[j].y, (int)gc.carManager.cars[j].w, (int)gc.carManager.cars[j].h))
						 {
						   // HP -10 is below 0, so when Car1 leaves state 5 it takes the explosion
						   // branch.
						   gc.carManager.cars[j].HP =-10;
						    if(gc.carManager.cars[j].zhuangtai!=5&&gc.carManager.cars[j].zhuangtai!=6)
							{
							   // Cars already in state 5 or 6 are left alone, so their frame
							   // sequence is not restarted.
							   gc.carManager.cars[j].zhuangtai=5;      //车呆空							
							}					   
						 }
					}}		
			}
		}
	}
}
