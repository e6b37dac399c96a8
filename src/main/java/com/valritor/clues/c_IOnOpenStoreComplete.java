package com.valritor.clues;

/**
 * Called once the store has opened (result 0) or failed to, with the purchases it left unfinished.
 */
interface c_IOnOpenStoreComplete{
	/**
	 * A non-zero result means the store did not open.
	 */
	public abstract void p_OnOpenStoreComplete(int result,c_Product[] interrupted);
}
