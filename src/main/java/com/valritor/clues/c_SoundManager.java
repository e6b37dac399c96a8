package com.valritor.clues;

/**
 * Sounds by id, each with its own channel and volume. The enabled flags and master volumes are
 * stored in bb_director.g_sharedPreferences whenever they are set. The game has no music, so the
 * music calls only pass through to bb_audio.
 */
class c_SoundManager{
	// Ids index these tables, so they run from 0 to 31.
	c_Sound[] m__sounds=new c_Sound[32];
	/**
	 * Ids index every table, so an id outside 0 to 31 throws ArrayIndexOutOfBoundsException.
	 */
	int[] m__channels=new int[32];
	float[] m__volumes=new float[32];
	boolean m__soundEnabled=true;
	boolean m__musicEnabled=true;
	float m__masterSoundVolume=1.0f;
	float m__masterMusicVolume=1.0f;
	// The music state seen by the last p_syncMusicState: 1 playing, 2 paused, 0 stopped.
	int m__musicState=0;
	public final c_SoundManager m_SoundManager_new(){
		return this;
	}
	/**
	 * Loading again under the same id replaces the sound, channel and volume it held.
	 */
	public final void p_loadSound(int t_id,String t_path,int t_channel,float t_volume){
		m__sounds[t_id]=bb_audio.g_LoadSound(t_path);
		m__channels[t_id]=t_channel;
		m__volumes[t_id]=t_volume;
	}
	/**
	 * A channel of -1 means the sound's own channel. Nothing plays while sound is disabled.
	 */
	public final void p_playSound(int t_id,int t_channel,float t_volume){
		if(!m__soundEnabled){
			return;
		}
		if(t_channel==-1){
			t_channel=m__channels[t_id];
		}
		// Set on every play because another id may share the channel and have left its own volume
		// there. For example, master 0.5, call 1.0 and sound 0.8 give 0.4.
		bb_audio.g_SetChannelVolume(t_channel,m__masterSoundVolume*t_volume*m__volumes[t_id]);
		bb_audio.g_PlaySound(m__sounds[t_id],t_channel,0);
	}
	public final void p_soundEnabled(boolean t_enabled){
		m__soundEnabled=t_enabled;
		// Saved at once on every change, so a relaunch reads the last value.
		bb_director.g_sharedPreferences.p_AddPrim("sound_enabled",t_enabled);
		bb_director.g_sharedPreferences.p_save();
	}
	public final boolean p_soundEnabled2(){
		return m__soundEnabled;
	}
	/**
	 * Disabling stops any music that is playing.
	 */
	public final void p_musicEnabled(boolean t_enabled){
		m__musicEnabled=t_enabled;
		if(!t_enabled){
			p_stopMusic();
		}
		bb_director.g_sharedPreferences.p_AddPrim("music_enabled",t_enabled);
		bb_director.g_sharedPreferences.p_save();
	}
	/**
	 * Only read in p_playSound, so sounds already playing keep their volume.
	 */
	public final void p_masterSoundVolume(float t_volume){
		m__masterSoundVolume=t_volume;
		bb_director.g_sharedPreferences.p_AddPrim3("sound_volume",t_volume);
		bb_director.g_sharedPreferences.p_save();
	}
	public final void p_masterMusicVolume(float t_volume){
		m__masterMusicVolume=t_volume;
		// Music volume applies at once, unlike the sound volume.
		bb_audio.g_SetMusicVolume(t_volume);
		bb_director.g_sharedPreferences.p_AddPrim3("music_volume",t_volume);
		bb_director.g_sharedPreferences.p_save();
	}
	/**
	 * Remembers whether music is playing, so p_resumeMusic only resumes music a pause stopped.
	 */
	public final void p_syncMusicState(){
		m__musicState=bb_audio.g_MusicState();
	}
	public final void p_pauseMusic(){
		bb_audio.g_PauseMusic();
	}
	public final void p_resumeMusic(){
		// Only state 1 resumes, so music that was paused or stopped before the sync stays off.
		if(m__musicEnabled && m__musicState==1){
			bb_audio.g_ResumeMusic();
		}
	}
	public final void p_stopMusic(){
		bb_audio.g_StopMusic();
		// Clearing the state makes p_resumeMusic do nothing until the next sync.
		m__musicState=0;
	}
}
