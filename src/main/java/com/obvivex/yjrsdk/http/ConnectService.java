package com.obvivex.yjrsdk.http;

import com.obvivex.yjrsdk.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 访问服务器接口，返回服务器应答的内容
 */
public class ConnectService {

	private static final String CHARSET = "UTF-8";
	private static final int TIME_OUT = 10 * 1000;

	/**
	 * GET请求，params的键值拼在地址后面；params为null时直接访问url
	 */
	public static String get(String url, JSONObject params) throws Exception {
		StringBuilder sb = new StringBuilder(url);
		if (params != null && params.length() > 0) {
			sb.append(url.indexOf('?') < 0 ? '?' : '&');
			Iterator<String> keys = params.keys();
			boolean first = true;
			while (keys.hasNext()) {
				String key = keys.next();
				if (!first) {
					sb.append('&');
				}
				first = false;
				sb.append(URLEncoder.encode(key, CHARSET)).append('=')
						.append(URLEncoder.encode(params.optString(key), CHARSET));
			}
		}
		HttpURLConnection conn = open(sb.toString());
		conn.setRequestMethod("GET");
		return read(conn);
	}

	/**
	 * POST请求，params为 key=value&key=value 形式的表单内容
	 */
	public static String Post(String url, String params) throws Exception {
		HttpURLConnection conn = open(url);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
		OutputStream out = conn.getOutputStream();
		out.write(params.getBytes(CHARSET));
		out.close();
		return read(conn);
	}

	/**
	 * 上传文件（multipart/form-data），表单字段 uuid 和 file
	 */
	public static String uploadFile(String uuid, String url, File file) throws Exception {
		String boundary = "----ObvivexBoundary" + System.currentTimeMillis();
		HttpURLConnection conn = open(url);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		StringBuilder head = new StringBuilder();
		head.append("--").append(boundary).append("\r\n");
		head.append("Content-Disposition: form-data; name=\"uuid\"\r\n\r\n");
		head.append(uuid).append("\r\n");
		head.append("--").append(boundary).append("\r\n");
		head.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n");
		head.append("Content-Type: application/octet-stream\r\n\r\n");
		try {
			out.write(head.toString().getBytes(CHARSET));
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			} finally {
				in.close();
			}
			out.write(("\r\n--" + boundary + "--\r\n").getBytes(CHARSET));
		} finally {
			out.close();
		}
		return read(conn);
	}

	private static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIME_OUT);
		conn.setReadTimeout(TIME_OUT);
		return conn;
	}

	private static String read(HttpURLConnection conn) throws Exception {
		try {
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + code);
			}
			return IOUtils.readStream(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}
}
