/*
 * Machine 4, "Star": a five-pointed star that spins as it moves. Its Btype 4 fires a B_type, and
 * the charged shot of Mine's tameGreat (Btype + 5) an SSS. paint saves the point that faces
 * hou_direct in shot_x/shot_y.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class CofStar extends Mine{
	CofStar(int energy){
		super(energy);
		now_spd=init_spd=8;
		max_x=max_y=26;
		size_x=size_y=30;
		BSpd=17;
		Btype=4;
	}

	void paint(Graphics g,int bai_num,double bai){
		int[] sx=new int[10],sy=new int[10];
		// Points alternate between radius 15 and 6, starting at angle 0, so point 0 faces right.
		for(int i=0;i<10;i++){
			double r=(i%2==0)?15:6;
			sx[i]=(int)Math.round(r*Math.cos(i*Math.PI/5));
			sy[i]=(int)Math.round(r*Math.sin(i*Math.PI/5));
		}
		if(bai!=1)getBai(sx,sy,bai);
		int[] cx={sx[0]},cy={sy[0]};
		// The body spins a tenth of a turn every 3 frames; the shot point follows the turret.
		getNowShape(sx,sy,x,y+bai_num,cnt/3*Math.PI/5);
		getNowShape(cx,cy,x,y+bai_num,hou_direct);
		shot_x=cx[0];
		shot_y=cy[0];

		g.setColor(Color.yellow);
		g.fillPolygon(sx,sy,10);
		g.setColor(Color.orange);
		g.drawPolygon(sx,sy,10);
		g.setColor(Color.red);
		Useful.fillOval(g,cx[0],cy[0],4,4);
	}
}
