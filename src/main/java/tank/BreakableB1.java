/*
 * Red bullet registered as an enemy, so it can be hit and destroyed; its oval pulses as r_cnt
 * swings between -3 and 3, from 7 by 13 to 13 by 7.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

/**
    敵として登録される弾
 **/
final class BreakableB1 extends Bullet{
    int BSpd,r_cnt;
    double rad;
    boolean r_cnt_FLG;
    //コンストラクタ
    BreakableB1(int x,int y,double rad,int Spd){
        super(x,y,rad,Spd);
        this.BSpd=Spd;
        this.rad=rad;
        size_y=20;
        size_x=20;
        max_y=18;
        max_x=18;
        damage=10;
    }

    /***
     ***移動用メソッド
     ***/
    void move(){
        super.move();
        if(r_cnt_FLG)r_cnt++; else r_cnt--;
        if(Math.abs(r_cnt)==3)r_cnt_FLG=!r_cnt_FLG;
    }

    void burst(Graphics g){
        // cnt is 0 only on the first call, because Bullet.burst adds 15 per call, so the sound
        // plays once.
        if(cnt==0)Tank.soundPlay("burst");
        super.burst(g);
    }
    /***
     ***弾の表示
     ***/
    void myPaint(Graphics g){
        g.setColor(Color.red);
        Useful.fillOval(g,x,y,10+r_cnt,10-r_cnt);
    }
}
