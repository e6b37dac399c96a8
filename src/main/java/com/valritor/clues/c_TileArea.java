/*
 * Tray of 14 letter places in two rows of seven, holding the current word's letters shuffled
 * together with random filler letters. p_initWith3 deals the tiles into the places. A tap on a
 * place sends its tile to the word area's first free place. The reveal methods send answer tiles
 * straight to their word position and lock it. p_showNextButton plays a bravo animation, and when
 * it completes the Next button appears, which starts the next word.
 */
package com.valritor.clues;

class c_TileArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	/**
	 * Sized 14 because the layout fills 2x7 places and dealing pads each word to 14 letters.
	 */
	c_Place[] m_places=new c_Place[14];
	c_BravoLabel m_bravoLabel;
	c_Label m_unlockLabel;
	c_LegacySimpleButton m_nextButton;
	/**
	 * Tiles are created on the first deal and reused for later words, with slot i's tile starting
	 * in place i.
	 */
	c_Tile[] m_tiles=new c_Tile[14];
	public final c_TileArea m_TileArea_new( float t_width,float t_height,float t_suggestedTileHeight ){
		super.m_Node2d_new();
		this.p_setSize(t_width,t_height,true,true);
		c_Sprite t_bg=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_bg.p_setSize(t_width,t_height,true,true);
		t_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		t_bg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_LIGHTBLUE);
		t_bg.p_setAlpha(0.7f,true);
		this.p_addChild2(t_bg,-1);
		float t_verticalGap=t_height*0.1f;
		// Leaves a 10% gap at top and bottom plus a quarter gap between rows, then halves the rest
		// for two rows. For example, height 200 gives gap 20 and a tile height of
		// (200-40-5)/2=77.5.
		float t_tileHeight=(t_height-t_verticalGap*2.0f-t_verticalGap*0.25f)*0.5f;
		// A smaller suggested height replaces the computed one, and a larger one is ignored.
		if(!(t_suggestedTileHeight>t_tileHeight)){
			t_tileHeight=t_suggestedTileHeight;
		}
		float t_horizontalGap=t_tileHeight*0.07f;
		// The same 7%-of-height gap separates both rows and columns, and the space left over is
		// split to center the rows vertically.
		float t_gapY=(t_height-t_tileHeight*2.0f-t_horizontalGap)*0.5f;
		// Width is 3/4 of the height, capped at one eighth of the area width so that seven tiles
		// and six gaps fit. The leftover width centers each row.
		float t_tileWidth=bb_math.g_Min2(t_tileHeight*0.75f,t_width/8.0f);
		float t_gapX=(t_width-t_tileWidth*7.0f-t_horizontalGap*6.0f)*0.5f;
		for(int t_y=0;t_y<=1;t_y=t_y+1){
			float t_placeY=t_gapY+t_tileHeight*0.5f+t_y*(t_horizontalGap+t_tileHeight);
			for(int t_x=0;t_x<=6;t_x=t_x+1){
				int t_index=t_y*7+t_x;
				this.m_places[t_index]=(new c_Place()).m_Place_new(t_tileWidth,t_tileHeight,false);
				// X is truncated to a whole number, while Y is not.
				this.m_places[t_index].p_setPosition((float)((int)(t_gapX+t_tileWidth*0.5f+t_x*(t_horizontalGap+t_tileWidth))),t_placeY);
				this.p_addChild(this.m_places[t_index]);
			}
		}
		this.m_bravoLabel=(new c_BravoLabel()).m_BravoLabel_new(t_height*0.4f);
		this.m_bravoLabel.p_setPosition(t_width*0.5f,t_height*0.33f);
		this.m_bravoLabel.p_visible2(false);
		this.p_addChild(this.m_bravoLabel);
		this.m_unlockLabel=(new c_Label()).m_Label_new(c_TextManager.m_nextLevelUnlocked[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		this.m_unlockLabel.p_resizeBy2((t_height*0.15f)/this.m_unlockLabel.p_height(),true,true);
		this.m_unlockLabel.p_setAnchorPoint(0.5f,0.0f);
		this.m_unlockLabel.p_setPosition(t_width*0.5f,0.0f);
		this.m_unlockLabel.p_visible2(false);
		this.p_addChild(this.m_unlockLabel);
		// The Next button stays hidden until the bravo scale action completes.
		this.m_nextButton=(new c_LegacySimpleButton()).m_LegacySimpleButton_new(t_width*0.6f,t_height*0.35f,c_TextManager.m_nxt[bb_director.g_uiLanguageId],bb_.g_comicFont,c_ImageManager.m_COLOR_WHITE);
		this.m_nextButton.p_setPosition(t_width*0.5f,t_height*0.7f);
		this.m_nextButton.p_visible2(false);
		this.p_addChild(this.m_nextButton);
		return this;
	}
	public final c_TileArea m_TileArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_showNextButton( boolean t_visible,boolean t_nextLevelUnlocked ){
		// Bravo visibility serves as the state, so a call with the current visibility does
		// nothing.
		if(this.m_bravoLabel.p_visible()==t_visible){
			return;
		}
		if(t_visible){
			this.m_unlockLabel.p_visible2(t_nextLevelUnlocked);
			// Reseeds from the clock so the praise text varies, unlike the word-based seed used
			// when dealing.
			bb_random.g_Seed=nuts.nativeTimeMs();
			// Resets the label to its standard height, shrinks it to 10%, then scales it 10x back
			// to that height. Completion calls p_onActionComplete here.
			this.m_bravoLabel.p_resizeBy2(this.m_bravoLabel.m_standardHeight/this.m_bravoLabel.p_height(),true,true);
			this.m_bravoLabel.p_setText2(c_TextManager.m_bravoText[bb_director.g_uiLanguageId][(int)bb_random.g_Rnd3(bb_std_lang.length(c_TextManager.m_bravoText[bb_director.g_uiLanguageId]))]);
			this.m_bravoLabel.p_visible2(true);
			this.m_bravoLabel.p_resizeBy2(0.1f,true,true);
			this.m_bravoLabel.p_addAction((new c_ScaleAction()).m_ScaleAction_new(10.0f,500,this,23));
		}else{
			this.m_bravoLabel.p_visible2(false);
			this.m_nextButton.p_visible2(false);
			this.m_unlockLabel.p_visible2(false);
		}
	}
	public final void p_initWith3( String t_word ){
		c_StringArrayList t_letters=(new c_StringArrayList()).m_StringArrayList_new();
		c_IntArrayList t_indices=(new c_IntArrayList()).m_IntArrayList_new();
		int t_i=0;
		// Spaces are removed, and each answer letter carries its position in the word as its
		// index.
		String t_wordNoSpaces=c_Data.m_getWordNoSpaces(t_word," ");
		while(t_i<t_wordNoSpaces.length()){
			t_letters.p_Add9((new c_StringObject()).m_StringObject_new3(bb_std_lang.slice(t_wordNoSpaces,t_i,t_i+1)));
			t_indices.p_Add10((new c_IntObject()).m_IntObject_new(t_i));
			t_i=t_i+1;
		}
		c_WordScene t_scene=bb_std_lang.as(c_WordScene.class,this.p_scene());
		// The seed comes from the word rather than the clock, so the filler letters and the
		// shuffle follow from that value.
		bb_random.g_Seed=c_Data.m_getSeed(t_wordNoSpaces);
		// Filler alphabet is chosen by UI language id: only id 2 uses Russian letters, and every
		// other id uses English.
		String[] t_lang=new String[]{"en","en","ru","en","en","en"};
		// Pads to 14 letters with fillers given index -t_filler, which is negative for any
		// non-empty word and marks them as not part of the answer. A word of 14 or more letters
		// gets no filler.
		for(int t_filler=t_wordNoSpaces.length();t_filler<14;t_filler=t_filler+1){
			t_letters.p_Add9((new c_StringObject()).m_StringObject_new3(c_Letters.m_getRandomLetter(t_lang[bb_director.g_uiLanguageId],true)));
			t_indices.p_Add10((new c_IntObject()).m_IntObject_new(-t_filler));
		}
		int t_slot=0;
		// Each slot draws a random remaining entry, removed from both lists at the same position
		// so each letter stays paired with its index.
		while(t_slot<=13){
			int t_rnd=(int)bb_random.g_Rnd3(t_letters.p_Size());
			String t_s=t_letters.p_RemoveAt(t_rnd).p_ToString();
			int t_index=t_indices.p_RemoveAt(t_rnd).p_ToInt();
			if(this.m_tiles[t_slot]==null){
				this.m_tiles[t_slot]=(new c_Tile()).m_Tile_new(this.m_places[t_slot].p_width(),this.m_places[t_slot].p_height(),t_s);
				this.p_addChild(this.m_tiles[t_slot]);
			}else{
				// A reused tile loses pending actions, is resized to its place and goes back to
				// the unpurchased color.
				this.m_tiles[t_slot].p_removeAllActions();
				this.m_tiles[t_slot].p_setSize(m_places[t_slot].p_width(),m_places[t_slot].p_height(),true,true);
				this.m_tiles[t_slot].m_letter.p_setText(t_s.toUpperCase(),"");
				this.m_tiles[t_slot].p_markPurchased(false);
			}
			this.m_tiles[t_slot].m_index=t_index;
			this.m_tiles[t_slot].p_setPosition(m_places[t_slot].p_x(),m_places[t_slot].p_y());
			this.m_tiles[t_slot].p_visible2(true);
			// Every place gets its tile back, undoing the previous word's moves.
			this.m_places[t_slot].m_tile=this.m_tiles[t_slot];
			t_slot=t_slot+1;
		}
		// Stops any bravo animation. The end-of-word controls are hidden only if the bravo label
		// is showing, since p_showNextButton returns early otherwise.
		this.m_bravoLabel.p_removeAllActions();
		this.p_showNextButton(false,false);
	}
	public final void p_sendTileToWord( int t_sourceIndex,int t_destIndex ){
		// An empty place, or one whose tile is hidden, is ignored.
		if(this.m_places[t_sourceIndex].m_tile==null || !this.m_places[t_sourceIndex].m_tile.p_visible()){
			return;
		}
		c_Tile t_tile=this.m_places[t_sourceIndex].m_tile;
		c_Place t_place=null;
		// A negative destination means a player tap, which takes the word area's first free place;
		// otherwise the tile goes to that exact word position.
		if((t_destIndex)<0){
			t_place=bb_std_lang.as(c_WordScene.class,this.p_scene()).m_wordArea.p_getFirstFreeTile();
		}else{
			t_place=bb_std_lang.as(c_WordScene.class,this.p_scene()).m_wordArea.m_places.p_Get2(t_destIndex);
		}
		if(t_place==null){
			return;
		}
		this.m_places[t_sourceIndex].m_tile=null;
		// The destination is in the word area's coordinates, so it is converted through scene
		// space into this area's local space.
		c_Point t_realPos=t_place.p_parent2().p_toScene(t_place.p_x(),t_place.p_y());
		c_Point t_localDest=this.p_toLocal(t_realPos.m_x,t_realPos.m_y);
		t_tile.p_sendTo(t_place,t_localDest.m_x,t_localDest.m_y);
		// A targeted send is a reveal, so it locks the word place and colors the tile green.
		if(t_destIndex>=0){
			t_place.m_isLocked=true;
			t_tile.p_markPurchased(true);
		}
	}
	public final void p_revealPurchasedLetter( int t_index ){
		// Sends the tray tile whose index matches the given word position; nothing happens if that
		// tile has already left the tray.
		for(int t_i=0;t_i<bb_std_lang.length(this.m_places);t_i=t_i+1){
			if(this.m_places[t_i].m_tile!=null && this.m_places[t_i].m_tile.m_index==t_index){
				this.p_sendTileToWord(t_i,t_index);
				break;
			}
		}
	}
	@Override
	public final boolean p_receiveInput(){
		if(!this.p_visible()){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// While Next is visible, touches reach only the Next button and tile taps are ignored.
			if(this.m_nextButton.p_visible()){
				if(this.m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					bb_std_lang.as(c_WordScene.class,this.p_scene()).p_startNextWord();
					return true;
				}
			}else{
				for(int t_i=0;t_i<bb_std_lang.length(this.m_places);t_i=t_i+1){
					// The first place hit consumes the touch even when empty, and the sound plays
					// only if it holds a visible tile.
					if(this.m_places[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						if((this.m_places[t_i].m_tile)!=null && this.m_places[t_i].m_tile.p_visible()){
							bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						}
						this.p_sendTileToWord(t_i,-1);
						return true;
					}
				}
			}
		}
		return false;
	}
	public final c_Place p_getFreePlace(){
		int t_i=0;
		// Scans in order, stopping at the first hidden place, and returns the first empty visible
		// place before it, or null.
		while(t_i<bb_std_lang.length(this.m_places)){
			c_Place t_place=this.m_places[t_i];
			if(!t_place.p_visible()){
				break;
			}
			if(t_place.m_tile==null){
				return t_place;
			}
			t_i=t_i+1;
		}
		return null;
	}
	public final void p_hideExtraLetters(){
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			// Hides filler tiles still in the tray, identified by a negative index.
			if(this.m_places[t_i].m_tile!=null && this.m_places[t_i].m_tile.m_index<0){
				this.m_places[t_i].m_tile.p_visible2(false);
			}
		}
	}
	public final int p_revealOneLetter(){
		// Takes the first answer tile in tray order, not the lowest word position, and returns
		// that position, or -1 if no answer tile remains.
		for(int t_i=0;t_i<bb_std_lang.length(this.m_places);t_i=t_i+1){
			if(this.m_places[t_i].m_tile!=null && this.m_places[t_i].m_tile.m_index>=0){
				int t_wordIndex=this.m_places[t_i].m_tile.m_index;
				this.p_sendTileToWord(t_i,t_wordIndex);
				return t_wordIndex;
			}
		}
		return -1;
	}
	public final void p_revealAllLetters(){
		for(int t_i=0;t_i<bb_std_lang.length(this.m_places);t_i=t_i+1){
			// Each answer tile left in the tray goes to its own word position and is locked there.
			if(this.m_places[t_i].m_tile!=null && this.m_places[t_i].m_tile.m_index>=0){
				this.p_sendTileToWord(t_i,this.m_places[t_i].m_tile.m_index);
			}
		}
	}
	@Override
	public final void p_onActionComplete( c_Action t_action,c_Node2d t_node ){
		// The bravo scale action started in p_showNextButton reports here, and its end reveals the
		// Next button.
		this.m_nextButton.p_visible2(true);
	}
	public final void p_hideLeftovers(){
		// Hides every tile still in the tray, whether answer or filler.
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			if(this.m_places[t_i].m_tile!=null){
				this.m_places[t_i].m_tile.p_visible2(false);
			}
		}
	}
}
