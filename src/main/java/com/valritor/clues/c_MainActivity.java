/*
 * Connects the app lifecycle to the director: it registers itself, sets up sound from stored
 * preferences when created, and forwards each frame's update and render to the active scene. Pause
 * and resume ask the active scene first and change state only when the scene agrees or there is
 * none; they switch between the normal and paused update rates and suspend or resume music. Each
 * update measures elapsed milliseconds scaled by the accelerator and routes input even while
 * paused, but skips the scene update then. When enabled, rendering is limited to frames near an
 * invalidation.
 */
package com.valritor.clues;

class c_MainActivity extends c_App
{
	boolean m__isPaused=false;
	int m__lastUpdateTime=0;
	boolean m__isBackPressed=false;
	float m__accelerator=1.0f;
	int m__drawCount=0;
	public final c_MainActivity m_MainActivity_new(){
		super.m_App_new();
		bb_director.g_activity=this;
		return this;
	}
	public int p_OnCreate(){
		bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		bb_director.g_soundManager=(new c_SoundManager()).m_SoundManager_new();
		bb_director.g_soundManager.p_soundEnabled(bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true));
		bb_director.g_soundManager.p_musicEnabled(bb_director.g_sharedPreferences.p_GetItem5("music_enabled",true));
		bb_director.g_soundManager.p_masterSoundVolume(bb_director.g_sharedPreferences.p_GetItem4("sound_volume",1.0f));
		bb_director.g_soundManager.p_masterMusicVolume(bb_director.g_sharedPreferences.p_GetItem4("music_volume",1.0f));
		// The scroll threshold is 1% of the larger device side; a 1920 by 1080 device gives 19.2.
		bb_director.g_scrollThreshold=bb_math.g_Max(bb_app.g_DeviceHeight(),bb_app.g_DeviceWidth())*.01f;
		return 0;
	}
	public final void p_pause(boolean t_suspendMusic){
		if(m__isPaused!=true){
			if(bb_director.g_activeScene==null || bb_director.g_activeScene.p_onPause()){
				m__isPaused=true;
				if(bb_director.g_soundManager!=null && t_suspendMusic){
					bb_director.g_soundManager.p_syncMusicState();
					bb_director.g_soundManager.p_pauseMusic();
				}
				bb_app.g_SetUpdateRate(bb_director.g_PAUSED_FPS);
			}
		}
	}
	public final int p_OnSuspend(){
		p_pause(true);
		return 0;
	}
	public final void p_resume(boolean t_playMusic){
		if(m__isPaused==true){
			if(bb_director.g_activeScene==null || bb_director.g_activeScene.p_onResume()){
				m__isPaused=false;
				if(bb_director.g_soundManager!=null && t_playMusic){
					bb_director.g_soundManager.p_resumeMusic();
				}
				bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
			}
			// Set even when the scene refuses to resume, so the next render still draws.
			bb_director.g_invalidated=true;
		}
	}
	public final int p_OnResume(){
		// The clock is reset before resuming so the first dt does not include the time spent
		// suspended.
		m__lastUpdateTime=bb_app.g_Millisecs();
		p_resume(true);
		bb_director.g_invalidated=true;
		return 0;
	}
	public final int p_OnResize(){
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onLayoutChanged();
		}
		if(bb_director.g_sceneStack!=null){
			for(int t_i=0;t_i<bb_director.g_sceneStack.p_Size();t_i=t_i+1){
				bb_director.g_sceneStack.p_Get2(t_i).p_onLayoutChanged();
			}
		}
		return 0;
	}
	public final void p_exitApp(){
		bb_director.g_soundManager.p_stopMusic();
		bb_app.g_EndApp();
	}
	public final int p_OnClose(){
		p_exitApp();
		return 0;
	}
	public final int p_OnBack(){
		if(bb_director.g_activeScene!=null){
			// The back flag lasts one update: it is set here and cleared after the scene's
			// receiveInput has run.
			m__isBackPressed=true;
		}else{
			p_exitApp();
		}
		return 0;
	}
	public final int p_OnUpdate(){
		bb_asyncevent.g_UpdateAsyncEvents();
		int t_time=bb_app.g_Millisecs();
		// dt is wall-clock milliseconds since the last update times the accelerator; at 1.0, a 16
		// ms gap gives dt 16.
		int t_dt=(int)((t_time-m__lastUpdateTime)*m__accelerator);
		m__lastUpdateTime=t_time;
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_receiveInput();
		}
		m__isBackPressed=false;
		// Input is still handled while paused; only the scene update is skipped.
		if(m__isPaused==true){
			return 0;
		}
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_update(t_dt);
		}
		return 0;
	}
	public final int p_OnRender(){
		if(bb_director.g_activeScene!=null){
			if(bb_director.g_onlyDrawInvalidated==true){
				// keep drawing for up to 300 frames after the last invalidation
				boolean t_draw=bb_director.g_invalidated || m__drawCount<300;
				if(bb_director.g_invalidated==true){
					m__drawCount=0;
				}else{
					// The counter stops at 300, so it cannot grow without bound while nothing is
					// invalidated.
					if(m__drawCount<300){
						m__drawCount+=1;
					}
				}
				if(t_draw!=true){
					return 0;
				}
			}
			bb_director.g_activeScene.p_draw();
			// Cleared after every draw, so a later redraw needs a new invalidation or the
			// 300-frame allowance.
			bb_director.g_invalidated=false;
		}
		return 0;
	}
}
