package com.download.obvivex.m3u8.download.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 打开下载链接，并记下跳转后的实际地址（相对的分片地址以它为准）
 */
public class NetUtil {
	private String responseUrl;

	public InputStream getInputStream(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		conn.setRequestMethod("GET");
		InputStream is = conn.getInputStream();
		// 跟随跳转之后的地址
		responseUrl = conn.getURL().toString();
		return is;
	}

	public String getResponseUrl() {
		return responseUrl;
	}
}
