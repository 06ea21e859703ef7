/*
 * Plays the applet through its keys and checks the game's static state. Each test opens a fresh
 * Game before it runs and closes it after. Keys go through Game's key, press and release on the
 * event thread, and waitFor polls Tank's static flags and fields until a condition holds or 20 s
 * pass. To reach a room or a fight quickly, tests set the player's position or map_x/map_y
 * directly and then let exit cross an edge. The last three tests call Tank, Enemy and Bullet
 * methods directly and send no keys.
 */
package tank;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Tests of what the game offers a player, played through the applet's keys. */
class TankTest {
	Game g;

	@BeforeEach void open() { g = new Game(); }
	@AfterEach void close() { g.close(); }

	@Test void openingShowsTitleThenModeMenuThenStarts() {
		g.waitFor("title", () -> g.tank.msg[0] != null && "The Tank".equals(g.tank.msg[0].str)
				&& g.tank.msg[0].cnt > 10);
		assertEquals(g.tank.getXCenter("The Tank", g.tank.fg, Tank.stageCfont), g.tank.msg[0].x);
		g.key(VK_ENTER);
		assertTrue(Tank.select_FLG);
		assertEquals("Normal Mode", g.tank.msg[0].str);
		g.key(VK_DOWN);
		assertTrue(Tank.easy_FLG);
		g.key(VK_I);
		assertFalse(Tank.easy_FLG);
		g.key(VK_SPACE);
		assertFalse(Tank.open_FLG);
		assertTrue(Tank.stage_start_FLG);
	}

	/**
	 * Left from machine 0 wraps to 4 and L wraps 4 back to 0. J goes left to 4 again, so Z starts
	 * the stage with the Star, which is mines[4].
	 */
	@Test void machineSelectWrapsAndStartsTheStage() {
		g.key(VK_ENTER);
		g.key(VK_ENTER);
		g.waitFor("machine select", () -> Tank.stage_start_FLG);
		g.key(VK_LEFT);
		assertEquals(4, Tank.machine_num);
		g.key(VK_L);
		assertEquals(0, Tank.machine_num);
		g.key(VK_J);
		g.key(VK_Z);
		g.waitFor("stage start", () -> !Tank.stage_start_FLG);
		assertTrue(Tank.mine instanceof CofStar);
		assertSame(Tank.mines[4], Tank.mine);
	}

	/**
	 * Holding Z raises tame_cnt and releasing it fires a Bazooka. A full charge fires a big shot,
	 * and with power on (Ctrl+Insert) a FireBazooka. Holding Shift turns the body down (direct 2)
	 * while the turret keeps its angle, and releasing Shift clears kotei_FLG.
	 */
	@Test void playMovesFiresChargesAndLocksTheTurret() {
		g.play(0);
		int x = Tank.mine.x;
		g.press(VK_RIGHT, 0);
		g.waitFor("move", () -> Tank.mine.x > x + 30);
		g.release(VK_RIGHT);
		g.press(VK_Z, 0);
		g.waitFor("press", () -> Tank.mine.tame_cnt > 0);
		g.release(VK_Z);
		g.waitFor("shot", () -> has(Bazooka.class));
		charge();
		g.waitFor("charged shot", () -> { for (GameCharacter b : Tank.mine.bullet) if (b instanceof Bullet && ((Bullet) b).big_FLG) return true; return false; });
		g.key(VK_INSERT, InputEvent.CTRL_MASK);
		charge();
		g.waitFor("powered charged shot", () -> has(FireBazooka.class));
		g.press(VK_SHIFT, InputEvent.SHIFT_MASK);
		int hou = Tank.mine.hou_direct;
		g.press(VK_DOWN, 0);
		g.waitFor("turn", () -> Tank.mine.direct == 2);
		assertEquals(hou, Tank.mine.hou_direct);
		g.release(VK_DOWN);
		g.release(VK_SHIFT);
		assertFalse(Tank.mine.kotei_FLG);
	}

	/**
	 * Holds Z until tame_cnt reaches tame_max, so the release fires a charged shot.
	 */
	void charge() {
		g.press(VK_Z, 0);
		g.waitFor("charge", () -> Tank.mine.tame_cnt >= Tank.mine.tame_max);
		g.release(VK_Z);
	}

	boolean has(Class<?> c) {
		for (GameCharacter b : Tank.mine.bullet) if (c.isInstance(b)) return true;
		return false;
	}

