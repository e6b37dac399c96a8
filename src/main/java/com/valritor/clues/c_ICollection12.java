/*
 * Abstract collection of c_IntObject items declaring add, size and array form, all left to
 * subclasses.
 */
package com.valritor.clues;

abstract class c_ICollection12{
	public c_ICollection12(){
	}
	public final c_ICollection12 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add10(c_IntObject obj);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
