/*
 * Keeps string objects in a java.util.ArrayList, with add, removal by index, size and a typed
 * array copy.
 */
package com.valritor.clues;

/**
 * Array list of string objects; every change bumps m_modCount.
 */
class c_ArrayList11 extends c_IList11{
	java.util.ArrayList<c_StringObject> m_elements=new java.util.ArrayList<c_StringObject>();
	public final c_ArrayList11 m_ArrayList_new(){
		super.m_IList_new();
		return this;
	}
	@Override public final boolean p_Add9(c_StringObject t_o){
		m_modCount+=1;
		return m_elements.add(t_o);
	}
	@Override public final c_StringObject p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		m_modCount+=1;
		// Returns the removed item; each later item shifts down one index.
		return m_elements.remove(t_index);
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final Object[] p_ToArray(){
		return m_elements.toArray(new c_StringObject[0]);
	}
}
