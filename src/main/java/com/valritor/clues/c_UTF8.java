/*
 * Decodes an array of UTF-8 byte values into code points. A single pass reads a lead byte, picks
 * the sequence length from its high bits and folds in the low six bits of each following byte. The
 * result array starts at input length and is trimmed to the count decoded.
 */
package com.valritor.clues;

class c_UTF8{
	public static int[] m_decode(int[] t_str){
		int[] t_res=new int[bb_std_lang.length(t_str)];
		int t_length=0;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_str)){
			int t_ch=t_str[t_i];
			// By lead byte, 110xxxxx takes one continuation byte, 1110xxxx two, 11110xxx three,
			// 111110xx four, and anything else five. For example, 0xC3 0xA9 gives (3<<6)|41 = 233.
			if((t_ch&128)!=0){
				if((t_ch&224)==192){
					// A sequence that runs past the end prints an error and returns an empty array
					// instead of a partial result.
					if(t_i+1>=bb_std_lang.length(t_str)){
						bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
						return bb_std_lang.emptyIntArray;
					}
					t_ch=(t_ch&31)<<6 | t_str[t_i+1]&63;
					t_i+=1;
				}else{
					if((t_ch&240)==224){
						if(t_i+2>=bb_std_lang.length(t_str)){
							bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
							return bb_std_lang.emptyIntArray;
						}
						t_ch=(t_ch&15)<<12 | (t_str[t_i+1]&63)<<6 | t_str[t_i+2]&63;
						t_i+=2;
					}else{
						if((t_ch&248)==240){
							if(t_i+3>=bb_std_lang.length(t_str)){
								bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
								return bb_std_lang.emptyIntArray;
							}
							t_ch=(t_ch&7)<<18 | (t_str[t_i+1]&63)<<12 | (t_str[t_i+2]&63)<<6 | t_str[t_i+3]&63;
							t_i+=3;
						}else{
							if((t_ch&252)==248){
								if(t_i+4>=bb_std_lang.length(t_str)){
									bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
									return bb_std_lang.emptyIntArray;
								}
								t_ch=(t_ch&3)<<24 | (t_str[t_i+1]&63)<<18 | (t_str[t_i+2]&63)<<12 | (t_str[t_i+3]&63)<<6 | t_str[t_i+4]&63;
								t_i+=4;
							}else{
								if(t_i+5>=bb_std_lang.length(t_str)){
									bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
									return bb_std_lang.emptyIntArray;
								}
								t_ch=(t_ch&3)<<30 | (t_str[t_i+1]&63)<<24 | (t_str[t_i+2]&63)<<18 | (t_str[t_i+3]&63)<<12 | (t_str[t_i+4]&63)<<6 | t_str[t_i+5]&63;
								t_i+=5;
							}
						}
					}
				}
			}
			t_res[t_length]=t_ch;
			t_length+=1;
			t_i+=1;
		}
		t_res=(int[])bb_std_lang.resize(t_res,t_length,int.class);
		return t_res;
	}
}
