package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 广告信息（识别结果、收藏与历史记录）
 */
public class ADInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String adTitle;
	private String content;
	private String picUrl;
	private int status;
	private String url;
	private String adTbTit;
	private int itemId;
	private String videoUrl;
	/** 本地保存时间 */
	private long systemTime;
	/** 本地分组标志：今天/更早 */
	private String dateSign;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAdTitle() {
		return adTitle;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAdTbTit() {
		return adTbTit;
	}

	public void setAdTbTit(String adTbTit) {
		this.adTbTit = adTbTit;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public long getSystemTime() {
		return systemTime;
	}

	public void setSystemTime(long systemTime) {
		this.systemTime = systemTime;
	}

	public String getDateSign() {
		return dateSign;
	}

	public void setDateSign(String dateSign) {
		this.dateSign = dateSign;
	}
}
