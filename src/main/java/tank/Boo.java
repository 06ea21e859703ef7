/*
 * Moves a ghost mid-boss between two modes. In mode 0 it creeps toward the player at speed 3 for
 * 120 frames while its arms swing. Mode 1 then dashes at speed 9 to a randomly chosen corner,
 * shooting each frame, and returns to mode 0 on arrival. to_x and to_y hold the current
 * destination, and getMySpd turns it into a speed.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

/** 中ボスですおばけです。 */
final class Boo extends MidBoss {
    int to_x, to_y;
    boolean ude_FLG, spd_x_FLG, spd_y_FLG;
    double ude_rad;
    Boo(int energy) {
        super(WIDTH >> 1, (HEIGHT >> 1) - 80, energy);
        size_x = 80;
        size_y = 50;
        max_x = 60;
        max_y = 40;
        score = 5000;
        bulletReady(30, 7);
        BSpd = 11;
        Btype = 11;
        normal_FLG = false;
        five_way_FLG = true;
        to_x = my_x;
        to_y = my_y;
    }

    void getMySpd(int a) {
        getSpd(getRad(x, y, to_x, to_y), a);
    }

    /**
     * Each corner is inset by BLOCKSIZE plus the boss size on that axis.
     */
    void getTo() {
        switch (Math.abs(rand.nextInt()) % 4) {
            case 0: 
                to_x = BLOCKSIZE + size_x;
                to_y = BLOCKSIZE + size_y;
                break;
            case 1: 
                to_x = BLOCKSIZE + size_x;
                to_y = HEIGHT - (BLOCKSIZE + size_y);
                break;
            case 2: 
                to_x = WIDTH - (BLOCKSIZE + size_x);
                to_y = HEIGHT - (BLOCKSIZE + size_y);
                break;
            case 3: 
                to_x = WIDTH - (BLOCKSIZE + size_x);
                to_y = BLOCKSIZE + size_y;
                break;
        }
    }

    void bossMove() {
        switch (move_mode) {
            case 0: 
                // プレイヤーのほうへゆっくり近づくモード
                if (ude_FLG) ude_rad += 0.1;
                    else ude_rad -= 0.1;
                if (Math.abs(ude_rad) == 0.2) ude_FLG = !(ude_FLG);
                // The target is refreshed to the player's position only every 10 frames, so the
                // approach lags behind a moving player.
                if (cnt % 10 == 0) {
                    to_x = my_x;
                    to_y = my_y;
                    getMySpd(3);
                }
                if (cnt >= 120) {
                    // モード1へ
                    move_mode = 1;
                    getTo();
                    getMySpd(9);
                    cnt = 0;
                    ude_rad = 0.4;
                }
                break;
            case 1: 
                // 目的地まで向かうモード(完了時にモード0へ)
                ude_rad *= -1;
                // An axis within 9 of the target snaps to it and the speed is recomputed, so the
                // other axis alone covers the remaining distance; the mode ends only when both
                // coordinates match exactly.
                if (Math.abs(x - to_x) < 9) {
                    x = to_x;
                    getMySpd(9);
                }
                if (Math.abs(y - to_y) < 9) {
                    y = to_y;
                    getMySpd(9);
                }
                if (x == to_x && y == to_y) {
                    move_mode = 0;
                    cnt = 0;
                    ude_rad = 0;
                    to_x = my_x;
                    to_y = my_y;
                    getMySpd(3);
                    return;
                }
                shot(x, y);
                break;
        }
    }

    void myPaint(Graphics g) {
        int[]
            tobasu_poly_x = new int[] { 4, -4, -4, 4 },
            tobasu_poly_y = new int[] { 4, 0, 12, 8 },
            body_x = new int[] { -40, 0, 40 },
            body_y = new int[] { -25, 25, -25 };
        int[]
            eye_x = new int[] { -25, -14, -3 },
            eye_dy = new int[] { -22 };
        int[]
            ude_x1 = new int[] { 0, 16, 32, 16 },
            ude_y1 = new int[] { 0, -12, 10, -3 },
            ude_x2 = new int[] { 0, -16, -32, -16 },
            ude_y2 = new int[] { 0, -12, 10, -3 };
        getShape(body_x, body_y, x, y);
        g.setColor(new Color(255, 145, 145));
        g.fillPolygon(body_x, body_y, 3);
        // When the boss moves right, the white shape is mirrored horizontally.
        if (spd_x > 0) {
            for (int i = 0; i < 4; i++) {
                tobasu_poly_x[i] *= -1;
            }
        }
        getNowShape(ude_x1, ude_y1, x + 15, y, ude_rad);
        g.fillPolygon(ude_x1, ude_y1, 4);
        getNowShape(ude_x2, ude_y2, x - 15, y, -ude_rad);
        g.fillPolygon(ude_x2, ude_y2, 4);

        g.setColor(Color.white);
        getShape(tobasu_poly_x, tobasu_poly_y, x, y);
        g.fillPolygon(tobasu_poly_x, tobasu_poly_y, 4);
        getShape(eye_x, x);
        int eye_full_y = eye_dy[0] + y;
        g.setColor(new Color(55, 50, 50));
        // The loop runs twice, drawing each eye as a line with the lower half of an arc beneath
        // it; after the first pass the offsets shift by 28, so -25, -14, -3 become 3, 14, 25 for
        // the right eye.
        for (int i = 0;;) {
            g.drawLine(eye_x[0], eye_full_y, eye_x[2], eye_full_y);
            Useful.fillArc(g, eye_x[1], eye_full_y, 6, 10, 180, 180);
            if (i != 0) break;
            i++;
            for (int j = 0; j < 3; j++) {
                eye_x[j] += 28;
            }
        }
    }
}
