/*
 * Models the player's vehicle: movement, aiming, charged shots, pickups, the energy gauge and the
 * death explosion. Each frame move() runs myMove1 (fires on a shot or on release of a charge, sets
 * speed from the held direction flags, moves), then bulletMove, then myMove2 (sets heading and
 * turret, shares the position in my_x/my_y). myMove() can run the two steps earlier in the frame;
 * it sets no_move_FLG so move() skips them and only moves bullets, then clears the flag. paint()
 * grows the charge and the bobbing, and while dead paint() runs burst(), which ends by setting cnt
 * to 100. Static factories build the five variants with their default energies.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

//自機用クラス
class Mine extends ShotCharacter{
	
	/*フラグ*/
	boolean right_FLG,left_FLG,up_FLG,down_FLG;
	boolean shot_FLG;
	/**
	 * While true, paint adds tame_grad to tame_cnt every frame; clearing it with tame_cnt nonzero
	 * makes the next myMove1 fire.
	 */
	boolean tame_FLG;
	boolean end_FLG;			//game over?
	boolean no_move_FLG;		//移動されないようにする
	
	/**
	 * Full-charge threshold: with tame_grad 1 it takes 40 painted frames, with tame_grad 3 it
	 * takes 14 (3*14=42).
	 */
	final short tame_max = 40;
	boolean kotei_FLG;			//ためてる時だけ弾の方向を固定する
	boolean power_FLG;			//強化されたか
	
	
	int max_energy;
	int direct;				//進行方向
	int hou_direct;			//砲塔の方向
	int up_down;			//上下移動
	int now_spd,init_spd;	
	
	int tame_cnt;			//ためているときを考慮
	/**
	 * Kept between 1 and 3 by the "Quick Shot" item and set back to 1 by power down.
	 */
	int tame_grad=1;		//ためる速さ
	int shot_x,shot_y;		//ためた時の弾の座標
	
	/*ダメージ画面用*/
	int flush_x[]=new int[4];	//この数は変えないように(paintDamageのループと合わせる)
	int flush_y[]=new int[4];
	
	/*burst用*/
	BurstPoint burst[]=new BurstPoint[3];		//この数を変えるなら直すとこいっぱい!


	/*いろいろ決める*/		//コンストラクタ
	Mine(int _full_energy){
		// init runs first because it clears the input flags and the charge state; energy and
		// max_energy are set only here.
		init();
		energy = _full_energy;
		max_energy = _full_energy;
		bulletReady(12,1);
		bullet_max=6;
	}
	
	/*いろいろ代入*/
	void init(){
		// Starts centered horizontally, 20 px below the vertical center.
		x=WIDTH>>1; y=(HEIGHT>>1)+20;
		for(int i=0;i<bullet_max;i++){bullet[i]=null;}
		shot_x=x; shot_y=y;
		direct=6; hou_direct=6;		//前
		flgDown();
		tame_cnt=0;
		kotei_FLG=false; tame_FLG=false;
	}

	/*Tankでmines[i].init()させると速さや弾がリセットされない*/
	void initialize(){
		init();
		now_spd=init_spd;
	}
	
	/*今更だけど固有のName*/
	static String getName(int num){ //text用
		// Numbers outside 0..4 return null.
		switch(num){
			case 0: return "Tank";
			case 1: return "Buggy";
			case 2: return "Big";
			case 3: return "Man";
			case 4: return "Star";
		}
		return null;
	}
	
	/*今更だけど固有の弾のName*/
	String getShotName(int num){ //text用
		// power_FLG picks the powered-up name set; powerUp sets it and the power-down item clears
		// it.
		if(power_FLG){
			switch(num){
				case 0: return "FireBazooka";
				case 1: return "Sonic Shot";
				case 2: return "Flame";
				case 3: return "Big Apple";
				case 4: return "S.S.S.";
			}
		}else{
			switch(num){
				case 0: return "Bazooka";
				case 1: return "Wind Shot";
				case 2: return "Fire";
				case 3: return "Apple";
				case 4: return "B-type";
			}
		}
		return null;
	}
	
	/*強化*/
	void powerUp(int num){
		// With power_FLG set, a full charge goes through tameGreat instead of the plain charged
		// bullet.
		power_FLG=true;
		switch(num){
			case 0:
				bulletReady(12,1);
				normal_FLG=false;
				twin_FLG=true;
				break;
			case 1:
				bulletReady(15,1);
				break;
			case 2:
				bulletReady(9,1);
				break;
			case 3:
				bulletReady(30,1);
				normal_FLG=false;
				three_way_FLG=false;
				five_way_FLG=true;
				break;
			case 4:
				bulletReady(18,1);
				twin_FLG=true;
				normal_FLG=true;
				break;
		}
	}

	/*プレイ中のアイテム処理*/
	void getItem(int type){
		// Types 0..5 are the ones MyItem picks at random; type 6 raises max energy for every
		// vehicle.
		switch(type){
			case 0:
				energy+=15; if(energy>max_energy)energy=max_energy;
				break;
			case 1:
				energy+=60; if(energy>max_energy)energy=max_energy;
				break;
			case 2:
				energy=max_energy;
				break;
			// Puts the weapon back to a single normal shot, speed 6 and charge rate 1, gives 10
			// energy and drops the power-up.
			case 3:		/* POWER DOWN!! */	//ただし自機のみ対象
				twin_FLG=false;
				five_way_FLG=false; three_way_FLG=false;
				normal_FLG=true;
				tame_grad=1;	//ためるの重み
				now_spd = 6;
				energy+=10; if(energy>max_energy)energy=max_energy;
				power_FLG=false;
				break;
			case 4:		/* Super Speed */
				// Speed is capped at 10.
				if(now_spd<10)now_spd++;
				break;
			case 5:		/* Quick Shot */
				// Stops at 3: from 2 the test 3<4 passes, from 3 the test 4<4 fails.
				if(tame_grad+1<4)tame_grad++;
				break;
			case 6:		/* Max ENERGY UP!! */	//全機体が対象
				// Touches all five entries of Tank.mines; for example max 100 and energy 95 become
				// max 110, and 95+15=110 is not above 110, so energy becomes 110.
				for(int i=0;i<5;i++){
					Tank.mines[i].max_energy+=10;
					if(Tank.mines[i].energy+15>Tank.mines[i].max_energy)Tank.mines[i].energy=Tank.mines[i].max_energy;
					else Tank.mines[i].energy+=15;
				}
		}
	}
	
		/*動き(仮)*/
	void myMove1(){
		// With no energy, clearing the flags stops steering and shooting.
		if(energy<=0)flgDown();
		
		//ためは寸前でやめるでしょ
		if(shot_FLG || (!tame_FLG && tame_cnt!=0))myShot();
		
		
		// Speed is zeroed every frame so that releasing a key stops the vehicle at once; right
		// wins over left and down wins over up.
		spd_y=0; spd_x=0;			//すぐ動けるようにするにはここに置く!
		if(right_FLG){
			spd_x=now_spd;
		}else if(left_FLG){
			spd_x=-now_spd;
		}
		if(down_FLG){spd_y=now_spd; }
		else if(up_FLG){spd_y=-now_spd;}
		
	//ここからムーブ処理ぽい
		deadOK();
		x+=spd_x; y+=spd_y;
		// myMove2 takes this count back off, so cnt grows only in paint.
		if(!dead_FLG)cnt++;
		setDamageCnt();

	}
	/*1フレームに一度だけ動かし、以降のmoveでは動かさない*/
	void myMove(){
		if(no_move_FLG) return;
		myMove1();
		myMove2();
		no_move_FLG=true;
	}
	/*このメソッドでmyMove1とmyMove2を同時に呼び出す*/
	void move(){
		// Skips the movement steps if myMove already ran this frame, but bullets always move;
		// clearing the flag re-arms myMove for the next frame.
		if(!no_move_FLG)myMove1();
		bulletMove();
		if(!no_move_FLG)myMove2();
		no_move_FLG=false;
	}
	
	/*進行方向を示すindexとか*/
	void myMove2(){
		cnt--;
		// Headings step 45 degrees clockwise on screen, since y grows downward: 0 right, 2 down, 4
		// left, 6 up. With no key held, the last heading stays.
		if(right_FLG){if(down_FLG) direct=1; else if(up_FLG)direct=7; else direct=0;}
		else if(left_FLG){if(down_FLG) direct=3; else if(up_FLG)direct=5; else direct=4;}
		else if(down_FLG) direct = 2;
		else if(up_FLG) direct = 6;
		attackBlock();
		// The turret follows the heading unless kotei_FLG locks it.
		if(!kotei_FLG)hou_direct=direct;		//砲塔の向き
		shot_FLG=false;
		// Enemies and items aim at the player through my_x/my_y.
		my_x=x; my_y=y;		//自機の位置を共有
	}
	
	/*自機すべて配列代入する*/
	static void setMines(Mine myhp[]){			//メインプログラムで呼び出す用
		// Any array not of length 5 ends the program.
		if(myhp.length!=5)System.exit(1);

		// These energies match the defaults in the two-argument getMine.
		myhp[0] = new CofTank(120);			//タンクならエネルギーがあるので多い
		myhp[1] = new Buggy(80);
		myhp[2] = new Big(150);
		myhp[3] = new Man(100);
		myhp[4] = new CofStar(100);
	}
	
	/*個別に出す*/
	static Mine getMine(int OK_num,int full_energy,int get_energy){
		Mine my;
		switch(OK_num){
			case 0:my = new CofTank(full_energy); break;
			case 1:my = new Buggy(full_energy); break;
			case 2:my = new Big(full_energy); break;
			case 3:my = new Man(full_energy); break;
			// Any number other than 0..3 builds a CofStar.
			default: my = new CofStar(full_energy);
		}
		// Current energy is set apart from the maximum, so a vehicle can start below full.
		my.energy=get_energy;
		return my;
	}
	
	/*オーバーロード*/
	static Mine getMine(int OK_num,int get_energy){
		int full_energy;
		switch(OK_num){
			case 0: full_energy=120; break;
			case 1: full_energy=80; break;
			case 2: full_energy=150; break;
			// Numbers 3, 4 and any other default to 100.
			default: full_energy=100; break;
		}
		return getMine(OK_num,full_energy,get_energy);
	}
	
	/*発車*/
	void myShot(){
		//ためる目安
		double rad = hou_direct*Math.PI/4.0;
		// hou_direct 2 gives rad π/2, a shot straight down.
		if(tame_cnt>=tame_max){
			//特殊攻撃も違う
			if(power_FLG){
				tameGreat(rad);
			}else{
				// The static flag is raised only for this one call and lowered right after, so
				// later bullets are unaffected.
				Bullet.tame_bullet_FLG=true;//あとで戻す(Bulletクラス)
				bulletSet(shot_x,shot_y,rad);
				Bullet.tame_bullet_FLG=false;
			}
		}else if(tame_cnt>0)shot(shot_x,shot_y,rad);
		// The charge restarts after every release; with tame_cnt 0 no branch fires.
		tame_cnt=0;
	}
	
	/*タメ弾発射*/	//強化のため変えないでください
	void tameGreat(double rad){
		// Btype is raised by 5 only for this bullet and put back, so normal shots keep their type.
		Btype+=5;
		bulletSet(shot_x,shot_y,rad);
		Btype-=5;
	}
	
	/*安全に*/
	void flgDown(){
		shot_FLG=false; down_FLG=false; up_FLG=false; left_FLG=false; right_FLG=false;
		// Also frees the turret so a stopped vehicle is not left aimed.
		kotei_FLG=false;		//安全に
	}

	/*スクロールのため進行方向固定*/
	void directFlgDown(){
		// Unlike flgDown, this leaves shot_FLG and the turret lock as they are.
		down_FLG=false; up_FLG=false; left_FLG=false; right_FLG=false;
	}
	
	/*ダメージを受けたなら白画面*/
	void paintDamage(Graphics g){
		paintDamage(g,x,y);
	}
	/*オーバーロード*/
	void paintDamage(Graphics g,int x0,int y0){
		// On the first damage frame the whole screen flashes white and the sound plays, with no
		// sparks.
		if(damage_FLG && damage_cnt==1){
			g.setColor(Color.white);
			g.fillRect(0,0,WIDTH,HEIGHT);
			Tank.soundPlay("damage");
			return;
		}
		else if(x0==x || y0==y){
			g.setColor(new Color(200,210,255));
		}else g.setColor(new Color(100,150,255));
		
		flush_x[0]=x0; flush_y[0]=y0;
		for(int i=1;i<4;i++){
			// The remainder can be negative, so each offset falls within ±(max_x-3); with max_x 26
			// that is -23..23.
			flush_x[i] = rand.nextInt()%(max_x-2)+x0;
			flush_y[i] = rand.nextInt()%(max_y-2)+y0;
			g.drawLine(flush_x[i-1],flush_y[i-1],flush_x[i],flush_y[i]);
		}
	}
	
	/*エネルギーを表示*/
	void paintEnergy(Graphics g){
		
		int x0,i;
		int m_r,m_g,m_b;
		int grad=7;

		// The gauge widens with max energy: 120 gives 60+23=83 px.
		int alfa=(max_energy>>1)+23;
		// Shift binds looser than minus, so this is (6*BLOCKSIZE-alfa)>>1.
		x0=(BLOCKSIZE<<1)*3-alfa>>1;
		g.setColor(Color.black);
		g.fillRect(WIDTH-alfa-x0,HEIGHT-25,alfa,20);
		g.setColor(Color.white);
		g.drawString("E",WIDTH-alfa-x0+6,HEIGHT-11);
		// Cells start 18 px into the box, right after the "E".
		x0=WIDTH-alfa+18-x0;
		// Red under a quarter, yellow under a third, otherwise blue; while damaged, every even cnt
		// swaps the color.
		if(energy<max_energy/4){
			if(damage_FLG && cnt%2==0)m_r=0; else m_r=255;
			m_g=0; m_b=0;
		}else if(energy<max_energy/3){
			if(damage_FLG && cnt%2==0)m_g=0; else m_g=255;
			m_r=255; m_b=0;
		}else{
			if(damage_FLG && cnt%2==0){m_r=255; m_b=0;} else {m_r=0; m_b=160;}
			m_g=0;
		}
		/*電池の中*/
		for(i=x0;i<WIDTH-3;i+=4){
			// Each 4 px cell stands for 8 energy: energy 80 gives energy>>1=40, so cells at
			// offsets 0..36, ten cells.
			if(i-x0>=(energy>>1))break;
			// Each cell adds 7 to every channel, so values are capped at 255 before use.
			if(m_r>255)m_r=255; if(m_g>255)m_g=255; if(m_b>255)m_b=255;
			g.setColor(new Color(m_r,m_g,m_b));
			g.fillRect(i,HEIGHT-22,4,15);
			m_r+=grad;
			m_g+=grad;
			m_b+=grad;
		}
	}
	
	/*タメなう*/
	void paintTame(Graphics g){
		// Small charges are not drawn; the glow shows from 8 on.
		if(tame_cnt<8)return;
		g.setColor(Color.yellow);
		// The ball is 3 px larger on odd counts, which makes it pulse.
		int size=(tame_cnt%2)*3+(size_x>>1);
		Useful.fillOval(g,shot_x,shot_y,size,size);
		if(tame_cnt>=tame_max){
			paintDamage(g,shot_x,shot_y);
		}
	}
	
	/*BURST:爆発点を最大3つ描く*/
	void burst(Graphics g){
		int i,paint_x,paint_y,size;
		
		// Only one new point is made per call, because of the break; each point grows with its
		// count and is freed when the count reaches 5.
		for(i=0;i<3;i++){
			if(burst[i]==null){
				paint_x=rand.nextInt()%size_x+x;
				paint_y=rand.nextInt()%size_y+y;
				burst[i] = new BurstPoint(paint_x,paint_y);
				break;
			}else{
				size = burst[i].cnt*(size_x>>1);
				paint_x=burst[i].x; paint_y=burst[i].y;
				g.setColor(new Color(255,170-burst[i].cnt*40,0));
				Useful.fillOval(g,paint_x,paint_y,size,size);
				burst[i].cnt++;
				if(burst[i].cnt==5)burst[i]=null;
			}
		}
		
		// cnt grows by 2, so this flashes on multiples of 8 and of 14.
		if(cnt%14==0 || cnt%8==0){
			g.setColor(Color.white);
			g.fillRect(0,0,WIDTH,HEIGHT);
		}
		/*弾発射*/
		if(cnt==1){
			// Btype is swapped to 27 only for the ring of shots, then restored.
			i=Btype;
			Btype=27;
			roundShot(x,y,2);
			Btype=i;
			
			flgDown();
			Tank.soundPlay("my_burst");
			app.musicStop();
		}
		cnt+=2;
		// Jumping to 100 ends the explosion, and all bullets are cleared.
		if(cnt==40){
			cnt=100;
			for(i=0;i<bullet_max;i++)bullet[i]=null;
		}
	}
	
	/**
	 * Subclasses override this to draw the body, offset by the bob value.
	 */
	void paint(Graphics g,int bai_num,double bai){}		//オバライドする場所わかる用
	
	void paint(Graphics g){
		paintBullet(g);
		if(dead_FLG){
			burst(g);
		}else{
			if(tame_FLG)tame_cnt+=tame_grad;
			cnt++;
			// Charging bobs 2 px every other frame; idle bobs 1 px for two of every four frames.
			if(tame_FLG){
				if(cnt%2==0){
					up_down=0;
				}else up_down=-2;
			}else{
				if(cnt%4<2)up_down=0;
				else up_down=-1;
			}
			paint(g,up_down,1);
			if(tame_cnt>0)paintTame(g);
			if(damage_FLG)paintDamage(g);
		}
	}
	
}
