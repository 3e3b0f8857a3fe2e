/*
 * Base for boss sprites on SpxSprite. The status constants are also the action index passed to
 * setFrame. hp, the walk flag zou, the tick counter goT, the turn direction fangxiang and random
 * drive the subclass state machine in upDate.
 */
package com.valnetro.fankongshenqiangshou;

import com.eldetro.sheji.spx.SpxSprite;

import java.util.Random;

public abstract class Boss  extends SpxSprite
{
	public static final int Status_Left=0;
	public static final int Status_AiDa=1;
	public static final int Status_Shoot=2;
	public static final int Status_Right=3;
	public static final int Status_LeftShe=4;
	public static final int Status_RightShe=5;
	
	public int Status;  //状态
	public float hp;
	public boolean zou;
	public int goT;
	public int fangxiang;	
	public Random random = new Random();
	
	
	public Boss(String filePathHead,String anPath,int x,int y,int[]fcmd)
	{
		super(filePathHead,anPath,x,y,fcmd);
	}

	public abstract void upDate(MC gc);
}
