/*
 * Creates a bullet that holds still and is drawn white for its first counts, then launches along
 * rad at BSpd while spinning as a hexagon.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class IceBlock extends Bullet {
  int BSpd;
  double rad, my_rad;
  IceBlock(int x, int y, double rad, int bs) {
    super(x, y, rad, bs);
    max_y = 20; max_x = 20; size_y = 20; size_x = 20;
    BSpd = bs;
    this.rad = rad;
    spd_y = 0; spd_x = 0;
    damage = 10;
  }
  void myPaint(Graphics osG) {
    // The launch happens here: once cnt reaches 4 with zero speed, getSpd applies the stored angle
    // and speed.
    if (cnt >= 4 && spd_x == spd_y && spd_x == 0) getSpd(rad, BSpd);
    int[] ZX = { -10, -10, -5, 10, 10, 5, -5 }
    , ZY = { -10, 5, 10, 10, -5, -10, -5 };
    my_rad += 0.4;
    getNowShape(ZX, ZY, x, y, my_rad);
    if (cnt < 4) osG.setColor(Color.white);
    else osG.setColor(new Color(180, 180, 255));
    osG.fillPolygon(ZX, ZY, 6);
    if (cnt < 4) osG.setColor(Color.white);
    else osG.setColor(new Color(150, 150, 240));
    // Point 6 is inside the outline; lines to it from vertices 0, 2 and 4 draw the facets.
    for (int i = 0; i < 6; i += 2) osG.drawLine(ZX[i], ZY[i], ZX[6], ZY[6]);
  }
}
