/*
 * A red bullet drawn in XOR mode as a core with a smaller oval circling it.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//属性:赤
final class SonicFlame extends Bullet{

	double back_rad;
	
	SonicFlame(int set_x,int set_y, double set_rad, int set_spd){
		super(set_x, set_y, set_rad, set_spd);
		back_rad = set_rad + Math.PI;
		max_y = 14;
		max_x = 14;
		size_y = 18;
		size_x = 18;
		damage = 15;
	}

	void myPaint(Graphics g){
		double back_add = (cnt * 0.9);
		g.setXORMode(Color.white);
		g.setColor(Color.red);
		Useful.fillOval(g, x, y, 9, 9);
		// The small oval starts opposite the heading (back_rad) and turns 0.9 radians per cnt at a
		// 3-pixel radius.
		Useful.fillOval(g, x + (int)(3 * Math.cos(back_rad + back_add)), y + (int)(3 * Math.sin(back_rad + back_add)), 6, 6);
		g.setPaintMode();
	}
}
