/*
 * Spinning bazooka shell. move rebuilds one orbit point at radius 22 from the base table, and
 * myPaint draws three growing red dots around the flashing core.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class FireBazooka extends Bullet {
	int[] xx_base = {22};//頂点（基準テーブルA）
	int[] yy_base = { 0};
	int[] xx = new int[1]; //頂点（回転用テーブル）
	int[] yy = new int[1];
	double rad;
	FireBazooka(int x,int y,double rad,int spd){
		super(x,y,rad,spd+2);
		size_y = size_x = max_y = max_x = 30;
		damage = 12;
		energy = 9;
	}
	void move(){
		super.move();
		// rad gains cnt*0.3 every tick, so the spin speeds up. move must run before myPaint,
		// because it rebuilds xx and yy.
		rad = rad + cnt * 0.3;
		copyBody(xx,xx_base);//回転用テーブル作成
		copyBody(yy,yy_base);
		rotate  (xx,yy,rad); //回転
	}
	void myPaint(Graphics g) {
		if(cnt%2 == 0) g.setColor(Color.red);
		else g.setColor(Color.black);
		Useful.fillOval(g,x,y,15,15);
		g.setColor(Color.white);
		Useful.fillOval(g,x-6,y-6,3,3);
		g.setColor(Color.red);
		for(int i=1;i<4;i++){
			getShape(xx,yy,x,y);
			Useful.fillOval(g,xx[0],yy[0],i*2,i*2);
			getShape(xx,yy,-x,-y);
			rotate(xx,yy,0.7);
		}
	}
}
