package com.valritor.clues;

/**
 * A scene told of purchase outcomes; the purchase manager finds it as the active scene.
 */
interface c_IPurchaseListener{
	/**
	 * Called on whichever scene is active when the purchase finishes.
	 */
	public abstract void p_onPurchaseComplete(int resultCode,c_Product product,int productData,String userData);
	public abstract void p_onRestorePurchasesComplete(int resultCode,c_Product[] products);
}
