/*
 * Wraps the store for coin purchases. A request buys at once when the store is open and idle, and
 * fails at once when the store is busy or the product is unknown. When the store is not open, it
 * stores the SKU and opens it. p_OnOpenStoreComplete credits purchases the store reports, then,
 * when a purchase was queued, fetches owned products; p_OnGetOwnedProductsComplete buys the queued
 * SKU. Results go to the active scene when it yields a purchase listener, and successful buys are
 * credited through the data processor.
 */
package com.valritor.clues;

class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete{
	c_IPurchaseDataProcessor m__dataProcessor=null;
	c_MonkeyStore m__store=null;
	String m__pendingSku="";
	boolean m__hasPendingPurchase=false;
	boolean m__hasPendingRestore=false;
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor t_dataProcessor){
		this.m__dataProcessor=t_dataProcessor;
		this.m__store=new c_MonkeyStore().m_MonkeyStore_new();
		return this;
	}
	public final void p_addProducts(String[] t_skus,int t_type){
		this.m__store.p_AddProducts(t_skus,t_type);
	}
	public final void p_openStore(){
		this.m__store.p_OpenStoreAsync(this);
	}
	/**
	 * Returns null when there is no active scene, and then no caller reports a result.
	 */
	public final c_IPurchaseListener p_getListener(){
		if(bb_director.g_activeScene!=null){
			return bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
		}
		return null;
	}
	public final void p_sendPurchaseRequest(String t_sku){
		c_IPurchaseListener t_listener=p_getListener();
		// A busy store rejects the request at once and nothing is queued.
		if(this.m__store.p_IsBusy()){
			if(t_listener!=null){
				t_listener.p_onPurchaseComplete(2,null,0,"");
			}
			return;
		}
		if(this.m__store.p_IsOpen()){
			c_Product t_product=this.m__store.p_GetProduct(t_sku);
			if(t_product!=null){
				this.m__store.p_BuyProductAsync(t_product,this);
			}else{
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(-1,null,0,"");
				}
				bb_std_lang.print("ERROR: product "+t_sku+" not found");
			}
		}else{
			// Only one SKU can wait; a second request before the store opens replaces it.
			this.m__pendingSku=t_sku;
			this.m__hasPendingPurchase=true;
			p_openStore();
		}
	}
	public final void p_OnBuyProductComplete2(int t_errorCode,c_Product t_product,int t_quantity,String t_message){
		// Credits only on error code 0, but the listener hears every outcome.
		if(t_errorCode==0){
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_savePurchase(t_product,t_quantity);
			}
		}
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onPurchaseComplete(t_errorCode,t_product,t_quantity,t_message);
		}
	}
	/**
	 * Single-quantity form, reported with an empty message.
	 */
	public final void p_OnBuyProductComplete(int t_errorCode,c_Product t_product){
		p_OnBuyProductComplete2(t_errorCode,t_product,1,"");
	}
	public final void p_OnOpenStoreComplete(int t_errorCode,c_Product[] t_pendingPurchases){
		if(t_errorCode==0){
			// The store returns these purchases when it opens, and each one is credited as a
			// successful buy.
			for(int t_i=0;t_i<bb_std_lang.length(t_pendingPurchases);t_i=t_i+1){
				p_OnBuyProductComplete(0,t_pendingPurchases[t_i]);
			}
			c_Product[] t_ownedProducts=this.m__store.p_GetProducts2(2);
			c_Stack3 t_productsToRestore=new c_Stack3().m_Stack_new();
			int t_i=0;
			while(t_i<bb_std_lang.length(t_ownedProducts)){
				c_Product t_product=t_ownedProducts[t_i];
				t_i=t_i+1;
				// Only products the store marks as owned are passed to the restore step.
				if(t_product.p_isOwned()){
					t_productsToRestore.p_Push7(t_product);
				}
			}
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_restorePurchases(t_productsToRestore.p_ToArray());
			}
			// A purchase asked while the store was closed is made once the owned products are known.
			if(this.m__hasPendingPurchase){
				this.m__store.p_GetOwnedProductsAsync(this);
			}
		}else{
			c_IPurchaseListener t_listener=p_getListener();
			if(this.m__hasPendingRestore){
				this.m__hasPendingRestore=false;
				if(t_listener!=null){
					t_listener.p_onRestorePurchasesComplete(3,new c_Product[]{});
				}
			}
			// The queued request is dropped when the store fails to open, so it never completes
			// later.
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(3,null,0,"");
				}
			}
		}
	}
	public final void p_OnGetOwnedProductsComplete(int t_errorCode,c_Product[] t_products){
		if(t_errorCode==0){
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_restorePurchases(t_products);
			}
			// The flag is cleared before buying so a later owned-products result does not buy the
			// same SKU again.
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				this.m__store.p_BuyProductAsync(this.m__store.p_GetProduct(this.m__pendingSku),this);
			}
		}
		// The listener gets a restore result even when owned products were fetched only for a
		// queued purchase.
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onRestorePurchasesComplete(t_errorCode,t_products);
		}
	}
	public final c_PurchaseManager m_PurchaseManager_new2(){
		return this;
	}
}
