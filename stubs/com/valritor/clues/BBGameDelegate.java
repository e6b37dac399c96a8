// Stand-in for the translator's runtime: the delegate through which the host hands the game its
// lifecycle, frames and input. The game's c_GameDelegate overrides every method.
package com.valritor.clues;

class BBGameDelegate{
	public void StartGame(){}
	public void SuspendGame(){}
	public void ResumeGame(){}
	public void UpdateGame(){}
	public void RenderGame(){}
	public void KeyEvent(int event,int data){}
	public void MouseEvent(int event,int data,float x,float y){}
	public void TouchEvent(int event,int data,float x,float y){}
	public void MotionEvent(int event,int data,float x,float y,float z){}
	public void DiscardGraphics(){}
}
