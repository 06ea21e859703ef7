/*
 * A mid-boss that jitters on changing x and y speeds while drifting up and down. It fires random
 * spreads every 12 counts, and on a 280-count cycle it spawns rings of RedArm enemies.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// --- 中ボス属性 ---
// テラフォーマー！？
final class Whip extends MidBoss {
	
	RedArm[] ra;
	int[] hige;
	int half;
	
	//動き
	boolean spd_x_FLG, spd_y_FLG,y_FLG;
	
	
	Whip(int set_energy){
		super(GameCharacter.WIDTH >> 1, 150, set_energy);
		size_y = 40;
		size_x = 40;
		max_y = 36;
		max_x = 36;
		score = 12000;
		bulletReady(15, 18);
		Btype = 12;
		BSpd++;
		normal_FLG = false;
		random_FLG = true;
		
		ra = new RedArm[16];
		
		// hige holds one random length, 0 to 19, for each of the 38 hair lines drawn under the
		// body.
		hige = new int[size_x - 2];
		for(int i=0; i<size_x-2; i++)
			hige[i] = Math.abs(GameCharacter.rand.nextInt()) % (size_y >> 1);
		half = size_x >> 1;
		
		spd_y = -14;
	}
	
	void bossMove(){
		
		// Speeds step by 2 and turn round at ±14; for example, spd_y goes -14, -12, and so on up
		// to 14, then back down.
		if(Math.abs(spd_y) == 14)spd_y_FLG = !spd_y_FLG;
		if(Math.abs(spd_x) == 14)spd_x_FLG = !spd_x_FLG;
		if(spd_x ==0 && spd_y_FLG) spd_x_FLG = !spd_x_FLG;

		//動き
		if(spd_y_FLG)spd_y += 2;
		else spd_y -= 2;
		if(spd_x_FLG)spd_x -= 2;
		else spd_x += 2;

		//上下にゆっくり往復する
		if(y < 120) y_FLG = true;
		if(y > GameCharacter.HEIGHT - 160) y_FLG = false;
		if(y_FLG) y++;
		else y--;
		
		if(cnt % 12 ==0) randomShot(x, y, getRad(x, y), 1, Math.PI / 6);

		// Arms with set_cnt above 0 are moved to the centre each frame, and dead arms free their
		// slot for later spawns.
		for(int i=0; i<16; i++){
			if(ra[i] != null){
				if(ra[i].set_cnt > 0)ra[i].setCenter(x, y);
				if(ra[i].energy <=0 ) ra[i] = null;
			}
		}
		
		if(cnt == 90 || cnt == 230){
			int set = 0;
			// Up to 8 arms are placed in free slots, an eighth turn apart. At cnt 90 the last
			// argument cycles 30, 38, 46, 54, and at 230 it is always 30.
			for(int i=0; i<16 && set < 8; i++){
				if(ra[i] == null){
					if(cnt == 90){
						ra[i] = new RedArm(x, y, -set *Math.PI/4, 30 + (set % 4) * 8);
					}else{
						ra[i] = new RedArm(x, y, -set *Math.PI/4, 30);
					}
					set++;
					Tank.enemyOn(ra[i]);
				}
			}
		}
		
		if(cnt > 280)cnt = 0;
		
	}
	
	void myPaint(Graphics g){

		g.setColor(new Color(100, 80, 80));
		Useful.fillOval(g, x, y, 20, 20);
		for(int i=0; i<size_x-2; i++){
			g.drawLine(x-half + i+1, y, x-half + i+1, y + hige[i]+5);
		}
		g.setColor(Color.red);
		Useful.fillOval(g, x, y-6, 8, 8);
		g.setColor(Color.white);
		Useful.fillOval(g, x-3, y-9, 3, 3);
	}
}
