/*
 * Stores scenes in a java.util.ArrayList with read, size, array copy and clear. Reads are
 * range-checked only while m_rangeChecking is set.
 */
package com.valritor.clues;

/**
 * Array list of scenes (the director's scene stack).
 */
class c_ArrayList extends c_IList{
	java.util.ArrayList<c_Scene> m_elements=new java.util.ArrayList<c_Scene>();
	public final c_ArrayList m_ArrayList_new(){
		super.m_IList_new();
		return this;
	}
	@Override public final c_Scene p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return m_elements.get(t_index);
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final Object[] p_ToArray(){
		// Passing a c_Scene[0] makes the copy a c_Scene[] sized to the list.
		return m_elements.toArray(new c_Scene[0]);
	}
	public final void p_Clear(){
		m_elements.clear();
	}
}
