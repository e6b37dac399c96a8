/*
 * Sets up the game at launch. p_OnCreate runs the base creation and then calls p_loadResources,
 * which seeds the random generator from the native clock and loads two sounds. It then creates the
 * ad manager and reads the purchase flag from shared preferences. Next it shows either the
 * language scene, when no UI language is chosen yet, or it loads the word data and fonts and shows
 * the title scene. Last, it builds the purchase manager with every product SKU and opens the
 * store.
 */
package com.valritor.clues;

class c_GameActivity extends c_MainActivity{
	
	public final c_GameActivity m_GameActivity_new() {
		super.m_MainActivity_new();
		return this;
	}
	
	public final void p_loadResources() {
		//seed the random number generator
		bb_random.g_Seed = nuts.nativeTimeMs();		
	
		bb_director.g_soundManager.p_loadSound(0, "sounds/click.ogg", 0, 1.0f);
		// Slot 0 is the click sound that the header plays on an exit tap; slot 1 holds the chimes.
		bb_director.g_soundManager.p_loadSound(1, "sounds/chimes.ogg", 1, 1.0f);

	}
	
	public final void p_loadFonts() {
		
		String letterFont, boldFont, comicFont;
		c_DrawingPoint offset;
		
		// Language id 2 selects a 56-size font file that includes Russian glyphs; every other id
		// uses the 60-size euro file.
		switch(bb_director.g_uiLanguageId){
		case 2:	// RUSSIAN
			letterFont = "fonts/dejavu/dejavu_sans_mono_56_white_ru.txt";
			break;
		default:
			letterFont = "fonts/dejavu/dejavu_sans_mono_60_white_euro.txt";
		}


		
		// The small and comic fonts load only while their global is still null, so later calls
		// keep the first copy.
		if(bb_uigraphics.g_smallFont==null) {
			
			boldFont = "fonts/kartika/kartika_bold_30_white_euro_ru.txt";
			bb_uigraphics.g_smallFont = c_BitmapFont.m_Load(boldFont, false);
			offset =  new c_DrawingPoint().m_DrawingPoint_new2();
			// Each font gets its own vertical kerning offset through p_Kerning2: -12 for small,
			// -18 for letter and -15 for comic.
			offset.m_y = -12;
			bb_uigraphics.g_smallFont.p_Kerning2(offset);
		}
		
		

		
		
		
		// The letter font has no null guard, so it is reloaded on every call and follows the
		// current language.
		bb_.g_letterFont = c_BitmapFont.m_Load( letterFont , false);
		offset = new c_DrawingPoint().m_DrawingPoint_new2();
		offset.m_y = -18;
		bb_.g_letterFont.p_Kerning2(offset);
		
		if(bb_.g_comicFont==null) {
			comicFont = "fonts/obelix/obelix_56_white_euro_ru.txt";

			bb_.g_comicFont = c_BitmapFont.m_Load(comicFont, false);
			offset =  new c_DrawingPoint().m_DrawingPoint_new2();
			offset.m_y = -15;
			bb_.g_comicFont.p_Kerning2(offset);
		}
	}
	
	public final void p_loadLanguageSet() {
		c_Data.m_loadWords("com.valritor.clues");
		
		p_loadFonts();
	}
	
	

	public final int p_OnCreate() {
		super.p_OnCreate();

		p_loadResources();

		bb_.g_adManager = new c_AdManager().m_AdManager_new("com.valritor.clues.1");

		bb_.g_adManager.p_init();


		// A missing "hadIAP" entry defaults to false.
		bb_.g_isPayingUser = bb_director.g_sharedPreferences.p_GetItem5("hadIAP", false);


		// A negative language id means none is set yet; the language scene opens and
		// p_loadLanguageSet is not called here.
		if( bb_director.g_uiLanguageId<0){
			bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(), true, true);
		}else{
			p_loadLanguageSet();
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
		}
		

		bb_purchasemanager.g_purchaseManager = new c_PurchaseManager().m_PurchaseManager_new(new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new());
		// Every SKU from c_Data is registered with argument 1 before the store is opened.
		String[] skus = c_Data.m_getAllSkus();
		bb_purchasemanager.g_purchaseManager.p_addProducts(skus, 1);
		bb_purchasemanager.g_purchaseManager.p_openStore();
		

		return 0;
	}
}
