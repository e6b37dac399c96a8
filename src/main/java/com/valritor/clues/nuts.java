package com.valritor.clues;

/**
 * The author's native helpers.
 */
class nuts{
	/**
	 * The current time in milliseconds, cut to an int; callers use it as a random seed.
	 */
	static int nativeTimeMs(){
		// The cast keeps the low 32 bits, so the value wraps and may be negative.
		return (int)System.currentTimeMillis();
	}
}
