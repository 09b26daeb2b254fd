/*
 * Holds shared constants: string keys, type codes and lookup tables grouped in nested classes. Two
 * getVideoType methods turn either a short class id or a Chinese category name into one of the
 * VideoType keys, and return an empty string when nothing matches. Most codes are strings, so
 * compare them with equals rather than ==.
 */
package com.obvivex.video.util.lib;

public class Constants {

	public static final long FLAY_SPEED = 200;
	public static final String LOGO_FLAG = "logo";   
	public static final String TITLE_FLAG = "title";
	/**
	 * String keys; the code that reads and writes them is elsewhere.
	 */
	public static final String VIDEO_BASE_PAGE_INFO_FLAG = "videoBasePageInfo";
	public static final String COLUMNTYPE_INTENT_FLAG = "columnType";
	public static final String CATEGORY_POSITION_INTENT_FLAG = "categoryPosition";
	public static final String REC_CHANNEL_VALUE_INTENT_FLAG = "recChannelValue";
	
	public static final int LIST_VIEW_BACK_POSITION = 3;   //listview 回到index=3
	
	/**
	 * Declared as an inner class, but its members are static final compile-time constants, so
	 * Constants.ChannelType.X needs no instance. The codes are the strings "1" to "9".
	 */
	public class ChannelType  {
		public final static String    CHANNEL_CENTRAL="1";  	 //央视频道
		public final static String    CHANNEL_SATELLETE="2";   //卫视频道
		public final static String    CHANNEL_HK="3";          //香港频道
		public final static String    CHANNEL_LOCAL="4";       //地方频道
		public final static String    CHANNEL_ARTS="5";        //综艺频道
		public final static String    CHANNEL_TV="6";          //电视剧频道
		public final static String    CHANNEL_MOVIE="7";       //电影频道
		public final static String    CHANNEL_CHILD="8";       //少儿频道
		public final static String    CHANNEL_SPORT="9";       //体育频道
	}
	
	
	/**
	 * Short class-id codes of one or two letters. getVideoType translates them.
	 */
	public static class VideoClassIdType{
		public final static String TOPIC1 = "W";  //奖项
		public final static String TOPIC = "S"; 
		public final static String FILM=  "M";
		public final static String TV=  "T"; 
		public final static String ARTS=  "E"; 
		public final static String ANIME = "C";
		public final static String DOCUMENTARY = "D";
		public final static String CHILD_TECH = "CT";   //少儿科技类型作品
		public final static String OLDER = "O";
		public final static String SPORT = "SP";
		public final static String CUSTOM = "DF";
		public final static String STAR = "ST";
		/**
		 * Nine codes are translated; for example "T" gives VideoType.TV ("tv") and "W" gives
		 * "wards". SP, DF, ST, null or any other id fall through to the empty string. The
		 * constants sit on the left of equals, so a null classId is tolerated.
		 */
		public static String getVideoType(String classId){
			String videoType = "";
			if(VideoClassIdType.FILM.equals(classId)){
				videoType = VideoType.FILM;
			}else if(VideoClassIdType.TV.equals(classId)){
				videoType = VideoType.TV;
			}else if(VideoClassIdType.ARTS.equals(classId)){
				videoType = VideoType.ARTS;
			}else if(VideoClassIdType.ANIME.equals(classId)){
				videoType = VideoType.ANIME;
			}else if(VideoClassIdType.DOCUMENTARY.equals(classId)){
				videoType = VideoType.DOCUMENTARY;
			}else if(VideoClassIdType.TOPIC.equals(classId)){
				videoType = VideoType.TOPIC;
			}else if(VideoClassIdType.CHILD_TECH.equals(classId)){
				videoType = VideoType.CHILD_TECH;
			}else if(VideoClassIdType.OLDER.equals(classId)){
				videoType = VideoType.OLDER;
			}else if(VideoClassIdType.TOPIC1.equals(classId)){
				videoType = VideoType.WARDS;
			}
			return videoType;
		}
	}
	
	/**
	 * Chinese category names matched exactly against the incoming string.
	 */
	public static class VideoNameZHType{
		public static final String STAR="明星秀";
		public static final String INFORMATION="资讯";
		public static final String JOY="娱乐";
		public static final String SPORT="体育";
		
