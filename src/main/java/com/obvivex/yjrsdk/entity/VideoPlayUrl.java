/*
 * Serializable holder for a video's play addresses. Its two public lists start out empty and
 * collect entries of the nested VideoPlayResourceInfo and VideoLocalPlayResourceInfo types, each
 * of which bundles link variants with their source and site. The private fields keep a source
 * name, a site and several string lists, reached through getters and setters. The accessors hand
 * out and store the list objects themselves, so a caller that edits a returned list edits this
 * object's state.
 */
package com.obvivex.yjrsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoPlayUrl implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Created eagerly, so these two lists are non-null on a new instance and can be added to
     * directly, unlike the private lists below, which stay null until their setters run.
     */
    public ArrayList<VideoPlayResourceInfo> videoResourceInfos = new ArrayList<VideoPlayResourceInfo>();
    public ArrayList<VideoLocalPlayResourceInfo> videoLocalResourceInfos = new ArrayList<VideoLocalPlayResourceInfo>();
    public String list;
    private String mSourceName;
    private String mWebSite;
    private ArrayList<String> mClientUrl;
    private ArrayList<String> mLink;
    private ArrayList<String> mHigh;
    private ArrayList<String> mIphone;
    private ArrayList<String> met;
    private ArrayList<String> mst;
    /**
     * Holds lists of strings rather than single strings; nothing here ties its size or order to
     * the other lists.
     */
    private ArrayList<ArrayList<String>> mLinksList;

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
     * Every field is public and set directly, with no accessors. A single link and the links list
     * can both be filled, and nothing here keeps them consistent.
     */
    public static class VideoLocalPlayResourceInfo implements Serializable {
        private static final long serialVersionUID = 54783553614837622L;
        /**
         * 播放链接
         */
        public String link;
        /**
         * 标清播放链接
         */
        public String iphone;
        /**
         * 高清播放链接
         */
        public String high;
        /**
         * 视频源
         */
        public String source;
        /**
         * 视频站点
         */
        public String webSite;

        /**
         * 客户端的链接
         */
        public String client_url;

        public String userAgent;

        public ArrayList<String> links;
    }

    /**
     * Unlike the local variant, this one also carries an order number and the st and et strings,
     * and spells its site field website rather than webSite.
     */
    public static class VideoPlayResourceInfo implements Serializable {
        private static final long serialVersionUID = 54783553614837622L;
        /**
         * 播放链接
         */
        public String link;

        /**
         * 标清播放链接集合
         */
        public ArrayList<String> links;

        /**
         * 标清播放链接
         */
        public String iphone;

        /**
         * 高清播放链接
         */
        public String high;

        /**
         * 视频源
         */
        public String source;

        /**
         * 视频站点
         */
        public String website;

        /**
         * 客户端的链接
         */
        public String client_url;
        /**
         * 排序号
         */
        public String orderNum;

        public String st;

        public String et;
    }

}
