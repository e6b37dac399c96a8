/*
 * Abstract collection of c_Node2d items with enumeration, add, remove, clear, sort and a stored
 * comparator; p_ObjectEnumerator only forwards to p_Enumerator.
 */
package com.valritor.clues;

abstract class c_ICollection4{
	/**
	 * Starts null and changes only through p_Comparator2; p_Sort takes its own comparator argument
	 * instead of reading this one.
	 */
	c_IComparator m_comparator;
	public c_ICollection4(){
		m_comparator=null;
	}
	public final c_IEnumerator p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public final c_ICollection4 m_ICollection_new(){
		return this;
	}
	public abstract c_IEnumerator p_Enumerator();
	public abstract boolean p_Add2(c_Node2d obj);
	public abstract boolean p_Remove2(c_Node2d obj);
	public abstract void p_Clear();
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
	public final c_IComparator p_Comparator(){
		return m_comparator;
	}
	public final void p_Comparator2(c_IComparator t_comparator){
		m_comparator=t_comparator;
	}
	public abstract void p_Sort(boolean t_reversed,c_IComparator t_c);
}
