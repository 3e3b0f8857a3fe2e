/*
 * Enemy type 1 takes its hit points from the current level. Each upDate then advances its sprite
 * and runs a state machine over walking, shooting, the ShouLei state that creates a zhaDanManager
 * object, hit recovery and death. Edge checks against the camera x MC.cx override the state and
 * push the enemy back inward. Finished shot animations create a txManager effect near the player
 * and then pick the next state at random.
 */
package com.valnetro.fankongshenqiangshou;

import java.util.Random;

/**
 * 怪物1类，继承自怪物类
 *
 * 
 */
public class NPC1 extends NPC{
	public NPC1(int x, int y, boolean move, MC mc)
	{
		super("npc1", "npc1", x, y, null);
		this.move = move;
		random = new Random();
		
		// Level 1 draws from a range that grows with smallLevel; levels 2 to 4 use fixed ranges,
		// and any other level or smallLevel leaves Hp at 0.
		switch(MC.level)
		{
		case 1:
			switch (mc.xuanGuan.smallLevel) 
			{
			case 1:
				Hp = Tools.math_random(random, 3, 5);
				break;
			case 2:
				Hp = Tools.math_random(random, 5, 8);
				break;
			case 3:
				Hp = Tools.math_random(random, 8, 12);
				break;
			case 4:
				Hp = Tools.math_random(random, 12, 15);
				break;
			case 5:
				Hp = Tools.math_random(random, 15, 20);
				break;
			default:
				break;
			}
			break;
		case 2:
			Hp = Tools.math_random(random, 40, 60);
			break;
		case 3:
			Hp = Tools.math_random(random, 50, 70);
			break;
		case 4:
			Hp = Tools.math_random(random, 70, 90);
			break;
		default:
			break;
		}
		
		// Off screen to the right it walks left, and near the left edge it walks right; otherwise
		// Status keeps its default 0, which is Status_goLeft.
		if(x - MC.cx > MC.KF_SW)
			Status = Status_goLeft;
		if(x - MC.cx < 30)
			Status = Status_goRight;
		
		ID = 1;
	}

	/**
	 * Within 50 pixels of the player either side it uses the middle shot; farther away mirro
	 * decides between the side shot and the middle shot. A gap of exactly 0 or 50 matches no
	 * branch and leaves the state unchanged. Example: x 300 and player 220 give 80, so ShootLeft
	 * when mirro is true.
	 */
	public void fangxiang(MC mc) {
		if(actionID != Status_Death)
		{
			if(x - mc.wj.x > 0 && x - mc.wj.x < 50 || x - mc.wj.x > -50 && x - mc.wj.x < 0)
			{
				setFrame(Status_ShootMiddle, false);
				Status = Status_ShootMiddle;
				fi = 0;
			}
			if(x - mc.wj.x > 50)
				if(mirro)
				{
					setFrame(Status_ShootLeft, false);
					Status = Status_ShootLeft;
					fi = 0;
				}else{
					setFrame(Status_ShootMiddle, false);
					Status = Status_ShootMiddle;
					fi = 0;
				}
			if(x - mc.wj.x < -50)
				if(mirro)
				{
					setFrame(Status_ShootMiddle, false);
					Status = Status_ShootMiddle;
					fi = 0;
				}else{
					setFrame(Status_ShootLeft, false);
					Status = Status_ShootLeft;
					fi = 0;
				}
		}
	}
	
