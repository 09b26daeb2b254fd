// Stand-in for the push server that com.cyletro's MessageClient connects to (port 4646) and for its HTTP
// side: user registration (/reguser on 9090, /plugins/cooge/newuser on 9096) and pushing a text to a
// logged-in user (/sendmsg on 9090). Users live in memory only.
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Messages are header lines "Key:Value\r\n", "Length:n\r\n", "\r\n", n body bytes, then "-\r\n-".
 * On connect the server sends Type:LOGIN Status:START; the client answers Type:LOGIN with Username,
 * Password and Time (its keep-alive in ms). Right credentials get Status:SUCCESS (a session of the same
 * user still online gets Status:LOGOUT), wrong ones Status:LOGOUT and the connection is closed.
 * Type:LIVE is answered with LIVE; a logged-in session silent for Time+40 s is dropped.
 * Type:MESSAGE (To, Messageid, body) is pushed to the logged-in user To with From set to the sender;
 * the sender gets Type:TRACK with the Messageid and Result SUCCESS, user_offline or no_user.
 */
public class PushServer {
	private static final int LOGIN_TIMEOUT = 60 * 1000;
	private final int pushPort;
	private final int httpPort;
	private final int newUserPort;
	private final Map<String, String> users = new HashMap<String, String>();
	private final Map<String, Session> online = new HashMap<String, Session>();
	private final Set<Session> sessions = new HashSet<Session>();
	private final Random random = new Random();
	private int userCount = 0;
	private ServerSocket serverSocket;
	private Thread accept;
	private HttpServer http;
	private HttpServer newUserHttp;

	public PushServer(int pushPort, int httpPort, int newUserPort) {
		this.pushPort = pushPort;
		this.httpPort = httpPort;
		this.newUserPort = newUserPort;
	}

	public static void main(String[] args) throws IOException {
		int push = args.length > 0 ? Integer.parseInt(args[0]) : 4646;
		int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 9090;
		int newUser = args.length > 2 ? Integer.parseInt(args[2]) : 9096;
		new PushServer(push, httpPort, newUser).start();
		System.out.println("push server on 127.0.0.1: push " + push + ", http " + httpPort + ", newuser " + newUser);
	}

