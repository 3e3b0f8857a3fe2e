/*
 * Loads five tile sets from the Image/ folder and keeps up to 100 Map slots. upDate uses MC.level
 * to add one strip the first time it runs, then calls upDate on each stored map. render draws the
 * maps in slot order, so later maps paint over earlier ones. Loading calls upDate once, right
 * after setting up the game screen.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class MapManager {
	
	Bitmap [] xuediBitmaps = new Bitmap[4];
	Bitmap [] tiedaoBitmaps = new Bitmap[2];
	Bitmap [] tiedaoBitmaps1 = new Bitmap[2];
	Bitmap [] maperBitmaps = new Bitmap[3];
	Bitmap [] mapsiBitmaps = new Bitmap[2];
	Random random;
	Map [] maps;
	/**
	 * Set true only in the constructor and cleared on the first upDate, so each manager adds at
	 * most one strip.
	 */
	boolean create;
	
	public MapManager(MC mc){
		random = new Random();
		for(int i = 0; i < this.xuediBitmaps.length; i++){
			this.xuediBitmaps[i] = Tools.createBitmapByStream("xuedi" + i, "Image/");
		}
		for(int i = 0; i < this.maperBitmaps.length; i++){
			this.maperBitmaps[i] = Tools.createBitmapByStream("home" + i, "Image/");
		}
		for(int i = 0; i < this.mapsiBitmaps.length; i++){
			this.mapsiBitmaps[i] = Tools.createBitmapByStream("mapsihome" + i, "Image/");
		}
		for(int i = 0; i < this.tiedaoBitmaps.length; i++){
			this.tiedaoBitmaps[i] = Tools.createBitmapByStream("tiedaohome" + i, "Image/");
		}
		for(int i = 0; i < this.tiedaoBitmaps1.length; i++){
			this.tiedaoBitmaps1[i] = Tools.createBitmapByStream("wanjialu" + i, "Image/");
		}
		create = true;
		maps = new Map[100];
	}
	
	/**
	 * type is the map type 1-5, not MC.level. Only the first empty slot is filled. An
	 * unknown type leaves it null, and nothing happens when all 100 slots are full.
	 */
	public void create(int type, MC mc){
		// The lowest empty index is used, so maps keep creation order; render relies on that order
		// for layering.
		for(int i = 0; i < maps.length; i++){
			if(maps[i] == null){
				switch(type){
				case 1:
					// Each map receives the manager's own array objects, so all maps of a type
					// share the same Bitmaps.
					maps[i] = new Map1(this.xuediBitmaps);
					break;
				case 2:
					maps[i] = new Map2(this.tiedaoBitmaps);
					break;
				case 3:
					maps[i] = new Map3(this.maperBitmaps, mc);
					break;
				case 4:
					maps[i] = new Map4(this.tiedaoBitmaps1);
					break;
				case 5:
					maps[i] = new Map5(this.mapsiBitmaps);
					break;
				}
				break;
			}
		}
	}
	
	public void render(Canvas g, Paint p){
		for(int i = 0; i < maps.length; i++){
			if(maps[i] != null){
				 maps[i].render(g, p);
			}
		}
	}
	
	public void upDate(MC mc){
		
		// Level 1 uses type 3 (home tiles), level 2 uses type 5, and level 4 uses type 1. Level 3
		// only clears the flag, and any other level leaves it set for a later call.
		switch(MC.level){
		case 1:
			if(create){
				create(3, mc);
				create = false;
			}
			break;
		case 2:
			if(create){
				create(5, mc);
				create = false;
			}
			break;
		case 3:
			if(create){
				create = false;
			}
			break;
		case 4:
			if(create){
				create(1, mc);
				create = false;
			}
			break;
		}
		
		
		// Each non-null map is updated on every call; the shown subclasses' upDate methods do
		// nothing.
		for(int z = 0; z < maps.length; z++){
			if(maps[z] != null){
				maps[z].upDate();
			}
		}

	}
}
