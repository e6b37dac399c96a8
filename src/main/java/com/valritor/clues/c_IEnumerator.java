/*
 * Abstract iterator over c_Node2d items, where p_HasNext is checked before p_NextObject.
 */
package com.valritor.clues;

abstract class c_IEnumerator{
	public c_IEnumerator(){
	}
	public final c_IEnumerator m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_Node2d p_NextObject();
}
