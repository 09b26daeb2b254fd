package com.obvivex.ad.dst.constant;

/**
 * Both channel ID lists use the same suffix for the same region. YINYUE ids are twelve-character
 * codes and OBVIVEX ids are names. For CCTV14 and CCTV15, the OBVIVEX ids are CCTVshaoer and CCTVmusic
 * rather than numbers. OBVIVEX has regions with no YINYUE entry: SHANDONG, BINGTUAN, XINJIANG,
 * SHENZHEN, XIZANG, NINGXIA and QINGHAI. Among the score types, BDTXZH and BDWBZH are both 3, and
 * QIANDAO and YHDL are both 11. Neither pair can be used as separate case labels in one switch.
 */
public class Constant {

	/** hashMap中存放点播结果的参数 */
	public static int RESULT_PROGRAME = 1;
	/**
	 * These are keys in the same result map, so the three values must stay distinct.
	 */
	public static int RESULT_AD = 2;
	public static int RESULT_PROGRAME_AD_URL = 3;

	/** 本地标记常量：书签 */
	public final static int LOCAL_MARK_BOOK = 1;

	/** 本地标记常量：历史记录 */
	public final static int LOCAL_MARK_HISTORY = 2;

	public final static String DST_CHANNEL_ID_ERROR = "目前暂不支持此频道识别";

	
	/**
	 * Each text names the action on offer, the opposite of the status in its constant name.
	 * STATUS_STOP_LISTEN reads start listening, and STATUS_LISTEN reads stop listening.
	 */
	public static String STATUS_STOP_LISTEN = "开始倾听";
	
	public static String STATUS_LISTEN = "停止倾听";


	
/**以下所有数据均为音乐频道*/

	/** 中央一套 */
	public final static String DST_CHANNEL_ID_YINYUE_CCTV1 = "T00860000001";

	/** 中央二套 */
	public final static String DST_CHANNEL_ID_YINYUE_CCTV2 = "T00860000002";

	/** 中央三套 */
	public final static String DST_CHANNEL_ID_YINYUE_CCTV3 = "T00860000003";

	/** 中央四套 */
	public final static String DST_CHANNEL_ID_YINYUE_CCTV4 = "T00860000004";

	/** 中央七套 */
	public final static String DST_CHANNEL_ID_YINYUE_CCTV7 = "T00860000007";

	/** 中央十套 */
	public final static String DST_CHANNEL_ID_YINYUE_CCTV10 = "T00860000010";

	/** 中央十二套 */
	public final static String DST_CHANNEL_ID_YINYUE_CCTV12 = "T00860000012";

	/** 中央十四套 */
	public final static String DST_CHANNEL_ID_YINYUE_CCTV14 = "T00860000014";

	/** 中央十五套 */
	public final static String DST_CHANNEL_ID_YINYUE_CCTV15 = "T00860000015";

	
	
	/** 北京 */
	public final static String DST_CHANNEL_ID_YINYUE_BEIJING = "T00860010001";

	/** 广东 */
	public final static String DST_CHANNEL_ID_YINYUE_GUANGDONG = "T00860020001";

	/** 天津 */
	public final static String DST_CHANNEL_ID_YINYUE_TIANJIN = "T00860022001";

	/** 上海东方卫视 */
	public final static String DST_CHANNEL_ID_YINYUE_DONGFANG = "T00860021001";

	/** 重庆 */
	public final static String DST_CHANNEL_ID_YINYUE_CHONGQING = "T00860023001";

	/** 辽宁 */
	public final static String DST_CHANNEL_ID_YINYUE_LIAONING = "T00860024001";

	/** 江苏 */
	public final static String DST_CHANNEL_ID_YINYUE_JIANGSU = "T00860025001";

	/** 湖北 */
	public final static String DST_CHANNEL_ID_YINYUE_HUBEI = "T00860027001";

	/** 四川 */
	public final static String DST_CHANNEL_ID_YINYUE_SICHUAN = "T00860028001";

