package com.syvorix.mediaserver;

import com.syvorix.manager.DLNAManager;

/**
 * 本地媒体HTTP服务的端口和文件链接
 */
public class HttpServerUtil {

	/** DLNAManager.startUpnpServer(port)在服务启动前设置 */
	public static int PORT = 38525;

	/**
	 * 文件在本地HTTP服务上的地址:http://本机wifi地址:PORT/id,id是URL编码过的文件路径。
	 */
	public static String createLinkWithId(String id) {
		String host;
		try {
			host = DLNAManager.getLocalIpAddress().getHostAddress();
		} catch (Exception e) {
			host = "127.0.0.1";
		}
		return "http://" + host + ":" + PORT + "/" + id;
	}
}
