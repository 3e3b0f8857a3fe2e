/*
 * Boss that paces between camera-relative bounds, stops at set points to fire at the player, then
 * walks on. Each tick, upDate advances the sprite and switches on Status. When walking, it turns
 * at the edges and stops at a fire point, which records fangxiang. When firing, panduan picks the
 * pose from the player's offset, each finished animation spawns effects, and after 100 to 150
 * ticks it resumes walking in the recorded direction.
 */
package com.valnetro.fankongshenqiangshou;

public class Boss1  extends Boss
{
	public Boss1(int x,int y)
	{
		super("boss", "boss", x, y, null);
		this.mirro = true;
		zou=true;
            
		// HP grows with the level: 200, 400 or 600; any other level leaves hp at 0.
		switch(MC.level)
		{
		case 1:
			hp = 200;
			break;
		case 2:
			hp = 400;
			break;
		case 3:
			hp = 600;
			break;
		}	
	}
	
	/**
	 * Picks the firing pose from the horizontal gap d = x - gc.wj.x: d > 100 gives LeftShe, -100 <
	 * d < 100 gives Shoot, and d < -100 gives RightShe. For example, d = 150 gives LeftShe. At
	 * exactly ±100 the status is left unchanged.
	 */
	public void panduan(MC gc)
	{
	if(x - gc.wj.x > 100)
	{
	if(Status!=Status_LeftShe)
	{
	// setFrame is called only when the status changes, so a held pose is not restarted on every
	// tick.
	setFrame(Status_LeftShe, true);
	Status=Status_LeftShe;					
	}
	}else if(x - gc.wj.x < 100 && x - gc.wj.x > -100)
	{
	if(Status!=Status_Shoot)
	{
	setFrame(Status_Shoot, true);
	Status=Status_Shoot;					
	}
	}else if(x - gc.wj.x < -100)
	{
	if(Status!=Status_RightShe)
	{
	setFrame(Status_RightShe, true);
	Status=Status_RightShe;				
	}
	}
	
	}
	
	
	public void upDate(MC gc)
	{	
		Update();
		switch(Status)
		{
		case Status_Left://靠左的状态
			if (zou) {
				x -= 5;
			}
			// Turns right once x goes below MC.cx + 160, so the left walk stays within the camera
			// view.
			if (x < MC.cx + 160) {
				Status = Status_Right;
				setFrame(Status_Right, true);
				Status = Status_Right;
			}
			// Stops to fire when x equals MC.cx + 200; fangxiang 1 makes the later resume go back
			// to the left walk.
			if (x == MC.cx + 200) {
				zou = false;
				panduan(gc);//设置攻击动作
				
				fangxiang = 1; // 设置左转方向。
			}
			this.SetDelay(80);
			// A finished walk animation restarts the left walk and clears fi and goT.
			if (actOver) {
				setFrame(Status_Left, true);
				Status = Status_Left;  //状态为靠左状态。
				fi = 0;      
				goT = 0;
			}
			break;
		case Status_Shoot:
			//愤怒状态，不移动
			panduan(gc);//设置攻击动作
			if(actOver)//动画播放一次结束后进入下面的规则
			{
				// Each time the firing animation finishes, an explosion sound plays, effect 9
				// appears near the boss and effect 20 appears at the player, and the animation
				// restarts.
				Music.player(Music.baozha);//放音
                               
				gc.txManager.create(9, x,y-55,0,0);//放效果     
				gc.txManager.create(20, gc.wj.x-60, gc.wj.y-105,0,0);//放效果   
//设置状态为攻击状态
				setFrame(Status_Shoot, true);
				Status = Status_Shoot;
			}
			if(fangxiang==1)//如果是左转。
			{
				goT++;
				// goT counts ticks spent firing, and the limit is drawn again each tick from 100
				// to 150, so the pause ends somewhere in that range. Example: goT 120 ends it if
				// that tick's draw is 120 or less.
				if (goT >=Tools.math_random(random, 100, 150)) {
					zou = true;
					setFrame(Status_Left, true);
					Status = Status_Left;
					goT = 0;
				}
			}else if(fangxiang==2){
				
				goT++;
				if (goT >= Tools.math_random(random, 100, 150)) {
					zou = true;
					setFrame(Status_Right, true);
					Status = Status_Right;
					fi = 0;
					goT = 0;
				}
				
			}
			break;
		case Status_Right://靠右状态
			// Unlike the left walk, this moves 5 per tick without checking zou.
			x += 5;
			// Turns left once x passes MC.cx + 380.
			if (x > MC.cx + 380) {
				Status = Status_Left;
				setFrame(Status_Left, true);
				Status = Status_Left;
			}
			// Stops to fire at exactly MC.cx + 300; fangxiang 2 makes the resume go to the right
			// walk.
			if (x == MC.cx + 300) {
				zou = false;
				panduan(gc); // 设置攻击动作
				
				fangxiang = 2; // 设置右转方向。
			}
			this.SetDelay(80);
			if (actOver) {
				setFrame(Status_Right, true);
				Status = Status_Right;
			}
			break;
		case Status_LeftShe:
			//愤怒状态，不移动
			panduan(gc);//设置攻击动作
			if(actOver)//动画播放一次结束后进入下面的规则
			{			
				Music.player(Music.baozha);//放音
                               
                                //放效果
				gc.txManager.create(9, x-25,y-55,0,0);
				// Same as Status_Shoot, but the boss-side effect is placed 25 further left to
				// match this pose.
				gc.txManager.create(20, gc.wj.x-60, gc.wj.y-105,0,0);
//设置状态为攻击状态

				
				setFrame(Status_LeftShe, true);
				Status = Status_LeftShe;
			}
			if(fangxiang==1)//如果是左转。
			{
				goT++;
				if (goT >=Tools.math_random(random, 100, 150)) {
					zou = true;
					setFrame(Status_Left, true);
					Status = Status_Left;
					goT = 0;
				}
			}else if(fangxiang==2){
				
				goT++;
				if (goT >= Tools.math_random(random, 100, 150)) {
					zou = true;
					setFrame(Status_Right, true);
					Status = Status_Right;
					fi = 0;
					goT = 0;
				}
				
			}
			break;
		case Status_RightShe:
			//愤怒状态，不移动
			panduan(gc);//设置攻击动作
			if(actOver)//动画播放一次结束后进入下面的规则
			{
				Music.player(Music.baozha);//放音
				// In the right-facing pose, the boss-side effect sits 15 to the right of x.
				gc.txManager.create(9, x+15,y-55,0,0);//放效果             
				gc.txManager.create(20, gc.wj.x-60, gc.wj.y-105,0,0);//放效果 
//设置状态为攻击状态

				
				setFrame(Status_RightShe, true);
				Status = Status_RightShe;
			}
			if(fangxiang==1)//如果是左转。
			{
				goT++;
				if (goT >=Tools.math_random(random, 100, 150)) {
					zou = true;
					setFrame(Status_Left, true);
					Status = Status_Left;
					goT = 0;
				}
			}else if(fangxiang==2){
				
				goT++;
				if (goT >= Tools.math_random(random, 100, 150)) {
					zou = true;
					setFrame(Status_Right, true);
					Status = Status_Right;
					fi = 0;
					goT = 0;
				}
				
			}
			break;
		}
	}	
}
