package com.valritor.clues;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches the game's Activity as Android does and plays it: touches on its view, the back key, the clock. */
@RunWith(RobolectricTestRunner.class)
abstract class GameHarness{
	ActivityController<CluesActivity> controller;
	CluesActivity activity;

	/** A first launch with no ads: the feed address answers 404. */
	CluesActivity launch(){
		return launch(AdFeedServer.start().replace("/feed/","/none/"));
	}
	CluesActivity launch(String feedUrl){
		// setup() runs create, start and resume; the feed address reaches the game as the
		// adFeedUrl extra.
		controller=Robolectric.buildActivity(CluesActivity.class,new Intent().putExtra("adFeedUrl",feedUrl)).setup();
		activity=controller.get();
		// Robolectric's main looper only runs when idled, so the first frames need this wait.
		step(100);
		return activity;
	}
	/** The Activity is destroyed and started again; saved state stays. */
	CluesActivity relaunch(){
		// Full teardown in Android's order before a new Activity is built.
		controller.pause().stop().destroy();
		return launch();
	}
	@After
	public void close(){
		// Skips tests that never launched or already destroyed the Activity.
		if(controller!=null && !activity.isDestroyed()) controller.pause().stop().destroy();
	}
	void step(int ms){
		// Advances the looper clock, which runs the game's frames and timers.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	void touch(int action,float x,float y){
		// Down and up share one timestamp, so the game sees a tap with no duration.
		long t=SystemClock.uptimeMillis();
		activity.m_view.dispatchTouchEvent(MotionEvent.obtain(t,t,action,x,y,0));
	}
	void tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		touch(MotionEvent.ACTION_UP,x,y);
		step(100);
	}
	/** A tap on the centre of a node. */
	void tap(c_Node2d node){
		c_Point p=node.p_toScene(node.p_width()*0.5f,node.p_height()*0.5f);
		tap(p.m_x,p.m_y);
	}
	/** A drag in steps of one frame each, released at the end. */
	void drag(float x1,float y1,float x2,float y2,int steps){
		touch(MotionEvent.ACTION_DOWN,x1,y1);
		// 34 ms is about one frame at 30 per second, so each move lands in its own frame.
		step(34);
		for(int i=1;i<=steps;i++){
			touch(MotionEvent.ACTION_MOVE,x1+(x2-x1)*i/steps,y1+(y2-y1)*i/steps);
			step(34);
		}
		touch(MotionEvent.ACTION_UP,x2,y2);
		step(34);
	}
	void back(){
		// Both halves are sent, as a real key press would send them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK));
		step(100);
	}
	c_Scene scene(){
		return bb_director.g_activeScene;
	}
	<T> T scene(Class<T> type){
		// Throws ClassCastException when another scene shows, failing the test at that point.
		return type.cast(bb_director.g_activeScene);
	}
}
