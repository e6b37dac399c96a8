/*
 * A w by h button node made of an orange background tile and a centred one-line label scaled to
 * fit; m_id is set by the caller, and the language screen uses it for the language index.
 */
package com.valritor.clues;

class c_LegacySimpleButton extends c_Node2d
{
	int m_id;
	c_LegacySimpleButton() {
		super();
		this.m_id = 0;
	}
	
	public final c_LegacySimpleButton m_LegacySimpleButton_new(float w,float h,String text,c_BitmapFont font,int[] color) {
		super.m_Node2d_new();
		p_setSize(w, h, true, true);
		c_Sprite background = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png", 1));
		background.p_setSize(w, h, true, true);
		background.p_setPosition(w * 0.5f, 0.5f * h);
		background.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		p_addChild(background);
		// With no wrap or truncation limits, the label keeps its text on one line at scale 1.
		c_Label label = new c_Label().m_Label_new(text, font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		// The label is scaled uniformly by the smaller factor, so the text fits in 70% of the
		// height and 90% of the width. Example: 300×80 text in a 500×100 button gives min(0.875,
		// 1.5) = 0.875.
		label.p_resizeBy2(bb_math.g_Min2((0.7f * h) / label.p_height(), (w * 0.9f) / label.p_width()), true, true);
		label.p_setPosition(w * 0.5f, 0.52f * h);
		label.p_setColor2(color);
		p_addChild(label);
		return this;
	}
	public final c_LegacySimpleButton m_LegacySimpleButton_new2() {
		super.m_Node2d_new();
		return this;
	}
}
