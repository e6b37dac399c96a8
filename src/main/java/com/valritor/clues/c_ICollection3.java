/*
 * Abstract collection of c_Action items declaring a membership test, add, remove, clear, size and
 * array form, all left to subclasses.
 */
package com.valritor.clues;

abstract class c_ICollection3{
	public c_ICollection3(){
	}
	public final c_ICollection3 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Contains4(c_Action obj);
	public abstract boolean p_Add(c_Action obj);
	public abstract boolean p_Remove(c_Action obj);
	public abstract void p_Clear();
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
