/*
 * Sweeps its barrel back and forth by 0.2 radians per move and fires three-way shots at the barrel
 * angle minus π/3. The muzzle position is copied from the barrel polygon during painting, so each
 * shot starts from the tip computed in the last paint.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Sannkaku extends Enemy {
  //砲身の先端（描画時に更新される発射位置）
  int shot_x, shot_y;

  int[] xx = {        -7,        +7,         0};
  int[] yy = {        +9,        +9,        -9};

  double rad;
  boolean rad_FLG;

  Sannkaku(int x, int y) {
    super(x, y, 1);
    max_y = 18;
    max_x = 18;
    score = 100;
    shot_x = x;
    shot_y = y;

    bulletReady(10, 24);
    Btype = 11;
    normal_FLG = false;
    three_way_FLG = true;
    getShape(xx, yy, x, y);
  }
  void myMove() {
    if(rad_FLG)
      rad += 0.2;
    else
      rad -= 0.2;
    // The flip is tested after the step, so the angle overshoots to about ±1.6 and then heads
    // back.
    if(Math.abs(rad) > Math.PI/2)
      rad_FLG = !rad_FLG;
    shot(shot_x, shot_y, rad-Math.PI/3);
  }
  void myPaint(Graphics g) {
    int[] temp_xx = {      0,      +7,       0,     -7};
    int[] temp_yy = {      0,     -18,     -18,    -18};
    getNowShape(temp_xx, temp_yy, x, y-9, rad);
    g.setColor(new Color(0, 150, 255));
    g.fillPolygon(xx, yy, xx.length);
    g.fillPolygon(temp_xx, temp_yy, temp_xx.length);
    shot_x = temp_xx[2];
    shot_y = temp_yy[2];
  }
}
