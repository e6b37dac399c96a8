package com.valritor.clues;

/**
 * Orders comparable objects by their own p_Compare4; anything else can only be compared to itself.
 */
class c_DefaultComparator extends c_IComparator{
	public final c_DefaultComparator m_DefaultComparator_new(){
		super.m_IComparator_new();
		return this;
	}
	@Override public final int p_Compare3(Object t_lhs,Object t_rhs){
		if(t_lhs instanceof c_IComparable){
			return ((c_IComparable)t_lhs).p_Compare4(t_rhs);
		}
		// The same reference compares equal; distinct non-comparables raise an assertion error,
		// and 0 is still returned.
		if(t_lhs!=t_rhs){
			bb_assert.g_AssertError("DefaultComparator.Compare: Unable to compare items");
		}
		return 0;
	}
}
