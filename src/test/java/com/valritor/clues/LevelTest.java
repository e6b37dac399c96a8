/*
 * Drives the level list, level progress, the reset dialog, c_Data rules and scene-graph rules.
 * title() and levels() reach scenes by tapping, while c_Data calls set up progress directly before
 * a scene reads it. solve() plays a word by tapping tiles in answer order. Each helper casts the
 * active scene, so a tap that fails to switch scenes makes the next helper throw
 * ClassCastException.
 */
package com.valritor.clues;

import static org.junit.Assert.*;

import org.junit.Test;

public class LevelTest extends GameHarness{
	/**
	 * Assumes a first launch, where the language picker shows; waits 500 ms for it and picks
	 * button 0.
	 */
	c_TitleScene title(){
		launch();
		step(500);
		tap(scene(c_LanguageScene.class).m_buttons.p_Get2(0));
		return scene(c_TitleScene.class);
	}
	/**
	 * Needs the title scene to be active.
	 */
	c_LevelScene levels(){
		tap(scene(c_TitleScene.class).m_playButton);
		return scene(c_LevelScene.class);
	}
	c_LevelTile tile(int i){
		return (c_LevelTile)scene(c_LevelScene.class).m_levelList.m_tiles.p_Get2(i);
	}
	/**
	 * If the rules popup shows, it is dismissed first. Tile indices count letters of the answer
	 * with spaces removed, so k runs over that length and the place holding tile k is tapped for
	 * each k in turn. The 1200 ms wait lets the moves and the check finish before status 1
	 * (solved) is asserted.
	 */
	void solve(){
		c_WordScene w=scene(c_WordScene.class);
		if(w.m_helpPopup!=null && w.m_helpPopup.p_visible()){
			tap(w.m_helpPopup.m_okButton);
			step(500);
		}
		for(int k=0;k<c_Data.m_getWordNoSpaces(w.m_word," ").length();k++){
			for(c_Place p : w.m_tileArea.m_places){
				if(p.m_tile!=null && p.m_tile.m_index==k){
					tap(p);
					break;
				}
			}
		}
		step(1200);
		assertEquals(1,w.m_wordArea.m_status);
	}
	/**
	 * Builds a detached node with the given size, anchor and position for the scene-graph test.
	 */
	c_Node2d node(float w,float h,float ax,float ay,float x,float y){
		c_Node2d n=new c_Node2d().m_Node2d_new();
		n.p_setSize(w,h,false,false);
		n.p_setAnchorPoint(ax,ay);
		n.p_setPosition(x,y);
		return n;
	}

	/** PLAY shows level 1 open and the rest locked; drag, flings to both limits, arrow and back return to the title. */
	@Test
	public void levelListScrollsAndReturns(){
		title();
		// The list held 3 tiles before; six copies of entry 2 raise it to the 9 asserted next,
		// enough to scroll.
		for(int i=0;i<6;i++) c_Data.m_words.p_Add6(c_Data.m_words.p_Get2(2));
		c_Carousel list=levels().m_levelList;
		assertEquals(9,list.m_tiles.p_Size());
		for(int i=0;i<9;i++) assertEquals(i>0,tile(i).m_isLocked);
		// A slow 40 px drag up over 40 frames leaves no fling: the position follows the finger to
		// -40 and no action is left running.
		drag(160,400,160,360,40);
		assertEquals(-40,list.p_getScrollPosition(),0.5);
		assertEquals(0,list.m_scrollLayer.m_actions.p_Size());
		// A fast 30 px drag down in 3 frames flings past its release point, so the position keeps
		// rising, then stops at the top limit 0.
		drag(160,300,160,330,3);
		float released=list.p_getScrollPosition();
		step(100);
		assertTrue(list.p_getScrollPosition()>released);
		step(2000);
		assertEquals(0,list.p_getScrollPosition(),0.01);
		assertEquals(0,list.m_scrollLayer.m_actions.p_Size());
		// A fast drag up flings to the bottom limit, which is the list height minus nine tile
		// heights.
		drag(160,300,160,270,3);
		step(2000);
		assertEquals(list.p_height()-9*tile(0).p_height(),list.p_getScrollPosition(),0.01);
		assertEquals(0,list.m_scrollLayer.m_actions.p_Size());
		tap(scene(c_LevelScene.class).m_exitButton);
		assertTrue(scene() instanceof c_TitleScene);
		levels();
		back();
		assertTrue(scene() instanceof c_TitleScene);
	}

