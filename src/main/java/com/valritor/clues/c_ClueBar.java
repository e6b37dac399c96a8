/*
 * Builds one numbered clue row: a green bar sits between an orange index tile on the left and a
 * green tile on the right that holds a coin badge. A word label and an index label are drawn over
 * these tiles. The word and number stay hidden until p_showWord reveals them. With a coin, it also
 * fires an emitter in the enclosing c_WordScene and adds the level's bonus to the header coin
 * counter. p_showWordWithBonus does this either at once or after a delay through a timer action
 * that calls back p_onActionComplete.
 */
package com.valritor.clues;

class c_ClueBar extends c_Node2d implements c_IActionCallback{

	int m_index;

	c_Sprite m_bg;
	c_Label m_wordLabel;
	float m_stdHeight;

	c_Sprite m_indexBg;
	c_Label m_indexLabel;

	c_Sprite m_pointsBg;
	c_Sprite m_coinBadge;

	String m_word;

	public c_ClueBar() {
		super();

		m_index = 0;

		m_bg = null;
		m_wordLabel  = null;
		m_stdHeight = 0;

		m_indexBg = null;
		m_indexLabel = null;

		m_pointsBg = null;
		m_coinBadge = null;

		m_word = "";

	}

	public final c_ClueBar m_ClueBar_new(float width, float height, int index) 
	{

		super.m_Node2d_new();

		this.p_setSize(width, height, true, true);

		this.m_index = index;

		float padding = this.p_height() * 0.02f;

		m_bg = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png", 1));
		// The bar leaves room for the two square tiles plus padding. For example, width 600 and
		// height 50 give padding 1 and a bar 498 wide, centred in the row.
		m_bg.p_setSize(this.p_width() - (this.p_height()+padding)*2, this.p_height(), true, true);
		m_bg.p_setPosition(this.p_width()*0.5f, this.p_height()*0.5f);
		m_bg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);

		this.p_addChild(m_bg);

		m_wordLabel = new c_Label().m_Label_new(" ", bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_wordLabel.p_resizeBy2(this.p_height()*0.90f/m_wordLabel.p_height(), true, true);		

		// p_showWord restores this height before each fit, so repeated shrinking does not
		// compound.
		m_stdHeight = m_wordLabel.p_height();

		m_wordLabel.p_setPosition(m_bg.p_centerX() , this.p_height()*0.55f);

		this.p_addChild(m_wordLabel);


		m_indexBg = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png", 1));
		m_indexBg.p_setAnchorPoint(0,0.5f);
		m_indexBg.p_setSize(this.p_height(), this.p_height(), true, true);
		m_indexBg.p_setPosition(0, this.p_height()*0.5f);
		m_indexBg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);

		this.p_addChild(m_indexBg);


		// The number shown is one-based, so index 0 displays 1.
		m_indexLabel = new c_Label().m_Label_new(String.valueOf(index+1), bb_.g_comicFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_indexLabel.p_resizeBy2(this.p_height()*0.75f/m_indexLabel.p_height(), true, true);		

		m_indexLabel.p_setPosition(m_indexBg.p_centerX() , this.p_height()*0.55f);

		this.p_addChild(m_indexLabel);
		m_indexLabel.p_visible2(false);



		m_pointsBg = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png", 1));
		m_pointsBg.p_setAnchorPoint(1,0.5f);
		m_pointsBg.p_setSize( this.p_height(),  this.p_height(), true, true);
		m_pointsBg.p_setPosition( this.p_width(),  this.p_height()*0.5f);
		m_pointsBg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);

		this.p_addChild(m_pointsBg);

		m_coinBadge =  new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("coin.png", 1));
		m_coinBadge.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		m_coinBadge.p_resizeBy2(this.p_height()*0.65f/m_coinBadge.p_height(), true, true);
		m_coinBadge.p_setPosition(m_pointsBg.p_centerX(), m_pointsBg.p_centerY());

		this.p_addChild(m_coinBadge);
		m_coinBadge.p_visible2(false);

		return this;
	}

	public final c_ClueBar m_ClueBar_new2()
	{
		super.m_Node2d_new();
		return this;
	}


	public final void p_showWord(boolean word, boolean coin) {

		m_wordLabel.p_resizeBy2(this.m_stdHeight/m_wordLabel.p_height(), true, true);


		if(word)
		{	
			m_wordLabel.p_setText(this.m_word, "");

			// The word shrinks only if it is wider than 95% of the bar, and never grows past the
			// standard height.
			if(m_wordLabel.p_width() > m_bg.p_width()*0.95f)
			{
				m_wordLabel.p_resizeBy2(m_bg.p_width()*0.95f/m_wordLabel.p_width(), true, true);
			}

			if(coin)
			{
				m_coinBadge.p_visible2(true);

				// The badge position is converted from row coordinates to scene coordinates for
				// the emitter.
				c_Point coinPos = this.p_toScene(m_coinBadge.p_x(), m_coinBadge.p_y());

				// Requires the row to be placed inside a c_WordScene.
				c_WordScene scene = bb_std_lang.as(c_WordScene.class, this.p_scene());


				scene.p_fireEmitter(m_index+1, coinPos.m_x, coinPos.m_y );

				c_CoinCounter counter = scene.m_headerArea.m_coinCounter;

				// The bonus comes from c_Data.m_bonus, indexed by the scene's current level.
				counter.p_value(counter.p_value2()+c_Data.m_bonus[scene.m_level]);
			}

		}
		else
		{
			// A single space is used to blank the word instead of an empty string.
			m_wordLabel.p_setText(" ", "");

			m_coinBadge.p_visible2(false);

		}

		m_indexLabel.p_visible2(word);

	}

	@Override
	public final void p_onActionComplete(c_Action action, c_Node2d target) 
	{

		p_showWord(true, true);

	}


	public final void p_showWordWithBonus(int delay) 
	{

		if(delay>0)
		{
			// The timer calls back this row, and p_onActionComplete then reveals the word with its
			// coin.
			this.p_addAction(new c_TimerAction().m_TimerAction_new(delay, 0, this, false));
		}
		else
		{
			p_showWord(true, true);
		}

	}

}
