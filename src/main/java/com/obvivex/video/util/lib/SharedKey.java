/*
 * Holds the string keys under which the app stores settings in SharedPreferences, so that every
 * reader and writer of a setting uses the same spelling. The key actually stored is each
 * constant's value, not its name.
 */
package com.obvivex.video.util.lib;

/**
 * SharedPreferences的KEY
 */
public class SharedKey {

	public final static String SHARED_USER_INFO = "user_info";// 用户信息
	public final static String SHARED_CRASH = "crash_logger";
	
	public final static String SHARED_USER_OR_DEVICE = "user_or_device";//用户主动退出
	public final static String EXIT_DEVICE = "exit_device";//设备退出用户
	public final static String DEVICE_DEFAULT= "device_default";//设备默认登录
	
	/**
	 * RemoteControlUtil reads the value stored under "token" and sends it as userId in its home,
	 * mute, menu and back messages.
	 */
	public final static String SHARED_TOKEN = "token";//用户id
	public final static String SHARED_THRIDLOGIN= "thrid_login";//第三方登录
	public final static String SHARED_USER_NAME = "user_name";//用户名
	/**
	 * Its stored key is "usernid", which is separate from "token", so the two keys hold
	 * independent values even though both comments say user id.
	 */
	public final static String SHARED_USERID = "usernid";//用户id
	public final static String SHARED_PASSWORD = "password";//用户密码
	public final static String SHARED_AUTOLOGIN = "autologin";//用户自动登录
	
	public final static String ISHOMEACTIVITY = "IsHomeActivity";//activity
	
	public final static String MOBILE_DATA = "mobile_data";//网络数据
	
	public final static String STAR_SHOW = "star_show";//明星闪现
	public final static String PHONE_VERSION = "phone_version";
	
	public final static String SHARED_REGULATION= "regulation";//视频播放是否跟随系统
	public final static String SHARED_PLAYMODE = "play_mode";//播放模式
	
	public final static String COLORLIST = "colorlist";//颜色数组
	
	public final static String HOTONLIVE = "hotonlive";//cctv直播的url
	
	public final static String FIRSTLOAD = "firstload";//第一次登录
	public final static String CONTENT_PUSH = "content_push";//内容推荐设置
	public final static String CONTENT_ALL = "content_all";//全集提醒设置
	
	public final static String WELCOME = "welcome";//启动页
	public final static String LOCAL_VIDEO_GUIDE = "Local_Video_Guide";//local 提示进入编辑
	public final static String VIDEO_GUIDE = "Video_Guide";
	
	public final static String DEFINITION =  "definition";//清晰度
	public final static String MOVIE_PATH = "movie_path";//路径
	/**
	 * getpath_inner writes "1" under this key when internal storage is chosen, while
	 * getpath_reflect never writes to it.
	 */
	public final static String MOVIE_PATH_FLAG = "movie_path_flag";//判断路径类型
	
	public static final String POSTER = "poster";
	
	public static final String WATCHFOCUS = "watchfocus";//关注
	
	public final static String XMP_USERNAME = "xmp_username";//迅猛龙用户名
	public final static String XMP_PASSWORD = "xmp_password";//迅猛龙密码
	
	
}
