package com.valritor.clues;

/**
 * Called once the store has answered which non-consumable products the user owns.
 */
interface c_IOnGetOwnedProductsComplete{
	/**
	 * The result reports whether the store answered the query.
	 */
	public abstract void p_OnGetOwnedProductsComplete(int result,c_Product[] products);
}
