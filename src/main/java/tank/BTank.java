/*
 * Enemy tank that changes its heading every 20 frames to one of eight directions or a stop, and
 * fires during 40 of every 60 frames. Its turret aims at GameCharacter.my_x/my_y, and myPaint both
 * draws the tank and records the barrel tip in shot_x/shot_y.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final	class	BTank extends Enemy
{
	BTank(int shot_in_x , int shot_in_y)
	{
		super(shot_in_x , shot_in_y , 40);
		max_y = max_x = 26;
		size_y = size_x = 30;
		bulletReady(10 , 8);
		score = 1000;
		BSpd += 5;
		Btype = 13;
		spd = 4;
		shot_x = shot_in_x;
		shot_y = shot_in_y;
	}
	int shot_x , shot_y , direct , spd;
	
	void	getDirect()
	{
		// There are nine outcomes: 0 to 7 step around the compass in 45-degree turns, with
		// diagonals moving spd on both axes. Outcome 8 stops the tank but leaves direct unchanged,
		// so the treads are still drawn at the old angle.
		int tmp = Math.abs(rand.nextInt()) % 9;
		if(tmp != 8)
			direct = tmp;
		switch(tmp)
		{
			case	0	:	spd_x = spd;	spd_y = 0;break;
			case	1	:	spd_y = spd_x = spd;break;
			case	2	:	spd_x = 0;	spd_y = spd;break;
			case	3	:	spd_x = -spd;	spd_y = spd;break;
			case	4	:	spd_x = -spd;	spd_y = 0;break;
			case	5	:	spd_y = spd_x = -spd;break;
			case	6	:	spd_x = 0;	spd_y = -spd;break;
			case	7	:	spd_x = spd;	spd_y = -spd;break;
			case	8	:	spd_y = 0;	spd_x = 0;break;
		}
	}
	
	void myMove()
	{
		if(cnt % 20 == 0)	getDirect();
		if(cnt % 60 < 40)	shot(x , y);
	}
	
	void myPaint(Graphics g)
	{
		int []	order_x = {-15 ,-15 ,-2 , -2};
		int []	order_y = {-15 , -5 , -5 , -15};
		int []	order_x2 = new int[4];
		int []	order_y2 = new int[4];
		int [] my_x = {-13 , -13 , 13 , 13 , -6 , -6 , 0 , 0 , 6 , 6};
		int [] my_y = {-12 , 12 , 12 , -12 , -9 , 9 , -9 , 9 , -9 , 9};
		int [] body_x = {2 , 2 , 22 , 22 , 22};
		int []	body_y = {-4 , 4 , 4 , 0 , -4};
		double rad = getRad(x , y , GameCharacter.my_x , GameCharacter.my_y);
		int tmp;
		// tmp bobs the hull and barrel by one pixel, switching every two frames.
		if(cnt % 4 < 2)	tmp = 0;
		else tmp = -1;
		for(int i = 0 ; i < order_x.length ; i++)
		{
			// The second tread is the first one shifted 17 along x, built before both are rotated
			// by direct.
			order_x2[i] = order_x[i] + 17;
			order_y2[i] = order_y[i];
		}
		rotate(order_x , order_y , direct);
		rotate(order_x2 , order_y2 , direct);
		int i;
		g.setColor(new Color(70 , 70 , 70));
		for(i = 0 ; i < 2 ; i++)
		{
			getNowShape(order_x , order_y , x , y , Math.PI);
			getNowShape(order_x2 , order_y2 , x , y , Math.PI);	
			g.fillPolygon(order_x , order_y , order_x.length);
			g.fillPolygon(order_x2 , order_y2 , order_x2.length);	
			getShape(order_x , order_y , -x , -y);
			getShape(order_x2 , order_y2 , -x , -y);
		}
		getNowShape(my_x , my_y , x , y + tmp , rad);
		getNowShape(body_x , body_y , x , y + tmp , rad);
		// Point 3 of the barrel is its front tip (22,0) after rotation and placement.
		shot_x = body_x[3];	shot_y = body_y[3];
		if(Tank.stage == 3)	g.setColor(Color.gray);
		else g.setColor(new Color(150 , 150 , 200));
		g.fillPolygon(my_x , my_y , 4);
		if(Tank.stage == 3)	g.setColor(new Color(70 , 70 , 70));
		else g.setColor(new Color(100 , 100 , 180));
		// Points 4 to 9 of my_x/my_y are six small dots on the hull; only the first four form the
		// hull's outline.
		for(i = 4 ; i < my_x.length ; i++)
			Useful.fillOval(g , my_x[i] , my_y[i] , 2 , 2);
		g.fillPolygon(body_x , body_y , body_x.length);
	}
}
