/*
 * Abstract collection of c_LegacySimpleButton items declaring add, size and array form for
 * subclasses.
 */
package com.valritor.clues;

abstract class c_ICollection6{
	public c_ICollection6(){
	}
	public final c_ICollection6 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add4(c_LegacySimpleButton obj);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
