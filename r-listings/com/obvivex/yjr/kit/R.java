package com.obvivex.yjr.kit;

public final class R {
    public static final class anim {
        public static final int anim_right_in = 2130968577;
        public static final int anim_right_out = 2130968578;
        public static final int custom_cycle = 2130968582;
        public static final int dialog_enter_anim = 2130968583;
        public static final int dialog_exit_anim = 2130968584;
        public static final int fade_in = 2130968586;
        public static final int fade_out = 2130968587;
        public static final int flip = 2130968588;
        public static final int grow_down = 2130968589;
        public static final int grow_up = 2130968590;
        public static final int half_bottom_in = 2130968591;
        public static final int half_bottom_out = 2130968592;
        public static final int half_top_in = 2130968593;
        public static final int half_top_out = 2130968594;
        public static final int item_anim = 2130968595;
        public static final int loading_round = 2130968596;
        public static final int popup_enter = 2130968604;
        public static final int popup_exit = 2130968605;
        public static final int push_bottom_in = 2130968606;
        public static final int push_bottom_out = 2130968607;
        public static final int push_left_in = 2130968608;
        public static final int push_left_out = 2130968609;
        public static final int push_right_in = 2130968610;
        public static final int push_right_out = 2130968611;
        public static final int push_top_in = 2130968612;
        public static final int push_top_out = 2130968613;
        public static final int push_up_in = 2130968614;
        public static final int push_up_out = 2130968615;
        public static final int rotate_anticlockwise = 2130968616;
        public static final int rotate_clockwise = 2130968617;
        public static final int shake = 2130968621;
        public static final int slide_bottom_in = 2130968622;
        public static final int slide_bottom_out = 2130968623;
        public static final int slide_in_left = 2130968624;
        public static final int slide_in_right = 2130968625;
        public static final int slide_out_left = 2130968626;
        public static final int slide_out_right = 2130968627;
        public static final int slide_top_in = 2130968628;
        public static final int slide_top_out = 2130968629;
        public static final int translate_from_buttom = 2130968631;
        public static final int translate_left = 2130968632;
        public static final int translate_right = 2130968633;
        public static final int zoom_in = 2130968634;
        public static final int zoom_out = 2130968635;
    }

    public static final class attr {

        public static final int AdapterViewBackground = 2130772011;

        public static final int DrawableBottom = 2130772013;

        public static final int DrawableTop = 2130772012;

        public static final int ListViewExtrasEnabled = 2130772009;

        public static final int PullToRefreshListView_AnimationStyle = 2130772007;

        public static final int PullToRefreshListView_Drawable = 2130772001;

        public static final int PullToRefreshListView_DrawableEnd = 2130772003;

        public static final int PullToRefreshListView_DrawableStart = 2130772002;

        public static final int PullToRefreshListView_FooterProgressBarEnabled = 2130771990;

        public static final int PullToRefreshListView_FooterRealHeight = 2130771993;

        public static final int PullToRefreshListView_FooterTextViewEnabled = 2130771991;

        public static final int PullToRefreshListView_FooterVisibleHeight = 2130771994;

        public static final int PullToRefreshListView_FooterVisiblity = 2130771992;

        public static final int PullToRefreshListView_HeaderArrowEnabled = 2130771984;

        public static final int PullToRefreshListView_HeaderBackground = 2130771996;

        public static final int PullToRefreshListView_HeaderIconEnabled = 2130771985;

        public static final int PullToRefreshListView_HeaderIconSrc = 2130771987;

        public static final int PullToRefreshListView_HeaderProgressBarEnabled = 2130771983;

        public static final int PullToRefreshListView_HeaderRealHeight = 2130771989;

        public static final int PullToRefreshListView_HeaderSubTextColor = 2130771998;

        public static final int PullToRefreshListView_HeaderTextAppearance = 2130772005;

        public static final int PullToRefreshListView_HeaderTextColor = 2130771997;

        public static final int PullToRefreshListView_HeaderTimeEnabled = 2130771986;

        public static final int PullToRefreshListView_HeaderVisiblity = 2130771988;

        public static final int PullToRefreshListView_Mode = 2130771999;

        public static final int PullToRefreshListView_OverScroll = 2130772004;

        public static final int PullToRefreshListView_RefreshableViewBackground = 2130771995;

        public static final int PullToRefreshListView_ShowIndicator = 2130772000;

        public static final int PullToRefreshListView_SubHeaderTextAppearance = 2130772006;

        public static final int RotateDrawableWhilePulling = 2130772010;

        public static final int ScrollingWhileRefreshingEnabled = 2130772008;

        public static final int mytabbtn_tvleft_background = 2130771981;

        public static final int mytabbtn_tvleft_text = 2130771975;

        public static final int mytabbtn_tvleft_text_color = 2130771976;

        public static final int mytabbtn_tvleft_text_size = 2130771977;

        public static final int mytabbtn_tvright_background = 2130771982;

        public static final int mytabbtn_tvright_text = 2130771978;

        public static final int mytabbtn_tvright_text_color = 2130771979;

        public static final int mytabbtn_tvright_text_size = 2130771980;

        public static final int scrollContentView = 2130772015;

        public static final int scrollHeadView = 2130772014;

        public static final int scrollZoomView = 2130772016;

        public static final int searchbar_delete_icon = 2130772023;

        public static final int searchbar_edittext_background = 2130772021;

        public static final int searchbar_edittext_text_color = 2130772020;

        public static final int searchbar_edittext_text_size = 2130772019;

        public static final int searchbar_hint = 2130772017;

        public static final int searchbar_hint_text_color = 2130772018;

        public static final int searchbar_icon = 2130772024;

        public static final int searchbar_logo = 2130772022;

        public static final int topBar_centerSearchBarShow = 2130772032;

        public static final int topBar_centerTabBtnShow = 2130772033;

        public static final int topBar_ivLeftShow = 2130772029;

        public static final int topBar_ivLeftSrc = 2130772039;

        public static final int topBar_ivRightShow = 2130772030;

        public static final int topBar_ivRightSrc = 2130772040;

        public static final int topBar_leftBtnEabled = 2130772025;

        public static final int topBar_leftBtnShow = 2130772027;

        public static final int topBar_onlyPBNoRefresh = 2130772037;

        public static final int topBar_progressBarEnabled = 2130772034;

        public static final int topBar_progressBarIndeterminateDrawable = 2130772038;

        public static final int topBar_progressBarTimeOut = 2130772036;

        public static final int topBar_progressBarTimeOutEnabled = 2130772035;

        public static final int topBar_rightBtnEabled = 2130772026;

        public static final int topBar_rightBtnShow = 2130772028;

        public static final int topBar_textColor = 2130772044;

        public static final int topBar_titleColor = 2130772045;

        public static final int topBar_tvLeftText = 2130772041;

        public static final int topBar_tvRightText = 2130772042;

        public static final int topBar_tvTitleShow = 2130772031;

        public static final int topBar_tvTitleText = 2130772043;
    }

    public static final class color {
        public static final int bg = 2131361815;
        public static final int black = 2131361796;
        public static final int blue = 2131361800;
        public static final int green = 2131361801;
        public static final int gray = 2131361804;
        public static final int list_bg = 2131361816;
        public static final int pink = 2131361802;
        public static final int red = 2131361803;
        public static final int text_black = 2131361805;
        public static final int text_content_pupple_gray = 2131361806;

        public static final int text_gray_dark = 2131361810;

        public static final int text_gray_nomal = 2131361811;

        public static final int text_gray_slight = 2131361812;

        public static final int text_green = 2131361808;

        public static final int text_tab_purple = 2131361809;

        public static final int text_white = 2131361807;

        public static final int top_bar_bg = 2131361814;

        public static final int top_bar_bg1 = 2131361817;

        public static final int top_bar_text_title = 2131361813;

        public static final int transparent = 2131361792;

        public static final int transparent_black1 = 2131361818;
        public static final int transparent_black2 = 2131361819;
        public static final int transparent_black3 = 2131361820;
        public static final int transparent_black4 = 2131361821;
        public static final int transparent_black5 = 2131361822;
        public static final int transparent_black6 = 2131361823;
        public static final int transparent_black7 = 2131361824;
        public static final int transparent_black8 = 2131361825;
        public static final int transparent_black9 = 2131361826;

