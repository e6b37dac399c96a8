/*
 * Moves a node in a straight line to a target at a fixed speed in units per second. Activation
 * sets the node's speed toward the target and computes the travel time. Each step places the node
 * relative to its start point, and completion snaps it to the target, chains the next action and
 * calls the receiver.
 */
package com.valritor.clues;

class c_MoveToAction extends c_Action {
	float m__destX = 0.0f;
	float m__destY = 0.0f;
	float m__absSpeed = 0.0f;
	c_IActionCallback m__receiver = null;
	int m__elapsedTime = 0;
	float m__origX = 0.0f;
	float m__origY = 0.0f;
	float m__speedX = 0.0f;
	float m__speedY = 0.0f;
	int m__timeMs = 0;
	public final void p_init8(c_Node2d t_node,float t_destX,float t_destY,float t_absSpeed,c_IActionCallback t_rec) {
		this.m__destX = t_destX;
		this.m__destY = t_destY;
		this.m__absSpeed = t_absSpeed;
		this.m__receiver = t_rec;
	}
	public final c_MoveToAction m_MoveToAction_new(c_Node2d t_node,float t_destX,float t_destY,float t_absSpeed,c_IActionCallback t_rec) {
		super.m_Action_new();
		p_init8(t_node,t_destX,t_destY,t_absSpeed,t_rec);
		return this;
	}
	public final c_MoveToAction m_MoveToAction_new2() {
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_onActivated(c_Node2d t_node) {
		this.m__elapsedTime = 0;
		this.m__origX = t_node.p_x();
		this.m__origY = t_node.p_y();
		float t_dist = bb_utilities.g_distanceBetween(this.m__destX,this.m__destY,t_node.p_x(),t_node.p_y());
		this.m__speedX = (this.m__destX - t_node.p_x()) / t_dist * this.m__absSpeed;
		this.m__speedY = (this.m__destY - t_node.p_y()) / t_dist * this.m__absSpeed;
		t_node.m_speed.m_x = this.m__speedX;
		t_node.m_speed.m_y = this.m__speedY;
		// For example, moving from (0,0) to (30,40) at speed 100 gives distance 50, speed (60,80)
		// and 500 ms.
		this.m__timeMs = (int)((t_dist / this.m__absSpeed * 1000.0f));
	}
	@Override
	public final boolean p_isDone(c_Node2d t_node,int t_deltaTimeMs) {
		// Setting the exact destination removes any overshoot from the last step, and the node's
		// speed is reset to zero.
		if (this.m__elapsedTime >= this.m__timeMs) {
			t_node.m_speed.m_x = 0.0f;
			t_node.m_speed.m_y = 0.0f;
			t_node.p_setPosition(this.m__destX,this.m__destY);
			if (this.p_nextAction() != null) {
				this.p_nextNode().p_addAction(this.p_nextAction());
			}
			if (this.m__receiver != null) {
				this.m__receiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
	@Override
	public final void p_doStep(c_Node2d t_node,int t_deltaTimeMs) {
		this.m__elapsedTime = this.m__elapsedTime + t_deltaTimeMs;
		// Position is recomputed from the start point and the total elapsed seconds rather than
		// added per step, so errors do not build up.
		float t_pct = this.m__elapsedTime / 1000.0f;
		t_node.p_setPosition(this.m__origX + t_node.m_speed.m_x * t_pct,this.m__origY + t_node.m_speed.m_y * t_pct);
	}
}
