/*
 * A block drawn as a black sign on a post reading "Boss!" in red, marking the boss point. The
 * board spans one BLOCKSIZE across.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// --- block属性 ---
// ボス地点を表す
final class ToBoss extends Block{

	ToBoss(int set_x,int set_y){//コンストラクタ
		super(set_x, set_y);
		type = 0;
	}

	void paint(Graphics g){//描画部
		g.setFont(Tank.basefont);
		g.setColor(Color.black);
		g.fillRect(x-3, y+10, 6, 5);
		g.fillRect(x-GameCharacter.BLOCKHALF, y-GameCharacter.BLOCKHALF, GameCharacter.BLOCKSIZE, 25);
		g.setColor(Color.red);
		g.drawString("Boss!",x- 14,y+ 1);
	}
}
