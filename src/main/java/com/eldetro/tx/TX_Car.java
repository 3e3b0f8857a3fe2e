/*
 * Car sprite that drives across the screen 10 px per update, looping its animation, and flags
 * itself dead once it passes a bound measured from MC.cx.
 */
package com.eldetro.tx;

import com.valnetro.fankongshenqiangshou.MC;

public class TX_Car extends TX_Spx {
	
	public TX_Car(String filename, int x, int y,int direction) {
		super(filename, x, y);
		this.direction = direction;
		// Direction 0 drives right and is mirrored, 1 drives left; any other value leaves the car
		// unmoved.
		if(this.direction==0){
			mirro=true;
		}
		if(this.direction==1){
		mirro=false;
		}
		ID = 1;
	}

	@Override
	public void upDate() {
		Update();
		if(actOver){
			setFrame(0, true);
		}
		switch(direction){
	
		case 0:
			x+=10;
			if(x>MC.cx+680)
				deadState = true;
			break;
		case 1:
			x-=10;
			if(x<MC.cx-140)
				deadState = true;
			break;
		}
	}

}
