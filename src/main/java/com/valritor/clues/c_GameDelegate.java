/*
 * Forwards the platform's game callbacks to the app. StartGame must run first: it creates the
 * graphics, audio and input devices, registers each one in its global slot and then calls the
 * app's OnCreate. The other methods use those fields without null checks. Each update runs between
 * the input device's BeginUpdate and EndUpdate, and key, mouse, touch and motion events go to the
 * input device.
 */
package com.valritor.clues;

class c_GameDelegate extends BBGameDelegate{
	gxtkGraphics m__graphics;
	gxtkAudio m__audio;
	c_InputDevice m__input;
	
	public c_GameDelegate(){
		m__graphics=null;
		m__audio=null;
		m__input=null;
	}
	
	public final void StartGame(){
	
		// Create core objects
		m__graphics=new gxtkGraphics();
		bb_graphics.g_SetGraphicsDevice(m__graphics);
		bb_graphics.g_SetFont(null,32);
		
		m__audio=new gxtkAudio();
		bb_audio.g_SetAudioDevice(m__audio);
		
		m__input=(new c_InputDevice()).m_InputDevice_new();
		bb_input.g_SetInputDevice(m__input);

		// Set up bb.app stuff...
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		
		bb_app.g__app.p_OnCreate();
	}
	
	public final void SuspendGame(){
		// The app is told before audio is suspended; ResumeGame mirrors this by resuming audio
		// before telling the app.
		bb_app.g__app.p_OnSuspend();
		m__audio.Suspend();
	}
	
	public final void ResumeGame(){
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}

	public final void UpdateGame(){

		bb_app.g_ValidateDeviceWindow(true);
		m__input.p_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();


	}
	
	public final void RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		
		// When mode is 0, the global begin and end are skipped, but OnRender and the device
		// EndRender still run. For mode 2, the calls are begin, OnLoading, end.
		int mode=m__graphics.BeginRender();
		if((mode)!=0){
			bb_graphics.g_BeginRender();
		}
		if(mode==2){
			bb_app.g__app.p_OnLoading();
		}else{
			bb_app.g__app.p_OnRender();
		}
		if((mode)!=0){
			bb_graphics.g_EndRender();
		}
		
		m__graphics.EndRender();
	}
	
	public final void KeyEvent(int event,int data){
		m__input.p_KeyEvent(event,data);
		// Only a key press is handled for app commands; 432 maps to close and 416 to back.
		if(event!=BBGame.KEY_DOWN){
			return;
		}
		switch(data){
		case 432:
			bb_app.g__app.p_OnClose();
			break;
		case 416:
			bb_app.g__app.p_OnBack();
			break;
		}
	}
	
	public final void MouseEvent(int event,int data,float x,float y){
		m__input.p_MouseEvent(event,data,x,y);
	}
	
	public final void TouchEvent(int event,int data,float x,float y){
		m__input.p_TouchEvent(event,data,x,y);
	}
	
	public final void MotionEvent(int event,int data,float x,float y,float z){
		m__input.p_MotionEvent(event,data,x,y,z);
	}
	
	public final void DiscardGraphics(){
		m__graphics.DiscardGraphics();
		

	}
	
	/**
	 * Returns this without work; the fields are set by the constructor and StartGame.
	 */
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
}
