/*
 * Letter tile made of a colored background sprite and an uppercase letter label, moved between
 * c_Place slots with animations. p_sendTo claims a place, enlarges the tile and starts a move.
 * When the move ends, p_onActionComplete reshapes the tile to the target's aspect and scales it to
 * the target height. When that scale ends, it asks the scene's word area to check the word.
 * m_index holds the tile's position in the answer, set by the tile area.
 */
package com.valritor.clues;

class c_Tile extends c_Node2d implements c_IActionCallback{
	c_Sprite m_bg;
	c_Label m_letter;
	int m_index;
	c_Place m_target;
	public final c_Tile m_Tile_new( float t_width,float t_height,String t_letterText ){
		super.m_Node2d_new();
		this.p_setSize(t_width,t_height,true,true);
		this.m_bg=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		this.m_bg.p_setSize(t_width,t_height,true,true);
		this.m_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		this.m_bg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		this.p_addChild2(this.m_bg,1);
		this.m_letter=(new c_Label()).m_Label_new(t_letterText.toUpperCase(),bb_.g_letterFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the letter so its height is 95% of the tile height.
		this.m_letter.p_resizeBy2((t_height*0.95f)/this.m_letter.p_height(),true,true);
		this.m_letter.p_setPosition(t_width*0.5f,t_height*0.54f);
		this.p_addChild2(this.m_letter,2);
		return this;
	}
	public final c_Tile m_Tile_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_markPurchased( boolean t_isPurchased ){
		if(t_isPurchased){
			this.m_bg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
		}else{
			this.m_bg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		}
	}
	public final void p_sendTo( c_Place t_place,float t_pickX,float t_pickY ){
		t_place.m_tile=this;
		this.m_target=t_place;
		// The raised z-order keeps the tile above the others while it flies, and it is reset to 0
		// when the move completes.
		this.p_setZOrder(1);
		// The speed argument is twice the device width, and the tile itself receives the
		// completion.
		this.p_addAction((new c_MoveToAction()).m_MoveToAction_new(this,t_pickX,t_pickY,bb_app.g_DeviceWidth()*2,this));
		this.p_resizeBy2(1.5f,true,true);
	}
	public final void p_sendHome( boolean t_inParent ){
		// Requires the parent to be a c_TileArea that still has a free visible place.
		c_Place t_place=bb_std_lang.as(c_TileArea.class,this.p_parent2()).p_getFreePlace();
		this.m_target=t_place;
		// With t_inParent the return is animated; otherwise the tile snaps straight to the place's
		// size and position.
		if(t_inParent){
			this.p_sendTo(t_place,t_place.p_x(),m_target.p_y());
		}else{
			t_place.m_tile=this;
			this.p_setSize(m_target.p_width(),m_target.p_height(),true,true);
			this.p_setPosition(m_target.p_x(),m_target.p_y());
		}
	}
	@Override
	public final void p_onActionComplete( c_Action t_action,c_Node2d t_node ){
		if(bb_std_lang.as(c_MoveToAction.class,t_action)!=null){
			this.p_setZOrder(0);
			// Width is set so the tile keeps the target's aspect ratio at its current height. For
			// example, a 60x80 target with tile height 120 gives width 90, and the scale step then
			// brings the height to 80 over a duration of 200.
			this.p_setSize(m_target.p_width()*this.p_height()/m_target.p_height(),this.p_height(),true,true);
			this.p_addAction((new c_ScaleAction()).m_ScaleAction_new(m_target.p_height()/this.p_height(),200,this,0));
			this.m_target=null;
		}else if(bb_std_lang.as(c_ScaleAction.class,t_action)!=null){
			// Scaling is the last step of a move, so the word is checked only after the tile has
			// settled.
			bb_std_lang.as(c_WordScene.class,this.p_scene()).m_wordArea.p_checkWord();
		}
	}
}
