/*
 * A yellow bullet whose lightning bolt is redrawn with new random bends on every paint.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

class ThunderBall extends Bullet{
	
	int[] flush_x = new int[5];
	int[] flush_y = new int[5];


	ThunderBall(int set_x,int set_y, double set_rad, int set_spd){
		super(set_x, set_y, set_rad, set_spd);
		size_y = 14;
		size_x = 14;
		max_y = 10;
		max_x = 10;
		damage = 12;
	}
	
	void myPaint(Graphics g){
		
		g.setColor(Color.yellow);
		Useful.fillOval(g, x, y, 7, 7);
		g.setColor(new Color(180, 180, 255));
		
		//稲妻を左右の端の間にランダムに折れ曲がらせて描く
		flush_x[0] = x - 7;
		flush_x[4] = x + 7;
		flush_y[0] = flush_y[4] = y;

		for(int i=1; i<4; i++){
			// Java's % keeps the sign of nextInt(), so with max_x 10 each bend lands at most 7
			// pixels either side of the centre, within the ends at x-7 and x+7.
			flush_x[i] = GameCharacter.rand.nextInt() % (max_x-2) + x;
			flush_y[i] = GameCharacter.rand.nextInt() % (max_y-2) + y;
			g.drawLine(flush_x[i-1], flush_y[i-1], flush_x[i], flush_y[i]);
		}
		g.drawLine(flush_x[3], flush_y[3], flush_x[4], flush_y[4]);
		
	}
}
