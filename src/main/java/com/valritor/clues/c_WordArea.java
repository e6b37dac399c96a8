/*
 * Lays out one slot per letter of a target word under a coloured bar, lets a touch on a slot send
 * its tile back, and checks the tiles placed against the word. initWith3 must run before the other
 * methods use the slots: it sizes and positions the slots and resets the lock, status and bar
 * colour. Slots are reused between words, and unused ones are hidden at the end of the list.
 * Whenever checkWord is called, it either locks the area and notifies the scene, or starts the
 * orange/light-blue blink through the timer callback.
 */
package com.valritor.clues;

//Canvas area where tiles are laid out to form words (solutions)
class c_WordArea extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback{
	public final c_WordArea m_WordArea_new(float t_w,float t_h){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		// Tiles are sized from this height, not from the area's full height.
		m_standardTileHeight=t_h*0.8f;
		m_bar=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bar_curved.png",1));
		m_bar.p_setSize(t_w,t_h*0.65f,true,true);
		m_bar.p_setAnchorPoint(0,1);
		m_bar.p_setPosition(0,t_h);
		m_bar.p_setAlpha(0.9f,true);
		p_addChild(m_bar);
		m_places=(new c_ArrayList9()).m_ArrayList_new();
		return this;
	}
	public final c_WordArea m_WordArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_makeBarGreen(boolean t_green){
		m_isBarGreen=t_green;
		if(t_green){
			m_bar.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_LIGHTBLUE);
		}else{
			m_bar.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		}
	}
	/**
	 * Assumes spaces in the word are single ' ' characters.
	 */
	public final void p_initWith3(String t_word){
		p_removeAllActions();
		m_wordNoSpaces=c_Data.m_getWordNoSpaces(t_word," ");
		int t_spaces=c_Data.m_getSpaceCount(t_word," ");
		float t_space=m_standardTileHeight*0.05f;
		if(m_wordNoSpaces.length()>10){
			t_space*=0.5f;
		}
		float t_wordGap=t_space*5.0f;
		// Example for "AB CD", width 500, tile height 100: space=5, gap=25, width=500-4*5=480,
		// then (480-25)/4=113.75, capped to 75.
		float t_width=p_width()-(m_wordNoSpaces.length()-t_spaces+1)*t_space;
		float t_spaceWidth=t_spaces*t_wordGap;
		t_width=(t_width-t_spaceWidth)/m_wordNoSpaces.length();
		t_width=bb_math.g_Min2(m_standardTileHeight*0.75f,t_width);//limit tile size
		float t_height=m_standardTileHeight;
		// Keeps width/height at least 0.5 by shrinking the height to twice the width.
		if(t_width/t_height<0.5f){
			t_height=t_width/0.5f;
		}
		// Continuing the example: x=500-300-2*5-25=165, halved to 82.5, plus half a tile gives
		// 120; slots then land at 120, 200, 300 and 380.
		float t_x=p_width()-m_wordNoSpaces.length()*t_width-(m_wordNoSpaces.length()-t_spaces-1)*t_space-t_spaceWidth;
		t_x*=0.5f;
		t_x+=0.5f*t_width;
		//Place underneath bar
		float t_y=p_height()-m_standardTileHeight*0.6f;
		int t_count=0;
		int t_lastChanged=0;
		for(int t_i=0;t_i<t_word.length();t_i=t_i+1){
			if(t_word.charAt(t_i)==' '){
				t_x+=t_wordGap;
				t_lastChanged=0;
			}else{
				c_Place t_place=null;
				// Reuses an existing slot before creating one, so m_places only grows.
				if(t_count<m_places.p_Size()){
					t_place=m_places.p_Get2(t_count);
					t_place.p_visible2(true);
					t_place.m_isLocked=false;
					t_place.m_tile=null;
					t_place.p_setSize(t_width,t_height,true,true);
				}else{
					t_place=(new c_Place()).m_Place_new(t_width,t_height,true);
					p_addChild(t_place);
					m_places.p_Add7(t_place);
				}
				// t_lastChanged is 0 at the start and after a space, so the small gap only goes
				// between adjacent letters.
				if(t_lastChanged!=0){
					t_x+=t_space;//small space between two letters
				}
				t_place.p_setPosition(t_x,t_y);
				t_x+=t_width;
				t_count+=1;
				t_lastChanged=1;
			}
		}
		//Hide places which are not used
		for(int t_i=m_wordNoSpaces.length();t_i<m_places.p_Size();t_i=t_i+1){
			c_Place t_place=m_places.p_Get2(t_i);
			t_place.p_visible2(false);
			t_place.m_tile=null;
		}
		m_isLocked=false;
		m_status=0;
		p_makeBarGreen(true);
	}
	public final c_Place p_getFirstFreeTile(){
		for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
			c_Place t_place=m_places.p_Get2(t_i);
			// Stops at the first hidden slot, since every slot after it is also unused.
			if(!t_place.p_visible()){
				break;
			}
			if(t_place.m_tile==null){
				return t_place;
			}
		}
		return null;
	}
	//headingToPlace is false for wrong tiles at finished words
	public final void p_sendTileHome(c_Place t_place,boolean t_headingToPlace){
		if(!t_place.m_isLocked){
			if(t_place.m_tile!=null){
				t_place.m_tile.p_sendHome(t_headingToPlace);
				t_place.m_tile=null;
			}
		}
	}
	public final boolean p_receiveInput(){
		if(!p_visible()){
			return false;
		}
		// Returns true and consumes the touch when it lands on any visible, unlocked slot, even an
		// empty one; the sound plays only if a tile was removed.
		if(!m_isLocked){
			if(bb_input.g_TouchHit(0)!=0){
				for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
					c_Place t_place=m_places.p_Get2(t_i);
					if(t_place.p_visible()){
						if(!t_place.m_isLocked){
							if(t_place.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
								if(t_place.m_tile!=null){
									bb_director.g_soundManager.p_playSound(0,-1,1.0f);
								}
								p_sendTileHome(t_place,true);
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	public final void p_sendWrongTilesHome(){
		for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
			c_Place t_place=m_places.p_Get2(t_i);
			if(t_place.p_visible()){
				if(t_place.m_tile!=null){
					// A tile's m_index must equal its slot position to count as correct.
					if(t_place.m_tile.m_index!=t_i){
						p_sendTileHome(t_place,false);
					}
				}
			}
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		if(t_action==m_blinkTimer){
			m_blinkCount+=1;
			// Starting orange, completions 1 to 5 toggle the colour and the sixth leaves the bar
			// light blue and stops the timer.
			if(m_blinkCount>5){
				p_makeBarGreen(true);
				p_removeAction(t_action);
			}else{
				p_makeBarGreen(!m_isBarGreen);
			}
		}
	}
	public final void p_blinkBar(){
		// Reuses the one timer, so calling again restarts the blink from zero.
		if(m_blinkTimer!=null){
			p_removeAction(m_blinkTimer);
			m_blinkTimer.p_reset();
		}else{
			m_blinkTimer=(new c_TimerAction()).m_TimerAction_new(200,0,this,true);
		}
		m_blinkCount=0;
		p_makeBarGreen(false);
		p_addAction(m_blinkTimer);
	}
	public final void p_checkWord(){
		if(m_status==1){//word already found
			return;
		}
		String t_str="";
		// Builds the word from slot tiles in order and stops at the first empty visible slot.
		for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
			c_Place t_place=m_places.p_Get2(t_i);
			if(!t_place.p_visible()){
				continue;//skip unused slots
			}
			if(t_place.m_tile!=null){
				t_str+=t_place.m_tile.m_letter.p_text();
				if(t_str.compareTo(m_wordNoSpaces)==0){
					m_isLocked=true;
					m_status=1;
					bb_std_lang.as(c_WordScene.class,p_scene()).p_onWordFound();
					return;
				}
			}else{
				//Still some letters missing: empty slot
				return;
			}
		}
		// Blinks only when every slot is filled but the letters did not match.
		if(t_str.length()==m_wordNoSpaces.length()){
			p_blinkBar();
		}
	}
	float m_standardTileHeight;
	c_Sprite m_bar;
	c_ArrayList9 m_places;//Place
	String m_wordNoSpaces="";
	boolean m_isLocked;
	int m_status;
	boolean m_isBarGreen;
	c_TimerAction m_blinkTimer;
	int m_blinkCount;
}
