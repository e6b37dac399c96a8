/*
 * Builds the level-selection screen: a layered coloured background, an orange header with a title
 * and a round back button, and a vertical carousel holding one tile per level. While the tiles are
 * built, the carousel is scrolled to the first level whose status is 0, which the tile shows as
 * locked, or else to an unfinished last level. Input is checked in a fixed order: escape or
 * joystick, then the carousel, then the back button. Carousel taps come back through
 * onCarouselTileTap, which opens a word scene for an unlocked level and replaces this scene
 * through the director.
 */
package com.valritor.clues;

class c_LevelScene extends c_Scene implements c_ICarouselCallback
{
	c_Sprite m_exitButton=null;
	c_Carousel m_levelList=null;
	/**
	 * Converts the tile's bottom-left corner to scene coordinates; if that point lies past the
	 * scene height, the scroll position is lowered by the overflow so the tile's bottom meets the
	 * scene's bottom edge. With a bottom at 900 in an 800-high scene, scroll moves by -100. Tiles
	 * already inside the scene leave scroll unchanged.
	 */
	public final void p_scrollToTile(c_LevelTile t){
		c_Point p=t.p_toScene(t.p_left(),t.p_bottom());
		if(p.m_y>p_height()){
			m_levelList.p_setScrollPosition(m_levelList.p_getScrollPosition()-(p.m_y-p_height()));
		}
	}
	public final c_LevelScene m_LevelScene_new(){
		super.m_Scene_new();
		c_Sprite t_bg=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bg.png",1));
		t_bg.p_setPosition(p_width()*.5f,p_height()*.5f);
		// The background is stretched to the scene only when it is smaller in either dimension; a
		// larger image keeps its size, centred, and overflows the edges.
		if(t_bg.p_height()<p_height() || t_bg.p_width()<p_width()){
			t_bg.p_setSize(p_width(),p_height(),true,true);
		}
		p_addChild(t_bg);
		c_Sprite t_orangeBg=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_orangeBg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		t_orangeBg.p_setAlpha(.6f,true);
		t_orangeBg.p_setSize(p_width(),p_height()*.35f,true,true);
		t_orangeBg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(t_orangeBg);
		c_Sprite t_orangeBgCurve=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bar_curved.png",1));
		t_orangeBgCurve.p_setSize(p_width(),p_height()*.05f,true,true);
		t_orangeBgCurve.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		t_orangeBgCurve.p_setAlpha(.6f,true);
		t_orangeBgCurve.p_setAnchorPoint(.5f,1.0f);
		// The same curved bar used for the blue band is turned 180 degrees about its bottom-centre
		// anchor and placed on the orange band's 35% edge.
		t_orangeBgCurve.p_setAngle(180.0f);
		t_orangeBgCurve.p_setPosition(p_width()*.5f,p_height()*.35f);
		p_addChild(t_orangeBgCurve);
		c_Sprite t_blueBg=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_blueBg.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_LIGHTBLUE);
		t_blueBg.p_setAlpha(.7f,true);
		t_blueBg.p_setSize(p_width(),p_height()*.25f,true,true);
		t_blueBg.p_setAnchorPoint(0.0f,1.0f);
		t_blueBg.p_setPosition(0.0f,p_height());
		p_addChild(t_blueBg);
		c_Sprite t_blueBgCurve=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bar_curved.png",1));
		t_blueBgCurve.p_setSize(p_width(),p_height()*.05f,true,true);
		t_blueBgCurve.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_LIGHTBLUE);
		t_blueBgCurve.p_setAlpha(.7f,true);
		t_blueBgCurve.p_setAnchorPoint(.5f,1.0f);
		t_blueBgCurve.p_setPosition(p_width()*.5f,p_height()*.75f);
		p_addChild(t_blueBgCurve);
		c_Sprite t_header=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("header_bg.png",1));
		t_header.p_setSize(p_width(),p_height()*.0825f,true,true);
		t_header.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
		t_header.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(t_header,2);
		c_Label t_headerLabel=(new c_Label()).m_Label_new(c_TextManager.m_chooseLevel[bb_director.g_uiLanguageId],bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scale factor is target over current height, so the title ends up 70% as tall as the
		// header.
		t_headerLabel.p_resizeBy2((t_header.p_height()*.7f)/t_headerLabel.p_height(),true,true);
		t_headerLabel.p_setPosition(t_header.p_width()*.5f,t_header.p_height()*.5f);
		t_header.p_addChild(t_headerLabel);
		m_exitButton=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("button_round.png",1));
		c_Sprite t_arrow=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("arrow.png",1));
		// The arrow is sized and centred against the button's unscaled image, before the button
		// itself is scaled to 70% of the header height.
		t_arrow.p_resizeBy2((m_exitButton.p_width()*.5f)/t_arrow.p_width(),true,true);
		t_arrow.p_setPosition(m_exitButton.p_width()*.5f,m_exitButton.p_height()*.5f);
		m_exitButton.p_addChild(t_arrow);
		m_exitButton.p_resizeBy2((t_header.p_height()*.7f)/m_exitButton.p_height(),true,true);
		m_exitButton.p_setAnchorPoint(0.0f,.5f);
		// Anchored at its left middle, the button sits 10% of the header height from the left, at
		// 42% of the header height.
		m_exitButton.p_setPosition(t_header.p_height()*.1f,t_header.p_height()*.42f);
		t_header.p_addChild(m_exitButton);
		// Carousel is 85% of the scene width and as tall as the scene minus 1.25 header heights;
		// it starts at 1.12 header heights, leaving a gap above and below. With a header bottom of
		// 80 in an 800-high scene it is 700 tall and starts at 89.6.
		m_levelList=(new c_Carousel()).m_Carousel_new(0,this,p_width()*.85f,p_height()-t_header.p_bottom()*1.25f,true);
		m_levelList.p_setAnchorPoint(.5f,0.0f);
		m_levelList.p_setPosition(p_width()*.5f,t_header.p_bottom()*1.12f);
		p_addChild(m_levelList);
		// -1 means no scroll target yet; once set, later tiles are not checked.
		int t_setActiveIdx=-1;
		for(int i=0;i<c_Data.m_getLevelCount();i=i+1){
			c_LevelTile t_newTile=(new c_LevelTile()).m_LevelTile_new(i,m_levelList.p_width(),p_height()*.12f);
			m_levelList.p_addTile(t_newTile);
			// The first status-0 level is the target; failing that, the last level is scrolled to
			// only if its done count is below its word count, so a fully finished list stays at
			// the top.
			if(t_setActiveIdx<0){
				if(c_Data.m_getLevelStatus(i)==0){
					p_scrollToTile(t_newTile);
					t_setActiveIdx=i;
				}else{
					if(i==c_Data.m_getLevelCount()-1){
						if(c_Data.m_getDoneCount(i)<c_Data.m_getWordCount(i)){
							p_scrollToTile(t_newTile);
						}
					}
				}
			}
		}
		return this;
	}
	public final void p_exitScene(){
		bb_director.g_replaceScene((new c_TitleScene()).m_TitleScene_new(),true,true);
	}
	public final boolean p_receiveInput(){
		// Escape or joystick button 6 on pad 0 leaves before the carousel sees the input.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0){
			p_exitScene();
			return true;
		}
		// The carousel gets input before the back button, so a touch it consumes never reaches the
		// button check.
		if(m_levelList.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				p_exitScene();
			}
		}
		return false;
	}
	public final void p_onCarouselTileTap(int t_idx,c_Node2d t_tile,float t_x,float t_y){
		// Every tile added in the constructor is a c_LevelTile, so this cast matches the
		// carousel's contents.
		c_LevelTile t_levelTile=bb_std_lang.as(c_LevelTile.class,t_tile);
		if(t_levelTile.m_isLocked){
			return;
		}
		c_WordScene t_wordScene=(new c_WordScene()).m_WordScene_new();
		// A complete level reopens at word 0 with the third flag set; otherwise it opens at the
		// next unsolved word that c_Data reports when given -1.
		if(t_levelTile.m_isComplete){
			t_wordScene.p_initWith(t_levelTile.m_index,0,true);
		}else{
			t_wordScene.p_initWith(t_levelTile.m_index,c_Data.m_getNextUnsolved(t_levelTile.m_index,-1),false);
		}
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		bb_director.g_replaceScene(t_wordScene,true,true);
	}
}
