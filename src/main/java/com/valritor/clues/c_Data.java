package com.valritor.clues;

/**
 * Word lists and saved progress. The progress is one JSON object, kept as the item "progress" of
 * bb_director.g_sharedPreferences:
 * {"lang":id,"coins":n,"rated":b,"langs":{langKey:{"levels":{"1":1,...},"words":{"level.word":{"status":s,"clue":c,"letters":[pos,...]}}}}}
 * Coins, the rated flag and the language are global; levels and words are kept per language key.
 */
class c_Data{
	static c_JSONObject m_data;
	/**
	 * The active language's part of m_data ("langs" → its key); null until a language is chosen.
	 */
	static c_JSONObject m_langPack;
	static int[] m_langActive;
	static String[] m_langKey;
	static c_ArrayList8 m_words;
	static c_StringMap3 m_wordData;
	static int[] m_skuCoins;
	static String[] m_sku;
	static String[][] m_skuPrice;
	static int[] m_bonus;
	/**
	 * Words whose seed is shifted by one, for when the plain seed deals an awkward set of tiles.
	 */
	static String[] m_seedExceptions;
	static int[] m_removeCost;
	static int[] m_revealCost;
	static int[] m_revealWordCost;
	static int[] m_points;
	static int[] m_UNLOCK_THRESHOLD;

