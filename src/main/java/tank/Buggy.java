/*
 * Faster, larger tank built on Mine whose charged shot adds two spread bullets; paint draws
 * wheels, body and barrel and leaves the barrel tip in shot_x and shot_y, where tameGreat fires
 * from.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Buggy extends Mine{
    //コンストラクタ
    Buggy(int energy){
        super(energy);
        now_spd=9;
        init_spd=9;
        max_y=26;
        max_x=26;
        size_y=30;
        size_x=30;
        BSpd=20;
        Btype=1;
    }

    /***
     ***タメグレートの際の弾の撃ち方：拡散
     ***/
    void tameGreat(double rad){
        // After the parent's charged shot, two type 19 shots leave the tip pi/6 either side; Btype
        // goes back to 1 so later normal shots are unaffected.
        super.tameGreat(rad);
        //散弾
        Btype=19;
        shot(shot_x,shot_y,rad+Math.PI/6);
        shot(shot_x,shot_y,rad-Math.PI/6);
        
        Btype=1;
    }
    /***
     ***（オーバーライド用）キャラクタ表示用メソッド★★★
     ***/
    void paint(Graphics g,int bai_num,double bai){
        int[]
        x1=new int[]{-15,-15,-2,-2},
            y1=new int[]{-14, -5,-5,-14},
            x2=new int[4],
            y2=new int[4];
        
        int[]
        x3=new int[]{-12, 12,12},
            y3=new int[]{ -7,  7,-7},
            x4=new int[]{-12,-12,12},
            y4=new int[]{ -7,  7, 7};
        int[]
        x5=new int[]{ -5, 5,5,-5},
            y5=new int[]{ -3,-3,3, 3};
        int[]
        x6=new int[]{ 7, 7, 22,22, 22},
            y6=new int[]{-2, 2, 2, 0, -2};
        
        for(int i=0;i<4;i++){
            // The second wheel is the first shifted 17 pixels right.
            x2[i]=x1[i]+17;
            y2[i]=y1[i];
        }
        
        if(bai!=1){
            getBai(x1,y1,bai);
            getBai(x2,y2,bai);
            getBai(x3,y3,bai);
            getBai(x4,y4,bai);
            getBai(x5,y5,bai);
            getBai(x6,y6,bai);
        }
        
        rotate(x1,y1,direct);
        rotate(x2,y2,direct);
        
        g.setColor(Color.gray);
        // Each pass turns the wheels half a turn about the position and draws them, then getShape
        // with the negated position takes the placement off, so the second pass draws the pair
        // half a turn from the first: four wheels from two shapes.
        for(int i=0;i<2;i++){
            //キャラの回転
            getNowShape(x1,y1,x,y,Math.PI);
            getNowShape(x2,y2,x,y,Math.PI);
            //車輪
            g.fillPolygon(x1,y1,4);
            g.fillPolygon(x2,y2,4);
            //元に戻す
            getShape(x1,y1,-this.x,-this.y);
            getShape(x2,y2,-this.x,-this.y);
        }
        getNowShape(x3,y3,x,y+bai_num,hou_direct);
        getNowShape(x4,y4,x,y+bai_num,hou_direct);
        getNowShape(x5,y5,x,y+bai_num,hou_direct);
        getNowShape(x6,y6,x,y+bai_num,hou_direct);//砲台の

        // Point 3 of the barrel, (22,0) before scaling and rotation, is its tip.
        shot_x=x6[3];
        shot_y=y6[3];
        
        g.setColor(Color.pink);
        g.fillPolygon(x3,y3,3);
        g.setColor(Color.pink.darker());
        g.fillPolygon(x4,y4,3);
        g.setColor(new Color(255,200,200));
        g.fillPolygon(x5,y5,4);
        g.setColor(new Color(0,0,185));
        g.fillPolygon(x6,y6,5);
    }
}
