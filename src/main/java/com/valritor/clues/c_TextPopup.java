/*
 * Popup with a header, an orange message label and a single OK button. Base popup input is handled
 * first. A touch on OK then plays a sound, hides the popup and reports button 0 to the callback.
 */
package com.valritor.clues;

class c_TextPopup extends c_Popup{
	c_Label m_helpLabel;
	c_ButtonWithShadow m_okButton;
	public final c_TextPopup m_TextPopup_new( float t_width,float t_height,String t_header,String t_msg,c_IDialogCallback t_callback,float t_relMsgHeight ){
		super.m_Popup_new(t_width,t_height,t_header,t_callback);
		// This is the ratio of the wanted message height, t_relMsgHeight of the popup height, to
		// the small font height. For example, height 400, rel 0.1 and font height 20 give 2.
		float t_msgHeight=(t_height*t_relMsgHeight)/bb_uigraphics.g_smallFont.p_GetFontHeight();
		this.m_helpLabel=(new c_Label()).m_Label_new(t_msg,bb_uigraphics.g_smallFont,t_msgHeight,2,false,false,t_width*0.9f,0.0f,"");
		this.m_helpLabel.p_setPosition(t_width*0.5f,t_height*0.47f);
		this.m_helpLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		this.p_addChild(this.m_helpLabel);
		this.m_okButton=(new c_ButtonWithShadow()).m_ButtonWithShadow_new(c_TextManager.m_ok[bb_director.g_uiLanguageId],c_ImageManager.m_COLOR_BRIGHTS_GREEN,null);
		// Scales the OK button so its height becomes 18% of the popup height.
		this.m_okButton.p_resizeBy2((t_height*0.18f)/this.m_okButton.p_height(),true,true);
		this.m_okButton.p_setPosition(t_width*0.5f,t_height*0.85f);
		this.p_addChild(this.m_okButton);
		return this;
	}
	public final c_TextPopup m_TextPopup_new2(){
		super.m_Popup_new2();
		return this;
	}
	@Override
	public final boolean p_receiveInput(){
		// The base popup gets the touch first, and the OK button is tested only if the base popup
		// does not consume it.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0 && this.m_okButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			this.p_show(false);
			if(this.m_callback!=null){
				this.m_callback.p_onButtonPressed(this,0);
			}
			return true;
		}
		return false;
	}
	public final void p_setMsg( String t_header,String t_msg ){
		// Only swaps the text, so it needs the first constructor; the no-argument one leaves
		// m_helpLabel null.
		this.m_helpLabel.p_setText(t_msg,"");
		this.m_headerLabel.p_setText(t_header,"");
	}
}
