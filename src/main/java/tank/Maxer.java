/*
 * A stationary enemy at the screen centre that drops an item when destroyed and is drawn as a
 * flickering flame over a grey base.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class Maxer extends Enemy{
  boolean item_FLG;
  Maxer(){
    super(GameCharacter.WIDTH>>1,GameCharacter.HEIGHT>>1,20);
    max_x=max_y=46;size_x=size_y=50;score=1000;bulletReady(1,0);
    item_FLG=true;
  }
  
  void iMove(){
    // item_FLG stops a second drop; the item takes the single bullet slot.
    if(energy<=0&&item_FLG){
      bullet[0]=new MyItem(x,y,6);item_FLG=false;
    }
  }
  
  void myPaint(Graphics g){
    int rx[]={-25,-6,0,6,25,9,-9},ry[]={0,0,7,0,0,25,25};
    g.setColor(Color.red);
    Useful.fillOval(g,x,y,20,20);
    int y2;
    for(int i=-19;i<=19;i++){
      // Heights fall off from the middle and jitter by up to 3 pixels per frame.
      y2=28-Math.abs(i)+GameCharacter.rand.nextInt()%4;
      g.drawLine(x-i,y,x-i,y-y2);
    }
    g.setColor(Color.white);
    Useful.fillOval(g,x,y,7,7);
    for(int i=-11;i<=11;i++){
      y2=10-Math.abs(i)+GameCharacter.rand.nextInt()%3;
      g.drawLine(x-i,y,x-i,y-y2);
    }
    g.setColor(Color.lightGray);
    getShape(rx,ry,x,y);
    g.fillPolygon(rx,ry,rx.length);
  }

}