		public static final String FILM="电影";
		public static final String TV="电视剧";
		public static final String ARTS="综艺";
		public static final String ANIME = "动漫";
		public final static String DOCUMENTARY = "纪录片";
		public static final String TOPIC = "专题";
		public static final String CHILD_TECH = "儿童";
		public static final String OLDER = "老年";
		public static final String WARDS = "奖项";
		
		/**
		 * All thirteen names are translated; for example JOY gives "joy", and SPORT gives
		 * VideoType.SPORTS ("sports"). An unknown or null name gives "".
		 */
		public static String getVideoType(String videoName){
			String videoType = "";
			if(FILM.equals(videoName)){
				videoType = VideoType.FILM;
			}else if(TV.equals(videoName)){
				videoType = VideoType.TV;
			}else if(ARTS.equals(videoName)){
				videoType = VideoType.ARTS;
			}else if(ANIME.equals(videoName)){
				videoType = VideoType.ANIME;
			}else if(DOCUMENTARY.equals(videoName)){
				videoType = VideoType.DOCUMENTARY;
			}else if(TOPIC.equals(videoName)){
				videoType = VideoType.TOPIC;
			}else if(CHILD_TECH.equals(videoName)){
				videoType = VideoType.CHILD_TECH;
			}else if(OLDER.equals(videoName)){
				videoType = VideoType.OLDER;
			}else if(WARDS.equals(videoName)){
				videoType = VideoType.WARDS;
			}else if(STAR.equals(videoName)){
				videoType = VideoType.STAR;
			}else if(INFORMATION.equals(videoName)){
				videoType = VideoType.INFORMATION;
			}else if(JOY.equals(videoName)){
				videoType = VideoType.JOY;
			}else if(SPORT.equals(videoName)){
				videoType = VideoType.SPORTS;
			}
			return videoType;
		}
	}
	
	/**
	 * The target keys of both getVideoType methods. ALL, POSTER, NEWS, RECOMMENDITU and CUSTOM are
	 * not produced by either method.
	 */
	public class VideoType{
		public static final String ALL = "all";
		public static final String POSTER = "poster";        //海报
		public static final String NEWS = "news";       //新闻
		public static final String FILM = "film";       //电影
		public static final String TV = "tv";
		public static final String ARTS = "arts";
		public static final String ANIME = "anime";
		public static final String DOCUMENTARY = "documentary";
		public static final String TOPIC = "topic";
		public static final String CHILD_TECH = "childTech";    //少儿科技
		public static final String OLDER = "older";  //老年
		public static final String WARDS = "wards";  //奖项
		public static final String RECOMMENDITU = "RecommendItu";
		public static final String STAR="star";
		public static final String INFORMATION="information";
		public static final String JOY="joy";
		public static final String SPORTS="sports";
		public final static String CUSTOM = "custom";
	}
	
	/**
	 * 推荐类型
	 */
	public class FriendType{
		/**
		 * String codes "0" and "1", not ints.
		 */
		public final static String ATTENTION = "0";  //关注推荐
		public final static String NEW_ADD = "1"; //新增好友
	}
	
	/**
	 * 登陆的类型
	 */
	public class LoginType{
		/**
		 * Several pairs reuse "0" and "1": DEVICE_LOGIN equals USERLOGON, and USER_LOGIN equals
		 * AUTOLOGON and THRIDLOGIN. A value alone therefore doesn't tell which pair it came from.
		 */
		public final static String DEVICE_LOGIN = "0";
		public final static String USER_LOGIN = "1";
		public final static String USERLOGON = "0";
		public final static String AUTOLOGON = "1";
		public final static String THRIDLOGIN = "1";
		public final static String THRIDLOGIN_OUT = "0";
	}
	/**
	 * 播放类型
	 */
	public class PlayType{
		/**
		 * Lowercase strings, compared by exact match.
		 */
		public final static String PLAYTYPE_DEMAND = "demand"; 
		public final static String PLAYTYPE_ONLINE = "online"; 
	}
	
