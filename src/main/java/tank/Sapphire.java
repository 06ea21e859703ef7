/*
 * A boss run by move_mode, with a matching paint_mode. Modes 0 and 1 are an entry sequence. After
 * that it alternates between bouncing within one half of the screen firing three-way shots (mode
 * 2) and dashing between edges firing pairs (mode 3). Each switch resets cnt and rewrites the
 * inherited shot settings: rate, speed, bullet type and pattern flags. Once energy is zero or
 * less, bossMove returns at once.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Sapphire extends Boss {
  Sapphire(int energy) {
    super(WIDTH>>1, HEIGHT>>1, energy);
    size_y = 70;
    size_x = 70;
    score = 15000;

    bulletReady(30, 10);
    BSpd = 9;
    Btype = 12;
    normal_FLG = false;
    three_way_FLG = true;
  }
  void bossMove() {
    if(energy <= 0) return;
    switch(move_mode) {
      case 0:
        // Mode 0 does nothing until cnt reaches 30, then switches both modes to 1 after cnt passes
        // 43.
        if(cnt < 30) return;
        if(cnt > 43) {
          cnt = 0;
          move_mode = 1;
          paint_mode = 1;
        }
        break;
      case 1:
        // spd_y is set to -5 at cnt 40 and cleared when y equals exactly 90. At cnt 90 the
        // bouncing phase starts with a diagonal speed of 6 and max_x and max_y of 64.
        if(cnt == 40) spd_y = -5;
        if(y == 90) spd_y = 0;
        if(cnt == 90) {
          spd_y = 6;
          spd_x = -6;
          cnt = 0;
          max_y = max_x = 64;
          Tank.boss_msg_FLG = true;
          move_mode = 2;
          paint_mode = 2;
        }
        break;
      case 2:   //基本移動
        paint_energy_FLG = true;
        // After 200 counts, mode 3 takes over: single normal shots every third count at speed 12,
        // using type 21, with the boss first brought to a stop.
        if(cnt > 200){
          move_mode = 3;
          normal_FLG = true;
          three_way_FLG = false;
          bullet_freq = 3;
          Btype = 21;
          BSpd = 12;
          cnt = 0;
          spd_x = spd_y = 0;
          return;
        }
        //壁に当たったら跳ね返る。
        if(x < 70) spd_x = 6;
        if(x > WIDTH-70) spd_x = -6;
        // The half is chosen from the current y, so the bounce range is 70 to 150 from the top or
        // HEIGHT-150 to HEIGHT-70 from the bottom.
        if(y < (HEIGHT>>1)) {   //画面を上下に二分割し、片方だけで動く
          if(y > 150) spd_y = -6;
          if(y < 70) spd_y = 6;
        }else{
          if(y > HEIGHT-70) spd_y = -6;
          if(y < HEIGHT-150) spd_y = 6;
        }
        shot(x, y);
        break;
      case 3:   //高速移動しながら連射
        // After 163 counts the boss returns to mode 2, heading toward the centre at speed 6 on
        // both axes with the three-way settings restored.
        if(cnt > 163) {
          if(x < (WIDTH>>1)) spd_x = 6;
          else spd_x = -6;
          if(y < (HEIGHT>>1)) spd_y = 6;
          else spd_y = -6;
          cnt = 0;
          move_mode = 2;
          normal_FLG = false;
          three_way_FLG = true;
          bullet_freq = 10;
          BSpd = 9;
          Btype = 12;
          return;
        }
        // Speeds are zeroed within 80 pixels of a wall, so each dash ends there. Horizontal dashes
        // at 19 start on cnt 1, 55 and 109 toward the far side, and a vertical dash is added at
        // 109.
        if(x < 80 || x > WIDTH-80) spd_x = 0;
        if(y < 80 || y > HEIGHT-80) spd_y = 0;
        if(cnt == 1 || cnt == 55 || cnt == 109) {
          if(x < (WIDTH>>1)) spd_x = 19;
          else spd_x = -19;
        }
        if(cnt == 109) {
          if(y < (HEIGHT>>1)) spd_y = 19;
          else spd_y = -19;
        }
        // It fires only while moving: pairs 20 pixels either side of centre, at π/2 in the top
        // half or -π/2 in the bottom half.
        if(spd_x == 0 && spd_y == 0)
          break;
        if(y < (HEIGHT>>1)) {
          shot(x-20, y, Math.PI/2);
          shot(x+20, y, Math.PI/2);
        }else{
          shot(x-20, y, -Math.PI/2);
          shot(x+20, y, -Math.PI/2);
        }
        break;
    }
  }
  void myPaint(Graphics g) {
    int[] xx = { 20};
    int[] yy = { 20};
    int[] xx2 = { 16};
    int[] yy2 = { 16};
    switch(paint_mode) {
      case 0:
        if(cnt < 30) return;
        // cnt is at least 30 here, so j always ends up 15. That draws dots of size 15, 13, …, 3,
        // and the larger ones are paler (150+i*4).
        xx[0] = -((WIDTH>>1)-52)+(cnt-30)*14;
        yy[0] = -((HEIGHT>>1)-52)+(cnt-30)*14;
        int j = (cnt-30)>>1;
        if(cnt > 25) j = 15;
        for(int i=j; i>1; i-=2) {
          g.setColor(new Color(150+i*4, 150+i*4, 255));
          for(int k=0; k<4; k++) {
            getNowShape(xx, yy, x, y, Math.PI/2);
            Useful.fillOval(g, xx[0], yy[0], i, i);
            getShape(xx, yy, -x, -y);
          }
        }
        break;
      case 1:   //点滅
        // XOR mode is used for the four orbiting dots only; paint mode is restored before the core
        // rings are drawn.
        g.setXORMode(Color.white);
        g.setColor(new Color(190, 190, 255));
        for(int i=0; i<4; i++) {
          getNowShape(xx, yy, x, y, Math.PI/2);
          getNowShape(xx2, yy2, x, y, Math.PI/2);
          Useful.fillOval(g, xx[0], yy[0], 15, 15);
          Useful.fillOval(g, xx2[0], yy2[0], 10, 10);
          getShape(xx, yy, -x, -y);
          getShape(xx2, yy2, -x, -y);
        }
        g.setPaintMode();
        int k = cnt;
        // The core grows with cnt, capped at 19, and larger rings are darker (255-i*5).
        if(k > 19) k = 19;
        for(int i=k; i>1; i-=2) {
          g.setColor(new Color(255-i*5, 255-i*5, 255));
          Useful.fillOval(g, x, y, i, i);
        }
        break;
      case 2:   //隕石っぽく
        g.setXORMode(Color.white);
        g.setColor(new Color(190, 190, 255));
        for(int i=0; i<4; i++) {
          // Adding 0.1*cnt to the angle makes the dots spin as cnt rises.
          getNowShape(xx, yy, x, y, Math.PI/2+0.1*cnt);
          getNowShape(xx2, yy2, x, y, Math.PI/2+0.1*cnt);
          Useful.fillOval(g, xx[0], yy[0], 15, 15);
          Useful.fillOval(g, xx2[0], yy2[0], 10, 10);
          getShape(xx, yy, -x, -y);
          getShape(xx2, yy2, -x, -y);
        }
        g.setPaintMode();
        for(int i=19; i>1; i-=2) {
          g.setColor(new Color(255-i*5, 255-i*5, 255));
          Useful.fillOval(g, x, y, i, i);
        }
        break;
    }
  }
}
