/*
 * Holds particles in a java.util.ArrayList and adds index reads and removal of the last item.
 * Reads leave m_modCount unchanged.
 */
package com.valritor.clues;

/**
 * Array list of particles; every change bumps m_modCount.
 */
class c_ArrayList10 extends c_IList10{
	java.util.ArrayList<c_Particle> m_elements=new java.util.ArrayList<c_Particle>();
	public final c_ArrayList10 m_ArrayList_new(){
		super.m_IList_new();
		return this;
	}
	@Override public final boolean p_Add8(c_Particle t_o){
		m_modCount+=1;
		return m_elements.add(t_o);
	}
	@Override public final boolean p_Remove3(c_Particle t_o){
		// Removes the first element equal to t_o. A miss returns false and leaves m_modCount
		// unchanged.
		if(!m_elements.remove(t_o)){
			return false;
		}
		m_modCount+=1;
		return true;
	}
	@Override public final c_Particle p_RemoveLast(){
		// On an empty list this asks for index -1, which ArrayList rejects with an
		// IndexOutOfBoundsException.
		return p_RemoveAt(m_elements.size()-1);
	}
	@Override public final c_Particle p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		m_modCount+=1;
		// The int argument selects remove(int), so this removes by position and returns the
		// removed particle.
		return m_elements.remove(t_index);
	}
	public final c_Particle p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return m_elements.get(t_index);
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final Object[] p_ToArray(){
		return m_elements.toArray(new c_Particle[0]);
	}
}
