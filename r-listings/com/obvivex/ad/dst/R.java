package com.obvivex.ad.dst;

/**
 * Resource identifier constants.
 */
// This file is an excerpt of the R class. It holds the resource identifier constants
// for the menu, raw, string and style resource groups.
public final class R {
    public static final class anim {
        public static final int alpha_demo=0x7f040000;
        public static final int anim_right_in=0x7f040001;
        public static final int anim_right_out=0x7f040002;
        public static final int base_slide_remain=0x7f040003;
        public static final int base_slide_right_in=0x7f040004;
        public static final int base_slide_right_out=0x7f040005;
        public static final int custom_cycle=0x7f040006;
        public static final int dialog_enter_anim=0x7f040007;
        public static final int dialog_exit_anim=0x7f040008;
        public static final int dou_yi_dou=0x7f040009;
        public static final int fade_in=0x7f04000a;
        public static final int fade_out=0x7f04000b;
        public static final int flip=0x7f04000c;
        public static final int grow_down=0x7f04000d;
        public static final int grow_up=0x7f04000e;
        public static final int half_bottom_in=0x7f04000f;
        public static final int half_bottom_out=0x7f040010;
        public static final int half_top_in=0x7f040011;
        public static final int half_top_out=0x7f040012;
        public static final int item_anim=0x7f040013;
        public static final int loading_round=0x7f040014;
        public static final int menuhide=0x7f040015;
        public static final int menushow=0x7f040016;
        public static final int popdownload_anim=0x7f040017;
        public static final int popdownload_hidden_anim=0x7f040018;
        public static final int pophidden_anim=0x7f040019;
        public static final int poprecent_hidden=0x7f04001a;
        public static final int popshow_anim=0x7f04001b;
        public static final int popup_enter=0x7f04001c;
        public static final int popup_exit=0x7f04001d;
        public static final int push_bottom_in=0x7f04001e;
        public static final int push_bottom_out=0x7f04001f;
        public static final int push_left_in=0x7f040020;
        public static final int push_left_out=0x7f040021;
        public static final int push_right_in=0x7f040022;
        public static final int push_right_out=0x7f040023;
        public static final int push_top_in=0x7f040024;
        public static final int push_top_out=0x7f040025;
        public static final int push_up_in=0x7f040026;
        public static final int push_up_out=0x7f040027;
        public static final int rotate_anticlockwise=0x7f040028;
        public static final int rotate_clockwise=0x7f040029;
        public static final int rotate_demo=0x7f04002a;
        public static final int scale_demo=0x7f04002b;
        public static final int set_demo=0x7f04002c;
        public static final int shake=0x7f04002d;
        public static final int slide_bottom_in=0x7f04002e;
        public static final int slide_bottom_out=0x7f04002f;
        public static final int slide_in_left=0x7f040030;
        public static final int slide_in_right=0x7f040031;
        public static final int slide_out_left=0x7f040032;
        public static final int slide_out_right=0x7f040033;
        public static final int slide_top_in=0x7f040034;
        public static final int slide_top_out=0x7f040035;
        public static final int translate_demo=0x7f040036;
        public static final int translate_from_buttom=0x7f040037;
        public static final int translate_left=0x7f040038;
        public static final int translate_right=0x7f040039;
        public static final int zoom_in=0x7f04003a;
        public static final int zoom_out=0x7f04003b;
    }
    public static final class array {
        public static final int writing=0x7f080000;
        public static final int definition_str=0x7f080001;
        public static final int home_type_str=0x7f080002;
        public static final int home_classify_str=0x7f080003;
        public static final int home_social_classify_str=0x7f080004;
        public static final int dms_image_array=0x7f080005;
        public static final int dms_video_array=0x7f080006;
        public static final int dms_music_array=0x7f080007;
    }
    public static final class attr {
        public static final int mytabbtn_tvleft_text=0x7f010007;
        public static final int mytabbtn_tvleft_text_color=0x7f010008;
        public static final int mytabbtn_tvleft_text_size=0x7f010009;
        public static final int mytabbtn_tvright_text=0x7f01000a;
        public static final int mytabbtn_tvright_text_color=0x7f01000b;
        public static final int mytabbtn_tvright_text_size=0x7f01000c;
        public static final int mytabbtn_tvleft_background=0x7f01000d;
        public static final int mytabbtn_tvright_background=0x7f01000e;
        public static final int PullToRefreshListView_HeaderProgressBarEnabled=0x7f01000f;
        public static final int PullToRefreshListView_HeaderIconEnabled=0x7f010011;
        public static final int PullToRefreshListView_HeaderTimeEnabled=0x7f010012;
        public static final int PullToRefreshListView_HeaderIconSrc=0x7f010013;
        public static final int PullToRefreshListView_HeaderVisiblity=0x7f010014;
        public static final int PullToRefreshListView_HeaderRealHeight=0x7f010015;
        public static final int PullToRefreshListView_HeaderArrowEnabled=0x7f010010;
        public static final int PullToRefreshListView_FooterProgressBarEnabled=0x7f010016;
        public static final int PullToRefreshListView_FooterTextViewEnabled=0x7f010017;
        public static final int PullToRefreshListView_FooterVisiblity=0x7f010018;
        public static final int PullToRefreshListView_FooterRealHeight=0x7f010019;
        public static final int PullToRefreshListView_FooterVisibleHeight=0x7f01001a;
        public static final int PullToRefreshListView_RefreshableViewBackground=0x7f01001b;
        public static final int PullToRefreshListView_HeaderBackground=0x7f01001c;
        public static final int PullToRefreshListView_HeaderTextColor=0x7f01001d;
        public static final int PullToRefreshListView_HeaderSubTextColor=0x7f01001e;
        public static final int PullToRefreshListView_Mode=0x7f01001f;
        public static final int PullToRefreshListView_ShowIndicator=0x7f010020;
        public static final int PullToRefreshListView_Drawable=0x7f010021;
        public static final int PullToRefreshListView_DrawableStart=0x7f010022;
        public static final int PullToRefreshListView_DrawableEnd=0x7f010023;
        public static final int DrawableTop=0x7f01002c;
        public static final int DrawableBottom=0x7f01002d;
        public static final int PullToRefreshListView_OverScroll=0x7f010024;
        public static final int PullToRefreshListView_HeaderTextAppearance=0x7f010025;
        public static final int PullToRefreshListView_SubHeaderTextAppearance=0x7f010026;
        public static final int PullToRefreshListView_AnimationStyle=0x7f010027;
        public static final int ScrollingWhileRefreshingEnabled=0x7f010028;
        public static final int ListViewExtrasEnabled=0x7f010029;
        public static final int RotateDrawableWhilePulling=0x7f01002a;
        public static final int AdapterViewBackground=0x7f01002b;
        public static final int direction=0x7f010000;
        public static final int handle=0x7f010001;
        public static final int content=0x7f010002;
        public static final int bottomOffset=0x7f010003;
        public static final int topOffset=0x7f010004;
        public static final int allowSingleTap=0x7f010005;
        public static final int animateOnClick=0x7f010006;
        public static final int searchbar_hint=0x7f010031;
        public static final int searchbar_hint_text_color=0x7f010032;
        public static final int searchbar_edittext_text_size=0x7f010033;
        public static final int searchbar_edittext_text_color=0x7f010034;
        public static final int searchbar_edittext_background=0x7f010035;
        public static final int searchbar_logo=0x7f010036;
        public static final int searchbar_delete_icon=0x7f010037;
        public static final int searchbar_icon=0x7f010038;
        public static final int topBar_leftBtnEabled=0x7f010039;
        public static final int topBar_rightBtnEabled=0x7f01003a;
        public static final int topBar_leftBtnShow=0x7f01003b;
        public static final int topBar_rightBtnShow=0x7f01003c;
        public static final int topBar_ivLeftShow=0x7f01003d;
        public static final int topBar_ivRightShow=0x7f01003e;
        public static final int topBar_tvTitleShow=0x7f01003f;
        public static final int topBar_centerSearchBarShow=0x7f010040;
        public static final int topBar_centerTabBtnShow=0x7f010041;
        public static final int topBar_progressBarEnabled=0x7f010042;
        public static final int topBar_progressBarTimeOutEnabled=0x7f010043;
        public static final int topBar_progressBarTimeOut=0x7f010044;
        public static final int topBar_onlyPBNoRefresh=0x7f010045;
        public static final int topBar_progressBarIndeterminateDrawable=0x7f010046;
        public static final int topBar_ivLeftSrc=0x7f010047;
        public static final int topBar_ivRightSrc=0x7f010048;
        public static final int topBar_tvLeftText=0x7f010049;
        public static final int topBar_tvRightText=0x7f01004a;
        public static final int topBar_tvTitleText=0x7f01004b;
        public static final int topBar_textColor=0x7f01004c;
        public static final int topBar_titleColor=0x7f01004d;
        public static final int angle=0x7f01004e;
        public static final int text=0x7f01004f;
        public static final int textColor=0x7f010050;
        public static final int textSize=0x7f010051;
        public static final int barColor=0x7f010052;
        public static final int rimColor=0x7f010053;
        public static final int rimWidth=0x7f010054;
        public static final int spinSpeed=0x7f010055;
        public static final int delayMillis=0x7f010056;
        public static final int circleColor=0x7f010057;
        public static final int radius=0x7f010058;
        public static final int barWidth=0x7f010059;
        public static final int barLength=0x7f01005a;
        public static final int scrollHeadView=0x7f01002e;
        public static final int scrollContentView=0x7f01002f;
        public static final int scrollZoomView=0x7f010030;
    }
    public static final class color {
        public static final int transparent=0x7f0a0000;
        public static final int mediacontroller_bg_pressed=0x7f0a0001;
        public static final int mediacontroller_bg=0x7f0a0002;
        public static final int searchtext=0x7f0a0003;
        public static final int black=0x7f0a0004;
        public static final int white=0x7f0a0005;
        public static final int kankeseletor=0x7f0a0006;
        public static final int fill_text=0x7f0a0007;
        public static final int blue=0x7f0a0008;
        public static final int green=0x7f0a0009;
        public static final int pink=0x7f0a000a;
        public static final int red=0x7f0a000b;
        public static final int gray=0x7f0a000c;
        public static final int text_black=0x7f0a000d;
        public static final int text_content_pupple_gray=0x7f0a000e;
        public static final int text_white=0x7f0a000f;
        public static final int text_green=0x7f0a0010;
        public static final int text_tab_purple=0x7f0a0011;
        public static final int text_gray_dark=0x7f0a0012;
        public static final int text_gray_nomal=0x7f0a0013;
        public static final int text_gray_slight=0x7f0a0014;
        public static final int top_bar_text_title=0x7f0a0015;
        public static final int top_bar_bg=0x7f0a0016;
        public static final int bg=0x7f0a0017;
        public static final int list_bg=0x7f0a0018;
        public static final int top_bar_bg1=0x7f0a0019;
        public static final int transparent_black1=0x7f0a001a;
        public static final int transparent_black2=0x7f0a001b;
        public static final int transparent_black3=0x7f0a001c;
        public static final int transparent_black4=0x7f0a001d;
        public static final int transparent_black5=0x7f0a001e;
        public static final int transparent_black6=0x7f0a001f;
        public static final int transparent_black7=0x7f0a0020;
        public static final int transparent_black8=0x7f0a0021;
        public static final int transparent_black9=0x7f0a0022;
        public static final int skin_text_base=0x7f0a0023;
        public static final int skin_bg=0x7f0a0024;
        public static final int skin_text_select=0x7f0a0025;
        public static final int text_gray=0x7f0a0026;
        public static final int text_yellow=0x7f0a0027;
        public static final int my_top_bar_text_title=0x7f0a0028;
        public static final int my_top_bar_bg=0x7f0a0029;
        public static final int line=0x7f0a002a;
        public static final int line1=0x7f0a002b;
        public static final int play_bottom_item_bg=0x7f0a002c;
        public static final int play_onlive_btn=0x7f0a002d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int common_measure_0dp=0x7f090002;
        public static final int common_measure_10dp=0x7f09000c;
        public static final int common_measure_11dp=0x7f09000d;
        public static final int common_measure_12dp=0x7f09000e;
        public static final int common_measure_13dp=0x7f09000f;
        public static final int common_measure_14dp=0x7f090010;
        public static final int common_measure_15dp=0x7f090011;
        public static final int common_measure_16dp=0x7f090012;
        public static final int common_measure_17dp=0x7f090013;
        public static final int common_measure_18dp=0x7f090014;
        public static final int common_measure_100dp=0x7f090065;
        public static final int common_measure_101dp=0x7f090066;
        public static final int common_measure_102dp=0x7f090067;
        public static final int common_measure_103dp=0x7f090068;
        public static final int common_measure_104dp=0x7f090069;
        public static final int common_measure_105dp=0x7f09006a;
        public static final int common_measure_106dp=0x7f09006b;
        public static final int common_measure_107dp=0x7f09006c;
        public static final int common_measure_108dp=0x7f09006d;
        public static final int common_measure_109dp=0x7f09006e;
        public static final int common_measure_110dp=0x7f09006f;
        public static final int common_measure_111dp=0x7f090070;
        public static final int common_measure_112dp=0x7f090071;
        public static final int common_measure_113dp=0x7f090072;
        public static final int common_measure_114dp=0x7f090073;
        public static final int common_measure_115dp=0x7f090074;
        public static final int common_measure_116dp=0x7f090075;
        public static final int common_measure_117dp=0x7f090076;
        public static final int common_measure_118dp=0x7f090077;
        public static final int common_measure_119dp=0x7f090078;
        public static final int common_measure_120dp=0x7f090079;
        public static final int common_measure_121dp=0x7f09007a;
        public static final int common_measure_122dp=0x7f09007b;
        public static final int common_measure_123dp=0x7f09007c;
        public static final int common_measure_124dp=0x7f09007d;
        public static final int common_measure_125dp=0x7f09007e;
        public static final int common_measure_126dp=0x7f09007f;
        public static final int common_measure_127dp=0x7f090080;
        public static final int common_measure_128dp=0x7f090081;
        public static final int common_measure_129dp=0x7f090082;
        public static final int common_measure_130dp=0x7f090083;
        public static final int common_measure_131dp=0x7f090084;
        public static final int common_measure_132dp=0x7f090085;
        public static final int common_measure_133dp=0x7f090086;
        public static final int common_measure_134dp=0x7f090087;
        public static final int common_measure_135dp=0x7f090088;
        public static final int common_measure_136dp=0x7f090089;
        public static final int common_measure_137dp=0x7f09008a;
        public static final int common_measure_138dp=0x7f09008b;
        public static final int common_measure_139dp=0x7f09008c;
        public static final int common_measure_140dp=0x7f09008d;
        public static final int common_measure_141dp=0x7f09008e;
        public static final int common_measure_142dp=0x7f09008f;
        public static final int common_measure_143dp=0x7f090090;
        public static final int common_measure_144dp=0x7f090091;
        public static final int common_measure_145dp=0x7f090092;
        public static final int common_measure_146dp=0x7f090093;
        public static final int common_measure_147dp=0x7f090094;
        public static final int common_measure_148dp=0x7f090095;
        public static final int common_measure_149dp=0x7f090096;
        public static final int common_measure_150dp=0x7f090097;
        public static final int common_measure_151dp=0x7f090098;
        public static final int common_measure_152dp=0x7f090099;
        public static final int common_measure_153dp=0x7f09009a;
        public static final int common_measure_154dp=0x7f09009b;
        public static final int common_measure_155dp=0x7f09009c;
        public static final int common_measure_156dp=0x7f09009d;
        public static final int common_measure_157dp=0x7f09009e;
        public static final int common_measure_158dp=0x7f09009f;
        public static final int common_measure_159dp=0x7f0900a0;
        public static final int common_measure_160dp=0x7f0900a1;
        public static final int common_measure_161dp=0x7f0900a2;
        public static final int common_measure_162dp=0x7f0900a3;
        public static final int common_measure_163dp=0x7f0900a4;
        public static final int common_measure_164dp=0x7f0900a5;
        public static final int common_measure_165dp=0x7f0900a6;
        public static final int common_measure_166dp=0x7f0900a7;
        public static final int common_measure_167dp=0x7f0900a8;
        public static final int common_measure_168dp=0x7f0900a9;
        public static final int common_measure_169dp=0x7f0900aa;
        public static final int common_measure_170dp=0x7f0900ab;
        public static final int common_measure_171dp=0x7f0900ac;
        public static final int common_measure_172dp=0x7f0900ad;
        public static final int common_measure_173dp=0x7f0900ae;
        public static final int common_measure_174dp=0x7f0900af;
        public static final int common_measure_175dp=0x7f0900b0;
        public static final int common_measure_176dp=0x7f0900b1;
        public static final int common_measure_177dp=0x7f0900b2;
        public static final int common_measure_178dp=0x7f0900b3;
        public static final int common_measure_179dp=0x7f0900b4;
        public static final int common_measure_180dp=0x7f0900b5;
        public static final int common_measure_181dp=0x7f0900b6;
        public static final int common_measure_182dp=0x7f0900b7;
        public static final int common_measure_183dp=0x7f0900b8;
        public static final int common_measure_184dp=0x7f0900b9;
        public static final int common_measure_185dp=0x7f0900ba;
        public static final int common_measure_186dp=0x7f0900bb;
        public static final int common_measure_187dp=0x7f0900bc;
        public static final int common_measure_188dp=0x7f0900bd;
        public static final int common_measure_189dp=0x7f0900be;
        public static final int common_measure_190dp=0x7f0900bf;
        public static final int common_measure_191dp=0x7f0900c0;
        public static final int common_measure_192dp=0x7f0900c1;
        public static final int common_measure_193dp=0x7f0900c2;
        public static final int common_measure_0sp=0x7f090323;
        public static final int common_measure_10sp=0x7f09032d;
        public static final int common_measure_11sp=0x7f09032e;
        public static final int common_measure_12sp=0x7f09032f;
        public static final int common_measure_13sp=0x7f090330;
        public static final int common_measure_14sp=0x7f090331;
        public static final int common_measure_15sp=0x7f090332;
        public static final int common_measure_16sp=0x7f090333;
        public static final int common_measure_17sp=0x7f090334;
        public static final int common_measure_18sp=0x7f090335;
        public static final int common_measure_100sp=0x7f090387;
        public static final int common_measure_101sp=0x7f090388;
        public static final int common_measure_102sp=0x7f090389;
        public static final int common_measure_103sp=0x7f09038a;
        public static final int common_measure_104sp=0x7f09038b;
        public static final int common_measure_105sp=0x7f09038c;
        public static final int common_measure_106sp=0x7f09038d;
        public static final int common_measure_107sp=0x7f09038e;
        public static final int common_measure_108sp=0x7f09038f;
        public static final int common_measure_109sp=0x7f090390;
        public static final int common_measure_110sp=0x7f090391;
        public static final int common_measure_111sp=0x7f090392;
        public static final int common_measure_112sp=0x7f090393;
        public static final int common_measure_113sp=0x7f090394;
        public static final int common_measure_114sp=0x7f090395;
        public static final int common_measure_115sp=0x7f090396;
        public static final int common_measure_116sp=0x7f090397;
        public static final int common_measure_117sp=0x7f090398;
        public static final int common_measure_118sp=0x7f090399;
        public static final int common_measure_119sp=0x7f09039a;
        public static final int common_measure_120sp=0x7f09039b;
        public static final int common_measure_121sp=0x7f09039c;
        public static final int common_measure_122sp=0x7f09039d;
        public static final int common_measure_123sp=0x7f09039e;
        public static final int common_measure_124sp=0x7f09039f;
        public static final int common_measure_125sp=0x7f0903a0;
        public static final int common_measure_126sp=0x7f0903a1;
        public static final int common_measure_127sp=0x7f0903a2;
        public static final int common_measure_128sp=0x7f0903a3;
        public static final int common_measure_129sp=0x7f0903a4;
        public static final int common_measure_130sp=0x7f0903a5;
        public static final int common_measure_131sp=0x7f0903a6;
        public static final int common_measure_132sp=0x7f0903a7;
        public static final int common_measure_133sp=0x7f0903a8;
        public static final int common_measure_134sp=0x7f0903a9;
        public static final int common_measure_135sp=0x7f0903aa;
        public static final int common_measure_136sp=0x7f0903ab;
        public static final int common_measure_137sp=0x7f0903ac;
        public static final int common_measure_138sp=0x7f0903ad;
        public static final int common_measure_139sp=0x7f0903ae;
        public static final int common_measure_140sp=0x7f0903af;
        public static final int common_measure_141sp=0x7f0903b0;
        public static final int common_measure_142sp=0x7f0903b1;
        public static final int common_measure_143sp=0x7f0903b2;
        public static final int common_measure_144sp=0x7f0903b3;
        public static final int common_measure_145sp=0x7f0903b4;
        public static final int common_measure_146sp=0x7f0903b5;
        public static final int common_measure_147sp=0x7f0903b6;
        public static final int common_measure_148sp=0x7f0903b7;
        public static final int common_measure_149sp=0x7f0903b8;
        public static final int common_measure_150sp=0x7f0903b9;
        public static final int common_measure_151sp=0x7f0903ba;
        public static final int common_measure_152sp=0x7f0903bb;
        public static final int common_measure_153sp=0x7f0903bc;
        public static final int common_measure_154sp=0x7f0903bd;
        public static final int common_measure_155sp=0x7f0903be;
        public static final int common_measure_156sp=0x7f0903bf;
        public static final int common_measure_157sp=0x7f0903c0;
        public static final int common_measure_158sp=0x7f0903c1;
        public static final int common_measure_159sp=0x7f0903c2;
        public static final int common_measure_160sp=0x7f0903c3;
        public static final int common_measure_161sp=0x7f0903c4;
        public static final int common_measure_162sp=0x7f0903c5;
        public static final int common_measure_163sp=0x7f0903c6;
        public static final int common_measure_164sp=0x7f0903c7;
        public static final int common_measure_165sp=0x7f0903c8;
        public static final int common_measure_166sp=0x7f0903c9;
        public static final int common_measure_167sp=0x7f0903ca;
        public static final int common_measure_168sp=0x7f0903cb;
        public static final int common_measure_169sp=0x7f0903cc;
        public static final int common_measure_170sp=0x7f0903cd;
        public static final int common_measure_171sp=0x7f0903ce;
        public static final int common_measure_172sp=0x7f0903cf;
        public static final int common_measure_173sp=0x7f0903d0;
        public static final int common_measure_174sp=0x7f0903d1;
        public static final int common_measure_175sp=0x7f0903d2;
        public static final int common_measure_176sp=0x7f0903d3;
        public static final int common_measure_177sp=0x7f0903d4;
        public static final int common_measure_178sp=0x7f0903d5;
        public static final int common_measure_179sp=0x7f0903d6;
        public static final int common_measure_180sp=0x7f0903d7;
        public static final int common_measure_181sp=0x7f0903d8;
        public static final int common_measure_182sp=0x7f0903d9;
        public static final int common_measure_183sp=0x7f0903da;
        public static final int common_measure_184sp=0x7f0903db;
        public static final int common_measure_185sp=0x7f0903dc;
        public static final int common_measure_186sp=0x7f0903dd;
        public static final int common_measure_187sp=0x7f0903de;
        public static final int common_measure_188sp=0x7f0903df;
        public static final int common_measure_189sp=0x7f0903e0;
        public static final int common_measure_190sp=0x7f0903e1;
        public static final int common_measure_191sp=0x7f0903e2;
        public static final int common_measure_192sp=0x7f0903e3;
        public static final int common_measure_193sp=0x7f0903e4;
        public static final int common_measure_1dp = 2131296259;
        public static final int common_measure_2dp = 2131296260;
        public static final int common_measure_19dp = 2131296277;
        public static final int common_measure_20dp = 2131296278;
        public static final int common_measure_21dp = 2131296279;
        public static final int common_measure_22dp = 2131296280;
        public static final int common_measure_23dp = 2131297058;
        public static final int common_measure_24dp = 2131296281;
        public static final int common_measure_25dp = 2131296282;
        public static final int common_measure_26dp = 2131296283;
        public static final int common_measure_27dp = 2131296284;
        public static final int common_measure_28dp = 2131296285;
        public static final int common_measure_29dp = 2131296286;
        public static final int common_measure_30dp = 2131296287;
        public static final int common_measure_31dp = 2131296288;
        public static final int common_measure_32dp = 2131296289;
        public static final int common_measure_33dp = 2131296290;
        public static final int common_measure_34dp = 2131296291;
        public static final int common_measure_35dp = 2131296292;
        public static final int common_measure_36dp = 2131296293;
        public static final int common_measure_37dp = 2131296294;
        public static final int common_measure_194dp = 2131296451;
        public static final int common_measure_195dp = 2131296452;
        public static final int common_measure_196dp = 2131296453;
        public static final int common_measure_197dp = 2131296454;
        public static final int common_measure_198dp = 2131296455;
        public static final int common_measure_199dp = 2131296456;
        public static final int common_measure_200dp = 2131296457;
        public static final int common_measure_201dp = 2131296458;
        public static final int common_measure_202dp = 2131296459;
        public static final int common_measure_203dp = 2131296460;
        public static final int common_measure_204dp = 2131296461;
        public static final int common_measure_205dp = 2131296462;
        public static final int common_measure_206dp = 2131296463;
        public static final int common_measure_207dp = 2131296464;
        public static final int common_measure_208dp = 2131296465;
        public static final int common_measure_209dp = 2131296466;
        public static final int common_measure_210dp = 2131296467;
        public static final int common_measure_211dp = 2131296468;
        public static final int common_measure_212dp = 2131296469;
        public static final int common_measure_213dp = 2131296470;
        public static final int common_measure_214dp = 2131296471;
        public static final int common_measure_215dp = 2131296472;
        public static final int common_measure_216dp = 2131296473;
        public static final int common_measure_217dp = 2131296474;
        public static final int common_measure_218dp = 2131296475;
        public static final int common_measure_219dp = 2131296476;
        public static final int common_measure_220dp = 2131296477;
        public static final int common_measure_221dp = 2131296478;
        public static final int common_measure_222dp = 2131296479;
        public static final int common_measure_223dp = 2131296480;
        public static final int common_measure_224dp = 2131296481;
        public static final int common_measure_225dp = 2131296482;
        public static final int common_measure_226dp = 2131296483;
        public static final int common_measure_227dp = 2131296484;
        public static final int common_measure_228dp = 2131296485;
        public static final int common_measure_229dp = 2131296486;
        public static final int common_measure_230dp = 2131296487;
        public static final int common_measure_231dp = 2131296488;
        public static final int common_measure_232dp = 2131296489;
        public static final int common_measure_233dp = 2131296490;
        public static final int common_measure_234dp = 2131296491;
        public static final int common_measure_235dp = 2131296492;
        public static final int common_measure_236dp = 2131296493;
        public static final int common_measure_237dp = 2131296494;
        public static final int common_measure_238dp = 2131296495;
        public static final int common_measure_239dp = 2131296496;
        public static final int common_measure_240dp = 2131296497;
        public static final int common_measure_241dp = 2131296498;
        public static final int common_measure_242dp = 2131296499;
        public static final int common_measure_243dp = 2131296500;
        public static final int common_measure_244dp = 2131296501;
        public static final int common_measure_245dp = 2131296502;
        public static final int common_measure_246dp = 2131296503;
        public static final int common_measure_247dp = 2131296504;
        public static final int common_measure_248dp = 2131296505;
        public static final int common_measure_249dp = 2131296506;
        public static final int common_measure_250dp = 2131296507;
        public static final int common_measure_251dp = 2131296508;
        public static final int common_measure_252dp = 2131296509;
        public static final int common_measure_253dp = 2131296510;
        public static final int common_measure_254dp = 2131296511;
        public static final int common_measure_255dp = 2131296512;
        public static final int common_measure_256dp = 2131296513;
        public static final int common_measure_257dp = 2131296514;
        public static final int common_measure_258dp = 2131296515;
        public static final int common_measure_259dp = 2131296516;
        public static final int common_measure_260dp = 2131296517;
        public static final int common_measure_261dp = 2131296518;
        public static final int common_measure_262dp = 2131296519;
        public static final int common_measure_263dp = 2131296520;
        public static final int common_measure_264dp = 2131296521;
        public static final int common_measure_265dp = 2131296522;
        public static final int common_measure_266dp = 2131296523;
        public static final int common_measure_267dp = 2131296524;
        public static final int common_measure_268dp = 2131296525;
        public static final int common_measure_269dp = 2131296526;
        public static final int common_measure_270dp = 2131296527;
        public static final int common_measure_271dp = 2131296528;
        public static final int common_measure_272dp = 2131296529;
        public static final int common_measure_273dp = 2131296530;
        public static final int common_measure_274dp = 2131296531;
        public static final int common_measure_275dp = 2131296532;
        public static final int common_measure_276dp = 2131296533;
        public static final int common_measure_277dp = 2131296534;
        public static final int common_measure_278dp = 2131296535;
        public static final int common_measure_279dp = 2131296536;
        public static final int common_measure_280dp = 2131296537;
        public static final int common_measure_281dp = 2131296538;
        public static final int common_measure_282dp = 2131296539;
        public static final int common_measure_283dp = 2131296540;
        public static final int common_measure_284dp = 2131296541;
        public static final int common_measure_285dp = 2131296542;
        public static final int common_measure_286dp = 2131296543;
        public static final int common_measure_287dp = 2131296544;
        public static final int common_measure_288dp = 2131296545;
        public static final int common_measure_289dp = 2131296546;
        public static final int common_measure_290dp = 2131296547;
        public static final int common_measure_291dp = 2131296548;
        public static final int common_measure_292dp = 2131296549;
        public static final int common_measure_293dp = 2131296550;
        public static final int common_measure_294dp = 2131296551;
        public static final int common_measure_295dp = 2131296552;
        public static final int common_measure_296dp = 2131296553;
        public static final int common_measure_297dp = 2131296554;
        public static final int common_measure_298dp = 2131296555;
        public static final int common_measure_299dp = 2131296556;
        public static final int common_measure_300dp = 2131296557;
        public static final int common_measure_301dp = 2131296558;
        public static final int common_measure_302dp = 2131296559;
        public static final int common_measure_303dp = 2131296560;
        public static final int common_measure_304dp = 2131296561;
        public static final int common_measure_305dp = 2131296562;
        public static final int common_measure_306dp = 2131296563;
        public static final int common_measure_307dp = 2131296564;
        public static final int common_measure_308dp = 2131296565;
        public static final int common_measure_309dp = 2131296566;
        public static final int common_measure_310dp = 2131296567;
        public static final int common_measure_311dp = 2131296568;
        public static final int common_measure_312dp = 2131296569;
        public static final int common_measure_313dp = 2131296570;
        public static final int common_measure_314dp = 2131296571;
        public static final int common_measure_315dp = 2131296572;
        public static final int common_measure_316dp = 2131296573;
        public static final int common_measure_317dp = 2131296574;
        public static final int common_measure_318dp = 2131296575;
        public static final int common_measure_319dp = 2131296576;
        public static final int common_measure_320dp = 2131296577;
        public static final int common_measure_321dp = 2131296578;
        public static final int common_measure_322dp = 2131296579;
        public static final int common_measure_323dp = 2131296580;
        public static final int common_measure_324dp = 2131296581;
        public static final int common_measure_325dp = 2131296582;
        public static final int common_measure_326dp = 2131296583;
        public static final int common_measure_327dp = 2131296584;
        public static final int common_measure_328dp = 2131296585;
        public static final int common_measure_329dp = 2131296586;
        public static final int common_measure_330dp = 2131296587;
        public static final int common_measure_331dp = 2131296588;
        public static final int common_measure_332dp = 2131296589;
        public static final int common_measure_333dp = 2131296590;
        public static final int common_measure_334dp = 2131296591;
        public static final int common_measure_335dp = 2131296592;
        public static final int common_measure_336dp = 2131296593;
        public static final int common_measure_337dp = 2131296594;
        public static final int common_measure_338dp = 2131296595;
        public static final int common_measure_339dp = 2131296596;
        public static final int common_measure_340dp = 2131296597;
        public static final int common_measure_341dp = 2131296598;
        public static final int common_measure_342dp = 2131296599;
        public static final int common_measure_343dp = 2131296600;
        public static final int common_measure_344dp = 2131296601;
        public static final int common_measure_345dp = 2131296602;
        public static final int common_measure_346dp = 2131296603;
        public static final int common_measure_347dp = 2131296604;
        public static final int common_measure_348dp = 2131296605;
        public static final int common_measure_349dp = 2131296606;
        public static final int common_measure_350dp = 2131296607;
        public static final int common_measure_351dp = 2131296608;
        public static final int common_measure_352dp = 2131296609;
        public static final int common_measure_353dp = 2131296610;
        public static final int common_measure_354dp = 2131296611;
        public static final int common_measure_355dp = 2131296612;
        public static final int common_measure_356dp = 2131296613;
        public static final int common_measure_357dp = 2131296614;
        public static final int common_measure_358dp = 2131296615;
        public static final int common_measure_359dp = 2131296616;
        public static final int common_measure_360dp = 2131296617;
        public static final int common_measure_361dp = 2131296618;
        public static final int common_measure_362dp = 2131296619;
        public static final int common_measure_363dp = 2131296620;
        public static final int common_measure_364dp = 2131296621;
        public static final int common_measure_365dp = 2131296622;
        public static final int common_measure_366dp = 2131296623;
        public static final int common_measure_367dp = 2131296624;
        public static final int common_measure_368dp = 2131296625;
        public static final int common_measure_369dp = 2131296626;
        public static final int common_measure_370dp = 2131296627;
        public static final int common_measure_371dp = 2131296628;
        public static final int common_measure_372dp = 2131296629;
        public static final int common_measure_373dp = 2131296630;
        public static final int common_measure_374dp = 2131296631;
        public static final int common_measure_375dp = 2131296632;
        public static final int common_measure_376dp = 2131296633;
        public static final int common_measure_377dp = 2131296634;
        public static final int common_measure_378dp = 2131296635;
        public static final int common_measure_379dp = 2131296636;
        public static final int common_measure_380dp = 2131296637;
        public static final int common_measure_381dp = 2131296638;
        public static final int common_measure_382dp = 2131296639;
        public static final int common_measure_383dp = 2131296640;
        public static final int common_measure_1sp = 2131297060;
        public static final int common_measure_2sp = 2131297061;
        public static final int common_measure_19sp = 2131297078;
        public static final int common_measure_20sp = 2131297079;
        public static final int common_measure_21sp = 2131297080;
        public static final int common_measure_22sp = 2131297081;
        public static final int common_measure_23sp = 2131297082;
        public static final int common_measure_24sp = 2131297083;
        public static final int common_measure_25sp = 2131297084;
        public static final int common_measure_26sp = 2131297085;
        public static final int common_measure_27sp = 2131297086;
        public static final int common_measure_28sp = 2131297087;
        public static final int common_measure_29sp = 2131297088;
        public static final int common_measure_30sp = 2131297089;
        public static final int common_measure_31sp = 2131297090;
        public static final int common_measure_32sp = 2131297091;
        public static final int common_measure_33sp = 2131297092;
        public static final int common_measure_34sp = 2131297093;
        public static final int common_measure_35sp = 2131297094;
        public static final int common_measure_36sp = 2131297095;
        public static final int common_measure_37sp = 2131297096;
        public static final int common_measure_194sp = 2131297253;
        public static final int common_measure_195sp = 2131297254;
        public static final int common_measure_196sp = 2131297255;
        public static final int common_measure_197sp = 2131297256;
        public static final int common_measure_198sp = 2131297257;
        public static final int common_measure_199sp = 2131297258;
        public static final int common_measure_200sp = 2131297259;
        public static final int common_measure_201sp = 2131297260;
        public static final int common_measure_202sp = 2131297261;
        public static final int common_measure_203sp = 2131297262;
        public static final int common_measure_204sp = 2131297263;
        public static final int common_measure_205sp = 2131297264;
        public static final int common_measure_206sp = 2131297265;
        public static final int common_measure_207sp = 2131297266;
        public static final int common_measure_208sp = 2131297267;
        public static final int common_measure_209sp = 2131297268;
        public static final int common_measure_210sp = 2131297269;
        public static final int common_measure_211sp = 2131297270;
        public static final int common_measure_212sp = 2131297271;
        public static final int common_measure_213sp = 2131297272;
        public static final int common_measure_214sp = 2131297273;
        public static final int common_measure_215sp = 2131297274;
        public static final int common_measure_216sp = 2131297275;
        public static final int common_measure_217sp = 2131297276;
        public static final int common_measure_218sp = 2131297277;
        public static final int common_measure_219sp = 2131297278;
        public static final int common_measure_220sp = 2131297279;
        public static final int common_measure_221sp = 2131297280;
        public static final int common_measure_222sp = 2131297281;
        public static final int common_measure_223sp = 2131297282;
        public static final int common_measure_224sp = 2131297283;
        public static final int common_measure_225sp = 2131297284;
        public static final int common_measure_226sp = 2131297285;
        public static final int common_measure_227sp = 2131297286;
        public static final int common_measure_228sp = 2131297287;
        public static final int common_measure_229sp = 2131297288;
        public static final int common_measure_230sp = 2131297289;
        public static final int common_measure_231sp = 2131297290;
        public static final int common_measure_232sp = 2131297291;
        public static final int common_measure_233sp = 2131297292;
        public static final int common_measure_234sp = 2131297293;
        public static final int common_measure_235sp = 2131297294;
        public static final int common_measure_236sp = 2131297295;
        public static final int common_measure_237sp = 2131297296;
        public static final int common_measure_238sp = 2131297297;
        public static final int common_measure_239sp = 2131297298;
        public static final int common_measure_240sp = 2131297299;
        public static final int common_measure_241sp = 2131297300;
        public static final int common_measure_242sp = 2131297301;
        public static final int common_measure_243sp = 2131297302;
        public static final int common_measure_244sp = 2131297303;
        public static final int common_measure_245sp = 2131297304;
        public static final int common_measure_246sp = 2131297305;
        public static final int common_measure_247sp = 2131297306;
        public static final int common_measure_248sp = 2131297307;
        public static final int common_measure_249sp = 2131297308;
        public static final int common_measure_250sp = 2131297309;
        public static final int common_measure_251sp = 2131297310;
        public static final int common_measure_252sp = 2131297311;
        public static final int common_measure_253sp = 2131297312;
        public static final int common_measure_254sp = 2131297313;
        public static final int common_measure_255sp = 2131297314;
        public static final int common_measure_256sp = 2131297315;
        public static final int common_measure_257sp = 2131297316;
        public static final int common_measure_258sp = 2131297317;
        public static final int common_measure_259sp = 2131297318;
        public static final int common_measure_260sp = 2131297319;
        public static final int common_measure_261sp = 2131297320;
        public static final int common_measure_262sp = 2131297321;
        public static final int common_measure_263sp = 2131297322;
        public static final int common_measure_264sp = 2131297323;
        public static final int common_measure_265sp = 2131297324;
        public static final int common_measure_266sp = 2131297325;
        public static final int common_measure_267sp = 2131297326;
        public static final int common_measure_268sp = 2131297327;
        public static final int common_measure_269sp = 2131297328;
        public static final int common_measure_270sp = 2131297329;
        public static final int common_measure_271sp = 2131297330;
        public static final int common_measure_272sp = 2131297331;
        public static final int common_measure_273sp = 2131297332;
        public static final int common_measure_274sp = 2131297333;
        public static final int common_measure_275sp = 2131297334;
        public static final int common_measure_276sp = 2131297335;
        public static final int common_measure_277sp = 2131297336;
        public static final int common_measure_278sp = 2131297337;
        public static final int common_measure_279sp = 2131297338;
        public static final int common_measure_280sp = 2131297339;
        public static final int common_measure_281sp = 2131297340;
        public static final int common_measure_282sp = 2131297341;
        public static final int common_measure_283sp = 2131297342;
        public static final int common_measure_284sp = 2131297343;
        public static final int common_measure_285sp = 2131297344;
        public static final int common_measure_286sp = 2131297345;
        public static final int common_measure_287sp = 2131297346;
        public static final int common_measure_288sp = 2131297347;
        public static final int common_measure_289sp = 2131297348;
        public static final int common_measure_290sp = 2131297349;
        public static final int common_measure_291sp = 2131297350;
        public static final int common_measure_292sp = 2131297351;
        public static final int common_measure_293sp = 2131297352;
        public static final int common_measure_294sp = 2131297353;
        public static final int common_measure_295sp = 2131297354;
        public static final int common_measure_296sp = 2131297355;
        public static final int common_measure_297sp = 2131297356;
        public static final int common_measure_298sp = 2131297357;
        public static final int common_measure_299sp = 2131297358;
        public static final int common_measure_300sp = 2131297359;
        public static final int common_measure_301sp = 2131297360;
        public static final int common_measure_302sp = 2131297361;
        public static final int common_measure_303sp = 2131297362;
        public static final int common_measure_304sp = 2131297363;
        public static final int common_measure_305sp = 2131297364;
        public static final int common_measure_306sp = 2131297365;
        public static final int common_measure_307sp = 2131297366;
        public static final int common_measure_308sp = 2131297367;
        public static final int common_measure_309sp = 2131297368;
        public static final int common_measure_310sp = 2131297369;
        public static final int common_measure_311sp = 2131297370;
        public static final int common_measure_312sp = 2131297371;
        public static final int common_measure_313sp = 2131297372;
        public static final int common_measure_314sp = 2131297373;
        public static final int common_measure_315sp = 2131297374;
        public static final int common_measure_316sp = 2131297375;
        public static final int common_measure_317sp = 2131297376;
        public static final int common_measure_318sp = 2131297377;
        public static final int common_measure_319sp = 2131297378;
        public static final int common_measure_320sp = 2131297379;
        public static final int common_measure_321sp = 2131297380;
        public static final int common_measure_322sp = 2131297381;
        public static final int common_measure_323sp = 2131297382;
        public static final int common_measure_324sp = 2131297383;
        public static final int common_measure_325sp = 2131297384;
        public static final int common_measure_326sp = 2131297385;
        public static final int common_measure_327sp = 2131297386;
        public static final int common_measure_328sp = 2131297387;
        public static final int common_measure_329sp = 2131297388;
        public static final int common_measure_330sp = 2131297389;
        public static final int common_measure_331sp = 2131297390;
        public static final int common_measure_332sp = 2131297391;
        public static final int common_measure_333sp = 2131297392;
        public static final int common_measure_334sp = 2131297393;
        public static final int common_measure_335sp = 2131297394;
        public static final int common_measure_336sp = 2131297395;
        public static final int common_measure_337sp = 2131297396;
        public static final int common_measure_338sp = 2131297397;
        public static final int common_measure_339sp = 2131297398;
        public static final int common_measure_340sp = 2131297399;
        public static final int common_measure_341sp = 2131297400;
        public static final int common_measure_342sp = 2131297401;
        public static final int common_measure_343sp = 2131297402;
        public static final int common_measure_344sp = 2131297403;
        public static final int common_measure_345sp = 2131297404;
        public static final int common_measure_346sp = 2131297405;
        public static final int common_measure_347sp = 2131297406;
        public static final int common_measure_348sp = 2131297407;
        public static final int common_measure_349sp = 2131297408;
        public static final int common_measure_350sp = 2131297409;
        public static final int common_measure_351sp = 2131297410;
        public static final int common_measure_352sp = 2131297411;
        public static final int common_measure_353sp = 2131297412;
        public static final int common_measure_354sp = 2131297413;
        public static final int common_measure_355sp = 2131297414;
        public static final int common_measure_356sp = 2131297415;
        public static final int common_measure_357sp = 2131297416;
        public static final int common_measure_358sp = 2131297417;
        public static final int common_measure_359sp = 2131297418;
        public static final int common_measure_360sp = 2131297419;
        public static final int common_measure_361sp = 2131297420;
        public static final int common_measure_362sp = 2131297421;
        public static final int common_measure_363sp = 2131297422;
        public static final int common_measure_364sp = 2131297423;
        public static final int common_measure_365sp = 2131297424;
        public static final int common_measure_366sp = 2131297425;
        public static final int common_measure_367sp = 2131297426;
        public static final int common_measure_368sp = 2131297427;
        public static final int common_measure_369sp = 2131297428;
        public static final int common_measure_370sp = 2131297429;
        public static final int common_measure_371sp = 2131297430;
        public static final int common_measure_372sp = 2131297431;
        public static final int common_measure_373sp = 2131297432;
        public static final int common_measure_374sp = 2131297433;
        public static final int common_measure_375sp = 2131297434;
        public static final int common_measure_376sp = 2131297435;
        public static final int common_measure_377sp = 2131297436;
        public static final int common_measure_378sp = 2131297437;
        public static final int common_measure_379sp = 2131297438;
        public static final int common_measure_380sp = 2131297439;
        public static final int common_measure_381sp = 2131297440;
        public static final int common_measure_382sp = 2131297441;
        public static final int common_measure_383sp = 0x7f0904a2;

