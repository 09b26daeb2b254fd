package com.download.obvivex;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Small file server for the download tests, on 127.0.0.1: serves the byte arrays put under their
 * paths, honours "Range: bytes=a-b" with 206, answers 404 (with a short page) for anything else,
 * and 503 to the one request of a path that failRequest names.
 */
public class LocalFileServer {
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final Map<String, Integer> requests = new ConcurrentHashMap<String, Integer>();
	private final Map<String, Integer> failing = new ConcurrentHashMap<String, Integer>();
	private final HttpServer server;

	public LocalFileServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String path = ex.getRequestURI().getPath();
				int count = requests.containsKey(path) ? requests.get(path) + 1 : 1;
				requests.put(path, count);
				if (failing.containsKey(path) && failing.get(path) == count) {
					ex.sendResponseHeaders(503, -1);
					ex.close();
					return;
				}
				byte[] body = files.get(path);
				if (body == null) {
					byte[] notFound = "not found".getBytes("UTF-8");
					ex.sendResponseHeaders(404, notFound.length);
					ex.getResponseBody().write(notFound);
					ex.close();
					return;
				}
				int code = 200;
				String range = ex.getRequestHeaders().getFirst("Range");
				if (range != null && range.startsWith("bytes=")) {
					String[] se = range.substring(6).split("-", -1);
					int start = Integer.parseInt(se[0]);
					int end = se[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(se[1]), body.length - 1);
					ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
					body = Arrays.copyOfRange(body, start, end + 1);
					code = 206;
				}
				ex.sendResponseHeaders(code, body.length);
				OutputStream os = ex.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
	}

	public String put(String path, byte[] body) {
		files.put(path, body);
		return url(path);
	}

	/** The n-th request for path (counting from 1) is answered 503 with no body. */
	public void failRequest(String path, int n) {
		failing.put(path, n);
	}

	public int requests(String path) {
		return requests.containsKey(path) ? requests.get(path) : 0;
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}
}