	/**
	 * From the stage 0 start (0,0), the right edge leads to map_x 1. Column 0 of the new room must
	 * hold a BlockA exactly where its data has '0'. The top edge then enters map_y + 1.
	 */
	@Test void leavingAtAnEdgeEntersTheNextRoomWithItsBlocks() {
		g.play(0);
		g.exit(449);
		assertEquals(1, g.tank.map_x);
		String[] map = g.tank.getMapData();
		for (int y = 0; y < 15; y++)
			assertEquals(map[y].charAt(0) == '0', GameCharacter.blocks[y][0] instanceof BlockA);
		Tank.mine.y = 1;
		g.waitFor("room change", () -> g.tank.map_y == 1 && !g.tank.map_move_FLG);
		assertEquals(1, g.tank.map_x);
	}

	/**
	 * Ctrl+3 starts stage 3. A dead Maxer leaves a MyItem in its first bullet slot, and touching
	 * it raises max_energy. The room right of (1,1) holds three BTanks, which must fire before one
	 * is killed.
	 */
	@Test void enemiesAppearShootAndBurstAndItemsAreTaken() {
		g.play(0, 3, false);
		g.exit(449);
		Maxer maxer = null;
		for (GameCharacter e : Tank.enemy) if (e instanceof Maxer) maxer = (Maxer) e;
		assertNotNull(maxer);
		int max = Tank.mine.max_energy;
		maxer.die();
		Maxer m = maxer;
		g.waitFor("item", () -> m.bullet[0] instanceof MyItem);
		Tank.mine.x = m.bullet[0].x; Tank.mine.y = m.bullet[0].y;
		g.waitFor("item taken", () -> Tank.mine.max_energy > max);
		g.tank.map_x = 1; g.tank.map_y = 1;
		g.exit(449);
		BTank[] tanks = new BTank[3];
		int n = 0;
		for (GameCharacter e : Tank.enemy) if (e instanceof BTank) tanks[n++] = (BTank) e;
		assertEquals(3, n);
		g.waitFor("enemy shot", () -> {
			for (BTank t : tanks) for (GameCharacter b : t.bullet) if (b instanceof Bullet) return true;
			return false;
		});
		tanks[0].die();
		g.waitFor("burst", () -> { for (GameCharacter e : Tank.enemy) if (e == tanks[0]) return false; return true; });
		// Slots cleared while an enemy moves, as a boss's burst does from paint, leave the loop running.
		Tank.enemyOn(new GameCharacter() { void move() { Tank.enemyOff(); } });
		// More than 5 further loop counts show that clearing the slots from move did not stop the
		// loop.
		int run = g.tank.run_cnt;
		g.waitFor("loop running", () -> g.tank.run_cnt > run + 5);
	}

	/**
	 * Stage 0's boss room is (5,4) in MapData, so leaving (4,4) at the right enters it. After the
	 * intro message ends, killing the boss clears the stage and the select screen of stage 1 opens
	 * with machine_set_FLG false.
	 */
	@Test void bossIntroFightAndClearLeadToTheNextStage() {
		g.play(0);
		g.tank.map_x = 4; g.tank.map_y = 4;
		g.exit(449);
		assertTrue(Tank.boss_FLG);
		Boss boss = (Boss) Tank.enemy[0];
		assertTrue(boss instanceof Sapphire);
		g.waitFor("intro", () -> g.tank.msg_FLG);
		g.waitFor("intro end", () -> !g.tank.msg_FLG);
		boss.die();
		g.waitFor("stage clear", () -> Tank.stage_clear_FLG);
		g.waitFor("next stage", () -> Tank.stage == 1 && Tank.stage_start_FLG);
		assertFalse(g.tank.machine_set_FLG);
	}

	/**
	 * Stage 1's mid-boss room is (6,2). Row 7, column 0 is the middle of its left opening, which
	 * holds a mid-boss block until every Boo dies.
	 */
	@Test void midBossClosesItsRoomUntilBeaten() {
		g.play(0, 1, false);
		g.tank.map_x = 5; g.tank.map_y = 2;
		g.exit(449);
		assertTrue(Tank.mid_boss_FLG);
		assertFalse(Tank.boss_FLG);
		assertTrue(GameCharacter.blocks[7][0] instanceof MidBossBlock);
		for (GameCharacter e : Tank.enemy) if (e instanceof Boo) e.die();
		g.waitFor("mid-boss beaten", () -> !Tank.mid_boss_FLG);
		g.waitFor("gate opens", () -> GameCharacter.blocks[7][0] == null);
	}

