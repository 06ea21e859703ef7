/*
 * Runs a pod enemy that drifts on a random diagonal at speed 4. It picks a new diagonal or
 * reverses when blocked, and calls shot on each update.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//==========
//「武装飛行ポッド」
//GameCharacter●Enemy□Pilot
//==========
class Pilot extends Enemy {
  int spd;

  Pilot(int px,int py){
    super(px,py,4);

    spd = 4;

    getMySpd();

    size_x = max_x = 30;
    size_y = max_y = 30;

    score = 250;

    bulletReady(10,20);
    Btype = 11;
  }

  void getMySpd(){

    // Each of the four cases sets both axes to plus or minus spd, so movement is always diagonal.
    switch(Math.abs(rand.nextInt())%4){
      case 0:
        spd_x = spd;
        spd_y = spd;
        break;
      case 1:
        spd_x = -spd;
        spd_y = spd;
        break;
      case 2:
        spd_x = -spd;
        spd_y = -spd;
        break;
      case 3:
        spd_x = spd;
        spd_y = -spd;
        break;
    }
  }

  //==========
  //動き
  //==========
  void myMove(){

    // Looks four steps ahead. If blocked, it tries a new random diagonal, and if that is also
    // blocked it reverses the old heading.
    if(isAttackBlock(spd_x*4,spd_y*4)){

      int sx = spd_x;
      int sy = spd_y;

      getMySpd();

      if(isAttackBlock(spd_x*4,spd_y*4)){
        spd_x = -sx;
        spd_y = -sy;
      }
    }

    shot(x,y);
  }

  //==========
  //表示
  //==========
  void myPaint(Graphics g){

    g.setColor(Color.black);
    //
    g.fillRect(x-15,y-15,13,13);
    g.fillRect(x-15,y+2,13,13);
    g.fillRect(x+2,y-15,13,13);
    g.fillRect(x+2,y+2,13,13);
    //
    g.setColor(Color.red);
    //
    Useful.fillOval(g,x,y,5,5);
    //
    g.setColor(Color.white);
    //
    Useful.fillOval(g,x-2,y-2,2,2);

  }
}
