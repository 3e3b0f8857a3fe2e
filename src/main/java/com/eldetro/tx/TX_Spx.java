/*
 * Abstract base for effect sprites, passing the filename as both SpxSprite names.
 */
package com.eldetro.tx;

import com.eldetro.sheji.spx.SpxSprite;

public abstract class TX_Spx extends SpxSprite {

	int ID;
	
	int direction;
	
	/**
	 * Set by subclasses so the manager frees this slot.
	 */
	boolean deadState;
	
	public TX_Spx(String filename, int x, int y){
		super(filename, filename, x, y, null);
	}
	
	public abstract void upDate();
	
}
