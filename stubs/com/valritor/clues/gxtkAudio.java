// Plain stand-in for the audio device: samples load from the assets and "play" by being recorded
// in played (their asset paths, in order); no sound is made.
package com.valritor.clues;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

class gxtkAudio{
	final List<String> played=new ArrayList<String>();
	final float[] volumes=new float[32];
	boolean suspended;
	int musicState;
	float musicVolume=1;

	void Suspend(){
		suspended=true;
	}
	void Resume(){
		suspended=false;
	}
	gxtkSample LoadSample(String path){
		try(InputStream in=BBGame.Game().OpenAsset(path)){
			return new gxtkSample(path);
		}catch(Exception e){
			return null;
		}
	}
	void PlaySample(gxtkSample sample,int channel,int flags){
		// Channel and flags are ignored; the real device honours both.
		played.add(sample.path);
	}
	void SetVolume(int channel,float volume){
		volumes[channel]=volume;
	}
	void StopMusic(){
		musicState=0;
	}
	void PauseMusic(){
		if(musicState==1) musicState=2;
	}
	void ResumeMusic(){
		if(musicState==2) musicState=1;
	}
	int MusicState(){
		return musicState;
	}
	void SetMusicVolume(float volume){
		musicVolume=volume;
	}
}

class gxtkSample{
	final String path;

	gxtkSample(String path){
		this.path=path;
	}
}
