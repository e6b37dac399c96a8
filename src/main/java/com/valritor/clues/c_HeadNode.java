/*
 * Sentinel head of a circular doubly linked list; after m_HeadNode_new it links to itself both
 * ways.
 */
package com.valritor.clues;

class c_HeadNode extends c_Node2{
	public c_HeadNode(){
	}
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
