/*
 * Holds one page of live programme entries with string page counters and a list that starts empty.
 * Each entry pairs a channel's identity and icon with the show's times, cast, images and progress,
 * all as unparsed strings.
 */
package com.obvivex.video.entities.lib;

import java.util.ArrayList;

public class OnlineEpgPageInfo {

	public String list;
	public String totalPage;
	public String pageSize;
	public String totalrecords;
	public String currentPage;
	public String systemTime;
	public ArrayList<OnlineEpgInfo> onlineEpgInfo = new ArrayList<OnlineEpgInfo>();

	/**
	 * Not serializable, unlike the similarly named VideoBasePageInfo.OnlineEpgInfo, which has a
	 * different set of fields.
	 */
	public static class OnlineEpgInfo {

		public String title;
		public String channelType;
		public String classId;
		public String chaneseName;
		public String englishName;
		public String startTime;
		public String endTime;
		public String desc;
		public String now;// 当前时间值，格式：HH:mm
		public String next;// 下一个指定时间值，格式：HH:mm
		public String actor;// 演员
		public String director;// 导演
		public String lpic;
		public String mpic;
		public String bpic;
		public String intervalTime;
		public String percentage;// 进度百分比。如：75
		public String imageLink;
		public String videoId;
		public String icon;
	}

}
