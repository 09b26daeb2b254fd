package com.download.obvivex.entities;

/**
 * mp4下载中一个线程的记录：线程id、开始位置、结束位置（含）、已完成量与视频key
 */
public class DownloadMp4Info {
	private int threadId;// 下载线程ID
	private int startPos;// 开始的位置
	private int endPos;// 结束的位置
	private int compeleteSize;// 完成的位置
	private String videoId;// videoid、classid与subTitleid合成的key

	public DownloadMp4Info(int threadId, int startPos, int endPos, int compeleteSize, String videoId) {
		this.threadId = threadId;
		this.startPos = startPos;
		this.endPos = endPos;
		this.compeleteSize = compeleteSize;
		this.videoId = videoId;
	}

	public int getThreadId() {
		return threadId;
	}

	public int getStartPos() {
		return startPos;
	}

	public int getEndPos() {
		return endPos;
	}

	public int getCompeleteSize() {
		return compeleteSize;
	}

	public String getVideoId() {
		return videoId;
	}
}
