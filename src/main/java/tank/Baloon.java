/*
 * Enemy that always starts at y 0 whatever in_y is, falls 4 per frame and calls shot every frame.
 * It sways sideways, with spd_x swinging between 5 and -5 if it starts at 0.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// 風船　Flierのサブクラス

final class Baloon	extends Flier
{
	Baloon(int in_x , int in_y)
	{
		super(in_x , 0 , 1);
		max_x = 24;
		max_y = 32;
		size_x = 28;
		size_y = 36;
		score = 100;
		spd_y = 4;
		bulletReady(10 , 15);
		Btype = 11;
	}
	
	boolean spd_FLG;

	void	myMove()
	{
		shot(x , y);
		if(spd_FLG)	spd_x--;
		else	spd_x++;
		if(Math.abs(spd_x) == 5)	spd_FLG = !spd_FLG;
	}

	void myPaint(Graphics g)
	{
		g.setColor(Color.red);	
		Useful.fillOval(g , x , y , 14 , 18);
		g.setColor(Color.white);	
		Useful.fillOval(g , x - 6 , y - 8 , 4 , 4);	
	}
}
