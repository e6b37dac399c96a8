package com.valritor.clues;

/**
 * Symmetric XOR with a repeating key, so encoding twice with the same key returns the input.
 */
class c_XORCipher {	
	static String m_keyq;
	
	public static int[] m_encode(int[] input,String key){
		int[] rs=new int[bb_std_lang.length(input)];
		// The key is walked backwards from its last char and wraps to the end after index 0; an
		// empty key throws.
		int keyPos=key.length();	//starts from end of key
		for(int i=0;i<bb_std_lang.length(input);i+=1){
			keyPos-=1;
			rs[i]=input[i] ^ (int)key.charAt(keyPos);

			if(keyPos==0){ //start from end of key as if each char is a byte
				keyPos=key.length();	
			}
		}
		return rs;
	}
	static public int[] m_encode2(int[] input) {
		return m_encode(input,m_keyq);
	}

	/**
	 * Decoding is the same XOR as encoding and uses the stored m_keyq.
	 */
	public static int[] m_decode(int[] input) {
		return m_encode2(input);
	}

	public static int[] m_decode2(int[] input,String key) {
		return m_encode(input, key);
	}

}
