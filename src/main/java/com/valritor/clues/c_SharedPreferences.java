package com.valritor.clues;

/**
 * The saved settings and progress: one JSON object kept in the app's saved state.
 */
class c_SharedPreferences extends c_JSONObject{
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		return this;
	}
	/**
	 * Empty when nothing was saved or the saved text is not a JSON object.
	 */
	public static c_SharedPreferences m_init(){
		c_SharedPreferences t_prefs=(new c_SharedPreferences()).m_SharedPreferences_new();
		String t_state=bb_app.g_LoadState();
		if(t_state.length()>0){
			// A valid value that is not an object, such as [1], leaves the prefs empty.
			c_JSONObject t_saved=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_state));
			if(t_saved!=null){
				// The parsed map is taken over as is, not copied entry by entry.
				t_prefs.m_values=t_saved.m_values;
			}
		}
		return t_prefs;
	}
	public final void p_save(){
		// Written with the current c_JSONData flags; the readable and compact forms read back
		// alike.
		bb_app.g_SaveState(p_ToJSONString());
	}
}
