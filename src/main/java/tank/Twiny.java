/*
 * A fixed turret whose two barrels rotate 0.1 radian per cnt and fire from a muzzle point that
 * myPaint recomputes.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//--- 固定砲台属性 ---
//タービン：回転しながら二方向に撃つ。
final class Twiny extends Enemy{
	int shot_x,shot_y;
	
	Twiny(int set_x, int set_y){
		// Energy grows with the stage, for example 3 on stage 0 and 9 on stage 2.
		super(set_x, set_y, 3 * (Tank.stage + 1));
		shot_x = set_x;
		shot_y = set_y;
		max_y = 18;
		max_x = 18;
		score = 100;
		bulletReady(20, 10);
		twin_FLG = true;
		normal_FLG = false;
		BSpd += 2;
		if(Tank.stage == 0)Btype = 10;
		else Btype = 16;
	}

	//動き・撃つ
	void myMove(){
		shot(shot_x, shot_y, cnt * 0.1 + Math.PI / 2);
	}
	
	//描画部	
	void myPaint(Graphics g){
		int[] px = {3,3,7,7};
		int[] py = {2,21,21,2};
		int[] px2 = new int[4];
		int[] py2 = new int[4];
		
		for(int i=0; i<4; i++){
			px2[i] = px[i] - 10;
			py2[i] = py[i];
		}

		getNowShape(px, py, x, y, cnt * .1);
		getNowShape(px2, py2, x, y, cnt * .1);
		
		// The muzzle is the midpoint of the two barrel ends. myMove reuses it, so until the first
		// paint it fires from the spawn point.
		shot_x = ((px[0] + px2[3]) >> 1);
		shot_y = ((py[1] + py2[2]) >> 1);

		g.setColor(Color.gray);
		Useful.fillOval(g, x+4, y, 10, 10);
		g.setColor(Color.lightGray);
		Useful.fillOval(g, x, y, 10, 10);
		g.setColor(Color.gray);
		g.fillPolygon(px, py, 4);
		g.fillPolygon(px2, py2, 4);
	}
}
