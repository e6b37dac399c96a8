package com.valritor.clues;

/**
 * Walks a c_Stack3 from the bottom, reading its length on every step.
 */
class c_Enumerator2{
	c_Stack3 m_stack=null;
	int m_index=0;
	public final c_Enumerator2 m_Enumerator_new(c_Stack3 t_stack){
		m_stack=t_stack;
		return this;
	}
	public final boolean p_HasNext(){
		// Length read each step, so items pushed while walking are visited.
		return m_index<m_stack.p_Length2();
	}
	public final c_Product p_NextObject(){
		m_index+=1;
		return m_stack.p_Get2(m_index-1);
	}
}
