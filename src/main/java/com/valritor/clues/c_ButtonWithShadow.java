/*
 * Shows text with a drop shadow by using two identical labels anchored at their top-left corners.
 * The second label is tinted dark grey, offset by 2% of the node height and added at depth -1
 * beneath the first. The node's size follows the main label, both when it is built and after
 * p_setText2 changes both texts.
 */
package com.valritor.clues;

class c_ButtonWithShadow extends c_Node2d{
	
	c_Label m_textLabel;
	c_Label m_shadowLabel;
	

	public c_ButtonWithShadow() {
		super();
		
		m_textLabel = null;
		m_shadowLabel = null;
	}
	
	
	public final c_ButtonWithShadow m_ButtonWithShadow_new(String text, int[] color, c_BitmapFont font)
	{
		super.m_Node2d_new();
		
		// A null font falls back to the shared comic font.
		if(font == null) font = bb_.g_comicFont;
		
		m_textLabel = new c_Label().m_Label_new(text, font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		this.p_setSize(m_textLabel.p_width(), m_textLabel.p_height(), true, true);
		
		m_textLabel.p_setAnchorPoint(0,0);
		this.p_addChild(m_textLabel);
		m_textLabel.p_setColor2(color);
		
		m_shadowLabel = new c_Label().m_Label_new(text, font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_shadowLabel.p_setAnchorPoint(0,0);
		
		// The shadow offset scales with the height, so a node 50 units high shifts the shadow by 1
		// unit right and down.
		m_shadowLabel.p_setPosition(this.p_height()*0.02f, this.p_height()*0.02f);
		
		this.p_addChild2(m_shadowLabel, -1);
		m_shadowLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		
		
		return this;
	}

	public final c_ButtonWithShadow m_ButtonWithShadow_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	
	
	public final void p_setText2(String txt) 
	{
		m_textLabel.p_setText(txt, "");
		m_shadowLabel.p_setText(txt, "");
		
		this.p_setSize(m_textLabel.p_width(), m_textLabel.p_height(), false, false);
		
		
	}

}
