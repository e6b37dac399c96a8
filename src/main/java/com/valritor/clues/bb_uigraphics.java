package com.valritor.clues;

class bb_uigraphics{
	// The small text font, loaded by c_GameActivity.p_loadFonts.
	static c_BitmapFont g_smallFont;
}
