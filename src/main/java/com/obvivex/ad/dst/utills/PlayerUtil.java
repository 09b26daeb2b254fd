/*
 * Flattens the per-source playback entries of a VideoPlayUrl into lists on a new VideoPlayUrl, and
 * maps live channel names to type codes. getInstance hands out one lazily created shared instance
 * and stores the latest Context in a static field. setPlayUrl is static and needs no instance,
 * while getOnliveChannelType does.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;

import com.obvivex.yjrsdk.entity.VideoPlayUrl;

import java.util.ArrayList;

public class PlayerUtil {

	public static Context mContext;
	public static PlayerUtil startVideoPlayUtil = null;

	/**
	 * Not synchronized. Each call replaces mContext with the given context, even when the instance
	 * already exists.
	 */
	public static PlayerUtil getInstance(Context context) {
		if (startVideoPlayUtil == null) {
			startVideoPlayUtil = new PlayerUtil();
		}

		mContext = context;
		return startVideoPlayUtil;

	}

	/**
	 * 将各视频源的播放信息整理为一个 VideoPlayUrl
	 * 
	 * @param playUrl
	 */
	public static VideoPlayUrl setPlayUrl(VideoPlayUrl playUrl) {
		// Each list is filled on its own and skips empty values, so indexes do not line up across
		// lists. highList is the exception: it gets exactly one element per processed entry.
		VideoPlayUrl mplayUrl = new VideoPlayUrl();
		ArrayList<String> linkList = new ArrayList<String>();
		ArrayList<ArrayList<String>> linksList = new ArrayList<ArrayList<String>>();
		ArrayList<String> highList = new ArrayList<String>();
		ArrayList<String> iphoneList = new ArrayList<String>();
		ArrayList<String> client_urlList = new ArrayList<String>();
		ArrayList<String> mst = new ArrayList<String>();
		ArrayList<String> met = new ArrayList<String>();
		String source = "";
		String webSite = "";

		try {

			for (int i = 0; i < playUrl.videoResourceInfos.size(); i++) {
				String iphone = playUrl.videoResourceInfos.get(i).iphone;
				String high = playUrl.videoResourceInfos.get(i).high;
				String client_url = playUrl.videoResourceInfos.get(i).client_url;
				// source and webSite are overwritten on every entry, so the result carries the
				// last entry's values, or "" if there are none.
				webSite = playUrl.videoResourceInfos.get(i).website;
				source = playUrl.videoResourceInfos.get(i).source;
				String link = playUrl.videoResourceInfos.get(i).link;
				String st = playUrl.videoResourceInfos.get(i).st;
				String et = playUrl.videoResourceInfos.get(i).et;
				ArrayList<String> links = playUrl.videoResourceInfos.get(i).links;

				if (iphone != null && !"".equals(iphone)) {
					iphoneList.add(iphone);
				}

				if (high != null && !"".equals(high)) {
					highList.add(high);
				} else {
					// A missing quality gets this default label, which keeps highList one-to-one
					// with entries.
					high = "高清";
					highList.add(high);
				}

				if (client_url != null && !"".equals(client_url)) {
					client_urlList.add(client_url);
				}

				// A blank or whitespace-only link falls back to the entry's links, which are
				// copied into a fresh list. An empty links list adds nothing to linksList.
				if (link != null && !"".equals(link.trim())) {
					linkList.add(link);

				} else {
					ArrayList<String> list = new ArrayList<String>();

					if (!links.isEmpty()) {
						int size = links.size();
						for (int c = 0; c < size; c++) {
							list.add(links.get(c));
						}

						linksList.add(list);
					}

				}

				if (st != null && !"".equals(st)) {
					mst.add(st);
				}

				if (et != null && !"".equals(et)) {
					met.add(et);
				}

			}

		} catch (Exception e) {

			// Any exception ends the loop, such as a null playUrl, a null videoResourceInfos, or
			// null links behind a blank link. The lists gathered so far are still set below.
			e.printStackTrace();
		}

		mplayUrl.setmHigh(highList);
		mplayUrl.setmClientUrl(client_urlList);
		mplayUrl.setmIphone(iphoneList);
		mplayUrl.setmLink(linkList);
		mplayUrl.setmLinksList(linksList);
		mplayUrl.setmSourceName(source);
		mplayUrl.setmWebSite(webSite);
		mplayUrl.setMst(mst);
		mplayUrl.setMet(met);
		return mplayUrl;
	}

	/**
	 * Checks run in order and the first match wins, so a name containing both CCTV and 卫视 maps to
	 * CCTV. Names matching none map to PLACE, and a null name throws NullPointerException.
	 */
	public String getOnliveChannelType(String remoteOnliveParentName) {

		String channelType = null;
		if (remoteOnliveParentName
				.contains("CCTV")
				|| remoteOnliveParentName
						.contains("中国教育台")
				|| remoteOnliveParentName
						.contains("新华社CNC")) {
			channelType = "CCTV";

		} else if (remoteOnliveParentName
				.contains("卫视")) {
			channelType = "SATELLITE";
		} else if (remoteOnliveParentName
				.contains("乐视")) {
			channelType = "LETV";
		}

		else {
			channelType = "PLACE";
		}

		return channelType;
	}

}
