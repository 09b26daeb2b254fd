package com.download.obvivex.entities;

/**
 * m3u8列表中的一个分片：time是分片前的标签行（如#EXTINF:10,），url是分片的完整地址
 */
public class M3u8 {
	private String time;// 分片标签行
	private String url;// 分片地址

	public M3u8(String time, String url) {
		this.time = time;
		this.url = url;
	}

	public String getTime() {
		return time;
	}

	public String getUrl() {
		return url;
	}
}
