package com.valnetro.fankongshenqiangshou;

import android.view.MotionEvent;

import com.eldetro.sheji.spx.SpxSprite;

/**
 * 玩家类，继承自精灵类
 *
 * Status is also the action index of the "wj" sprite: 0 stand, 1 walk, 2 pistol, 3 machine gun,
 * 4 shotgun, 5 grenade throw, 6 roll, 7 recover, 8 dead. (x, y) is the player's feet.
 */
public class WJ extends SpxSprite
{
	public static int Status;

	public int hp;
	public boolean left, right;
	/**
	 * down: a press above y 200 is held; down1 and create: the machine gun fires while held;
	 * down2: the empty click of this hold has played; downT counts the ticks of the hold.
	 */
	public boolean down, down1, down2, create;
	public int downT;
	/** The aim point in design space. */
	public float chuX, chuY;

	int huifuT;
	boolean si;

	public static final int HP_MAX = 89;
	/** The camera keeps the player this far from the screen's left edge. */
	static final int JINGTOU_X = 200;
	static final int ZUO_BIAN = 20;
	static final int GUN_V = 30;
	static final int HUIFU_JIANGE = 2;
	/** Muzzle offset from the feet. */
	static final int QIANG_X = 30;
	static final int QIANG_Y = 70;
	static final int JIQIANG_JIANGE = 3;
	static final int JIQIANG_HAO = 1;
	static final int SANDAN_HAO = 14;
	static final int SANDAN_FANWEI = 30;
	/** A third of the full grenade bar, 73. */
	static final int SHOULEI_HAO = 24;
	/** Damage of tier 1; an equipped tier multiplies it. */
	static final int SHOUQIANG_SHA = 10;
	static final int JIQIANG_SHA = 5;
	static final int SANDAN_SHA = 25;

	public WJ(int x, int y)
	{
		super("wj", "wj", x, y, null);
		hp = HP_MAX;
		mirro = true;
		Status = 0;
	}

	// 瞄准：朝向目标，摆出当前武器的姿势；手雷在这里扔出
	public void onTouch(float x, float y, MotionEvent e, MC mc)
	{
		chuX = x;
		chuY = y;
		mirro = x + MC.cx > this.x;
		TX.mirror = mirro;
		setFrame(2 + MC.currentIndex, true);
		Status = 2 + MC.currentIndex;
		if (MC.currentIndex == 3)
		{
			if (mc.ui.shouleishu < SHOULEI_HAO)
			{
				Music.player(Music.zidannull);
				return;
			}
			mc.ui.shouleishu -= SHOULEI_HAO;
			// The grenade's 40-wide box starts over the feet, at hand height.
			int sx = this.x - 20, sy = this.y - QIANG_Y;
			mc.zhaDanManager.createWJ(0, sx, sy, shouLeiJiaoDu(sx, sy, (int) x + MC.cx, (int) y));
		}
	}

	public void createShouQiang(MC mc)
	{
		kaiQiang(mc, 1, 3, 16, SHOUQIANG_SHA * mc.zhuangBei.shouqiangsha);
	}

	/** One round at the aim point: muzzle flash, casing and tracer effects, and the hit. */
	void kaiQiang(MC mc, int guang, int ke, int dan, int shanghai)
	{
		int mx = muzzleX(), my = y - QIANG_Y;
		int wx = (int) chuX + MC.cx, wy = (int) chuY;
		mc.tsm.create(guang, mx, my);
		mc.txManager.create(ke, x, my, 0, 0);
		mc.txManager.create(dan, mx, my, jiaoDu(mx, my, wx, wy), 0);
		daJi(mc, wx, wy, 0, shanghai);
	}

	void createJiQiang(MC mc)
	{
		if (mc.ui.jiqiangshu < JIQIANG_HAO)
		{
			if (!down2)
			{
				Music.player(Music.zidannull);
				down2 = true;
			}
			return;
		}
		mc.ui.jiqiangshu -= JIQIANG_HAO;
		setFrame(3, true);
		Status = 3;
		Music.player(Music.jiqiang);
		kaiQiang(mc, 2, 11, 17, JIQIANG_SHA * mc.zhuangBei.jiqiangsha);
	}

