/*
 * A shuriken flier that repeats a 60-count cycle. At cnt 25 it heads toward the player's current
 * position, at 45 it stops, and at 60 the count restarts.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// --- ザコ属性 ---
// 追尾：一度相手の方向に止まってから向かってくる。
final class Syurikenn extends Flier{
	int to_x,to_y;
	boolean item_FLG;
	
	Syurikenn(int set_x, int set_y){
		super(set_x, set_y, 12);
		max_y = 22;
		max_x = 22;
		size_y = 30;
		size_x = 30;
		score = 200;
		bulletReady(1, 0);
		if(Math.abs(GameCharacter.rand.nextInt()) % 2 == 0) item_FLG = true;
	}
	
	void iMove(){
		// Once energy runs out, it only places its optional item into its single bullet slot,
		// once, and skips the movement cycle.
		if(energy <= 0){
			if(item_FLG){
				bullet[0] = new MyItem(x, y);
				item_FLG = false;
			}
			return;
		}
		if(cnt == 25){
			to_x = GameCharacter.my_x;
			to_y = GameCharacter.my_y;
			getSpd(getRad(x, y, GameCharacter.my_x, GameCharacter.my_y), 10);
		}
		if(cnt == 45){
			spd_x = spd_y = 0;
		}
		if(cnt == 60)
			cnt = 0;
	}

	void myPaint(Graphics g){
		int[] px = {-3, 0, 3};
		int[] py = {0, 15, 0};

		rotate(px, py, cnt * Math.PI / 10);
		
		g.setColor(Color.black);
		for(int i=0; i<4; i++){
			getNowShape(px, py, x, y, Math.PI/2);
			g.fillPolygon(px, py, px.length);
			getShape(px, py, -x, -y);
		}
		
		Useful.fillOval(g, x, y, 4, 4);
	}
}
