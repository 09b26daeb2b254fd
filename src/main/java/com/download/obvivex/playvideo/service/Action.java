/*
 * Serves one HTTP request on the current thread's client socket. The constructor fetches the
 * socket through ServerRunnable.getServer(), so it must run on the thread that registered it. It
 * then runs init, operation and end in order. init sets keep-alive, resolves the request path
 * against the root directory and streams that file from the byte offset given by the Range header.
 * Other paths get a 404 line.
 */
package com.download.obvivex.playvideo.service;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.SocketException;
import java.util.Date;

/**
 * 
 * 处理前台对应的请求
 * 
 */
public abstract class Action {
	private Socket socket;
	/**
	 * Size of the read buffer, and the point past which buffered bytes are written to the socket.
	 */
	private static int chache = 100000;

	private Request request;

	private Response response;

	public Request getRequest() {
		return request;
	}

	public Response getResponse() {
		return response;
	}

	/**
	 * All request handling happens inside this constructor, so constructing a subclass serves the
	 * whole request.
	 */
	public Action() {
		this.socket = ServerRunnable.getServer().getmSocket();
		try {
			request = new Request(ServerRunnable.getServer().getmSocket()
					.getInputStream());

			response = new Response(ServerRunnable.getServer().getmSocket()
					.getOutputStream(), ServerRunnable.getServer().getPath());

			init(request, response);

			operation(request, response);

			end(request, response);

		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	/**
	 * 从指定偏移读取文件并写入输出流
	 * 
	 * @param file
	 * @param ops
	 * @param time
	 */
	@SuppressWarnings("resource")
	private void trans(File file, OutputStream ops, long time) throws Exception {

		// Starts reading at offset time, so only the requested tail of the file is sent.
		RandomAccessFile fis = new RandomAccessFile(file, "r");
		try {
		fis.seek(time);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] bbb = new byte[chache];

		int length = -1;
		while ((length = fis.read(bbb)) != -1) {
			System.out.println("socket.isOPen" + length);
			if (length > 0) {

				try {

					baos.write(bbb, 0, length);
					// Writes only once more than chache bytes are buffered. With full 100000-byte
					// reads, the first read leaves exactly 100000, so the first write happens
					// after the second read at 200000 bytes.
					if (baos.size() > chache) {

						ops.write(baos.toByteArray());

						baos.reset();
					}

				} catch (Exception e) {
					System.out.println("socket.isClosed()--------"
							+ socket.isClosed());
					System.out.println(e.getMessage());
				}
			}

		}
		// Sends whatever is left below the threshold once the file reaches its end.
		if (baos.size() > 0) {

			ops.write(baos.toByteArray());
		}
		baos.flush();
		baos.close();
		// Closing ops closes the socket's output stream, so nothing more can be written on this
		// connection.
		ops.flush();
		ops.close();
		} finally {
			fis.close();
		}

	}

	/**
	 * 判断文件是否位于根目录之下
	 */
	private boolean isUnderRoot(String rootPath, File file) {
		// With no root configured, every path counts as inside it.
		if (rootPath == null) {
			return true;
		}
		try {
			// The trailing separator makes a sibling such as "/data2" fail to match the root
			// "/data".
			String root = new File(rootPath).getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(root);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 通过request分析其请求内容,特别是其中的header,来确定返回结果
	 * 
	 * @param request
	 * @param response
	 */
	private void init(Request request, Response response) {

		// 根据Connection头设置keep-alive
		String connection = request.getHeader("Connection");
		try {
			// Keep-alive is on only when the Connection header is present and not "close".
			if (connection == null || connection.equals("close")) {

				socket.setKeepAlive(false);
			} else {

				socket.setKeepAlive(true);
			}

		} catch (SocketException e) {
			e.printStackTrace();
		}

		OutputStream ops = response.getOutputStream();// 响应输出流
		PrintWriter pw = new PrintWriter(ops);// 得到一个打印流,用来发送http响应头

		String path = request.getPathUrl();
		// A null path (request line without GET) or "/" gets a 404.
		if (path != null && !path.equals("/")) {
			File file = new File(response.getPath(), path);// 请求path下的文件
			if (file.exists() && isUnderRoot(response.getPath(), file)) {// 文件存在时返回文件内容

				// 取Range头中的数字作为起始偏移
				String value = request.getHeader("Range");
				if (value == null) {
					value = "0";
				}

				// Keeps only the start offset: "bytes=500-999" becomes "bytes=500", then "500". A
				// missing header becomes "0".
				value = value.replaceAll("-.*", "").replaceAll("[^0-9]", "");
				long time = value.isEmpty() ? 0 : Long.valueOf(value);
				// An offset of 500 gives a 206 response; an offset of 0 gives 200.
				pw.println(time > 0 ? "HTTP/1.1 206 Partial Content" : "HTTP/1.1 200 OK");
				pw.println("Accept-Ranges:bytes");
				// For a 1000-byte file with offset 500, this sends Content-Length 500 and
				// Content-Range "bytes 500-999/1000".
				pw.println("Content-Length: " + (file.length() - time));// 文件长度
				pw.println("Content-Range:bytes " + time + "-" + (file.length() - 1) + "/"
						+ file.length());
				pw.println("Date: " + new Date());
				pw.println("Content-Type: application/octet-stream");
				String fileName = file.getName();
				pw.println("Content-Disposition: filename=" + fileName);
				pw.println();// 表示http头部分结束
				pw.flush();// 先发送响应头

				try {
					trans(file, ops, time);// 发送文件内容
				} catch (Exception e) {
					e.printStackTrace();
					pw.println("HTTP/1.1 404 Not Found");
				}
			} else {
				pw.println("HTTP/1.1 404 Not Found");
			}
		} else {
			// 如果非法路径，返回404
			pw.println("HTTP/1.1 404 Not Found");
		}
		pw.flush();
		pw.close();

	}

	/**
	 * 请求处理业务
	 * 
	 * @param request
	 * @param response
	 */
	public abstract void operation(Request request, Response response);

	/**
	 * 做完请求操作后的处理
	 * 
	 * @param request
	 * @param response
	 */
	private void end(Request request, Response response) {

	}
}
