/*
 * Provides the common base for game characters: static playfield data (screen size, block grid,
 * app link, player position) set once by init, plus per-object energy, position, speed, counter
 * and damage flags. move applies speed and advances cnt, attackBlock pushes the object out of grid
 * blocks, and isAttacked with attackEach handles contact between two characters. paint draws
 * either the live shape through myPaint or the death effect through burst. Death has two stages:
 * deadOK or die set dead_FLG and reset cnt, and isDead only reports true once cnt reaches 100. The
 * shape helpers rotate, scale and translate point arrays in place for polygon drawing.
 */
package tank;

import java.awt.Graphics;
import java.util.Random;

abstract class GameCharacter {
  
  //技術的ないし汎用的な能力
  static int WIDTH, HEIGHT, BLOCKSIZE, BLOCKHALF; //サイズ 
  /**
   * Grid columns and rows by integer division, so leftover pixels past the last whole block lie
   * outside the grid (e.g. width 650 with blocksize 20 gives 32 columns).
   */
  static int block_x_lim, block_y_lim; //座標に該当するブロックリスト配列の列・行数
  /**
   * Indexed [row][column], as blocks[by][bx]; a null cell is empty space.
   */
  static Block[][] blocks; //ブロックリスト
  static Tank app; //リンクしているクラス
  static int Cnum = 0; //キャラクターの数
  static int my_x, my_y; //自分の座標（つまり、自機Plyerの座標）をセット
  static Random rand = new Random();

  //種族的能力
  int energy; //生命力
  /**
   * size_x/size_y are used by attackBlock and isOut, while max_x/max_y are the full hit-box
   * extents that isAttacked halves.
   */
  int x, y, size_x, size_y, max_x, max_y; //座標、大きさ、当たり判定の半径
  int spd_x, spd_y, cnt, score; //移動速度、時間カウント用変数、点数
  boolean damage_FLG;
  int damage = 1; //相手に与えるダメージ量
  /**
   * damage_cnt counts frames of post-hit immunity, and till_no_damage is where that window ends.
   */
  int damage_cnt, till_no_damage = 15;
  boolean dead_FLG, no_damage_FLG; //死亡フラグ、一切のダメージを受け付けないフラグ

  //初期化メソッド
  static void init(int width, int height, int blocksize, Tank this_app) {
    WIDTH = width;
    HEIGHT = height;
    BLOCKSIZE = blocksize;
    BLOCKHALF = BLOCKSIZE >> 1;
    block_x_lim = WIDTH / BLOCKSIZE;
    block_y_lim = HEIGHT / BLOCKSIZE;
    // The grid starts with every cell null, so blocks must be placed after init.
    blocks = new Block[block_y_lim][block_x_lim];
    app = this_app;
  }
  
  //移動
  void move() {
    // deadOK runs before moving so that energy lost last frame turns into death first; while dead,
    // cnt does not advance here.
    deadOK();
    x += spd_x;
    y += spd_y;
    if (!dead_FLG) cnt++;
    setDamageCnt();
  }
  //ダメージ後に敵と接触しても無害な状態をセットするメソッド
  void setDamageCnt() {
    // While damage_FLG is set, damage_cnt climbs each frame; on reaching till_no_damage (15) the
    // flag clears and the counter restarts, and attackEach exchanges no damage during this window.
    if (damage_FLG) {
      if (damage_cnt == till_no_damage) {
        damage_cnt = 0;
        damage_FLG = false;
      }
      damage_cnt++;
    }
  }
  
  //ブロックに当たるかどうか
  //第1引数が横、第2引数が縦であることに注意
  boolean isAttackBlock(int sx, int sy) {
    // Probes the cell under the point offset by (sx, sy), e.g. blocksize 20, x 35, sx 10 gives
    // column 2; sums from -19 to -1 still truncate to 0, and points outside the grid count as
    // blocked.
    int bx = (x+sx) / BLOCKSIZE;
    int by = (y+sy) / BLOCKSIZE;
    if (bx >= 0 && bx < block_x_lim && by >= 0 && by < block_y_lim) {
      if (blocks[by][bx] != null) return true;
      else return false;
    }else{ return true; }
  }
  