        public static final int common_measure_38dp = 0x7f090027;

        public static final int common_measure_38sp = 0x7f090349;

        public static final int common_measure_384dp = 0x7f090181;

        public static final int common_measure_384sp = 0x7f0904a3;

        public static final int common_measure_385dp = 0x7f090182;

        public static final int common_measure_385sp = 0x7f0904a4;

        public static final int common_measure_386dp = 0x7f090183;

        public static final int common_measure_386sp = 0x7f0904a5;

        public static final int common_measure_387dp = 0x7f090184;

        public static final int common_measure_387sp = 0x7f0904a6;

        public static final int common_measure_388dp = 0x7f090185;

        public static final int common_measure_388sp = 0x7f0904a7;

        public static final int common_measure_389dp = 0x7f090186;

        public static final int common_measure_389sp = 0x7f0904a8;

        public static final int common_measure_390dp = 0x7f090187;

        public static final int common_measure_390sp = 0x7f0904a9;

        public static final int common_measure_391dp = 0x7f090188;

        public static final int common_measure_391sp = 0x7f0904aa;

        public static final int common_measure_392dp = 0x7f090189;

        public static final int common_measure_392sp = 0x7f0904ab;

        public static final int common_measure_393dp = 0x7f09018a;

        public static final int common_measure_393sp = 0x7f0904ac;

