/*
 * Adds four coin-cost buttons, stacked evenly under the popup header, to the base popup. A tap on
 * an enabled button reports its index to the callback and closes the dialog. Costs start at zero
 * until p_setItemCosts supplies them.
 */
package com.valritor.clues;

class c_PictureHelpDialog extends c_Popup{
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[4];
	int[] m_cost=new int[]{0,0,0,0};
	public final c_PictureHelpDialog m_PictureHelpDialog_new(float t_width,float t_height,String t_text,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_text,t_callback);
		// t_yPos first holds the height left below the header. That height is split into five
		// equal gaps around the four buttons. Example: width 400, height 600, header bottom 60
		// gives buttons 380×95 and a step of (540−380)/5 = 32, so the first button top is at 92.
		float t_yPos=t_height-m_headerBg.p_bottom();
		float t_buttonWidth=t_width*0.950f;
		float t_buttonHeight=t_buttonWidth*0.250f;
		float t_yStep=(t_yPos-t_buttonHeight*bb_std_lang.length(m_buttons))/(bb_std_lang.length(m_buttons)+1);
		t_yPos=m_headerBg.p_bottom()+t_yStep;
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_buttonWidth,t_buttonHeight,c_TextManager.m_hbBigText[bb_director.g_uiLanguageId][t_i],c_TextManager.m_hbSmallText[bb_director.g_uiLanguageId][t_i],m_cost[t_i],false);
			// Anchored at the top centre, so t_yPos is the button's top edge.
			m_buttons[t_i].p_setAnchorPoint(0.5f,0.0f);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_yPos);
			t_yPos+=t_buttonHeight+t_yStep;
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final c_PictureHelpDialog m_PictureHelpDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	/**
	 * Keeps the array itself and reads its first four entries, one per button.
	 */
	public final void p_setItemCosts(int[] t_cost){
		m_cost=t_cost;
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i].p_setCostText(m_cost[t_i],false);
		}
	}
	public final void p_updateButtonStatus(){
		c_Data.m_getCoinCount();
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i].p_setCostText(m_cost[t_i],false);
		}
	}
	public final boolean p_receiveInput(){
		// The base popup handles the exit button and back input first; those take priority over
		// the item buttons.
		if(super.p_receiveInput()){
			return true;
		}
		if((bb_input.g_TouchHit(0))!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].m_isEnabled && m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					// The callback gets the index 0–3 before the close animation starts.
					m_callback.p_onButtonPressed(this,t_i);
					p_show(false);
					return true;
				}
			}
		}
		return false;
	}
}
