package com.syvorix.mediaserver;

import com.syvorix.manager.DLNAManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 本地媒体HTTP服务的端口和文件链接
 */
public class HttpServerUtil {

	/** DLNAManager.startUpnpServer(port)在服务启动前设置 */
	public static int PORT = 38525;

	/** 经createLinkWithId交出去的文件路径,本地HTTP服务只给这些文件 */
	static final Set<String> SHARED = Collections.synchronizedSet(new HashSet<String>());

	/**
	 * 文件在本地HTTP服务上的地址:http://本机wifi地址:PORT/id,id是URL编码过的文件路径。这个文件从此共享。
	 */
	public static String createLinkWithId(String id) {
		try {
			SHARED.add(URLDecoder.decode(id, "utf-8"));
		} catch (UnsupportedEncodingException e) {
		}
		String host;
		try {
			host = DLNAManager.getLocalIpAddress().getHostAddress();
		} catch (Exception e) {
			host = "127.0.0.1";
		}
		return "http://" + host + ":" + PORT + "/" + id;
	}
}
