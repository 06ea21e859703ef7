/*
 * An enemy that walks in one of four straight directions and rerolls it every 20 counts. It calls
 * shot on every move, and its drawing changes with the direction.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// --- ザコ属性 ---
// 歩行 ： 上下左右に歩きながら撃つ。

//属性：歩行
class Walker extends Enemy{
	int walk_type,spd;//歩き方
	
	Walker(int set_x, int set_y){
		super(set_x, set_y, 8);
		size_y = 30;
		size_x = 30;
		max_y = 30;
		max_x = 30;
		spd = 2;
		getMySpd();
		score = 200;
		bulletReady(10, 25);
		Btype = 12;
	}
	
	void getMySpd(){
		// walk_type 0 and 1 move along y (negative, then positive), and 2 and 3 move along x
		// (negative, then positive). myPaint reads it to pick the pose.
		walk_type = Math.abs(GameCharacter.rand.nextInt()) % 4;
		switch(walk_type){
		case 0:
			spd_x = 0;
			spd_y = -spd;
			break;
		case 1:
			spd_x = 0;
			spd_y = spd;
			break;
		case 2:
			spd_x = -spd;
			spd_y = 0;
			break;
		case 3:
			spd_x = spd;
			spd_y = 0;
			break;
		}
	}
	
	void myMove(){//動く・撃つ
		
		if(cnt % 20 == 0)getMySpd();
		shot(x, y);
		
	}
	
	void myPaint(Graphics g){
		g.setColor(Color.green.darker());
		Useful.fillOval(g, x, y, 9, 9);
		Useful.fillOval(g, x, y-12, 3, 3);
		g.setColor(Color.green);
		// Types 0 and 1 draw limbs out to both sides, while types 2 and 3 stack them on the centre
		// line.
		if(walk_type !=2 && walk_type != 3){
			Useful.fillOval(g, x-9, y-4, 3, 3);
			Useful.fillOval(g, x-12, y, 3, 3);
			Useful.fillOval(g, x+9, y-4, 3, 3);
			Useful.fillOval(g, x+12, y, 3, 3);
			// The legs swap between two poses every 3 counts, as cnt % 6 < 3 switches.
			if(cnt % 6 < 3){
				Useful.fillOval(g, x-8, y+11, 4, 4);
				Useful.fillOval(g, x+5, y+6, 4, 4);
				Useful.fillOval(g, x+8, y+11, 4, 4);
			}else{
				Useful.fillOval(g, x-5, y+4, 4, 4);
				Useful.fillOval(g, x-7, y+9, 4, 4);
				Useful.fillOval(g, x+7, y+9, 4, 4);
			}
		}else{
			Useful.fillOval(g, x, y-4, 3, 3);
			Useful.fillOval(g, x, y+2, 3, 3);
			if(cnt % 6 < 3){
				Useful.fillOval(g, x-5, y+6, 4, 4);
				Useful.fillOval(g, x-9, y+11, 4, 4);
				Useful.fillOval(g, x+9, y+11, 4, 4);
			}else{
				Useful.fillOval(g, x, y+6, 4, 4);
				Useful.fillOval(g, x, y+11, 4, 4);
			}
		}
	}
}
