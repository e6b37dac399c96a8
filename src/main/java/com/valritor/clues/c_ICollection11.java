/*
 * Abstract collection of c_StringObject items declaring add, size and array form, all left to
 * subclasses.
 */
package com.valritor.clues;

abstract class c_ICollection11{
	public c_ICollection11(){
	}
	public final c_ICollection11 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add9(c_StringObject obj);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
