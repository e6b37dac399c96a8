/*
 * Holds one loaded gxtkSample; the constructor stores it and returns this.
 */
package com.valritor.clues;

class c_Sound{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		m_sample=t_sample;
		return this;
	}
}
