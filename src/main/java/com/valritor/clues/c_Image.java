package com.valritor.clues;

/**
 * A loaded picture: one surface holding its frames of equal width side by side.
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	public final c_Image m_Image_new(gxtkSurface t_surface,int t_frameCount,int t_flags){
		m_surface=t_surface;
		// Frame width is the surface width over the frame count: 256 wide with 4 frames gives 64.
		// Flags are not used.
		m_width=t_surface.Width()/t_frameCount;
		m_height=t_surface.Height();
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
}
