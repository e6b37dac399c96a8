/*
 * Exposes a store product's owned flag and identifier.
 */
package com.valritor.clues;

class c_Product extends BBProduct{
	public final boolean p_isOwned(){
		return owned;
	}
	public final String p_Identifier(){
		return identifier;
	}
	public final c_Product m_Product_new(){
		return this;
	}
}
