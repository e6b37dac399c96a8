/*
 * Sizes a node to a tile slot. When bordered, it draws a yellow sprite of full size plus a white
 * sprite 6 units smaller, both centred, leaving a 3-unit margin on every side. It starts unlocked
 * with no tile.
 */
package com.valritor.clues;

class c_Place extends c_Node2d{
	boolean m_isLocked=false;
	c_Tile m_tile=null;
	public final c_Place m_Place_new(float t_width,float t_height,boolean t_bordered){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		if(t_bordered){
			c_Sprite t_background=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
			t_background.p_setSize(t_width-6.0f,t_height-6.0f,true,true);
			t_background.p_setPosition(t_width*0.5f,t_height*0.5f);
			p_addChild2(t_background,1);
			c_Sprite t_border=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
			t_border.p_setSize(t_width,t_height,true,true);
			t_border.p_setPosition(t_width*0.5f,t_height*0.5f);
			t_border.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
			p_addChild(t_border);
		}
		return this;
	}
	public final c_Place m_Place_new2(){
		super.m_Node2d_new();
		return this;
	}
}
