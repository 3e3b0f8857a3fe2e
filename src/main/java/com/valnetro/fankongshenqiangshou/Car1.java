/*
 * Car whose state zhuangtai selects the frame to draw and the counter to advance. State 0 is
 * intact, 1 is a hit flash, 2 is cracked, 3 is cracking, 4 is empty, 5 is emptying and 6 is the
 * wreck. At the end of a sequence, HP decides the next state: a car with less HP ends in a worse
 * state, and a negative HP ends in an explosion.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Car1 extends Car
{

public Car1(Bitmap[]carBitmaps,Bitmap baozhadiBitmap,float x, float y)
{
     this.carBitmaps=carBitmaps;
     this.baozhadiBitmap=baozhadiBitmap;
     this.x=x;
     this.y=y;
     this.w=181;
     this.h=60;
     this.HP=30;
     zhonglei=2;
     // Each counter starts at the first frame of its range: cracking 6–10, emptying 12–16 and
     // wreck 18–29.
     bolisuiFi=6;
     daikongFi=12;
     baofeiFi=18;    
}

public void render(Canvas canvas, Paint paint)
{
     switch(zhuangtai)
     {
     case 0:
	  // Only x is shifted by the camera, and frames are drawn 56 above y.
	  canvas.drawBitmap(carBitmaps[0], x-MC.cx, y-56, paint);
	  break;
     case 1:
	  canvas.drawBitmap(carBitmaps[aidaFi], x-MC.cx, y-56, paint);
	  break;
     case 2:
	  canvas.drawBitmap(carBitmaps[6], x-MC.cx, y-56, paint);
	  break;
     case 3:
	  canvas.drawBitmap(carBitmaps[bolisuiFi], x-MC.cx, y-56, paint);
      break;
     case 4:
	  canvas.drawBitmap(carBitmaps[12], x-MC.cx, y-56, paint);
	  break;
     case 5:
     	 canvas.drawBitmap(carBitmaps[daikongFi], x-MC.cx, y-56, paint);
	  break;
   case 6:
	  canvas.drawBitmap(baozhadiBitmap, x-MC.cx, 20+y, paint);
	  canvas.drawBitmap(carBitmaps[baofeiFi], x-MC.cx, y-60, paint);
	  break;
     }
   }
   
   public void upDate(MC gc)
     {
     switch(zhuangtai)
	  {
 //==================未碎前的哀大爆炸===========================
       case 1:
	        aidaFi++;			
		// After five hit ticks, HP decides the result. For example, HP 25 returns to intact. HP 20
		// cracks, which plays the glass sound and adds two effects.
		if(aidaFi>=5)
		{
		if(HP>20)
		   zhuangtai=0;//车的血大于20，在车的状态。
		else
		{
		    zhuangtai=2;//车的血不大于20，在碎的状态。
		    Music.player(Music.bolisui);//播放玻璃碎音效
	
		   gc.txManager.create(4, (int)x+30,(int)y-30,0,0);//碎特效。
	           gc.txManager.create(4, (int)x+60,(int)y-30,0,0);//碎特效。
		}
			aidaFi=0;
		}
	       break;
          case 3://车碎后回白的状态。
		bolisuiFi++;
		// After frames 6 to 10, HP 10 or more stays cracked; below 10 the car becomes empty.
		if(bolisuiFi>=11)
		{
		   if(HP>=10)
			  zhuangtai=2;//还是在碎的状态
		   else
                      zhuangtai=4;//车的血小于10时，灰到空车状态。		  
                bolisuiFi=6;
	        }
	        break;
	 case 5://车的空状态到炸车的状态
		 daikongFi++;
		// After frames 12 to 16, HP of 0 or more waits as empty; a negative HP, such as the boss's
		// -10, explodes the car.
		if(daikongFi>=17)
		{
		if(HP>=0)
			  zhuangtai=4;//在空车状态，等待。

		else
		{
			zhuangtai=6;//到爆炸车状态
			gc.txManager.create(5, (int)x,(int)y-50,0,0);//车爆炸特效。
			gc.txManager.create(5, (int)x+60,(int)y-50,0,0);//车爆炸特效。
		       Music.player(Music.baozha);//播放爆炸效果声音
			
		}
		daikongFi=12;
	        }
	        break;
	    case 6:
	    	baofeiFi++;
		 // Clamped at 29 so the last wreck frame is held.
		 if(baofeiFi>=29)
		    baofeiFi=29;
		// On wreck frame 20, two effects of type 6 spawn with opposite horizontal speeds, one at x
		// and one at x + 100.
		if(baofeiFi==20)
		{
		gc.txManager.create(6, (int)x,(int)y,-5,-5);
		gc.txManager.create(6, (int)x+100,(int)y,5,-5);
		}
		break;
		
	    	
}
}
}
