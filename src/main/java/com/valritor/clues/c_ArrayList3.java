/*
 * Holds actions in a java.util.ArrayList. It keeps no m_modCount, and p_Get2 skips the range
 * check, so a bad index gets ArrayList's own exception.
 */
package com.valritor.clues;

/**
 * Array list of the actions a node runs; membership and removal compare by reference.
 */
class c_ArrayList3 extends c_ICollection3{
	java.util.ArrayList<c_Action> m_elements=new java.util.ArrayList<c_Action>();
	public final c_ArrayList3 m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	@Override public final boolean p_Contains4(c_Action t_o){
		return m_elements.contains(t_o);
	}
	@Override public final boolean p_Add(c_Action t_o){
		// Duplicates are accepted; callers use p_Contains4 to avoid adding an action twice.
		return m_elements.add(t_o);
	}
	@Override public final boolean p_Remove(c_Action t_o){
		// Removes only the first occurrence of the action.
		return m_elements.remove(t_o);
	}
	@Override public final void p_Clear(){
		m_elements.clear();
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final Object[] p_ToArray(){
		return m_elements.toArray(new c_Action[0]);
	}
	public final c_Action p_Get2(int t_index){
		return m_elements.get(t_index);
	}
}
