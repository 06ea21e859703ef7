/*
 * Runs a tank shooting game as an applet. A background thread (run) sleeps each tick, moves the
 * player's machine and every enemy, resolves bullet and body hits, checks room exits and boss
 * state, then asks for a repaint. paint picks one screen from a set of static flags (quit, game
 * over, pause, opening, stage start, room transition, stage clear, boss intro, ending or normal
 * play) and draws it into an offscreen image, which it then copies to the screen. The key listener
 * only sets flags and fields on the current Mine, and the loop and paint act on them later. Much
 * of the state is static and is shared with GameCharacter, Enemy, Block and Mine, and sounds and
 * music are looked up by name in parallel arrays.
 */
package tank;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Random;

/**
 * Implements Runnable so that start() can run the game loop on its own thread; stop() nulls th,
 * and run's loop ends when it next compares its thread with th.
 */
public final class Tank extends Applet implements Runnable {

		/* primary variables */
	static	int	WIDTH,HEIGHT,BLOCKSIZE = 30, BLOCKHALF = 15;

			/* secondary variables */
	static	int	block_x_lim,block_y_lim;
	static	Block[][] blocks = GameCharacter.blocks;

	/**
	 * BGM_DIR and SOUND_DIR come from applet parameters; BGM_BASE joins the code base URL with
	 * BGM_DIR and is used to build the page URLs for frame mode music.
	 */
	String	BGM_BASE, BGM_DIR, SOUND_DIR;

	/**
	 * sleep_time is the milliseconds per tick (F1 and F2 keep it within 1..100); stage runs from 0
	 * to 6, and 6 is the final stage; Cnum is the number of enemy slots; times counts ticks for
	 * the final boss ripples.
	 */
	static	int	times, sleep_time, stage,
				Cnum = 30;

	/**
	 * mine is the machine currently being driven; between stages it is a placeholder Mine(1), and
	 * the chosen one is taken from mines at stage start. enemy is a fixed array of slots in which
	 * null means empty.
	 */
	static	Mine	mine;
	static	GameCharacter[] enemy;

			/* flags */
	static	boolean open_FLG, stage_start_FLG, no_key_FLG, gameover_FLG,
			pause_FLG, paint_sleep_FLG, no_move_FLG, msg_FLG,
			stage_clear_FLG, char_paint_FLG, quit_FLG, continue_FLG,
			ending_FLG, no_my_move_FLG, no_sleep_FLG,easy_FLG,
			select_FLG, sound_FLG, music_FLG,
			frame_FLG;

	/**
	 * Shared source of randomness for background decoration and ripple positions.
	 */
	static	Random	rand = new Random();
	static	Font basefont,stagefont,stageCfont,bonusfont;
	/**
	 * Four text slots that each screen fills and clears in its own way; screens test these slots
	 * for null to know whether their text has already been built.
	 */
	FlowString[] msg = new FlowString[4];
	FlowString pause_msg;

	/**
	 * cnt is a per-screen frame counter, reset at each screen change and reused by the gates,
	 * machine select, stage clear and ending; color_cnt drives the opening fade; end_mode is the
	 * ending phase 0..2; map_x and map_y give the current room within the stage.
	 */
	int	cnt, color_cnt, end_mode, end_msg_cnt, run_cnt,
		map_x, map_y, star_x;
	/**
	 * hit counts enemies whose score was credited; machine_num indexes mines (0..4) and selects
	 * the chosen machine.
	 */
	static	int	hit, machine_num;
	/**
	 * map_move_check holds the exit direction during a room change (1 left, 2 right, 3 up, 4 down,
	 * 0 none), and map_move_cnt is the pixel offset of the sweeping bar.
	 */
	short	map_move_check, map_move_cnt;

	/**
	 * Up to three expanding ripples drawn behind the final boss; null until the final boss intro
	 * allocates them.
	 */
	BurstPoint[] hamonn;

	/**
	 * machine_set_FLG is true once a machine is confirmed for the stage; machine_tmp_FLG asks
	 * stageStartEvent to build the banners once; tame_tmp_FLG remembers whether Z is still held
	 * while movement is locked; back_ok_FLG enables background drawing and back_set_FLG marks it
	 * as already painted for this room.
	 */
	boolean	machine_set_FLG,machine_tmp_FLG,hou_FLG,
			back_set_FLG, back_ok_FLG, map_move_FLG, tame_tmp_FLG;
	static	boolean	mid_boss_FLG, boss_FLG, boss_msg_FLG;
	/**
	 * The five machines, whose energy and power-ups carry over between stages and continues.
	 */
	static	Mine[]	mines;

	Thread	th;
	/**
	 * fg draws into bg, the full frame buffer copied to the screen; backG draws into backI, the
	 * room backdrop and blocks, which is painted once per room and copied into bg each frame.
	 */
	Graphics fg, backG;
	Image	bg, backI;
	boolean	bullet_del_FLG;


	/**
	 * Resets the flags of one play session. On a continue it skips the opening and starts the
	 * stage again with the stored machine revived; otherwise it shows the opening from stage 0. It
	 * clears continue_FLG, so initialize must run before it, which is how AllInitialize orders
	 * them.
	 */
	private void myInit() {
		char_paint_FLG = true;
		no_key_FLG		= false;
		pause_FLG 		= false;
		gameover_FLG 	= false;
		stage_clear_FLG	= false;
		msg_FLG 		= false;
		no_my_move_FLG 	= false;
		ending_FLG 		= false;
		quit_FLG 		= false;
		if (!continue_FLG) {
			open_FLG = true;
			stage_start_FLG = false;
			stage = 0;
		} else {
			open_FLG = false;
			stage_start_FLG = true;
			if (mine != null) {
				mine.alive();
			}
		}
		continue_FLG = false;
		// enemyOff walks the enemy array, so enemy must already be allocated; init creates it
		// before its own call to myInit.
		enemyOff();
	}


	/**
	 * Full reset, used by R, C on game over and the end of the easy ending: it stops audio, then
	 * runs initialize, then myInit, and that order matters because both read continue_FLG and only
	 * myInit clears it.
	 */
	final void AllInitialize() {
		allSoundsStop();
		initialize();
		myInit();
	}


	/**
	 * Resets the game state. A new game builds a fresh set of five machine slots, returns to stage
	 * 0 and clears the max-item flags of Enemy. A continue keeps the stage and machines and
	 * restores the current machine to full life with charge level 1.
	 */
	void initialize() {
		if (!continue_FLG) {
			mines = new Mine[5];
			Mine.setMines(mines);
			stage			= 0;
			machine_num		= 0;
			for (int i = 0; i < 3; i ++) Enemy.got_max[i] = false;
			select_FLG = false;
		} else {
			mine.initialize();
			mine.alive();
			mine.tame_grad = 1;
			// Stores the revived machine back into its slot before mine is replaced by a
			// placeholder below; stageStartEvent reads it from mines later.
			mines[machine_num] = mine;
		}

		for (int i = 0; i < msg.length; i ++) msg[i] = null;

		// Chooses the starting room of the current stage, so a continue restarts at the beginning
		// of that stage.
		setMapXY();
		// Placeholder machine used during the opening and machine select; stageStartEvent replaces
		// it with mines[machine_num] when the start banner counter reaches 60.
		mine			= new Mine(1);

		Cnum 			= 30;
		// No track is current after a reset, so F5 has nothing to resume until musicPlay picks
		// one.
		now_music_num = -1;

		end_msg_cnt 	= 0;
		end_mode 		= 0;

		hit 			= 0;
		cnt 			= 0;

		map_move_cnt 	= 0;
		map_move_check 	= 0;
		color_cnt		= 0;

		// The opening streak starts 450 px beyond the right edge and moves 50 px per frame, so the
		// screen stays black for the first frames before the streak enters.
		star_x 			= WIDTH + 450;

		back_set_FLG 	= false;
		machine_tmp_FLG	= false;
		machine_set_FLG = false;
		tame_tmp_FLG	= false;
		map_move_FLG 	= false;
		back_ok_FLG		= false;
		no_move_FLG 	= false;
		boss_msg_FLG 	= false;
		boss_FLG 		= false;
		mid_boss_FLG 	= false;

		// setBackOpt draws no ripples while this is null; msgEvent allocates it after the
		// final-stage boss intro.
		hamonn = null;
	}