	// 更新
	@Override
	public void upDate(MC mc) {
		// Advances the sprite first so fi and actOver below reflect this frame.
		Update();
		// These edge checks run before the state machine and replace any state with a 5-pixel walk
		// back inward.
		if (x - MC.cx > 523) 
		{
			mirro = false;
			setFrame(Status_goLeft, true);
			Status = Status_goLeft;
			x = x - 5;
		} else if (x - MC.cx < 5) 
		{
			mirro = true;
			setFrame(Status_goRight, true);
			Status = Status_goRight;
			x = x + 5;
		} else 
		{
			switch (Status) 
			{
			case Status_goLeft:
				if(Status != Status_Hit)
				{
					x = x - 5;
					mirro = false;
					if(actOver){
						setFrame(Status_goLeft, true);
						Status = Status_goLeft;
					}
					actionT ++;
					// A new threshold is drawn every frame, so walking left lasts a varying time,
					// while walking right uses a fixed 30.
					if(actionT >= Tools.math_random(random, 20, 50))
					{
						fangxiang(mc);
						actionT = 0;
					}
				}
				break;
			case Status_goRight:
				if(Status != Status_Hit)
				{
					x = x + 5;
					mirro = true;
					if(actOver){
						setFrame(Status_goRight, true);
						Status = Status_goRight;
					}
					actionT ++;
					if (actionT >= 30) 
					{
						fangxiang(mc);
						actionT = 0;
					}
				}
				break;
			case Status_ShootLeft :
				SetDelay(50);
				if(fi == 2)
				{
					Music.player(Music.zidanfei);
				}
				if(Status != Status_Hit)
				{
					if(actOver){
						// The effect lands 0 to 199 right of player x minus 100 and 0 to 49 below
						// player y minus 100.
						mc.txManager.create(1,	Math.abs(random.nextInt() % 200) + (mc.wj.x - 100), 
												Math.abs(random.nextInt() % 50 ) + (mc.wj.y - 100), 
												0, 0);
						// p up to 40 repeats the shot, up to 90 switches to walking only if move
						// is set, and above 90 starts ShouLei.
						p = Tools.math_random(random, 0, 100);
						if(p <= 40)
						{
							setFrame(Status_ShootLeft, false);
							Status = Status_ShootLeft;
							fi = 0;
						}else if(p <= 90)
						{
							if(move)
							{
								// The walk statuses are 0 and 1, so this picks one of the two walk
								// directions.
								int walkStatus = Tools.math_random(random, 0, 1);
								setFrame(walkStatus, false);
								Status = walkStatus;
							}
						}else{
							setFrame(Status_ShouLei, false);
							Status = Status_ShouLei;
						}
						huandanjia = 0;
					}
				}
				break;
			case Status_ShootRight :
				SetDelay(50);
				if(fi == 2)
				{
					Music.player(Music.zidanfei);
				}
				if(Status != Status_Hit)
				{
					if(actOver){
						
						mc.txManager.create(1,	Math.abs(random.nextInt() % 200) + (mc.wj.x - 100), 
												Math.abs(random.nextInt() % 50 ) + (mc.wj.y - 100), 
												0, 0);
						fi = 0;
						huandanjia ++;
						p = Tools.math_random(random, 0, 100);
						if(p <= 40)
						{
							setFrame(Status_ShootRight, false);
							Status = Status_ShootRight;
						}else if(p <= 90)
						{
							if(move)
							{
								int walkStatus = Tools.math_random(random, 0, 1);
								setFrame(walkStatus, false);
								Status = walkStatus;
							}
						}else{
							setFrame(Status_ShouLei, false);
							Status = Status_ShouLei;
						}
						huandanjia = 0;
					}	
				}
				break;
			case Status_ShootMiddle:
				SetDelay(50);
				if(fi == 2)
				{
					Music.player(Music.zidanfei);
				}
				if(Status != Status_Hit)
				{
					if(actOver){
						mc.txManager.create(1,	Math.abs(random.nextInt() % 200) + (mc.wj.x - 100), 
												Math.abs(random.nextInt() % 50 ) + (mc.wj.y - 100), 
												0, 0);
						p = Tools.math_random(random, 0, 100);
						if(p <= 40)
						{
							setFrame(Status_ShootMiddle, false);
							Status = Status_ShootMiddle;
							fi = 0;
						}else if(p <= 90)
						{
							if(move)
							{
								int walkStatus = Tools.math_random(random, 0, 1);
								setFrame(walkStatus, false);
								Status = walkStatus;
							}
						}else{
							setFrame(Status_ShouLei, false);
							Status = Status_ShouLei;
						}
						huandanjia = 0;
					}
				}
				break;
			case Status_ShouLei:
				SetDelay(80);
				if(Status != Status_Hit)
				{
					if(actOver){
						if(x > mc.wj.x)
						{
							// The last argument is -5 when the player is to the left and 5
							// otherwise.
							mc.zhaDanManager.createNPC(0, x, y, 0.0f , -5);
						}else
						{
							mc.zhaDanManager.createNPC(0, x, y, 0.0f, 5);
						}
						// Offsets from this NPC to a point 55 above the player, corrected by the
						// camera offsets.
						sX = mc.wj.x - x - MC.cx;
						sY = mc.wj.y - 55 - y - MC.cy;
						for(int i = 0; i < MC.npcManager.npc.length; i++)
						{
							if(MC.npcManager.npc[i] != null)
							{
								// Gives vy = vx * sY / sX so the shared velocity points along the
								// offset, and the value does not depend on i. Example: vx 4, sX
								// 200, sY -100 give vy -2.
								vy = sY/(sX/vx);
							}
						}
						int walkStatus = Tools.math_random(random, 0, 1);
						setFrame(walkStatus, false);
						Status = walkStatus;
						fi = 0;
					}
				}
				break;
			case Status_Hit:
				SetDelay(80);
				if(actOver)
				{
					// After the hit animation it picks a walk direction, then fangxiang may
					// replace that with a shot at the player.
					int walkStatus = Tools.math_random(random, 0, 1);
					setFrame(walkStatus, false);
					Status = walkStatus;
					fi = 0;
					fangxiang(mc);
				}
				break;
			case Status_ShangDanLeft:
			case Status_ShangDanRight:
			case Status_ShangDanMiddle:
				SetDelay(50);
				if(Status != Status_Hit)
				{
					if(actOver){
						int walkStatus = Tools.math_random(random, 0, 1);
						setFrame(walkStatus, false);
						Status = walkStatus;
						fi = 0;
					}
				}
				break;
			case Status_Death:
				SetDelay(80);
				// This case keeps Status at Status_Death and reapplies the death action until its
				// animation is over.
				if(!actOver)
				{
					setFrame(Status_Death, false);
				}
				Status = Status_Death;
				break; 
			}
		}

	}

}