  //周囲のブロックとの衝突を調べ、めり込んでいたら押し戻す
  void attackBlock() { 
    // Returns when init has not run yet.
    if (blocks == null) return;
    int bx = x / BLOCKSIZE;
    int by = y / BLOCKSIZE;
    // Smallest allowed centre-to-centre gap on each axis: half a block plus half the size, e.g.
    // block 20 and size_x 30 give 25.
    int stand_x = ((BLOCKSIZE + size_x) >> 1);
    int stand_y = ((BLOCKSIZE + size_y) >> 1);
    // Cells to look ahead from the own cell, e.g. size 30 with block 20 gives (15/20)+1 = 1, the
    // neighbouring cell.
    int scan_x = ((size_x >> 1) / BLOCKSIZE) + 1; //ブロック何個分より左右にスキャンするか
    int scan_y = ((size_y >> 1) / BLOCKSIZE) + 1; //ブロック何個分より上下にスキャンするか

    //ブロックとの横軸の調査
    for (int i=by-scan_y+1;i<=by+scan_y-1; i++) {
      if (i >= 0 && i < block_y_lim) {
        int this_y = getBlockXY(i);
        int len_y = this_y - y; //自分と調査中のY座標との距離
        // A spd_x of 0 takes the left-facing branch.
        if (spd_x > 0) { //自分が右向き
          
          if ((bx + scan_x) < block_x_lim && blocks[i][bx+scan_x] != null) {
            if (getBlockXY(bx+scan_x) - x < Math.abs(len_y)) { //Y座標が離れていてもX軸が入り込んだら
              if (len_y < 0) { //自分が上にいる場合
                judgeUp(i, stand_y);
              }else{
                judgeDown(i, stand_y);
              }
            }else judgeRight(bx + scan_x, stand_x); //それ以外は左に押し戻す

          }
          
        }else{ //自分が左向き
          
          if (bx - scan_x >= 0 && blocks[i][bx-scan_x] != null) {
            if (x - getBlockXY(bx-scan_x) < Math.abs(len_y)) {
              if (len_y < 0) { //自分が上にいる場合
                judgeUp(i, stand_y);
              }else{
                judgeDown(i, stand_y);
              }
            }else judgeLeft(bx - scan_x, stand_x);
          }
        }
      }
    }
    
    //ブロックとの縦軸の調査
    for (int j=bx-scan_x; j<=bx+scan_x; j++ ) {
      if (j >= 0 && j < block_x_lim) {
        int this_x = getBlockXY(j);
        int len_x = this_x - x; //自分と調査中のX座標との距離
        if (spd_y >= 0) { //自分が下向きか停止中
          
          if (by + scan_y < block_y_lim && blocks[by+scan_y][j] != null) {
            
            if (getBlockXY(by+scan_y) - y < Math.abs(len_x)) { //Y座標が離れていてもX軸が入り込んだら
              if (len_x < 0) { //自分が左にいる場合
                judgeLeft(j, stand_x);
              }else judgeRight(j, stand_x);
            }else judgeDown(by + scan_y, stand_y); //それ以外は上に押し戻す
          }
        }
          
        if (spd_y <= 0) { //自分が上向きか停止中
          
          if (by - scan_y >= 0 && blocks[by-scan_y][j] != null) {
            
            if (y - getBlockXY(by-scan_y) < Math.abs(len_x)) { //Y座標が離れていてもX軸が入り込んだら
              if (len_x < 0) { //自分が左にいる場合
                judgeLeft(j, stand_x);
              }else{
                judgeRight(j, stand_x);
              }
            }else judgeUp(by - scan_y, stand_y);
          }
        }
      }
    }
  }
  /**
   * For a block above: if the centres are closer than stand_y, moves the character down to exactly
   * stand_y below the block centre.
   */
  private void judgeUp(int i, int stand_y) {
    int this_y = getBlockXY(i);
    if (y - this_y < stand_y) y = this_y + stand_y;
  }
  /**
   * For a block below: if closer than stand_y, places the character stand_y above the block
   * centre.
   */
  private void judgeDown(int i, int stand_y) {
    int this_y = getBlockXY(i);
    if (this_y - y < stand_y) y = this_y - stand_y;
  }
  /**
   * For a block to the left: if closer than stand_x, places the character stand_x to its right.
   */
  private void judgeLeft(int i, int stand_x) {
    int this_x = getBlockXY(i);
    if (x - this_x < stand_x) x = this_x + stand_x;
  }
  /**
   * For a block to the right: if closer than stand_x, places the character stand_x to its left.
   */
  private void judgeRight(int i, int stand_x) {
    int this_x = getBlockXY(i);
    if (this_x - x < stand_x) x = this_x - stand_x;
  }
  
