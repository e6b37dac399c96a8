/*
 * Plays level 0's words through GameHarness. The tests cover guessing, help options, rating,
 * leaving a word with ads, slot layout, the letter picker and label wrapping. openLevel1 reaches
 * the first level from a launch, and put taps tile-area places by answer index to move tiles into
 * slots. Progress set through c_Data before opening a level decides which word opens, since tile 0
 * opens the level's next unsolved word. Some tests also call word-area and tile-area methods
 * directly to check rules without tapping.
 */
package com.valritor.clues;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class WordTest extends GameHarness{

	/**
	 * The language tap happens only when the picker shows, that is on a first launch.
	 */
	c_WordScene openLevel1(){
		step(500);
		if(scene() instanceof c_LanguageScene) tap(scene(c_LanguageScene.class).m_buttons.p_Get2(0));
		tap(scene(c_TitleScene.class).m_playButton);
		return openLevel();
	}
	c_WordScene openLevel(){
		tap(scene(c_LevelScene.class).m_levelList.m_tiles.p_Get2(0));
		return scene(c_WordScene.class);
	}
	/**
	 * Taps the rules popup's OK without checking, so it needs a launch where the popup shows.
	 */
	c_WordScene pastRules(){
		c_WordScene ws=openLevel1();
		tap(ws.m_helpPopup.m_okButton);
		step(500);
		return ws;
	}
	/**
	 * For each answer index k, taps the first visible tile-area place whose tile has that index,
	 * which moves the tile into a free slot. findFirst().get() throws if no such tile is left. The
	 * 900 ms wait lets the moves and any check finish.
	 */
	void put(c_WordScene ws,int... ks){
		for(int k : ks){
			c_Place p=Arrays.stream(ws.m_tileArea.m_places).filter(q->q.m_tile!=null && q.m_tile.p_visible() && q.m_tile.m_index==k).findFirst().get();
			tap(p);
		}
		step(900);
	}
	/**
	 * Tapping indices 0 to length-1 places the letters in answer order, which solves the word.
	 */
	void solve(c_WordScene ws){
		put(ws,java.util.stream.IntStream.range(0,ws.m_wordArea.m_wordNoSpaces.length()).toArray());
		step(600);
	}
	/**
	 * Compares positions in scene coordinates, since tiles and places have different parents.
	 */
	c_Point centre(c_Node2d n){
		return n.p_toScene(n.p_width()*0.5f,n.p_height()*0.5f);
	}
	String openedUrl(){
		// getNextStartedActivity consumes the intent it returns, so each call sees only a launch
		// made since the last one, or null.
		Intent i=shadowOf(activity).getNextStartedActivity();
		return i==null ? null : i.getDataString();
	}

	/** Rules popup, clues in order, tiles to slots and back, a wrong answer blinks, the right one pays and shows NEXT. */
	@Test
	public void guessingAWord(){
		launch();
		c_WordScene ws=openLevel1();
		assertTrue(ws.m_helpPopup.p_visible());
		tap(ws.m_helpPopup.m_okButton);
		step(500);
		assertFalse(ws.m_helpPopup.p_visible());
		c_PicArea pa=ws.m_picArea;
		// Clues open only in order. Tapping clue 2 first leaves the next index at 1; clue 1 then
		// opens and moves it to 2, while clue 2's label stays blank.
		tap(pa.m_clues[2]);
		assertEquals(1,pa.m_nextClueIndex);
		tap(pa.m_clues[1]);
		assertEquals(2,pa.m_nextClueIndex);
		assertEquals(c_Data.m_wordData.p_Get("2"),pa.m_clues[1].m_wordLabel.p_text());
		assertEquals(" ",pa.m_clues[2].m_wordLabel.p_text());

		c_WordArea wa=ws.m_wordArea;
		// Putting tiles 1, 0, 2 fills the slots with the first two letters swapped. The answer is
		// wrong, so status stays 0 and a blink timer starts.
		put(ws,1,0,2);
		c_Tile t=wa.m_places.p_Get2(0).m_tile;
		assertEquals(1,t.m_index);
		assertEquals(centre(wa.m_places.p_Get2(0)).m_x,centre(t).m_x,0.5f);
		assertEquals(wa.m_places.p_Get2(0).p_height(),t.p_height(),0.5f);
		assertEquals(0,wa.m_status);
		assertNotNull(wa.m_blinkTimer);

		// Tapping a filled slot sends its tile back to a tile-area place. After the blinking, slot
		// 0 is empty again.
		tap(wa.m_places.p_Get2(0));
		tap(wa.m_places.p_Get2(1));
		step(900);
		assertEquals(6,wa.m_blinkCount);
		assertNull(wa.m_places.p_Get2(0).m_tile);
		assertTrue(Arrays.stream(ws.m_tileArea.m_places).anyMatch(p->p.m_tile==t && Math.abs(centre(p).m_y-centre(t).m_y)<0.5f));

		int coins=c_Data.m_getCoinCount();
		// Both slots are free again, so put fills slots 0 and 1 in answer order.
		put(ws,0,1);
		step(600);
		assertEquals(1,wa.m_status);
		assertTrue(ws.m_tileArea.m_bravoLabel.p_visible());
		assertTrue(Arrays.asList(c_TextManager.m_bravoText[0]).contains(ws.m_tileArea.m_bravoLabel.m_label.p_text()));
		// Pay is m_points[0] plus m_bonus[0] times 3 here, with one clue opened. helpChoices
		// expects times 4 with none opened.
		assertEquals(coins+c_Data.m_points[0]+c_Data.m_bonus[0]*3,c_Data.m_getCoinCount());
		assertTrue(ws.m_tileArea.m_nextButton.p_visible());
	}

	/** The help flag slides down after 3 s and opens the dialog; remove, reveal a letter, reveal the word and skip work and cost; too few coins opens the purchase dialog. */
	@Test
	public void helpChoices(){
		launch();
		c_WordScene ws=pastRules();
		c_HeaderArea h=ws.m_headerArea;
		c_PictureHelpDialog d=ws.m_helpDialog;
		assertFalse(h.m_helpButton.p_visible());
		// The help button appears only after 3 s and slides to its final Y.
		step(3000);
		assertTrue(h.m_helpButton.p_visible());
		assertEquals(h.m_finalHelpButtonY,h.m_helpButton.p_y(),0.5f);

		// With 0 coins, item 0 opens the purchase dialog and charges nothing.
		choose(h,d,0);
		assertTrue(ws.m_purchaseDialog.p_visible());
		assertEquals(0,c_Data.m_getCoinCount());
		tap(ws.m_purchaseDialog.m_exitButton);
		step(200);

		// The 360 coins cover three paid choices in turn: 120 for removing letters (to 240), 60
		// for a letter (to 180), and 180 for the word (to 0 before the payout).
		c_Data.m_addCoins(120+60+180);
		choose(h,d,0);
		assertEquals(240,c_Data.m_getCoinCount());
		// Removal hides every decoy tile (index -1) and keeps every answer tile.
		for(c_Tile t : ws.m_tileArea.m_tiles) assertEquals(t.m_index>=0,t.p_visible());

		choose(h,d,1);
		step(900);
		assertEquals(180,c_Data.m_getCoinCount());
		// The first saved purchased index names the slot that must now be locked and hold its own
		// tile.
		int k=c_Data.m_getPurchasedLetters(0,0).m_values.p_ObjectEnumerator().p_NextObject().p_ToInt();
		c_Place slot=ws.m_wordArea.m_places.p_Get2(k);
		assertTrue(slot.m_isLocked);
		assertEquals(k,slot.m_tile.m_index);

		choose(h,d,2);
		step(900);
		assertEquals(1,ws.m_wordArea.m_status);
		int paid=c_Data.m_points[0]+c_Data.m_bonus[0]*4;
		assertEquals(paid,c_Data.m_getCoinCount());

		step(400);
		tap(ws.m_tileArea.m_nextButton);
		// NEXT opens word 1. The 3000 ms wait brings the help button back, and skipping moves on
		// to word 2 at no cost, leaving word 1 unsolved.
		step(3000);
		choose(h,d,3);
		assertEquals(2,ws.m_wordIndex);
		assertEquals(0,c_Data.m_getWordStatus(0,1));
		assertEquals(paid,c_Data.m_getCoinCount());
	}
	void choose(c_HeaderArea h,c_PictureHelpDialog d,int item){
		tap(h.m_helpButton);
		step(300);
		assertTrue(d.p_visible());
		tap(d.m_buttons[item]);
		step(300);
	}

	/** After the level's last word the rating dialog shows; close returns to the levels, rate opens the store link and pays nothing while coins for rating are off. */
	@Test
	public void ratingAfterLastWord(){
		launch();
		step(500);
		tap(scene(c_LanguageScene.class).m_buttons.p_Get2(0));
		// Words 0–3 are solved, so tile 0 opens word 4. The rating dialog after it shows that it
		// is the level's last word.
		for(int i=0;i<4;i++) c_Data.m_updateWordStatus(0,i,1,1);
		c_Data.m_saveData();
		c_WordScene ws=openLevel1();
		assertEquals(4,ws.m_wordIndex);
		solve(ws);
		tap(ws.m_tileArea.m_nextButton);
		step(300);
		assertTrue(ws.m_rateUsDialog.p_visible());
		int coins=c_Data.m_getCoinCount();
		// Marks word 4 unsolved again, so the next visit returns to it for the rate-button run.
		c_Data.m_updateWordStatus(0,4,0,1);
		// Button 1 closes the dialog: it returns to the levels, opens no link and pays nothing.
		tap(ws.m_rateUsDialog.m_buttons[1]);
		assertTrue(scene() instanceof c_LevelScene);
		assertNull(openedUrl());
		assertEquals(coins,c_Data.m_getCoinCount());

		ws=openLevel();
		assertEquals(4,ws.m_wordIndex);
		solve(ws);
		tap(ws.m_tileArea.m_nextButton);
		step(300);
		coins=c_Data.m_getCoinCount();
		// Button 0 opens the store link and sets the rated flag. Coins are read just before, so
		// any payout would show.
		tap(ws.m_rateUsDialog.m_buttons[0]);
		assertTrue(scene() instanceof c_LevelScene);
		assertEquals(coins,c_Data.m_getCoinCount());
		assertEquals("market://details?id=com.valritor.clues",openedUrl());
		assertTrue(c_Data.m_hasRated());
	}

	/** The arrow and the back key leave a word saved; a due ad from the feed pays and opens its link on install, remind later just leaves. */
	@Test
	public void leavingAWordAndAds() throws Exception{
		launch(AdFeedServer.start());
		// The feed arrives off the main thread. Each round sleeps 20 ms of real time and runs 34
		// ms of looper time, for up to 250 rounds.
		for(int i=0;i<250 && bb_.g_adManager.m_ads==null;i++){
			Thread.sleep(20);
			step(34);
		}
		c_WordScene ws=pastRules();
		// Opening clue 1 and then leaving by the arrow saves the next clue index, 2.
		tap(ws.m_picArea.m_clues[1]);
		tap(ws.m_headerArea.m_exitButton);
		step(500);
		assertTrue(ws.m_adDialog.p_visible());
		assertEquals("WORD GARDEN",ws.m_adDialog.m_headerLabel.p_text());
		int coins=c_Data.m_getCoinCount();
		// Install pays 50 coins, returns to the levels and opens the ad's market link.
		tap(ws.m_adDialog.m_install);
		assertTrue(scene() instanceof c_LevelScene);
		assertEquals(coins+50,c_Data.m_getCoinCount());
		assertEquals("market://details?id=com.example.wordgarden",openedUrl());
		assertEquals(2,c_Data.m_getNextClueIndex(0,0));

		ws=openLevel();
		tap(ws.m_helpPopup.m_okButton);
		step(500);
		tap(ws.m_picArea.m_clues[2]);
		// Leaving by the back key also saves the clue index, now 3.
		back();
		assertTrue(scene() instanceof c_LevelScene);
		assertEquals(3,c_Data.m_getNextClueIndex(0,0));

		// A zero countdown makes an ad due again on the next exit, and the feed's other ad shows.
		// Remind later pays nothing and opens nothing.
		bb_.g_networkAdCountDown=0;
		ws=openLevel();
		tap(ws.m_helpPopup.m_okButton);
		step(500);
		back();
		step(500);
		assertEquals("STAR SORTER",ws.m_adDialog.m_headerLabel.p_text());
		tap(ws.m_adDialog.m_remind);
		assertTrue(scene() instanceof c_LevelScene);
		assertEquals(coins+50,c_Data.m_getCoinCount());
		assertNull(openedUrl());

		relaunch();
		// The relaunch reloads the saved clue index.
		assertEquals(3,c_Data.m_getNextClueIndex(0,0));
	}

	/** Rules: slots for an answer with a space (count, gap, centring, unused slots hidden) and p_checkWord on partial, wrong and right fills. */
	@Test
	public void wordCheckAndSlotLayout(){
		launch();
		c_WordScene ws=openLevel1();
		c_WordArea wa=ws.m_wordArea;
		// Re-initialises the scene on word 2, whose answer has a space. The slots cover the 8
		// letters left without the space.
		ws.p_initWith(0,2,false);
		assertEquals("ICECREAM",wa.m_wordNoSpaces);
		assertEquals(8,wa.m_places.p_Size());
		float[] x=new float[8];
		for(int i=0;i<8;i++) x[i]=wa.m_places.p_Get2(i).p_x();
		// Slot 3 follows the space. Its gap is the normal gap plus 4 units of 5% of the tile
		// height.
		float space=wa.m_standardTileHeight*0.05f;
		assertEquals(x[1]-x[0]+4*space,x[3]-x[2],0.01f);
		assertEquals(x[4]-x[3],x[1]-x[0],0.01f);
		// The left edge of the first slot plus the right edge of the last slot equals the width
		// only when both margins match, that is when the row is centred.
		assertEquals(wa.p_width(),wa.m_places.p_Get2(0).p_left()+wa.m_places.p_Get2(7).p_right(),0.01f);

		c_Tile[] byIndex=new c_Tile[8];
		for(c_Tile t : ws.m_tileArea.m_tiles) if(t.m_index>=0) byIndex[t.m_index]=t;
		for(int i=0;i<7;i++) wa.m_places.p_Get2(i).m_tile=byIndex[i];
		// Filling 7 of 8 slots is a partial fill, so the check starts no blink.
		wa.p_checkWord();
		assertNull(wa.m_blinkTimer);
		wa.m_places.p_Get2(7).m_tile=byIndex[7];
		wa.m_places.p_Get2(0).m_tile=byIndex[1];
		wa.m_places.p_Get2(1).m_tile=byIndex[0];
		// A full fill with the first two letters swapped is wrong: it blinks, the bar stays not
		// green and status stays 0.
		wa.p_checkWord();
		assertNotNull(wa.m_blinkTimer);
		assertFalse(wa.m_isBarGreen);
		assertEquals(0,wa.m_status);
		wa.m_places.p_Get2(0).m_tile=byIndex[0];
		wa.m_places.p_Get2(1).m_tile=byIndex[1];
		// The right fill solves the word: status 1, the area locks, the status is saved and bravo
		// shows.
		wa.p_checkWord();
		assertEquals(1,wa.m_status);
		assertTrue(wa.m_isLocked);
		assertEquals(1,c_Data.m_getWordStatus(0,2));
		assertTrue(ws.m_tileArea.m_bravoLabel.p_visible());

		// The 5-letter word 1 shows only 5 slots, while the slot list keeps all 8.
		ws.p_initWith(0,1,false);
		int shown=0;
		for(int i=0;i<wa.m_places.p_Size();i++) if(wa.m_places.p_Get2(i).p_visible()) shown++;
		assertEquals(5,shown);
		assertEquals(8,wa.m_places.p_Size());
	}

	/** Rules: the frequency tables give only and all of A–Z (en) and А–Я plus Ё (ru), most often E and О; the word's seed deals the same tiles. */
	@Test
	public void letterPicker(){
		launch();
		for(String lang : new String[]{"en","ru"}){
			for(boolean proper : new boolean[]{true,false}){
				Map<Integer,Integer> n=new HashMap<>();
				// Draws 40000 letters per table. Each must be in range, every letter must appear
				// (26 for en, 33 for ru counting U+0401), and with proper frequencies the
				// commonest is E or U+041E.
				for(int i=0;i<40000;i++){
					int c=c_Letters.m_getRandomChar(lang,proper);
					assertTrue(lang.equals("en") ? c>='A' && c<='Z' : c>=0x410 && c<=0x42F || c==0x401);
					n.merge(c,1,Integer::sum);
				}
				assertEquals(lang.equals("en") ? 26 : 33,n.size());
				if(proper){
					int top=n.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
					assertEquals(lang.equals("en") ? 'E' : '\u041E',top);
				}
			}
		}

		c_WordScene ws=openLevel1();
		String dealt=tiles(ws);
		// Each answer tile shows the letter of SUN at its index.
		for(c_Tile t : ws.m_tileArea.m_tiles) if(t.m_index>=0) assertEquals("SUN".charAt(t.m_index),t.m_letter.p_text().charAt(0));
		assertEquals(c_Data.m_getSeed("SUN"),c_Data.m_getSeed("SUN"));
		// The seed depends on the letters and on their order.
		assertNotEquals(c_Data.m_getSeed("SUN"),c_Data.m_getSeed("NUS"));
		ws.m_tileArea.p_initWith3("APPLE");
		assertNotEquals(dealt,tiles(ws));
		// Dealing APPLE changes the tiles. Dealing SUN again restores them, and so does the
		// relaunch below, so the deal follows the word's seed.
		ws.m_tileArea.p_initWith3("SUN");
		assertEquals(dealt,tiles(ws));
		relaunch();
		step(500);
		tap(scene(c_TitleScene.class).m_playButton);
		assertEquals(dealt,tiles(openLevel()));
	}
	String tiles(c_WordScene ws){
		StringBuilder b=new StringBuilder();
		for(c_Tile t : ws.m_tileArea.m_tiles) b.append(t.m_letter.p_text()).append(t.m_index).append(' ');
		return b.toString();
	}

	/** Rules: c_Label wraps at spaces within its wrap width and grows, truncates with "..." in a no-wrap width; c_TextPopup wraps within 90%. */
	@Test
	public void labelWrappingAndTruncation(){
		launch();
		c_WordScene ws=openLevel1();
		step(500);
		c_BitmapFont f=bb_uigraphics.g_smallFont;
		String s="one two three four five six";
		// First measures the whole text on one line, with no wrap or cut width.
		float w=new c_Label().m_Label_new(s,f,1,1,false,false,0,0,"").p_width();
		// The wrap width is 40% of that. Joining the lines with spaces gives back the text with no
		// word lost, so breaks fall only at spaces and at the embedded newline.
		c_Label wrapped=new c_Label().m_Label_new(s+"\nseven",f,1,1,false,false,w*0.4f,0,"");
		String[] lines=wrapped.p_text().split("\n");
		assertTrue(lines.length>=4);
		assertEquals(s+" seven",String.join(" ",lines));
		for(String l : lines) assertTrue(l,f.p_GetTxtWidth2(l)<=w*0.4f);
		float lineHeight=f.p_GetFontHeight()+f.p_Kerning().m_y;
		// Height is lines × (font height + kerning y), less one kerning y, since the last line has
		// no gap after it.
		assertEquals(lines.length*lineHeight-f.p_Kerning().m_y,wrapped.p_height(),0.01f);

		// A no-wrap width of 50% cuts the shown text to a prefix plus "...". One more character
		// would overflow, and p_text still returns the full text.
		c_Label cut=new c_Label().m_Label_new(s,f,1,1,false,false,0,w*0.5f,"");
		String shown=cut.m__truncatedText;
		assertTrue(shown.endsWith("..."));
		String kept=shown.substring(0,shown.length()-3);
		assertTrue(s.startsWith(kept));
		assertTrue(cut.p_width()<=w*0.5f);
		assertTrue(f.p_GetTxtWidth2(s.substring(0,kept.length()+1)+"...")>w*0.5f);
		assertEquals(s,cut.p_text());
		// Text that fits keeps no "...".
		assertEquals("one",new c_Label().m_Label_new("one",f,1,1,false,false,0,w*0.5f,"").m__truncatedText);

		c_TextPopup p=ws.m_helpPopup;
		// The rules popup wraps its text within 90% of its standard width, so its label has more
		// lines than the source text.
		assertTrue(p.m_helpLabel.p_width()<=p.m_standardWidth*0.9f+0.01f);
		assertTrue(p.m_helpLabel.p_text().split("\n").length>c_TextManager.m_helpText[0].split("\n").length);
	}
}
