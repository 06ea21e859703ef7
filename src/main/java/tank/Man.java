/*
 * A Mine variant that fires three-way spreads and draws a rotated, optionally scaled craft;
 * painting also records the muzzle point that shots start from.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Man extends Mine{
  Man(int energy){
    super(energy);
    now_spd=7;init_spd=7;
    max_x=max_y=26;size_x=size_y=30;BSpd=19;Btype=3;
    bullet_max=12;
    normal_FLG=false;three_way_FLG=true;
  }

  /**
   * Fires one three-way shot with the bullet type raised by 5, then restores Btype but leaves
   * five-way on and three-way off, whatever they were before.
   */
  void tameGreat(double rad){
    Btype+=5;five_way_FLG=false;three_way_FLG=true;
    shot(shot_x,shot_y,rad);
    three_way_FLG=false;five_way_FLG=true;
    Btype-=5;
  }
  
  void paint(Graphics g,int mode,double bai){
    int
      rx1[]={-15,-10},ry1[]={-5,-5},//上ウィング
      rx2[]={-15,-10},ry2[]={5,5},//下
      rx3[]={0,5,15},ry3[]={0,-12,-12},//上
      rx4[]={0,5,15},ry4[]={0,12,12},//下
      rcx[]={12},rcy[]={0},//中心
      rgx[]={-11,9,9,-11,-9,-9},rgy[]={15,5,-5,-15,-7,7};//銃
    // A scale of 1 skips resizing; otherwise every part is scaled before being turned by direct
    // and placed at x,y.
    if(bai!=1){
      getBai(rx1,ry1,bai);
      getBai(rx2,ry2,bai);
      getBai(rx3,ry3,bai);
      getBai(rx4,ry4,bai);
      getBai(rcx,rcy,bai);
      getBai(rgx,rgy,bai);
    }
    getNowShape(rx1,ry1,this.x,this.y,direct);
    getNowShape(rx2,ry2,this.x,this.y,direct);
    getNowShape(rx3,ry3,this.x,this.y,direct);
    getNowShape(rx4,ry4,this.x,this.y,direct);
    getNowShape(rcx,rcy,this.x,this.y,direct);
    getNowShape(rgx,rgy,this.x,this.y,direct);
    
    g.setColor(new Color(100,100,100));//ブーメラン
    for(int i=0;i<2;i++){
      g.drawLine(rx3[i],ry3[i],rx3[i+1],ry3[i+1]);
      g.drawLine(rx4[i],ry4[i],rx4[i+1],ry4[i+1]);
    }
    //上下ウィング
    g.drawLine(rx1[0],ry1[0],rx1[1],ry1[1]);
    g.drawLine(rx2[0],ry2[0],rx2[1],ry2[1]);
    
    Useful.fillOval(g,rcx[0],rcy[0],(int)(3*bai),(int)(3*bai));
    
    g.setColor(Color.red);
    // Only the first four gun points form the polygon; points 4 and 5 end the two inner lines.
    g.fillPolygon(rgx,rgy,4);
    g.drawLine(rgx[4],rgy[4],rgx[2],rgy[2]);
    g.drawLine(rgx[5],rgy[5],rgx[1],rgy[1]);
    
    // Shots leave from where the centre part was last painted.
    shot_x=rcx[0];shot_y=rcy[0];
  }
}
