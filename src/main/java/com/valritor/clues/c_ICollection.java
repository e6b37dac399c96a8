/*
 * Abstract collection base that offers only a size and an array form; its initializer returns
 * this.
 */
package com.valritor.clues;

abstract class c_ICollection{
	public c_ICollection(){
	}
	public final c_ICollection m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
