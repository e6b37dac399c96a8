package com.valritor.clues;

/**
 * The running game's globals: the active scene, frame rates, the shared services.
 */
class bb_director{
	static int g_NORMAL_FPS;
	static int g_PAUSED_FPS;
	static c_MainActivity g_activity;
	static c_SharedPreferences g_sharedPreferences;
	static c_SoundManager g_soundManager;
	static int g_uiLanguageId;
	static float g_scrollThreshold;
	static c_Scene g_activeScene;
	// Set when the next frame must be drawn; read when only invalidated frames are drawn.
	static boolean g_invalidated;
	static boolean g_onlyDrawInvalidated;
	static c_ArrayList g_sceneStack;
	/**
	 * The scene becomes the active one. Every caller asks for the stack to be emptied and a redraw.
	 */
	public static void g_replaceScene(c_Scene t_scene,boolean t_clearStack,boolean t_invalidate){
		g_activeScene=t_scene;
		if(t_clearStack){
			// Without clearing, the scenes below stay on the stack.
			g_sceneStack.p_Clear();
		}
		// A false leaves the flag as it was, so it never cancels a redraw that is already pending.
		if(t_invalidate){
			g_invalidated=true;
		}
	}
}