        public static final int common_measure_394dp = 0x7f09018b;

        public static final int common_measure_394sp = 0x7f0904ad;

        public static final int common_measure_395dp = 0x7f09018c;

        public static final int common_measure_395sp = 0x7f0904ae;

        public static final int common_measure_396dp = 0x7f09018d;

        public static final int common_measure_396sp = 0x7f0904af;

        public static final int common_measure_397dp = 0x7f09018e;

        public static final int common_measure_397sp = 0x7f0904b0;

        public static final int common_measure_398dp = 0x7f09018f;

        public static final int common_measure_398sp = 0x7f0904b1;

        public static final int common_measure_399dp = 0x7f090190;

        public static final int common_measure_399sp = 0x7f0904b2;

        public static final int common_measure_39dp = 0x7f090028;

        public static final int common_measure_39sp = 0x7f09034a;

        public static final int common_measure_3dp = 0x7f090005;

        public static final int common_measure_3sp = 0x7f090326;

        public static final int common_measure_400dp = 0x7f090191;

        public static final int common_measure_400sp = 0x7f0904b3;

        public static final int common_measure_401dp = 0x7f090192;

        public static final int common_measure_401sp = 0x7f0904b4;

        public static final int common_measure_402dp = 0x7f090193;

        public static final int common_measure_402sp = 0x7f0904b5;

        public static final int common_measure_403dp = 0x7f090194;

        public static final int common_measure_403sp = 0x7f0904b6;

        public static final int common_measure_404dp = 0x7f090195;

        public static final int common_measure_404sp = 0x7f0904b7;

        public static final int common_measure_405dp = 0x7f090196;

        public static final int common_measure_405sp = 0x7f0904b8;

        public static final int common_measure_406dp = 0x7f090197;

        public static final int common_measure_406sp = 0x7f0904b9;

        public static final int common_measure_407dp = 0x7f090198;

        public static final int common_measure_407sp = 0x7f0904ba;

        public static final int common_measure_408dp = 0x7f090199;

        public static final int common_measure_408sp = 0x7f0904bb;

        public static final int common_measure_409dp = 0x7f09019a;

        public static final int common_measure_409sp = 0x7f0904bc;

        public static final int common_measure_40dp = 0x7f090029;

        public static final int common_measure_40sp = 0x7f09034b;

        public static final int common_measure_410dp = 0x7f09019b;

        public static final int common_measure_410sp = 0x7f0904bd;

        public static final int common_measure_411dp = 0x7f09019c;

        public static final int common_measure_411sp = 0x7f0904be;

        public static final int common_measure_412dp = 0x7f09019d;

        public static final int common_measure_412sp = 0x7f0904bf;

        public static final int common_measure_413dp = 0x7f09019e;

        public static final int common_measure_413sp = 0x7f0904c0;

        public static final int common_measure_414dp = 0x7f09019f;

        public static final int common_measure_414sp = 0x7f0904c1;

        public static final int common_measure_415dp = 0x7f0901a0;

        public static final int common_measure_415sp = 0x7f0904c2;

        public static final int common_measure_416dp = 0x7f0901a1;

        public static final int common_measure_416sp = 0x7f0904c3;

        public static final int common_measure_417dp = 0x7f0901a2;

        public static final int common_measure_417sp = 0x7f0904c4;

        public static final int common_measure_418dp = 0x7f0901a3;

        public static final int common_measure_418sp = 0x7f0904c5;

        public static final int common_measure_419dp = 0x7f0901a4;

        public static final int common_measure_419sp = 0x7f0904c6;

        public static final int common_measure_41dp = 0x7f09002a;

        public static final int common_measure_41sp = 0x7f09034c;

        public static final int common_measure_420dp = 0x7f0901a5;

        public static final int common_measure_420sp = 0x7f0904c7;

        public static final int common_measure_421dp = 0x7f0901a6;

        public static final int common_measure_421sp = 0x7f0904c8;

        public static final int common_measure_422dp = 0x7f0901a7;

        public static final int common_measure_422sp = 0x7f0904c9;

        public static final int common_measure_423dp = 0x7f0901a8;

        public static final int common_measure_423sp = 0x7f0904ca;

        public static final int common_measure_424dp = 0x7f0901a9;

        public static final int common_measure_424sp = 0x7f0904cb;

        public static final int common_measure_425dp = 0x7f0901aa;

        public static final int common_measure_425sp = 0x7f0904cc;

        public static final int common_measure_426dp = 0x7f0901ab;

        public static final int common_measure_426sp = 0x7f0904cd;

        public static final int common_measure_427dp = 0x7f0901ac;

        public static final int common_measure_427sp = 0x7f0904ce;

        public static final int common_measure_428dp = 0x7f0901ad;

        public static final int common_measure_428sp = 0x7f0904cf;

        public static final int common_measure_429dp = 0x7f0901ae;

        public static final int common_measure_429sp = 0x7f0904d0;

        public static final int common_measure_42dp = 0x7f09002b;

        public static final int common_measure_42sp = 0x7f09034d;

        public static final int common_measure_430dp = 0x7f0901af;

        public static final int common_measure_430sp = 0x7f0904d1;

        public static final int common_measure_431dp = 0x7f0901b0;

        public static final int common_measure_431sp = 0x7f0904d2;

        public static final int common_measure_432dp = 0x7f0901b1;

        public static final int common_measure_432sp = 0x7f0904d3;

        public static final int common_measure_433dp = 0x7f0901b2;

        public static final int common_measure_433sp = 0x7f0904d4;

        public static final int common_measure_434dp = 0x7f0901b3;

        public static final int common_measure_434sp = 0x7f0904d5;

        public static final int common_measure_435dp = 0x7f0901b4;

        public static final int common_measure_435sp = 0x7f0904d6;

        public static final int common_measure_436dp = 0x7f0901b5;

        public static final int common_measure_436sp = 0x7f0904d7;

        public static final int common_measure_437dp = 0x7f0901b6;

        public static final int common_measure_437sp = 0x7f0904d8;

        public static final int common_measure_438dp = 0x7f0901b7;

        public static final int common_measure_438sp = 0x7f0904d9;

        public static final int common_measure_439dp = 0x7f0901b8;

        public static final int common_measure_439sp = 0x7f0904da;

        public static final int common_measure_43dp = 0x7f09002c;

        public static final int common_measure_43sp = 0x7f09034e;

        public static final int common_measure_440dp = 0x7f0901b9;

        public static final int common_measure_440sp = 0x7f0904db;

        public static final int common_measure_441dp = 0x7f0901ba;

        public static final int common_measure_441sp = 0x7f0904dc;

        public static final int common_measure_442dp = 0x7f0901bb;

        public static final int common_measure_442sp = 0x7f0904dd;

        public static final int common_measure_443dp = 0x7f0901bc;

        public static final int common_measure_443sp = 0x7f0904de;

        public static final int common_measure_444dp = 0x7f0901bd;

        public static final int common_measure_444sp = 0x7f0904df;

        public static final int common_measure_445dp = 0x7f0901be;

        public static final int common_measure_445sp = 0x7f0904e0;

        public static final int common_measure_446dp = 0x7f0901bf;

        public static final int common_measure_446sp = 0x7f0904e1;

        public static final int common_measure_447dp = 0x7f0901c0;

        public static final int common_measure_447sp = 0x7f0904e2;

        public static final int common_measure_448dp = 0x7f0901c1;

        public static final int common_measure_448sp = 0x7f0904e3;

        public static final int common_measure_449dp = 0x7f0901c2;

        public static final int common_measure_449sp = 0x7f0904e4;

        public static final int common_measure_44dp = 0x7f09002d;

        public static final int common_measure_44sp = 0x7f09034f;

        public static final int common_measure_450dp = 0x7f0901c3;

        public static final int common_measure_450sp = 0x7f0904e5;

        public static final int common_measure_451dp = 0x7f0901c4;

        public static final int common_measure_451sp = 0x7f0904e6;

        public static final int common_measure_452dp = 0x7f0901c5;

        public static final int common_measure_452sp = 0x7f0904e7;

        public static final int common_measure_453dp = 0x7f0901c6;

        public static final int common_measure_453sp = 0x7f0904e8;

        public static final int common_measure_454dp = 0x7f0901c7;

        public static final int common_measure_454sp = 0x7f0904e9;

        public static final int common_measure_455dp = 0x7f0901c8;

        public static final int common_measure_455sp = 0x7f0904ea;

        public static final int common_measure_456dp = 0x7f0901c9;

        public static final int common_measure_456sp = 0x7f0904eb;

        public static final int common_measure_457dp = 0x7f0901ca;

        public static final int common_measure_457sp = 0x7f0904ec;

        public static final int common_measure_458dp = 0x7f0901cb;

        public static final int common_measure_458sp = 0x7f0904ed;

        public static final int common_measure_459dp = 0x7f0901cc;

        public static final int common_measure_459sp = 0x7f0904ee;

        public static final int common_measure_45dp = 0x7f09002e;

        public static final int common_measure_45sp = 0x7f090350;

        public static final int common_measure_460dp = 0x7f0901cd;

        public static final int common_measure_460sp = 0x7f0904ef;

        public static final int common_measure_461dp = 0x7f0901ce;

        public static final int common_measure_461sp = 0x7f0904f0;

        public static final int common_measure_462dp = 0x7f0901cf;

        public static final int common_measure_462sp = 0x7f0904f1;

        public static final int common_measure_463dp = 0x7f0901d0;

        public static final int common_measure_463sp = 0x7f0904f2;

        public static final int common_measure_464dp = 0x7f0901d1;

        public static final int common_measure_464sp = 0x7f0904f3;

        public static final int common_measure_465dp = 0x7f0901d2;

        public static final int common_measure_465sp = 0x7f0904f4;

        public static final int common_measure_466dp = 0x7f0901d3;

        public static final int common_measure_466sp = 0x7f0904f5;

        public static final int common_measure_467dp = 0x7f0901d4;

        public static final int common_measure_467sp = 0x7f0904f6;

        public static final int common_measure_468dp = 0x7f0901d5;

        public static final int common_measure_468sp = 0x7f0904f7;

        public static final int common_measure_469dp = 0x7f0901d6;

        public static final int common_measure_469sp = 0x7f0904f8;

        public static final int common_measure_46dp = 0x7f09002f;

        public static final int common_measure_46sp = 0x7f090351;

        public static final int common_measure_470dp = 0x7f0901d7;

        public static final int common_measure_470sp = 0x7f0904f9;

        public static final int common_measure_471dp = 0x7f0901d8;

        public static final int common_measure_471sp = 0x7f0904fa;

        public static final int common_measure_472dp = 0x7f0901d9;

        public static final int common_measure_472sp = 0x7f0904fb;

        public static final int common_measure_473dp = 0x7f0901da;

        public static final int common_measure_473sp = 0x7f0904fc;

        public static final int common_measure_474dp = 0x7f0901db;

        public static final int common_measure_474sp = 0x7f0904fd;

        public static final int common_measure_475dp = 0x7f0901dc;

        public static final int common_measure_475sp = 0x7f0904fe;

        public static final int common_measure_476dp = 0x7f0901dd;

        public static final int common_measure_476sp = 0x7f0904ff;

        public static final int common_measure_477dp = 0x7f0901de;

        public static final int common_measure_477sp = 0x7f090500;

        public static final int common_measure_478dp = 0x7f0901df;

        public static final int common_measure_478sp = 0x7f090501;

        public static final int common_measure_479dp = 0x7f0901e0;

        public static final int common_measure_479sp = 0x7f090502;

        public static final int common_measure_47dp = 0x7f090030;

        public static final int common_measure_47sp = 0x7f090352;

        public static final int common_measure_480dp = 0x7f0901e1;

        public static final int common_measure_480sp = 0x7f090503;

        public static final int common_measure_481dp = 0x7f0901e2;

        public static final int common_measure_481sp = 0x7f090504;

        public static final int common_measure_482dp = 0x7f0901e3;

        public static final int common_measure_482sp = 0x7f090505;

        public static final int common_measure_483dp = 0x7f0901e4;

        public static final int common_measure_483sp = 0x7f090506;

        public static final int common_measure_484dp = 0x7f0901e5;

        public static final int common_measure_484sp = 0x7f090507;

        public static final int common_measure_485dp = 0x7f0901e6;

        public static final int common_measure_485sp = 0x7f090508;

        public static final int common_measure_486dp = 0x7f0901e7;

        public static final int common_measure_486sp = 0x7f090509;

        public static final int common_measure_487dp = 0x7f0901e8;

        public static final int common_measure_487sp = 0x7f09050a;

        public static final int common_measure_488dp = 0x7f0901e9;

        public static final int common_measure_488sp = 0x7f09050b;

        public static final int common_measure_489dp = 0x7f0901ea;

        public static final int common_measure_489sp = 0x7f09050c;

        public static final int common_measure_48dp = 0x7f090031;

        public static final int common_measure_48sp = 0x7f090353;

        public static final int common_measure_490dp = 0x7f0901eb;

        public static final int common_measure_490sp = 0x7f09050d;

        public static final int common_measure_491dp = 0x7f0901ec;

        public static final int common_measure_491sp = 0x7f09050e;

        public static final int common_measure_492dp = 0x7f0901ed;

        public static final int common_measure_492sp = 0x7f09050f;

        public static final int common_measure_493dp = 0x7f0901ee;

        public static final int common_measure_493sp = 0x7f090510;

        public static final int common_measure_494dp = 0x7f0901ef;

        public static final int common_measure_494sp = 0x7f090511;

        public static final int common_measure_495dp = 0x7f0901f0;

        public static final int common_measure_495sp = 0x7f090512;

        public static final int common_measure_496dp = 0x7f0901f1;

        public static final int common_measure_496sp = 0x7f090513;

        public static final int common_measure_497dp = 0x7f0901f2;

        public static final int common_measure_497sp = 0x7f090514;

        public static final int common_measure_498dp = 0x7f0901f3;

        public static final int common_measure_498sp = 0x7f090515;

        public static final int common_measure_499dp = 0x7f0901f4;

        public static final int common_measure_499sp = 0x7f090516;

        public static final int common_measure_49dp = 0x7f090032;

        public static final int common_measure_49sp = 0x7f090354;

        public static final int common_measure_4dp = 0x7f090006;

        public static final int common_measure_4sp = 0x7f090327;

        public static final int common_measure_500dp = 0x7f0901f5;

        public static final int common_measure_500sp = 0x7f090517;

        public static final int common_measure_501dp = 0x7f0901f6;

        public static final int common_measure_501sp = 0x7f090518;

        public static final int common_measure_502dp = 0x7f0901f7;

        public static final int common_measure_502sp = 0x7f090519;

        public static final int common_measure_503dp = 0x7f0901f8;

        public static final int common_measure_503sp = 0x7f09051a;

        public static final int common_measure_504dp = 0x7f0901f9;

        public static final int common_measure_504sp = 0x7f09051b;

        public static final int common_measure_505dp = 0x7f0901fa;

        public static final int common_measure_505sp = 0x7f09051c;

        public static final int common_measure_506dp = 0x7f0901fb;

        public static final int common_measure_506sp = 0x7f09051d;

        public static final int common_measure_507dp = 0x7f0901fc;

        public static final int common_measure_507sp = 0x7f09051e;

        public static final int common_measure_508dp = 0x7f0901fd;

        public static final int common_measure_508sp = 0x7f09051f;

        public static final int common_measure_509dp = 0x7f0901fe;

        public static final int common_measure_509sp = 0x7f090520;

        public static final int common_measure_50dp = 0x7f090033;

        public static final int common_measure_50sp = 0x7f090355;

        public static final int common_measure_510dp = 0x7f0901ff;

        public static final int common_measure_510sp = 0x7f090521;

        public static final int common_measure_511dp = 0x7f090200;

        public static final int common_measure_511sp = 0x7f090522;

        public static final int common_measure_512dp = 0x7f090201;

        public static final int common_measure_512sp = 0x7f090523;

        public static final int common_measure_513dp = 0x7f090202;

        public static final int common_measure_513sp = 0x7f090524;

        public static final int common_measure_514dp = 0x7f090203;

        public static final int common_measure_514sp = 0x7f090525;

        public static final int common_measure_515dp = 0x7f090204;

        public static final int common_measure_515sp = 0x7f090526;

        public static final int common_measure_516dp = 0x7f090205;

        public static final int common_measure_516sp = 0x7f090527;

        public static final int common_measure_517dp = 0x7f090206;

        public static final int common_measure_517sp = 0x7f090528;

        public static final int common_measure_518dp = 0x7f090207;

        public static final int common_measure_518sp = 0x7f090529;

        public static final int common_measure_519dp = 0x7f090208;

        public static final int common_measure_519sp = 0x7f09052a;

        public static final int common_measure_51dp = 0x7f090034;

        public static final int common_measure_51sp = 0x7f090356;

        public static final int common_measure_520dp = 0x7f090209;

        public static final int common_measure_520sp = 0x7f09052b;

