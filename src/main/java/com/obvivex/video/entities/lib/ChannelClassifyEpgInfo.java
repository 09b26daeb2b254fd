/*
 * Models a paged channel listing. Page counters and the system time arrive as strings, and
 * channels are grouped under parent entries, each holding child channels that carry their schedule
 * and stream sources. Raw text fields such as channels, epgs and m3u8 sit beside typed lists that
 * start empty, so callers can append parsed items without null checks.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelClassifyEpgInfo {
	public String list;
	public String totalPage;
	public String pageSize;
	public String totalrecords;
	public String currentPage;
	public String systemTime;
	public ArrayList<ParentChannel> parentChannelList = new ArrayList<ParentChannel>();//父Item对象;
	
	public static class BaseChannel {
		public String zh_name;
	}
	
	public static class ParentChannel {
		public String type;
		public String zh_name;
		public String channels;// 总的父Item
		public ArrayList<ChildChannel> childChannelList = new ArrayList<ChildChannel>();// 子Item对象;
	}

	/**
	 * Serializable, so a whole channel can be passed or stored as one object together with its
	 * schedule list and source list; both lists start empty rather than null.
	 */
	public static class ChildChannel implements Serializable {
		private static final long serialVersionUID = -5972353258006529083L;
		public String channelId;
		public String zh_name;
		public String en_name;
		public String city;
		public String m3u8;// key为源，value为url
		public String m3u8Json;// 节目单
		public String epgs;// 父item总的子Item
		public String title;
		public String icon;// 频道图标
		public List<CurrentHotEpgPageInfo.Epg> epgsList = new ArrayList<CurrentHotEpgPageInfo.Epg>();// 子item;
		public List<OnliveSource> m3u8List = new ArrayList<OnliveSource>();
	}
	
	/**
	 * A flatter copy of a channel that adds type and time but has no schedule or source lists; it
	 * is also serializable.
	 */
	public static class ChildChannelDB implements Serializable{
		private static final long serialVersionUID = -491283827921905099L;
		public String channelId;
		public String zh_name;
		public String title;
		public String type;
		public String icon;// 频道图标
		public String time;
	}
}
