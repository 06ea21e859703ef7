/*
 * The Buggy's shot (type 1): a small light-blue whirl. big_FLG makes it three times larger, triples
 * its damage and gives it three energy.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class WindShot extends Bullet{
	WindShot(int set_x,int set_y,double set_rad,int set_spd){
		super(set_x,set_y,set_rad,set_spd);
		if(big_FLG) size_x = size_y = max_x = max_y = 30;
		else size_x = size_y = max_x = max_y = 10;
		damage = 2;
		if(Tank.mine.power_FLG) damage++;
		if(big_FLG){
			damage *= 3;
			energy = 3;
		}
	}

	void myPaint(Graphics g){
		g.setColor(new Color(170,220,255));
		// Two half rings turn a quarter turn each frame.
		int start = (cnt % 4) * 90;
		Useful.drawArc(g, x, y, size_x, size_y, start, 180);
		Useful.drawArc(g, x, y, size_x >> 1, size_y >> 1, start + 180, 180);
	}
}