        public static final int common_measure_521dp = 0x7f09020a;

        public static final int common_measure_521sp = 0x7f09052c;

        public static final int common_measure_522dp = 0x7f09020b;

        public static final int common_measure_522sp = 0x7f09052d;

        public static final int common_measure_523dp = 0x7f09020c;

        public static final int common_measure_523sp = 0x7f09052e;

        public static final int common_measure_524dp = 0x7f09020d;

        public static final int common_measure_524sp = 0x7f09052f;

        public static final int common_measure_525dp = 0x7f09020e;

        public static final int common_measure_525sp = 0x7f090530;

        public static final int common_measure_526dp = 0x7f09020f;

        public static final int common_measure_526sp = 0x7f090531;

        public static final int common_measure_527dp = 0x7f090210;

        public static final int common_measure_527sp = 0x7f090532;

        public static final int common_measure_528dp = 0x7f090211;

        public static final int common_measure_528sp = 0x7f090533;

        public static final int common_measure_529dp = 0x7f090212;

        public static final int common_measure_529sp = 0x7f090534;

        public static final int common_measure_52dp = 0x7f090035;

        public static final int common_measure_52sp = 0x7f090357;

        public static final int common_measure_530dp = 0x7f090213;

        public static final int common_measure_530sp = 0x7f090535;

        public static final int common_measure_531dp = 0x7f090214;

        public static final int common_measure_531sp = 0x7f090536;

        public static final int common_measure_532dp = 0x7f090215;

        public static final int common_measure_532sp = 0x7f090537;

        public static final int common_measure_533dp = 0x7f090216;

        public static final int common_measure_533sp = 0x7f090538;

        public static final int common_measure_534dp = 0x7f090217;

        public static final int common_measure_534sp = 0x7f090539;

        public static final int common_measure_535dp = 0x7f090218;

        public static final int common_measure_535sp = 0x7f09053a;

        public static final int common_measure_536dp = 0x7f090219;

        public static final int common_measure_536sp = 0x7f09053b;

        public static final int common_measure_537dp = 0x7f09021a;

        public static final int common_measure_537sp = 0x7f09053c;

        public static final int common_measure_538dp = 0x7f09021b;

        public static final int common_measure_538sp = 0x7f09053d;

        public static final int common_measure_539dp = 0x7f09021c;

        public static final int common_measure_539sp = 0x7f09053e;

        public static final int common_measure_53dp = 0x7f090036;

        public static final int common_measure_53sp = 0x7f090358;

        public static final int common_measure_540dp = 0x7f09021d;

        public static final int common_measure_540sp = 0x7f09053f;

        public static final int common_measure_541dp = 0x7f09021e;

        public static final int common_measure_541sp = 0x7f090540;

        public static final int common_measure_542dp = 0x7f09021f;

        public static final int common_measure_542sp = 0x7f090541;

        public static final int common_measure_543dp = 0x7f090220;

        public static final int common_measure_543sp = 0x7f090542;

        public static final int common_measure_544dp = 0x7f090221;

        public static final int common_measure_544sp = 0x7f090543;

        public static final int common_measure_545dp = 0x7f090222;

        public static final int common_measure_545sp = 0x7f090544;

        public static final int common_measure_546dp = 0x7f090223;

        public static final int common_measure_546sp = 0x7f090545;

        public static final int common_measure_547dp = 0x7f090224;

        public static final int common_measure_547sp = 0x7f090546;

        public static final int common_measure_548dp = 0x7f090225;

        public static final int common_measure_548sp = 0x7f090547;

        public static final int common_measure_549dp = 0x7f090226;

        public static final int common_measure_549sp = 0x7f090548;

        public static final int common_measure_54dp = 0x7f090037;

        public static final int common_measure_54sp = 0x7f090359;

        public static final int common_measure_550dp = 0x7f090227;

        public static final int common_measure_550sp = 0x7f090549;

        public static final int common_measure_551dp = 0x7f090228;

        public static final int common_measure_551sp = 0x7f09054a;

        public static final int common_measure_552dp = 0x7f090229;

        public static final int common_measure_552sp = 0x7f09054b;

        public static final int common_measure_553dp = 0x7f09022a;

        public static final int common_measure_553sp = 0x7f09054c;

        public static final int common_measure_554dp = 0x7f09022b;

        public static final int common_measure_554sp = 0x7f09054d;

        public static final int common_measure_555dp = 0x7f09022c;

        public static final int common_measure_555sp = 0x7f09054e;

        public static final int common_measure_556dp = 0x7f09022d;

        public static final int common_measure_556sp = 0x7f09054f;

        public static final int common_measure_557dp = 0x7f09022e;

        public static final int common_measure_557sp = 0x7f090550;

        public static final int common_measure_558dp = 0x7f09022f;

        public static final int common_measure_558sp = 0x7f090551;

        public static final int common_measure_559dp = 0x7f090230;

        public static final int common_measure_559sp = 0x7f090552;

        public static final int common_measure_55dp = 0x7f090038;

        public static final int common_measure_55sp = 0x7f09035a;

        public static final int common_measure_560dp = 0x7f090231;

        public static final int common_measure_560sp = 0x7f090553;

        public static final int common_measure_561dp = 0x7f090232;

        public static final int common_measure_561sp = 0x7f090554;

        public static final int common_measure_562dp = 0x7f090233;

        public static final int common_measure_562sp = 0x7f090555;

        public static final int common_measure_563dp = 0x7f090234;

        public static final int common_measure_563sp = 0x7f090556;

        public static final int common_measure_564dp = 0x7f090235;

        public static final int common_measure_564sp = 0x7f090557;

        public static final int common_measure_565dp = 0x7f090236;

        public static final int common_measure_565sp = 0x7f090558;

        public static final int common_measure_566dp = 0x7f090237;

        public static final int common_measure_566sp = 0x7f090559;

        public static final int common_measure_567dp = 0x7f090238;

        public static final int common_measure_567sp = 0x7f09055a;

        public static final int common_measure_568dp = 0x7f090239;

        public static final int common_measure_568sp = 0x7f09055b;

        public static final int common_measure_569dp = 0x7f09023a;

        public static final int common_measure_569sp = 0x7f09055c;

        public static final int common_measure_56dp = 0x7f090039;

        public static final int common_measure_56sp = 0x7f09035b;

        public static final int common_measure_570dp = 0x7f09023b;

        public static final int common_measure_570sp = 0x7f09055d;

        public static final int common_measure_571dp = 0x7f09023c;

        public static final int common_measure_571sp = 0x7f09055e;

        public static final int common_measure_572dp = 0x7f09023d;

        public static final int common_measure_572sp = 0x7f09055f;

