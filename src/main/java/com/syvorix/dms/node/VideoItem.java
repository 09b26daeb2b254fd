package com.syvorix.dms.node;

/**
 * 视频文件
 */
public class VideoItem extends MediaBase {

	/** 用来取缩略图的路径(即视频文件路径) */
	private String thumbPath;
	private String disPlayName;
	/** 分辨率 */
	private String reolution;

	public void setThumbPath(String thumbPath) {
		this.thumbPath = thumbPath;
	}

	public void setDisPlayName(String disPlayName) {
		this.disPlayName = disPlayName;
	}

	public void setReolution(String reolution) {
		this.reolution = reolution;
	}
}
