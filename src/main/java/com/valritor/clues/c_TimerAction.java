/*
 * Counts elapsed time for a node action and fires a callback once a delay is reached. p_doStep
 * adds each frame's delta. p_isDone then notifies the receiver and queues any chained action on
 * its node, and it either finishes or restarts the count if the timer repeats.
 */
package com.valritor.clues;

class c_TimerAction extends c_Action{
	int m__delay;
	c_IActionCallback m__callbackReceiver;
	int m__timerId;
	boolean m__isRepeated;
	int m__elapsedTime;
	public final c_TimerAction m_TimerAction_new(int t_delay,int t_timerId,c_IActionCallback t_callback,boolean t_isRepeated) {
		super.m_Action_new();
		p_init6(t_delay,t_timerId,t_callback,t_isRepeated);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2() {
		super.m_Action_new();
		return this;
	}
	/**
	 * The check uses >=, so a delay of 0 completes on the first check. A repeating timer never
	 * returns true; it resets its count and fires again after the next full delay.
	 */
	@Override public final boolean p_isDone(c_Node2d t_node,int t_delta) {
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(!m__isRepeated){
				return true;
			}else{
				p_reset();
			}
		}
		return false;
	}
	@Override public final void p_doStep(c_Node2d t_node,int t_delta) {
		m__elapsedTime=m__elapsedTime+t_delta;
	}
	public final void p_init6(int t_delay,int t_timerId,c_IActionCallback t_callback,boolean t_isRepeated) {
		m__delay=t_delay;
		m__callbackReceiver=t_callback;
		m__timerId=t_timerId;
		m__isRepeated=t_isRepeated;
	}
	@Override public final void p_onActivated(c_Node2d t_node) {
		m__elapsedTime=0;
	}
	public final void p_reset() {
		m__elapsedTime=0;
	}
}
