/*
 * Flame that stays still and harmless for wait ticks, then launches along rad and gains 2 speed
 * every tick.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class FlameB extends Bullet {
	int wait;
	int BSpd;
	double rad;
	FlameB(int x,int y,double rad,int spd,int wait){
		super(x,y,rad,spd);
		size_y = 28;
		size_x = 28;
		max_y = 30;
		max_x = 30;
		BSpd = spd;
		this.rad = rad;
		this.wait = wait;
		damage = 15;
		spd_y = spd_x = 0;
		no_damage_FLG = true;
	}
	void move(){
		super.move();
		if(cnt < wait) return;
		getSpd(rad,BSpd);
		BSpd = BSpd + 2;
		no_damage_FLG = false;
	}
	void myPaint(Graphics g) {
		if(cnt == wait) g.setColor(Color.white);
		else  	    g.setColor(Color.red);
		Useful.fillOval(g,x,y,12,12);
		Useful.drawOval(g,x,y,15,15);
		if(cnt > wait){
			// Trail dot two velocity steps behind the flame, drawn only after launch.
			Useful.fillOval(g,x - 2*spd_x,y - 2*spd_y,6,6);
		}
	}
}
