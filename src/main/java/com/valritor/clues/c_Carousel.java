/*
 * Holds a strip of tile nodes laid end to end on a child scroll layer, running either horizontally
 * or vertically. It reads touch 0 itself to drag the layer, fling it with decelerating motion, or
 * report a tile tap to the callback along with m_id. Each p_addTile call recomputes the back and
 * forward limits, which clamp every scroll position and decide which arrows are visible. Overrides
 * of size, anchor and position keep a scene-space scissor rectangle current, and p_draw uses it
 * when m_useScissor is set.
 */
package com.valritor.clues;

class c_Carousel extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback
{
	//Configurable
	boolean m_isVertical;

	//Will allow identifying instances in callbacks
	int m_id;

	c_ICarouselCallback m_callback;

	//Used only if padding needs to be added for scissor
	float[] m_scissorPadding;
	int m_scissorX;
	int m_scissorY;
	int m_scissorWidth;
	int m_scissorHeight;

	c_Node2d m_scrollLayer;
	c_AccelerateAction m_friction;
	/**
	 * Release speed, in units per second, above which a fling starts. It is set to 5% of the
	 * device diagonal.
	 */
	float m_speedThreshold;

	/**
	 * A tile's index in this list sets its offset along the scroll axis.
	 */
	c_ArrayList4 m_tiles;

	//The maximum distance by which a tile can be scrolled, beyond their ends
	float m_scrollLimitExtension;
	/**
	 * Scroll offsets of the layer always lie between m_backScrollLimit, the lowest value, and
	 * m_forwardScrollLimit, the highest.
	 */
	float m_forwardScrollLimit;
	float m_backScrollLimit;

	c_Node2d m_backArrow;
	c_Node2d m_forwardArrow;

	//A master switch to enable/disable the carousel
	boolean m_enabled;

	//Input vars
	boolean m_hadTouch;
	/**
	 * Touch point and time recorded at the press; drag offsets are measured from this point.
	 */
	float m_downX;
	float m_downY;

	//Time in millisecs
	int m_downMs;
	
	/**
	 * The last and previous pairs hold the two most recent drag samples, and release uses them to
	 * measure speed over the final interval.
	 */
	float m_lastDownX;
	float m_lastDownY;
	
	float m_prevDownX;
	float m_prevDownY;
	

	//Time in millisecs
	int m_lastDownMs;
	int m_prevDownMs;
	
	boolean m_moveDetected; 

	/**
	 * Offset of the layer at the press; the total finger displacement is added to it while
	 * dragging.
	 */
	float m_scrollLayerPos;

	//How much time to take to reduce speed to zero, on touch release
	float m_slowdownTime;
	
	boolean m_useScissor;

	public c_Carousel()
	{
		super();

		this.m_isVertical = false;
		this.m_id = 0;
		this.m_callback = null;

		this.m_scissorPadding = new float[]{0,0,0,0};
		this.m_scissorX = 0;
		this.m_scissorY = 0;
		this.m_scissorWidth = 0;
		this.m_scissorHeight = 0;

		this.m_scrollLayer = null;
		this.m_friction = null;	
		this.m_speedThreshold = 0;

		m_tiles = new c_ArrayList4().m_ArrayList_new();

		m_scrollLimitExtension = 0;
		m_forwardScrollLimit = 0;
		m_backScrollLimit = 0;

		m_backArrow = null;
		m_forwardArrow = null;

		this.m_enabled= true;

		//Input vars
		m_hadTouch = false;
		m_downX = 0;
		m_downY = 0;
		m_downMs = 0;
		
		m_lastDownX = 0;
		m_lastDownY =0;

		m_prevDownX = 0;
		m_prevDownY = 0;
		
		m_lastDownMs = 0;
		m_prevDownMs = 0;
		
		m_moveDetected = false; 

		m_scrollLayerPos = 0;

		m_slowdownTime =1.5f;
		
		this.m_useScissor = false;
	}

	
	/**
	 * Converts the local corners (0,0) and (width,height) to scene coordinates. Padding slots 0
	 * and 2 extend the left and top edges outward, and slots 1 and 3 extend the right and bottom
	 * edges. For example, corners (100,200) to (400,300) with padding {10,10,0,0} give x 90 and
	 * width 320.
	 */
	public final void p_updateScissorValues() {
		
		c_Point pos = this.p_toScene(0,0);
		m_scissorX = (int)(pos.m_x - m_scissorPadding[0]);
		m_scissorY = (int)(pos.m_y - m_scissorPadding[2]);

		 pos = this.p_toScene( this.p_width(), this.p_height());
		m_scissorWidth = (int)( pos.m_x + m_scissorPadding[1] - m_scissorX);
		m_scissorHeight = (int)(pos.m_y + m_scissorPadding[3] - m_scissorY);

	}

