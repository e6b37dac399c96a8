/*
 * Parses JSON text into c_JSONDataItem trees by recursive descent, and escapes strings for the
 * items' writers. m_ReadJSON makes a reader that holds the text and a cursor m_pos. p_NextToken
 * skips whitespace and produces one token, turning strings, numbers, booleans and null straight
 * into items. p_ReadValue, p_ReadObject and p_ReadArray then recurse on the punctuation tokens.
 * Every token is the one shared c_JSONToken.m_reusableToken, so each caller reads a token's type
 * and value before asking for the next. The static flags and tab count are read by m_NewLine and
 * m_WriteString while items write themselves.
 */
package com.valritor.clues;

/**
 * JSON reading (m_ReadJSON) and the writing helpers the items use. An instance is one read: the
 * text and the position of its tokenizer, which hands out c_JSONToken.m_reusableToken.
 */
class c_JSONData{
	/**
	 * These are write settings shared by every later write. m_tabCount is the current nesting
	 * depth, raised and lowered by c_JSONObject around its items.
	 */
	static boolean m_humanReadable;
	static int m_tabCount;
	static boolean m_escapeUnicode;
	static boolean m_escapeForwardSlash;
	String m_text="";
	int m_pos=0;
	/**
	 * Null, after printing the reason, when the text is not one valid JSON value.
	 */
	public static c_JSONDataItem m_ReadJSON(String t_jsonString){
		c_JSONData t_reader=new c_JSONData();
		t_reader.m_text=t_jsonString;
		try{
			c_JSONDataItem t_item=t_reader.p_ReadValue(t_reader.p_NextToken());
			// The value must be followed only by whitespace: "1 2" reads 1, then finds a value
			// token instead of the end and fails. Empty text fails earlier, because its first
			// token is the end and p_ReadValue expects a value.
			if(t_reader.p_NextToken().m_tokenType!=c_JSONToken.m_TOKEN_END){
				t_reader.p_Fail("text after the value");
			}
			return t_item;
		}catch(RuntimeException t_e){
			bb_std_lang.print("JSON error: "+t_e.getMessage());
			return null;
		}
	}
	/**
	 * A newline and m_tabCount tabs when human readable, else nothing.
	 */
	public static String m_NewLine(){
		if(!m_humanReadable){
			return "";
		}
		// With m_tabCount 2 this gives a newline followed by two tabs.
		StringBuilder t_out=new StringBuilder("\n");
		for(int t_i=0;t_i<m_tabCount;t_i=t_i+1){
			t_out.append('\t');
		}
		return t_out.toString();
	}
	public static String m_WriteString(String t_s){
		StringBuilder t_out=new StringBuilder(t_s.length()+2);
		t_out.append('"');
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			char t_c=t_s.charAt(t_i);
			switch(t_c){
			case '"': t_out.append("\\\""); break;
			case '\\': t_out.append("\\\\"); break;
			case '\b': t_out.append("\\b"); break;
			case '\f': t_out.append("\\f"); break;
			case '\n': t_out.append("\\n"); break;
			case '\r': t_out.append("\\r"); break;
			case '\t': t_out.append("\\t"); break;
			case '/': t_out.append(m_escapeForwardSlash ? "\\/" : "/"); break;
			default:
				if(t_c<32 || (t_c>127 && m_escapeUnicode)){
					String t_hex=Integer.toHexString(t_c);
					t_out.append("\\u").append("0000".substring(t_hex.length())).append(t_hex);
				}else{
					t_out.append(t_c);
				}
			}
		}
		return t_out.append('"').toString();
	}
	public final void p_Fail(String t_message){
		// The message carries the cursor position, e.g. "digit expected at character 3".
		bb_std_lang.error(t_message+" at character "+String.valueOf(m_pos));
	}
	public final c_JSONToken p_Token(int t_tokenType,Object t_value){
		return c_JSONToken.m_reusableToken.m_JSONToken_new(t_tokenType,t_value);
	}
	public final c_JSONToken p_NextToken(){
		while(m_pos<m_text.length() && " \t\n\r".indexOf(m_text.charAt(m_pos))>=0){
			m_pos+=1;
		}
		if(m_pos>=m_text.length()){
			return p_Token(c_JSONToken.m_TOKEN_END,null);
		}
		char t_c=m_text.charAt(m_pos);
		int t_punct="{}[]:,".indexOf(t_c);
		// The punctuation characters are in the order of their token types 0 to 5.
		if(t_punct>=0){
			m_pos+=1;
			return p_Token(t_punct,null);
		}
		if(t_c=='"'){
			return p_Token(c_JSONToken.m_TOKEN_VALUE,(new c_JSONString()).m_JSONString_new(p_ReadString()));
		}
		if(t_c=='-' || t_c>='0' && t_c<='9'){
			return p_Token(c_JSONToken.m_TOKEN_VALUE,p_ReadNumber());
		}
		// Literals are matched by prefix only, and the cursor jumps past them.
		if(m_text.startsWith("true",m_pos)){
			m_pos+=4;
			return p_Token(c_JSONToken.m_TOKEN_VALUE,(new c_JSONBool()).m_JSONBool_new(true));
		}
		if(m_text.startsWith("false",m_pos)){
			m_pos+=5;
			return p_Token(c_JSONToken.m_TOKEN_VALUE,(new c_JSONBool()).m_JSONBool_new(false));
		}
		if(m_text.startsWith("null",m_pos)){
			m_pos+=4;
			return p_Token(c_JSONToken.m_TOKEN_VALUE,(new c_JSONNull()).m_JSONNull_new());
		}
		p_Fail("unexpected character '"+t_c+"'");
		return null;
	}
	/**
	 * Reads from the opening quote to past the closing one, resolving escapes.
	 */
	public final String p_ReadString(){
		StringBuilder t_out=new StringBuilder();
		// Steps over the opening quote the caller saw; on return, m_pos is just past the closing
		// quote.
		m_pos+=1;
		while(true){
			if(m_pos>=m_text.length()){
				p_Fail("unterminated string");
			}
			char t_c=m_text.charAt(m_pos);
			m_pos+=1;
			if(t_c=='"'){
				return t_out.toString();
			}
			if(t_c!='\\'){
				t_out.append(t_c);
				continue;
			}
			if(m_pos>=m_text.length()){
				p_Fail("unterminated string");
			}
			t_c=m_text.charAt(m_pos);
			m_pos+=1;
			// Each escape letter and its character sit at the same index in the two strings: 'n'
			// is at index 5 in both, giving a newline.
			int t_simple="\"\\/bfnrt".indexOf(t_c);
			if(t_simple>=0){
				t_out.append("\"\\/\b\f\n\r\t".charAt(t_simple));
			}else if(t_c=='u' && m_pos+4<=m_text.length() && m_text.substring(m_pos,m_pos+4).matches("[0-9a-fA-F]{4}")){
				t_out.append((char)Integer.parseInt(m_text.substring(m_pos,m_pos+4),16));
				m_pos+=4;
			}else{
				p_Fail("bad escape");
			}
		}
	}
	public final void p_ReadDigits(){
		int t_start=m_pos;
		while(m_pos<m_text.length() && m_text.charAt(m_pos)>='0' && m_text.charAt(m_pos)<='9'){
			m_pos+=1;
		}
		if(m_pos==t_start){
			p_Fail("digit expected");
		}
	}
	/**
	 * An integer when there is no fraction or exponent (a float when it does not fit an int).
	 */
	public final c_JSONDataItem p_ReadNumber(){
		int t_start=m_pos;
		boolean t_isFloat=false;
		if(m_text.charAt(m_pos)=='-'){
			m_pos+=1;
		}
		// A bare '-', or a '.' with no digit after it, fails here with "digit expected".
		p_ReadDigits();
		if(m_pos<m_text.length() && m_text.charAt(m_pos)=='.'){
			m_pos+=1;
			p_ReadDigits();
			t_isFloat=true;
		}
		if(m_pos<m_text.length() && (m_text.charAt(m_pos)=='e' || m_text.charAt(m_pos)=='E')){
			m_pos+=1;
			if(m_pos<m_text.length() && (m_text.charAt(m_pos)=='+' || m_text.charAt(m_pos)=='-')){
				m_pos+=1;
			}
			p_ReadDigits();
			t_isFloat=true;
		}
		// The text runs from the sign to the last digit read. "-12.5e3" sets the float flag at
		// '.', and "3000000000" has no flag but overflows Integer.parseInt, so both become floats.
		String t_number=m_text.substring(t_start,m_pos);
		if(!t_isFloat){
			try{
				return (new c_JSONInteger()).m_JSONInteger_new(Integer.parseInt(t_number));
			}catch(NumberFormatException t_e){
			}
		}
		return (new c_JSONFloat()).m_JSONFloat_new(Float.parseFloat(t_number));
	}
	/**
	 * The value starting with t_token (a scalar token carries its item).
	 */
	public final c_JSONDataItem p_ReadValue(c_JSONToken t_token){
		// A scalar token already holds the item p_NextToken built for it.
		if(t_token.m_tokenType==c_JSONToken.m_TOKEN_VALUE){
			return (c_JSONDataItem)t_token.m_value;
		}
		if(t_token.m_tokenType==c_JSONToken.m_TOKEN_OPEN_CURLY){
			return p_ReadObject();
		}
		if(t_token.m_tokenType==c_JSONToken.m_TOKEN_OPEN_SQUARE){
			return p_ReadArray();
		}
		p_Fail("value expected");
		return null;
	}
	public final c_JSONObject p_ReadObject(){
		c_JSONObject t_object=(new c_JSONObject()).m_JSONObject_new();
		c_JSONToken t_token=p_NextToken();
		if(t_token.m_tokenType==c_JSONToken.m_TOKEN_CLOSE_CURLY){
			return t_object;
		}
		while(true){
			if(!(t_token.m_value instanceof c_JSONString)){
				p_Fail("name expected");
			}
			// The name is taken out before p_NextToken overwrites the shared token.
			String t_name=((c_JSONString)t_token.m_value).m_value;
			if(p_NextToken().m_tokenType!=c_JSONToken.m_TOKEN_COLON){
				p_Fail("':' expected");
			}
			// The value starts with the token after the colon and may be a nested object or array.
			t_object.p_AddItem(t_name,p_ReadValue(p_NextToken()));
			t_token=p_NextToken();
			if(t_token.m_tokenType==c_JSONToken.m_TOKEN_CLOSE_CURLY){
				return t_object;
			}
			if(t_token.m_tokenType!=c_JSONToken.m_TOKEN_COMMA){
				p_Fail("',' or '}' expected");
			}
			t_token=p_NextToken();
		}
	}
	public final c_JSONArray p_ReadArray(){
		c_JSONArray t_array=(new c_JSONArray()).m_JSONArray_new();
		c_JSONToken t_token=p_NextToken();
		if(t_token.m_tokenType==c_JSONToken.m_TOKEN_CLOSE_SQUARE){
			return t_array;
		}
		while(true){
			// t_token is the value's first token: the one after '[' on the first pass, after ','
			// later. A trailing comma, as in "[1,]", hands ']' to p_ReadValue, which fails with
			// "value expected".
			t_array.p_AddItem(p_ReadValue(t_token));
			t_token=p_NextToken();
			if(t_token.m_tokenType==c_JSONToken.m_TOKEN_CLOSE_SQUARE){
				return t_array;
			}
			if(t_token.m_tokenType!=c_JSONToken.m_TOKEN_COMMA){
				p_Fail("',' or ']' expected");
			}
			t_token=p_NextToken();
		}
	}
}
