/*
 * Collects word lists in insertion order, so index i is the i-th list added. p_Clear empties it
 * without any modification count.
 */
package com.valritor.clues;

/**
 * Array list of word lists (one per level).
 */
class c_ArrayList8 extends c_ICollection8{
	java.util.ArrayList<c_ArrayList7> m_elements=new java.util.ArrayList<c_ArrayList7>();
	public final c_ArrayList8 m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	@Override public final boolean p_Add6(c_ArrayList7 t_o){
		return m_elements.add(t_o);
	}
	public final c_ArrayList7 p_Get2(int t_index){
		return m_elements.get(t_index);
	}
	@Override public final void p_Clear(){
		m_elements.clear();
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final Object[] p_ToArray(){
		return m_elements.toArray(new c_ArrayList7[0]);
	}
}
