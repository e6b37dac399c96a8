/*
 * Builds a popup with a red warning label and two buttons, reset and cancel, and reports a button
 * press to its callback.
 */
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
		// This is a tenth of the dialog height divided by the font's own height; a height of 400
		// with font height 20 gives 2.0.
		float t_fontSize=t_height*0.100f/bb_uigraphics.g_smallFont.p_GetFontHeight();
		m_warningLabel=new c_Label().m_Label_new(c_TextManager.m_eraseWarning[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,t_fontSize,2,false,false,t_width*0.900f,0.0f,"");
		m_warningLabel.p_setPosition(t_width*0.5f,t_height*0.400f);
		m_warningLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_RED);
		p_addChild(m_warningLabel);
		m_reset=p_addButton(c_TextManager.m_reset[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_RED,0.670f);
		m_cancel=p_addButton(c_TextManager.m_cancel[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_GREY,0.870f);
		return this;
	}
	public final boolean p_receiveInput(){
		// When the base popup handles the input, the buttons are not checked.
		if(super.p_receiveInput()){
			return true;
		}
		// The array order sets the index given to the callback, and a negative result means no
		// button was hit, so the input is left unhandled.
		int t_i=p_buttonHit(new c_ButtonWithShadow[]{m_reset,m_cancel});
		if(t_i<0){
			return false;
		}
		m_callback.p_onButtonPressed(this,t_i);
		return true;
	}
}
