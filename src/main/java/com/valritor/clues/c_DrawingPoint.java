package com.valritor.clues;

/**
 * A font's kerning offset: x is added between characters, y between lines.
 */
class c_DrawingPoint{
	float m_x=.0f;
	float m_y=.0f;
	/**
	 * Starts at 0,0; callers set the fields directly.
	 */
	public final c_DrawingPoint m_DrawingPoint_new2(){
		return this;
	}
}
