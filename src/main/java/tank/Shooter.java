/*
 * A mid-boss that waits 20 counts, then every 15 counts aims its speed at the player's stored
 * position with a random magnitude. It fires from two muzzles at the ends of a bar that spins at
 * 0.2 radians per count. The muzzle points are stored in shot_x and shot_y while painting, so
 * shots use the positions from the last paint.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Shooter extends MidBoss{
  int[] shot_x, shot_y;

  Shooter(int energy) {
    super(WIDTH>>1, (HEIGHT>>1)-80, energy);
    size_y = 80;
    size_x = 80;
    max_y = 20;
    max_x = 20;
    score = 12000;

    bulletReady(20, 20);
    BSpd = 12;
    Btype = 20;
    shot_x = new int[2];
    shot_y = new int[2];
  }
  void getMySpd() {   //自機に向かって移動
    // rand.nextInt()%3 lies between -2 and 2 because Java keeps the sign of the dividend, so the
    // speed ranges from 1 to 5.
    getSpd(getRad(x, y, my_x, my_y), 3+rand.nextInt()%3);
  }
  void bossMove() {
    if(cnt < 20) return;
    if(cnt%15 == 0)
      getMySpd();
    shot(shot_x[0], shot_y[0]);
    shot(shot_x[1], shot_y[1]);
  }
  void myPaint(Graphics g2) {

    int[] xx = {-25,-25,25,25};   //根本
    int[] yy = {10,-10,-10,10};

    int[] xx2 = {-40,-40,-40,-25,-25};   //ミサイル部分
    int[] yy2 = {14,0,-14,-14,14};

    double rad = cnt*0.2;   //回転角

    g2.setColor(new Color(100, 100, 100));

    g2.fillRect(x-10, y, 20, 8);
    g2.fillRect(x-15, y+8, 30, 10);

    getNowShape(xx, yy, x, y, rad);
    rotate(xx2, yy2, rad);

    g2.setColor(new Color(50, 50, 50));
    g2.fillPolygon(xx, yy, 4);

    //両端のミサイル部分を描き、発射位置を記憶
    g2.setColor(Color.black);
    for(int i=0; i<2; i++) {
      getNowShape(xx2, yy2, x, y, Math.PI);
      g2.fillPolygon(xx2, yy2, 5);
      shot_x[i] = xx2[1];
      shot_y[i] = yy2[1];
      getShape(xx2, yy2, -x, -y);
    }
  }
}
