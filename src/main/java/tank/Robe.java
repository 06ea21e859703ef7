/*
 * Runs a robed boss that flickers in at a fixed point, then sways across the screen firing spread
 * shots. Every 180 frames it pauses to extend its arm for either a row of falling flames or an
 * aimed stream of shots and flames. After each attack it restores its saved velocity. When it
 * bursts, it hands its position to the Magic object held in Tank.enemy[0].
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Robe extends Boss {
  int ude_x;
  int paint_cnt;
  //
  int spd_x_tmp;
  int spd_y_tmp;
  //
  Magic magic;
  boolean spd_FLG;

  Robe(int energy){
    super(WIDTH>>1,140,energy);
    max_x = size_x = 24;
    max_y = size_y = 56;
    //
    score = 20000;
    //
    damage = 20;
    //
    bulletReady(50,7);
    Btype = 13;
    BSpd = 11;
    //
    magic = (Magic)Tank.enemy[0];
    //
    not_boss_FLG = true;
    //
    ude_x = -28;
    //
    cnt = 1;
  }

  void bossMove(){

    switch(move_mode){

      case 0:
        if(cnt == 130){
          move_mode = 1;
          Tank.boss_msg_FLG = true;
          spd_x = 18;
          cnt = 0;
        }
        break;

      case 1:
        //
        if(ude_x > -28) ude_x -= 4;
        //
        if(Math.abs(spd_x) == 18) spd_FLG = !spd_FLG;
        //
        if(!spd_FLG) spd_x += 2;
        else         spd_x -= 2;
        //
        if(spd_y == -10) spd_y = 11;
        spd_y--;
        //
        if(cnt%bullet_freq == 0){
          Bullet.tame_bullet_FLG = true;
          //
          randomShot(x,y,getRad(x,y),1,0.1*Math.PI);
          //
          Bullet.tame_bullet_FLG = false;
        }

        //攻撃を決める
        if(cnt == 180){
          move_mode = Math.abs(rand.nextInt())%2+2;
          cnt = 0;
          //
          if(move_mode == 3){
            BSpd = 17;
            bullet_freq = 5;
          }
          //
          spd_x_tmp = spd_x;
          spd_y_tmp = spd_y;
          //
          spd_y = spd_x = 0;
        }

        paint_energy_FLG = true;

        break;

      case 2:
        if(ude_x < 50) ude_x += 12;
        //
        if(cnt < 20) return;
        //
        if(cnt < 30) Tank.enemyOn(new FlameB(48+(cnt - 20)*36,y+45,Math.PI/2,10+(cnt - 20)*2,15+(cnt - 20)*3));
        //
        if(cnt == 45){
          move_mode = 1;
          cnt = 0;
          //
          spd_x = spd_x_tmp;
          spd_y = spd_y_tmp;
        }
        break;

      case 3:
        if(ude_x < 46) ude_x += 12;
        //
        if(cnt < 20) return;
        //
        if(ude_x > 0){
        	// Every frame fires two shots offset on each side of the player by size_x plus 19, and
        	// adds a flame toward getRad(x,y) every fifth frame.
        	double rad = getRad(x,y);
          //
          shot(x,y,getTarget(Tank.mine.size_x+19));
          shot(x,y,getTarget(-Tank.mine.size_x-19));
          //
          if(cnt%5 == 0) Tank.enemyOn(new FlameB(x,y,rad,12,0));
        }
        //
        if(cnt > 120){
          move_mode = 1;
          cnt = 0;
          BSpd = 12;
          bullet_freq = 7;
          //
          spd_x = spd_x_tmp;
          spd_y = spd_y_tmp;
        }

        break;
    }
  }

  void burst(Graphics g){
    //倒した位置に魔術師を出現させる
    if(cnt == 98){

      magic.cnt = 0;
      magic.move_mode = 1;
      magic.x = x;
      magic.y = y;

      app.musicPlay("boss",true);
    }
    //
    super.burst(g);
  }

  void myPaint(Graphics g){

    if(move_mode == 0){

      // The entry flicker draws only on frames where cnt divides evenly by 25 - 3*paint_cnt. Each
      // drawn frame raises paint_cnt, up to 8, so the gap shrinks 25, 22, 19 … down to 1, after
      // which the figure shows every frame.
      if(cnt%(25-paint_cnt*3) != 0) return;

      paint_cnt++;
      if(paint_cnt == 9) paint_cnt = 8;
    }

    int[] xx1 = {-20,-28,28,20};
    int[] yy1 = {-28,28,28,-28};
    //
    int[] xx2 = {ude_x,28,20};
    int[] yy2 = {-30,30,-28};

    getShape(xx1,yy1,x,y);
    getShape(xx2,yy2,x,y);

    g.setColor(Color.black);

    g.fillPolygon(xx1,yy1,4);

    g.setColor(new Color(80,80,80));
    //
    g.fillPolygon(xx2,yy2,3);
  }
}
