/*
 * Contract for comparing this object with another and returning an int result.
 */
package com.valritor.clues;

interface c_IComparable{
	public abstract int p_Compare4(Object obj);
}
