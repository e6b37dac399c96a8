/*
 * Growable array-backed stack of c_Product values. m_length counts the live entries, while m_data
 * may be longer and keeps spare capacity. Every push, resize and read works through these two
 * fields. Bulk pushes through p_Push9 and p_Push8 go through p_Push7 one element at a time, so
 * they share its growth rule.
 */
package com.valritor.clues;

class c_Stack3{
	c_Product[] m_data=new c_Product[0];
	int m_length=0;
	public final c_Stack3 m_Stack_new(){
		return this;
	}
	public final c_Stack3 m_Stack_new2(c_Product[] t_data){
		this.m_data=(c_Product[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push7( c_Product t_value ){
		// When full, capacity grows to length*2+10. For example, from an empty array the first
		// push makes 10 slots and the eleventh push makes 30.
		if( this.m_length==bb_std_lang.length(this.m_data) ) this.m_data=(c_Product[])bb_std_lang.resize( this.m_data,this.m_length*2+10,c_Product.class );
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push8( c_Product[] t_values,int t_offset,int t_count ){
		for( int t_i=0;t_i<t_count;t_i=t_i+1 ){
			this.p_Push7( t_values[t_offset+t_i] );
		}
	}
	public final void p_Push9( c_Product[] t_values,int t_offset ){
		this.p_Push8( t_values,t_offset,bb_std_lang.length(t_values)-t_offset );
	}
	public final void p_Length( int t_newlength ){
		// Shrinking overwrites the dropped slots with m_NIL. Growing past capacity reallocates to
		// the larger of length*2+10 and the requested length.
		if( t_newlength<this.m_length ){
			for( int t_i=t_newlength;t_i<this.m_length;t_i=t_i+1 ){
				this.m_data[t_i]=c_Stack3.m_NIL;
			}
		}else if( t_newlength>bb_std_lang.length(this.m_data) ){
			this.m_data=(c_Product[])bb_std_lang.resize( this.m_data,bb_math.g_Max(this.m_length*2+10,t_newlength),c_Product.class );
		}
		this.m_length=t_newlength;
	}
	public final c_Product p_Get2( int t_index ){
		return this.m_data[t_index];
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
	public final c_Product[] p_ToArray(){
		c_Product[] t_t=new c_Product[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){t_t[t_i]=this.m_data[t_i];}
		return t_t;
	}
	static c_Product m_NIL;
}
