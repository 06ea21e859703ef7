/*
 * Mid-boss that shrinks, speeds up and fires faster as it loses energy, re-aiming every 20 frames.
 * bossMove rescales only on frames where energy differs from energy_tmp, and records the new
 * energy at its end.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//	アメバ	　MidBossのサブクラス
//	定期的にこっちに向きを変える
//	エネルギーによって大きさも速さも変える

final class Amoeba	extends MidBoss
{
	Amoeba(int in_energy)
	{
		super(WIDTH >> 1 , 150 , in_energy);
		max_y = max_x = 116;
		size_y = size_x = 120;
		score = 10000;
		bulletReady(15 , 50);
		Btype = 17;
		BSpd = 11;
		size_tmp = size_y;
		max_tmp = max_y;
		spd = 3;
		energy_tmp = in_energy;
	}
	
	int energy_tmp , zure_x , zure_y , size_tmp , max_tmp;
	double spd;
	boolean zure_FLG;
	
	void getMySpd()
	{
		double res_rad = getRad(x , y);
		// The casts truncate, so at spd 3 and 45 degrees each axis gets 2, not 2.12.
		spd_x = (int)(spd * Math.cos(res_rad));
		spd_y = (int)(spd * Math.sin(res_rad));	
	}
	
	void bossMove()	
	{
		if(energy_tmp != energy)
		{
			// Example: energy 50 of 100 gives bai 0.5, size 60, hitbox 58 and a shot interval of
			// 25; below 0.3 the random shots start, and nothing here turns them off again.
			double bai = (double)energy / max_energy;
			if(bai < 0.3)	{random_FLG = true;BSpd = 13;}
			size_x = (int)(size_tmp * bai);
			if(size_x < 10)	size_x = 10;
			size_y = (int)(size_tmp * bai);
			if(size_y < 10)	size_y = 10;
			max_x = (int)(max_tmp * bai);
			if(max_x < 8)	max_x = 8;
			max_y = (int)(max_tmp * bai);
			if(max_y < 8)	max_y = 8;
			bullet_freq = (int)(50 * bai);
			if(bullet_freq < 10)	bullet_freq = 10;
			spd += 0.05;
			if(spd > 11)
				spd = 11;
		}
		
		if(cnt % 20 == 0)
			getMySpd();
				
		if(random_FLG)
		{
			if(cnt % bullet_freq == 0)
				randomShot(x , y , getRad(x , y) , 1 , Math.PI * 0.1);
		}
		else
			shot(x , y);
		
		// zure_x swings between 8 and -8 in steps of 2 while zure_y moves the opposite way, so one
		// axis of the drawn oval swells as the other shrinks.
		if(Math.abs(zure_x) == 8)	zure_FLG = !zure_FLG;
		
		if(zure_FLG)
		{
			zure_x -= 2;
			zure_y += 2;
		}
		else
		{
			zure_x += 2;
			zure_y -= 2;
		}
		energy_tmp = energy;
	}

	void myPaint(Graphics g)
	{
		// In XOR mode, drawing an oval twice leaves its pixels XORed with the two colours
		// combined, because the green cancels out.
		g.setXORMode(Color.green);
		g.setColor(new Color(100 , 160 , 100));
		Useful.fillOval(g , x , y , (size_x >> 1) + zure_x  , (size_y >> 1) + zure_y);
		g.setColor(new Color(90 , 140 , 90 ));
		Useful.fillOval(g , x ,  y , (size_x >> 1) + zure_x , (size_y >> 1) + zure_y);
		Useful.fillOval(g , x , y , (size_x >> 2) + (zure_y >> 1) , (size_y >> 2) + (zure_x >> 1));
		g.setColor(new Color(70 , 120 , 70));
		Useful.fillOval(g , x , y , (size_x >> 2) + (zure_y >> 1) , (size_y >> 2) + (zure_x >> 1));
		g.setPaintMode();
	}
}
