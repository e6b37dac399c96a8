/*
 * Keeps answer places in a java.util.ArrayList, which backs the collection's add, size and
 * toArray.
 */
package com.valritor.clues;

/**
 * Array list of answer places.
 */
class c_ArrayList9 extends c_ICollection9{
	java.util.ArrayList<c_Place> m_elements=new java.util.ArrayList<c_Place>();
	public final c_ArrayList9 m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	@Override public final boolean p_Add7(c_Place t_o){
		return m_elements.add(t_o);
	}
	public final c_Place p_Get2(int t_index){
		return m_elements.get(t_index);
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final Object[] p_ToArray(){
		// The typed empty array makes the result a c_Place[] at run time rather than a plain
		// Object[].
		return m_elements.toArray(new c_Place[0]);
	}
}
