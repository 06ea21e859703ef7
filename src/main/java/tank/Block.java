/*
 * Grid-based wall tile, plus the static tables that hold all tiles. blocks maps cells to tiles,
 * indexed row then column from a tile's centre pixel. Up to 18 special tiles also sit in specialB;
 * they are painted on their own and removed from both tables once dead. chooseBlock turns a type
 * code into a subclass instance.
 */
package tank;

import java.awt.Graphics;

//直のBlockはBlockAになる

class Block	extends GameCharacter
{
	Block(int bx , int by)
	{
		x = bx * BLOCKSIZE + BLOCKHALF;
		y = by * BLOCKSIZE + BLOCKHALF;
		energy = 1000;
		damage = 1;
	}

	void move()
	{
		cnt++;
	}

	static int special_num = 18;	//同時に定形ではない形が見えていい最大値
	static Block specialB [] = new Block[special_num];		//同時に特殊な図を持っているBlockの最大値

	static void setSpecialBlock(Block cl)
	{
		int i = 0;
		// When all slots are full, the block is dropped without notice and is not put into the
		// grid either.
		while(i < special_num && specialB[i] != null)
			i++;
		if(i == special_num)	return;
		specialB[i] = cl;
		setBlock(cl);
	}

	 static void setBlock(Block cl)
	{
		blocks[cl.y / BLOCKSIZE][cl.x / BLOCKSIZE] = cl;
	}

	static void setBlock(Block cl , int a , int b)
	{
		blocks[b][a] = cl;
	}

	 static void unSetBlock(Block cl)
	 {
	 	blocks[cl.y / BLOCKSIZE][cl.x / BLOCKSIZE] = null;
	 }

	static void unSetBlock()	// 全ブロックを消す
	{
		for(int i = 0 ; i < block_y_lim ; i++)
			for(int k = 0 ; k < block_x_lim ; k++)
				blocks[i][k] = null;
		for(int i = 0 ; i < Block.special_num ; i++)
			specialB[i] = null;
	}

	static void paintSpecialBlocks(Graphics g)
	{
		for(int i = 0 ; i < special_num ; i++)
		{
			if(specialB[i] == null)	continue;
			if(specialB[i].isDead())
			{
				unSetBlock(specialB[i]);
				specialB[i] = null;
			}
			else
				specialB[i].paint(g);
		}
	}

	static void paintBlocks(Graphics g)
	{
		int i , k;
		for(i = 0 ; i < block_y_lim ; i++)
			for(k = 0 ; k < block_x_lim ; k++)
				if(blocks[i][k] != null && blocks[i][k].type == 0)
					blocks[i][k].paint(g , k , i);
	}

	void paint(Graphics g , int bx , int by)
	{
		// Recomputing x and y from the cell lets one instance fill many cells, which
		// setBlock(cl,a,b) allows.
		x = bx * BLOCKSIZE + BLOCKHALF;
		y = by * BLOCKSIZE + BLOCKHALF;
		paint(g);
	}

	int type;

	 static Block chooseBlock(int tp)	{return chooseBlock(tp , 0 , 0);}

	static Block chooseBlock(int tp , int bx , int by)
	{
		switch(tp)
		{
			case 0	:	return	new	BlockA(bx , by);
			case 1	:	return	new	Breakable(bx , by);
			case	2	:	return	new	GuardBlock(bx , by);
			case 3	:	return	new	ToBoss(bx , by);
			case 4	:	return	new	Tyuui(bx , by);
			case 5	:	return	new	MidBossBlock(bx , by);
			case 6	: return new InvisibleB(bx , by);
		}
		// Any unknown code falls back to a plain BlockA.
		return	new	BlockA(bx , by);
	}
}
