/*
 * Holds one page of a channel's schedule: page counters and the system time as strings, plus a
 * list of shows that starts empty. Each show keeps its times, names, cast, images and progress as
 * raw strings, so callers must parse the times or the percentage themselves.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CurrentChannelEpgInfo {

	public String list;
	public String totalPage;
	public String pageSize;
	public String totalrecords;
	public String currentPage;
	public String systemTime;
	public List<ShowInfo> showList = new ArrayList<CurrentChannelEpgInfo.ShowInfo>();

	/**
	 * Serializable, so a single show can be passed on with all its text fields.
	 */
	public static class ShowInfo implements Serializable {
		private static final long serialVersionUID = -506593280259456965L;

		public String title;
		public String classId;
		public String chaneseName;
		public String englishName;
		public String startTime;
		public String endTime;
		public String desc;
		public String now;
		public String next;
		public String actor;
		public String director;
		public String bpic;
		public String imageLink;
		public String lpic;
		public String mpic;
		public String percentage;
		public String intervalTime;
		public String videoId;
	}

}
