/*
 * Draws a boss shot whose colour alternates between a darker and a brighter red on even and odd
 * cnt, built with no damage and a very large energy value.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

/** ボスが撃つ不気味な球です。 */
class BofGhost extends Bullet {
    BofGhost(int x, int y, double rad, int spd) {
        super(x, y, rad, 6);
        max_y = max_x = 30;
        energy = 100000;
        damage = 0;
    }

    void paint(Graphics g) {
        if (energy <= 0) return;
        if (cnt % 2 == 0) {
            g.setColor(Color.red.darker()); 
        } else {
            g.setColor(Color.red.brighter());
        }
        // Both the outer and inner circles grow by cnt % 3 pixels, so their size repeats every
        // three counts.
        Useful.fillOval(g, x, y, 15 + (cnt % 3), 15 + (cnt % 3));
        g.setColor(Color.red.brighter());
        Useful.fillOval(g, x, y, 7 + (cnt % 3), 7 + (cnt % 3));
    }
}
