/*
 * Bean for one video whose private fields are reached only through getters and setters. These copy
 * values straight in and out, with no checks or defaults. Every field except allcount is a String,
 * so text fields read as null until set, while allcount reads 0.
 */
package com.obvivex.video.entities.lib;

public class Video {
	private String actor;
	private String alias;
	/**
	 * The only numeric field; it defaults to 0 rather than null, so a 0 cannot be told apart from
	 * a value that was never set.
	 */
	private int allcount;
	private String bePlay;
	private String bpic;
	private String channel_zh;
	private String channel_en;
	private String channelType;

	private String classId;
	private String classify;
	private String desc;
	private String director;
	private String imageLink;
	private String lpic;
	private String sinacount;// 参与评分的人数

	private String title;

	/**
	 * Stored as plain text; unlike VideoBaseInfo, nothing here requires it to be numeric.
	 */
	private String videoId;

	public String getActor() {
		return actor;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getAllcount() {
		return allcount;
	}

	/**
	 * Accepts any int, negatives included; no range is enforced.
	 */
	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public String getBePlay() {
		return bePlay;
	}

	public void setBePlay(String bePlay) {
		this.bePlay = bePlay;
	}

	public String getBpic() {
		return bpic;
	}

	public void setBpic(String bpic) {
		this.bpic = bpic;
	}

	public String getChannel_zh() {
		return channel_zh;
	}

	public void setChannel_zh(String channel_zh) {
		this.channel_zh = channel_zh;
	}

	public String getChannel_en() {
		return channel_en;
	}

	public void setChannel_en(String channel_en) {
		this.channel_en = channel_en;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassify() {
		return classify;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getImageLink() {
		return imageLink;
	}

	public void setImageLink(String imageLink) {
		this.imageLink = imageLink;
	}

	public String getLpic() {
		return lpic;
	}

	public void setLpic(String lpic) {
		this.lpic = lpic;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getSinacount() {
		return sinacount;
	}

	/**
	 * Stores the text as given; no conversion to a number happens here.
	 */
	public void setSinacount(String sinacount) {
		this.sinacount = sinacount;
	}

}
