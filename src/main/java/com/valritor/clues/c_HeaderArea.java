/*
 * Top bar of the word scene, showing level and word-progress labels, an exit button, a coin
 * counter and a help flag. m_HeaderArea_new lays out all children in proportion to the given width
 * and height. p_init5 refreshes the texts for each word and starts a delay timer; when that timer
 * completes, p_onActionComplete shows the help button, which slides down and starts a repeating
 * pulse timer. p_receiveInput handles taps on exit and on help.
 */
package com.valritor.clues;

class c_HeaderArea extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback {

	c_Label m_levelLabel,  m_wordLabel;
	c_Sprite m_exitButton;
	c_CoinCounter m_coinCounter;
	c_Sprite m_helpButton, m_qm;

	/**
	 * Final y leaves the button's top 10% of its height above the header bottom; hidden y puts the
	 * top a full button height above it.
	 */
	float m_finalHelpButtonY, m_hiddenHelpButtonY;
	c_TimerAction m_pulseTimer, m_initialDelayTimer;
	boolean m_helpEnabled;


	c_HeaderArea(){

		m_levelLabel = null;
		m_wordLabel = null;
		m_exitButton = null;
		m_coinCounter = null;
		m_helpButton = null;
		m_finalHelpButtonY = 0;
		m_hiddenHelpButtonY = 0;
		m_qm = null;
		m_pulseTimer = null;
		m_initialDelayTimer = null;
		m_helpEnabled = false;
	}

	/**
	 * tw and th set the header size, and everything scales from them. With th=100, the level label
	 * is 55 high, the word label 45, the coin counter 70, and the help flag is 100 wide.
	 */
	public final c_HeaderArea m_HeaderArea_new(float tw, float th){
		super.m_Node2d_new();

		p_setSize(tw, th, true, true);

		c_Sprite bg = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("header_bg.png", 1));
		// The background is drawn 10% taller than the header.
		bg.p_setSize(tw, th * 1.1f, true, true);
		bg.p_setAnchorPoint(0,0);
		bg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		p_addChild(bg);

		m_levelLabel = new c_Label().m_Label_new("LEVEL", bb_.g_comicFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		// Scaling by target over current height fits the label to 55% of th; a 40-high label with
		// th=100 gets factor 1.375.
		m_levelLabel.p_resizeBy2( th * 0.55f / m_levelLabel.p_height() , true, true);
		m_levelLabel.p_setAnchorPoint(0.5f, 0);
		m_levelLabel.p_setPosition(tw * 0.5f, th * 0.1f);
		p_addChild(m_levelLabel);


		m_wordLabel = new c_Label().m_Label_new("animal", bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_wordLabel.p_resizeBy2( th * 0.45f / m_wordLabel.p_height() , true, true);
		m_wordLabel.p_setAnchorPoint(0.5f, 0);
		// The word label's top overlaps the bottom 20% of the level label.
		m_wordLabel.p_setPosition(tw * 0.5f, m_levelLabel.p_bottom() - m_levelLabel.p_height() * 0.2f);
		m_wordLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		p_addChild(m_wordLabel);

		m_exitButton = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round.png", 1));
		c_Sprite s = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("arrow.png", 1));
		s.p_resizeBy2(m_exitButton.p_width() * 0.5f / s.p_width(), true, true );
		s.p_setPosition(m_exitButton.p_width() * 0.5f, m_exitButton.p_height() * 0.5f);
		m_exitButton.p_addChild(s);
		// The button is scaled after the arrow is added, so the arrow, sized at half the button
		// width and centred, scales with it.
		m_exitButton.p_resizeBy2( bg.p_height() * 0.7f / m_exitButton.p_height() , true, true);
		m_exitButton.p_setAnchorPoint(0.0f, 0.5f);
		m_exitButton.p_setPosition(bg.p_height() * 0.1f, bg.p_height() * 0.42f);
		p_addChild(m_exitButton);

		m_coinCounter = new c_CoinCounter().m_CoinCounter_new(th * 0.7f, c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		m_coinCounter.p_setAnchorPoint(1.0f, 0.5f);
		m_coinCounter.p_setPosition(tw - th * 0.1f, th * 0.45f);
		m_coinCounter.p_value( c_Data.m_getCoinCount() );
		p_addChild(m_coinCounter);

		m_helpButton = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("flag.png", 1));
		m_helpButton.p_resizeBy2( th / m_helpButton.p_width() , true, true);
		m_helpButton.p_setAnchorPoint(1,0);

		// These values depend on p_setSize having run first, so that p_bottom reflects th.
		m_finalHelpButtonY = p_bottom() - m_helpButton.p_height() * 0.1f;
		m_hiddenHelpButtonY = p_bottom() - m_helpButton.p_height();

		// The help button shares the coin counter's x, and both are right-anchored, so their right
		// edges line up.
		m_helpButton.p_setPosition(m_coinCounter.p_x(), m_hiddenHelpButtonY);
		p_addChild2(m_helpButton, -1);

		m_qm = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("question.png", 1));
		m_qm.p_resizeBy2(m_helpButton.p_width() * .5f / m_qm.p_width(), true, true);
		m_qm.p_setAnchorPoint(.5f,1.0f);
		m_qm.p_setPosition(m_helpButton.p_width() * 0.52f, m_helpButton.p_height() * 0.68f);
		m_qm.p_setColor2(c_ImageManager.m_COLOR_YELLOW);
		m_helpButton.p_addChild(m_qm);

