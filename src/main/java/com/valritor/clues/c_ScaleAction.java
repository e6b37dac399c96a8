package com.valritor.clues;

/**
 * Scales a node by m__factor over m__timeMs, following a tween; children are carried along.
 */
class c_ScaleAction extends c_Action{
	float m__factor=1.0f;
	int m__timeMs=0;
	c_IActionCallback m__callback=null;
	int m__tween=0;
	int m__elapsedTime=0;
	float m__startWidth=.0f;
	float m__startHeight=.0f;
	public final c_ScaleAction m_ScaleAction_new(float t_factor,int t_timeMs,c_IActionCallback t_callback,int t_tween){
		super.m_Action_new();
		m__factor=t_factor;
		m__timeMs=t_timeMs;
		m__callback=t_callback;
		m__tween=t_tween;
		return this;
	}
	/**
	 * The size at activation is the start, so the end size is start times the factor.
	 */
	@Override public final void p_onActivated(c_Node2d t_node){
		m__elapsedTime=0;
		m__startWidth=t_node.p_width();
		m__startHeight=t_node.p_height();
	}
	@Override public final void p_doStep(c_Node2d t_node,int t_deltaMs){
		m__elapsedTime=m__elapsedTime+t_deltaMs;
		// Starts at 1 and changes by factor minus 1; time is capped at m__timeMs so late frames do
		// not pass the end.
		float t_scale=bb_tweening.g_Tweening(m__tween,bb_math.g_Min(m__elapsedTime,m__timeMs),1.0f,m__factor-1.0f,m__timeMs);
		// Sizes come from the start size, not the current one, so rounding does not build up
		// across steps.
		t_node.p_setSize(m__startWidth*t_scale,m__startHeight*t_scale,true,true);
	}
	@Override public final boolean p_isDone(c_Node2d t_node,int t_deltaMs){
		if(m__elapsedTime>=m__timeMs){
			// Snaps to the exact end size before the callback.
			t_node.p_setSize(m__startWidth*m__factor,m__startHeight*m__factor,true,true);
			if(m__callback!=null){
				// The action is still in the node's list during the callback, so passing this same
				// action to p_addAction there is ignored.
				m__callback.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
}
