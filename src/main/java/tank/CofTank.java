/*
 * Machine 0, "Tank": the plain tank. Its Btype 0 fires a Bazooka, and the charged shot of Mine's
 * tameGreat (Btype + 5) a FireBazooka. paint draws two treads turned by direct and a turret with
 * its barrel turned to hou_direct, and saves the barrel tip in shot_x/shot_y.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class CofTank extends Mine{
	CofTank(int energy){
		super(energy);
		now_spd=init_spd=7;
		max_x=max_y=26;
		size_x=size_y=30;
		BSpd=15;
		Btype=0;
	}

	void paint(Graphics g,int bai_num,double bai){
		int[]
			tx1=new int[]{-14,-14,14,14},ty1=new int[]{-14,-7,-7,-14},	//上キャタピラ
			tx2=new int[]{-14,-14,14,14},ty2=new int[]{7,14,14,7},		//下キャタピラ
			bx=new int[]{-11,-11,11,11},by=new int[]{-8,8,8,-8},		//車体
			hx=new int[]{-6,-6,6,6},hy=new int[]{-5,5,5,-5},			//砲塔
			px=new int[]{4,4,20,20,20},py=new int[]{-2,2,2,0,-2};		//砲身
		if(bai!=1){
			getBai(tx1,ty1,bai);
			getBai(tx2,ty2,bai);
			getBai(bx,by,bai);
			getBai(hx,hy,bai);
			getBai(px,py,bai);
		}
		getNowShape(tx1,ty1,x,y,direct);
		getNowShape(tx2,ty2,x,y,direct);
		getNowShape(bx,by,x,y,direct);
		getNowShape(hx,hy,x,y+bai_num,hou_direct);
		getNowShape(px,py,x,y+bai_num,hou_direct);
		// Point 3 of the barrel, (20,0) before scaling and rotation, is its tip.
		shot_x=px[3];
		shot_y=py[3];

		g.setColor(Color.darkGray);
		g.fillPolygon(tx1,ty1,4);
		g.fillPolygon(tx2,ty2,4);
		g.setColor(new Color(60,130,60));
		g.fillPolygon(bx,by,4);
		g.setColor(new Color(100,180,100));
		g.fillPolygon(hx,hy,4);
		g.setColor(Color.lightGray);
		g.fillPolygon(px,py,5);
	}
}
