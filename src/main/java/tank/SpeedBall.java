/*
 * A red bullet that speeds up by 3 after every move while keeping its launch angle.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// 属性 赤
final class SpeedBall extends Bullet {

	int BSpd;//弾速
	double rad;
	
	SpeedBall(int set_x,int set_y, double set_rad, int set_spd){
		super(set_x, set_y, set_rad, set_spd);
		max_y = 20;
		max_x = 20;
		size_y = 24;
		size_x = 24;
		BSpd = set_spd;
		rad = set_rad;
		damage = 15;
	}
	
	void move(){
		super.move();
		//この場所でスピード設定
		BSpd += 3;
		// Speed is recomputed from the stored rad; for example, a ball launched at 5 moves next at
		// 8, then 11, then 14.
		getSpd(rad, BSpd);
		
	}
	
	void myPaint(Graphics g){
		g.setColor(Color.red);
		Useful.fillOval(g, x, y, 10, 10);
		Useful.drawOval(g, x, y, 14, 14);
		Useful.fillOval(g, x-2*spd_x, y-2*spd_y, 4, 4);
	}
}
