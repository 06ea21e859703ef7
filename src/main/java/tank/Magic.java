/*
 * Runs a boss that waits, flies to the top centre while opening its wings, then orbits the screen
 * centre at radius r in three attack modes, each sweeping the angle back and forth within its own
 * range. getNextStat loads a mode's fire rate, bullets and range, getNextRad gives its start
 * angle, and myShot fires its pattern. Between modes the angle winds forward to the next start
 * angle. Its death is a yellow beam followed by a widening flash.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Magic extends Boss{
  int r=(GameCharacter.WIDTH>>1)-80,
    next_mode,lim_cnt,burst_cnt2,dead_x,dead_y;
  FlowString fs;
  double wing_rad,rad=Math.PI*1.5,
    spd_rad,next_rad,min_rad,max_rad;
  Magic(int energy){
    super(0,30,energy);
    size_y=size_x=80;max_y=max_x=76;score=50000;
    bulletReady(50,12);damage=30;Btype=13;BSpd=13;
    fs=new FlowString();
    fs.setRGBGrad(100,100,100);
    fs.rainbowOK(true);
    // Stays immune until the entry in mode 1 ends and clears this flag.
    no_damage_FLG=true;
    spd_rad=0.07;
  }
  void bossMove(){
    switch(move_mode){
    case 0:
      break;
    case 1:
      if(Math.abs(y-80)<5)y=80;
      else if(y<80)y+=5;
      else y-=5;

      if(Math.abs(x-(GameCharacter.WIDTH>>1))<5)x=GameCharacter.WIDTH>>1;
      else if(x<GameCharacter.WIDTH>>1)x+=5;
      else x-=5;
      
      if(cnt>10){
	// Snapping to exactly half pi lets the equality test below pass.
	if(Math.PI/2-wing_rad<0.1)wing_rad=Math.PI/2;
	else wing_rad+=0.1;
      }
      
      if(wing_rad==Math.PI/2 && x==GameCharacter.WIDTH>>1 && y==80){
	move_mode++;
	getNextStat(move_mode);
	wing_rad=0.1;cnt=0;
	no_damage_FLG=false;
	paint_energy_FLG=true;
      }
      break;
    default:
      //画面内にて
      if(cnt<lim_cnt){
	rad+=spd_rad;
	// nextInt may be negative, so the remainder runs from -9 to 9; zero adds a random turn about
	// one frame in ten, besides the bounce at the range ends.
	if(GameCharacter.rand.nextInt()%10==0||rad<min_rad||rad>max_rad)
	  spd_rad*=-1;
	myShot(move_mode);
      }else{
	if(cnt==lim_cnt){
	  next_mode=getNextMode(move_mode);
	  next_rad=getNextRad(next_mode);
	}
	// rad only grows, by 0.05 a frame, and wraps past two pi at the end of bossMove, so going from
	// near 3pi/2 to mode 3's pi/6 passes through zero.
	if(rad!=next_rad){
	  if(Math.abs(rad-next_rad)<0.05)
	    rad=next_rad;
	  else rad+=0.05;
	  break;
	}
	move_mode=next_mode;cnt=0;
	getNextStat(move_mode);
      }
      break;
    }
    
    if(move_mode>1){//画面内にて
      wing_rad+=0.4;
      int rx[]=new int[1],ry[]=new int[1];
      rx[0]=r;ry[0]=0;
      getNowShape(rx,ry,GameCharacter.WIDTH>>1,GameCharacter.HEIGHT>>1,
		  rad);
      x=rx[0];y=ry[0];
    }
    fs.move();
    if(rad>Math.PI*2)rad-=Math.PI*2;
  }

  int getNextMode(int i){
    // A coin flip cycles forward 2, 3, 4 or backward 2, 4, 3, so for a current mode of 2 to 4 the
    // next mode always differs.
    switch(Math.abs(GameCharacter.rand.nextInt())%2){
    case 0:
      switch(i){
      case 2:return 3;
      case 3:return 4;
      }
      return 2;
    }
    switch(i){
    case 2:return 4;
    case 3:return 2;
    }
    return 3;
  }
  void myShot(int i){
    // With bullet_freq 12 this fires at cnt 11, 23, 35 and so on.
    if(cnt%bullet_freq!=bullet_freq-1)return;
    switch(i){
    case 2:
      Bullet.tame_bullet_FLG=true;
      randomShot(x,y,getRad(x,y),2,0.3);
      Bullet.tame_bullet_FLG=false;
      break;
    case 3:
      shot(x,y);
      Tank.soundPlay("honoo");
      break;
    default:
      Tank.enemyOn(new WhiteBreak(x,y,
	getRad(x,y)+GameCharacter.rand.nextInt()%0.8));
      break;
    }
  }
  void getNextStat(int i){
    switch(i){
    case 2:bullet_freq=12;Btype=BSpd=13;
      normal_FLG=true;five_way_FLG=false;
      lim_cnt=150;min_rad=Math.PI*7/6;
      max_rad=Math.PI*11/6;break;
    case 3:
      bullet_freq=10;Btype=18;BSpd=2;
      normal_FLG=false;five_way_FLG=true;
      lim_cnt=150;min_rad=-Math.PI/6;
      max_rad=Math.PI/2;break;
    default:bullet_freq=12;lim_cnt=130;
      min_rad=Math.PI/2;
      max_rad=Math.PI*7/6;break;
    }
  }
  double getNextRad(int i){
    switch(i){
    case 2:return Math.PI*1.5;
    case 3:return Math.PI/6;
    }
    return Math.PI*5/6;
  }

  void myBurst(Graphics g){
    int r,x,y;
    for(int i=0;i<2;i++){
      // Only the first empty slot is filled per call, then the loop stops; each point grows for
      // three calls, radius 0, size_x/2, then size_x, before freeing its slot.
      if(burst[i]==null){
	x=GameCharacter.rand.nextInt()%size_x+this.x;
	y=GameCharacter.rand.nextInt()%size_y+this.y;
	burst[i]=new BurstPoint(x,y);
	break;
      }
      r=burst[i].cnt*(size_x>>1);
      x=burst[i].x;y=burst[i].y;
      g.setColor(new Color(255,170-burst[i].cnt*40,0));
      
      Useful.fillOval(g,x,y,r,r);
      burst[i].cnt++;
      if(burst[i].cnt==3)burst[i]=null;
    }cnt++;
  }
  
  void burst(Graphics g){
    if(cnt<80)super.burst(g);else{
      int j,wide;
      // myBurst adds one to cnt per call, so this holds cnt between 80 and 89 until it is set to
      // 100 below.
      if(cnt==90)cnt-=10;
      if(burst_cnt2==20)
	Tank.soundPlay("rocket");
      burst_cnt2++;
      if(burst_cnt2<30){
	g.setColor(Color.yellow);
	for(int i=0;i<burst_cnt2>>1;i++){
	  g.drawLine(x+i,y+40,x+i,0);
	  g.drawLine(x-i,y+40,x-i,0);
	}
	if(burst_cnt2==29){
	  dead_x=x;
	  dead_y=y;
	}
	myBurst(g);
      }else{
	// The flash widens 15 pixels per side each frame in 5-pixel strips, yellow at the edge and
	// whiter inward: burst_cnt2 40 gives wide 150, i.e. 30 strips with blue rising from 30 to 175.
	j=30;wide=(burst_cnt2-30)*15;
	if(wide>GameCharacter.WIDTH+120)wide=GameCharacter.WIDTH+120;
	for(int i=wide;i>0;i-=5){
	  g.setColor(new Color(255,255,j));
	  g.fillRect(dead_x-i,0,5,GameCharacter.HEIGHT);
	  g.fillRect(dead_x+i-5,0,5,GameCharacter.HEIGHT);
	  j+=5;
	  if(j>255)j=255;
	}
	myBurst(g);
	if(burst_cnt2==80)cnt=100;
      }
    }
  }
  
  void myPaint(Graphics g){
    if(move_mode==0)return;
    int rx[]={-15,15,0};
    int ry[]={-40,-40,-9};
    switch(move_mode){
    case 1:g.setColor(Color.black);
      Useful.fillOval(g,x,y,7,7);
      for(int j=0;j<2;j++){
	if(j==1)rotate(rx,ry,wing_rad);
	
	for(int i=0;i<2;i++){
	  getNowShape(rx,ry,x,y,Math.PI*i);
	  g.setColor(Color.black);
	  g.fillPolygon(rx,ry,3);
	  getShape(rx,ry,-x,-y);
	}
      }
      break;
    default:int r=fs.R,gg=fs.G,b=fs.B;
      for(int i=7;i>1;i--){
	g.setColor(new Color(r,gg,b));
	Useful.fillOval(g,x,y,i,i);
	r+=40;if(r>255)r=255;
	gg+=40;if(gg>255)gg=255;
	b+=40;if(b>255)b=255;
      }
      rotate(rx,ry,wing_rad);
      for(int i=0;i<4;i++){
	getNowShape(rx,ry,x,y,Math.PI*i/2);
	g.setColor(Color.black);
	g.fillPolygon(rx,ry,3);
	getShape(rx,ry,-x,-y);
      }
      break;
    }
  }
}
