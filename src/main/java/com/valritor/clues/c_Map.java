package com.valritor.clues;

/**
 * Map from String keys to JSON items, kept in the order of the subclass's p_Compare.
 */
abstract class c_Map{
	/**
	 * Ordering and key equality both come from the subclass's p_Compare; keys comparing 0 are one
	 * key.
	 */
	java.util.TreeMap<String,c_JSONDataItem> m_map=new java.util.TreeMap<String,c_JSONDataItem>(this::p_Compare);
	public final c_Map m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * True when the key is new, false when an existing value was replaced.
	 */
	public final boolean p_Set(String t_key,c_JSONDataItem t_value){
		return m_map.put(t_key,t_value)==null;
	}
	public final c_JSONDataItem p_Get(String t_key){
		return m_map.get(t_key);
	}
	public final boolean p_Remove(String t_key){
		return m_map.remove(t_key)!=null;
	}
	public final String[] p_Keys(){
		// A snapshot in key order; later changes to the map do not alter it.
		return m_map.keySet().toArray(new String[0]);
	}
}
