/*
 * Draws a grid block with a red outline, centre line and two dots, and removes itself through kill
 * once Tank.hit exceeds hit_limit, which is checked each paint.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

final class GuardBlock extends Block {
  int hit_limit = 12;
  GuardBlock(int set_x, int set_y) { super(set_x, set_y); type = 2; }
  void paint(Graphics osG)
  { 
    if (Tank.hit > hit_limit) kill();
    osG.setColor(Color.black);
    Useful.fillRect(osG, x, y, BLOCKSIZE, BLOCKSIZE);
    osG.setColor(Color.red);
    Useful.drawRect(osG, x, y, BLOCKSIZE, BLOCKSIZE);
    osG.fillRect(x - 1, y - BLOCKHALF, 1, BLOCKSIZE);
    Useful.fillOval(osG, x - 6, y, 2, 2);
    Useful.fillOval(osG, x + 6, y, 2, 2);
  }
}