  //ブロックリストの座標から実際の座標(ブロックの中心)に変換
  int getBlockXY(int x) {return x * BLOCKSIZE + BLOCKHALF;}

  //------------------------------------------------------------
  //基本的ゲームキャラ(GameCharacter)に便利なメソッド
  //------------------------------------------------------------
  //移動関連

  //指定した座標から(mc_x, mc_y)へのラジアン角度を返す
  protected double getRad(int x, int y, int mc_x, int mc_y) {
    // Uses atan2 with screen y growing downward, so angles run clockwise on screen, in the range
    // -π..π.
    return Math.atan2(mc_y - y, mc_x - x);
  }
  
  //指定した座標からPlayerの座標へのラジアン角度を返す
  protected double getRad(int x, int y) { 
    return getRad(x, y, my_x, my_y);
    }

  //指定されたラジアン角度と速度から、移動量(spd_x, spd_y)を算出
  protected void getSpd(double rad, int spd) { //こいつはXY軸の移動量を決定
    // The casts truncate toward zero, e.g. speed 4 at π/4 gives 2.83 and therefore 2 on each axis.
    spd_x = (int)(spd*Math.cos(rad));
    spd_y = (int)(spd*Math.sin(rad));
  }

  //------------------------------------------------------------
  //あたり判定関連
  
  //相手を攻撃(攻撃力が大きいほうがえらい)
  //ちなみにどちらかがダメージ直後ならダメージを与えず、
  //また、バリアの機能も考慮する
  void attackEach(GameCharacter api) {
    
    // A bullet partner loses one energy on every contact, before the immunity check below, so this
    // happens even during the post-hit window.
    if (api instanceof Bullet) { //相手が弾のとき
      api.energy--;
      if (no_damage_FLG) Tank.soundPlay("barrier");
    }
    // If either side is still in its post-hit window, no damage is exchanged this contact.
    if (damage_FLG || api.damage_FLG) return;
    
    // The two directions are independent: this side takes api.damage unless its barrier flag is
    // set, and sound plays only for this side, never for a Mine.
    if (api.damage > 0 && !no_damage_FLG) { 
      damage_FLG = true;
      energy -= api.damage;
      if(!(this instanceof Mine)){
        if(energy > 0) Tank.soundPlay("b_burst");
        else Tank.soundPlay("burst");
      }
    }
    // The partner takes this side's damage unless it has its own barrier flag.
    if (damage > 0 && !api.no_damage_FLG) { 
      api.damage_FLG = true;
      api.energy -= damage;
    }
  }

  //------------------------------------------------------------
  //表示系
  //------------------------------------------------------------
  void paint(Graphics osG) {
    if (dead_FLG) burst(osG);
    else myPaint(osG);
  }

  //実体側で変化する表示形態
  void myPaint(Graphics osG) {}

  //------------------------------------------------------------
  //そのほか共通メソッド
  //------------------------------------------------------------
  void alive() { //生存に変化
    // Revives with energy 1 and restarts cnt.
    energy = 1;
    dead_FLG = false;
    cnt = 0;
  }
  
  void die() { //死亡に変化
    energy = 0;
    dead_FLG = true;
    cnt = 0;
  }

  //無条件即死
  void kill() {
    // Setting cnt to 100 makes isDead true at once.
    die();
    cnt = 100;
  }
  
  boolean isOut() {
    // The size acts as a margin, so the object only counts as out once its centre is size_x or
    // size_y past an edge, e.g. size 20 at x -21.
    if (x + size_x < 0 || x - size_x > WIDTH || y + size_y < 0 || y - size_y > HEIGHT) return true;
    else return false;
  }

  void burst(Graphics osG) {}

  void paintEnergy(Graphics osG) {}

  //死亡状態にあるかどうかをチェックします
  void deadOK() {
    // Restarts cnt so that death timing counts from zero.
    if (energy <= 0 && !dead_FLG) {
      dead_FLG = true;
      cnt = 0;
    }
  }

