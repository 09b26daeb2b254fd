package com.download.obvivex.m3u8.download.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.download.obvivex.entities.M3u8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * m3u8工具：读取列表、解析分片、文件名md5、网络是否可用
 */
public class M3u8TypeUtil {

	/**
	 * 字符串的md5（32位小写），用作本地文件名
	 */
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 读出流的全部内容（读完关闭）
	 */
	public static String getHtml(InputStream is) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		try {
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
		} finally {
			is.close();
		}
		return bos.toString("UTF-8");
	}

	/**
	 * 解析已是完整地址的列表（如备份的m3u8）
	 */
	public static List<M3u8> getVideoList(String html) {
		return getVideoList(html, null);
	}

	/**
	 * 解析m3u8：每个非注释行是一个分片，time取它前面的#EXTINF（或#EXT-X-STREAM-INF）行，
	 * 相对地址按baseUrl补全
	 */
	public static List<M3u8> getVideoList(String html, String baseUrl) {
		List<M3u8> list = new ArrayList<M3u8>();
		String time = "";
		for (String line : html.split("\r?\n")) {
			line = line.trim();
			if (line.length() == 0) {
				continue;
			}
			if (line.startsWith("#")) {
				if (line.startsWith("#EXTINF") || line.startsWith("#EXT-X-STREAM-INF")) {
					time = line;
				}
				continue;
			}
			String url = line;
			if (baseUrl != null) {
				try {
					url = new URL(new URL(baseUrl), line).toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			list.add(new M3u8(time, url));
			time = "";
		}
		return list;
	}

	public static boolean isNetworkIsAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
