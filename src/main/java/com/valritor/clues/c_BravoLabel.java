/*
 * Draws a banner as wide as the device and of a fixed height, with yellow text over a black copy
 * of the same text shifted two units right and down. m_BravoLabel_new sizes both labels from the
 * banner height. After that, p_setText2 changes both texts and rescales them by the same factor,
 * so the pair stays aligned.
 */
package com.valritor.clues;

class c_BravoLabel extends c_Node2d{
	
	float m_standardHeight;
	
	c_Label m_label;
	c_Label m_shadow;

	public c_BravoLabel() {
		super();
		
		m_standardHeight = 0;
		m_label = null;
		m_shadow = null;
	}
	
	
	public final c_BravoLabel m_BravoLabel_new(float standardHeight)
	{
		super.m_Node2d_new();
		
		this.m_standardHeight = standardHeight;
		
		this.p_setSize(bb_app.g_DeviceWidth(), standardHeight, true, true);
		
		m_label = new c_Label().m_Label_new(" ", bb_.g_comicFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		// The label starts at the font's natural height, so the ratio of banner height to label
		// height makes the label fill the banner vertically.
		m_label.p_resizeBy2(this.p_height()/m_label.p_height(), true, true);
		m_label.p_setColor2(c_ImageManager.m_COLOR_YELLOW);
		m_label.p_setPosition(this.p_width()*0.5f, this.p_height()*0.5f);
		
		m_shadow = new c_Label().m_Label_new(" ", bb_.g_comicFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_shadow.p_resizeBy2(m_label.p_height()/m_shadow.p_height(), true, true);
		m_shadow.p_setPosition(m_label.p_x()+2, m_label.p_y()+2);
		m_shadow.p_setColor2(c_ImageManager.m_COLOR_BLACK);
		
		// The shadow is added before the label so that the label draws on top of it.
		this.p_addChild(m_shadow);
		this.p_addChild(m_label);
		
		return this;
	}

	/**
	 * This constructor leaves both labels null, so p_setText2 needs an instance built with
	 * m_BravoLabel_new.
	 */
	public final c_BravoLabel m_BravoLabel_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	
	
	public final void p_setText2(String txt) 
	{
		m_label.p_setText(txt, "");
		m_shadow.p_setText(txt, "");
		
		// The smaller factor applies whichever limit is tighter, either the standard height or 90%
		// of the width. For example, a ratio of 0.8 for height and 0.6 for width gives 0.6.
		float resizeValue = bb_math.g_Min2(m_standardHeight/m_label.p_height(), (this.p_width()*0.9f) /m_label.p_width());
		m_label.p_resizeBy2(resizeValue, true, true);
		m_shadow.p_resizeBy2(resizeValue, true, true);
		
	}

}