        public static final int white = 2131361797;

    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296256;
        public static final int activity_vertical_margin = 2131296257;
        public static final int common_measure_0dp = 2131296258;
        public static final int common_measure_0sp = 2131297059;
        public static final int common_measure_100dp = 2131296357;
        public static final int common_measure_100sp = 2131297159;
        public static final int common_measure_101dp = 2131296358;
        public static final int common_measure_101sp = 2131297160;
        public static final int common_measure_102dp = 2131296359;
        public static final int common_measure_102sp = 2131297161;
        public static final int common_measure_103dp = 2131296360;
        public static final int common_measure_103sp = 2131297162;
        public static final int common_measure_104dp = 2131296361;
        public static final int common_measure_104sp = 2131297163;
        public static final int common_measure_105dp = 2131296362;
        public static final int common_measure_105sp = 2131297164;
        public static final int common_measure_106dp = 2131296363;
        public static final int common_measure_106sp = 2131297165;
        public static final int common_measure_107dp = 2131296364;
        public static final int common_measure_107sp = 2131297166;
        public static final int common_measure_108dp = 2131296365;
        public static final int common_measure_108sp = 2131297167;
        public static final int common_measure_109dp = 2131296366;
        public static final int common_measure_109sp = 2131297168;
        public static final int common_measure_10dp = 2131296268;
        public static final int common_measure_10sp = 2131297069;
        public static final int common_measure_110dp = 2131296367;
        public static final int common_measure_110sp = 2131297169;
        public static final int common_measure_111dp = 2131296368;
        public static final int common_measure_111sp = 2131297170;
        public static final int common_measure_112dp = 2131296369;
        public static final int common_measure_112sp = 2131297171;
        public static final int common_measure_113dp = 2131296370;
        public static final int common_measure_113sp = 2131297172;
        public static final int common_measure_114dp = 2131296371;
        public static final int common_measure_114sp = 2131297173;
        public static final int common_measure_115dp = 2131296372;
        public static final int common_measure_115sp = 2131297174;
        public static final int common_measure_116dp = 2131296373;
        public static final int common_measure_116sp = 2131297175;
        public static final int common_measure_117dp = 2131296374;
        public static final int common_measure_117sp = 2131297176;
        public static final int common_measure_118dp = 2131296375;
        public static final int common_measure_118sp = 2131297177;
        public static final int common_measure_119dp = 2131296376;
        public static final int common_measure_119sp = 2131297178;
        public static final int common_measure_11dp = 2131296269;
        public static final int common_measure_11sp = 2131297070;
        public static final int common_measure_120dp = 2131296377;
        public static final int common_measure_120sp = 2131297179;
        public static final int common_measure_121dp = 2131296378;
        public static final int common_measure_121sp = 2131297180;
        public static final int common_measure_122dp = 2131296379;
        public static final int common_measure_122sp = 2131297181;
        public static final int common_measure_123dp = 2131296380;
        public static final int common_measure_123sp = 2131297182;
        public static final int common_measure_124dp = 2131296381;
        public static final int common_measure_124sp = 2131297183;
        public static final int common_measure_125dp = 2131296382;
        public static final int common_measure_125sp = 2131297184;
        public static final int common_measure_126dp = 2131296383;
        public static final int common_measure_126sp = 2131297185;
        public static final int common_measure_127dp = 2131296384;
        public static final int common_measure_127sp = 2131297186;
        public static final int common_measure_128dp = 2131296385;
        public static final int common_measure_128sp = 2131297187;
        public static final int common_measure_129dp = 2131296386;
        public static final int common_measure_129sp = 2131297188;
        public static final int common_measure_12dp = 2131296270;
        public static final int common_measure_12sp = 2131297071;
        public static final int common_measure_130dp = 2131296387;
        public static final int common_measure_130sp = 2131297189;
        public static final int common_measure_131dp = 2131296388;
        public static final int common_measure_131sp = 2131297190;
        public static final int common_measure_132dp = 2131296389;
        public static final int common_measure_132sp = 2131297191;
        public static final int common_measure_133dp = 2131296390;
        public static final int common_measure_133sp = 2131297192;
        public static final int common_measure_134dp = 2131296391;
        public static final int common_measure_134sp = 2131297193;
        public static final int common_measure_135dp = 2131296392;
        public static final int common_measure_135sp = 2131297194;
        public static final int common_measure_136dp = 2131296393;
        public static final int common_measure_136sp = 2131297195;
        public static final int common_measure_137dp = 2131296394;
        public static final int common_measure_137sp = 2131297196;
        public static final int common_measure_138dp = 2131296395;
        public static final int common_measure_138sp = 2131297197;
        public static final int common_measure_139dp = 2131296396;
        public static final int common_measure_139sp = 2131297198;
        public static final int common_measure_13dp = 2131296271;
        public static final int common_measure_13sp = 2131297072;
        public static final int common_measure_140dp = 2131296397;
        public static final int common_measure_140sp = 2131297199;
        public static final int common_measure_141dp = 2131296398;
        public static final int common_measure_141sp = 2131297200;
        public static final int common_measure_142dp = 2131296399;
        public static final int common_measure_142sp = 2131297201;
        public static final int common_measure_143dp = 2131296400;
        public static final int common_measure_143sp = 2131297202;
        public static final int common_measure_144dp = 2131296401;
        public static final int common_measure_144sp = 2131297203;
        public static final int common_measure_145dp = 2131296402;
        public static final int common_measure_145sp = 2131297204;
        public static final int common_measure_146dp = 2131296403;
        public static final int common_measure_146sp = 2131297205;
        public static final int common_measure_147dp = 2131296404;
        public static final int common_measure_147sp = 2131297206;
        public static final int common_measure_148dp = 2131296405;
        public static final int common_measure_148sp = 2131297207;
        public static final int common_measure_149dp = 2131296406;
        public static final int common_measure_149sp = 2131297208;
        public static final int common_measure_14dp = 2131296272;
        public static final int common_measure_14sp = 2131297073;
        public static final int common_measure_150dp = 2131296407;
        public static final int common_measure_150sp = 2131297209;
        public static final int common_measure_151dp = 2131296408;
        public static final int common_measure_151sp = 2131297210;
        public static final int common_measure_152dp = 2131296409;
        public static final int common_measure_152sp = 2131297211;
        public static final int common_measure_153dp = 2131296410;
        public static final int common_measure_153sp = 2131297212;
        public static final int common_measure_154dp = 2131296411;
        public static final int common_measure_154sp = 2131297213;
        public static final int common_measure_155dp = 2131296412;
        public static final int common_measure_155sp = 2131297214;
        public static final int common_measure_156dp = 2131296413;
        public static final int common_measure_156sp = 2131297215;
        public static final int common_measure_157dp = 2131296414;
        public static final int common_measure_157sp = 2131297216;
        public static final int common_measure_158dp = 2131296415;
        public static final int common_measure_158sp = 2131297217;
        public static final int common_measure_159dp = 2131296416;
        public static final int common_measure_159sp = 2131297218;
        public static final int common_measure_15dp = 2131296273;
        public static final int common_measure_15sp = 2131297074;
        public static final int common_measure_160dp = 2131296417;
        public static final int common_measure_160sp = 2131297219;
        public static final int common_measure_161dp = 2131296418;
        public static final int common_measure_161sp = 2131297220;
        public static final int common_measure_162dp = 2131296419;
        public static final int common_measure_162sp = 2131297221;
        public static final int common_measure_163dp = 2131296420;
        public static final int common_measure_163sp = 2131297222;
        public static final int common_measure_164dp = 2131296421;
        public static final int common_measure_164sp = 2131297223;
        public static final int common_measure_165dp = 2131296422;
        public static final int common_measure_165sp = 2131297224;
        public static final int common_measure_166dp = 2131296423;
        public static final int common_measure_166sp = 2131297225;
        public static final int common_measure_167dp = 2131296424;
        public static final int common_measure_167sp = 2131297226;
        public static final int common_measure_168dp = 2131296425;
        public static final int common_measure_168sp = 2131297227;
        public static final int common_measure_169dp = 2131296426;
        public static final int common_measure_169sp = 2131297228;
        public static final int common_measure_16dp = 2131296274;
        public static final int common_measure_16sp = 2131297075;
        public static final int common_measure_170dp = 2131296427;
        public static final int common_measure_170sp = 2131297229;
        public static final int common_measure_171dp = 2131296428;
        public static final int common_measure_171sp = 2131297230;
        public static final int common_measure_172dp = 2131296429;
        public static final int common_measure_172sp = 2131297231;
        public static final int common_measure_173dp = 2131296430;
        public static final int common_measure_173sp = 2131297232;
        public static final int common_measure_174dp = 2131296431;
        public static final int common_measure_174sp = 2131297233;
        public static final int common_measure_175dp = 2131296432;
        public static final int common_measure_175sp = 2131297234;
        public static final int common_measure_176dp = 2131296433;
        public static final int common_measure_176sp = 2131297235;
        public static final int common_measure_177dp = 2131296434;
        public static final int common_measure_177sp = 2131297236;
        public static final int common_measure_178dp = 2131296435;
        public static final int common_measure_178sp = 2131297237;
        public static final int common_measure_179dp = 2131296436;
        public static final int common_measure_179sp = 2131297238;
        public static final int common_measure_17dp = 2131296275;
        public static final int common_measure_17sp = 2131297076;
        public static final int common_measure_180dp = 2131296437;
        public static final int common_measure_180sp = 2131297239;
        public static final int common_measure_181dp = 2131296438;
        public static final int common_measure_181sp = 2131297240;
        public static final int common_measure_182dp = 2131296439;
        public static final int common_measure_182sp = 2131297241;
        public static final int common_measure_183dp = 2131296440;
        public static final int common_measure_183sp = 2131297242;
        public static final int common_measure_184dp = 2131296441;
        public static final int common_measure_184sp = 2131297243;
        public static final int common_measure_185dp = 2131296442;
        public static final int common_measure_185sp = 2131297244;
        public static final int common_measure_186dp = 2131296443;
        public static final int common_measure_186sp = 2131297245;
        public static final int common_measure_187dp = 2131296444;
        public static final int common_measure_187sp = 2131297246;
        public static final int common_measure_188dp = 2131296445;
        public static final int common_measure_188sp = 2131297247;
        public static final int common_measure_189dp = 2131296446;
        public static final int common_measure_189sp = 2131297248;
        public static final int common_measure_18dp = 2131296276;
        public static final int common_measure_18sp = 2131297077;
        public static final int common_measure_190dp = 2131296447;
        public static final int common_measure_190sp = 2131297249;
        public static final int common_measure_191dp = 2131296448;
        public static final int common_measure_191sp = 2131297250;
        public static final int common_measure_192dp = 2131296449;
        public static final int common_measure_192sp = 2131297251;
        public static final int common_measure_193dp = 2131296450;
        public static final int common_measure_193sp = 2131297252;
        public static final int common_measure_194dp = 2131296451;
        public static final int common_measure_194sp = 2131297253;
        public static final int common_measure_195dp = 2131296452;
        public static final int common_measure_195sp = 2131297254;
        public static final int common_measure_196dp = 2131296453;
        public static final int common_measure_196sp = 2131297255;
        public static final int common_measure_197dp = 2131296454;
        public static final int common_measure_197sp = 2131297256;
        public static final int common_measure_198dp = 2131296455;
        public static final int common_measure_198sp = 2131297257;
        public static final int common_measure_199dp = 2131296456;
        public static final int common_measure_199sp = 2131297258;
        public static final int common_measure_19dp = 2131296277;
        public static final int common_measure_19sp = 2131297078;
        public static final int common_measure_1dp = 2131296259;
        public static final int common_measure_1sp = 2131297060;
        public static final int common_measure_200dp = 2131296457;
        public static final int common_measure_200sp = 2131297259;
        public static final int common_measure_201dp = 2131296458;
        public static final int common_measure_201sp = 2131297260;
        public static final int common_measure_202dp = 2131296459;
        public static final int common_measure_202sp = 2131297261;
        public static final int common_measure_203dp = 2131296460;
        public static final int common_measure_203sp = 2131297262;
        public static final int common_measure_204dp = 2131296461;
        public static final int common_measure_204sp = 2131297263;
        public static final int common_measure_205dp = 2131296462;
        public static final int common_measure_205sp = 2131297264;
        public static final int common_measure_206dp = 2131296463;
        public static final int common_measure_206sp = 2131297265;
        public static final int common_measure_207dp = 2131296464;
        public static final int common_measure_207sp = 2131297266;
        public static final int common_measure_208dp = 2131296465;
        public static final int common_measure_208sp = 2131297267;
        public static final int common_measure_209dp = 2131296466;
        public static final int common_measure_209sp = 2131297268;
        public static final int common_measure_20dp = 2131296278;
        public static final int common_measure_20sp = 2131297079;
        public static final int common_measure_210dp = 2131296467;
        public static final int common_measure_210sp = 2131297269;
        public static final int common_measure_211dp = 2131296468;
        public static final int common_measure_211sp = 2131297270;
        public static final int common_measure_212dp = 2131296469;
        public static final int common_measure_212sp = 2131297271;
        public static final int common_measure_213dp = 2131296470;
        public static final int common_measure_213sp = 2131297272;
        public static final int common_measure_214dp = 2131296471;
        public static final int common_measure_214sp = 2131297273;
        public static final int common_measure_215dp = 2131296472;
        public static final int common_measure_215sp = 2131297274;
        public static final int common_measure_216dp = 2131296473;
        public static final int common_measure_216sp = 2131297275;
        public static final int common_measure_217dp = 2131296474;
        public static final int common_measure_217sp = 2131297276;
        public static final int common_measure_218dp = 2131296475;
        public static final int common_measure_218sp = 2131297277;
        public static final int common_measure_219dp = 2131296476;
        public static final int common_measure_219sp = 2131297278;
        public static final int common_measure_21dp = 2131296279;
        public static final int common_measure_21sp = 2131297080;
        public static final int common_measure_220dp = 2131296477;
        public static final int common_measure_220sp = 2131297279;
        public static final int common_measure_221dp = 2131296478;
        public static final int common_measure_221sp = 2131297280;
        public static final int common_measure_222dp = 2131296479;
        public static final int common_measure_222sp = 2131297281;
        public static final int common_measure_223dp = 2131296480;
        public static final int common_measure_223sp = 2131297282;
        public static final int common_measure_224dp = 2131296481;
        public static final int common_measure_224sp = 2131297283;
        public static final int common_measure_225dp = 2131296482;
        public static final int common_measure_225sp = 2131297284;
        public static final int common_measure_226dp = 2131296483;
        public static final int common_measure_226sp = 2131297285;
        public static final int common_measure_227dp = 2131296484;
        public static final int common_measure_227sp = 2131297286;
        public static final int common_measure_228dp = 2131296485;
        public static final int common_measure_228sp = 2131297287;
        public static final int common_measure_229dp = 2131296486;
        public static final int common_measure_229sp = 2131297288;
        public static final int common_measure_22dp = 2131296280;
        public static final int common_measure_22sp = 2131297081;
        public static final int common_measure_230dp = 2131296487;
        public static final int common_measure_230sp = 2131297289;
        public static final int common_measure_231dp = 2131296488;
        public static final int common_measure_231sp = 2131297290;
        public static final int common_measure_232dp = 2131296489;
        public static final int common_measure_232sp = 2131297291;
        public static final int common_measure_233dp = 2131296490;
        public static final int common_measure_233sp = 2131297292;
        public static final int common_measure_234dp = 2131296491;
        public static final int common_measure_234sp = 2131297293;
        public static final int common_measure_235dp = 2131296492;
        public static final int common_measure_235sp = 2131297294;
        public static final int common_measure_236dp = 2131296493;
        public static final int common_measure_236sp = 2131297295;
        public static final int common_measure_237dp = 2131296494;
        public static final int common_measure_237sp = 2131297296;
        public static final int common_measure_238dp = 2131296495;
        public static final int common_measure_238sp = 2131297297;
        public static final int common_measure_239dp = 2131296496;
        public static final int common_measure_239sp = 2131297298;
        public static final int common_measure_23dp = 2131297058;
        public static final int common_measure_23sp = 2131297082;
        public static final int common_measure_240dp = 2131296497;
        public static final int common_measure_240sp = 2131297299;
        public static final int common_measure_241dp = 2131296498;
        public static final int common_measure_241sp = 2131297300;
        public static final int common_measure_242dp = 2131296499;
        public static final int common_measure_242sp = 2131297301;
        public static final int common_measure_243dp = 2131296500;
        public static final int common_measure_243sp = 2131297302;
        public static final int common_measure_244dp = 2131296501;
        public static final int common_measure_244sp = 2131297303;
        public static final int common_measure_245dp = 2131296502;
        public static final int common_measure_245sp = 2131297304;
        public static final int common_measure_246dp = 2131296503;
        public static final int common_measure_246sp = 2131297305;
        public static final int common_measure_247dp = 2131296504;
        public static final int common_measure_247sp = 2131297306;
        public static final int common_measure_248dp = 2131296505;
        public static final int common_measure_248sp = 2131297307;
        public static final int common_measure_249dp = 2131296506;
        public static final int common_measure_249sp = 2131297308;
        public static final int common_measure_24dp = 2131296281;
        public static final int common_measure_24sp = 2131297083;
        public static final int common_measure_250dp = 2131296507;
        public static final int common_measure_250sp = 2131297309;
        public static final int common_measure_251dp = 2131296508;
        public static final int common_measure_251sp = 2131297310;
        public static final int common_measure_252dp = 2131296509;
        public static final int common_measure_252sp = 2131297311;
        public static final int common_measure_253dp = 2131296510;
        public static final int common_measure_253sp = 2131297312;
        public static final int common_measure_254dp = 2131296511;
        public static final int common_measure_254sp = 2131297313;
        public static final int common_measure_255dp = 2131296512;
        public static final int common_measure_255sp = 2131297314;
        public static final int common_measure_256dp = 2131296513;
        public static final int common_measure_256sp = 2131297315;
        public static final int common_measure_257dp = 2131296514;
        public static final int common_measure_257sp = 2131297316;
        public static final int common_measure_258dp = 2131296515;
        public static final int common_measure_258sp = 2131297317;
        public static final int common_measure_259dp = 2131296516;
        public static final int common_measure_259sp = 2131297318;
        public static final int common_measure_25dp = 2131296282;
        public static final int common_measure_25sp = 2131297084;
        public static final int common_measure_260dp = 2131296517;
        public static final int common_measure_260sp = 2131297319;
        public static final int common_measure_261dp = 2131296518;
        public static final int common_measure_261sp = 2131297320;
        public static final int common_measure_262dp = 2131296519;
        public static final int common_measure_262sp = 2131297321;
        public static final int common_measure_263dp = 2131296520;
        public static final int common_measure_263sp = 2131297322;
        public static final int common_measure_264dp = 2131296521;
        public static final int common_measure_264sp = 2131297323;
        public static final int common_measure_265dp = 2131296522;
        public static final int common_measure_265sp = 2131297324;
        public static final int common_measure_266dp = 2131296523;
        public static final int common_measure_266sp = 2131297325;
        public static final int common_measure_267dp = 2131296524;
        public static final int common_measure_267sp = 2131297326;
        public static final int common_measure_268dp = 2131296525;
        public static final int common_measure_268sp = 2131297327;
        public static final int common_measure_269dp = 2131296526;
        public static final int common_measure_269sp = 2131297328;
        public static final int common_measure_26dp = 2131296283;
        public static final int common_measure_26sp = 2131297085;
        public static final int common_measure_270dp = 2131296527;
        public static final int common_measure_270sp = 2131297329;
        public static final int common_measure_271dp = 2131296528;
        public static final int common_measure_271sp = 2131297330;
        public static final int common_measure_272dp = 2131296529;
        public static final int common_measure_272sp = 2131297331;
        public static final int common_measure_273dp = 2131296530;
        public static final int common_measure_273sp = 2131297332;
        public static final int common_measure_274dp = 2131296531;
        public static final int common_measure_274sp = 2131297333;
        public static final int common_measure_275dp = 2131296532;
        public static final int common_measure_275sp = 2131297334;
        public static final int common_measure_276dp = 2131296533;
        public static final int common_measure_276sp = 2131297335;
        public static final int common_measure_277dp = 2131296534;
        public static final int common_measure_277sp = 2131297336;
        public static final int common_measure_278dp = 2131296535;
        public static final int common_measure_278sp = 2131297337;
        public static final int common_measure_279dp = 2131296536;
        public static final int common_measure_279sp = 2131297338;
        public static final int common_measure_27dp = 2131296284;
        public static final int common_measure_27sp = 2131297086;
        public static final int common_measure_280dp = 2131296537;
        public static final int common_measure_280sp = 2131297339;
        public static final int common_measure_281dp = 2131296538;
        public static final int common_measure_281sp = 2131297340;
        public static final int common_measure_282dp = 2131296539;
        public static final int common_measure_282sp = 2131297341;
        public static final int common_measure_283dp = 2131296540;
        public static final int common_measure_283sp = 2131297342;
        public static final int common_measure_284dp = 2131296541;
        public static final int common_measure_284sp = 2131297343;
        public static final int common_measure_285dp = 2131296542;
        public static final int common_measure_285sp = 2131297344;
        public static final int common_measure_286dp = 2131296543;
        public static final int common_measure_286sp = 2131297345;
        public static final int common_measure_287dp = 2131296544;
        public static final int common_measure_287sp = 2131297346;
        public static final int common_measure_288dp = 2131296545;
        public static final int common_measure_288sp = 2131297347;
        public static final int common_measure_289dp = 2131296546;
        public static final int common_measure_289sp = 2131297348;
        public static final int common_measure_28dp = 2131296285;
        public static final int common_measure_28sp = 2131297087;
        public static final int common_measure_290dp = 2131296547;
        public static final int common_measure_290sp = 2131297349;
        public static final int common_measure_291dp = 2131296548;
        public static final int common_measure_291sp = 2131297350;
        public static final int common_measure_292dp = 2131296549;
        public static final int common_measure_292sp = 2131297351;
        public static final int common_measure_293dp = 2131296550;
        public static final int common_measure_293sp = 2131297352;
        public static final int common_measure_294dp = 2131296551;
        public static final int common_measure_294sp = 2131297353;
        public static final int common_measure_295dp = 2131296552;
        public static final int common_measure_295sp = 2131297354;
        public static final int common_measure_296dp = 2131296553;
        public static final int common_measure_296sp = 2131297355;
        public static final int common_measure_297dp = 2131296554;
        public static final int common_measure_297sp = 2131297356;
        public static final int common_measure_298dp = 2131296555;
        public static final int common_measure_298sp = 2131297357;
        public static final int common_measure_299dp = 2131296556;
        public static final int common_measure_299sp = 2131297358;
        public static final int common_measure_29dp = 2131296286;
        public static final int common_measure_29sp = 2131297088;
        public static final int common_measure_2dp = 2131296260;
        public static final int common_measure_2sp = 2131297061;
        public static final int common_measure_300dp = 2131296557;
        public static final int common_measure_300sp = 2131297359;
        public static final int common_measure_301dp = 2131296558;
        public static final int common_measure_301sp = 2131297360;
        public static final int common_measure_302dp = 2131296559;
        public static final int common_measure_302sp = 2131297361;
        public static final int common_measure_303dp = 2131296560;
        public static final int common_measure_303sp = 2131297362;
        public static final int common_measure_304dp = 2131296561;
        public static final int common_measure_304sp = 2131297363;
        public static final int common_measure_305dp = 2131296562;
        public static final int common_measure_305sp = 2131297364;
        public static final int common_measure_306dp = 2131296563;
        public static final int common_measure_306sp = 2131297365;
        public static final int common_measure_307dp = 2131296564;
        public static final int common_measure_307sp = 2131297366;
        public static final int common_measure_308dp = 2131296565;
        public static final int common_measure_308sp = 2131297367;
        public static final int common_measure_309dp = 2131296566;
        public static final int common_measure_309sp = 2131297368;
        public static final int common_measure_30dp = 2131296287;
        public static final int common_measure_30sp = 2131297089;
        public static final int common_measure_310dp = 2131296567;
        public static final int common_measure_310sp = 2131297369;
        public static final int common_measure_311dp = 2131296568;
        public static final int common_measure_311sp = 2131297370;
        public static final int common_measure_312dp = 2131296569;
        public static final int common_measure_312sp = 2131297371;
        public static final int common_measure_313dp = 2131296570;
        public static final int common_measure_313sp = 2131297372;
        public static final int common_measure_314dp = 2131296571;
        public static final int common_measure_314sp = 2131297373;
        public static final int common_measure_315dp = 2131296572;
        public static final int common_measure_315sp = 2131297374;
        public static final int common_measure_316dp = 2131296573;
        public static final int common_measure_316sp = 2131297375;
        public static final int common_measure_317dp = 2131296574;
        public static final int common_measure_317sp = 2131297376;
        public static final int common_measure_318dp = 2131296575;
        public static final int common_measure_318sp = 2131297377;
        public static final int common_measure_319dp = 2131296576;
        public static final int common_measure_319sp = 2131297378;
        public static final int common_measure_31dp = 2131296288;
        public static final int common_measure_31sp = 2131297090;
        public static final int common_measure_320dp = 2131296577;
        public static final int common_measure_320sp = 2131297379;
        public static final int common_measure_321dp = 2131296578;
        public static final int common_measure_321sp = 2131297380;
        public static final int common_measure_322dp = 2131296579;
        public static final int common_measure_322sp = 2131297381;
        public static final int common_measure_323dp = 2131296580;
        public static final int common_measure_323sp = 2131297382;
        public static final int common_measure_324dp = 2131296581;
        public static final int common_measure_324sp = 2131297383;
        public static final int common_measure_325dp = 2131296582;
        public static final int common_measure_325sp = 2131297384;
        public static final int common_measure_326dp = 2131296583;
        public static final int common_measure_326sp = 2131297385;
        public static final int common_measure_327dp = 2131296584;
        public static final int common_measure_327sp = 2131297386;
        public static final int common_measure_328dp = 2131296585;
        public static final int common_measure_328sp = 2131297387;
        public static final int common_measure_329dp = 2131296586;
        public static final int common_measure_329sp = 2131297388;
        public static final int common_measure_32dp = 2131296289;
        public static final int common_measure_32sp = 2131297091;
        public static final int common_measure_330dp = 2131296587;
        public static final int common_measure_330sp = 2131297389;
        public static final int common_measure_331dp = 2131296588;
        public static final int common_measure_331sp = 2131297390;
        public static final int common_measure_332dp = 2131296589;
        public static final int common_measure_332sp = 2131297391;
        public static final int common_measure_333dp = 2131296590;
        public static final int common_measure_333sp = 2131297392;
        public static final int common_measure_334dp = 2131296591;
        public static final int common_measure_334sp = 2131297393;
        public static final int common_measure_335dp = 2131296592;
        public static final int common_measure_335sp = 2131297394;
        public static final int common_measure_336dp = 2131296593;
        public static final int common_measure_336sp = 2131297395;
        public static final int common_measure_337dp = 2131296594;
        public static final int common_measure_337sp = 2131297396;
        public static final int common_measure_338dp = 2131296595;
        public static final int common_measure_338sp = 2131297397;
        public static final int common_measure_339dp = 2131296596;
        public static final int common_measure_339sp = 2131297398;
        public static final int common_measure_33dp = 2131296290;
        public static final int common_measure_33sp = 2131297092;
        public static final int common_measure_340dp = 2131296597;
        public static final int common_measure_340sp = 2131297399;
        public static final int common_measure_341dp = 2131296598;
        public static final int common_measure_341sp = 2131297400;
        public static final int common_measure_342dp = 2131296599;
        public static final int common_measure_342sp = 2131297401;
        public static final int common_measure_343dp = 2131296600;
        public static final int common_measure_343sp = 2131297402;
        public static final int common_measure_344dp = 2131296601;
        public static final int common_measure_344sp = 2131297403;
        public static final int common_measure_345dp = 2131296602;
        public static final int common_measure_345sp = 2131297404;
        public static final int common_measure_346dp = 2131296603;
        public static final int common_measure_346sp = 2131297405;
        public static final int common_measure_347dp = 2131296604;
        public static final int common_measure_347sp = 2131297406;
        public static final int common_measure_348dp = 2131296605;
        public static final int common_measure_348sp = 2131297407;
        public static final int common_measure_349dp = 2131296606;
        public static final int common_measure_349sp = 2131297408;
        public static final int common_measure_34dp = 2131296291;
        public static final int common_measure_34sp = 2131297093;
        public static final int common_measure_350dp = 2131296607;
        public static final int common_measure_350sp = 2131297409;
        public static final int common_measure_351dp = 2131296608;
        public static final int common_measure_351sp = 2131297410;
        public static final int common_measure_352dp = 2131296609;
        public static final int common_measure_352sp = 2131297411;
        public static final int common_measure_353dp = 2131296610;
        public static final int common_measure_353sp = 2131297412;
        public static final int common_measure_354dp = 2131296611;
        public static final int common_measure_354sp = 2131297413;
        public static final int common_measure_355dp = 2131296612;
        public static final int common_measure_355sp = 2131297414;
        public static final int common_measure_356dp = 2131296613;
        public static final int common_measure_356sp = 2131297415;
        public static final int common_measure_357dp = 2131296614;
        public static final int common_measure_357sp = 2131297416;
        public static final int common_measure_358dp = 2131296615;
        public static final int common_measure_358sp = 2131297417;
        public static final int common_measure_359dp = 2131296616;
        public static final int common_measure_359sp = 2131297418;
        public static final int common_measure_35dp = 2131296292;
        public static final int common_measure_35sp = 2131297094;
        public static final int common_measure_360dp = 2131296617;
        public static final int common_measure_360sp = 2131297419;
        public static final int common_measure_361dp = 2131296618;
        public static final int common_measure_361sp = 2131297420;
        public static final int common_measure_362dp = 2131296619;
        public static final int common_measure_362sp = 2131297421;
        public static final int common_measure_363dp = 2131296620;
        public static final int common_measure_363sp = 2131297422;
        public static final int common_measure_364dp = 2131296621;
        public static final int common_measure_364sp = 2131297423;
        public static final int common_measure_365dp = 2131296622;
        public static final int common_measure_365sp = 2131297424;
        public static final int common_measure_366dp = 2131296623;
        public static final int common_measure_366sp = 2131297425;
        public static final int common_measure_367dp = 2131296624;
        public static final int common_measure_367sp = 2131297426;
        public static final int common_measure_368dp = 2131296625;
        public static final int common_measure_368sp = 2131297427;
        public static final int common_measure_369dp = 2131296626;
        public static final int common_measure_369sp = 2131297428;
        public static final int common_measure_36dp = 2131296293;
        public static final int common_measure_36sp = 2131297095;
        public static final int common_measure_370dp = 2131296627;
        public static final int common_measure_370sp = 2131297429;
        public static final int common_measure_371dp = 2131296628;
        public static final int common_measure_371sp = 2131297430;
        public static final int common_measure_372dp = 2131296629;
        public static final int common_measure_372sp = 2131297431;
        public static final int common_measure_373dp = 2131296630;
        public static final int common_measure_373sp = 2131297432;
        public static final int common_measure_374dp = 2131296631;
        public static final int common_measure_374sp = 2131297433;
        public static final int common_measure_375dp = 2131296632;
        public static final int common_measure_375sp = 2131297434;
        public static final int common_measure_376dp = 2131296633;
        public static final int common_measure_376sp = 2131297435;
        public static final int common_measure_377dp = 2131296634;
        public static final int common_measure_377sp = 2131297436;
        public static final int common_measure_378dp = 2131296635;
        public static final int common_measure_378sp = 2131297437;
        public static final int common_measure_379dp = 2131296636;
        public static final int common_measure_379sp = 2131297438;
        public static final int common_measure_37dp = 2131296294;
        public static final int common_measure_37sp = 2131297096;
        public static final int common_measure_380dp = 2131296637;
        public static final int common_measure_380sp = 2131297439;
        public static final int common_measure_381dp = 2131296638;
        public static final int common_measure_381sp = 2131297440;
        public static final int common_measure_382dp = 2131296639;
        public static final int common_measure_382sp = 2131297441;
        public static final int common_measure_383dp = 2131296640;
        public static final int common_measure_383sp = 2131297442;
        public static final int common_measure_384dp = 2131296641;
        public static final int common_measure_384sp = 2131297443;
        public static final int common_measure_385dp = 2131296642;
        public static final int common_measure_385sp = 2131297444;
        public static final int common_measure_386dp = 2131296643;
        public static final int common_measure_386sp = 2131297445;
        public static final int common_measure_387dp = 2131296644;
        public static final int common_measure_387sp = 2131297446;
        public static final int common_measure_388dp = 2131296645;
        public static final int common_measure_388sp = 2131297447;
        public static final int common_measure_389dp = 2131296646;
        public static final int common_measure_389sp = 2131297448;
        public static final int common_measure_38dp = 2131296295;
        public static final int common_measure_38sp = 2131297097;
        public static final int common_measure_390dp = 2131296647;
        public static final int common_measure_390sp = 2131297449;
        public static final int common_measure_391dp = 2131296648;
        public static final int common_measure_391sp = 2131297450;
        public static final int common_measure_392dp = 2131296649;
        public static final int common_measure_392sp = 2131297451;
        public static final int common_measure_393dp = 2131296650;
        public static final int common_measure_393sp = 2131297452;
        public static final int common_measure_394dp = 2131296651;
        public static final int common_measure_394sp = 2131297453;
        public static final int common_measure_395dp = 2131296652;
        public static final int common_measure_395sp = 2131297454;
        public static final int common_measure_396dp = 2131296653;
        public static final int common_measure_396sp = 2131297455;
        public static final int common_measure_397dp = 2131296654;
        public static final int common_measure_397sp = 2131297456;
        public static final int common_measure_398dp = 2131296655;
        public static final int common_measure_398sp = 2131297457;
        public static final int common_measure_399dp = 2131296656;
        public static final int common_measure_399sp = 2131297458;
        public static final int common_measure_39dp = 2131296296;
        public static final int common_measure_39sp = 2131297098;
        public static final int common_measure_3dp = 2131296261;
        public static final int common_measure_3sp = 2131297062;
        public static final int common_measure_400dp = 2131296657;
        public static final int common_measure_400sp = 2131297459;
        public static final int common_measure_401dp = 2131296658;
        public static final int common_measure_401sp = 2131297460;
        public static final int common_measure_402dp = 2131296659;
        public static final int common_measure_402sp = 2131297461;
        public static final int common_measure_403dp = 2131296660;
        public static final int common_measure_403sp = 2131297462;
        public static final int common_measure_404dp = 2131296661;
        public static final int common_measure_404sp = 2131297463;
        public static final int common_measure_405dp = 2131296662;
        public static final int common_measure_405sp = 2131297464;
        public static final int common_measure_406dp = 2131296663;
        public static final int common_measure_406sp = 2131297465;
        public static final int common_measure_407dp = 2131296664;
        public static final int common_measure_407sp = 2131297466;
        public static final int common_measure_408dp = 2131296665;
        public static final int common_measure_408sp = 2131297467;
        public static final int common_measure_409dp = 2131296666;
        public static final int common_measure_409sp = 2131297468;
        public static final int common_measure_40dp = 2131296297;
        public static final int common_measure_40sp = 2131297099;
        public static final int common_measure_410dp = 2131296667;
        public static final int common_measure_410sp = 2131297469;
        public static final int common_measure_411dp = 2131296668;
        public static final int common_measure_411sp = 2131297470;
        public static final int common_measure_412dp = 2131296669;
        public static final int common_measure_412sp = 2131297471;
        public static final int common_measure_413dp = 2131296670;
        public static final int common_measure_413sp = 2131297472;
        public static final int common_measure_414dp = 2131296671;
        public static final int common_measure_414sp = 2131297473;
        public static final int common_measure_415dp = 2131296672;
        public static final int common_measure_415sp = 2131297474;
        public static final int common_measure_416dp = 2131296673;
        public static final int common_measure_416sp = 2131297475;
        public static final int common_measure_417dp = 2131296674;
        public static final int common_measure_417sp = 2131297476;
        public static final int common_measure_418dp = 2131296675;
        public static final int common_measure_418sp = 2131297477;
        public static final int common_measure_419dp = 2131296676;
        public static final int common_measure_419sp = 2131297478;
        public static final int common_measure_41dp = 2131296298;
        public static final int common_measure_41sp = 2131297100;
        public static final int common_measure_420dp = 2131296677;
        public static final int common_measure_420sp = 2131297479;
        public static final int common_measure_421dp = 2131296678;
        public static final int common_measure_421sp = 2131297480;
        public static final int common_measure_422dp = 2131296679;
        public static final int common_measure_422sp = 2131297481;
        public static final int common_measure_423dp = 2131296680;
        public static final int common_measure_423sp = 2131297482;
        public static final int common_measure_424dp = 2131296681;
        public static final int common_measure_424sp = 2131297483;
        public static final int common_measure_425dp = 2131296682;
        public static final int common_measure_425sp = 2131297484;
        public static final int common_measure_426dp = 2131296683;
        public static final int common_measure_426sp = 2131297485;
        public static final int common_measure_427dp = 2131296684;
        public static final int common_measure_427sp = 2131297486;
        public static final int common_measure_428dp = 2131296685;
        public static final int common_measure_428sp = 2131297487;
        public static final int common_measure_429dp = 2131296686;
        public static final int common_measure_429sp = 2131297488;
        public static final int common_measure_42dp = 2131296299;
        public static final int common_measure_42sp = 2131297101;
        public static final int common_measure_430dp = 2131296687;
        public static final int common_measure_430sp = 2131297489;
        public static final int common_measure_431dp = 2131296688;
        public static final int common_measure_431sp = 2131297490;
        public static final int common_measure_432dp = 2131296689;
        public static final int common_measure_432sp = 2131297491;
        public static final int common_measure_433dp = 2131296690;
        public static final int common_measure_433sp = 2131297492;
        public static final int common_measure_434dp = 2131296691;
        public static final int common_measure_434sp = 2131297493;
        public static final int common_measure_435dp = 2131296692;
        public static final int common_measure_435sp = 2131297494;
        public static final int common_measure_436dp = 2131296693;
        public static final int common_measure_436sp = 2131297495;
        public static final int common_measure_437dp = 2131296694;
        public static final int common_measure_437sp = 2131297496;
        public static final int common_measure_438dp = 2131296695;
        public static final int common_measure_438sp = 2131297497;
        public static final int common_measure_439dp = 2131296696;
        public static final int common_measure_439sp = 2131297498;
        public static final int common_measure_43dp = 2131296300;
        public static final int common_measure_43sp = 2131297102;
        public static final int common_measure_440dp = 2131296697;
        public static final int common_measure_440sp = 2131297499;
        public static final int common_measure_441dp = 2131296698;
        public static final int common_measure_441sp = 2131297500;
        public static final int common_measure_442dp = 2131296699;
        public static final int common_measure_442sp = 2131297501;
        public static final int common_measure_443dp = 2131296700;
        public static final int common_measure_443sp = 2131297502;
        public static final int common_measure_444dp = 2131296701;
        public static final int common_measure_444sp = 2131297503;
        public static final int common_measure_445dp = 2131296702;
        public static final int common_measure_445sp = 2131297504;
        public static final int common_measure_446dp = 2131296703;
        public static final int common_measure_446sp = 2131297505;
        public static final int common_measure_447dp = 2131296704;
        public static final int common_measure_447sp = 2131297506;
        public static final int common_measure_448dp = 2131296705;
        public static final int common_measure_448sp = 2131297507;
        public static final int common_measure_449dp = 2131296706;
        public static final int common_measure_449sp = 2131297508;
        public static final int common_measure_44dp = 2131296301;
        public static final int common_measure_44sp = 2131297103;
        public static final int common_measure_450dp = 2131296707;
        public static final int common_measure_450sp = 2131297509;
        public static final int common_measure_451dp = 2131296708;
        public static final int common_measure_451sp = 2131297510;
        public static final int common_measure_452dp = 2131296709;
        public static final int common_measure_452sp = 2131297511;
        public static final int common_measure_453dp = 2131296710;
        public static final int common_measure_453sp = 2131297512;
        public static final int common_measure_454dp = 2131296711;
        public static final int common_measure_454sp = 2131297513;
        public static final int common_measure_455dp = 2131296712;
        public static final int common_measure_455sp = 2131297514;
        public static final int common_measure_456dp = 2131296713;
        public static final int common_measure_456sp = 2131297515;
        public static final int common_measure_457dp = 2131296714;
        public static final int common_measure_457sp = 2131297516;
        public static final int common_measure_458dp = 2131296715;
        public static final int common_measure_458sp = 2131297517;
        public static final int common_measure_459dp = 2131296716;
        public static final int common_measure_459sp = 2131297518;
        public static final int common_measure_45dp = 2131296302;
        public static final int common_measure_45sp = 2131297104;
        public static final int common_measure_460dp = 2131296717;
        public static final int common_measure_460sp = 2131297519;
        public static final int common_measure_461dp = 2131296718;
        public static final int common_measure_461sp = 2131297520;
        public static final int common_measure_462dp = 2131296719;
        public static final int common_measure_462sp = 2131297521;
        public static final int common_measure_463dp = 2131296720;
        public static final int common_measure_463sp = 2131297522;
        public static final int common_measure_464dp = 2131296721;
        public static final int common_measure_464sp = 2131297523;
        public static final int common_measure_465dp = 2131296722;
        public static final int common_measure_465sp = 2131297524;
        public static final int common_measure_466dp = 2131296723;
        public static final int common_measure_466sp = 2131297525;
        public static final int common_measure_467dp = 2131296724;
        public static final int common_measure_467sp = 2131297526;
        public static final int common_measure_468dp = 2131296725;
        public static final int common_measure_468sp = 2131297527;
        public static final int common_measure_469dp = 2131296726;
        public static final int common_measure_469sp = 2131297528;
        public static final int common_measure_46dp = 2131296303;
        public static final int common_measure_46sp = 2131297105;
        public static final int common_measure_470dp = 2131296727;
        public static final int common_measure_470sp = 2131297529;
        public static final int common_measure_471dp = 2131296728;
        public static final int common_measure_471sp = 2131297530;
        public static final int common_measure_472dp = 2131296729;
        public static final int common_measure_472sp = 2131297531;
        public static final int common_measure_473dp = 2131296730;
        public static final int common_measure_473sp = 2131297532;
        public static final int common_measure_474dp = 2131296731;
        public static final int common_measure_474sp = 2131297533;
        public static final int common_measure_475dp = 2131296732;
        public static final int common_measure_475sp = 2131297534;
        public static final int common_measure_476dp = 2131296733;
        public static final int common_measure_476sp = 2131297535;
        public static final int common_measure_477dp = 2131296734;
        public static final int common_measure_477sp = 2131297536;
        public static final int common_measure_478dp = 2131296735;
        public static final int common_measure_478sp = 2131297537;
        public static final int common_measure_479dp = 2131296736;
        public static final int common_measure_479sp = 2131297538;
        public static final int common_measure_47dp = 2131296304;
        public static final int common_measure_47sp = 2131297106;
        public static final int common_measure_480dp = 2131296737;
        public static final int common_measure_480sp = 2131297539;
        public static final int common_measure_481dp = 2131296738;
        public static final int common_measure_481sp = 2131297540;
        public static final int common_measure_482dp = 2131296739;
        public static final int common_measure_482sp = 2131297541;
        public static final int common_measure_483dp = 2131296740;
        public static final int common_measure_483sp = 2131297542;
        public static final int common_measure_484dp = 2131296741;
        public static final int common_measure_484sp = 2131297543;
        public static final int common_measure_485dp = 2131296742;
        public static final int common_measure_485sp = 2131297544;
        public static final int common_measure_486dp = 2131296743;
        public static final int common_measure_486sp = 2131297545;
        public static final int common_measure_487dp = 2131296744;
        public static final int common_measure_487sp = 2131297546;
        public static final int common_measure_488dp = 2131296745;
        public static final int common_measure_488sp = 2131297547;
        public static final int common_measure_489dp = 2131296746;
        public static final int common_measure_489sp = 2131297548;
        public static final int common_measure_48dp = 2131296305;
        public static final int common_measure_48sp = 2131297107;
        public static final int common_measure_490dp = 2131296747;
        public static final int common_measure_490sp = 2131297549;
        public static final int common_measure_491dp = 2131296748;
        public static final int common_measure_491sp = 2131297550;
        public static final int common_measure_492dp = 2131296749;
        public static final int common_measure_492sp = 2131297551;
        public static final int common_measure_493dp = 2131296750;
        public static final int common_measure_493sp = 2131297552;
        public static final int common_measure_494dp = 2131296751;
        public static final int common_measure_494sp = 2131297553;
        public static final int common_measure_495dp = 2131296752;
        public static final int common_measure_495sp = 2131297554;
        public static final int common_measure_496dp = 2131296753;
        public static final int common_measure_496sp = 2131297555;
        public static final int common_measure_497dp = 2131296754;
        public static final int common_measure_497sp = 2131297556;
        public static final int common_measure_498dp = 2131296755;
        public static final int common_measure_498sp = 2131297557;
        public static final int common_measure_499dp = 2131296756;
        public static final int common_measure_499sp = 2131297558;
        public static final int common_measure_49dp = 2131296306;
        public static final int common_measure_49sp = 2131297108;
        public static final int common_measure_4dp = 2131296262;
        public static final int common_measure_4sp = 2131297063;
        public static final int common_measure_500dp = 2131296757;
        public static final int common_measure_500sp = 2131297559;
        public static final int common_measure_501dp = 2131296758;
        public static final int common_measure_501sp = 2131297560;
        public static final int common_measure_502dp = 2131296759;
        public static final int common_measure_502sp = 2131297561;
        public static final int common_measure_503dp = 2131296760;
        public static final int common_measure_503sp = 2131297562;
        public static final int common_measure_504dp = 2131296761;
        public static final int common_measure_504sp = 2131297563;
        public static final int common_measure_505dp = 2131296762;
        public static final int common_measure_505sp = 2131297564;
        public static final int common_measure_506dp = 2131296763;
        public static final int common_measure_506sp = 2131297565;
        public static final int common_measure_507dp = 2131296764;
        public static final int common_measure_507sp = 2131297566;
        public static final int common_measure_508dp = 2131296765;
        public static final int common_measure_508sp = 2131297567;
        public static final int common_measure_509dp = 2131296766;
        public static final int common_measure_509sp = 2131297568;
        public static final int common_measure_50dp = 2131296307;
        public static final int common_measure_50sp = 2131297109;
        public static final int common_measure_510dp = 2131296767;
        public static final int common_measure_510sp = 2131297569;
        public static final int common_measure_511dp = 2131296768;
        public static final int common_measure_511sp = 2131297570;
        public static final int common_measure_512dp = 2131296769;
        public static final int common_measure_512sp = 2131297571;
        public static final int common_measure_513dp = 2131296770;
        public static final int common_measure_513sp = 2131297572;
        public static final int common_measure_514dp = 2131296771;
        public static final int common_measure_514sp = 2131297573;
        public static final int common_measure_515dp = 2131296772;
        public static final int common_measure_515sp = 2131297574;
        public static final int common_measure_516dp = 2131296773;
        public static final int common_measure_516sp = 2131297575;
        public static final int common_measure_517dp = 2131296774;
        public static final int common_measure_517sp = 2131297576;
        public static final int common_measure_518dp = 2131296775;
        public static final int common_measure_518sp = 2131297577;
        public static final int common_measure_519dp = 2131296776;
        public static final int common_measure_519sp = 2131297578;
        public static final int common_measure_51dp = 2131296308;
        public static final int common_measure_51sp = 2131297110;
        public static final int common_measure_520dp = 2131296777;
        public static final int common_measure_520sp = 2131297579;
        public static final int common_measure_521dp = 2131296778;
        public static final int common_measure_521sp = 2131297580;
        public static final int common_measure_522dp = 2131296779;
        public static final int common_measure_522sp = 2131297581;
        public static final int common_measure_523dp = 2131296780;
        public static final int common_measure_523sp = 2131297582;
        public static final int common_measure_524dp = 2131296781;
        public static final int common_measure_524sp = 2131297583;
        public static final int common_measure_525dp = 2131296782;
        public static final int common_measure_525sp = 2131297584;
        public static final int common_measure_526dp = 2131296783;
        public static final int common_measure_526sp = 2131297585;
        public static final int common_measure_527dp = 2131296784;
        public static final int common_measure_527sp = 2131297586;
        public static final int common_measure_528dp = 2131296785;
        public static final int common_measure_528sp = 2131297587;
        public static final int common_measure_529dp = 2131296786;
        public static final int common_measure_529sp = 2131297588;
        public static final int common_measure_52dp = 2131296309;
        public static final int common_measure_52sp = 2131297111;
        public static final int common_measure_530dp = 2131296787;
        public static final int common_measure_530sp = 2131297589;
        public static final int common_measure_531dp = 2131296788;
        public static final int common_measure_531sp = 2131297590;
        public static final int common_measure_532dp = 2131296789;
        public static final int common_measure_532sp = 2131297591;
        public static final int common_measure_533dp = 2131296790;
        public static final int common_measure_533sp = 2131297592;
        public static final int common_measure_534dp = 2131296791;
        public static final int common_measure_534sp = 2131297593;
        public static final int common_measure_535dp = 2131296792;
        public static final int common_measure_535sp = 2131297594;
        public static final int common_measure_536dp = 2131296793;
        public static final int common_measure_536sp = 2131297595;
        public static final int common_measure_537dp = 2131296794;
        public static final int common_measure_537sp = 2131297596;
        public static final int common_measure_538dp = 2131296795;
        public static final int common_measure_538sp = 2131297597;
        public static final int common_measure_539dp = 2131296796;
        public static final int common_measure_539sp = 2131297598;
        public static final int common_measure_53dp = 2131296310;
        public static final int common_measure_53sp = 2131297112;
        public static final int common_measure_540dp = 2131296797;
        public static final int common_measure_540sp = 2131297599;
        public static final int common_measure_541dp = 2131296798;
        public static final int common_measure_541sp = 2131297600;
        public static final int common_measure_542dp = 2131296799;
        public static final int common_measure_542sp = 2131297601;
        public static final int common_measure_543dp = 2131296800;
        public static final int common_measure_543sp = 2131297602;
        public static final int common_measure_544dp = 2131296801;
        public static final int common_measure_544sp = 2131297603;
        public static final int common_measure_545dp = 2131296802;
        public static final int common_measure_545sp = 2131297604;
        public static final int common_measure_546dp = 2131296803;
        public static final int common_measure_546sp = 2131297605;
        public static final int common_measure_547dp = 2131296804;
        public static final int common_measure_547sp = 2131297606;
        public static final int common_measure_548dp = 2131296805;
        public static final int common_measure_548sp = 2131297607;
        public static final int common_measure_549dp = 2131296806;
        public static final int common_measure_549sp = 2131297608;
        public static final int common_measure_54dp = 2131296311;
        public static final int common_measure_54sp = 2131297113;
        public static final int common_measure_550dp = 2131296807;
        public static final int common_measure_550sp = 2131297609;
        public static final int common_measure_551dp = 2131296808;
        public static final int common_measure_551sp = 2131297610;
        public static final int common_measure_552dp = 2131296809;
        public static final int common_measure_552sp = 2131297611;
        public static final int common_measure_553dp = 2131296810;
        public static final int common_measure_553sp = 2131297612;
        public static final int common_measure_554dp = 2131296811;
        public static final int common_measure_554sp = 2131297613;
        public static final int common_measure_555dp = 2131296812;
        public static final int common_measure_555sp = 2131297614;
        public static final int common_measure_556dp = 2131296813;
        public static final int common_measure_556sp = 2131297615;
        public static final int common_measure_557dp = 2131296814;
        public static final int common_measure_557sp = 2131297616;
        public static final int common_measure_558dp = 2131296815;
        public static final int common_measure_558sp = 2131297617;
        public static final int common_measure_559dp = 2131296816;
        public static final int common_measure_559sp = 2131297618;
        public static final int common_measure_55dp = 2131296312;
        public static final int common_measure_55sp = 2131297114;
        public static final int common_measure_560dp = 2131296817;
        public static final int common_measure_560sp = 2131297619;
        public static final int common_measure_561dp = 2131296818;
        public static final int common_measure_561sp = 2131297620;
        public static final int common_measure_562dp = 2131296819;
        public static final int common_measure_562sp = 2131297621;
        public static final int common_measure_563dp = 2131296820;
        public static final int common_measure_563sp = 2131297622;
        public static final int common_measure_564dp = 2131296821;
        public static final int common_measure_564sp = 2131297623;
        public static final int common_measure_565dp = 2131296822;
        public static final int common_measure_565sp = 2131297624;
        public static final int common_measure_566dp = 2131296823;
        public static final int common_measure_566sp = 2131297625;
        public static final int common_measure_567dp = 2131296824;
        public static final int common_measure_567sp = 2131297626;
        public static final int common_measure_568dp = 2131296825;
        public static final int common_measure_568sp = 2131297627;
        public static final int common_measure_569dp = 2131296826;
        public static final int common_measure_569sp = 2131297628;
        public static final int common_measure_56dp = 2131296313;
        public static final int common_measure_56sp = 2131297115;
        public static final int common_measure_570dp = 2131296827;
        public static final int common_measure_570sp = 2131297629;
        public static final int common_measure_571dp = 2131296828;
        public static final int common_measure_571sp = 2131297630;
        public static final int common_measure_572dp = 2131296829;
        public static final int common_measure_572sp = 2131297631;
        public static final int common_measure_573dp = 2131296830;
        public static final int common_measure_573sp = 2131297632;
        public static final int common_measure_574dp = 2131296831;
        public static final int common_measure_574sp = 2131297633;
        public static final int common_measure_575dp = 2131296832;
        public static final int common_measure_575sp = 2131297634;
        public static final int common_measure_576dp = 2131296833;
        public static final int common_measure_576sp = 2131297635;
        public static final int common_measure_577dp = 2131296834;
        public static final int common_measure_577sp = 2131297636;
        public static final int common_measure_578dp = 2131296835;
        public static final int common_measure_578sp = 2131297637;
        public static final int common_measure_579dp = 2131296836;
        public static final int common_measure_579sp = 2131297638;
        public static final int common_measure_57dp = 2131296314;
        public static final int common_measure_57sp = 2131297116;
        public static final int common_measure_580dp = 2131296837;
        public static final int common_measure_580sp = 2131297639;
        public static final int common_measure_581dp = 2131296838;
        public static final int common_measure_581sp = 2131297640;
        public static final int common_measure_582dp = 2131296839;
        public static final int common_measure_582sp = 2131297641;
        public static final int common_measure_583dp = 2131296840;
        public static final int common_measure_583sp = 2131297642;
        public static final int common_measure_584dp = 2131296841;
        public static final int common_measure_584sp = 2131297643;
        public static final int common_measure_585dp = 2131296842;
        public static final int common_measure_585sp = 2131297644;
        public static final int common_measure_586dp = 2131296843;
        public static final int common_measure_586sp = 2131297645;
        public static final int common_measure_587dp = 2131296844;
        public static final int common_measure_587sp = 2131297646;
        public static final int common_measure_588dp = 2131296845;
        public static final int common_measure_588sp = 2131297647;
        public static final int common_measure_589dp = 2131296846;
        public static final int common_measure_589sp = 2131297648;
        public static final int common_measure_58dp = 2131296315;
        public static final int common_measure_58sp = 2131297117;
        public static final int common_measure_590dp = 2131296847;
        public static final int common_measure_590sp = 2131297649;
        public static final int common_measure_591dp = 2131296848;
        public static final int common_measure_591sp = 2131297650;
        public static final int common_measure_592dp = 2131296849;
        public static final int common_measure_592sp = 2131297651;
        public static final int common_measure_593dp = 2131296850;
        public static final int common_measure_593sp = 2131297652;
        public static final int common_measure_594dp = 2131296851;
        public static final int common_measure_594sp = 2131297653;
        public static final int common_measure_595dp = 2131296852;
        public static final int common_measure_595sp = 2131297654;
        public static final int common_measure_596dp = 2131296853;
        public static final int common_measure_596sp = 2131297655;
        public static final int common_measure_597dp = 2131296854;
        public static final int common_measure_597sp = 2131297656;
        public static final int common_measure_598dp = 2131296855;
        public static final int common_measure_598sp = 2131297657;
        public static final int common_measure_599dp = 2131296856;
        public static final int common_measure_599sp = 2131297658;
        public static final int common_measure_59dp = 2131296316;
        public static final int common_measure_59sp = 2131297118;
        public static final int common_measure_5dp = 2131296263;
        public static final int common_measure_5sp = 2131297064;
        public static final int common_measure_600dp = 2131296857;
        public static final int common_measure_600sp = 2131297659;
        public static final int common_measure_601dp = 2131296858;
        public static final int common_measure_601sp = 2131297660;
        public static final int common_measure_602dp = 2131296859;
        public static final int common_measure_602sp = 2131297661;
        public static final int common_measure_603dp = 2131296860;
        public static final int common_measure_603sp = 2131297662;
        public static final int common_measure_604dp = 2131296861;
        public static final int common_measure_604sp = 2131297663;
        public static final int common_measure_605dp = 2131296862;
        public static final int common_measure_605sp = 2131297664;
        public static final int common_measure_606dp = 2131296863;
        public static final int common_measure_606sp = 2131297665;
        public static final int common_measure_607dp = 2131296864;
        public static final int common_measure_607sp = 2131297666;
        public static final int common_measure_608dp = 2131296865;
        public static final int common_measure_608sp = 2131297667;
        public static final int common_measure_609dp = 2131296866;
        public static final int common_measure_609sp = 2131297668;
        public static final int common_measure_60dp = 2131296317;
        public static final int common_measure_60sp = 2131297119;
        public static final int common_measure_610dp = 2131296867;
        public static final int common_measure_610sp = 2131297669;
        public static final int common_measure_611dp = 2131296868;
        public static final int common_measure_611sp = 2131297670;
        public static final int common_measure_612dp = 2131296869;
        public static final int common_measure_612sp = 2131297671;
        public static final int common_measure_613dp = 2131296870;
        public static final int common_measure_613sp = 2131297672;
        public static final int common_measure_614dp = 2131296871;
        public static final int common_measure_614sp = 2131297673;
        public static final int common_measure_615dp = 2131296872;
        public static final int common_measure_615sp = 2131297674;
        public static final int common_measure_616dp = 2131296873;
        public static final int common_measure_616sp = 2131297675;
        public static final int common_measure_617dp = 2131296874;
        public static final int common_measure_617sp = 2131297676;
        public static final int common_measure_618dp = 2131296875;
        public static final int common_measure_618sp = 2131297677;
        public static final int common_measure_619dp = 2131296876;
        public static final int common_measure_619sp = 2131297678;
        public static final int common_measure_61dp = 2131296318;
        public static final int common_measure_61sp = 2131297120;
        public static final int common_measure_620dp = 2131296877;
        public static final int common_measure_620sp = 2131297679;
        public static final int common_measure_621dp = 2131296878;
        public static final int common_measure_621sp = 2131297680;
        public static final int common_measure_622dp = 2131296879;
        public static final int common_measure_622sp = 2131297681;
        public static final int common_measure_623dp = 2131296880;
        public static final int common_measure_623sp = 2131297682;
        public static final int common_measure_624dp = 2131296881;
        public static final int common_measure_624sp = 2131297683;
        public static final int common_measure_625dp = 2131296882;
        public static final int common_measure_625sp = 2131297684;
        public static final int common_measure_626dp = 2131296883;
        public static final int common_measure_626sp = 2131297685;
        public static final int common_measure_627dp = 2131296884;
        public static final int common_measure_627sp = 2131297686;
        public static final int common_measure_628dp = 2131296885;
        public static final int common_measure_628sp = 2131297687;
        public static final int common_measure_629dp = 2131296886;
        public static final int common_measure_629sp = 2131297688;
        public static final int common_measure_62dp = 2131296319;
        public static final int common_measure_62sp = 2131297121;
        public static final int common_measure_630dp = 2131296887;
        public static final int common_measure_630sp = 2131297689;
        public static final int common_measure_631dp = 2131296888;
        public static final int common_measure_631sp = 2131297690;
        public static final int common_measure_632dp = 2131296889;
        public static final int common_measure_632sp = 2131297691;
        public static final int common_measure_633dp = 2131296890;
        public static final int common_measure_633sp = 2131297692;
        public static final int common_measure_634dp = 2131296891;
        public static final int common_measure_634sp = 2131297693;
        public static final int common_measure_635dp = 2131296892;
        public static final int common_measure_635sp = 2131297694;
        public static final int common_measure_636dp = 2131296893;
        public static final int common_measure_636sp = 2131297695;
        public static final int common_measure_637dp = 2131296894;
        public static final int common_measure_637sp = 2131297696;
        public static final int common_measure_638dp = 2131296895;
        public static final int common_measure_638sp = 2131297697;
        public static final int common_measure_639dp = 2131296896;
        public static final int common_measure_639sp = 2131297698;
        public static final int common_measure_63dp = 2131296320;
        public static final int common_measure_63sp = 2131297122;
        public static final int common_measure_640dp = 2131296897;
        public static final int common_measure_640sp = 2131297699;
        public static final int common_measure_641dp = 2131296898;
        public static final int common_measure_641sp = 2131297700;
        public static final int common_measure_642dp = 2131296899;
        public static final int common_measure_642sp = 2131297701;
        public static final int common_measure_643dp = 2131296900;
        public static final int common_measure_643sp = 2131297702;
        public static final int common_measure_644dp = 2131296901;
        public static final int common_measure_644sp = 2131297703;
        public static final int common_measure_645dp = 2131296902;
        public static final int common_measure_645sp = 2131297704;
        public static final int common_measure_646dp = 2131296903;
        public static final int common_measure_646sp = 2131297705;
        public static final int common_measure_647dp = 2131296904;
        public static final int common_measure_647sp = 2131297706;
        public static final int common_measure_648dp = 2131296905;
        public static final int common_measure_648sp = 2131297707;
        public static final int common_measure_649dp = 2131296906;
        public static final int common_measure_649sp = 2131297708;
        public static final int common_measure_64dp = 2131296321;
        public static final int common_measure_64sp = 2131297123;
        public static final int common_measure_650dp = 2131296907;
        public static final int common_measure_650sp = 2131297709;
        public static final int common_measure_651dp = 2131296908;
        public static final int common_measure_651sp = 2131297710;
        public static final int common_measure_652dp = 2131296909;
        public static final int common_measure_652sp = 2131297711;
        public static final int common_measure_653dp = 2131296910;
        public static final int common_measure_653sp = 2131297712;
        public static final int common_measure_654dp = 2131296911;
        public static final int common_measure_654sp = 2131297713;
        public static final int common_measure_655dp = 2131296912;
        public static final int common_measure_655sp = 2131297714;
        public static final int common_measure_656dp = 2131296913;
        public static final int common_measure_656sp = 2131297715;
        public static final int common_measure_657dp = 2131296914;
        public static final int common_measure_657sp = 2131297716;
        public static final int common_measure_658dp = 2131296915;
        public static final int common_measure_658sp = 2131297717;
        public static final int common_measure_659dp = 2131296916;
        public static final int common_measure_659sp = 2131297718;
        public static final int common_measure_65dp = 2131296322;
        public static final int common_measure_65sp = 2131297124;
        public static final int common_measure_660dp = 2131296917;
        public static final int common_measure_660sp = 2131297719;
        public static final int common_measure_661dp = 2131296918;
        public static final int common_measure_661sp = 2131297720;
        public static final int common_measure_662dp = 2131296919;
        public static final int common_measure_662sp = 2131297721;
        public static final int common_measure_663dp = 2131296920;
        public static final int common_measure_663sp = 2131297722;
        public static final int common_measure_664dp = 2131296921;
        public static final int common_measure_664sp = 2131297723;
        public static final int common_measure_665dp = 2131296922;
        public static final int common_measure_665sp = 2131297724;
        public static final int common_measure_666dp = 2131296923;
        public static final int common_measure_666sp = 2131297725;
        public static final int common_measure_667dp = 2131296924;
        public static final int common_measure_667sp = 2131297726;
        public static final int common_measure_668dp = 2131296925;
        public static final int common_measure_668sp = 2131297727;
        public static final int common_measure_669dp = 2131296926;
        public static final int common_measure_669sp = 2131297728;
        public static final int common_measure_66dp = 2131296323;
        public static final int common_measure_66sp = 2131297125;
        public static final int common_measure_670dp = 2131296927;
        public static final int common_measure_670sp = 2131297729;
        public static final int common_measure_671dp = 2131296928;
        public static final int common_measure_671sp = 2131297730;
        public static final int common_measure_672dp = 2131296929;
        public static final int common_measure_672sp = 2131297731;
        public static final int common_measure_673dp = 2131296930;
        public static final int common_measure_673sp = 2131297732;
        public static final int common_measure_674dp = 2131296931;
        public static final int common_measure_674sp = 2131297733;
        public static final int common_measure_675dp = 2131296932;
        public static final int common_measure_675sp = 2131297734;
        public static final int common_measure_676dp = 2131296933;
        public static final int common_measure_676sp = 2131297735;
        public static final int common_measure_677dp = 2131296934;
        public static final int common_measure_677sp = 2131297736;
        public static final int common_measure_678dp = 2131296935;
        public static final int common_measure_678sp = 2131297737;
        public static final int common_measure_679dp = 2131296936;
        public static final int common_measure_679sp = 2131297738;
        public static final int common_measure_67dp = 2131296324;
        public static final int common_measure_67sp = 2131297126;
        public static final int common_measure_680dp = 2131296937;
        public static final int common_measure_680sp = 2131297739;
        public static final int common_measure_681dp = 2131296938;
        public static final int common_measure_681sp = 2131297740;
        public static final int common_measure_682dp = 2131296939;
        public static final int common_measure_682sp = 2131297741;
        public static final int common_measure_683dp = 2131296940;
        public static final int common_measure_683sp = 2131297742;
        public static final int common_measure_684dp = 2131296941;
        public static final int common_measure_684sp = 2131297743;
        public static final int common_measure_685dp = 2131296942;
        public static final int common_measure_685sp = 2131297744;
        public static final int common_measure_686dp = 2131296943;
        public static final int common_measure_686sp = 2131297745;
        public static final int common_measure_687dp = 2131296944;
        public static final int common_measure_687sp = 2131297746;
        public static final int common_measure_688dp = 2131296945;
        public static final int common_measure_688sp = 2131297747;
        public static final int common_measure_689dp = 2131296946;
        public static final int common_measure_689sp = 2131297748;
        public static final int common_measure_68dp = 2131296325;
        public static final int common_measure_68sp = 2131297127;
        public static final int common_measure_690dp = 2131296947;
        public static final int common_measure_690sp = 2131297749;
        public static final int common_measure_691dp = 2131296948;
        public static final int common_measure_691sp = 2131297750;
        public static final int common_measure_692dp = 2131296949;
        public static final int common_measure_692sp = 2131297751;
        public static final int common_measure_693dp = 2131296950;
        public static final int common_measure_693sp = 2131297752;
        public static final int common_measure_694dp = 2131296951;
        public static final int common_measure_694sp = 2131297753;
        public static final int common_measure_695dp = 2131296952;
        public static final int common_measure_695sp = 2131297754;
        public static final int common_measure_696dp = 2131296953;
        public static final int common_measure_696sp = 2131297755;
        public static final int common_measure_697dp = 2131296954;
        public static final int common_measure_697sp = 2131297756;
        public static final int common_measure_698dp = 2131296955;
        public static final int common_measure_698sp = 2131297757;
        public static final int common_measure_699dp = 2131296956;
        public static final int common_measure_699sp = 2131297758;
        public static final int common_measure_69dp = 2131296326;
        public static final int common_measure_69sp = 2131297128;
        public static final int common_measure_6dp = 2131296264;
        public static final int common_measure_6sp = 2131297065;
        public static final int common_measure_700dp = 2131296957;
        public static final int common_measure_700sp = 2131297759;
        public static final int common_measure_701dp = 2131296958;
        public static final int common_measure_701sp = 2131297760;
        public static final int common_measure_702dp = 2131296959;
        public static final int common_measure_702sp = 2131297761;
        public static final int common_measure_703dp = 2131296960;
        public static final int common_measure_703sp = 2131297762;
        public static final int common_measure_704dp = 2131296961;
        public static final int common_measure_704sp = 2131297763;
        public static final int common_measure_705dp = 2131296962;
        public static final int common_measure_705sp = 2131297764;
        public static final int common_measure_706dp = 2131296963;
        public static final int common_measure_706sp = 2131297765;
        public static final int common_measure_707dp = 2131296964;
        public static final int common_measure_707sp = 2131297766;
        public static final int common_measure_708dp = 2131296965;
        public static final int common_measure_708sp = 2131297767;
        public static final int common_measure_709dp = 2131296966;
        public static final int common_measure_709sp = 2131297768;
        public static final int common_measure_70dp = 2131296327;
        public static final int common_measure_70sp = 2131297129;
        public static final int common_measure_710dp = 2131296967;
        public static final int common_measure_710sp = 2131297769;
        public static final int common_measure_711dp = 2131296968;
        public static final int common_measure_711sp = 2131297770;
        public static final int common_measure_712dp = 2131296969;
        public static final int common_measure_712sp = 2131297771;
        public static final int common_measure_713dp = 2131296970;
        public static final int common_measure_713sp = 2131297772;
        public static final int common_measure_714dp = 2131296971;
        public static final int common_measure_714sp = 2131297773;
        public static final int common_measure_715dp = 2131296972;
        public static final int common_measure_715sp = 2131297774;
        public static final int common_measure_716dp = 2131296973;
        public static final int common_measure_716sp = 2131297775;
        public static final int common_measure_717dp = 2131296974;
        public static final int common_measure_717sp = 2131297776;
        public static final int common_measure_718dp = 2131296975;
        public static final int common_measure_718sp = 2131297777;
        public static final int common_measure_719dp = 2131296976;
        public static final int common_measure_719sp = 2131297778;
        public static final int common_measure_71dp = 2131296328;
        public static final int common_measure_71sp = 2131297130;
        public static final int common_measure_720dp = 2131296977;
        public static final int common_measure_720sp = 2131297779;
        public static final int common_measure_721dp = 2131296978;
        public static final int common_measure_721sp = 2131297780;
        public static final int common_measure_722dp = 2131296979;
        public static final int common_measure_722sp = 2131297781;
        public static final int common_measure_723dp = 2131296980;
        public static final int common_measure_723sp = 2131297782;
        public static final int common_measure_724dp = 2131296981;
        public static final int common_measure_724sp = 2131297783;
        public static final int common_measure_725dp = 2131296982;
        public static final int common_measure_725sp = 2131297784;
        public static final int common_measure_726dp = 2131296983;
        public static final int common_measure_726sp = 2131297785;
        public static final int common_measure_727dp = 2131296984;
        public static final int common_measure_727sp = 2131297786;
        public static final int common_measure_728dp = 2131296985;
        public static final int common_measure_728sp = 2131297787;
        public static final int common_measure_729dp = 2131296986;
        public static final int common_measure_729sp = 2131297788;
        public static final int common_measure_72dp = 2131296329;
        public static final int common_measure_72sp = 2131297131;
        public static final int common_measure_730dp = 2131296987;
        public static final int common_measure_730sp = 2131297789;
        public static final int common_measure_731dp = 2131296988;
        public static final int common_measure_731sp = 2131297790;
        public static final int common_measure_732dp = 2131296989;
        public static final int common_measure_732sp = 2131297791;
        public static final int common_measure_733dp = 2131296990;
        public static final int common_measure_733sp = 2131297792;
        public static final int common_measure_734dp = 2131296991;
        public static final int common_measure_734sp = 2131297793;
        public static final int common_measure_735dp = 2131296992;
        public static final int common_measure_735sp = 2131297794;
        public static final int common_measure_736dp = 2131296993;
        public static final int common_measure_736sp = 2131297795;
        public static final int common_measure_737dp = 2131296994;
        public static final int common_measure_737sp = 2131297796;
        public static final int common_measure_738dp = 2131296995;
        public static final int common_measure_738sp = 2131297797;
        public static final int common_measure_739dp = 2131296996;
        public static final int common_measure_739sp = 2131297798;
        public static final int common_measure_73dp = 2131296330;
        public static final int common_measure_73sp = 2131297132;
        public static final int common_measure_740dp = 2131296997;
        public static final int common_measure_740sp = 2131297799;
        public static final int common_measure_741dp = 2131296998;
        public static final int common_measure_741sp = 2131297800;
        public static final int common_measure_742dp = 2131296999;
        public static final int common_measure_742sp = 2131297801;
        public static final int common_measure_743dp = 2131297000;
        public static final int common_measure_743sp = 2131297802;
        public static final int common_measure_744dp = 2131297001;
        public static final int common_measure_744sp = 2131297803;
        public static final int common_measure_745dp = 2131297002;
        public static final int common_measure_745sp = 2131297804;
        public static final int common_measure_746dp = 2131297003;
        public static final int common_measure_746sp = 2131297805;
        public static final int common_measure_747dp = 2131297004;
        public static final int common_measure_747sp = 2131297806;
        public static final int common_measure_748dp = 2131297005;
        public static final int common_measure_748sp = 2131297807;
        public static final int common_measure_749dp = 2131297006;
        public static final int common_measure_749sp = 2131297808;
        public static final int common_measure_74dp = 2131296331;
        public static final int common_measure_74sp = 2131297133;
        public static final int common_measure_750dp = 2131297007;
        public static final int common_measure_750sp = 2131297809;
        public static final int common_measure_751dp = 2131297008;
        public static final int common_measure_751sp = 2131297810;
        public static final int common_measure_752dp = 2131297009;
        public static final int common_measure_752sp = 2131297811;
        public static final int common_measure_753dp = 2131297010;
        public static final int common_measure_753sp = 2131297812;
        public static final int common_measure_754dp = 2131297011;
        public static final int common_measure_754sp = 2131297813;
        public static final int common_measure_755dp = 2131297012;
        public static final int common_measure_755sp = 2131297814;
        public static final int common_measure_756dp = 2131297013;
        public static final int common_measure_756sp = 2131297815;
        public static final int common_measure_757dp = 2131297014;
        public static final int common_measure_757sp = 2131297816;
        public static final int common_measure_758dp = 2131297015;
        public static final int common_measure_758sp = 2131297817;
        public static final int common_measure_759dp = 2131297016;
        public static final int common_measure_759sp = 2131297818;
        public static final int common_measure_75dp = 2131296332;
        public static final int common_measure_75sp = 2131297134;
        public static final int common_measure_760dp = 2131297017;
        public static final int common_measure_760sp = 2131297819;
        public static final int common_measure_761dp = 2131297018;
        public static final int common_measure_761sp = 2131297820;
        public static final int common_measure_762dp = 2131297019;
        public static final int common_measure_762sp = 2131297821;
        public static final int common_measure_763dp = 2131297020;
        public static final int common_measure_763sp = 2131297822;
        public static final int common_measure_764dp = 2131297021;
        public static final int common_measure_764sp = 2131297823;
        public static final int common_measure_765dp = 2131297022;
        public static final int common_measure_765sp = 2131297824;
        public static final int common_measure_766dp = 2131297023;
        public static final int common_measure_766sp = 2131297825;
        public static final int common_measure_767dp = 2131297024;
        public static final int common_measure_767sp = 2131297826;
        public static final int common_measure_768dp = 2131297025;
        public static final int common_measure_768sp = 2131297827;
        public static final int common_measure_769dp = 2131297026;
        public static final int common_measure_769sp = 2131297828;
        public static final int common_measure_76dp = 2131296333;
        public static final int common_measure_76sp = 2131297135;
        public static final int common_measure_770dp = 2131297027;
        public static final int common_measure_770sp = 2131297829;
        public static final int common_measure_771dp = 2131297028;
        public static final int common_measure_771sp = 2131297830;
        public static final int common_measure_772dp = 2131297029;
        public static final int common_measure_772sp = 2131297831;
        public static final int common_measure_773dp = 2131297030;
        public static final int common_measure_773sp = 2131297832;
        public static final int common_measure_774dp = 2131297031;
        public static final int common_measure_774sp = 2131297833;
        public static final int common_measure_775dp = 2131297032;
        public static final int common_measure_775sp = 2131297834;
        public static final int common_measure_776dp = 2131297033;
        public static final int common_measure_776sp = 2131297835;
        public static final int common_measure_777dp = 2131297034;
        public static final int common_measure_777sp = 2131297836;
        public static final int common_measure_778dp = 2131297035;
        public static final int common_measure_778sp = 2131297837;
        public static final int common_measure_779dp = 2131297036;
        public static final int common_measure_779sp = 2131297838;
        public static final int common_measure_77dp = 2131296334;
        public static final int common_measure_77sp = 2131297136;
        public static final int common_measure_780dp = 2131297037;
        public static final int common_measure_780sp = 2131297839;
        public static final int common_measure_781dp = 2131297038;
        public static final int common_measure_781sp = 2131297840;
        public static final int common_measure_782dp = 2131297039;
        public static final int common_measure_782sp = 2131297841;
        public static final int common_measure_783dp = 2131297040;
        public static final int common_measure_783sp = 2131297842;
        public static final int common_measure_784dp = 2131297041;
        public static final int common_measure_784sp = 2131297843;
        public static final int common_measure_785dp = 2131297042;
        public static final int common_measure_785sp = 2131297844;
        public static final int common_measure_786dp = 2131297043;
        public static final int common_measure_786sp = 2131297845;
        public static final int common_measure_787dp = 2131297044;
        public static final int common_measure_787sp = 2131297846;
        public static final int common_measure_788dp = 2131297045;
        public static final int common_measure_788sp = 2131297847;
        public static final int common_measure_789dp = 2131297046;
        public static final int common_measure_789sp = 2131297848;
        public static final int common_measure_78dp = 2131296335;
        public static final int common_measure_78sp = 2131297137;
        public static final int common_measure_790dp = 2131297047;
        public static final int common_measure_790sp = 2131297849;
        public static final int common_measure_791dp = 2131297048;
        public static final int common_measure_791sp = 2131297850;
        public static final int common_measure_792dp = 2131297049;
        public static final int common_measure_792sp = 2131297851;
        public static final int common_measure_793dp = 2131297050;
        public static final int common_measure_793sp = 2131297852;
        public static final int common_measure_794dp = 2131297051;
        public static final int common_measure_794sp = 2131297853;
        public static final int common_measure_795dp = 2131297052;
        public static final int common_measure_795sp = 2131297854;
        public static final int common_measure_796dp = 2131297053;
        public static final int common_measure_796sp = 2131297855;
        public static final int common_measure_797dp = 2131297054;
        public static final int common_measure_797sp = 2131297856;
        public static final int common_measure_798dp = 2131297055;
        public static final int common_measure_798sp = 2131297857;
        public static final int common_measure_799dp = 2131297056;
        public static final int common_measure_799sp = 2131297858;
        public static final int common_measure_79dp = 2131296336;
        public static final int common_measure_79sp = 2131297138;
        public static final int common_measure_7dp = 2131296265;
        public static final int common_measure_7sp = 2131297066;
        public static final int common_measure_800dp = 2131297057;
        public static final int common_measure_800sp = 2131297859;
        public static final int common_measure_80dp = 2131296337;
        public static final int common_measure_80sp = 2131297139;
        public static final int common_measure_81dp = 2131296338;
        public static final int common_measure_81sp = 2131297140;
        public static final int common_measure_82dp = 2131296339;
        public static final int common_measure_82sp = 2131297141;
        public static final int common_measure_83dp = 2131296340;
        public static final int common_measure_83sp = 2131297142;
        public static final int common_measure_84dp = 2131296341;
        public static final int common_measure_84sp = 2131297143;
        public static final int common_measure_85dp = 2131296342;
        public static final int common_measure_85sp = 2131297144;
        public static final int common_measure_86dp = 2131296343;
        public static final int common_measure_86sp = 2131297145;
        public static final int common_measure_87dp = 2131296344;
        public static final int common_measure_87sp = 2131297146;
        public static final int common_measure_88dp = 2131296345;
        public static final int common_measure_88sp = 2131297147;
        public static final int common_measure_89dp = 2131296346;
        public static final int common_measure_89sp = 2131297148;
        public static final int common_measure_8dp = 2131296266;
        public static final int common_measure_8sp = 2131297067;
        public static final int common_measure_90dp = 2131296347;
        public static final int common_measure_90sp = 2131297149;
        public static final int common_measure_91dp = 2131296348;
        public static final int common_measure_91sp = 2131297150;
        public static final int common_measure_92dp = 2131296349;
        public static final int common_measure_92sp = 2131297151;
        public static final int common_measure_93dp = 2131296350;
        public static final int common_measure_93sp = 2131297152;
        public static final int common_measure_94dp = 2131296351;
        public static final int common_measure_94sp = 2131297153;
        public static final int common_measure_95dp = 2131296352;
        public static final int common_measure_95sp = 2131297154;
        public static final int common_measure_96dp = 2131296353;
        public static final int common_measure_96sp = 2131297155;
        public static final int common_measure_97dp = 2131296354;
        public static final int common_measure_97sp = 2131297156;
        public static final int common_measure_98dp = 2131296355;
        public static final int common_measure_98sp = 2131297157;
        public static final int common_measure_99dp = 2131296356;
        public static final int common_measure_99sp = 2131297158;
        public static final int common_measure_9dp = 2131296267;
        public static final int common_measure_9sp = 2131297068;
        public static final int header_footer_internal_padding = 2131297869;
        public static final int header_footer_left_right_padding = 2131297867;
        public static final int header_footer_top_bottom_padding = 2131297868;
        public static final int indicator_corner_radius = 2131297865;
        public static final int indicator_internal_padding = 2131297866;
        public static final int indicator_right_padding = 2131297864;
        public static final int search_bar_height = 2131297861;
        public static final int top_bar_height = 2131297860;
        public static final int top_bar_text_content_size = 2131297862;
        public static final int top_bar_text_title_size = 2131297863;
    }

