package com.obvivex.ad.dst;

public final class R {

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
