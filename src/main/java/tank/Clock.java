/*
 * The stage 4 boss, drawn as the hands of the clock face that Tank paints behind room (0,5). It
 * sits on the face's centre. Mode 0 is the entry: the hands grow for 40 counts, then
 * boss_msg_FLG starts the intro. Mode 1 sweeps the long hand once round every 120 counts,
 * firing along both hands from their tips; mode 2 stops the hands and fires rings of zigzag balls
 * for 100 counts; the two modes alternate.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Clock extends Boss{
	double long_rad=-Math.PI/2,short_rad=0;
	int len;		//長針の長さ
	int[] tip_x=new int[2],tip_y=new int[2];

	Clock(int energy){
		super(WIDTH>>1,HEIGHT>>1,energy);
		size_x=size_y=0;
		max_x=max_y=0;
		score=20000;
		bulletReady(40,6);
		BSpd=9;
		Btype=13;
	}

	void bossMove(){
		switch(move_mode){
		case 0:
			len=cnt*2;
			if(cnt==40){
				size_x=size_y=50;
				max_x=max_y=44;
				Tank.boss_msg_FLG=true;
				move_mode=1;
				cnt=0;
			}
			break;
		case 1:
			paint_energy_FLG=true;
			long_rad+=Math.PI/60;
			short_rad+=Math.PI/720;
			// Each hand fires outward along itself from its tip.
			shot(tip_x[0],tip_y[0],long_rad);
			shot(tip_x[1],tip_y[1],short_rad);
			if(cnt>=120){
				move_mode=2;
				cnt=0;
				Btype=15;
				bullet_freq=25;
				normal_FLG=false;
				round1_FLG=true;
			}
			break;
		case 2:
			shot(x,y);
			if(cnt>=100){
				move_mode=1;
				cnt=0;
				Btype=13;
				bullet_freq=6;
				normal_FLG=true;
				round1_FLG=false;
			}
			break;
		}
	}

	void myPaint(Graphics g){
		int[] hx={0,len,(len*6)/10},hy={0,0,0};
		getNowShape(hx,hy,x,y,long_rad);
		tip_x[0]=hx[1]; tip_y[0]=hy[1];
		int[] sx={0,(len*6)/10},sy={0,0};
		getNowShape(sx,sy,x,y,short_rad);
		tip_x[1]=sx[1]; tip_y[1]=sy[1];
		// In mode 2 the hands flash red.
		if(move_mode==2&&cnt%4<2)g.setColor(Color.red);
		else g.setColor(Color.black);
		for(int i=-2;i<=2;i++){
			g.drawLine(x+i,y,hx[1],hy[1]);
			g.drawLine(x,y+i,sx[1],sy[1]);
		}
		g.setColor(new Color(140,90,0));
		Useful.fillOval(g,x,y,size_x>>1,size_y>>1);
		g.setColor(Color.yellow);
		Useful.fillOval(g,tip_x[0],tip_y[0],8,8);
		Useful.fillOval(g,tip_x[1],tip_y[1],8,8);
	}
}
