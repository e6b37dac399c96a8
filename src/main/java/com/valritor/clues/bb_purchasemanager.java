package com.valritor.clues;

class bb_purchasemanager{
	// The one purchase manager; c_GameActivity creates it after the first scene is queued.
	static c_PurchaseManager g_purchaseManager;
}
