/*
 * A boss base class that marks a mid-boss fight while alive and ends it after a 50-frame
 * explosion.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

class MidBoss extends Boss{
  MidBoss(int x,int y,int energy){
    super(x,y,energy);
    paint_energy_FLG=true;
    Tank.mid_boss_FLG=true;Tank.boss_FLG=false;
  }
  void burst(Graphics g){
    if(cnt==0)Tank.soundPlay("mid_burst");
    for(int i=0;i<2;i++){
      if(burst[i]==null){
	int x=GameCharacter.rand.nextInt()%size_x+this.x,
	  y=GameCharacter.rand.nextInt()%size_y+this.y;
	burst[i]=new BurstPoint(x,y);
	break;
      }
      int r=burst[i].cnt*(size_x>>1);
      int x=burst[i].x,y=burst[i].y;
      // burst_color, when set, replaces the default orange-to-red fade.
      if(burst_color==null)
	g.setColor(new Color(255,170-burst[i].cnt*40,0));
      else g.setColor(burst_color);
      Useful.fillOval(g,x,y,r,r);
      burst[i].cnt++;
      if(burst[i].cnt==3)burst[i]=null;
    }cnt++;
    // Clearing the flag also lets MidBossBlock instances remove themselves.
    if(cnt>=50){Tank.mid_boss_FLG=false;Tank.enemyOff();}
  }
}
