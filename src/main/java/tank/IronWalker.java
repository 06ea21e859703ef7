/*
 * Moves an enemy in hops: getMySpd takes a horizontal step from cnt modulo 3 and an upward speed
 * near -10, and then a gravity of 1 per count pulls it down until y reaches 340, where downward
 * motion stops.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class IronWalker extends Enemy {
  IronWalker(int x, int y) { 
    super(x, y, 20);
    size_y = 30; size_x = 30;
    max_y = 30; max_x = 30;
    getMySpd();
    score = 1400;
  }

  void getMySpd() {
    switch (cnt % 3) {
      case 0: spd_x = 0; break;
      case 1: spd_x = 3; break;
      case 2: spd_x = -3; break;
    }
    // rand.nextInt() % 3 lies in -2..2, so the jump speed is between -12 and -8.
    spd_y = -10 + rand.nextInt() % 3;
  }

  void myMove() {
    // Roughly one count in fifteen starts a new hop.
    if (Math.abs(rand.nextInt()) % 15 == 0) getMySpd();
    if (y < 340) spd_y += 1;
    else if (spd_y > 0) spd_y = 0;
  }
  void myPaint(Graphics osG) {
    osG.setColor(Color.darkGray);
    Useful.fillOval(osG, x, y - 12, 3, 3);
    osG.setColor(new Color(140, 140, 140));
    Useful.fillOval(osG, x - 9, y - 4, 3, 3);
    Useful.fillOval(osG, x - 12, y, 3, 3);
    Useful.fillOval(osG, x + 9, y - 4, 3, 3);
    Useful.fillOval(osG, x + 12, y, 3, 3);
    Useful.fillOval(osG, x - 5, y + 6, 4, 4);
    Useful.fillOval(osG, x - 8, y + 11, 4, 4);
    Useful.fillOval(osG, x + 5, y + 6, 4, 4);
    Useful.fillOval(osG, x + 8, y + 11, 4, 4);
    osG.setColor(Color.darkGray);
    Useful.fillOval(osG, x, y, 9, 9);
  }
}
