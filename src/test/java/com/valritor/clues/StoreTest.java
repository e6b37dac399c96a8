package com.valritor.clues;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class StoreTest extends GameHarness{
	c_WordScene toWord(){
		step(500);
		if(scene() instanceof c_LanguageScene) tap(scene(c_LanguageScene.class).m_buttons.p_Get2(0));
		tap(scene(c_TitleScene.class).m_playButton);
		tap(scene(c_LevelScene.class).m_levelList.m_tiles.p_Get2(0));
		c_WordScene ws=scene(c_WordScene.class);
		if(ws.m_helpPopup!=null && ws.m_helpPopup.p_visible()) tap(ws.m_helpPopup.m_okButton);
		step(500);
		return ws;
	}
	static String popup(c_WordScene ws){
		assertTrue(ws.m_msgPopup.p_visible());
		return ws.m_msgPopup.m_headerLabel.m__text+"|"+ws.m_msgPopup.m_helpLabel.m__text.replace('\n',' ');
	}
	static void fails(String message,Runnable r){
		try{
			r.run();
			fail("no error: "+message);
		}catch(RuntimeException e){
			assertEquals(message,e.getMessage());
		}
	}

	/** A coin pack bought from the help dialog; unpaid shows an error, paid credits it and makes a paying user who gets no ads. */
	@Test
	public void coinPackFromHelpCreditsOnlyPaidPurchase() throws Exception{
		launch();
		c_WordScene ws=toWord();
		step(2500);
		tap(ws.m_headerArea.m_helpButton);
		step(200);
		tap(ws.m_helpDialog.m_buttons[2]);
		step(200);
		assertTrue(ws.m_purchaseDialog.p_visible());
		tap(ws.m_purchaseDialog.m_buttons[0]);
		step(200);
		assertEquals("ERROR|Service is unavailable",popup(ws));
		assertEquals(0,c_Data.m_getCoinCount());
		assertFalse(bb_.g_isPayingUser);
		tap(ws.m_msgPopup.m_okButton);
		step(200);
		tap(ws.m_helpDialog.m_buttons[2]);
		step(200);
		BBMonkeyStore.PayNextPurchase();
		tap(ws.m_purchaseDialog.m_buttons[1]);
		step(200);
		assertEquals("SUCCESS|Thank you for your purchase",popup(ws));
		assertEquals(1500,c_Data.m_getCoinCount());

		controller.pause().stop().destroy();
		launch(AdFeedServer.start());
		for(int i=0;i<250 && bb_.g_adManager.m_ads==null;i++){
			Thread.sleep(20);
			step(34);
		}
		assertNotNull(bb_.g_adManager.m_ads);
		assertTrue(bb_.g_isPayingUser);
		assertEquals(1500,c_Data.m_getCoinCount());
		assertEquals(0,bb_.g_networkAdCountDown);
		toWord();
		back();
		assertTrue(scene() instanceof c_LevelScene);
	}

	/** c_MonkeyStore: closed/open/busy errors, a failed open returns to closed reporting interrupted products, owned-products query. */
	@Test
	public void storeStatesAndErrors(){
		launch();
		c_MonkeyStore open=bb_purchasemanager.g_purchaseManager.m__store;
		assertTrue(open.p_IsOpen());
		fails("Store already open",()->open.p_AddProducts(new String[]{"x"},1));
		List<Object[]> got=new ArrayList<>();
		c_Product some=open.p_GetProduct(c_Data.m_getSku(0));
		open.p_BuyProductAsync(some,(r,p)->got.add(new Object[]{r,p}));
		assertTrue(open.p_IsBusy());
		fails("Store currently busy",()->open.p_BuyProductAsync(some,(r,p)->{}));
		step(100);
		assertEquals(1,got.size());
		assertArrayEquals(new Object[]{-1,some},got.get(0));
		assertTrue(open.p_IsOpen() && !open.p_IsBusy());

		c_MonkeyStore s=new c_MonkeyStore().m_MonkeyStore_new();
		fails("Store not open",()->s.p_BuyProductAsync(some,(r,p)->{}));
		s.p_AddProducts(new String[]{"a","b"},1);
		s.p_AddProducts(new String[]{"c"},2);
		c_Product a=s.m__products.p_Get2(0);
		c_Product c=s.m__products.p_Get2(2);
		List<Object[]> opened=new ArrayList<>();
		BBMonkeyStore.FailNextOpen();
		s.p_OpenStoreAsync((r,i)->opened.add(new Object[]{r,i}));
		assertTrue(s.p_IsBusy() && !s.p_IsOpen());
		fails("Store already open",()->s.p_AddProducts(new String[]{"x"},1));
		a.valid=true;
		a.interrupted=true;
		step(100);
		assertEquals(-1,opened.get(0)[0]);
		assertArrayEquals(new c_Product[]{a},(c_Product[])opened.get(0)[1]);
		assertFalse(s.p_IsOpen() || s.p_IsBusy());
		assertNull(s.p_GetProduct("a"));

		s.p_AddProducts(new String[]{"d"},1);
		s.p_OpenStoreAsync((r,i)->opened.add(new Object[]{r,i}));
		step(100);
		assertEquals(0,opened.get(1)[0]);
		assertArrayEquals(new c_Product[]{a},(c_Product[])opened.get(1)[1]);
		assertFalse(a.interrupted);
		assertTrue(s.p_IsOpen() && !s.p_IsBusy());
		assertEquals(3,s.p_GetProducts2(1).length);
		assertArrayEquals(new c_Product[]{c},s.p_GetProducts2(2));
		assertEquals(c,s.p_GetProduct("c"));

		BBMonkeyStore.PayNextPurchase();
		s.p_BuyProductAsync(a,(r,p)->{});
		step(100);
		s.p_BuyProductAsync(c,(r,p)->{});
		step(100);
		assertFalse(a.owned || c.owned);
		List<c_Product[]> owned=new ArrayList<>();
		s.p_GetOwnedProductsAsync((r,p)->owned.add(p));
		assertTrue(s.p_IsBusy());
		step(100);
		assertArrayEquals(new c_Product[]{},owned.get(0));
		BBMonkeyStore.PayNextPurchase();
		s.p_BuyProductAsync(c,(r,p)->{});
		step(100);
		s.p_GetOwnedProductsAsync((r,p)->owned.add(p));
		step(100);
		assertArrayEquals(new c_Product[]{c},owned.get(1));
		assertTrue(s.p_IsOpen() && !s.p_IsBusy());
	}

	/** c_PurchaseManager: busy answers 2, closed remembers and buys once open, a failed open answers 3, an unknown SKU -1. */
	@Test
	public void purchaseManagerBusyClosedAndFailedPaths(){
		BBMonkeyStore.FailNextOpen();
		launch();
		c_WordScene ws=toWord();
		c_PurchaseManager pm=bb_purchasemanager.g_purchaseManager;
		assertFalse(pm.m__store.p_IsOpen() || pm.m__store.p_IsBusy());
		BBMonkeyStore.FailNextOpen();
		pm.p_sendPurchaseRequest(c_Data.m_getSku(0));
		assertTrue(pm.m__store.p_IsBusy());
		pm.p_sendPurchaseRequest(c_Data.m_getSku(0));
		assertEquals("CANCELLED|Purchase is refunded",popup(ws));
		step(200);
		assertEquals("CANCELLED|Purchase is cancelled by user",popup(ws));
		assertFalse(pm.m__store.p_IsOpen() || pm.m__store.p_IsBusy());

		BBMonkeyStore.PayNextPurchase();
		pm.p_sendPurchaseRequest(c_Data.m_getSku(1));
		step(300);
		assertEquals("SUCCESS|Thank you for your purchase",popup(ws));
		assertEquals(1500,c_Data.m_getCoinCount());
		assertTrue(pm.m__store.p_IsOpen() && !pm.m__store.p_IsBusy());

		pm.p_sendPurchaseRequest("com.valritor.clues.none");
		assertEquals("ERROR|Service is unavailable",popup(ws));
		assertEquals(1500,c_Data.m_getCoinCount());
	}

	/** JSON: text read and written back keeps its data; invalid text reads as null. */
	@Test
	public void jsonReadsAndWritesBack(){
		launch();
		String in=" {\"s\":\"q\\\"b\\\\s\\/é\\u0416\\n\\t\\u0001\", \"n\":[-12,-0.5,2.5E-3,1e3,0],"
				+"\"b\":[true,false,null],\"o\":{\"a\":{},\"z\":[[],{\"k\":1}]}}\n";
		String out="{\"b\":[true,false,null],\"n\":[-12,-0.5,0.0025,1000.0,0],\"o\":{\"a\":{},\"z\":[[],{\"k\":1}]},"
				+"\"s\":\"q\\\"b\\\\s\\/\\u00e9\\u0416\\n\\t\\u0001\"}";
		c_JSONObject o=(c_JSONObject)c_JSONData.m_ReadJSON(in);
		assertEquals(out,o.p_ToJSONString());
		assertEquals(out,c_JSONData.m_ReadJSON(out).p_ToJSONString());
		assertEquals("q\"b\\s/éЖ\n\t\u0001",o.p_GetItem2("s",""));
		c_JSONArray n=(c_JSONArray)o.p_GetItem("n");
		assertEquals(-12,n.p_Get(0).p_ToInt());
		assertEquals(0.0025f,n.p_Get(2).p_ToFloat(),0f);
		assertTrue(o.p_GetItem("b") instanceof c_JSONArray && ((c_JSONArray)o.p_GetItem("b")).p_Get(0).p_ToBool());
		for(String bad : new String[]{"","{","[1,]","[1 2]","[1]]","{\"a\" 1}","{\"a\":1,}","{1:2}","tru","-","1.","2e",
				"\"abc","\"\\x\"","\"\\u12\""}){
			assertNull(bad,c_JSONData.m_ReadJSON(bad));
		}
	}

	/** JSON writing honours m_escapeUnicode, m_escapeForwardSlash and m_humanReadable. */
	@Test
	public void jsonWriterFlags(){
		launch();
		c_JSONDataItem item=c_JSONData.m_ReadJSON("[\"a/é\",{\"k\":1,\"l\":[]}]");
		try{
			assertEquals("[\"a\\/\\u00e9\",{\"k\":1,\"l\":[]}]",item.p_ToJSONString());
			c_JSONData.m_escapeUnicode=false;
			assertEquals("[\"a\\/é\",{\"k\":1,\"l\":[]}]",item.p_ToJSONString());
			c_JSONData.m_escapeForwardSlash=false;
			assertEquals("[\"a/é\",{\"k\":1,\"l\":[]}]",item.p_ToJSONString());
			c_JSONData.m_humanReadable=true;
			assertEquals("[\n\t\"a/é\",\n\t{\n\t\t\"k\":1,\n\t\t\"l\":[]\n\t}\n]",item.p_ToJSONString());
			assertEquals(0,c_JSONData.m_tabCount);
		}finally{
			c_JSONData.m_escapeUnicode=true;
			c_JSONData.m_escapeForwardSlash=true;
			c_JSONData.m_humanReadable=false;
		}
	}
}
