/*
 * Holds one page of schedule data in two levels: each EpgInfo describes a programme entry and owns
 * a list of Epg slots that starts empty. Epg also serves as the schedule-slot type inside
 * ChannelClassifyEpgInfo.ChildChannel and VideoBasePageInfo.OnLineInfo, so changing its fields
 * affects those classes as well.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CurrentHotEpgPageInfo {

	public String list;
	public String totalPage;
	public String pageSize;
	public String totalrecords;
	public String currentPage;
	public String systemTime;
	public List<EpgInfo> epgInfoList = new ArrayList<CurrentHotEpgPageInfo.EpgInfo>();

	public static class EpgInfo implements Serializable {

		private static final long serialVersionUID = 7189168365159623065L;

		public String title;
		public String classId;// 当前频道ID
		public String imageLink;
		/**
		 * Raw schedule text kept alongside epgList; nothing in this class keeps the two in step.
		 */
		public String epgs;
		public String videoId;
		public String desc;
		public String bpic;
		public String lpic;
		public String actor;
		public String director;
		public List<Epg> epgList = new ArrayList<CurrentHotEpgPageInfo.Epg>();

	}

	/**
	 * Time and progress values stay strings, so a caller must parse startTime, endTime, now, next
	 * and percentage and handle blank or malformed text.
	 */
	public static class Epg implements Serializable {
		private static final long serialVersionUID = -1328186052634787366L;

		public String videoId;
		public String title;
		public String classId;
		public String desc;
		public String startTime;
		public String endTime;
		public String intervalTime;
		public String now;// 当前时间值，格式：HH:mm
		public String next;// 下一个指定时间值，格式：HH:mm
		public String imageLink;
		public String englishName;// 英文名
		public String chaneseName;// 中文名
		public String actor;// 演员
		public String percentage;// 进度百分比。如：75
		public String director;// 导演
		public String oriTitle;
		public String mpic;
		public String bpic;
		public String lpic;
	}

}
