/*
 * Bullet drawn as a black ball with a highlight; big_FLG makes it three times wider, triples its
 * damage and gives it three energy.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//	Bazooka		隕石みたいな玉

final class Bazooka extends Bullet
{
	Bazooka(int in_x , int in_y , double dir , int in_spd)
	{
		super(in_x , in_y , dir , in_spd);
		if(big_FLG)	size_x = size_y = 30;
		else	size_x = size_y = 10;
		max_x = size_x;
		max_y = size_y;
		damage = 3;
		// Damage is 3, or 5 with power_FLG, and 15 at most when big.
		if(Tank.mine.power_FLG)	damage += 2;
		if(big_FLG)
		{
			damage *= 3;
			energy = 3;
		}
	}

	void myPaint(Graphics g)
	{
		
		if(big_FLG && cnt % 2 == 0)
			g.setColor(Color.red);
		else
			g.setColor(Color.black);
		if(big_FLG)
		Useful.fillOval(g , x , y , 15 , 15);
		else
		Useful.fillOval(g , x , y , 5 , 5);
		g.setColor(Color.white);
		if(big_FLG)
		Useful.fillOval(g , x - 5 , y - 8 , 4 , 4);
		else
		Useful.fillOval(g , x - 1 , y - 1 , 2 , 2);
	}

}
