/*
 * Abstract collection of c_ArrayList7 items declaring add, clear, size and array form for
 * subclasses.
 */
package com.valritor.clues;

abstract class c_ICollection8{
	public c_ICollection8(){
	}
	public final c_ICollection8 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add6(c_ArrayList7 obj);
	public abstract void p_Clear();
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
