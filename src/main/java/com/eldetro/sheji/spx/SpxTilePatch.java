/*
 * Draws one tile of a SpriteX frame. DrawPatch finds the tile's source rectangle in its tile set,
 * picks the sprite's replacement bitmap or the script's own, and works out the destination corner
 * from the patch offset, sprite transform, scale and draw position. It then calls drawRegion,
 * which maps the combined transform code to a horizontal flip flag and an angle. drawRoScImage_D
 * copies the region, mirroring it through a matrix when the flag is -1.
 */
package com.eldetro.sheji.spx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

//瓦片块
public class SpxTilePatch implements SpxPatchInterface
{
	short x, y;
	short tileIndex, tileSetIndex;//瓦片索引，瓦片集索引
	byte transform;
	@Override
	public void DrawPatch(SpriteX spx,SpxSprite sprite, Canvas g, Bitmap[] images, int px, int py,Paint p)
	{
		SpxTileSet tileSet=spx.tileSets[tileSetIndex];//获取瓦片集
		SpxRect tileRect=tileSet.tiles[tileIndex];//将瓦片块集合分成每个小块，tileIndex表示是第i个
		Bitmap image;
		if(images==null || images[tileSet.imageIndex]==null) image=spx.images[tileSet.imageIndex];
		else image=images[tileSet.imageIndex];
		// The sprite's transform and the patch's own transform combine through
		// SPX3.SPX_TRANSFORM_TABLE into one code for drawRegion.
		int trans=SPX3.SPX_TRANSFORM_TABLE[sprite.transform][transform];
		
		// The plain path runs only when both scale factors are 10000 and the angle is 0 or 360;
		// any other value takes the second branch.
		if(sprite.GetScaleX()==10000 && sprite.GetScaleY()==10000 &&
				(sprite.GetAngle() == 0 || sprite.GetAngle() == 360)) {
			/////////不缩放也不旋转	/////////
			SpxRect dstRect=new SpxRect();
				dstRect.SetRect(x, y, x+tileRect.GetWidth(), y+tileRect.GetHeight());//角色矩形坐标范围
				dstRect.Transform(sprite.transform);
                dstRect.Translate(px, py);
				if(image == null) {
					Log.v("No Image", "yyyyyyyyyyyyyyyyyyyyyyyyyyy");
				} else if(sprite.sx != 1.0f) {
					//按sx整体缩放图片后再绘制
					Matrix matrix = new Matrix();
					matrix.postScale(sprite.sx, sprite.sx);
					Bitmap scaledImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
					// Normalize swaps flipped corners so x1,y1 is the top-left. The whole bitmap
					// is rescaled by sx on every draw, and source and destination coordinates are
					// multiplied by sx and truncated to int.
					dstRect.Normalize();
					drawRegion(g, sprite,scaledImage, (int)(tileRect.x1*sprite.sx), (int)(tileRect.y1*sprite.sx), (int)(tileRect.GetWidth()*sprite.sx), (int)(tileRect.GetHeight()*sprite.sx), trans, (int)(dstRect.x1*sprite.sx), (int)(dstRect.y1*sprite.sx),sprite.angle,p);
				} else {
					dstRect.Normalize();
					drawRegion(g, sprite,image, tileRect.x1, tileRect.y1, tileRect.GetWidth(), tileRect.GetHeight(), trans, dstRect.x1, dstRect.y1,sprite.angle,p);
				}
			
		}
		else{
			
				if(image == null) {
					Log.v("No Image", "yyyyyyyyyyyyyyyyyyyyyyyyyyy");
				} else {
					SpxRect dstRect=new SpxRect();
					dstRect.SetRect(x, y, x+tileRect.GetWidth(), y+tileRect.GetHeight());
					dstRect.Transform(sprite.transform);
					// Only the destination corner is scaled; drawRegion still receives the tile's
					// unscaled width and height, so the copied region keeps its size.
					dstRect.Scale(sprite.scaleX, sprite.scaleY);
					dstRect.Translate(px, py);
					dstRect.Normalize();
					drawRegion(g, sprite,image, tileRect.x1, tileRect.y1, tileRect.GetWidth(), tileRect.GetHeight(), trans, dstRect.x1, dstRect.y1,sprite.angle,p);
				}
					
		}
	}
 	