		public static final int common_measure_573dp = 0x7f09023e;
		public static final int common_measure_573sp = 0x7f090560;
		public static final int common_measure_574dp = 0x7f09023f;
		public static final int common_measure_574sp = 0x7f090561;
		public static final int common_measure_575dp = 0x7f090240;
		public static final int common_measure_575sp = 0x7f090562;
		public static final int common_measure_576dp = 0x7f090241;
		public static final int common_measure_576sp = 0x7f090563;
		public static final int common_measure_577dp = 0x7f090242;
		public static final int common_measure_577sp = 0x7f090564;
		public static final int common_measure_578dp = 0x7f090243;
		public static final int common_measure_578sp = 0x7f090565;
		public static final int common_measure_579dp = 0x7f090244;
		public static final int common_measure_579sp = 0x7f090566;
		public static final int common_measure_57dp = 0x7f09003a;
		public static final int common_measure_57sp = 0x7f09035c;
		public static final int common_measure_580dp = 0x7f090245;
		public static final int common_measure_580sp = 0x7f090567;
		public static final int common_measure_581dp = 0x7f090246;
		public static final int common_measure_581sp = 0x7f090568;
		public static final int common_measure_582dp = 0x7f090247;
		public static final int common_measure_582sp = 0x7f090569;
		public static final int common_measure_583dp = 0x7f090248;
		public static final int common_measure_583sp = 0x7f09056a;
		public static final int common_measure_584dp = 0x7f090249;
		public static final int common_measure_584sp = 0x7f09056b;
		public static final int common_measure_585dp = 0x7f09024a;
		public static final int common_measure_585sp = 0x7f09056c;
		public static final int common_measure_586dp = 0x7f09024b;
		public static final int common_measure_586sp = 0x7f09056d;
		public static final int common_measure_587dp = 0x7f09024c;
		public static final int common_measure_587sp = 0x7f09056e;
		public static final int common_measure_588dp = 0x7f09024d;
		public static final int common_measure_588sp = 0x7f09056f;
		public static final int common_measure_589dp = 0x7f09024e;
		public static final int common_measure_589sp = 0x7f090570;
		public static final int common_measure_58dp = 0x7f09003b;
		public static final int common_measure_58sp = 0x7f09035d;
		public static final int common_measure_590dp = 0x7f09024f;
		public static final int common_measure_590sp = 0x7f090571;
		public static final int common_measure_591dp = 0x7f090250;
		public static final int common_measure_591sp = 0x7f090572;
		public static final int common_measure_592dp = 0x7f090251;
		public static final int common_measure_592sp = 0x7f090573;
		public static final int common_measure_593dp = 0x7f090252;
		public static final int common_measure_593sp = 0x7f090574;
		public static final int common_measure_594dp = 0x7f090253;
		public static final int common_measure_594sp = 0x7f090575;
		public static final int common_measure_595dp = 0x7f090254;
		public static final int common_measure_595sp = 0x7f090576;
		public static final int common_measure_596dp = 0x7f090255;
		public static final int common_measure_596sp = 0x7f090577;
		public static final int common_measure_597dp = 0x7f090256;
		public static final int common_measure_597sp = 0x7f090578;
		public static final int common_measure_598dp = 0x7f090257;
		public static final int common_measure_598sp = 0x7f090579;
		public static final int common_measure_599dp = 0x7f090258;
		public static final int common_measure_599sp = 0x7f09057a;
		public static final int common_measure_59dp = 0x7f09003c;
		public static final int common_measure_59sp = 0x7f09035e;
		public static final int common_measure_5dp = 0x7f090007;
		public static final int common_measure_5sp = 0x7f090328;
		public static final int common_measure_600dp = 0x7f090259;
		public static final int common_measure_600sp = 0x7f09057b;
		public static final int common_measure_601dp = 0x7f09025a;
		public static final int common_measure_601sp = 0x7f09057c;
		public static final int common_measure_602dp = 0x7f09025b;
		public static final int common_measure_602sp = 0x7f09057d;
		public static final int common_measure_603dp = 0x7f09025c;
		public static final int common_measure_603sp = 0x7f09057e;
		public static final int common_measure_604dp = 0x7f09025d;
		public static final int common_measure_604sp = 0x7f09057f;
		public static final int common_measure_605dp = 0x7f09025e;
		public static final int common_measure_605sp = 0x7f090580;
		public static final int common_measure_606dp = 0x7f09025f;
		public static final int common_measure_606sp = 0x7f090581;
		public static final int common_measure_607dp = 0x7f090260;
		public static final int common_measure_607sp = 0x7f090582;
		public static final int common_measure_608dp = 0x7f090261;
		public static final int common_measure_608sp = 0x7f090583;
		public static final int common_measure_609dp = 0x7f090262;
		public static final int common_measure_609sp = 0x7f090584;
		public static final int common_measure_60dp = 0x7f09003d;
		public static final int common_measure_60sp = 0x7f09035f;
		public static final int common_measure_610dp = 0x7f090263;
		public static final int common_measure_610sp = 0x7f090585;
		public static final int common_measure_611dp = 0x7f090264;
		public static final int common_measure_611sp = 0x7f090586;
		public static final int common_measure_612dp = 0x7f090265;
		public static final int common_measure_612sp = 0x7f090587;
		public static final int common_measure_613dp = 0x7f090266;
		public static final int common_measure_613sp = 0x7f090588;
		public static final int common_measure_614dp = 0x7f090267;
		public static final int common_measure_614sp = 0x7f090589;
		public static final int common_measure_615dp = 0x7f090268;
		public static final int common_measure_615sp = 0x7f09058a;
		public static final int common_measure_616dp = 0x7f090269;
		public static final int common_measure_616sp = 0x7f09058b;
		public static final int common_measure_617dp = 0x7f09026a;
		public static final int common_measure_617sp = 0x7f09058c;
		public static final int common_measure_618dp = 0x7f09026b;
		public static final int common_measure_618sp = 0x7f09058d;
		public static final int common_measure_619dp = 0x7f09026c;
		public static final int common_measure_619sp = 0x7f09058e;
		public static final int common_measure_61dp = 0x7f09003e;
		public static final int common_measure_61sp = 0x7f090360;
		public static final int common_measure_620dp = 0x7f09026d;
		public static final int common_measure_620sp = 0x7f09058f;
		public static final int common_measure_621dp = 0x7f09026e;
		public static final int common_measure_621sp = 0x7f090590;
		public static final int common_measure_622dp = 0x7f09026f;
		public static final int common_measure_622sp = 0x7f090591;
		public static final int common_measure_623dp = 0x7f090270;
		public static final int common_measure_623sp = 0x7f090592;
		public static final int common_measure_624dp = 0x7f090271;
		public static final int common_measure_624sp = 0x7f090593;
		public static final int common_measure_625dp = 0x7f090272;
		public static final int common_measure_625sp = 0x7f090594;
		public static final int common_measure_626dp = 0x7f090273;
		public static final int common_measure_626sp = 0x7f090595;
		public static final int common_measure_627dp = 0x7f090274;
		public static final int common_measure_627sp = 0x7f090596;
		public static final int common_measure_628dp = 0x7f090275;
		public static final int common_measure_628sp = 0x7f090597;
		public static final int common_measure_629dp = 0x7f090276;
		public static final int common_measure_629sp = 0x7f090598;
		public static final int common_measure_62dp = 0x7f09003f;
		public static final int common_measure_62sp = 0x7f090361;
		public static final int common_measure_630dp = 0x7f090277;
		public static final int common_measure_630sp = 0x7f090599;
		public static final int common_measure_631dp = 0x7f090278;
		public static final int common_measure_631sp = 0x7f09059a;
		public static final int common_measure_632dp = 0x7f090279;
		public static final int common_measure_632sp = 0x7f09059b;
		public static final int common_measure_633dp = 0x7f09027a;
		public static final int common_measure_633sp = 0x7f09059c;
		public static final int common_measure_634dp = 0x7f09027b;
		public static final int common_measure_634sp = 0x7f09059d;
		public static final int common_measure_635dp = 0x7f09027c;
		public static final int common_measure_635sp = 0x7f09059e;
		public static final int common_measure_636dp = 0x7f09027d;
		public static final int common_measure_636sp = 0x7f09059f;
		public static final int common_measure_637dp = 0x7f09027e;
		public static final int common_measure_637sp = 0x7f0905a0;
		public static final int common_measure_638dp = 0x7f09027f;
		public static final int common_measure_638sp = 0x7f0905a1;
		public static final int common_measure_639dp = 0x7f090280;
		public static final int common_measure_639sp = 0x7f0905a2;
		public static final int common_measure_63dp = 0x7f090040;
		public static final int common_measure_63sp = 0x7f090362;
		public static final int common_measure_640dp = 0x7f090281;
		public static final int common_measure_640sp = 0x7f0905a3;
		public static final int common_measure_641dp = 0x7f090282;
		public static final int common_measure_641sp = 0x7f0905a4;
		public static final int common_measure_642dp = 0x7f090283;
		public static final int common_measure_642sp = 0x7f0905a5;
		public static final int common_measure_643dp = 0x7f090284;
		public static final int common_measure_643sp = 0x7f0905a6;
		public static final int common_measure_644dp = 0x7f090285;
		public static final int common_measure_644sp = 0x7f0905a7;
		public static final int common_measure_645dp = 0x7f090286;
		public static final int common_measure_645sp = 0x7f0905a8;
		public static final int common_measure_646dp = 0x7f090287;
		public static final int common_measure_646sp = 0x7f0905a9;
		public static final int common_measure_647dp = 0x7f090288;
		public static final int common_measure_647sp = 0x7f0905aa;
		public static final int common_measure_648dp = 0x7f090289;
		public static final int common_measure_648sp = 0x7f0905ab;
		public static final int common_measure_649dp = 0x7f09028a;
		public static final int common_measure_649sp = 0x7f0905ac;
		public static final int common_measure_64dp = 0x7f090041;
		public static final int common_measure_64sp = 0x7f090363;
		public static final int common_measure_650dp = 0x7f09028b;
		public static final int common_measure_650sp = 0x7f0905ad;
		public static final int common_measure_651dp = 0x7f09028c;
		public static final int common_measure_651sp = 0x7f0905ae;
		public static final int common_measure_652dp = 0x7f09028d;
		public static final int common_measure_652sp = 0x7f0905af;
		public static final int common_measure_653dp = 0x7f09028e;
		public static final int common_measure_653sp = 0x7f0905b0;
		public static final int common_measure_654dp = 0x7f09028f;
		public static final int common_measure_654sp = 0x7f0905b1;
		public static final int common_measure_655dp = 0x7f090290;
		public static final int common_measure_655sp = 0x7f0905b2;
		public static final int common_measure_656dp = 0x7f090291;
		public static final int common_measure_656sp = 0x7f0905b3;
		public static final int common_measure_657dp = 0x7f090292;
		public static final int common_measure_657sp = 0x7f0905b4;
		public static final int common_measure_658dp = 0x7f090293;
		public static final int common_measure_658sp = 0x7f0905b5;
		public static final int common_measure_659dp = 0x7f090294;
		public static final int common_measure_659sp = 0x7f0905b6;
		public static final int common_measure_65dp = 0x7f090042;
		public static final int common_measure_65sp = 0x7f090364;
		public static final int common_measure_660dp = 0x7f090295;
		public static final int common_measure_660sp = 0x7f0905b7;
		public static final int common_measure_661dp = 0x7f090296;
		public static final int common_measure_661sp = 0x7f0905b8;
		public static final int common_measure_662dp = 0x7f090297;
		public static final int common_measure_662sp = 0x7f0905b9;
		public static final int common_measure_663dp = 0x7f090298;
		public static final int common_measure_663sp = 0x7f0905ba;
		public static final int common_measure_664dp = 0x7f090299;
		public static final int common_measure_664sp = 0x7f0905bb;
		public static final int common_measure_665dp = 0x7f09029a;
		public static final int common_measure_665sp = 0x7f0905bc;
		public static final int common_measure_666dp = 0x7f09029b;
		public static final int common_measure_666sp = 0x7f0905bd;
		public static final int common_measure_667dp = 0x7f09029c;
		public static final int common_measure_667sp = 0x7f0905be;
		public static final int common_measure_668dp = 0x7f09029d;
		public static final int common_measure_668sp = 0x7f0905bf;
		public static final int common_measure_669dp = 0x7f09029e;
		public static final int common_measure_669sp = 0x7f0905c0;
		public static final int common_measure_66dp = 0x7f090043;
		public static final int common_measure_66sp = 0x7f090365;
		public static final int common_measure_670dp = 0x7f09029f;
		public static final int common_measure_670sp = 0x7f0905c1;
		public static final int common_measure_671dp = 0x7f0902a0;
		public static final int common_measure_671sp = 0x7f0905c2;
		public static final int common_measure_672dp = 0x7f0902a1;
		public static final int common_measure_672sp = 0x7f0905c3;
		public static final int common_measure_673dp = 0x7f0902a2;
		public static final int common_measure_673sp = 0x7f0905c4;
		public static final int common_measure_674dp = 0x7f0902a3;
		public static final int common_measure_674sp = 0x7f0905c5;
		public static final int common_measure_675dp = 0x7f0902a4;
		public static final int common_measure_675sp = 0x7f0905c6;
		public static final int common_measure_676dp = 0x7f0902a5;
		public static final int common_measure_676sp = 0x7f0905c7;
		public static final int common_measure_677dp = 0x7f0902a6;
		public static final int common_measure_677sp = 0x7f0905c8;
		public static final int common_measure_678dp = 0x7f0902a7;
		public static final int common_measure_678sp = 0x7f0905c9;
		public static final int common_measure_679dp = 0x7f0902a8;
		public static final int common_measure_679sp = 0x7f0905ca;
		public static final int common_measure_67dp = 0x7f090044;
		public static final int common_measure_67sp = 0x7f090366;
		public static final int common_measure_680dp = 0x7f0902a9;
		public static final int common_measure_680sp = 0x7f0905cb;
		public static final int common_measure_681dp = 0x7f0902aa;
		public static final int common_measure_681sp = 0x7f0905cc;
		public static final int common_measure_682dp = 0x7f0902ab;
		public static final int common_measure_682sp = 0x7f0905cd;
		public static final int common_measure_683dp = 0x7f0902ac;
		public static final int common_measure_683sp = 0x7f0905ce;
		public static final int common_measure_684dp = 0x7f0902ad;
		public static final int common_measure_684sp = 0x7f0905cf;
		public static final int common_measure_685dp = 0x7f0902ae;
		public static final int common_measure_685sp = 0x7f0905d0;
		public static final int common_measure_686dp = 0x7f0902af;
		public static final int common_measure_686sp = 0x7f0905d1;
		public static final int common_measure_687dp = 0x7f0902b0;
		public static final int common_measure_687sp = 0x7f0905d2;
		public static final int common_measure_688dp = 0x7f0902b1;
		public static final int common_measure_688sp = 0x7f0905d3;
		public static final int common_measure_689dp = 0x7f0902b2;
		public static final int common_measure_689sp = 0x7f0905d4;
		public static final int common_measure_68dp = 0x7f090045;
		public static final int common_measure_68sp = 0x7f090367;
		public static final int common_measure_690dp = 0x7f0902b3;
		public static final int common_measure_690sp = 0x7f0905d5;
		public static final int common_measure_691dp = 0x7f0902b4;
		public static final int common_measure_691sp = 0x7f0905d6;
		public static final int common_measure_692dp = 0x7f0902b5;
		public static final int common_measure_692sp = 0x7f0905d7;
		public static final int common_measure_693dp = 0x7f0902b6;
		public static final int common_measure_693sp = 0x7f0905d8;
		public static final int common_measure_694dp = 0x7f0902b7;
		public static final int common_measure_694sp = 0x7f0905d9;
		public static final int common_measure_695dp = 0x7f0902b8;
		public static final int common_measure_695sp = 0x7f0905da;
		public static final int common_measure_696dp = 0x7f0902b9;
		public static final int common_measure_696sp = 0x7f0905db;
		public static final int common_measure_697dp = 0x7f0902ba;
		public static final int common_measure_697sp = 0x7f0905dc;
		public static final int common_measure_698dp = 0x7f0902bb;
		public static final int common_measure_698sp = 0x7f0905dd;
		public static final int common_measure_699dp = 0x7f0902bc;
		public static final int common_measure_699sp = 0x7f0905de;
		public static final int common_measure_69dp = 0x7f090046;
		public static final int common_measure_69sp = 0x7f090368;
		public static final int common_measure_6dp = 0x7f090008;
		public static final int common_measure_6sp = 0x7f090329;
		public static final int common_measure_700dp = 0x7f0902bd;
		public static final int common_measure_700sp = 0x7f0905df;
		public static final int common_measure_701dp = 0x7f0902be;
		public static final int common_measure_701sp = 0x7f0905e0;
		public static final int common_measure_702dp = 0x7f0902bf;
		public static final int common_measure_702sp = 0x7f0905e1;
		public static final int common_measure_703dp = 0x7f0902c0;
		public static final int common_measure_703sp = 0x7f0905e2;
		public static final int common_measure_704dp = 0x7f0902c1;
		public static final int common_measure_704sp = 0x7f0905e3;
		public static final int common_measure_705dp = 0x7f0902c2;
		public static final int common_measure_705sp = 0x7f0905e4;
		public static final int common_measure_706dp = 0x7f0902c3;
		public static final int common_measure_706sp = 0x7f0905e5;
		public static final int common_measure_707dp = 0x7f0902c4;
		public static final int common_measure_707sp = 0x7f0905e6;
		public static final int common_measure_708dp = 0x7f0902c5;
		public static final int common_measure_708sp = 0x7f0905e7;
		public static final int common_measure_709dp = 0x7f0902c6;
		public static final int common_measure_709sp = 0x7f0905e8;
		public static final int common_measure_70dp = 0x7f090047;
		public static final int common_measure_70sp = 0x7f090369;
		public static final int common_measure_710dp = 0x7f0902c7;
		public static final int common_measure_710sp = 0x7f0905e9;
		public static final int common_measure_711dp = 0x7f0902c8;
		public static final int common_measure_711sp = 0x7f0905ea;
		public static final int common_measure_712dp = 0x7f0902c9;
		public static final int common_measure_712sp = 0x7f0905eb;
		public static final int common_measure_713dp = 0x7f0902ca;
		public static final int common_measure_713sp = 0x7f0905ec;
		public static final int common_measure_714dp = 0x7f0902cb;
		public static final int common_measure_714sp = 0x7f0905ed;
		public static final int common_measure_715dp = 0x7f0902cc;
		public static final int common_measure_715sp = 0x7f0905ee;
		public static final int common_measure_716dp = 0x7f0902cd;
		public static final int common_measure_716sp = 0x7f0905ef;
		public static final int common_measure_717dp = 0x7f0902ce;
		public static final int common_measure_717sp = 0x7f0905f0;
		public static final int common_measure_718dp = 0x7f0902cf;
		public static final int common_measure_718sp = 0x7f0905f1;
		public static final int common_measure_719dp = 0x7f0902d0;
		public static final int common_measure_719sp = 0x7f0905f2;
		public static final int common_measure_71dp = 0x7f090048;
		public static final int common_measure_71sp = 0x7f09036a;
		public static final int common_measure_720dp = 0x7f0902d1;
		public static final int common_measure_720sp = 0x7f0905f3;
		public static final int common_measure_721dp = 0x7f0902d2;
		public static final int common_measure_721sp = 0x7f0905f4;
		public static final int common_measure_722dp = 0x7f0902d3;
		public static final int common_measure_722sp = 0x7f0905f5;
		public static final int common_measure_723dp = 0x7f0902d4;
		public static final int common_measure_723sp = 0x7f0905f6;
		public static final int common_measure_724dp = 0x7f0902d5;
		public static final int common_measure_724sp = 0x7f0905f7;
		public static final int common_measure_725dp = 0x7f0902d6;
		public static final int common_measure_725sp = 0x7f0905f8;
		public static final int common_measure_726dp = 0x7f0902d7;
		public static final int common_measure_726sp = 0x7f0905f9;
		public static final int common_measure_727dp = 0x7f0902d8;
		public static final int common_measure_727sp = 0x7f0905fa;
		public static final int common_measure_728dp = 0x7f0902d9;
		public static final int common_measure_728sp = 0x7f0905fb;
		public static final int common_measure_729dp = 0x7f0902da;
		public static final int common_measure_729sp = 0x7f0905fc;
		public static final int common_measure_72dp = 0x7f090049;
		public static final int common_measure_72sp = 0x7f09036b;
		public static final int common_measure_730dp = 0x7f0902db;
		public static final int common_measure_730sp = 0x7f0905fd;
		public static final int common_measure_731dp = 0x7f0902dc;
		public static final int common_measure_731sp = 0x7f0905fe;
		public static final int common_measure_732dp = 0x7f0902dd;
		public static final int common_measure_732sp = 0x7f0905ff;
		public static final int common_measure_733dp = 0x7f0902de;
		public static final int common_measure_733sp = 0x7f090600;
		public static final int common_measure_734dp = 0x7f0902df;
		public static final int common_measure_734sp = 0x7f090601;
		public static final int common_measure_735dp = 0x7f0902e0;
		public static final int common_measure_735sp = 0x7f090602;
		public static final int common_measure_736dp = 0x7f0902e1;
		public static final int common_measure_736sp = 0x7f090603;
		public static final int common_measure_737dp = 0x7f0902e2;
		public static final int common_measure_737sp = 0x7f090604;
		public static final int common_measure_738dp = 0x7f0902e3;
		public static final int common_measure_738sp = 0x7f090605;
		public static final int common_measure_739dp = 0x7f0902e4;
		public static final int common_measure_739sp = 0x7f090606;
		public static final int common_measure_73dp = 0x7f09004a;
		public static final int common_measure_73sp = 0x7f09036c;
		public static final int common_measure_740dp = 0x7f0902e5;
		public static final int common_measure_740sp = 0x7f090607;
		public static final int common_measure_741dp = 0x7f0902e6;
		public static final int common_measure_741sp = 0x7f090608;
		public static final int common_measure_742dp = 0x7f0902e7;
		public static final int common_measure_742sp = 0x7f090609;
		public static final int common_measure_743dp = 0x7f0902e8;
		public static final int common_measure_743sp = 0x7f09060a;
		public static final int common_measure_744dp = 0x7f0902e9;
		public static final int common_measure_744sp = 0x7f09060b;
		public static final int common_measure_745dp = 0x7f0902ea;
		public static final int common_measure_745sp = 0x7f09060c;
		public static final int common_measure_746dp = 0x7f0902eb;
		public static final int common_measure_746sp = 0x7f09060d;
		public static final int common_measure_747dp = 0x7f0902ec;
		public static final int common_measure_747sp = 0x7f09060e;
		public static final int common_measure_748dp = 0x7f0902ed;
		public static final int common_measure_748sp = 0x7f09060f;
		public static final int common_measure_749dp = 0x7f0902ee;
		public static final int common_measure_749sp = 0x7f090610;
		public static final int common_measure_74dp = 0x7f09004b;
		public static final int common_measure_74sp = 0x7f09036d;
		public static final int common_measure_750dp = 0x7f0902ef;
		public static final int common_measure_750sp = 0x7f090611;
		public static final int common_measure_751dp = 0x7f0902f0;
		public static final int common_measure_751sp = 0x7f090612;
		public static final int common_measure_752dp = 0x7f0902f1;
		public static final int common_measure_752sp = 0x7f090613;
		public static final int common_measure_753dp = 0x7f0902f2;
		public static final int common_measure_753sp = 0x7f090614;
		public static final int common_measure_754dp = 0x7f0902f3;
		public static final int common_measure_754sp = 0x7f090615;
		public static final int common_measure_755dp = 0x7f0902f4;
		public static final int common_measure_755sp = 0x7f090616;
		public static final int common_measure_756dp = 0x7f0902f5;
		public static final int common_measure_756sp = 0x7f090617;
		public static final int common_measure_757dp = 0x7f0902f6;
		public static final int common_measure_757sp = 0x7f090618;
		public static final int common_measure_758dp = 0x7f0902f7;
		public static final int common_measure_758sp = 0x7f090619;
		public static final int common_measure_759dp = 0x7f0902f8;
		public static final int common_measure_759sp = 0x7f09061a;
		public static final int common_measure_75dp = 0x7f09004c;
		public static final int common_measure_75sp = 0x7f09036e;
		public static final int common_measure_760dp = 0x7f0902f9;
		public static final int common_measure_760sp = 0x7f09061b;
		public static final int common_measure_761dp = 0x7f0902fa;
		public static final int common_measure_761sp = 0x7f09061c;
		public static final int common_measure_762dp = 0x7f0902fb;
        public static final int common_measure_762sp=2131297821;
        public static final int common_measure_763dp=2131297020;
        public static final int common_measure_763sp=2131297822;
        public static final int common_measure_764dp=2131297021;
        public static final int common_measure_764sp=2131297823;
        public static final int common_measure_765dp=2131297022;
        public static final int common_measure_765sp=2131297824;
        public static final int common_measure_766dp=2131297023;
        public static final int common_measure_766sp=2131297825;
        public static final int common_measure_767dp=2131297024;
        public static final int common_measure_767sp=2131297826;
        public static final int common_measure_768dp=2131297025;
        public static final int common_measure_768sp=2131297827;
        public static final int common_measure_769dp=2131297026;
        public static final int common_measure_769sp=2131297828;
        public static final int common_measure_76dp=2131296333;
        public static final int common_measure_76sp=2131297135;
        public static final int common_measure_770dp=2131297027;
        public static final int common_measure_770sp=2131297829;
        public static final int common_measure_771dp=2131297028;
        public static final int common_measure_771sp=2131297830;
        public static final int common_measure_772dp=2131297029;
        public static final int common_measure_772sp=2131297831;
        public static final int common_measure_773dp=2131297030;
        public static final int common_measure_773sp=2131297832;
        public static final int common_measure_774dp=2131297031;
        public static final int common_measure_774sp=2131297833;
        public static final int common_measure_775dp=2131297032;
        public static final int common_measure_775sp=2131297834;
        public static final int common_measure_776dp=2131297033;
        public static final int common_measure_776sp=2131297835;
        public static final int common_measure_777dp=2131297034;
        public static final int common_measure_777sp=2131297836;
        public static final int common_measure_778dp=2131297035;
        public static final int common_measure_778sp=2131297837;
        public static final int common_measure_779dp=2131297036;
        public static final int common_measure_779sp=2131297838;
        public static final int common_measure_77dp=2131296334;
        public static final int common_measure_77sp=2131297136;
        public static final int common_measure_780dp=2131297037;
        public static final int common_measure_780sp=2131297839;
        public static final int common_measure_781dp=2131297038;
        public static final int common_measure_781sp=2131297840;
        public static final int common_measure_782dp=2131297039;
        public static final int common_measure_782sp=2131297841;
        public static final int common_measure_783dp=2131297040;
        public static final int common_measure_783sp=2131297842;
        public static final int common_measure_784dp=2131297041;
        public static final int common_measure_784sp=2131297843;
        public static final int common_measure_785dp=2131297042;
        public static final int common_measure_785sp=2131297844;
        public static final int common_measure_786dp=2131297043;
        public static final int common_measure_786sp=2131297845;
        public static final int common_measure_787dp=2131297044;
        public static final int common_measure_787sp=2131297846;
        public static final int common_measure_788dp=2131297045;
        public static final int common_measure_788sp=2131297847;
        public static final int common_measure_789dp=2131297046;
        public static final int common_measure_789sp=2131297848;
        public static final int common_measure_78dp=2131296335;
        public static final int common_measure_78sp=2131297137;
        public static final int common_measure_790dp=2131297047;
        public static final int common_measure_790sp=2131297849;
        public static final int common_measure_791dp=2131297048;
        public static final int common_measure_791sp=2131297850;
        public static final int common_measure_792dp=2131297049;
        public static final int common_measure_792sp=2131297851;
        public static final int common_measure_793dp=2131297050;
        public static final int common_measure_793sp=2131297852;
        public static final int common_measure_794dp=2131297051;
        public static final int common_measure_794sp=2131297853;
        public static final int common_measure_795dp=2131297052;
        public static final int common_measure_795sp=2131297854;
        public static final int common_measure_796dp=2131297053;
        public static final int common_measure_796sp=2131297855;
        public static final int common_measure_797dp=2131297054;
        public static final int common_measure_797sp=2131297856;
        public static final int common_measure_798dp=2131297055;
        public static final int common_measure_798sp=2131297857;
        public static final int common_measure_799dp=2131297056;
        public static final int common_measure_799sp=2131297858;
        public static final int common_measure_79dp=2131296336;
        public static final int common_measure_79sp=2131297138;
        public static final int common_measure_7dp=2131296265;
        public static final int common_measure_7sp=2131297066;
        public static final int common_measure_800dp=2131297057;
        public static final int common_measure_800sp=2131297859;
        public static final int common_measure_80dp=2131296337;
        public static final int common_measure_80sp=2131297139;
        public static final int common_measure_81dp=2131296338;
        public static final int common_measure_81sp=2131297140;
        public static final int common_measure_82dp=2131296339;
        public static final int common_measure_82sp=2131297141;
        public static final int common_measure_83dp=2131296340;
        public static final int common_measure_83sp=2131297142;
        public static final int common_measure_84dp=2131296341;
        public static final int common_measure_84sp=2131297143;
        public static final int common_measure_85dp=2131296342;
        public static final int common_measure_85sp=2131297144;
        public static final int common_measure_86dp=2131296343;
        public static final int common_measure_86sp=2131297145;
        public static final int common_measure_87dp=2131296344;
        public static final int common_measure_87sp=2131297146;
        public static final int common_measure_88dp=2131296345;
        public static final int common_measure_88sp=2131297147;
        public static final int common_measure_89dp=2131296346;
        public static final int common_measure_89sp=2131297148;
        public static final int common_measure_8dp=2131296266;
        public static final int common_measure_8sp=2131297067;
        public static final int common_measure_90dp=2131296347;
        public static final int common_measure_90sp=2131297149;
        public static final int common_measure_91dp=2131296348;
        public static final int common_measure_91sp=2131297150;
        public static final int common_measure_92dp=2131296349;
        public static final int common_measure_92sp=2131297151;
        public static final int common_measure_93dp=2131296350;
        public static final int common_measure_93sp=2131297152;
        public static final int common_measure_94dp=2131296351;
        public static final int common_measure_94sp=2131297153;
        public static final int common_measure_95dp=2131296352;
        public static final int common_measure_95sp=2131297154;
        public static final int common_measure_96dp=2131296353;
        public static final int common_measure_96sp=2131297155;
        public static final int common_measure_97dp=2131296354;
        public static final int common_measure_97sp=2131297156;
        public static final int common_measure_98dp=2131296355;
        public static final int common_measure_98sp=2131297157;
        public static final int common_measure_99dp=2131296356;
        public static final int common_measure_99sp=2131297158;
        public static final int common_measure_9dp=2131296267;
        public static final int common_measure_9sp=2131297068;
        public static final int dialog_bottom_margin=2131297875;
        public static final int dialog_btn_close_right_margin=2131297876;
        public static final int dialog_btn_close_top_margin=2131297877;
        public static final int dialog_left_margin=2131297872;
        public static final int dialog_right_margin=2131297874;
        public static final int dialog_title_height=2131297879;
        public static final int dialog_title_logo_left_margin=2131297878;
        public static final int dialog_top_margin=2131297873;
        public static final int elv_group_height=2131297882;
        public static final int header_footer_internal_padding=2131297869;
        public static final int header_footer_left_right_padding=2131297867;
        public static final int header_footer_top_bottom_padding=2131297868;
        public static final int indicator_corner_radius=2131297865;
        public static final int indicator_internal_padding=2131297866;
        public static final int indicator_right_padding=2131297864;
        public static final int line1=2131297889;
        public static final int line2=2131297890;
        public static final int list_horizontal_margin=2131297870;
        public static final int list_vertical_margin=2131297871;
        public static final int my_top_bar_height=2131297880;
        public static final int my_top_bar_title_size=2131297881;
        public static final int search_bar_height=2131297861;
        public static final int top_bar_height=2131297860;
        public static final int top_bar_text_content_size=2131297862;
        public static final int top_bar_text_title_size=2131297863;
        public static final int tv_content_text_size_1=2131297888;
        public static final int tv_content_text_size_2=2131297887;
        public static final int tv_content_text_size_3=2131297886;
        public static final int tv_content_text_size_4=2131297885;
        public static final int tv_content_text_size_5=2131297884;
        public static final int tv_content_text_size_6=2131297883;
    }
    public static final class drawable {
        public static final int actionsheet_ios_style_bottom_normal=2130837504;
        public static final int actionsheet_ios_style_bottom_pressed=2130837505;
        public static final int actionsheet_ios_style_bottom_selector=2130837506;
        public static final int actionsheet_ios_style_middle_normal=2130837507;
        public static final int actionsheet_ios_style_middle_pressed=2130837508;
        public static final int actionsheet_ios_style_middle_selector=2130837509;
        public static final int actionsheet_ios_style_selector=2130837510;
        public static final int actionsheet_ios_style_single_normal=2130837511;
        public static final int actionsheet_ios_style_single_pressed=2130837512;
        public static final int actionsheet_ios_style_single_selector=2130837513;
        public static final int actionsheet_ios_style_top_normal=2130837514;
        public static final int actionsheet_ios_style_top_pressed=2130837515;
        public static final int actionsheet_ios_style_top_selector=2130837516;
        public static final int actionsheet_wechat_style_button_cancel=2130837517;
        public static final int actionsheet_wechat_style_button_cancel1=2130837518;
        public static final int actionsheet_wechat_style_button_cancel_normal=2130837519;
        public static final int actionsheet_wechat_style_button_cancel_normal1=2130837520;
        public static final int actionsheet_wechat_style_button_item=2130837521;
        public static final int actionsheet_wechat_style_button_item_normal=2130837522;
        public static final int actionsheet_wechat_style_button_item_pressed=2130837523;
        public static final int ad_anthology_icon_press=2130837524;
        public static final int ad_collection_press=2130837525;
        public static final int ad_collection_video_play_style=2130837526;
        public static final int ad_current_playback=2130837527;
        public static final int ad_kuaijin_press=2130837528;
        public static final int ad_kuaitui_press=2130837529;
        public static final int ad_loading=2130837530;
        public static final int ad_play_btn_29=2130837531;
        public static final int ad_play_seekbar_28=2130837532;
        public static final int ad_rec_video_press=2130837533;
        public static final int ad_recognize_shake=2130837534;
        public static final int ad_recommend_video_play_style=2130837535;
        public static final int ad_recommended_press=2130837536;
        public static final int ad_sanjiao_bg=2130837537;
        public static final int ad_setting_press=2130837538;
        public static final int ad_submit_filmcritic_style=2130837539;
        public static final int ad_tijiao_normal=2130837540;
        public static final int ad_tijiao_press=2130837541;
        public static final int ad_video_back_icon=2130837542;
        public static final int ad_video_back_style=2130837543;
        public static final int ad_video_backward_btnstyle=2130837544;
        public static final int ad_video_brightness_press=2130837545;
        public static final int ad_video_brightness_style=2130837546;
        public static final int ad_video_collection_press=2130837547;
        public static final int ad_video_collection_style=2130837548;
        public static final int ad_video_forward_btnstyle=2130837549;
        public static final int ad_video_rec_press=2130837550;
        public static final int ad_video_rec_style=2130837551;
        public static final int ad_video_seekbar=2130837552;
        public static final int ad_video_setting_style=2130837553;
        public static final int ad_video_share_press=2130837554;
        public static final int ad_video_share_style=2130837555;
        public static final int advert_recognize_pay_btn_shape=2130837556;
        public static final int advert_recognize_shape=2130837557;
        public static final int anhui=2130837558;
        public static final int anthology_icon=2130837559;
        public static final int anthology_icon_press=2130837560;
        public static final int arrow_down_normal=2130837561;
        public static final int arrow_down_press=2130837562;
        public static final int arrow_right=2130837563;
        public static final int arrow_up_two=2130837564;
        public static final int article_listview_item_bg=2130837565;
        public static final int back_icon=2130837566;
        public static final int back_icon_press=2130837567;
        public static final int back_normal=2130837568;
        public static final int back_press=2130837569;
        public static final int back_right=2130837570;
        public static final int back_style=2130837571;
        public static final int backicon=2130837572;
        public static final int backiconpress=2130837573;
        public static final int barcolor=2130837574;
        public static final int begin_loading=2130837575;
        public static final int below_bg=2130837576;
        public static final int bg_ad_recognize=2130837577;
        public static final int bg_ad_recognize_first=2130837578;
        public static final int bg_blur=2130837579;
        public static final int bg_btn_today=2130837580;
        public static final int bg_dialog_score=2130837581;
        public static final int bg_editlinear=2130837582;
        public static final int bg_edittext_input=2130837583;
        public static final int bg_login=2130837584;
        public static final int bg_pop_window=2130837585;
        public static final int bg_rankings_top=2130837586;
        public static final int bg_recgnize_programe_detail=2130837587;
        public static final int bg_residemenu=2130837588;
        public static final int bg_search_bar_edittext=2130837589;
        public static final int bg_search_bar_edittext1=2130837590;
        public static final int bg_set_people=2130837591;
        public static final int bg_shake_score=2130837592;
        public static final int bg_top_bar1=2130837593;
        public static final int bg_welcome=2130837594;
        public static final int bind_tv_dialogl=2130837595;
        public static final int bind_tv_et_text=2130837596;
        public static final int bind_tv_shop_dialogl=2130837597;
        public static final int bind_tv_text=2130837598;
        public static final int bofang1_normal=2130837599;
        public static final int bottom_tab_bg=2130837600;
        public static final int bright=2130837601;
        public static final int btn_bg_today_work=2130837602;
        public static final int btn_date_circle_normal=2130837603;
        public static final int btn_date_circle_press=2130837604;
        public static final int btn_delete_normal=2130837605;
        public static final int btn_delete_press=2130837606;
        public static final int btn_done=2130837607;
        public static final int btn_duihuan_enable=2130837608;
        public static final int btn_duihuan_unable=2130837609;
        public static final int btn_listen_normal=2130837610;
        public static final int btn_listen_press=2130837611;
        public static final int btn_style=2130837612;
        public static final int btn_style1=2130837613;
        public static final int btn_style2=2130837614;
        public static final int btn_style3=2130837615;
        public static final int btn_style4=2130837616;
        public static final int btn_style5=2130837617;
        public static final int btn_to_do=2130837618;
        public static final int btn_vod_nomal2=2130837619;
        public static final int btn_vod_normal=2130837620;
        public static final int btn_vod_normal1=2130837621;
        public static final int btn_vod_press=2130837622;
        public static final int btn_zhuanjifen=2130837623;
        public static final int check_register_press=2130837624;
        public static final int clear_button=2130837625;
        public static final int client_down=2130837626;
        public static final int collect_no=2130837627;
        public static final int collection_bg=2130837628;
        public static final int collection_bg_press=2130837629;
        public static final int collection_hidden=2130837630;
        public static final int collection_no=2130837631;
        public static final int collection_normal=2130837632;
        public static final int collection_normal1=2130837633;
        public static final int collection_press=2130837634;
        public static final int collection_video_play_style=2130837635;
        public static final int comment_icon=2130837636;
        public static final int content_no=2130837637;
        public static final int coupons_06=2130837638;
        public static final int current_playback=2130837639;
        public static final int custom_tab_indicator_divider=2130837640;
        public static final int custom_tab_indicator_focused=2130837641;
        public static final int custom_tab_indicator_selected=2130837642;
        public static final int custom_tab_indicator_selected_focused=2130837643;
        public static final int custom_tab_indicator_selected_pressed=2130837644;
        public static final int custom_tab_indicator_unselected=2130837645;
        public static final int custom_tab_indicator_unselected_focused=2130837646;
        public static final int custom_tab_indicator_unselected_pressed=2130837647;
        public static final int definition_style=2130837648;
        public static final int dialog_bg_5=2130837649;
        public static final int dialog_btn_normal=2130837650;
        public static final int dialog_btn_press=2130837651;
        public static final int dlna_push_btn_dst=2130837652;
        public static final int dlna_push_btn_style=2130837653;
        public static final int dlna_push_btn_style_dst=2130837654;
        public static final int dlna_push_img=2130837655;
        public static final int dlna_push_img_press=2130837656;
        public static final int dot_purple=2130837657;
        public static final int dowmload_m_seleted=2130837658;
        public static final int dowmload_m_seleted_press=2130837659;
        public static final int download_btn_style=2130837660;
        public static final int download_cancel=2130837661;
        public static final int download_cancel_btn_style=2130837662;
        public static final int download_cancel_press=2130837663;
        public static final int download_definition_style=2130837664;
        public static final int download_icon=2130837665;
        public static final int download_icon_press=2130837666;
        public static final int download_m_bg=2130837667;
        public static final int download_ok=2130837668;
        public static final int download_ok_press=2130837669;
        public static final int download_xiala=2130837670;
        public static final int downloadapk_green_style=2130837671;
        public static final int downloadapk_red_style=2130837672;
        public static final int downloading_m=2130837673;
        public static final int edittext_back=2130837674;
        public static final int ellipse_4=2130837675;
        public static final int epg_default_bg=2130837676;
        public static final int episodes_icon=2130837677;
        public static final int episodes_icon_ok=2130837678;
        public static final int error_recognize=2130837679;
        public static final int exit_bg=2130837680;
        public static final int face_cry=2130837681;
        public static final int feature_point=2130837682;
        public static final int feature_point_cur=2130837683;
        public static final int feed_style=2130837684;
        public static final int for_play_mode=2130837685;
        public static final int four=2130837686;
        public static final int frame_loading=2130837687;
        public static final int getjifen=2130837688;
        public static final int go_shopping_car=2130837689;
        public static final int goods_detail_test=2130837690;
        public static final int goods_test=2130837691;
        public static final int grayicon=2130837692;
        public static final int greenicon=2130837693;
        public static final int guide_help_back=2130837694;
        public static final int guide_help_back_press=2130837695;
        public static final int guide_help_back_style=2130837696;
        public static final int guide_help_img=2130837697;
        public static final int guide_one=2130837698;
        public static final int guide_three=2130837699;
        public static final int guide_two=2130837700;
        public static final int haha1=2130837701;
        public static final int head_style=2130837702;
        public static final int head_style_prass=2130837703;
        public static final int home_download=2130837704;
        public static final int home_download_normal=2130837705;
        public static final int home_download_press=2130837706;
        public static final int ic_launcher=2130837707;
        public static final int ic_pulltorefresh_arrow=2130837708;
        public static final int ic_pulltorefresh_arrow_up=2130837709;
        public static final int icon_bind_tv=2130837710;
        public static final int icon_book_normal=2130837711;
        public static final int icon_book_press=2130837712;
        public static final int icon_buy_normal=2130837713;
        public static final int icon_buy_press=2130837714;
        public static final int icon_change_channel_normal=2130837715;
        public static final int icon_coin_big=2130837716;
        public static final int icon_coin_small=2130837717;
        public static final int icon_coin_very_small=2130837718;
        public static final int icon_coin_white=2130837719;
        public static final int icon_delete_normal=2130837720;
        public static final int icon_delete_press=2130837721;
        public static final int icon_detail_normal=2130837722;
        public static final int icon_detail_press=2130837723;
        public static final int icon_detail_press_green=2130837724;
        public static final int icon_dot_purple=2130837725;
        public static final int icon_help_white=2130837726;
        public static final int icon_order_normal=2130837727;
        public static final int icon_order_press=2130837728;
        public static final int icon_play_live=2130837729;
        public static final int icon_qiandao=2130837730;
        public static final int icon_qiandao_press=2130837731;
        public static final int icon_share_normal=2130837732;
        public static final int icon_share_press=2130837733;
        public static final int icon_time_normal=2130837734;
        public static final int icon_time_press=2130837735;
        public static final int icon_tv_small=2130837736;
        public static final int icon_unbind_tv=2130837737;
        public static final int icon_yiqiandao=2130837738;
        public static final int iconfont_guanbi=2130837739;
        public static final int identifying_normal=2130837740;
        public static final int identifying_press=2130837741;
        public static final int image_remote_back=2130837742;
        public static final int image_remote_down=2130837743;
        public static final int image_remote_epsodis=2130837744;
        public static final int image_remote_favorite=2130837745;
        public static final int image_remote_home=2130837746;
        public static final int image_remote_left=2130837747;
        public static final int image_remote_menu=2130837748;
        public static final int image_remote_ok=2130837749;
        public static final int image_remote_recommend=2130837750;
        public static final int image_remote_right=2130837751;
        public static final int image_remote_up=2130837752;
        public static final int image_title_back=2130837753;
        public static final int image_voice_down=2130837754;
        public static final int image_voice_no=2130837755;
        public static final int image_voice_up=2130837756;
        public static final int images=2130837757;
        public static final int img_cancel=2130837758;
    }
    public static final class id {
        public static final int my_shop_top_exchange_pepole_tv=0x7f0c0052;
        public static final int my_shop_top_exchange_phone_edit=0x7f0c0055;
        public static final int my_shop_top_exchange_phone_tv=0x7f0c0054;
        public static final int my_shop_top_exchange_totel_tv=0x7f0c005a;
        public static final int mycoupons_img=0x7f0c0247;
        public static final int mysettings_fragment_linearlayout=0x7f0c0291;
        public static final int nodata=0x7f0c019f;
        public static final int notdata=0x7f0c0033;
        public static final int notificationImage=0x7f0c0292;
        public static final int notificationPercent=0x7f0c0295;
        public static final int notificationProgress=0x7f0c0296;
        public static final int notificationTitle=0x7f0c0294;
        public static final int notificationfinishImage=0x7f0c0297;
        public static final int notificationfinishPercent=0x7f0c0299;
        public static final int notificationfinishTitle=0x7f0c0298;
        public static final int notificationlay=0x7f0c0293;
        public static final int notificationonlive=0x7f0c029b;
        public static final int notificationonliveImage=0x7f0c029a;
        public static final int notificationonlivePercent=0x7f0c029d;
        public static final int notificationonliveTitle=0x7f0c029c;
        public static final int noviceBtn=0x7f0c017e;
        public static final int noviceImg=0x7f0c017f;
        public static final int novicePress=0x7f0c0180;
        public static final int noviceText=0x7f0c0181;
        public static final int number_of=0x7f0c0436;
        public static final int onliveHotCurrentName=0x7f0c02b4;
        public static final int onliveHotImg=0x7f0c02b1;
        public static final int onliveHotName=0x7f0c02b2;
        public static final int onliveHotProBar=0x7f0c02b5;
        public static final int onliveHotTime=0x7f0c02b3;
        public static final int onliveNextDayFive=0x7f0c03ec;
        public static final int onliveNextDayFour=0x7f0c03eb;
        public static final int onliveNextDayOne=0x7f0c03e8;
        public static final int onliveNextDayThree=0x7f0c03ea;
        public static final int onliveNextDayTwo=0x7f0c03e9;
        public static final int onliveToday=0x7f0c03e7;
        public static final int onliveYesterday=0x7f0c03e6;
        public static final int onlivedata_linear=0x7f0c03e5;
        public static final int pb=0x7f0c03a8;
        public static final int playDownLoadCancel=0x7f0c02a1;
        public static final int playDownLoadMCancel=0x7f0c0169;
        public static final int playDownLoadMlv=0x7f0c016a;
        public static final int playDownLoadOk=0x7f0c029e;
        public static final int playDownLoadSeriesLayout=0x7f0c02a2;
        public static final int playFertureLayout=0x7f0c02e7;
        public static final int playLoadingLayout=0x7f0c02f7;
        public static final int playLoadingLayout1=0x7f0c02f8;
        public static final int playOnliveVideoView=0x7f0c02b8;
        public static final int playOnliveVideoViewLayout=0x7f0c02b7;
        public static final int playPortraitVideo=0x7f0c03f9;
        public static final int playShowStarCancel=0x7f0c039a;
        public static final int playVideoBranch=0x7f0c03cb;
        public static final int playVideoBranchName=0x7f0c03cc;
        public static final int playVideoBranchName_ad=0x7f0c03d9;
        public static final int playVideoBranch_ad=0x7f0c03d8;
        public static final int playVideoBtnImg=0x7f0c02fc;
        public static final int playVideoDirector=0x7f0c03c1;
        public static final int playVideoDirectorName=0x7f0c03c2;
        public static final int playVideoDirectorName_ad=0x7f0c03d0;
        public static final int playVideoDirector_ad=0x7f0c03cf;
        public static final int playVideoFeatureBtnImg=0x7f0c02ed;
        public static final int playVideoFeatureLayout=0x7f0c02e4;
        public static final int playVideoFeatureListView=0x7f0c02f0;
        public static final int playVideoFeatureNum=0x7f0c02e3;
        public static final int playVideoFeaturePoster=0x7f0c02e1;
        public static final int playVideoFeatureTitle=0x7f0c02e2;
        public static final int playVideoFeatureView=0x7f0c02e6;
        public static final int playVideoFeatureViewLayout=0x7f0c02e5;
        public static final int playVideoLand=0x7f0c0401;
        public static final int playVideoName=0x7f0c03c0;
        public static final int playVideoNameImg=0x7f0c03bf;
        public static final int playVideoNameImg_ad=0x7f0c03cd;
        public static final int playVideoName_ad=0x7f0c03ce;
        public static final int playVideoPortraitSeekBar=0x7f0c03fe;
        public static final int playVideoSetDefinitionLayout=0x7f0c0310;
        public static final int playVideoSetDefinitionListView=0x7f0c0312;
        public static final int playVideoSetDefinitionText=0x7f0c0311;
        public static final int playVideoSetSize16=0x7f0c0316;
        public static final int playVideoSetSize4=0x7f0c0317;
        public static final int playVideoSetSizeDefualt=0x7f0c0318;
        public static final int playVideoSetSizeLayout=0x7f0c0313;
        public static final int playVideoSetSizeOriginal=0x7f0c0315;
        public static final int playVideoSetSizeText=0x7f0c0314;
        public static final int playVideoSetSourceLayout=0x7f0c030d;
        public static final int playVideoSetSourceListView=0x7f0c030f;
        public static final int playVideoSetSourceText=0x7f0c030e;
        public static final int playVideoStar=0x7f0c03c3;
        public static final int playVideoStarName=0x7f0c03c4;
        public static final int playVideoStarName_ad=0x7f0c03d2;
        public static final int playVideoStar_ad=0x7f0c03d1;
        public static final int playVideoType=0x7f0c03c5;
        public static final int playVideoTypeName=0x7f0c03c6;
        public static final int playVideoTypeName_ad=0x7f0c03d4;
        public static final int playVideoType_ad=0x7f0c03d3;
        public static final int playVideoView=0x7f0c02f6;
        public static final int playVideoViewLayout=0x7f0c02f5;
        public static final int playVideoWriters=0x7f0c03c7;
        public static final int playVideoWritersName=0x7f0c03c8;
        public static final int playVideoWritersName_ad=0x7f0c03d6;
        public static final int playVideoWriters_ad=0x7f0c03d5;
        public static final int playVideoYear=0x7f0c03c9;
        public static final int playVideoYearName=0x7f0c03ca;
        public static final int playVideoYearName_ad=0x7f0c03d7;
        public static final int play_load_state=0x7f0c02ab;
        public static final int play_load_state1=0x7f0c02ae;
        public static final int play_load_tv=0x7f0c02ad;
        public static final int play_load_tv1=0x7f0c02b0;
        public static final int play_pd_load=0x7f0c02ac;
        public static final int play_pd_load1=0x7f0c02af;
        public static final int play_video_layout=0x7f0c02b6;
        public static final int playonliveLoadingLayout=0x7f0c02ba;
        public static final int plotIntroducedLayout=0x7f0c03b4;
        public static final int plotIntroducedText=0x7f0c03b5;
        public static final int popWindowStarTitle=0x7f0c0399;
        public static final int popwindow_text=0x7f0c024a;
        public static final int progress=0x7f0c0019;
        public static final int progressBarLoading=0x7f0c0267;
        public static final int progress_bar_one=0x7f0c025e;
        public static final int progress_webView=0x7f0c0442;
        public static final int pullFromEnd=0x7f0c0009;
        public static final int pullFromStart=0x7f0c000a;
        public static final int pull_to_load_image=0x7f0c0329;
        public static final int pull_to_load_progress=0x7f0c0328;
        public static final int pull_to_load_text=0x7f0c032a;
        public static final int pull_to_refresh_footer=0x7f0c0327;
        public static final int pull_to_refresh_header=0x7f0c032b;
        public static final int pull_to_refresh_image=0x7f0c032d;
        public static final int pull_to_refresh_progress=0x7f0c032c;
        public static final int pull_to_refresh_text=0x7f0c032e;
        public static final int pull_to_refresh_updated_at=0x7f0c032f;
        public static final int pullbackvideo=0x7f0c026c;
        public static final int pulltorefresh_listview_footer_content=0x7f0c031e;
        public static final int pulltorefresh_listview_footer_hint_textview=0x7f0c0320;
        public static final int pulltorefresh_listview_footer_progressbar=0x7f0c031f;
        public static final int pulltorefresh_listview_header_arrow=0x7f0c0325;
        public static final int pulltorefresh_listview_header_content=0x7f0c0321;
        public static final int pulltorefresh_listview_header_hint_textview=0x7f0c0323;
        public static final int pulltorefresh_listview_header_progressbar=0x7f0c0326;
        public static final int pulltorefresh_listview_header_text=0x7f0c0322;
        public static final int pulltorefresh_listview_header_time=0x7f0c0324;
        public static final int pulltorefreshlistview=0x7f0c0032;
        public static final int pushLayout=0x7f0c000d;
        public static final int rbAfterTomorrow=0x7f0c01e9;
        public static final int rbBeforeYesterday=0x7f0c01e5;
        public static final int rbChannel=0x7f0c0133;
        public static final int rbHotplay=0x7f0c0131;
        public static final int rbShakeTV=0x7f0c0132;
        public static final int rbToday=0x7f0c01e7;
        public static final int rbTomorrow=0x7f0c01e8;
        public static final int rbYesterday=0x7f0c01e6;
        public static final int reLocalVideoTopLayout=0x7f0c0269;
        public static final int reMoreLocalVideoBLayout=0x7f0c027b;
        public static final int reMoreLocalVideoVol=0x7f0c0287;
        public static final int reMorePortraitVideoBLayout=0x7f0c03f8;
        public static final int reMorePortraitVideoOnliveBLayout=0x7f0c040e;
        public static final int reMoreVideoLandBrightness=0x7f0c0285;
        public static final int reMoreVideoLandVol=0x7f0c0405;
        public static final int rec_msg_textview=0x7f0c028b;
        public static final int register_book_image=0x7f0c0103;
        public static final int register_book_tv=0x7f0c0104;
        public static final int relative_currentAdapter=0x7f0c0145;
        public static final int relative_videoPlay_RecGv=0x7f0c0419;
        public static final int remoteTouchs=0x7f0c0339;
        public static final int remote_bar=0x7f0c0335;
        public static final int remote_control_down=0x7f0c0344;
        public static final int remote_control_left=0x7f0c0345;
        public static final int remote_control_ok=0x7f0c0348;
        public static final int remote_control_right=0x7f0c0347;
        public static final int remote_control_up=0x7f0c0346;
        public static final int remote_defin_listview=0x7f0c0338;
        public static final int remote_episodesplay_listview=0x7f0c0352;
        public static final int remote_iv_back=0x7f0c034a;
        public static final int remote_iv_back_title=0x7f0c0354;
        public static final int remote_iv_epsodis=0x7f0c0333;
        public static final int remote_iv_favorite=0x7f0c0331;
        public static final int remote_iv_home=0x7f0c0349;
        public static final int remote_iv_menu=0x7f0c034b;
        public static final int remote_iv_recommend=0x7f0c0332;
        public static final int remote_iv_volumdown=0x7f0c033d;
        public static final int remote_iv_volumno=0x7f0c033f;
        public static final int remote_iv_volumup=0x7f0c0341;
        public static final int remote_linear_bottom_control=0x7f0c0330;
        public static final int remote_remote_definition_btn=0x7f0c033e;
        public static final int remote_source_btn=0x7f0c0340;
        public static final int remote_sourceplay_listview=0x7f0c035b;
        public static final int remote_title_top=0x7f0c0353;
        public static final int remote_touch_info=0x7f0c034f;
        public static final int remote_touch_show=0x7f0c034e;
        public static final int remote_tv_control=0x7f0c0355;
        public static final int remote_tv_end_time=0x7f0c0337;
        public static final int remote_tv_feiping=0x7f0c0357;
        public static final int remote_tv_name_control_name=0x7f0c0334;
        public static final int remote_tv_start_time=0x7f0c0336;
        public static final int remote_tv_touch=0x7f0c0356;
        public static final int remote_view_activity=0x7f0c0359;
        public static final int remotelinear_video_series=0x7f0c0350;
        public static final int remotevideoSeriesList=0x7f0c0351;
        public static final int result=0x7f0c002d;
        public static final int rg_date_tab=0x7f0c01e4;
        public static final int rg_tab=0x7f0c0130;
        public static final int rightToLeft=0x7f0c0002;
        public static final int rl1=0x7f0c00dc;
        public static final int rl2=0x7f0c01dc;
        public static final int rl3=0x7f0c01dd;
        public static final int rl4=0x7f0c01df;
        public static final int rl5=0x7f0c01e1;
        public static final int rlAboutUs=0x7f0c0038;
        public static final int rlAdress=0x7f0c0382;
        public static final int rlAdressRelative=0x7f0c0384;
        public static final int rlBdtxzh=0x7f0c00b5;
        public static final int rlBdwbzh=0x7f0c00b1;
        public static final int rlBirth=0x7f0c037d;
        public static final int rlBirthRelative=0x7f0c037f;
        public static final int rlBtn1=0x7f0c0149;
        public static final int rlBtn2=0x7f0c0151;
        public static final int rlChangePassword=0x7f0c0387;
        public static final int rlChangePasswordRelative=0x7f0c0389;
        public static final int rlCjhd=0x7f0c00bc;
        public static final int rlCommonBottomTab=0x7f0c0017;
        public static final int rlEditText=0x7f0c0364;
        public static final int rlGkwzyp=0x7f0c00c8;
        public static final int rlHelp=0x7f0c0035;
        public static final int rlLeft=0x7f0c020c;
        public static final int rlLiveInfo=0x7f0c008a;
        public static final int rlLxqdst=0x7f0c00d6;
        public static final int rlLxrw=0x7f0c00d3;
        public static final int rlNickName=0x7f0c0374;
        public static final int rlOrder=0x7f0c014c;
        public static final int rlPB=0x7f0c03a6;
        public static final int rlQiandao=0x7f0c00c0;
        public static final int rlRcrw=0x7f0c00b9;
        public static final int rlSex=0x7f0c0379;
        public static final int rlSexRelative=0x7f0c037b;
        public static final int rlShare=0x7f0c00cc;
        public static final int rlTop=0x7f0c009e;
        public static final int rlTuhaobang=0x7f0c00ec;
        public static final int rlUp=0x7f0c00f0;
        public static final int rlUpdate=0x7f0c003b;
        public static final int rlWsxx=0x7f0c00ad;
        public static final int rlYaoYiYao=0x7f0c00c4;
        public static final int rlYhzc=0x7f0c00a9;
        public static final int rlYqhy=0x7f0c00cf;
        public static final int rluserId=0x7f0c0371;
        public static final int rotate=0x7f0c000c;
        public static final int scoreLayout=0x7f0c01b8;
        public static final int score_error_layout_dismiss_iv=0x7f0c0362;
        public static final int score_help_ScrollView=0x7f0c009b;
        public static final int score_today_work_ScrollView=0x7f0c00a8;
        public static final int scrollView1=0x7f0c0034;
        public static final int searchBar=0x7f0c01ea;
        public static final int searchBtnLayout=0x7f0c01cf;
        public static final int searchDetailsBtnLayout=0x7f0c01bd;
        public static final int searchListAuto=0x7f0c01db;
        public static final int searchPreviewList=0x7f0c01cb;
        public static final int searchTpyeLayout=0x7f0c01d4;
        public static final int search_go_play=0x7f0c0370;
        public static final int search_ivPic=0x7f0c0369;
        public static final int search_relative_currentAdapter=0x7f0c036a;
        public static final int search_tvAct=0x7f0c036f;
        public static final int search_tvActTitle=0x7f0c036e;
        public static final int search_tvDirector=0x7f0c036d;
        public static final int search_tvDirectorTitle=0x7f0c036c;
        public static final int search_tvName=0x7f0c036b;
        public static final int shake_score_LinearLayout=0x7f0c00db;
        public static final int shareCancelText=0x7f0c038e;
        public static final int shareCancelViewLine=0x7f0c038f;
        public static final int shareImg=0x7f0c038b;
        public static final int sharePopwinGv=0x7f0c0390;
        public static final int shareText=0x7f0c038c;
        public static final int shareVideoText=0x7f0c038d;
        public static final int sildingFinishLayout=0x7f0c002f;
        public static final int sildingFinishRelativeLayout=0x7f0c001d;
        public static final int songjifen=0x7f0c0396;
        public static final int sroce_layout_conti_btn=0x7f0c0397;
        public static final int sroce_layout_conti_duihuan=0x7f0c0398;
        public static final int starContentBtn=0x7f0c039e;
        public static final int starDetailName=0x7f0c039d;
        public static final int start=0x7f0c002a;
        public static final int stickyListView=0x7f0c019e;
        public static final int submitBtn=0x7f0c031d;
        public static final int submitcancelBtn=0x7f0c031c;
        public static final int surfaceBg=0x7f0c0279;
        public static final int sv_left_menu=0x7f0c035e;
        public static final int sv_right_menu=0x7f0c0360;
        public static final int text=0x7f0c0015;
        public static final int textView=0x7f0c001b;
        public static final int textView1=0x7f0c001a;
        public static final int textlines=0x7f0c03fc;
        public static final int time=0x7f0c002e;
        public static final int titleBar=0x7f0c01ba;
        public static final int toast_tv=0x7f0c03a3;
        public static final int topBar=0x7f0c0018;
        public static final int topOnliveBar=0x7f0c02ce;
        public static final int topToBottom=0x7f0c0003;
        public static final int touchLayout=0x7f0c034c;
        public static final int touch_iv_back=0x7f0c033b;
        public static final int touch_iv_home=0x7f0c033a;
        public static final int touch_iv_menu=0x7f0c033c;
        public static final int touch_linear_guide=0x7f0c034d;
        public static final int touch_view_activity=0x7f0c0358;
        public static final int tuisongvideo=0x7f0c027d;
        public static final int tv=0x7f0c0444;
        public static final int tv1=0x7f0c0191;
        public static final int tv2=0x7f0c0192;
        public static final int tv3=0x7f0c01de;
        public static final int tv4=0x7f0c01e0;
        public static final int tv5=0x7f0c01e3;
        public static final int tvAboutUs=0x7f0c0039;
        public static final int tvAct=0x7f0c0141;
        public static final int tvActTitle=0x7f0c0148;
        public static final int tvAdress=0x7f0c0385;
        public static final int tvAdressTitle=0x7f0c0383;
        public static final int tvBdtxzh=0x7f0c00b6;
        public static final int tvBdtxzhScore=0x7f0c00b7;
        public static final int tvBdwbzh=0x7f0c00b2;
        public static final int tvBdwbzhScore=0x7f0c00b3;
        public static final int tvBirth=0x7f0c0380;
        public static final int tvBirthTitle=0x7f0c037e;
        public static final int tvBook=0x7f0c0092;
        public static final int tvBookCancle=0x7f0c022d;
        public static final int tvBuy=0x7f0c0231;
        public static final int tvCancle=0x7f0c015f;
        public static final int tvChangePasswordTitle=0x7f0c0388;
        public static final int tvChannel=0x7f0c0081;
        public static final int tvChannel1=0x7f0c014b;
        public static final int tvChannel2=0x7f0c0153;
        public static final int tvCjhd=0x7f0c00bd;
        public static final int tvCjhdScore=0x7f0c00be;
        public static final int tvContent1=0x7f0c0161;
        public static final int tvContent2=0x7f0c0165;
        public static final int tvContentScore=0x7f0c0164;
        public static final int tvCurrentVersion=0x7f0c003d;
        public static final int tvDate=0x7f0c0234;
        public static final int tvDeadLine=0x7f0c0063;
        public static final int tvDeadLineTitle=0x7f0c0062;
        public static final int tvDeadLineUnit=0x7f0c0064;
        public static final int tvDetail=0x7f0c0095;
        public static final int tvDirector=0x7f0c013f;
        public static final int tvDirectorTitle=0x7f0c0146;
        public static final int tvDuihuanshijian=0x7f0c0235;
        public static final int tvErrorTips1=0x7f0c0086;
        public static final int tvErrorTips2=0x7f0c0087;
        public static final int tvErrorTips3=0x7f0c0088;
        public static final int tvErrorTitle1=0x7f0c0084;
        public static final int tvErrorTitle2=0x7f0c0085;
        public static final int tvExchangeDesc=0x7f0c006c;
        public static final int tvExchangeNum=0x7f0c0068;
        public static final int tvExit=0x7f0c003f;
        public static final int tvGkwzyp=0x7f0c00c9;
        public static final int tvGkwzypScore=0x7f0c00ca;
        public static final int tvGoodName=0x7f0c0237;
        public static final int tvGoodsName=0x7f0c020d;
        public static final int tvGoodsTitle=0x7f0c005e;
        public static final int tvHaisheng=0x7f0c005f;
        public static final int tvHelp=0x7f0c0036;
        public static final int tvLeft=0x7f0c03a5;
        public static final int tvLine=0x7f0c022e;
        public static final int tvListenState=0x7f0c018e;
        public static final int tvListenState2=0x7f0c018f;
        public static final int tvLiveContent=0x7f0c008e;
        public static final int tvLiveName=0x7f0c008d;
        public static final int tvLoginQQ=0x7f0c0026;
        public static final int tvLoginSina=0x7f0c0027;
        public static final int tvLxqdst=0x7f0c00d7;
        public static final int tvLxqdstScore=0x7f0c00d8;
        public static final int tvLxrw=0x7f0c00d5;
        public static final int tvMyBook=0x7f0c01fa;
        public static final int tvMyGoodsOrder=0x7f0c0206;
        public static final int tvMyHistory=0x7f0c01fd;
        public static final int tvMyOrder=0x7f0c0200;
        public static final int tvMySettings=0x7f0c020a;
        public static final int tvMyShop=0x7f0c0203;
        public static final int tvName=0x7f0c013e;
        public static final int tvNewVersion=0x7f0c003e;
        public static final int tvNickName=0x7f0c0377;
        public static final int tvNickNameLayout=0x7f0c0376;
        public static final int tvNickNameTitle=0x7f0c0375;
        public static final int tvNum=0x7f0c0238;
        public static final int tvOrderTime=0x7f0c014e;
        public static final int tvPaizhao=0x7f0c015c;
        public static final int tvPhoneCity=0x7f0c00fc;
        public static final int tvPhoneHeader=0x7f0c00f6;
        public static final int tvPlay=0x7f0c014f;
        public static final int tvProductionContry=0x7f0c0143;
        public static final int tvQiandao=0x7f0c00c1;
        public static final int tvQiandaoScore=0x7f0c00c2;
        public static final int tvRankings=0x7f0c00a7;
        public static final int tvRankingsValue=0x7f0c00a6;
        public static final int tvRcrw=0x7f0c00bb;
        public static final int tvRelatedRecommended=0x7f0c013b;
        public static final int tvRemainNum=0x7f0c0060;
        public static final int tvRemainUnit=0x7f0c0061;
        public static final int tvRenduihuan=0x7f0c0069;
        public static final int tvRight=0x7f0c03a9;
        public static final int tvScore=0x7f0c0065;
        public static final int tvScoreName=0x7f0c0066;
        public static final int tvScoreRules=0x7f0c009c;
        public static final int tvScoreTitle=0x7f0c00f3;
        public static final int tvSex=0x7f0c037c;
        public static final int tvSexTitle=0x7f0c037a;
        public static final int tvShare=0x7f0c0098;
        public static final int tvShareScore=0x7f0c00cd;
        public static final int tvSourceInfo=0x7f0c0253;
        public static final int tvSourceTitle=0x7f0c0252;
        public static final int tvSpinner=0x7f0c0251;
        public static final int tvStarShow=0x7f0c013c;
        public static final int tvTabLeft=0x7f0c01ec;
        public static final int tvTabRight=0x7f0c01ed;
        public static final int tvTime=0x7f0c0216;
        public static final int tvTips=0x7f0c00e0;
        public static final int tvTitle=0x7f0c0160;
        public static final int tvTodayAspect=0x7f0c0139;
        public static final int tvTuhaobang=0x7f0c00ee;
        public static final int tvTvName=0x7f0c0214;
        public static final int tvTvPlayName=0x7f0c0215;
        public static final int tvType=0x7f0c0142;
        public static final int tvUp=0x7f0c00f1;
        public static final int tvUpName=0x7f0c00f2;
        public static final int tvUpdate=0x7f0c003c;
        public static final int tvUserName=0x7f0c00a0;
        public static final int tvUserScore=0x7f0c00a4;
        public static final int tvUserScoreValue=0x7f0c00a3;
        public static final int tvUserUp=0x7f0c01ee;
        public static final int tvUserUpValue=0x7f0c01ef;
        public static final int tvVOD=0x7f0c013a;
        public static final int tvWriter=0x7f0c0140;
        public static final int tvWriterTitle=0x7f0c0147;
        public static final int tvWsxx=0x7f0c00ae;

