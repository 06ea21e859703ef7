/*
 * Bullet drawn as a dot inside a ring; when big it is three times larger, 2 faster, triple in
 * damage, and flashes red.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//	B型弾

final class B_type extends Bullet
{
	B_type(int in_x , int in_y , double dir , int in_spd)
	{
		super(in_x , in_y , dir , in_spd);
		if(big_FLG)	
		{
			size_x = 30;
			size_y = 30;
			max_x = 30;
			max_y = 30;
			in_spd += 2;
			getSpd(dir , in_spd);
		}
		else
		{
			size_x = 10;
			size_y = 10;
			max_x = 10;
			max_y = 10;
		}
		damage = 4;
		if(Tank.mine.power_FLG)	damage += 2;
		if(big_FLG)
		{
			damage *= 3;
			energy = 3;
		}
		// Integer scale for drawing: 1 when small, 3 when big.
		bai = size_x / 10;
	}

	int bai;

	void myPaint(Graphics g)
	{
		if(big_FLG && cnt % 2 == 0)
			g.setColor(Color.red);
		else
			g.setColor(Color.blue);
		Useful.fillOval(g , x , y , 3 * bai , 3 * bai);
		Useful.drawOval(g , x , y , 5 * bai , 5 * bai);
	}
}
