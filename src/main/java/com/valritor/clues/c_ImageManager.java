package com.valritor.clues;

/**
 * The shared colours (r, g, b, 0..255) and the cache of images loaded from images/.
 */
class c_ImageManager{
	static int[] m_COLOR_BLACK;
	static int[] m_COLOR_BRIGHTS_GREEN;
	static int[] m_COLOR_BRIGHTS_LIGHTBLUE;
	static int[] m_COLOR_BRIGHTS_ORANGE;
	static int[] m_COLOR_BRIGHTS_ORANGE_2;
	static int[] m_COLOR_BRIGHTS_RED;
	static int[] m_COLOR_BRIGHTS_YELLOW;
	static int[] m_COLOR_DARK_GREY;
	static int[] m_COLOR_GREY;
	static int[] m_COLOR_STICKY_NOTE;
	static int[] m_COLOR_WHITE;
	static int[] m_COLOR_YELLOW;
	static c_ImagePool m_imagePool;
	/**
	 * Loads images/<name> the first time it is asked for and returns the same image afterwards.
	 */
	public static c_Image m_getCached(String t_name,int t_frames){
		// Cached by name only: the frame count of the first request wins.
		c_Image t_image=m_imagePool.p_Get(t_name);
		// A failed load stores null, so the next request tries loading again.
		if(t_image==null){
			t_image=bb_graphics.g_LoadImage("images/"+t_name,t_frames,c_Image.m_DefaultFlags);
			m_imagePool.p_Set2(t_name,t_image);
		}
		return t_image;
	}
}
