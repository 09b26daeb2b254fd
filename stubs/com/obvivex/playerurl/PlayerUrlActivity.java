// Stand-in for the player-URL plug-in APK (ObvivexPlayerUrl.apk, class com.obvivex.playerurl.PlayerUrlActivity)
// that LoadingApk downloads and calls by reflection. A plain JVM can't load the downloaded dex, so this class is on
// the class path and the DexClassLoader finds it through its parent (the app's class loader). It turns the link it
// is given into play addresses in the form JsonParsePlayerUrl reads: an array of arrays of VideoPlayResourceInfo
// (on demand / features), a flat array of them (live). "error" when no address can be had.
package com.obvivex.playerurl;

import android.content.Context;
import android.net.Uri;

import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.URLGenerator;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerUrlActivity {

	public PlayerUrlActivity() {
	}

	/**
	 * 点播/资讯：link已是媒体地址(.mp4/.m3u8)时就播它；否则(视频id、网页)向后台的video.play问播放地址
	 */
	public String getPlayerUrl(String url, String albumId, String classId, String classTag, String jsonString,
			Context context) {
		try {
			JSONArray sources;
			if (isMedia(url)) {
				sources = new JSONArray().put(source(url));
			} else {
				String answer = HttpConnect.getConnection(URLGenerator.getInstance(context).getNewsPlayUrl(classId,
						classTag, url, albumId, jsonString));
				sources = new JSONObject(answer).getJSONObject("obvivex").getJSONArray("list");
			}
			return sources.length() == 0 ? "[]" : new JSONArray().put(sources).toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
	}

	/** 直播源的json：其中每个媒体地址是一个源 */
	public String getLiveM3U8Url(String paramJson, Context context) {
		try {
			JSONObject param = new JSONObject(paramJson);
			JSONArray sources = new JSONArray();
			Iterator<String> keys = param.keys();
			while (keys.hasNext()) {
				String value = param.optString(keys.next());
				if (isMedia(value)) {
					sources.put(source(value));
				}
			}
			return sources.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
	}

	private static boolean isMedia(String url) {
		String path = url != null && url.startsWith("http") ? Uri.parse(url).getPath() : null;
		return path != null && (path.endsWith(".mp4") || path.endsWith(".m3u8"));
	}

	private static JSONObject source(String url) throws Exception {
		return new JSONObject().put("high", "高清").put("iphone", url).put("source", Uri.parse(url).getHost());
	}
}
