/*
 * Abstract collection declaring only a size and an array form.
 */
package com.valritor.clues;

abstract class c_ICollection2{
	public c_ICollection2(){
	}
	public final c_ICollection2 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
