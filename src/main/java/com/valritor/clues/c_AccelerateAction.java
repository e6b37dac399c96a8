package com.valritor.clues;

/**
 * Accelerates a node: its m_speed changes by the acceleration (units per second squared) and stays
 * within the speed bounds, its position moves by the speed and stays within the position bounds.
 * Done once both speed components are 0.
 */
class c_AccelerateAction extends c_Action{
	float m__accelX=.0f;
	float m__accelY=.0f;
	c_IActionCallback m__callback=null;
	// Unbounded until set.
	float m__minSpeedX=-Float.MAX_VALUE;
	float m__minSpeedY=-Float.MAX_VALUE;
	float m__maxSpeedX=Float.MAX_VALUE;
	float m__maxSpeedY=Float.MAX_VALUE;
	float m__minX=-Float.MAX_VALUE;
	float m__minY=-Float.MAX_VALUE;
	float m__maxX=Float.MAX_VALUE;
	float m__maxY=Float.MAX_VALUE;
	public final c_AccelerateAction m_AccelerateAction_new(float t_accelX,float t_accelY,c_IActionCallback t_callback){
		super.m_Action_new();
		p_init4(t_accelX,t_accelY);
		m__callback=t_callback;
		return this;
	}
	public final void p_init4(float t_accelX,float t_accelY){
		m__accelX=t_accelX;
		m__accelY=t_accelY;
	}
	public final void p_setSpeedBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minSpeedX=t_minX;
		m__minSpeedY=t_minY;
		m__maxSpeedX=t_maxX;
		m__maxSpeedY=t_maxY;
	}
	public final void p_setPositionBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minX=t_minX;
		m__minY=t_minY;
		m__maxX=t_maxX;
		m__maxY=t_maxY;
	}
	@Override public final void p_doStep(c_Node2d t_node,int t_deltaMs){
		// Step length in seconds: 16 ms gives 0.016.
		float t_s=t_deltaMs/1000.0f;
		c_Point t_speed=t_node.m_speed;
		// Speed is clamped before it moves the node. Accel 100 over 16 ms adds 1.6 to the speed.
		t_speed.m_x=bb_math.g_Clamp2(t_speed.m_x+m__accelX*t_s,m__minSpeedX,m__maxSpeedX);
		t_speed.m_y=bb_math.g_Clamp2(t_speed.m_y+m__accelY*t_s,m__minSpeedY,m__maxSpeedY);
		// The move uses the new, bounded speed, not the speed from before this step.
		t_node.p_setPosition(bb_math.g_Clamp2(t_node.p_x()+t_speed.m_x*t_s,m__minX,m__maxX),bb_math.g_Clamp2(t_node.p_y()+t_speed.m_y*t_s,m__minY,m__maxY));
	}
	@Override public final boolean p_isDone(c_Node2d t_node,int t_deltaMs){
		// Ends only when both speeds are exactly 0. A speed bound of 0 guarantees it: speed 50
		// with accel -100 and min speed 0 reaches 0 after 0.5 s and stays there.
		if(t_node.m_speed.m_x==0.0f && t_node.m_speed.m_y==0.0f){
			if(m__callback!=null){
				m__callback.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
}
