/*
 * Builds the base modal panel: a sticky-note background with a shadow, a header strip with a
 * fitted title, and a round exit button on the header's left. p_show animates the panel in or out
 * with a scale action. When a hide finishes, p_onActionComplete makes the panel invisible and
 * restores its designed size. p_receiveInput closes it on the exit button or back input and
 * reports -1 to the callback; subclasses call it first and handle their own buttons only when it
 * returns false.
 */
package com.valritor.clues;

class c_Popup extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	c_IDialogCallback m_callback=null;
	/**
	 * The designed size is kept apart because p_show resizes the node. p_addButton and
	 * p_onActionComplete work from these values, not from the current size.
	 */
	float m_standardWidth=.0f;
	float m_standardHeight=.0f;
	c_Sprite m_headerBg=null;
	c_Label m_headerLabel=null;
	c_Sprite m_exitButton=null;
	c_ScaleAction m_scaleAction=null;
	public final c_Popup m_Popup_new(float t_width,float t_height,String t_text,c_IDialogCallback t_callback){
		super.m_Node2d_new();
		m_callback=t_callback;
		p_setSize(t_width,t_height,true,true);
		m_standardWidth=t_width;
		m_standardHeight=t_height;
		c_Sprite t_background=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_background.p_setSize(t_width,t_height,true,true);
		t_background.p_setPosition(t_width*0.5f,t_height*0.5f);
		t_background.p_setColor2(c_ImageManager.m_COLOR_STICKY_NOTE);
		p_addChild(t_background);
		c_Sprite t_shadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square.png",1));
		t_shadow.p_setSize(1.05f*t_width,1.05f*t_height,true,true);
		t_shadow.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild2(t_shadow,-1);
		m_headerBg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		float t_headerWidth=t_width*0.95f;
		m_headerBg.p_setSize(t_headerWidth,t_headerWidth*0.12f,true,true);
		m_headerBg.p_setAnchorPoint(0.5f,0.0f);
		m_headerBg.p_setPosition(t_width*0.5f,t_width*0.01f);
		p_addChild(m_headerBg);
		m_headerLabel=new c_Label().m_Label_new(t_text,bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The title scale is the smaller of two fits, 90% of the header height and 70% of its
		// width. Example: header 380×45.6 and label 100×30 give 1.368 and 2.66, so 1.368 is used.
		m_headerLabel.p_resizeBy2(bb_math.g_Min2(m_headerBg.p_height()*0.9f/m_headerLabel.p_height(),m_headerBg.p_width()*0.7f/m_headerLabel.p_width()),true,true);
		m_headerLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		m_headerLabel.p_setPosition(m_headerBg.p_width()*0.5f,m_headerBg.p_height()*0.55f);
		m_headerBg.p_addChild(m_headerLabel);
		m_exitButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_filled.png",1));
		m_exitButton.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		c_Sprite t_cross=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("cross.png",1));
		// The cross is sized to 40% of the button before the button is scaled. As a child, it then
		// scales along with the button.
		t_cross.p_resizeBy2(m_exitButton.p_height()*0.4f/t_cross.p_height(),true,true);
		t_cross.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.5f);
		m_exitButton.p_addChild(t_cross);
		// The button becomes 1.7 times the header height and is centred on the header's vertical
		// middle, half a header height in from the left.
		m_exitButton.p_resizeBy2(m_headerBg.p_height()*1.7f/m_exitButton.p_height(),true,true);
		m_exitButton.p_setPosition(m_headerBg.p_height()*0.5f,m_headerBg.p_centerY());
		p_addChild(m_exitButton);
		return this;
	}
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_show(boolean t_show){
		// Removes any grow or shrink still running so two scale actions never act at once.
		if(m_scaleAction!=null){
			p_removeAction(m_scaleAction);
		}
		if(t_show){
			p_visible2(true);
			// Shrinks to a tenth before a scale action with factor 10 over 250 runs, giving the
			// pop-in. It passes no callback, so only hide actions reach p_onActionComplete.
			p_resizeBy2(0.1f,true,true);
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(10.0f,250,null,23);
			p_addAction(m_scaleAction);
		}else{
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(0.1f,250,this,22);
			p_addAction(m_scaleAction);
		}
	}
	public final void p_exitPopup(){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		p_show(false);
		// The hide has already started when the callback gets -1.
		if(m_callback!=null){
			m_callback.p_onButtonPressed(this,-1);
		}
	}
	public boolean p_receiveInput(){
		if((bb_input.g_KeyHit(27))!=0 || (bb_input.g_JoyHit(6,0))!=0){
			p_exitPopup();
			return true;
		}else{
			if((bb_input.g_TouchHit(0))!=0){
				if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					p_exitPopup();
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * A button 15% of the popup's height (narrower if needed to fit 90% of its width), centred at
	 * t_y of the height; for the two-button dialogs.
	 */
	public final c_ButtonWithShadow p_addButton(String t_text,int[] t_color,float t_y){
		c_ButtonWithShadow t_button=new c_ButtonWithShadow().m_ButtonWithShadow_new(t_text,t_color,null);
		t_button.p_resizeBy2(bb_math.g_Min2(m_standardHeight*0.150f/t_button.p_height(),m_standardWidth*0.900f/t_button.p_width()),true,true);
		t_button.p_setPosition(m_standardWidth*0.5f,m_standardHeight*t_y);
		p_addChild(t_button);
		return t_button;
	}
	/**
	 * The index of the button a new touch lands on, with its click; -1 when none.
	 */
	public final int p_buttonHit(c_ButtonWithShadow[] t_buttons){
		if((bb_input.g_TouchHit(0))!=0){
			for(int t_i=0;t_i<bb_std_lang.length(t_buttons);t_i=t_i+1){
				if(t_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					return t_i;
				}
			}
		}
		return -1;
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_source){
		// Reacts only to the latest scale action. Restoring the standard size here lets the next
		// show start from the designed size.
		if(t_action==m_scaleAction){
			p_visible2(false);
			p_setSize(m_standardWidth,m_standardHeight,true,true);
		}
	}
}
