/*
 * Abstract collection of c_HttpRequest items declaring add, size and array form for subclasses.
 */
package com.valritor.clues;

abstract class c_ICollection5{
	public c_ICollection5(){
	}
	public final c_ICollection5 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add3(c_HttpRequest obj);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
