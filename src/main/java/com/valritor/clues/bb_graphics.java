/*
 * Drawing calls reach a device only between g_BeginRender and g_EndRender, because g_renderDevice
 * is non-null only then. Outside a frame, colour, alpha and scissor calls just update g_context,
 * while Cls and image drawing need an open frame. Matrix calls never touch the device; they set
 * m_matDirty, and image drawing calls g_context.p_Validate before each draw.
 */
package com.valritor.clues;

/**
 * The graphics module: drawing state lives in g_context and reaches the device while a frame is
 * rendered. Matrix calls compose on the right, so a transform applies before the current one.
 */
class bb_graphics{
	static gxtkGraphics g_device;
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;
	public static int g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_device=t_dev;
		return 0;
	}
	public static int g_SetFont(c_Image t_font,int t_firstChar){
		g_context.m_font=t_font;
		g_context.m_firstChar=t_firstChar;
		return 0;
	}
	/**
	 * Frames lie side by side in the image file; null when the file cannot be loaded.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_device.LoadSurface(t_path);
		if(t_surf==null){
			return null;
		}
		return new c_Image().m_Image_new(t_surf,t_frameCount,t_flags);
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// Only flags the change; the device sees the matrix when a draw validates the context.
		g_context.m_matDirty=1;
		return 0;
	}
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// The new matrix is the current one times the given one. With the current matrix at
		// Scale(2,2), Translate(10,5) gives tx=10*2+5*0+0=20 and ty=0*10+5*2+0=10, so the offset
		// is scaled by what was already set.
		g_SetMatrix(t_ix*t_c.m_ix+t_iy*t_c.m_jx,t_ix*t_c.m_iy+t_iy*t_c.m_jy,t_jx*t_c.m_ix+t_jy*t_c.m_jx,t_jx*t_c.m_iy+t_jy*t_c.m_jy,t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx,t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		return g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	public static int g_Scale(float t_x,float t_y){
		return g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	public static int g_Rotate(float t_angle){
		float t_c=(float)Math.cos(bb_std_lang.D2R*t_angle);
		float t_s=(float)Math.sin(bb_std_lang.D2R*t_angle);
		// At a quarter turn c=0 and s=1, so the x axis maps to (0,-1) and the y axis to (1,0).
		return g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	public static int g_PushMatrix(){
		c_GraphicsContext t_c=g_context;
		// Each push stores the six matrix terms at m_matrixSp, so the stack pointer moves in steps
		// of six.
		float[] t_m=new float[]{t_c.m_ix,t_c.m_iy,t_c.m_jx,t_c.m_jy,t_c.m_tx,t_c.m_ty};
		System.arraycopy(t_m,0,t_c.m_matrixStack,t_c.m_matrixSp,6);
		t_c.m_matrixSp+=6;
		return 0;
	}
	public static int g_PopMatrix(){
		c_GraphicsContext t_c=g_context;
		// Steps back six slots before reading, to undo the last push. Restoring through
		// g_SetMatrix marks the matrix dirty again.
		t_c.m_matrixSp-=6;
		float[] t_m=t_c.m_matrixStack;
		int t_sp=t_c.m_matrixSp;
		return g_SetMatrix(t_m[t_sp],t_m[t_sp+1],t_m[t_sp+2],t_m[t_sp+3],t_m[t_sp+4],t_m[t_sp+5]);
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		// A colour set between frames is only stored; g_BeginRender overwrites it with white.
		if(g_renderDevice!=null){
			g_renderDevice.SetColor(t_r,t_g,t_b);
		}
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		if(g_renderDevice!=null){
			g_renderDevice.SetAlpha(t_alpha);
		}
		return 0;
	}
	public static float g_GetAlpha(){
		return g_context.m_alpha;
	}
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		if(g_renderDevice!=null){
			g_renderDevice.SetScissor(t_x,t_y,t_width,t_height);
		}
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		// Reads g_renderDevice directly, so it is only valid inside a frame.
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	/**
	 * Every frame starts from the identity matrix, white, opaque and unclipped.
	 */
	public static int g_BeginRender(){
		g_renderDevice=g_device;
		// Drops any pushes left unpopped by the previous frame.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		// Colour components use a 0 to 255 scale.
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetScissor(0.0f,0.0f,bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		return 0;
	}
	public static int g_EndRender(){
		// From here state calls stop reaching the device until the next g_BeginRender.
		g_renderDevice=null;
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		return g_DrawImageRect(t_image,t_x,t_y,0,0,t_image.m_width,t_image.m_height,t_frame);
	}
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		g_context.p_Validate();
		// The frame picks a column: frame 2 of a 32-wide image with srcX 4 starts at surface x 68.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x,t_y,t_frame*t_image.m_width+t_srcX,t_srcY,t_srcWidth,t_srcHeight);
		return 0;
	}
}
