/*
 * Serves one client connection on its own thread. run registers this object in a static map keyed
 * by the thread id, so that Action can fetch the socket through getServer. It then builds an
 * M3u8Action, which handles the whole request. Finally it removes the entry and closes the socket.
 */
package com.download.obvivex.playvideo.service;

import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;

/**
 * 
 * 为每一个客户端Socket进行独立服务的线程对象
 * 
 */
public class ServerRunnable implements Runnable {

	private String path;

	public String getPath() {
		return path;
	}

	/**
	 * Shared by all connection threads; every access synchronizes on the map itself.
	 */
	public static HashMap<String, ServerRunnable> socketMap = new HashMap<String, ServerRunnable>();

	private Socket mSocket;

	/**
	 * 
	 * @param socket
	 *            客户端连接
	 * @param path
	 *            根路径信息
	 */
	public ServerRunnable(Socket socket, String path) {
		mSocket = socket;
		this.path = path;
	}

	public Socket getmSocket() {
		return mSocket;
	}

	@Override
	public void run() {

		String threadid = String.valueOf(Thread.currentThread().getId());
		synchronized (socketMap) {
			socketMap.put(threadid, this);
		}
		// The entry is removed and the socket closed even if the action throws.
		try {
			// 在当前线程中处理请求，处理完后移除
			@SuppressWarnings("unused")
			Action action = new M3u8Action();
		} finally {
			synchronized (socketMap) {
				socketMap.remove(threadid);
			}

			try {
				mSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}// 同时关闭，连接资源socket
		}

	}

	/**
	 * Returns null on a thread that is not inside run.
	 */
	public static ServerRunnable getServer() {

		String threadid = String.valueOf(Thread.currentThread().getId());
		synchronized (socketMap) {
			return socketMap.get(threadid);
		}
	}
}