	/** An open level opens its next unsolved word, a locked one does nothing, a finished one reopens at word 1 revisiting. */
	@Test
	public void levelTapOpensWord(){
		title();
		// Level 0 has words 0 and 2 solved, so its next unsolved word is 1. Level 1 has words 0–3
		// solved, so it counts as finished. Level 2 stays locked.
		c_Data.m_updateWordStatus(0,0,1,1);
		c_Data.m_updateWordStatus(0,2,1,1);
		c_Data.m_unlockLevel(1);
		for(int w=0;w<4;w++) c_Data.m_updateWordStatus(1,w,1,1);
		c_LevelScene list=levels();
		tap(tile(2));
		assertSame(list,scene());
		tap(tile(0));
		c_WordScene word=scene(c_WordScene.class);
		assertEquals(0,word.m_level);
		assertEquals(1,word.m_wordIndex);
		assertFalse(word.m_isRevisiting);
		back();
		tap(tile(1));
		word=scene(c_WordScene.class);
		assertEquals(1,word.m_level);
		assertEquals(0,word.m_wordIndex);
		assertTrue(word.m_isRevisiting);
	}

	/** A solved word unlocks the next level when the level's remaining words reach 3, 2, then 0, and not one word earlier. */
	@Test
	public void solvingUnlocksNextLevelAtThreshold(){
		title();
		// One extra entry adds a level, so that m_getLevelStatus(lev+1) has a level to report for
		// lev 2.
		c_Data.m_words.p_Add6(c_Data.m_words.p_Get2(2));
		int[] threshold={3,2,0};
		for(int lev=0;lev<3;lev++){
			// Marks all but threshold+2 words as solved. For threshold 3, the first solve leaves 4
			// words and the level stays locked. The solve behind NEXT leaves 3 words, and the
			// level opens.
			for(int w=0;w<c_Data.m_getWordCount(lev)-threshold[lev]-2;w++) c_Data.m_updateWordStatus(lev,w,1,1);
			levels();
			tap(tile(lev));
			solve();
			assertEquals(0,c_Data.m_getLevelStatus(lev+1));
			tap(scene(c_WordScene.class).m_tileArea.m_nextButton);
			solve();
			assertEquals(1,c_Data.m_getLevelStatus(lev+1));
			// The first back leaves the word for the level list, and the second returns to the
			// title for the next levels() call.
			back();
			back();
		}
	}

	/** RESET shows only with every level open; cancel keeps the progress, reset erases it for good. */
	@Test
	public void resetDialogErasesOrKeeps(){
		// After a first launch only level 0 is open, so the title builds no reset button.
		assertNull(title().m_resetButton);
		c_Data.m_unlockLevel(1);
		c_Data.m_unlockLevel(2);
		c_Data.m_updateWordStatus(0,0,1,2);
		c_Data.m_saveData();
		// The relaunch rebuilds the title from saved data with levels 0–2 open, so the button
		// exists.
		relaunch();
		c_TitleScene t=scene(c_TitleScene.class);
		tap(t.m_resetButton);
		step(500);
		assertTrue(t.m_resetDialog.p_visible());
		assertFalse(t.m_menu.p_visible());
		tap(t.m_resetDialog.m_cancel);
		step(500);
		assertFalse(t.m_resetDialog.p_visible());
		assertTrue(t.m_menu.p_visible());
		assertEquals(1,c_Data.m_getLevelStatus(2));
		assertEquals(1,c_Data.m_getDoneCount(0));
		tap(t.m_resetButton);
		step(500);
		tap(t.m_resetDialog.m_reset);
		step(500);
		// The relaunch reloads stored data, so the asserts below prove the erase was saved.
		relaunch();
		assertEquals(0,c_Data.m_getLevelStatus(1));
		assertEquals(0,c_Data.m_getDoneCount(0));
		assertNull(scene(c_TitleScene.class).m_resetButton);
	}

