package com.valritor.clues;

/**
 * Map from String keys to images, kept in the order of the subclass's p_Compare.
 */
abstract class c_Map4{
	/**
	 * Keys that p_Compare rates equal share one entry.
	 */
	java.util.TreeMap<String,c_Image> m_map=new java.util.TreeMap<String,c_Image>(this::p_Compare);
	public final c_Map4 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * True when the key is new, false when an image was replaced.
	 */
	public final boolean p_Set2(String t_key,c_Image t_value){
		return m_map.put(t_key,t_value)==null;
	}
	public final c_Image p_Get(String t_key){
		return m_map.get(t_key);
	}
}
