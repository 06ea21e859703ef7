/*
 * Enemy that drifts in random directions while two satellites orbit it in opposite directions. The
 * first time its energy drops below 50, it fires two four-way spreads and sets its energy to zero.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// Enemyのサブクラス

final	class BlackOrb	extends	Enemy
{
	BlackOrb(int in_x , int in_y)
	{
		super(in_x , in_y , 50);
		max_x = max_y = 64;
		size_x = size_y = 68;
		score = 2000;
		damage = 30;
		bulletReady(8 , 1);
		BSpd += 5;
		blue_rad = red_rad = -Math.PI / 2;
		tmp_x = new int[2];
		tmp_y = new int[2];
		for(int i = 0 ; i < 2 ; i++)
		{
			tmp_x[i] = in_x;
			tmp_y[i] = in_y - 25;
		}
		// An int taken modulo 2π as a double leaves an angle between -2π and 2π.
		getSpd(rand.nextInt() % (2 * Math.PI) , 3);	//ぬるぬる動く
	}
	/**
	 * This is never updated, so any hit that drops energy below 50 triggers the split.
	 */
	int energy_tmp = 50;
	int [] tmp_x , tmp_y;
	void myMove()
	{
		if(energy_tmp > energy)	//	分裂して広角で撃つ
		{
			Bullet.tame_bullet_FLG = true;
			Btype = 11;
			nWay(x , y , Math.PI / 2 , 4 , Math.PI / 2);
			Btype = 12;
			nWay(x , y , -Math.PI / 4 , 4 , Math.PI / 2);
			Bullet.tame_bullet_FLG = false;
			energy = 0;
		}
		else
		{
			if(cnt % 40 == 0)	getSpd(rand.nextInt() % (2 * Math.PI) , 3);
			red_rad -= 0.4;
			blue_rad += 0.4;
		}
	}
	
	double red_rad , blue_rad;
	void myPaint(Graphics g)
	{
		g.setColor(Color.black);
		Useful.fillOval(g , x , y , 15  , 15);
		g.setColor(Color.gray);
		Useful.fillOval(g , x , y , 4 , 4);
		int []  xx = new int[1];
		int []  yy = new int[1];
		int i;
		for(i = 0 ; i < 2 ; i++)
		{
			xx [0]= -25;
			yy [0]= 0;
			if(i == 0)
			{
				getNowShape(xx , yy , x , y , red_rad);
				g.setColor(Color.red);
			}
			else
			{
				getNowShape(xx , yy , x , y , blue_rad);
				g.setColor(Color.blue);
			}
			Useful.fillOval(g  , xx [0], yy [0] , 8 , 8);
			Useful.fillOval(g , tmp_x [i], tmp_y [i] , 4 , 4);
			// Each satellite's position is stored, so the next paint draws a small trail dot where
			// it was on the frame before.
			tmp_x[i] = xx [0];
			tmp_y[i] = yy [0];
		}
	}
}
