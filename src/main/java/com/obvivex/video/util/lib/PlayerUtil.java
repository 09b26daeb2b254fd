/*
 * Static helpers for playback: one reshapes a play-URL object into per-field lists, and one builds
 * random lowercase alphanumeric strings.
 */
package com.obvivex.video.util.lib;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.video.entities.lib.VideoPlayUrl;

import java.util.ArrayList;
import java.util.Random;

public class PlayerUtil {
	public static PlayerUtil startVideoPlayUtil;
	public static Context mContext;

	/**
	 * Keeps one instance but replaces the shared context on every call, so the latest caller's
	 * context is the one held.
	 */
	public static PlayerUtil getInstance(Context context) {
		if (startVideoPlayUtil == null) {
			startVideoPlayUtil = new PlayerUtil();
		}
		mContext = context;
		return startVideoPlayUtil;
	}
	
	/**
	 * Gathers each resource entry's values into per-field lists and skips null or empty values.
	 * The quality label is the exception: it falls back to a default, so highList gets one entry
	 * per resource. Source name and website come from the last entry. An entry with a non-blank
	 * link adds it to linkList; otherwise its links, if any, are copied as one group into
	 * linksList. Entries {link a} and {links [x, y]} give linkList [a] and linksList [[x, y]].
	 * Because blanks are skipped, list indexes need not match entries.
	 */
	public static VideoPlayUrl setPlayUrl(VideoPlayUrl playUrl) {
		VideoPlayUrl mplayUrl = new VideoPlayUrl();
		ArrayList<String> linkList = new ArrayList<String>();
		ArrayList<ArrayList<String>> linksList = new ArrayList<ArrayList<String>>();
		ArrayList<String> highList = new ArrayList<String>();
		ArrayList<String> iphoneList = new ArrayList<String>();
		ArrayList<String> client_urlList = new ArrayList<String>();
		ArrayList<String> mst = new ArrayList<String>();
		ArrayList<String> met = new ArrayList<String>();
		String source="";
		String webSite="";
		ArrayList<String> headers=new ArrayList<String>();
		// Any exception, such as one from a null playUrl or a null list, ends the loop, and
		// whatever was gathered up to that point is still returned.
		try {
			for (int i = 0; i < playUrl.videoResourceInfos.size(); i++) {
				String iphone = playUrl.videoResourceInfos.get(i).iphone;
				String high = playUrl.videoResourceInfos.get(i).high;
				String client_url = playUrl.videoResourceInfos.get(i).client_url;
				webSite = playUrl.videoResourceInfos.get(i).website;
				source = playUrl.videoResourceInfos.get(i).source;
				String header=playUrl.videoResourceInfos.get(i).header;
				String link = playUrl.videoResourceInfos.get(i).link;
				String st = playUrl.videoResourceInfos.get(i).st;
				String et = playUrl.videoResourceInfos.get(i).et;
				ArrayList<String> links = playUrl.videoResourceInfos.get(i).links;
				if (iphone != null && !"".equals(iphone)) {
					iphoneList.add(iphone);
				}
				if(!TextUtils.isEmpty(header)){
					headers.add(header);
				}
				if (high != null && !"".equals(high)) {
					highList.add(high);
				}else{
					high="高清";
					highList.add(high);
				}
				if (client_url != null && !"".equals(client_url)) {
					client_urlList.add(client_url);
				}
				if (link != null && !"".equals(link.trim())) {
					linkList.add(link);
				} else {
					ArrayList<String> list = new ArrayList<String>();
					if (links != null && !links.isEmpty()) {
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
		mplayUrl.setHeader(headers);
		return mplayUrl;
	}
	
	/**
	 * Picks each character uniformly from the 36 letters and digits using a new Random; a length
	 * of zero or less gives an empty string.
	 */
	public static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString(); 
    }
}