    public static final class drawable {

        public static final int actionsheet_ios_style_bottom_normal = 2130837504;

        public static final int actionsheet_ios_style_bottom_pressed = 2130837505;

        public static final int actionsheet_ios_style_bottom_selector = 2130837506;

        public static final int actionsheet_ios_style_middle_normal = 2130837507;

        public static final int actionsheet_ios_style_middle_pressed = 2130837508;

        public static final int actionsheet_ios_style_middle_selector = 2130837509;

        public static final int actionsheet_ios_style_selector = 2130837510;

        public static final int actionsheet_ios_style_single_normal = 2130837511;

        public static final int actionsheet_ios_style_single_pressed = 2130837512;

        public static final int actionsheet_ios_style_single_selector = 2130837513;

        public static final int actionsheet_ios_style_top_normal = 2130837514;

        public static final int actionsheet_ios_style_top_pressed = 2130837515;

        public static final int actionsheet_ios_style_top_selector = 2130837516;

        public static final int actionsheet_wechat_style_button_cancel = 2130837517;

        public static final int actionsheet_wechat_style_button_cancel1 = 2130837518;

        public static final int actionsheet_wechat_style_button_cancel_normal = 2130837519;

        public static final int actionsheet_wechat_style_button_cancel_normal1 = 2130837520;

