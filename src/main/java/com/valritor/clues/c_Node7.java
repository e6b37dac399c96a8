package com.valritor.clues;

/**
 * Red-black tree node of c_Map6; colour -1 is red, 1 black.
 */
class c_Node7{
	String m_key="";
	c_Product m_value=null;
	int m_color=0;
	c_Node7 m_parent=null;
	c_Node7 m_left=null;
	c_Node7 m_right=null;
	/**
	 * Only this node's parent link is set; the parent's left or right is left to the caller.
	 */
	public final c_Node7 m_Node_new(String t_key,c_Product t_value,int t_color,c_Node7 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
