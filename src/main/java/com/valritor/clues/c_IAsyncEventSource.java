/*
 * Single-method contract for objects that handle their pending asynchronous events when
 * p_UpdateAsyncEvents is called.
 */
package com.valritor.clues;

interface c_IAsyncEventSource{
	public abstract void p_UpdateAsyncEvents();
}
