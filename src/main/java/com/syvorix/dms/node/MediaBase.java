package com.syvorix.dms.node;

/**
 * 媒体文件的公共信息(本地或DMS上的视频、音乐)。两个条目指向同一文件路径即视为同一媒体。
 */
public class MediaBase {

	private String title;
	private String creator;
	private String filePath;
	/** 时长,毫秒 */
	private long duration;
	/** 大小,字节 */
	private long size;
	private String mimeType;
	/** 本地播放停下的位置,毫秒 */
	private long playPosition;
	/** 是否本机文件 */
	private boolean local = true;
	/** 是否直播源,直播每次都重新推送 */
	private boolean playOnlive;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public long getPlayPosition() {
		return playPosition;
	}

	public void setPlayPosition(long playPosition) {
		this.playPosition = playPosition;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public boolean isPlayOnlive() {
		return playOnlive;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		String other = ((MediaBase) o).filePath;
		return filePath == null ? other == null : filePath.equals(other);
	}

	@Override
	public int hashCode() {
		return filePath == null ? 0 : filePath.hashCode();
	}
}
