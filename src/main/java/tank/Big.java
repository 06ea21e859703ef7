/*
 * Player tank variant with one large turret. tameGreat fires one shot with Bullet.tame_bullet_FLG
 * set plus two plain side shots. paint draws mirrored treads rotated by direct and a turret turned
 * to hou_direct, and saves the barrel tip in shot_x/shot_y for bulletSet.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

// 砲台１つの大きい戦車

final	class Big	extends Mine
{
	Big(int in_energy)
	{
		super(in_energy);
		now_spd = init_spd = 6;
		max_x = max_y = 44;
		size_x = size_y = 50;
		BSpd = 16;
		Btype = 2;
	}
	
	void	tameGreat(double dir)
	{
		// The flag is cleared after the first bulletSet, so only the centre shot gets it; the
		// other two go to dir+30 and dir-30 degrees.
		Bullet.tame_bullet_FLG = true;
		bulletSet(shot_x , shot_y , dir);
		Bullet.tame_bullet_FLG = false;
		dir = dir + Math.PI / 6;
		bulletSet(shot_x , shot_y , dir);
		dir -= Math.PI / 3;
		bulletSet(shot_x , shot_y , dir);
	}
	
	void paint(Graphics g , int y_tmp , double bai)
	{
		int []  order_x = new int[22];
		int [] order_y = new int[22];
		int []  my_x = {-16 , -16 , 16 , 16};
		int [] my_y = {-14 , 14 , 14, -14};
		int []  my_x2 = {-8 , -8 , 8 , 8};
		int [] my_y2 = {-6 , 6 , 6, -6};
		int []  my_x3 = {12 , 12 , 30 , 30 , 30};
		int [] my_y3 = {-7 , 7 , 7 , 0 , -7};
		int i;
		// Builds a 22-point strip: points 0 to 10 run from x -25 to 25 along y -6, and points 11
		// to 21 run back along y -25. Points k and 21-k share an x, so they join as the rungs
		// drawn below.
		for(i = 0 ; i < 11 ; i++)
		{
			int tmp = -25 + i * 5;
			order_x[21 - i] = tmp;
			order_x[i] = tmp;
			order_y[i] = -6;
			order_y[21 - i] = -25;
		}
		if(bai != 1)
		{
			getBai(order_x , order_y , bai);
			getBai(my_x , my_y , bai);
			getBai(my_x2 , my_y2 , bai);
			getBai(my_x3 , my_y3 , bai);
		}
		rotate(order_x , order_y , direct);
		for(i = 0 ; i < 2 ; i++)
		{
			getNowShape(order_x , order_y , x , y , Math.PI);
			g.setColor(Color.darkGray);
			g.fillPolygon(order_x , order_y , order_x.length);
			g.setColor(Color.black);
			for(int k = 1 ; k < 10 ; k++)
				g.drawLine(order_x[k] , order_y[k] ,  order_x[21 - k] , order_y[21 - k]);
			getShape(order_x , order_y , -x , -y);//ひっくり返し
		}
		getNowShape(my_x , my_y , x , y + y_tmp , hou_direct);
		getNowShape(my_x2 , my_y2 , x , y + y_tmp , hou_direct);
		getNowShape(my_x3 , my_y3 , x , y + y_tmp , hou_direct);
		shot_x = my_x3[3];	shot_y = my_y3[3];
		g.setColor(new Color(120 , 120 , 120));
		g.fillPolygon(my_x , my_y , 4);
		g.setColor(new Color(180 , 180 , 180));
		g.fillPolygon(my_x2 , my_y2 , 4);
		g.setColor(new Color(70 , 70 , 70));
		g.fillPolygon(my_x3 , my_y3 ,  5);
		g.setColor(Color.black);
		for(i = 0 ; i < 4 ; i++)
		{
		    g.drawLine(my_x[i] , my_y[i] , my_x2[i] , my_y2[i]);
		}
	}

}
