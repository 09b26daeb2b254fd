// Stand-in for the app's back-end servers that can't be had (ad.tvportal.example, ad.vendor.example, service.example,
// api2.*, xml.*, client.*, the ad image hosts and the ad log report host): one small HTTP/HTTPS server answering every
// path the code calls, computed from state it keeps, seeded from stubs/backend/seed.json. Host names reach it through
// the JVM hosts file stubs/backend/hosts; HTTPS uses the certificate in stubs/backend/backend.p12.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

	/** Folder of the seed, hosts file and keystore; the setting backend.dir overrides it. */
	static final String DIR = System.getProperty("backend.dir", "stubs/backend");
	static final Gson GSON = new Gson();
	/** Verify codes "sent" by SMS or e-mail, by phone number or address (the stand-in's outbox). */
	static final Map<String, String> OUTBOX = new HashMap<String, String>();
	/** Path and query of each request since start, as a server's access log keeps them. */
	static final List<String> ACCESS_LOG = new ArrayList<String>();
	static JsonObject seed;

	private static final List<HttpServer> servers = new ArrayList<HttpServer>();
	private static ExecutorService pool;

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
		System.out.println("backend stand-in: http on " + (args.length > 0 ? args[0] : "80") + " and 81, https on 443");
	}

	/** Starts plain HTTP on port and on 81 (the ad log report port), HTTPS on 443, on 127.0.0.1; the state starts from the seed. */
	public static synchronized void start(int port) throws Exception {
		stop();
		InputStreamReader in = new InputStreamReader(new FileInputStream(new File(DIR, "seed.json")), "UTF-8");
		seed = JsonParser.parseReader(in).getAsJsonObject();
		in.close();
		OUTBOX.clear();
		synchronized (ACCESS_LOG) {
			ACCESS_LOG.clear();
		}
		AccountApi.reset();
		TvApi.reset();
		HttpHandler handler = new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				serve(ex);
			}
		};
		InetAddress local = InetAddress.getLoopbackAddress();
		servers.add(HttpServer.create(new InetSocketAddress(local, port), 50));
		if (port != 81) {
			servers.add(HttpServer.create(new InetSocketAddress(local, 81), 50));
		}
		HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 50);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		servers.add(https);
		pool = Executors.newFixedThreadPool(8);
		for (HttpServer s : servers) {
			s.createContext("/", handler);
			s.setExecutor(pool);
			s.start();
		}
	}

	public static synchronized void stop() {
		for (HttpServer s : servers) {
			s.stop(0);
		}
		servers.clear();
		if (pool != null) {
			pool.shutdownNow();
			pool = null;
		}
	}

	/** The last verify code the stand-in "sent" to this phone number or e-mail address. */
	public static String sentCode(String to) {
		synchronized (OUTBOX) {
			return OUTBOX.get(to);
		}
	}

	/** The access log so far: path and query of each request. */
	public static List<String> accessLog() {
		synchronized (ACCESS_LOG) {
			return new ArrayList<String>(ACCESS_LOG);
		}
	}

	/** The contents of the feedback the stand-in has taken in, oldest first. */
	public static List<String> feedbackReceived() {
		synchronized (AccountApi.class) {
			List<String> texts = new ArrayList<String>();
			for (JsonObject f : AccountApi.feedback) {
				texts.add(str(f, "feedBackContent"));
			}
			return texts;
		}
	}

	private static SSLContext sslContext() throws Exception {
		char[] pass = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		FileInputStream in = new FileInputStream(new File(DIR, "backend.p12"));
		ks.load(in, pass);
		in.close();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private static void serve(HttpExchange ex) {
		synchronized (ACCESS_LOG) {
			ACCESS_LOG.add(ex.getRequestURI().toString());
		}
		try {
			Req r = new Req(ex);
			Object out = AccountApi.handle(r);
			if (out == null) {
				out = TvApi.handle(r);
			}
			if (out == null) {
				out = MediaApi.handle(r);
			}
			byte[] body = out == null ? new byte[0] : out instanceof byte[] ? (byte[]) out : out.toString().getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", r.contentType);
			ex.sendResponseHeaders(out == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			OutputStream os = ex.getResponseBody();
			os.write(body);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	/** A JSON object from key/value pairs. */
	static JsonObject o(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
		}
		return o;
	}

	static JsonArray arr(List<? extends JsonElement> list) {
		JsonArray a = new JsonArray();
		for (JsonElement e : list) {
			a.add(e);
		}
		return a;
	}

	static List<JsonObject> list(JsonObject from, String key) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (from.has(key)) {
			for (JsonElement e : from.getAsJsonArray(key)) {
				l.add(e.getAsJsonObject().deepCopy());
			}
		}
		return l;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static int num(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	/** One request: host, path and every parameter, from the query, a form or JSON body, or a multipart upload. */
	static class Req {
		final String host;
		final String path;
		final Map<String, String> p = new HashMap<String, String>();
		byte[] file;
		String contentType = "application/json;charset=UTF-8";

		Req(HttpExchange ex) throws Exception {
			String h = ex.getRequestHeaders().getFirst("Host");
			host = h == null ? "" : h.replaceAll(":\\d+$", "");
			path = ex.getRequestURI().getRawPath();
			form(ex.getRequestURI().getRawQuery());
			byte[] body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/")) {
				multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
			} else if (type != null && !type.contains("form") && !type.contains("json") && !type.startsWith("text")) {
				file = body;
			} else if (body.length > 0) {
				String text = new String(body, "UTF-8").trim();
				if (text.startsWith("{")) {
					for (Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
						p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
					}
				} else if (text.contains("=")) {
					form(text);
				} else {
					file = body;
				}
			}
		}

		String s(String key) {
			String v = p.get(key);
			return v == null ? "" : v.trim();
		}

		int i(String key, int def) {
			try {
				return Integer.parseInt(s(key));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		private void form(String q) throws Exception {
			if (q == null) {
				return;
			}
			for (String pair : q.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}

		/** Text parts become parameters; the first part with a file name is the upload. */
		private void multipart(byte[] body, String boundary) throws Exception {
			String all = new String(body, "ISO-8859-1");
			for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
				int head = part.indexOf("\r\n\r\n");
				if (head < 0) {
					continue;
				}
				String headers = part.substring(0, head);
				String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
				java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
				if (headers.contains("filename=")) {
					file = content.getBytes("ISO-8859-1");
				} else if (m.find()) {
					p.put(m.group(1), new String(content.getBytes("ISO-8859-1"), "UTF-8"));
				}
			}
		}
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