	/**
	 * Applet setup: it reads the size and parameters, creates both offscreen buffers and fonts,
	 * initialises the shared character data and audio, builds the starting state and installs the
	 * key handling.
	 */
	public void init() {
		Dimension	size = getSize();
		WIDTH		= size.width;
		HEIGHT		= size.height;
		// Both buffers match the applet size; paint copies backI onto bg and then bg onto the
		// screen, so nothing is drawn straight to the screen.
		bg			= createImage(WIDTH,HEIGHT);
		fg			= bg.getGraphics();
		backI		= createImage(WIDTH,HEIGHT);
		backG		= backI.getGraphics();

		BGM_DIR		= getParameter("BGM_DIR");
		SOUND_DIR	= getParameter("SOUND_DIR");
		BGM_BASE	= getCodeBase().toString() + BGM_DIR;

		// Falls back to 50 ms per tick when the parameter is missing; a value that is present but
		// not numeric makes Integer.valueOf throw.
		sleep_time 	= getParamInt("GameSpeed",50);
		// A missing parameter reads as false, and so does any text other than "true" in any letter
		// case.
		sound_FLG 	= getParamBool("sound");
		music_FLG 	= getParamBool("music");
		frame_FLG	= getParamBool("frame");

		basefont	= fg.getFont();
		stagefont	= new Font("Serif",Font.BOLD,26);
		stageCfont	= new Font("Serif",Font.ITALIC,30);
		bonusfont	= new Font("Serif",Font.BOLD,15);
		pause_msg	= new FlowString(stagefont,"PAUSE",
							getXCenter("PAUSE", fg, stagefont),204);
		pause_msg.rainbowOK(true);

		// Passes the size, grid and this applet to GameCharacter before the grid limits and game
		// state are built.
		GameCharacter.init(WIDTH, HEIGHT, BLOCKSIZE, this);

		block_x_lim = WIDTH / BLOCKSIZE;
		block_y_lim = HEIGHT / BLOCKSIZE;

		loadBGM();
		loadSounds();
		initialize();

		// Allocated after initialize and before myInit, whose enemyOff needs the array to exist.
		enemy		= new GameCharacter[Cnum];
		myInit();

		new Bullet(0,0,0,0);

		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				int key	 =  e.getKeyCode(),
					key2 = e.getModifiers();

				// Function keys and R, C, Q are handled before every other check, so they work
				// while paused, on game over and during the ending. F1 lowers the tick delay
				// (faster, not below 1 ms) and F2 raises it (up to 100 ms).
				switch (key) {
				case KeyEvent.VK_F1:
					if (--sleep_time < 1) sleep_time = 1;
					return;
				case KeyEvent.VK_F2:
					if (++sleep_time > 100) sleep_time = 100;
					return;
				case KeyEvent.VK_F3:
					paint_sleep_FLG = !paint_sleep_FLG;
					return;
				case KeyEvent.VK_F4:
					// Turning sound off or on stops any clip that is playing at that moment.
					sound_FLG = !sound_FLG;
					soundStop();
					return;
				case KeyEvent.VK_F5:
					music_FLG = !music_FLG;
					// Turning music on resumes the current track, looping except during the
					// ending, where it plays once.
					if (music_FLG) {
						if (ending_FLG) musicPlay(false);
						else musicPlay(true);
					} else {
						musicStop();
					}
					return;
				case KeyEvent.VK_R:
					AllInitialize();
					return;
				case KeyEvent.VK_C:
					// C only continues from the game over screen; at any other time it falls
					// through to the normal key handling.
					if (gameover_FLG) {
						continue_FLG = true;
						AllInitialize();
						return;
					}
					break;
				case KeyEvent.VK_Q:
					quit_FLG = true;
					repaint();
					allSoundsStop();
					return;
				default:
					break;
				}
				// P pauses or resumes except on the opening and game over screens; resuming zeroes
				// the pause text counter so its animation starts again next time.
				if (key == KeyEvent.VK_P &&
						!open_FLG && !gameover_FLG) {
					pause_FLG = !pause_FLG;
					if (!pause_FLG) pause_msg.cnt = 0;
				}
				// Once the machine has no energy, no key below has any effect.
				if (mine.energy <= 0) return;
				// Ctrl combinations: Delete raises the current speed (capped at 10), End refills
				// energy, Insert toggles the power state, and Ctrl plus a digit sets the stage to
				// (digit % 7), so Ctrl+8 gives stage 1 and Ctrl+9 gives stage 2.
				if (( key2 & InputEvent.CTRL_MASK) != 0) {
					switch (key) {
					case KeyEvent.VK_DELETE:
						if (++mine.now_spd > 10) mine.now_spd = 10;
						return;
					case KeyEvent.VK_END:
						mine.energy = mine.max_energy;
						return;
					case KeyEvent.VK_INSERT:
						mine.power_FLG = !mine.power_FLG;
						return;
					default:
						if (Character.isDigit((char)key)) {
							// Digit key codes equal their character codes, so subtracting VK_0
							// gives the digit.
							stage = (key - KeyEvent.VK_0) % 7 ;
							return;
						}
						break;
					}
				}
				// The 0 key switches Shift between hold-to-lock and toggle-to-lock, as handled in
				// the movement switch below.
				if (key == KeyEvent.VK_0) hou_FLG = !hou_FLG;
				// On the opening, the first confirm press builds the mode menu and the second
				// leaves the opening and starts the stage. Later, the first confirm locks in the
				// machine shown on the select screen and asks stageStartEvent to close the gate;
				// further presses do nothing until the next stage clears machine_set_FLG.
				if (key == KeyEvent.VK_ENTER ||
					key == KeyEvent.VK_SPACE ||
					key == KeyEvent.VK_Z) {
					if (open_FLG) {
						if (!select_FLG) {
							select_FLG = true;
							// The component Graphics is used here only so getXCenter can measure
							// the text in each font; the menu is drawn by openingEvent.
							Graphics g = getGraphics();
							g.setFont(stagefont);
							// Menu layout: the title sits at a third of the height, Normal 20 px
							// below the middle and Easy at two thirds; the chosen mode is white
							// and the other gray.
							msg[0] = new FlowString(stagefont,"Normal Mode",
												getXCenter("Normal Mode", g),
												(HEIGHT>>1) + 20);
							msg[1] = new FlowString(stagefont,"Easy Mode",
												getXCenter("Easy Mode",g),
												HEIGHT * 2 / 3);
							if (easy_FLG) {
								msg[0].setColor(Color.gray);
								msg[1].setColor(Color.white);
							} else {
								msg[0].setColor(Color.white);
								msg[1].setColor(Color.gray);
							}
							g.setFont(stageCfont);
							msg[2] = new FlowString(stageCfont,"Select Game Mode.",
												getXCenter("Select Game Mode.", g),
												HEIGHT / 3);
							msg[2].setColor(Color.white);
							for (int i = 0; i < 3; i ++) msg[i].gradOK(false);
							msg[2].shadeOK(true);
						} else {
							open_FLG 		= false;
							no_sleep_FLG 	= false;
							stage_start_FLG = true;
							cnt 			= 0;
						}
					} else {
						if (!machine_set_FLG) {
							machine_set_FLG = true;
							machine_tmp_FLG = true;
							musicStop();
							cnt				= 0;
						}
					}
				}
				if (open_FLG && select_FLG) {
					if (key == KeyEvent.VK_DOWN ||
						key == KeyEvent.VK_K ||
						key == KeyEvent.VK_UP ||
						key == KeyEvent.VK_I) {
						easy_FLG = !easy_FLG;
						if (easy_FLG) {
							msg[0].setColor(Color.gray);
							msg[1].setColor(Color.white);
						} else {
							msg[0].setColor(Color.white);
							msg[1].setColor(Color.gray);
						}
					}
				}
				// Movement and fire keys act only after a machine is confirmed or during the
				// opening; otherwise this press belongs to the machine select screen below.
				if (machine_set_FLG || open_FLG) {
					if (noKeyAccept()) return;

					switch (key) {
					// Each direction sets its held flag and moves one step at once on the first
					// press. no_move_FLG then blocks further immediate steps until a direction key
					// is released, so key auto-repeat does not add extra steps.
					case KeyEvent.VK_LEFT:
					case KeyEvent.VK_J:
						mine.left_FLG = true;
						if (!no_move_FLG && !no_my_move_FLG) mine.myMove();
						no_move_FLG = true;
						break;
					case KeyEvent.VK_RIGHT:
					case KeyEvent.VK_L:
						mine.right_FLG = true;
						if (!no_move_FLG && !no_my_move_FLG) mine.myMove();
						no_move_FLG = true;
						break;
					case KeyEvent.VK_UP:
					case KeyEvent.VK_I:
						mine.up_FLG = true;
						if (!no_move_FLG && !no_my_move_FLG) mine.myMove();
						no_move_FLG = true;
						break;
					case KeyEvent.VK_DOWN:
					case KeyEvent.VK_K:
						mine.down_FLG = true;
						if (!no_move_FLG && !no_my_move_FLG) mine.myMove();
						no_move_FLG = true;
						break;
					case KeyEvent.VK_SHIFT:
						// In toggle mode each Shift press flips the direction lock; in hold mode
						// Shift sets it and its release clears it.
						if (hou_FLG) mine.kotei_FLG = !mine.kotei_FLG;
						else mine.kotei_FLG = true;
						break;
					case KeyEvent.VK_Z:
						// Z starts a charge; shot_FLG is set only when a charge was not already
						// running, so auto-repeat fires once. tame_tmp_FLG tracks the held key
						// even while movement is locked, so the charge state can be restored when
						// the lock ends.
						tame_tmp_FLG = true;
						if (!no_my_move_FLG) {
							if (!mine.tame_FLG) mine.shot_FLG = true;
							mine.tame_FLG = true;
						}
						break;
					default:
						break;
					}
				} else {
					// machine selection screen
					if (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_J) machine_num--;
					// Left and Right step through the machines with wraparound: Left from 0 goes
					// to the last slot and Right from 4 goes back to 0.
					if (key == KeyEvent.VK_RIGHT || key == KeyEvent.VK_L) machine_num++;
					if (machine_num == 5) machine_num = 0;
					else if (machine_num == -1) machine_num = mines.length - 1;
				}
			}


