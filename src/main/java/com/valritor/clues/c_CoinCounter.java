/*
 * Shows a coin icon followed by a number, both vertically centred on a fixed height. p_value sets
 * the shown text and the stored value, then widens the node to fit the icon, a 2% gap and the
 * text. p_value2 reads the stored value back, and c_ClueBar uses it to add bonuses.
 */
package com.valritor.clues;

class c_CoinCounter extends c_Node2d{


	c_Sprite m_coin;
	c_Label m_counter;

	int m__value;

	public c_CoinCounter() {
		super();
		m_coin = null;
		m_counter = null;

		this.m__value = 0;

	}


	public final void p_value(int v) {
		m_counter.p_setText(String.valueOf(v),"");


		this.m__value = v;

		// The width is the coin plus the gap plus the text. For example, a 40-wide coin and
		// 60-wide text give 100.8.
		this.p_setSize(m_coin.p_width()*1.02f+m_counter.p_width(), this.p_height(), false, false);


	}

	public final c_CoinCounter m_CoinCounter_new(float height, int[] color)
	{
		super.m_Node2d_new();

		this.p_setSize(1, height, true, true);

		m_coin = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("coin.png", 1));
		// The coin is scaled to the full counter height.
		m_coin.p_resizeBy2(height/m_coin.p_height(), true, true);
		m_coin.p_setAnchorPoint(0, 0.5f);
		m_coin.p_setPosition(0, height*0.50f);

		this.p_addChild(m_coin);


		m_counter = new c_Label().m_Label_new("", bb_.g_comicFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_counter.p_resizeBy2(height*0.8f/m_counter.p_height(), true, true);
		m_counter.p_setAnchorPoint(0, 0.5f);

		// The text begins after a gap of 2% of the coin width and sits slightly below centre, at
		// 56% of the height.
		m_counter.p_setPosition(m_coin.p_width()*1.02f, height*0.56f);
		m_counter.p_setColor2(color);

		this.p_addChild(m_counter);

		// Sets the initial "0" text and width. p_value needs both children, so it works only after
		// this constructor.
		this.p_value(0);		

		return this;
	}


	public final c_CoinCounter m_CoinCounter_new2()
	{
		super.m_Node2d_new();
		return this;
	}

	public final int p_value2()
	{
		return m__value;
	}
}
