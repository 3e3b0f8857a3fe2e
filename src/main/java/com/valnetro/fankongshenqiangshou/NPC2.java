/*
 * Drives one enemy type's per-frame behaviour as a state machine keyed on Status. The constructor
 * rolls hit points from the level and sub-level and picks a starting walk direction from where the
 * enemy spawns relative to the camera. Each upDate first calls the inherited Update, then either
 * forces the enemy back inside the 5..523 screen band or runs the current state's case. Walking
 * periodically calls fangxiang to pick a shooting stance from the player's relative x. Finished
 * shots, reloads, hits and grenade throws roll a new state, so Status, fi, actionT and huandanjia
 * carry the behaviour between frames.
 */
package com.valnetro.fankongshenqiangshou;

import java.util.Random;

public class NPC2 extends NPC {

	/**
	 * The spawn x is a world coordinate, so the checks below subtract the camera offset MC.cx to
	 * get a screen position.
	 */
	public NPC2(int x, int y, boolean move, MC mc) {
		super("npc2", "npc2", x, y, null);
		this.move = move;
		random = new Random();
		// Level 1 scales Hp with the sub-level, e.g. smallLevel 3 rolls Hp with Tools.math_random
		// between 8 and 12. Later levels use fixed wider bands. An unlisted level or sub-level
		// leaves Hp at whatever the superclass set.
		switch (MC.level) {
		case 1:
			switch (mc.xuanGuan.smallLevel) {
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
		// Spawning right of the screen width makes it walk left and spawning left of the camera
		// makes it walk right; in between Status keeps its inherited value.
		if (x - MC.cx > MC.KF_SW) {
			Status = Status_goLeft;
		}
		if (x - MC.cx < 0) {
			Status = Status_goRight;
		}
		ID = 2;

	}

	/**
	 * Picks a shooting stance from dx = x - wj.x unless the death animation is playing. For
	 * example, dx = 80 with mirro false gives ShootMiddle, and with mirro true gives ShootLeft. dx
	 * of exactly 0, 50 or -50 matches no branch and leaves Status unchanged.
	 */
	public void fangxiang(MC mc) {
		if (actionID != Status_Death) {
			if ((x - mc.wj.x > 0 && x - mc.wj.x < 50)
					|| (x - mc.wj.x > -50 && x - mc.wj.x < 0)) {
				setFrame(Status_ShootMiddle, false);
				Status = Status_ShootMiddle;
				fi = 0;
			}

			if (x - mc.wj.x > 50) {
				if (mirro) {
					setFrame(Status_ShootLeft, false);
					Status = Status_ShootLeft;
					fi = 0;
				} else {

					setFrame(Status_ShootMiddle, false);
					Status = Status_ShootMiddle;
					fi = 0;
				}
			}

			if (x - mc.wj.x < -50) {
				if (mirro) {
					setFrame(Status_ShootMiddle, false);
					Status = Status_ShootMiddle;
					fi = 0;
				} else {

					setFrame(Status_ShootLeft, false);
					Status = Status_ShootLeft;
					fi = 0;
				}
			}
		}
	}

	/**
	 * Update runs first so that actOver and fi reflect this frame's animation step before the
	 * state logic reads them.
	 */
	@Override
	public void upDate(MC mc) {
		Update();

		// An enemy near either screen edge is turned and walked 5 pixels back inward each frame,
		// overriding its current state until it is back inside the band.
		if (x - MC.cx > 523) {
			mirro = false;
			setFrame(Status_goLeft, true);
			Status = Status_goLeft;
			x -= 5;
		} else if (x - MC.cx < 5) {
			mirro = true;
			setFrame(Status_goRight, true);
			Status = Status_goRight;
			x += 5;
		} else {
			switch (Status) {
			case Status_goLeft:
				x -= 5;
				mirro = false;
				if (actOver) {
					setFrame(Status_goLeft, true);
					Status = Status_goLeft;
				}

				// The threshold is re-rolled between 20 and 50 on every frame, so the wait before
				// fangxiang runs varies from frame to frame.
				actionT++;
				if (actionT >= Tools.math_random(random, 20, 50)) {
					fangxiang(mc);
					actionT = 0;
				}
				break;
			case Status_goRight:
				x += 5;
				mirro = true;
				if (actOver) {
					setFrame(Status_goRight, true);
					Status = Status_goRight;
				}

				actionT++;
				if (actionT >= Tools.math_random(random, 20, 50)) {
					fangxiang(mc);
					actionT = 0;
				}
				break;
			case Status_ShootLeft:
				SetDelay(50);
				// The shot sound is tied to frame 2 of the animation and plays on about half of
				// the shots.
				if (fi == 2) {
					if (Tools.math_random(random, 0, 100) >= 50)
						Music.player(Music.zidanfei);
				}
				if (actOver) {
					// Places hit effect 1 near the player: abs(nextInt() % 200) lies in 0..199, so
					// x falls in wj.x-100..wj.x+99. The same logic puts y in wj.y-100..wj.y-51.
					mc.txManager.create(
							1,
							Math.abs(random.nextInt() % 200) + mc.wj.x - 100,
							Math.abs(random.nextInt() % 50) + mc.wj.y - 100, 0,
							0);
					// p up to 40 repeats the shot, up to 90 switches to action 0 or 1 (only when
					// move is set), and above 90 throws a grenade. With move false the middle band
					// leaves Status as it is.
					p = Tools.math_random(random, 0, 100);
					if (p <= 40) {
						setFrame(Status_ShootLeft, false);
						Status = Status_ShootLeft;
						fi = 0;
					} else if (p <= 90) {
						if (move) {
							int index = Tools.math_random(random, 0, 1);
							setFrame(index, false);
							Status = index;
						}
					} else {
						setFrame(Status_ShouLei, false);
						Status = Status_ShouLei;
					}
					huandanjia = 0;
				}
				break;
			case Status_ShootRight:
				SetDelay(50);
				if (fi == 2) {
					if (Tools.math_random(random, 0, 100) >= 50)
						Music.player(Music.zidanfei);
				}
				if (actOver) {
					mc.txManager.create(
							1,
							Math.abs(random.nextInt() % 200) + mc.wj.x - 100,
							Math.abs(random.nextInt() % 50) + mc.wj.y - 100, 0,
							0);
					// Unlike the other shooting cases, fi is reset before the roll, so it is
					// zeroed on every outcome.
					fi = 0;
					p = Tools.math_random(random, 0, 100);
					if (p <= 40) {
						setFrame(Status_ShootRight, false);
						Status = Status_ShootRight;
					} else if (p <= 90) {
						if (move) {
							int index = Tools.math_random(random, 0, 1);
							setFrame(index, false);
							Status = index;
						}
					} else {
						setFrame(Status_ShouLei, false);
						Status = Status_ShouLei;
					}
					huandanjia = 0;
				}
				break;
			case Status_ShootMiddle:
				SetDelay(50);
				if (fi == 2) {
					if (Tools.math_random(random, 0, 100) >= 50)
						Music.player(Music.zidanfei);
				}
				if (actOver) {
					mc.txManager.create(
							1,
							Math.abs(random.nextInt() % 200) + mc.wj.x - 100,
							Math.abs(random.nextInt() % 50) + mc.wj.y - 100, 0,
							0);
					p = Tools.math_random(random, 0, 100);
					if (p <= 40) {
						setFrame(Status_ShootMiddle, false);
						Status = Status_ShootMiddle;
						fi = 0;
					} else if (p <= 90) {
						if (move) {
							int index = Tools.math_random(random, 0, 1);
							setFrame(index, false);
							Status = index;
						}
					} else {
						setFrame(Status_ShouLei, false);
						Status = Status_ShouLei;
					}
					huandanjia = 0;
				}
				break;
			// Once any reload animation finishes, the enemy resumes with action 0 or 1.
			case Status_ShangDanLeft:
			case Status_ShangDanRight:
			case Status_ShangDanMiddle:
				SetDelay(50);
				if (actOver) {
					int index = Tools.math_random(random, 0, 1);
					setFrame(index, false);
					Status = index;
					fi = 0;
				}
				break;
			// After the hit animation it rolls action 0 or 1 and then calls fangxiang, which can
			// replace that with a shooting stance straight away.
			case Status_Hit:
				SetDelay(80);
				if (actOver) {
					int index = Tools.math_random(random, 0, 1);
					setFrame(index, false);
					Status = index;
					fi = 0;
					fangxiang(mc);
				}
				break;
			case Status_ShouLei:// 发射炸弹
				SetDelay(80);
				if (actOver) {
					// Aims the grenade: sX and sY give the player's offset from the enemy, 55
					// pixels above wj.y. atan2 takes sX first, so the angle in degrees is measured
					// from the y axis.
					sX = mc.wj.x - x - MC.cx;
					sY = mc.wj.y - 55 - y - MC.cy;
					float angle =
					(float) (180.0F * (float) Math.atan2(sX, sY) / Math.PI);
					for (int i = 0; i < MC.npcManager.npc.length; i++) {
						if (MC.npcManager.npc[i] != null) {
							vy = sY / (sX / vx);
						}
					}
					mc.zhaDanManager.createNPC(0, x, y, angle, vy);
					int index = Tools.math_random(random, 0, 1);
					setFrame(index, false);
					Status = index;
					fi = 0;
				}
				break;

			// While the death animation is still running, its frame is set again each tick and no
			// other state is entered.
			case Status_Death:// 死亡状态
				SetDelay(80);
				if (!actOver) {
					setFrame(Status_Death, false);
				}
				break;

			default:
				break;
			}
		}
	}
}
