/*
 * Stage 1 enemy with 3 energy: a wrapped candy that drifts diagonally, bounces off blocks and
 * fires a red ball at the player every 30 frames; the wrapper spins as it goes.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Candy extends Enemy{
	Candy(int x,int y){
		super(x,y,3);
		max_x=max_y=20;
		size_x=size_y=26;
		score=150;
		spd_x=4; spd_y=2;
		bulletReady(6,30);
		Btype=11;
	}

	void myMove(){
		// A blocked axis reverses its speed.
		if(isAttackBlock(spd_x*4,0))spd_x=-spd_x;
		if(isAttackBlock(0,spd_y*4))spd_y=-spd_y;
		shot(x,y);
	}

	void myPaint(Graphics g){
		int[] wx={-13,-6,-13},wy={-6,0,6};
		int[] vx={13,6,13},vy={-6,0,6};
		// Both ends of the wrapper turn with cnt.
		getNowShape(wx,wy,x,y,cnt*0.2);
		getNowShape(vx,vy,x,y,cnt*0.2);
		g.setColor(Color.pink);
		g.fillPolygon(wx,wy,3);
		g.fillPolygon(vx,vy,3);
		g.setColor(Color.magenta);
		Useful.fillOval(g,x,y,14,14);
		g.setColor(Color.white);
		Useful.drawArc(g,x,y,8,8,45,180);
	}
}