	@Override
	public final void p_setSize(float width, float height, boolean isPercent,boolean  isAdditive) 
	{
		super.p_setSize(width, height, isPercent, isAdditive);
		p_updateScissorValues();
	}

	public final c_Carousel m_Carousel_new(int id, c_ICarouselCallback c, float width, float height, boolean isVertical)
	{
		super.m_Node2d_new();

		this.m_isVertical = isVertical;

		//Will allow identifying instances in callbacks
		this.m_id = id;

		this.m_callback = c;

		this.p_setSize(width, height, true, true);

		m_scrollLayer = new c_Node2d().m_Node2d_new();
		// The 1x1 layer only acts as a container; the tiles extend past its bounds.
		m_scrollLayer.p_setSize(1,1,true, true);

		m_scrollLayer.p_setAnchorPoint(0,0);
		m_scrollLayer.p_setPosition(0, 0);
		this.p_addChild(m_scrollLayer);

		// One friction action is created with zero acceleration and this carousel as its callback,
		// and each fling reconfigures it.
		m_friction=new c_AccelerateAction().m_AccelerateAction_new(0, 0, this);
		// On a 1280x720 device the diagonal is about 1468.6, which gives a threshold of about
		// 73.4.
		m_speedThreshold = (float)Math.sqrt((float)(bb_app.g_DeviceHeight()*bb_app.g_DeviceHeight()+bb_app.g_DeviceWidth()*bb_app.g_DeviceWidth()))*0.05f;
		
		return this;

	}

	public final c_Carousel m_Carousel_new2()
	{
		super.m_Node2d_new();
		return this;
	}

	@Override
	public final void p_setAnchorPoint(float a, float b) {
		super.p_setAnchorPoint(a, b);
		p_updateScissorValues();
	}

	@Override
	public final void p_setPosition(float x, float y) {
		super.p_setPosition(x, y);
		p_updateScissorValues();
	}
	
	

	/**
	 * The forward limit is the extension past the start. The back limit is the offset at which the
	 * far edge of the last tile meets the carousel's far edge, minus the extension. For example,
	 * with width 500, four 200-wide tiles and extension 0, the back limit is -300.
	 */
	public final void p_updateScrollLimits(float tileSize) 
	{

		m_forwardScrollLimit=m_scrollLimitExtension;

		if(m_isVertical)
		{
			m_backScrollLimit=this.p_height()-tileSize*m_tiles.p_Size()-m_scrollLimitExtension;
		}
		else
		{
			m_backScrollLimit=this.p_width()-tileSize*m_tiles.p_Size()-m_scrollLimitExtension;
		}

		// When the tiles fit inside the carousel, for example three 100-wide tiles in 500 (which
		// gives 200), the back limit is pulled up to the forward limit so the carousel cannot
		// scroll.
		if(m_backScrollLimit>m_forwardScrollLimit)m_backScrollLimit=m_forwardScrollLimit;

	}


	//Assumes all tiles have the same probable width

	public final void p_addTile(c_Node2d tile)
	{
		tile.p_setAnchorPoint(0,0);

		if(m_isVertical)
		{
			// The offset uses the count before this tile is added, so the first tile sits at 0 and
			// the nth at (n-1) times the tile size.
			tile.p_setPosition(0, m_tiles.p_Size()*tile.p_height());
		}
		else
		{
			tile.p_setPosition(m_tiles.p_Size()*tile.p_width(), 0);
		}

		m_tiles.p_Add2(tile);
		m_scrollLayer.p_addChild(tile);

		if(m_isVertical)
		{
			p_updateScrollLimits(tile.p_height());
		}
		else
		{
			p_updateScrollLimits(tile.p_width());
		}
	}


	public final float p_getScrollPosition()//This should always equal either x or y of scrollLayer
	{
		if(m_isVertical)
		{
			return  m_scrollLayer.p_y();
		}
		else
		{
			return  m_scrollLayer.p_x();
		}
	}

	//pos passed should always be clamped

