/*
 * Enemy that homes on the player at speed 4 and aims again every 18 frames. Its attack runs on a
 * 90-frame cycle: from frame 41 it draws a crackle between its horns, and from frame 51 it fires
 * every 8 frames. At 90 the count goes back to 0.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Oni extends Enemy
{
	Oni(int _x,int _y){
		super(_x,_y,10);
		max_y=22; max_x=22;
		size_y=26; size_x=26;
		score=200;
		getMySpd();
		bulletReady(10,1);
		BSpd+=2;
		Btype=16;
	}
	void getMySpd(){
		double rad = getRad(x,y,my_x,my_y);
		spd_x=(int)(4*Math.cos(rad));
		spd_y=(int)(4*Math.sin(rad));
	}
	void myMove(){
		if(cnt%18==0)getMySpd();
		if(cnt>50 && cnt%8==0){
			// Frames 56, 64, 72, 80 and 88 fire, five shots a cycle, each aimed at the player with
			// a π/6 spread.
			randomShot(x,y,getRad(x,y,my_x,my_y),1,Math.PI/6.0);
		}
		if(cnt==90)cnt=0;
	}
	void myPaint(Graphics g){
		int i,p_max=3,r=5;
		int A[]={-r*2,-r-1,-r+3}; int B[]={-r,-r*3-1,-r};
		g.setColor(Color.yellow);
		getShape(A,B,x,y);
		g.fillPolygon(A,B,p_max);
		//右のとげ
		for(i=0;i<p_max;i++)A[i]+=r*2+2;
		g.fillPolygon(A,B,p_max);
		//稲妻
		if(cnt>40){
			int x0[]={x-r-1,x-r/2-1,x,x+r/2+1,x+r+1};
			int y0[]=new int[5];
			for(i=0;i<5;i++){
				y0[i]=y-r*3+1;
				// The middle points jitter by -4..4 px; the ends stay fixed.
				if(i!=0 && i!=4)y0[i]+=rand.nextInt()%5;
				if(i>0){
					g.drawLine(x0[i-1],y0[i-1],x0[i],y0[i]);
				}
			}
		}
		//円
		if(Tank.stage==2)g.setColor(Color.red); else g.setColor(Color.blue);
		Useful.fillOval(g,x,y+(r/2+1),r*2+3,r*2+3);
		p_max=3; r=4;
		int C[]={-r-2,-r,-r/2}; int D[]={r*2,r*3,r*2};		//目
		getShape(C,D,x,y);
		g.setColor(Color.white);
		g.fillPolygon(C,D,p_max);
		for(i=0;i<p_max;i++)C[i]+=r+r;
		g.fillPolygon(C,D,p_max);
	}
}
