/*
 * A rating prompt with a help text and two buttons, rate (green) and close (grey), at 67% and 87%
 * of the height. The text and title change with bb_.g_canUseCoinsForRating. A tap closes the popup
 * and reports index 0 for rate or 1 for close.
 */
package com.valritor.clues;

class c_RateUsDialog extends c_Popup{
	c_ButtonWithShadow[] m_buttons=new c_ButtonWithShadow[2];
	c_Label m_helpLabel=null;
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if((bb_input.g_TouchHit(0))!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					// Here the close animation starts before the callback runs, the reverse of the
					// coin dialogs.
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
	public final c_RateUsDialog m_RateUsDialog_new(float t_width,float t_height,String t_text,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_text,t_callback);
		// Scales the small font so one line is 10% of the popup height. For height 600 and font
		// height 30 this is 2.0.
		float t_fontSize=t_height*0.100f/bb_uigraphics.g_smallFont.p_GetFontHeight();
		String t_help=c_TextManager.m_rateInvitationStart[bb_director.g_uiLanguageId];
		if(bb_.g_canUseCoinsForRating){
			t_help=t_help+c_TextManager.m_rateInvitationWithCoins[bb_director.g_uiLanguageId];
		}else{
			t_help=t_help+c_TextManager.m_rateInvitationFree[bb_director.g_uiLanguageId];
			// Without coin rewards, the title is replaced by the rate text.
			m_headerLabel.p_setText(c_TextManager.m_rate[bb_director.g_uiLanguageId],"");
		}
		// The label wraps to 90% of the popup width and is placed at 40% of the height.
		m_helpLabel=new c_Label().m_Label_new(t_help,bb_uigraphics.g_smallFont,t_fontSize,2,false,false,t_width*0.900f,0.0f,"");
		m_helpLabel.p_setPosition(t_width*0.5f,t_height*0.400f);
		m_helpLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		p_addChild(m_helpLabel);
		float[] t_yPos=new float[]{0.670f,0.870f};
		String[] t_buttonTexts=new String[2];
		t_buttonTexts[0]=c_TextManager.m_rate[bb_director.g_uiLanguageId];
		t_buttonTexts[1]=c_TextManager.m_close[bb_director.g_uiLanguageId];
		int[][] t_colors=new int[][]{c_ImageManager.m_COLOR_BRIGHTS_GREEN,c_ImageManager.m_COLOR_GREY};
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i]=new c_ButtonWithShadow().m_ButtonWithShadow_new(t_buttonTexts[t_i],t_colors[t_i],null);
			// Scaled by height alone to 15% of the popup, so a long label can grow wider than
			// p_addButton would allow.
			m_buttons[t_i].p_resizeBy2(t_height*0.150f/m_buttons[t_i].p_height(),true,true);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_height*t_yPos[t_i]);
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final c_RateUsDialog m_RateUsDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
}
