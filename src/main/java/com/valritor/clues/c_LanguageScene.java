/*
 * Builds the language selection screen and handles its input. The screen has a background, a
 * translucent orange top bar and a light-blue bottom bar with curved edges, and one button per
 * active language, sized to fit and stacked around the centre. The buttons are kept in m_buttons
 * in creation order, and each carries its language index in m_id. p_receiveInput hit-tests touches
 * against them, switches and saves the language when it changed, then replaces this scene with the
 * title scene.
 */
package com.valritor.clues;

class c_LanguageScene extends c_Scene
{
	/**
	 * The list holds buttons only for active languages, so positions in it differ from language
	 * indices.
	 */
	c_ArrayList6 m_buttons;
	c_LanguageScene() {
		super();
		this.m_buttons = new c_ArrayList6().m_ArrayList_new();
	}
	
	
	/**
	 * Builds the language selection scene with one button per active language.
	 *
	 * @return this scene
	 */
	public final c_LanguageScene m_LanguageScene_new() {
		super.m_Scene_new();
		c_Sprite background = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg.png", 1));
		background.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
		// The background is stretched to the screen only when it is smaller in either dimension; a
		// larger image keeps its size and stays centred.
		if (background.p_height() < p_height() || background.p_width() < p_width()) {
			background.p_setSize(p_width(), p_height(), true, true);
		}
		p_addChild(background);
		c_Sprite topBar = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png", 1));
		topBar.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		topBar.p_setAlpha(0.6f, true);
		topBar.p_setSize(p_width(), p_height() * 0.1f, true, true);
		topBar.p_setAnchorPoint(0.0f, 0.0f);
		p_addChild(topBar);
		c_Sprite topCurve = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_curved.png", 1));
		topCurve.p_setSize(p_width(), p_height() * 0.05f, true, true);
		topCurve.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		topCurve.p_setAlpha(0.6f, true);
		topCurve.p_setAnchorPoint(0.5f, 1.0f);
		// Turned by 180 degrees, mirroring the bottom curve placed at 90% of the height.
		topCurve.p_setAngle(180.0f);
		topCurve.p_setPosition(p_width() * 0.5f, p_height() * 0.1f);
		p_addChild(topCurve);
		c_Sprite bottomBar = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png", 1));
		bottomBar.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_LIGHTBLUE);
		bottomBar.p_setAlpha(0.7f, true);
		bottomBar.p_setSize(p_width(), p_height() * 0.1f, true, true);
		bottomBar.p_setAnchorPoint(0.0f, 1.0f);
		bottomBar.p_setPosition(0.0f, p_height());
		p_addChild(bottomBar);
		c_Sprite bottomCurve = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_curved.png", 1));
		bottomCurve.p_setSize(p_width(), p_height() * 0.05f, true, true);
		bottomCurve.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_LIGHTBLUE);
		bottomCurve.p_setAlpha(0.7f, true);
		bottomCurve.p_setAnchorPoint(0.5f, 1.0f);
		bottomCurve.p_setPosition(p_width() * 0.5f, p_height() * 0.9f);
		p_addChild(bottomCurve);
		c_BitmapFont font = c_BitmapFont.m_Load("fonts/russo/russo_65_white_lang.txt", false);
		// Counts the active entries among the six in m_langActive; the same six indices are looped
		// over again below.
		int activeCount = 0;
		for (int i = 0; i < 6; i++) {
			if (c_Data.m_langActive[i] != 0) {
				activeCount++;
			}
		}
		// Button height is the smaller of 15% of the width (so the 5:1 button is 75% wide) and an
		// even share of 70% of the height with 25% spacing. Example: 1080×1920 with 4 active
		// languages gives min(162, 268.8) = 162.
		float buttonHeight = bb_math.g_Min2(p_width() * 0.75f * 0.2f, (p_height() * 0.7f) / (activeCount * 1.25f));
		for (int i = 0; i < 6; i++) {
			if (c_Data.m_langActive[i] != 0) {
				c_LegacySimpleButton button = new c_LegacySimpleButton().m_LegacySimpleButton_new(5.0f * buttonHeight, buttonHeight, c_TextManager.m_language[i], font, c_ImageManager.m_COLOR_WHITE);
				button.m_id = i;
				this.m_buttons.p_Add4(button);
				p_addChild(button);
			}
		}
		// stack the buttons vertically around the screen centre
		float center = (activeCount - 1) * 0.5f;
		int i = 0;
		while (i < activeCount) {
			c_LegacySimpleButton button = this.m_buttons.p_Get2(i);
			// Offset i − center centres the stack; for example, 3 buttons sit at −1, 0 and 1 times
			// 1.25 button heights from the middle.
			button.p_setPosition(p_width() * 0.5f, (p_height() * 0.5f) + ((i - center) * button.p_height() * 1.25f));
			i++;
		}
		return this;
	}
	
	/**
	 * Exits on the back key; a tap on a language button switches to that
	 * language and opens the title scene.
	 *
	 * @return whether the input was handled
	 */
	public final boolean p_receiveInput() {
		// Either of the two checked inputs exits the app before any touch is examined.
		if (bb_input.g_KeyHit(27) != 0 || bb_input.g_JoyHit(6, 0) != 0) {
			bb_director.g_activity.p_exitApp();
			return true;
		} else if (bb_input.g_TouchHit(0) != 0) {
			// The first button containing the touch handles it, and later buttons are not checked.
			for (int i = 0; i < this.m_buttons.p_Size(); i++) {
				c_LegacySimpleButton button = this.m_buttons.p_Get2(i);
				if (button.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
					bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
					// Language data is changed, saved and reloaded only when a different language
					// is chosen; the title scene opens in both cases.
					if (button.m_id != bb_director.g_uiLanguageId) {
						c_Data.m_setLanguage(button.m_id);
						c_Data.m_saveData();
						bb_std_lang.as(c_GameActivity.class, bb_director.g_activity).p_loadLanguageSet();
					}
					bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
					return true;
				}
			}
			// A touch outside every button is left unhandled.
			return false;
		} else {
			return false;
		}
	}
}
