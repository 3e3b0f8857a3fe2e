/*
 * Provides static helpers for an Android game. They load bitmaps from drawable resources or from
 * assets; when MC.BITMAP_CONST is set, asset bytes are first XORed with XOR_CONST. They draw whole
 * bitmaps or parts of them onto a Canvas through source/destination rectangles, clip rectangles or
 * Matrix transforms, draw numbers from a horizontal strip of digit images, and run tile and
 * rectangle hit tests and bounded random numbers. The loaders need MC.context or MID.mid to be set
 * before they are called. The purchase dialog reads and changes view.zhuangBei, writes the new
 * weapon level into Cun, and saves it with CunChu.setPreference.
 */
package com.valnetro.fankongshenqiangshou;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Tools {

	/**
	 * Capacity of the Spxstring and Spxbitmap arrays below.
	 */
	public static final int spxImageMax = 100;
	/**
	 * When MC.BITMAP_CONST is true, every byte read from an image asset is XORed with this value
	 * before decoding.
	 */
	public static final int XOR_CONST = 0x81;
	/**
	 * Static and shared by the whole process, with spxImageMax slots each.
	 */
	public static String[] Spxstring = new String[spxImageMax];
	public static Bitmap[] Spxbitmap = new Bitmap[spxImageMax];
	/**
	 * Starts at -1, which is below every valid index of the arrays above.
	 */
	public static int SpxMaxIndex = -1;
	/**
	 * Every member is static, so an instance carries no state.
	 */
	public Tools() {
	}
	/*
	 * 功能：绘制限定矩形内相应的图像
	 */
	public static void DrawImageInRect(Canvas canvas, Bitmap image,int x, int y, int w, int h, int index_x, int index_y) {
		// Copies a w×h tile whose top-left in the source is (index_x, index_y) to (x, y). Both
		// rectangles are the same size, so nothing is scaled.
		Rect rectR = new Rect();
		Rect rectD = new Rect();
		// For example, index_x 40 with w 20 takes source columns 40 to 60.
		rectR.set(index_x, index_y, index_x + w, index_y + h);
		rectD.set(x, y, x + w, y + h);
		Paint p = new Paint();
		canvas.drawBitmap(image, rectR, rectD, p);
	}
	/*
	 * 功能：绘制数字图像
	 */
	public static void DrawNumImage(Canvas canvas, Bitmap image, int num, int x, int y, int len, int w, int h) {
		// Expects num >= 0 and a strip image holding digits 0 to 9, each w wide. Exactly len
		// digits are drawn, so shorter numbers get leading zeros and higher digits are dropped.
		int rest = num;
		for(int i = 0;i<len;i++)
		{
			int digit = rest%10;
			// Works from the least significant digit, right to left. With num 305, len 4, w 10 and
			// x 0, the 5 lands at 50, then 0 at 40, 3 at 30 and a padding 0 at 20. The leftmost
			// digit therefore starts two widths to the right of x.
			Tools.DrawImageInRect(canvas, image, (len+1)*w + x-i*w, y, w,h, digit*w, 0);
			
			rest = rest/10;
		}
	}
	
	
	
	public static Bitmap Loadingim(String name)
	{
		// Looks up name as a drawable in the app's own package and decodes it through readBitMap.
		// An unknown name gives identifier 0, and opening resource 0 throws
		// Resources.NotFoundException instead of returning null.
		return Tools.readBitMap(MC.context.getResources()
				.getIdentifier(name, "drawable", MC.context.getPackageName()));
		
	}
	
	/**
	 * 创建Bitmap
	 * @param name
	 * @param path
	 * @return
	 */
	public static Bitmap createBitmapByStream(String name, String path) 
	{
		InputStream input = null;
		Bitmap image = null;
		// path must end with its separator: path "img/" and name "gun" give "img/gun.png".
		String file = path + name + ".png";
		try {
			 // If the asset cannot be opened, the failure is logged and null is returned.
			 input = MID.mid.getAssets().open(file);
		} catch (IOException e) {
			Log.v("Image<" + name + ">creat Wrong", "Image Creat Wrong YYB");
			return null;
		}
		try 
		{
			// drm 解密
			if(!MC.BITMAP_CONST){
				// With the flag off, the stream is decoded as a normal PNG.
				image = BitmapFactory.decodeStream(input);
			}else{
				// A second stream is opened because the counting loop below uses up the first one.
				// The first pass only measures the length, so temp can be allocated to the exact
				// size.
				InputStream tempInput = MID.mid.getAssets().open(file);
				int count = 0;
				while(input.read() > -1){
					count ++;
				}
				byte[] temp = new byte[count];
				count = 0;
				int temp2 = 0;
				while((temp2 = tempInput.read()) > -1){
					// read() returns 0..255. Each byte is XORed, then narrowed to a signed byte
					// for the array.
					temp[count] = (byte) (temp2 ^ XOR_CONST);
					count ++;
				}
				BitmapFactory.Options localOptions = new BitmapFactory.Options();
				// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. The purgeable and
				// shareable flags let older Android versions reclaim the pixel memory.
				localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
				localOptions.inPurgeable = true;
				localOptions.inInputShareable = true;
				// decodeByteArray returns null if the decoded bytes do not form an image, so
				// callers must still handle null.
				image = BitmapFactory.decodeByteArray(temp, 0, temp.length,localOptions);
				temp = null;
				tempInput.close();
			}
			// An IOException in either branch is logged and makes the method return null.
			input.close();
		} catch (IOException e) 
		{
			Log.v("Image<" + name + ">creat Wrong", "Image Creat Wrong YYB");
			return null;
		}
		return image;
	}
		
	public static Bitmap createBitmapByStream1(String name, String path) 
	{
			// Always decodes the file as a normal PNG and ignores MC.BITMAP_CONST.
			String file = path + name + ".png";
	        Bitmap image = null;
	        try {
	                InputStream input = MID.mid.getAssets().open(file);
	                image = BitmapFactory.decodeStream(input);
	                input.close();
	        }catch (Exception e) {
	        	Log.v("Image<" + name + ">creat Wrong", "Image Creat Wrong YYB");
	        }catch (OutOfMemoryError e){

	        	// On OutOfMemoryError, a collection is requested and the thread pauses 500 ms. The
	        	// load is not retried, so null is returned.
	        	System.gc();
	        	try {
	        	   Thread.sleep(500);
	        	} catch (InterruptedException e1) {
	        	   e1. printStackTrace();
	        	   
	        	} 
	        }
	       return image;
	}
	
	public static Bitmap createBitmapByStreamJpg(String name, String path) 
	{
			InputStream input = null;
			Bitmap image = null;
			// Same flow as createBitmapByStream, including the optional XOR pass, but the file
			// ends in ".jpg".
			String file = path + name + ".jpg";
			try {
				 input = MID.mid.getAssets().open(file);
			} catch (IOException e) {
				Log.v("Image<" + name + ">creat Wrong", "Image Creat Wrong YYB");
				return null;
			}
			try 
			{
				// drm 解密
				if(!MC.BITMAP_CONST){
					image = BitmapFactory.decodeStream(input);
				}else{
					InputStream tempInput = MID.mid.getAssets().open(file);
					int count = 0;
					while(input.read() > -1){
						count ++;
					}
					byte[] temp = new byte[count];
					count = 0;
					int temp2 = 0;
					while((temp2 = tempInput.read()) > -1){
						temp[count] = (byte) (temp2 ^ XOR_CONST);
						count ++;
					}
					BitmapFactory.Options localOptions = new BitmapFactory.Options();
					localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
					localOptions.inPurgeable = true;
					localOptions.inInputShareable = true;
					image = BitmapFactory.decodeByteArray(temp, 0, temp.length,localOptions);
					temp = null;
					tempInput.close();
				}
				input.close();
			} catch (IOException e) 
			{
				Log.v("Image<" + name + ">creat Wrong", "Image Creat Wrong YYB");
				return null;
			}
			return image;
		}
	
	
	/**
	 * 绘制
	 * @param canvas
	 * @param paint
	 * @param image
	 */
	public static void drawRegion(Canvas canvas, Bitmap image, int x_dest, int y_dest,
			int x_src_ori, int y_src_ori,
			int width_src, int height_src, 
			float x_scale, float y_scale, Paint paint){
		// createBitmap sizes its result to the transformed region, so the translate step does not
		// move the picture. Placement comes only from the drawBitmap coordinates.
		Matrix mat = new Matrix();
		mat.postScale(x_scale, y_scale);
		mat.postTranslate(x_dest, y_dest);
		// A new bitmap is made on every call, filtered because of the true flag. A 20×10 region
		// with scales 2 and 1.5 becomes a 40×15 bitmap.
		image = Bitmap.createBitmap(image, x_src_ori, y_src_ori, width_src, height_src, mat, true);
		canvas.drawBitmap(image, x_dest, y_dest, paint);
	}
	
	
	/**
	 * 旋转+缩放--缩放操作Matrix中double型到float的转换造成的小数遗失
	 * @param x_dest_ori int型，当前图片的绘制实际X坐标
	 * @param y_dest_ori int型，当前图片的绘制实际Y坐标
	 * @param x_src_ori int型，起始X坐标，源图片的实际X坐标
	 * @param y_src_ori int型，起始Y坐标，源图片的实际Y坐标
	 * @param width_src int型，源图片区域的宽度
	 * @param height_src int型，源图片区域的高度
	 * @param rotate int型，角度
	 * @param x_scale double型，x轴的缩放值，1表示原图，2表示两倍于原图
	 * @param y_scale double型，y轴的缩放值，1表示原图，2表示两倍于原图
	 */
	public static void drawRoScImage_D(Canvas canvas, Bitmap image, int x_dest_ori, int y_dest_ori,
			int x_src_ori, int y_src_ori,
			int width_src, int height_src, 
			int rotate, double x_scale, double y_scale, Paint paint){
		// Rotation comes before scaling. The resulting bitmap is sized to the rotated bounds, and
		// its top-left is drawn at (x_dest_ori, y_dest_ori), so a rotated picture is not centred
		// on that point.
		Matrix mat = new Matrix();
		mat.postRotate(rotate);
		// Only x_scale is tested. When |x_scale| <= 0.05, both axes use 0.05 and y_scale is
		// ignored. For example, x_scale 0 gives 0.05 and 0.05, which keeps the result from
		// collapsing to zero size.
		if(Math.abs(x_scale) > 0.05){
			mat.postScale((float)x_scale, (float)y_scale);
		} else {
			mat.postScale(0.05f, 0.05f);
		}
		
		image = Bitmap.createBitmap(image, x_src_ori, y_src_ori, width_src, height_src, mat, true);
		canvas.drawBitmap(image, x_dest_ori, y_dest_ori, paint);
	}

	
	/**
	 * 得到触点指向地图上对应的数字
	 * @param pointX	int：触点X坐标
	 * @param pointY	int：触点Y坐标
	 * @param width	int：地图一个砖块的宽度
	 * @param height	int：地图一个砖块的高度
	 * @param mapNum[][]	int[][]：地图
	 * @return	触点指向地图上对应的数字
	 */
	public static int isHit (int pointX , int pointY ,int width,int height , int mapNum[][]){
		// Integer division turns the point into tile indices. Point (95, 40) with 32×32 tiles
		// gives column 2 and row 1, so the result is mapNum[1][2].
		int xTh ;		//点击是第几个横块
		int yTh ;		//点击是第几个纵块
		int ResultNum = -1;
		 // Java division truncates toward zero, so a point like y -10 with height 32 still maps to
		 // row 0. A height or width of 0 throws ArithmeticException.
		 yTh = pointY / height;
		// An empty map fails this check, so mapNum[0] is never read and -1 is returned.
		if(yTh >= 0 && yTh <mapNum.length){
			 xTh = pointX / width;
			// The column bound is taken from row 0, so every row is assumed to be as long as the
			// first.
			if(xTh >= 0 && xTh < mapNum[0].length){
				ResultNum = mapNum[yTh][xTh];
			}
		}
		return ResultNum;
	}
	
	
	/**
	 * 随机函数
	 * @param rdm 随机类，需要时创建一个再传进来
	 * @param min 能產生的最小值
	 * @param max 能產生的最大值
	 * @return
	 */
	public static int math_random(Random rdm,int min, int max){
		// Range is max - min + 1. For min 3 and max 5, nextInt() % 3 falls in -2..2, abs gives
		// 0..2, and adding 3 gives 3..5 inclusive.
		return Math.abs(rdm.nextInt()%(max - min + 1)) + min;
	}
	
	public static void paintBitmap(Canvas canvas, Bitmap image, float dx, float dy,
		float surface_w, float surface_h, int sx, int sy, int swidth, int sheight, Paint p)
	{
		// Stretches the swidth×sheight source region to fill a surface_w×surface_h box at (dx,
		// dy).
		canvas.drawBitmap(image, new Rect(sx, sy, sx + swidth, sy + sheight),new RectF(dx, dy, dx + surface_w, dy + surface_h),p);
	}
	
	public static void paintFImage(Canvas canvas,Bitmap image,float x,float y,Paint paint){
		Matrix mt=new Matrix();
		// Mirrors horizontally in the same box. For width 50, source x 0 becomes -50, then 50,
		// then x + 50, and source x 50 ends up at x.
		mt.postTranslate(-(image.getWidth()), 0);
		mt.postScale(-1, 1);
		mt.postTranslate(x,y);
		canvas.drawBitmap(image,mt,paint);
	}
	
	/**
	 * 绘制一定范围内的图片
	 * @param c
	 * @param image
	 * @param x 绘制图片的坐标
	 * @param y
	 * @param rangeX 绘图范围
	 * @param rangeY
	 * @param width
	 * @param height
	 * @param p
	 */
	public static void paintImage(Canvas c, Bitmap image, float x, float y, float rangeX, float rangeY, float width, float height, Paint p)
	{
		// Saving and restoring keeps the clip from affecting later drawing on this canvas.
		c.save();
		c.clipRect(x, y, x + width, y + height);
		// The whole bitmap is shifted by (rangeX, rangeY), so the source point (rangeX, rangeY)
		// lands at (x, y) and only the width×height window shows.
		c.drawBitmap(image, x - rangeX, y - rangeY, p);
		c.restore();
	}
	/**
	 * 功能：在（dx,dy）处按比例画位图的一部分
	 * 
	 * @param canvas
	 * @param image
	 * @param dx
	 * @param dy
	 * @param sx
	 * @param sy
	 * @param swidth
	 * @param sheight
	 * @param fw 宽度缩放倍数
	 * @param fh 高度缩放倍数
	 * @param p
	 */
	public static void paintImage(Canvas canvas, Bitmap image, float dx, float dy,
			int sx, int sy, int swidth, int sheight, float fw, float fh, Paint p) {

		// The destination size is the source size times the factors: swidth 30 with fw 1.5 draws
		// 45 wide.
		canvas.drawBitmap(image, new Rect(sx, sy, sx + swidth, sy + sheight),
				new RectF(dx, dy, dx + swidth * fw, dy + sheight * fh), p);

	}
	
	/**
	 * 绘制图片
	 * @param canvas 
	 * @param image 图片
	 * @param dx x坐标
	 * @param dy y坐标
	 * @param sx 指定x源坐标
	 * @param sy 指定y源坐标
	 * @param swidth 指定绘制宽度
	 * @param sheight 指定绘制高度
	 * @param p
	 */
	public static void paintImage(Canvas canvas, Bitmap image, float dx, float dy,
			int sx, int sy, int swidth, int sheight, Paint p) {

		// One-to-one copy. The float dx and dy select this overload over the int version that
		// clips.
		canvas.drawBitmap(image, new Rect(sx, sy, sx + swidth, sy + sheight),
				new RectF(dx, dy, dx + swidth, dy + sheight), p);

	}
	
	public static void paintImage(Canvas canvas, Bitmap image, int dx, int dy,
			int sx, int sy, int swidth, int sheight, float fw, float fh, Paint p) {

		// Same as the float scaled version; integer dx and dy make Java pick this overload.
		canvas.drawBitmap(image, new Rect(sx, sy, sx + swidth, sy + sheight),
				new RectF(dx, dy, dx + swidth * fw, dy + sheight * fh), p);

	}
	
	/**
	 * 裁剪后在（dx,dy）处绘制位图的一部分
	 */
	public static void paintImage(Canvas canvas, Bitmap image, int dx, int dy,
			int sx, int sy, int swidth, int sheight, Paint p) {

		// With int coordinates, the source part is cut out by a clip window and an offset draw
		// instead of source/destination rectangles. The on-screen result matches a 1:1 copy.
		canvas.save();
		canvas.clipRect(dx, dy, dx + swidth, dy + sheight);
		canvas.drawBitmap(image, dx - sx, dy - sy, p);
		canvas.restore();

	}
	
	public static void paintImage1(Canvas canvas, Bitmap image, int dx, int dy,
			int sx, int sy, int swidth, int sheight) {

		// Integer rectangles and a new default Paint on each call, so no filtering or alpha can be
		// passed in.
		canvas.drawBitmap(image, new Rect(sx, sy, sx + swidth, sy + sheight),
				new Rect(dx, dy, dx + swidth, dy + sheight),new Paint());

	}
	
	/**
	 * 对图像进行矩阵变换
	 * @param canvas
	 * @param image 需要变换的图片
	 * @param degree 旋转角度
	 * @param rotate_center_x  旋转的中心X坐标
	 * @param rotate_center_y  旋转的中心Y坐标
	 * @param x 平移X
	 * @param y 平移Y
	 * @param scaling_x    X轴缩放倍数
	 * @param scaling_y    Y轴缩放倍数
	 * @param scaling_center_x    缩放中心点X坐标
	 * @param scaling_center_y    缩放中心点Y坐标
	 * @param pt
	 * 调用顺序：先调用scaling 再调用rotate 再调用 translate
	 */
	public static void paintImage3(Canvas canvas, Bitmap image,
			float degree,
			float rotate_center_x,
			float rotate_center_y,
			float x ,
			float y ,
			float scaling_x ,
			float scaling_y ,
			float scaling_center_x ,
			float scaling_center_y ,
			Paint pt)
	{
		// Each post call applies after the one before. The image is scaled about the scaling
		// centre, then rotated about a centre given in the already-scaled coordinates, then
		// shifted. For example, after scaling by 2 about (0,0), a bitmap point at (10,10) sits at
		// (20,20), and that is the centre to rotate around.
		Matrix m1 = new Matrix();
		
		m1.postScale(scaling_x, scaling_y,scaling_center_x,scaling_center_y );
		m1.postRotate(degree, rotate_center_x, rotate_center_y);
		m1.postTranslate(x, y);
		canvas.drawBitmap(image, m1, pt);
		
		
	}
	
	/**
	 * 功能：绕位图中心旋转指定度数后绘制
	 * 
	 * @param canvas
	 * @param image
	 * @param dx
	 * @param dy
	 * @param degree
	 * @param p
	 */
	public static void paintMBitmap(Canvas canvas, Bitmap image, float dx, float dy, float degree, Paint p) {

		Matrix mat = new Matrix();
		// The bitmap centre is moved to the origin, rotated, then moved back plus (dx, dy). The
		// image spins around its own centre, and (dx, dy) is its unrotated top-left. An odd width
		// such as 31 uses 15 because of integer division.
		mat.postTranslate(-(image.getWidth() / 2), -(image.getHeight() / 2));
		mat.postRotate(degree);
		mat.postTranslate(dx + image.getWidth() / 2, dy + image.getHeight() / 2);
		canvas.drawBitmap(image, mat, p);

	}

	public static void paintMBitmap(Canvas c, Bitmap image, float x, float y,
			Paint p) {

		Matrix mat = new Matrix();
		// There is no shift before the flip, so the mirrored image lies to the left of x, covering
		// [x - width, x]. paintFImage instead keeps the image at [x, x + width].
		mat.postScale(-1, 1);
		mat.postTranslate(x, y);
		c.drawBitmap(image, mat, p);

	}

	/**
	 * 功能：用横向排列十个数字的位图按比例绘制数字（最多六位）
	 * 
	 * @param c
	 * @param image
	 * @param num
	 * @param x
	 * @param y
	 * @param scale
	 * @param p
	 */
	public static void paintNumImage(Canvas c, Bitmap image, int num, int x,
			int y, double scale, Paint p) {
		// Counts decimal digits, with 0 counted as one digit. A num of 1000000 or more leaves
		// h_bit at 0, so nothing is drawn.
		int h_bit = 0;
		if (num < 10) {
			h_bit = 1;
		} else if (num < 100) {
			h_bit = 2;
		} else if (num < 1000) {
			h_bit = 3;
		} else if (num < 10000) {
			h_bit = 4;
		} else if (num < 100000) {
			h_bit = 5;
		} else if (num < 1000000) {
			h_bit = 6;
		}
		int i = 0;
		while (i < h_bit) {
			// i is increased first, so the least significant digit goes at x + (h_bit - 1) × digit
			// width × scale. For num 47 with a 100-wide strip and scale 1, the 7 goes at x + 10
			// and the 4 at x.
			i++;
			int n = num % 10;
			
			// Each digit goes through drawRoScImage_D with rotation 0, which builds a scaled
			// bitmap for that digit. Digit width is the strip width divided by 10 in integer
			// arithmetic.
			drawRoScImage_D(c, image, (int)(x + h_bit * ((image.getWidth() / 10) * scale)
					- i * ((image.getWidth() / 10) * scale)), y,
					n * (image.getWidth() / 10), 0, image.getWidth() / 10,
					image.getHeight(), 0, scale, scale, p);
			num /= 10;
		}	
	}

	/**
	 * 功能：绕指定中心旋转位图后绘制
	 * 
	 * @param c
	 * @param image
	 * @param dx
	 * @param dy
	 * @param rotate_center_x
	 * @param rotate_center_y
	 * @param degree
	 * @param p
	 */
	public static void paintRotateImage(Canvas c, Bitmap image, float dx,
			float dy, float rotate_center_x, float rotate_center_y,
			float degree, Paint p) {

		Matrix mat = new Matrix();
		// Bitmap point (rotate_center_x, rotate_center_y) ends up exactly at (dx, dy), and the
		// image is rotated around that point.
		mat.postTranslate(-rotate_center_x, -rotate_center_y);
		mat.postRotate(degree);
		mat.postTranslate(dx , dy);
		c.drawBitmap(image, mat, p);

	}
	
	
	
	/**
	 * 功能：绕位图中心缩放、旋转后绘制
	 * 
	 * @param image
	 * @param c
	 * @param sx	显示在屏幕上的x坐标
	 * @param sy	显示在屏幕上的y坐标
	 * @param scaleX
	 * @param scaleY
	 * @param degree
	 * @param p
	 */
	public static void paintXSImage(Bitmap image, Canvas c, float sx,
			float sy, float scaleX, float scaleY, float degree,  Paint p) {

		Matrix mat = new Matrix();
		// Scaling and rotation both pivot on the bitmap centre, and the final shift keeps that
		// centre at (sx + width/2, sy + height/2).
		mat.postScale(scaleX, scaleY,image.getWidth()/2,image.getHeight()/2);
		mat.postRotate(degree,image.getWidth()/2,image.getHeight()/2);
		mat.postTranslate(sx , sy);
		
		c.drawBitmap(image, mat, p);

	}
	public static boolean peng(int x_1,int y_1,int w_1,int h_1,int x_2,int y_2,int w_2,int h_2)
	{
		// Adding MC.cx or MC.cy to both sides of each comparison cancels out, so only the two
		// rectangles matter. For non-negative sizes, this is a strict overlap test: (0,0,10,10)
		// against (10,0,5,5) gives false, because touching edges do not count.
		return (MC.cx+x_1<MC.cx+x_2||MC.cx+x_1<MC.cx+x_2+w_2)
				&& (MC.cx+x_1>MC.cx+x_2||MC.cx+x_1+w_1>MC.cx+x_2)
				&& (MC.cy+y_1<MC.cy+y_2||MC.cy+y_1<MC.cy+y_2+h_2)
				&& (MC.cy+y_1>MC.cy+y_2||MC.cy+y_1+h_1>MC.cy+y_2);
	}
	
	/**
	 * 功能：读取图片位图
	 * 
	 * @param resId
	 * @return
	 */
	public static Bitmap readBitMap(int resId) {
		// Uses the shared MC.context, so that must be set first. A failure when closing the stream
		// is ignored.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = MC.context.getResources().openRawResource(resId);
		// Decoding the raw stream skips the density scaling that BitmapFactory.decodeResource
		// would apply.
		Bitmap bm = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
		}
		return bm;
	}

	/**
	 * Same decode as the version above, but the caller supplies the context, so it does not depend
	 * on MC.context.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bm = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
		}
		return bm;
	}
	
	
	public static void renderN(Canvas canvas,Bitmap image,int val,int x,int y,int width,int height,Paint p)
	{
		// The sign is dropped: val -42 is drawn as "42".
		String str = ""+Math.abs(val);
    	
		for(int a = 0;a < str.length();a++)
		{
	    	canvas.save();
	    	canvas.clipRect(a*width+x , y, (a+1)*width+x, y+height);
	    	// The whole strip is shifted so the digit's image fills the clip cell for position a.
	    	// With width 8 and x 100, the digit 4 at a=0 is drawn from 68, showing strip columns
	    	// 32 to 40 in cell 100 to 108.
	    	canvas.drawBitmap(image, (a-Integer.parseInt(new StringBuilder().append(str.charAt(a)).toString()))*width+x, y, p);
	    	canvas.restore();
		}
	}
	
	public static void renderNUM(Canvas canvas,Bitmap image,int val,int len,
			float x,float y,int w,Paint p)
		{
			// Same right-to-left layout as DrawNumImage, but the source digits are fixed at 14×20
			// while the spacing is w. For len 3, val 7, w 14 and x 0, this draws 7 at 56, 0 at 42
			// and 0 at 28.
			int rest =val;
			
			
			for(int i = 0;i<len ;i++)
			{
				int digit = rest%10;
				
				// Float x and y pick the 1:1 rectangle overload of paintImage.
				Tools.paintImage(canvas, image, (len+1)*w + x-i*w, y, 
						digit*14, 
						0, 14, 20, p);
				
				rest = rest/10;
			}
		}
	/**
	 * 功能：绘制一个绕中心旋转、缩放、平移后的位图
	 * 
	 * @param image
	 * @param x
	 * @param y
	 * @param scaleX
	 * @param scaleY
	 * @param degree
	 * @param c
	 * @param p
	 */
	public static void suoBitmap(Bitmap image, int x, int y, float scaleX,
			float scaleY, float degree, Canvas c,Paint p) {

		Matrix mat = new Matrix();
		// Rotation comes before scaling, so a non-uniform scale stretches along screen axes, not
		// the rotated image's axes. (x, y) becomes the image centre.
		mat.postTranslate(-(image.getWidth() / 2), -(image.getHeight() / 2));
		mat.postRotate(degree);
		mat.postScale(scaleX, scaleY);
		mat.postTranslate(x,y);
		c.drawBitmap(image, mat, p);

	}
	
	/**
	 * 系统菜单
	 * @param jiage
	 */
	public static void systemMenu(String jiage,final MC view)
	{
		// The dialog appears only when the China or English flag is set; otherwise nothing
		// happens. jiage only fills the title: the amount charged comes from the price table in
		// the listener.
		if(view.mid.China)
    	{
    		AlertDialog.Builder alert  = new AlertDialog.Builder(MID.mid).
    		setTitle("是否花费"+jiage+"金币购买?").
    		setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
    			
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				// The weapon blocks are separate ifs, not else-ifs. If more than one flag is
    				// true, each is handled in turn, and later coin checks see the already reduced
    				// balance.
    				if(view.zhuangBei.shouqiang)
    				{
					// Only -533, -1066, -1599 and -2132 (1 to 4 times -533) lead to a purchase;
					// any other value does nothing. Each case sets shouqiangsuo at index 0 to 3,
					// costs 2000, 3000, 4500 or 6000, and sets level 2 to 5.
					switch(view.zhuangBei.shouqiangX[0])
					{
					case -533:
						// The check is >=, so an exact balance works: 2000 coins buys this tier
						// and leaves 0.
						if(view.zhuangBei.jinqian>=2000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.shouqiangsuo[0] = true;
							view.zhuangBei.jinqian-=2000;
							
							Cun.shouqiang = 2;
							// The new level is saved under a separate key for each tier; the coin
							// total changes only in view.zhuangBei.
							CunChu.setPreference(view.mid, "shouqiangdengji", Cun.shouqiang);
						}
						else
	    				{
							// Not enough coins: only a toast is shown, and no state changes.
							tishi(view);
	    			    }	
						break;
					case -1066:
						if(view.zhuangBei.jinqian>=3000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.shouqiangsuo[1] = true;
							view.zhuangBei.jinqian-=3000;
							
							Cun.shouqiang = 3;
							CunChu.setPreference(view.mid, "shouqiangdengji1", Cun.shouqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -1599:
						if(view.zhuangBei.jinqian>=4500)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.shouqiangsuo[2] = true;
							view.zhuangBei.jinqian-=4500;
							
							Cun.shouqiang = 4;
							CunChu.setPreference(view.mid, "shouqiangdengji2", Cun.shouqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -2132:
						if(view.zhuangBei.jinqian>=6000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.shouqiangsuo[3] = true;
							view.zhuangBei.jinqian-=6000;
							
							Cun.shouqiang = 5;
							CunChu.setPreference(view.mid, "shouqiangdengji3", Cun.shouqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					}
    				}
    				if(view.zhuangBei.jiqiang)
    				{
					// Same tier layout as above, with prices 3500, 5000, 6000 and 7000.
					switch(view.zhuangBei.jiqiangX[0])
					{
					case -533:
						if(view.zhuangBei.jinqian>=3500)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.jiqiangsuo[0] = true;
							view.zhuangBei.jinqian-=3500;
							
							Cun.jiqiang = 2;
							CunChu.setPreference(view.mid, "jiqiangdengji", Cun.jiqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -1066:
						if(view.zhuangBei.jinqian>=5000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.jiqiangsuo[1] = true;
							view.zhuangBei.jinqian-=5000;
							
							Cun.jiqiang = 3;
							CunChu.setPreference(view.mid, "jiqiangdengji1", Cun.jiqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -1599:
						if(view.zhuangBei.jinqian>=6000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.jiqiangsuo[2] = true;
							view.zhuangBei.jinqian-=6000;
							
							Cun.jiqiang = 4;
							CunChu.setPreference(view.mid, "jiqiangdengji2", Cun.jiqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -2132:
						if(view.zhuangBei.jinqian>=7000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.jiqiangsuo[3] = true;
							view.zhuangBei.jinqian-=7000;
							
							Cun.jiqiang = 5;
							CunChu.setPreference(view.mid, "jiqiangdengji3", Cun.jiqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					}
    				}
    				if(view.zhuangBei.sandan)
    				{
						// Same tier layout, with prices 3500, 5000, 6500 and 7500.
						switch(view.zhuangBei.sandanX[0])
						{
						case -533:
							if(view.zhuangBei.jinqian>=3500)
							{
								Music.player(Music.jiesuo);
								view.zhuangBei.sandansuo[0] = true;
								view.zhuangBei.jinqian-=3500;
								
								Cun.sandan = 2;
								CunChu.setPreference(view.mid, "sandandengji", Cun.sandan);
							}
							else
		    				{
								tishi(view);
		    			    }
							break;
						case -1066:
							if(view.zhuangBei.jinqian>=5000)
							{
								Music.player(Music.jiesuo);
								view.zhuangBei.sandansuo[1] = true;
								view.zhuangBei.jinqian-=5000;
								
								Cun.sandan = 3;
								CunChu.setPreference(view.mid, "sandandengji1", Cun.sandan);
							}
							else
		    				{
								tishi(view);
		    			    }
							break;
						case -1599:
							if(view.zhuangBei.jinqian>=6500)
							{
								Music.player(Music.jiesuo);
								view.zhuangBei.sandansuo[2] = true;
								view.zhuangBei.jinqian-=6500;
								
								Cun.sandan = 4;
								CunChu.setPreference(view.mid, "sandandengji2", Cun.sandan);
							}
							else
		    				{
								tishi(view);
		    			    }
							break;
						case -2132:
							if(view.zhuangBei.jinqian>=7500)
							{
								Music.player(Music.jiesuo);
								view.zhuangBei.sandansuo[3] = true;
								view.zhuangBei.jinqian-=7500;
								
								Cun.sandan = 5;
								CunChu.setPreference(view.mid, "sandandengji3", Cun.sandan);
							}
							else
		    				{
								tishi(view);
		    			    }
							break;
						}
    				}
					}
				});
    		
    		// Cancel only closes the dialog.
    		alert.setNegativeButton("取消", new  android.content.DialogInterface.OnClickListener() {
    		   @Override
    			public void onClick(DialogInterface dialog, int which) {
    			}
    		});
    		// AlertDialog must be shown from the UI thread. The Builder uses MID.mid as its
    		// Activity context.
    		alert.show();
    		
    	}
    	else if(view.mid.English)
    	{
    		// Repeats the Chinese branch with English text. Any change to a price, key or level
    		// must be made in both branches.
    		AlertDialog.Builder alert  = new AlertDialog.Builder(MID.mid).
    		setTitle("pay "+jiage+" coins to buy or not ?").
    		setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
    			
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				if(view.zhuangBei.shouqiang)
    				{
					switch(view.zhuangBei.shouqiangX[0])
					{
					case -533:
						if(view.zhuangBei.jinqian>=2000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.shouqiangsuo[0] = true;
							view.zhuangBei.jinqian-=2000;
							
							Cun.shouqiang = 2;
							CunChu.setPreference(view.mid, "shouqiangdengji", Cun.shouqiang);
						}
						else
	    				{
							tishi(view);
	    			    }	
						break;
					case -1066:
						if(view.zhuangBei.jinqian>=3000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.shouqiangsuo[1] = true;
							view.zhuangBei.jinqian-=3000;
							
							Cun.shouqiang = 3;
							CunChu.setPreference(view.mid, "shouqiangdengji1", Cun.shouqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -1599:
						if(view.zhuangBei.jinqian>=4500)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.shouqiangsuo[2] = true;
							view.zhuangBei.jinqian-=4500;
							
							Cun.shouqiang = 4;
							CunChu.setPreference(view.mid, "shouqiangdengji2", Cun.shouqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -2132:
						if(view.zhuangBei.jinqian>=6000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.shouqiangsuo[3] = true;
							view.zhuangBei.jinqian-=6000;
							
							Cun.shouqiang = 5;
							CunChu.setPreference(view.mid, "shouqiangdengji3", Cun.shouqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					}
    				}
    				if(view.zhuangBei.jiqiang)
    				{
					switch(view.zhuangBei.jiqiangX[0])
					{
					case -533:
						if(view.zhuangBei.jinqian>=3500)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.jiqiangsuo[0] = true;
							view.zhuangBei.jinqian-=3500;
							
							Cun.jiqiang = 2;
							CunChu.setPreference(view.mid, "jiqiangdengji", Cun.jiqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -1066:
						if(view.zhuangBei.jinqian>=5000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.jiqiangsuo[1] = true;
							view.zhuangBei.jinqian-=5000;
							
							Cun.jiqiang = 3;
							CunChu.setPreference(view.mid, "jiqiangdengji1", Cun.jiqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -1599:
						if(view.zhuangBei.jinqian>=6000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.jiqiangsuo[2] = true;
							view.zhuangBei.jinqian-=6000;
							
							Cun.jiqiang = 4;
							CunChu.setPreference(view.mid, "jiqiangdengji2", Cun.jiqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					case -2132:
						if(view.zhuangBei.jinqian>=7000)
						{
							Music.player(Music.jiesuo);
							view.zhuangBei.jiqiangsuo[3] = true;
							view.zhuangBei.jinqian-=7000;
							
							Cun.jiqiang = 5;
							CunChu.setPreference(view.mid, "jiqiangdengji3", Cun.jiqiang);
						}
						else
	    				{
							tishi(view);
	    			    }
						break;
					}
    				}
    				if(view.zhuangBei.sandan)
    				{
						switch(view.zhuangBei.sandanX[0])
						{
						case -533:
							if(view.zhuangBei.jinqian>=3500)
							{
								Music.player(Music.jiesuo);
								view.zhuangBei.sandansuo[0] = true;
								view.zhuangBei.jinqian-=3500;
								
								Cun.sandan = 2;
								CunChu.setPreference(view.mid, "sandandengji", Cun.sandan);
							}
							else
		    				{
								tishi(view);
		    			    }
							break;
						case -1066:
							if(view.zhuangBei.jinqian>=5000)
							{
								Music.player(Music.jiesuo);
								view.zhuangBei.sandansuo[1] = true;
								view.zhuangBei.jinqian-=5000;
								
								Cun.sandan = 3;
								CunChu.setPreference(view.mid, "sandandengji1", Cun.sandan);
							}
							else
		    				{
								tishi(view);
		    			    }
							break;
						case -1599:
							if(view.zhuangBei.jinqian>=6500)
							{
								Music.player(Music.jiesuo);
								view.zhuangBei.sandansuo[2] = true;
								view.zhuangBei.jinqian-=6500;
								
								Cun.sandan = 4;
								CunChu.setPreference(view.mid, "sandandengji2", Cun.sandan);
							}
							else
		    				{
								tishi(view);
		    			    }
							break;
						case -2132:
							if(view.zhuangBei.jinqian>=7500)
							{
								Music.player(Music.jiesuo);
								view.zhuangBei.sandansuo[3] = true;
								view.zhuangBei.jinqian-=7500;
								
								Cun.sandan = 5;
								CunChu.setPreference(view.mid, "sandandengji3", Cun.sandan);
							}
							else
		    				{
								tishi(view);
		    			    }
							break;
						}
    				}
					}
				});
    		
    		alert.setNegativeButton("Cancel", new  android.content.DialogInterface.OnClickListener() {
    		   @Override
    			public void onClick(DialogInterface dialog, int which) {
    			}
    		});
    		alert.show();
    		
    	}
	}
	
	public static void tishi(MC view)
	{
		// The toast uses MC.context. If neither language flag is set, no message is shown.
		if(view.mid.China)
	    {
			Toast.makeText(MC.context, "金币不足", Toast.LENGTH_SHORT).show();	
	    }
		else if(view.mid.English)
	    {
			Toast.makeText(MC.context, "low coins", Toast.LENGTH_SHORT).show();	
	    }
	}
	
	/**
	 * 功能：以(dx,dy)为中心绘制一个指定旋转度数的位图
	 * 
	 * @param c
	 * @param image
	 * @param dx
	 * @param dy
	 * @param degree
	 * @param p
	 */
	public static void zhuanBitmap(Canvas c, Bitmap image, float dx, float dy,
			float degree, Paint p) {

		Matrix mat = new Matrix();
		// Unlike paintMBitmap, (dx, dy) here is where the bitmap centre lands, not the top-left.
		mat.postTranslate(-(image.getWidth() / 2), -(image.getHeight() / 2));
		mat.postRotate(degree);
		mat.postTranslate(dx , dy );
		c.drawBitmap(image, mat, p);

	}
	
	/**
	 * 功能：绘制一个缩放后的位图
	 * 
	 * @param image
	 * @param x
	 * @param y
	 * @param scaleX
	 * @param scaleY
	 * @param c
	 * @param p
	 */
	public static void zuosuoBitmap(Bitmap image, int x, int y, float scaleX,
			float scaleY, Canvas c,Paint p) {

		Matrix mat = new Matrix();
		// Scaling about the origin keeps the top-left at (x, y), with size width × scaleX by
		// height × scaleY. A negative factor flips the image to the left of or above (x, y).
		mat.postScale(scaleX, scaleY);
		mat.postTranslate(x,y);
		c.drawBitmap(image, mat, p);

	}
}
