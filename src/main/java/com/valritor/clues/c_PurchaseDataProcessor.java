/*
 * Credits a finished purchase: adds the coins mapped to the product identifier, sets the hadIAP
 * preference and the paying-user flag, then saves the data.
 */
package com.valritor.clues;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor{
	public final void p_savePurchase(c_Product t_product,int t_quantity){
		c_Data.m_addCoins(c_Data.m_getSkuCoins(t_product.p_Identifier()));
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		bb_.g_isPayingUser=true;
		c_Data.m_saveData();
	}
	public final void p_restorePurchases(c_Product[] t_products){
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(){
		return this;
	}
}
