/*
 * Configures a Pilot-based enemy with no bullet that, after its first 10 counts, turns away
 * whenever a block lies four steps ahead.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Koma extends Pilot {
  Koma(int x, int y) {
    super(x, y);
    energy = 3;
    size_x = 30; max_x = 30; size_y = 26; max_y = 26;
    spd = 6;
    damage = 15;
    getMySpd();
    score = 400;
    bullet = null;
  }

  void myMove() {
    if (cnt < 10) return;
    // Picks a new spd of 4 to 8 (nextInt() % 3 is -2..2) and calls getMySpd; if that way is
    // blocked too, it reverses its previous velocity.
    if (isAttackBlock(4 * spd_x, 4 * spd_y) ) { //進行方向にブロックがあれば向きを変える
      spd = 6 + rand.nextInt() % 3; 
      int rev_x = spd_x;
      int rev_y = spd_y;
      getMySpd();
      if (isAttackBlock(4 * spd_x, 4 * spd_y)) {
        spd_x = -rev_x;
        spd_y = -rev_y;
      }
    }
  }
  void myPaint(Graphics osG) {
    int[] GX = {x - 15, x, x + 15}, GY = {y - 6, y + 9, y - 6};
    osG.setColor(new Color(140, 140, 140));
    osG.fillPolygon(GX, GY, GX.length);
    osG.setColor(new Color(80, 80, 80));
    Useful.fillOval(osG, x, y - 6, 15, 4);
    osG.setColor(Color.black);
    osG.drawLine(x, y + 9, x, y + 15);
    osG.drawLine(x, y - 6, x, y - 15);
		
  }
}