	/**
	 * The object named t_name inside t_parent; when missing it is added if t_create, else null.
	 */
	static c_JSONObject m_child(c_JSONObject t_parent,String t_name,boolean t_create){
		// An item of that name that is not an object counts as missing.
		c_JSONObject t_child=bb_std_lang.as(c_JSONObject.class,t_parent.p_GetItem(t_name));
		if(t_child==null && t_create){
			t_child=new c_JSONObject().m_JSONObject_new();
			t_parent.p_AddItem(t_name,t_child);
		}
		return t_child;
	}
	static void m_selectPack(){
		m_langPack=null;
		if(bb_director.g_uiLanguageId>=0){
			// Creating here means choosing a language always gives it an entry, written out on the
			// next save.
			m_langPack=m_child(m_child(m_data,"langs",true),m_langKey[bb_director.g_uiLanguageId],true);
		}
	}
	public static void m_loadData(){
		// A missing or non-object item starts progress from an empty object.
		m_data=bb_std_lang.as(c_JSONObject.class,bb_director.g_sharedPreferences.p_GetItem("progress"));
		if(m_data==null){
			m_data=new c_JSONObject().m_JSONObject_new();
		}
		// -1 (no language yet) sends a new player to the language scene.
		bb_director.g_uiLanguageId=m_data.p_GetItem3("lang",-1);
		m_selectPack();
	}
	public static void m_saveData(){
		// Stores the live m_data object; p_save writes all preferences.
		bb_director.g_sharedPreferences.p_AddItem("progress",m_data);
		bb_director.g_sharedPreferences.p_save();
	}
	/**
	 * Forgets the levels and words of every language; coins, language and rated flag stay.
	 */
	public static void m_eraseData(){
		m_data.p_RemoveItem("langs");
		// Selecting again keeps m_langPack from pointing at the removed object; the pack comes
		// back empty.
		m_selectPack();
		m_saveData();
	}
	public static void m_setLanguage(int t_id){
		bb_director.g_uiLanguageId=t_id;
		// Only in memory until m_saveData runs.
		m_data.p_AddPrim2("lang",t_id);
		m_selectPack();
	}
	/**
	 * Reads data/words_<key>.json of the active language: an array of levels, each an array of
	 * objects with "a" the answer and "1".."5" the clues. t_id names the app and is not used.
	 */
	public static void m_loadWords(String t_id){
		m_words.p_Clear();
		// Needs a chosen language: with id -1 the m_langKey lookup throws.
		c_JSONArray t_levels=bb_std_lang.as(c_JSONArray.class,c_JSONData.m_ReadJSON(bb_app.g_LoadString("data/words_"+m_langKey[bb_director.g_uiLanguageId]+".json")));
		for(int t_i=0;t_i<t_levels.p_Size();t_i=t_i+1){
			c_JSONArray t_level=bb_std_lang.as(c_JSONArray.class,t_levels.p_Get(t_i));
			c_ArrayList7 t_list=new c_ArrayList7().m_ArrayList_new();
			for(int t_j=0;t_j<t_level.p_Size();t_j=t_j+1){
				c_JSONObject t_word=bb_std_lang.as(c_JSONObject.class,t_level.p_Get(t_j));
				c_StringMap3 t_map=new c_StringMap3().m_StringMap_new();
				String[] t_names=t_word.p_Names();
				for(int t_k=0;t_k<bb_std_lang.length(t_names);t_k=t_k+1){
					// Every value is kept as text, whatever its JSON type.
					t_map.p_Set3(t_names[t_k],t_word.p_GetItem(t_names[t_k]).p_ToString());
				}
				t_list.p_Add5(t_map);
			}
			m_words.p_Add6(t_list);
		}
	}
	public static void m_loadWordData(int t_level,int t_word){
		c_StringMap3 t_src=m_words.p_Get2(t_level).p_Get2(t_word);
		String[] t_keys=new String[]{"a","1","2","3","4","5"};
		for(int t_i=0;t_i<bb_std_lang.length(t_keys);t_i=t_i+1){
			// Overwrites these six keys in the shared m_wordData; any other keys of the word are
			// not copied.
			m_wordData.p_Set3(t_keys[t_i],t_src.p_Get(t_keys[t_i]));
		}
	}
	public static int m_getLevelCount(){
		return m_words.p_Size();
	}
	public static int m_getWordCount(int t_level){
		return m_words.p_Get2(t_level).p_Size();
	}
	/**
	 * 0 locked, 1 open; level 0 is open from the start.
	 */
	public static int m_getLevelStatus(int t_level){
		int t_default=0;
		if(t_level==0){
			t_default=1;
		}
		// Level keys are decimal text: level 3 is "3".
		return m_child(m_langPack,"levels",true).p_GetItem3(String.valueOf(t_level),t_default);
	}
	/**
	 * True only when t_level exists and was locked.
	 */
	public static boolean m_unlockLevel(int t_level){
		// The range check comes first so an unknown level never gets an entry.
		if(t_level>=m_getLevelCount() || m_getLevelStatus(t_level)!=0){
			return false;
		}
		m_child(m_langPack,"levels",true).p_AddPrim2(String.valueOf(t_level),1);
		return true;
	}
	public static boolean m_allLevelsUnlocked(){
		for(int t_i=0;t_i<m_getLevelCount();t_i=t_i+1){
			if(m_getLevelStatus(t_i)==0){
				return false;
			}
		}
		return true;
	}
	static c_JSONObject m_wordProgress(int t_level,int t_word,boolean t_create){
		// Word key is "level.word": level 2, word 7 is "2.7". The "words" object is created even
		// on a read.
		return m_child(m_child(m_langPack,"words",true),String.valueOf(t_level)+"."+String.valueOf(t_word),t_create);
	}
	/**
	 * 1 solved, 0 not (yet).
	 */
	static int m_getWordStatus(int t_level,int t_word){
		c_JSONObject t_progress=m_wordProgress(t_level,t_word,false);
		if(t_progress==null){
			return 0;
		}
		return t_progress.p_GetItem3("status",0);
	}
	public static int m_getDoneCount(int t_level){
		int t_count=0;
		for(int t_i=0;t_i<m_getWordCount(t_level);t_i=t_i+1){
			if(m_getWordStatus(t_level,t_i)==1){
				t_count=t_count+1;
			}
		}
		return t_count;
	}
	/**
	 * The first word after t_after not solved, or the word count when there is none.
	 */
	public static int m_getNextUnsolved(int t_level,int t_after){
		int t_i=t_after+1;
		// Words 0 to 4 with 2 and 3 solved: after 1 gives 4; after the last gives the word count.
		while(t_i<m_getWordCount(t_level) && m_getWordStatus(t_level,t_i)==1){
			t_i=t_i+1;
		}
		return t_i;
	}
	public static void m_updateWordStatus(int t_level,int t_word,int t_status,int t_nextClue){
		c_JSONObject t_progress=m_wordProgress(t_level,t_word,true);
		t_progress.p_AddPrim2("status",t_status);
		// Replaces status and clue only; purchased letters stay.
		t_progress.p_AddPrim2("clue",t_nextClue);
	}
	/**
	 * 1 (only the first clue shown) for a word never seen.
	 */
	public static int m_getNextClueIndex(int t_level,int t_word){
		c_JSONObject t_progress=m_wordProgress(t_level,t_word,false);
		if(t_progress==null){
			return 1;
		}
		return t_progress.p_GetItem3("clue",1);
	}
	public static c_JSONArray m_getPurchasedLetters(int t_level,int t_word){
		c_JSONObject t_progress=m_wordProgress(t_level,t_word,false);
		if(t_progress==null){
			return null;
		}
		return bb_std_lang.as(c_JSONArray.class,t_progress.p_GetItem("letters"));
	}
	public static void m_addPurchasedLetter(int t_level,int t_word,int t_pos){
		c_JSONObject t_progress=m_wordProgress(t_level,t_word,true);
		c_JSONArray t_letters=bb_std_lang.as(c_JSONArray.class,t_progress.p_GetItem("letters"));
		if(t_letters==null){
			t_letters=new c_JSONArray().m_JSONArray_new();
			t_progress.p_AddItem("letters",t_letters);
		}
		// Positions are appended; the same position added twice is stored twice.
		t_letters.p_AddPrim2(t_pos);
	}
	public static int m_getCoinCount(){
		return m_data.p_GetItem3("coins",0);
	}
	public static void m_addCoins(int t_amount){
		// A negative amount spends coins; the total is not clamped at zero.
		m_data.p_AddPrim2("coins",m_getCoinCount()+t_amount);
	}
	public static boolean m_hasRated(){
		return m_data.p_GetItem5("rated",false);
	}
	public static void m_setRated(boolean t_rated){
		m_data.p_AddPrim("rated",t_rated);
	}
	public static String m_getSku(int t_i){
		return m_sku[t_i];
	}
	public static String[] m_getAllSkus(){
		return m_sku;
	}
	public static int m_getSkuCoins(String t_sku){
		for(int t_i=0;t_i<bb_std_lang.length(m_sku);t_i=t_i+1){
			// An unknown sku gives 0 coins.
			if(m_sku[t_i].compareTo(t_sku)==0){
				return m_skuCoins[t_i];
			}
		}
		return 0;
	}
	/**
	 * A seed for the tile shuffle that depends only on the word.
	 */
	public static int m_getSeed(String t_word){
		int t_seed=0;
		for(int t_i=0;t_i<t_word.length();t_i=t_i+1){
			// Int arithmetic wraps on overflow but stays the same for a word: "ab" is 97*31+98 =
			// 3105.
			t_seed=t_seed*31+t_word.charAt(t_i);
		}
		for(int t_i=0;t_i<bb_std_lang.length(m_seedExceptions);t_i=t_i+1){
			if(m_seedExceptions[t_i].compareTo(t_word)==0){
				// A word listed twice in the exceptions is shifted by 2.
				t_seed=t_seed+1;
			}
		}
		return t_seed;
	}
	public static String m_getWordNoSpaces(String t_word,String t_sep){
		// "A B" with separator " " gives "AB".
		return bb_std_lang.join("",bb_std_lang.split(t_word,t_sep));
	}
	public static int m_getSpaceCount(String t_word,String t_sep){
		// Counts separators: "A B C" with " " gives 2.
		return bb_std_lang.length(bb_std_lang.split(t_word,t_sep))-1;
	}
}
