/*
 * Mid-boss eye that stays within a wider margin, resets its velocity every 30 ticks and fires in a
 * 140-tick cycle. It is quiet until 50, fires single shots until 90 and five-way shots until 120,
 * then stays quiet until cnt resets.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Eye extends MidBoss {
	Eye(int energy){
		super(WIDTH>>1 , (HEIGHT>>1) - 80,energy);
		size_x = max_x = 60;
		size_y = max_y = 40;
		score = 8000;
		bulletReady(20,12);
		BSpd = 11;
		Btype = 22;
	}
	void bossMove() {
		if(x < BLOCKSIZE + 40) x = BLOCKSIZE + 40;
		else if (x > WIDTH  - (BLOCKSIZE + 40)) x = WIDTH  - (BLOCKSIZE + 40);
		if(y < BLOCKSIZE + 30) y = BLOCKSIZE + 30;
		else if (y > HEIGHT - (BLOCKSIZE + 30)) y = HEIGHT - (BLOCKSIZE + 30);
		if(cnt%30 == 0) getSpd(getRad(x,y,my_x,my_y),3);
		if (cnt < 50) return;
		if(cnt < 90){
			Btype = 22;
			bullet_freq = 16;
			normal_FLG = true;
			five_way_FLG = false;
			shot(x,y);
		}else if(cnt < 120){
			Btype = 13;
			bullet_freq = 10;
			normal_FLG = false;
			five_way_FLG = true;
			shot(x,y);
		}
		if(cnt == 140) cnt = 0;
	}
	void myPaint(Graphics g){
		g.setColor(Color.white);
		Useful.fillArc (g,x,y+15,40,35,24,126);
		Useful.fillArc (g,x,y-14,40,35,205,125);
		double rad = getRad(x,y,my_x,my_y);
		// The pupil turns yellow during the five-way phase. Its centre sits 6 pixels from (x, y)
		// along rad.
		if(90 <= cnt && cnt < 120) g.setColor(Color.yellow);
		else g.setColor(Color.black);
		int	x1 = (int)(x + 6 * Math.cos(rad));
		int	y1 = (int)(y + 6 * Math.sin(rad));
		Useful.fillOval(g,x1,y1,10,10);
		g.setColor(Color.yellow);
		Useful.fillOval(g,x1,y1,8 ,8 );
		g.setColor(Color.black);
		Useful.fillOval(g,x1,y1,6 ,6 );
	}
}