	void createSanDan(MC mc)
	{
		if (mc.ui.sandanshu < SANDAN_HAO)
		{
			Music.player(Music.zidannull);
			return;
		}
		mc.ui.sandanshu -= SANDAN_HAO;
		int mx = muzzleX(), my = y - QIANG_Y;
		int wx = (int) chuX + MC.cx, wy = (int) chuY;
		Music.player(Music.sandan);
		mc.tsm.create(3, mx, my);
		// Two shells: 10 flies off, 12 falls and rings (Music.sandanluo) when it lands.
		mc.txManager.create(10, x, my, 0, 0);
		mc.txManager.create(12, x, my, 0, 0);
		mc.txManager.create(15, wx, wy, 0, 0);
		daJi(mc, wx, wy, SANDAN_FANWEI, SANDAN_SHA * mc.zhuangBei.sandansha);
	}

	int muzzleX()
	{
		return mirro ? x + QIANG_X : x - QIANG_X;
	}

	/** Degrees from straight up, as TX_WJZiDan and ZhaDan1 take them. */
	static int jiaoDu(int x1, int y1, int x2, int y2)
	{
		return (int) Math.toDegrees(Math.atan2(x2 - x1, y1 - y2));
	}

	/**
	 * The throw angle whose ZhaDan1 path (20 sin, -25 cos, gravity 0.3 a tick) passes closest to
	 * the tapped point.
	 */
	static int shouLeiJiaoDu(int x1, int y1, int x2, int y2)
	{
		int best = jiaoDu(x1, y1, x2, y2);
		float bestD = Float.MAX_VALUE;
		for (int r = -180; r < 180; r++)
		{
			double hd = Math.PI * r / 180;
			float px = x1, py = y1, vx = (float) (20 * Math.sin(hd)), vy = (float) (-25 * Math.cos(hd));
			for (int t = 0; t < 60; t++)
			{
				px += vx;
				py += vy;
				vy += 0.3f;
				float d = (px - x2) * (px - x2) + (py - y2) * (py - y2);
				if (d < bestD)
				{
					bestD = d;
					best = r;
				}
			}
		}
		return best;
	}

	/**
	 * One hit at the world point (wx, wy), widened by fanwei on each side. Targets exist only in
	 * play (canvas 20); the tutorial's shots leave bullet holes.
	 */
	void daJi(MC mc, int wx, int wy, int fanwei, int shanghai)
	{
		boolean zhong = false;
		int x1 = wx - fanwei, y1 = wy - fanwei, w1 = fanwei * 2 + 1;
		if (mc.canvasIndex == MC.Game)
		{
			for (int i = 0; i < MC.npcManager.npc.length; i++)
			{
				NPC n = MC.npcManager.npc[i];
				if (n != null && n.Status != NPC.Status_Death
						&& Tools.peng(x1, y1, w1, w1, n.getCollidesX(0), n.getCollidesY(0), n.getCollidesWidth(0), n.getCollidesHeight(0)))
				{
					n.Hp -= shanghai;
					if (n.Hp > 0)
					{
						n.setFrame(NPC.Status_Hit, true);
						n.Status = NPC.Status_Hit;
					}
					else
					{
						n.setFrame(NPC.Status_Death, true);
						n.Status = NPC.Status_Death;
					}
					mc.txManager.create(23, wx, wy, 0, 0);
					zhong = true;
				}
			}
			for (int i = 0; i < mc.bossManager.boss.length; i++)
			{
				Boss b = mc.bossManager.boss[i];
				if (b != null && b.hp > 0
						&& Tools.peng(x1, y1, w1, w1, b.getCollidesX(0), b.getCollidesY(0), b.getCollidesWidth(0), b.getCollidesHeight(0)))
				{
					b.hp -= shanghai;
					b.setFrame(Boss.Status_AiDa, true);
					mc.txManager.create(8, wx, wy, 0, 0);
					zhong = true;
				}
			}
			for (int i = 0; i < mc.carManager.cars.length; i++)
			{
				Car c = mc.carManager.cars[i];
				if (c != null && Tools.peng(x1, y1, w1, w1, (int) c.x, (int) (c instanceof Car1 ? c.y - 56 : c.y), (int) c.w, (int) c.h))
				{
					c.HP -= shanghai;
					if (c.zhuangtai == 0 || c.zhuangtai == 2 || c.zhuangtai == 4)
					{
						c.zhuangtai++;
					}
					mc.txManager.create(8, wx, wy, 0, 0);
					zhong = true;
				}
			}
			for (int i = 0; i < mc.boxManager.box.length; i++)
			{
				Box b = mc.boxManager.box[i];
				if (b != null && b.zhonglei == 3 && b.zhuangtai <= 1
						&& Tools.peng(x1, y1, w1, w1, (int) b.x, (int) b.y, (int) b.w, (int) b.h))
				{
					b.HP -= shanghai;
					if (b.HP > 0)
					{
						b.zhuangtai = 1;
					}
					else
					{
						b.zhuangtai = 2;
						mc.txManager.create(5, (int) b.x - 40, (int) b.y - 100, 0, 0);
						Music.player(Music.youtong);
					}
					mc.txManager.create(8, wx, wy, 0, 0);
					zhong = true;
				}
			}
			for (int i = 0; i < mc.boLiManager.boLi.length; i++)
			{
				BoLi b = mc.boLiManager.boLi[i];
				if (b != null && b.m < 2 && Tools.peng(x1, y1, w1, w1, b.x, b.y, b.w, b.h))
				{
					b.m++;
					zhong = true;
				}
			}
			for (int i = 0; i < mc.jianzhuManager.jianZhus.length; i++)
			{
				JianZhu j = mc.jianzhuManager.jianZhus[i];
				if (j != null && j.m < 2 && Tools.peng(x1, y1, w1, w1, j.x, j.y, j.w, j.h))
				{
					j.m++;
					zhong = true;
				}
			}
		}
		if (!zhong)
		{
			mc.txManager.create(13, wx, wy, 0, 0);
		}
	}

