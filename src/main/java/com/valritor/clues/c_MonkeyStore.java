/*
 * Drives a native BBMonkeyStore through a state field: 0 closed, 1 open and idle, 2 opening, 3
 * buying, 4 fetching owned products, and negative values reported as unavailable. Products are
 * registered with p_AddProducts while closed. Each async request then sets its state, registers
 * this object as an async event source and starts the native call. p_UpdateAsyncEvents waits until
 * the store stops running, unregisters, and finishes the step that matches the state, passing the
 * native result code to the saved callback.
 */
package com.valritor.clues;

class c_MonkeyStore implements c_IAsyncEventSource{
	static c_MonkeyStore m_instance;
	BBMonkeyStore m__store = null;
	int m__state = 0;
	c_Stack3 m__products = (new c_Stack3().m_Stack_new());
	BBProduct[] m__bbproducts = new BBProduct[0];
	c_IOnOpenStoreComplete m__onOpen = null;
	/**
	 * Identifier index of the valid products, filled when opening succeeds and read by
	 * p_GetProduct.
	 */
	c_StringMap4 m__prods = (new c_StringMap4().m_StringMap_new());
	c_Product[] m__all = new c_Product[0];
	c_Product[] m__cons = new c_Product[0];
	c_Product[] m__ncons = new c_Product[0];
	c_Product m__buying = null;
	c_IOnBuyProductComplete m__onBuy = null;
	c_IOnGetOwnedProductsComplete m__onGetOwned = null;
	public final c_MonkeyStore m_MonkeyStore_new() {
		m_instance = this;
		this.m__store = new BBMonkeyStore();
		return this;
	}
	public final void p_AddProducts(String[] t_identifiers,int t_type) {
		if (this.m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (this.m__state != 0) {
			bb_std_lang.error("Store already open");
		}
		// Only types 1 and 2 are accepted; opening later splits products into m__cons and m__ncons
		// by this value.
		if (t_type != 1 && t_type != 2) {
			bb_std_lang.error("Invalid product type");
		}
		for (int t_k = 0;t_k < bb_std_lang.length(t_identifiers);t_k = t_k + 1) {
			c_Product t_p = (new c_Product().m_Product_new());
			t_p.identifier = t_identifiers[t_k];
			t_p.type = t_type;
			this.m__products.p_Push7(t_p);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onOpen) {
		if (this.m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (this.m__state != 0) {
			bb_std_lang.error("Store already open");
		}
		// Copies the products registered so far into the array handed to the native store.
		this.m__bbproducts = new BBProduct[this.m__products.p_Length2()];
		for (int t_i = 0;t_i < this.m__products.p_Length2();t_i = t_i + 1) {
			this.m__bbproducts[t_i] = this.m__products.p_Get2(t_i);
		}
		this.m__onOpen = t_onOpen;
		this.m__state = 2;
		bb_asyncevent.g_AddAsyncEventSource(this);
		this.m__store.OpenStoreAsync(this.m__bbproducts);
	}
	@Override
	public final void p_UpdateAsyncEvents() {
		if (this.m__store.IsRunning()) {
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_result = this.m__store.GetResult();
		if (this.m__state == 2) {
			c_Stack3 t_allProds = (new c_Stack3().m_Stack_new());
			c_Stack3 t_cons = (new c_Stack3().m_Stack_new());
			c_Stack3 t_ncons = (new c_Stack3().m_Stack_new());
			c_Stack3 t_interrupts = (new c_Stack3().m_Stack_new());
			// Result 0 counts as success. Only products the store marked valid are listed and
			// indexed, and each interrupted one is reported once, with its flag cleared.
			if (t_result == 0) {
				c_Enumerator2 t_it=this.m__products.p_ObjectEnumerator();
				while(t_it.p_HasNext()) {
					c_Product t_p = t_it.p_NextObject();
					if (t_p.valid == false) {
						continue;
					}
					t_allProds.p_Push7(t_p);
					this.m__prods.p_Set7(t_p.identifier,t_p);
					if (t_p.type == 1) {
						t_cons.p_Push7(t_p);
					}
					if (t_p.type == 2) {
						t_ncons.p_Push7(t_p);
					}
					if (t_p.interrupted) {
						t_interrupts.p_Push7(t_p);
					}
					t_p.interrupted = false;
				}
				this.m__state = 1;
			} else {
				c_Enumerator2 t_it=this.m__products.p_ObjectEnumerator();
				while(t_it.p_HasNext()) {
					c_Product t_p = t_it.p_NextObject();
					if (t_p.valid == false) {
						continue;
					}
					if (t_p.interrupted) {
						t_interrupts.p_Push7(t_p);
					}
				}
				this.m__state = 0;
			}
			this.m__all = t_allProds.p_ToArray();
			this.m__cons = t_cons.p_ToArray();
			this.m__ncons = t_ncons.p_ToArray();
			// The state is already updated and the field is cleared before the call, so the
			// callback can start another request without being refused or overwritten.
			c_IOnOpenStoreComplete t_onOpen = this.m__onOpen;
			this.m__onOpen = null;
			t_onOpen.p_OnOpenStoreComplete(t_result,t_interrupts.p_ToArray());
		} else if (this.m__state == 3) {
			// Only a type 2 product is marked owned after a successful purchase.
			if (t_result == 0 && this.m__buying.type == 2) {
				this.m__buying.owned = true;
			}
			this.m__state = 1;
			c_IOnBuyProductComplete t_onBuy = this.m__onBuy;
			this.m__onBuy = null;
			t_onBuy.p_OnBuyProductComplete(t_result,this.m__buying);
		} else if (this.m__state == 4) {
			c_Stack3 t_owned = (new c_Stack3().m_Stack_new());
			if (t_result == 0) {
				// Ownership is read from the flags on the type 2 list; a failed result yields an
				// empty array.
				for (int t_k = 0;t_k < bb_std_lang.length(this.m__ncons);t_k = t_k + 1) {
					c_Product t_p = this.m__ncons[t_k];
					if (t_p.owned) {
						t_owned.p_Push7(t_p);
					}
				}
			}
			this.m__state = 1;
			c_IOnGetOwnedProductsComplete t_onOwned = this.m__onGetOwned;
			this.m__onGetOwned = null;
			t_onOwned.p_OnGetOwnedProductsComplete(t_result,t_owned.p_ToArray());
		} else {
			bb_std_lang.error("INTERNAL ERROR");
		}
	}
	/**
	 * True while opening, buying or fetching owned products.
	 */
	public final boolean p_IsBusy() {
		return this.m__state > 1;
	}
	public final boolean p_IsOpen() {
		return this.m__state > 0 && this.m__state != 2;
	}
	public final c_Product[] p_GetProducts() {
		return this.m__all;
	}
	public final c_Product p_GetProduct(String t_identifier) {
		return this.m__prods.p_Get(t_identifier);
	}
	public final c_Product[] p_GetProducts2(int t_type) {
		if (t_type != 1 && t_type != 2) {
			bb_std_lang.error("Invalid product type");
		}
		if (t_type == 1) {
			return this.m__cons;
		}
		return this.m__ncons;
	}
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onBuy) {
		if (this.m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (this.m__state == 0) {
			bb_std_lang.error("Store not open");
		}
		if (this.m__state != 1) {
			bb_std_lang.error("Store currently busy");
		}
		this.m__buying = t_product;
		this.m__onBuy = t_onBuy;
		this.m__state = 3;
		bb_asyncevent.g_AddAsyncEventSource(this);
		this.m__store.BuyProductAsync(this.m__buying);
	}
	// Asks which products are owned (state 4); called only while the store is open and idle.
	public final void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete t_onGetOwned) {
		this.m__onGetOwned = t_onGetOwned;
		this.m__state = 4;
		bb_asyncevent.g_AddAsyncEventSource(this);
		this.m__store.GetOwnedProductsAsync();
	}
}
