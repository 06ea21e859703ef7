/*
 * Small enemy with one energy point that steers around blocks and fires in bursts, drawn as a
 * spinning shape plus a second, flipped copy.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

class Ame extends Pilot
{
	Ame(int in_x , int in_y)
	{
		super(in_x , in_y);
		energy = 1;
		max_x = max_y = 12;
		size_x = size_y = 30;
		spd = 3;
		getMySpd();
		
		score = 150;
		bulletReady(12 , 10);
		Btype = 11;
		BSpd += 2;
	}

	void myMove()
	{
		// Probes six frames' worth of travel ahead; if that is blocked, getMySpd picks a new
		// velocity, and if that is blocked too the old one is reversed, e.g. (3,-2) becomes
		// (-3,2).
		if(isAttackBlock(spd_x * 6 , spd_y * 6))
		{
			int tx = spd_x;
			int ty = spd_y;
			getMySpd();
			if(isAttackBlock(spd_x * 6 , spd_y * 6))
			{
				spd_x = -tx;
				spd_y = -ty;
			}
		}

		if(cnt % 80 < 40)		//	80フレーム中の前半40フレームだけ撃つ
			shot(x , y);
	}

	void myPaint(Graphics g)
	{
		int []xx = {5,15,15,15,15};
		int []yy = {0 , -8,-3,3,8};

		g.setColor(new Color(255 , 140 , 140));
		Useful.fillOval(g , x , y , 5 , 5);
		// The arrays are rebuilt on every call, so the angle cnt*0.1 is absolute rather than added
		// to last frame's turn.
		rotate(xx , yy , cnt * 0.1);

		for(int i = 0 ; i < 2 ; i++)
		{
			getNowShape(xx , yy , x , y , Math.PI);
			g.setColor(new Color(255 , 120 , 120));
			g.fillPolygon(xx , yy , xx.length);
			g.setColor(new Color(255 , 200 , 200));
			for(int k = 1 ; k <= 3  ; k++)
				g.drawLine(xx[0] , yy[0] , xx[k] , yy[k]);
			getShape(xx , yy , -x , -y); // 反転
		}
	}
}
