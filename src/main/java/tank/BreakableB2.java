/*
 * Orange bullet registered as an enemy that bounces off blocks, drawn with a brighter dot circling
 * its centre at radius 4, turning 0.3 radians per frame.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

/**
    敵として登録される、ブロックで跳ね返る弾
 **/
final class BreakableB2 extends Bullet{
    //コンストラクタ
    BreakableB2(int x,int y,double rad,int Spd){
        super(x,y,rad,Spd);
        size_y=20;
        size_x=20;
        max_y=18;
        max_x=18;
        damage=20;
        burst_color=Color.orange;
    }
    
    /***
     ***移動用メソッド
     ***/
    void move(){
        super.move();
        
        // Probes three steps ahead; if blocked, a probe with the x step reversed tells the walls
        // apart: still blocked means the obstacle is above or below, so spd_y flips, otherwise
        // spd_x flips. Moving (4,2) into a wall on the right: (12,6) blocked, (-12,6) clear, so
        // spd_x becomes -4.
        if(isAttackBlock(3*spd_x,3*spd_y)){
            //上に何かある
            if(isAttackBlock(-3*spd_x,3*spd_y))spd_y*=-1;
            //横に何かある
            else spd_x*=-1;
        }
    }

    void burst(Graphics g){
        if(cnt==0)Tank.soundPlay("burst");
        super.burst(g);
    }
    /***
     ***弾の表示
     ***/
    void myPaint(Graphics g){
        g.setColor(Color.orange);
        Useful.fillOval(g,x,y,10,10);
        g.setColor(Color.orange.brighter());
        Useful.fillOval(g,x+(int)(4*Math.cos(cnt*0.3)),y+(int)(4*Math.sin(cnt*0.3)),6,6);
    }
}
