package com.valritor.clues;

/**
 * One particle of a c_Emitter: it moves, spins, grows and fades per second, and lives for m_life
 * seconds or until it has faded out.
 */
class c_Particle{
	float m_x=.0f;
	float m_y=.0f;
	float m_speedX=.0f;
	float m_speedY=.0f;
	float m_angle=.0f;
	float m_angularVelocity=.0f;
	float m_size=.0f;
	float m_growthRate=.0f;
	float m_alpha=1.0f;
	float m_fadeRate=.0f;
	float m_lifespan=.0f;
	float m_life=.0f;
	public final c_Particle m_Particle_new(){
		return this;
	}
	/**
	 * Returns false once the particle is dead.
	 */
	public final boolean p_update(int t_deltaMs){
		// E.g. 16 ms is 0.016 s, so a speedX of 100 moves 1.6.
		float t_s=t_deltaMs/1000.0f;
		m_x+=m_speedX*t_s;
		m_y+=m_speedY*t_s;
		m_angle+=m_angularVelocity*t_s;
		// Size is floored at 0 and alpha capped at 1; a negative fade rate fades out, and alpha at
		// or below 0 ends the particle below.
		m_size=bb_math.g_Max2(0.0f,m_size+m_growthRate*t_s);
		m_alpha=bb_math.g_Min2(1.0f,m_alpha+m_fadeRate*t_s);
		m_life-=t_s;
		return m_life>0.0f && m_alpha>0.0f;
	}
	/**
	 * Draws the image centred on the particle, its longer side m_size, at the current alpha times
	 * the particle's own.
	 */
	public final void p_draw(c_Image t_image){
		// E.g. m_size 32 on a 64 by 16 image gives scale 0.5.
		float t_scale=m_size/bb_math.g_Max(t_image.p_Width(),t_image.p_Height());
		float t_alpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(t_alpha*m_alpha);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x,m_y);
		bb_graphics.g_Rotate(m_angle);
		bb_graphics.g_Scale(t_scale,t_scale);
		// The half-size offset centres the image on the particle.
		bb_graphics.g_DrawImage(t_image,-0.5f*t_image.p_Width(),-0.5f*t_image.p_Height(),0);
		bb_graphics.g_PopMatrix();
		bb_graphics.g_SetAlpha(t_alpha);
	}
}
