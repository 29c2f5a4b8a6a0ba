// Stand-in for Pay_CUCC's order server (sgcb), on the JDK's HTTP server at 127.0.0.1.
// GET /sgcb/unipay issues an order id; GET /sgcb/unipayquery answers "0" (not paid) for an
// issued order and "-1" for any other. start() points the "sgcb.url" setting at it.
package com.sg.brironor.pay.cucc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderServer {
	/** issued order id -> query of the request that asked for it */
	public static final Map<String, String> orders = new ConcurrentHashMap<String, String>();
	private static final AtomicInteger next = new AtomicInteger(1);
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sgcb/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getRawQuery();
				String answer;
				if (exchange.getRequestURI().getPath().equals("/sgcb/unipay")) {
					answer = "SG" + next.getAndIncrement();
					orders.put(answer, query == null ? "" : query);
				} else {
					String id = query == null ? "" : query.replaceFirst("^orderid=", "");
					answer = orders.containsKey(id) ? "0" : "-1";
				}
				byte[] body = answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		System.setProperty("sgcb.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/sgcb");
	}
}
