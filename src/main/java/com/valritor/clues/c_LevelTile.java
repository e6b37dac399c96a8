/*
 * Builds one row of the level list: a sticky-note tile with a shadow, a square icon at its left
 * end (a lock, or a coloured badge with the level number), a green and orange progress bar, and
 * name and count labels. Progress, completion and lock state are read from c_Data once, in the
 * constructor, so the row does not follow later data changes. m_index, m_isComplete and m_isLocked
 * are what the level scene reads when the tile is tapped.
 */
package com.valritor.clues;

class c_LevelTile extends c_Node2d
{
	int m_index=0;
	boolean m_isComplete=false;
	boolean m_isLocked=false;
	c_Label m_levelLabel=null;
	c_Label m_countLabel=null;
	public final c_LevelTile m_LevelTile_new(int t_levelIndex,float t_width,float t_height){
		super.m_Node2d_new();
		m_index=t_levelIndex;
		p_setSize(t_width,t_height,true,true);
		// The visible tile is 85% of the row height and centred, which leaves a gap between rows.
		c_Sprite t_tileSprite=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_tileSprite.p_setColor2(c_ImageManager.m_COLOR_STICKY_NOTE);
		t_tileSprite.p_setSize(t_width,t_height*.85f,true,true);
		t_tileSprite.p_setPosition(t_width*.5f,t_height*.5f);
		p_addChild(t_tileSprite);
		c_Sprite t_tileShadow=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bg_tile_black.png",1));
		t_tileShadow.p_setSize(t_tileSprite.p_width()+2.0f,t_tileSprite.p_height()+2.0f,true,true);
		t_tileShadow.p_setPosition(t_width*.5f,t_height*.5f);
		t_tileShadow.p_setAlpha(.25f,true);
		p_addChild2(t_tileShadow,-1);
		int t_wordsDone=c_Data.m_getDoneCount(m_index);
		// A level with 0 words counts as complete, since 0 done is at least 0.
		m_isComplete=t_wordsDone>=c_Data.m_getWordCount(m_index);
		m_isLocked=c_Data.m_getLevelStatus(m_index)==0;
		// The lock image is the default and is swapped for a plain tile image only when the level
		// is unlocked.
		c_Image t_bgImg=c_ImageManager.m_getCached("lock.png",1);
		if(!m_isLocked){
			t_bgImg=c_ImageManager.m_getCached("bg_tile_white.png",1);
		}
		c_Sprite t_iconSprite=(new c_Sprite()).m_Sprite_new(t_bgImg);
		if(m_isLocked){
			// The lock is scaled to 65% of the tile height, while the badge below is scaled to
			// 80%.
			t_iconSprite.p_resizeBy2((t_tileSprite.p_height()*.65f)/t_iconSprite.p_height(),true,true);
		}else{
			t_iconSprite.p_resizeBy2((t_tileSprite.p_height()*.8f)/t_iconSprite.p_height(),true,true);
			if(m_isComplete){
				t_iconSprite.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
			}else{
				t_iconSprite.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_RED);
			}
			c_Label t_numLabel=(new c_Label()).m_Label_new(String.valueOf(m_index+1),bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
			t_numLabel.p_resizeBy2((t_iconSprite.p_height()*.7f)/t_numLabel.p_height(),true,true);
			t_numLabel.p_setPosition(t_iconSprite.p_width()*.5f,t_iconSprite.p_height()*.55f);
			t_iconSprite.p_addChild(t_numLabel);
		}
		// Centred at half the tile height from the left and top, the icon fills a square at the
		// tile's left end, and the bar starts after that square.
		t_iconSprite.p_setPosition(t_tileSprite.p_height()*.5f,t_tileSprite.p_height()*.5f);
		t_tileSprite.p_addChild(t_iconSprite);
		if(!m_isLocked){
			c_Sprite t_iconShadow=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bg_tile_black.png",1));
			t_iconShadow.p_setSize(t_iconSprite.p_width()+2.0f,t_iconSprite.p_height()+2.0f,true,true);
			t_iconShadow.p_setPosition(t_iconSprite.p_x(),t_iconSprite.p_y());
			t_tileSprite.p_addChild2(t_iconShadow,-1);
		}
		// The bar spans the tile width less one tile height for the icon square, starting 2.5% in
		// past that square, so it ends at 97.5% of the width. A 400-wide, 80-high tile gives a
		// 300-wide bar from 90 to 390.
		float t_barMaxWidth=(t_tileSprite.p_width()*.95f)-t_tileSprite.p_height();
		float t_barHeight=t_tileSprite.p_height()*.18f;
		float t_barX=(t_tileSprite.p_width()*.025f)+t_tileSprite.p_height();
		// With a bottom-left anchor, the bar's bottom sits 7% of the tile height above the tile's
		// bottom edge.
		float t_barY=t_tileSprite.p_height()*.07f;
		// Green share equals done over total; 3 of 10 words on a 320-wide bar gives 96 green and
		// 224 orange. A complete level, one of 0 words too, is all green.
		float t_barWidth=t_barMaxWidth;
		if(!m_isComplete){
			t_barWidth=((float)t_wordsDone/c_Data.m_getWordCount(m_index))*t_barMaxWidth;
		}
		// With no words done the green part is skipped and the orange part fills the whole bar.
		if(t_barWidth>0.0f){
			c_Sprite t_barGreen=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bar_green.png",1));
			t_barGreen.p_setSize(t_barWidth,t_barHeight,true,true);
			t_barGreen.p_setAnchorPoint(0.0f,1.0f);
			t_barGreen.p_setPosition(t_barX,t_tileSprite.p_height()-t_barY);
			t_tileSprite.p_addChild(t_barGreen);
		}
		c_Sprite t_barOrange=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bar_orange.png",1));
		// Orange starts where green ends, so the two parts always add up to the full bar width.
		t_barOrange.p_setSize(t_barMaxWidth-t_barWidth,t_barHeight,true,true);
		t_barOrange.p_setAnchorPoint(0.0f,1.0f);
		t_barOrange.p_setPosition(t_barX+t_barWidth,t_tileSprite.p_height()-t_barY);
		t_tileSprite.p_addChild(t_barOrange);
		// The text band runs from the barY margin to the bar's top; textMaxWidth is half that
		// band, and textY is the band's middle.
		float t_textMaxHeight=t_barOrange.p_top()-t_barY;
		float t_textMaxWidth=t_textMaxHeight*.5f;
		float t_textY=t_barY+t_textMaxWidth;
		m_levelLabel=(new c_Label()).m_Label_new(c_TextManager.m_level[bb_director.g_uiLanguageId]+" "+String.valueOf(m_index+1),bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_levelLabel.p_resizeBy2((t_textMaxHeight*.7f)/m_levelLabel.p_height(),true,true);
		m_levelLabel.p_setAnchorPoint(0.0f,.4f);
		m_levelLabel.p_setPosition(t_barX,t_textY);
		t_tileSprite.p_addChild(m_levelLabel);
		// Completion takes priority over the lock for the name colour: green when complete, grey
		// when locked, red otherwise.
		if(m_isComplete){
			m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
		}else{
			if(m_isLocked){
				m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_GREY);
			}else{
				m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_RED);
			}
		}
		if(m_isLocked){
			// The locked text is 43% of the band height, while the done/total count below is half
			// the band height; both are right-aligned to the bar's right end.
			m_countLabel=(new c_Label()).m_Label_new(c_TextManager.m_locked[bb_director.g_uiLanguageId],bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
			m_countLabel.p_resizeBy2((t_textMaxHeight*.43f)/m_countLabel.p_height(),true,true);
			m_countLabel.p_setAnchorPoint(1.0f,.4f);
			m_countLabel.p_setPosition(t_barOrange.p_right(),t_textY);
			m_countLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
			t_tileSprite.p_addChild(m_countLabel);
		}else{
			m_countLabel=(new c_Label()).m_Label_new(String.valueOf(t_wordsDone)+"/"+String.valueOf(c_Data.m_getWordCount(m_index)),bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
			m_countLabel.p_resizeBy2(t_textMaxWidth/m_countLabel.p_height(),true,true);
			m_countLabel.p_setAnchorPoint(1.0f,.4f);
			m_countLabel.p_setPosition(t_barOrange.p_right(),t_textY);
			m_countLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
			t_tileSprite.p_addChild(m_countLabel);
		}
		return this;
	}
	public final c_LevelTile m_LevelTile_new2(){
		super.m_Node2d_new();
		return this;
	}
}