	/** 陕西 */
	public final static String DST_CHANNEL_ID_YINYUE_SANXI = "T00860029001";

	/** 河北 */
	public final static String DST_CHANNEL_ID_YINYUE_HEBEI = "T00860311001";

	/** 山西 */
	public final static String DST_CHANNEL_ID_YINYUE_SHANXI = "T00860351001";

	/** 吉林 */
	public final static String DST_CHANNEL_ID_YINYUE_JILIN = "T00860431001";

	/** 内蒙古 */
	public final static String DST_CHANNEL_ID_YINYUE_NEIMENGGU = "T00860471001";

	/** 河南 */
	public final static String DST_CHANNEL_ID_YINYUE_HENAN = "T00860371001";

	/** 黑龙江 */
	public final static String DST_CHANNEL_ID_YINYUE_HEILONGJIANG = "T00860451001";

	/** 湖南 */
	public final static String DST_CHANNEL_ID_YINYUE_HUNAN = "T00860731001";
	/** 安徽 */
	public final static String DST_CHANNEL_ID_YINYUE_ANHUI = "T00860551001";

	/** 江西 */
	public final static String DST_CHANNEL_ID_YINYUE_JIANGXI = "T00860791001";
	/** 广西 */
	public final static String DST_CHANNEL_ID_YINYUE_GUANGXI = "T00860771001";
	/** 浙江 */
	public final static String DST_CHANNEL_ID_YINYUE_ZHEJIANG = "T00860571001";

	/** 云南 */
	public final static String DST_CHANNEL_ID_YINYUE_YUNNAN = "T00860871001";

	/** 东南卫视 */
	public final static String DST_CHANNEL_ID_YINYUE_DONGNAN = "T00860591001";

	/** 海南旅游 */
	public final static String DST_CHANNEL_ID_YINYUE_LVYOU = "T00860898001";
	/** 甘肃 */
	public final static String DST_CHANNEL_ID_YINYUE_GANSU = "T00860931001";
	/** 贵州 */
	public final static String DST_CHANNEL_ID_YINYUE_GUIZHOU = "T00860851001";

	
	
/**以下所有数据均为kanke频道*/

	/** 中央一套 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CCTV1 = "CCTV1";

	/** 中央二套 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CCTV2 = "CCTV2";

	/** 中央三套 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CCTV3 = "CCTV3";

	/** 中央四套 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CCTV4 = "CCTV4";

	/** 中央七套 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CCTV7 = "CCTV7";

	/** 中央十套 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CCTV10 = "CCTV10";

	/** 中央十二套 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CCTV12 = "CCTV12";

	/** 中央十四套 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CCTV14 = "CCTVshaoer";

	/** 中央十五套 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CCTV15 = "CCTVmusic";

	
	
	/** 北京 */
	public final static String DST_CHANNEL_ID_OBVIVEX_BEIJING = "beijing";

	/** 广东 */
	public final static String DST_CHANNEL_ID_OBVIVEX_GUANGDONG = "guangdong";

	/** 天津 */
	public final static String DST_CHANNEL_ID_OBVIVEX_TIANJIN = "tianjin";

	/** 上海东方卫视 */
	public final static String DST_CHANNEL_ID_OBVIVEX_DONGFANG = "dongfang";

	/** 重庆 */
	public final static String DST_CHANNEL_ID_OBVIVEX_CHONGQING = "chongqing";

	/** 辽宁 */
	public final static String DST_CHANNEL_ID_OBVIVEX_LIAONING = "liaoning";

	/** 江苏 */
	public final static String DST_CHANNEL_ID_OBVIVEX_JIANGSU = "jiangsu";

	/** 湖北 */
	public final static String DST_CHANNEL_ID_OBVIVEX_HUBEI = "hubei";

	/** 四川 */
	public final static String DST_CHANNEL_ID_OBVIVEX_SICHUAN = "sichuan";

	/** 陕西 */
	public final static String DST_CHANNEL_ID_OBVIVEX_SANXI = "sanxi";

