/*
 * A node anchored at its top-left that takes the scene's size when attached. Its position is
 * clamped to the scene's min/max viewport bounds.
 */
package com.valritor.clues;

class c_Viewport extends c_Node2d{
	public final c_Viewport m_Viewport_new() {
		super.m_Node2d_new();
		p_setAnchorPoint(0.0f,0.0f);
		return this;
	}
	@Override public final void p_setPosition(float t_x,float t_y) {
		super.p_setPosition(bb_math.g_Clamp2(t_x,p_scene().m_minViewportX,p_scene().m_maxViewportX),bb_math.g_Clamp2(t_y,p_scene().m_minViewportY,p_scene().m_maxViewportY));
	}
	@Override public final void p_setScene(c_Scene t_s) {
		super.p_setScene(t_s);
		p_setSize(t_s.p_width(),t_s.p_height(),true,true);
	}
}
