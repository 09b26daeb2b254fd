/*
 * Builds the request strings the app sends to its video service. Each public method picks a base
 * address: either a host constant with a fixed path, or the string UserData returns for a dotted
 * key such as "video.play". It then adds the appKey/appScrect pair and its own parameters.
 * GET-style methods return one finished URL, while the login, registration, feedback and crash-log
 * methods return an array of address and form body. Instances come from getInstance, which also
 * stores the Context in a static field that every UserData lookup reads, so the Context passed
 * last is the one those lookups use.
 */
package com.obvivex.video.util.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class URLGenerator {
	/**
	 * Key pair sent with most requests. getScrect and postScrect append both values without
	 * encoding, and getRecommendIti writes them inline itself.
	 */
	private static final String appKey = "YOUR_APP_KEY";
	private static final String appScrect = "YOUR_APP_SECRET";

	/** 版本升级 **/
	private static final String SERVICE_CLIENT = "http://client.videohub.example/";
	/** 主站 **/
	private static final String SERVICE_API_2 = "http://api2.videohub.example/";

	/**
	 * 静态资源路径
	 */
	private static final String SERVICE_XML = "http://xml.videohub.example/";

	/**
	 * 上报路径
	 */
	public static final String XMPP_XML = "http://xmpp.videohub.example:9096/plugins/cooge/newuser";

	/**
	 * Shared by every instance and every call. It is replaced on each getInstance call and read by
	 * every UserData lookup below, so it must hold a Context before any builder that starts from a
	 * UserData key runs.
	 */
	private static Context context;

	/**
	 * The instance getInstance hands out, created on its first call. The class keeps all of its
	 * state in static fields, so any instance builds the same strings.
	 */
	private static URLGenerator mUrlGenerator;

	public static final String XMPP_IP = "xmpp.videohub.example";
	public static final int XMPP_POST = 5222;

	/**
	 * Creates the instance only when none exists yet. On every call, including later ones, it
	 * overwrites the shared Context with ctx, so later lookups use whichever Context was passed
	 * most recently.
	 */
	public static URLGenerator getInstance(Context ctx) {
		if (mUrlGenerator == null) {
			mUrlGenerator = new URLGenerator();
		}
		context = ctx;
		return mUrlGenerator;
	}

	/**
	 * 获取APP引导参数资源URL
	 * 
	 * @return
	 */
	public String getAppUrlParamURL() {
		// Adds neither the key pair nor any query, so the result is the bare init path on the
		// SERVICE_API_2 host.
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_API_2).append("api/init.json");
		return sb.toString();
	}

	/**
	 * 获取URL参数资源路径
	 * 
	 * @return
	 */
	public String getUrlParamURL() {
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_API_2).append("api/v1/launcher/init/index.json");

		// getScrect adds the key pair with a leading '?', so the result ends in
		// index.json?appKey=...&appScrect=... and has no further parameters.
		return getScrect(sb).toString();
	}

	/**
	 * 上报用户信息
	 * 
	 * @param activity
	 */
	public String outputDeviceInfoJsons(Context activity) {
		String str = "";
		// The device id and model come from AttriExtractor. The id is URL-encoded here, and the
		// whole JSON is encoded again below, so the id ends up encoded twice: for example, a space
		// becomes + and then %2B.
		String deviceId = AttriExtractor.getDeviceId(activity);
		String mobileModel = AttriExtractor.getMobileModel();
		JSONObject deviceInfoJson = new JSONObject();
		// Any failure while filling the JSON, including a NullPointerException from encoding a
		// null id, is only printed. The partly filled object is still encoded below, so the method
		// still returns a string.
		try {
			deviceInfoJson.put("id", URLEncoder.encode(deviceId, "UTF-8"));
			deviceInfoJson.put("platform", "android");
			deviceInfoJson.put("mobileModel", mobileModel);
			Log.e("INFO", deviceInfoJson.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		String deviceinfojsonstr = "";
		// The JSON text is encoded as a whole so that its braces, quotes and colons can travel as
		// one query value.
		try {
			deviceinfojsonstr = URLEncoder.encode(deviceInfoJson.toString(),
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The result starts with '&' and holds neither an address nor a key pair. That form fits
		// directly after the key pair that getAutoRegisterURL writes with postScrect before
		// appending its argument.
		str = "&license=true&deviceInfoJson=" + deviceinfojsonstr;
		return str;
	}

	/**
	 * 首页External和External2节点
	 * 
	 * @return
	 */
	public String getHomeSpecialVideoInfoURL() {
		// A static JSON file on the SERVICE_XML host, fetched with no key pair or parameters.
		return SERVICE_XML + "Launcher/Z.json";
	}

	/**
	 * Appends the key pair with a leading '?', so it has to run right after the bare address and
	 * before any other parameter. Every parameter added afterwards starts with '&'. It changes and
	 * returns the same buffer, so the sb = getScrect(sb) reassignments below still refer to one
	 * object.
	 */
	private StringBuffer getScrect(StringBuffer sb) {
		return sb.append("?appKey=").append(appKey).append("&appScrect=")
				.append(appScrect);
	}

	/**
	 * Same pair without the '?', for form bodies that start out empty. Callers return the address
	 * separately as the first array element and this body as the second, e.g. {address,
	 * "appKey=...&appScrect=...&userId=..."}.
	 */
	private StringBuffer postScrect(StringBuffer sb) {
		return sb.append("appKey=").append(appKey).append("&appScrect=")
				.append(appScrect);
	}

	/**
	 * Encodes with UTF-8 and never throws. String.valueOf turns null into the text null, so a null
	 * argument comes out as "null" rather than raising NullPointerException. If encoding fails,
	 * the raw value is returned unchanged.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return value;
		}
	}

	/**
	 * 轮播幻灯片接口
	 * 
	 * @return
	 */
	public String posterHomeURL() {
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_API_2).append("api/v1/edit/getposter.json");
		// columnType is fixed to index here, whereas getHomeNewsURL takes it from the caller.
		sb = getScrect(sb);
		sb.append("&columnType=index");
		return sb.toString();
	}

	/**
	 * 首页资讯接口
	 * 
	 * @return
	 */
	public String getHomeNewsURL(String columnType) {
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_API_2).append("api/v1/launcher/init/auto.json");
		sb = getScrect(sb);
		// columnType is appended without encoding, so it has to be a URL-safe word.
		sb.append("&columnType=" + columnType);
		return sb.toString();
	}

	/**
	 * 首页视频精选接口
	 * 
	 * @return
	 */
	public String getHomeVideoURL(String columnType) {
		StringBuffer sb = new StringBuffer();
		// The base comes from the stored "launcher.init" entry rather than a host constant, so the
		// address follows whatever UserData holds for that key.
		sb.append(UserData.getSharedPreferences(context, "launcher.init"));
		sb = getScrect(sb);
		sb.append("&columnType=").append(columnType);
		return sb.toString();
	}

	/**
	 * 私人订制(分类)
	 * 
	 * @return
	 */
	public String getPrivatePersonURL() {
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_API_2).append("api/v1/tag/alltag.json");
		// Only the key pair is added to the all-tag path.
		return getScrect(sb).toString();
	}

	/**
	 * 根据分类ID拿视频数据
	 * 
	 * @param id
	 * @return
	 */
	public String getPrivatePersonURLById(String id) {
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_API_2).append("api/v1/tag/tagvideo.json");
		sb = getScrect(sb);
		// tagid is appended without encoding, so id must already be URL-safe.
		sb.append("&tagid=" + id);
		return sb.toString();
	}

	/**
	 * 栏目筛选条件
	 * 
	 * @param columnType
	 * @param orderNo
	 * @param pageSize
	 * @param pageNo
	 * @param source
	 * @param type
	 * @param year
	 * @param region
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getChannelFilter(String columnType, String orderNo,
			String pageSize, String pageNo, String source, String type,
			String year, String region) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		// The base comes from the "video.channel" entry. columnType, orderNo, pageSize and pageNo
		// go in as given, while the four free-text filters are URL-encoded. URLEncoder throws
		// NullPointerException on null, so an unused filter has to be passed as an empty string,
		// not null.
		sb.append(UserData.getSharedPreferences(context, "video.channel"));
		sb = getScrect(sb);
		sb.append("&columnType=").append(columnType).append("&orderNo=")
				.append(orderNo).append("&pageSize=").append(pageSize)
				.append("&pageNo=").append(pageNo).append("&source=")
				.append(URLEncoder.encode(source, "UTF-8")).append("&type=")
				.append(URLEncoder.encode(type, "UTF-8")).append("&year=")
				.append(URLEncoder.encode(year, "UTF-8")).append("&region=")
				.append(URLEncoder.encode(region, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 动漫大全二级接口
	 * 
	 * @param columnType
	 * @param pageSize
	 * @param pageNo
	 * @param type
	 * @param year
	 * @param region
	 * @param ageSeg
	 * @param firstLetter
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getChannelChildrenFilter(String columnType, String pageSize,
			String pageNo, String type, String year, String region,
			String ageSeg, String firstLetter) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context,
				"video.channel.childTech"));
		sb = getScrect(sb);
				// Five filters are encoded here: type, year, region, ageSeg and firstLetter. As in
				// getChannelFilter, none of them may be null, while columnType and the paging
				// values are sent raw.
				sb.append("&columnType=").append(columnType).append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo)
				.append("&type=").append(URLEncoder.encode(type, "UTF-8"))
				.append("&year=").append(URLEncoder.encode(year, "UTF-8"))
				.append("&region=").append(URLEncoder.encode(region, "UTF-8"))
				.append("&ageSeg=").append(URLEncoder.encode(ageSeg, "UTF-8"))
				.append("&firstLetter=")
				.append(URLEncoder.encode(firstLetter, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 星人/星扇
	 * 
	 * @param columnType
	 * @param pageSize
	 * @param pageNo
	 * @param type
	 * @param letters
	 * @param region
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getChannelStarFilter(String columnType, String pageSize,
			String pageNo, String type, String letters, String region)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "top.star"));
		sb = getScrect(sb);
		// letters is sent under the name firstLetter, and pageNo comes before pageSize here. type,
		// letters and region must be non-null because each goes through URLEncoder.
		sb.append("&columnType=").append(columnType).append("&pageNo=")
				.append(pageNo).append("&pageSize=").append(pageSize)
				.append("&type=").append(URLEncoder.encode(type, "UTF-8"))
				.append("&firstLetter=")
				.append(URLEncoder.encode(letters, "UTF-8"))
				.append("&region=")
				.append(URLEncoder.encode(region, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 视频详情(单剧集信息)
	 * 
	 * @param columnType
	 * @param id
	 * @return
	 */
	public String getVideoDetail(String columnType, String id) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "video.detail"));
		sb = getScrect(sb);
		// Both values are appended unencoded, so an id containing '&' or '=' would split into
		// extra parameters.
		sb.append("&columnType=").append(columnType).append("&id=").append(id);
		return sb.toString();
	}

	/**
	 * 剧集接口
	 * 
	 * @param columnType
	 * @param id
	 * @param pageNo
	 * @param pageSize
	 * @param keyEn
	 * @return
	 */
	public String getDrama(String columnType, String id, String pageNo,
			String pageSize, String keyEn, String flag) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "video.drama"));
		sb = getScrect(sb);
		// flag chooses the query shape. "page" sends columnType, id, pageNo, pageSize and key_en,
		// and "all" drops the two paging values. Any other flag, including null, leaves only the
		// address and the key pair.
		if ("page".equals(flag)) {
			sb.append("&columnType=").append(columnType).append("&id=")
					.append(id).append("&pageNo=").append(pageNo)
					.append("&pageSize=").append(pageSize).append("&key_en=")
					.append(keyEn);
		} else if ("all".equals(flag)) {
			sb.append("&columnType=").append(columnType).append("&id=")
					.append(id).append("&key_en=").append(keyEn);
		}
		return sb.toString();
	}

	/**
	 * 视频播放地址
	 * 
	 * @param columnType
	 * @param linkUrl
	 * @param source
	 * @param videoId
	 * @param playerId
	 * @param webId
	 * @param subTitle
	 * @param hd
	 * @return
	 */
	public String getPlayUrl(String columnType, String linkUrl, String source,
			String videoId, String playerId, String webId, String subTitle,
			String hd) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "video.play"));
		sb = getScrect(sb);
		// Only linkUrl is encoded, via encodeParam, because it is itself a URL whose separators
		// would otherwise break this query. For example, a/b?c=1 is sent as a%2Fb%3Fc%3D1. A null
		// linkUrl becomes the text null, while the other values are appended as given.
		sb.append("&columnType=").append(columnType).append("&linkUrl=")
				.append(encodeParam(linkUrl)).append("&source=").append(source)
				.append("&videoId=").append(videoId).append("&playerId=")
				.append(playerId).append("&webId=").append(webId)
				.append("&subTitle=").append(subTitle).append("&hd=").append(hd);
		return sb.toString();
	}

	/**
	 * 资讯播放地址 (没有columnType)
	 * 
	 * @param classId
	 * @param playerId
	 * @param link
	 * @param msgType
	 * @param flash
	 * @return
	 */
	public String getNewsPlayUrl(String classId, String playerId, String link,
			String msgType, String flash) {
		StringBuffer sb = new StringBuffer();
		// Shares the "video.play" base with getPlayUrl but sends classId, msgType and flash
		// instead of columnType and the video ids. The link is encoded the same way.
		sb.append(UserData.getSharedPreferences(context, "video.play"));
		sb = getScrect(sb);
		sb.append("&classId=").append(classId).append("&playerId=")
				.append(playerId).append("&linkUrl=").append(encodeParam(link))
				.append("&msgType=").append(msgType).append("&flash=")
				.append(flash);
		return sb.toString();
	}

	/**
	 * 存储用户收藏、观看历史
	 * 
	 * @param token
	 * @return
	 */
	public String getUserSaveVideoPlayerHistory(String token, String history,
			String behaviorJson) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context,
				"behavior.addBehavioral"));
		// Builds the same URL as getAddBehavioralURL for the same values, with token and
		// behaviorJson encoded and history sent as behaviorType. Here the checked exception is
		// caught and printed instead of declared.
		sb = getScrect(sb);
		// Only UnsupportedEncodingException is caught. A null token or behaviorJson still throws
		// NullPointerException from URLEncoder out of this method.
		try {
			sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"))
					.append("&behaviorType=").append(history)
					.append("&behaviorJson=")
					.append(URLEncoder.encode(behaviorJson, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * 获取评论
	 * 
	 * @param columnType
	 * @param videoId
	 * @return
	 */
	public String getCommentURL(String pageNo, String pageSize,
			String commentType, String videoId, String columnType) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "video.comment"));
		sb = getScrect(sb);

		// All five values are appended unencoded, in the order pageNo, pageSize, commentType,
		// videoId, columnType, which differs from the argument order.
		sb.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize).append("&commentType=").append(commentType)
				.append("&videoId=").append(videoId).append("&columnType=")
				.append(columnType);
		return sb.toString();
	}

	/**
	 * 添加评论
	 * 
	 * @param videoId
	 * @param columnType
	 * @param content
	 * @param token
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getAddCommentURL(String videoId, String columnType,
			String content, String token) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "video.addComment"));
		sb = getScrect(sb);
		// content and token are encoded because they can hold spaces and separators; for example,
		// a&b c becomes a%26b+c. videoId and columnType are sent raw.
		sb.append("&videoId=").append(videoId).append("&columnType=")
				.append(columnType).append("&content=")
				.append(URLEncoder.encode(content, "UTF-8")).append("&token=")
				.append(URLEncoder.encode(token, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 电视剧或电影跟象剧(同名词)
	 * 
	 * @param title
	 * @param classId
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getOnlineSameProgram(String title, String classId, String data)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "epg.sameProgram"));
		sb = getScrect(sb);
		// The argument named data is sent under the name date. Only title is encoded, so it must
		// not be null.
		sb.append("&title=").append(URLEncoder.encode(title, "UTF-8"))
				.append("&classId=").append(classId).append("&date=")
				.append(data);
		return sb.toString();
	}

	/**
	 * 热门正在播放
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public String getHotOnlineEpg(String pageNo, String pageSize) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "epg.currentHotEpg"));
		sb = getScrect(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize);
		return sb.toString();
	}

	/**
	 * <b>用户智能订阅列表当前播放
	 * 
	 * @param token
	 * @param pageNo
	 * @param pageSize
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getRecEpgOnlineEpg(String token, String pageNo,
			String pageSize) throws UnsupportedEncodingException {
		// Uses a fixed path on SERVICE_API_2 rather than a UserData key. The token is encoded, and
		// the paging values are appended as given.
		String url = SERVICE_API_2 + "api/v1/epg/userEpgSmart.json";
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		sb = getScrect(sb);
		sb.append("&token=");
		sb.append(URLEncoder.encode(token, "UTF-8"));
		sb.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize);
		return sb.toString();
	}

	/**
	 * <b>用户订阅历史列表<b
	 * 
	 * @param token
	 * @param pageNo
	 * @param pageSize
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getRecEpgOnlineEpgHistory(String token, String pageNo,
			String pageSize) throws UnsupportedEncodingException {
		// Same structure as getRecEpgOnlineEpg, but on the epgHistory path.
		String url = SERVICE_API_2 + "api/v1/epg/epgHistory.json";
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		sb = getScrect(sb);
		sb.append("&token=");
		sb.append(URLEncoder.encode(token, "UTF-8"));
		sb.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize);
		return sb.toString();
	}

	/**
	 * 星人/星扇 info
	 * 
	 * @param name
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getStarDetail(String name) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "top.starProfile"));
		sb = getScrect(sb);
		// The base comes from the "top.starProfile" entry. The encoded name is the only parameter
		// after the key pair.
		sb.append("&name=").append(URLEncoder.encode(name, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 明星简介信息
	 */
	public String getStarDetails(String name) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		// Same query as getStarDetail, but with a fixed profiles path on SERVICE_API_2 instead of
		// the stored base.
		sb.append(SERVICE_API_2).append("api/v1/top/star/profiles.json");
		sb = getScrect(sb);
		sb.append("&name=").append(URLEncoder.encode(name, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 星扇语言(或地区)类型
	 * 
	 * @param columnType
	 * @param pageNo
	 * @param pageSize
	 * @param name
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getRecommendPeopleRelated(String columnType, String pageNo,
			String pageSize, String name) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "recmd.people.related"));
		sb = getScrect(sb);
		// name is encoded and must not be null, while columnType and the paging values go in
		// unencoded.
		sb.append("&columnType=").append(columnType).append("&pageNo=")
				.append(pageNo).append("&pageSize=").append(pageSize)
				.append("&name=").append(URLEncoder.encode(name, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 播放历史推荐
	 * 
	 * @param columnType
	 * @param pageNo
	 * @param pageSize
	 * @param videoId
	 * @return
	 */
	public String getRecommendIti(String columnType, String pageNo,
			String pageSize, String videoId) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "recmd.iti"));
		// Writes the '?' and key pair inline instead of calling getScrect, so videoId comes first:
		// base?videoId=...&columnType=...&appKey=...&appScrect=...&pageNo=...&pageSize=.... The
		// parameter names match the other builders; only their order differs.
		sb.append("?videoId=").append(videoId).append("&columnType=")
				.append(columnType).append("&appKey=").append(appKey)
				.append("&appScrect=").append(appScrect).append("&pageNo=")
				.append(pageNo).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * 栏目分类
	 * 
	 * @return
	 */
	public String getChannelCategory() {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context,
				"video.column.category"));
		// Only the key pair is appended to the stored category base.
		return getScrect(sb).toString();
	}

	/**
	 * 精选 栏目标签
	 */
	public String getChannelFeature(String columnType) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "edit.feature.config"));
		sb = getScrect(sb);
		sb.append("&columnType=").append(columnType);
		// mode is always new, and columnType is appended without encoding.
		sb.append("&mode=new");
		return sb.toString();
	}

	/**
	 * 资讯精选标签
	 * 
	 * @param columnType
	 * @param columnTag
	 * @param pageSize
	 * @param pageNo
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getInformation(String columnType, String columnTag,
			String pageSize, String pageNo) throws UnsupportedEncodingException {
		StringBuffer buffer = new StringBuffer();
		// columnType is used twice, as the file name in the path and as a query value. For
		// example, news gives api/v1/compose/news.json?appKey=...&columnType=news&columnTag=...,
		// so columnType must be valid as a path segment.
		buffer.append(SERVICE_API_2).append("api/v1/compose/")
				.append(columnType).append(".json");
		buffer = getScrect(buffer);
		buffer.append("&columnType=").append(columnType).append("&columnTag=")
				.append(URLEncoder.encode(columnTag, "UTF-8"))
				.append("&pageSize=").append(pageSize).append("&pageNo=")
				.append(pageNo);
		return buffer.toString();
	}

	/**
	 * 体育精选标签
	 * 
	 * @param columnType
	 * @param columnTag
	 * @param typeName
	 * @param tagName
	 * @param pageSize
	 * @param pageNo
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getSportsData(String columnType, String columnTag,
			String typeName, String tagName, String pageSize, String pageNo)
			throws UnsupportedEncodingException {
		StringBuffer buffer = new StringBuffer();
		// The path is fixed to sports.json, but columnType is still taken from the caller.
		// columnTag, typeName and tagName are encoded and must not be null.
		buffer.append(SERVICE_API_2).append("api/v1/compose/sports.json");
		buffer = getScrect(buffer);
		buffer.append("&columnType=").append(columnType).append("&columnTag=")
				.append(URLEncoder.encode(columnTag, "UTF-8"))
				.append("&typeName=")
				.append(URLEncoder.encode(typeName, "UTF-8"))
				.append("&tagName=")
				.append(URLEncoder.encode(tagName, "UTF-8"))
				.append("&pageSize=").append(pageSize).append("&pageNo=")
				.append(pageNo);

		return buffer.toString();
	}

	/**
	 * 体育子页面数据
	 * 
	 * @param columnType
	 * @param columnTag
	 * @param pageSize
	 * @param pageNo
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getSportsSecondData(String columnType, String columnTag,
			String pageSize, String pageNo) throws UnsupportedEncodingException {
		StringBuffer buffer = new StringBuffer();
		buffer.append(SERVICE_API_2).append("api/v1/edit/feature/detail.json");
		buffer = getScrect(buffer);
		// columnType is always sent as sports here, and columnTag goes out under the name tags.
		buffer.append("&columnType=sports")
				.append("&tags=")
				.append(URLEncoder.encode(columnTag, "UTF-8"))
				.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize);

		return buffer.toString();

	}

	/**
	 * 标签 , 拿精选的视频
	 * 
	 * @param columnType
	 * @param tags
	 * @param pageNo
	 * @param pageSize
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getChannelFeatureVideoData(String columnType, String tags,
			String pageNo, String pageSize, String token)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "edit.feature.detail"));
		sb = getScrect(sb);
		// tags must not be null because it goes through URLEncoder. A null token is instead sent
		// as an empty value, avoiding the NullPointerException that URLEncoder would throw.
		sb.append("&columnType=").append(columnType).append("&tags=")
				.append(URLEncoder.encode(tags, "UTF-8")).append("&pageNo=")
				.append(pageNo).append("&pageSize=").append(pageSize)
				.append("&token=")
				.append(token == null ? "" : URLEncoder.encode(token, "UTF-8"));
		return sb.toString();
	}

	// 拿数据推送
	public String getContentPushData() {
		// A complete literal carrying its own key pair and columnType=phone, built without
		// getScrect.
		return SERVICE_API_2
				+ "api/v1/recommend/message.json?appKey=YOUR_PUSH_APP_KEY&appScrect=YOUR_PUSH_APP_SECRET&columnType=phone";
	}

	/**
	 * 专题 视频
	 * 
	 * @param tags
	 * @param pageNo
	 * @param pageSize
	 * @return
	 * @throws UnsupportedEncodingException
	 */

	public String getChannelTopicVideoData(String tags, String pageNo,
			String pageSize) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "edit.feature.detail"));

		sb = getScrect(sb);
		// Same "edit.feature.detail" base as getChannelFeatureVideoData, with columnType fixed to
		// topic and no token parameter.
		sb.append("&columnType=")
				.append("topic")
				.append("&tags=")
				.append(URLEncoder.encode(tags, "UTF-8"))
				.append("&pageNo=")
				.append(pageNo)
				.append("&pageSize=")
				.append(pageSize);

		return sb.toString();

	}

	public String getTopicDetails(String albumId, String pageNo,
			String pageSize, String columnType) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "edit.albumInfo"));
		sb = getScrect(sb);
		// albumId, the paging values and columnType are all appended unencoded.
		sb.append("&albumId=").append(albumId).append("&pageNo=")
				.append(pageNo).append("&pageSize=").append(pageSize)
				.append("&columnType=").append(columnType);
		return sb.toString();
	}

	/**
	 * 用户登陆接口
	 * 
	 * @param userId
	 * @param userpwd
	 * @param isAuto
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String[] getLoginURL(String userId, String userpwd, String isAuto)
			throws UnsupportedEncodingException {
		// Returns {address, body}. The address comes from the "behavior.login" entry, and the body
		// starts with appKey= from postScrect, for example
		// appKey=...&appScrect=...&userId=u1&userpwd=...&isAuto=1. userId and userpwd are encoded,
		// while isAuto is sent as given.
		String url = UserData.getSharedPreferences(context, "behavior.login");
		StringBuffer sb = new StringBuffer();
		sb = postScrect(sb);
		sb.append("&userId=").append(URLEncoder.encode(userId, "UTF-8"))
				.append("&userpwd=").append(URLEncoder.encode(userpwd, "UTF-8"))
				.append("&isAuto=")
				.append(isAuto);
		return new String[] { url, sb.toString() };
	}

	/**
	 * 用户注册接口
	 * 
	 * @param userId
	 * @param userpwd
	 * @param username
	 * @param email
	 * @param sex
	 * @param birthday
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String[] getRegisterURL(String userId, String userpwd,
			String username, String email, String sex, String birthday)
			throws UnsupportedEncodingException {
		// The address comes from the "behavior.register" entry. email goes through encodeParam, so
		// a null email becomes "null", while a null userId, userpwd or username throws. sex and
		// birthday are sent raw.
		String url = UserData.getSharedPreferences(context, "behavior.register");
		StringBuffer sb = new StringBuffer();
		sb = postScrect(sb);
		sb.append("&userId=").append(URLEncoder.encode(userId, "UTF-8"))
				.append("&userpwd=").append(URLEncoder.encode(userpwd, "UTF-8"))
				.append("&username=")
				.append(URLEncoder.encode(username, "UTF-8"))
				.append("&email=").append(encodeParam(email)).append("&sex=").append(sex)
				.append("&birthday=").append(birthday);
		return new String[] { url, sb.toString() };
	}

	/**
	 * 新增用户收藏、观看历史
	 * 
	 * @param behaviorJson
	 * @param token
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getAddBehavioralURL(String behaviorJson, String token,
			String behaviorType) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData
				.getSharedPreferences(context, "behavior.addBehavioral"));
		sb = getScrect(sb);
		// token is encoded and behaviorType is sent as given. behaviorJson is added last and
		// encoded, so its JSON punctuation survives as one value.
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"))
				.append("&behaviorType=").append(behaviorType);
		sb.append("&behaviorJson=").append(
				URLEncoder.encode(behaviorJson, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 用户收藏、观看历史
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param behaviorType
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getBehavioralURL(String token, String pageNo,
			String pageSize, String behaviorType, String videoType)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData
				.getSharedPreferences(context, "behavior.behavioral"));
		sb = getScrect(sb);
		// Only token is encoded. The paging values, behaviorType and videoType are appended as
		// given.
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"))
				.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize).append("&behaviorType=").append(behaviorType)
				.append("&videoType=").append(videoType);
		return sb.toString();
	}

	/**
	 * 第三方返回的accessToken
	 * 
	 * @param code
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getTokenURL(String code) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		// Writes its own '?code=' and adds no key pair, unlike the other builders that start from
		// a UserData key.
		sb.append(
				UserData.getSharedPreferences(context, "oauth.accessToken"))
				.append("?code=").append(URLEncoder.encode(code, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 自动注册
	 * 
	 * @param deviceInfoJson
	 * @return
	 */
	public String[] getAutoRegisterURL(String deviceInfoJson) {
		// deviceInfoJson is appended as given, right after the appScrect value, so it has to begin
		// with '&' and be encoded already. outputDeviceInfoJsons returns a string of exactly that
		// form.
		String url = UserData.getSharedPreferences(context,
				"behavior.autoRegister");
		StringBuffer sb = new StringBuffer();
		sb = postScrect(sb);
		sb.append(deviceInfoJson);
		return new String[] { url, sb.toString() };
	}

	public String[] getThridLoginURL(String openid, String nickname,
			String sex, String avatar, String type) {

		// The address is a fixed path on SERVICE_API_2, and the body starts with the key pair from
		// postScrect.
		String url = SERVICE_API_2 + "api/v1/behavior/openLogin.json";
		StringBuffer sb = new StringBuffer();
		sb = postScrect(sb);
		// Any value other than m, including an empty string, maps to 0. A null sex throws
		// NullPointerException before the JSON is built.
		if (sex.equals("m")) {
			sex = "1";
		} else {
			sex = "0";
		}

		// Each field value is URL-encoded inside the JSON, and email and password are always empty
		// strings. A failure while filling the object is only printed, and the partial JSON is
		// still used.
		JSONObject userInfoJson = new JSONObject();
		try {
			userInfoJson.put("openid", URLEncoder.encode(openid, "UTF-8"));
			userInfoJson.put("nickname", URLEncoder.encode(nickname, "UTF-8"));
			userInfoJson.put("sex", URLEncoder.encode(sex, "UTF-8"));
			userInfoJson.put("avatar", URLEncoder.encode(avatar, "UTF-8"));
			userInfoJson.put("email", "");
			userInfoJson.put("password", "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The JSON text itself is appended to the body without further encoding, followed by type
		// under the name openName.
		sb.append("&userJson=");
		sb.append(userInfoJson.toString());
		sb.append("&openName=").append(type);
		return new String[] { url, sb.toString() };
	}

	public String getVideoCollectAllURL(String token, String type)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		// videoType is always all. token and type are both encoded, so neither may be null.
		sb.append(SERVICE_API_2).append("api/v1/behavior/behavioralAll.json");
		sb = getScrect(sb);
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"));
		sb.append("&behaviorType=").append(URLEncoder.encode(type, "UTF-8"));
		sb.append("&videoType=all");
		return sb.toString();
	}

	/**
	 * 用户登出
	 * 
	 * @param token
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getLogoutURL(String token) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		// The encoded token is the only parameter after the key pair.
		sb.append(UserData.getSharedPreferences(context, "behavior.loginOut"));
		sb = getScrect(sb);
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 更新昵称
	 * 
	 * @param token
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getUpdateUsername(String token, String username)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		// No key pair is added. The token and the new name are both encoded.
		sb.append(SERVICE_API_2).append("api/v1/behavior/modifyNick.json?");
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"));
		sb.append("&username=").append(URLEncoder.encode(username, "UTF-8"));
		return sb.toString();
	}

	/**更新密码
	 * @param token
	 * @param old_userpwd
	 * @param new_userpwd
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getUpdatePassword(String token, String old_userpwd,
			String new_userpwd) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		// No key pair is added. token is encoded, while both password values are appended as
		// given.
		sb.append(SERVICE_API_2).append("api/v1/behavior/modifyPwd.json?");
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"));
		sb.append("&old_userpwd=").append(old_userpwd);
		sb.append("&new_userpwd=").append(new_userpwd);
		return sb.toString();
	}

	/**
	 * 用户获取好友
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param token
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getFriendsURL(String pageNo, String pageSize, String token)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "behavior.friends"));
		sb = getScrect(sb);
		// The paging values are appended raw, and token is encoded last.
		sb.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize).append("&token=")
				.append(URLEncoder.encode(token, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 验证添加好友关系
	 * 
	 * @param token
	 * @param ids
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getAddFriendsURL(String token, String ids)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "behavior.addFriends"));
		sb = getScrect(sb);
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"));
		// ids is appended unencoded, so any separators it holds reach the query unchanged.
		sb.append("&ids=").append(ids);
		return sb.toString();
	}

	/**上传头像
	 * @return
	 */
	public String getUploadPictreURL() {
		StringBuffer sb = new StringBuffer();
		// Returns only the address, with no key pair and no parameters.
		sb.append(SERVICE_API_2).append("/api/v1/behavior/modifyAvatar.json");
		return sb.toString();
	}

	/**找回密码
	 * @param email
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getFindPasswordURL(String email)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_API_2).append(
				"/api/v1/behavior/pwdForget.json?email=");
		sb.append(URLEncoder.encode(email, "UTF-8"));
		return sb.toString();
	}

	/**
	 * 删除验证好友关系
	 * 
	 * @param token
	 * @param ids
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getDelFriendsURL(String token, String ids)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		// Same query shape as getAddFriendsURL, with its base taken from the "behavior.delFriends"
		// entry.
		sb.append(UserData.getSharedPreferences(context, "behavior.delFriends"));
		sb = getScrect(sb);
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"));
		sb.append("&ids=").append(ids);
		return sb.toString();
	}

	/**
	 * 添加，删除关注
	 * 
	 * @param focusType
	 * @param pageSize
	 * @param token
	 * @return
	 */
	public String getTopUserURL(String focusType, String pageNo,
			String pageSize, String token) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "top.userFocus"));
		sb = getScrect(sb);
		// token is appended unencoded here, unlike most builders that carry a token.
		sb.append("&focusType=").append(focusType).append("&pageNo=")
				.append(pageNo).append("&pageSize=").append(pageSize)
				.append("&token=").append(token);
		return sb.toString();
	}

	/**
	 * 查询用户接口
	 * 
	 * @param key
	 * @param pageNo
	 * @param pageSize
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getQueryUserURL(String key, String pageNo, String pageSize)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData
				.getSharedPreferences(context, "behavior.friends.q"));
		sb = getScrect(sb);
		// The search key is encoded and must not be null, while the paging values are sent raw.
		sb.append("&key=").append(URLEncoder.encode(key, "UTF-8"))
				.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize);
		return sb.toString();
	}

	/**
	 * 热门节目
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param columnType
	 * @return
	 */
	public String getHotProgram(String pageNo, String pageSize,
			String columnType) {
		StringBuffer sb = new StringBuffer();
		// All three values are appended unencoded after the key pair.
		sb.append(UserData.getSharedPreferences(context, "epg.hotProgram"));
		sb = getScrect(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize).append("&columnType=").append(columnType);
		return sb.toString();
	}

	/**
	 * 搜索关键字热点词
	 * 
	 * @return
	 */
	public String getHotSearchWrodsURL() {
		// Only the key pair is appended to the fixed word-list path.
		String str = SERVICE_API_2 + "api/v1/video/allwords.json";
		StringBuffer sb = new StringBuffer();
		sb.append(str);
		return getScrect(sb).toString();
	}

	/**
	 * 关键字搜索
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param columnType
	 * @param key
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getSearchURL(int pageNo, int pageSize, String columnType,
			String key) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "video.q"));
		sb = getScrect(sb);
		// pageNo and pageSize are ints and are appended as decimal text, for example pageNo=2.
		// Only key is encoded.
		sb.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize).append("&columnType=").append(columnType)
				.append("&key=").append(URLEncoder.encode(key, "UTF-8"));
		return sb.toString();
	}

	/**
	 * T9输入法搜索
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param columnType
	 * @param key
	 * @param inputType
	 * @param atta
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getSearchURL(int pageNo, int pageSize, String columnType,
			String key, int inputType, String atta)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "video.q"));
		sb = getScrect(sb);
		// inputType is sent as t9_index. atta is appended after a bare '&' without encoding, so it
		// must already be one or more name=value pairs. An empty atta leaves the URL ending in
		// '&'.
		sb.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize).append("&columnType=").append(columnType)
				.append("&key=").append(URLEncoder.encode(key, "UTF-8"))
				.append("&t9_index=").append(inputType).append("&").append(atta);
		return sb.toString();
	}

	/**
	 * 站内预览专题
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param columnType
	 * @return
	 */
	public String getWatchFocus(String pageNo, String pageSize,
			String columnType) {
		StringBuffer sb = new StringBuffer();
		// The paging values and columnType are appended unencoded after the key pair.
		sb.append(UserData.getSharedPreferences(context, "epg.watch.focus"));
		sb = getScrect(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize).append("&columnType=").append(columnType);
		return sb.toString();
	}

	/**
	 * 栏目阳光榜排行
	 * 
	 * @param columnType
	 * @param dimension
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public String getTopRank(String columnType, String dimension,
			String pageNo, String pageSize) {
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_API_2).append("api/v1/top/cmmr.json");
		sb = getScrect(sb);
		// dimension is appended last even though it is the second argument. All four values are
		// sent raw.
		sb.append("&columnType=").append(columnType).append("&pageNo=")
				.append(pageNo).append("&pageSize=").append(pageSize)
				.append("&dimension=").append(dimension);
		return sb.toString();
	}

	/**
	 * 电视台分类
	 * 
	 * @param type
	 * @return
	 */
	public String getChannelClassifyEpgURL(String type) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "epg.liveCate"));
		sb = getScrect(sb);
		// type is sent under the name typeIds, unencoded.
		sb.append("&typeIds=").append(type);
		return sb.toString();
	}

	/**
	 * 电视台当前播放节目IGetEpgData
	 * 
	 * @param channelId
	 * @param dates
	 * @return
	 */
	public String getCurrentChannelEpgURL(String channelId, String dates) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "epg.channelEpg"));
		sb = getScrect(sb);
		// type is always phone. channelId and dates are appended as given.
		sb.append("&channelId=").append(channelId).append("&dates=")
				.append(dates).append("&type=phone");
		return sb.toString();
	}

	/**
	 * 我的频道当前正在播放节目IGetMyChannelEpgEntry
	 * 
	 * @param channelIds
	 * @return
	 */
	public String getMyChannelsURL(String channelIds) {
		String url = UserData.getSharedPreferences(context, "epg.myChannelEpg");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		sb = getScrect(sb);
		// channelIds is appended unencoded after the key pair.
		sb.append("&channelIds=").append(channelIds);
		return sb.toString();
	}

	/**
	 * 用户智能推荐
	 * 
	 * @param columnType
	 * @param token
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getRecommendItu(String columnType, String token,
			String pageSize) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "recmd.itu"));
		sb = getScrect(sb);
		// token is encoded, while columnType and pageSize are appended as given.
		sb.append("&columnType=").append(columnType).append("&token=")
				.append(URLEncoder.encode(token, "UTF-8"))
				.append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * 用户智能推荐综合推荐
	 * 
	 * @param token
	 * @param pageSize
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getRecommendItuMix(String token, String pageSize)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "recmd.itu.mix"));
		sb = getScrect(sb);
		// Same shape as getRecommendItu, but with no columnType, on the "recmd.itu.mix" base.
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"))
				.append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * 用户社交推荐(好友推荐)
	 * 
	 * @param typeStr
	 * @param pageSize
	 * @param pageNo
	 * @return
	 */
	public String getSocialRecommend(String typeStr, String pageSize,
			String pageNo) {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context, "top.social"));
		sb = getScrect(sb);
		// All three values are appended unencoded, in the order typeStr, pageSize, pageNo.
		sb.append("&typeStr=").append(typeStr).append("&pageSize=")
				.append(pageSize).append("&pageNo=").append(pageNo);
		return sb.toString();
	}

	/**
	 * 获得热点新闻或体育新闻
	 * 
	 * @param columnType
	 * @param pageSize
	 * @param pageNo
	 * @return
	 */
	public String getHotNewsOrSportsURL(String columnType, int pageNo,
			int pageSize) {
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_API_2).append("api/v1/edit/news.json");
		sb = getScrect(sb);
		// The page values are ints appended as decimal text, with pageSize before pageNo.
		sb.append("&columnType=").append(columnType).append("&pageSize=")
				.append(pageSize).append("&pageNo=").append(pageNo);
		return sb.toString();
	}

	/**
	 * @param token
	 * @param pageNo
	 * @param pageSize
	 * @param behaviorType
	 * @param recommendType
	 *            1:默认好友推荐
	 *            2:好友点击
	 * @param friendId
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getFriendBehavioral(String token, String pageNo,
			String pageSize, String behaviorType, int recommendType,
			String friendId) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData.getSharedPreferences(context,
				"friend.behavioral"));
		sb = getScrect(sb);
		// recommendType 2 adds friendId after the shared token, paging and behaviorType
		// parameters, and 1 omits it. Any other value leaves only the address and the key pair.
		if (recommendType == 2) {

			sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"))
					.append("&pageNo=").append(pageNo).append("&pageSize=")
					.append(pageSize).append("&behaviorType=")
					.append(behaviorType).append("&friendId=").append(friendId);
		} else if (recommendType == 1) {// 默认推荐给好友的
			sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"))
					.append("&pageNo=").append(pageNo).append("&pageSize=")
					.append(pageSize).append("&behaviorType=")
					.append(behaviorType);
		}
		return sb.toString();
	}

	/**
	 * 提交用户的反馈意见
	 */
	public String[] getCommitSuggestionURL(String contactWay, String content,
			String deviceId, String type, String token)
			throws UnsupportedEncodingException {
		String url = UserData.getSharedPreferences(context,
				"analyse.addFeedBack");
		StringBuffer sb = new StringBuffer();
		// getScrect on an empty buffer starts the body with '?appKey='. The substring(1) at the
		// end drops that '?', so the body reads appKey=...&appScrect=...&feedbackJson=....
		sb = getScrect(sb);

		String feedbackJson = null;
		try {
			JSONObject suggestionJSON = new JSONObject();
			// Null or empty fields are left out of the JSON, so a form with every field empty
			// sends {} as feedbackJson. type is stored under the name title.
			if (!TextUtils.isEmpty(contactWay)) {
				suggestionJSON.put("contact", contactWay);
			}
			if (!TextUtils.isEmpty(content)) {
				suggestionJSON.put("content", content);
			}
			if (!TextUtils.isEmpty(deviceId)) {
				suggestionJSON.put("device", deviceId);
			}
			if (!TextUtils.isEmpty(type)) {
				suggestionJSON.put("title", type);
			}

			feedbackJson = suggestionJSON.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The JSON is encoded as one value and feedBackType is always client. token must not be
		// null, since URLEncoder rejects null.
		sb.append("&feedbackJson=")
				.append(URLEncoder.encode(feedbackJson, "UTF-8"))
				.append("&feedBackType=").append("client").append("&token=")
				.append(URLEncoder.encode(token, "UTF-8"));
		return new String[] { url, sb.toString().substring(1) };
	}

	/**
	 * 自动提交用户的反馈意见
	 */
	public String[] getAutoCommitSuggestionURL(String userId, String title,
			String source, String version, String deviceId, String code,
			String link, String mark, String token)
			throws UnsupportedEncodingException {
		// Uses a fixed address on SERVICE_API_2 instead of a UserData key, and builds its body the
		// same way as getCommitSuggestionURL.
		String url = SERVICE_API_2 + "api/v1/analyse/addAutoFeedBack.json";
		StringBuffer sb = new StringBuffer();
		sb = getScrect(sb);

		String feedbackJson = null;
		try {
			JSONObject suggestionJSON = new JSONObject();
			// Every field is always present here. A null or empty value is replaced by the field's
			// own name; for example, an empty version is sent as "version":"version". deviceId
			// goes under device, with "deviceId" as its fallback.
			if (!TextUtils.isEmpty(userId)) {
				suggestionJSON.put("userId", userId);
			} else {
				suggestionJSON.put("userId", "userId");
			}
			if (!TextUtils.isEmpty(title)) {
				suggestionJSON.put("title", title);
			} else {
				suggestionJSON.put("title", "title");
			}
			if (!TextUtils.isEmpty(source)) {
				suggestionJSON.put("source", source);
			} else {
				suggestionJSON.put("source", "source");
			}
			if (!TextUtils.isEmpty(version)) {
				suggestionJSON.put("version", version);
			} else {
				suggestionJSON.put("version", "version");
			}
			if (!TextUtils.isEmpty(deviceId)) {
				suggestionJSON.put("device", deviceId);
			} else {
				suggestionJSON.put("device", "deviceId");
			}

			if (!TextUtils.isEmpty(code)) {
				suggestionJSON.put("code", code);
			} else {
				suggestionJSON.put("code", "code");
			}

			if (!TextUtils.isEmpty(link)) {
				suggestionJSON.put("link", link);
			} else {
				suggestionJSON.put("link", "link");
			}
			if (!TextUtils.isEmpty(mark)) {
				suggestionJSON.put("mark", mark);
			} else {
				suggestionJSON.put("mark", "mark");
			}

			feedbackJson = suggestionJSON.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// feedBackType is always autoClient. The leading '?' from getScrect is removed by
		// substring(1), as in getCommitSuggestionURL.
		sb.append("&feedbackJson=")
				.append(URLEncoder.encode(feedbackJson, "UTF-8"))
				.append("&feedBackType=").append("autoClient").append("&token=")
				.append(URLEncoder.encode(token, "UTF-8"));
		return new String[] { url, sb.toString().substring(1) };
	}

	/**
	 * 版本升级地址
	 */
	public String getCheckUpdateURL(String localVersion) {
		// The service key and the first '?' are part of the literal. localVersion is appended
		// unencoded, followed by fixed device and oem values.
		StringBuilder sb = new StringBuilder();
		sb.append(SERVICE_CLIENT
				+ "IService/IService_update.do?key=YOUR_SERVICE_KEY");
		sb.append("&version=").append(localVersion).append("&device=phone")
				.append("&oem=SampleOem");
		return sb.toString();
	}

	/**
	 * 启动屏
	 */
	public String getSplashImageURL() {
		// A fixed query on the SERVICE_CLIENT host with no key pair.
		StringBuffer sb = new StringBuffer();
		sb.append(SERVICE_CLIENT).append(
				"IService/IService_getAdsInfo.do?position=bg_phone");
		return sb.toString();
	}

	/**
	 * 上传crash到服务器
	 */
	public String[] getCommitCrashLogURL(Context context, String deviceId,
			String manufacturer, String model, String osVersion,
			String appVersion, String crashLog) {

		// Returns {address, body} with no key pair. Every value goes through encodeParam, so a
		// multi-line crash log reaches the body with newlines as %0A, and a null field becomes the
		// text null.
		String url = SERVICE_CLIENT + "IService/IService_appBugLog.do";
		StringBuffer sb = new StringBuffer();
		sb.append("deviceId=").append(encodeParam(deviceId));
		sb.append("&manufacturer=").append(encodeParam(manufacturer));
		sb.append("&model=").append(encodeParam(model));
		sb.append("&osVersion=").append(encodeParam(osVersion));
		sb.append("&appVersion=").append(encodeParam(appVersion));
		sb.append("&crashLog=").append(encodeParam(crashLog));

		return new String[] { url, sb.toString() };
	}

	/**
	 * apk推荐
	 */
	public String getApkRecURL() {
		// Same ads endpoint as getSplashImageURL, with position set to detail.
		return SERVICE_CLIENT
				+ "IService/IService_getAdsInfo.do?position=detail";
	}

	/**
	 * 删除获取的收藏
	 * 
	 * @param token
	 * @param classId
	 * @param videoId
	 * @param behaviorType
	 * @param delAll
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String getDelBehaviorURL(String token, String classId,
			String videoId, String behaviorType, String delAll)
			throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append(UserData
				.getSharedPreferences(context, "behavior.delBehavioral"));
		sb = getScrect(sb);
		// Only token is encoded. classId, videoId, behaviorType and delAll are appended as given.
		sb.append("&token=").append(URLEncoder.encode(token, "UTF-8"))
				.append("&classId=").append(classId).append("&videoId=")
				.append(videoId).append("&behaviorType=").append(behaviorType)
				.append("&delAll=").append(delAll);
		return sb.toString();
	}

	/**
	 * XMPP上报
	 */
	public String getXXMPInfo(String mac) {
		StringBuffer sb = new StringBuffer();
		sb.append(XMPP_XML);
		// Uses the XMPP_XML address with the MAC value as its only parameter, unencoded and
		// without a key pair.
		sb.append("?MAC=").append(mac);
		return sb.toString();
	}

	/**
	 * 应用搜索
	 * 
	 * @param name
	 * @return
	 */
	public String getVideoSoURL(String name) {
		// Returns a fixed address on the SERVICE_CLIENT host that carries its own service key.
		return SERVICE_CLIENT
				+ "videoso/abc/?key=YOUR_SERVICE_KEY";
	}

	/**
	 * 应用搜索
	 * 
	 * @param name
	 * @return
	 */
	public String getVideoChangeSoURL(String name) {
		// Returns a fixed address on the SERVICE_CLIENT host, differing from getVideoSoURL only in
		// its path.
		return SERVICE_CLIENT
				+ "videoso/?key=YOUR_SERVICE_KEY";
	}

}
