/*
 * Holds one video's download record: its id, a completed count and two m3u8 URLs. The constructors
 * and setters only store values and the getters return them, with no checks. A null or negative
 * argument is stored unchanged.
 */
package com.download.obvivex.entities;

public class DownloadInfo{
	private String videoId;//视频id
	private  int compeleteSize;//完成数
	private String perM3u8Url;
	private String newM3u8Url;
	public DownloadInfo() {
		super();
	}

	/**
	 * Leaves newM3u8Url null; use the four-argument constructor or setNewM3u8Url when a second
	 * playlist URL is known.
	 */
	public DownloadInfo(String videoId, int compeleteSize, String perM3u8Url) {
		super();
		this.videoId = videoId;
		this.compeleteSize = compeleteSize;
		this.perM3u8Url = perM3u8Url;
	}
	
	public DownloadInfo(String videoId, int compeleteSize, String perM3u8Url,String newM3u8Url) {
		super();
		this.videoId = videoId;
		this.compeleteSize = compeleteSize;
		this.perM3u8Url = perM3u8Url;
		this.newM3u8Url = newM3u8Url;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public int getCompeleteSize() {
		return compeleteSize;
	}

	public void setCompeleteSize(int compeleteSize) {
		this.compeleteSize = compeleteSize;
	}

	public String getPerM3u8Url() {
		return perM3u8Url;
	}

	public void setPerM3u8Url(String perM3u8Url) {
		this.perM3u8Url = perM3u8Url;
	}

	public String getNewM3u8Url() {
		return newM3u8Url;
	}

	public void setNewM3u8Url(String newM3u8Url) {
		this.newM3u8Url = newM3u8Url;
	}

	@Override
	public String toString() {
		// Prints every field; a null URL appears as the text "null".
		return "DownloadInfo [videoId=" + videoId + ", compeleteSize=" + compeleteSize + ", perM3u8Url=" + perM3u8Url
				+ ", newM3u8Url=" + newM3u8Url + "]";
	}

}