			// Clears the held state that keyPressed set; during the ending, while dead, or under
			// no_key_FLG, releases are ignored like presses.
			public void keyReleased(KeyEvent e) {
				if (noKeyAccept()) return;

				switch (e.getKeyCode()) {
				case KeyEvent.VK_LEFT:
				case KeyEvent.VK_J:
					no_move_FLG = false;
					mine.left_FLG = false;
					break;
				case KeyEvent.VK_RIGHT:
				case KeyEvent.VK_L:
					no_move_FLG = false;
					mine.right_FLG = false;
					break;
				case KeyEvent.VK_UP:
				case KeyEvent.VK_I:
					no_move_FLG = false;
					mine.up_FLG = false;
					break;
				case KeyEvent.VK_DOWN:
				case KeyEvent.VK_K:
					no_move_FLG = false;
					mine.down_FLG = false;
					break;
				case KeyEvent.VK_SHIFT:
					if (!hou_FLG) mine.kotei_FLG = false;
					break;
				case KeyEvent.VK_Z:
					// Z release always clears the remembered held state, but ends the charge on
					// the machine only when movement is not locked; msgEvent and etc2Event copy
					// tame_tmp_FLG back later.
					tame_tmp_FLG = false;
					if (!no_my_move_FLG)
						mine.tame_FLG = false;
					break;
				default:
					break;
				}
			}
		});
	}


	/**
	 * Starting room of each stage as map coordinates; stages out of range fall back to room (0,0).
	 */
	private void setMapXY() {
		switch (stage) {
		case 0:
			map_x 		= 0;
			map_y 		= 0;
			break;
		case 1:
			map_x 		= 1;
			map_y 		= 0;
			break;
		case 2:
			map_x 		= 2;
			map_y 		= 0;
			break;
		case 3:
			map_x 		= 0;
			map_y 		= 0;
			break;
		case 4:
			map_x 		= 4;
			map_y 		= 5;
			break;
		case 5:
			map_x 		= 5;
			map_y 		= 0;
			break;
		case 6:
			map_x 		= 2;
			map_y 		= 0;
			break;
		default:
			map_x 		= 0;
			map_y 		= 0;
			break;
		}
	}


	/**
	 * Runs one frame of the stage start sequence and returns true while it is still running; paint
	 * stores the result back into stage_start_FLG. It shows machine select until a machine is
	 * confirmed, closes the gate, slides in the stage and START banners, then at banner count 60
	 * swaps in the chosen machine, sends the banners away and opens the gate.
	 */
	boolean stageStartEvent(Graphics g) {
		if (!machine_set_FLG) {
			chooseMachine(g);
			return true;
		}

		if (machine_tmp_FLG) {
			// closeGate reports false until the panels meet in the middle; only after that are the
			// banners and stage music set up, once.
			if (!closeGate(g)) return true;
			machine_tmp_FLG = false;
			String msg1;
			if (stage == 6)
				msg1 = "FINAL STAGE";
			else
				msg1 = "STAGE  " + (stage + 1);
			g.setFont(stageCfont);
			int m_xlen = getXCenter(msg1, g);
			// The stage banner starts 220 px right of its centred x (28 px further for the final
			// stage) and moves left, while START!! starts 220 px left of centre and moves right,
			// so the two slide toward each other.
			if (stage == 6)
				msg[0] = new FlowString(stageCfont,msg1,
					m_xlen + 220 + 28,165,-25,0,10);
			else
				msg[0] = new FlowString(stageCfont,msg1,
					m_xlen + 220,165,-25,0,10);
			msg[0].setColor(Color.white);
			msg[0].setColorLim(new Color(255,100,0));
			msg[0].shadeOK(true);

			msg1 = "START!!";
			m_xlen = getXCenter(msg1, g);

			if (stage == 6)
				msg[1] = new FlowString(stageCfont,msg1,
					m_xlen - 220 - 30,272,25,0,10);
			else
				msg[1] = new FlowString(stageCfont,msg1,
					m_xlen - 220,272,25,0,10);
			msg[1].setColor(Color.white);
			msg[1].setColorLim(new Color(255,100,0));
			msg[1].shadeOK(true);

			String msg_m = "";
			// Picks the stage track by name; stages 4 and 5 reuse the stage2 and stage3 tracks.
			switch (stage) {
			case 0:
				msg_m = "stage1";
				break;
			case 1:
				msg_m = "stage2";
				break;
			case 2:
				msg_m = "stage3";
				break;
			case 3:
				msg_m = "stage4";
				break;
			case 4:
				msg_m = "stage2";
				break;
			case 5:
				msg_m = "stage3";
				break;
			case 6:
				msg_m = "stage7";
				break;
			}
			if (msg_m != null) musicPlay(msg_m,true);
		}

		// While the banners play, closeGate keeps the gate drawn shut; cnt is already at half
		// height, so it no longer grows.
		if (msg[0].cnt < 60) {
			closeGate(g);
			msg[0].paint(g);
			msg[1].paint(g);
			return true;
		} else if (msg[0].cnt == 60) {
			// cnt restarts at 0 so openGate begins from the fully closed position; the room
			// backdrop is enabled at the same time so it shows as the gate opens.
			cnt = 0;
			setMapXY();
			mine = mines[machine_num];
			back_ok_FLG = true;
		} else if (msg[0].cnt == 61) {
			// On the next frame the banners turn around and leave fast in opposite directions.
			msg[0].setSpeed(-18,0);
			msg[1].setSpeed( 18,0);
		}
		if (openGate(g)) {
			cnt			= 0;
			msg[1] = msg[0] = null;
			no_key_FLG	= false;
			// Once the gate is open the banner slots are freed, keys are accepted again and the
			// machine is placed for the stage.
			mine.init();
			return false;
		} else {
			msg[0].paint(g);
			msg[1].paint(g);
		}
		return true;
	}


	/**
	 * Draws the machine select screen from scratch each frame: the title with a 2 px shadow, a red
	 * arrow on each side, the selected machine and its name, shot and condition. The track starts
	 * on the first frame only.
	 */
	private void chooseMachine(Graphics g) {
		if (cnt == 0) musicPlay("choose",true);
		cnt++;
		g.setColor(Color.black);
		g.fillRect(0,0,WIDTH,HEIGHT);
		Font titleFont = new Font("Serif", Font.BOLD, 36);
		g.setFont(titleFont);
		g.setColor(Color.white.darker());
		String title = "Select Your Machine.";
		int xCenter = getXCenter(title, g);
		g.drawString(title, xCenter + 2, 100 + 2);
		g.setColor(Color.white);
		g.drawString(title, xCenter, 100 );

		g.setColor(Color.red.brighter());
		g.fillRect(50, 205, 30, 30);
		g.fillRect(WIDTH - 80, 205, 30, 30);

		int[] xPoints = {20, 50, 50};
		int[] yPoints = {220, 220 - 30, 220 + 30};

		g.fillPolygon(xPoints, yPoints, 3);
		xPoints[0] = WIDTH - 20;
		xPoints[1] = WIDTH - 50;
		xPoints[2] = WIDTH - 50;

		g.fillPolygon(xPoints, yPoints, 3);

		mines[machine_num].paint(g,0,3);
		g.setColor(Color.white);
		g.setFont(bonusfont);
		String name_str = "Name : " + Mine.getName(machine_num);
		g.drawString(name_str, getXCenter(name_str, g), 340);
		name_str = "Shot : " + mines[machine_num].getShotName(machine_num);
		g.drawString(name_str, getXCenter(name_str, g), 360);
		// Condition comes from the energy ratio: below 0.25 terrible, below 0.5 bad, below 1 good,
		// and only full energy perfect; 30 of 100 gives 0.3, which reads "bad!".
		double eRate = (double)mines[machine_num].energy/
			(double)mines[machine_num].max_energy;
		String con;
		if (eRate < 0.25) con = "terrible!!";
		else if (eRate < 0.5) con = "bad!";
		else if (eRate < 1) con = "good!";
		else  con = "perfect!!";
		name_str = "Condition : " + con;
		g.drawString(name_str, getXCenter(name_str, g), 380);
	}


	/**
	 * Returns the rows of the current room's map. It first looks for (map_x, map_y) in the current
	 * stage's table of shared rooms and loads the shared map they point to; when there is no
	 * entry, or that load gives null, it loads the stage's own map for the room.
	 */
	String[] getMapData() {
		String[] map = null;
		// per stage, rooms that reuse a common map: {map_x, map_y, common map_x, common map_y}
		int[][][] map_xy = {
			{
				{0, 0, 0, 6},
				{0, 1, 0, 1},
				{2, 1, 4, 0},
				{1, 2, 4, 6},
				{2, 3, 0, 8},
				{3, 0, 0, 1},
				{3, 3, 0, 2},
				{3, 4, 0, 6},
				{4, 0, 0, 0},
				{4, 4, 0, 3},
				{5, 1, 0, 0},
				{5, 2, 0, 3},
				{5, 4, 0, 7},
			},
			{
				{0, 0, 0, 1},
				{0, 3, 0, 7},
				{1, 3, 0, 2},
				{2, 0, 0, 0},
				{2, 1, 0, 2},
				{2, 2, 0, 1},
				{2, 3, 0, 3},
				{3, 0, 0, 1},
				{3, 3, 0, 2},
				{4, 0, 0, 5},
				{4, 1, 0, 4},
				{4, 3, 0, 3},
				{5, 1, 0, 3},
				{5, 2, 0, 0},
				{5, 3, 0, 2},
				{6, 0, 0, 0},
				{6, 3, 0, 10},
			},
			{
				{0, 2, 0, 2},
				{0, 3, 4, 5},
				{2, 1, 0, 4},
				{2, 2, 4, 3},
				{2, 4, 0, 11},
				{3, 0, 0, 0},
				{3, 3, 2, 0},
				{3, 4, 2, 1},
				{4, 1, 0, 11},
				{4, 2, 0, 5},
				{4, 4, 0, 7},
				{5, 1, 0, 3},
				{5, 3, 0, 12},
			},
			{
				{0, 0, 0, 14},
				{0, 1, 4, 2},
				{0, 4, 4, 1},
				{0, 5, 0, 13},
				{0, 6, 0, 9},
				{1, 0, 4, 3},
				{1, 2, 0, 9},
				{1, 4, 0, 9},
				{2, 0, 0, 7},
				{2, 3, 0, 9},
				{2, 6, 0, 2},
				{3, 0, 4, 5},
				{3, 3, 0, 9},
				{3, 7, 4, 4},
			},
			{
				{0, 5, 0, 7},
				{2, 0, 4, 0},
				{2, 4, 0, 13},
				{3, 0, 0, 5},
				{4, 0, 4, 4},
				{4, 1, 4, 4},
			},
			{
				{0, 3, 2, 0},
				{0, 5, 0, 7},
				{1, 5, 4, 6},
				{2, 0, 0, 11},
				{2, 1, 4, 0},
				{2, 2, 0, 10},
				{2, 3, 0, 1},
				{2, 4, 0, 4},
				{3, 3, 0, 0},
				{4, 1, 2, 0},
				{4, 2, 0, 9},
				{4, 4, 2, 0},
				{5, 0, 0, 0},
				{5, 2, 4, 1},
				{5, 3, 0, 9},
				{5, 4, 2, 1},
				{5, 5, 4, 4},
			},
			{
				{0, 0, 2, 0},
				{0, 1, 4, 1},
				{0, 2, 4, 7},
				{0, 3, 4, 7},
				{0, 4, 4, 1},
				{1, 0, 0, 11},
				{1, 2, 4, 1},
				{1, 3, 6, 0},
				{1, 4, 4, 1},
				{1, 5, 2, 1},
				{2, 2, 4, 3},
				{2, 3, 4, 1},
				{3, 0, 0, 11},
				{3, 2, 4, 1},
				{3, 3, 6, 0},
				{3, 4, 4, 1},
				{3, 5, 2, 3},
				{4, 0, 2, 2},
				{4, 1, 4, 1},
				{4, 2, 4, 7},
				{4, 3, 4, 7},
				{4, 4, 4, 1},
				{5, 5, 4, 4},
			}

		};

		int i;

		// Linear search that stops at the first match; i equals the table length when the room has
		// no entry. For example, stage 0 room (2,1) loads shared map (4,0).
		for (i = 0; i < map_xy[stage].length; i ++) {
			if (map_xy[stage][i][0] == map_x &&
				map_xy[stage][i][1] == map_y) break;
		}
		if (i < map_xy[stage].length)
			map =
			MapData.setMapData(-1,map_xy[stage][i][2],map_xy[stage][i][3]);

		if (map == null)
			map = MapData.setMapData(stage, map_x, map_y);
		return map;
	}


	/**
	 * Rebuilds the block set of the current room from its map characters: digits 1 to 8 choose a
	 * block type, where type 6 goes into the grid and the others are registered as special blocks,
	 * type 1 is also added as an enemy, 0 places the one shared empty-type block, and any other
	 * character leaves the cell unset.
	 */
	void blockSet() {
		Block.unSetBlock();
		Block block_0;

		block_0 = Block.chooseBlock(0,0,0);
		String[] map = getMapData();
		int m_n;
		Block block;

		for (int y = 0; y < block_y_lim; y ++) {
			for (int x = 0; x < block_x_lim; x ++) {
				// The comparison is strict on both ends, so only '1'..'8' take this branch; '9'
				// and non-digits fall through and, unless the character is '0', get nothing.
				if ('0' < (m_n = map[y].charAt(x)) && m_n < '9') {
					block = Block.chooseBlock(m_n - '0',x,y);
					if (m_n == '6') Block.setBlock(block,  x, y);
					else 		    Block.setSpecialBlock(block);
					if (m_n == '1') enemyOn(block);
				} else if (m_n == '0') {
					Block.setBlock(block_0,x,y);
				}
			}
		}
	}


	/**
	 * Quit screen: 3 px bands spread up and down from y = WIDTH/2, each 3 levels darker than the
	 * previous one and clamped at black, with a red farewell message centred on top.
	 */
	void paintQuitMsg(Graphics g) {
		int cnt_3 = 255;
		for (int j = 0; j <= (WIDTH>>1) + 6; j += 3) {
			g.setColor(new Color(cnt_3,cnt_3,cnt_3));
			g.fillRect(0, (WIDTH>>1) + j + 3, WIDTH, 3);
			g.fillRect(0, (WIDTH>>1) - j, WIDTH, 3);
			cnt_3 -= 3;
			if (cnt_3 < 0) cnt_3 = 0;
		}
		g.setFont(stagefont);
		g.setColor(Color.red);
		String msg_str = "See you again!";
		centeringMsg(msg_str, g);
	}


	/**
	 * Runs one frame of the stage clear sequence and returns false when it is over; paint then
	 * sets stage_start_FLG for the next stage. Nothing happens for 29 frames, then a black wedge
	 * closes in, four copies of the message fly in from the corners, one of them stays, a power-up
	 * or congratulation line appears, both shrink, and at frame 210 the game moves on to the next
	 * stage or the ending.
	 */
	boolean stageClearEvent(Graphics g) {
		if (cnt == 0) musicPlay("ending",true);
		cnt++;
		if ( cnt < 30 ) return true;
		// Wedge progress is 5 px per frame after frame 30; at cnt 40 it is 50 px, and the screen
		// is fully black once it reaches half the width.
		int cnt_2 = (cnt - 30) * 5;
		if (cnt_2 < (WIDTH >> 1)) {
			mine.paint(g);
			char_paint_FLG = false;

			g.setColor(Color.black);
			// Each polygon covers one half of the screen except a triangle pointing to the centre;
			// as cnt_2 grows the triangles shrink, so the open area closes into a diamond and then
			// disappears.
			int[] xPoints = {0,0,0,WIDTH>>1,WIDTH>>1,cnt_2,    WIDTH>>1,WIDTH>>1};
			int[] yPoints = {0,HEIGHT>>1,HEIGHT,HEIGHT,HEIGHT-cnt_2,
							HEIGHT>>1,cnt_2,    0};
			g.fillPolygon(xPoints,yPoints,xPoints.length);
			g.fillPolygon(new int[] {WIDTH,WIDTH,WIDTH,WIDTH>>1,WIDTH>>1,WIDTH-cnt_2,    WIDTH>>1,WIDTH>>1},
						  yPoints,xPoints.length);
		} else {
			g.setColor(Color.black);
			g.fillRect(0, 0, WIDTH, HEIGHT);
		}
		if (cnt == 30) {
			String stage_msg;
			if (stage != 6) {
				stage_msg = "Stage Clear!!";
			} else {
				stage_msg = "The Tank Finished!!";
			}
			Font font = new Font("Serif", Font.ITALIC, 40);
			g.setFont(font);
			int 	m_x = getXCenter(stage_msg, g),
					m_y = getYCenter(stage_msg, g);

			// Four copies start 300 px from the centred position, one per corner, and move 15 px
			// per step diagonally toward the centre, for at most 20 steps.
			for (int i = 0; i < 4; i ++) {
				msg[i] = new FlowString(font,stage_msg,0,0);
				msg[i].gradOK(false);
			}
			msg[0].setXY(m_x - 300,m_y - 300);
			msg[0].setSpeed(15,15);
			msg[0].setColor(Color.red);
			msg[1].setXY(m_x - 300,m_y + 300);
			msg[1].setSpeed(15,-15);
			msg[1].setColor(Color.blue);
			msg[2].setXY(m_x + 300,m_y + 300);
			msg[2].setSpeed(-15,-15);
			msg[2].setColor(Color.yellow);
			msg[3].setXY(m_x + 300,m_y - 300);
			msg[3].setSpeed(-15,15);
			msg[3].setColor(Color.green);
			for (int i = 0; i < 4; i++)
				msg[i].setMoveMax(20);
		}
		if (cnt < 70) {
			// Painted in reverse order so the red copy in slot 0 ends up on top.
			for (int i = 3; i >= 0; i --)
				msg[i].paint(g);
			return true;
		} else if (cnt == 70) {
			// From frame 70 only the red copy remains; it gets a blue shadow, fades toward white
			// and drifts upward.
			for (int i = 1; i < 4; i ++)
				msg[i] = null;
			msg[0].shadeOK(true);
			msg[0].setShadeColor(Color.blue);
			msg[0].setShadeLocation(4,4);
			msg[0].setRGBGrad(25,25,25);
			msg[0].setColorLim(Color.white);
			msg[0].setSpeed(0,-10);
			msg[0].setMoveMax(8);
		}
		if (msg[0] != null) msg[0].paint(g);
		if (msg[1] != null) msg[1].paint(g);
		if (cnt == 100) {
			String stage_msg2;
			// The machine powered up by clearing each of the first five stages; clearing stage 1
			// with machine 1 powers it up, and clearing stages 5 and 6 never does.
			int[] num = {4, 1, 0, 2, 3}; // stage
			if (stage < 5 && num[stage] == machine_num) {
				mine.powerUp(machine_num);
				stage_msg2 = Mine.getName(machine_num) + " Power Up!!";
			} else {
				stage_msg2 = "Congratulation!!";
			}
			Font font  = new Font("Serif",Font.BOLD,28);

			msg[1] =  new FlowString(font,stage_msg2,0,0);
			msg[1].centering(g,WIDTH,HEIGHT);
			msg[1].x += 5;
			msg[1].y += 10;
			msg[1].rainbowOK(true);
		}
		if (msg[1] == null && cnt == 120) cnt = 180;
		// Normal stages go on to the next stage. The final stage, or stage 4 in easy mode, leads
		// to the ending instead.
		if (stage != 6 && (!easy_FLG || stage != 4) ) {

			if (180 < cnt && cnt < 200) {
				Font font0 = new Font("Serif",Font.ITALIC,90-(int)((cnt - 180) * 4.5));
				msg[0].setFont(font0);
				msg[0].x = getXCenter(msg[0].str, g, font0);
				msg[0].y ++;
				if (msg[1] != null) {
					Font font1 = new Font("Serif",Font.BOLD,60-(cnt-180) * 3);
					msg[1].setFont(font1);
					msg[1].x = getXCenter(msg[1].str, g, font1) + 2;
					msg[1].y --;
				}
			}
			if (cnt == 196) {
				musicStop();
			}
			if (cnt == 200) msg[1] = msg[0] = null;
			// Hand-off to the next stage: up to 50 energy is restored (capped at the maximum), the
			// machine is stored back in its slot, a placeholder takes its place, the max-item
			// flags are cleared and machine select is shown again.
			if (cnt == 210) {
				back_ok_FLG = back_set_FLG = false;
				if ((mine.energy += 50) > mine.max_energy)
					mine.energy = mine.max_energy;
				mine.init();
				mines[machine_num] = mine;
				mine 			   = new Mine(1);
				cnt = hit 		   = 0;
				for (int i = 0; i < 3; i ++)
					Enemy.got_max[i] = false;
				machine_set_FLG = false;
				stage++;
				char_paint_FLG	= true;
				return false;
			}
		} else {
			// Ending hand-off: the machine is stored, enemies are cleared and ending_FLG makes
			// paint call endingEvent from the next frame.
			if (cnt == 210) {
				msg[1] = msg[0] = null;
				back_ok_FLG = back_set_FLG = false;
				cnt = 0;
				color_cnt = 0;
				mines[machine_num] = mine;
				mine = new Mine(1);
				enemyOff();
				no_sleep_FLG = true;
				ending_FLG = true;
				return false;
			}
		}
		return true;
	}


	/**
	 * Draws two gray gate panels that part from the middle by 10 px per frame, with a dark edge
	 * and eight rivets each. It returns true once cnt reaches half the height, which takes about
	 * two dozen frames at a height of 450. While it runs, no_sleep_FLG halves the tick delay.
	 */
	private boolean openGate(Graphics g) {
		no_sleep_FLG = true;
		g.setColor(Color.lightGray);
		g.fillRect(0,0,WIDTH,(HEIGHT>>1) - cnt);
		g.fillRect(0,(HEIGHT>>1) + cnt,WIDTH,(HEIGHT>>1) - cnt);
		g.setColor(Color.darkGray);
		g.fillRect(0,(HEIGHT>>1) - cnt - 2, WIDTH, 2);

		for (int i = 0; i < 8; i ++) {
			g.setColor(Color.darkGray);
			Useful.fillOval(g,i*50 + 25, (HEIGHT>>1) - cnt - 10,5,5);
			Useful.fillOval(g,i*50 + 25, (HEIGHT>>1)+cnt+10,5,5);
		}
		if (cnt < HEIGHT>>1 ) cnt += 10;
		else {
			no_sleep_FLG = false;
			return true;
		}
		return false;
	}


	/**
	 * Mirror of openGate: the panels grow from the top and bottom edges by 10 px per frame until
	 * they meet at half the height, and then it returns true.
	 */
	private boolean closeGate(Graphics g) {
		no_sleep_FLG = true;
		g.setColor(Color.lightGray);
		g.fillRect(0,0,WIDTH,cnt);
		g.fillRect(0,HEIGHT - cnt,WIDTH,cnt);
		g.setColor(Color.darkGray);
		g.fillRect(0,cnt - 2, WIDTH, 2);

		for (int i = 0; i < 8; i ++) {
			g.setColor(Color.darkGray);
			Useful.fillOval(g, i*50 + 25, cnt - 10, 5, 5);
			Useful.fillOval(g, i*50 + 25, HEIGHT - cnt+10,5,5);
		}
		if (cnt < HEIGHT>>1 ) cnt += 10;
		else {
			no_sleep_FLG = false;
			return true;
		}
		return false;
	}


	/**
	 * Game over screen: once the gate is shut it stores the machine back in its slot, so a
	 * continue restores it, and draws the title and the three key options with 2 px shadows, all
	 * options aligned to the x of the first one.
	 */
	void gameoverEvent(Graphics g) {
		if (!closeGate(g)) return;
		mines[machine_num] = mine;
		g.setFont(stagefont);
		String overStr = "GAME OVER";
		int xPos = getXCenter(overStr, g);
		g.setColor(Color.darkGray);
		g.drawString(overStr, xPos + 2, 150 + 2);
		g.setColor(Color.white);
		g.drawString(overStr, xPos	  , 150	  );

		g.setFont(bonusfont);

		String msg = "Continue..c";
		xPos = getXCenter(msg, g);
		g.setColor(Color.darkGray);

		g.drawString(msg, xPos + 2, 240 + 2);
		msg = "Reset........r";
		g.drawString(msg, xPos + 2, 260 + 2);
		msg = "Quit...........q";
		g.drawString(msg, xPos + 2, 280 + 2);

		g.setColor(Color.white);
		msg = "Continue..c";
		g.drawString(msg, xPos, 240);
		msg = "Reset........r";
		g.drawString(msg, xPos, 260);
		msg = "Quit...........q";
		g.drawString(msg, xPos, 280);
	}


	/**
	 * Key input is ignored during the ending, while the machine has no energy, or while no_key_FLG
	 * is set.
	 */
	boolean noKeyAccept() {
		return ( ending_FLG ||
				  mine.energy <= 0 || no_key_FLG );
	}


	/**
	 * Boss intro, one frame per call while msg_FLG is set. On the first call it tints the room
	 * backdrop, builds the BOSS text sliding in from the right and starts the boss track. The
	 * frame count of that text then drives the rest: the boss name at 15, a fade toward white at
	 * 30, a blue shadow at 40, the texts stop being drawn at 65, GO!! at 75, and the intro ends
	 * after 85.
	 */
	void msgEvent(Graphics g) {
		if (msg[0] == null) {
			// In XOR mode, filling with gray flips the color bits of every backdrop pixel, which
			// darkens or shifts the room's colors until the backdrop is repainted.
			backG.setXORMode(Color.black);
			backG.setColor(Color.gray);
			backG.fillRect(0,0,WIDTH,HEIGHT);
			backG.setPaintMode();
			Font font  = new Font("Serif",Font.BOLD,46);
			String msg1 = "BOSS";
			int temp = getXCenter(msg1, g, font);

			msg[0] = new FlowString(font,msg1,
				temp + 350,155,-35,0,10);
			msg[0].setRGB(50,50,50);
			msg[0].setRGBLim(255,0,0);
			msg[0].shadeOK(true);
			musicPlay("boss",true);
		}
		// After count 65 the text is only moved, not painted, so it keeps counting toward the
		// later steps while it no longer shows.
		if (msg[0].cnt < 65) msg[0].paint(g);
		else msg[0].move();
		if (msg[0].cnt == 15) {
			Font font2 = new Font("Serif",Font.BOLD,50);
			String msg2 = Boss.getName(stage);
			int temp = getXCenter(msg2, g, font2);
			msg[1] = new FlowString(font2,msg2,
							temp - 350,250,35,0,10);
			msg[1].setRGB(50,50,50);
			msg[1].setRGBLim(255,0,0);
			msg[1].shadeOK(true);
		}
		if (msg[1] == null) return;
		if (msg[0].cnt < 65) msg[1].paint(g);
		if (msg[0].cnt == 30) {
			msg[0].setColorLim(Color.white);
			msg[1].setColorLim(Color.white);
		}
		if (msg[0].cnt == 40) {
			msg[0].setShadeColor(Color.blue);
			msg[1].setShadeColor(Color.blue);
		}
		if (msg[0].cnt == 75) {
			Font font2 = new Font("Serif",Font.BOLD,100);
			String msg2 = "GO!!";
			getXCenter(msg2, g, font2);
			msg[1] = new FlowString(font2,msg2,0,0);
			msg[1].centering(g,WIDTH,HEIGHT);
			msg[1].setColor(Color.white);
			msg[1].shadeOK(true);
			msg[1].setShadeColor(Color.red);
		}
		if (msg[0].cnt > 75) msg[1].paint(g);
		if (msg[0].cnt > 85) {
			msg_FLG = false;
			// Ending the intro frees the text slots, clears held directions, unlocks movement and
			// copies the live Z state back into the charge. Clearing back_set_FLG makes
			// setBackGround repaint the backdrop and remove the XOR tint.
			msg[1] = msg[0] = null;
			boss_msg_FLG 	= false;
			mine.directFlgDown();

			no_my_move_FLG 	= false;
			mine.tame_FLG	= tame_tmp_FLG;

			back_set_FLG	= false;
			if (stage == 6) {
				hamonn = new BurstPoint[3];
			}
		}
	}


	/**
	 * Draws overlays on top of the copied backdrop every frame: special blocks, and during the
	 * final boss fight the ripples. Every 40 ticks a new ripple starts in the first free slot near
	 * the centre (within ±99 px); each one grows 3 px in size per frame and is removed after 60
	 * frames.
	 */
	void setBackOpt(Graphics g) {
		if(!back_ok_FLG) return;
		g.setFont(basefont);
		Block.paintSpecialBlocks(g);
		if (boss_FLG && stage == 6) {
			if (hamonn == null) return;
			times ++;
			if (times % 40 == 0) {
				for (int i = 0; i < 3; i ++)
					if (hamonn[i] == null) {
						hamonn[i] =
						new BurstPoint(WIDTH / 2 - (rand.nextInt()%100),
							HEIGHT / 2 - (rand.nextInt()%100));
						break;
					}
			}
			g.setColor(new Color(235,235,255));
			for (int i = 0; i < 3; i ++)
				if (hamonn[i] != null) {
					hamonn[i].cnt ++;
					Useful.drawOval(g, hamonn[i].x,hamonn[i].y,
									hamonn[i].cnt * 3, hamonn[i].cnt * 3);
					if (hamonn[i].cnt > 60)
						hamonn[i] = null;
				}
			return;
		}
	}


	/**
	 * Returns false while the backdrop is disabled (room change, stage transitions), so paint
	 * skips copying it. When back_set_FLG is false it paints the stage's backdrop into backI,
	 * builds and draws the room's blocks and sets the flag, so this work runs once per room.
	 */
	boolean setBackGround(Graphics g) {
		if( !back_ok_FLG ) return false;
		if (!back_set_FLG) {
			switch (stage) {
			case 0:
				int rgb_cnt = 160;
				g.setColor(new Color(255,255,rgb_cnt));
				g.fillRect(0,0,WIDTH,HEIGHT);

				// Concentric discs brightening toward the centre: blue rises by 2 from 160, so 48
				// discs with diameters from 60 down to 13 are drawn before the value reaches 255.
				for (int i = 60; i > 0 && rgb_cnt < 255; i --, rgb_cnt += 2) {
					if (rgb_cnt > 255) rgb_cnt = 255;
					g.setColor(new Color(255,255,rgb_cnt));
					Useful.fillOval(g,WIDTH>>1,HEIGHT>>1,i,i);
				}
				break;
			case 1:
				g.setColor(new Color(255,255,160));
				g.fillRect(0,0,WIDTH,HEIGHT);

				g.setColor(new Color(255,200,200));
				// Checkerboard of 3×3-block squares, offset by one block from the corner and drawn
				// only where both indices have the same parity.
				for (int i = 0; (i + 1) * (BLOCKSIZE * 3) < WIDTH; i ++)
					for (int j = 0; (j + 1) * (BLOCKSIZE * 3) < HEIGHT; j ++)
						if (i % 2 == 0 && j % 2 == 0 || i % 2 == 1 && j%2 == 1)
							g.fillRect(i * BLOCKSIZE * 3 + BLOCKSIZE,
									   j * BLOCKSIZE * 3 + BLOCKSIZE,
									   BLOCKSIZE * 3,
									   BLOCKSIZE * 3);
				break;
			case 2:
				// Room (4,4) uses olive colors and the mid-boss room a black backdrop; the dots
				// that follow are scattered at random positions on each repaint.
				if (map_x == 4 && map_y == 4)
					g.setColor(new Color(180,180,0));
				else if (mid_boss_FLG)
					g.setColor(Color.black);
				else
					g.setColor(new Color(120,120,250));
				g.fillRect(0,0,WIDTH,HEIGHT);

				if (map_x == 4 && map_y == 4)
					g.setColor(new Color(140,140,0));
				else if (!mid_boss_FLG)
					g.setColor(new Color(160,160,220));
				for (int i = 0; i < 20; i ++) {
					int m_x = (WIDTH>>1) + (rand.nextInt() % (WIDTH>>1));
					int m_y = (WIDTH>>1) + (rand.nextInt() % (WIDTH>>1));
					int m_radius = 5 + (rand.nextInt() % 2);
					Useful.fillOval(g, m_x, m_y, m_radius, m_radius);
				}
				break;
			case 3:
				g.setColor(new Color(170,170,170));
				g.fillRect(0,0,WIDTH,HEIGHT);

				g.setColor(new Color(200,200,200));
				// Lines every two blocks in both directions, with four small dots around each
				// crossing.
				for (int i = 0; (i - 1) * (BLOCKSIZE*2) < WIDTH; i ++) {
					g.drawLine(i*BLOCKSIZE*2,0,i*BLOCKSIZE*2,HEIGHT);
				}
				for (int i = 0; (i - 1) * (BLOCKSIZE*2) < HEIGHT; i ++) {
					g.drawLine(0,i*BLOCKSIZE*2,WIDTH,i*BLOCKSIZE*2);
				}

				g.setColor(new Color(140,140,140));
				for (int i = 0; (i - 1) * (BLOCKSIZE*2) < WIDTH; i ++)
					for (int j = 0; (j - 1) * (BLOCKSIZE*2) < HEIGHT; j ++) {
						Useful.fillOval(g,i*(BLOCKSIZE*2) - (BLOCKSIZE/5),
										  j*(BLOCKSIZE*2) - (BLOCKSIZE/5),
										  2, 2);
						Useful.fillOval(g,i*(BLOCKSIZE*2) + (BLOCKSIZE/5),
										  j*(BLOCKSIZE*2) - (BLOCKSIZE/5),
										  2, 2);
						Useful.fillOval(g,i*(BLOCKSIZE*2) + (BLOCKSIZE/5),
										  j*(BLOCKSIZE*2) + (BLOCKSIZE/5),
										  2, 2);
						Useful.fillOval(g,i*(BLOCKSIZE*2) - (BLOCKSIZE/5),
										  j*(BLOCKSIZE*2) + (BLOCKSIZE/5),
										  2, 2);
				}
				break;
			case 4:
				// Room (0,5) draws a clock face: a white disc with twelve labels, each at radius
				// 130 from the centre and angle i×30°; because m_y is reset to 0 every time, only
				// the cosine and sine of i×30° apply. Entries 8 and 9 get a second label, taken
				// from two entries later, drawn 5 px left of the position.
				if (map_x == 0 && map_y == 5) {
					g.setColor(Color.black);
					g.fillRect(0, 0, WIDTH, HEIGHT);
					g.setColor(Color.white);
					Useful.fillOval(g, WIDTH >> 1, HEIGHT >> 1, 160,160);
					g.setColor(Color.black);
					String str[] = {"\u2162","\u2163","\u2164","\u2165",
									"\u2166","\u2167","\u2168","\u2169",
									"\u2169","\u2169","\u2160","\u2161",};
					int m_x = 130;
					int m_y = 0;
					int m_length;
					g.setFont(stagefont);
					for (int i = 0; i < 12; i ++) {
						m_length = Useful.getXLength(str[i], g) >> 1;
						if (i == 8 || i==9) m_length += 7;
						int m2_length=
							(Useful.getYLength(str[i], g)>>1) - 5;
						int m_x2 = (int)((WIDTH>>1) + (m_x * Math.cos(i * Math.PI/6)
							- m_y * Math.sin(i * Math.PI/12)));
						m_y = (int)( (HEIGHT>>1) +
								(m_x * Math.sin(i * Math.PI/6)
								+ m_y * Math.cos(i * Math.PI/12)));
						m_x = m_x2;
						g.drawString(str[i], m_x - m_length, m_y + m2_length);
						if (i == 8 || i == 9) g.drawString(str[i + 2], m_x - 5, m_y + m2_length);
						m_x = 130;
						m_y = 0;
					}
					Useful.fillOval(g, WIDTH >> 1, HEIGHT >> 1, 10,10);
				} else {
					// Other rooms get a brick pattern: rows 20 px high with vertical joints every
					// 40 px, alternating between rows.
					g.setColor(new Color(240,200,100));
					g.fillRect(0,0,WIDTH,HEIGHT);

					g.setColor(new Color(160,100,0));
					for (int i = 0; (i - 1) * 20 < HEIGHT; i ++) {
						g.drawLine(0,i*20,WIDTH,i*20);
						for (int j = 0; (j - 1) * (20*2) < WIDTH; j ++)
							if (i % 2 == 0 && j % 2 == 1 ||
									i % 2 == 1 && j % 2 == 0)
									g.drawLine(j*(20*2),(i-1)*20,j*(20*2),i*20);
					}
				}
				break;
			case 5:
				g.setColor(new Color(100,185,100));
				g.fillRect(0,0,WIDTH,HEIGHT);

				// Diagonal bands every 60 px; each band is 18 lines whose red and blue rise by 8
				// and then fall by 8, giving a lighter ridge in the middle.
				for (int i = 0; i <= WIDTH; i += 60) {
					rgb_cnt = 100;
					for (int j = -9; j < 9; j ++) {
						g.setColor(new Color(rgb_cnt,185,rgb_cnt));
						g.drawLine(0,HEIGHT - (i + j),
								   WIDTH - (i + j),0);
						g.drawLine(i + j,0,WIDTH,HEIGHT - (i+j));
						g.drawLine(i + j,HEIGHT,WIDTH,i + j);
						g.drawLine(0,i + j,WIDTH - (i + j),HEIGHT);
						if (j< 0) rgb_cnt += 8;
						else	  rgb_cnt -= 8;
					}
				}
				break;
			case 6:
				g.setColor(new Color(210,210,255));
				g.fillRect(0,0,WIDTH,HEIGHT);
				// Room (2,5) keeps the plain pale backdrop; other rooms add ten pairs of random
				// streaks from the edges.
				if (map_x == 2 && map_y == 5) break;
				g.setColor(new Color(230,230,255));
				for (int i = 0; i < 10; i ++) {
					g.drawLine(Math.abs(rand.nextInt()) % WIDTH,0,0,Math.abs(rand.nextInt()) % HEIGHT);
					g.drawLine(WIDTH,Math.abs(rand.nextInt()) % HEIGHT,Math.abs(rand.nextInt()) % WIDTH,HEIGHT);
				}
				break;
			}
			blockSet();
			Block.paintBlocks(g);
			back_set_FLG = true;
		}
		return true;
	}


	/**
	 * Called once per playing tick after all moves. A pending boss intro starts msgEvent. In a
	 * boss fight the stage is cleared once every enemy slot is empty. Otherwise, when the machine
	 * comes within half a block of an edge, the room coordinates step in that direction and a room
	 * change starts.
	 */
	void runCheck() {
		if (boss_msg_FLG) {
			msg_FLG = true;
			return;
		}

		if (boss_FLG) {
			int i;
			for (i = 0; i < Cnum; i++) {
				if (enemy[i] != null) break;
			}
			if (i == Cnum) {
				stage_clear_FLG = true;
				boss_FLG = false;
				if (stage == 6) {
					// On the final stage the backdrop is flashed white when the boss falls.
					backG.setColor(Color.white);
					backG.fillRect(0,0,WIDTH,HEIGHT);
				}
			}
			return;
		}

		if (!map_move_FLG) {
			if (mine.x < BLOCKHALF) {
				map_move_check = 1;
				map_x --;
			} else if (mine.x > WIDTH - BLOCKHALF) {
				map_move_check = 2;
				map_x ++;
			} else if (mine.y < BLOCKHALF) {
				map_move_check = 3;
				map_y ++;
			} else if (mine.y > HEIGHT - BLOCKHALF) {
				map_move_check = 4;
				map_y --;
			} else {
				return;
			}
			// Starting a room change locks the player, resets the sweep, disables the backdrop and
			// clears all enemies; etc2Event finishes the change.
			no_my_move_FLG = true;
			map_move_cnt = 0;
			map_move_FLG = true;
			back_ok_FLG = false;
			for (int i = 0; i < enemy.length; i ++)
				enemy[i] = null;
			return;
		}
	}


	/**
	 * Opening screen, one frame per call. Once the mode menu exists it only redraws the menu.
	 * Before that, a streak crosses the screen, lit bands spread from the middle while a name
	 * fades in, the screen fades from near white to black, and then the title and the start prompt
	 * slide in over a red diagonal pattern.
	 */
	void openingEvent(Graphics g) {
		if (select_FLG) {
			g.setColor(Color.black);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			for (int i = 0; i < 3; i ++) msg[i].paint(g);
			return;
		}
		no_sleep_FLG = true;
		// The streak moves 50 px per frame and runs until it is more than 600 px past the left
		// edge; it stays hidden while it is still beyond the right edge.
		if (star_x > -600 ) {
			g.setColor(Color.black);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			star_x -= 50;
			if (star_x > WIDTH) return;
			g.setColor(Color.white);
			Useful.fillOval(g, star_x, HEIGHT>>1, 6, 4);
			g.drawLine(star_x, HEIGHT>>1, WIDTH, HEIGHT>>1);
			return;
		}

		if (color_cnt == 0) {
			msg[0] = new FlowString("Tenko Works");
			msg[0].setFont(stagefont);
			msg[0].centering(g,WIDTH,HEIGHT);
			msg[0].setRGB(255,255,255);
			msg[0].setRGBLim(0,0,255);
		}
		// This phase runs while color_cnt is below 855, growing by 5 per frame; music starts at
		// 720 and the name text turns toward white at 600.
		if (color_cnt - 600 < 255 ) {
			color_cnt += 5;
			int c = 0;
			// Band i has brightness color_cnt − 5i, clamped to 0..255, so light spreads outward by
			// 5 px per frame; at color_cnt 100 bands 0 to 20 are lit, from 100 down to 0.
			for (int i = 0; i * 5 <= WIDTH>>1; i ++) {
				c = color_cnt - i * 5;
				if (c < 0) break;
				if (c > 255) c = 255;
				g.setColor(new Color(c,c,c));
				g.fillRect(0, (WIDTH>>1) +     (i * 5) - 5, WIDTH, 5);
				g.fillRect(0, (WIDTH>>1) - 5 - (i * 5)    , WIDTH, 5);
			}
            g.setColor(Color.white);
            g.drawLine(0,HEIGHT>>1,WIDTH,HEIGHT>>1);
			if (color_cnt > 255)
				msg[0].paint(g);
			if (color_cnt == 600)
				msg[0].setColorLim(Color.white);
			if (color_cnt == 720) {
				musicPlay("opening",false);
			}
		} else if (color_cnt < 1100) {
			msg[0] = null;
			g.setColor(new Color(1100-color_cnt,1100-color_cnt,1100-color_cnt));
			g.fillRect(0,0,WIDTH,HEIGHT);
			color_cnt += 20;
		} else {
			if (msg[0] == null) {
				Font font = stageCfont;
				String f_msg = "The Tank";
				int f_m_x = getXCenter(f_msg, g, font);
				msg[0] = new FlowString(font,f_msg,f_m_x + 300,150,-30,0,10);
				msg[0].setRGB(255,255,255);
				msg[0].setRGBLim(100,100,255);

				f_msg = "Please Push Enter to Start.";
				f_m_x = getXCenter(f_msg, g, basefont);
				msg[1] = new FlowString(basefont,f_msg,f_m_x - 300,290,30,0,10);
				msg[1].setRGB(255,255,255);
				msg[1].setRGBLim(100,100,255);
			}

			// The red diagonal backdrop is repainted only at count 0 and 14; in between, the text
			// is drawn over what is already in the buffer.
			if (msg[0].cnt==0 || msg[0].cnt==14) {
				g.setColor(Color.black);
				g.fillRect(0,0,WIDTH,HEIGHT);
				int p = 255;
				for (int i = 0; p > 0; p -= 20, i++) {
					g.setColor(new Color(p,0,0));
					g.drawLine(-10 + i,HEIGHT + 10,WIDTH + 10 + i,-10);
					g.drawLine(-10 - i,HEIGHT + 10,WIDTH + 10 - i,-10);
				}
			}

			msg[0].paint(g);
			msg[1].paint(g);

			if (msg[0].cnt == 14) {
				msg[0].setRGBLim(255,0,0);
				msg[1].setRGBLim(255,0,0);
			}
			if (msg[0].cnt == 140) {
				msg[0].setRGBLim(255,255,255);
				msg[1].setRGBLim(255,255,255);
			}
		}
	}


	/**
	 * Runs one frame of the ending and returns true when it drew the whole frame; false lets paint
	 * go on to the normal game drawing so the scripted fights in mode 1 show. Easy mode shows a
	 * thank-you line for 600 frames and then resets. Otherwise mode 0 shows a heading, mode 1
	 * replays a short fight for each machine, and mode 2 scrolls the credits.
	 */
	boolean endingEvent(Graphics g) {
		if (easy_FLG) {
			if (cnt == 0) allSoundsStop();
			g.setColor(Color.black);
			g.fillRect(0,0,WIDTH,HEIGHT);
			g.setColor(Color.white);
			g.setFont(new Font("Shrif",Font.BOLD,24));
			centeringMsg("Thank You for Your Playing!!", g);
			cnt++;
			if (cnt > 600)
				AllInitialize();
			return true;
		}
		switch (end_mode) {
		case 0:
			cnt++;

			g.setColor(Color.black);
			g.fillRect(0,0,WIDTH,HEIGHT);

			if (cnt < 70) break;
			if (cnt == 70) {
				String msg_name = "Staff";
				Font msg_fot = new Font("Shrif",Font.ITALIC,30);

				msg[0] = new FlowString(msg_name);

				msg[0].setFont(msg_fot);
				msg[0].centering(g,WIDTH,HEIGHT);
				msg[0].y -= 10;
			}

			msg[0].paint(g);

			if (msg[0].cnt == 105) {
				msg[0].setRGBGrad(10,10,10);
				msg[0].setColorLim(Color.black);
				msg[0].setSpeed(0,-2);
			}

			// When the heading has risen above y 45, the demo starts with machine 4 fully charged
			// and locked in one direction, in stage 0 room (5,4).
			if (msg[0].y < 45) {
				end_mode = 1;
				cnt = 0;
				msg[0] = null;

				mines[4].init();
				mines[4].y = HEIGHT - 60;
				mine = mines[4];
				mine.energy = mine.max_energy;
				mine.tame_FLG = true;
				mine.tame_grad = 1;
				mine.tame_cnt = 30;
				mine.kotei_FLG = true;
				machine_num = 4;

				stage = 0;
				map_x = 5;
				map_y = 4;
				setEnemy();
				stage_start_FLG = false;
				no_sleep_FLG	= false;
				boss_FLG = false;
				// run the boss until it reaches the wanted move mode
				do {
					enemy[0].move();
					boss_msg_FLG = false;
				} while (((Boss)enemy[0]).move_mode != 2);
				enemy[0].energy = ((Boss)enemy[0]).max_energy = 1;
				enemy[0].y = 90;
				char_paint_FLG = true;
				back_ok_FLG = true;
				back_set_FLG  = false;
			}
			break;
		case 1:
			// Per-machine script: each machine is walked to its firing spot, and machine 0 keeps
			// the boss's counter from passing 8.
			switch (machine_num) {
			case 0:
				if (enemy[0] != null) {
					if (enemy[0].cnt > 8) enemy[0].cnt = 1;
				}
				if (mine.y > 270) mine.y -= 5;
				break;
			case 1:
				if (mine.x > 200) mine.x -= 7;
				break;
			case 3:
				if (enemy[0] != null && enemy[0].energy > 0) {
					if (mine.y > 250)  mine.y -= 5;
				}
				break;
			case 4:
				if (mine.y > 240)  mine.y -= 5;
				if (enemy[0] != null &&
					enemy[0].energy <= 0)
					if (mine.x > 60) mine.x -= 5;
				break;
			}

			// After the boss falls, play continues for 60 frames, then the backdrop goes off,
			// lines wipe the screen until frame 80, enemies are cleared, the machine's number and
			// name appear at frame 120 behind a shrinking black shape, the screen is blacked at
			// 320, and at 380 the next machine takes over.
			if (enemy[0] == null || enemy[0].energy <= 0) {
				cnt++;
				if (cnt < 60) return false;
				else if (cnt == 60) {
					back_ok_FLG = false;
					no_sleep_FLG = true;
				}
				if (cnt < 80) {
					g.setColor(Color.black);
					// Horizontal lines every 20 px, offset by cnt so the set shifts down by 1 px
					// each frame.
					for (int i = cnt-80; i < HEIGHT; i += 20)
					g.drawLine(0,i,WIDTH,i);
					break;
				}
				else if (cnt == 80) enemyOff();
				if (cnt < 120) break;
				else if (cnt == 120) {
					String str = "number  " + (machine_num + 1);
					Font font = new Font("Shrif",Font.ITALIC,27);
					msg[0] = new FlowString(font,str,0,0);
					msg[0].centering(g,WIDTH,HEIGHT);
					msg[0].y -= 30;
					msg[0].setColor(Color.white);

					str = Mine.getName(machine_num);
					msg[1] = new FlowString(font,str,0,0);
					msg[1].centering(g,WIDTH,HEIGHT);
					msg[1].y += 30;
					msg[1].setColor(Color.white);
				}
				if (cnt < 210) {
					msg[0].paint(g);
					msg[1].paint(g);
				}
				if (cnt < 160) {
					g.setColor(Color.black);
					// Grows by 6 px per frame, from 0 at frame 120 to 234 at frame 159.
					int c = (cnt - 120) * 6;
					g.fillPolygon(
						new int[] {c - 20,WIDTH>>1,HEIGHT+20,(WIDTH>>1)+c},
						new int[] {(HEIGHT>>1)+c,HEIGHT-20,HEIGHT>>1,c-20},
						4);
				}
				if (cnt == 320)	{
					g.setColor(Color.black);
					g.fillRect(0,0,WIDTH,HEIGHT);
				}
				if (cnt == 380) {
					cnt = 0;
					msg[1] = msg[0] = null;
					// Demo order of machines is 4, 1, 0, 2, 3; after machine 3 the credits start.
					// Each hand-off raises stage so the next boss is loaded.
					switch (machine_num) {
					case 0:
						machine_num = 2;
						map_x = 2;
						map_y = 0;
						break;
					case 1:
						machine_num = 0;
						map_y = 4;
						map_x = 4;
						break;
					case 2:
						machine_num = 3;
						map_x = 0;
						map_y = 5;
						break;
					case 3:
						cnt = 0;
						end_mode = 2;
						return true;
					case 4:
						machine_num = 1;
						map_x = 0;
						map_y = 3;
						break;
					}
					stage++;
					setEnemy();
					no_sleep_FLG	= false;
					boss_FLG = false;
					int mode;
					// Machine 1 faces a boss stepped to move mode 2; the others face one in move
					// mode 1.
					if (machine_num == 1) mode = 2;
					else	mode = 1;
					do {
						enemy[0].move();
						boss_msg_FLG = false;
					} while (((Boss)enemy[0]).move_mode != mode);
					enemy[0].energy = ((Boss)enemy[0]).max_energy = 1;
					mines[machine_num].init();
					mines[machine_num].y = HEIGHT - 60;
					mine = mines[machine_num];
					mine.energy = mine.max_energy;
					mine.tame_grad = 1;
					if (machine_num == 2) {
						mine.hou_direct = 2;
						mine.y = 60;
					}
					mine.kotei_FLG = true;
					mine.tame_FLG = true;
					mine.tame_cnt = 30;
					if (machine_num == 0) mine.tame_cnt = 40;
					char_paint_FLG = true;
					back_ok_FLG = true;
					back_set_FLG  = false;
				}
			} else {
				// While the boss lives, the machine tracks the boss's x and releases its charge
				// once the charge count reaches 50.
				mine.x = enemy[0].x;
				if (mine.tame_cnt >= 50) mine.tame_FLG = false;
				return false;
			}
			break;
		case 2:
			Font font = new Font("Shrif",Font.ITALIC,27);
			String[] msg_name = {
				"Producer    Tenko",
				"Character   Tenko",
				"Scenario    Tenko",
				"Program     Tenko",
				"Design      Tenko",
				"Directer    Tenko","",
				"Special Thanks",
				"Special attack   C-insert",
				"Stage Select   C-stage",
				"Energy   C-end","",
				"and  You","",
				"Thank You for Your Playing!!",
			};

			cnt++;
			back_ok_FLG = false;
			no_sleep_FLG = true;
			g.setColor(Color.black);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			// Every 140 frames a new credit line enters at 60 px above the bottom in the first
			// free of four slots and rises 1 px per frame; lines are dropped above y 70, and the
			// top and bottom 70 px are masked black.
			if (cnt % 140 == 1) {
				int i = 0;
				for (i = 0; i < 4; i ++)
					if (msg[i] == null) break;
				if (i < 4) {
					if (end_msg_cnt < msg_name.length - 1) {
						msg[i] = new FlowString(font,msg_name[end_msg_cnt++],0,0);
						msg[i].setColor(Color.white);
						msg[i].centering(g,WIDTH,HEIGHT);
						msg[i].y = HEIGHT - 60;
						msg[i].setSpeed(0,-1);
					}
				}
			}
			// The last line waits until every slot is empty, then rises until it is 30 px below
			// its centred position and stops there; once it has stopped, a second line appears 28
			// px beneath it.
			if (end_msg_cnt == msg_name.length - 1) {
				int i = 0;
				for (i = 0; i < 4; i ++)
					if (msg[i] != null) break;
				if (i == 4) {
					font = new Font("Shrif",Font.BOLD,24);
					msg[0] = new FlowString(font,msg_name[end_msg_cnt++],0,0);
					msg[0].setColor(Color.white);
					msg[0].centering(g,WIDTH,HEIGHT);
					int t_y = msg[0].y;
					msg[0].y = HEIGHT - 60;
					msg[0].setSpeed(0,-1);
					msg[0].setMoveMax(msg[0].y - t_y + 30);
				}
			}
			if (end_msg_cnt == msg_name.length) {
				if (msg[0].cnt == msg[0].move_max) {
					String date = "2000.2.8";
					font = new Font("Shrif",Font.BOLD,20);
					msg[1] = new FlowString(font,date,0,0);
					msg[1].centering(g,WIDTH,HEIGHT);
					msg[1].setColor(Color.white);
					msg[1].y += 28;
					msg[1].x += 2;
				}
			}
			for (int i = 0; i < 4; i ++)
				if(msg[i] != null) {
					msg[i].paint(g);
					if (msg[i].y < 70) msg[i] = null;
				}
			g.setColor(Color.black);
			g.fillRect(0,0,WIDTH,70);
			g.fillRect(0,HEIGHT-70,WIDTH,70);
			break;
		}
		return true;
	}


	/**
	 * Room change animation; returns true while a change is in progress so paint draws nothing
	 * else that frame. A black bar two blocks wide sweeps in from the exit side by 60 px per
	 * frame, giving 7 frames of sweep before map_move_cnt reaches 420.
	 */
	boolean etc2Event(Graphics g) {
		if (map_move_FLG) {
			// Finish: the machine is placed one block inside the opposite edge, the new room's
			// enemies are loaded and the backdrop is scheduled for repaint. In a boss room
			// movement stays locked, the music stops and the paint thread pauses for a second;
			// bullets are cleared now and again on the next normal frame.
			if (map_move_cnt == 420) {
				Block.unSetBlock();
				switch (map_move_check) {
				case 1: // left
					mine.x = WIDTH - BLOCKSIZE - (mine.size_x>>1);
					break;
				case 2:	// right
					mine.x = BLOCKSIZE + (mine.size_x>>1);
					break;
				case 3: // up
					mine.y = HEIGHT - BLOCKSIZE - (mine.size_y>>1);
					break;
				case 4: // down
					mine.y = BLOCKSIZE + (mine.size_y>>1);
					break;
				}
				setEnemy();
				back_ok_FLG = true;
				back_set_FLG  = false;
				if (!boss_FLG) {
					no_my_move_FLG = false;
					mine.tame_FLG = tame_tmp_FLG;
				} else {
					musicStop();
					sleep(1000);
				}
				map_move_check = 0;
				map_move_cnt = 0;
				map_move_FLG = false;
				for (int i = 0; i < mine.bullet.length; i ++)
					mine.bullet[i] = null;
				bullet_del_FLG = true;
				return true;
			}

			g.setColor(Color.black);
			switch (map_move_check) {
			case 1:
				g.fillRect(map_move_cnt,0,BLOCKSIZE * 2,HEIGHT);
				break;
			case 2:
				g.fillRect(WIDTH-(map_move_cnt+BLOCKSIZE*2),
							0,BLOCKSIZE*2,HEIGHT);
				break;
			case 3:
				g.fillRect(0, map_move_cnt, WIDTH, BLOCKSIZE * 2);
				break;
			case 4:
				g.fillRect(0, HEIGHT-(map_move_cnt+BLOCKSIZE*2),
							WIDTH, BLOCKSIZE * 2);
				break;
			}
			map_move_cnt += BLOCKSIZE * 2;
			return true;
		}
		return false;
	}


	/**
	 * Loads the enemies of the current room through Enemy.setEnemy; when boss_FLG is then set the
	 * machine's damage state is cleared. Easy mode halves the energy of every enemy with more than
	 * 2 (9 becomes 4) and halves a boss's maximum too.
	 */
	void setEnemy() {
		Enemy.setEnemy(stage,map_x,map_y);
		if (boss_FLG) {
			mine.damage_FLG = false;
			mine.damage_cnt = 0;
		}
		if (easy_FLG) {
			for (int i = 0; i < Cnum; i ++) {
				if (enemy[i] != null && enemy[i].energy > 2) {
					enemy[i].energy /= 2;
					if (enemy[i] instanceof Boss) {
						((Boss)enemy[i]).max_energy /= 2;
					}
				}
			}
		}
	}


	/**
	 * Game loop; it ends when stop() replaces th or on quit. Each tick sleeps, regains focus every
	 * 10 ticks and then either flags game over, advances play, or only repaints while a screen
	 * such as the opening, pause, room change or boss intro runs.
	 */
	public void run() {
		Thread stm = Thread.currentThread();
		while (stm == th) {
			if (quit_FLG) return;

			// Animated transitions run at half delay plus one: a 50 ms tick becomes 26 ms.
			if (!no_sleep_FLG)
				sleep(sleep_time);
			else
				sleep((sleep_time>>1) + 1);

			if (run_cnt % 10 == 0) requestFocus();


			if (mine != null && mine.isDead()) {
				gameover_FLG = true;
				repaint();
			} else if (!open_FLG && !pause_FLG &&
				!map_move_FLG && !boss_msg_FLG) {
				if (!no_my_move_FLG) mine.move();

				for (int i = 0; i < Cnum; i++) {
					GameCharacter c = enemy[i];
					if (c != null) {
						c.move();

						// Enemy bullets are tested against the machine, then the machine's bullets
						// against this enemy.
						if (c instanceof ShotCharacter) {
							if(((ShotCharacter)c).bullet != null) {
								ShotCharacter m_enemy =
									(ShotCharacter)c;

								for (int j = 0; j < m_enemy.bullet_max; j++) {
									if (m_enemy.bullet[j] != null)
										mine.isAttacked(m_enemy.bullet[j]);
								}
							}
						}

						for (int j = 0; j < mine.bullet_max; j++) {
							if (mine.bullet[j] != null &&
								c.isAttacked(mine.bullet[j])) {
								// Score is credited once per kill: zeroing the enemy's score makes
								// later hits on the same enemy add nothing.
								if (c.energy <= 0 && c.score != 0) {
									hit ++;
									mine.score += c.score;
									c.score = 0;
								}
							}
						}

						// Dead enemies leave their slot; live ones are tested for body contact
						// with the machine.
						if (c.isDead()) {
							enemy[i] = null;
						} else {
							c.isAttacked(mine);
						}
					}
				}

				runCheck();
				repaint();
			} else {
				repaint();
			}

			run_cnt++;
		}
	}


	/**
	 * Frees every enemy slot.
	 */
	static void enemyOff() {
		for (int i = 0; i < Cnum; i++)
			enemy[i] = null;
	}


	/**
	 * Places c in the first empty slot; when all Cnum slots are full, c is dropped.
	 */
	static void enemyOn(GameCharacter c) {
		for (int i = 0; i < Cnum; i++) {
			if (enemy[i] == null) {
				enemy[i] = c;
				break;
			}
		}
	}


	/**
	 * Chooses one screen per frame by priority: quit, game over, pause, opening, then the in-game
	 * path. The in-game path copies the backdrop, draws overlays, and runs the ending, stage
	 * start, room change or normal play with stage clear, enemies, boss intro, energy bar and
	 * machine. Everything is drawn into bg and copied to the screen at the end.
	 */
	public void paint(Graphics g) {
		if (quit_FLG) {
			paintQuitMsg(fg);
		} else if (gameover_FLG) {
			gameoverEvent(fg);
		} else if (pause_FLG) {
			pause_msg.paint(fg);
			if (paint_sleep_FLG) {
				fg.setColor(Color.red);
				fg.setFont(basefont);
				fg.drawString("Game Speed : " + sleep_time, 5, 40);
			}
		} else if (open_FLG) {
			openingEvent(fg);
		} else {
			if (setBackGround(backG))
				fg.drawImage(backI,0,0,this);
			setBackOpt(fg);

			// When the ending drew a full frame, paint copies it and stops here; when it returns
			// false, the in-game drawing below adds the demo fight.
			if (ending_FLG && endingEvent(fg)) {
				g.drawImage(bg, 0, 0, this);
				return;
			}
			if (stage_start_FLG && !ending_FLG) {
				stage_start_FLG = stageStartEvent(fg);
			} else if (etc2Event(fg)) {
			} else {
				// A room change requested that bullets be cleared; they are cleared again here on
				// the first normal frame afterward.
				if (bullet_del_FLG) {
					bullet_del_FLG = false;
					for (int i = 0; i < mine.bullet.length; i ++)
						mine.bullet[i] = null;
				}

				if (stage_clear_FLG) {
					stage_clear_FLG = stageClearEvent(fg);
					// When the clear sequence ends, the next frame shows the stage start sequence
					// (machine select for the next stage).
					if (!stage_clear_FLG) stage_start_FLG = true;
				}

				g.setFont(basefont);

				if (char_paint_FLG) {
					for (int i = 0; i < Cnum; i++) {
						GameCharacter c = enemy[i];
						if (c != null) c.paint(fg);
					}
				}
				if (msg_FLG) msgEvent(fg);

				// The energy bar is hidden during the stage start and stage clear sequences.
				if (!stage_start_FLG && !stage_clear_FLG) {
					fg.setFont(basefont);
					mine.paintEnergy(fg);
				}

				if (char_paint_FLG) mine.paint(fg);

				if (paint_sleep_FLG) {
					fg.setColor(Color.red);
					fg.setFont(basefont);
					fg.drawString("Game Speed : " + sleep_time, 5, 40);
				}
			}
		}
		g.drawImage(bg, 0, 0, this);
	}


	final int getXCenter(String s,Graphics g) {
		return Useful.getXCenter(s, g, WIDTH);
	}

	/**
	 * Measures with font f, then sets the Graphics back to basefont, so callers must set their own
	 * font again before drawing.
	 */
	final int getXCenter(String s,Graphics g,Font f) {
		g.setFont(f);
		int x = Useful.getXCenter(s, g, WIDTH);
		g.setFont(basefont);
		return x;
	}

	final int getYCenter(String s,Graphics g) {
		return Useful.getYCenter(s, g, HEIGHT);
	}

	final int getYCenter(String s,Graphics g, Font f) {
		g.setFont(f);
		int y = Useful.getYCenter(s, g, HEIGHT);
		g.setFont(basefont);
		return y;
	}

	void centeringMsg(String str, Graphics g) {
		Useful.centeringMsg(str, g, WIDTH, HEIGHT);
	}


	final boolean getParamBool(String name) {
		String param = getParameter(name);
		if( param == null ) return false;
		else return Boolean.valueOf(param).booleanValue();
	}


	/**
	 * Returns num when the parameter is absent; otherwise the parameter is parsed as an int.
	 */
	final int getParamInt(String name, int num) {
		String param = getParameter(name);
		if (param == null) return num;
		else return Integer.valueOf(param).intValue();
	}


		/* MusicPlayer */

	static int now_music_num = -1;
	/**
	 * Sound names double as file names; soundPlay and soundStop match the requested name against
	 * this list.
	 */
	static String[] sound_files = {
		"b_burst", "burst", "damage", "item",
		"barrier", "big_burst", "mid_burst" ,
		"honoo", "tame", "my_burst", "rocket" };

	/**
	 * music_files and music_names are parallel: the track named at index i is loaded from the file
	 * at index i, so "boss" at index 4 plays the fifth file.
	 */
	static String[] music_files = {
		"gm-001", "INT03", "INT02", "gm-004", "INT01",
		"C_PARTY", "TRACK_5", "step", "EndingXG" };

	static String[] music_names = {
		"stage1", "stage2", "stage3", "stage7", "boss",
		"choose", "stage4", "ending", "opening" };
	static AudioClip[] sounds;
	static AudioClip[] music;

	/**
	 * Loads each sound as an .au clip relative to the document base; each clip is started and
	 * stopped once right away.
	 */
	void loadSounds() {
		sounds = new AudioClip[sound_files.length];

		for (int i = 0; i < sounds.length; i ++) {
				sounds[i] = getAudioClip(getDocumentBase(),
							SOUND_DIR + sound_files[i] + ".au");
				sounds[i].play();
				sounds[i].stop();
		}
	}


	/**
	 * Loads each track as a .mid clip relative to the document base, again starting and stopping
	 * it once at load.
	 */
	void loadBGM() {
		music = new AudioClip[music_files.length];

		for (int i = 0; i < music.length; i ++) {
				music[i] = getAudioClip(getDocumentBase(),
							BGM_DIR + music_files[i] + ".mid");
				music[i].play();
				music[i].stop();
		}
	}


	/**
	 * Plays a sound by name; it does nothing when sound is off, during the ending, or for a name
	 * not in the list.
	 */
	static final void soundPlay(String s) {
		if (sound_FLG == false || ending_FLG) return;
		for (int i = 0; i < sounds.length; i ++) {
			if (s.equals(sound_files[i])) {
				sounds[i].play();
				return;
			}
		}
	}


	static final void soundStop(String s) {
		for (int i = 0; i < sounds.length; i ++) {
			if (s.equals(sound_files[i])) {
				sounds[i].stop();
				return;
			}
		}
	}


	/**
	 * Stops every loaded sound clip.
	 */
	static final void soundStop() {
		for (int i = 0; i < sounds.length; i ++) {
			if (sounds[i] != null) sounds[i].stop();
		}
	}


	/**
	 * Switches the current track by name. It stops the previous track and records the new index
	 * even when music is off, so F5 can resume it later. In frame mode it loads the track's page
	 * into a frame instead of playing the clip; an unknown name changes nothing.
	 */
	final void musicPlay(String str, boolean loop) {
		for (int i = 0; i < music.length; i ++) {
			if (str.equals(music_names[i])) {
				if (now_music_num >= 0) {
					music[now_music_num].stop();
				}
				now_music_num = i;

				if (music_FLG) {
					if (frame_FLG) setUnderFrame(str);
					else {
						if (loop) music[i].loop();
						else	  music[i].play();
					}
				}
				break;
			}
		}
	}


	/**
	 * Asks the browser to show BGM_BASE + str + ".html" in the frame named frame2; any failure,
	 * such as a malformed URL, is printed and ignored.
	 */
	final void setUnderFrame(String str) {
		String target = "frame2";
		String url = BGM_BASE + str + ".html";
		try {
			getAppletContext().showDocument(new URL(url), target);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Restarts the recorded track, or does nothing when none has been chosen since the last reset.
	 */
	final void musicPlay(boolean loop) {
		if (now_music_num == -1) return;
		if (frame_FLG) setUnderFrame(music_names[now_music_num]);
		else {
			if (loop) music[now_music_num].loop();
			else	  music[now_music_num].play();
		}
	}


	/**
	 * In frame mode it loads the "non" page into the music frame; otherwise it stops the current
	 * clip, if any.
	 */
	final void musicStop() {
		if (frame_FLG) setUnderFrame("non");
		else {
			if (now_music_num != -1) music[now_music_num].stop();
		}
	}


	final void allSoundsStop() {
		soundStop();
		musicStop();
	}


		/* Application Manager */

	public final void start() {
		// Each start creates a new thread and makes it the current one; a loop still running on an
		// older thread ends when it next sees that th has changed.
		th	= new Thread(this);
		th.start();
	}


	public final void stop() {
		th = null;
	}


	/**
	 * Sleeps the calling thread; an interrupt just ends the sleep early. etc2Event also calls this
	 * from the paint thread.
	 */
	final void sleep(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) { }
	}


	/**
	 * Overrides the AWT default, which clears the component before painting; here paint redraws
	 * the whole frame from bg.
	 */
	public final void update(Graphics g) {
		paint(g);
	}
}
