package com.valritor.clues;

/**
 * The input module. Touch finger i is key 384+i, so a touch counts as a key hit and a key down.
 */
class bb_input{
	static c_InputDevice g_device;
	public static int g_SetInputDevice(c_InputDevice t_dev){
		g_device=t_dev;
		return 0;
	}
	public static int g_KeyHit(int t_key){
		return g_device.p_KeyHit(t_key);
	}
	public static int g_TouchHit(int t_index){
		// Finger 0 is key 384, finger 1 is key 385.
		return g_device.p_KeyHit(384+t_index);
	}
	public static int g_TouchDown(int t_index){
		return g_device.p_KeyDown(384+t_index);
	}
	public static float g_TouchX(int t_index){
		// There is no range check: t_index must lie within the touch arrays.
		return g_device.m__touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return g_device.m__touchY[t_index];
	}
	/**
	 * A phone has no joystick.
	 */
	public static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
}
