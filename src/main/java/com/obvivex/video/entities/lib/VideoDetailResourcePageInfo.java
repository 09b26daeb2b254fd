/*
 * Holds one page of play resources for a video. Each resource describes one source with its link,
 * keys, state, order and player parameters as strings.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoDetailResourcePageInfo {

	public String list;
	public String totalPage;
	public String pageSize;
	public String totalrecords;
	public String currentPage;
	public ArrayList<VideoDetailResourceInfo> videoDetailResourceInfo = new ArrayList<VideoDetailResourceInfo>();

	public static class VideoDetailResourceInfo implements Serializable {
		private static final long serialVersionUID = 5478355361493837622L;
		public String id;
		public String link;
		public String key;
		public String key_en;
		public String states;// 1 未更新完 2 更新完
		public String allCount;
		public String orderNum;// 排序
		/**
		 * Starts as "0" rather than null, unlike the other fields.
		 */
		public String deTitle = "0";// 百度视频详情命名
		public String description;// 播放源与当前视频关联的描述
		public String playerParam;// 播放参数
		public String bHiden;// 0 显示 1 隐藏
		public String isTrailers;// 1预告片
		public String high;

		/**
		 * Two resources are equal when key_en matches, so a HashSet keeps at most one resource per
		 * key_en. The argument must be a VideoDetailResourceInfo with a non-null key_en; a null
		 * argument returns false.
		 */
		@Override
		public boolean equals(Object o) {
			boolean result = false;
			if (o != null) {
				VideoDetailResourceInfo cat = (VideoDetailResourceInfo) o;
				result = cat.key_en.equals(this.key_en);
			}

			return result;
		}

		/**
		 * A null key_en hashes to 0, otherwise String's hash is used, which agrees with equals.
		 */
		@Override
		public int hashCode() {
			return key_en == null ? 0 : key_en.hashCode();
		}
	}

}
