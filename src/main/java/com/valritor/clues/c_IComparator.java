/*
 * Abstract comparator whose p_Compare3 returns an int for two objects; subclasses define the
 * order.
 */
package com.valritor.clues;

abstract class c_IComparator{
	public c_IComparator(){
	}
	public final c_IComparator m_IComparator_new(){
		return this;
	}
	public abstract int p_Compare3(Object lhs,Object rhs);
}
