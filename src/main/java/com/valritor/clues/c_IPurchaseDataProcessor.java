package com.valritor.clues;

/**
 * Turns store results into saved game data.
 */
interface c_IPurchaseDataProcessor{
	/**
	 * quantity counts the units of that product bought.
	 */
	public abstract void p_savePurchase(c_Product product,int quantity);
	/**
	 * products are those the store reports the user owns.
	 */
	public abstract void p_restorePurchases(c_Product[] products);
}
