/*
 * Enemy ball of type 15 that zigzags: every 5 moves it turns between 45 degrees left and right
 * of its launch angle.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class ZigBall extends Bullet{
	double rad;
	int BSpd;

	ZigBall(int set_x,int set_y,double set_rad,int set_spd){
		super(set_x,set_y,set_rad,set_spd);
		size_x = size_y = 14;
		max_x = max_y = 10;
		damage = 7;
		rad = set_rad;
		BSpd = (set_spd == 0) ? 10 : set_spd;
		getSpd(rad + Math.PI / 4, BSpd);
	}

	void move(){
		super.move();
		if(energy <= 0 || dead_FLG) return;
		if(cnt % 10 == 5) getSpd(rad - Math.PI / 4, BSpd);
		else if(cnt % 10 == 0) getSpd(rad + Math.PI / 4, BSpd);
	}

	void myPaint(Graphics g){
		g.setColor(Color.green);
		Useful.fillOval(g, x, y, 10, 10);
		g.setColor(Color.white);
		Useful.fillOval(g, x, y, 4, 4);
	}
}
