/*
 * Stage 2 enemy with 6 energy: a floating head that homes slowly on the player, aiming again
 * every 20 frames, and on a 60-frame cycle opens its mouth and fires at it a zigzag ball.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class DHead extends Enemy{
	DHead(int x,int y){
		super(x,y,6);
		max_x=max_y=22;
		size_x=size_y=26;
		score=200;
		getMySpd();
		bulletReady(5,60);
		Btype=15;
	}

	void getMySpd(){
		getSpd(getRad(x,y,my_x,my_y),2);
	}

	void myMove(){
		if(cnt%20==0)getMySpd();
		shot(x,y);
	}

	void myPaint(Graphics g){
		g.setColor(new Color(230,200,160));
		Useful.fillOval(g,x,y,24,24);
		g.setColor(Color.black);
		Useful.fillArc(g,x,y-6,24,14,0,180);	//髪
		Useful.fillOval(g,x-5,y,4,4);
		Useful.fillOval(g,x+5,y,4,4);
		// The mouth opens for the 15 frames before each shot.
		if(cnt%60>=45)Useful.fillOval(g,x,y+7,8,6);
		else g.drawLine(x-4,y+7,x+4,y+7);
	}
}