		public static final int tvuserIdTitle = 2131493746;

		public static final int txt_gallerytitle = 2131492929;
		public static final int videoBox = 2131493126;
		public static final int viewPager = 2131493127;
		public static final int user_register_ScrollView = 2131493125;

		public static final int user_change_password_LinearLayout = 2131493093;
		public static final int update_user_info_LinearLayout = 2131493090;
		public static final int userDtail_RelativeLayout = 2131493098;
		public static final int tvuserId = 2131493747;
		public static final int user_find_password_LinearLayout = 2131493108;

		public static final int videoPlayAnthologyBtn = 2131493919;

		public static final int tvYiyou = 2131492967;
		public static final int tvYhzcScore = 2131493035;
		public static final int tvYhzc = 2131493034;
		public static final int tvYaoYiYaoScore = 2131493062;
		public static final int tvYaoYiYao = 2131493061;
		public static final int tvXiangce = 2131493209;
		public static final int tvYqhyScore = 2131493073;
		public static final int tvYqhy = 2131493072;
		public static final int tvWsxxScore = 2131493039;
		public static final int videoPlayOnliveHotBtn = 2131493908;
		public static final int videoPlayHitLayout = 2131493906;
		public static final int video_play_onlive_right_lst = 2131493907;
		public static final int video_play_rec_pd_load = 2131493915;
		public static final int videoPlay_pull_refresh_view = 2131493916;
		public static final int videoPlayCommentscrollView = 2131493917;
		public static final int videoPlayCommentListView = 2131493918;
		public static final int videoPlayRecBtn = 2131493920;

