/*
 * Plain enemy ball of types 10 to 13 and 24, one colour per type: 10 orange, 11 red, 12 blue,
 * 13 magenta, 24 white.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class ColorB extends Bullet{
	Color color;

	ColorB(int set_x,int set_y,double set_rad,int set_spd,int shot_type){
		super(set_x,set_y,set_rad,set_spd);
		size_x = size_y = 12;
		max_x = max_y = 10;
		damage = 5;
		switch(shot_type){
			case 10: color = Color.orange; break;
			case 11: color = Color.red; break;
			case 12: color = Color.blue; break;
			case 13: color = Color.magenta; break;
			default: color = Color.white; break;
		}
	}

	void myPaint(Graphics g){
		g.setColor(color);
		Useful.fillOval(g, x, y, 8, 8);
		g.setColor(Color.black);
		Useful.drawOval(g, x, y, 9, 9);
	}
}
