/*
 * Enemy that falls at 3 px a frame and fires a five-way spread. Every 10 frames it takes a new
 * sideways speed from getRad at speed 3, then forces the fall speed back to 3. e_x swings between
 * -4 and 4 and sways the drawn handle.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Parasol extends Flier
{
	int e_x;
	boolean e_FLG;
	
	Parasol(int x,int y){
		super(x,0,1);
		max_x=38; max_y=28;
		size_x=40; size_y=30;
		score=100;
		spd_y=3;
		bulletReady(20,30);
		Btype=11;
		BSpd+=2;
		normal_FLG=false;
		five_way_FLG=true;
		
		e_x=4;
	}
	
	void myMove(){
		shot(x,y);
		// Turning at ±4 keeps e_x within -4..4.
		if(Math.abs(e_x)==4)e_FLG=!(e_FLG);
		if(e_FLG)e_x--; else e_x++;
		
		if(cnt%10==0){
			double rad = getRad(x,y);
			getSpd(rad,3);
			// Only the sideways part of getSpd is kept.
			spd_y=3;
		}
	}
	
	void myPaint(Graphics g){
		int sh_max=3;
		int A[]={0,-20,-7}; int B[]={-15,3,3};
		int C[]={0,-7,7};	int D[]={0,7,20};
		//C,Dはどちらも横座標なので両方ともxだけずらす
		getShape(A,B,x,y); getShape(C,D,x,x);
		//傘
		if(cnt%6<3)g.setColor(Color.red); else g.setColor(Color.white);
		g.fillPolygon(A,B,sh_max);
		// D holds x offsets, so it serves here as the right panel's x coordinates.
		g.fillPolygon(D,B,sh_max);
		if(cnt%6<3)g.setColor(Color.white);else g.setColor(Color.red);
		g.fillPolygon(C,B,sh_max);
		//柄
		g.setColor(Color.black);
		g.drawLine(x+e_x,y+3,x+e_x,y+13);
		Useful.drawArc(g,x,y+13,Math.abs(e_x),4,180,180);
	}
}
