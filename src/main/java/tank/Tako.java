/*
 * A slow, very tough enemy that changes to a random diagonal every 20 counts and fires a five-way
 * spread in bursts.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// --- ザコ属性 ---
// タコ：遅すぎるわけではないが、尋常じゃなくタフ。
final class Tako extends Enemy{
	
	int spd;//移動速度
	
	Tako(int set_x, int set_y){
		super(set_x, set_y, 10);
		energy = 15;
		max_x = 26;
		max_y = 50;
		size_x = 30;
		size_y = 50;
		spd = 4;
		score = 1000;
		getMySpd();
		bulletReady(21, 10);
		BSpd += 4;
		Btype = 10;
		normal_FLG = false;
		five_way_FLG = true;
	}
	
	//移動速度を決定する関数
	void getMySpd(){
		// Each case is one diagonal at spd 4; for example, case 2 gives (-4, -4).
		switch(Math.abs(GameCharacter.rand.nextInt()) % 4){
		case 0:
			spd_x = spd;
			spd_y = spd;
			break;
		case 1:
			spd_x = -spd;
			spd_y = spd;
			break;
		case 2:
			spd_x = -spd;
			spd_y = -spd;
			break;
		case 3:
			spd_x = spd;
			spd_y = -spd;
			break;
		}
		
	}

	//移動・攻撃部
	void myMove(){
		if(cnt % 20 == 0)getMySpd();
		// Fires while cnt % 60 is below 25, that is on 25 of every 60 counts, such as 0 to 24.
		if(cnt % 60 < 25)shot(x, y);
	}
	
	//描画部
	void myPaint(Graphics g){
		g.setColor(Color.red);
		Useful.drawArc(g, x, y-11, 8, 14, -45, 270);
		Useful.drawArc(g, x-11, y+10, 8, 14, 135, 270);
		Useful.drawArc(g, x+11, y+10, 8, 14, 135, 270);
		g.setColor(Color.white);
		Useful.fillOval(g,x-4, y-11, 3, 3);
		Useful.fillOval(g,x+4, y-11, 3, 3);
	}
}