  //相手から攻撃を受けているかどうかを判定します
  boolean isAttacked(GameCharacter api) {
    // Only this side's hit box is tested for zero; the partner's max values are not checked.
    if (!(energy > 0) || !(api.energy > 0) || (max_x == 0 && max_y == 0)) return false; //どちらかが死んでいるか当たり判定がなければしない
    // E.g. max_x 20 and 30 give 25; a hit needs both centre gaps strictly below these sums.
    int set_x = (max_x + api.max_x) >> 1, set_y = (max_y + api.max_y) >> 1; //当たり判定の和の半分
    
    if (Math.abs(x - api.x) < set_x && Math.abs(y - api.y) < set_y) return true;
    else return false;
  }
  
  void setXY(int set_x, int set_y) { x = set_x; y = set_y; }
  boolean isDead() { if (dead_FLG && cnt >= 100) return true; else return false; }

  void getShape(int[] FOR, int set) {
    // Translates the array in place by set.
    for (int i = 0;i < FOR.length;i++) FOR[i] += set;
  }
  void getShape(int[] FORX, int[] FORY, int set_x, int set_y) {
    getShape(FORX, set_x); getShape(FORY, set_y); 
  }

  void rotate(int[] FORX, int[] FORY, double rad) {
    // Rotates about the origin, so points must be relative to the shape's centre; FORY needs at
    // least FORX.length entries, and results are rounded to the nearest pixel.
    if (rad == 0) return;
    int count = FORX.length; //まわす図形の「中心」からの位置により配列で構成される
    for (int i = 0; i < count; i++) {
      double set_x = FORX[i] * Math.cos(rad) - FORY[i] * Math.sin(rad);
      double set_y = FORX[i] * Math.sin(rad) + FORY[i] * Math.cos(rad);
      FORX[i] = (int)Math.round(set_x);
      FORY[i] = (int)Math.round(set_y);
    }
  }
  
  void getNowShape(int[] FORX, int[] FORY, int set_x, int set_y, int rad) {
    // Rotation comes before translation because it turns about the origin.
    rotate(FORX, FORY, rad); //X軸Y軸をradで回す	
    getShape(FORX, FORY, set_x, set_y); //回した後に自分の座標へ代入
  }
  void getNowShape(int[] FORX, int[] FORY, int set_x, int set_y, double rad) {
    rotate(FORX, FORY, rad); //X軸Y軸をradで回す	
    getShape(FORX, FORY, set_x, set_y); //回した後に自分の座標へ代入
  }

  //rotateのオーバーロード
  void rotate(int[] FORX, int[] FORY, int rad) {
    // The int angle counts eighths of a turn, e.g. 2 becomes π/2.
    rotate(FORX, FORY, rad*Math.PI/4.0);
  }

  //倍率をセットする
  void getBai(int[] FOR, double bai) {
    // Scales in place, truncating toward zero.
    for (int i = 0;i < FOR.length;i++) FOR[i] = (int)(FOR[i] * bai);
  }
  void getBai(int[] FORX, int[] FORY, double bai) {
    getBai(FORX, bai); getBai(FORY, bai); 
  }

  //配列の内容を複製
  void copyBody(int[] FOR, int[] FROM) {
    // Copies FOR.length elements, so FROM must be at least that long.
    for (int i=0;i<FOR.length;i++) FOR[i] = FROM[i];
  }
  void copyBody(int[][] FOR, int[][] FROM) {
    for (int i=0;i<FOR.length;i++)
      for (int j=0;j<FOR[i].length;j++)
        FOR[i][j] = FROM[i][j];
  }
  void copyBody(int[] FOR, int[] FROM, int set) {
    // Reads from offset set, e.g. set 2 fills FOR from FROM[2] onward.
    for (int i=0;i<FOR.length;i++) FOR[i] = FROM[i+set];
  }
  void copyBody(int[][] FOR, int[][] FROM, int set) {
    // Offsets only the inner index; each FROM row needs FOR[i].length + set entries.
    for (int i=0;i<FOR.length;i++)
      for (int j=0;j<FOR[i].length;j++)
        FOR[i][j] = FROM[i][j+set];
  }
}
