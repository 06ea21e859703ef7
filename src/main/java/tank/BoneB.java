/*
 * Moves and draws a bone bullet shaped as a turning bar. Bones with a positive lim aim at
 * Bone.to_x, to_y, hold still until cnt reaches 20, stop once within BSpd of the target on both
 * axes, and lose their energy once cnt passes lim + 20; other bones fly at the speed set in the
 * constructor.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

/** ボスが撃つ骨の弾です。 */
final class BoneB extends Bullet {
    int lim, spd_x_tmp, spd_y_tmp, BSpd;

    BoneB(int x, int y, double rad, int bspd) {
        this(x, y, rad, bspd, -1);
    }

    BoneB(int x, int y, double rad, int bspd, int lim) {
        super(x, y, rad, bspd);
        BSpd = bspd;
        this.lim = lim;
        if (lim > 0) getSpd(getRad(x, y, Bone.to_x, Bone.to_y), bspd);
        size_x = size_y = 18;
        max_x = max_y = 8;
        damage = 7;
        // The computed speed is parked in the _tmp fields and zeroed, so move decides when the
        // bone starts travelling.
        spd_x_tmp = spd_x;
        spd_y_tmp = spd_y;
        spd_x = spd_y = 0;
    }

    void move() {
        super.move();
        if (lim > 0) {
            if (cnt < 20) return;
            spd_x = spd_x_tmp;
            spd_y = spd_y_tmp;
            if (Math.abs(x - Bone.to_x) < BSpd && Math.abs(y - Bone.to_y) < BSpd)
                spd_x = spd_y = 0;
            if (lim + 20 < cnt) energy = 0;
        }
        else {
            spd_x = spd_x_tmp;
            spd_y = spd_y_tmp;
        }
        if (energy <= 0) {
            x += spd_x;
            y += spd_y;
        }
    }

    void burst(Graphics g) {
        cnt = 100;
    }

    void myPaint(Graphics g) {
        int[]
            poly_x = new int[] { -6, -6,  6,  6 },
            poly_y = new int[] { -2,  2,  2, -2 };
        // The 12 by 4 bar is passed to getNowShape with angle cnt * 0.4, and a white dot is drawn
        // on each of its four corners.
        getNowShape(poly_x, poly_y, x, y, cnt * 0.4);
        g.setColor(Color.white);
        g.fillPolygon(poly_x, poly_y, 4);
        g.setColor(Color.black);
        g.drawPolygon(poly_x, poly_y, 4);
        g.setColor(Color.white);
        for (int i = 0; i < 4; i++) {
            Useful.fillOval(g, poly_x[i], poly_y[i], 3, 3);
        }
    }
}
