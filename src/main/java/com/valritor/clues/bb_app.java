package com.valritor.clues;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The app module: the game object, update rate, device size and the host services the game asks
 * for (time, saved state, asset text, the browser, ending the app).
 */
class bb_app{
	static c_App g__app;
	static c_GameDelegate g__delegate;
	static BBGame g__game;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static int g__updateRate;
	public static int g_SetUpdateRate(int t_hertz){
		// Also read by the Activity's frame loop to set its delay.
		g__updateRate=t_hertz;
		g__game.SetUpdateRate(t_hertz);
		return 0;
	}
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	/**
	 * Reads the device size; when it changed and notifyApp is set, the app relays out.
	 */
	public static void g_ValidateDeviceWindow(boolean t_notifyApp){
		int t_w=g__game.GetDeviceWidth();
		int t_h=g__game.GetDeviceHeight();
		// An unchanged size sends no resize notice.
		if(t_w==g__devWidth && t_h==g__devHeight){
			return;
		}
		// Stored before p_OnResize runs, so the app sees the new size through g_DeviceWidth and
		// g_DeviceHeight.
		g__devWidth=t_w;
		g__devHeight=t_h;
		if(t_notifyApp){
			g__app.p_OnResize();
		}
	}
	/**
	 * A phone has one display mode: the screen itself, which is also the desktop mode.
	 */
	public static int g_EnumDisplayModes(){
		// Uses the size last stored by g_ValidateDeviceWindow, 0 by 0 before the first call.
		g__desktopMode=new c_DisplayMode().m_DisplayMode_new(g__devWidth,g__devHeight);
		g__displayModes=new c_DisplayMode[]{g__desktopMode};
		return 0;
	}
	public static int g_EndApp(){
		g__game.EndApp();
		return 0;
	}
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	public static int g_SaveState(String t_state){
		g__game.SaveState(t_state);
		return 0;
	}
	/**
	 * The UTF-8 text of an asset, or "" when there is none.
	 */
	public static String g_LoadString(String t_path){
		// The try closes the stream even when reading fails.
		try(InputStream t_in=g__game.OpenAsset(t_path)){
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			t_in.transferTo(t_out);
			return t_out.toString("UTF-8");
		}catch(Exception t_e){
			return "";
		}
	}
	public static int g_OpenUrl(String t_url){
		g__game.OpenUrl(t_url);
		return 0;
	}
}
