/*
 * Draws a ring-shaped boss bullet dealing 16 damage, whose colour comes from a rainbow FlowString
 * advanced once per paint.
 */
package tank;

import java.awt.Graphics;

/** ボスが使う輪っかです。 */
class BofRing extends Bullet {
    FlowString fs;
    BofRing(int x, int y, double rad, int spd) {
        super(x, y, rad, spd);
        size_y = size_x = 24;
        max_y = max_x = 20;
        damage = 16;
        fs = new FlowString();
        fs.rainbowOK(true);
        fs.setRGBGrad(100, 100, 100);
    }

    void myPaint(Graphics g) {
        fs.move();
        g.setColor(fs.getColor());
        // Six outlines of sizes 6 to 11 are stacked to make a thick ring.
        for (int i = 6; i < 12; i++) {
            Useful.drawOval(g, x, y, i, i);
        }
    }
}
