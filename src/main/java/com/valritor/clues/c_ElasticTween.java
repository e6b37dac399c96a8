package com.valritor.clues;

/**
 * Elastic easing, in (type 22) or out (type 23): the value swings around its start with a growing
 * amplitude, or shoots to b+c and swings around it with a shrinking one. The amplitude is
 * bb_tweening.g_Amplitude (at least |c|), the period d*0.3.
 */
class c_ElasticTween implements c_Tweener{
	boolean m_out=false;
	public final c_ElasticTween m_ElasticTween_new(boolean t_out){
		m_out=t_out;
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		// t 0 returns b exactly and skips dividing by d.
		if(t_t==0.0f){
			return t_b;
		}
		t_t=t_t/t_d;
		// The formula never lands exactly on b+c, so the end is returned directly.
		if(t_t==1.0f){
			return t_b+t_c;
		}
		float t_p=t_d*0.3f;
		float t_a=bb_tweening.g_Amplitude;
		float t_s=0.0f;
		if(t_a<Math.abs(t_c)){
			// With the amplitude below |c|, a quarter-period phase makes the curve start and end
			// on its targets.
			t_a=t_c;
			t_s=t_p/4.0f;
		}else{
			t_s=t_p/(2.0f*(float)Math.PI)*(float)Math.asin(t_c/t_a);
		}
		if(m_out){
			return t_a*(float)Math.pow(2.0,-10.0f*t_t)*(float)Math.sin((t_t*t_d-t_s)*(2.0f*(float)Math.PI)/t_p)+t_c+t_b;
		}
		t_t=t_t-1.0f;
		return -(t_a*(float)Math.pow(2.0,10.0f*t_t)*(float)Math.sin((t_t*t_d-t_s)*(2.0f*(float)Math.PI)/t_p))+t_b;
	}
}