	/** 河北 */
	public final static String DST_CHANNEL_ID_OBVIVEX_HEBEI = "hebei";

	/** 山东 */
	public final static String DST_CHANNEL_ID_OBVIVEX_SHANDONG = "shandong";

	/** 山西 */
	public final static String DST_CHANNEL_ID_OBVIVEX_SHANXI = "shanxi";

	/** 吉林 */
	public final static String DST_CHANNEL_ID_OBVIVEX_JILIN = "jilin";

	/** 内蒙古 */
	public final static String DST_CHANNEL_ID_OBVIVEX_NEIMENGGU = "neimenggu";

	/** 兵团 */
	public final static String DST_CHANNEL_ID_OBVIVEX_BINGTUAN = "bingtuan";

	/** 河南 */
	public final static String DST_CHANNEL_ID_OBVIVEX_HENAN = "henan";

	/** 黑龙江 */
	public final static String DST_CHANNEL_ID_OBVIVEX_HEILONGJIANG = "heilong";

	/** 湖南 */
	public final static String DST_CHANNEL_ID_OBVIVEX_HUNAN = "hunan";
	/** 安徽 */
	public final static String DST_CHANNEL_ID_OBVIVEX_ANHUI = "anhui";

	/** 江西 */
	public final static String DST_CHANNEL_ID_OBVIVEX_JIANGXI = "jiangxi";
	/** 广西 */
	public final static String DST_CHANNEL_ID_OBVIVEX_GUANGXI = "guangxi";
	/** 新疆 */
	public final static String DST_CHANNEL_ID_OBVIVEX_XINJIANG = "xinjiangweishi";
	/** 深圳 */
	public final static String DST_CHANNEL_ID_OBVIVEX_SHENZHEN = "shenzhenweishi";
	/** 浙江 */
	public final static String DST_CHANNEL_ID_OBVIVEX_ZHEJIANG = "zhejiang";

	/** 云南 */
	public final static String DST_CHANNEL_ID_OBVIVEX_YUNNAN = "yunnan";

	/** 东南卫视 */
	public final static String DST_CHANNEL_ID_OBVIVEX_DONGNAN = "dongnan";

	/** 海南旅游 */
	public final static String DST_CHANNEL_ID_OBVIVEX_LVYOU = "lvyou";
	/** 甘肃 */
	public final static String DST_CHANNEL_ID_OBVIVEX_GANSU = "gansu";
	/** 贵州 */
	public final static String DST_CHANNEL_ID_OBVIVEX_GUIZHOU = "guizhou";
	/**西藏*/
	public final static String DST_CHANNEL_ID_OBVIVEX_XIZANG = "xizang";
	/**宁夏*/
	public final static String DST_CHANNEL_ID_OBVIVEX_NINGXIA = "ningxia";
	/**青海*/
	public final static String DST_CHANNEL_ID_OBVIVEX_QINGHAI = "qinghai";
	
	
	
	
	/**
	 * Each sign code pairs with the type string of the same kind below. They are strings, so
	 * compare them with equals(), not ==.
	 */
	public static String CHANNEL_TYPE_SATELLITE_SIGN = "34";
	
	public static String CHANNEL_TYPE_CCTV_SIGN = "28";
	
	public static String CHANNEL_TYPE_PLACE_SIGN = "0";
	
	public static String CHANNEL_TYPE_SATELLITE_STRING = "SATELLITE";
	
	public static String CHANNEL_TYPE_CCTV_STRING = "CCTV";
	
	public static String CHANNEL_TYPE_PLACE_STRING = "PLACE";
	
	/**
	 * LEFT/RIGHT and REFRESH/LOAD_MORE both use 1 and 2, so the int alone does not tell which pair
	 * a value belongs to.
	 */
	public static int LEFT = 1;
	public static int RIGHT= 2;
	
	public static int REFRESH = 1;
	public static int LOAD_MORE = 2;
	