	/**
	 * right_FLG is set by hand, so any movement during the 100 ms pause would come from the loop,
	 * not from a key.
	 */
	@Test void pStopsAndResumesPlay() {
		g.play(0);
		g.key(VK_P);
		assertTrue(Tank.pause_FLG);
		Tank.mine.right_FLG = true;
		int x = Tank.mine.x;
		g.tank.sleep(100);
		assertEquals(x, Tank.mine.x);
		g.key(VK_P);
		assertFalse(Tank.pause_FLG);
		g.waitFor("moving again", () -> Tank.mine.x > x);
	}

	/**
	 * Two F1 presses bring sleep_time back to 1 after F2 set it to 2. F5 toggles music both ways.
	 */
	@Test void functionKeysSetSpeedAndSound() {
		g.key(VK_F2);
		assertEquals(2, Tank.sleep_time);
		g.key(VK_F1);
		g.key(VK_F1);
		assertEquals(1, Tank.sleep_time);
		g.key(VK_F3);
		assertTrue(Tank.paint_sleep_FLG);
		g.key(VK_F4);
		assertFalse(Tank.sound_FLG);
		g.key(VK_F5);
		assertFalse(Tank.music_FLG);
		g.key(VK_F5);
		assertTrue(Tank.music_FLG);
	}

	/**
	 * Each Ctrl key works on the machine in play: Delete adds one to now_spd, End refills energy
	 * and Insert turns power on. After Ctrl+9 the stage is 2.
	 */
	@Test void ctrlKeysChangeSpeedEnergyPowerAndStage() {
		g.play(0);
		int spd = Tank.mine.now_spd;
		g.key(VK_DELETE, InputEvent.CTRL_MASK);
		assertEquals(spd + 1, Tank.mine.now_spd);
		Tank.mine.energy = 5;
		g.key(VK_END, InputEvent.CTRL_MASK);
		assertEquals(Tank.mine.max_energy, Tank.mine.energy);
		g.key(VK_INSERT, InputEvent.CTRL_MASK);
		assertTrue(Tank.mine.power_FLG);
		g.key(VK_9, InputEvent.CTRL_MASK);
		assertEquals(2, Tank.stage);
	}

	/**
	 * With the Buggy (machine 1) dead, C returns to machine select with mines[1] holding energy
	 * again, and R goes back to the opening at stage 0.
	 */
	@Test void gameOverContinuesWithCOrRestartsWithR() {
		g.play(1);
		Tank.mine.die();
		g.waitFor("game over", () -> Tank.gameover_FLG);
		g.key(VK_C);
		assertFalse(Tank.gameover_FLG);
		assertFalse(Tank.open_FLG);
		assertTrue(Tank.stage_start_FLG);
		assertTrue(Tank.mines[1].energy > 0);
		g.key(VK_R);
		assertTrue(Tank.open_FLG);
		assertEquals(0, Tank.stage);
	}

	@Test void qShowsTheQuitScreen() {
		g.key(VK_Q);
		assertTrue(Tank.quit_FLG);
	}

	@Test void endingAfterTheLastStage() {
		g.play(0, 6, false);
		g.tank.map_x = 1; g.tank.map_y = 5;
		g.exit(449);
		assertTrue(Tank.boss_FLG);
		g.waitFor("intro end", () -> !Tank.no_my_move_FLG);
		// Kills every enemy slot in use, so the last boss fight ends at once.
		for (GameCharacter e : Tank.enemy) if (e != null) e.die();
		g.waitFor("ending", () -> Tank.ending_FLG);
		// The demo keeps the bosses in check from paint, so it needs a paint for every tick: the
		// players' speed of 50 ms gives one, the tests' 1 ms does not.
		Tank.sleep_time = 10;
		g.waitFor("demo", () -> g.tank.end_mode == 1);
		g.waitFor("Tank's demo", () -> Tank.machine_num == 0);
		g.waitFor("Big's demo", () -> Tank.machine_num == 2);
		g.waitFor("credits", () -> g.tank.end_mode == 2);
	}

	/**
	 * Stage 4's boss room is (0,5), so leaving (1,5) at the left edge, x 1, enters the Clock's
	 * room.
	 */
	@Test void easyModeEndsAfterStageFourWithThanksThenTheOpening() {
		g.play(0, 4, true);
		g.tank.map_x = 1;
		g.exit(1);
		assertTrue(Tank.enemy[0] instanceof Clock);
		g.waitFor("intro end", () -> !Tank.no_my_move_FLG);
		Tank.enemy[0].die();
		g.waitFor("ending", () -> Tank.ending_FLG);
		g.waitFor("opening", () -> Tank.open_FLG && !Tank.ending_FLG);
	}

