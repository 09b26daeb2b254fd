package com.obvivex.ad.dst;

// This file is an excerpt of the R class. It holds the resource identifier constants
// for the menu, raw, string and style resource groups.
public final class R {
	public static final class menu {
		public static final int amain=0x7f0b0000;
		public static final int home=0x7f0b0001;
		public static final int main=0x7f0b0002;
		public static final int my_shop_adds=0x7f0b0003;
		public static final int my_shop_exchange=0x7f0b0004;
		public static final int my_shop_oder_confrim=0x7f0b0005;
		public static final int set_people_data=0x7f0b0006;
		public static final int welcome=0x7f0b0007;
	}
	public static final class raw {
		public static final int failed=0x7f050000;
		public static final int libarm=0x7f050001;
		public static final int result=0x7f050002;
		public static final int shake=0x7f050003;
	}
	public static final class string {
		/**
		 *Font size 
		 */
		public static final int TextSize_11 = 0x7f06006e;
		public static final int TextSize_13 = 0x7f060062;
		public static final int TextSize_14 = 0x7f060063;
		public static final int TextSize_15 = 0x7f060064;
		public static final int TextSize_16 = 0x7f060065;
		public static final int TextSize_17 = 0x7f060066;
		public static final int TextSize_18 = 0x7f060067;
		public static final int TextSize_19 = 0x7f060068;
		public static final int TextSize_20 = 0x7f060069;
		public static final int TextSize_21 = 0x7f06006a;
		public static final int TextSize_22 = 0x7f06006b;
		public static final int TextSize_23 = 0x7f06006c;
		public static final int TextSize_24 = 0x7f06005f;
		public static final int TextSize_25 = 0x7f060060;
		public static final int TextSize_26 = 0x7f06005e;
		public static final int TextSize_28 = 0x7f06006d;
		public static final int TextSize_9 = 0x7f060061;
		public static final int VideoView_error_button=0x7f06000e;
		public static final int VideoView_error_text_invalid_progressive_playback=0x7f06000c;
		public static final int VideoView_error_text_unknown=0x7f06000d;
		public static final int VideoView_error_title=0x7f06000b;
		public static final int about_us=0x7f06007f;
		public static final int action_settings=0x7f060001;
		public static final int ad_text=0x7f060089;
		public static final int advert_recoginze=0x7f0600c7;
		public static final int advert_recoginze_title=0x7f0600c6;
		public static final int advert_recommend=0x7f0600c9;
		public static final int already_purchase=0x7f0600ca;
		public static final int app_name=0x7f060000;
		public static final int app_version=0x7f060082;
		public static final int base_back=0x7f060087;
		public static final int bluetooth=0x7f06004d;
		public static final int cancel=0x7f060010;
		/**
		 *修改密码;
		 */
		public static final int change_password_btn=0x7f060130;
		public static final int change_password_confirm_password=0x7f06012e;
		public static final int change_password_confirm_password_hint=0x7f06012f;
		public static final int change_password_new_password=0x7f06012c;
		public static final int change_password_new_password_hint=0x7f06012d;
		public static final int change_password_old_password=0x7f06012a;
		public static final int change_password_old_password_hint=0x7f06012b;
		public static final int change_password_top_title=0x7f060129;
		public static final int contentRequirements=0x7f06007e;
		public static final int date_earlier = 0x7f060099;
		public static final int date_friday = 0x7f060094;
		public static final int date_monday = 0x7f060090;
		public static final int date_saturday = 0x7f060095;
		public static final int date_seven = 0x7f060098;
		public static final int date_sunday = 0x7f060096;
		public static final int date_thursday = 0x7f060093;
		public static final int date_today = 0x7f060097;
		public static final int date_tuesday = 0x7f060091;
		public static final int date_wednesday = 0x7f060092;
		public static final int douban=0x7f06003a;
		public static final int dropbox=0x7f060044;
		public static final int email=0x7f060035;
		public static final int evernote=0x7f06003c;
		public static final int facebook=0x7f060031;
		public static final int faultText=0x7f06007d;
		public static final int feedback=0x7f060079;
		public static final int feedbackText=0x7f06007a;
		public static final int feedbackText1=0x7f06007b;
		/**
		 *找回密码;
		 */
		public static final int find_password_btn=0x7f06013b;
		public static final int find_password_email_num=0x7f060138;
		public static final int find_password_email_num_hint=0x7f060139;
		public static final int find_password_phone_num_hint=0x7f060137;
		public static final int find_password_virify_btn=0x7f06013a;
		public static final int finish=0x7f060011;
		public static final int flickr=0x7f060042;
		public static final int foursquare=0x7f06003f;
		/**
		 *相机相关;
		 */
		public static final int get_from_gallery = 0x7f0600ec;
		/**
		 *平台客户端安装失败提示语;
		 */
		public static final int google_plus_client_inavailable=0x7f060023;
		public static final int googleplus=0x7f06003e;
		public static final int hello_world=0x7f060002;
		public static final int home_bottom_tab_center = 0x7f0600a3;
		public static final int home_bottom_tab_left = 0x7f0600a2;
		public static final int home_bottom_tab_right = 0x7f0600a4;
		/**
		 *topbar_tabs;
		 */
		public static final int home_fragment1_topbar_tab_hot_paly = 0x7f0600a5;
		public static final int home_fragment1_topbar_tab_soon_paly = 0x7f0600a6;
		public static final int home_fragment2_listen_before_shake = 0x7f0600ab;
		public static final int home_fragment2_listen_state_end = 0x7f0600aa;
		public static final int home_fragment2_listen_state_ing = 0x7f0600a9;
		public static final int home_fragment2_listen_state_start = 0x7f0600a8;
		/**
		 *听歌识曲;
		 */
		public static final int home_fragment2_topbar_title = 0x7f0600a7;
		public static final int home_fragment3_topbar_title = 0x7f0600ac;
		public static final int improvementSuggestions=0x7f06007c;
		public static final int instagram=0x7f060046;
		/**
		 *平台客户端安装失败提示语;
		 */
		public static final int instagram_client_inavailable=0x7f060026;
		public static final int kaixin=0x7f060034;
		public static final int kakaostory=0x7f06004b;
		/**
		 *平台客户端安装失败提示语;
		 */
		public static final int kakaostory_client_inavailable=0x7f06002a;
		public static final int kakaotalk=0x7f06004a;
		/**
		 *平台客户端安装失败提示语;
		 */
		public static final int kakaotalk_client_inavailable=0x7f060029;
		public static final int line=0x7f06004c;
		/**
		 *平台客户端安装失败提示语;
		 */
		public static final int line_client_inavailable=0x7f060028;
		public static final int linkedin=0x7f06003d;
		public static final int list_friends=0x7f060019;
		public static final int loding=0x7f060086;
		public static final int login_btn = 0x7f060118;
		public static final int login_cannot = 0x7f06011a;
		public static final int login_ing = 0x7f060119;
		public static final int login_password_hint = 0x7f060117;
		/**
		 *登录注册
		 */
		public static final int login_username_hint = 0x7f060116;
		public static final int mediacontroller_play_pause=0x7f06000f;
		public static final int mingdao=0x7f060049;
		public static final int mingdao_share_content=0x7f060052;
		public static final int msg_3G=0x7f060056;
		public static final int multi_share=0x7f060015;
		public static final int my_about=0x7f0600c0;
		public static final int my_book_ad_title = 0x7f0600c3;
		public static final int my_book_programe_title = 0x7f0600c4;
		public static final int my_book_title = 0x7f0600bd;
		public static final int my_coupons_title=0x7f0600c5;
		public static final int my_history=0x7f0600c2;
		public static final int my_order = 0x7f0600be;
		public static final int my_settings = 0x7f0600bf;
		public static final int my_settings_about_us = 0x7f0600ea;
		public static final int my_settings_cur_version = 0x7f0600e8;
		/**
		 *退出
		 */
		public static final int my_settings_exit = 0x7f0600e6;
		public static final int my_settings_help = 0x7f0600eb;
		public static final int my_settings_new_version = 0x7f0600e9;
		/**
		 *更新
		 */
		public static final int my_settings_update = 0x7f0600e7;
		public static final int my_shop=0x7f0600c1;
		public static final int my_shop_adds=0x7f0600e1;
		public static final int my_shop_adds_1 = 0x7f0600e3;
		public static final int my_shop_adds_phone=0x7f0600e2;
		public static final int my_shop_dead_line=0x7f0600ce;
		public static final int my_shop_duihuan_shuoming=0x7f0600d1;
		public static final int my_shop_remain=0x7f0600cd;
		public static final int my_shop_renduihuan=0x7f0600d0;
		public static final int my_shop_top_exchange_adds=0x7f0600d8;
		public static final int my_shop_top_exchange_adds_hint=0x7f0600d9;
		public static final int my_shop_top_exchange_addscode=0x7f0600da;
		public static final int my_shop_top_exchange_addscode_hint=0x7f0600db;
		public static final int my_shop_top_exchange_button=0x7f0600dc;
		public static final int my_shop_top_exchange_fail = 0x7f0600e0;
		public static final int my_shop_top_exchange_number=0x7f0600d3;
		public static final int my_shop_top_exchange_people=0x7f0600d4;
		public static final int my_shop_top_exchange_people_hint=0x7f0600d5;
		public static final int my_shop_top_exchange_phone=0x7f0600d6;
		public static final int my_shop_top_exchange_phone_hint=0x7f0600d7;
		public static final int my_shop_top_exchange_style = 0x7f0600dd;
		public static final int my_shop_top_exchange_sub_icon = 0x7f0600de;
		public static final int my_shop_top_exchange_succs = 0x7f0600df;
		public static final int my_shop_top_exchange_title=0x7f0600d2;
		public static final int my_shop_top_right=0x7f0600cb;
		public static final int my_shop_top_title=0x7f0600cc;
		public static final int my_shop_yiyou=0x7f0600cf;
		public static final int neteasemicroblog=0x7f060039;
		public static final int novice=0x7f060080;
		/**
		 *拍照
		 */
		public static final int open_camera = 0x7f0600ed;
		public static final int permission_group_tools_description=0x7f060006;
		public static final int permission_group_tools_label=0x7f060005;
		public static final int permission_receive_messages_description=0x7f060008;
		public static final int permission_receive_messages_label=0x7f060007;
		public static final int permission_write_providers_description=0x7f06000a;
		public static final int permission_write_providers_label=0x7f060009;
		public static final int phone_header=0x7f060088;
		public static final int photo_cancle = 0x7f0600ee;
		public static final int pinterest=0x7f060041;
		/**
		 *平台客户端安装失败提示语;
		 */
		public static final int pinterest_client_inavailable=0x7f060025;
		public static final int pocket=0x7f06004f;
		public static final int pull_to_refresh=0x7f06001b;
		public static final int pull_to_refresh_footer_pull_label=0x7f060057;
		public static final int pull_to_refresh_footer_refreshing_label=0x7f060058;
		public static final int pull_to_refresh_footer_release_label=0x7f06005c;
		public static final int pull_to_refresh_pull_label=0x7f060059;
		public static final int pull_to_refresh_refreshing_label=0x7f06005b;
		public static final int pull_to_refresh_release_label=0x7f06005a;
		public static final int pulltorefresh_listview_footer_hint_no_more = 0x7f060074;
		public static final int pulltorefresh_listview_footer_hint_normal = 0x7f060073;
		public static final int pulltorefresh_listview_footer_hint_ready = 0x7f060075;
		/**
		 *pulltorefresh提示语
		 */
		public static final int pulltorefresh_listview_header_hint_loading = 0x7f060071;
		public static final int pulltorefresh_listview_header_hint_normal = 0x7f06006f;
		public static final int pulltorefresh_listview_header_hint_ready = 0x7f060070;
		public static final int pulltorefresh_listview_header_last_time = 0x7f060072;
		public static final int purchase_now=0x7f0600c8;
		public static final int qq=0x7f060040;
		/**
		 *平台客户端安装失败提示语;
		 */
		public static final int qq_client_inavailable=0x7f060024;
		public static final int qzone=0x7f06002d;
		public static final int refreshing=0x7f06001d;
		/**
		 *注册
		 */
		public static final int register_btn = 0x7f060143;
		public static final int register_email_num = 0x7f06013e;
		public static final int register_email_num_hint = 0x7f06013f;
		public static final int register_email_pass = 0x7f060140;
		public static final int register_email_pass_hint = 0x7f060141;
		public static final int register_new = 0x7f06011b;
		public static final int register_phone_num_hint = 0x7f06013c;
		public static final int register_phone_pass_hint = 0x7f06013d;
		public static final int register_tips1 = 0x7f060144;
		public static final int register_tips2 = 0x7f060145;
		public static final int register_virify_btn = 0x7f060142;
		public static final int release_to_refresh=0x7f06001c;
		public static final int renren=0x7f060033;
		public static final int result_ad_list_buy = 0x7f0600bb;
		public static final int result_ad_video_text=0x7f0600bc;
		/**
		 *错误提示语;
		 */
		public static final int result_error_content1=0x7f0600b3;
		public static final int result_error_content2=0x7f0600b4;
		public static final int result_error_content3=0x7f0600b5;
		public static final int result_error_title=0x7f0600b1;
		public static final int result_error_title1=0x7f0600b2;
		public static final int result_jump = 0x7f0600b7;
		public static final int result_recongnize_programe = 0x7f0600b9;
		public static final int result_recongnize_programe_order = 0x7f0600ba;
		public static final int result_recongnize_programe_top_title = 0x7f0600b8;
		public static final int result_title=0x7f0600b6;
		public static final int score_help_rule_title = 0x7f0600f0;
		public static final int score_help_rules_1 = 0x7f0600f1;
		public static final int score_help_rules_10 = 0x7f0600fa;
		/**
		 *积分详解 rule
		 */
		public static final int score_help_rules_11 = 0x7f0600fb;
		public static final int score_help_rules_12 = 0x7f0600fc;
		public static final int score_help_rules_13 = 0x7f0600fd;
		public static final int score_help_rules_14 = 0x7f0600fe;
		public static final int score_help_rules_15 = 0x7f0600ff;
		public static final int score_help_rules_16 = 0x7f060100;
		public static final int score_help_rules_2 = 0x7f0600f2;
		public static final int score_help_rules_3 = 0x7f0600f3;
		public static final int score_help_rules_4 = 0x7f0600f4;
		public static final int score_help_rules_5 = 0x7f0600f5;
		public static final int score_help_rules_6 = 0x7f0600f6;
		public static final int score_help_rules_7 = 0x7f0600f7;
		public static final int score_help_rules_8 = 0x7f0600f8;
		public static final int score_help_rules_9 = 0x7f0600f9;
		public static final int score_help_top_title = 0x7f0600ef;
		public static final int score_help_use_1 = 0x7f060102;
		public static final int score_help_use_2 = 0x7f060103;
		/**
		 *积分使用;
		 */
		public static final int score_help_use_title = 0x7f060101;
		public static final int score_rankings_top_title = 0x7f060104;
		public static final int score_work_bdtxzh = 0x7f060109;
		public static final int score_work_bdwbzh = 0x7f060108;
		public static final int score_work_cjhd = 0x7f06010b;
		public static final int score_work_daily = 0x7f06010a;
		public static final int score_work_fxjm = 0x7f06010f;
		public static final int score_work_gkwzyp = 0x7f06010e;
		/**
		 *积分模块
		 */
		public static final int score_work_lxqdst = 0x7f060112;
		public static final int score_work_qiandao = 0x7f06010c;
		public static final int score_work_quicken = 0x7f060111;
		public static final int score_work_top_title = 0x7f060105;
		public static final int score_work_wsxx = 0x7f060107;
		public static final int score_work_yhzc = 0x7f060106;
		public static final int score_work_yqhy = 0x7f060110;
		public static final int score_work_yyy = 0x7f06010d;
		/**
		 *search channel
		 */
		public static final int search_channel_hot_search = 0x7f0600a1;
		public static final int search_channel_people_like = 0x7f0600a0;
		public static final int search_channel_top_title = 0x7f06009f;
		public static final int select_one_plat_at_least=0x7f060018;
		/**
		 *设置新密码;
		 */
		public static final int set_new_password_btn=0x7f060136;
		public static final int set_new_password_confirm_password=0x7f060134;
		public static final int set_new_password_confirm_password_hint=0x7f060135;
		public static final int set_new_password_new_password=0x7f060132;
		public static final int set_new_password_new_password_hint=0x7f060133;
		public static final int set_new_password_top_title=0x7f060131;
		public static final int shake2share=0x7f06001e;
		/**
		 *积分不足错误提示文字;
		 */
		public static final int shake_score_error_btn_cancle = 0x7f060114;
		public static final int shake_score_error_btn_ok = 0x7f060115;
		public static final int shake_score_error_title = 0x7f060113;
		public static final int shake_score_tips = 0x7f0600e5;
		/**
		 *摇动抽奖相关字段;
		 */
		public static final int shake_score_top_title=0x7f0600e4;
		public static final int share=0x7f060014;
		public static final int share_canceled=0x7f060017;
		public static final int share_completed=0x7f060016;
		public static final int share_failed=0x7f06001a;
		public static final int share_to=0x7f060013;
		public static final int share_to_mingdao=0x7f060053;
		public static final int share_to_qq=0x7f060051;
		public static final int share_to_qzone=0x7f060050;
		public static final int share_to_qzone_default=0x7f060054;
		public static final int sharing=0x7f060012;
		public static final int shortmessage=0x7f060036;
		public static final int sinaweibo=0x7f06002b;
		public static final int social_book=0x7f06008e;
		public static final int social_book_cancle=0x7f06008f;
		public static final int social_comment=0x7f06008b;
		public static final int social_detail=0x7f06008d;
		public static final int social_prize=0x7f06008c;
		/**
		 *社交模块相关元素;
		 */
		public static final int social_share=0x7f06008a;
		public static final int sohumicroblog=0x7f060037;
		public static final int sohusuishenkan=0x7f060038;
		public static final int tencentweibo=0x7f06002c;
		public static final int title_activity_AdvertSameAndRecognizeActivity = 0x7f06014d;
		public static final int title_activity_a = 0x7f06014a;
		public static final int title_activity_amain = 0x7f06005d;
		/**
		 *首页;
		 */
		public static final int title_activity_home = 0x7f060076;
		public static final int title_activity_jump_url = 0x7f06014c;
		public static final int title_activity_my_coupons = 0x7f06014b;
		public static final int title_activity_my_shop_adds = 0x7f060148;
		/**
		 *兑换商品;
		 */
		public static final int title_activity_my_shop_exchange = 0x7f060146;
		public static final int title_activity_my_shop_oder_confrim = 0x7f060147;
		public static final int title_activity_send_message = 0x7f060149;
		public static final int title_activity_set_people_data=0x7f060077;
		public static final int title_activity_welcome=0x7f060078;
		public static final int tumblr=0x7f060043;
		public static final int twitter=0x7f060032;
		public static final int unit_jian = 0x7f060083;
		public static final int unit_jifen = 0x7f060084;
		public static final int unit_ming = 0x7f060085;
		public static final int update_user_nickname = 0x7f060128;
		/**
		 *修改用户呢称;
		 */
		public static final int update_user_top_right = 0x7f060127;
		public static final int update_user_top_title = 0x7f060126;
		public static final int use_login_button=0x7f060055;
		public static final int user_detail_address = 0x7f060124;
		public static final int user_detail_birth = 0x7f060123;
		public static final int user_detail_change_password = 0x7f060125;
		public static final int user_detail_help=0x7f06011f;
		public static final int user_detail_nickname = 0x7f060121;
		/**
		 *用户资料;
		 */
		public static final int user_detail_rankings = 0x7f06011d;
		public static final int user_detail_sex = 0x7f060122;
		public static final int user_detail_top_title = 0x7f06011c;
		public static final int user_detail_ups = 0x7f06011e;
		public static final int user_detail_userid = 0x7f060120;
		public static final int video_actor = 0x7f0600af;
		/**
		 *央视频道
		 */
		public static final int video_cctv_tv=0x7f06009d;
		public static final int video_direct = 0x7f0600ad;
		public static final int video_local_tv=0x7f06009e;
		public static final int video_on_demand=0x7f06009a;
		public static final int video_on_live=0x7f06009b;
		public static final int video_quguankan = 0x7f0600b0;
		public static final int video_star_tv=0x7f06009c;
		public static final int video_writer = 0x7f0600ae;
		public static final int vitamio_init_decoders=0x7f060004;
		public static final int vitamio_library_app_name=0x7f060003;
		public static final int vkontakte=0x7f060045;
		public static final int website=0x7f060020;
		public static final int wechat=0x7f06002e;
		/**
		 *平台客户端安装失败提示语;
		 */
		public static final int wechat_client_inavailable=0x7f060022;
		public static final int wechatfavorite=0x7f060030;
		public static final int wechatmoments=0x7f06002f;
		public static final int weibo_oauth_regiseter=0x7f06001f;
		public static final int weibo_upload_content=0x7f060021;
		public static final int whatsapp=0x7f06004e;
		public static final int yixin=0x7f060047;
		/**
		 *平台客户端安装失败提示语;
		 */
		public static final int yixin_client_inavailable=0x7f060027;
		public static final int yixinmoments=0x7f060048;
		public static final int youdao=0x7f06003b;
		public static final int Other=0x7f060081;
	}
	public static final class style {
		public static final int ActionSheet=0x7f070022;
		public static final int Anim_Window_BottomInBottomOut=0x7f07002d;
		public static final int Anim_Window_Dialog=0x7f070035;
		public static final int Anim_Window_HalfBottomInBottomOut=0x7f07002e;
		public static final int Anim_Window_HalfTopInTopOut=0x7f070034;
		public static final int Anim_Window_LeftInLeftOut=0x7f070031;
		public static final int Anim_Window_LeftInRightOut=0x7f070030;
		public static final int Anim_Window_RightInLeftOut=0x7f07002f;
		public static final int Anim_Window_RightInRightOut=0x7f070032;
		public static final int Anim_Window_TopInTopOut=0x7f070033;
		public static final int Animation_Activity_Default=0x7f070023;
		public static final int Animation_Activity_Default_Translucent_Window=0x7f07002a;
		public static final int Animation_Activity_LeftInLeftOut=0x7f070027;
		public static final int Animation_Activity_Main=0x7f070025;
		public static final int Animation_Activity_RightInRightOut=0x7f070026;
		public static final int Animation_Activity_RightInRightOut_Translucent_Window=0x7f07002b;
		public static final int Animation_Activity_RightInRightOut_Window=0x7f07002c;
		public static final int Animation_Activity_Splash=0x7f070024;
		public static final int Animation_DialogActivity_LeftInLeftOut=0x7f070028;
		public static final int Animation_DialogActivity_RightInRightOut=0x7f070029;
		public static final int AppBaseTheme=0x7f070000;
		public static final int AppTheme=0x7f070001;
		public static final int AppTheme2=0x7f070004;
		public static final int CustomDialogStyle=0x7f070011;
		public static final int CustomProgressStyle=0x7f070036;
		public static final int CustomTabPageIndicator_Text=0x7f07000b;
		public static final int DialogScore=0x7f07003d;
		public static final int MediaController_SeekBar=0x7f070002;
		public static final int MediaController_Text=0x7f070003;
		public static final int ThemeBack=0x7f070006;
		public static final int Theme_AppStartLoadTranslucent=0x7f070007;
		public static final int back_style_boomt_style=0x7f070017;
		public static final int bottom_tab=0x7f070037;
		public static final int collection_style_boomt_style=0x7f070015;
		public static final int collection_style_top_style=0x7f070018;
		public static final int common_margin_horizon=0x7f070038;
		public static final int common_margin_horizon_18dp=0x7f070039;
		public static final int date_tab=0x7f07003b;
		public static final int dialog2=0x7f070010;
		public static final int obvivexVideoTheme=0x7f070005;
		public static final int onlive_sanjiao_style=0x7f07001a;
		public static final int pd_drawable_style=0x7f070012;
		public static final int play_setting_style=0x7f07001b;
		/**
		 *播放器 style
		 */
		public static final int play_submit_filmcritic_style=0x7f07001f;
		public static final int play_tuisong_style=0x7f070020;
		public static final int play_video_backward_style=0x7f07001c;
		public static final int play_video_brightness_style=0x7f07001e;
		public static final int play_video_forward_style=0x7f07001d;
		public static final int popwin_anim_style=0x7f070009;
		public static final int popwin_download_anim_style=0x7f07000a;
		public static final int rec_style_boomt_style=0x7f070016;
		public static final int recommend_style_top_style=0x7f070019;
		public static final int search_bar=0x7f070021;
		public static final int seekbar_drawable_style=0x7f070013;
		public static final int share_bg_style=0x7f070014;
		public static final int style_fill_fill=0x7f07000d;
		public static final int style_fill_wrap=0x7f07000f;
		public static final int style_listview=0x7f070008;
		public static final int style_wrap_fill=0x7f07000e;
		public static final int style_wrap_wrap=0x7f07000c;
		public static final int top_bar=0x7f07003c;
		public static final int top_date=0x7f07003a;
	}
}
