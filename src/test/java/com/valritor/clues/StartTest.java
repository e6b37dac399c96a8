package com.valritor.clues;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

public class StartTest extends GameHarness{
	c_TitleScene pick(int i){
		step(500);
		// Indices 0, 1, 2 are English, Français, Русский.
		tap(scene(c_LanguageScene.class).m_buttons.p_Get2(i));
		return scene(c_TitleScene.class);
	}
	static String text(c_ButtonWithShadow b){
		return b.m_textLabel.p_text();
	}

	/** A first launch shows the language picker with English, Français and Русский. */
	@Test
	public void firstLaunchShowsLanguagePicker(){
		launch();
		step(500);
		c_ArrayList6 buttons=scene(c_LanguageScene.class).m_buttons;
		List<String> names=new ArrayList<String>();
		// Child 1 of each button holds its label.
		for(int i=0;i<buttons.p_Size();i++) names.add(((c_Label)buttons.p_Get2(i).m_children.p_Get2(1)).p_text());
		assertEquals(List.of("English","Français","Русский"),names);
	}

	/** Picking a language saves it and shows the title in it, also after a relaunch. */
	@Test
	public void pickedLanguageShowsTitleAndSurvivesRelaunch(){
		launch();
		assertEquals("JOUER",text(pick(1).m_playButton));
		relaunch();
		// The saved language skips the picker, so the title shows directly.
		step(500);
		assertEquals("JOUER",text(scene(c_TitleScene.class).m_playButton));
		assertEquals("LANGUE",text((c_ButtonWithShadow)scene(c_TitleScene.class).m_languageButton.m_children.p_Get2(1)));
		assertTrue(c_Data.m_getLevelCount()>0);
	}

	/** The sound button flips its label and silences the clicks, also after a relaunch. */
	@Test
	public void soundButtonSilencesClicksAndSurvivesRelaunch(){
		launch();
		c_TitleScene title=pick(0);
		List<String> played=bb_audio.g_device.played;
		// Cleared so only the sound button's own clicks count.
		played.clear();
		tap(title.m_soundButton);
		// The label names what the next tap does. After this tap sound is off; its click played
		// before that.
		assertEquals("SOUND ON",text(title.m_soundButton));
		assertEquals(1,played.size());
		tap(title.m_soundButton);
		assertEquals("SOUND OFF",text(title.m_soundButton));
		// Turning sound back on makes no click, because sound was still off when the click played.
		assertEquals(1,played.size());
		// A third tap leaves sound off for the relaunch.
		tap(title.m_soundButton);
		relaunch();
		step(500);
		title=scene(c_TitleScene.class);
		assertEquals("SOUND ON",text(title.m_soundButton));
		tap(title.m_playButton);
		assertTrue(scene() instanceof c_LevelScene);
		assertTrue(bb_audio.g_device.played.isEmpty());
	}

	/** The language button opens the picker; back there, back on the title and the exit button finish the Activity. */
	@Test
	public void languageButtonExitAndBack(){
		launch();
		tap(pick(0).m_languageButton);
		assertTrue(scene() instanceof c_LanguageScene);
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
		relaunch();
		step(500);
		back();
		assertTrue(activity.isFinishing());
		relaunch();
		step(500);
		tap(scene(c_TitleScene.class).m_exitButton);
		assertTrue(activity.isFinishing());
	}

	/** Progress, coins, language and sound all survive a relaunch. */
	@Test
	public void progressCoinsLanguageAndSoundSurviveRelaunch(){
		launch();
		c_TitleScene title=pick(2);
		c_Data.m_addCoins(250);
		c_Data.m_updateWordStatus(0,0,1,5);
		c_Data.m_addPurchasedLetter(0,1,3);
		c_Data.m_unlockLevel(1);
		// Data is saved explicitly; the sound flag saves itself through preferences.
		c_Data.m_saveData();
		tap(title.m_soundButton);
		relaunch();
		step(500);
		assertEquals("ИГРАТЬ",text(scene(c_TitleScene.class).m_playButton));
		assertFalse(bb_director.g_soundManager.p_soundEnabled2());
		assertEquals(250,c_Data.m_getCoinCount());
		assertEquals(1,c_Data.m_getDoneCount(0));
		assertEquals(1,c_Data.m_getNextUnsolved(0,-1));
		assertEquals(3,c_Data.m_getPurchasedLetters(0,1).p_Get(0).p_ToInt());
		assertEquals(1,c_Data.m_getLevelStatus(1));
	}

	static class Probe extends c_Node2d{
		int updates,draws;
		public void p_update(int dt){
			updates++;
		}
		public void p_drawContent(){
			draws++;
		}
	}

	/** Pausing the Activity stops scene updates and drops frames to 4/s; resuming restores 30/s. */
	@Test
	public void pauseAndResume(){
		launch();
		Probe probe=new Probe();
		probe.m_Node2d_new();
		pick(0).p_addChild(probe);
		// The first 300 ms let the rate change take hold before counting.
		controller.pause();
		step(300);
		probe.updates=probe.draws=0;
		step(1000);
		assertEquals(0,probe.updates);
		// Four frames a second while paused; 3 to 5 allows for frames at the window's edges.
		assertTrue(probe.draws+" draws",probe.draws>=3 && probe.draws<=5);
		assertEquals(4,bb_app.g__updateRate);
		controller.resume();
		step(300);
		probe.updates=probe.draws=0;
		step(1000);
		// Thirty a second; 28 to 31 allows for the window's edges.
		assertTrue(probe.updates+" updates",probe.updates>=28 && probe.updates<=31);
		assertTrue(probe.draws>=28);
		assertEquals(30,bb_app.g__updateRate);
	}

	static class InputScene extends c_Scene{
		List<String> seen=new ArrayList<String>();
		public boolean p_receiveInput(){
			if(bb_input.g_TouchHit(0)!=0) seen.add("hit "+bb_input.g_TouchHit(0)+" "+(int)bb_input.g_TouchX(0)+","+(int)bb_input.g_TouchY(0));
			if(bb_input.g_KeyHit(27)!=0) seen.add("esc "+bb_input.g_KeyHit(27));
			if(bb_director.g_activity.m__isBackPressed) seen.add("back");
			if(bb_input.g_TouchDown(0)!=0) seen.add("down "+(int)bb_input.g_TouchX(0));
			return false;
		}
	}

	/** Engine rules: a tap is seen once, a drag as moving TouchDown, back as Escape and OnBack; the scroll threshold is 1% of the longer side. */
	@Test
	public void inputAndScrollThreshold(){
		launch();
		step(500);
		// 1% of the longer side: 4.7 comes from a 470-pixel side.
		assertEquals(4.7f,bb_director.g_scrollThreshold,0.001f);
		InputScene s=new InputScene();
		s.m_Scene_new();
		bb_director.g_replaceScene(s,true,true);
		tap(100,200);
		assertEquals(List.of("hit 1 100,200"),s.seen);
		s.seen.clear();
		back();
		// Back arrives both as Escape, key 27, and as the back flag, and the Activity stays open.
		assertEquals(List.of("esc 1","back"),s.seen);
		assertFalse(activity.isFinishing());
		s.seen.clear();
		// Two steps of 30 px put the touch at 50, 80 and 110.
		drag(50,100,110,100,2);
		assertEquals(1,s.seen.stream().filter(e->e.startsWith("hit")).count());
		// distinct() drops repeats from frames where the touch did not move.
		assertEquals(List.of("hit 1 50,100","down 50","down 80","down 110"),s.seen.stream().distinct().collect(Collectors.toList()));
	}
}
