/*
 * Bullet drawn as an apple; when big_FLG is set it has doubled size, tripled damage and three
 * energy.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//	リンゴ

final class Apple extends Bullet
{
	Apple(int in_x , int in_y , double dir , int in_spd)
	{
		super(in_x , in_y , dir , in_spd);
		if(big_FLG)	size_x = size_y = 16;
		else	size_x = size_y = 8;
		max_x = size_x;
		max_y = size_y;
		damage = 1;
		// Damage is 1, plus 2 with power_FLG, then times 3 if big, so at most 9.
		if(Tank.mine.power_FLG)	damage += 2;
		if(big_FLG)
		{
			damage *= 3;
			energy = 3;
		}
	}

	void myPaint(Graphics g)
	{
		g.setColor(Color.red);
		if(big_FLG)
		Useful.fillOval(g , x , y , 8 , 8);
		else
		Useful.fillOval(g , x , y , 4 , 4);
		g.setColor(Color.white);
		if(big_FLG)
		Useful.fillOval(g , x - 3 , y - 3 , 2 , 2);
		else
		Useful.fillOval(g , x - 1 , y - 1 , 1 , 1);
		g.setColor(Color.black);
				if(big_FLG)
				g.drawLine(x , y - 4 , x + 4  , y - 12);
				else
				g.drawLine(x , y - 2 , x + 2  , y - 6);
	}
}
