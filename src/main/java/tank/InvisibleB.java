/*
 * Map character '6': a wall that stops and takes hits like any block but is never drawn. blockSet
 * puts it in the grid only, and paintBlocks skips it, as its type is not 0.
 */
package tank;

import java.awt.Graphics;

final class InvisibleB extends Block{

	InvisibleB(int set_x,int set_y){
		super(set_x, set_y);
		type = 6;
	}

	void paint(Graphics g){}
}
