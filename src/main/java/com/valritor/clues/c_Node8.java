package com.valritor.clues;

/**
 * Node of a circular c_List2; the constructor links it in between pred and succ.
 */
class c_Node8{
	c_Node8 m__succ=null;
	c_Node8 m__pred=null;
	c_Particle m__data=null;
	public final c_Node8 m_Node_new(c_Node8 t_succ,c_Node8 t_pred,c_Particle t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		// Same splice as c_Node2: both neighbours must already be non-null.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node8 m_Node_new2(){
		return this;
	}
	/**
	 * Unlinks the node; its own links are kept, so a walk standing on it can still step on.
	 */
	public final int p_Remove4(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
