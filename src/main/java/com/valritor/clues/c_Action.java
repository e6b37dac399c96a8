package com.valritor.clues;

/**
 * Something a node runs over time: activated once when added, then stepped and asked whether it is
 * done on every update. A finished action may hand a next action to a next node.
 */
class c_Action{
	// A dead action is dropped by its node without running; finishing marks it dead.
	boolean m_isDead=false;
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	public final c_Action m_Action_new(){
		return this;
	}
	/**
	 * Null when nothing follows.
	 */
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
	/**
	 * Called once, when the action is added to a node.
	 */
	public void p_onActivated(c_Node2d t_node){
	}
	public void p_doStep(c_Node2d t_node,int t_deltaMs){
	}
	public boolean p_isDone(c_Node2d t_node,int t_deltaMs){
		// The base action does nothing and finishes at once.
		return true;
	}
}
