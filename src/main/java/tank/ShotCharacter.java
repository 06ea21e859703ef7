/*
 * Shared firing machinery for characters that own a fixed array of bullets. bulletReady sizes the
 * array and sets the firing interval. shot checks the interval, energy and free slots, then lets
 * each set pattern flag add bullets through nWay, twinWay or randomShot, all ending in bulletSet
 * filling the lowest free slot. move advances the bullets before the character, and paint draws
 * them after it. A dead character only counts as dead once all its bullets are gone.
 */
package tank;

import java.awt.Graphics;

/* 弾を撃つキャラクタの基底クラス。
 * フラグに応じて色々な撃ち方をする。
 */

abstract class ShotCharacter extends GameCharacter {
  int BSpd, Btype;
  int bullet_max, bullet_freq;
  GameCharacter[] bullet;
  /**
   * normal_FLG starts true, so a single shot is added unless a subclass clears it. The flags
   * combine, and each adds its own bullets.
   */
  boolean normal_FLG = true, three_way_FLG, five_way_FLG;
  boolean twin_FLG, round1_FLG, round2_FLG, random_FLG;
  void move() {
    bulletMove();
    super.move();
  }
  void paint(Graphics g) {
    super.paint(g);
    paintBullet(g);
  }
  boolean isDead() {
    if(super.isDead()){
       if(bullet == null)
         return true;
       boolean b = true;
       for(int i=0; i<bullet_max; i++) {
         if(bullet[i] != null)
           b = false;
       }
      if(b)
        return true;
      return false;
    }
    return false;
  }
  void paintBullet(Graphics g) {
    if(bullet == null)
      return;
    for(int i=0; i<bullet_max; i++) {
      if(bullet[i] != null)
        bullet[i].paint(g);
    }
  }
  /**
   * Returns true only for Mine, and only when fewer than n slots are free; for example, with 2
   * free and n 3, the count never reaches 0. n of 0 or less also gives true. Other characters get
   * false, so their patterns just stop when bulletSet finds no room.
   */
  boolean NoBSpace(int n) {
    //空き数の確認は自機のみ行う
    if(!(this instanceof Mine))
      return false;
    for(int i=0; i<bullet_max; i++) {
      if(bullet[i] == null)
        if((--n) == 0)
          return false;
    }
    return true;
  }
  int BSpace(){
    int i = 0;
    // Returns bullet_max when every slot is taken, which callers test with >=.
    while((i < bullet_max) && (bullet[i] != null)) {
      i++;
    }
    return i;
  }
  protected void bulletReady(int max, int freq) {
    bullet_max = max;
    bullet_freq = freq;
    bullet = new GameCharacter[bullet_max];
  }
  void shot(double rad) {
    shot(x, y, rad);
  }
  void shot(int x, int y) {
    shot(x, y, getRad(x, y, my_x, my_y));
  }
  void shot(int x, int y, double rad) {
    if((bullet_freq == 0) || (energy <= 0))
      return;
    // Fires only on the last count of each interval; for example, bullet_freq 10 fires at cnt 9,
    // 19, 29 and so on.
    if(cnt%bullet_freq != bullet_freq-1)
      return;
    if(BSpace() >= bullet_max)
      return;
    if(twin_FLG) {
      if(normal_FLG && NoBSpace(3))
        return;
      twinWay(x, y, rad);
    }
    if(three_way_FLG)
      threeWay(x, y, rad);
    if(five_way_FLG)
      fiveWay(x, y, rad);
    if(round1_FLG)
      roundShot(x, y, 1);
    if(round2_FLG)
      roundShot(x, y, 2);
    if(random_FLG) 
      randomShot(x, y, rad);
    if(normal_FLG)
      bulletSet(x, y, rad);
  }
  void bulletMove() {
    if(bullet == null)
      return;
    for(int i=0; i<bullet_max; i++) {
      if(bullet[i] != null) {
        // Bullets reporting isDead or isOut are cleared from their slot instead of moved, which
        // frees the slot for BSpace.
        if(!bullet[i].isDead() && !bullet[i].isOut())
          bullet[i].move();
        else
          bullet[i] = null;
        }
    }
  }
    void twinWay(int x, int y, double rad) {
      if(NoBSpace(2)) return;
      bulletSet(x+(int)(10*Math.sin(rad)), y+(int)(-10*Math.cos(rad)), rad);
      bulletSet(x+(int)(-10*Math.sin(rad)), y+(int)(10*Math.cos(rad)), rad);
    }
    void threeWay(int x, int y, double rad) {
      nWay(x, y, rad, 3, Math.PI/6);
    }
    void fiveWay(int x, int y, double rad) {
      nWay(x, y, rad, 5, Math.PI/6);
    }
    void roundShot(int x, int y, int level) {
      if(level == 1)
        nWay(x, y, Math.PI, 8, Math.PI/4);
      else if(level == 2)
        nWay(x, y, Math.PI/8, 8, Math.PI/4);
    }
    void nWay(int x, int y, double rad, int num, double intvl) {
      if(NoBSpace(num)) return;
      // Pairs go either side of rad, and an even num adds one more on the + side. For example, num
      // 8 with π/4 gives rad, ±π/4, ±π/2, ±3π/4 and rad+π.
      int i, half = (num-1)>>1;
      bulletSet(x, y, rad);
      for(i=0; i<half; i++) {
        bulletSet(x, y, rad+(intvl*(i+1)));
        bulletSet(x, y, rad-(intvl*(i+1)));
      }
      if(num%2 == 0)
        bulletSet(x, y, rad+(intvl*(i+1)));
    }
    void randomShot(int x, int y, double rad) {
      randomShot(x, y, rad, 7, Math.PI/4);
    }
    void randomShot(int x, int y, double rad, int num, double intvl) {
      for(int i=0; i<num; i++)
        bulletSet(x, y, rad+(rand.nextInt()%intvl));
    }
  void bulletSet(int x, int y, double rad) {
    int i;
    if((i = BSpace()) >= bullet_max) return;
    bullet[i] = Bullet.chooseBullet(x, y, rad, BSpd, Btype);
  }

  /**
   * An item hit passes the item's type to getItem on this object cast to Mine, then marks the item
   * -1 and kills it. Any other hit goes to attackEach.
   */
  boolean isAttacked(GameCharacter character) {
    if(super.isAttacked(character)) {
      if(character instanceof MyItem) {   //アイテムを取得
        ((Mine)this).getItem(((MyItem)character).type);
        ((MyItem)character).type = -1;
        character.die();
      }else{
        attackEach(character);
      }
      return true;
    }else{
      return false;
    }
  }
}
