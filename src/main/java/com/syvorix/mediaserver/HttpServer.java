package com.syvorix.mediaserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;

/**
 * 把本机文件共享给DLNA渲染器的HTTP服务。请求路径是URL编码的文件路径,只给经HttpServerUtil.createLinkWithId共享的文件,
 * 支持GET、HEAD和"Range: bytes=起-止"的断点请求。每个连接一个线程,响应后关闭连接。
 */
public class HttpServer extends ServerSocket {

	private volatile boolean flag = true;// 服务器是否在运行
	private final Thread acceptThread;

	/**
	 * 在所有网卡上监听port,渲染器从局域网来取文件。
	 */
	public HttpServer(int port) throws IOException {
		super();
		setReuseAddress(true);
		bind(new InetSocketAddress(port));
		acceptThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (flag) {// 循环等待客户端连接
					try {
						final Socket socket = accept();
						new Thread(new Runnable() {
							@Override
							public void run() {
								serve(socket);
							}
						}).start();
					} catch (IOException e) {
					}
				}
			}
		});
		acceptThread.setDaemon(true);
		acceptThread.start();
	}

	/** 关闭后等接收线程结束才返回:线程还阻塞在accept()时,端口要到它醒来才真正释放。 */
	public void stop() {
		flag = false;
		try {
			close();
			acceptThread.join();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void serve(Socket socket) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
			OutputStream out = socket.getOutputStream();
			String requestLine = in.readLine();
			if (requestLine == null) {
				return;
			}
			String[] parts = requestLine.split(" ");
			String range = null;
			String line;
			while ((line = in.readLine()) != null && line.length() > 0) {
				if (line.toLowerCase().startsWith("range:")) {
					range = line.substring(6).trim();
				}
			}
			if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
				writeHead(out, "400 Bad Request", "text/plain", 0, null);
				return;
			}
			String path = parts[1];
			int query = path.indexOf('?');
			if (query != -1) {
				path = path.substring(0, query);
			}
			String shared = URLDecoder.decode(path.substring(1), "utf-8");
			File file = new File(shared);
			if (!HttpServerUtil.SHARED.contains(shared) || !file.isFile()) {
				writeHead(out, "404 Not Found", "text/plain", 0, null);
				return;
			}
			long length = file.length();
			long start = 0;
			long end = length - 1;
			String status = "200 OK";
			String contentRange = null;
			if (range != null && range.startsWith("bytes=")) {
				String[] se = range.substring(6).split("-", 2);
				try {
					if (se[0].length() > 0) {
						start = Long.parseLong(se[0].trim());
						if (se.length > 1 && se[1].trim().length() > 0) {
							end = Math.min(Long.parseLong(se[1].trim()), length - 1);
						}
					} else {
						// "bytes=-n":最后n个字节
						start = Math.max(0, length - Long.parseLong(se[1].trim()));
					}
				} catch (NumberFormatException e) {
					writeHead(out, "400 Bad Request", "text/plain", 0, null);
					return;
				}
				if (start >= length || start > end) {
					writeHead(out, "416 Requested Range Not Satisfiable", "text/plain", 0, "bytes */" + length);
					return;
				}
				status = "206 Partial Content";
				contentRange = "bytes " + start + "-" + end + "/" + length;
			}
			String mime = URLConnection.guessContentTypeFromName(file.getName());
			writeHead(out, status, mime != null ? mime : "application/octet-stream", end - start + 1, contentRange);
			if ("GET".equals(parts[0])) {
				InputStream fis = new FileInputStream(file);
				try {
					fis.skip(start);
					byte[] buf = new byte[8192];
					long left = end - start + 1;
					int n;
					while (left > 0 && (n = fis.read(buf, 0, (int) Math.min(buf.length, left))) != -1) {
						out.write(buf, 0, n);
						left -= n;
					}
				} finally {
					fis.close();
				}
			}
			out.flush();
		} catch (IOException e) {
			// 渲染器中途断开
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private void writeHead(OutputStream out, String status, String mime, long length, String contentRange)
			throws IOException {
		StringBuilder head = new StringBuilder();
		head.append("HTTP/1.1 ").append(status).append("\r\n");
		head.append("Content-Type: ").append(mime).append("\r\n");
		head.append("Content-Length: ").append(length).append("\r\n");
		head.append("Accept-Ranges: bytes\r\n");
		if (contentRange != null) {
			head.append("Content-Range: ").append(contentRange).append("\r\n");
		}
		head.append("Connection: close\r\n\r\n");
		out.write(head.toString().getBytes("ISO-8859-1"));
		out.flush();
	}
}
