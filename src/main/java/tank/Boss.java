/*
 * Shared base for boss enemies. The constructor raises the global boss flags. move either hands
 * control to the subclass hook bossMove or, once energy runs out, freezes the boss and counters
 * the shake that paint adds. paint layers bullets, the body, the death explosion, damage sparks
 * and the energy bar each frame. The explosion counts frames in cnt and calls Tank.enemyOff at 100
 * unless not_boss_FLG is set. Static helpers spawn the boss for a stage slot and give its display
 * name.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

abstract class Boss extends Enemy{
    /**
     * Two explosion slots reused by burst; a slot is refilled only when it is null, and at most
     * one slot is refilled per frame.
     */
    BurstPoint[] burst=new BurstPoint[2];
    /**
     * Fixed colour for the explosion circles; when null, burst shades each circle from orange
     * toward red as it grows.
     */
    Color burst_color;
    int max_energy;
    /**
     * Reused buffers for the five corners of the damage zigzag: point 0 is the boss position and
     * points 1 to 4 are random.
     */
    int[] flush_x=new int[5],flush_y=new int[5];
    //動き
    int move_mode;
    //エネルギーペイントモード
    int paint_mode;
    //ｱｲﾃﾑあるか
    boolean item_FLG;
    //ｴﾈﾙｷﾞｰペイントフラグ
    boolean paint_energy_FLG;
    //ボスじゃないならtrue
    boolean not_boss_FLG;
    /**
     * Shake offsets for the death animation, indexed by cnt%8; each column sums to zero (x:
     * -5+0-7+5+0-5+7+5), so a full cycle of eight offsets ends where it started.
     */
    short[][] bure={
        {-5,-5},{0,7},{-7,0},{5,5},
        {0,-7},{-5,5},{7,0},{5,-5}};
    /***
     ***  コンストラクタ
     ***/
    Boss(int x,int y,int max_energy){
        super(x,y,max_energy);
        // Creating any boss marks a boss fight globally; during the ending no_my_move_FLG is left
        // as it is.
        Tank.boss_FLG=true;
        if(!Tank.ending_FLG)Tank.no_my_move_FLG=true;
        this.max_energy=max_energy;
        damage=20;
    }
    /***
     ***（オーバーライド）キャラクタ移動用メソッド
     ***/
    void move(){
        super.move();
        // With no energy left the boss stops, hides its bar and subtracts a bure entry, countering
        // the entry paint adds while dead, so it shakes in place; bossMove is no longer called.
        if(energy<=0){
            paint_energy_FLG=false;
            spd_y=0;
            spd_x=0;
            x-=bure[cnt%8][0];
            y-=bure[cnt%8][1];
        }else{
            bossMove();
        }
    }
    /***
     ***（オーバーライド用）キャラクタ移動用メソッド
     ***/
    void bossMove(){}
    /***
     ***ダメージを受けた時のパーティクルの表示
     ***/
    void paintDamage(Graphics g){
        // Draws a four-segment lightning line from the boss position; each corner is
        // rand.nextInt()%(max_x-2) from x, and since % keeps the sign of a negative random value
        // the offset spans both sides, e.g. max_x 26 gives -23 to 23.
        g.setColor(new Color(200,210,255));
        flush_x[0]=x;flush_y[0]=y;
        for(int i=1;i<5;i++){
            flush_x[i]=GameCharacter.rand.nextInt()%(max_x-2)+x;
            flush_y[i]=GameCharacter.rand.nextInt()%(max_y-2)+y;
            g.drawLine(flush_x[i-1],flush_y[i-1],flush_x[i],flush_y[i]);
        }
    }
    /***
     ***エネルギーを表示
     ***/
    void paintEnergy(Graphics g){
        // Draws up to 25 four-pixel segments from x 36 inside a black panel; the base colour is
        // picked first, then each segment adds 7 to every channel, capped at 255, giving a
        // gradient.
        int r=0,gr=0,b=0;
        g.setColor(Color.black);
        g.fillRect(2,2,140,16);
        g.setColor(Color.white);
        g.drawString("BOSS ",3,14);
        //赤色
        if(energy<max_energy>>2){
            // The quarter test must come before the third test, since any value under a quarter is
            // also under a third. On even frames while damage_FLG is set, red starts from black
            // and yellow and blue turn red, so the bar blinks.
            if(damage_FLG&&cnt%2==0)r=0;
            else r=255;b=0;gr=0;
        }
        //黄色
        else if(energy<max_energy/3){
            if(damage_FLG&&cnt%2==0)gr=0;
            else gr=255;r=255;b=0;
        }
        //青色
        else{
            if(damage_FLG&&cnt%2==0){r=255;b=0;}
            else{r=0;b=160;}
            gr=0;
        }
        for(int i=36;i<36+100;i+=4){
            // Stops when the offset reaches the energy percentage, so the count is that percentage
            // over 4 rounded up: energy 50 of 200 is 25 percent, offsets 0 to 24, seven segments;
            // 50 is not under 200>>2 but is under 200/3, so they are yellow.
            if(i-36>=100*energy/max_energy)break;
            if(r>255)r=255;
            if(gr>255)gr=255;
            if(b>255)b=255;
            g.setColor(new Color(r,gr,b));
            g.fillRect(i,5,4,10);
            r+=7;gr+=7;b+=7;
        }
    }
    /***
     ***爆発
     ***/
    void burst(Graphics g){
        //終了
        if(cnt==0){
            // On the first explosion frame the music stops and the big explosion sound plays,
            // except during the ending.
            if(!Tank.ending_FLG){
                //音楽を止める
                GameCharacter.app.musicStop();
                Tank.soundPlay("big_burst");
            }
        }
        // Full-screen white flash every 12th frame, and also every 5th frame after frame 50, so
        // flashes come faster near the end.
        if(cnt%12==0||cnt>50&&cnt%5==0){
            g.setColor(Color.white);
            g.fillRect(0,0,GameCharacter.WIDTH,GameCharacter.HEIGHT);
        }
        // An empty slot gets a random point around the centre (the % result may be negative) and
        // the loop breaks, so the second slot is not drawn on that frame.
        for(int i=0;i<2;i++){
            if(burst[i]==null){
                int xx=rand.nextInt()%size_x+this.x;
                int yy=rand.nextInt()%size_y+this.y;
                burst[i]=new BurstPoint(xx,yy);
                break;
            }
            // Radius grows by half the width each step; with no burst_color green falls 170, 130,
            // 90, and the slot empties after its third drawing.
            int r=burst[i].cnt*(size_x>>1);
            int xx=burst[i].x;
            int yy=burst[i].y;
            if(burst_color==null){
                g.setColor(new Color(255,170-burst[i].cnt*40,0));
            }
            else g.setColor(burst_color);
            Useful.fillOval(g,xx,yy,r,r);
            burst[i].cnt++;
            if(burst[i].cnt==3)burst[i]=null;
        }
        // paint calls burst only while cnt is under 100; at 100 a real boss calls Tank.enemyOff,
        // while one with not_boss_FLG set is not removed here.
        cnt++;
        if(!not_boss_FLG&&cnt>=100){
            Tank.enemyOff();
        }
    }
    /***
     ***ボスの生成
     ***/
    static void bossSet(int num,int x,int y){
        // Spawns the boss for slot num 0 to 6, choosing the class from x and y and the constructor
        // argument a from Tank.machine_num 0 to 4; a stays 100 for any other machine_num, and any
        // other num spawns nothing. Example: num 1, x 6, y 2, machine_num 3 creates Boo(9).
        int a=100;
        switch(num){
            case 0:
                //ｻﾌｧｲｱ
                switch(Tank.machine_num){
                    case 0:
                        a=54;
                        break;
                    case 1:
                        a=72;
                        break;
                    case 2:
                        a=180;
                        break;
                    case 3:
                        a=36;
                        break;
                    case 4:
                        a=192;
                        break;
                }
                Tank.enemyOn(new Sapphire(a));
                break;
            case 1:
                //ﾏﾙｶﾞｵ
                if(x==6&&y==2){
                    switch(Tank.machine_num){
                        case 0:
                            a=72;
                            break;
                        case 1:
                            a=72;
                            break;
                        case 2:
                            a=120;
                            break;
                        case 3:
                            a=9;
                            break;
                        case 4:
                            a=120;
                            break;
                    }
                    Tank.enemyOn(new Boo(a));
                }
                else{
                    switch(Tank.machine_num){
                        case 0:
                            a=135;
                            break;
                        case 1:
                            a=120;
                            break;
                        case 2:
                            a=225;
                            break;
                        case 3:
                            a=18;
                            break;
                        case 4:
                            a=225;
                            break;
                    }
                    Tank.enemyOn(new Marugao(a));
                }
                break;
            case 2:
                //目玉
                if(x==1&&y==3){
                    switch(Tank.machine_num){
                        case 0:
                            a=135;
                            break;
                        case 1:
                            a=90;
                            break;
                        case 2:
                            a=45;
                            break;
                        case 3:
                            a=30;
                            break;
                        case 4:
                            a=150;
                            break;
                    }
                    Tank.enemyOn(new Eye(a));
                }
                else{
                    switch(Tank.machine_num){
                        case 0:
                            a=189;
                            break;
                        case 1:
                            a=144;
                            break;
                        case 2:
                            a=75;
                            break;
                        case 3:
                            a=48;
                            break;
                        case 4:
                            a=240;
                            break;
                    }
                    Tank.enemyOn(new Bone(a));
                }
                break;
            case 3:
                //ﾚｯﾄﾞﾌﾞﾙ
                if(x==1&&y==7){
                    switch(Tank.machine_num){
                        case 0:
                            a=96;
                            break;
                        case 1:
                            a=72;
                            break;
                        case 2:
                            a=120;
                            break;
                        case 3:
                            a=24;
                            break;
                        case 4:
                            a=45;
                            break;
                    }
                    Tank.enemyOn(new Shooter(a));
                }
                else{
                    switch(Tank.machine_num){
                        case 0:
                            a=264;
                            break;
                        case 1:
                            a=198;
                            break;
                        case 2:
                            a=225;
                            break;
                        case 3:
                            a=66;
                            break;
                        case 4:
                            a=90;
                            break;
                    }
                    Tank.enemyOn(new RedBull(a));
                }
                break;
            case 4:
                //時計
                if(x==1&&y==3){
                    switch(Tank.machine_num){
                        case 0:
                            a=120;
                            break;
                        case 1:
                            a=36;
                            break;
                        case 2:
                            a=168;
                            break;
                        case 3:
                            a=36;
                            break;
                        case 4:
                            a=144;
                            break;
                    }
                    Tank.enemyOn(new Whip(a));
                }
                else{
                    switch(Tank.machine_num){
                        case 0:
                            a=150;
                            break;
                        case 1:
                            a=48;
                            break;
                        case 2:
                            a=210;
                            break;
                        case 3:
                            a=39;
                            break;
                        case 4:
                            a=180;
                            break;
                    }
                    Tank.enemyOn(new Clock(a));
                }
                break;
            case 5:
                //ｱﾒｰﾊﾞ
                if(x==3&&y==2){
                    switch(Tank.machine_num){
                        case 0:
                            a=105;
                            break;
                        case 1:
                            a=192;
                            break;
                        case 2:
                            a=252;
                            break;
                        case 3:
                            a=170;
                            break;
                        case 4:
                            a=288;
                            break;
                    }
                    Tank.enemyOn(new Amoeba(a));
                }
                else{
                    switch(Tank.machine_num){
                        case 0:
                            a=90;
                            break;
                        case 1:
                            a=108;
                            break;
                        case 2:
                            a=126;
                            break;
                        case 3:
                            a=130;
                            break;
                        case 4:
                            a=162;
                            break;
                    }
                    Tank.enemyOn(new Phantom(a));
                }
                break;
            case 6:
                //ﾏｼﾞｯｸ
                if(y==1){
                    switch(Tank.machine_num){
                        case 0:
                            a=135;
                            break;
                        case 1:
                            a=144;
                            break;
                        case 2:
                            a=105;
                            break;
                        case 3:
                            a=90;
                            break;
                        case 4:
                            a=162;
                            break;
                    }
                    Tank.enemyOn(new Ice(a));
                }
                else{
                    // This branch adds two enemies, Magic then Robe, with separate arguments mc
                    // and a; mc stays 0 for a machine_num outside 0 to 4.
                    int mc=0;
                    switch(Tank.machine_num){
                        case 0:
                            a=255;mc=255;
                            break;
                        case 1:
                            a=204;mc=204;
                            break;
                        case 2:
                            a=252;mc=252;
                            break;
                        case 3:
                            a=210;mc=170;
                            break;
                        case 4:
                            a=306;mc=306;
                            break;
                    }
                    Tank.enemyOn(new Magic(mc));
                    Tank.enemyOn(new Robe(a));
                }
                break;
        }
    }
    
    /***
     ***ｱﾅｳﾝｽ用
     ***/
    static String getName(int num){
        // Empty for any num outside 0 to 6; where bossSet has two choices the name matches the
        // class from its else branch, e.g. Bone rather than Eye for slot 2.
        String s="";
        switch(num){
            case 0:s="Sapphire";break;
            case 1:s="Marugao";break;
            case 2:s="Bone";break;
            case 3:s="Red Bull";break;
            case 4:s="Clock";break;
            case 5:s="Phantom";break;
            case 6:s="Magic";break;
        }
        return s;
    }
    
    /***
     ***目的の方向
     ***/
    double getTarget(int txx){
        // One-element arrays let getNowShape, which changes coordinate arrays in place, rotate the
        // point (txx, 0) by getRad(this.x,this.y) minus a quarter turn and place it around (my_x,
        // my_y); the result is the angle from the boss to that point.
        int[] txxx={txx};
        int[] tyyy={0};
        double rad=getRad(this.x,this.y)-Math.PI/2;
        getNowShape(txxx,tyyy,my_x,my_y,rad);
        return getRad(this.x,this.y,txxx[0],tyyy[0]);
    }
    /***
     ***（オーバーライド用）キャラクタ表示用メソッド★★★
     ***/
    void paint(Graphics g){
        // Bullets go first so the body covers them; while damage_FLG is set the body is drawn only
        // on odd cnt, which makes it blink.
        paintBullet(g);
        if(!damage_FLG||(cnt&0x1)!=0)myPaint(g);
        // After death, for up to 100 frames, the boss is moved by a bure offset before the
        // explosion, the counterpart of the subtraction in move.
        if(dead_FLG&&cnt<100){
            x+=bure[cnt%8][0];
            y+=bure[cnt%8][1];
            burst(g);
        }
        if(damage_FLG)paintDamage(g);
        // The energy bar is drawn last so it sits above everything else.
        if(paint_energy_FLG)paintEnergy(g);
    }
}
