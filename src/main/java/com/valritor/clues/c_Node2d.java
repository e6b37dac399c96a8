package com.valritor.clues;

/**
 * Base of everything on screen. The position is the anchor point in the parent's local space, and
 * a node's own local space starts at its top-left corner; so the transform from local to parent is
 * translate(x,y), rotate(angle), translate(-width*anchorX,-height*anchorY).
 */
class c_Node2d implements c_IComparable{
	float m__x=.0f;
	float m__y=.0f;
	float m__width=.0f;
	float m__height=.0f;
	/**
	 * The default anchor is the centre, so the position is the node's centre.
	 */
	float m__anchorX=0.5f;
	float m__anchorY=0.5f;
	float m__angle=.0f;
	float m__alpha=1.0f;
	boolean m__visible=true;
	int m__z=0;
	c_Node2d m__parent=null;
	c_Scene m__scene=null;
	c_ArrayList4 m_children=(new c_ArrayList4()).m_ArrayList_new();
	c_ArrayList3 m_actions=(new c_ArrayList3()).m_ArrayList_new();
	// Units per second; only actions read and write it.
	c_Point m_speed=(new c_Point()).m_Point_new();
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	public final float p_x(){
		return m__x;
	}
	public final float p_y(){
		return m__y;
	}
	public void p_x2(float t_x){
		m__x=t_x;
	}
	public void p_y2(float t_y){
		m__y=t_y;
	}
	public void p_setPosition(float t_x,float t_y){
		m__x=t_x;
		m__y=t_y;
	}
	public final float p_width(){
		return m__width;
	}
	public final float p_height(){
		return m__height;
	}
	/**
	 * The node's own position never moves. Children follow the change of size through the
	 * width/height ratios: t_adjustPosition scales their positions, t_applyToChildren resizes them
	 * (with the same two flags). An axis whose old size is 0 has no ratio and leaves the children
	 * alone on that axis.
	 */
	public void p_setSize(float t_width,float t_height,boolean t_adjustPosition,boolean t_applyToChildren){
		float t_rx=1.0f;
		float t_ry=1.0f;
		if(m__width!=0.0f){
			// E.g. width 100 to 200 gives ratio 2: a child at x 30 moves to 60 and a child width
			// of 10 becomes 20.
			t_rx=t_width/m__width;
		}
		if(m__height!=0.0f){
			t_ry=t_height/m__height;
		}
		m__width=t_width;
		m__height=t_height;
		if(t_adjustPosition || t_applyToChildren){
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				c_Node2d t_child=m_children.p_Get2(t_i);
				if(t_adjustPosition){
					// Positions scale from the top-left origin of this node's local space, so the
					// layout keeps its proportions.
					t_child.p_setPosition(t_child.p_x()*t_rx,t_child.p_y()*t_ry);
				}
				if(t_applyToChildren){
					t_child.p_setSize(t_child.p_width()*t_rx,t_child.p_height()*t_ry,t_adjustPosition,t_applyToChildren);
				}
			}
		}
	}
	public final void p_resizeBy2(float t_factor,boolean t_adjustPosition,boolean t_applyToChildren){
		p_setSize(m__width*t_factor,m__height*t_factor,t_adjustPosition,t_applyToChildren);
	}
	public final float p_anchorX(){
		return m__anchorX;
	}
	public final float p_anchorY(){
		return m__anchorY;
	}
	/**
	 * Only the anchor changes; the position stays, so the node shifts around it.
	 */
	public void p_setAnchorPoint(float t_x,float t_y){
		m__anchorX=t_x;
		m__anchorY=t_y;
	}
	// The edges and the centre are in the parent's space and ignore the rotation.
	public final float p_left(){
		// E.g. x 100, width 40 and anchorX 0.5 give left 80 and right 120.
		return m__x-m__width*m__anchorX;
	}
	public final float p_top(){
		return m__y-m__height*m__anchorY;
	}
	public final float p_right(){
		return p_left()+m__width;
	}
	public final float p_bottom(){
		return p_top()+m__height;
	}
	public final float p_centerX(){
		return p_left()+m__width*0.5f;
	}
	public final float p_centerY(){
		return p_top()+m__height*0.5f;
	}
	public final float p_angle(){
		return m__angle;
	}
	public final void p_setAngle(float t_angle){
		m__angle=t_angle;
	}
	public final float p_alpha(){
		return m__alpha;
	}
	/**
	 * t_redraw asks for a new frame when the node is showing.
	 */
	public final void p_setAlpha(float t_alpha,boolean t_redraw){
		m__alpha=t_alpha;
		if(t_redraw && m__visible){
			// Only the global redraw flag is set; a hidden node does not set it.
			bb_director.g_invalidated=true;
		}
	}
	public final boolean p_visible(){
		return m__visible;
	}
	public final void p_visible2(boolean t_visible){
		m__visible=t_visible;
	}
	public final int p_Compare4(Object t_obj){
		// Lower z sorts first, so it draws first and underneath.
		return m__z-((c_Node2d)t_obj).m__z;
	}
	public final void p_addChild(c_Node2d t_node){
		p_addChild2(t_node,0);
	}
	/**
	 * Children are kept sorted by z with a stable sort, so equal z keeps the order of adding.
	 */
	public final void p_addChild2(c_Node2d t_node,int t_z){
		// The z is set before the sort so the new child lands in its place.
		t_node.m__z=t_z;
		t_node.m__parent=this;
		m_children.p_Add2(t_node);
		m_children.p_Sort(false,bb_collections.g_DEFAULT_COMPARATOR);
		// A child added before this node has a scene gets it later through p_setScene.
		if(m__scene!=null){
			t_node.p_setScene(m__scene);
		}
	}
	public final void p_setZOrder(int t_z){
		m__z=t_z;
		if(m__parent!=null){
			// Re-sorting the parent makes the draw order follow at once; without a parent only the
			// field changes.
			m__parent.m_children.p_Sort(false,bb_collections.g_DEFAULT_COMPARATOR);
		}
	}
	public final c_Node2d p_parent2(){
		return m__parent;
	}
	public final c_Scene p_scene(){
		return m__scene;
	}
	public void p_setScene(c_Scene t_scene){
		// Recurses, so the whole subtree takes the scene.
		m__scene=t_scene;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setScene(t_scene);
		}
	}
	/**
	 * Maps a point of this node's local space (top-left based) through every parent to the top.
	 */
	public final c_Point p_toScene(float t_x,float t_y){
		c_Node2d t_node=this;
		while(t_node!=null){
			// E.g. a node 40 by 20, anchor 0.5, at (100,50) with angle 0 maps local (0,0) to
			// (80,40).
			float t_lx=t_x-t_node.m__width*t_node.m__anchorX;
			float t_ly=t_y-t_node.m__height*t_node.m__anchorY;
			float t_c=(float)Math.cos(bb_std_lang.D2R*t_node.m__angle);
			float t_s=(float)Math.sin(bb_std_lang.D2R*t_node.m__angle);
			// Same rotation as bb_graphics.g_Rotate.
			t_x=t_lx*t_c+t_ly*t_s+t_node.m__x;
			t_y=-t_lx*t_s+t_ly*t_c+t_node.m__y;
			// This node's parent space is the parent's local space, so the loop carries the point
			// upward.
			t_node=t_node.m__parent;
		}
		return (new c_Point()).m_Point_new2(t_x,t_y);
	}
	/**
	 * The inverse of p_toScene: the parents' part is undone first, then this node's.
	 */
	public final c_Point p_toLocal(float t_x,float t_y){
		c_Point t_p=null;
		if(m__parent!=null){
			// Recursing first undoes the transforms from the top down to this node.
			t_p=m__parent.p_toLocal(t_x,t_y);
		}else{
			t_p=(new c_Point()).m_Point_new2(t_x,t_y);
		}
		float t_dx=t_p.m_x-m__x;
		float t_dy=t_p.m_y-m__y;
		float t_c=(float)Math.cos(bb_std_lang.D2R*m__angle);
		float t_s=(float)Math.sin(bb_std_lang.D2R*m__angle);
		// Rotating by the opposite angle and adding back the anchor offset undoes p_toScene's
		// steps in reverse order.
		t_p.m_x=t_dx*t_c-t_dy*t_s+m__width*m__anchorX;
		t_p.m_y=t_dx*t_s+t_dy*t_c+m__height*m__anchorY;
		return t_p;
	}
	public final boolean p_containsPoint(float t_sceneX,float t_sceneY){
		c_Point t_p=p_toLocal(t_sceneX,t_sceneY);
		// Edges count as inside, and unlike p_left and the other edges this test follows the
		// rotation.
		return t_p.m_x>=0.0f && t_p.m_x<=m__width && t_p.m_y>=0.0f && t_p.m_y<=m__height;
	}
	/**
	 * An action already running on this node is not added or activated again.
	 */
	public final void p_addAction(c_Action t_action){
		if(m_actions.p_Contains4(t_action)){
			return;
		}
		// Clearing m_isDead lets an action that finished earlier run again; p_onActivated resets
		// its start state before it joins the list.
		t_action.m_isDead=false;
		t_action.p_onActivated(this);
		m_actions.p_Add(t_action);
	}
	public final void p_removeAction(c_Action t_action){
		// Removing neither calls the action nor marks it dead.
		m_actions.p_Remove(t_action);
	}
	public final void p_removeAllActions(){
		m_actions.p_Clear();
	}
	/**
	 * Runs the actions over a copy of the list, so callbacks may add or remove actions; one removed
	 * by an earlier callback in the same update is skipped. Then the children update.
	 */
	public void p_update(int t_dt){
		if(m_actions.p_Size()>0){
			Object[] t_actions=m_actions.p_ToArray();
			for(int t_i=0;t_i<bb_std_lang.length(t_actions);t_i=t_i+1){
				c_Action t_action=(c_Action)t_actions[t_i];
				if(!m_actions.p_Contains4(t_action)){
					continue;
				}
				// A dead action is dropped without running.
				if(t_action.m_isDead){
					m_actions.p_Remove(t_action);
					continue;
				}
				// The step runs before the check, so the final step of an action is always
				// applied.
				t_action.p_doStep(this,t_dt);
				if(t_action.p_isDone(this,t_dt)){
					t_action.m_isDead=true;
					m_actions.p_Remove(t_action);
				}
			}
		}
		// Children are copied too, so an update that adds or removes children does not disturb
		// this loop; they update even when the node is hidden.
		Object[] t_children=m_children.p_ToArray();
		for(int t_i=0;t_i<bb_std_lang.length(t_children);t_i=t_i+1){
			((c_Node2d)t_children[t_i]).p_update(t_dt);
		}
	}
	/**
	 * Alpha multiplies down the tree. Children draw in ascending z after the node's own content.
	 */
	public void p_draw(){
		// A hidden node hides its children as well.
		if(!m__visible){
			return;
		}
		bb_graphics.g_PushMatrix();
		// Saved here and put back at the end so siblings draw at this node's parent alpha.
		float t_alpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(t_alpha*m__alpha);
		// Because the anchor shift comes last, the rotation turns about the anchor point.
		bb_graphics.g_Translate(m__x,m__y);
		bb_graphics.g_Rotate(m__angle);
		bb_graphics.g_Translate(-m__width*m__anchorX,-m__height*m__anchorY);
		p_drawContent();
		// List order is z order, kept sorted by p_addChild2 and p_setZOrder.
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_SetAlpha(t_alpha);
		bb_graphics.g_PopMatrix();
	}
	/**
	 * The node's own drawing, in its local space; a plain node has none.
	 */
	public void p_drawContent(){
	}
	/**
	 * Not handled by default; input passes on.
	 */
	public boolean p_receiveInput(){
		return false;
	}
}
