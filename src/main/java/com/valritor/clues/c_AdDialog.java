package com.valritor.clues;

/**
 * An ad offer: the ad's text, then index 0 install and index 1 remind later. It hides before the
 * callback runs, as c_RateUsDialog does.
 */
class c_AdDialog extends c_Popup{
	c_Label m_textLabel=null;
	c_ButtonWithShadow m_install=null;
	c_ButtonWithShadow m_remind=null;
	public final c_AdDialog m_AdDialog_new(float t_width,float t_height,String t_title,String t_text,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_title,t_callback);
		// Slightly smaller than the other dialogs' text, as an ad's text with its bonus line runs
		// to several lines.
		float t_fontSize=t_height*0.080f/bb_uigraphics.g_smallFont.p_GetFontHeight();
		m_textLabel=new c_Label().m_Label_new(t_text,bb_uigraphics.g_smallFont,t_fontSize,2,false,false,t_width*0.900f,0.0f,"");
		m_textLabel.p_setPosition(t_width*0.5f,t_height*0.400f);
		m_textLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		p_addChild(m_textLabel);
		m_install=p_addButton(c_TextManager.m_install[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_GREEN,0.670f);
		m_remind=p_addButton(c_TextManager.m_remind[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_GREY,0.870f);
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
			c_ButtonWithShadow[] t_buttons=new c_ButtonWithShadow[]{m_install,m_remind};
			for(int t_i=0;t_i<bb_std_lang.length(t_buttons);t_i=t_i+1){
				if(t_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
