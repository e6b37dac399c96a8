/*
 * Builds the title screen and routes taps on it. The constructor stacks a background, tinted top
 * and bottom bands with curved shadows, an exit button, a centred menu and a language button. A
 * reset button and its hidden confirmation dialog are added only when c_Data.m_allLevelsUnlocked()
 * is true. p_receiveInput handles back keys and taps. The dialog then calls p_onButtonPressed to
 * erase data or cancel, and the menu is restored.
 */
package com.valritor.clues;

class c_TitleScene extends c_Scene implements c_IDialogCallback{
	c_Node2d m_menu;
	c_Sprite m_exitButton;
	c_ButtonWithShadow m_playButton;
	c_ButtonWithShadow m_soundButton;
	c_ButtonWithShadow m_resetButton;
	c_ResetDialog m_resetDialog;
	c_Node2d m_languageButton;
	/**
	 * Enabled sound gets the m_soundOff text and disabled sound gets m_soundOn, both taken for the
	 * current UI language.
	 */
	public final void p_setSoundLabel(boolean t_enabled) {
		if(t_enabled==true){
			m_soundButton.p_setText2(c_TextManager.m_soundOff[bb_director.g_uiLanguageId]);
		}else{
			m_soundButton.p_setText2(c_TextManager.m_soundOn[bb_director.g_uiLanguageId]);
		}
	}
	public final c_TitleScene m_TitleScene_new() {
		super.m_Scene_new();
		boolean t_allLevelsUnlocked=c_Data.m_allLevelsUnlocked();
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg.png",1));
		t_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		// The background is stretched only if it is smaller than the scene in either dimension; a
		// larger image keeps its own size, centred.
		if(t_bg.p_height()<p_height() || t_bg.p_width()<p_width()){
			t_bg.p_setSize(p_width(),p_height(),true,true);
		}
		p_addChild(t_bg);
		c_Sprite t_bgTop=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_bgTop.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		t_bgTop.p_setAlpha(0.6f,true);
		// The top band covers the upper quarter from the origin corner. The bottom band below
		// mirrors it with anchor (0,1) at the scene's bottom edge.
		t_bgTop.p_setSize(p_width(),p_height()*0.25f,true,true);
		t_bgTop.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(t_bgTop);
		c_Sprite t_topShadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_curved.png",1));
		t_topShadow.p_setSize(p_width(),p_height()*0.05f,true,true);
		t_topShadow.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		t_topShadow.p_setAlpha(0.6f,true);
		t_topShadow.p_setAnchorPoint(0.5f,1.0f);
		// It is rotated 180 degrees around a bottom-centre anchor at 25% height, so it faces the
		// opposite way from the bottom shadow placed at 75% height.
		t_topShadow.p_setAngle(180.0f);
		t_topShadow.p_setPosition(p_width()*0.5f,p_height()*0.25f);
		p_addChild(t_topShadow);
		c_Sprite t_bgBottom=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_bgBottom.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_LIGHTBLUE);
		t_bgBottom.p_setAlpha(0.7f,true);
		t_bgBottom.p_setSize(p_width(),p_height()*0.25f,true,true);
		t_bgBottom.p_setAnchorPoint(0.0f,1.0f);
		t_bgBottom.p_setPosition(0.0f,p_height());
		p_addChild(t_bgBottom);
		c_Sprite t_bottomShadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_curved.png",1));
		t_bottomShadow.p_setSize(p_width(),p_height()*0.05f,true,true);
		t_bottomShadow.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_LIGHTBLUE);
		t_bottomShadow.p_setAlpha(0.7f,true);
		t_bottomShadow.p_setAnchorPoint(0.5f,1.0f);
		t_bottomShadow.p_setPosition(p_width()*0.5f,p_height()*0.75f);
		p_addChild(t_bottomShadow);
		// The menu is a square whose side is the smaller of 67% of the width and 43% of the
		// height. For example, a 720x1280 scene gives min(482.4, 550.4) = 482.4.
		float t_menusize=bb_math.g_Min2(p_width()*0.67f,p_height()*0.43f);
		m_menu=new c_Node2d().m_Node2d_new();
		m_menu.p_setSize(t_menusize,t_menusize,true,true);
		m_exitButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round.png",1));
		c_Sprite t_exitImg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("cross.png",1));
		// The cross is sized to half the round button's native height and centred on it before the
		// button itself is scaled to 7% of the scene height.
		t_exitImg.p_resizeBy2(m_exitButton.p_height()*0.5f/t_exitImg.p_height(),true,true);
		t_exitImg.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.5f);
		m_exitButton.p_addChild(t_exitImg);
		m_exitButton.p_resizeBy2(p_height()*0.07f/m_exitButton.p_height(),true,true);
		m_exitButton.p_setAnchorPoint(1.0f,0.0f);
		// Both offsets use 1% of the scene width, so the top and right margins are equal.
		m_exitButton.p_setPosition(p_width()*0.99f,p_width()*0.01f);
		m_exitButton.p_setAlpha(0.75f,true);
		p_addChild(m_exitButton);
		m_playButton=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_play[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_ORANGE,null);
		m_soundButton=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_soundOff[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_GREEN,null);
		c_Label t_turnLabel=new c_Label().m_Label_new(c_TextManager.m_turn[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The play button is scaled to fit both 30% of the menu height and 80% of its width.
		float t_sf=bb_math.g_Min2(m_menu.p_height()*0.3f/m_playButton.p_height(),m_menu.p_width()*0.8f/m_playButton.p_width());
		m_playButton.p_resizeBy2(t_sf,true,true);
		// With no reset button, the play and sound buttons sit lower (38% and 77% of the menu) to
		// use the space the reset button would take at 85%.
		if(t_allLevelsUnlocked){
			m_playButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.30f);
		}else{
			m_playButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.38f);
		}
		m_menu.p_addChild(m_playButton);
		// The sound button is half the scaled play button's height.
		m_soundButton.p_resizeBy2(m_playButton.p_height()*0.5f/m_soundButton.p_height(),true,true);
		if(t_allLevelsUnlocked){
			m_soundButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.65f);
		}else{
			m_soundButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.77f);
		}
		m_menu.p_addChild(m_soundButton);
		// This must run after the button exists, because it replaces the m_soundOff text set at
		// construction with the text for the current sound state.
		p_setSoundLabel(bb_director.g_soundManager.p_soundEnabled2());
		t_turnLabel.p_resizeBy2(m_soundButton.p_height()*0.8f/t_turnLabel.p_height(),true,true);
		t_turnLabel.p_setAnchorPoint(0.5f,1.0f);
		// The label is anchored at its bottom centre on the sound button's top edge, so it sits
		// directly above that button.
		t_turnLabel.p_setPosition(m_menu.p_width()*0.5f,m_soundButton.p_top());
		t_turnLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		m_menu.p_addChild(t_turnLabel);
		m_menu.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_menu);
		if(t_allLevelsUnlocked){
			m_resetButton=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_reset[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_RED,null);
			m_resetButton.p_resizeBy2(m_soundButton.p_height()/m_resetButton.p_height(),true,true);
			m_resetButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.85f);
			m_menu.p_addChild(m_resetButton);
			// The dialog is a square, 70% of the scene width, centred where the menu is and hidden
			// until reset is tapped. It is passed this scene so that its button choice comes back
			// through p_onButtonPressed.
			m_resetDialog=new c_ResetDialog().m_ResetDialog_new(p_width()*0.7f,p_width()*0.7f,c_TextManager.m_reset[bb_director.g_uiLanguageId]+"?",this);
			m_resetDialog.p_setPosition(m_menu.p_x(),m_menu.p_y());
			m_resetDialog.p_visible2(false);
			p_addChild(m_resetDialog);
		}
		m_languageButton=new c_Node2d().m_Node2d_new();
		c_Sprite t_globe=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/globe.png",1,c_Image.m_DefaultFlags));
		t_globe.p_resizeBy2(m_exitButton.p_height()*1.1f/t_globe.p_height(),true,true);
		t_globe.p_setAnchorPoint(1.0f,0.0f);
		c_ButtonWithShadow t_languageLabel=new c_ButtonWithShadow().m_ButtonWithShadow_new(c_TextManager.m_languageLabel[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_WHITE,null);
		t_languageLabel.p_resizeBy2(t_globe.p_height()*0.6f/t_languageLabel.p_height(),true,true);
		t_languageLabel.p_setAnchorPoint(0.0f,0.5f);
		// The container width is the label plus 1.1 globe widths, and the extra tenth leaves a
		// gap. The globe is right-anchored at the container's right edge and the label
		// left-anchored at x 0.
		m_languageButton.p_setSize(t_languageLabel.p_width()+t_globe.p_width()*1.1f,t_globe.p_height(),true,true);
		t_globe.p_setPosition(m_languageButton.p_width(),0.0f);
		m_languageButton.p_addChild(t_globe);
		t_languageLabel.p_setPosition(0.0f,m_languageButton.p_height()*0.55f);
		m_languageButton.p_addChild(t_languageLabel);
		m_languageButton.p_setAnchorPoint(1.0f,1.0f);
		// This places the button in the bottom-right corner, inset by 2% of the scene width on
		// both sides.
		m_languageButton.p_setPosition(p_width()*0.98f,p_height()-p_width()*0.02f);
		p_addChild(m_languageButton);
		return this;
	}
	public final boolean p_receiveInput() {
		// Key code 27 is Escape. It, or the joystick hit, exits the app before any tap handling,
		// even while the dialog is open.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0){
			bb_director.g_activity.p_exitApp();
			return true;
		}else{
			if(bb_input.g_TouchHit(0)!=0){
				// While the dialog is visible it takes every tap, so the menu buttons underneath
				// cannot be triggered.
				if(m_resetDialog!=null && m_resetDialog.p_visible()){
					return m_resetDialog.p_receiveInput();
				}
				if(m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
					return true;
				}else{
					if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						bb_director.g_activity.p_exitApp();
						return true;
					}else{
						if(m_soundButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
							bb_director.g_soundManager.p_playSound(0,-1,1.0f);
							bb_director.g_soundManager.p_soundEnabled(!bb_director.g_soundManager.p_soundEnabled2());
							p_setSoundLabel(bb_director.g_soundManager.p_soundEnabled2());
							return true;
						}else{
							// This branch does not return. The same tap then falls through to the
							// language-button test, and the method returns false unless that test
							// also hits.
							if(m_resetButton!=null && m_resetButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
								bb_director.g_soundManager.p_playSound(0,-1,1.0f);
								m_menu.p_visible2(false);
								m_resetDialog.p_show(true);
							}
							if(m_languageButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
								bb_director.g_soundManager.p_playSound(0,-1,1.0f);
								bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Button index 0 erases saved data and any other index just closes the dialog; either way the
	 * menu is shown again.
	 */
	public final void p_onButtonPressed(c_Popup t_popup,int t_buttonIndex) {
		if(t_buttonIndex==0){
			c_Data.m_eraseData();
		}
		m_resetDialog.p_show(false);
		m_menu.p_visible2(true);
	}
}
