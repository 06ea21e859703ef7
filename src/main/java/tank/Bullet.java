/*
 * Base for all bullets: one point of energy and damage and a velocity from angle and speed. move
 * stops a bullet on any block, trading damage only with breakable ones, and kills it off screen;
 * burst animates its explosion; chooseBullet maps a shot type number to a subclass.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

/**
    弾を表すクラス
 **/
class Bullet extends GameCharacter{
    Color burst_color;
    BurstPoint[] burst=new BurstPoint[4];
    //通常だけど巨大弾
    static boolean tame_bullet_FLG;
    //通常だけど巨大弾
    boolean big_FLG;
    //コンストラクタ
    Bullet(int x,int y,double rad,int spd){
        this.x=x;
        this.y=y;
        this.energy=1;
        this.damage=1;
        // A speed of 0 means the default 10; bullets built while the static tame_bullet_FLG is set
        // become big.
        if(spd==0)spd=10;
        getSpd(rad,spd);
        if(tame_bullet_FLG)big_FLG=true;
    }

    /***
     ***当たり判定
     ***/
    boolean isAttacked(GameCharacter g){
        if(super.isAttacked(g)){
            attackEach(g);//お互いにダメージを与える
            return true;
        }
        return false;
    }

    /***
     ***移動用メソッド
     ***/
    void move(){
        //ブロックに当たっているか？
        if(blocks!=null){
            // Divides the pixel position by BLOCKSIZE to get a grid cell; the bounds check keeps
            // the lookup inside blocks. Any block zeroes the bullet's energy, but only type 1
            // blocks take damage back.
            int a=x/BLOCKSIZE,b=y/BLOCKSIZE;
            //範囲内かどうか
            if(a>=0&&a<block_x_lim&&b>=0&&b<block_y_lim){
                if(blocks[b][a]!=null){
                    //喧嘩
                    if(blocks[b][a].type==1)attackEach(blocks[b][a]);
                    energy=0;
                }
            }
        }
        // A spent bullet stays where it is while its explosion is drawn.
        if(energy<=0)spd_x=spd_y=0;
        super.move();
        if(isOut()){kill();}
        damage_FLG=false;
    }

    /***
     ***爆発
     ***/
    void burst(Graphics g){
        Color temp_color;
        if(burst_color==null){temp_color=Color.red;}
        else temp_color=burst_color;
        //２つの頂点を表示
        for(int i=0;i<2;i++){
            if(burst[i]==null){
                int xx=rand.nextInt()%size_x+this.x;
                int yy=rand.nextInt()%size_y+this.y;
                burst[i]=new BurstPoint(xx,yy);
                break;
            }
            int r=burst[i].cnt*(size_x>>1);
            int xx=burst[i].x;
            int yy=burst[i].y;
            // The gradient is used when temp_color is the same object as Color.red, which covers a
            // null burst_color and one set to Color.red; each circle is drawn with cnt 0 to 3,
            // green 170, 130, 90, 50, then freed.
            if(temp_color==Color.red){
                g.setColor(new Color(255,170-burst[i].cnt*40,0));
            }
            else g.setColor(temp_color);
            Useful.fillOval(g,xx,yy,r,r);
            burst[i].cnt++;
            if(burst[i].cnt==4)burst[i]=null;
        }
        cnt+=15;
    }
    /***
     ***種類に応じた弾の生成
     ***/
    static Bullet chooseBullet(int xx,int yy,double rad,int SPD,int shot_type){
        
        // Returns null for types 21 and 22, which register a BreakableB1 or BreakableB2 through
        // Tank.enemyOn instead, and for any unlisted type such as 26.
        Bullet b=null;
                
        switch(shot_type){
            case 0:b=new Bazooka(xx,yy,rad,SPD);break;
            case 1:b=new WindShot(xx,yy,rad,SPD);break;
            case 2:b=new Fire(xx,yy,rad,SPD);break;
            case 3:b=new Apple(xx,yy,rad,SPD);break;
            case 4:b=new B_type(xx,yy,rad,SPD);break;
            case 5:b=new FireBazooka(xx,yy,rad,SPD);break;
            case 6:b=new SonicShot(xx,yy,rad,SPD);break;
            case 7:b=new Fire(xx,yy,rad,SPD);break;
            case 8:b=new BigApple(xx,yy,rad,SPD);break;
            case 9:b=new SSS(xx,yy,rad,SPD);break;
            case 10:case 11:case 12:case 13:b=new ColorB(xx,yy,rad,SPD,shot_type);break;
            case 14:b=new Makibishi(xx,yy,rad,SPD);break;
            case 15:b=new ZigBall(xx,yy,rad,SPD);break;
            case 16:b=new ThunderBall(xx,yy,rad,SPD);break;
            case 17:b=new BofRing(xx,yy,rad,SPD);break;
            case 18:b=new SpeedBall(xx,yy,rad,SPD);break;
            case 19:b=new Homing(xx,yy,rad,SPD);break;
            case 20:b=new WaveBullet(xx,yy,rad,SPD);break;
            case 21:Tank.enemyOn(new BreakableB1(xx,yy,rad,SPD));break;
            case 22:Tank.enemyOn(new BreakableB2(xx,yy,rad,SPD));break;
            case 23:b=new SonicFlame(xx,yy,rad,SPD);break;
            case 24:b=new ColorB(xx,yy,rad,SPD,shot_type);break;
            case 25:b=new BigBall(xx,yy,rad,SPD);break;
            case 27:b=new BofGhost(xx,yy,rad,SPD);break;
        }
        // From stage 4 on, types 10 to 16 deal 3 extra damage; each of these cases creates a
        // bullet, so b is not null here.
        if(Tank.stage>3&&shot_type>=10&&shot_type<=16){
            b.damage+=3;
        }
        return b;
    }
}
