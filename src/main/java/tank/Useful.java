/*
 * Drawing and text helpers. The shapes take their centre (x, y) and their full width and height;
 * the text helpers measure with the Graphics' current font.
 */
package tank;

import java.awt.FontMetrics;
import java.awt.Graphics;

class Useful{

	static void fillOval(Graphics g,int x,int y,int w,int h){
		g.fillOval(x-(w>>1),y-(h>>1),w,h);
	}

	static void drawOval(Graphics g,int x,int y,int w,int h){
		g.drawOval(x-(w>>1),y-(h>>1),w,h);
	}

	static void fillRect(Graphics g,int x,int y,int w,int h){
		g.fillRect(x-(w>>1),y-(h>>1),w,h);
	}

	static void drawRect(Graphics g,int x,int y,int w,int h){
		g.drawRect(x-(w>>1),y-(h>>1),w,h);
	}

	static void drawArc(Graphics g,int x,int y,int w,int h,int start,int arc){
		g.drawArc(x-(w>>1),y-(h>>1),w,h,start,arc);
	}

	static void fillArc(Graphics g,int x,int y,int w,int h,int start,int arc){
		g.fillArc(x-(w>>1),y-(h>>1),w,h,start,arc);
	}

	static int getXLength(String s,Graphics g){
		return g.getFontMetrics().stringWidth(s);
	}

	static int getYLength(String s,Graphics g){
		FontMetrics fm=g.getFontMetrics();
		return fm.getAscent()+fm.getDescent();
	}

	static int getXCenter(String s,Graphics g,int width){
		return (width-getXLength(s,g))>>1;
	}

	// The baseline that puts the ascent and descent of the font in the middle of the height.
	static int getYCenter(String s,Graphics g,int height){
		FontMetrics fm=g.getFontMetrics();
		return ((height-getYLength(s,g))>>1)+fm.getAscent();
	}

	static void centeringMsg(String s,Graphics g,int width,int height){
		g.drawString(s,getXCenter(s,g,width),getYCenter(s,g,height));
	}
}
