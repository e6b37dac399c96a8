/*
 * Wraps text: p_ToString returns it raw, while p_ToJSONString quotes and escapes it through
 * c_JSONData.m_WriteString.
 */
package com.valritor.clues;

class c_JSONString extends c_JSONDataItem{
	String m_value="";
	public final c_JSONString m_JSONString_new(String t_value){
		super.m_JSONDataItem_new();
		m_value=t_value;
		return this;
	}
	@Override public final String p_ToString(){
		return m_value;
	}
	@Override public final String p_ToJSONString(){
		return c_JSONData.m_WriteString(m_value);
	}
}