	/**个人中心添加修改数据本地存储*/
	public final static String DST_USER_DATA = "dst_user_data";

	/**昵称*/
	public final static String DST_USER_DATA_NICKNAME = "nickname";
	/**密码*/
	public final static String DST_USER_DATA_UP= "up";
	
	/**用户名*/
	public final static String DST_USER_DATA_USERNAME = "username";
	
	/**用户图像*/
	public final static String DST_USER_DATA_USERICON= "usericon";
	
	/**用户UUID用来标示用户*/
	public final static String DST_USER_DATA_UUID= "uuid";
	
	/**用户积分**/
	public final static String DST_USER_DATA_SCORE = "score";
	
	/**用户自己订的自己的地址**/
	public final static String DST_USER_DATA_ORDER_ADD = "user_order_add";
	
	/**用户自己的Id**/
	public final static String DST_USER_DATA_ORDER_ID = "user_order_id";
	
	/**用户自己订的自己的名称**/
	public final static String DST_USER_DATA_ORDER_NAME = "user_order_name";
	
	/**用户自己订的自己的电话**/
	public final static String DST_USER_DATA_ORDER_PHONE = "user_order_phone";
	
	
	
	
	/**通过手机号找回密码**/
	public final static int FIND_PSD_BY_PHONE = 111;
	
	/**通过手机号获取验证码**/
	public final static int GET_VIRIFY_BY_PHONE=222;
	
	/**通过邮箱找回密码**/
	public final static int FIND_PSD_BY_EMAIL = 333;
	
	/**通过邮箱获取验证码**/
	public final static int GET_VIRIFY_BY_EMAIL=444;
	
	/**注册*/
	public final static int SCORE_TYPE_REGISTER = 1;
	
	/**完善信息*/
	public final static int SCORE_TYPE_WSXX = 2;
	
	/**绑定电视微博账号*/
	public final static int SCORE_TYPE_BDTXZH = 3;
	
	/**参与活动*/
	public final static int SCORE_TYPE_CYHD = 4;
	
	/**消费减免*/
	public final static int SCORE_TYPE_XFJM = 5;
	
	/**修改头像投稿一扬*/
	public final static int SCORE_TYPE_XZTJYY = 6;
	
	/**绑定微博帐号*/
	public final static int SCORE_TYPE_BDWBZH = 3;
	
	/**连续签到*/
	public final static int SCORE_TYPE_LXXZ = 7;
	
	/**播放视频*/
	public final static int SCORE_TYPE_BFSP = 8;
	
	/**点击视频弹幕回顾广告*/
	public final static int SCORE_TYPE_DJSPHGG = 9;
	
	/**发布评论*/
	public final static int SCORE_TYPE_FBPL = 10;
	
	/**签到*/
	public final static int SCORE_TYPE_QIANDAO = 11;
	
	/**用户登录*/
	public final static int SCORE_TYPE_YHDL = 11;
	
	/**邀请好友*/
	public final static int SCORE_TYPE_YQHY = 12;
	
	/**应用页*/
	public final static int SCORE_TYPE_YYY = 13;
	
	/**刮卡赢取*/
	public final static int SCORE_TYPE_GKWZYP = 14;
	
	/**录制视频排序*/
	public final static int SCORE_TYPE_LXSTPL = 15;
	
	/**录制视频签到*/
	public final static int SCORE_TYPE_LXSTQD = 16;
	
	/**兑换商品 */
	public final static int SCORE_TYPE_DLSLQWDLJF = 17;
	
	/**积分消费*/
	public final static int SCORE_TYPE_JFXF = 18;
	
	/**时间详细的格式*/
	public static String DATE_FORMATE = "yyyy-MM-dd";
	/**
	 * These are day labels. DATE_FORMATE keeps only year, month and day, so two times on the same
	 * day format to the same string.
	 */
	public static String DATE_SIGN_TODAY = "今天";
	public static String DATE_SIGN_EARLIER = "更早";

}
