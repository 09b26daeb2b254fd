package com.syvorix.dms.node;

/**
 * 音乐文件
 */
public class MusicItem extends MediaBase {

	private long id;
	private String displayName;
	private String album;
	private long album_id;

	public void setId(long id) {
		this.id = id;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setAlbum_id(long album_id) {
		this.album_id = album_id;
	}
}
