/*
 * Pickup items. The two-argument constructor draws a random weighted type; the three-argument one
 * takes any type, including 6, which the random draw never gives. Only the power-down type moves,
 * homing on the player. When taken, burst() shows a rising label for 20 frames, then sets cnt to
 * 100. myPaint draws a letter for the type on a yellow disc.
 */
package tank;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class MyItem extends GameCharacter{

	int type,type_tmp;
	
	MyItem(int _x,int _y,int _type){
		x=_x; y=_y;
		damage=0;
		energy=1;
		// type_tmp keeps the type for the label that burst shows.
		type=type_tmp=_type;
	}
	
	MyItem(int _x,int _y){
		this(_x,_y,0);
		max_y=24; max_x=24;
		// Out of 0..99: below 30 gives type 0 (30%), 30..49 type 1 (20%), 50..54 type 2 (5%),
		// 55..69 type 3 (15%), 70..89 type 4 (20%), 90..99 type 5 (10%).
		type = Math.abs(rand.nextInt())%100;
		if(type<30)type=0;			//min recovery
		else if(type<50)type=1;		//mid recovery
		else if(type<55)type=2;		//max recovery
		else if(type<70)type=3;		//power down
		else if(type<90)type=4;		//super_speed
		else type=5;				//Quick Shot
		
		type_tmp=type;
	}

	void move(){
		// Other types stay where they were dropped.
		if(type!=3) return;			//power downだけ自機を追い掛ける
		super.move();
		if(cnt%20==0){
			double rad = getRad(x,y,my_x,my_y);
			// Aims at the player again every 20 frames at speed 4.
			getSpd(rad,4);
		}
	}

	void burst(Graphics g){
		g.setColor(new Color(250,90,90));
		// The label starts above the player's height and rises 2 px per frame.
		int pos_y=y-(Tank.mine.size_y>>1)-cnt*2;
		String item=null;
		switch(type_tmp){
			case 0: case 1: case 2: item="Energy Charge!"; break;
			case 3: item="Power Down!!"; break;
			case 4: item="Speed up!"; break;
			case 5: item="Quick Charge!"; break;
			case 6: item="Max Energy Up!!"; break;
		}
		g.setFont(new Font("Serif",Font.BOLD,18));
		g.drawString(item,x-(Useful.getXLength(item,g)>>1),pos_y);
		if(cnt==0)Tank.soundPlay("item");
		// After 20 frames, cnt jumps to 100, which ends the label.
		cnt++; if(cnt>=20)cnt=100;
	}
	
	void myPaint(Graphics g){
		g.setColor(Color.yellow);
		Useful.fillOval(g,x,y,14,14);
		g.setColor(Color.red);
		g.setFont(new Font("Serif",Font.BOLD,20));
		String s=null;
		switch(type){
			case 0: s="e"; break;
			case 1: s="E"; break;
			case 2: s="A"; break;
			case 3: s="D"; break;
			case 4: s="S"; break;
			case 5: s="C"; break;
			case 6: s="M"; break;
		}
		
		int x_off=Useful.getXLength(s,g)>>1;
		int y_off=Useful.getYLength(s,g)>>1;
		if(type==0){
			g.drawString(s,x-x_off,y+y_off-5);
		}else g.drawString(s,x-x_off,y+y_off-3);
	}
	
	
}
