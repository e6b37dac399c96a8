package com.valritor.clues;

/**
 * A token of the JSON reader: its type and, for scalars, the item it reads as.
 */
class c_JSONToken{
	static final int m_TOKEN_END=-1;
	static final int m_TOKEN_OPEN_CURLY=0;
	static final int m_TOKEN_CLOSE_CURLY=1;
	static final int m_TOKEN_OPEN_SQUARE=2;
	static final int m_TOKEN_CLOSE_SQUARE=3;
	static final int m_TOKEN_COLON=4;
	static final int m_TOKEN_COMMA=5;
	static final int m_TOKEN_VALUE=6;
	/**
	 * One shared instance is returned by every p_NextToken, so a token's fields must be read
	 * before the next call.
	 */
	static c_JSONToken m_reusableToken;
	int m_tokenType=-1;
	Object m_value=null;
	public final c_JSONToken m_JSONToken_new(int t_tokenType,Object t_value){
		m_tokenType=t_tokenType;
		m_value=t_value;
		return this;
	}
}