		public static final int videoPlayStarPoster = 2131493921;
		public static final int videoPlayStarName = 2131493922;
		public static final int videoPlayStarRegion = 2131493923;
		public static final int videoPlayStarLv = 2131493924;
		public static final int video_star_play_show_pd_load = 2131493925;
		public static final int videoLandTitle = 2131493926;
		public static final int videoLandTopLayout = 2131493927;
		public static final int videoLandBackPlay = 2131493928;
		public static final int videoLandPlayName = 2131493929;
		public static final int videoPlayTimeCh = 2131493930;
		public static final int videoPlayCollectionBtn = 2131493932;
		public static final int video_land_et = 2131493933;

		public static final int video_rec_layout_iv_close = 2131493934;
		public static final int videoDetailsPlotIntroduced_ad = 2131493935;
		public static final int video_rec_layout_conti_btn = 2131493936;
		public static final int video_rec_layout_see_btn = 2131493937;
		public static final int videoRecRelatedBtn = 2131493637;
		public static final int videoRecRelatedText = 2131493638;
		public static final int videoRecRelatedline = 2131493639;
		public static final int videoStarShowBtn = 2131493640;
		public static final int videoStarShowText = 2131493641;
		public static final int videoStarShowLine = 2131493642;
		public static final int videoFeatureGuideImg = 2131493618;
		public static final int videoFeatureDetailsLayout = 2131493614;
		public static final int videoGuideImg = 2131493644;
		public static final int videoDetailsLayout = 2131493629;
		public static final int videoDetailsBtn = 2131493631;
		public static final int videoDetailsText = 2131493632;
		public static final int videoDetailsLine = 2131493633;
		public static final int videoSeriesBtn = 2131493634;
		public static final int videoSeriesText = 2131493635;
		public static final int videoSeriesLine = 2131493636;
		public static final int videoDetailsSubmit = 2131493658;
		public static final int videoDetailsFilmCriticEdit = 2131493657;
		public static final int videoDetailsNumber = 2131493659;
		public static final int videoDownLoadSeriesGv = 2131493541;
		public static final int videoDownLoadSeriesList = 2131493540;
		public static final int videoLandBrightnessSeekBar = 2131493510;
		public static final int videoLandVolSeekBar = 2131493512;
		public static final int videoBackBtn = 2131493578;
		public static final int videoCollectionBtn = 2131493580;
		public static final int videoOnLiveLandBrightnessSeekBar = 2131493905;
		public static final int videoRecBtn = 2131493579;
		public static final int videoShareBtn = 2131493581;
		public static final int videoOnliveText = 2131493587;

		public static final int videoOnliveLine = 2131493588;
		public static final int videoOnliveOnDemandBtn = 2131493589;
		public static final int videoOnliveOnDemandText = 2131493590;
		public static final int videoOnliveOnDemandline = 2131493591;
		public static final int videoOnliveFollowBtn = 2131493592;
		public static final int videoOnliveFollowText = 2131493593;
		public static final int videoOnliveFollowline = 2131493594;
		public static final int videoOnliveStarShowBtn = 2131493595;
		public static final int videoOnliveStarShowText = 2131493596;
		public static final int videoOnliveStarShowLine = 2131493597;
		public static final int videoSeriesGv = 2131493946;
		public static final int vplayerView = 2131493462;
		public static final int video_relative = 2131493461;
		public static final int unfavorite_shop_btn = 2131493160;

		public static final int videoOnliveGuideImg = 2131493599;
		public static final int videoOnliveBtn = 2131493586;
		public static final int videoOnliveCurrentPlayImg = 2131493871;
		public static final int videoOnliveContent = 2131493873;
		public static final int videoOnliveTime = 2131493872;
		public static final int videoOnliveList = 2131493869;
		public static final int video_live_channel_search_load = 2131493082;
		public static final int video_live_channel_pd_load = 2131493275;
		public static final int video_live_channel_hot_and_soon_load = 2131493277;
		public static final int video_search_pd_load = 2131493324;
		public static final int videoOnliveDetailsLayout = 2131493576;
		public static final int videoOnliveDetailsBtn = 2131493583;
		public static final int videoOnliveDetailsLine = 2131493585;
		public static final int videoOnliveDetailsText = 2131493584;

		public static final int videoOnlivePlayDeviceLstRelative = 2131493565;
		public static final int videoPlayDeviceLst = 2131493566;
		public static final int video_play_device_pd_load = 2131493567;
		public static final int videoPlayPushBtn = 2131493569;
		public static final int videoPlayLeftLayout = 2131493568;

		public static final int videoFollowList = 2131493850;
		public static final int video_follow_pd_load = 2131493851;
		public static final int videoFollowToday = 2131493852;
		public static final int videoFollowTime = 2131493853;
		public static final int videoFollowName = 2131493854;
		public static final int videoFollowChannel = 2131493855;
		public static final int videoOndemandList = 2131493856;
		public static final int video_ondemand_pd_load = 2131493857;
		public static final int videoOnDemandCurrentPlayImg = 2131493858;
		public static final int videoOnDemandSource = 2131493859;
		public static final int videoOnDemandUpdate = 2131493860;
		public static final int videoSurfaceView = 2131493486;
		public static final int videoOnlivebtn = 2131493874;
		public static final int video_onlive_pd_load = 2131493870;