	public class BackType{
		/**
		 * Result words in lowercase.
		 */
		public final static String SUCCESS = "success"; 
		public final static String FAIL = "fail"; 
		public final static String ERROR = "error"; 
	}
	
	public class BehaviorType{
		public final static String COLLECT = "collect";
		public final static String HISTORY = "history";
		public final static String RECOMMEND = "recommend";
	}
	
	public class PageType{
		public final static String PAGE = "page";
		public final static String ALL = "all";
	}
	
	public class PushType{
		public final static String NEWS = "NEWS";
		public final static String ADV = "ADV";
		public final static String TOPIC = "TOPIC";
		public final static String VOD = "VOD";
	}
	
	/** 是否正常获取信息 */
	public static class ShowInfoType{
		/**
		 * No constant here has the value 2, so the values are not a contiguous range to index by.
		 */
		public final static int SHOW_PROGRESS=0;
		public final static int SHOW_LISTVIEW=1;
		public final static int SHOW_NETWORK_ERROR=3;
		public final static int SHOW_NO_DATA=4;
		public final static int SHOW_NETWORK_ERROR_TOAST=5;
	}
	
	public class DownLoadExtra{
		/**
		 * Key names for a download's address and saved file name.
		 */
		public final static String DOWNLOAD_URL= "download_url";
		public final static String FILE_SAVE_NAME = "file_save_name";
	}
	
	/** 增加一个从推荐页面的传参,标示从推荐好友，和社交关系首页进入*/
	public static class FriendRecommendType{
		public final static int RECOMMEND_TYPE_SOCOAL=1;  //社交
		public final static int RECOMMEND_TYPE_FRIEND=2; //推荐
	}
	
	public static class SocialRecType {
		public final static String MICRO_SINA="micro_sina";  //社交---新浪微博用户的信息
		public final static String DB_TOP="db_top";  //好友推荐---豆瓣电影TOP
		public final static String IMDB_TOP="imdb_top";  //好友推荐---IMDB电影TOP
	}
	
	/** 更新请求类型 */
	public static class UpdateRequestType{
		public final static int UPDATE_TYPE_MANUAL=1;  //手动请求
		public final static int UPDATE_TYPE_AUTO=2;    // 自动请求
	}
	
	/** 版本更新类型 */
	public static class VersionUpdateType{
		/**
		 * String codes "0", "1" and "2", compared with equals.
		 */
		public final static String  UPDATE_TYPE_NO="0";    // 没有更新
		public final static String  UPDATE_TYPE_FORCE="1";  //强制更新
		public final static String  UPDATE_TYPE_NEED="2";    // 建议更新
	}
	
	/** EPG页面点击进入*/
	public static class EPGIntentFlag{
		public final static String FIRST_PAGE="first_page";
		public final static String MEDIAPLAYER="mediaplayer";
	}
	
	/**
	 * Lowercase source keys; PLAY_56 is the digit string "56", not a number.
	 */
	public static class ResourceType{
		public final static String PLAY_SOHU="sohu"; 
		public final static String PLAY_SINA="sina"; 
		public final static String PLAY_CNTV="cntv"; 
		public final static String PLAY_YOUKU="youku"; 
		public final static String PLAY_PPTV="pptv"; 
		public final static String PLAY_MANGGUO="mangguo"; 
		public final static String PLAY_TUDOU="tudou"; 
		public final static String PLAY_56="56";
		public final static String PLAY_QIYI="qiyi"; 
		public final static String PLAY_LETV="letv"; 
		public final static String PLAY_QQ="qq";
		public final static String PLAY_XUNLEI="xunlei"; 
		public final static String PLAY_PPS="pps";
		public final static String PLAY_IFENG="ifeng";
		public final static String PLAY_XINLAN="xinlan";
		public final static String PLAY_TV189="tv189"; 
		public final static String PLAY_M1905="m1905";
		public final static String PLAY_FUNSHION="funshion"; 
	}
	
	public class FocusType{
		/**
		 * Three int states, 0 to 2.
		 */
		public static final int FOCUS_LEFT = 0;
		public static final int FOCUS_RIGHT = 1;
		public static final int FOCUS_NO = 2;
	}

}
