/*
 * Abstract collection of c_StringMap3 items declaring add, size and array form for subclasses.
 */
package com.valritor.clues;

abstract class c_ICollection7{
	public c_ICollection7(){
	}
	public final c_ICollection7 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add5(c_StringMap3 obj);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
