package com.valritor.clues;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.IOException;
import java.io.InputStream;

/**
 * The Android start: a game view, the runtime's game object, then bbInit and bbMain. Once the view
 * has a size the delegate starts the game and a main-looper loop runs its frames at the update
 * rate; touches, the back key, pause and resume reach the delegate. The launch Intent's string
 * extra "adFeedUrl", when present, replaces the ad feed address.
 */
public class CluesActivity extends Activity{
	GameView m_view;
	final Handler m_handler=new Handler(Looper.getMainLooper());
	boolean m_started=false;
	/**
	 * One frame: update, render into the device's frame bitmap, invalidate so onDraw shows it,
	 * then schedule the next frame.
	 */
	final Runnable m_frame=new Runnable(){
		public void run(){
			bb_app.g__delegate.UpdateGame();
			bb_app.g__delegate.RenderGame();
			m_view.invalidate();
			// The delay is whole milliseconds. At 60 Hz it is 1000/60 = 16 ms, about 62 frames a
			// second. A rate of 0 or less counts as 1, one frame a second.
			m_handler.postDelayed(this,1000/Math.max(1,bb_app.g__updateRate));
		}
	};

	/** The runtime's game object, served by this Activity. */
	class AndroidGame extends BBGame{
		int Millisecs(){
			return (int)SystemClock.uptimeMillis();
		}
		int GetDeviceWidth(){
			return m_view.getWidth();
		}
		int GetDeviceHeight(){
			return m_view.getHeight();
		}
		InputStream OpenAsset(String path) throws IOException{
			return getAssets().open(path);
		}
		String LoadState(){
			// Gives "" when nothing has been saved yet.
			return getSharedPreferences("state",MODE_PRIVATE).getString("state","");
		}
		void SaveState(String state){
			getSharedPreferences("state",MODE_PRIVATE).edit().putString("state",state).apply();
		}
		void OpenUrl(String url){
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		}
		void EndApp(){
			finish();
		}
	}

	/** Shows the last frame and hands finger 0 to the delegate in view coordinates. */
	class GameView extends View{
		GameView(Context context){
			super(context);
		}
		protected void onSizeChanged(int w,int h,int oldw,int oldh){
			// Starts once, on the first non-zero size, so the device size is real when StartGame
			// runs. Later size changes never restart the game.
			if(!m_started && w>0 && h>0){
				m_started=true;
				bb_app.g__delegate.StartGame();
				m_handler.post(m_frame);
			}
		}
		protected void onDraw(Canvas canvas){
			if(bb_graphics.g_device!=null && bb_graphics.g_device.frame!=null){
				canvas.drawBitmap(bb_graphics.g_device.frame,0,0,null);
			}
		}
		public boolean onTouchEvent(MotionEvent e){
			if(!m_started) return false;
			int action=e.getActionMasked();
			// Every action other than down and move, cancel included, reports finger 0 up.
			int event=action==MotionEvent.ACTION_DOWN ? BBGame.TOUCH_DOWN : action==MotionEvent.ACTION_MOVE ? BBGame.TOUCH_MOVE : BBGame.TOUCH_UP;
			bb_app.g__delegate.TouchEvent(event,0,e.getX(),e.getY());
			return true;
		}
	}

	protected void onCreate(Bundle state){
		super.onCreate(state);
		m_view=new GameView(this);
		setContentView(m_view);
		new AndroidGame();
		bb_.bbInit();
		String feed=getIntent().getStringExtra("adFeedUrl");
		// Set after bbInit and before bbMain, so the override is in place when bbMain runs.
		if(feed!=null) c_AdManager.m_dataURL=feed;
		bb_.bbMain();
	}
	protected void onPause(){
		super.onPause();
		// Before the first size the game has not started, so there is nothing to suspend or
		// resume.
		if(m_started) bb_app.g__delegate.SuspendGame();
	}
	protected void onResume(){
		super.onResume();
		if(m_started) bb_app.g__delegate.ResumeGame();
	}
	protected void onDestroy(){
		// Stops the frame loop, which would otherwise keep reposting itself on the main looper.
		m_handler.removeCallbacks(m_frame);
		super.onDestroy();
	}
	/** The back key is key 416 for the delegate, and Escape for the scenes (c_InputDevice). */
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Other keys, and back before the game starts, keep the platform's handling.
		if(keyCode!=KeyEvent.KEYCODE_BACK || !m_started) return super.onKeyDown(keyCode,event);
		bb_app.g__delegate.KeyEvent(BBGame.KEY_DOWN,416);
		return true;
	}
	public boolean onKeyUp(int keyCode,KeyEvent event){
		if(keyCode!=KeyEvent.KEYCODE_BACK || !m_started) return super.onKeyUp(keyCode,event);
		bb_app.g__delegate.KeyEvent(BBGame.KEY_UP,416);
		return true;
	}
}
