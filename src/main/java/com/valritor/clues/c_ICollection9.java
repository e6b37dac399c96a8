/*
 * Abstract collection of c_Place items declaring add, size and array form.
 */
package com.valritor.clues;

abstract class c_ICollection9{
	public c_ICollection9(){
	}
	public final c_ICollection9 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add7(c_Place obj);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
