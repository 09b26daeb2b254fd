/*
 * Holds play-resource data as a Serializable bean: a raw list string, two lists of nested resource
 * records, and private per-field string lists with getters and setters. No parsing happens here;
 * callers fill and read the fields directly. The nested classes are Serializable too, so the
 * object can be serialized whole.
 */
package com.obvivex.video.parse.lib;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonParseVideoPlayUrl implements Serializable{

	
	/**
	 * Java serialization checks stored bytes against this id; changing it makes earlier serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 4006120354809156244L;
	/**
	 * Raw string, not parsed by this class.
	 */
	public String list;
	/**
	 * Created empty at construction so callers can add without a null check.
	 */
	public ArrayList<VideoPlayResourceInfo> videoResourceInfos = new ArrayList<VideoPlayResourceInfo>();
	public ArrayList<VideoLocalPlayResourceInfo> videoLocalResourceInfos = new ArrayList<VideoLocalPlayResourceInfo>();
	/**
	 * Resource record with a links list; its site field is named webSite, unlike website in
	 * VideoPlayResourceInfo.
	 */
	public static class VideoLocalPlayResourceInfo implements Serializable{
		private static final long serialVersionUID = 54783553614837622L;
		public String source;
		public String high;
		public ArrayList<String> links;
		public String client_url;
		public String webSite;
		public String link;
		public String iphone;
		public String userAgent;
	}

	/**
	 * Resource record with the same core fields plus st, et and orderNum, all kept as strings.
	 */
	public static class VideoPlayResourceInfo implements Serializable {

		private static final long serialVersionUID = 8500988498993073366L;

		public String et;

		public String high;

		public String iphone;

		public String link;

		public String orderNum;

		public String source;

		public String st;

		public String website;
		public ArrayList<String> links;
		public String client_url;

	}
	
	/**
	 * These start null; nothing here creates them, so getters return null until a setter runs.
	 */
	private ArrayList<String> mLink;
	private ArrayList<String> mHigh;
	private ArrayList<String> mIphone;
	private ArrayList<String> mst;
	private ArrayList<String> met;
	private ArrayList<ArrayList<String>> mLinksList;
	private ArrayList<String> mClientUrl;
	private String mSourceName;
	private String mWebSite;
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
	
	
	
	
	
	
	
	

}
