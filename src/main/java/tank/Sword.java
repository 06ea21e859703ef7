/*
 * A flying enemy that dashes at speed 10, stops, turns in 0.15-radian steps toward a new heading,
 * then dashes again. It is drawn rotated by its current angle.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// --- 飛ぶ系属性 ---
// 飛剣：回転しながら複雑な軌道を描く。
final class Sword extends Enemy{
	
	double rad;
	double next_rad;
	
	Sword(int set_x, int set_y){
		super(set_x, set_y, 3);
		max_y = 20;
		max_x = 20;
		size_y = 30;
		size_x = 30;
		score = 1000;
		damage = 20;
		//最初の攻撃軌道
		rad = getRad(set_x, set_y);
		getSpd(rad, 10);
		next_rad = rad;
	}
	
	void myMove(){
		if(cnt == 20){
			//止まって次の向きを決める。
			next_rad = getRad(x, y);
			// next_rad is brought into the range 0 to 2π so the stepwise turn works in the same
			// range as rad.
			if(next_rad < 0)next_rad += Math.PI * 2;
			else if(next_rad > Math.PI * 2) next_rad -= Math.PI * 2;
			spd_x = spd_y = 0;
		}
		if(cnt > 20){
			// Turning only adds 0.15; from 1.0 to 2.0 it steps six times to 1.9, then snaps to 2.0
			// and dashes.
			if(Math.abs(rad - next_rad) < 0.15){
				rad = next_rad;
				getSpd(rad, 10);
				cnt = 0;
			}else{
				// A turn that has not matched by cnt 100 dashes along the current angle instead.
				if(cnt > 100){
					getSpd(rad, 10);
					cnt = 0;
					return;
				}
			if(rad > Math.PI * 2) rad -= Math.PI * 2;
			rad += 0.15;
			}
		}
	}
	
	void myPaint(Graphics g){
		int[] px = {-7, -7, 4, 17};
		int[] py = {0, -3, -7, 0};
		int[] px2 = new int[4];
		int[] py2 = new int[4];
		int[] bodyX = {-7, -11, -11, -15, -15, -11, -11, -7};
		int[] bodyY = {-7, -7, -4, -4, 4, 4, 7, 7};
		
		for(int i=0; i<4; i++){
			px2[i] = px[i];
			py2[i] = -py[i];
		}

		getNowShape(px, py, x, y, rad);
		getNowShape(px2, py2, x, y, rad);
		getNowShape(bodyX, bodyY, x, y, rad);
		
		g.setColor(Color.white);
		g.fillPolygon(px, py, 4);
		g.setColor(new Color(230, 230, 230));
		g.fillPolygon(px2, py2, 4);
		g.setColor(new Color(255, 255, 120));
		g.fillPolygon(bodyX, bodyY, 8);
	}
}
