/*
 * Local HTTP file server. It binds a ServerSocket to the loopback address and hands each accepted
 * connection to a new thread running ServerRunnable with the root path. close stops the accept
 * loop.
 */
package com.download.obvivex.playvideo.service;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class MiniServer extends ServerSocket {
	public static int port = 16532;
	private boolean flag = true;// 服务器是否启动

	private String path;

	public String getPath() {
		return path;
	}

	/**
	 * 创建服务器对象, 指定服务器port，同时指定请求的根路径path
	 * 
	 * @param port
	 * @param path
	 * @throws IOException
	 */
	public MiniServer(int port, String path) throws IOException {
		// A backlog of 0 lets ServerSocket choose its default; getByName(null) binds to loopback,
		// so only this device can connect.
		super(port, 0, InetAddress.getByName(null));
		this.path = path;
	}

	@Override
	public void close() {
		// Clearing flag first means that when accept throws on the closed socket, start's loop
		// exits instead of retrying.
		flag = false;
		if (!this.isClosed()) {
			try {
				super.close();// 关闭
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void start() {
		// Blocks in accept until close; accept errors are ignored and the loop retries while flag
		// is set.
		while (flag && true) {// 循环等待客户端连接
			try {
				// 为每个客户端连接启动一个线程
				new Thread(new ServerRunnable(super.accept(), path)).start();
			} catch (IOException e) {
			}
		}
	}

	public static void main(String[] args) throws Exception {

		MiniServer server = new MiniServer(port, "D:\\qiyi");// 资源存放在D:\\qiyi
		server.start();
	}
}
