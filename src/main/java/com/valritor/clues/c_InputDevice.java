package com.valritor.clues;

/**
 * Keeps key and touch state. Hits count the presses since the last update: p_EndUpdate clears
 * them, so a tap that begins and ends between two frames is still seen once.
 */
class c_InputDevice{
	/**
	 * 512 key codes; touches use 384 to 415 for 32 fingers, below the back key 416.
	 */
	int[] m__keyHit=new int[512];
	boolean[] m__keyDown=new boolean[512];
	float[] m__touchX=new float[32];
	float[] m__touchY=new float[32];
	public final c_InputDevice m_InputDevice_new(){
		return this;
	}
	public final int p_KeyHit(int t_key){
		return m__keyHit[t_key];
	}
	public final int p_KeyDown(int t_key){
		return m__keyDown[t_key] ? 1 : 0;
	}
	public final void p_BeginUpdate(){
	}
	public final void p_EndUpdate(){
		java.util.Arrays.fill(m__keyHit,0);
	}
	/**
	 * The back key (416) is also Escape (27), which scenes read.
	 */
	public final void p_KeyEvent(int t_event,int t_data){
		if(t_event==BBGame.KEY_DOWN){
			// A held key sending KEY_DOWN again adds no hit.
			if(!m__keyDown[t_data]){
				m__keyDown[t_data]=true;
				m__keyHit[t_data]+=1;
			}
		}else if(t_event==BBGame.KEY_UP){
			m__keyDown[t_data]=false;
		}
		if(t_data==416){
			// Key 27 gets the same down, up and hit as the back key.
			p_KeyEvent(t_event,27);
		}
	}
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y){
	}
	/**
	 * A finger down or up is a key event on its key; the finger's position is kept.
	 */
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		// The finger index must be 0 to 31, or the arrays throw.
		m__touchX[t_data]=t_x;
		m__touchY[t_data]=t_y;
		if(t_event==BBGame.TOUCH_DOWN){
			p_KeyEvent(BBGame.KEY_DOWN,384+t_data);
		}else if(t_event==BBGame.TOUCH_UP){
			p_KeyEvent(BBGame.KEY_UP,384+t_data);
		}
	}
	public final void p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
	}
}
