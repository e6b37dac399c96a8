package com.valritor.clues;

/**
 * Sources of asynchronous events, polled once a frame on the main thread.
 */
class bb_asyncevent{
	static c_IAsyncEventSource g__current;
	static c_Stack2 g__sources;
	public static int g_AddAsyncEventSource(c_IAsyncEventSource t_source){
		// A source is held once, however often it is added.
		if(!g__sources.p_Contains(t_source)){
			g__sources.p_Push(t_source);
		}
		return 0;
	}
	public static int g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
		// Removes the source wherever it is held.
		g__sources.p_RemoveEach(t_source);
		return 0;
	}
	/**
	 * Polls a copy of the list, so a source may add or remove sources while it is polled; one
	 * removed before its turn is skipped.
	 */
	public static int g_UpdateAsyncEvents(){
		c_IAsyncEventSource[] t_sources=g__sources.p_ToArray();
		for(int t_i=0;t_i<t_sources.length;t_i=t_i+1){
			g__current=t_sources[t_i];
			// A source removed by an earlier one during this pass is skipped.
			if(g__sources.p_Contains(g__current)){
				g__current.p_UpdateAsyncEvents();
			}
		}
		// g__current names a source only while the loop is polling it.
		g__current=null;
		return 0;
	}
}