        public static final int actionsheet_wechat_style_button_item = 2130837521;

        public static final int actionsheet_wechat_style_button_item_normal = 2130837522;

        public static final int actionsheet_wechat_style_button_item_pressed = 2130837523;

        public static final int ad_loading = 2130837530;

        public static final int back_normal = 2130837568;

        public static final int back_press = 2130837569;

        public static final int begin_loading = 2130837575;

        public static final int bg_blur = 2130837579;

        public static final int bg_search_bar_edittext = 2130837589;

        public static final int bg_search_bar_edittext1 = 2130837590;

        public static final int dot_purple = 2130837657;

        public static final int ic_launcher = 2130837707;

        public static final int loading_1 = 2130837785;

        public static final int loading_dst_01 = 2130837789;

        public static final int loading_dst_02 = 2130837790;

        public static final int loading_dst_03 = 2130837791;

        public static final int loading_dst_04 = 2130837792;

        public static final int loading_dst_05 = 2130837793;

        public static final int loading_dst_06 = 2130837794;

        public static final int loading_dst_07 = 2130837795;

        public static final int loading_dst_08 = 2130837796;

        public static final int loading_dst_09 = 2130837797;

        public static final int loading_dst_10 = 2130837798;

        public static final int loading_dst_11 = 2130837799;

