/*
 * A type 2 block that kills itself when painted once the mid-boss fight has ended.
 */
package tank;

import java.awt.Graphics;

final class MidBossBlock extends BlockA{
  MidBossBlock(int x,int y){
    super(x,y);
    type=2;
  }
  
  void paint(Graphics g){
    if(!Tank.mid_boss_FLG)kill();
    super.paint(g);
  }
}
