/*
 * A vector shape piece of a frame, whose vertex pairs come from params.
 */
package com.eldetro.sheji.spx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class SpxShapePatch implements SpxPatchInterface{
	byte mode;
	byte shape;
	byte transform; 
	int color;
	short vertexCount;
	short params[];
	
	public SpxShapePatch()
	{
		
	}
	@Override

	public void DrawPatch(SpriteX spx, SpxSprite sprite, Canvas g,
			Bitmap[] images, int x, int y, Paint paint) {
		// The sprite's transform picks the row and the patch's transform picks the column of
		// SPX3.SPX_TRANSFORM_TABLE. The copied vertices are transformed, scaled and rotated about
		// the origin, and only then moved to (x,y).
		int tableRow =sprite.transform;
		int tableColumn=transform;
		int transformMode =SPX3.SPX_TRANSFORM_TABLE[tableRow][tableColumn];
		int[] vertex=new int[vertexCount*2];
		for(int i=0;i<vertex.length;i++){
			vertex[i]=params[i];
		}
		SPX3.TransformVertex(vertex,0,vertex.length, transformMode);
		SPX3.ScaleVertex(vertex,0,vertex.length,sprite. scaleX, sprite.scaleY);
		SPX3.RotateVertex(vertex,0,vertex.length,0, 0, sprite.angle);
		SPX3.TranslateVertex(vertex, 0, vertex.length, x, y);
	}
	

	
	
}
