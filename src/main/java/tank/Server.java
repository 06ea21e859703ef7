/*
 * A walker enemy that picks its speed again every 10 counts. It is drawn as a grey box on a foot
 * with a lamp that shows red for three counts, then yellow for three. A dark shadow polygon is
 * oriented by walk_type. For type 0 it is filled before the body, and for types 1 to 3 after it.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

class Server extends Walker {
  Server(int x, int y) {
    super(x, y);
    energy = 1;
    size_x = max_x = 10;
    size_y = max_y = 20;
    spd = 5;
    getMySpd();
    score = 300;
  }
  void myMove() {
    if(cnt%10 == 0)
      getMySpd();
  }
  void myPaint(Graphics g) {
    int[] xx = { -2     ,    -2    ,    8    ,    8    };
    int[] yy = { -2     ,    +1    ,   +1    ,   -2    };
    g.setColor(new Color(80, 80, 80));
    if(walk_type == 0) {
      getNowShape(xx, yy, x, y, Math.PI/2);
      g.fillPolygon(xx, yy, xx.length);
    }
    //足部分
    Useful.fillOval(g, x, y+7, 5, 3);
    //サーバ
    g.setColor(Color.gray);
    g.fillRect(x-3, y-10, 6, 17);
    //ランプ部分
    if(cnt%6 < 3)
      g.setColor(Color.red);
    else
      g.setColor(Color.yellow);
    Useful.fillOval(g, x, y-6, 2, 2);
    //薄い影
    g.setColor(new Color(80, 80, 80));
    switch(walk_type) {
      case 1:
        getNowShape(xx, yy, x, y, -Math.PI/2);
        break;
      case 2:
        getNowShape(xx, yy, x, y, Math.PI);
        break;
      case 3:
        getShape(xx, yy, x, y);
        break;
    }
    if(walk_type != 0)
      g.fillPolygon(xx, yy, xx.length);
  }
}
