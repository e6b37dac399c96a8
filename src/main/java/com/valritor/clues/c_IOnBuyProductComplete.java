package com.valritor.clues;

/**
 * Called once a purchase has finished; result 0 means paid.
 */
interface c_IOnBuyProductComplete{
	/**
	 * The product names the purchase this result belongs to.
	 */
	public abstract void p_OnBuyProductComplete(int result,c_Product product);
}
