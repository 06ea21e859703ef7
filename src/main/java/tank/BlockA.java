/*
 * Draws a square block as a bevelled tile: the upper-left triangle in a brightened colour, the
 * lower-right triangle in a darkened one, and an inset square in the base colour, with the base
 * colour picked from the current stage.
 */
package tank;

import java.awt.Color;
import java.awt.Graphics;

class BlockA extends Block {
    BlockA(int x, int y) {
        super(x, y);
        type = 0;
    }

    /**
     * The polygon arrays hold corner offsets from the block centre and pass through getShape with
     * x, y before filling, so the diagonal split runs from the lower-left corner to the
     * upper-right.
     */
    void paint(Graphics g) {
        int[]
            poly1_x = new int[] { -BLOCKHALF, -BLOCKHALF, BLOCKHALF },
            poly1_y = new int[] { -BLOCKHALF, BLOCKHALF, -BLOCKHALF },
            poly2_x = new int[] { -BLOCKHALF, BLOCKHALF, BLOCKHALF },
            poly2_y = new int[] { BLOCKHALF, BLOCKHALF, -BLOCKHALF };
        getShape(poly1_x, poly1_y, x, y);
        getShape(poly2_x, poly2_y, x, y);
        Color block_color;
        // Stages 0 to 5 each have their own colour, and any other stage value falls through to the
        // default.
        switch (Tank.stage) {
            case 0: block_color = Color.green; break;
            case 1: block_color = Color.pink; break;
            case 2: block_color = new Color(170, 100, 100); break;
            case 3: block_color = Color.gray; break;
            case 4: block_color = new Color(140, 90, 0); break;
            case 5: block_color = new Color(100, 160, 100); break;
            default: block_color = new Color(150, 150, 255); break;
        }
        g.setColor(block_color.brighter().brighter());
        g.fillPolygon(poly1_x, poly1_y, 3);
        g.setColor(block_color.darker());
        g.fillPolygon(poly2_x, poly2_y, 3);
        g.setColor(block_color);
        Useful.fillRect(g, x, y, BLOCKSIZE - 14, BLOCKSIZE - 14);
    }
}
