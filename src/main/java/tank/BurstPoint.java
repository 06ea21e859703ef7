/*
 * One point of an explosion: where it is drawn, and cnt, the steps it has grown, which its owner
 * counts up (or down) and uses for its size and colour.
 */
package tank;

class BurstPoint{
	int x,y,cnt;

	BurstPoint(int x,int y){
		this.x=x; this.y=y;
	}
}
