package com.valritor.clues;

/**
 * Growable array stack of async event sources; only the first m_length slots are live.
 */
class c_Stack2{
	static c_IAsyncEventSource m_NIL;
	c_IAsyncEventSource[] m_data=new c_IAsyncEventSource[0];
	int m_length=0;
	public final c_Stack2 m_Stack_new(){
		return this;
	}
	public final void p_Push(c_IAsyncEventSource t_value){
		if(m_length==m_data.length){
			// Grows to twice the length plus 10: an empty stack gets 10 slots, then 30, then 70.
			m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,m_length*2+10,c_IAsyncEventSource.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final boolean p_Contains(c_IAsyncEventSource t_value){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			// Compares references, not equals().
			if(m_data[t_i]==t_value){
				return true;
			}
		}
		return false;
	}
	/**
	 * Removes every occurrence, keeping the order of the others.
	 */
	public final void p_RemoveEach(c_IAsyncEventSource t_value){
		int t_j=0;
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			if(m_data[t_i]!=t_value){
				m_data[t_j]=m_data[t_i];
				t_j+=1;
			}
		}
		// Clears the freed tail so it holds no removed entries.
		for(int t_i=t_j;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=t_j;
	}
	public final c_IAsyncEventSource[] p_ToArray(){
		c_IAsyncEventSource[] t_t=new c_IAsyncEventSource[m_length];
		// Copies only the live slots; changing the result leaves the stack alone.
		System.arraycopy(m_data,0,t_t,0,m_length);
		return t_t;
	}
}
