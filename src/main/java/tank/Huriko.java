/*
 * Drives a pendulum enemy placed at the end of an arm of length len, turned by rad around a pivot
 * at the screen centre. Mode 0 swings back and forth, and mode 1 spins. Every few counts the arm
 * grows or shrinks by 4 to follow the player's distance from the pivot. It ignores damage and ends
 * when enemy slot 0 runs out of energy.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Huriko extends ShotCharacter {
  int len, move_mode; //回転半径、動き方のモード
  int ziku_x, ziku_y;
  double rad, rad_val;
  boolean rad_FLG;
  BurstPoint[] burst = new BurstPoint[2];

  Huriko(int e) {
    x = WIDTH >> 1; y = HEIGHT >> 41;
    energy = e;
    size_y = 60; size_x = 60; max_y = 54; max_x = 54;
    score = 100;
    damage = 5;
    rad = Math.PI / 2;
    no_damage_FLG = true;
    ziku_x = WIDTH >> 1; ziku_y = HEIGHT >> 1;
    len = 40; rad_val = 0.2;
  }

  void move() {
    super.move();
    if (energy <= 0) return;
    if (Tank.enemy[0].energy <= 0) energy = 0;
    int[] hx = new int[1];
    int[] hy = new int[1];
    switch(move_mode) {
      case 0: 
        // Flips the swing each time the weight crosses the vertical centre line, restarting
        // straight down (π/2, since y grows downward) with a step of ±0.2 that then shifts by 0.01
        // per count toward the other side.
        if ((x > WIDTH >> 1 && rad_FLG) ||  
          (x < WIDTH >> 1 && !rad_FLG)) {
          rad_FLG = !rad_FLG;
          rad = Math.PI / 2;
          if (rad_FLG) rad_val = 0.2;
          else rad_val = -0.2;
        }
        if (rad_FLG) rad_val -= 0.01; //回転スイッチ　
        else rad_val += 0.01;
        rad += rad_val;
        break;

      case 1: 
        // Keeps spinning in the direction given by the sign of rad, 0.15 per count.
        if (rad > 0) { rad += 0.15;
          rad_FLG = false; } else { rad -= 0.15;
          rad_FLG = true; } 
        break;
    }
    int ck;
    if (move_mode == 1) ck = 3;
    else ck = 6;
    // The arm length changes every 3 counts in mode 1 and every 6 in mode 0.
    if (cnt % ck == 0) {
      if (Math.pow(ziku_x - my_x, 2) + Math.pow(ziku_y - my_y, 2) > Math.pow(len, 2)) len += 4;
      else len -= 4;
    }
    hx[0] = len; hy[0] = 0;
    getNowShape(hx, hy, ziku_x, ziku_y, rad);
    x = hx[0]; y = hy[0];
  }

  void burst(Graphics osG) { 
    // Nothing is drawn on death; cnt 100 makes isDead true at once.
    cnt = 100;
  }
  void myPaint(Graphics osG) { //軸を中心に回転する振り子を描く
    int notch = 3;//腕の太さの半分
    int[] ZX = {-notch, -notch, len, len}, ZY = {-notch, notch, notch, -notch};
    getNowShape(ZX, ZY, ziku_x, ziku_y, rad);
    osG.setColor(Color.yellow);
    osG.fillPolygon(ZX, ZY, 4);
    Useful.fillOval(osG, ziku_x, ziku_y, 6, 6);
    osG.setColor(new Color(230, 230, 0));
    Useful.fillOval(osG, x + 4, y, 30, 30);
    osG.setColor(Color.yellow);
    Useful.fillOval(osG, x, y, 30, 30);
  }

}
