/*
 * Animates an ejected sprite that jumps up, drifts sideways and spins while it falls. It bounces
 * on a floor line whose height depends on MC.level, each bounce weaker than the last. After the
 * fourth floor hit it stays still for 61 more updates and then sets deadState.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class TX_JiQiang extends TX {
	static int[][] fsData = { new int[1] };
	protected int r;
	protected int dead_t;
	protected int mirror_int;
	public Random random = new Random();
	
	public TX_JiQiang(Bitmap zdBitmap,int x,int y) {
		this.zdBitmap=zdBitmap;
		this.x=x;
		this.y=y;
		vy=-18;
		// The remainder of nextInt by 20 lies in -19..19, so after abs and +20 r is 20..39.
		r=Math.abs(this.random.nextInt()%20)+20;
		mirror_int = 1;
		roat=-30*mirror_int;
		m=12;
	}

    public boolean isHit(int x,int y) {
        return false;
    }

    /* Custom paint method for rotated sprite */
	/* 画旋转后的图片专用 */
	public void paintMBitmap(Canvas g, Bitmap bitmap, float x, float y, float jiaodu, Paint mPaint) {
		// x and y give where the bitmap's centre lands, because the image is centred on the origin
		// before rotating and moving.
		Matrix matrix = new Matrix(); // 建立图片变换操作专用对象
		int xh = bitmap.getWidth() / 2;
		int yh = bitmap.getHeight() / 2;
		matrix.postTranslate(-xh, -yh);// 将图中的点移到原点
		matrix.postRotate(jiaodu);// 旋转指定角度
		matrix.postTranslate(x, y); // 平移到新的坐标位置
		g.drawBitmap(bitmap, matrix, mPaint);
	}
	
	/**
	 * Only x is shifted by MC.cx; y is drawn as stored.
	 */
	@Override
	public void render(Canvas canvas, Paint paint) {
		paintMBitmap(canvas, zdBitmap, x-MC.cx, y, roat, paint);
	}

	@Override
	public void upDate() {
		// vy_t counts floor hits; once it passes 3, motion stops.
		if(vy_t>3){
			dead_t++;
			if(dead_t>60){
				deadState=true;
			}
		}else{
			// r/10 is integer division, so the sideways step is 2 or 3 per update.
			x+=r/10*mirror_int;
			if(vy>0){
				roat -= r * mirror_int;
			}
			y+=vy;
			// Gravity of 5 turns vy from -18 to -13, -8, -3, then 2, so spinning starts on the
			// fifth update.
			vy+=5;
			switch(MC.level){
			case 1:
					if(y>=285){
						vy_t++;
						// Integer division gives bounces of -10, -5, -3 and -2 for hits 1 to 4. y
						// is not clamped, so the sprite may rest slightly past the line.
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