        public static final int loading_dst_12 = 2130837800;

        public static final int loading_style = 2130837801;

        public static final int loding_1 = 2130837807;

        public static final int loding_10 = 2130837808;

        public static final int loding_11 = 2130837809;

        public static final int loding_12 = 2130837810;

        public static final int loding_2 = 2130837811;

        public static final int loding_3 = 2130837812;

        public static final int loding_4 = 2130837813;

        public static final int loding_5 = 2130837814;

        public static final int loding_6 = 2130837815;

        public static final int loding_7 = 2130837816;

        public static final int loding_8 = 2130837817;

        public static final int loding_9 = 2130837818;

        public static final int progressbar_small = 2130837871;

        public static final int pulltorefresh_listview_arrow = 2130837873;

        public static final int search_bar_delete = 2130837979;

        public static final int search_normal = 2130837982;

        public static final int search_press = 2130837983;

        public static final int selector_text_skin = 2130838012;

        public static final int selector_top_bar_bg = 2130838013;

        public static final int selector_top_bar_left_btn = 2130838016;

        public static final int selector_top_bar_right_btn = 2130838017;

        public static final int shadow = 2130838021;

        public static final int shape_all_border = 2130838025;

        public static final int shape_corner = 2130838026;

        public static final int text_gray = 2130838127;

