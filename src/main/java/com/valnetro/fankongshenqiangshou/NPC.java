/*
 * Abstract base for enemies built on SpxSprite: it holds the hit points, state, timers and random
 * source that subclasses drive from their per-frame upDate(MC). The Status constants also serve as
 * the sprite action indices that subclasses pass to setFrame.
 */
package com.valnetro.fankongshenqiangshou;

import com.eldetro.sheji.spx.SpxSprite;

import java.util.Random;

/**
 * 怪物类，继承自精灵类，一个抽象方法upDate方法
 * 
 */
public abstract class  NPC extends SpxSprite
{

	public float sX;
	public float sY;
	public int huandanjia;

	public boolean move;

	public int ID;
	public int Hp;
	/**
	 * Static, so one velocity pair is shared by every NPC instance.
	 */
	public static float vx;
	public static float vy;
	
	public Random random;
	public int p;
	
	public int changeT;
	public int actionT;
	
	boolean xue = true;
	
	/**
	 * Holds one of the Status_ constants below.
	 */
	public int Status;
	
	public static final int Status_goLeft = 0;
	public static final int Status_goRight = 1;
	public static final int Status_ShootLeft = 2;
	public static final int Status_ShootRight = 3;
	public static final int Status_ShootMiddle = 4;
	public static final int Status_ShangDanLeft = 5;
	public static final int Status_ShangDanRight = 6;
	public static final int Status_ShangDanMiddle = 7;
	public static final int Status_Hit = 8;
	public static final int Status_ShouLei = 9;
	public static final int Status_Death = 10;
	


	/**
	 * 构造方法，调用父类的构造方法
	 * 
	 * @param name
	 *            :精灵文件的名称
	 * @param path
	 *            :精灵文件的路径
	 * @param x
	 *            :初始横坐标
	 * @param y
	 *            :初始纵坐标
	 * @param frames
	 *            :精灵动作表（为null）
	 */
	public NPC(String name, String path, int x, int y, int[] frames) 
	{
		super(name, path, x, y, frames);
	}

	abstract public void upDate(MC mc);
	 

}