	public final void p_setArrowVisibility(float pos)
	{
		if( m_backArrow!= null )
		{
			// The back arrow shows while content lies before the view, and the forward arrow shows
			// while the position can still move toward the back limit.
			m_backArrow.p_visible2(pos<m_forwardScrollLimit);
		}

		if( m_forwardArrow!= null ) m_forwardArrow.p_visible2(pos>m_backScrollLimit);
	}

	public final void p_setScrollPosition(float pos)
	{
		pos=bb_math.g_Clamp2(pos, m_backScrollLimit, m_forwardScrollLimit);

		// Any running fling is stopped so it cannot override the position just set.
		m_scrollLayer.p_removeAllActions();

		if(m_isVertical)
		{
			m_scrollLayer.p_setPosition(m_scrollLayer.p_x(), pos);
		}
		else
		{
			m_scrollLayer.p_setPosition(pos, m_scrollLayer.p_y());
		}


		p_setArrowVisibility(pos);
	}

	public final void p_returnTileTap(c_Node2d tile, float x, float y)
	{
		if(m_callback!=null)
		{
			m_callback.p_onCarouselTileTap(m_id, tile, x , y);
		}
	}	

	@Override
	public final boolean p_receiveInput() {

		// A hidden or disabled carousel ignores input and leaves any press state untouched.
		if(!p_visible() || !m_enabled)return false;


		float tX = bb_input.g_TouchX(0);
		float tY = bb_input.g_TouchY(0);

		// A new press fills all three samples with the press point and time, so release speed is
		// defined even without drag samples, and any fling is stopped.
		if(bb_input.g_TouchHit(0)!=0)
		{
			if(p_containsPoint(tX, tY))
			{
				m_hadTouch=true;
				m_downX=tX;
				m_downY=tY;

				m_downMs=bb_app.g_Millisecs();

				m_lastDownX=m_downX;
				m_lastDownY=m_downY;
				
				m_prevDownX=m_lastDownX;
				m_prevDownY=m_lastDownY;
				
				m_lastDownMs=m_downMs;
				m_prevDownMs = m_downMs;

				m_moveDetected = false;

				m_scrollLayer.p_removeAllActions();

				if(m_isVertical)
				{
					m_scrollLayerPos=m_scrollLayer.p_y();
				}
				else
				{
					m_scrollLayerPos=m_scrollLayer.p_x();
				}

				// True claims a press that lands inside the carousel; a press outside returns
				// false and leaves m_hadTouch as it was.
				return true;
			}
			else
			{
				return false;
			}    

		}
		else if(bb_input.g_TouchDown(0)!=0)
		{
			if(m_hadTouch)	
			{
				float dX=tX-m_downX;
				float dY=tY-m_downY;

				if(!m_moveDetected)
				{
					// Only displacement along the scroll axis beyond g_scrollThreshold starts a
					// drag. Once set, the flag stays on until the next press, so small jitter
					// keeps a tap possible.
					if(!m_isVertical && bb_math.g_Abs2(dX) > bb_director.g_scrollThreshold )
					{
						m_moveDetected = true;
					}
					else if (m_isVertical && bb_math.g_Abs2(dY) > bb_director.g_scrollThreshold)
					{
						m_moveDetected = true;
					}
				}
				
				if(m_moveDetected)
				{
				
					if(m_isVertical)
					{
						// Each position is the press offset plus the total displacement rather
						// than an increment, so clamping at a limit does not accumulate error.
						p_setScrollPosition(m_scrollLayerPos+dY);
						
						// Samples shift so that prev takes last and last takes the current touch.
						m_prevDownY=m_lastDownY;
						m_prevDownMs = m_lastDownMs;
						
						m_lastDownY=tY;
						m_lastDownMs=bb_app.g_Millisecs();
					}
					else
					{
						p_setScrollPosition(m_scrollLayerPos+dX);
						
						m_prevDownX=m_lastDownX;
						m_prevDownMs = m_lastDownMs;
						
						m_lastDownX=tX;
						m_lastDownMs=bb_app.g_Millisecs();
					}
				}
				
				// Returns true while dragging and false while the movement is still below the
				// threshold.
				return m_moveDetected;
			}
		}
		else if(m_hadTouch)
		{
			if(m_moveDetected)
			{
				
				// downTime spans the whole gesture, while prevDownTime spans from the
				// second-to-last sample until now.
				float downTime = (bb_app.g_Millisecs() - m_downMs)/1000.0f;

				float prevDownTime = (bb_app.g_Millisecs() - m_prevDownMs)/1000.0f;
				
				if(m_isVertical)
				{
					// The release speed uses only the final interval: 30 units over 0.1 s gives
					// 300, which is above a threshold of about 73 and starts a fling.
					float rel = bb_math.g_Abs2(tY-m_prevDownY)/prevDownTime;
					
					if (rel > m_speedThreshold )
					{
						m_scrollLayer.m_speed.m_x=0;
						// The fling speed is the average over the whole gesture. For example, 400
						// units in 0.5 s gives 800.
						m_scrollLayer.m_speed.m_y=(tY-m_downY)/downTime;

	
						// The acceleration opposes the speed and is sized so the speed reaches
						// zero in m_slowdownTime seconds, for example -800/1.5, about -533.
						m_friction.p_init4(0,-m_scrollLayer.m_speed.m_y/m_slowdownTime);
						
						
						float wideBound = 2000000;
	
						// The speed bounds keep the velocity on its starting side of zero, so
						// deceleration stops at zero instead of reversing; the wide bound leaves
						// the other side unconstrained.
						float minSpeedY = (m_scrollLayer.m_speed.m_y <= 0.0f) ? -wideBound : 0.0f;
						float maxSpeedY = (m_scrollLayer.m_speed.m_y >  0.0f) ?  wideBound : 0.0f;
	
						m_friction.p_setSpeedBounds(-wideBound, minSpeedY, wideBound, maxSpeedY);
	
						// The layer's position along the vertical axis is kept within the scroll
						// limits.
						m_friction.p_setPositionBounds(-wideBound, m_backScrollLimit , wideBound, m_forwardScrollLimit);
	
						m_scrollLayer.p_addAction(m_friction);
					}
				}
				else
				{
					float rel = bb_math.g_Abs2(tX-m_prevDownX)/prevDownTime;
					
					// A slow release leaves the layer where the drag left it.
					if (rel > m_speedThreshold )
					{
						m_scrollLayer.m_speed.m_x=(tX-m_downX)/downTime;
						m_scrollLayer.m_speed.m_y=0;
						
						m_friction.p_init4(-m_scrollLayer.m_speed.m_x/m_slowdownTime,0);
						
						float wideBound = 2000000;
						
						float minSpeedX = (m_scrollLayer.m_speed.m_x <= 0.0f) ? -wideBound : 0.0f;
						float maxSpeedX = (m_scrollLayer.m_speed.m_x >  0.0f) ?  wideBound : 0.0f;
	
						m_friction.p_setSpeedBounds(minSpeedX,  -wideBound , maxSpeedX, wideBound);
						m_friction.p_setPositionBounds(m_backScrollLimit,  -wideBound,m_forwardScrollLimit, wideBound);
	
						m_scrollLayer.p_addAction(m_friction);
					}
				}
			}
			else
			{
				// Reached only when no drag was detected and the press began inside; the first
				// tile in list order that contains the release point is reported.
				if(p_containsPoint(m_downX,m_downY))
				{
					for(int i=0;i<m_tiles.p_Size();++i)
					{
						c_Node2d tile=m_tiles.p_Get2(i);
	
						if(tile.p_containsPoint(tX,tY))
						{
							p_returnTileTap(tile, tX, tY);
							m_hadTouch = false;
							return true;
						}
					}
				}
			}
			// Cleared on every release, including a fling or a tap that missed every tile.
			m_hadTouch=false;
		}
		return false;
	}

	
	
	@Override
	public final void p_x2(float x2) {
		super.p_x2(x2);
		p_updateScissorValues();
	}

	@Override
	public final void p_y2(float y2) {
		super.p_y2(y2);
		p_updateScissorValues();
	}

	/**
	 * Runs when the friction action ends and updates the arrows from the final offset along the
	 * active axis.
	 */
	@Override
	public final void p_onActionComplete(c_Action action, c_Node2d target) 
	{
		float resultantPos = m_scrollLayer.p_x();

		if(m_isVertical)
		{
			resultantPos = m_scrollLayer.p_y();
		}

		p_setArrowVisibility(resultantPos);


	}
	
	
	@Override
	 public final void p_draw() 
	{
		
		// Clips the children to the carousel's scene rectangle, then restores a full-device
		// scissor after drawing.
		if(m_useScissor)bb_graphics.g_SetScissor(m_scissorX, m_scissorY, m_scissorWidth, m_scissorHeight);
		
		super.p_draw();
		
		if(m_useScissor)bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
	}

}
