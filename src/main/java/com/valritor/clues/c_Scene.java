package com.valritor.clues;

/**
 * A screen: a node of the device size at 0,0 anchored at its top-left corner, and its own scene.
 */
class c_Scene extends c_Node2d{
	// The range c_Viewport clamps its position to.
	float m_minViewportX=.0f;
	float m_minViewportY=.0f;
	float m_maxViewportX=.0f;
	float m_maxViewportY=.0f;
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		// A scene is its own scene, so children added to it get the scene through p_addChild2.
		m__scene=this;
		p_setAnchorPoint(0.0f,0.0f);
		p_setPosition(0.0f,0.0f);
		// The size starts at 0, so both ratios are 1 and the children are not touched here.
		p_setSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight(),true,true);
		return this;
	}
	/**
	 * Answering false refuses the pause (or resume); every scene here agrees.
	 */
	public final boolean p_onPause(){
		return true;
	}
	public final boolean p_onResume(){
		return true;
	}
	/**
	 * The children follow the new device size through their positions and sizes.
	 */
	public final void p_onLayoutChanged(){
		// E.g. width 480 to 960 gives ratio 2, moving a child at x 100 to 200.
		p_setSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight(),true,true);
	}
	@Override public final void p_draw(){
		// Clears to black before drawing the tree.
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		super.p_draw();
	}
}
