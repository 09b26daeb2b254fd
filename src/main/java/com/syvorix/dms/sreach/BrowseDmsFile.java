package com.syvorix.dms.sreach;

import com.syvorix.dms.node.MusicItem;
import com.syvorix.dms.node.VideoItem;

import java.util.HashMap;
import java.util.List;

/**
 * 保存遍历DMS得到的图片(按文件夹分组的地址)、音乐和视频,DMSBrowse每找到一项就整体更新一次。
 */
public class BrowseDmsFile {

	private static HashMap<String, List<String>> mPicGruopMap;
	private static List<MusicItem> musicItems;
	private static List<VideoItem> videoItems;

	public static void setmPicGruopMap(HashMap<String, List<String>> picGruopMap) {
		mPicGruopMap = picGruopMap;
	}

	public static void setMusicItems(List<MusicItem> items) {
		musicItems = items;
	}

	public static void setVideoItems(List<VideoItem> items) {
		videoItems = items;
	}
}
