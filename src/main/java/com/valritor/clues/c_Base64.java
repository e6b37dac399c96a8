package com.valritor.clues;

/**
 * Only the tables bbInit sets; nothing encodes or decodes with them.
 */
class c_Base64{
	/**
	 * Null until bbInit runs; both tables are static and shared.
	 */
	static int[] m_toInt;
	static String m_ALPHABET;
}
