/*
 * One-shot effect that flags itself dead once its action finishes.
 */
package com.eldetro.tx;

public class TX_Spx1 extends TX_Spx {
	
	public TX_Spx1(String filename, int x, int y) {
		super(filename, x, y);
		ID = 0;
	}

	@Override
	public void upDate() {
		
		Update();
		if (actOver) {
			deadState = true;
		}
	}

}
