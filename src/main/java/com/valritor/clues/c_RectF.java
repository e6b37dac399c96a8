/*
 * Rectangle stored by edges. p_set keeps the values as given, without reordering, and always
 * returns 0.
 */
package com.valritor.clues;

class c_RectF{
	float m_left=.0f;
	float m_top=.0f;
	float m_right=.0f;
	float m_bottom=.0f;
	public final c_RectF m_RectF_new2(float t_x0,float t_y0,float t_x1,float t_y1){
		p_set(t_x0,t_y0,t_x1,t_y1);
		return this;
	}
	public final c_RectF m_RectF_new(){
		return this;
	}
	public final int p_set(float t_x0,float t_y0,float t_x1,float t_y1){
		this.m_left=t_x0;
		this.m_top=t_y0;
		this.m_right=t_x1;
		this.m_bottom=t_y1;
		return 0;
	}
}