        public static final int text_selecte_skin_purple = 2130838129;

        public static final int text_white = 2130838128;

        public static final int toast_conners_style = 2130838057;

        public static final int toast_conners_style1 = 2130838058;

        public static final int top = 2130838059;

        public static final int top_tab_left = 2130838065;

        public static final int top_tab_right = 2130838067;
    }

    public static final class id {

        public static final int PullToRefreshListView_pullDownFromTop = 2131492868;

        public static final int PullToRefreshListView_pullUpFromBottom = 2131492869;

        public static final int both = 2131492870;

        public static final int cancel = 2131492907;

        public static final int disabled = 2131492871;

        public static final int et_searchbar = 2131493734;

        public static final int flip = 2131492875;

        public static final int ivLeft = 2131493796;

        public static final int ivPB = 2131493799;

        public static final int ivPoint = 2131493427;

        public static final int ivRight = 2131493802;

        public static final int ivSearchBarLeft = 2131493731;

        public static final int ivSearchBarRight = 2131493736;

        public static final int iv_background = 2131493724;

        public static final int iv_searchbar_delete = 2131493735;

        public static final int iv_shadow = 2131493725;

        public static final int ivbg = 2131493733;

        public static final int layout_left_menu = 2131493727;

        public static final int layout_right_menu = 2131493729;

