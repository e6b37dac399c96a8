/*
 * Keeps boxed ints in a java.util.ArrayList, which backs the collection's add, size and toArray.
 */
package com.valritor.clues;

/**
 * Array list of boxed ints.
 */
class c_IntArrayList extends c_ICollection12{
	java.util.ArrayList<c_IntObject> m_elements=new java.util.ArrayList<c_IntObject>();
	public final c_IntArrayList m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	/**
	 * Does nothing beyond m_ArrayList_new.
	 */
	public final c_IntArrayList m_IntArrayList_new(){
		m_ArrayList_new();
		return this;
	}
	@Override public final boolean p_Add10(c_IntObject t_o){
		return m_elements.add(t_o);
	}
	public final c_IntObject p_RemoveAt(int t_index){
		// The int parameter selects remove(int): later elements shift down one, and a bad index
		// throws IndexOutOfBoundsException.
		return m_elements.remove(t_index);
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final Object[] p_ToArray(){
		return m_elements.toArray(new c_IntObject[0]);
	}
}
