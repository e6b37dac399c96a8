/*
 * The JSON null value; it converts to 0, 0.0 and false.
 */
package com.valritor.clues;

class c_JSONNull extends c_JSONDataItem{
	public final c_JSONNull m_JSONNull_new(){
		super.m_JSONDataItem_new();
		return this;
	}
	@Override public final String p_ToJSONString(){
		return "null";
	}
}
