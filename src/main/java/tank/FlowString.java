/*
 * A text that flies and changes colour. Each move() counts cnt up and, while cnt is below
 * move_max (or with no limit, move_max < 0), shifts the text by its speed; paint draws it (with its
 * shadow when shadeOK) and then moves it. setSpeed lifts the limit, and setMoveMax allows that many
 * more moves from now. While gradOK, R, G and B step by the gradient towards the limit colour;
 * rainbowOK picks the next colour of the rainbow each time the limit is reached. With no string it
 * only serves as a colour source.
 */
package tank;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class FlowString{

	static final Color[] rainbow = {Color.red, Color.orange, Color.yellow, Color.green,
									Color.cyan, Color.blue, Color.magenta};

	String str;
	Font font;
	int x, y, cnt;
	int spd_x, spd_y;
	int move_max = -1;
	int R = 255, G = 255, B = 255;
	int R_lim = 255, G_lim = 255, B_lim = 255;
	int R_grad = 5, G_grad = 5, B_grad = 5;
	boolean grad_FLG = true, rainbow_FLG, shade_FLG;
	int rainbow_cnt;
	Color shade_color = Color.darkGray;
	int shade_x = 2, shade_y = 2;

	FlowString(){}

	FlowString(String s){
		str = s;
	}

	FlowString(Font f,String s,int _x,int _y){
		this(s);
		font = f;
		x = _x; y = _y;
	}

	FlowString(Font f,String s,int _x,int _y,int spdX,int spdY,int moveMax){
		this(f,s,_x,_y);
		spd_x = spdX; spd_y = spdY;
		move_max = moveMax;
	}

	void paint(Graphics g){
		if (font != null) g.setFont(font);
		if (shade_FLG) {
			g.setColor(shade_color);
			g.drawString(str, x + shade_x, y + shade_y);
		}
		g.setColor(getColor());
		g.drawString(str, x, y);
		move();
	}

	void move(){
		if (move_max < 0 || cnt < move_max) {
			x += spd_x;
			y += spd_y;
		}
		cnt++;
		if (grad_FLG || rainbow_FLG) {
			R = step(R, R_lim, R_grad);
			G = step(G, G_lim, G_grad);
			B = step(B, B_lim, B_grad);
		}
		if (rainbow_FLG && R == R_lim && G == G_lim && B == B_lim) {
			rainbow_cnt = (rainbow_cnt + 1) % rainbow.length;
			setColorLim(rainbow[rainbow_cnt]);
		}
	}

	static int step(int c,int lim,int grad){
		if (c < lim) return Math.min(c + grad, lim);
		return Math.max(c - grad, lim);
	}

	void centering(Graphics g,int width,int height){
		if (font != null) g.setFont(font);
		x = Useful.getXCenter(str, g, width);
		y = Useful.getYCenter(str, g, height);
	}

	void setXY(int _x,int _y){ x = _x; y = _y; }

	void setSpeed(int spdX,int spdY){
		spd_x = spdX; spd_y = spdY;
		move_max = -1;
	}

	void setMoveMax(int max){ move_max = cnt + max; }

	void setFont(Font f){ font = f; }

	void setColor(Color c){ setRGB(c.getRed(), c.getGreen(), c.getBlue()); }

	Color getColor(){ return new Color(R, G, B); }

	void setColorLim(Color c){ setRGBLim(c.getRed(), c.getGreen(), c.getBlue()); }

	// The limit is set to the same colour, so the text keeps it until a new limit is given.
	void setRGB(int r,int g,int b){
		R = R_lim = r; G = G_lim = g; B = B_lim = b;
	}

	void setRGBLim(int r,int g,int b){
		R_lim = r; G_lim = g; B_lim = b;
		grad_FLG = true;
	}

	void setRGBGrad(int r,int g,int b){ R_grad = r; G_grad = g; B_grad = b; }

	void gradOK(boolean b){ grad_FLG = b; }

	void rainbowOK(boolean b){
		rainbow_FLG = b;
		if (b) setColorLim(rainbow[rainbow_cnt]);
	}

	void shadeOK(boolean b){ shade_FLG = b; }

	void setShadeColor(Color c){ shade_color = c; }

	void setShadeLocation(int dx,int dy){ shade_x = dx; shade_y = dy; }
}
