/*
 * Checks single game rules by calling the game's methods directly while play stands paused,
 * instead of through touches. inPausedPlay sets MC.zan, runs two ticks and empties the npc, cars,
 * jianZhus and txs arrays, so each test fills slot 0 itself from a known empty state. effects
 * counts what a call added to txManager.txs, by class. stop parks the host after each test.
 */
package com.valnetro.fankongshenqiangshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The rules play rests on, checked one step at a time: the game is in play on 1-1 and paused,
 * so the world stands still while a test moves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest
{
	Host host;
	MC mc;

	@Before
	public void inPausedPlay()
	{
		host = Host.inPlay();
		mc = host.mc;
		// zan is set before the two ticks so the world holds still; the arrays are emptied after
		// those ticks, so nothing spawned during them survives.
		MC.zan = true;
		host.ticks(2);
		Arrays.fill(MC.npcManager.npc, null);
		Arrays.fill(mc.carManager.cars, null);
		Arrays.fill(mc.jianzhuManager.jianZhus, null);
		Arrays.fill(mc.txManager.txs, null);
	}

	@After
	public void stop()
	{
		host.park();
	}

	/**
	 * Null slots count as none, since isInstance(null) is false.
	 */
	int effects(Class<?> kind)
	{
		int n = 0;
		for (TX t : mc.txManager.txs)
		{
			n += kind.isInstance(t) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void aHitWoundsOrKillsEnemiesHurtsTheBossAndBreaksCarsBoxesGlassAndBuildings()
	{
		MC.npcManager.create(1, 300, 270, false, mc);
		NPC npc = MC.npcManager.npc[0];
		// Hp 25 and a hit of 10 give 15 and Status_Hit; the pistol shot with shouqiangsha 2 then
		// takes it to -5, a drop of 20.
		npc.Hp = 25;
		mc.wj.daJi(mc, 300, 220, 0, 10);
		assertEquals(15, npc.Hp);
		assertEquals(NPC.Status_Hit, npc.Status);
		assertEquals(1, effects(TX_Xue.class));
		// the equipped tier multiplies the pistol's damage
		mc.zhuangBei.shouqiangsha = 2;
		// chuX is a screen x, so the world x 300 is converted by subtracting MC.cx.
		mc.wj.chuX = 300 - MC.cx;
		mc.wj.chuY = 220;
		mc.wj.createShouQiang(mc);
		assertEquals(-5, npc.Hp);
		assertEquals(NPC.Status_Death, npc.Status);

		mc.bossManager.create(0, 1000, 270);
		Boss boss = mc.bossManager.boss[0];
		int status = boss.Status;
		mc.wj.daJi(mc, 1000, 200, 0, 10);
		// The third argument is the delta for a floating-point compare.
		assertEquals(190, boss.hp, 0);
		// A hit sets actionID to Status_AiDa but leaves Status as it was.
		assertEquals(Boss.Status_AiDa, boss.actionID);
		assertEquals(status, boss.Status);

		// The car, box, glass and jianZhus targets are placed 300 apart, at 1300, 1600, 1900 and
		// 2200, so each daJi aimed 10 past one of them meets only that one.
		mc.carManager.create(1, 1300, 140);
		Car car = mc.carManager.cars[0];
		mc.wj.daJi(mc, 1310, 100, 0, 10);
		assertEquals(20, car.HP);
		assertEquals(1, car.zhuangtai);

		mc.boxManager.create(4, 1600, 200);
		Box box = mc.boxManager.box[0];
		mc.wj.daJi(mc, 1610, 210, 0, 10);
		// A box needs two hits: 10 sets zhuangtai 1, then 25 sets 2, which adds one TX_CheBaoZha
		// and plays R.raw.youtong through Music.soundPool.
		assertEquals(1, box.zhuangtai);
		mc.wj.daJi(mc, 1610, 210, 0, 25);
		assertEquals(2, box.zhuangtai);
		assertEquals(1, effects(TX_CheBaoZha.class));
		assertTrue(shadowOf(Music.soundPool).wasResourcePlayed(R.raw.youtong));

		mc.boLiManager.create(0, 1900, 175);
		mc.wj.daJi(mc, 1910, 185, 0, 10);
		// m counts up once per hit on the glass: 1, then 2.
		assertEquals(1, mc.boLiManager.boLi[0].m);
		mc.wj.daJi(mc, 1910, 185, 0, 10);
		assertEquals(2, mc.boLiManager.boLi[0].m);

		mc.jianzhuManager.create(1, 2200, 35);
		mc.wj.daJi(mc, 2210, 45, 0, 10);
		assertEquals(1, mc.jianzhuManager.jianZhus[0].m);

		assertEquals(0, effects(TX_KONG.class));
		// A hit at x 2500, where nothing was created, adds a TX_KONG.
		mc.wj.daJi(mc, 2500, 20, 0, 10);
		assertEquals(1, effects(TX_KONG.class));
	}

	@Test
	public void aWeaponWithoutAmmoClicksEmptyAndFiresNothing()
	{
		// One less than SANDAN_HAO is too few: the count is unchanged, no TX_SanDanYanWu is added
		// and R.raw.buzu plays; exactly SANDAN_HAO fires and leaves 0.
		mc.ui.sandanshu = WJ.SANDAN_HAO - 1;
		mc.wj.createSanDan(mc);
		assertEquals(WJ.SANDAN_HAO - 1, mc.ui.sandanshu);
		assertEquals(0, effects(TX_SanDanYanWu.class));
		assertTrue(shadowOf(Music.soundPool).wasResourcePlayed(R.raw.buzu));
		mc.ui.sandanshu = WJ.SANDAN_HAO;
		mc.wj.createSanDan(mc);
		assertEquals(0, mc.ui.sandanshu);
		assertEquals(1, effects(TX_SanDanYanWu.class));

		mc.ui.jiqiangshu = 0;
		// down1 and create are set directly in place of a touch; with jiqiangshu 0 the update adds
		// no TX_WJZiDan.
		mc.wj.down1 = mc.wj.create = true;
		mc.wj.upDate(mc);
		assertEquals(0, effects(TX_WJZiDan.class));
		mc.ui.jiqiangshu = 1;
		// downT is reset before the second update; with one round left it fires once and the count
		// reaches 0.
		mc.wj.downT = 0;
		mc.wj.upDate(mc);
		assertEquals(0, mc.ui.jiqiangshu);
		assertEquals(1, effects(TX_WJZiDan.class));

		// currentIndex 3 is the slot whose onTouch throws into wjzhaDan, here called with a null
		// event; SHOULEI_HAO - 1 throws nothing and SHOULEI_HAO throws and leaves 0.
		MC.currentIndex = 3;
		mc.ui.shouleishu = WJ.SHOULEI_HAO - 1;
		mc.wj.onTouch(300, 100, null, mc);
		assertNull(mc.zhaDanManager.wjzhaDan[0]);
		mc.ui.shouleishu = WJ.SHOULEI_HAO;
		mc.wj.onTouch(300, 100, null, mc);
		assertEquals(0, mc.ui.shouleishu);
		assertTrue(mc.zhaDanManager.wjzhaDan[0] != null);
	}

	@Test
	public void aThrownGrenadeBurstsAtTheTappedPoint()
	{
		MC.currentIndex = 3;
		MC.x = 400;
		MC.y = 80;
		mc.wj.onTouch(MC.x, MC.y, null, mc);
		// At most 60 updates, stopping once slot 0 is cleared, so a bomb that never bursts cannot
		// loop forever; one TX_ZhaDan must exist afterwards.
		for (int i = 0; i < 60 && mc.zhaDanManager.wjzhaDan[0] != null; i++)
		{
			mc.zhaDanManager.upDate(mc);
		}
		assertEquals(1, effects(TX_ZhaDan.class));
	}

	@Test
	public void enemiesThrowBombsWithTheSpeedOfThisThrow()
	{
		// npcDans is emptied so the bomb from pass type lands in npcDans[type - 1], just as that
		// pass's enemy is npc[type - 1].
		Arrays.fill(mc.zhaDanManager.npcDans, null);
		for (int type = 1; type <= 3; type++)
		{
			MC.npcManager.create(type, MC.cx + 300, 270, true, mc);
			NPC npc = MC.npcManager.npc[type - 1];
			// vy is static, read through the class, so all enemies share it; it is set to 3 before
			// each update, must not become NaN, and for types 2 and 3 must equal the bomb's vx.
			NPC.vy = 3;
			npc.Status = NPC.Status_ShouLei;
			npc.setFrame(NPC.Status_ShouLei, true);
			// The frame is set to Status_ShouLei and actOver forced true, so the single update
			// sees that action as finished.
			npc.actOver = true;
			npc.upDate(mc);
			assertFalse(Float.isNaN(NPC.vy));
			if (type > 1)
			{
				assertEquals(NPC.vy, mc.zhaDanManager.npcDans[type - 1].vx, 0);
			}
		}
	}

	@Test
	public void deathWaitsForItsAnimationBeforeTheGameOver()
	{
		mc.wj.hp = 0;
		// The first update turns hp 0 into Status 8 without shibai; up to 10 more updates must set
		// it, and the loop stops as soon as they do.
		mc.wj.upDate(mc);
		assertEquals(8, WJ.Status);
		assertFalse(mc.shibai);
		for (int i = 0; i < 10 && !mc.shibai; i++)
		{
			mc.wj.upDate(mc);
		}
		assertTrue(mc.shibai);
	}

	@Test
	public void wavesPauseForGoTheTargetGrowsAndOnlyLevelsOneToThreeHaveABoss()
	{
		// A new NPCManager(100) replaces the static MC.npcManager, so the counters checked here
		// are its own.
		NPCManager m = new NPCManager(100);
		MC.npcManager = m;
		// BO_SHU times CHUXIAN_JIANGE calls of ZL leave BO_SHU enemies, one per interval; if both
		// were 3, nine calls would leave 3.
		for (int i = 0; i < NPCManager.BO_SHU * NPCManager.CHUXIAN_JIANGE; i++)
		{
			m.ZL(mc);
		}
		assertEquals(NPCManager.BO_SHU, m.shengYu());
		// Clearing the wave makes the next ZL add a TX_Go, and after it no enemy comes in two
		// intervals until MC.cx moves on by ZOU_JULI.
		Arrays.fill(m.npc, null);
		m.ZL(mc);
		assertEquals(1, effects(TX_Go.class));
		for (int i = 0; i < 2 * NPCManager.CHUXIAN_JIANGE; i++)
		{
			m.ZL(mc);
		}
		assertEquals(0, m.shengYu());
		MC.cx += NPCManager.ZOU_JULI;
		for (int i = 0; i < 2 * NPCManager.CHUXIAN_JIANGE; i++)
		{
			m.ZL(mc);
		}
		assertTrue(m.shengYu() > 0);

		// The strict inequalities require muBiao to grow with smallLevel (row 2) and then again
		// with MC.level (2).
		int first = m.muBiao(mc);
		mc.xuanGuan.smallLevel = 2;
		int secondRow = m.muBiao(mc);
		MC.level = 2;
		assertTrue(first < secondRow && secondRow < m.muBiao(mc));

		// On level 4, reaching the target skips the boss and goes straight to MC.TongGuan.
		MC.level = 4;
		m.shaShu = m.muBiao(mc);
		m.upDate(mc);
		assertFalse(mc.bossManager.create);
		assertEquals(MC.TongGuan, mc.canvasIndex);
	}

	@Test
	public void theUnlockAfterRowFiveIsTheNextChaptersFirstRowAndReadOpensIt()
	{
		// Level 2, row 5: tongGuan stores "xiaoLevel3_1" and not "xiaoLevel2_6", and read then
		// turns it into sanguan[0].
		MC.level = 2;
		mc.xuanGuan.smallLevel = 5;
		MC.npcManager.tongGuan(mc);
		assertEquals(0, CunChu.getPreference(host.activity, "xiaoLevel2_6"));
		assertEquals(1, CunChu.getPreference(host.activity, "xiaoLevel3_1"));
		mc.read();
		assertTrue(mc.xuanGuan.sanguan[0]);
	}
}
