package com.valritor.clues;

/**
 * Map from String keys to strings, kept in the order of the subclass's p_Compare.
 */
abstract class c_Map5{
	/**
	 * Keys that p_Compare rates equal share one entry.
	 */
	java.util.TreeMap<String,String> m_map=new java.util.TreeMap<String,String>(this::p_Compare);
	public final c_Map5 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * True when the key is new, false when a string was replaced.
	 */
	public final boolean p_Set3(String t_key,String t_value){
		return m_map.put(t_key,t_value)==null;
	}
	public final String p_Get(String t_key){
		return m_map.get(t_key);
	}
}
