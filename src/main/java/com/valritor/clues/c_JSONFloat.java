package com.valritor.clues;

class c_JSONFloat extends c_JSONDataItem{
	float m_value=.0f;
	public final c_JSONFloat m_JSONFloat_new(float t_value){
		super.m_JSONDataItem_new();
		m_value=t_value;
		return this;
	}
	@Override public final int p_ToInt(){
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
		return (int)m_value;
	}
	@Override public final float p_ToFloat(){
		return m_value;
	}
	@Override public final boolean p_ToBool(){
		// NaN is not equal to 0, so it reads as true.
		return m_value!=0.0f;
	}
	/**
	 * Always has a '.' or an exponent (e.g. "2.0", "1.0E10"), so it reads back as a float.
	 */
	@Override public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
}
