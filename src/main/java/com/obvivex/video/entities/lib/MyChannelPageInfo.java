/*
 * Holds one page of a user's channels: page counters as strings and a channel list that starts
 * empty. Each channel keeps raw m3u8, m3u8Json and epgs text beside a typed list of ChannelEpgs
 * slots, which callers fill; the class does no parsing itself.
 */
package com.obvivex.video.entities.lib;

import java.util.ArrayList;
import java.util.List;

public class MyChannelPageInfo {

	public String list;
	public String totalPage;
	public String pageSize;
	public String totalrecords;
	public String currentPage;
	public String systemTime;
	public List<MyChannelInfo> channelList = new ArrayList<MyChannelPageInfo.MyChannelInfo>();
	
	public static class MyChannelInfo{
		
		public String channelId;
		public String zh_name;
		public String en_name;
		public String title;
		public String icon;
		public String m3u8;//key为源，value为url
		public String m3u8Json;//节目单
		public String epgs;//父item总的子Item
		public List<ChannelEpgs> epgList = new ArrayList<MyChannelPageInfo.ChannelEpgs>();//子item;
		
	}
	
	
	
	/**
	 * A separate schedule-slot type, distinct from CurrentHotEpgPageInfo.Epg and without its image
	 * fields.
	 */
	public static class ChannelEpgs{
		
		public String videoId;
		public String title;
		public String classId;
		public String chaneseName;
		public String englishName;
		public String startTime;
		public String endTime;
		public String intervalTime;
		public String desc;
		public String percentage;
		public String now;
		public String next;
		public String actor;
		public String director;
	}
	
}
