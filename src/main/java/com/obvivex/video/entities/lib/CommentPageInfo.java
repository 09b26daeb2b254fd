/*
 * Holds one page of comments: string page counters, the system time and a comment list that starts
 * empty, each entry carrying text, time, nickname and avatar.
 */
package com.obvivex.video.entities.lib;

import java.util.ArrayList;
import java.util.List;

public class CommentPageInfo {
	
	public String list;
	public String totalPage;
	public String pageSize;
	public String totalrecords;
	public String currentPage;
	public String systemTime;
	public List<CommentInfo> commentList = new ArrayList<CommentPageInfo.CommentInfo>();
	
	public static class CommentInfo{
		
		public String classId;
		public String content;//包含表情
		public String time;
		public String user_nick;
		public String avatar;
	}
	
	
	
}
