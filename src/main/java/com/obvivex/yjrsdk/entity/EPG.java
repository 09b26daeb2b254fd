package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 节目单条目
 */
public class EPG implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String startTime;
	private String videoId;
	private String classId;
	private String chaneseName;
	private String englishName;
	private String icon;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getChaneseName() {
		return chaneseName;
	}

	public void setChaneseName(String chaneseName) {
		this.chaneseName = chaneseName;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
