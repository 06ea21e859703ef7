/*
 * A block drawn as a warning sign: a black board on a post showing "!!" in red, the same shape as
 * the boss marker.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// --- block属性 ---
// 注意の看板
final class Tyuui extends Block{

	Tyuui(int set_x,int set_y){//コンストラクタ
		super(set_x, set_y);
		type = 0;
	}
	
	void paint(Graphics g){//描画部
		g.setFont(Tank.basefont);
		g.setColor(Color.black);
		g.fillRect(x-3, y+10, 6, 5);
		g.fillRect(x-GameCharacter.BLOCKHALF, y-GameCharacter.BLOCKHALF, GameCharacter.BLOCKSIZE, 25);
		g.setColor(Color.red);
		g.drawString("!!",x- 3,y+ 1);
	}
}
