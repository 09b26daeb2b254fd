/*
 * Plain data holder for an ad-channel response: a flag, an int status, a date string, one
 * AdDemoEntity and a list of PushAdListEntity items. Nothing is validated or converted, so each
 * getter returns exactly what its setter last stored, or the field default (false, 0 or null) if
 * it was never set.
 */
package com.obvivex.ad.dst.data;

import java.util.List;

public class AdvertOnliveInfo {
	
	/**
	 * Defaults to false until setIsAdChannel is called; the getter is isAdChannel while the setter
	 * keeps the Is prefix.
	 */
	private boolean isAdChannel;//是否是广告频道
	
	public boolean isAdChannel() {
		return isAdChannel;
	}

	public void setIsAdChannel(boolean isAdChannel) {
		this.isAdChannel = isAdChannel;
	}

	private int status;
	/**
	 * Kept as an unparsed string; no date format is applied or checked here.
	 */
	private String date;
	private AdDemoEntity adDemo;
	/**
	 * May be null if never set; no empty list is created by default.
	 */
	private List<PushAdListEntity> pushAdList;

	public void setStatus(int status){
		this.status = status;
	}
	public void setDate(String date){
		this.date = date;
	}
	public void setAdDemo(AdDemoEntity adDemo){
		this.adDemo = adDemo;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getPushAdList.
	 */
	public void setPushAdList(List<PushAdListEntity> pushAdList){
		this.pushAdList = pushAdList;
	}
	public int getStatus(){
		return status;
	}
	public String getDate(){
		return date;
	}
	public AdDemoEntity getAdDemo(){
		return adDemo;
	}
	/**
	 * Returns the stored reference, not a copy, so callers that modify it change this object's
	 * list.
	 */
	public List<PushAdListEntity> getPushAdList(){
		return pushAdList;
	}

	/**
	 * One entry of pushAdList; it has the same fields as AdDemoEntity plus videoUrl.
	 */
	public static class PushAdListEntity {
		private int id;
		private String adTitle;
		private String content;
		private String picUrl;
		private int status;
		private String url;
		private String adTbTit;
		/**
		 * Stored as a string, so no numeric parsing or range check happens here.
		 */
		private String amout;
		private String adSearchName;
		private String tbListUrl;
		/**
		 * A String rather than a boolean; whatever text the setter receives is kept as given.
		 */
		private String isDel;
		/**
		 * Held as raw text; nothing here parses or compares times.
		 */
		private String startTime;
		/**
		 * An int, so it reads as 0 when never set, which cannot be told apart from an explicit 0.
		 */
		private int itemId;
		private String recommendUrl;
		/**
		 * Only PushAdListEntity carries this field; AdDemoEntity has no video URL.
		 */
		private String videoUrl;//广告视频
		
		public String getVideoUrl() {
			return videoUrl;
		}
		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}
		public String getRecommendUrl() {
			return recommendUrl;
		}
		public void setRecommendUrl(String recommendUrl) {
			this.recommendUrl = recommendUrl;
		}
		public void setId(int id){
			this.id = id;
		}
		public void setAdTitle(String adTitle){
			this.adTitle = adTitle;
		}
		public void setContent(String content){
			this.content = content;
		}
		public void setPicUrl(String picUrl){
			this.picUrl = picUrl;
		}
		public void setStatus(int status){
			this.status = status;
		}
		public void setUrl(String url){
			this.url = url;
		}
		public void setAdTbTit(String adTbTit){
			this.adTbTit = adTbTit;
		}
		public void setAmout(String amout){
			this.amout = amout;
		}
		public void setAdSearchName(String adSearchName){
			this.adSearchName = adSearchName;
		}
		public void setTbListUrl(String tbListUrl){
			this.tbListUrl = tbListUrl;
		}
		public void setIsDel(String isDel){
			this.isDel = isDel;
		}
		public void setStartTime(String startTime){
			this.startTime = startTime;
		}
		public void setItemId(int itemId){
			this.itemId = itemId;
		}
		public int getId(){
			return id;
		}
		public String getAdTitle(){
			return adTitle;
		}
		public String getContent(){
			return content;
		}
		public String getPicUrl(){
			return picUrl;
		}
		public int getStatus(){
			return status;
		}
		public String getUrl(){
			return url;
		}
		public String getAdTbTit(){
			return adTbTit;
		}
		public String getAmout(){
			return amout;
		}
		public String getAdSearchName(){
			return adSearchName;
		}
		public String getTbListUrl(){
			return tbListUrl;
		}
		public String getIsDel(){
			return isDel;
		}
		public String getStartTime(){
			return startTime;
		}
		public int getItemId(){
			return itemId;
		}
	}

	/**
	 * The single demo ad held in adDemo; it has the same accessors as PushAdListEntity apart from
	 * the video URL.
	 */
	public static class AdDemoEntity {
		private int id;
		private String adTitle;
		private String content;
		private String picUrl;
		private int status;
		private String url;
		private String adTbTit;
		private String amout;
		private String adSearchName;
		private String tbListUrl;
		private String isDel;
		private String startTime;
		private int itemId;
		/**
		 * Has a getter and setter like every other field, and is null until set.
		 */
		private String recommendUrl;
		public String getRecommendUrl() {
			return recommendUrl;
		}
		public void setRecommendUrl(String recommendUrl) {
			this.recommendUrl = recommendUrl;
		}
		public void setId(int id){
			this.id = id;
		}
		public void setAdTitle(String adTitle){
			this.adTitle = adTitle;
		}
		public void setContent(String content){
			this.content = content;
		}
		public void setPicUrl(String picUrl){
			this.picUrl = picUrl;
		}
		public void setStatus(int status){
			this.status = status;
		}
		public void setUrl(String url){
			this.url = url;
		}
		public void setAdTbTit(String adTbTit){
			this.adTbTit = adTbTit;
		}
		public void setAmout(String amout){
			this.amout = amout;
		}
		public void setAdSearchName(String adSearchName){
			this.adSearchName = adSearchName;
		}
		public void setTbListUrl(String tbListUrl){
			this.tbListUrl = tbListUrl;
		}
		public void setIsDel(String isDel){
			this.isDel = isDel;
		}
		public void setStartTime(String startTime){
			this.startTime = startTime;
		}
		public void setItemId(int itemId){
			this.itemId = itemId;
		}
		public int getId(){
			return id;
		}
		public String getAdTitle(){
			return adTitle;
		}
		public String getContent(){
			return content;
		}
		public String getPicUrl(){
			return picUrl;
		}
		public int getStatus(){
			return status;
		}
		public String getUrl(){
			return url;
		}
		public String getAdTbTit(){
			return adTbTit;
		}
		public String getAmout(){
			return amout;
		}
		public String getAdSearchName(){
			return adSearchName;
		}
		public String getTbListUrl(){
			return tbListUrl;
		}
		public String getIsDel(){
			return isDel;
		}
		public String getStartTime(){
			return startTime;
		}
		public int getItemId(){
			return itemId;
		}
	}

}
