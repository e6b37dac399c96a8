package com.valritor.clues;

/**
 * Array list of nodes (a node's children, a carousel's tiles); every change, sorting included,
 * bumps m_modCount so open enumerators notice it.
 */
class c_ArrayList4 extends c_IList4{
	java.util.ArrayList<c_Node2d> m_elements=new java.util.ArrayList<c_Node2d>();
	public final c_ArrayList4 m_ArrayList_new(){
		super.m_IList_new();
		return this;
	}
	@Override public final c_IEnumerator p_Enumerator(){
		return (new c_ListEnumerator()).m_ListEnumerator_new(this);
	}
	@Override public final boolean p_Add2(c_Node2d t_o){
		m_modCount+=1;
		return m_elements.add(t_o);
	}
	@Override public final boolean p_Remove2(c_Node2d t_o){
		// Only a real removal bumps m_modCount.
		if(!m_elements.remove(t_o)){
			return false;
		}
		m_modCount+=1;
		return true;
	}
	@Override public final void p_Clear(){
		m_elements.clear();
		// Bumps m_modCount even when the list was already empty.
		m_modCount+=1;
	}
	@Override public final int p_Size(){
		return m_elements.size();
	}
	@Override public final c_Node2d p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return m_elements.get(t_index);
	}
	@Override public final Object[] p_ToArray(){
		return m_elements.toArray(new c_Node2d[0]);
	}
	/**
	 * Stable insertion sort: an item only moves past items that compare strictly greater (smaller
	 * when reversed), so equal items keep their insertion order either way.
	 */
	@Override public final void p_Sort(boolean t_reversed,c_IComparator t_c){
		for(int t_i=1;t_i<m_elements.size();t_i=t_i+1){
			c_Node2d t_item=m_elements.get(t_i);
			int t_j=t_i;
			// A positive result moves the earlier item back. [3,1,2] becomes [1,3,2], then
			// [1,2,3]. Reversing swaps the arguments, so greater items move forward.
			while(t_j>0 && (t_reversed ? t_c.p_Compare3(t_item,m_elements.get(t_j-1)) : t_c.p_Compare3(m_elements.get(t_j-1),t_item))>0){
				m_elements.set(t_j,m_elements.get(t_j-1));
				t_j-=1;
			}
			m_elements.set(t_j,t_item);
		}
		// Bumped once per sort, even when nothing moved.
		m_modCount+=1;
	}
}
