package com.valritor.clues;

/**
 * Indexed node list tracking a modification count; range checking is off by default.
 */
abstract class c_IList4 extends c_ICollection4{
	boolean m_rangeChecking;
	int m_modCount;
	public c_IList4(){
		m_rangeChecking=false;
		m_modCount=0;
	}
	public final c_IList4 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_Node2d p_Get2(int t_index);
	/**
	 * Valid indices are 0 to Size()-1; anything else raises an assertion error.
	 */
	public void p_RangeCheck(int t_index){
		// Size 3: indices 0, 1 and 2 pass; -1 and 3 fail.
		int t_count=p_Size();
		if(t_index<0 || t_index>=t_count){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_count));
		}
	}
}
