package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 直播节目预约
 */
public class OnliveBook implements Serializable {

	private static final long serialVersionUID = 1L;

	private String videoId;
	private String classId;
	private String chaneseName;
	private String channelId;
	private String type;
	private String title;
	private String actor;
	private String img;
	private String derictor;
	private String time;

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

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getActor() {
		return actor;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getDerictor() {
		return derictor;
	}

	public void setDerictor(String derictor) {
		this.derictor = derictor;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
