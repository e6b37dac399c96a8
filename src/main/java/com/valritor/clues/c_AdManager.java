package com.valritor.clues;

/**
 * Offers ads from a feed loaded over HTTP from m_dataURL followed by the id: a JSON array of
 * objects {"id","title","text","coins","appId"}. One ad is due every g_networkAdFrequency+1
 * offers; clicked ads are remembered in the preferences and never offered again.
 */
class c_AdManager implements c_IOnHttpRequestComplete{
	static String m_dataURL;
	String m_id="";
	// Null until the feed has loaded.
	c_JSONObject[] m_ads=null;
	// Per ad, 0 until snoozed, then the snooze count at that time, so the latest snoozed is last.
	int[] m_deferred=new int[0];
	int m_snoozes=0;
	int m_chosen=-1;
	public final c_AdManager m_AdManager_new(String t_id){
		m_id=t_id;
		return this;
	}
	public final void p_init(){
		// No separator is added between m_dataURL and the id. The reply arrives later, and m_ads
		// stays null until then.
		new c_HttpRequest().m_HttpRequest_new("GET",m_dataURL+m_id,this).p_Send();
	}
	public final void p_OnHttpRequestComplete(c_HttpRequest t_request){
		c_JSONArray t_feed=null;
		// A non-200 status, or a body that is not a JSON array, leaves m_ads null, so no ad is
		// chosen.
		if(t_request.p_Status()==200){
			t_feed=bb_std_lang.as(c_JSONArray.class,c_JSONData.m_ReadJSON(t_request.p_ResponseText()));
		}
		if(t_feed==null){
			bb_std_lang.print("No ad feed from "+m_dataURL+m_id+" (status "+String.valueOf(t_request.p_Status())+")");
			return;
		}
		m_ads=new c_JSONObject[t_feed.p_Size()];
		for(int t_i=0;t_i<t_feed.p_Size();t_i=t_i+1){
			m_ads[t_i]=bb_std_lang.as(c_JSONObject.class,t_feed.p_Get(t_i));
		}
		// Fresh zeros: every ad starts unsnoozed.
		m_deferred=new int[t_feed.p_Size()];
	}
	/**
	 * Answers whether an ad should be shown now and, if so, chooses it. The countdown runs only
	 * while a feed is loaded and restarts from g_networkAdFrequency after each chosen ad.
	 */
	public final boolean p_chooseNextAd(){
		if(bb_.g_isPayingUser || m_ads==null){
			return false;
		}
		if(bb_.g_networkAdCountDown>0){
			// With g_networkAdFrequency 2, the countdown goes 2→1→0 over the next two calls after
			// an ad, and the third call chooses: one ad in three.
			bb_.g_networkAdCountDown-=1;
			return false;
		}
		m_chosen=-1;
		for(int t_i=0;t_i<bb_std_lang.length(m_ads);t_i=t_i+1){
			// The least deferred ad not yet clicked wins; ties keep the feed order.
			if(!bb_director.g_sharedPreferences.p_GetItem5(p_clickedKey(t_i),false) && (m_chosen<0 || m_deferred[t_i]<m_deferred[m_chosen])){
				m_chosen=t_i;
			}
		}
		if(m_chosen<0){
			// When every ad has been clicked, the countdown stays at 0, so each later call scans
			// the ads again.
			return false;
		}
		bb_.g_networkAdCountDown=bb_.g_networkAdFrequency;
		return true;
	}
	public final String p_clickedKey(int t_index){
		// Keyed by the ad's "id", so a click is still remembered when the feed order changes. Ads
		// without an id all share "adClicked.".
		return "adClicked."+m_ads[t_index].p_GetItem2("id","");
	}
	public final String p_adTitle(){
		// Valid only after p_chooseNextAd has returned true.
		return m_ads[m_chosen].p_GetItem2("title","");
	}
	public final String p_adText(){
		return m_ads[m_chosen].p_GetItem2("text","");
	}
	public final int p_adCoins(){
		return m_ads[m_chosen].p_GetItem3("coins",0);
	}
	public final String p_appId(){
		return m_ads[m_chosen].p_GetItem2("appId","");
	}
	public final void p_setAdClicked(){
		bb_director.g_sharedPreferences.p_AddPrim(p_clickedKey(m_chosen),true);
		// Saved at once, so the click survives the app closing.
		bb_director.g_sharedPreferences.p_save();
	}
	public final void p_snoozeAd(){
		m_snoozes+=1;
		// Snoozing A then B gives A 1 and B 2, so A comes back first. The counts live in memory
		// only.
		m_deferred[m_chosen]=m_snoozes;
	}
}
