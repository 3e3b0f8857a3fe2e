package com.valnetro.fankongshenqiangshou;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Fixed pool of enemies, and the course of a level: waves, the boss on levels 1 to 3 and the
 * level clear. Empty slots are null.
 */
public class NPCManager
{
	public NPC[] npc;
	Random random = new Random();

	/** Enemies a wave sends. */
	static final int BO_SHU = 3;
	/** Ticks between two enemies of a wave. */
	static final int CHUXIAN_JIANGE = 30;
	/** How far the camera must move on after a cleared wave before the next one comes. */
	static final int ZOU_JULI = 200;
	/** Coins for each kill. */
	static final int JINBI = 20;

	int chuxianT;
	/** Enemies of this wave sent so far, in all, and killed in all. */
	int boChu, zongChu, shaShu;
	boolean dengDai;
	int goX;

	public NPCManager(int count)
	{
		npc = new NPC[count];
	}

	/** The kill target grows with the chapter and the row. */
	int muBiao(MC mc)
	{
		return 3 * (MC.level + mc.xuanGuan.smallLevel);
	}

	public void create(int type, int x, int y, boolean move, MC mc)
	{
		for (int i = 0; i < npc.length; i++)
		{
			if (npc[i] == null)
			{
				switch (type)
				{
				case 1:
					npc[i] = new NPC1(x, y, move, mc);
					break;
				case 2:
					npc[i] = new NPC2(x, y, move, mc);
					break;
				case 3:
					npc[i] = new NPC3(x, y, move, mc);
					break;
				}
				break;
			}
		}
	}

	/**
	 * Sends the waves: one enemy every CHUXIAN_JIANGE ticks, from either edge on the player's
	 * ground line (the player never leaves it), until the wave or the level's target is full. A cleared wave shows GO and waits
	 * until the camera has moved on.
	 */
	public void ZL(MC mc)
	{
		if (dengDai)
		{
			if (MC.cx >= goX + ZOU_JULI)
			{
				dengDai = false;
				boChu = 0;
			}
			return;
		}
		if (boChu < BO_SHU && zongChu < muBiao(mc))
		{
			chuxianT++;
			if (chuxianT >= CHUXIAN_JIANGE)
			{
				chuxianT = 0;
				int x = random.nextBoolean() ? MC.cx + 540 : MC.cx - 10;
				create(Tools.math_random(random, 1, 3), x, mc.wj.y, random.nextInt(3) != 0, mc);
				boChu++;
				zongChu++;
			}
		}
		else if (zongChu < muBiao(mc) && shengYu() == 0)
		{
			mc.txManager.create(18, 420, 100, 0, 0);
			dengDai = true;
			goX = MC.cx;
		}
	}

	int shengYu()
	{
		int n = 0;
		for (int i = 0; i < npc.length; i++)
		{
			if (npc[i] != null)
			{
				n++;
			}
		}
		return n;
	}

	public void upDate(MC mc)
	{
		ZL(mc);
		for (int i = 0; i < npc.length; i++)
		{
			if (npc[i] != null)
			{
				npc[i].upDate(mc);
				// A dead enemy goes once its death animation has played.
				if (npc[i].Status == NPC.Status_Death && npc[i].actOver)
				{
					npc[i] = null;
					Music.player(Music.siwang[random.nextInt(Music.siwang.length)]);
					mc.zhuangBei.jinqian += JINBI;
					shaShu++;
				}
			}
		}
		for (int i = 0; i < mc.bossManager.boss.length; i++)
		{
			Boss b = mc.bossManager.boss[i];
			if (b != null && b.hp <= 0)
			{
				mc.txManager.create(21, b.x - 100, b.y - 120, 0, 0);
				mc.txManager.create(22, b.x - 60, b.y - 150, 0, 0);
				Music.player(Music.tanke);
				mc.bossManager.boss[i] = null;
			}
		}
		if (shaShu >= muBiao(mc))
		{
			switch (MC.level)
			{
			case 1:
			case 2:
			case 3:
				if (!mc.bossManager.create)
				{
					mc.bossManager.create(0, MC.cx + 600, mc.wj.y);
					mc.bossManager.create = true;
				}
				else if (!youBoss(mc))
				{
					tongGuan(mc);
				}
				break;
			default:
				tongGuan(mc);
				break;
			}
		}
	}

	boolean youBoss(MC mc)
	{
		for (int i = 0; i < mc.bossManager.boss.length; i++)
		{
			if (mc.bossManager.boss[i] != null)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Opens the next row (after row 5, the next chapter's first), stores the coins and shows the
	 * level-clear screen.
	 */
	void tongGuan(MC mc)
	{
		int s = mc.xuanGuan.smallLevel;
		String key = s < 5 ? "xiaoLevel" + MC.level + "_" + (s + 1) : "xiaoLevel" + (MC.level + 1) + "_1";
		CunChu.setPreference(mc.mid, key, 1);
		CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
		mc.canvasIndex = MC.TongGuan;
	}

	public void render(Canvas canvas, Paint paint)
	{
		for (int i = 0; i < npc.length; i++)
		{
			if (npc[i] != null)
			{
				npc[i].onDraw(canvas, paint);
			}
		}
	}
}
