package com.valritor.clues;

/**
 * Takes this frame's input; true when it was consumed.
 */
interface c_IUserInputReceiver{
	/**
	 * Returning false leaves the input unconsumed.
	 */
	public abstract boolean p_receiveInput();
}
