package com.valritor.clues;

/**
 * The title menu's erase prompt: index 0 is reset, index 1 is cancel. It does not hide itself;
 * the callback does.
 */
class c_ResetDialog extends c_Popup{
	c_Label m_warningLabel=null;
	c_ButtonWithShadow m_reset=null;
	c_ButtonWithShadow m_cancel=null;
	public final c_ResetDialog m_ResetDialog_new(float t_width,float t_height,String t_title,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_title,t_callback);
		// The font scale makes the text height 10% of the dialog height.
		float t_fontSize=t_height*0.100f/bb_uigraphics.g_smallFont.p_GetFontHeight();
		m_warningLabel=new c_Label().m_Label_new(c_TextManager.m_eraseWarning[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,t_fontSize,2,false,false,t_width*0.900f,0.0f,"");
		m_warningLabel.p_setPosition(t_width*0.5f,t_height*0.400f);
		m_warningLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_RED);
		p_addChild(m_warningLabel);
		m_reset=p_addButton(c_TextManager.m_reset[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_RED,0.670f);
		m_cancel=p_addButton(c_TextManager.m_cancel[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_GREY,0.870f);
		return this;
	}
	/**
	 * A button 15% of the dialog height (narrower if needed to fit 90% of its width), centred at
	 * t_y of the height.
	 */
	public final c_ButtonWithShadow p_addButton(String t_text,int[] t_color,float t_y){
		c_ButtonWithShadow t_button=new c_ButtonWithShadow().m_ButtonWithShadow_new(t_text,t_color,null);
		t_button.p_resizeBy2(bb_math.g_Min2(m_standardHeight*0.150f/t_button.p_height(),m_standardWidth*0.900f/t_button.p_width()),true,true);
		t_button.p_setPosition(m_standardWidth*0.5f,m_standardHeight*t_y);
		p_addChild(t_button);
		return t_button;
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if((bb_input.g_TouchHit(0))!=0){
			c_ButtonWithShadow[] t_buttons=new c_ButtonWithShadow[]{m_reset,m_cancel};
			for(int t_i=0;t_i<bb_std_lang.length(t_buttons);t_i=t_i+1){
				if(t_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
