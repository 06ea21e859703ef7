/*
 * Spins its aim by 0.18 radians per move and fires along that angle whenever shot allows. It
 * slides vertically by 6-cnt pixels per move. When cnt reaches 12, getMySpd is called again and
 * cnt resets to 0.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Rokkaku extends Pilot {
  double shot_rad;

  Rokkaku(int x, int y) {
    super(x, y);
    energy = 3;
    size_y = max_y = 30;
    size_x = max_x = 30;
    spd = 4;
    getMySpd();
    score = 700;
    bulletReady(7, 3);
    BSpd += 1;
    Btype = 12;
  }
  void myMove() {
    shot_rad += 0.18;
    shot(x, y, shot_rad);
    // The step shrinks as cnt grows: 6 at cnt 0, 0 at cnt 6, and negative after that, so the
    // direction reverses within each 12-count cycle.
    y += (6-cnt);
    if(cnt == 12) {
      getMySpd();
      cnt = 0;
    }
  }
  void myPaint(Graphics g) {
    int[] xx = {    0      ,   -15    ,   +15    };
    int[] yy = {  -15      ,    +7    ,    +7    };
    rotate(xx, yy, shot_rad);
    g.setColor(Color.yellow);
    for(int i=0; i<2; i++) {
      getNowShape(xx, yy, x, y, Math.PI);
      g.drawPolygon(xx, yy, 3);
      getShape(xx, yy, -x, -y);
    }
    g.setColor(Color.blue);
    Useful.fillOval(g, x, y, 6, 6);
    g.setColor(Color.white);
    Useful.fillOval(g, x-2, y-2, 2, 2);
  }
}
