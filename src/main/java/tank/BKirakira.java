/*
 * Enemy bullet that speeds up by one every ten frames along its fixed angle, brightens on each
 * paint, and is removed on the first paint after cnt passes 30.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//	BKirakira	加速しながら色が変わる弾

final class BKirakira extends Bullet
{
	BKirakira(int in_x , int in_y , double dir , int in_spd)
	{
		this(in_x , in_y , dir , in_spd , 8);
	}

	BKirakira(int in_x , int in_y , double dir , int in_spd , int in_damage)
	{
		super(in_x , in_y , dir , in_spd);
		rad = dir;
		BSpd = in_spd;
		size_x = size_y = 18;
		max_x = max_y = 14;
		damage = in_damage;
		R = G = 0;
	}
	
	double rad;
	int BSpd;
	int R , G;
	void move()
	{
		if(cnt % 10 == 9)
			getSpd(rad , ++BSpd);
		if(cnt > 30)
			energy = 0;
		super.move();
	}

	void paint(Graphics g)
	{
		if(energy <= 0)	kill();
		int []  b_x = {-9 , -4 , 0 , 4 , 9 , 4 , 0 , -4};
		int []  b_y = {0 , 4 , 9 , 4 , 0 , -4 , -9 , -4};
		// Java evaluates the arguments left to right, so the blue channel reads R after its
		// increment.
		g.setColor(new Color(R += 4 , G += 6 , R));
		getShape(b_x , b_y , x , y);
		g.fillPolygon(b_x , b_y ,  8);
	}

}
