/*
 * Carries the client's output stream and the server's root path; Action writes the headers and
 * file bytes to this stream and resolves requested files against this path.
 */
package com.download.obvivex.playvideo.service;

import java.io.OutputStream;

/**
 * 响应对象
 * 
 */
public class Response {
	private OutputStream outputStream;
	private String path;

	public String getPath() {
		return path;
	}
	public Response(OutputStream outputStream,String path) {
		this.outputStream = outputStream;
		this.path = path;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

}
