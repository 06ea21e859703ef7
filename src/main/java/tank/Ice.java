/*
 * Runs a mid-boss that moves diagonally, changing direction near each edge and gaining speed up to
 * 11 only near the top. It fires pairs of IceBlock bullets whose spawn point turns 0.3 rad per
 * count around the boss.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Ice extends MidBoss {
  double shot_rad;
  int spd;
  Ice(int HP) {
    super(WIDTH >> 1, 79, HP);
    size_y = 80; size_x = 80; max_y = 70; max_x = 70;
    score = 12000;
    bulletReady(20, 1);
    BSpd = 11;
    spd = 1;
  }

  void bossMove() {
    //画面端に来たら斜めに跳ね返る
    if (y < 80) {
      if (++spd > 11) spd = 11;
      getSpd(Math.PI / 4, spd);
    } else if (y > HEIGHT - 80) getSpd(Math.PI * 5 / 4, spd);
    else if (x < 80) getSpd(Math.PI * 7 / 4, spd);
    else if (x > WIDTH - 80) getSpd(Math.PI * 3 / 4, spd);
    shot_rad += 0.3;
    // Fires on every seventh count during the first 60 of each 120-count cycle, which is 9 volleys
    // of two.
    if ((cnt % 120) < 60 && cnt % 7 == 0) {
      shot();
      }
  }
  
  void shot() {
    int[] shot_x = new int[1], shot_y = new int[1];
    for (int k = 0; k < 2; k++) {
      shot_x[0] = 35; shot_y[0] = 0;
      // The two blocks sit 35 pixels out on opposite sides (k adds π), and both aim at the player
      // through getRad.
      getNowShape(shot_x, shot_y, x, y, shot_rad + Math.PI * k);
      Tank.enemyOn(new IceBlock(shot_x[0], shot_y[0], getRad(x, y), BSpd));
    }
  }

  void myPaint(Graphics osG) { //キューブが時間で動くよ
    // ds sweeps -40..39 every 80 counts, moving one vertex to animate the cube, and the shade
    // shifts with it.
    int ds = (cnt % 80) - 40;
    int[] BZX = {0, -40, 0, ds}, BZY = {-40, 0, 40, 0};
    int[] CZX = {0, ds, 0, 40}, CZY = {-40, 0, 40, 0};
    getShape(CZX, CZY, x, y); //実体を座標に
    osG.setColor(new Color(160 - (ds >> 1), 160 - (ds >> 1), 200 - (ds >> 1)));
    osG.fillPolygon(CZX, CZY, 4);
    getShape(BZX, BZY, x, y); //実体を座標に
    osG.setColor(new Color(180, 180, 220));
    osG.fillPolygon(BZX, BZY, 4);
    osG.setColor(new Color(160, 160, 200));	
    osG.drawLine(BZX[1], BZY[1], CZX[3], CZY[3]); //中かくせん
		
  }
}