	public synchronized void start() throws IOException {
		InetAddress local = InetAddress.getLoopbackAddress();
		serverSocket = new ServerSocket();
		serverSocket.setReuseAddress(true);
		serverSocket.bind(new InetSocketAddress(local, pushPort));
		http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
		http.createContext("/reguser", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String name;
				synchronized (PushServer.this) {
					name = "user" + (++userCount);
				}
				answer(ex, userJson(name, null));
			}
		});
		http.createContext("/sendmsg", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> q = query(ex);
				String text = q.get("msg") == null ? "" : q.get("msg");
				answer(ex, push("system", q.get("id"), Integer.toHexString(random.nextInt()), text.getBytes("UTF-8")));
			}
		});
		http.start();
		newUserHttp = HttpServer.create(new InetSocketAddress(local, newUserPort), 0);
		newUserHttp.createContext("/plugins/cooge/newuser", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String mac = query(ex).get("MAC");
				String name = mac == null ? "" : mac.toLowerCase().replaceAll("[^a-z0-9]", "");
				answer(ex, userJson(name, mac));
			}
		});
		newUserHttp.start();
		final ServerSocket listening = serverSocket;
		accept = new Thread() {
			public void run() {
				try {
					while (true) {
						Session s = new Session(listening.accept());
						synchronized (PushServer.this) {
							sessions.add(s);
						}
						s.start();
					}
				} catch (IOException e) {
					// server socket closed by stop()
				}
			}
		};
		accept.setDaemon(true);
		accept.start();
	}

	/**
	 * Closes the ports and every connection; users stay, so start() may be called again. Returns when the
	 * ports are free: a socket closed while a thread waits in accept() is only let go when that thread ends,
	 * so the accept thread is joined (outside the lock, which it takes for each new session).
	 */
	public void stop() {
		try {
			serverSocket.close();
			accept.join();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		synchronized (this) {
			http.stop(0);
			newUserHttp.stop(0);
			for (Session s : sessions) {
				s.close();
			}
			sessions.clear();
			online.clear();
		}
	}

	/** The user of that name, made with a new password if unknown, as the JSON XmpInfo is read from. */
	private synchronized String userJson(String name, String mac) {
		String password = users.get(name);
		if (password == null) {
			password = Integer.toString(100000 + random.nextInt(900000));
			users.put(name, password);
		}
		String json = "{\"username\":\"" + name + "\",\"password\":\"" + password + "\"";
		if (mac != null) {
			json += ",\"MAC\":\"" + mac.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
		}
		return json + "}";
	}

	private String push(String from, String to, String messageId, byte[] body) {
		Session target;
		synchronized (this) {
			if (to == null || !users.containsKey(to)) {
				return "no_user";
			}
			target = online.get(to);
		}
		if (target == null || !target.send(headers("Type", "MESSAGE", "From", from, "To", to, "Messageid", messageId), body)) {
			return "user_offline";
		}
		return "SUCCESS";
	}

	private static Map<String, String> headers(String... keyValues) {
		Map<String, String> h = new LinkedHashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			h.put(keyValues[i], keyValues[i + 1]);
		}
		return h;
	}

	private static Map<String, String> query(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return q;
	}

	private static void answer(HttpExchange ex, String text) throws IOException {
		byte[] b = text.getBytes("UTF-8");
		ex.sendResponseHeaders(200, b.length);
		ex.getResponseBody().write(b);
		ex.close();
	}

	/** One client connection. */
	private class Session extends Thread {
		private final Socket socket;
		private String username;

		Session(Socket socket) {
			this.socket = socket;
			setDaemon(true);
		}

		public void run() {
			try {
				socket.setSoTimeout(LOGIN_TIMEOUT);
				InputStream in = new BufferedInputStream(socket.getInputStream());
				send(headers("Type", "LOGIN", "Status", "START"), null);
				byte[][] body = new byte[1][];
				Map<String, String> h;
				while ((h = read(in, body)) != null) {
					handle(h, body[0]);
				}
			} catch (IOException e) {
				// dropped, timed out or closed
			} finally {
				close();
				synchronized (PushServer.this) {
					sessions.remove(this);
					if (username != null && online.get(username) == this) {
						online.remove(username);
					}
				}
			}
		}

		private void handle(Map<String, String> h, byte[] body) throws IOException {
			String type = h.get("Type");
			if ("LOGIN".equals(type)) {
				login(h.get("Username"), h.get("Password"), h.get("Time"));
			} else if (username == null) {
				return;
			} else if ("LIVE".equals(type)) {
				send(headers("Type", "LIVE"), null);
			} else if ("MESSAGE".equals(type)) {
				String id = h.get("Messageid");
				String result = push(username, h.get("To"), id, body);
				send(headers("Type", "TRACK", "Messageid", id, "Result", result), null);
			}
		}

		private void login(String name, String password, String time) throws IOException {
			Session old;
			synchronized (PushServer.this) {
				String known = name == null ? null : users.get(name);
				if (known == null || !known.equals(password)) {
					send(headers("Type", "LOGIN", "Status", "LOGOUT"), null);
					close();
					return;
				}
				username = name;
				old = online.put(name, this);
			}
			if (old != null && old != this) {
				old.send(headers("Type", "LOGIN", "Status", "LOGOUT"), null);
				old.close();
			}
			socket.setSoTimeout(Integer.parseInt(time.trim()) + 40 * 1000);
			send(headers("Type", "LOGIN", "Status", "SUCCESS"), null);
		}

		synchronized boolean send(Map<String, String> h, byte[] body) {
			try {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				for (Map.Entry<String, String> e : h.entrySet()) {
					b.write((e.getKey() + ":" + e.getValue() + "\r\n").getBytes("UTF-8"));
				}
				int length = body == null ? 0 : body.length;
				b.write(("Length:" + length + "\r\n\r\n").getBytes("UTF-8"));
				if (length > 0) {
					b.write(body);
				}
				b.write("-\r\n-".getBytes("UTF-8"));
				OutputStream out = socket.getOutputStream();
				out.write(b.toByteArray());
				out.flush();
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	/** Reads one message into its headers and body[0]; null at the end of the stream. */
	private static Map<String, String> read(InputStream in, byte[][] body) throws IOException {
		Map<String, String> h = new HashMap<String, String>();
		String line;
		while ((line = readLine(in)) != null && line.length() > 0) {
			int colon = line.indexOf(':');
			if (colon > 0) {
				h.put(line.substring(0, colon), line.substring(colon + 1));
			}
		}
		if (line == null) {
			return null;
		}
		int length = h.containsKey("Length") ? Integer.parseInt(h.get("Length").trim()) : 0;
		body[0] = new byte[length];
		readFully(in, body[0]);
		byte[] end = new byte[4];
		readFully(in, end);
		if (!"-\r\n-".equals(new String(end, "UTF-8"))) {
			throw new IOException("message not ended by -\\r\\n-");
		}
		return h;
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1) {
			if (c == '\n') {
				byte[] s = b.toByteArray();
				return new String(s, 0, s.length > 0 && s[s.length - 1] == '\r' ? s.length - 1 : s.length, "UTF-8");
			}
			b.write(c);
		}
		return null;
	}

	private static void readFully(InputStream in, byte[] buf) throws IOException {
		int off = 0;
		while (off < buf.length) {
			int n = in.read(buf, off, buf.length - off);
			if (n == -1) {
				throw new IOException("stream ended inside a message");
			}
			off += n;
		}
	}
}