	/** Walks every stage's map through its open edges: each room on the way has data, and every event room of Enemy.dependMap is on it. */
	@Test void everyRoomReachedFromAStageStartHasDataAndTheEventRoomsAreReached() throws Exception {
		int[] events = {3, 4, 5, 6, 5, 4, 3};	// the rows of dependMap's table for each stage
		String solid = "02678";	// the blocks that no machine passes: walls, guard and invisible blocks
		// setMapXY is private and is called by reflection. It puts the stage's start room in
		// map_x/map_y.
		Method start = Tank.class.getDeclaredMethod("setMapXY");
		start.setAccessible(true);
		for (int stage = 0; stage < 7; stage++) {
			Tank.stage = stage;
			start.invoke(g.tank);
			Set<Integer> seen = new HashSet<>();
			ArrayDeque<int[]> todo = new ArrayDeque<>();
			todo.add(new int[] {g.tank.map_x, g.tank.map_y});
			int found = 0;
			while (!todo.isEmpty()) {
				int[] r = todo.poll();
				// A key of x * 100 + y, such as 102 for room (1,2), marks each room so it is
				// checked only once.
				if (!seen.add(r[0] * 100 + r[1])) continue;
				g.tank.map_x = r[0]; g.tank.map_y = r[1];
				String[] map = g.tank.getMapData();
				String room = "stage " + stage + " room " + r[0] + "," + r[1];
				assertNotNull(map, room);
				assertEquals(15, map.length, room);
				for (String row : map) assertEquals(15, row.length(), room);
				// Empties the enemy slots so each room's dependMap call starts from no enemies.
				Tank.enemyOff();
				if (Enemy.dependMap(stage, r[0], r[1])) found++;
				for (int i = 0; i < 15; i++) {
					// Any open cell on an edge queues the room beyond it. Column 0 leads left,
					// column 14 right, row 0 up to map_y + 1 and row 14 down to map_y - 1, as
					// MapData lays them out.
					if (solid.indexOf(map[i].charAt(0)) < 0) todo.add(new int[] {r[0] - 1, r[1]});
					if (solid.indexOf(map[i].charAt(14)) < 0) todo.add(new int[] {r[0] + 1, r[1]});
					if (solid.indexOf(map[0].charAt(i)) < 0) todo.add(new int[] {r[0], r[1] + 1});
					if (solid.indexOf(map[14].charAt(i)) < 0) todo.add(new int[] {r[0], r[1] - 1});
				}
			}
			// Each room is visited once, so found counts each event room once.
			assertEquals(events[stage], found, "event rooms reached in stage " + stage);
		}
	}

	/** Each machine fires the bullet of its own type, and Tank and Star charge with power into their fire shots. */
	@Test void eachMachineFiresItsOwnShots() {
		// Indexed by machine number, from Tank (0) to Star (4).
		Class<?>[] shots = {Bazooka.class, WindShot.class, Fire.class, Apple.class, B_type.class};
		for (int i = 0; i < 5; i++) {
			Tank.mines[i].bulletSet(225, 225, 0);
			assertTrue(shots[i].isInstance(Tank.mines[i].bullet[0]), Mine.getName(i));
		}
		// These charged shots go to bullet[1], since bulletSet already filled slot 0.
		Tank.mines[0].tameGreat(0);
		Tank.mines[4].tameGreat(0);
		assertTrue(Tank.mines[0].bullet[1] instanceof FireBazooka);
		assertTrue(Tank.mines[4].bullet[1] instanceof SSS);
	}

	/** A wave bullet fired left swings its speed between 4 and 14, and Buggy's homing shot passes dead enemies for the living one. */
	@Test void waveAndHomingBulletsSteerByTheirRules() {
		// Type 20, fired left at speed 12, is the wave bullet. From the 17th move on, its spd_x
		// must stay between 4 and 14.
		Bullet w = Bullet.chooseBullet(225, 225, Math.PI, 12, 20);
		for (int i = 0; i < 25; i++) {
			w.move();
			if (i >= 16) assertTrue(w.spd_x >= 4 && w.spd_x <= 14, "speed " + w.spd_x);
		}
		// Only e[0] is given energy, so the homing shot must pass over the first two slots.
		GameCharacter[] e = {new GameCharacter() {}, new GameCharacter() {}, new GameCharacter() {}};
		e[0].energy = 1;
		System.arraycopy(e, 0, Tank.enemy, 0, 3);
		// Type 19 is the Buggy's homing shot. After 8 moves its target must be the living e[0].
		Homing h = (Homing) Bullet.chooseBullet(225, 225, 0, 8, 19);
		for (int i = 0; i < 8; i++) h.move();
		assertSame(e[0], h.target);
	}
}
