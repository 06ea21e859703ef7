/*
 * Runs a boss that appears as three converging images, fires random-angle bursts, then releases
 * two clone copies. All three circle the screen centre on a shared radius. Each update reads cnt
 * and move_mode, the current phase, to choose motion and shots. In move_mode 0, each instance
 * follows its own entry script. In move_mode 1 it orbits and fires. In move_mode 2 only the main
 * body pulls the shared radius in to zero and back out, which changes the orbit of the clones too.
 * The static phantom array and the static FlowString tie the main body and its clones together.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//==========
//「幻魔」
//GameCharacter●Enemy■Boss□Phantom
//==========
final class Phantom extends Boss {
  /**
   * Slot 0 holds the main body and slots 1 and 2 hold the clones. A clone's burst sets its own
   * slot to null, and the main body checks for those nulls to shorten its firing interval.
   */
  static Phantom[] phantom;
  //
  static FlowString fs;
  //
  int type;//分身時のみ使用
  //過去の座標を記憶
  int[] tmp_x;
  int[] tmp_y;
  //
  int spd;
  int direct;
  /**
   * Static, so every instance orbits on the same radius. Only the main body changes it in
   * move_mode 2.
   */
  static int r;
  static int max_r;
  double rad;
  boolean spd_FLG;

  Phantom(int energy){ this(energy,0); }
  /**
   * Only type 0 builds the two clones, with energy 150 and types 1 and 2. Because their type is not
   * 0, they build no clones of their own.
   */
  Phantom(int energy,int type){
    super(WIDTH>>1,HEIGHT>>1,energy);
    max_x = size_x = 24;
    max_y = size_y = 56;
    //
    this.type = type;
    //
    score = 25000;
    //
    bulletReady(50,250);
    Btype = 23;
    BSpd = 5;
    damage = 10;
    //
    if(fs == null){
      //
      fs = new FlowString();
      //
      fs.rainbowOK(true);
      //
      fs.setRGBGrad(100,100,100);
    }
    //
    tmp_x = new int[3];
    tmp_y = new int[3];
    //
    for(int j = 0;j < 3;j++){
      tmp_x[j] = x;
      tmp_y[j] = y;
    }
    //
    if(type == 0){

      phantom = new Phantom[3];

      for(int j = 1;j < 3;j++) phantom[j] = new Phantom(150,j);

      phantom[0] = this;

    }

  }

  void bossMove(){

    if(type == 0) fs.move();

    switch(move_mode){

      case  0:
        switch(type){

          // Each clone flies out at speed 9, type 1 at angle pi/6 and type 2 at 5pi/6. It stops at
          // cnt 18 and starts orbiting at cnt 49.
          case 1:
          case 2:
            //分身準備
            if(cnt == 1){

              switch(type){

                case 1:
                  rad = Math.PI/6;
                  //
                  getSpd(rad,9);
                  break;

                case 2:
                  rad = 5*Math.PI/6;
                  //
                  getSpd(rad,9);
                  break;
              }

            }
            if(cnt == 18){
              //減速
              spd_y = spd_x = 0;
            }
            if(cnt == 49){
              //攻撃モードへ
              move_mode = 1;
              cnt = 0;
              BSpd = 8;
              bullet_freq = 20;
              //
              tmpReset();
            }

            tmpRenew();
            return;

          default:
            // The main body waits 30 frames, then fires one random-angle shot on every frame up to
            // cnt 79. In move_mode 0, shot ignores bullet_freq.
            if(cnt < 30) break;
            if((cnt - 30)%10 == 0){
              bullet_freq -= 3;
            }
            if(cnt < 80) shot(Math.abs(rand.nextInt())%(2*Math.PI));
            //分身準備
            if(cnt == 104){
              //分身2体を出現させる
              for(int i = 1;i < 3;i++) Tank.enemyOn(phantom[i]);
              //
              rad = -Math.PI/2;
              //
              getSpd(rad,9);
            }
            if(cnt == 120){
              spd_y = spd_x = 0;
              //画面中心からの距離を回転半径にする
              max_r = r = (int)Math.sqrt(Math.pow(x - (WIDTH>>1),2)+Math.pow(y - (HEIGHT>>1),2));
            }
            //攻撃モードへ
            if(cnt == 150){
              move_mode = 1;
              cnt = 0;
              BSpd = 8;
              bullet_freq = 20;
              Tank.boss_msg_FLG = true;
              //
              tmpReset();
            }
        }
        break;

      case 1:
        // Frames 171 to 189 freeze the figure: there is no orbit step and no shot, only the
        // history update.
        if(170 < cnt && cnt < 190){
          tmpRenew();
          return;
        }
        if(cnt == 190){
          move_mode = 2;
          // Dropping r below max_r is what lets the r < max_r branch of move_mode 2 run. Without
          // it, the mode would end on its first frame.
          r--;
          spd_FLG = false;
          cnt = 0;
          tmpReset();
          break;
        }
        if(Btype == 23){
          shot(x,y);
        }else{
          shot(getTarget(Tank.mine.size_x+8));
          shot(getTarget(-Tank.mine.size_x-8));
        }
        if(type == 0) paint_energy_FLG = true;
        break;

      case 2:
        // The main body shrinks r by 4 per frame until it reaches 0 or below, then grows it by 4
        // until it reaches max_r. Reaching max_r ends this mode for every instance. For example,
        // with max_r 100, r goes 99, 95 … 3, -1, turns, and climbs back past 100.
        if(r < max_r){
          //本体だけが半径を変える
          if(type == 0){
            if(r <= 0) spd_FLG = !spd_FLG;
            //
            if(spd_FLG) r += 4;
            else        r -= 4;
          }
          break;
        }
        move_mode = 1;
        spd_FLG = false;
        //弾の種類を切り替える
        if(Btype == 23){
          //分身がいない時は間隔を短く
          if(phantom[1] == null && phantom[2] == null) bullet_freq = 5;
          else                                  bullet_freq = 15;
          Btype--;
        }else{
          //分身がいない時は間隔を短く
          if(phantom[1] == null && phantom[2] == null) bullet_freq = 10;
          else                                  bullet_freq = 20;
          Btype = 23;
        }
        cnt = 0;
        spd = 0;
        // r is snapped back to max_r because the last step of 4 can overshoot it.
        r = max_r;
        break;
    }
    //画面中心の周りを回る
    if(move_mode > 0){

      getPoint();

      // spd_FLG is false here, so spd falls by 1 per frame and rad rises by 0.001 times its size,
      // giving an accelerating turn. After 10 frames spd is -10 and the step is 0.01.
      if(move_mode == 2) rad += 0.04;
      else{

        if(spd_FLG) spd++;
        else        spd--;

        rad -= 0.001*spd;
      }

    }

    tmpRenew();
  }

  /**
   * Fills only slots 0 and 1 with the current position. Slot 2 is filled by the tmpRenew that runs
   * at the end of the same update.
   */
  void tmpReset(){
    for(int i = 0;i < 2;i++){
      tmp_x[i] = x;
      tmp_y[i] = y;
    }
  }

  void tmpRenew(){
    for(int i = 0;i < 2;i++){
      tmp_x[i] = tmp_x[i+1];
      tmp_y[i] = tmp_y[i+1];
    }
    //
    tmp_x[2] = x;
    tmp_y[2] = y;
  }

  /**
   * Turns the one-point shape (r, 0) by rad around the screen centre with getNowShape, and takes
   * the result as the new position.
   */
  void getPoint(){

    int[] xx = { r };
    int[] yy = { 0 };
    //
    getNowShape(xx,yy,WIDTH>>1,HEIGHT>>1,rad);
    //
    x = xx[0];
    y = yy[0];

  }

  /**
   * Returns without firing when BSpace reports bullet_max. Entry shots use the BKirakira
   * constructor that takes an extra 0 argument.
   */
  void shot(double d){
    //登場時以外はbullet_freqごとに打つ
    if(move_mode != 0 && cnt%bullet_freq != 0) return;
    int i;
    if((i = BSpace()) == bullet_max) return;
    //
    if(move_mode == 0) bullet[i] = new BKirakira(x,y,d,BSpd,0);
    else               bullet[i] = new BKirakira(x,y,d,BSpd);
  }

  void paintDamage(Graphics g){
    //倒された時だけダメージ表示
    if(energy > 0) return;
    super.paintDamage(g);
  }

  /**
   * On its first burst frame the main body zeroes both clones' energy, so they burst with it. A
   * clone instead draws two white rings that widen by 6 and 4 per frame. At frame 20 it jumps cnt
   * to 100 and clears its own slot in phantom.
   */
  void burst(Graphics g){
    if(type == 0){

      if(cnt == 0){

        if(phantom[1] != null) phantom[1].energy = 0;
        if(phantom[2] != null) phantom[2].energy = 0;

      }

      super.burst(g);
      return;

    }

    g.setColor(Color.white);

    Useful.drawOval(g,x,y,cnt*6,cnt*6);
    Useful.drawOval(g,x,y,cnt*4,cnt*4);

    //分身の爆発を終わらせる
    cnt++;
    if(cnt == 20){
      cnt = 100;
      phantom[type] = null;
    }

  }

  //==========
  //表示
  //==========
  void subPaint(Graphics g,int px,int py,int kind){

    // kind 0 draws the grey body, kind 1 the blue afterimage, and kind 2 the afterimage in the
    // current colour of fs.
    int[] xx = { -12,0,12 };
    int[] yy = { 28,-10,28 };
    //
    switch(kind){

      case 0:
        g.setColor(new Color(150,150,150));
        break;

      case 1:
        g.setColor(new Color(60,60,150));
        break;

      case 2:
        g.setColor(fs.getColor());
        break;
    }
    //
    getShape(xx,yy,px,py);
    //
    g.fillPolygon(xx,yy,3);
    //
    Useful.fillOval(g,px,py-11,6,6);
    //
    Useful.fillRect(g,px,py-22,12,12);
    //
    g.drawLine(px-12,py-16,px+12,py-16);
  }

  void myPaint(Graphics g){

    if(move_mode == 0 && type == 0 && cnt < 101){

      if(cnt < 50) return;

      // Before cnt 50 nothing is drawn. After that, three triangle corners around the screen
      // centre close in by 5 per frame, and one corner is drawn per frame in turn. For example,
      // cnt 60 gives j = 50 and corners (0,-90), (-90,90), (90,90). From cnt 78 on, j stays at 140
      // and all three corners meet at the centre.
      int j = (cnt - 50)*5;
      //
      if(j > 140) j = 140;
      //
      int[] xx = { 0, -140+j, 140-j };
      int[] yy = { -(140-j),140-j,140-j };
      //
      getShape(xx,yy,WIDTH>>1,HEIGHT>>1);
      subPaint(g,xx[cnt%3],yy[cnt%3],0);

      return;

    }

    //残像と本体
    if(energy > 0){

      // The afterimage trails two updates behind the body. After defeat, only the main body is
      // still drawn.
      if(damage_FLG) subPaint(g,tmp_x[0],tmp_y[0],2);
      else           subPaint(g,tmp_x[0],tmp_y[0],1);
      //
      subPaint(g,x,y,0);

    }else if(type == 0) subPaint(g,x,y,0);

  }
}
