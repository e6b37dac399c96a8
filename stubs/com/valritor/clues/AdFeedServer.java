// Plain stand-in for the ad service, used by the tests and the start command: a tiny HTTP server on
// 127.0.0.1 answering any GET /feed/<id> with the feed file stubs/adfeed.json (read at each request,
// relative to the working directory, the project root under maven). Anything else answers 404.
package com.valritor.clues;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

class AdFeedServer{
	static String baseUrl;

	/** Starts the server once, on any free port, and returns the base URL for c_AdManager.m_dataURL. */
	static synchronized String start(){
		if(baseUrl!=null) return baseUrl;
		try{
			HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
			server.createContext("/feed/",exchange->{
				boolean ok=exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().length()>"/feed/".length();
				byte[] body=ok ? Files.readAllBytes(Paths.get("stubs/adfeed.json")) : new byte[0];
				exchange.getResponseHeaders().set("Content-Type","application/json; charset=utf-8");
				exchange.sendResponseHeaders(ok ? 200 : 404,ok ? body.length : -1);
				try(OutputStream out=exchange.getResponseBody()){
					out.write(body);
				}
			});
			// Started from a daemon thread, so its dispatcher thread (a daemon too) never keeps the JVM alive.
			Thread starter=new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			baseUrl="http://127.0.0.1:"+server.getAddress().getPort()+"/feed/";
			return baseUrl;
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}catch(InterruptedException e){
			throw new IllegalStateException(e);
		}
	}
}
