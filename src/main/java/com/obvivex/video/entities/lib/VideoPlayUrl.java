/*
 * Carries play addresses for a video in two forms: public lists of per-source resource items, and
 * private lists and names reached through getters and setters. The setters store the given list
 * reference as is, and the private fields start null, so a getter returns null until its setter
 * has run. getHeader also turns an empty list into null.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoPlayUrl implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String list;
	/**
	 * Both item lists start empty, unlike the private lists below.
	 */
	public ArrayList<VideoPlayResourceInfo> videoResourceInfos = new ArrayList<VideoPlayResourceInfo>();
	public ArrayList<VideoLocalPlayResourceInfo> videoLocalResourceInfos = new ArrayList<VideoPlayUrl.VideoLocalPlayResourceInfo>();
	
	private ArrayList<String> mLink;
	private ArrayList<String> mHigh;
	private ArrayList<String> mIphone;
	/**
	 * One inner list per entry; the class sets no size relation between it and the other lists.
	 */
	private ArrayList<ArrayList<String>> mLinksList;
	private ArrayList<String> mClientUrl;
	private String mSourceName;//sina
	private String mWebSite;//sina
	private ArrayList<String> mst;
	private ArrayList<String> met;
	private ArrayList<String> header;//视频头
	
	public ArrayList<String> getmLink() {
		return mLink;
	}
	public void setmLink(ArrayList<String> mLink) {
		this.mLink = mLink;
	}
	public ArrayList<String> getmHigh() {
		return mHigh;
	}
	public void setmHigh(ArrayList<String> mHigh) {
		this.mHigh = mHigh;
	}
	public ArrayList<String> getmIphone() {
		return mIphone;
	}
	public void setmIphone(ArrayList<String> mIphone) {
		this.mIphone = mIphone;
	}
	public ArrayList<ArrayList<String>> getmLinksList() {
		return mLinksList;
	}
	public void setmLinksList(ArrayList<ArrayList<String>> mLinksList) {
		this.mLinksList = mLinksList;
	}
	public ArrayList<String> getmClientUrl() {
		return mClientUrl;
	}
	public void setmClientUrl(ArrayList<String> mClientUrl) {
		this.mClientUrl = mClientUrl;
	}
	public String getmSourceName() {
		return mSourceName;
	}
	public void setmSourceName(String mSourceName) {
		this.mSourceName = mSourceName;
	}
	public String getmWebSite() {
		return mWebSite;
	}
	public void setmWebSite(String mWebSite) {
		this.mWebSite = mWebSite;
	}
	public ArrayList<String> getMst() {
		return mst;
	}
	public void setMst(ArrayList<String> mst) {
		this.mst = mst;
	}
	public ArrayList<String> getMet() {
		return met;
	}
	public void setMet(ArrayList<String> met) {
		this.met = met;
	}
	
	
	/**
	 * Returns null for an empty list, so callers handle one case: setHeader with an empty list
	 * followed by getHeader gives null. The field must first be set to a non-null list, or size()
	 * throws NullPointerException.
	 */
	public ArrayList<String> getHeader() {
		return header.size()>0?header:null;
	}
	public void setHeader(ArrayList<String> header) {
		this.header = header;
	}


	/**
	 * One source's play data as received, with links as a list and the other values as strings.
	 */
	public static class VideoPlayResourceInfo implements Serializable {
		private static final long serialVersionUID = 54783553614837622L;
		public ArrayList<String> links;// 有。分离
		public String high;// 有，分离
		public String iphone;// 有，仿iphone
		public String error; // 1 有问题
		public String client_url;
		public String source;// website
		public String website;// 资源源:1 爱后,2 百度,3 新浪,4 迅播 ,5 酷6
		public String header;//视频头
		public String et;
		public String st;
		public String orderNum;// 排序号
		public String link;

	}
	
	/**
	 * Compared with VideoPlayResourceInfo, this type adds userAgent, drops error, header, st, et
	 * and orderNum, and spells the site field webSite.
	 */
	public static class VideoLocalPlayResourceInfo implements Serializable {
		private static final long serialVersionUID = 54783553614837622L;
		public ArrayList<String> links;// 分离
		public String high;// 分离
		public String iphone;// 仿iphone
		public String client_url;
		public String link; // 超清
		public String source;// 网站
		public String webSite;// sina
		public String userAgent;
	}

}
