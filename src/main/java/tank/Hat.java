/*
 * Configures a Noppera-based enemy with 20 energy that calls getMySpd every 35 counts, shoots from
 * above its centre and wraps cnt at 80.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Hat extends Noppera {
  double hat_rad;
  Hat(int x, int y) { 
    super(x, y);
    energy = 20; size_x = 20; size_y = 20; max_x = 20; max_y = 20;
    score = 600;
    hat_rad = Math.PI;
    spd = 4;
    bulletReady(3, 80);
    Btype = 22;
    BSpd++;
    cnt = 10; //カウントをずらして開始
    three_way_FLG = false;
    normal_FLG = true;
  }
  
  void myMove() {
    if (cnt % 35 == 0) getMySpd();
    shot(x, y - 10);
    if (cnt == 80) cnt = 0;
  }
  void myPaint(Graphics osG) {//実体の描き方
    osG.setColor(Color.black);
    Useful.fillRect(osG, x, y, 20, 20);
    osG.drawLine(x - 15, y + 10, x + 15, y + 10);
    int cnt2 = cnt % 80;
    // The brim line swings only near the cycle ends (counts 72-79 and 0-8) and otherwise snaps
    // back to π.
    if (cnt2 > 71) hat_rad += 0.15;
    else if (cnt2 < 9) hat_rad -= 0.15;
    else hat_rad = Math.PI;
    int[] hat_x = {20}, hat_y = {0};
    getNowShape(hat_x, hat_y, x + 10, y - 10, hat_rad);
    osG.drawLine(x + 10, y - 10, hat_x[0], hat_y[0]);
  }
}
