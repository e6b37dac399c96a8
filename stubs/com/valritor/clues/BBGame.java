// Stand-in for the translator's runtime: the one game object the engine talks to. The host (the
// Android Activity) extends it with the platform's clock, screen, assets, saved state and browser.
package com.valritor.clues;

import java.io.IOException;
import java.io.InputStream;

class BBGame{
	/** Event codes handed to the delegate. */
	static final int KEY_DOWN=1,KEY_UP=2,TOUCH_DOWN=7,TOUCH_UP=8,TOUCH_MOVE=9;
	static BBGame _game;
	BBGameDelegate _delegate;
	int _updateRate;

	BBGame(){
		_game=this;
	}
	static BBGame Game(){
		return _game;
	}
	void SetDelegate(BBGameDelegate delegate){
		_delegate=delegate;
	}
	void SetUpdateRate(int hertz){
		_updateRate=hertz;
	}
	int Millisecs(){
		return (int)System.currentTimeMillis();
	}
	int GetDeviceWidth(){
		// Always 0 here; the runtime reports the screen width.
		return 0;
	}
	int GetDeviceHeight(){
		return 0;
	}
	InputStream OpenAsset(String path) throws IOException{
		throw new IOException("no assets: "+path);
	}
	String LoadState(){
		return "";
	}
	void SaveState(String state){
	}
	void OpenUrl(String url){
	}
	void EndApp(){
	}
}
