// Plain stand-in for the billing service: the store opens and knows every product asked for, and
// every purchase answers not paid (-1, no billing service here). Only a test's own call to
// PayNextPurchase() makes the next purchase answer paid (0); FailNextOpen() makes the next opening
// fail. Each operation completes when the game next polls it.
package com.valritor.clues;

class BBMonkeyStore{
	static boolean payNext;
	static boolean failNextOpen;
	int result;

	static void PayNextPurchase(){
		payNext=true;
	}
	static void FailNextOpen(){
		failNextOpen=true;
	}
	void OpenStoreAsync(BBProduct[] products){
		result=failNextOpen ? -1 : 0;
		failNextOpen=false;
		for(BBProduct p : products) p.valid=result==0;
	}
	void BuyProductAsync(BBProduct product){
		result=payNext ? 0 : -1;
		payNext=false;
	}
	void GetOwnedProductsAsync(){
		result=0;
	}
	boolean IsRunning(){
		return false;
	}
	int GetResult(){
		return result;
	}
}
