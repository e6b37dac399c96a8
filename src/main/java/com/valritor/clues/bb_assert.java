/*
 * Passes the assertion message to bb_std_lang.error and returns 0.
 */
package com.valritor.clues;

class bb_assert{
	public static int g_AssertError(String t_msg){
		bb_std_lang.error(t_msg);
		return 0;
	}
}