        public static final int ll = 2131493284;

        public static final int llLeft = 2131493419;

        public static final int llRight = 2131493423;

        public static final int llTab = 2131493355;

        public static final int manualOnly = 2131492872;

        public static final int pb = 2131493800;

        public static final int progressBarLoading = 2131493479;

        public static final int pullFromEnd = 2131492873;

        public static final int pullFromStart = 2131492874;

        public static final int pulltorefresh_listview_footer_content = 2131493662;

        public static final int pulltorefresh_listview_footer_hint_textview = 2131493664;

        public static final int pulltorefresh_listview_footer_progressbar = 2131493663;

        public static final int pulltorefresh_listview_header_arrow = 2131493669;

        public static final int pulltorefresh_listview_header_content = 2131493665;

        public static final int pulltorefresh_listview_header_hint_textview = 2131493667;

        public static final int pulltorefresh_listview_header_progressbar = 2131493670;

        public static final int pulltorefresh_listview_header_text = 2131493666;

        public static final int pulltorefresh_listview_header_time = 2131493668;

        public static final int rlEditText = 2131493732;

        public static final int rlPB = 2131493798;

        public static final int rotate = 2131492876;

        public static final int searchBar = 2131493354;

        public static final int sv_left_menu = 2131493726;

        public static final int sv_right_menu = 2131493728;

