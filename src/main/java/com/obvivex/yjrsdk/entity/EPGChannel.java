package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 频道搜索结果中的节目
 */
public class EPGChannel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String playTitle;
	private String time;

	public String getPlayTitle() {
		return playTitle;
	}

	public void setPlayTitle(String playTitle) {
		this.playTitle = playTitle;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
