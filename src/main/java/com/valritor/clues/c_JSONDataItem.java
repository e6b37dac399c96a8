package com.valritor.clues;

/**
 * A JSON value. Conversions a kind does not support give 0, 0.0 or false; p_ToString gives the
 * plain value (a string without quotes), p_ToJSONString the JSON text.
 */
abstract class c_JSONDataItem{
	/**
	 * Returns this so construction chains as (new X()).m_X_new(...).
	 */
	public final c_JSONDataItem m_JSONDataItem_new(){
		return this;
	}
	public int p_ToInt(){
		return 0;
	}
	public float p_ToFloat(){
		return 0.0f;
	}
	public boolean p_ToBool(){
		return false;
	}
	/**
	 * Kinds that do not override this give their JSON text.
	 */
	public String p_ToString(){
		return p_ToJSONString();
	}
	public abstract String p_ToJSONString();
}
