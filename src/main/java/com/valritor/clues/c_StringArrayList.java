/*
 * List of string objects whose constructor only runs the c_ArrayList11 constructor and returns
 * itself for chaining.
 */
package com.valritor.clues;

class c_StringArrayList extends c_ArrayList11{
	public final c_StringArrayList m_StringArrayList_new(){
		super.m_ArrayList_new();
		return this;
	}
}
