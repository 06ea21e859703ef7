/*
 * Runs a bullet that first circles a fixed centre while immune to damage, then, once set_cnt runs
 * out, launches outward with one point of energy. Its drawing grows a yellow core and shrinks a
 * red ring as cnt rises.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//==========
//「赤い腕」
//GameCharacter●Bullet□RedArm
//==========
final class RedArm extends Bullet {
  int set_cnt;
  int big_cnt;
  //
  int center_x;
  int center_y;
  //
  int r;
  double rad;

  RedArm(int px,int py,double rad,int set_cnt){
    super(px,py,rad,7);
    //
    this.rad = rad;
    //
    setCenter(px,py);
    //
    this.set_cnt = set_cnt;
    //
		spd_y = spd_x = 0;
    //
    energy = 100;
    //
    damage = 8;
    //
    size_y = 14;
    size_x = 14;
		max_y = 12;
		max_x = 12;
    //
    no_damage_FLG = true;
    //
    burst_color = Color.yellow;
  }

  void setCenter(int center_x,int center_y){
    this.center_x = center_x;
    this.center_y = center_y;
  }

  void move(){

    super.move();

    if(set_cnt == 0){

      // Runs once, on the frame set_cnt reaches 0. It launches at speed 12 toward getRad(x,y) plus
      // a random offset within plus or minus pi/6, and makes the bullet hittable with energy 1.
      getSpd(getRad(x,y)+rand.nextInt()%(Math.PI/6),12);
      energy = 1;
      no_damage_FLG = false;

    }

    set_cnt--;

    if(set_cnt <= 0){
      if(big_cnt != 10) big_cnt++;
      return;
    }

    // While waiting, the radius grows by 2 per frame until it reaches 50 after 25 frames, and the
    // angle turns by 0.3 per frame.
    r += 2;
    if(r > 50) r = 50;

    rad += 0.3;

    int[] xx = { r };
    int[] yy = { 0 };
    //
    getNowShape(xx,yy,center_x,center_y,rad);
    //
    x = xx[0];
    y = yy[0];

  }

 	void myPaint(Graphics g){

    int j = cnt>>1;
    if(j > 10) j = 10;

    g.setColor(Color.yellow);

    Useful.fillOval(g,x,y,j,j);

    g.setColor(Color.red);

    Useful.drawOval(g,x,y,10-j,10-j);

    if(set_cnt <= 0) Useful.fillOval(g,x,y,big_cnt,big_cnt);

  }
}
