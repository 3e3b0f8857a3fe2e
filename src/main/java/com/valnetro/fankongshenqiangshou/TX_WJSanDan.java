/*
 * Animates a sprite thrown up at vy -10 with gravity 3 that drifts sideways against mirror_int. It
 * spins only while falling. It bounces on a floor at y 251 or 266 depending on MC.level, and
 * Music.sandanluo plays on the first contact only. After four hits it lies still for 61 updates
 * and then sets deadState.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class TX_WJSanDan extends TX {
	static int[][] fsData = { new int[1] };
	protected int r;
	protected int dead_t;
	protected int mirror_int;
	public Random random=new Random();
	
	public TX_WJSanDan(Bitmap zdBitmap,int x,int y) {
		this.zdBitmap=zdBitmap;
		this.x=x;
		this.y=y;
		vy=-10;
		r=Math.abs(this.random.nextInt()%20)+20;
		// mirror is read once here, so later changes to it do not turn an existing sprite.
		if(!mirror){
			mirror_int=1;
		}else{
			mirror_int=-1;
		}
		roat=-30*mirror_int;
		m=13;
	}

    public boolean isHit(int x,int y) {
        return false;
    }

    /* Custom paint method for rotated sprite */
	/* 画旋转后的图片专用 */
	public void paintMBitmap(Canvas g, Bitmap bitmap, float x, float y, float jiaodu, Paint mPaint) {
		// Centring before rotating makes the image spin about its middle, and x, y mark that
		// middle.
		Matrix matrix = new Matrix(); // 建立图片变换操作专用对象
		int xh = bitmap.getWidth() / 2;
		int yh = bitmap.getHeight() / 2;
		matrix.postTranslate(-xh, -yh);// 将图中的点移到原点
		matrix.postRotate(jiaodu);// 旋转指定角度
		matrix.postTranslate(x, y); // 平移到新的坐标位置
		g.drawBitmap(bitmap, matrix, mPaint);
	}
	
	@Override
	public void render(Canvas g, Paint mPaint) {
		paintMBitmap(g, zdBitmap, x-MC.cx, y, roat, mPaint);
	}

	@Override
	public void upDate() {
		// Each floor contact raises vy_t, so four bounces end the motion.
		if(vy_t>3){
			dead_t++;
			if(dead_t>60){
				deadState=true;
			}
		}else{
			// Subtracting means that with mirror false the sprite drifts left by r/10, which is 2
			// or 3.
			x-=r/10*mirror_int;
			if(vy>0){
				roat -= r * mirror_int;
			}
			y+=vy;
			// With gravity 3, vy goes -10, -7, -4, -1, 2, so the rise lasts four updates before
			// spinning starts.
			vy+=3;
			switch(MC.level){
			case 1:
					if(y>=251){
						vy_t++;
						// Bounce speeds are -10, -5, -3, -2 for hits 1 to 4, from integer
						// division.
						vy=(-10)/vy_t;
						// vy_t is 1 only on the first hit, so the landing sound plays once per
						// sprite across all bounces.
						if(vy_t<=1){
						Music.player(Music.sandanluo);
						}
					}
				break;
			case 2:
			case 3:
					if(y>=251){
						vy_t++;
						vy=(-10)/vy_t;
						if(vy_t<=1){
						Music.player(Music.sandanluo);
						}
					}
				break;
			case 4:
					if(y>=266){
						vy_t++;
						vy=(-10)/vy_t;
						if(vy_t<=1){
						Music.player(Music.sandanluo);
						}
					}
				break;
			}
		}
	}
}
