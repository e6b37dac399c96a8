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
	public final boolean p_receiveInput(){
		// Input the base popup takes does not reach the buttons.
		if(super.p_receiveInput()){
			return true;
		}
		int t_i=p_buttonHit(new c_ButtonWithShadow[]{m_install,m_remind});
		// When neither button was hit, the input is left unconsumed.
		if(t_i<0){
			return false;
		}
		// Hidden before the callback, so anything the callback shows is not hidden afterwards.
		p_show(false);
		m_callback.p_onButtonPressed(this,t_i);
		return true;
	}
}
