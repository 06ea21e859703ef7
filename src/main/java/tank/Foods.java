/*
 * Bullet drawn as one of three food shapes chosen by type; any other type draws nothing. Shapes 0
 * and 1 spin with cnt, while shape 2 is drawn without rotation.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Foods extends Bullet {
	int type;//種類
	Foods(int x,int y,double rad,int spd,int type){
		super(x,y,rad,spd);
		this.type = type;			//種類
		damage = 5;
		max_y = max_x = 14;
		size_y = size_x = 20;
	}
	void myPaint(Graphics g){
		switch(type){
		case 0: myPaint0(g);break;
		case 1:	myPaint1(g);break;
		case 2: myPaint2(g);break;
		}
	}
	void myPaint0(Graphics g){
		int[] xx = {-15, 0, 7};//頂点
		int[] yy = {  0, 0, 0};
		rotate(xx,yy,cnt * 0.15);
		getShape(xx,yy,x,y);
		g.setColor(Color.blue);
		g.drawLine(xx[0],yy[0],xx[1],yy[1]);
		g.setColor(Color.red);
		Useful.fillOval(g,xx[2],yy[2],9,9);
		int[] x2 = new int[5];//頂点
		int[] y2 = new int[5];
		// Pentagon of radius 7 around the ball. Point i sits at angle t*i, turned by r, which
		// equals the stick's cnt*0.15, so both spin together.
		double t = Math.PI*2/5;
		double r = cnt * 0.15;
		for(int i = 0; i<5; i++){
			x2[i] = xx[2] + (int)( 7 * Math.sin(t*i) * Math.cos(r)
			                     - 7 * Math.cos(t*i) * Math.sin(r));
			y2[i] = yy[2] + (int)( 7 * Math.sin(t*i) * Math.sin(r)
			                     + 7 * Math.cos(t*i) * Math.cos(r));
		}
		g.setColor(Color.pink);
		g.drawPolygon(x2,y2,5);
	}
	void myPaint1(Graphics g){
		int[] xx = { 5, 15, 15, 15, 15};//頂点
		int[] yy = { 0, -8, -3,  3,  8};
		g.setColor(new Color(255,140,140));
		Useful.fillOval(g,x,y,5,5);
		rotate(xx,yy,cnt*0.1);
		// Two passes are made. getShape with (-x,-y) removes the offset added at (x,y), so the
		// next getNowShape starts again from local coordinates.
		for(int j = 0; j<2; j++){
			getNowShape(xx,yy,x,y,Math.PI);
			g.setColor(new Color(255,120,120));
			g.fillPolygon(xx,yy,5);
			g.setColor(new Color(255,200,200));
			// Lines go from the tip to points 1 to 3 only.
			for(int i=1;i<4;i++) g.drawLine(xx[0],yy[0],xx[i],yy[i]);
			getShape(xx,yy,-x,-y);
		}
	}
	void myPaint2(Graphics g){
		int[] xx = {-10,-10,-10,10,10,10};//頂点
		int[] yy = { -7,  1,  8, 2,-4,-10};
		int[] xx2  = {-3,  3,  0};
		int[] yy2  = {-9, -9,-15};
		int[] xx3  = {-10,  10,  -3};
		int[] yy3  = {-7, -10,-10};
		getShape(xx,yy,x,y);
		getShape(xx2,yy2,x,y);
		getShape(xx3,yy3,x,y);
		g.setColor(Color.white);
		// Drawn first, so the body is painted over it.
		Useful.fillOval(g,x, y+6,15,6);//lie
		g.setColor(Color.black);
		Useful.drawOval(g,x, y+6,15,6);//round
		g.setColor(Color.yellow);
		g.fillPolygon(xx,yy,6);//body
		g.setColor(Color.green.darker());
		g.drawLine(xx[1],yy[1],xx[4],yy[4]);//border
		g.fillPolygon(xx3,yy3,3);//tri2
		g.setColor(Color.red);
		g.fillPolygon(xx2,yy2,3);//nose
	}
}
