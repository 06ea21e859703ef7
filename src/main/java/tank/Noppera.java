/*
 * Enemy that chases the player at speed 3, aims again every 50 frames, and fires a three-way
 * spread. Its mouth opening, zure, swings back and forth between -3 and 3, and myPaint uses it to
 * shape the red mouth polygon.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

class Noppera extends Enemy
{
	boolean mouth_FLG;
	int zure,spd;		//zure:口の開き具合

	Noppera(int x,int y){
		super(x,y,5);
		
		max_y=26; max_x=26;
		size_y=30; size_x=30;
		score=250;
		spd=3;
		getMySpd();
		bulletReady(10,30);
		Btype=14;
		// From stage 1 on, bullets are 2 faster.
		if(Tank.stage>0)BSpd+=2;
		three_way_FLG=true;
		normal_FLG=false;
	}
	
	//自機を追い掛ける用
	void getMySpd(){
		double Rad = getRad(x,y,my_x,my_y);
		spd_x=(int)(spd*Math.cos(Rad));
		spd_y=(int)(spd*Math.sin(Rad));
	}
	
	void myMove(){
		if(cnt%50==0)getMySpd();
		shot(x,y);
		if(mouth_FLG) zure++; else zure--;
		// Reversing at ±3 keeps zure within -3..3.
		if(Math.abs(zure)==3)mouth_FLG=!mouth_FLG;
	}
	
	void myPaint(Graphics g){
		if(Tank.stage==0)g.setColor(Color.pink); else g.setColor(new Color(140,255,140));
		Useful.fillOval(g,x,y,15,15);
		g.setColor(Color.red);
		int a_max=4,r=7;
		int A[]={-r,0,r,0};
		int B[]={7,10+zure,7,4-zure};		//口
		getShape(A,B,x,y);
		g.fillPolygon(A,B,a_max);
	}
	
}
