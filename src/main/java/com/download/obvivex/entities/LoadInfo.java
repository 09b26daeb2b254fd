package com.download.obvivex.entities;

/**
 * 下载进度：文件大小（m3u8为100）与已完成量
 */
public class LoadInfo {
	private int fileSize;// 文件大小
	private int complete;// 完成量
	private String urlstring;// 下载地址

	public LoadInfo(int fileSize, int complete, String urlstring) {
		this.fileSize = fileSize;
		this.complete = complete;
		this.urlstring = urlstring;
	}

	public int getFileSize() {
		return fileSize;
	}

	public int getComplete() {
		return complete;
	}
}
