/*
 * Boxes a single string value. It is built from an int or a float through String.valueOf, or taken
 * as given, and the no-argument constructor keeps the empty string.
 */
package com.valritor.clues;

class c_StringObject{
	String m_value="";
	public final c_StringObject m_StringObject_new( int t_value ){
		m_value=String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new2( float t_value ){
		m_value=String.valueOf(t_value);
		return this;
	}
	/**
	 * The string is stored as is, so a null passed in is what p_ToString later returns.
	 */
	public final c_StringObject m_StringObject_new3( String t_s ){
		m_value=t_s;
		return this;
	}
	public final c_StringObject m_StringObject_new4(){
		return this;
	}
	public final String p_ToString(){
		return m_value;
	}
}
