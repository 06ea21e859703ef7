/*
 * Turns toward the player's stored position every 10 counts and moves at speed 4 along that angle.
 * It fires back only when its energy has changed since the previous move, with energy_tmp holding
 * the last value seen. From stage 5 on, Bullet.tame_bullet_FLG is set only for the duration of
 * that shot call.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Shield extends Enemy{
  double rad;
  int energy_tmp;

   Shield(int x, int y) {
     super(x, y, 50);
     size_y = max_y = 34;
     size_x = max_x = 34;
     getMySpd();
     score = 1200;

     bulletReady(30, 1);
     BSpd += 6;
     Btype = Tank.machine_num;
     energy_tmp = energy;
     normal_FLG = false;
     three_way_FLG = true;
   }
   void getMySpd() {
     rad = getRad(x, y, my_x, my_y);
     getSpd(rad, 4);
   }
   void myMove() {
     if(cnt%10 == 0)
       getMySpd();
     //攻撃を受けたら撃ち返す
     if(energy != energy_tmp && cnt > 3) {
       if(Tank.stage > 4)
         Bullet.tame_bullet_FLG = true;
       shot(x, y);
       if(Tank.stage > 4)
         Bullet.tame_bullet_FLG = false;
     }
     energy_tmp = energy;
   }
   void myPaint(Graphics g) {
     int[] xx = { -17     ,  -17     ,  -14  ,    -14 };
     int[] yy = {  -8     ,   +8     ,   +8  ,     -8 };
     int[] xx2 = {  -4     ,   -4     ,  +17         };
     int[] yy2 = {  -6     ,   +6     ,    0         };
     int[] xx3 = { -14 };
     int[] yy3 = {   0 };
     //タンク部分
     g.setColor(new Color(80, 80, 80));
     getNowShape(xx3, yy3, x, y, rad);
     // The arc starts at 270 minus the heading in degrees; for example, rad π/2 gives deg 90 and a
     // start of 180.
     int deg = (int)Math.round(rad*180/Math.PI);
     Useful.fillArc(g, xx3[0], yy3[0], 22, 22, 270-deg, 180);
     //大砲
     g.setColor(Color.white);
     getNowShape(xx, yy, x, y, rad);
     getNowShape(xx2, yy2, x, y, rad);
     g.fillPolygon(xx, yy, xx.length);
     g.fillPolygon(xx2, yy2, xx2.length);
   }
}
