package com.valritor.clues;

/**
 * Easing functions by type, in the usual 31-slot order: 0 linear, then in, out and in-out of quad,
 * cubic, quart, quint, sine, expo, circ, elastic, back and bounce. Only the types the game uses are
 * filled: 0 linear, 22 elastic in, 23 elastic out.
 */
class bb_tweening{
	static boolean g_initialized;
	static c_Tweener[] g_TweenFunc;
	static float g_Bounce;
	static float g_Power;
	static float g_Amplitude;
	/**
	 * The value at time t of a change c from b that lasts d.
	 */
	public static float g_Tweening(int t_type,float t_t,float t_b,float t_c,int t_d){
		// Filled on the first call. g_TweenFunc must already have at least 24 slots.
		if(!g_initialized){
			g_TweenFunc[0]=(new c_LinearTween()).m_LinearTween_new();
			g_TweenFunc[22]=(new c_ElasticTween()).m_ElasticTween_new(false);
			g_TweenFunc[23]=(new c_ElasticTween()).m_ElasticTween_new(true);
			g_initialized=true;
		}
		return g_TweenFunc[t_type].p_Do(t_t,t_b,t_c,t_d);
	}
}
