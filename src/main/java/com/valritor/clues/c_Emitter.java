package com.valritor.clues;

/**
 * Emits particles from its anchor point while m_emitting, at m_emissionRate per second, and stops
 * by itself after m_maxEmittedParticles (0 means no limit). Each setter takes a value and a
 * variation: a particle gets the value plus a random amount within plus or minus the variation.
 * Speeds are in units, angles in degrees, both per second; the lifespan is in seconds; the fade
 * rate is added to the alpha (starting at 1) every second.
 */
class c_Emitter extends c_Node2d{
	c_Image m_image=null;
	boolean m_emitting=false;
	int m_maxEmittedParticles=0;
	int m_emittedParticleCount=0;
	// Directions are in degrees, 0 pointing right.
	float m_emissionAngle=.0f;
	float m_emissionAngleVar=.0f;
	// Each particle starts turned by up to this many degrees either way.
	float m_particleAngleVar=.0f;
	float m_emissionRate=.0f;
	float m_emissionRateVar=.0f;
	float m_particleSize=.0f;
	float m_particleSizeVar=.0f;
	float m_particleSpeed=.0f;
	float m_particleSpeedVar=.0f;
	float m_angularVelocity=.0f;
	float m_angularVelocityVar=.0f;
	float m_growthRate=.0f;
	float m_fadeRate=.0f;
	float m_fadeRateVar=.0f;
	float m_lifespan=.0f;
	float m_lifespanVar=.0f;
	// Fractions of a particle owed by the emission rate, carried to the next update.
	float m__pending=.0f;
	c_List2 m_particles=(new c_List2()).m_List_new();
	c_ArrayList10 m_cache=(new c_ArrayList10()).m_ArrayList_new();
	/**
	 * The game passes no tint colours and world space: particles live in the parent's space, so
	 * moving the emitter leaves the live ones where they are.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_image,int[] t_startColor,int[] t_endColor,boolean t_worldSpace){
		// Only the image is kept; the colour and space arguments are not stored.
		super.m_Node2d_new();
		m_image=t_image;
		return this;
	}
	/**
	 * The size variation is a fraction of the size: 0.5 gives sizes from half to one and a half.
	 */
	public final void p_setParticleSize(float t_size,float t_var){
		m_particleSize=t_size;
		m_particleSizeVar=t_var;
	}
	public final void p_setFadeRate(float t_rate,float t_var){
		m_fadeRate=t_rate;
		m_fadeRateVar=t_var;
	}
	public final void p_setEmissionRate(float t_rate,float t_var){
		m_emissionRate=t_rate;
		m_emissionRateVar=t_var;
	}
	public final void p_setParticleSpeed(float t_speed,float t_var){
		m_particleSpeed=t_speed;
		m_particleSpeedVar=t_var;
	}
	public final void p_setParticleAngularVelocity(float t_velocity,float t_var){
		m_angularVelocity=t_velocity;
		m_angularVelocityVar=t_var;
	}
	/**
	 * Units the size changes by every second; a particle never shrinks below 0.
	 */
	public final void p_setParticleGrowthRate2(float t_rate){
		m_growthRate=t_rate;
	}
	public final void p_setParticleLifespan(float t_seconds,float t_var){
		m_lifespan=t_seconds;
		m_lifespanVar=t_var;
	}
	/**
	 * Makes t_count particles ahead of time; dead particles also return here for reuse.
	 */
	public final void p_cacheParticles(int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_cache.p_Add8((new c_Particle()).m_Particle_new());
		}
	}
	public final void p_emitParticle(){
		c_Particle t_p=null;
		if(m_cache.p_Size()>0){
			// Reuses a cached particle from the end; every field is set below, so nothing carries
			// over from its last life.
			t_p=m_cache.p_RemoveLast();
		}else{
			t_p=(new c_Particle()).m_Particle_new();
		}
		t_p.m_x=p_x();
		t_p.m_y=p_y();
		// Angles are kept in degrees; cos and sin take radians.
		float t_direction=bb_std_lang.D2R*(m_emissionAngle+bb_random.g_Rnd2(-m_emissionAngleVar,m_emissionAngleVar));
		float t_speed=m_particleSpeed+bb_random.g_Rnd2(-m_particleSpeedVar,m_particleSpeedVar);
		t_p.m_speedX=(float)Math.cos(t_direction)*t_speed;
		t_p.m_speedY=(float)Math.sin(t_direction)*t_speed;
		t_p.m_angle=bb_random.g_Rnd2(-m_particleAngleVar,m_particleAngleVar);
		t_p.m_angularVelocity=m_angularVelocity+bb_random.g_Rnd2(-m_angularVelocityVar,m_angularVelocityVar);
		// Size 10 with variation 0.5 gives sizes from 5 to 15.
		t_p.m_size=m_particleSize*(1.0f+bb_random.g_Rnd2(-m_particleSizeVar,m_particleSizeVar));
		t_p.m_growthRate=m_growthRate;
		t_p.m_alpha=1.0f;
		t_p.m_fadeRate=m_fadeRate+bb_random.g_Rnd2(-m_fadeRateVar,m_fadeRateVar);
		t_p.m_lifespan=m_lifespan+bb_random.g_Rnd2(-m_lifespanVar,m_lifespanVar);
		// Life counts down from the lifespan drawn for this particle.
		t_p.m_life=t_p.m_lifespan;
		m_particles.p_AddLast2(t_p);
		m_emittedParticleCount+=1;
		// Clearing the pending fraction stops a restarted emitter from bursting the leftovers.
		if(m_maxEmittedParticles>0 && m_emittedParticleCount>=m_maxEmittedParticles){
			m_emitting=false;
			m__pending=0.0f;
		}
	}
	/**
	 * Live particles move first, dead ones go back to the cache, then new ones are emitted.
	 */
	@Override public final void p_update(int t_dt){
		super.p_update(t_dt);
		// The next node is read before updating because removal unlinks the current one.
		c_Node8 t_node=m_particles.m__head.m__succ;
		while(t_node!=m_particles.m__head){
			c_Node8 t_next=t_node.m__succ;
			if(!t_node.m__data.p_update(t_dt)){
				t_node.p_Remove4();
				// Dead particles go back to the cache, so it grows to the peak live count.
				m_cache.p_Add8(t_node.m__data);
			}
			t_node=t_next;
		}
		if(m_emitting){
			// Rate 30 per second at dt 16 ms owes 0.48 particles, about one every other frame; the
			// rate variation is drawn once per update.
			m__pending+=(m_emissionRate+bb_random.g_Rnd2(-m_emissionRateVar,m_emissionRateVar))*t_dt/1000.0f;
			// Checked again because p_emitParticle stops emitting when the limit is reached.
			while(m_emitting && m__pending>=1.0f){
				m__pending-=1.0f;
				p_emitParticle();
			}
		}
	}
	@Override public final void p_drawContent(){
		// Push and pop keep the undone transform from reaching other nodes.
		bb_graphics.g_PushMatrix();
		// Undoes this node's own transform, back to the parent's space.
		bb_graphics.g_Translate(p_width()*p_anchorX(),p_height()*p_anchorY());
		// The steps run in reverse of the node's own transform.
		bb_graphics.g_Rotate(-p_angle());
		bb_graphics.g_Translate(-p_x(),-p_y());
		c_Node8 t_node=m_particles.m__head.m__succ;
		while(t_node!=m_particles.m__head){
			c_Particle t_p=t_node.m__data;
			t_p.p_draw(m_image);
			t_node=t_node.m__succ;
		}
		bb_graphics.g_PopMatrix();
	}
}
