package com.obvivex.video.util.lib;

import com.obvivex.yjrsdk.utils.IOUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET/POST，返回应答正文(UTF-8)；应答码不是200时返回null
 */
public class HttpConnect {

	private static final int TIMEOUT = 15 * 1000;

	public static String getConnection(String url) throws IOException {
		return read(open(url));
	}

	/** POST表单参数(a=1&b=2)，返回应答正文 */
	public static String postConnection(String url, String params) throws IOException {
		HttpURLConnection conn = open(url);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream os = null;
		try {
			os = conn.getOutputStream();
			os.write(params.getBytes("UTF-8"));
			os.close();
		} catch (IOException e) {
			if (os != null) {
				try {
					os.close();
				} catch (IOException ignored) {
				}
			}
			conn.disconnect();
			throw e;
		}
		return read(conn);
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private static String read(HttpURLConnection conn) throws IOException {
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return IOUtils.readStream(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}
}
