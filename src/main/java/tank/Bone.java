/*
 * Runs a boss through a cycle of attack modes driven by move_mode and cnt, spawning BoneB bullets
 * into the inherited bullet array. After the intro in mode 0, control loops from mode 1 (a
 * scattered volley at the player) to mode 3 (bones gather at a chosen corner) to mode 2 (the boss
 * appears there and fires rapidly) and back to mode 1. The static target to_x, to_y is shared with
 * BoneB, which steers bones with a positive lim toward it.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

/** ボスです。 */
final class Bone extends Boss {
    /**
     * BoneB reads these in its constructor and in move, so they must be set before creating bones
     * that should head for them.
     */
    static int to_x, to_y;

    Bone(int energy) {
        super(WIDTH >> 1, HEIGHT >> 1, energy);
        size_y = 80;
        size_x = 50;
        score = 15000;
        bulletReady(50, 12);
        BSpd = 9;
        normal_FLG = false;
        to_x = WIDTH >> 1;
        to_y = HEIGHT >> 1;
        // Seven bones at the edges and corners, with lim 28, open the fight, each aimed at the
        // screen centre set just above.
        bullet[0] = new BoneB(45, 45, 0, 14, 28);
        bullet[1] = new BoneB(45, HEIGHT - 45, 0, 14, 28);
        bullet[2] = new BoneB(WIDTH - 45, HEIGHT - 45, 0, 14, 28);
        bullet[3] = new BoneB(WIDTH - 45, 45, 0, 14, 28);
        bullet[4] = new BoneB(45, HEIGHT >> 1, 0, 14, 28);
        bullet[5] = new BoneB(WIDTH >> 1, 45, 0, 14, 28);
        bullet[6] = new BoneB(WIDTH - 45, HEIGHT >> 1, 0, 14, 28);
    }

    void bossMove() {
        switch (move_mode) {
            case 0: 
                // 第1段階
                if (cnt == 70) spd_y = -5;
                if (y < 80) spd_y = 0;
                if (cnt == 125) {
                    // モード1へ
                    move_mode = 1;
                    cnt = 0;
                    max_y = max_x = 20;
                    Tank.boss_msg_FLG = true;
                }
                break;
            case 1: 
                // 自機の方へばらけた弾を撃つ
                paint_energy_FLG = true;
                if (cnt == 10) {
                    max_x = max_y = 0;
                    for (int i = 0; i < 7; i++) {
                        int bn;
                        if ((bn = BSpace()) < bullet_max) {
                            // rand.nextInt() % (Math.PI / 4.0) is a double remainder that keeps
                            // the sign of the int, so the spread lies strictly between -PI/4 and
                            // PI/4.
                            bullet[bn] = new BoneB(x, y, getRad(x, y, my_x, my_y) + (rand.nextInt() % (Math.PI / 4.0)), 16);
                        }
                    }
                }
                if (cnt == 70) {
                    move_mode = 3;
                    cnt = 0;
                    getTo();
                }
                break;
            case 2: 
                // 発狂モード
                if (cnt < 12) break;
                to_x = my_x;
                to_y = my_y;
                if (cnt % 8 == 0) {
                    for (int i = 0; i < 4; i++) {
                        bulletSet(x, y, i * Math.PI / 2.0, 16);
                    }
                }
                if (cnt % 12 == 0) {
                    double rad = getRad(x, y, my_x, my_y);
                    bulletSet(x, y, rad, 14);
                    for (int i = 0; i < 3; i++) {
                        bulletSet(x, y, rad + (rand.nextInt() % (Math.PI / 6.0)), 13);
                    }
                }
                if (cnt == 150) {
                    move_mode = 1;
                    cnt = 0;
                }
                break;
            case 3: 
                // ランダムなとこに集まる
                if (cnt == 1) {
                    for (int i = 0; i < 4; i++) {
                        // Four bones at radius 201 on the diagonals around the centre, with lim
                        // 36, fly toward the corner chosen by getTo before the boss teleports
                        // there at cnt 48.
                        bulletSet((WIDTH >> 1) + 201 * Math.cos(i * Math.PI / 2.0 + Math.PI / 4.0), 
                                (HEIGHT >> 1) + 201 * Math.sin(i * Math.PI / 2.0 + Math.PI / 4.0), 0, 16, 36);
                    }
                }
                if (cnt == 48) {
                    move_mode = 2;
                    x = to_x;
                    y = to_y;
                    max_x = max_y = 20;
                    cnt = 0;
                }
                break;
        }
    }

    void bulletSet(double x, double y, double rad, int bspd) {
        bulletSet(x, y, rad, bspd, -1);
    }

    /**
     * Takes the first empty slot; when all bullet_max slots are full the bone is dropped, and the
     * double coordinates are truncated to int.
     */
    void bulletSet(double x, double y, double rad, int bspd, int lim) {
        for (int i = 0; i < bullet_max; i++) {
            if (bullet[i] == null) {
                bullet[i] = new BoneB((int)x, (int)y, rad, bspd, lim);
                return;
            }
        }
    }

    void getTo() {
        // Even when Math.abs returns the negative Integer.MIN_VALUE, that value % 4 is 0, so one
        // of the four cases still runs.
        switch (Math.abs(rand.nextInt()) % 4) {
            case 0: 
                to_x = 60;
                to_y = 75;
                break;
            case 1: 
                to_x = 60;
                to_y = HEIGHT - 75;
                break;
            case 2: 
                to_x = WIDTH - 60;
                to_y = HEIGHT - 75;
                break;
            case 3: 
                to_x = WIDTH - 60;
                to_y = 75;
                break;
        }
    }

    void myPaint(Graphics g) {
        // Frame 48 of mode 0 floods the whole screen yellow instead of drawing the boss.
        if (move_mode == 0 && cnt == 48) {
            g.setColor(Color.yellow);
            g.fillRect(0, 0, WIDTH, HEIGHT);
            return;
        }
        // The boss is drawn only in mode 2, before frame 10 of mode 1, and after frame 48 of mode
        // 0.
        if (move_mode != 2 && !(move_mode == 1 && cnt < 10) &&
                !(move_mode == 0 && cnt > 48)) return;
        g.setColor(Color.white);
        Useful.fillOval(g, x, y - 8, 35, 31);
        g.fillRect(x - 18, y + 18, 36, 22);
        g.setColor(Color.black);
        g.drawLine(x - 6, y + 19, x - 6, y + 40);
        g.drawLine(x + 6, y + 19, x + 6, y + 40);
        Useful.fillOval(g, x - 16, y - 14, 14, 14);
        Useful.fillOval(g, x + 16, y - 14, 14, 14);
        Useful.fillOval(g, x - 6, y + 7, 3, 4);
        Useful.fillOval(g, x + 6, y + 7, 3, 4);
        if (move_mode == 2) {
            // The eye glow grows as cnt / 3 and shrinks after 110: cnt 30 gives 10, clamped to 7;
            // cnt 125 gives 2; cnt 150 gives -6, clamped to 0.
            int eye_size = (cnt > 110 ? 7 - ((cnt - 110) / 3) : cnt / 3);
            if (eye_size < 0) eye_size = 0;
            if (eye_size > 7) eye_size = 7;
            for (int i = eye_size; i > 0; i--) {
                // Circles are painted from largest to smallest, each smaller one brighter: i = 7
                // gives 45 for red and green, and i = 1 gives 225.
                g.setColor(new Color(255 - 30 * i, 255 - 30 * i, 0));
                Useful.fillOval(g, x - 16, y - 14, i, i);
                Useful.fillOval(g, x + 16, y - 14, i, i);
            }
        }
    }
}
