package com.cyletro.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 到推送服务器的socket连接
 */
public class ClientServer {
	private String host;
	private int port;
	private Socket socket;

	public ClientServer(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void start() throws Exception {
		socket = new Socket(host, port);
	}

	public InputStream getIps() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOps() throws IOException {
		return socket.getOutputStream();
	}

	public void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
