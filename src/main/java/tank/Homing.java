/*
 * Implements a bullet that first slows down, then locks onto a Tank.enemy slot and speeds up
 * toward it, ending after 40 counts or when it has no target. tmp_x/tmp_y keep the previous
 * position for a trail dot.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Homing extends Bullet {
  boolean spd_FLG;
  double rad;
  int tmp_x, tmp_y, BSpd;
  GameCharacter target;
  Homing(int x, int y, double set_rad, int set_b) {
    super(x, y, set_rad, 8);
    rad = set_rad;
    BSpd = set_b;
    size_x = 14; size_y = 14; max_x = 12; max_y = 12;
    damage = 3;
    tmp_x = x; tmp_y = y;
    burst_color = Color.white;
  }
  void move() {
    // Once homing, a null target means no living enemy was found, so the bullet ends itself.
    if (spd_FLG && target == null) energy = 0;
    tmp_x = x; tmp_y = y;
    super.move();
    if (cnt > 40) { energy = 0; return; }
    if (!spd_FLG) BSpd -= 1;
    else BSpd += 2;
    // Homing starts when deceleration brings BSpd to 2 or less, e.g. six frames from a start of 8;
    // it also picks again when the current target dies.
    if ((!spd_FLG && BSpd <= 2) || (target != null && target.energy <= 0)) {
      spd_FLG = true;
      if (Tank.enemy[2] != null && Tank.enemy[1] != null && Tank.enemy[2].energy > 0 && Tank.enemy[1].energy > 0) target = Tank.enemy[Math.abs(rand.nextInt()) % 2 + 1];
      else if (Tank.enemy[2] != null && Tank.enemy[2].energy > 0) target = Tank.enemy[2];
      else if (Tank.enemy[1] != null && Tank.enemy[1].energy > 0) target = Tank.enemy[1];
      else if (Tank.enemy[0] != null && Tank.enemy[0].energy > 0) target = Tank.enemy[0];
      else target = null;
    }
    // Steering is recomputed only on even counts.
    if (cnt % 2 == 0) {
      if (target != null) getSpd(getRad(x, y, target.x, target.y), BSpd);
      else getSpd(rad, BSpd);
    }
  }
  void myPaint(Graphics osG) {
    osG.setColor(Color.pink);
    Useful.fillOval(osG, tmp_x, tmp_y, 3, 3);
    Useful.fillOval(osG, x, y, 7, 7);
  }
}
