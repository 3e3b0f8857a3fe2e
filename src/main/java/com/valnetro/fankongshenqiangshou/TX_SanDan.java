/*
 * Same bounce animation as the other spinning sprites: launch at vy -18, sideways drift of 2 or 3
 * per update and spin only while falling. It lands on a floor line chosen by MC.level. After four
 * hits it waits 61 updates and then sets deadState.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class TX_SanDan extends TX {
	static int[][] fsData = { new int[1] };
	protected int r;
	protected int dead_t;
	protected int mirror_int;
	public Random random=new Random();
	
	public TX_SanDan(Bitmap zdBitmap,int x,int y) {
		this.zdBitmap=zdBitmap;
		this.x=x;
		this.y=y;
		vy=-18;
		// r is 20..39, because abs of a remainder by 20 is 0..19.
		r=Math.abs(this.random.nextInt()%20)+20;
		mirror_int=1;
		roat=-30*mirror_int;
		m=11;
	}
    
    public boolean isHit(int x,int y) {
        return false;
    }

    /* Custom paint method for rotated sprite */
	/* 画旋转后的图片专用 */
	public void paintMBitmap(Canvas g, Bitmap bitmap, float x, float y, float jiaodu, Paint mPaint) {
		// The passed x and y become the centre of the rotated image.
		Matrix matrix = new Matrix(); // 建立图片变换操作专用对象
		int xh = bitmap.getWidth() / 2;
		int yh = bitmap.getHeight() / 2;
		matrix.postTranslate(-xh, -yh);// 将图中的点移到原点
		matrix.postRotate(jiaodu);// 旋转指定角度
		matrix.postTranslate(x, y); // 平移到新的坐标位置
		g.drawBitmap(bitmap, matrix, mPaint);
	}

	
	/**
	 * The world x is shifted by MC.cx; y is not shifted.
	 */
	@Override
	public void render(Canvas canvas, Paint paint) {
		paintMBitmap(canvas, zdBitmap, x-MC.cx, y, roat, paint);
	}

	@Override
	public void upDate() {
		// After the fourth floor hit, position and angle freeze and dead_t counts up to 61.
		if(vy_t>3){
			dead_t++;
			if(dead_t>60){
				deadState=true;
			}
		}else{
			x+=r/10*mirror_int;
			if(vy>0){
				roat -= r * mirror_int;
			}
			y+=vy;
			// vy runs -18, -13, -8, -3, 2, so the rotation at 202 begins on the fifth update.
			vy+=5;
			switch(MC.level){
			case 1:
					if(y>=285){
						vy_t++;
						// Bounce speeds shrink through integer division: -10, -5, -3, -2 for hits
						// 1 to 4.
						vy=(-10)/vy_t;
					}
				break;
			case 2:
			case 3:
					if(y>=295){
						vy_t++;
						vy=(-10)/vy_t;
					}
				break;
			case 4:
					if(y>=305){
						vy_t++;
						vy=(-10)/vy_t;
					}
				break;
			}
		}
	}
}
