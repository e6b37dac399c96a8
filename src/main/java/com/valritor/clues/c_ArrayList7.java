/*
 * Collects word maps in insertion order, so p_Get2(i) returns the i-th map added. No removal or
 * modification count exists here.
 */
package com.valritor.clues;

/**
 * Array list of string maps (the words of one level).
 */
class c_ArrayList7 extends c_ICollection7{
	java.util.ArrayList<c_StringMap3> m_elements=new java.util.ArrayList<c_StringMap3>();
	public final c_ArrayList7 m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	@Override public final boolean p_Add5(c_StringMap3 t_o){
		return m_elements.add(t_o);
	}
	public final c_StringMap3 p_Get2(int t_index){
		return m_elements.get(t_index);
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final Object[] p_ToArray(){
		return m_elements.toArray(new c_StringMap3[0]);
	}
}
