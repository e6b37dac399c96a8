package com.valritor.clues;

/**
 * A linear congruential generator over g_Seed: the same seed always gives the same sequence.
 */
class bb_random{
	static int g_Seed;
	public static float g_Rnd(){
		// Int arithmetic wraps modulo 2^32.
		g_Seed=g_Seed*1664525+1013904223;
		// Bits 8 to 31 divided by 2^24 give a value in [0,1), never 1.0.
		return ((g_Seed>>>8)&0xffffff)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd3(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
