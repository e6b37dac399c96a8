/*
 * Moves a node to a target over a fixed time, easing each axis with its own tween type through
 * bb_tweening.g_Tweening. The start point is captured on activation, and each step evaluates the
 * curve at the total elapsed time. Completion snaps the node to the target, chains the next action
 * and calls the receiver.
 */
package com.valritor.clues;

class c_MoveToWithTweenAction extends c_Action {
	float m__destX = 0.0f;
	float m__destY = 0.0f;
	int m__timeMs = 0;
	c_IActionCallback m__callbackReceiver = null;
	int m__tweenX = 0;
	int m__tweenY = 0;
	int m__elapsedTime = 0;
	float m__startX = 0.0f;
	float m__startY = 0.0f;
	public final void p_init7(float t_destX,float t_destY,int t_timeMs,c_IActionCallback t_rec,int t_tweenX,int t_tweenY) {
		this.m__destX = t_destX;
		this.m__destY = t_destY;
		this.m__timeMs = t_timeMs;
		this.m__callbackReceiver = t_rec;
		this.m__tweenX = t_tweenX;
		this.m__tweenY = t_tweenY;
		// A Y tween of -1 reuses the X tween type.
		if (this.m__tweenY == -1) {
			this.m__tweenY = this.m__tweenX;
		}
		this.m_isDead = false;
	}
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new(float t_destX,float t_destY,int t_timeMs,c_IActionCallback t_rec,int t_tweenX,int t_tweenY) {
		super.m_Action_new();
		p_init7(t_destX,t_destY,t_timeMs,t_rec,t_tweenX,t_tweenY);
		return this;
	}
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new2() {
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_onActivated(c_Node2d t_node) {
		this.m__elapsedTime = 0;
		this.m__startX = t_node.p_x();
		this.m__startY = t_node.p_y();
	}
	@Override
	public final boolean p_isDone(c_Node2d t_node,int t_deltaTimeMs) {
		// Setting the exact destination drops any overshoot when the elapsed time has passed the
		// duration.
		if (this.m__elapsedTime >= this.m__timeMs) {
			t_node.p_setPosition(this.m__destX,this.m__destY);
			if (this.p_nextAction() != null) {
				this.p_nextNode().p_addAction(this.p_nextAction());
			}
			if (this.m__callbackReceiver != null) {
				this.m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
	@Override
	public final void p_doStep(c_Node2d t_node,int t_deltaTimeMs) {
		this.m__elapsedTime = this.m__elapsedTime + t_deltaTimeMs;
		// The arguments are tween type, elapsed ms, start, total change and duration. With start
		// 10, destination 50 and a linear curve, x is 30 at half the time.
		float t_newX = bb_tweening.g_Tweening(this.m__tweenX,this.m__elapsedTime,this.m__startX,(this.m__destX - this.m__startX),this.m__timeMs);
		float t_newY = bb_tweening.g_Tweening(this.m__tweenY,this.m__elapsedTime,this.m__startY,(this.m__destY - this.m__startY),this.m__timeMs);
		t_node.p_setPosition(t_newX,t_newY);
	}
}
