package com.valritor.clues;

/**
 * Called on the main thread once an HTTP request has finished, answered or not.
 */
interface c_IOnHttpRequestComplete{
	/**
	 * The same request that was sent; read Status and ResponseText from it.
	 */
	public abstract void p_OnHttpRequestComplete(c_HttpRequest request);
}