		public static final int video_star_pp_show_pd_load = 2131493794;
		public static final int videoStarRelatedGv = 2131493793;
		public static final int videoStarRelationText = 2131493792;
		public static final int videoStarPlotIntroduced = 2131493791;
		public static final int videoDetailStarPoster = 2131493788;
		public static final int videoPlayLand = 2131493877;
		public static final int videoDetailsList = 2131493818;
		public static final int videoDetailsFilmCritic = 2131493817;
		public static final int videoDetailsTitle = 2131493811;
		public static final int videoDetailsPlotIntroduced = 2131493814;
		public static final int videoDetailSourceItemName = 2131493806;
		public static final int videoPlayDetailItemName = 2131493805;
		public static final int videoDetailEpisodesItemName = 2131493804;
		public static final int videoDetailItemName = 2131493803;
		public static final int videoDetailTVSourceItemName = 2131493807;
		public static final int video_detail_pd_load = 2131493809;
		public static final int videoSeriesSourceList = 2131493940;
		public static final int videoSeriesLandSourceList = 2131493911;
		public static final int videoLandSeriesGv = 2131493912;
		public static final int videoSeriesLandLayout = 2131493910;
		public static final int videoSeriesList = 2131493944;
		public static final int video_series_pd_load = 2131493947;
		public static final int videoRecRelatedGv = 2131493938;
		public static final int videoDownloadBtn = 2131493630;
		public static final int video_rec_related_pd_load = 2131493939;
		public static final int video_live_feature_pd_load = 2131493617;
		public static final int vlc_videoview = 2131493561;
		public static final int videoPlayRecommendBtn = 2131493931;
		public static final int videoPlayLockScreen = 2131493627;
		public static final int video_forward = 2131493508;
		public static final int video_backward = 2131493506;
		public static final int videoPlayOnliveBottomLayout = 2131493563;
		public static final int videoPlayOnliveRightLayout = 2131493564;
		public static final int videoPlayOnliveLand = 2131493896;
		public static final int videoPlayTime = 2131493876;
		public static final int videoPlayTime1 = 2131493878;
		public static final int videoPlaySeekBar = 2131493879;
		public static final int videoPlayDeviceName = 2131493894;
		public static final int videoPortraitTime = 2131493885;
		public static final int videoPlayBottomLayout = 2131493625;
		public static final int videoPlayFeatureBottomLayout = 2131493608;
		public static final int videoPlayDeviceRelative = 2131493609;
		public static final int videoPlayFeatureLeftLayout = 2131493610;
		public static final int videoPlayFeaturePushBtn = 2131493611;
		public static final int videoPlayFeatureLockScreen = 2131493612;
		public static final int videoPlayRightLayout = 2131493626;
		public static final int videoLandKeyLayout = 2131493887;
		public static final int videoLandSetting = 2131493888;
		public static final int videoLandBrightness = 2131493890;

		public static final int videoPlayAnthologyLayout = 2131493909;
		public static final int videoPlayRecGv = 2131493914;

		public static final int videoLandOnliveSetting = 2131493897;
		public static final int videoOnliveBackward = 2131493898;
		public static final int videoOnliveForward = 2131493899;
		public static final int videoLandOnliveVol = 2131493900;
		public static final int videoPortraitOnliveName = 2131493903;

		public static final int yuyuyu = 2131492880;
		public static final int voiceSearch = 2131493328;
		public static final int voiceSearchDetails = 2131493310;
		public static final int yaoyiyao = 2131493779;
		public static final int zhizhi = 2131492879;
		public static final int zhongjianbuju = 2131493778;
		public static final int volume = 2131492908;
		public static final int viewcenter = 2131493295;
		public static final int viewpager = 2131493283;
		public static final int webview_AD = 2131493955;
    }
    public static final class layout {
		public static final int aaaaaaaaaa = 2130903040;
		public static final int activity_ = 2130903041;
		public static final int activity_a = 2130903042;
		public static final int activity_finish_base = 2130903043;
		public static final int activity_home = 2130903044;
		public static final int activity_jump_url = 2130903045;
		public static final int activity_login = 2130903046;
		public static final int activity_main = 2130903047;
		public static final int activity_my_book = 2130903048;
		public static final int activity_my_book_ad_list = 2130903049;
		public static final int activity_my_coupons = 2130903050;
		public static final int activity_my_goods_order = 2130903051;
		public static final int activity_my_history = 2130903052;
		public static final int activity_my_order = 2130903053;
		public static final int activity_my_settings = 2130903054;
		public static final int activity_my_shop = 2130903055;
		public static final int activity_my_shop_adds = 2130903056;
		public static final int activity_my_shop_exchange = 2130903057;
		public static final int activity_my_shop_goods_detail = 2130903058;
		public static final int activity_my_shop_oder_confrim = 2130903059;
		public static final int activity_recoginze_ad_list = 2130903060;
		public static final int activity_recoginze_fail = 2130903061;
		public static final int activity_recoginze_live_tv = 2130903062;
		public static final int activity_recognize_programe_detail = 2130903063;
		public static final int activity_score_help = 2130903064;
		public static final int activity_score_of_rankings = 2130903065;
		public static final int activity_score_of_rankings1 = 2130903066;
		public static final int activity_score_today_work = 2130903067;
		public static final int activity_search_channel_results = 2130903068;
		public static final int activity_search_channel_results_programe = 2130903069;
		public static final int activity_search_video_on_demand = 2130903070;
		public static final int activity_search_video_on_live = 2130903071;
		public static final int activity_shake_score = 2130903072;
		public static final int activity_update_user_info = 2130903073;
		public static final int activity_user_change_password = 2130903074;
		public static final int activity_user_detail = 2130903075;
		public static final int activity_user_find_password = 2130903076;
		public static final int activity_user_register = 2130903077;
		public static final int activity_user_register1 = 2130903078;
		public static final int activity_user_set_new_password = 2130903079;
		public static final int activity_video_on_demand_detail = 2130903080;
		public static final int activity_welcome = 2130903081;
		public static final int adapteritem = 2130903082;
		public static final int advert_and_recognize = 2130903083;
		public static final int advert_and_recognize_item = 2130903084;
		public static final int advert_and_recognize_listview_head = 2130903085;
		public static final int bangding_layout_ = 2130903086;
		public static final int bind_tv_shop_layout_ = 2130903087;
		public static final int commom_channel_hot_search = 2130903088;
		public static final int commom_inner_listview = 2130903089;
		public static final int commom_normal_listview = 2130903090;
		public static final int common_ad_banner = 2130903091;
		public static final int common_bottom_tab = 2130903092;
		public static final int common_gridview = 2130903093;
		public static final int common_gridview_only_one = 2130903094;
		public static final int common_herizon_list = 2130903095;
		public static final int common_home_bottom_layout = 2130903096;
		public static final int common_programe_detail_four_fragement = 2130903097;
		public static final int common_pulltorefresh_listview = 2130903098;
		public static final int common_video_logo_and_text = 2130903099;
		public static final int common_video_logo_and_text_flat = 2130903100;
		public static final int common_video_logo_and_text_small = 2130903101;
		public static final int device_dialog_list = 2130903102;
		public static final int dialog_photo = 2130903103;
		public static final int dialog_score = 2130903104;
		public static final int dialog_score_error = 2130903105;
		public static final int download_definition_window = 2130903106;
		public static final int download_m_popuwindow = 2130903107;
		public static final int download_m_popuwindow_item = 2130903108;
		public static final int feedback_layout = 2130903109;
		public static final int fragement_user_register_email = 2130903110;
		public static final int fragement_user_register_phone = 2130903111;
		public static final int fragment = 2130903112;
		public static final int fragment_home_ad_recognize = 2130903113;
		public static final int fragment_home_ad_recognize_shake_score_child = 2130903114;
		public static final int fragment_home_ad_recognize_shake_tv_child = 2130903115;
		public static final int fragment_home_channel = 2130903116;
		public static final int fragment_home_channel1 = 2130903117;
		public static final int fragment_home_hot_play = 2130903118;
		public static final int fragment_home_hot_play_hot_paly_child = 2130903119;
		public static final int fragment_my_book_ad = 2130903120;
		public static final int fragment_my_book_programe = 2130903121;
		public static final int fragment_my_order_date = 2130903122;
		public static final int guide_fisrt_layout = 2130903123;
		public static final int guide_help_layout = 2130903124;
		public static final int guide_layout = 2130903125;
		public static final int guidehelp_second = 2130903126;
		public static final int guidehelp_third = 2130903127;
		public static final int home_history_search_fragment = 2130903128;
		public static final int home_hot_search_fragment = 2130903129;
		public static final int home_hot_search_item = 2130903130;
		public static final int home_movie_item_layout = 2130903131;
		public static final int home_search_details_layout = 2130903132;
		public static final int home_search_layout = 2130903133;
		public static final int include_my_order_top_date = 2130903134;
		public static final int include_recognize_programe_detail_top_date = 2130903135;
		public static final int include_recognize_programe_detail_top_date1 = 2130903136;
		public static final int include_top_bar_search_bar = 2130903137;
		public static final int include_top_bar_tab = 2130903138;
		public static final int inflate_normal_listview = 2130903139;
		public static final int inflate_pop_window = 2130903140;
		public static final int inflate_reside_menu_left_user_center = 2130903141;
		public static final int item = 2130903142;
		public static final int item_gallery_my_shop = 2130903143;
		public static final int item_goods_grid = 2130903144;
		public static final int item_grid_common = 2130903145;
		public static final int item_home_channel = 2130903146;
		public static final int item_home_hot_paly = 2130903147;
		public static final int item_home_my_order = 2130903148;
		public static final int item_menu = 2130903149;
		public static final int item_my_book_ad = 2130903150;
		public static final int item_my_book_ad_list_child = 2130903151;
		public static final int item_my_book_ad_list_group = 2130903152;
		public static final int item_my_book_programe = 2130903153;
		public static final int item_my_goods_order = 2130903154;
		public static final int item_my_history_ad = 2130903155;
		public static final int item_my_order = 2130903156;
		public static final int item_mycoupons = 2130903157;
		public static final int item_popwindow_listview = 2130903158;
		public static final int item_rankings_list = 2130903159;
		public static final int item_recoginze_ad_list = 2130903160;
		public static final int item_recognize_epg_list = 2130903161;
		public static final int item_spinner_pop_window = 2130903162;
		public static final int item_today_aspect_list = 2130903163;
		public static final int item_vod_list = 2130903164;
		public static final int item_work_today_list = 2130903165;
		public static final int letv_player_activity = 2130903166;
		public static final int live_channellist_item = 2130903167;
		public static final int live_place_item = 2130903168;
		public static final int loading_dialog = 2130903169;
		public static final int local_video_top_layout = 2130903170;
		public static final int local_video_view = 2130903171;
		public static final int local_video_xia_layout = 2130903172;
		public static final int main = 2130903173;
		public static final int mediacontroller = 2130903174;
		public static final int mysetting_fragment = 2130903175;
		public static final int notification_item = 2130903176;
		public static final int notification_item_finish = 2130903177;
		public static final int notification_onlive_book = 2130903178;
		public static final int play_download_layout = 2130903179;
		public static final int play_loading_layout = 2130903180;
		public static final int play_loading_layout1 = 2130903181;
		public static final int play_onlive_hot_item = 2130903182;
		public static final int play_onlive_video_layout = 2130903183;
		public static final int play_video_feature_item = 2130903184;
		public static final int play_video_feature_layout = 2130903185;
		public static final int play_video_land_episodes_item = 2130903186;
		public static final int play_video_layout = 2130903187;
		public static final int play_video_setting = 2130903188;
		public static final int post_comment_dialog = 2130903189;
		public static final int prompt_dialog = 2130903190;
		public static final int pulltorefresh_listview_footer = 2130903191;
		public static final int pulltorefresh_listview_header = 2130903192;
		public static final int refresh_footer = 2130903193;
		public static final int refresh_header = 2130903194;
		public static final int remote_boom_linear_layout = 2130903195;
		public static final int remote_definition_linear = 2130903196;
		public static final int remote_dlan_touch_activity = 2130903197;
		public static final int remote_dlna_control = 2130903198;
		public static final int remote_dlna_touch = 2130903199;
		public static final int remote_epsodes_listview = 2130903200;
		public static final int remote_main_dlna = 2130903201;
		public static final int remote_source_listview = 2130903202;
		public static final int reside_menu = 2130903203;
		public static final int score_error_layout = 2130903204;
		public static final int score_of_rankings_lv_header = 2130903205;
		public static final int search_bar = 2130903206;
		public static final int search_details_item = 2130903207;
		public static final int set_people_pullscrollview_content_view = 2130903208;
		public static final int set_people_pullscrollview_head_view = 2130903209;
		public static final int share_gridview_item = 2130903210;
		public static final int share_popwin_layout = 2130903211;
		public static final int simple_dropdown_item_text1 = 2130903212;
		public static final int sroce_layout_ = 2130903213;
		public static final int star_popwin_layout = 2130903214;
		public static final int sticky_listview_title = 2130903215;
		public static final int toast_layout_textview = 2130903216;
		public static final int top_bar = 2130903217;
		public static final int video_detail_episodes_item = 2130903218;
		public static final int video_detail_episodes_source_item = 2130903219;
		public static final int video_detail_play_episodes_item = 2130903220;
		public static final int video_detail_source_item = 2130903221;
		public static final int video_detail_tv_source_item = 2130903222;
		public static final int video_details_fragment = 2130903223;
		public static final int video_details_list_item = 2130903224;
		public static final int video_details_title = 2130903225;
		public static final int video_details_title_ad = 2130903226;
		public static final int video_follow_fragment = 2130903227;
		public static final int video_follow_list_item = 2130903228;
		public static final int video_ondemand_fragment = 2130903229;
		public static final int video_ondemand_list_item = 2130903230;
		public static final int video_onlive_fragment = 2130903231;
		public static final int video_onlive_list_item = 2130903232;
		public static final int video_play_bottom_layout = 2130903233;
		public static final int video_play_device_item = 2130903234;
		public static final int video_play_onlive_bottom_layout = 2130903235;
		public static final int video_play_onlive_right_layout = 2130903236;
		public static final int video_play_right_layout = 2130903237;
		public static final int video_play_star_item = 2130903238;
		public static final int video_play_star_show_fragment = 2130903239;
		public static final int video_play_top_layout = 2130903240;
		public static final int video_rec_layout = 2130903241;
		public static final int video_rec_related_fragment = 2130903242;
		public static final int video_series_fragment = 2130903243;
		public static final int viewnull = 2130903244;
		public static final int viewpager_item_related_recommended = 2130903245;
		public static final int viewpager_item_star_show = 2130903246;
		public static final int viewpager_item_today_aspect = 2130903247;
		public static final int viewpager_item_vod = 2130903248;
		public static final int webview_layout = 2130903249;
		public static final int widget_actionsheet_ios_style = 2130903250;
		public static final int widget_actionsheet_wechat_style = 2130903251;
    }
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
    public static final class styleable {
		
		public static final int MyTabBtn_mytabbtn_tvleft_text= 0x00;
		
		public static final int MyTabBtn_mytabbtn_tvleft_text_color= 0x01;
		
		public static final int MyTabBtn_mytabbtn_tvleft_text_size= 0x02;
		
		public static final int MyTabBtn_mytabbtn_tvright_text= 0x03;
		
		public static final int MyTabBtn_mytabbtn_tvright_text_color= 0x04;
		
		public static final int MyTabBtn_mytabbtn_tvright_text_size= 0x05;
		
		public static final int MyTabBtn_mytabbtn_tvleft_background= 0x06;
		
		public static final int MyTabBtn_mytabbtn_tvright_background= 0x07;
		
		
		public static final int SearchBar_searchbar_hint=0;
		
		public static final int SearchBar_searchbar_hint_text_color=1;
		
		public static final int SearchBar_searchbar_edittext_text_size=2;
		public static final int SearchBar_searchbar_edittext_text_color=3;
		
		public static final int SearchBar_searchbar_edittext_background=4;
		
		public static final int SearchBar_searchbar_logo=5;
		
		public static final int SearchBar_searchbar_delete_icon=6;
		public static final int SearchBar_searchbar_icon=7;
		
		
        public static final int[] SearchBar = {
        	0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
        0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
    }; 
        
        
        public static final int[] MyTabBtn = {
        	0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
        0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
    }; 
		
		public static final int[] TopBar = {
            0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c,
            0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
            0x7f010041, 
            0x7f010042, 0x7f010043, 0x7f010044, 
				0x7f010045, 0x7f010046, 0x7f010047, 
				0x7f010048, 0x7f010049, 0x7f01004a, 
				0x7f01004b, 0x7f01004c, 0x7f01004d,
    };
        public static final int TopBar_topBar_rightBtnEabled = 1;
        public static final int TopBar_topBar_leftBtnEabled = 0;
        public static final int TopBar_topBar_rightBtnShow = 3;
        public static final int TopBar_topBar_leftBtnShow = 2;
        
        public static final int TopBar_topBar_centerTabBtnShow = 8;
        
        public static final int TopBar_topBar_centerSearchBarShow = 7;
        public static final int TopBar_topBar_ivRightShow = 5;
        public static final int TopBar_topBar_ivLeftShow = 4;
        public static final int TopBar_topBar_progressBarTimeOut = 11;
        public static final int TopBar_topBar_progressBarTimeOutEnabled = 10;
        public static final int TopBar_topBar_progressBarEnabled= 9;
        
        public static final int TopBar_topBar_titleColor=20;
        public static final int TopBar_topBar_textColor=19;
        
        public static final int TopBar_topBar_tvLeftText=16;
        public static final int TopBar_topBar_tvRightText=17;
        
        public static final int TopBar_topBar_tvTitleText=18;
        public static final int TopBar_topBar_tvTitleShow=6;
        
        public static final int TopBar_topBar_ivRightSrc=15;
        public static final int TopBar_topBar_ivLeftSrc=14;
        
        public static final int TopBar_topBar_progressBarIndeterminateDrawable=13;
        
        public static final int TopBar_topBar_onlyPBNoRefresh=12;
        
        
        public static final int PullToZoomScrollView_scrollHeadView=0;
        public static final int PullToZoomScrollView_scrollContentView=1;
        
        public static final int PullToZoomScrollView_scrollZoomView=2;
        
        public static final int[] PullToZoomScrollView={
        	0x7f01002e, 0x7f01002f, 0x7f010030,
        }; 

		public static final int[] PullToRefreshListView1 = {
			0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
			0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
			0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
			0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
			0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
			0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026,
			0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a,
			0x7f01002b, 0x7f01002c, 0x7f01002d,
		};

		public static final int PullToRefreshListView1_PullToRefreshListView_AnimationStyle = 24;

		public static final int PullToRefreshListView1_PullToRefreshListView_Drawable = 18;

		public static final int PullToRefreshListView1_PullToRefreshListView_DrawableStart = 19;

		public static final int PullToRefreshListView1_PullToRefreshListView_DrawableEnd = 20;

		public static final int PullToRefreshListView1_PullToRefreshListView_FooterProgressBarEnabled = 7;

		public static final int PullToRefreshListView1_PullToRefreshListView_FooterTextViewEnabled = 8;

		public static final int PullToRefreshListView1_PullToRefreshListView_FooterVisiblity = 9;

		public static final int PullToRefreshListView1_PullToRefreshListView_FooterRealHeight = 10;

		public static final int PullToRefreshListView1_PullToRefreshListView_FooterVisibleHeight = 11;

		public static final int PullToRefreshListView1_PullToRefreshListView_OverScroll = 21;

		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderArrowEnabled = 1;

		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderIconEnabled = 2;

		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderIconSrc = 4;

		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderProgressBarEnabled = 0;

		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderRealHeight = 6;

		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderVisiblity = 5;

		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderTimeEnabled = 3;

		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderBackground = 13;
		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderTextColor = 14;
		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderSubTextColor = 15;

		public static final int PullToRefreshListView1_PullToRefreshListView_Mode = 16;

		public static final int PullToRefreshListView1_PullToRefreshListView_RefreshableViewBackground = 12;

		public static final int PullToRefreshListView1_PullToRefreshListView_ShowIndicator = 17;

		public static final int PullToRefreshListView1_PullToRefreshListView_SubHeaderTextAppearance = 23;

		public static final int PullToRefreshListView1_PullToRefreshListView_HeaderTextAppearance = 22;

		public static final int PullToRefreshListView1_ScrollingWhileRefreshingEnabled = 25;

		public static final int PullToRefreshListView1_ListViewExtrasEnabled = 26;

		public static final int PullToRefreshListView1_RotateDrawableWhilePulling = 27;

		public static final int PullToRefreshListView1_AdapterViewBackground = 28;

		public static final int PullToRefreshListView1_DrawableTop = 29;

		public static final int PullToRefreshListView1_DrawableBottom = 30;
    
    
    
    public static final int[] ProgressWheel = {
        0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052,
        0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056,
        0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a,
    };
    public static final int ProgressWheel_barLength = 0x0b;
    public static final int ProgressWheel_barWidth = 0x0a;
    public static final int ProgressWheel_barColor = 0x03;
    public static final int ProgressWheel_rimWidth = 0x05;
    public static final int ProgressWheel_rimColor = 0x04;
    public static final int ProgressWheel_spinSpeed = 0x06;
    public static final int ProgressWheel_delayMillis = 0x07;
    public static final int ProgressWheel_circleColor = 0x08;
    public static final int ProgressWheel_radius = 0x09;
    public static final int ProgressWheel_text = 0x00;
    public static final int ProgressWheel_textColor = 0x01;
    public static final int ProgressWheel_textSize = 0x02;
    
    
    
    public static final int[] MultiDirectionSlidingDrawer = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
        0x7f010004, 0x7f010005, 0x7f010006,
    };
    public static final int MultiDirectionSlidingDrawer_direction = 0;
    public static final int MultiDirectionSlidingDrawer_handle = 1;
    public static final int MultiDirectionSlidingDrawer_content = 2;
    public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
    public static final int MultiDirectionSlidingDrawer_topOffset = 4;
    public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
    public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
    
    public static final int[] RotateImageView = {
        0x7f01004e
    };
    public static final int RotateImageView_angle = 0x00;
    
    }
}
