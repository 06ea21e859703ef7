/*
 * Bullet drawn as a large apple, 2 faster than requested, with a 40 hitbox, 9 damage and 9 energy
 * regardless of big_FLG.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class BigApple	extends Bullet
{
	BigApple(int in_x , int in_y , double dir , int in_spd)
	{
		super(in_x, in_y , dir , in_spd + 2);
		size_x = size_y = 40;
		max_x = max_y = 40;
		damage = 9;
		energy = 9;
	}
	
	void myPaint(Graphics g)
	{
		g.setColor(Color.red);
		Useful.fillOval(g , x , y , 20 , 20);
		g.setColor(Color.white);
		Useful.fillOval(g , x - 10 , y - 10 , 4 , 4);
		g.setColor(Color.black);
		Useful.drawArc(g , x + 15 , y - 15 , 15 , 15 , 90 , 90);
		Useful.drawArc(g , x        , y- 20 , 12 , 12 , 235 , 70);
		}
}
