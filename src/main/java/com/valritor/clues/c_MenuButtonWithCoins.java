/*
 * Builds a menu button node with a half-transparent white tile background, an orange title, a grey
 * subtitle, and at the right a coin icon above a price label. Every part is sized and placed as a
 * share of the button's width and height. p_setCostText chooses the price text from the cost and
 * the coin count, then rescales the label so it fits inside the button.
 */
package com.valritor.clues;

class c_MenuButtonWithCoins extends c_Node2d {
	c_Label m_bigLabel = null;
	c_Label m_smallLabel = null;
	c_Sprite m_coin = null;
	c_Label m_coinsLabel = null;
	boolean m_isEnabled = true;
	/**
	 * A cost of 0 or less shows the free text. A positive cost shows the number, unless t_force is
	 * false and the cost exceeds the coins held, in which case the get text is shown.
	 */
	public final void p_setCostText(int t_cost,boolean t_force) {
		String t_cntStr = c_TextManager.m_free[bb_director.g_uiLanguageId];
		if (t_cost > 0) {
			t_cntStr = String.valueOf(t_cost);
			if (t_force == false && t_cost > c_Data.m_getCoinCount()) {
				t_cntStr = c_TextManager.m_get[bb_director.g_uiLanguageId];
			}
		}
		m_coinsLabel.p_setText(t_cntStr,"");
		m_coinsLabel.p_resizeBy2(m_smallLabel.p_height() * 1.1f / m_coinsLabel.p_height(),true,true);
		// With the label's x anchor at 0.5, the factor (width - x) * 2 / labelWidth puts its right
		// edge on the button edge. For a button 200 wide, x 180 and a label 60 wide, the factor is
		// 20/60*2 ≈ 0.67, giving a width of 40.
		if (m_coinsLabel.p_right() > p_width()) {
			m_coinsLabel.p_resizeBy2((p_width() - m_coinsLabel.p_x()) / m_coinsLabel.p_width() * 2.0f,true,true);
		}
	}
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new(float t_w,float t_h,String t_title,String t_subtitle,int t_cost,boolean t_force) {
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		c_Sprite t_spr = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_spr.p_setSize(t_w,t_h,true,true);
		t_spr.p_setPosition(t_w * 0.5f,t_h * 0.5f);
		t_spr.p_setAlpha(0.5f,true);
		p_addChild(t_spr);
		m_bigLabel = new c_Label().m_Label_new(t_title,bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_bigLabel.p_resizeBy2(t_h * 0.53f / m_bigLabel.p_height(),true,true);
		m_bigLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		m_bigLabel.p_setAnchorPoint(0.0f,1.0f);
		m_bigLabel.p_setPosition(t_w * 0.04f,t_h * 0.65f);
		p_addChild(m_bigLabel);
		m_smallLabel = new c_Label().m_Label_new(t_subtitle,bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_smallLabel.p_resizeBy2(t_h * 0.42f / m_smallLabel.p_height(),true,true);
		m_smallLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		m_smallLabel.p_setAnchorPoint(0.0f,0.0f);
		m_smallLabel.p_setPosition(t_w * 0.05f,t_h * 0.55f);
		p_addChild(m_smallLabel);
		// Shared horizontal centre for the coin and the price label, set in from the right edge by
		// part of the height.
		float t_cx = t_w * 0.95f - t_h * 0.28f;
		m_coin = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("coin.png",1));
		m_coin.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		m_coin.p_resizeBy2(0.56f * t_h / m_coin.p_height(),true,true);
		m_coin.p_setAnchorPoint(0.5f,1.0f);
		m_coin.p_setPosition(t_cx,0.62f * t_h);
		p_addChild(m_coin);
		m_coinsLabel = new c_Label().m_Label_new(" ",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_coinsLabel.p_resizeBy2((m_smallLabel.p_height() * 1.1f / m_coinsLabel.p_height()),true,true);
		m_coinsLabel.p_setAnchorPoint(0.5f,0.0f);
		m_coinsLabel.p_setPosition(t_cx,t_h * 0.58f);
		m_coinsLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
		// Must come after p_setSize and after m_smallLabel is built, since p_setCostText reads the
		// button width and the subtitle height.
		p_setCostText(t_cost,t_force);
		p_addChild(m_coinsLabel);
		return this;
	}
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new2() {
		super.m_Node2d_new();
		return this;
	}
}
