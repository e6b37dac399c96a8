/*
 * Abstract collection of c_JSONObject items declaring add, size and array form, all left to
 * subclasses.
 */
package com.valritor.clues;

abstract class c_ICollection13{
	public c_ICollection13(){
	}
	public final c_ICollection13 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add11(c_JSONObject obj);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
