/*
 * Enemy that skips block checks and clamping, dying once off-screen.
 */
package tank;

class Flier extends Enemy {
	Flier(int x,int y,int energy){
		super(x,y,energy);
	}
	void iMove(){
		if(isOut()) kill();
		if (energy > 0){
			myMove();
		}
	}
}
