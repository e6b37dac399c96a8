/*
 * Picks random capital letters as Unicode code points for English or Russian, either weighted by
 * the static frequency tables or uniformly. Any other language yields 0, which m_getRandomLetter
 * turns into a single NUL character.
 */
package com.valritor.clues;

class c_Letters
{
	/**
	 * Entries are read as boundaries: letter i is chosen when the roll lies strictly between
	 * entries i and i+1.
	 */
	static float[] m_freqEN;
	static float[] m_freqRU;
	
	public static int m_getRandomChar(String language,boolean proper) {
		int i = 0;
		if (language.compareTo("en") == 0) {
			if (proper) {
				float roll = bb_random.g_Rnd();
				while (i < bb_std_lang.length(m_freqEN) - 1) {
					// A roll equal to a boundary or outside every interval falls through to the
					// uniform pick below.
					if (roll > m_freqEN[i] && roll < m_freqEN[i + 1]) {
						return i + 65;
					}
					i++;
				}
			}
			return (int) bb_random.g_Rnd3(26.0f) + 65;
		} else if (language.compareTo("ru") != 0) {
			return 0;
		} else {
			if (proper) {
				float roll = bb_random.g_Rnd();
				while (true) {
					if (i >= bb_std_lang.length(m_freqRU) - 1) {
						break;
					}
					if (roll > m_freqRU[i] && roll < m_freqRU[i + 1]) {
						// Index 32 comes after the 32 contiguous capitals starting at 1040, so it
						// maps to 1025 instead.
						if (i == 32) {
							return 1025;
						}
						return i + 1040;
					}
					i++;
				}
			}
			int letter = (int) bb_random.g_Rnd3(33.0f) + 1040;
			// The uniform pick gets the same remap for the one value past the contiguous range.
			if (letter == 1072) {
				return 1025;
			}
			return letter;
		}
	}
	public static String m_getRandomLetter(String language,boolean proper) {
		// The code point is narrowed to a char, which can hold every value returned here.
		return String.valueOf((char)m_getRandomChar(language,proper));
	}
}
