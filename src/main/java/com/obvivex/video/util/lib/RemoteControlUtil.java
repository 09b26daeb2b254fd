/*
 * Builds the JSON strings a phone sends to a DLNA receiver for video playback, live channels and
 * remote-control keys, and opens the share dialog for videos and entertainment links. Every
 * message starts with the same three keys: the device id from AttriExtractor, then "dlna" for both
 * bundleType and sendType, followed by a msgType that tells the receiver how to read the rest. The
 * arrow, OK and volume builders first set four shared static fields, and some also set a step on
 * DlnaControl. They then call controlTypeString, which copies those fields into a "control"
 * message. Most builders also trigger a short vibration through VibratorFunction when the user has
 * turned it on.
 */
package com.obvivex.video.util.lib;

import android.content.Context;
import android.os.Vibrator;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.syvorix.control.DlnaControl;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteControlUtil {

	/**
	 * Pending values for the next control message. Each key builder writes all four, and
	 * controlTypeString reads them right after, so a message carries whatever the most recent
	 * builder set. "0" means no change and "1"/"-1" give a direction, while systemVolume uses
	 * "up"/"down" instead.
	 */
	private static String playOrPause;
	private static String volume;
	private static String forward;
	private static String systemVolume;
	
	
	/** 
	 *@functin 发送播放参数
	 **/
	public static String playVideoConfig(Context context,String playUrl, String classId, String videoId, String playerId, String title,String subTitle, String videoSource, String videoEpisode,String mPushUrl,String definition,String percent) {
		// Keys are added in order inside one try block. If a put throws JSONException, the
		// returned string holds only the keys added before that point.
		JSONObject playOrControlJSON = new JSONObject();
		try {
			playOrControlJSON.put("clientId",AttriExtractor.getDeviceId(context) );
			playOrControlJSON.put("bundleType", "dlna" );
			playOrControlJSON.put("sendType", "dlna");	
			
			playOrControlJSON.put("msgType", "play");
			// The same playUrl goes out under both videoUrl and link, and mPushUrl goes separately
			// under url. The flash, part and hd keys are always sent empty.
			playOrControlJSON.put("videoUrl", playUrl);
			playOrControlJSON.put("link", playUrl);
			playOrControlJSON.put("classId", classId);
			playOrControlJSON.put("playerId", playerId);
			playOrControlJSON.put("videoId", videoId);
			playOrControlJSON.put("title", title);
			playOrControlJSON.put("subTitle", subTitle);
			playOrControlJSON.put("videoSource", videoSource);
			playOrControlJSON.put("videoEpisode", videoEpisode);
			playOrControlJSON.put("flash", "");
			playOrControlJSON.put("url", mPushUrl);
			
			playOrControlJSON.put("percent", percent);
			playOrControlJSON.put("part","");
			playOrControlJSON.put("hd", "");
			playOrControlJSON.put("definition",definition);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playOrControlJSON.toString();
	}
	
	/** 
	*@functin 发送直播参数
	**/
   public static String playOnliveConfig(Context context,String title,String mPushUrl,String type,String channelId) {
	   // The catch takes Exception rather than only JSONException because URLEncoder.encode with a
	   // named charset declares UnsupportedEncodingException. If the encoding fails, the message
	   // holds only the keys put before zh_name.
	   JSONObject playOrControlJSON = new JSONObject();
	   try {
		   playOrControlJSON.put("clientId",AttriExtractor.getDeviceId(context) );
		   playOrControlJSON.put("bundleType", "dlna" );
		   playOrControlJSON.put("sendType", "dlna");
		   
		   playOrControlJSON.put("msgType", "live");
		   // The EPG URL for channelId is fetched twice and sent under both listUrl and list, and
		   // mPushUrl goes under both m3u8 and url.
		   playOrControlJSON.put("listUrl", URLGenerator.getInstance(context).getCurrentChannelEpgURL(channelId, ""));
		   playOrControlJSON.put("m3u8", mPushUrl);
		   playOrControlJSON.put("list", URLGenerator.getInstance(context).getCurrentChannelEpgURL(channelId, ""));
		   
		   playOrControlJSON.put("type", type);
		   // Only the title is URL-encoded as UTF-8, so a space becomes "+" and non-ASCII
		   // characters become %XX escapes. Every other field is sent as given.
		   playOrControlJSON.put("zh_name",URLEncoder.encode(title, "UTF-8"));
		   playOrControlJSON.put("flash", "");
		   
		   playOrControlJSON.put("parm1", "");
		   playOrControlJSON.put("curOnliveUrlPosition", "");
		   playOrControlJSON.put("url", mPushUrl);
	} catch (Exception e) {
		e.printStackTrace();
	}
	return playOrControlJSON.toString();
}
   
	/** 
	*@functin 发送控制参数 向右
	**/
    public static String playRIGHTConfig(Context context) {
    	// Right seeks forward: forward is "1", the other three fields are "0" and DlnaControl.step
    	// is set to 5. The left builder mirrors this with "-1" and -5. The fields must be set
    	// before controlTypeString runs, because it reads them rather than taking parameters.
    	playOrPause = "0";
    	volume = "0";
    	forward = "1";
    	systemVolume = "0";
    	DlnaControl.step = 5;
    	return controlTypeString(context);
    }
    /** 
	*@functin 发送控制参数 向左
	**/ 
    public static String playLEFTConfig(Context context) {
    	playOrPause = "0";
    	volume = "0";
    	forward = "-1";
    	systemVolume = "0";
    	DlnaControl.step = -5;
    	return controlTypeString(context);
    	
    }
    /** 
   	*@functin 发送控制参数 向上
   	**/
    public static String playUPConfig(Context context) {
    	// Up and down change volume through the volume field ("1"/"-1") with DlnaControl.volStep
    	// at 10/-10. The voice builders below use systemVolume "up"/"down" with the same steps.
    	playOrPause = "0";
    	volume = "1";
    	forward = "0";
    	systemVolume = "0";
    	DlnaControl.volStep = 10;
    	return controlTypeString(context);
    }
  
    /** 
  	 *@functin 发送控制参数 向下
  	 **/
    public static String playDownConfig(Context context) {
    	playOrPause = "0";
    	volume = "-1";
    	forward = "0";
    	systemVolume = "0";
    	DlnaControl.volStep = -10;
    	return controlTypeString(context);
    }
    /** 
 	 *@functin 发送控制参数 暂停或播放
 	 **/
    public static String playOKConfig(Context context) {
    	// Play/pause only flags playOrPause "1" and does not touch DlnaControl, so any step values
    	// left by an earlier builder stay as they were.
    	playOrPause = "1";
    	volume = "0";
    	forward = "0";
    	systemVolume = "0";
    	return controlTypeString(context);
    }
    
    /** 
 	 *@functin 发送控制参数 声音加
 	 **/
    public static String playVoiceUPConfig(Context context) {
    	playOrPause = "0";
    	volume = "0";
    	forward = "0";
    	systemVolume = "up";
    	DlnaControl.volStep = 10;
    	return controlTypeString(context);
    }
  
    /** 
 	 *@functin 发送控制参数 声音减
 	 **/
    public static String playVoiceDOWNConfig(Context context) {
    	playOrPause = "0";
    	volume = "0";
    	forward = "0";
    	systemVolume = "down";
    	DlnaControl.volStep = -10;
    	return controlTypeString(context);
    }
    /**
	 * @param context
	 * @functin 发送控制参数 返回主页面
	 */
	public static String playHOMEConfig(Context context) {
		// Home, mute, menu and back use a different shape from control messages: they add userId,
		// read from the value stored under SHARED_TOKEN, and epgPush false. They differ only in
		// controlType and msgType; home and back both send msgType "exit", while mute and menu
		// send "system".
		JSONObject playOrControlJSON = new JSONObject();
		try {
			// The vibration fires before any JSON is built, so it happens even if building the
			// message then fails.
			VibratorFunction(context);
			playOrControlJSON.put("clientId",AttriExtractor.getDeviceId(context) );
			playOrControlJSON.put("bundleType", "dlna" );
			playOrControlJSON.put("sendType", "dlna");
			
			playOrControlJSON.put("userId",UserData.getSharedPreferences(context,SharedKey.SHARED_TOKEN));
			playOrControlJSON.put("epgPush", false);
			playOrControlJSON.put("controlType", "home");
			playOrControlJSON.put("msgType", "exit");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playOrControlJSON.toString();
	}
    
	/**
	 * @param context
	 * @functin 发送控制参数 静音
	 */
	public static String playMUTEConfig(Context context) {
		JSONObject playOrControlJSON = new JSONObject();
		try {
			VibratorFunction(context);
			playOrControlJSON.put("clientId",AttriExtractor.getDeviceId(context) );
			playOrControlJSON.put("bundleType", "dlna" );
			playOrControlJSON.put("sendType", "dlna");
			
			playOrControlJSON.put("userId",UserData.getSharedPreferences(context,SharedKey.SHARED_TOKEN));
			playOrControlJSON.put("epgPush", false);
			
			playOrControlJSON.put("controlType", "mute");
			playOrControlJSON.put("msgType", "system");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playOrControlJSON.toString();
	}
	/** 
	 *@functin 发送控制参数 菜单 
	 **/
	public static String playMENUConfig(Context context) {
		JSONObject playOrControlJSON = new JSONObject();
		try {
			VibratorFunction(context);
			playOrControlJSON.put("clientId",AttriExtractor.getDeviceId(context) );
			playOrControlJSON.put("bundleType", "dlna" );
			playOrControlJSON.put("sendType", "dlna");
			
			playOrControlJSON.put("userId",UserData.getSharedPreferences(context,SharedKey.SHARED_TOKEN));
			playOrControlJSON.put("epgPush", false);
			
			playOrControlJSON.put("controlType", "menu");
			playOrControlJSON.put("msgType", "system");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playOrControlJSON.toString();
	}
	
    /**
	 * @param context
	 * @functin 发送控制参数 退出
	 */
	public static String playBACKConfig(Context context) {
		JSONObject playOrControlJSON = new JSONObject();
		try {
			VibratorFunction(context);
			playOrControlJSON.put("clientId",AttriExtractor.getDeviceId(context) );
			playOrControlJSON.put("bundleType", "dlna" );
			playOrControlJSON.put("sendType", "dlna");
			
			playOrControlJSON.put("userId",UserData.getSharedPreferences(context,SharedKey.SHARED_TOKEN));
			playOrControlJSON.put("epgPush", false);
			
			playOrControlJSON.put("controlType", "back");
			playOrControlJSON.put("msgType", "exit");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playOrControlJSON.toString();
	}
    
    /** 
 	 *@functin 返回control参数
 	 **/
    private static String controlTypeString(Context context ) {
    	// Copies the four static fields into a "control" message. Every caller assigns all four
    	// just before calling, so no stale value from an earlier key press is sent.
    	JSONObject playOrControlJSON = new JSONObject();
    	try {
    		VibratorFunction(context);
    		playOrControlJSON.put("clientId", AttriExtractor.getDeviceId(context));
    		playOrControlJSON.put("bundleType", "dlna");
    		playOrControlJSON.put("sendType", "dlna");
    		playOrControlJSON.put("msgType", "control");
			playOrControlJSON.put("playOrPause", playOrPause);
			playOrControlJSON.put("volume", volume);
			playOrControlJSON.put("forward", forward);
			playOrControlJSON.put("systemVolume", systemVolume);	
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playOrControlJSON.toString();
    }
    
	/** 
 	 *@function 设置开启时震动
 	 **/
	public static void VibratorFunction(Context context) {
		// Vibrates only when the stored "voice" preference is exactly "1". The pattern waits 0 ms,
		// vibrates for 50 ms, then pauses for 100 ms, and repeat index -1 plays it once.
		if (UserData.getSharedPreferences(context, "voice").equals("1")) {
			Vibrator myVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			long[] pattern = { 0, 50, 100 };
			myVibrator.vibrate(pattern, -1);
		}
	}

   
    
	/** 
	 *@functin 视频分享
	 *@param context
	 **/
	public static void showShareFacation(Context context,int itemPosition,String title,String classId,String id,String imagerUrl) {

		// The share link is built from id and classId and used for the title link, the text and
		// the target URL. The wording of the text depends on whether UserData.colorString equals
		// "#a681e2".
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle("分享了一个链接");
		oks.setTitleUrl("http://m2.videoshare.example/WeiXin/weixin_gtdetail.action?Id=" + id+ "&classId=" + classId);
		String Soha = "";
		if (UserData.colorString.equals("#a681e2")) {
			Soha = "我正在用电视通看《" + title + "》，快来试试吧"
					+ "    "+ "http://m2.videoshare.example/WeiXin/weixin_gtdetail.action?Id=" + id+ "&classId=" + classId
					+" (来自 电视通 手机客户端 #电视通--您的私人电视#)";
		} else {
			Soha = "我正在用看客影视看《" + title + "》，快来试试吧"
					+ "      "+ "http://m2.videoshare.example/WeiXin/weixin_gtdetail.action?Id=" + id+ "&classId=" + classId
					+" (来自 看客影视 手机客户端 #看客影视--您的私人影院#)"; //分享内容
		}
		oks.setText(Soha);
		oks.setImageUrl(imagerUrl); //分享图片
		oks.setUrl("http://m2.videoshare.example/WeiXin/weixin_gtdetail.action?Id=" + id+ "&classId=" + classId);
		// itemPosition selects the platform: 0 WeChat Moments, 1 Sina Weibo, 2 QZone, 3 WeChat, 4
		// QQ. Any other value throws ArrayIndexOutOfBoundsException before the dialog opens.
		String[] platformPositons = new String[] { WechatMoments.NAME,SinaWeibo.NAME, QZone.NAME,  Wechat.NAME, QQ.NAME };
		oks.setPlatform(platformPositons[itemPosition]);
		// For Moments, the title is overwritten with the full share text, replacing the generic
		// title set above.
		if (platformPositons[itemPosition].equals(WechatMoments.NAME)) {
			oks.setTitle(Soha);
		}
		// 启动分享GUI
		oks.show(context);
	
	}
	
	/** 
	 *@functin 娱乐分享
	 *@param context
	 **/
	public static void showShareFacation_yule(Context context,int itemPosition,String title,String url,String imagerUrl) {

		// Follows the same flow as showShareFacation, except that the caller supplies the finished
		// url, which is used unchanged for the title link, the text and the share target.
		OnekeyShare okss = new OnekeyShare();
		// 关闭sso授权
		okss.disableSSOWhenAuthorize();

		okss.setTitle("分享了一个链接");
		okss.setTitleUrl(url);
		String Soha = "";
		if (UserData.colorString.equals("#a681e2")) {
			Soha = "我正在用电视通看《" + title + "》，快来试试吧" + "      "+url+" (来自 电视通 手机客户端 #电视通--您的私人电视#)";
		} else {
			Soha = "我正在用看客影视看《" + title + "》，快来试试吧" + "      "+url+" (来自 看客影视 手机客户端 #看客影视--您的私人影院#)"; // 分享内容
		}
		okss.setText(Soha);
		okss.setImageUrl(imagerUrl); // 分享图片

		okss.setUrl(url);
		String[] platformPositon = new String[] { WechatMoments.NAME,SinaWeibo.NAME, QZone.NAME,  Wechat.NAME, QQ.NAME };
		okss.setPlatform(platformPositon[itemPosition]);
		if (platformPositon[itemPosition].equals(WechatMoments.NAME)) {
			okss.setTitle(Soha);
		}
		// 启动分享GUI
		okss.show(context);
	}
	
}
