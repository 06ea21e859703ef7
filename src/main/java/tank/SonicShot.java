/*
 * A larger bullet, launched 2 faster than asked and drawn in XOR mode. Its colour alternates each
 * frame and a satellite oval circles behind it.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class SonicShot extends Bullet{

	double back_rad;
	
	SonicShot(int set_x,int set_y, double set_rad, int set_spd){
		super(set_x, set_y, set_rad, set_spd + 2);
		back_rad = set_rad + Math.PI;
		size_y = 40;
		size_x = 40;
		max_y = 40;
		max_x = 40;
		damage = 9;
		energy = 9;
	}
	
	void myPaint(Graphics g){
		double back_add = (cnt * 0.9);
		g.setXORMode(Color.white);
		if(cnt % 2 == 0)g.setColor(Color.red);
		else g.setColor(new Color(120, 120, 255));
		Useful.fillOval(g, x, y, 20, 20);
		// Uses the same orbit as the flame's small oval, but at radius 6.
		Useful.fillOval(g, x + (int)(6 * Math.cos(back_rad + back_add)), y + (int)(6 * Math.sin(back_rad + back_add)), 15, 15);
		g.setPaintMode();
	}
	
}
