/*
 * A bullet whose speed components each swing by 1 per move between 4 and 14, making it weave.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//＋－にばたばたするやつ
final class WaveBullet extends Bullet {
	boolean spd_x_FLG,spd_y_FLG;//上下方向フラグ
	
	WaveBullet(int set_x,int set_y, double set_rad, int set_spd){
		super(set_x, set_y, set_rad, set_spd);
		size_x = 14;
		size_y = 14;
		max_y = 12;
		max_x = 12;
		damage = 15;
	}
	
	void move(){
		super.move();
		//この場所でスピード設定

		//スピード変化をｔの線形にしてみる。
		if(spd_x <= 4 || spd_x >= 14) spd_x_FLG = spd_x >= 14;
		if(spd_x_FLG)spd_x--;
		else spd_x++;
		if(spd_y <= 4 || spd_y >= 14) spd_y_FLG = spd_y >= 14;
		if(spd_y_FLG)spd_y--;
		else spd_y++;
	}
	
	void myPaint(Graphics g){
		g.setColor(Color.red);
		Useful.fillOval(g, x, y, 7, 7);
		g.setColor(Color.white);
		g.drawLine(x + 7, y + 7, x - 7, y - 7);
	}
}
