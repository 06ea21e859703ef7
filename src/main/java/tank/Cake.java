/*
 * Enemy with 4 energy that wanders diagonally, picks a new random diagonal when a block is ahead
 * and calls shot on every move; the picture is a cake of polygons placed at its position.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Cake extends Enemy{
    int spd_x_base=3,spd_y_base=6;
    //コンストラクタ
    Cake(int x,int y){
        super(x,y,4);
        getMySpd();
        max_y=26;
        max_x=26;
        size_y=30;
        size_x=30;
        score=200;
        bulletReady(5,20);
        Btype=14;
    }

    /***
     ***ランダムに方向転換
     ***/
    void getMySpd(){
        
        // Math.abs of Integer.MIN_VALUE stays negative, but that value is a multiple of 4, so the
        // remainder is 0 and every draw lands in one of the four cases.
        switch(Math.abs(GameCharacter.rand.nextInt())%4){
            case 0:spd_x=spd_x_base;spd_y=spd_y_base;break;
            case 1:spd_x=spd_x_base;spd_y=-spd_y_base;break;
            case 2:spd_x=-spd_x_base;spd_y=-spd_y_base;break;
            case 3:spd_x=-spd_x_base;spd_y=spd_y_base;break;
        }
    }
    /***
     ***（オーバーライド用）キャラクタ移動用メソッド
     ***/
    void myMove(){
        // The probe scales x by 6 and y by 3, so with speeds 3 and 6 it looks 18 pixels ahead on
        // both axes; if the new random direction is also blocked, the old one is reversed.
        if(isAttackBlock(6*spd_x,3*spd_y)){
            int spd_xb=spd_x,spd_yb=spd_y;
            getMySpd();
            if(isAttackBlock(6*spd_x,3*spd_y)){
                spd_x=-spd_xb;spd_y=-spd_yb;
            }
        }
        shot(x,y);
    }
    /***
     ***（オーバーライド用）キャラクタ表示用メソッド★★★
     ***/
    void myPaint(Graphics g){
        int[]
        x1 = new int[]{-10,-10,-10, 10,10,10},
            y1 = new int[]{-7,  1, 8,  2, -4,-10},
            x2 = new int[]{ -3,3,0},
            y2 = new int[]{ -9,-9,-15},
            x3 = new int[]{ -10,10,-3},
            y3 = new int[]{ -7,-10,-10};
        // getShape moves the relative points to the current position in place before drawing.
        getShape(x1,y1,x,y);
        getShape(x2,y2,x,y);
        getShape(x3,y3,x,y);
        //底
        g.setColor(Color.white);
        Useful.fillOval(g,x,y+6,15,6);
        g.setColor(Color.black);Useful.drawOval(g,x,y+6,15,6);
        //胴体
        g.setColor(Color.yellow);
        g.fillPolygon(x1,y1,x1.length);
        //キウイ
        g.setColor(Color.green.darker());
        g.drawLine(x1[1],y1[1],x1[4],y1[4]);
        //糸
        g.fillPolygon(x3,y3,x3.length);
        //ろうそく
        g.setColor(Color.red);
        g.fillPolygon(x2,y2,x2.length);
    }
}
