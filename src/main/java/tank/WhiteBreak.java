/*
 * An enemy that flies straight while pulsing its oval, and at cnt 25 fires once and kills itself.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// --- ザコ属性 ---
// ホワイトブレイキー：しばらく進んだ後、弾を撃って消える
final class WhiteBreak extends Enemy{
	
	int width;//幅
	boolean width_FLG;//幅の増減フラグ
	
	WhiteBreak(int set_x, int set_y, double set_rad){
		super(set_x, set_y, 12);
		max_y = 18;
		max_x = 18;
		size_y = 20;
		size_x = 20;
		getSpd(set_rad, 10);
		bulletReady(8, 1);
		BSpd = 12;
		Btype = 24;
		normal_FLG = false;
		round2_FLG = true;
	}
	
	void myMove(){

		// width runs 0, 2, 4, 6, 4, 2, 0, so the oval goes from 10x10 to 16x4.
		if(width == 0 || width == 6) width_FLG = !width_FLG;
		if(width_FLG)width+= 2;
		else width-= 2;
		
		if(cnt==25){
			shot(x, y);
			kill();
		}
	}
	
	void myPaint(Graphics g){//描画部
		g.setColor(Color.white);
		Useful.fillOval(g, x, y, 10 + width, 10 - width);
	}
}
