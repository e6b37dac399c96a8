/*
 * Collects strings in an array that doubles when full, then joins the first m_index entries when
 * p_ToString is called.
 */
package com.valritor.clues;

class c_StringBuilder{
	String[] m_retStrings=bb_std_lang.emptyStringArray;
	int m_index=0;
	public final c_StringBuilder m_StringBuilder_new( int t_size ){
		// The size is clamped to at least 1 because growth doubles the length, and a zero-length
		// array would never grow.
		if(t_size<1){
			t_size=1;
		}
		this.m_retStrings=bb_std_lang.stringArray(t_size);
		return this;
	}
	public final void p_AddString( String t_s ){
		if(this.m_index==bb_std_lang.length(this.m_retStrings)){
			this.m_retStrings=bb_std_lang.resize( this.m_retStrings,bb_std_lang.length(this.m_retStrings)*2 );
		}
		this.m_retStrings[this.m_index]=t_s;
		this.m_index+=1;
	}
	public final String p_ToString(){
		// With zero or one string added, slot 0 is returned as it stands and the join is skipped.
		if((this.m_index)<2){
			return this.m_retStrings[0];
		}else{
			return bb_std_lang.join("",(String[])bb_std_lang.sliceArray( this.m_retStrings,0,this.m_index ));
		}
	}
}
