/*
 * Runs a tank boss that, after a short entry, picks one of three attack modes at random each time
 * the current one ends. In move_mode 1 it roams and fires aimed pairs. In move_mode 2 it stops and
 * sweeps flame from two barrels. In move_mode 3 it roams, stops and fires one charged shot with
 * recoil. myPaint works out the barrel tip positions and stores them in shot_x and shot_y, so
 * bossMove fires from the tips of the last drawn frame. hou_rad turns the turret and its barrels.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class RedBull extends Boss {
  /**
   * Index 0 and 1 hold the side barrel tips and index 2 the main barrel tip. They are written only
   * in myPaint.
   */
  int[] shot_x;
  int[] shot_y;
  //
  int spd;
  int direct;
  double hou_rad;
  boolean tame_FLG;

  RedBull(int energy){
    super(WIDTH>>1,HEIGHT-100,energy);
    size_x = size_y = 80;
    max_x = max_y = 72;
    //
    score = 20000;
    //
  	damage = 20;
    //
  	bulletReady(50,15);
    BSpd = 10;
    //
    shot_x = new int[3];
    shot_y = new int[3];
    //
    direct = 6;
    //
    hou_rad = -Math.PI/2;
  }

  /**
   * Values 0 to 7 set direct and a velocity in one of eight directions. Value 8 stops the tank but
   * keeps the old direct, so the treads keep their angle.
   */
  void getDirect(){

  	int j = Math.abs(rand.nextInt())%9;
    //
    if(j != 8) direct = j;
    //
    switch(j){

      case 0: spd_x = spd;
              spd_y = 0;
  	          break;
      case 1: spd_y =
     	        spd_x = spd;
              break;
      case 2: spd_x = 0;
              spd_y = spd;
  	          break;
      case 3: spd_x = -spd;
  			      spd_y =  spd;
  	          break;
      case 4: spd_x = -spd;
              spd_y = 0;
  	          break;
      case 5: spd_y =
     	        spd_x = -spd;
  	          break;
      case 6: spd_x = 0;
              spd_y = -spd;
   	          break;
      case 7: spd_x = spd;
              spd_y = -spd;
              break;
      case 8: spd_y = 0;
    		      spd_x = 0;
  	          break;
    }
  }

  void changeMove(){

    cnt = 0;
    //
    switch(Math.abs(rand.nextInt())%3){

      case 0:
        move_mode = 1;
        BSpd = 10;
        bullet_freq = 15;
        //
        Btype = 16;
        //
        spd = 3 + rand.nextInt()%3;
        getDirect();

      break;

      case 1:
        move_mode = 2;
        BSpd = 12;
        bullet_freq = 4;
        //
        Btype = 16;
        //
        spd_y = spd_x = 0;

        break;

      case 2:
        move_mode = 3;
        BSpd = 15;
        //
        Btype = 25;
        //
        bullet_freq = 1;
        //
        spd = 3 + rand.nextInt()%3;
        getDirect();
        tame_FLG = true;

        break;

    }
  }

  void bossMove(){

    switch(move_mode){

      case 0:
        if(cnt > 30){

          move_mode = 1; Tank.boss_msg_FLG = true; cnt = 0;
          //
          spd_x = 3;
          //
          Btype = 16;

        }

        break;

      case 1:
        paint_energy_FLG = true;
        //
        if(cnt%20 == 0){

          spd = 3 + rand.nextInt()%3;
          getDirect();

        }
        //
        hou_rad = getRad(x,y,my_x,my_y);
        //
      	shot(shot_x[0],shot_y[0],hou_rad);
        shot(shot_x[1],shot_y[1],hou_rad);
        if(cnt%100 == 0){
          //攻撃切り替え
          changeMove();
        }
        break;

      case 2:

        // The turret swings by +0.05 per frame for 30 frames, 1.5 radians in all, then sweeps back
        // at -0.1 per frame while both side barrels fire until cnt 80. With bullet_freq 4, the
        // flame sound plays at cnt 31, 35, 39 and so on.
        if(cnt < 30) hou_rad += 0.05;
        else         hou_rad -= 0.1;

        //

        if(cnt >= 30){

          shot(shot_x[0],shot_y[0],hou_rad);
          shot(shot_x[1],shot_y[1],hou_rad);

          if(cnt%bullet_freq == bullet_freq-1) Tank.soundPlay("honoo");

          if(cnt == 80) changeMove();
        }
        break;

      case 3:
        //
        hou_rad = getRad(x,y,my_x,my_y);
        //
        if(cnt < 70 && cnt%15 == 0){
          spd = 3 + rand.nextInt()%3;
          getDirect();

        }
        //必殺
        if(cnt == 70) spd_y = spd_x = 0;
        if(cnt == 76) Tank.soundPlay("tame");
        if(cnt == 100){
          shot(shot_x[2],shot_y[2]);
          Tank.soundPlay("rocket");
          Tank.soundStop("tame");
          tame_FLG = false;
        }
        //発射の反動で後ろに下がる
        if(100 <= cnt && cnt < 106) getSpd(hou_rad+Math.PI,15 - (cnt - 100)*3);
        //通常攻撃戻り
        if(cnt == 110) changeMove();

        break;
    }
  }

  //==========
  //表示
  //==========
  void myPaint(Graphics g){
    int j;

    int[] xx1 = {-40,-40,40,40};
    int[] yy1 = {-45,-15,-15,-45};
    //
    int[] xx2 = {-35,-35,35,35};
    int[] yy2 = {-35,35,35,-35};
    //
    int[] xx3 = {-15,-15,15,15};
    int[] yy3 = {-15,15,15,-15};
    //
    int[] xx4 = {0,0,42,42,42};
    int[] yy4 = {-30,-22,-22,-26,-30};
    //
    int[] xx5 = {0,0,42,42,42};
    int[] yy5 = {30,22,22,26,30};
    //
    int[] xx6 = {20,20,60,60,60};
    int[] yy6 = {-12,12,12,0,-12};
    //

    if(cnt%4 < 2) j = 0;
    else j = -1;

    g.setColor(new Color(50,0,0));
    //
    rotate(xx1,yy1,direct);
    //
    for(int i = 0;i < 2;i++){
      //
      getNowShape(xx1,yy1,x,y,Math.PI);
      //
      g.fillPolygon(xx1,yy1,4);
      //
      getShape(xx1,yy1,-x,-y);
    }
    //
    getNowShape(xx2,yy2,x,y+j,hou_rad);
    //
    getNowShape(xx3,yy3,x,y+j,hou_rad);
    //
    getNowShape(xx4,yy4,x,y+j,hou_rad);
    //
    getNowShape(xx5,yy5,x,y+j,hou_rad);
    //
    getNowShape(xx6,yy6,x,y+j,hou_rad);

  	// Index 3 of each barrel polygon is its muzzle point, and bossMove uses these points as shot
  	// origins.
  	shot_x[0] = xx4[3];
  	shot_y[0] = yy4[3];
    shot_x[1] = xx5[3];
  	shot_y[1] = yy5[3];
  	shot_x[2] = xx6[3];
  	shot_y[2] = yy6[3];

    //
    g.setColor(new Color(130,0,0));
    //
    g.fillPolygon(xx2,yy2,4);
    //
    g.setColor(new Color(150,0,0));
    //
    g.fillPolygon(xx3,yy3,4);
    //
    g.setColor(Color.black);
    //
    for(int i = 0;i < 4;i++) g.drawLine(xx2[i],yy2[i],xx3[i],yy3[i]);
    //
    g.setColor(new Color(100,0,0));
    //
    g.fillPolygon(xx4,yy4,5);
    //
    g.fillPolygon(xx5,yy5,5);
    //
    g.fillPolygon(xx6,yy6,5);

    //
    if(!tame_FLG || energy <= 0) return;
    //
    if(cnt > 50){
      j = cnt - 50;
      //
      if(j > 60) j = 60;
      if(cnt%2 == 0)  g.setColor(Color.red);
      else            g.setColor(Color.yellow);
      //
      Useful.fillOval(g,shot_x[2],shot_y[2],j,j);
    }
    //
    g.setColor(Color.yellow);
    //
    int[] xx = { 70 };
    int[] yy = { 0 };
    //
    xx[0] -= (cnt%35)*2;
    //
    if(xx[0] < 0) return;
    //
    rotate(xx,yy,0.4*cnt);
    //
    for(int i = 0;i < 8;i++){
      //
      getNowShape(xx,yy,shot_x[2],shot_y[2],Math.PI/4);
      //
      Useful.fillOval(g,xx[0],yy[0],6,6);
      //
      getShape(xx,yy,-shot_x[2],-shot_y[2]);
    }
  }
}
