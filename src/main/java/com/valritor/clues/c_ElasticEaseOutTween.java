package com.valritor.clues;

/**
 * Elastic ease-out: shoots to b+c and swings around it with a shrinking amplitude
 * (bb_tweening.g_Amplitude, at least |c|) and a period of d*0.3.
 */
class c_ElasticEaseOutTween implements c_Tweener{
	public final c_ElasticEaseOutTween m_ElasticEaseOutTween_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		if(t_t==0.0f){
			return t_b;
		}
		t_t=t_t/t_d;
		if(t_t==1.0f){
			return t_b+t_c;
		}
		float t_p=t_d*0.3f;
		float t_a=bb_tweening.g_Amplitude;
		float t_s=0.0f;
		if(t_a<Math.abs(t_c)){
			t_a=t_c;
			t_s=t_p/4.0f;
		}else{
			t_s=t_p/(2.0f*(float)Math.PI)*(float)Math.asin(t_c/t_a);
		}
		return t_a*(float)Math.pow(2.0,-10.0f*t_t)*(float)Math.sin((t_t*t_d-t_s)*(2.0f*(float)Math.PI)/t_p)+t_c+t_b;
	}
}
