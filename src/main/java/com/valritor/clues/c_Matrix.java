/*
 * Keeps a 2D affine transform as basis vectors (ix,iy), (jx,jy) and offset (tx,ty), and maps a
 * point with x' = x*ix + y*jx + tx and y' = x*iy + y*jy + ty. Translate, rotate and scale all
 * compose through p_transform.
 */
package com.valritor.clues;

class c_Matrix {
	float m__ix = 1.0f;
	float m__iy = 0.0f;
	float m__jx = 0.0f;
	float m__jy = 1.0f;
	float m__tx = 0.0f;
	float m__ty = 0.0f;
	public final int p_setMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty) {
		m__ix = t_ix;
		m__iy = t_iy;
		m__jx = t_jx;
		m__jy = t_jy;
		m__tx = t_tx;
		m__ty = t_ty;
		return 0;
	}
	public final int p_setIdentity() {
		p_setMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		return 0;
	}
	public final int p_setMatrix2(float[] t_matrix) {
		p_setMatrix(t_matrix[0],t_matrix[1],t_matrix[2],t_matrix[3],t_matrix[4],t_matrix[5]);
		return 0;
	}
	public final c_Matrix m_Matrix_new() {
		p_setIdentity();
		return this;
	}
	public final c_Matrix m_Matrix_new2(float[] t_matrix) {
		p_setMatrix(t_matrix[0],t_matrix[1],t_matrix[2],t_matrix[3],t_matrix[4],t_matrix[5]);
		return this;
	}
	public final c_Matrix m_Matrix_new3(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty) {
		p_setMatrix(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return this;
	}
	/**
	 * Multiplies the current matrix by the given one on its right, so the newest operation acts on
	 * points first: after translate(10,0) and then scale(2,2), point (1,0) maps to 1*2 + 10 = 12.
	 */
	public final int p_transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty) {
		float t_ix2 = (t_ix * m__ix + t_iy * m__jx);
		float t_iy2 = (t_ix * m__iy + t_iy * m__jy);
		float t_jx2 = (t_jx * m__ix + t_jy * m__jx);
		float t_jy2 = (t_jx * m__iy + t_jy * m__jy);
		float t_tx2 = (t_tx * m__ix + t_ty * m__jx + m__tx);
		float t_ty2 = (t_tx * m__iy + t_ty * m__jy + m__ty);
		p_setMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public final int p_translate(float t_tx,float t_ty) {
		p_transform(1.0f,0.0f,0.0f,1.0f,t_tx,t_ty);
		return 0;
	}
	/**
	 * The angle is in degrees and is converted with D2R. At 90 the basis becomes roughly ix 0, iy
	 * -1, jx 1, jy 0, so point (1,0) maps to (0,-1).
	 */
	public final int p_rotate(float t_angle) {
		p_transform((float)Math.cos((bb_std_lang.D2R * t_angle)),-(float)Math.sin((bb_std_lang.D2R * t_angle)),(float)Math.sin((bb_std_lang.D2R * t_angle)),(float)Math.cos((bb_std_lang.D2R * t_angle)),0.0f,0.0f);
		return 0;
	}
	public final int p_scale(float t_sx,float t_sy) {
		p_transform(t_sx,0.0f,0.0f,t_sy,0.0f,0.0f);
		return 0;
	}
	/**
	 * The int cast truncates toward zero, so 2.9 gives 2 and -0.5 gives 0.
	 */
	public final int p_transformX(float t_x,float t_y) {
		return (int)(t_x * m__ix + t_y * m__jx + m__tx);
	}
	public final int p_transformY(float t_x,float t_y) {
		return (int)(t_x * m__iy + t_y * m__jy + m__ty);
	}
}
