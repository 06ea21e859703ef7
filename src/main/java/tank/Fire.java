/*
 * Flame bullet. Its big_FLG variant is faster and larger, lasts longer and does triple damage.
 * Each frame it redraws random flame strokes rotated by rad.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Fire extends Bullet {
	int size;
	int[] xx1; //頂点（基準テーブルA）
	int[] yy1;
	int[] xx2; //頂点（基準テーブルB）
	int[] yy2;
	int x1_elem;
	int x2_elem;
	double rad;
	Fire(int x,int y,double rad,int spd){
		super(x,y,rad,spd);
		energy = 3;
		if(big_FLG){
			spd = spd + 3;
			this.getSpd(rad,spd);
		}
		this.rad = rad;
		if(big_FLG == true) size_y = size_x = max_y = max_x = 60;
		else size_y = size_x = max_y = max_x = 20;
		damage = 5;
		if(Tank.mine.power_FLG) damage++;
		if(big_FLG) {
			// Tripling comes after the power bump, so 5+1 gives 18 when both flags are set.
			damage *=3;
			energy = 11;
			size = 30;
		}else size = 10;
		xx1 = new int[size];
		xx2 = new int[size];
		yy1 = new int[size];
		yy2 = new int[size];
		x1_elem = size * 3/10;
		x2_elem = size * 5/10;
	}
	void myPaint(Graphics g){
		int x1,y1;
		int cnt1 = (cnt%2 == 0)?0:1;
		for(int i=0;i<size;i++){
			// Strokes run from xx1 to xx2. With size 10, x1_elem is 3, so xx1 is -5..-1 and xx2 is
			// -14..-6; cnt1 shifts the rows by 2 pixels on odd frames.
			xx1[i] = rand.nextInt()%x1_elem - x1_elem;
			yy1[i] = (i + cnt1)*2 - size;
			xx2[i] = rand.nextInt()%x2_elem - size;
			yy2[i] = yy1[i];
		}
		if(big_FLG){
			x1 = rand.nextInt()%4;
			y1 = rand.nextInt()%4;
		}else x1 = y1 = 0;
		getNowShape (xx1,yy1,x + x1,y + y1,rad);
		getNowShape (xx2,yy2,x + x1,y + y1,rad);
		// XOR with white; setPaintMode afterwards restores normal drawing for later painters.
		g.setXORMode(Color.white);
		g.setColor(new Color(255,100,100));
		Useful.fillOval(g,x + x1,y + y1,size,size);
		for(int i=0;i<size;i++){
			g.drawLine(xx1[i],yy1[i],xx2[i],yy2[i]);
		}
		g.setPaintMode();
	}
}
