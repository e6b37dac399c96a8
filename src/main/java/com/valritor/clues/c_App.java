package com.valritor.clues;

/**
 * Base of the game's app: registers itself and a new delegate with the runtime's game. The On…
 * methods are the app's lifecycle; c_MainActivity overrides those it needs.
 */
class c_App{
	public final c_App m_App_new(){
		// Registers this as the one app. A second App replaces both the app and the delegate.
		bb_app.g__app=this;
		bb_app.g__delegate=new c_GameDelegate().m_GameDelegate_new();
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
		return this;
	}
	/**
	 * Each default hook does nothing and returns 0.
	 */
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnLoading(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnClose(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
}
