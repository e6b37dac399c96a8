package com.valritor.clues;

/**
 * An image drawn at the node's size, tinted by its colour; it starts at the image's own size.
 */
class c_Sprite extends c_Node2d{
	c_Image m_image=null;
	int[] m_color=new int[]{255,255,255};
	public final c_Sprite m_Sprite_new(c_Image t_image){
		super.m_Node2d_new();
		m_image=t_image;
		// Starting at the image's size makes the scale in p_drawContent 1 on both axes.
		p_setSize(t_image.p_Width(),t_image.p_Height(),true,true);
		return this;
	}
	public final void p_setColor2(int[] t_rgb){
		m_color[0]=t_rgb[0];
		m_color[1]=t_rgb[1];
		m_color[2]=t_rgb[2];
	}
	@Override public final void p_drawContent(){
		bb_graphics.g_PushMatrix();
		// Stretches the image to the node, e.g. a 64-wide image on a 128-wide node draws at scale
		// 2.
		bb_graphics.g_Scale(p_width()/m_image.p_Width(),p_height()/m_image.p_Height());
		bb_graphics.g_SetColor(m_color[0],m_color[1],m_color[2]);
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		// Back to white so later draws are not tinted.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_PopMatrix();
	}
}
