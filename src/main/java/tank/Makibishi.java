/*
 * A red diamond-shaped bullet whose outline travels with it.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

class Makibishi extends Bullet{
  int shape_x[]={-4,0,4,0},
  shape_y[]={0,-6,0,6};
  Makibishi(int x,int y,double rad,int kind){
    super(x,y,rad,kind);
    max_x=6;max_y=10;size_x=8;size_y=12;damage=8;
    getShape(shape_x,shape_y,x,y);
  }
  void move(){
    super.move();
    // The corners move by the bullet's own speed, keeping the outline on the bullet after its
    // spawn-time placement.
    for(int i=0;i<4;i++){
      shape_x[i]+=spd_x;shape_y[i]+=spd_y;
    }
  }
  
  void myPaint(Graphics g){
    g.setColor(Color.red);
    g.fillPolygon(shape_x,shape_y,4);
  }
}