	/** Data rules: unlockLevel's answer, next unsolved, done count, clue index of unseen words, bought letters across a reload, SKU coins. */
	@Test
	public void dataRules(){
		title();
		// Returns true only when it opens a locked level in range. Level 0 is already open, level
		// 1 opens once, and an index equal to the level count is out of range.
		assertFalse(c_Data.m_unlockLevel(0));
		assertTrue(c_Data.m_unlockLevel(1));
		assertFalse(c_Data.m_unlockLevel(1));
		assertFalse(c_Data.m_unlockLevel(c_Data.m_getLevelCount()));
		for(int w : new int[]{0,1,3}) c_Data.m_updateWordStatus(0,w,1,1);
		c_Data.m_updateWordStatus(0,2,0,4);
		// Word 3 is solved, so the search from word 2 skips to 4. The search from -1 starts at
		// word 0.
		assertEquals(2,c_Data.m_getNextUnsolved(0,-1));
		assertEquals(4,c_Data.m_getNextUnsolved(0,2));
		assertEquals(5,c_Data.m_getNextUnsolved(0,4));
		// Only status-1 words count: words 0, 1 and 3 give 3, and word 2 (status 0) is not
		// counted.
		assertEquals(3,c_Data.m_getDoneCount(0));
		assertEquals(0,c_Data.m_getDoneCount(1));
		// A word with no saved entry starts at clue 1, while word 2 keeps its stored clue index 4.
		assertEquals(1,c_Data.m_getNextClueIndex(0,4));
		assertEquals(4,c_Data.m_getNextClueIndex(0,2));
		assertNull(c_Data.m_getPurchasedLetters(0,2));
		c_Data.m_addPurchasedLetter(0,2,5);
		c_Data.m_addPurchasedLetter(0,2,1);
		c_Data.m_saveData();
		relaunch();
		c_JSONArray letters=c_Data.m_getPurchasedLetters(0,2);
		// Letters come back in the order they were added, across the save and the relaunch.
		assertEquals(2,letters.p_Size());
		assertEquals(5,letters.p_Get(0).p_ToInt());
		assertEquals(1,letters.p_Get(1).p_ToInt());
		assertEquals(1500,c_Data.m_getSkuCoins("com.valritor.clues.more"));
		assertEquals(0,c_Data.m_getSkuCoins("com.valritor.clues.none"));
	}

	/** Scene graph: hits through nested parents and rotation, children drawn by z with ties in adding order, a resize carrying children. */
	@Test
	public void sceneGraphRules(){
		launch();
		// The parent's anchor sits at scene (350,250). Relative to that anchor, the child's centre
		// is at (-30,-15). The 90° turn maps that offset to (-15,30), which is the hit at
		// (335,280). The miss at (320,235) is where the centre would be with no rotation.
		c_Node2d root=node(300,300,0,0,150,150),parent=node(100,50,.5f,.5f,200,100),child=node(20,10,0,0,10,5);
		parent.p_setAngle(90);
		root.p_addChild(parent);
		parent.p_addChild(child);
		assertTrue(child.p_containsPoint(335,280));
		assertFalse(child.p_containsPoint(320,235));
		StringBuilder drawn=new StringBuilder();
		c_Node2d box=new c_Node2d().m_Node2d_new();
		// Children draw by ascending z, and ties keep their adding order. So d(-1), b(0), a(1),
		// c(1) gives "dbac". Raising b to 2 then gives "dacb".
		int[] z={1,0,1,-1};
		for(int i=0;i<4;i++){
			String name="abcd".substring(i,i+1);
			box.p_addChild2(new c_Node2d(){
				public void p_drawContent(){
					drawn.append(name);
				}
			},z[i]);
		}
		box.p_draw();
		box.m_children.p_Get2(1).p_setZOrder(2);
		box.p_draw();
		assertEquals("dbacdacb",drawn.toString());
		child.p_setPosition(50,50);
		// The parent goes from 100×50 to 200×25. The child's x and width double (50→100, 20→40),
		// and its y and height halve (50→25, 10→5).
		parent.p_setSize(200,25,true,true);
		assertEquals(100,child.p_x(),0.01);
		assertEquals(25,child.p_y(),0.01);
		assertEquals(40,child.p_width(),0.01);
		assertEquals(5,child.p_height(),0.01);
	}
}
