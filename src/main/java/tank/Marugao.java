/*
 * Runs a face boss that spirals in to the screen centre, rises, then alternates two attack modes:
 * it attacks in place for 120 frames, then swings a quarter turn around the screen centre. Its
 * size and hit box stay zero until the orbit begins.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Marugao extends Boss{
  int r=GameCharacter.WIDTH>>1,to_x,to_y;
  double rad,rad_tmp;
  Marugao(int energy){
    super(GameCharacter.WIDTH>>1,GameCharacter.HEIGHT>>1,energy);
    size_y=max_y=size_x=max_x=0;score=15000;
    bulletReady(30,15);BSpd=11;Btype=15;
    normal_FLG=false;five_way_FLG=true;
  }
  void bossMove(){
    switch(move_mode){
    case 0:
      // For the first 20 frames nothing happens; then the radius shrinks by 5 a frame while the
      // angle is cnt times 0.2, giving the inward spiral that myPaint draws.
      if(cnt>=20)r-=5;else return;
      rad=cnt*0.2;
      if(r<=0){
	move_mode++;cnt=0;r=0;
      }break;
      
    case 1:
      if(cnt==30)spd_y=-5;
      if(y<85)spd_y=0;
      if(cnt==80){
	cnt=0;
	rad_tmp=rad=-Math.PI/2;
	r=(GameCharacter.WIDTH>>1)-y;
	size_y=size_x=80;max_y=max_x=74;
	Tank.boss_msg_FLG=true;
	move_mode++;
      }break;
      
    default:int rx[]=new int[1],ry[]=new int[1];
      paint_energy_FLG=true;
      if(cnt>120){
	rad+=0.1;
	// Past a quarter turn beyond rad_tmp the angle snaps to it, becomes the new base, and the mode
	// flips between 2 and 3.
	if(rad>rad_tmp+Math.PI/2){
	  cnt=0;
	  if(move_mode==2)move_mode++;else move_mode--;
	  rad=rad_tmp+Math.PI/2;
	  rad_tmp=rad;
	}
	rx[0]=r;ry[0]=0;
	getNowShape(rx,ry,GameCharacter.WIDTH>>1,
		    GameCharacter.HEIGHT>>1,rad);
	x=rx[0];y=ry[0];
	return;
      }else if(move_mode==2){
	if(cnt%5==0){
	  int i=BSpace();
	  if(i<bullet_max){
	    // The remainder by pi, divided by 6, adds up to pi/6 of spread on either side of the aim
	    // at the player.
	    double rad=getRad(x,y,GameCharacter.my_x,GameCharacter.my_y)+
	      GameCharacter.rand.nextInt()%Math.PI/6;
	    bullet[i]=new Foods(x,y,rad,13,
	      Math.abs(GameCharacter.rand.nextInt())%3);
	  }
	}
      }
      
      if(move_mode==3)shot(x,y);
      break;
    }
  }
  
  void myPaint(Graphics g){
    g.setColor(new Color(255,145,145));
    
    if(move_mode==0){
      if(cnt<20)return;
      int rx[]={r},ry[]={0};
      rotate(rx,ry,rad);
      Useful.fillOval(g,rx[0]+x,ry[0]+y,40,40);
      return;
    }
    
    Useful.fillOval(g,x,y,40,40);
    g.setColor(new Color(255,180,180));
    g.drawLine(x-30,y-10,x-5,y-10);
    g.drawLine(x+30,y-10,x+5,y-10);
    
    // Hurt or dead, the face shows slanted brows and an open red mouth.
    if(damage_FLG||energy<=0){
      g.drawLine(x-25,y-30,x-5,y-10);g.drawLine(x-25,y+10,x-5,y-10);
      g.drawLine(x+25,y-30,x+5,y-10);g.drawLine(x+25,y+10,x+5,y-10);
      g.drawLine(x-30,y+25,x+30,y+25);
      g.setColor(Color.red);
      Useful.fillArc(g,x,y+25,12,18,180,180);
      g.setColor(new Color(255,180,180));
      g.drawLine(x,y+25,x,y+45);
    }else if(move_mode==3){
      g.drawLine(x-30,y+22,x+30,y+22);
    }else Useful.fillOval(g,x,y+20,8,15);
  }
}
