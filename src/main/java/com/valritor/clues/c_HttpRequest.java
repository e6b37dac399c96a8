package com.valritor.clues;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request run on a background thread, so frames never wait for the network. Once sent it
 * is an async event source: the main thread's poll removes it and calls back when the thread is done.
 */
class c_HttpRequest implements c_IAsyncEventSource,Runnable{
	String m__req="";
	String m__url="";
	c_IOnHttpRequestComplete m__onComplete=null;
	// Written by the thread before it sets m__done; -1 when no answer came back.
	int m__status=-1;
	byte[] m__response=new byte[0];
	/**
	 * Volatile: once the main thread sees m__done, it also sees the status and body written before
	 * it.
	 */
	volatile boolean m__done=false;
	public final c_HttpRequest m_HttpRequest_new(String t_req,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m__req=t_req;
		m__url=t_url;
		m__onComplete=t_onComplete;
		return this;
	}
	public final void p_Send(){
		// Registered before the thread starts, so the poll can't miss an early finish.
		bb_asyncevent.g_AddAsyncEventSource(this);
		Thread t_thread=new Thread(this,"HttpRequest");
		// A daemon thread never keeps the process alive.
		t_thread.setDaemon(true);
		t_thread.start();
	}
	/**
	 * The background thread. The body is kept only for a status below 400; a failed connection
	 * leaves the status at -1.
	 */
	public final void run(){
		try{
			HttpURLConnection t_conn=(HttpURLConnection)new URL(m__url).openConnection();
			t_conn.setRequestMethod(m__req);
			// Connect and read each wait at most 10 seconds.
			t_conn.setConnectTimeout(10000);
			t_conn.setReadTimeout(10000);
			int t_status=t_conn.getResponseCode();
			// Bodies of 4xx and 5xx answers are dropped; the body stays empty but the status is
			// kept.
			if(t_status<400){
				try(InputStream t_in=t_conn.getInputStream()){
					m__response=t_in.readAllBytes();
				}
			}
			m__status=t_status;
		}catch(IOException t_e){
		}
		m__done=true;
	}
	public final void p_UpdateAsyncEvents(){
		if(!m__done){
			return;
		}
		// Removed before the callback so it runs once, and the callback may send a new request.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		m__onComplete.p_OnHttpRequestComplete(this);
	}
	public final int p_Status(){
		return m__status;
	}
	/**
	 * The response body decoded as UTF-8.
	 */
	public final String p_ResponseText(){
		int[] t_bytes=new int[m__response.length];
		for(int t_i=0;t_i<m__response.length;t_i=t_i+1){
			// Masking turns signed bytes into 0 to 255: -61 becomes 195.
			t_bytes[t_i]=m__response[t_i]&255;
		}
		int[] t_chars=c_UTF8.m_decode(t_bytes);
		return new String(t_chars,0,t_chars.length);
	}
}
