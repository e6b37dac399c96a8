/*
 * Appends buttons to a java.util.ArrayList and reads them by index. The class has no removal, and
 * p_Get2 relies on ArrayList's bounds check.
 */
package com.valritor.clues;

/**
 * Array list of buttons.
 */
class c_ArrayList6 extends c_ICollection6{
	java.util.ArrayList<c_LegacySimpleButton> m_elements=new java.util.ArrayList<c_LegacySimpleButton>();
	public final c_ArrayList6 m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	@Override public final boolean p_Add4(c_LegacySimpleButton t_o){
		return m_elements.add(t_o);
	}
	public final c_LegacySimpleButton p_Get2(int t_index){
		return m_elements.get(t_index);
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final Object[] p_ToArray(){
		return m_elements.toArray(new c_LegacySimpleButton[0]);
	}
}
