/*
 * An enemy that drifts diagonally and swaps on a fixed cycle between a shielded, undamageable
 * phase and an open phase in which it fires. While shielded it is drawn with a flashing ring and
 * closed eyes. On death it may drop an item.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// --- ザコ属性 ---
// 寝返り ： 一定時間ごとにバリアを張ったり解いたりするキャラ

//属性：寝返り
class Sleeper extends Enemy{
	int spd;
	boolean item_FLG;
	boolean barrier_FLG = true;//弾を通さないかどうかのフラグ
	
	Sleeper(int set_x, int set_y){
		super(set_x, set_y, 10);
		size_y = 26;
		size_x = 26;
		max_y = 24;
		max_x = 24;
		score = 300;
		spd = 2;
		getMySpd();
		bulletReady(21, 25);
		// Lowering bullet_max keeps one slot free past it, and the item drop in iMove fills that
		// slot through bullet[bullet_max++].
		bullet_max--;
		if(Math.abs(GameCharacter.rand.nextInt()) % 2 == 0) item_FLG = true;
		BSpd += 2;
		Btype = 12;
		five_way_FLG = true;
		normal_FLG = false;
		no_damage_FLG = true;// 最初は無敵
	}
	
	void getMySpd(){
		// Picks one of four diagonals at speed spd; for example, case 1 with spd 2 gives (-2, 2).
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
	
	void iMove(){//工夫した移動群
		if(isAttackBlock(spd_x * 10, spd_y * 10)){
			//攻撃の壁に入った時の動き
			//ランダムで動き、それでも入ってしまうなら進行方向と逆に動く
			int tmp_x = spd_x,tmp_y = spd_y;
			getMySpd();
			// If the rerolled diagonal is also blocked, it reverses the direction it had before
			// the reroll.
			if(isAttackBlock(spd_x * 10, spd_y * 10)){
				spd_x = -tmp_x;
				spd_y = -tmp_y;
			}
		}
		
		// The barrier starts on, so it first drops when cnt % 140 is 130, and it flips again each
		// time that recurs.
		if(cnt % 140 == 130){
			//フラグを切り替える
			barrier_FLG = !barrier_FLG;
			if(barrier_FLG)no_damage_FLG = true;//防御オン
			else no_damage_FLG = false;//防御オフ
		}
		
		if(!barrier_FLG)shot(x, y);
		
		if(energy <= 0 && item_FLG){
			//アイテムを落とす
			bullet[bullet_max++] = new MyItem(x ,y);
			//一応潰す
			item_FLG = false;
		}
		
	}
	
	void myPaint(Graphics g){//描画部
		g.setColor(Color.white);
		Useful.fillOval(g, x, y, 13, 13);
		if(barrier_FLG){
			if(cnt % 2 == 0)g.setColor(Color.red);
			else g.setColor(Color.blue);
			Useful.drawOval(g, x, y, 17, 17);
			g.setColor(Color.black);
			g.drawLine(x-8, y-3, x-2, y-3);
			g.drawLine(x+2, y-3, x+8, y-3);
		}else{
			g.setColor(Color.black);
			Useful.fillOval(g, x-5, y-5, 3, 3);
			Useful.fillOval(g, x+5, y-5, 3, 3);
		}
	}
}
