/*
 * Serializable detail record for one video in which every field is a public string, including
 * counts, score, state and dates, which are left unparsed.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;

public class VideoDetailInfo implements Serializable {
	private static final long serialVersionUID = 5372011881928620138L;
	public String bpic;
	public String year;
	public String score;
	public String allcount;
	public String title;
	public String imageLink;
	public String desc;

	// 追加属性
	public String states;// 1 未更新完 2已更新完
	public String mpic;
	public String director;
	public String actor;
	public String type;// 电影类别
	public String origion;// 播放地点
	public String lpic;

	public String videoLength;// 视频长度
	public String playCount;// 播放次数

	public String id;
	public String details;
	public String classify;
	public String classId;
	public String updateTime;
	public String publishTime;
	public String webSites;// 网站:1 常规,2 单集点播,0 落地视频
	public String playerParam;// 播放参数
	public String webId;

	/**
	 * Builds a debug text from a subset of the fields in a fixed order. mpic, lpic, videoLength,
	 * playCount, updateTime, publishTime, webSites, playerParam and webId are left out, and null
	 * fields print as "null".
	 */
	@Override
	public String toString() {
		return "VideoDetailInfo [classId=" + classId + ", id=" + id
				+ ", title=" + title + ", imageLink=" + imageLink + ", desc="
				+ desc + ", bpic=" + bpic + ", year=" + year + ", score="
				+ score + ", allcount=" + allcount + ", states=" + states
				+ ", director=" + director + ", actor=" + actor + ", type="
				+ type + ", origion=" + origion + ", details=" + details
				+ ", classify=" + classify + "]";
	}

}
