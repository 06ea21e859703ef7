/*
 * Places and runs the stage's ordinary enemies. setEnemy asks dependMap whether a level's map cell
 * holds a fixed event (a boss, a BTank group or a one-time Maxer); if it holds none, setEnemy
 * spawns one to three random stage enemies. move runs iMove before the inherited movement, and
 * paint draws the bullets and then either the burst or the body.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

class Enemy extends ShotCharacter {
	static GameCharacter[] enemy = Tank.enemy;
	/**
	 * Static Maxer flags, indexed by the third value of a three-value conv row, so each slot
	 * spawns its Maxer only once.
	 */
	static boolean[] got_max = new boolean[3];
	Enemy(int x,int y,int energy){
		this.x = x;
		this.y = y;
		this.energy = energy;
		BSpd = 7;
		damage = 2;
	}
	static void setEnemy(int i,int x,int y){
		if (dependMap(i,x,y) == true) return;
		int n = Math.abs(rand.nextInt())%3 + 1;
		int pos_x,pos_y;
		for(int j=0;j<n;j++){
			// The signed remainder keeps pos_x between about 121 and WIDTH - 121, centred on the
			// screen.
			pos_x = rand.nextInt()%(WIDTH/2  - 120) + WIDTH/2;
			pos_y = rand.nextInt()%(HEIGHT/2 - 120) + HEIGHT/2;
			Tank.enemyOn(enemySetStageEach(i,j,pos_x,pos_y));
		}
	}
	static boolean dependMap(int level,int x,int y){//適応できるならtrue
		// Each row starts with a cell's x and y, and the row's length picks the event: 2 sets a
		// boss, 4 adds three BTanks on level 3, and 3 adds a Maxer for slot row[2]. For example,
		// level 0 at cell (1,2) hits {1,2,0} and uses slot 0. level must be 0 to 6.
		int[][][] conv = {{{1,2  ,0},{0,3,1},{5,4}},
			  {{0,1  ,0},{1,1,1},{6,2},{0,3}},
			  {{0,0  ,0},{0,3,1},{2,2,2},{1,3},{4,4}},
			  {{1,0  ,0},{3,0,1},{3,7,2},{2,1,0,0},{1,7},{2,0}},
			  {{0,0  ,0},{1,4,1},{4,1,2},{1,3},{0,5}},
			  {{5,5  ,0},{1,5,1},{3,2}   ,{0,5}},
			  {{5,5  ,0},{2,1}   ,{2,5}}
		};
		int j=0;
		while(j<conv[level].length 
		      && (x!=conv[level][j][0] || y!=conv[level][j][1])) j++;//exit when x and y is correct one
		if(j == conv[level].length) return false;
		switch(conv[level][j].length){
		case 2: Boss.bossSet(level,x,y);break;
		case 4:
			if(level == 3)
				for(int i=0;i<3;i++)
					Tank.enemyOn(new BTank(rand.nextInt()%(WIDTH/2 - 120)+WIDTH/2,
									       rand.nextInt()%(HEIGHT/2 - 120)+HEIGHT/2));
			break;
		default:
			if(got_max[conv[level][j][2]] == false) {
				Tank.enemyOn(new Maxer());
				got_max[conv[level][j][2]] = true;
			}
		}
		// Any match returns true, even when the Maxer is already taken, so the cell gets no random
		// enemies.
		return true;
	}
	static Enemy enemySetStageEach(int stage,int n,int x,int y){
		// Weighted random pick: in stage 0, Twiny comes on 3 of 9 outcomes, Sannkaku on 2 and each
		// other type on one. Any other stage returns null.
		switch(stage){
		case 0:
			switch(Math.abs(rand.nextInt())%9){
			case 0:
			case 1:
			case 2: return new Twiny(x,y);
			case 3:
			case 4: return new Sannkaku(x,y);
			case 5: return new Walker(x,y);
			case 6: return new Pilot(x,y);
			case 7: return new Noppera(x,y);
			default:return new Sleeper(x,y);
			}
		case 1:
			switch(Math.abs(rand.nextInt())%9){
			case 0:
			case 1:
			case 2: return new Ame(x,y);
			case 3:
			case 4: return new Cake(x,y);
			case 5:
			case 6: return new Candy(x,y);
			case 7: return new Moon(x,y);
			default:return new Sleeper(x,y);
			}
		case 2:
			switch(Math.abs(rand.nextInt())%12){
			case 0:
			case 1:
			case 2:
			case 3:
				return new Baloon(x,y);
			case 4:
			case 5:
			case 6:
			case 7:
				return new Oni(x,y);
			case 8:
			case 9: return new Syurikenn(x,y);
			case 10:return new Tako(x,y);
			default:return new DHead(x,y);
			}
		case 3:
			switch(Math.abs(rand.nextInt())%12){
			case 0:
			case 1:
			case 2: return new Server(x,y);
			case 3:
			case 4: return new Pilot(x,y);
			case 5:
			case 6: return new Syurikenn(x,y);
			case 7:
			case 8: return new BTank(x,y);
			case 9:
			case 10:return new Twiny(x,y);
			default:return new IronWalker(x,y);
			}
		case 4:
			switch(Math.abs(rand.nextInt())%13){
			case 0:
			case 1:
			case 2:
			case 3: return new Parasol(x,y);
			case 4:
			case 5:
			case 6: return new Koma(x,y);
			case 7:
			case 8: return new Noppera(x,y);
			case 9: return new Oni(x,y);
			case 10:return new Shield(x,y);
			default:return new Syurikenn(x,y);
			}
		case 5:
			switch(Math.abs(rand.nextInt())%13){
			case 0:
			case 1:
			case 2: return new Rokkaku(x,y);
			case 3:
			case 4:
			case 5:
			case 6: return new Sword(x,y);
			case 7:
			case 8: return new Hat(x,y);
			case 9: return new Moon(x,y);
			case 10:
			case 11:return new Sleeper(x,y);
			default:return new Shield(x,y);
			}
		case 6:
			switch(Math.abs(rand.nextInt())%12){
			case 0: return new Sannkaku(x,y);
			case 1:
			case 2: return new BTank(x,y);
			case 3: return new Noppera(x,y);
			case 4:
			case 5: return new Sword(x,y);
			case 6:
			case 7:
			case 8: return new Sleeper(x,y);
			default:return new BlackOrb(x,y);
			}
		}
		return null;
	}	
	void burst(Graphics g){
		if(this.cnt < 100){
			g.setColor(Color.red);
			// Red blob at a random offset within about ±max_x and ±max_y. With cnt starting at 0,
			// five calls reach 100 and end it.
			Useful.fillOval(g,rand.nextInt()%max_x+x,rand.nextInt()%max_y+y,max_y>>1,max_y>>1);
			cnt+=20;
		}
	}
	void move(){
		iMove();
		if(energy<=0){
			spd_y = 0;
			spd_x = 0;
		}
		super.move();
	}
	void iMove(){
		attackBlock();
		if(x<BLOCKSIZE) x = BLOCKSIZE;
		else if (x >= WIDTH - BLOCKSIZE) x = WIDTH - BLOCKSIZE;
		if(y<BLOCKSIZE) y = BLOCKSIZE;
		else if (y >= HEIGHT - BLOCKSIZE) y = HEIGHT - BLOCKSIZE;
		if(energy>0) myMove();
	}
	void myMove(){
	}
	void paint(Graphics g){
		paintBullet(g);
		if(dead_FLG == true) burst(g);//破裂
		else{
			// While damage_FLG is set, the body shows only on odd cnt, so it blinks.
			if(!damage_FLG || (cnt & 1) != 0){
				myPaint(g);
			}
		}
	}
}
