/*
 * The rooms of the seven stages, 15 rows of 15 characters each (see Tank.blockSet): '0' wall,
 * '1' breakable block with an enemy, '2' guard block, '3' "Boss!" sign, '4' "!!" sign, '5'
 * mid-boss block, '6' invisible block, '.' empty. Row 0 is the top of the screen; leaving at the
 * top enters map_y + 1, at the bottom map_y - 1, at the left map_x - 1 and at the right map_x + 1.
 * Each stage's map is a grid of rooms from (0,0) to (width-1,height-1). Every room has a wall
 * round it with a three-block opening in the middle of each side that leads to a room of the
 * grid, so any room can be reached from any other. The shared rooms (stage -1) that Tank's map_xy
 * tables place anywhere in a grid are open on all four sides; a room just outside a grid, which
 * only a shared room on its edge leads to, opens back into the grid alone.
 */
package tank;

final class MapData{

	static final int SIZE = 15;		//1部屋のブロック数(縦横)

	// Per stage: the width and height of its grid, its boss room and its mid-boss room (-1: none).
	static final int[][] stage_map = {
		{6, 5, 5, 4, -1, -1},
		{7, 4, 0, 3, 6, 2},
		{6, 5, 4, 4, 1, 3},
		{4, 8, 2, 0, 1, 7},
		{5, 6, 0, 5, 1, 3},
		{6, 6, 0, 5, 3, 2},
		{6, 6, 2, 5, 2, 1},
	};

	// Direction steps in the order left, right, up, down, as room coordinates.
	static final int[] dx = {-1, 1, 0, 0}, dy = {0, 0, 1, -1};

	static String[] setMapData(int stage, int map_x, int map_y){
		char[][] m;
		if (stage < 0) {
			m = room(new boolean[]{true, true, true, true}, '.');
			switch (map_x) {
			case 0:
				// (0,7) is the boss room and stays empty.
				if (map_y == 7) break;
				put(m, '1', 3, 3, 11, 11);
				if (map_y % 2 == 0) put(m, '0', 3, 11, 11, 3);
				break;
			case 2: put(m, '2', 4, 4, 4, 10, 10, 4, 10, 10); break;
			case 4: if (map_y != 4) put(m, '0', 4, 4, 4, 10, 10, 4, 10, 10); break;
			case 6: put(m, '6', 3, 3, 3, 11, 11, 3, 11, 11); break;
			default: return null;
			}
			return rows(m);
		}
		int[] s = stage_map[stage];
		boolean[] open = new boolean[4];
		for (int d = 0; d < 4; d++) open[d] = inside(s, map_x + dx[d], map_y + dy[d]);
		boolean mid = (map_x == s[4] && map_y == s[5]);
		// The mid-boss room is closed by mid-boss blocks until its mid-boss falls.
		m = room(open, mid ? '5' : '.');
		for (int d = 0; d < 4; d++) {
			int nx = map_x + dx[d], ny = map_y + dy[d];
			// A sign stands beside the opening that leads to the boss or the mid-boss room.
			char sign = (nx == s[2] && ny == s[3]) ? '3' : (nx == s[4] && ny == s[5]) ? '4' : 0;
			if (!open[d] || sign == 0) continue;
			switch (d) {
			case 0: m[5][1] = sign; break;
			case 1: m[5][SIZE - 2] = sign; break;
			case 2: m[1][5] = sign; break;
			case 3: m[SIZE - 2][5] = sign; break;
			}
		}
		boolean start = (stage == 0 && map_x == 0 && map_y == 0);
		if (!mid && !start && !(map_x == s[2] && map_y == s[3]) && inside(s, map_x, map_y))
			put(m, '1', 3, 11, 11, 3);
		return rows(m);
	}

	static boolean inside(int[] s, int x, int y){
		return 0 <= x && x < s[0] && 0 <= y && y < s[1];
	}

	// Walls round the border, with the middle three blocks of each open side set to c.
	static char[][] room(boolean[] open, char c){
		char[][] m = new char[SIZE][SIZE];
		for (int y = 0; y < SIZE; y++)
			for (int x = 0; x < SIZE; x++)
				m[y][x] = (x == 0 || y == 0 || x == SIZE - 1 || y == SIZE - 1) ? '0' : '.';
		for (int i = 6; i <= 8; i++) {
			if (open[0]) m[i][0] = c;
			if (open[1]) m[i][SIZE - 1] = c;
			if (open[2]) m[0][i] = c;
			if (open[3]) m[SIZE - 1][i] = c;
		}
		return m;
	}

	// Sets c at each (x, y) pair.
	static void put(char[][] m, char c, int... xy){
		for (int i = 0; i < xy.length; i += 2) m[xy[i + 1]][xy[i]] = c;
	}

	static String[] rows(char[][] m){
		String[] r = new String[SIZE];
		for (int y = 0; y < SIZE; y++) r[y] = new String(m[y]);
		return r;
	}
}
