/*
 * Large bullet dealing 50 damage, drawn as a red ball with three dots of growing size circling it.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//		BigBall 大玉

final class BigBall	extends Bullet
{
	BigBall(int in_x , int in_y , double dir , int in_spd)
	{
		super(in_x , in_y , dir , in_spd);
		size_x = size_y = 80;
		max_x = max_y = 74;
		damage = 50;
	}

	double rad;
	int []  xx = new int[1];
	int []  yy = new int[1];
	
	void move()
	{
		super.move();
		// Resetting to (50,0) before rotating makes the angle 0.8*cnt absolute, and it undoes the
		// extra turns that myPaint applies to xx/yy.
		xx[0] = 50;	yy[0] = 0;
		rad = 0.8 * cnt;
		rotate(xx , yy , rad);
	}

	void myPaint(Graphics g)
	{
		g.setColor(Color.red);
		Useful.fillOval(g , x , y , 40 , 40);	
		for(int i = 1 ; i < 4 ; i++)
		{
			getShape(xx , yy , x , y);
			Useful.fillOval(g , xx [0], yy [0] , 3 * i , 3 * i);
			getShape(xx , yy , -x , -y);
			rotate(xx , yy , 0.9);
		}
	}
}