 	/**
 	 * Transform codes; they index the SPX3 tables and select the case in drawRegion.
 	 */
 	static final int SPX_NONE=0;
 	static final int SPX_MIRROR_ROT180=1;
 	static final int SPX_MIRROR=2;
 	static final int SPX_ROT180=3;
 	static final int SPX_MIRROR_ROT270=4;
 	static final int SPX_ROT270=6;
 	static final int SPX_MIRROR_ROT90=7;
 	static final int SPX_ROT90=5;
	public void drawRegion(Canvas g, SpxSprite sprite,Bitmap src, int x_src, int y_src,int width, int height, int transform, int x_dest,int y_dest,int angle, Paint p){
		// drawRoScImage_D draws by the sign of sx alone, so codes passing -1f come out mirrored
		// and the others unflipped; codes not listed draw nothing.
		switch (transform) {
		case SPX_NONE:
			drawRoScImage_D(g, sprite,src, x_dest, y_dest, x_src, y_src, width, height, SpxSprite.roat+0, 1f, 1f,p);
			break;
			
		case SPX_MIRROR_ROT270:
			drawRoScImage_D(g, sprite,src, x_dest, y_dest, x_src, y_src, width, height, 270-SpxSprite.roat, -1f, 1f,p);
			break;
			
		case SPX_ROT90:
			drawRoScImage_D(g, sprite,src, x_dest, y_dest, x_src, y_src, width, height, 90+SpxSprite.roat, 1f, 1f,p);
			break;
			
		case SPX_ROT270:
			drawRoScImage_D(g, sprite,src, x_dest, y_dest, x_src, y_src, width, height, 270+SpxSprite.roat, 1f, 1f,p);
			break;
			
		case SPX_MIRROR_ROT180:
			drawRoScImage_D(g, sprite,src, x_dest, y_dest, x_src, y_src, width, height, 180-SpxSprite.roat, -1f, 1f,p);
			break;
			
		case SPX_MIRROR:
			drawRoScImage_D(g, sprite,src, x_dest, y_dest, x_src, y_src, width, height, 0-SpxSprite.roat, -1f, 1f,p);
			break;
			
		case SPX_MIRROR_ROT90:
			drawRoScImage_D(g, sprite,src, x_dest, y_dest, x_src, y_src, width, height,90-SpxSprite.roat, -1f, 1f,p);
			break;
			
		case SPX_ROT180:
			drawRoScImage_D(g, sprite,src, x_dest, y_dest, x_src, y_src, width, height,SpxSprite.roat+180, 1f, 1f,p);
			break;

		default:
			break;
		}
		
	}
	
	public void drawRoScImage_D(Canvas g, SpxSprite sprite,Bitmap src, int x_dest, int y_dest,
			int x_src, int y_src, int width, int height, int roat, final double sx,
			final double sy, Paint p)
	{
		if(sx==-1){
			Matrix matrix = new Matrix();
			matrix.postScale(-1, 1); //镜像水平翻转
			// Scaling by -1 maps source x to -x, and the shift moves the region back: x_src+width
			// lands at x_dest and x_src at x_dest+width. Example: x_src 32, width 16 and x_dest
			// 100 give a shift of 148, so source 32 goes to 116 and 48 goes to 100. The clip keeps
			// the rest of the bitmap off the canvas, and save/restore confines the clip to this
			// draw.
			matrix.postTranslate(x_dest+x_src+width, y_dest-y_src);
			g.save();
			g.clipRect(x_dest, y_dest, x_dest+width, y_dest+height);
			g.drawBitmap(src, matrix, p);
			g.restore();
			
			
		}else{
			// Unmirrored codes copy the region at the same size.
			Rect srcRect = new Rect(x_src, y_src, x_src + width, y_src + height);
			Rect dstRect = new Rect(x_dest, y_dest, x_dest + width, y_dest + height);
			g.drawBitmap(src, srcRect, dstRect, p);
		}
	}
}
