/*
 * Aggregates one page of video listing results: page counters as strings, plus separate lists that
 * start empty. The lists hold posters, base entries, pushed content, hot videos, live entries,
 * live programme entries, topics, collect strings and grouped sections. Nested types describe each
 * list's items, and OnLineInfo and Topic extend VideoBaseInfo, so they inherit its equality by
 * videoId. The page and its item types are Serializable, so a filled page can be passed whole
 * between components.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class VideoBasePageInfo implements Serializable {

	private static final long serialVersionUID = -2275657526876272821L;

	public String list;
	public String totalPage;
	public String pageSize;
	public String totalrecords;
	public String currentPage;
	public ArrayList<PosterVideoInfo> posterVideoInfos = new ArrayList<PosterVideoInfo>();
	public ArrayList<VideoBaseInfo> videoBaseInfo = new ArrayList<VideoBaseInfo>();
	public ArrayList<VideoContentPushInfo> videoContentPushInfo = new ArrayList<VideoContentPushInfo>();
	public ArrayList<HotVideoInfo> hotVideoInfo = new ArrayList<HotVideoInfo>();
	public ArrayList<OnLineInfo> mOnlineInfos = new ArrayList<OnLineInfo>();
	/**
	 * Items here are the nested OnlineEpgInfo type, not OnlineEpgPageInfo.OnlineEpgInfo.
	 */
	public ArrayList<OnlineEpgInfo> mOnRecEpgInfos = new ArrayList<OnlineEpgInfo>();
	public ArrayList<Topic> topicInfo = new ArrayList<Topic>();// 专题
	public ArrayList<String> collectAllList = new ArrayList<String>();
	public ArrayList<VideoBase> videoBase = new ArrayList<VideoBase>();

	/**
	 * Adds an insertion-ordered map from a key to a list of VideoBaseInfo, so groups are iterated
	 * in the order they were put in.
	 */
	public static class VideoRecommendItuPageInfo extends VideoBasePageInfo {

		private static final long serialVersionUID = -3275657526876272821L;

		public LinkedHashMap<String, ArrayList<VideoBaseInfo>> hasMapVideoBaseInfo = new LinkedHashMap<String, ArrayList<VideoBaseInfo>>();

	}

	/**
	 * A named section with its own lists of base entries and hot videos; it is the item type of
	 * the videoBase list.
	 */
	public static class VideoBase implements Serializable {
		private static final long serialVersionUID = 6639777002754770915L;
		public String list;
		public String news;// 最新
		public String name;
		public String name_zh;
		public ArrayList<VideoBaseInfo> videoBaseInfo = new ArrayList<VideoBasePageInfo.VideoBaseInfo>();
		public ArrayList<HotVideoInfo> hotVideoInfo = new ArrayList<HotVideoInfo>();

	}

	public static class HotVideoInfo implements Serializable {
		private static final long serialVersionUID = -2275607526876272821L;
		public String videoType;// 频道类型
		public String id;
		public String score;// 评分
		public String imageLink;
		public String title;
		public String description;
		public String mark;
		public String classId;// 视频类别id
		public String url;// videoid
		public String image;
		public String idx;
		public String lpic;
		public String website_en;// 网站图标
		public String video_length;
	}

	public static class PosterVideoInfo implements Serializable {
		private static final long serialVersionUID = -4860599078557626995L;

		public String id;
		public String title;
		public String videoId;
		public String videoType;
		public String linkUrl;
		public String sImage;
		public String bImage;
		public String sort;// 排序号
		public String position;// 1 首页 2 分类页
		public String webId;// 网站类别:1 常规,2 单集点播,0 落地视频
		public String description;

	}

	public static class VideoContentPushInfo implements Serializable {
		private static final long serialVersionUID = -918049392161914407L;

		public String videoId;
		public String videoType;
		public String title;
		public String description;
		public String imageLink;
		public String classId;
		public String detailId;
		public String updateTime;
		public String webId;

		/**
		 * Equality rests on videoId alone. The argument must be a VideoContentPushInfo with a
		 * non-null videoId, otherwise the cast or the call throws; a null argument returns false.
		 */
		@Override
		public boolean equals(Object o) {
			boolean result = false;
			if (o != null) {
				VideoContentPushInfo cat = (VideoContentPushInfo) o;
				result = cat.videoId.equals(this.videoId);
			}

			return result;
		}

		/**
		 * Uses videoId parsed as a decimal int as the hash, so videoId must be numeric text within
		 * int range. "123" hashes to 123, while null, blank or "12a" throw NumberFormatException.
		 * "0123" and "123" are unequal but both hash to 123, which hash-based collections
		 * tolerate.
		 */
		@Override
		public int hashCode() {
			return Integer.parseInt(this.videoId);
		}

	}

	public static class VideoBaseInfo implements Serializable {
		private static final long serialVersionUID = -2275607526876272821L;

		public String videoId;
		public String title;
		public String year;// 年份
		public String score;// 评分
		public String playCount;// 播放次数
		public String id;
		public String classId;
		public String classify;// 类型
		public String desc;
		public String updateTime;
		public String imageLink;
		public String name;
		public String bigImage;
		public String lpic;
		public String bpic;
		public String mpic;
		public String hpic;
		public String director;
		public String actor;
		public String allcount;
		public String states;// 是否更新完成 1正在更新 2完结
		public String localImageMid;
		public String breakPoint;// 是否已看到过
		public String subTitle;
		public String normalImgLink;
		public String word;
		public String source;// 资源源

		/**
		 * Same rule as VideoContentPushInfo: equality by videoId only, with the same cast and
		 * non-null requirements. OnLineInfo and Topic inherit this method.
		 */
		@Override
		public boolean equals(Object o) {
			boolean result = false;
			if (o != null) {
				VideoBaseInfo cat = (VideoBaseInfo) o;
				result = cat.videoId.equals(this.videoId);
			}

			return result;
		}

		/**
		 * Same numeric-videoId requirement as VideoContentPushInfo.hashCode; it applies whenever
		 * these objects are put into a HashSet or used as HashMap keys.
		 */
		@Override
		public int hashCode() {
			return Integer.parseInt(this.videoId);
		}
	}

	/**
	 * The videoId, director and actor declared here hide the parent's fields of the same names.
	 * The inherited equals and hashCode read the parent's videoId, not the one declared in this
	 * class.
	 */
	public static class OnLineInfo extends VideoBaseInfo {

		private static final long serialVersionUID = -2275607526876272822L;

		public String videoType;// 频道类型
		public String floating;// 是否浮出分类 1 是默认 2 否
		public String channelType;// 频道类型 1 电影 2 电视 3 动漫 4 综艺
		public String value;// 值,频道名
		public String rank; // 排名 1 默认 2 排行榜
		public String videoId;
		public String director;
		public String actor;
		public String epgs;// 节目单
		public List<CurrentHotEpgPageInfo.Epg> epgList = new ArrayList<CurrentHotEpgPageInfo.Epg>();
	}

	/**
	 * Describes a film entry with titles, year, region, score, credits and linked ids. It does not
	 * extend VideoBaseInfo, so equals and hashCode stay those of Object.
	 */
	public static class OnlineEpgInfo implements Serializable {

		private static final long serialVersionUID = -3984516546121625684L;

		public String id;// 影片id
		public String type;// 类型
		public String title;
		public String ctitle;// 中文标题
		public String label;// 标签
		public String year;// 年份
		public String origion;// 地区
		public String score;// 评分
		public String playInfo;// 主演与导演简介
		public String description;// 简介
		public String director;// 导演
		public String directorId;
		public String actor;
		public String actorId;
		public String webImgLink;

	}

	/**
	 * The id and normalImgLink declared here hide the parent's fields of those names; the
	 * inherited equals and hashCode still use the parent's videoId.
	 */
	public static class Topic extends VideoBaseInfo {

		private static final long serialVersionUID = -2475607526876272822L;

		public String id;
		public String name;
		public String videoType;
		public String androidImgLink;
		public String normalImgLink;

	}

}
