/*
 * Adds four purchase buttons, stacked evenly under the header, to the base popup. Each shows a
 * pack name, a language-specific price and the pack's coin count. A tap reports the index to the
 * callback and closes the dialog.
 */
package com.valritor.clues;

class c_PurchaseDialog extends c_Popup{
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[4];
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_width,float t_height,String t_text,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_text,t_callback);
		float t_yPos=t_height-m_headerBg.p_bottom();
		float t_buttonWidth=t_width*0.950f;
		// Buttons are 20% of their width tall. Five equal gaps share the height left below the
		// header, as in the help dialog.
		float t_buttonHeight=t_buttonWidth*0.200f;
		float t_yStep=(t_yPos-t_buttonHeight*bb_std_lang.length(m_buttons))/(bb_std_lang.length(m_buttons)+1);
		t_yPos=m_headerBg.p_bottom()+t_yStep;
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			// The price line is the language's prefix, a space, then the price string for that
			// language and pack index.
			m_buttons[t_i]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_buttonWidth,t_buttonHeight,c_TextManager.m_pbBigText[bb_director.g_uiLanguageId][t_i],c_TextManager.m_pbPricePrefix[bb_director.g_uiLanguageId]+" "+c_Data.m_skuPrice[bb_director.g_uiLanguageId][t_i],c_Data.m_skuCoins[t_i],true);
			m_buttons[t_i].p_setAnchorPoint(0.5f,0.0f);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_yPos);
			t_yPos+=t_buttonHeight+t_yStep;
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if((bb_input.g_TouchHit(0))!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				// Only enabled buttons react. The base popup's exit and back handling run first.
				if(m_buttons[t_i].m_isEnabled && m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					m_callback.p_onButtonPressed(this,t_i);
					p_show(false);
					return true;
				}
			}
		}
		return false;
	}
}
