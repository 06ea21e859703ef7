/*
 * Breakable block: type 1, which Bullet.move damages on contact, with energy 16 plus the stage
 * number; once energy is gone, paint kills it and removes it from the block grid.
 */
package tank;

import java.awt.Graphics;

/**
    ブロック;ブロック状であたり鉤字判定が生きている
 **/
final class Breakable extends BlockA{
    //コンストラクタ
    Breakable(int xx,int yy){
        super(xx,yy);
        type=1;
        energy=16+Tank.stage;
    }

    /***
     ***ブロック表示
     ***/
    void paint(Graphics g){
        if(this.energy<=0){
            kill();
            Block.unSetBlock(this);
        }
        setDamageCnt();//ダメージカウント
        super.paint(g);
    }
}