	public void onTouchEventDown(MotionEvent e, MC mc)
	{
		float x = e.getX() * MC.KF_SW / MID.SJ_SW;
		float y = e.getY() * MC.KF_SH / MID.SJ_SH;
		// Presses below y 200 walk (UI); the weapon button's press sets mc.change first.
		if (y >= 200 || mc.change || Status == 8)
		{
			return;
		}
		down = true;
		onTouch(x, y, e, mc);
		switch (MC.currentIndex)
		{
		case 0:
			createShouQiang(mc);
			Music.player(Music.shouqiang);
			break;
		case 1:
			down1 = create = true;
			downT = 0;
			break;
		case 2:
			createSanDan(mc);
			break;
		}
	}

	public void onTouchEventMove(MotionEvent e, MC mc)
	{
		if ((down || down1) && Status != 8)
		{
			chuX = e.getX() * MC.KF_SW / MID.SJ_SW;
			chuY = e.getY() * MC.KF_SH / MID.SJ_SH;
			mirro = chuX + MC.cx > x;
			TX.mirror = mirro;
		}
	}

	/** A release stops walking and ends hold-fire. */
	public void onTouchEventUp(MotionEvent e)
	{
		left = right = false;
		down = down1 = down2 = create = false;
		downT = 0;
	}

	public void upDate(MC mc)
	{
		Update();
		if (hp <= 0 && !si)
		{
			si = true;
			left = right = false;
			down = down1 = create = false;
			setFrame(8, false);
			Status = 8;
			Music.player(Music.wjsi);
		}
		switch (Status)
		{
		case 0:
		case 1:
			if (actOver)
			{
				setFrame(Status, true);
			}
			break;
		case 6:
			x += mirro ? GUN_V : -GUN_V;
			// falls through: a roll ends like a pose
		case 2:
		case 3:
		case 4:
		case 5:
			// A finished pose walks on if a walk flag is still set, else stands.
			if (actOver)
			{
				Status = (left || right) ? 1 : 0;
				setFrame(Status, true);
			}
			break;
		case 7:
			huifuT++;
			if (huifuT >= HUIFU_JIANGE)
			{
				huifuT = 0;
				hp = Math.min(HP_MAX, hp + 1);
			}
			if (actOver)
			{
				setFrame(7, true);
			}
			break;
		case 8:
			if (actOver)
			{
				mc.shibai = true;
			}
			break;
		}
		if (Status != 6 && Status != 7 && Status != 8)
		{
			if (left)
			{
				x -= MC.V;
			}
			if (right)
			{
				x += MC.V;
			}
		}
		if (x < ZUO_BIAN)
		{
			x = ZUO_BIAN;
		}
		MC.cx = Math.max(0, x - JINGTOU_X);
		if (down1 && create)
		{
			if (downT % JIQIANG_JIANGE == 0)
			{
				createJiQiang(mc);
			}
			downT++;
		}
	}
}
