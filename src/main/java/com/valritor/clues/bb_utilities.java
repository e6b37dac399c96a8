/*
 * Opens URLs through bb_app and measures straight-line distance between points.
 */
package com.valritor.clues;

class bb_utilities{
	public static void g_launchBrowser(String t_url){
		bb_app.g_OpenUrl(t_url);
	}
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		float t_dx=t_x2-t_x1;
		float t_dy=t_y2-t_y1;
		return (float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
	}
}