        public static final int toast_tv = 2131493795;

        public static final int tv = 2131493956;

        public static final int tvDate = 2131493428;

        public static final int tvLeft = 2131493797;

        public static final int tvRight = 2131493801;

        public static final int tvTabLeft = 2131493356;

        public static final int tvTabRight = 2131493357;

        public static final int tvTitle = 2131493216;
    }

    public static final class layout {
        public static final int include_top_bar_search_bar = 2130903137;
        public static final int include_top_bar_tab = 2130903138;
        public static final int loading_dialog = 2130903169;
        public static final int pulltorefresh_listview_footer = 2130903191;
        public static final int pulltorefresh_listview_header = 2130903192;
        public static final int reside_menu = 2130903203;
        public static final int search_bar = 2130903206;
        public static final int sticky_listview_title = 2130903215;
        public static final int toast_layout_textview = 2130903216;
        public static final int top_bar = 2130903217;
        public static final int widget_actionsheet_ios_style = 2130903250;
        public static final int widget_actionsheet_wechat_style = 2130903251;
    }

    public static final class string {
        public static final int hello_world = 2131099650;
        public static final int pulltorefresh_listview_footer_hint_no_more = 2131099764;
        public static final int pulltorefresh_listview_footer_hint_normal = 2131099763;
        public static final int pulltorefresh_listview_footer_hint_ready = 2131099765;
        public static final int pulltorefresh_listview_header_hint_loading = 2131099761;
        public static final int pulltorefresh_listview_header_hint_normal = 2131099759;
        public static final int pulltorefresh_listview_header_hint_ready = 2131099760;
        public static final int pulltorefresh_listview_header_last_time = 2131099762;
    }

    public static final class style {
        public static final int ActionSheet = 2131165218;
        public static final int Anim_Window_BottomInBottomOut = 2131165229;
        public static final int Anim_Window_Dialog = 2131165237;
        public static final int Anim_Window_HalfBottomInBottomOut = 2131165230;
        public static final int Anim_Window_HalfTopInTopOut = 2131165236;
        public static final int Anim_Window_LeftInLeftOut = 2131165233;
        public static final int Anim_Window_LeftInRightOut = 2131165232;
        public static final int Anim_Window_RightInLeftOut = 2131165231;
        public static final int Anim_Window_RightInRightOut = 2131165234;
        public static final int Anim_Window_TopInTopOut = 2131165235;
        public static final int Animation_Activity_Default = 2131165219;
        public static final int AppBaseTheme = 2131165184;
        public static final int Animation_Activity_Default_Translucent_Window = 2131165226;
        public static final int Animation_Activity_LeftInLeftOut = 2131165223;
        public static final int Animation_Activity_Main = 2131165221;
        public static final int Animation_Activity_RightInRightOut = 2131165222;
        public static final int Animation_Activity_RightInRightOut_Translucent_Window = 2131165227;
        public static final int Animation_Activity_RightInRightOut_Window = 2131165228;
        public static final int Animation_Activity_Splash = 2131165220;
        public static final int Animation_DialogActivity_LeftInLeftOut = 2131165224;
        public static final int Animation_DialogActivity_RightInRightOut = 2131165225;
        public static final int CustomProgressStyle = 2131165238;
        public static final int search_bar = 2131165217;
    }

    public static final class styleable {

        public static final int MyTabBtn_mytabbtn_tvleft_background = 6;

        public static final int MyTabBtn_mytabbtn_tvleft_text = 0;

        public static final int MyTabBtn_mytabbtn_tvleft_text_color = 1;

        public static final int MyTabBtn_mytabbtn_tvleft_text_size = 2;

        public static final int MyTabBtn_mytabbtn_tvright_background = 7;

        public static final int MyTabBtn_mytabbtn_tvright_text = 3;

        public static final int MyTabBtn_mytabbtn_tvright_text_color = 4;

        public static final int MyTabBtn_mytabbtn_tvright_text_size = 5;

        public static final int PullToRefreshListView1_AdapterViewBackground = 28;

        public static final int PullToRefreshListView1_DrawableBottom = 30;

        public static final int PullToRefreshListView1_DrawableTop = 29;

        public static final int PullToRefreshListView1_ListViewExtrasEnabled = 26;

        public static final int PullToRefreshListView1_PullToRefreshListView_AnimationStyle = 24;

        public static final int PullToRefreshListView1_PullToRefreshListView_Drawable = 18;

        public static final int PullToRefreshListView1_PullToRefreshListView_DrawableEnd = 20;

        public static final int PullToRefreshListView1_PullToRefreshListView_DrawableStart = 19;

        public static final int PullToRefreshListView1_PullToRefreshListView_FooterProgressBarEnabled = 7;

        public static final int PullToRefreshListView1_PullToRefreshListView_FooterRealHeight = 10;

        public static final int PullToRefreshListView1_PullToRefreshListView_FooterTextViewEnabled = 8;

        public static final int PullToRefreshListView1_PullToRefreshListView_FooterVisibleHeight = 11;

        public static final int PullToRefreshListView1_PullToRefreshListView_FooterVisiblity = 9;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderArrowEnabled = 1;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderBackground = 13;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderIconEnabled = 2;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderIconSrc = 4;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderProgressBarEnabled = 0;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderRealHeight = 6;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderSubTextColor = 15;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderTextAppearance = 22;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderTextColor = 14;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderTimeEnabled = 3;

        public static final int PullToRefreshListView1_PullToRefreshListView_HeaderVisiblity = 5;

        public static final int PullToRefreshListView1_PullToRefreshListView_Mode = 16;

        public static final int PullToRefreshListView1_PullToRefreshListView_OverScroll = 21;

        public static final int PullToRefreshListView1_PullToRefreshListView_RefreshableViewBackground = 12;

        public static final int PullToRefreshListView1_PullToRefreshListView_ShowIndicator = 17;

        public static final int PullToRefreshListView1_PullToRefreshListView_SubHeaderTextAppearance = 23;

        public static final int PullToRefreshListView1_RotateDrawableWhilePulling = 27;

        public static final int PullToRefreshListView1_ScrollingWhileRefreshingEnabled = 25;

        public static final int PullToZoomScrollView_scrollContentView = 0x00000001;

        public static final int PullToZoomScrollView_scrollHeadView = 0;

        public static final int PullToZoomScrollView_scrollZoomView = 0x00000002;

        public static final int SearchBar_searchbar_delete_icon = 6;

        public static final int SearchBar_searchbar_edittext_background = 4;

        public static final int SearchBar_searchbar_edittext_text_color = 3;

        public static final int SearchBar_searchbar_edittext_text_size = 2;

        public static final int SearchBar_searchbar_hint = 0;

        public static final int SearchBar_searchbar_hint_text_color = 1;

        public static final int SearchBar_searchbar_icon = 7;

        public static final int SearchBar_searchbar_logo = 5;

        public static final int TopBar_topBar_centerSearchBarShow = 7;

        public static final int TopBar_topBar_centerTabBtnShow = 8;

        public static final int TopBar_topBar_ivLeftShow = 4;

        public static final int TopBar_topBar_ivLeftSrc = 14;

        public static final int TopBar_topBar_ivRightShow = 5;

        public static final int TopBar_topBar_ivRightSrc = 15;

        public static final int TopBar_topBar_leftBtnEabled = 0;

        public static final int TopBar_topBar_leftBtnShow = 2;

        public static final int TopBar_topBar_onlyPBNoRefresh = 12;

        public static final int TopBar_topBar_progressBarEnabled = 9;

        public static final int TopBar_topBar_progressBarIndeterminateDrawable = 13;

        public static final int TopBar_topBar_progressBarTimeOut = 11;

        public static final int TopBar_topBar_progressBarTimeOutEnabled = 10;

        public static final int TopBar_topBar_rightBtnEabled = 1;

        public static final int TopBar_topBar_rightBtnShow = 3;

        public static final int TopBar_topBar_textColor = 19;

        public static final int TopBar_topBar_titleColor = 20;

        public static final int TopBar_topBar_tvLeftText = 16;

        public static final int TopBar_topBar_tvRightText = 17;

        public static final int TopBar_topBar_tvTitleShow = 6;

        public static final int TopBar_topBar_tvTitleText = 18;

        public static final int[] MyTabBtn = {
            2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982
        };

        public static final int[] PullToRefreshListView1 = {
            2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990
            , 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998
            , 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006
            , 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013
        };

        public static final int[] PullToZoomScrollView = {
            2130772014, 2130772015, 2130772016
        };

        public static final int[] SearchBar = {
            2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024
        };

        public static final int[] TopBar = {
            2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032
            , 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040
            , 2130772041, 2130772042, 2130772043, 2130772044, 2130772045
        };
    }
}
