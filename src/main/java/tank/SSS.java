/*
 * A bullet drawn as a colour-flashing ball with a triangle, trailing up to 12 yellow rings that
 * shrink. Each move adds one ring at the current position, in the first free slot. Existing rings
 * count down on every even cnt and are freed once they reach zero.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class SSS extends Bullet {
  int[] xx = {   7,    0,   -7};
  int[] yy = {   0,   50,    0};
  double rad;

  BurstPoint[] bp = new BurstPoint[12];

  SSS(int x, int y, double rad, int level) {
    super(x,y,rad,level+2);
    size_y = 30;
    size_x = 30;
    max_y = 30;
    max_x = 30;
    damage = 15;
    energy = 9;

    this.rad = rad;
    getNowShape(xx, yy, x, y, rad+Math.PI/2);
  }
  void move(){
    super.move();

    //1回の移動につき空きスロットへ1つだけ爆発点を追加する
    int have_freq = 0;
    // Only the first null slot gets a new point on each move. A point starts at 3, so it
    // disappears after three even-numbered counts.
    for(int i=0; i<bp.length; i++) {
      if(bp[i] == null) {
        if(have_freq == 0) {
          bp[i] = new BurstPoint(x, y);
          have_freq = 1;
          bp[i].cnt = 3;
        }
      }else{
        if(cnt%2 == 0)
          bp[i].cnt--;
        if(bp[i].cnt <= 0)
          bp[i] = null;
      }
    }
    // The triangle points are placed only once, in the constructor, so they are shifted by spd_x
    // and spd_y on each move to stay with the ball.
    for(int i=0; i<3; i++) {
      xx[i] += spd_x;
      yy[i] += spd_y;
    }
  }
  void myPaint(Graphics g) {
    if(cnt%2 == 0)
      g.setColor(Color.blue);
    else
      g.setColor(Color.red);
    Useful.fillOval(g, x, y, 13, 13);
    g.fillPolygon(xx, yy, 3);

    g.setColor(Color.yellow);
    for(int i=0; i<bp.length; i++) {
      if(bp[i] == null)
        continue;
      Useful.drawOval(g, bp[i].x, bp[i].y, bp[i].cnt*6, bp[i].cnt*6);
      Useful.drawOval(g, bp[i].x, bp[i].y, bp[i].cnt*6+1, bp[i].cnt*6+1);
    }
  }
}
