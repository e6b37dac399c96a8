/*
 * Abstract collection of c_Particle items with add, remove, size and array form; subclasses decide
 * what each boolean result means.
 */
package com.valritor.clues;

abstract class c_ICollection10{
	public c_ICollection10(){
	}
	public final c_ICollection10 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add8(c_Particle obj);
	public abstract boolean p_Remove3(c_Particle obj);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
