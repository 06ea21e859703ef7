/*
 * Enemy that drifts toward the player at about 2 px a frame while firing. It aims once when built
 * and again every 20 frames, so between turns it keeps its old course.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Moon extends Enemy{		//単純な追尾型

	Moon(int _x,int _y){
		super(_x,_y,10);
		// From stage 3 on, energy starts at 25.
		if(Tank.stage>2)energy=25;
		getMySpd();
		max_y=26; max_x=26;
		size_y=30; size_x=30;
		score=300;
		bulletReady(15,50);
		if(Tank.stage!=1)bullet_freq=35;
		BSpd+=2;
		Btype=15;
		round1_FLG=true;
		normal_FLG=false;
	}
	
	void myMove(){ //敵用
		shot(x,y);
		//たまに追い掛ける程度
		if(cnt%20==0)getMySpd();
	}
	
	//追い掛ける用
	void getMySpd(){
		double rad = getRad(x,y,my_x,my_y);
		//同じ速度
		spd_x=(int)(2*Math.cos(rad));
		spd_y=(int)(2*Math.sin(rad));
	}
	
	void myPaint(Graphics g){
		g.setColor(Color.orange);
		// XOR drawing makes the second disc invert where it overlaps the first.
		g.setXORMode(Color.white);
		Useful.fillOval(g,x,y,15,15);
		Useful.fillOval(g,x+3,y-3,11,11);
		g.setPaintMode();
	}
	
}
