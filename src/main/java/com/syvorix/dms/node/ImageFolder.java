package com.syvorix.dms.node;

/**
 * 图片文件夹:名称、图片数和第一张图片
 */
public class ImageFolder {

	private String folderName;
	private int imageCounts;
	private String topImagePath;

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public void setImageCounts(int imageCounts) {
		this.imageCounts = imageCounts;
	}

	public void setTopImagePath(String topImagePath) {
		this.topImagePath = topImagePath;
	}
}
