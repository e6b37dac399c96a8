/*
 * Doubly linked ring of particles around a sentinel head, where appends go in just before the head
 * and removal matches by reference identity.
 */
package com.valritor.clues;

class c_List2
{
	c_Node8 m__head=(new c_HeadNode2()).m_HeadNode_new();
	public final c_Node8 p_AddLast2(c_Particle t_data){
		return(new c_Node8()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List2 m_List_new2(c_Particle[] t_data){
		for(int t_i=0;t_i<bb_std_lang.length(t_data);t_i=t_i+1){
			p_AddLast2(t_data[t_i]);
		}
		return this;
	}
	public final int p_RemoveEach2(c_Particle t_value){
		c_Node8 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved first so the walk can go on after the node is unlinked; every
			// match is removed, and the returned count is always 0.
			c_Node8 t_succ=t_node.m__succ;
			if(p_Equals2(t_node.m__data,t_value)){
				t_node.p_Remove4();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove3(c_Particle t_value){
		p_RemoveEach2(t_value);
	}
	public final c_List2 m_List_new(){
		return this;
	}
	public final boolean p_Equals2(c_Particle t_lhs,c_Particle t_rhs){
		return t_lhs==t_rhs;
	}
}