		m_helpButton.p_visible2(false);	

		// The two timers differ in duration (5000 and 3000) and in their fourth argument, which is
		// true only for the pulse timer.
		m_pulseTimer = new c_TimerAction().m_TimerAction_new(5000, 0, this, true);
		m_initialDelayTimer = new c_TimerAction().m_TimerAction_new(3000, 0, this, false);

		return this;
	}

	/**
	 * Builds no children, so its fields stay null and the other methods need m_HeaderArea_new
	 * instead.
	 */
	public final c_HeaderArea m_HeaderArea_new2(){
		super.m_Node2d_new();
		return this;
	}

	public final void p_showHelpButton(boolean show) {
		if(show) {

			m_helpButton.p_visible2(true);	

			// Resetting to hidden y first makes every slide start from the same point, even if an
			// earlier move was cut short.
			m_helpButton.p_setPosition(m_helpButton.p_x(), m_hiddenHelpButtonY);
			m_helpButton.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(m_helpButton.p_x(), m_finalHelpButtonY, 750, null, 23, -1));

			m_helpEnabled = true;

			// Resetting restarts the pulse interval from the moment the button appears.
			m_pulseTimer.p_reset();
			p_addAction(m_pulseTimer);

			
		}else {
			m_helpButton.p_visible2(false);
			// This stops any slide or bounce tween on the button, and the pulse timer is taken off
			// the header.
			m_helpButton.p_removeAllActions();

			m_helpEnabled = false;

			p_removeAction(m_pulseTimer);
		}
	}

	public final void p_init5(int level, int wordID) {


		// Clears the header's actions, including a pending delay timer, before a new one is added
		// below.
		p_removeAllActions();

		p_showHelpButton(false);


		// level and wordID are zero-based and shown plus one. Level 0, word 2 of 10 reads as "...
		// 1" and "... 3 ... 10". The text arrays are indexed by language id, which must be
		// non-negative here.
		m_levelLabel.p_setText(c_TextManager.m_level[bb_director.g_uiLanguageId] + " " + String.valueOf(level+1), "");
		m_wordLabel.p_setText(c_TextManager.m_word[bb_director.g_uiLanguageId] + " " + String.valueOf( wordID + 1 )
				+ " " + c_TextManager.m_of[bb_director.g_uiLanguageId] + " " + String.valueOf( c_Data.m_getWordCount(level) ), "");
		m_coinCounter.p_value(c_Data.m_getCoinCount());


		m_initialDelayTimer.p_reset();
		p_addAction(m_initialDelayTimer);
		
	}

	public final boolean p_receiveInput(){


		boolean ret = false;


		// Only touch 0 is checked, and only on the frame it is hit.
		if( bb_input.g_TouchHit(0)!=0 ){

			// the exit tap is not reported as consumed
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
				bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
				c_WordScene ws = bb_std_lang.as(c_WordScene.class, p_scene());
				ws.p_exitScene2(true);
			}

			// The help check still runs after an exit tap in the same frame, but only while the
			// button is visible.
			if(m_helpButton.p_visible()) {
				if( m_helpButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0)) ) {

					c_WordScene ws = bb_std_lang.as(c_WordScene.class, p_scene());
					ws.m_helpDialog.p_show(true);	
					p_showHelpButton(false);
					// Only a help tap reports the input as consumed.
					ret = true;
				}
			}

		}
		

		return ret;
	}

	public final void p_onActionComplete(c_Action action, c_Node2d target){
		if(action == m_pulseTimer) {

			// The bounce starts 7% of the button height below final y and tweens back over 500;
			// with a height of 100, it starts 7 lower.
			m_helpButton.p_setPosition(m_helpButton.p_x(), m_finalHelpButtonY + m_helpButton.p_height() * .07f);
			m_helpButton.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(m_helpButton.p_x(), m_finalHelpButtonY, 500, null, 23, -1));
		}else if(action == m_initialDelayTimer) {
			// The initial delay ends by sliding the help button in and starting the pulse.
			p_showHelpButton(true);
		}

	}

}
