/*
 * Classifies a URL by reading at least 8 bytes from it. M3u8 content maps to M3U8, HTML maps to
 * LOSE and anything else maps to OTHER. An exception, or a stream that ends first, gives ERROR.
 */
package com.download.obvivex.m3u8.download.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 
 * 对下载链接进行处理
 * 
 */
public class UrlDeal {

	public static UrlType UrlCheck(String url) {
		NetUtil un = new NetUtil();
		// 读取链接开头的内容，判断链接类型
		UrlType type = UrlType.ERROR;
		InputStream is = null;
		try {
			byte[] c = new byte[1024];
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			is = un.getInputStream(url);
			while (true) {
				int rsize = is.read(c);
				if (rsize > 0) {
					bos.write(c, 0, rsize);
					// Reading stops as soon as more than 7 bytes are buffered; one 1024-byte read
					// usually passes this at once.
					if (bos.size() > 7) {
						break;
					}
				} else {
					// 内容不足以判断类型
					return UrlType.ERROR;
				}
			}
			if (Filetype.isM3u8(bos.toByteArray())) {
				type = UrlType.M3U8;
			} else if (Filetype.isHtml(bos.toByteArray())) {
				type = UrlType.LOSE;
			} else {
				type = UrlType.OTHER;
			}

		} catch (Exception e) {
			type = UrlType.ERROR;
		} finally {
			// Also runs after the early ERROR return inside the loop, so the stream is closed on
			// every path.
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		return type;
	}

}
