/*
 * Runs a video playback screen: it takes a VideoBaseInfo from the launching intent, merges it with
 * the locally stored play history, builds the views and tab fragments, and plays the stream
 * through either a MediaPlayerView or a Vitamio VideoView, chosen by softwareFlag. Player
 * callbacks (prepared, buffering, completion, error) become messages on MyHandler, which opens the
 * stream once the surface exists, starts the view, refreshes the progress bars every second and
 * gives up or reloads when loading stalls. Three timers drive the screen: timer hides the overlay
 * controls three seconds after startTask, timer1 refreshes the clock and loading label each
 * second, and timerVideo posts a check that counts possible stalls. Touch gestures, accelerometer
 * tilt, the volume keys and several seek bars adjust the position, orientation, volume and
 * brightness. Every exit path saves history, releases the players and cancels the timers before
 * finishing.
 */
package com.obvivex.video.activity.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.download.obvivex.m3u8.download.util.ActionUtil;
import com.obvivex.playvideolib.PlayVideoMainActivity;
import com.obvivex.video.db.DBAllCollectManager;
import com.obvivex.video.db.DBAllCommentManager;
import com.obvivex.video.db.DBHistoryManager;
import com.obvivex.video.dialog.lib.PromptDiaLog;
import com.obvivex.video.entities.lib.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.fragment.lib.VideoDetailsFragment;
import com.obvivex.video.fragment.lib.VideoDetailsFromAsync;
import com.obvivex.video.fragment.lib.VideoOnDemandFragment;
import com.obvivex.video.fragment.lib.VideoRecRelatedFragment;
import com.obvivex.video.fragment.lib.VideoRecRelatedGetDataFromAsync;
import com.obvivex.video.fragment.lib.VideoSeriesFragment;
import com.obvivex.video.fragment.lib.videoPlayStarShowFragment;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.yjr.kit.utils.AppManager;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.PlayerUtil;
import com.syvorix.utils.StringUtils;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.util.lib.WifiUtil;
import com.obvivex.video.view.lib.HorizontalListView;
import com.obvivex.video.view.lib.MediaPlayerView;
import com.obvivex.video.view.lib.PullToRefreshView;
import com.obvivex.video.view.lib.StretchedListView;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.Global;
import io.vov.vitamio.widget.IPlayerCallback;
import io.vov.vitamio.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IPlayerCallback so both player views report back here, plus the gesture and sensor
 * listeners; many fields used below (mediaPlayerView, vlc_videoview, softwareFlag, the popup
 * windows) are inherited from ObvivexVideoActivity.
 */
public class PlayVideoActivity extends ObvivexVideoActivity implements
		IPlayerCallback, GestureDetector.OnGestureListener, SensorEventListener {
	/**
	 * Message code posted PLAY_BUFFER_TIME after the stream is opened (message 273); if it is
	 * still pending when it fires, the load is treated as failed. setLoadingInited and
	 * PLAY_PREPARED remove it, so a load that succeeds never reaches that branch.
	 */
	public static final int PLAY_BUFFER = 1365;
	/**
	 * Delay in milliseconds before PLAY_BUFFER fires, so a stream has 20 seconds to become ready.
	 */
	public static final int PLAY_BUFFER_TIME = 20000;
	/**
	 * Message code that runs onVideoPrepared on the handler thread; onPreparedPlayback posts it,
	 * delayed 200 ms while the video width is not yet known.
	 */
	public static final int PLAY_PREPARED = 546;
	/**
	 * Message code that hands playback to a DLNA device: the handler broadcasts the current video
	 * and stream URL, then removes the player and finishes this screen.
	 */
	public static final int TOREMOTE = 1092;
	private RelativeLayout play_video_layout;
	public VideoBaseInfo videoBaseInfo;
	private RelativeLayout videoSeriesBtn, videoDetailsBtn, videoRecRelatedBtn,
			videoStartShowBtn;
	private View videoSeriesLine, videoDetailsLine, videoRecRelatedline,
			videoStarShowLine;
	private TextView videoSeriesText, videoDetailsText, videoRecRelatedText,
			videoStarShowText;
	public VideoDetailInfo videoDetailInfo;
	private RelativeLayout videoDefaultLayout;
	private ImageView videoDefaultPre, videoDefault;
	private TextView videoDefaultText;
	private ImageView videoRecBtn, videoCollectionBtn, videoShareBtn,videoPlayRecBtn,videoPlayPushBtn,videoPlayLockScreen,videoPlayAnthologyBtn;
	public ImageView videoDownloadBtn;
	private ScrollView videoPlayCommentscrollView;
	private PlayVideoGetFromAsync playVideoGetFromAsync;
	/**
	 * Set by onSurfaceCreated; message 273 keeps polling it every 100 ms and opens the stream only
	 * once it is true.
	 */
	private Boolean isSurfaceCreated = false;
	/**
	 * isMetFlag, while true, stops setMainProgressBar from loading the next episode near the end;
	 * m_bProgressTouched is true between onStartTrackingTouch and onStopTrackingTouch, and only
	 * then do seek bar changes recompute mlSeekToTime.
	 */
	public boolean isMetFlag = false, m_bProgressTouched = false;
	/**
	 * Last progress value seen by MainSeekBarChangeListener; with mOnProgressChange_PreFromTouch
	 * it lets repeated identical callbacks be ignored.
	 */
	public int mOnProgressChange_PreProgress = 0;
	/**
	 * Target position in milliseconds; message 273 passes it to startOpenFile when the stream is
	 * opened, seeks use it, and each progress tick overwrites it with the current nonzero position
	 * so a reload resumes where playback was.
	 */
	public long mlSeekToTime=0;
	public int mlSeekMetTime = 0;
	/**
	 * Position read at the start of a seek, compared with the target in seekToSeconds to decide
	 * whether the player is paused first.
	 */
	private long mlSeekStartTime=0;
	/**
	 * isScreen is true in portrait and is passed to setVideoViewLayout; isOrientation is true
	 * while the configuration is landscape and selects the touch and back-key behaviour;
	 * isLandscape is the state the switch button toggles.
	 */
	private boolean isScreen = true, isOrientation = false,isLandscape=false;
	/**
	 * Last buffering percentage applied to the secondary progress, so the bars and label are only
	 * updated when it changes.
	 */
	private int miPreBuffingPercent = 0;
	/**
	 * Size of the root layout captured at the first surface creation and reused for the hardware
	 * player layout.
	 */
	private int m_iScreemHight_L = 0, m_iScreemWidth_L = 0;
	private RelativeLayout VideoPlayBLayout, videoLandTitle;
	private ImageButton videoPlayLand;
	private RelativeLayout videoPlayLeftLayout, videoPlayRightLayout,playVideoViewLayout;
	private PullToRefreshView videoPlay_pull_refresh_view;
	private VideoDetailsFromAsync videoDetailsFromAsync;
	private GridView videoPlayRecGv;
	private VideoRecRelatedGetDataFromAsync videoRecRelatedGetDataFromAsync;
	public boolean mOnProgressChange_PreFromTouch = false;
	private ProgressBar video_play_rec_pd_load;
	private AudioManager mAudioManager = null;
	private StretchedListView videoPlayCommentListView;
	/**
	 * Aspect mode picked in the settings popup, 0 to 3; onSetVideoViewLayout maps it to the player
	 * layout mode.
	 */
	public int mViewState = 0;
	private SeekBar videoPlaySeekBar;
	private TextView videoPlayTime1;
	private TextView videoPlayTime;
	private ImageView gesturIvPlayerBrightness;
	/**
	 * Whether the overlay controls are currently shown; each touch-up on the player flips it and
	 * message 1 resets it to false.
	 */
	private boolean isVisibility = false;
	private Window mWindow = null;
	private WindowManager.LayoutParams mWindowLp = null;
	private RelativeLayout play_load_state,play_load_state1;
	private TextView play_load_tv,play_load_tv1;
	private ImageView videoBackBtn;
	private PromptDiaLog promptDiaLog;
	/**
	 * Stream volume and its maximum, read once in onCreate and handed to initGesture on every
	 * scroll.
	 */
	int currentDragVolume, maxDragVolume;
	private long currenttTime;
	private GestureDetector gestureDetector;
	private Sensor mSensor;
	private SensorManager mSensorManager;
	private Toast toast;
	private Timer timerVideo;
	private TimerTask taskVideo;
	private RelativeLayout videoSeriesLandLayout,relative_videoPlay_RecGv;
	public GridView videoLandSeriesGv;
	public HorizontalListView videoSeriesLandSourceList;
	private VideoSeriesFragment videoSeriesFragment;
	private VideoRecRelatedFragment videoRecRelatedFragment;
	private videoPlayStarShowFragment videoStarShowFragment;
	private VideoDetailsFragment videoDetailsFragment;
	private VideoOnDemandFragment videoOnDemandFragment;
	private ImageView videoGuideImg;
	public String subTitle = "";
	/**
	 * Lower bound applied by setScreenBrightness so the window brightness never drops below this
	 * value.
	 */
	private final float MIN_SCREEN_BRIGHTNESS = 0.11764706f;
	/**
	 * Same value the stall timer posts as a literal; MyHandler counts these messages in
	 * timerindex.
	 */
	public final int TOASTVIDEO = 2277;
	/**
	 * Holds the activity through a WeakReference; all timers and player callbacks post here so UI
	 * work runs on the main thread.
	 */
	public final MyHandler mHandler = new MyHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.out("生命周期：OnCreate");
		setTheme(R.style.ThemeBack);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.play_video_layout);
		
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// 获得加速传感器
		// A fresh launch must let init() look up and size the player views; onNewIntent sets this
		// to true so a reused screen keeps its existing views.
		isRefusePlay=false;
		timerVideo=new Timer();
	
		// 播放位置一秒内未变化时通知处理器
		taskVideo = new TimerTask() {

			@Override
			public void run() {
				// curPositionVideo and indexVideo are both written by setMainProgressBar; when
				// they match, 2277 is posted and the handler counts it, while setMainProgressBar
				// clears the count once playback moves past the previous reading.
				if (curPositionVideo == indexVideo) {
					mHandler.sendEmptyMessage(2277);
				}
				
			}
		};
		
		// First run after one second, then once a second; the task runs on the Timer thread, which
		// is why it only posts to the handler.
		timerVideo.schedule(taskVideo, 1000, 1000);
		mSensorManager.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_NORMAL);
		videoGuideImg=(ImageView) findViewById(R.id.videoGuideImg);
		// Without a network the screen shows a toast and finishes, and none of the setup below
		// runs.
		if (!UIController.isNetworkAvailable(this)) {
			UIController.ToastTextShort(this, toast, "没有网络");
			UserData.onDestroy=false;
			finish();
		}else{
			
			videoGuideImg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					videoGuideImg.setVisibility(View.GONE);
					
				}
			});
		// Compared with PUSH ("push"): when equal, getHistoryData skips the history lookup and
		// finshPlayVideoBack opens the home activity after finishing.
		videoPush = getIntent().getStringExtra("videoPush");
		// Defaults to -1 when the extra is absent.
		deviceID=getIntent().getIntExtra("deviceID",-1);
		gestureDetector = new GestureDetector(this, this);
		gestureDetector.setIsLongpressEnabled(true);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mWindow = getWindow();
		mWindowLp = mWindow.getAttributes();
		// May be null; getHistoryData then substitutes an empty VideoBaseInfo with classId "M".
		videoBaseInfo = (VideoBaseInfo) getIntent().getSerializableExtra(
				"videoinfo");
		maxDragVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentDragVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		initHomeKeyListener(mediaPlayerView);
		initOri(mHandler);
		DlnaFindDeviceUtil.isSendBroad=-1;
		promptDiaLog=new PromptDiaLog(this, R.style.CustomDialogStyle);
		promptDiaLog.setCanceledOnTouchOutside(false);
		promptDiaLog.setCancelable(false);
		// Playback on mobile data needs confirmation first; only the other branch also calls
		// setConllectorRec, creates the toast and registers the WifiUtil receiver.
		if (UIController.isMobileNetworkAvailable(this)) {
			promptDiaLog.show();
			promptDiaLog.setHeadImageInter(new Inter.OnHeadImageInter() {

				@Override
				public void back(View view) {
					if (view.getId() == R.id.submitcancelBtn) {
						promptDiaLog.dismiss();
						finish();

					} else if (view.getId() == R.id.submitBtn) {
						promptDiaLog.dismiss();
						getHistoryData(videoBaseInfo);
					
					}

				}
			});
		} else {
			getHistoryData(videoBaseInfo);
			setConllectorRec(videoBaseInfo);
			toast=new Toast(this);
			WifiUtil.getInstance(this).registerReceiver();
		}
		}

	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		videoSeriesFragment=null;
		videoStarShowFragment=null;
		videoDetailsFragment=null;
		videoRecRelatedFragment=null;
		videoOnDemandFragment=null;
		isRefusePlay=true;
		videoBaseInfo = (VideoBaseInfo) intent.getSerializableExtra("videoinfo");
		mlSeekToTime=0;
		getHistoryData(videoBaseInfo);
		setConllectorRec(videoBaseInfo);
		if(playVideoFeatureBtnImg!=null){
			playVideoFeatureBtnImg.setVisibility(View.GONE);
		}
		if(playVideoBtnImg!=null){
			playVideoBtnImg.setVisibility(View.GONE);
		}
		playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
		playVideoLand.setImageResource(R.drawable.zanting_normal);
		}

	/**
	 * init() must run first because it creates playVideoGetFromAsync and the views that the popups
	 * and listeners below are attached to. The details callback sets loadedClick before calling
	 * setTabSelection, since that method does nothing while loadedClick is false.
	 */
	private void InitFristData() {
		init();
		initDownLoadPopupWindow();
		initDownLoadMPopupWindow();
		initPopupWindow(1);
		initSharePopupWindow();
		playVideoGetFromAsync
				.setOnVideoDetailInter(new Inter.OnVideoDetailInter() {

					@Override
					public void back(VideoDetailInfo videoDetailInfo) {
						loadedClick=true;
						PlayVideoActivity.this.videoDetailInfo = videoDetailInfo;
						videoLandPlayName.setText(videoBaseInfo.title);
							setTabSelection(1);
						
					}

				});
		initOnClickListener();
		// Starts in the loading state with both seek bars cleared.
		setLoadingInit(true);
		settingOnClickListener settingOnClickListener = new settingOnClickListener();
		playVideoSetSizeOriginal.setOnClickListener(settingOnClickListener);
		playVideoSetSize16.setOnClickListener(settingOnClickListener);
		playVideoSetSize4.setOnClickListener(settingOnClickListener);
		playVideoSetSizeDefualt.setOnClickListener(settingOnClickListener);
		// Closing the settings popup restarts the three-second countdown that hides the overlay.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				Logger.out("setOnDismissListener");
				startTask();
				
			}
		});
		
	}

	/**
	 * A java.util.Timer cannot schedule again after cancel, so a new one replaces it; this stops
	 * any pending hide and leaves a usable timer for the next startTask.
	 */
	private void cancel() {
		if (timer != null)
			timer.cancel();
		timer = new Timer();
	}

	/**
	 * Schedules a single message 1 after 3000 ms, which hides the overlay controls; tasks already
	 * pending on the same timer still run unless cancel() was called first.
	 */
	private void startTask() {
		task = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(1);
			}
		};
		timer.schedule(task, 3000);
	}

	@Override
	public void init() {
		super.init();
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		startTask();
		calendar=Calendar.getInstance();
		play_video_layout = (RelativeLayout) findViewById(R.id.play_video_layout);
		videoPlayAnthologyBtn=(ImageView)findViewById(R.id.videoPlayAnthologyBtn);
		videoPlayPushBtn=(ImageView)findViewById(R.id.videoPlayPushBtn);
		videoPlayLockScreen=(ImageView)findViewById(R.id.videoPlayLockScreen);
		videoPlayRightLayout=(RelativeLayout)findViewById(R.id.videoPlayRightLayout);
		videoPlayLeftLayout=(RelativeLayout)findViewById(R.id.videoPlayLeftLayout);
		// Tapping the title opens links in a browser, pauses the active player, shows whichever
		// play overlay exists if the video was prepared, and stops the hide timer; with no link
		// yet only a loading toast is shown.
		videoLandPlayName.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!TextUtils.isEmpty(links)){
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								 Uri.parse(links));
						 startActivity(intent);
					} catch (Exception e) {
						UIController.ToastTextShort(PlayVideoActivity.this, toast, "没有浏览器，请安装!");
					}
				 
				if (softwareFlag) {
					if (vlc_videoview != null) {
						vlc_videoview.pause();
						
					}
				} else {
					if (mediaPlayerView != null) {
						mediaPlayerView.pause();
					}
				}
				if(playVideoFeatureBtnImg==null){
				if(mbPrepareingVideoFlag){
					
					playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
					playVideoLand.setImageResource(R.drawable.bofang1_normal);
					playVideoBtnImg.setVisibility(View.VISIBLE);
				
				}
				}else if(playVideoBtnImg==null){
				if(mbPrepareingVideoFlag){
					playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
					playVideoLand.setImageResource(R.drawable.bofang1_normal);	
					playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
					}
				}
				cancel();
				}else{
					UIController.ToastTextShort(PlayVideoActivity.this, toast, "正在加载，请等待...");
				}
			}
		});
		gesturIvPlayerBrightness = (ImageView) findViewById(R.id.gesturIvPlayerBrightness);
		videoPlaySeekBar = (SeekBar) findViewById(R.id.videoPlaySeekBar);
		videoPlayTime1 = (TextView) findViewById(R.id.videoPlayTime1);
		videoPlayTime = (TextView) findViewById(R.id.videoPlayTime);
		videoPlaySeekBar = (SeekBar) findViewById(R.id.videoPlaySeekBar);
		videoPlayTime1 = (TextView) findViewById(R.id.videoPlayTime1);
		videoPlayTime = (TextView) findViewById(R.id.videoPlayTime);
		videoBackBtn = (ImageView) findViewById(R.id.videoBackBtn);
		videoPlayLand = (ImageButton) findViewById(R.id.videoPlayLand);
		playVideoViewLayout = (RelativeLayout) findViewById(R.id.playVideoViewLayout);
		videoSeriesLandLayout=(RelativeLayout) findViewById(R.id.videoSeriesLandLayout);
	 
		videoDownloadBtn=(ImageView) findViewById(R.id.videoDownloadBtn);
		// The download button is hidden when the theme color string equals this value.
		if(UserData.colorString.equals("#a681e2")){
			videoDownloadBtn.setVisibility(View.GONE);
		}


		// Fields are not zero padded here, so 9:05 shows as "9:5" until message 456456 rewrites it
		// one second later with padding.
		videoPlayTimeCh.setText(calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE));

		if (timer1 != null)
			timer1.cancel();
		 timer1 = new Timer(); 
		// timer1 posts 456456 to the separate handler every second, starting after one second;
		// that message refreshes the clock and the loading label.
		timer1.schedule(new TimerTask(){  
			    public void run() {  
			     handler.sendEmptyMessage(456456);  
			    }  
			   }, 1000, 1000);
		
		
		 // Picking a DLNA device stores its name in preferences and sends TOREMOTE with the name
		 // as the message object.
		 videoPlayDeviceLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				UserData.setUUIdSharedPreferences(PlayVideoActivity.this, dlnaDeviceName.get(position));	
				setLoadingInit(false);
				Message message=Message.obtain();
				message.what=TOREMOTE;
				message.obj=dlnaDeviceName.get(position);
				mHandler.sendMessage(message);
			}
		});
		// On the onNewIntent path the existing player views keep their callbacks and size.
		if(!isRefusePlay){
		mediaPlayerView = (MediaPlayerView) findViewById(R.id.playVideoView);
		vlc_videoview = (VideoView) findViewById(R.id.vlc_videoview);
		if (mediaPlayerView != null) {
			mediaPlayerView.setOnActivityCallBack(PlayVideoActivity.this);
			mediaPlayerView.setVisibility(View.VISIBLE);
			
		}

		if (vlc_videoview != null) {
			vlc_videoview.setOnActivityCallBack(PlayVideoActivity.this);
			vlc_videoview.setVideoChroma(0);
			vlc_videoview
					.setOnPreparedListener(new io.vov.vitamio.MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							 // Resets the Vitamio playback speed to normal each time a stream is
							 // prepared.
							 mp.setPlaybackSpeed(1.0f);
						}
					});
			vlc_videoview.setVisibility(View.GONE);
		}

		// Portrait size: full screen width and a third of the height, so a 1080x1920 screen gives
		// a 1080x640 player area.
		android.widget.RelativeLayout.LayoutParams layoutParams2 = new android.widget.RelativeLayout.LayoutParams(
				AttriExtractor.getScreenWidth(this),
				AttriExtractor.getScreenHeight(this) / 3); 
		playVideoViewLayout.setLayoutParams(layoutParams2);
		 mediaPlayerView.setLayoutParams(layoutParams2);
		vlc_videoview.setLayoutParams(layoutParams2);
		}
		initSwitchOnClick();
		videoDetailsBtn = (RelativeLayout) findViewById(R.id.videoDetailsBtn);
		videoStartShowBtn = (RelativeLayout) findViewById(R.id.videoStarShowBtn);
		videoSeriesBtn = (RelativeLayout) findViewById(R.id.videoSeriesBtn);
		videoRecRelatedBtn = (RelativeLayout) findViewById(R.id.videoRecRelatedBtn);

		videoRecRelatedText = (TextView) findViewById(R.id.videoRecRelatedText);
		videoRecRelatedline = (View) findViewById(R.id.videoRecRelatedline);

		videoStarShowText = (TextView) findViewById(R.id.videoStarShowText);
		videoStarShowLine = (View) findViewById(R.id.videoStarShowLine);

		videoSeriesText = (TextView) findViewById(R.id.videoSeriesText);
		videoSeriesLine = (View) findViewById(R.id.videoSeriesLine);
		videoDetailsText = (TextView) findViewById(R.id.videoDetailsText);
		videoDetailsLine = (View) findViewById(R.id.videoDetailsLine);

		bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
		VideoPlayBLayout = (RelativeLayout) findViewById(R.id.VideoPlayBLayout);
		videoLandTitle = (RelativeLayout) findViewById(R.id.videoLandTitle);

		videoPlayRecBtn=(ImageView)findViewById(R.id.videoPlayRecBtn);
		videoRecBtn = (ImageView) findViewById(R.id.videoRecBtn);
		videoCollectionBtn = (ImageView) findViewById(R.id.videoCollectionBtn);
		videoShareBtn = (ImageView) findViewById(R.id.videoShareBtn);
		// Built with the videoBaseInfo current at this point; InitFristData attaches the details
		// callback to it after init() returns.
		playVideoGetFromAsync = new PlayVideoGetFromAsync(this, videoBaseInfo);

		videoLandPlayName = (TextView) findViewById(R.id.videoLandPlayName);
		videoLandPlayName.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
		videoLandVolSeekBar
				.setOnSeekBarChangeListener(new VolumeSeekBarChangeListener());
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int volumnIndex = volumnIndexToProgress(volume, mAudioManager);
		videoLandVolSeekBar.setProgress(volumnIndex);
		// The saved value is an integer percentage; 15 becomes 0.15 and is raised to 0.2. It is
		// only written into mWindowLp here and takes effect the next time setAttributes is called.
		if (!TextUtils.isEmpty(UserData.getSharedPreferences(this,
				"Brightness"))) {
			float f = Integer.parseInt(UserData.getSharedPreferences(this,
					"Brightness")) / 100.0f;
			if (f < 0.2) {
				f = 0.2f;
			}
			mWindowLp.screenBrightness = f;
		}

		videoLandBrightnessSeekBar
				.setOnSeekBarChangeListener(new BrightSeekBarChangeListener());
		videoPlay_pull_refresh_view = (PullToRefreshView) findViewById(R.id.videoPlay_pull_refresh_view);
		videoPlayCommentListView = (StretchedListView) findViewById(R.id.videoPlayCommentListView);
		videoPlayCommentscrollView = (ScrollView) findViewById(R.id.videoPlayCommentscrollView);
		// Comment list loader, bound to the list and the pull-to-refresh view shown in landscape.
		videoDetailsFromAsync = new VideoDetailsFromAsync(this, videoBaseInfo,
				videoPlayCommentListView, videoPlay_pull_refresh_view);
		videoPlayRecGv = (GridView) findViewById(R.id.videoPlayRecGv);
		relative_videoPlay_RecGv=(RelativeLayout) findViewById(R.id.relative_videoPlay_RecGv);
		video_play_rec_pd_load = (ProgressBar) findViewById(R.id.video_play_rec_pd_load);
		// Recommendation loader for the landscape grid; videoPlayRecBtn asks it whether data has
		// arrived before showing the grid.
		videoRecRelatedGetDataFromAsync = new VideoRecRelatedGetDataFromAsync(
				this, video_play_rec_pd_load, videoPlayRecGv, videoBaseInfo,PlayVideoActivity.this,false);
		videoSeriesLandSourceList=(HorizontalListView) findViewById(R.id.videoSeriesLandSourceList);
		videoLandSeriesGv=(GridView) findViewById(R.id.videoLandSeriesGv);	
		play_load_state=(RelativeLayout) findViewById(R.id.playLoadingLayout);
		play_load_state1=(RelativeLayout) findViewById(R.id.playLoadingLayout1);
		play_load_tv=(TextView) findViewById(R.id.play_load_tv);
		play_load_tv1=(TextView) findViewById(R.id.play_load_tv1);
		// With classId "M" the anthology button is hidden, and setTabSelection uses
		// VideoOnDemandFragment instead of VideoSeriesFragment.
		if (videoBaseInfo.classId.equals("M")) {
			videoPlayAnthologyBtn.setVisibility(View.GONE);
		} 
		
		SoftPlayBtn.setText("播放器");
		// A stored "1" selects the Vitamio view (softwareFlag true); any other value selects
		// MediaPlayerView. Only the chosen view is visible, and the button label names the current
		// mode.
		if(UserData.getSoftSharedPreferences(this).equals("1")){
		    softwareFlag = true;
			mediaPlayerView.setVisibility(View.GONE);
			vlc_videoview.setVisibility(View.VISIBLE);
			SoftPlayBtn.setText("软解");
		
		}else{
			 softwareFlag = false;
			 mediaPlayerView.setVisibility(View.VISIBLE);
				vlc_videoview.setVisibility(View.GONE);
				SoftPlayBtn.setText("硬解");		
		}
		
		SoftPlayBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isFastDoubleClick1 ignores rapid repeated taps so two switches cannot overlap.
				if (!ActionUtil.isFastDoubleClick1(PlayVideoActivity.this, toast)) {
				if(!softwareFlag){
				playVideoBtnImg.setVisibility(View.GONE);
				}
				// Stops the active player, flips softwareFlag, swaps which view is visible and
				// reloads the same stream in the other player.
				if(softwareFlag){
					if (vlc_videoview != null) {
						vlc_videoview.stopPlayback();
					}
					UIController.ToastTextShort(PlayVideoActivity.this, toast, "已切换到硬解");
					SoftPlayBtn.setText("硬解");
					softwareFlag = false;
					mediaPlayerView.setVisibility(View.VISIBLE);
					vlc_videoview.setVisibility(View.GONE);
					startLoadingVideo(mHandler);
					setLoadingInit(true);
					
				}else{
					if (mediaPlayerView != null) {
						mediaPlayerView.stopPlayback();
					}
						// Checks that the Vitamio libraries are ready before the software view is
						// used.
						LibsChecker.checkVitamioLibs(PlayVideoActivity.this);
					UIController.ToastTextShort(PlayVideoActivity.this, toast, "已切换到软解");
					SoftPlayBtn.setText("软解");
					softwareFlag = true;
					mediaPlayerView.setVisibility(View.GONE);
					vlc_videoview.setVisibility(View.VISIBLE);
					startLoadingVideo(mHandler);
					setLoadingInit(true);
				} 
			}
			}
		});
		SoftPlayBtn_thrid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// uri_Url stays empty until a stream URL has been chosen, so the hand-off to an
				// external app waits for loading.
				if(TextUtils.isEmpty(uri_Url)){
					UIController.ToastTextShort(PlayVideoActivity.this, toast, "正在加载，请等待...");
				}else{
					UIController.toThridApp(toast, PlayVideoActivity.this, uri_Url);
					// Marks playback as handed off; onResume and the back key clear ThridApp
					// again.
					ThridApp=true;
					isPlaying=false;
				}
			}
		});
		
	}

	private void setSavedScreenBrightness() {
		// Applies the saved brightness, or the system brightness when none was saved.
		setScreenBrightness(getSavedScreenBrightness());
	}

	/**
	 * Saved percentage divided by 100 when present, otherwise the system value scaled from 0 to
	 * 255 down to 0 to 1; a system value of 128 gives about 0.502.
	 */
	private float getSavedScreenBrightness() {
		float f = getDefaultScreenBrightness();
		if (!TextUtils.isEmpty(UserData.getSharedPreferences(this,
				"Brightness"))) {
			f = Integer.parseInt(UserData.getSharedPreferences(this,
					"Brightness")) / 100.0f;
		}
		return f;
	}

	private void setDefaultScreenBrightness() {
		setScreenBrightness(getDefaultScreenBrightness());
	}

	private float getDefaultScreenBrightness() {
		return getScreenBrightness() * 1.0f / 255;
	}

	/**
	 * Raises values below MIN_SCREEN_BRIGHTNESS to that floor and then applies the window
	 * attributes, which is what actually changes the brightness.
	 */
	private void setScreenBrightness(float paramFloat) {
		if (paramFloat < MIN_SCREEN_BRIGHTNESS) {
			paramFloat = MIN_SCREEN_BRIGHTNESS;
		}
		mWindowLp.screenBrightness = paramFloat;
		mWindow.setAttributes(mWindowLp);
	}

	/**
	 * Returns 0 when the system setting is missing, which setScreenBrightness then raises to the
	 * floor.
	 */
	private int getScreenBrightness() {
		try {
			int i = Settings.System.getInt(this.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
			return i;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Wires most buttons to footOnClickListener and the landscape side buttons to
	 * videoKeyOnClickListener. Both seek bars use a maximum of 1000, so progress is measured in
	 * thousandths of the duration.
	 */
	private void initOnClickListener() {
		footOnClickListener footOnClickListener = new footOnClickListener();
		playVideoBtnImg.setOnClickListener(footOnClickListener);
		videoDetailsBtn.setOnClickListener(footOnClickListener);
		playDownLoadCancel.setOnClickListener(footOnClickListener);
		playDownLoadMCancel.setOnClickListener(footOnClickListener);
		definitionLinearLayout_b.setOnClickListener(footOnClickListener);
		definitionLinearLayout_g.setOnClickListener(footOnClickListener);
		definitionLinearLayout_c.setOnClickListener(footOnClickListener);
		definitionLinearLayout_l.setOnClickListener(footOnClickListener);
		playDownLoadMCancel.setOnClickListener(footOnClickListener);
		// Closing the download popup also closes its definition list and resets the toggle so the
		// next tap opens it.
		downLoadPopupWindow
				.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						isDefinition = true;
						definitionLinearLayout.setVisibility(View.GONE);

					}
				});
		downLoadDefinitionLayout.setOnClickListener(footOnClickListener);
		shareCancelText.setOnClickListener(footOnClickListener);
		video_backward.setOnClickListener(footOnClickListener);
		video_forward.setOnClickListener(footOnClickListener);
		playVideoLand.setOnClickListener(footOnClickListener);
		videoStartShowBtn.setOnClickListener(footOnClickListener);
		videoSeriesBtn.setOnClickListener(footOnClickListener);
		videoRecRelatedBtn.setOnClickListener(footOnClickListener);
		videoBackBtn.setOnClickListener(footOnClickListener);
		videoCollectionBtn.setOnClickListener(footOnClickListener);
		videoShareBtn.setOnClickListener(footOnClickListener);
		videoDownloadBtn.setOnClickListener(footOnClickListener);
		videoRecBtn.setOnClickListener(footOnClickListener);
		videoPlayRecommendBtn.setOnClickListener(footOnClickListener);
		videoPlayCollectionBtn.setOnClickListener(footOnClickListener);
		playPortraitVideo.setOnClickListener(footOnClickListener);
		videoKeyOnClickListener  videoKeyOnClickListener=new videoKeyOnClickListener();
		videoPlayPushBtn.setOnClickListener(videoKeyOnClickListener);
		videoPlayLockScreen.setOnClickListener(videoKeyOnClickListener);
		videoLandBrightness.setOnClickListener(videoKeyOnClickListener);
		videoPlayAnthologyBtn.setOnClickListener(videoKeyOnClickListener);
		videoPlayRecBtn.setOnClickListener(videoKeyOnClickListener);
		playVideoPortraitSeekBar.setOnSeekBarChangeListener(new MainSeekBarChangeListener());
		playVideoPortraitSeekBar.setMax(1000);
		videoPlaySeekBar.setOnSeekBarChangeListener(new MainSeekBarChangeListener());
		videoPlaySeekBar.setMax(1000);
		// Sharing only runs once details have loaded; afterwards the popup closes, playback pauses
		// and the play overlay appears if the video was prepared.
		sharePopwinGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				if (videoDetailInfo != null) {
					onPlayVideoShare=true;
					try {
						shareEntities.getShareId(position,videoDetailInfo.title,videoDetailInfo.classId,videoDetailInfo.id,videoDetailInfo.bpic);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					sharePopupWindow.dismiss();
					isPlaying=false;
					 if(softwareFlag){
						if (vlc_videoview != null) {
							vlc_videoview.pause();
						}
					}else{
						 	if(mediaPlayerView != null){ 
							 mediaPlayerView.pause();
						 	}
					}
					
					// Only one of the two play overlays exists; whichever field is non-null is the
					// one made visible.
					if(playVideoFeatureBtnImg==null){
					if(mbPrepareingVideoFlag){
						playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
						playVideoLand.setImageResource(R.drawable.bofang1_normal);
						playVideoBtnImg.setVisibility(View.VISIBLE);
						
					}
					}else if(playVideoBtnImg==null){
						if(mbPrepareingVideoFlag){
							playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
						playVideoLand.setImageResource(R.drawable.bofang1_normal);
						playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
							}
					}
					cancel();

				}

			}
		});
		// Opening the settings popup stops the hide countdown, and closing it restarts the
		// countdown so the controls stay visible while the popup is open.
		videoLandSetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
					startTask();
				}else{
				showWindow(videoLandKeyLayout);
				cancel();
				}
			}

			
		});
		// The same listener serves the player view and its container, so taps anywhere in the
		// player area toggle the controls.
		initOntouchLsn initOntouchLsn=new initOntouchLsn();
		mediaPlayerView.setOnTouchListener(initOntouchLsn);
		playVideoViewLayout.setOnTouchListener(initOntouchLsn);
	}

	
    /**
     * Each touch cancels the pending hide. A touch-up commits any pending drag seek and toggles
     * the overlay, landscape and portrait each with their own layouts. The event is then passed to
     * gestureDetector, and returning true keeps the following events of the gesture coming.
     */
    class initOntouchLsn implements View.OnTouchListener{

	
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			cancel();
			if (event.getAction() == MotionEvent.ACTION_UP) {
				Logger.out("-------isVisibility5");
				// A drag seek is committed only when the finger lifts, to currentDragProgress as
				// updated by the gesture code.
				if (isGestureDetectorProgress == true) {
					if (softwareFlag) {
						vlc_videoview.seekTo(currentDragProgress);
					} else {
						mediaPlayerView.seekTo(currentDragProgress);
					}
					isGestureDetectorProgress = false;
				}
			}
			// Landscape toggles the full overlay set and resets every side panel toggle so the
			// next button tap opens its panel; portrait only toggles the bottom bar.
			if (isOrientation) {
				if (isVisibility) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						Logger.out("-------isVisibility1");
						goneLayout();
						clearBtnColor();
						isVisibility = !isVisibility;
						isVol=true;
						isBrightness=true;
						isAnthology=true;
						isComment=true;
						isRec=true;
						isRemoteDevice=true;
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						Logger.out("-------isVisibility2");
						visibilityLayout();
						isVisibility = !isVisibility;
						startTask();
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				}

			} else {

				if (isVisibility) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						Logger.out("-------isVisibility3");
						isVisibility = !isVisibility;
						reMorePortraitVideoBLayout.setVisibility(View.GONE);
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						Logger.out("-------isVisibility4");
							isVisibility = !isVisibility;
							reMorePortraitVideoBLayout.setVisibility(View.VISIBLE);
							startTask();
							GESTURE_FLAG = 0;
							initInvisibleLayout();
					}
				}

			}
			// The start of a touch records the current position as the base that a horizontal drag
			// moves from.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				currentDragProgress = softwareFlag ? (int) vlc_videoview
						.getCurrentPosition() : (int) mediaPlayerView
						.getCurrentPosition();
			}
			gestureDetector.onTouchEvent(event);
			return true;
		}

		/**
		 * Hides the volume, progress and brightness gesture indicators after each touch-up.
		 */
		private void initInvisibleLayout() {
			gestureVolumeLayout.setVisibility(View.INVISIBLE);
			gestureProgressLayout.setVisibility(View.INVISIBLE);
			gestureBrightnessLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Resets the anthology and recommendation buttons to their unselected images.
	 */
	public void clearBtnColor() {
		videoPlayAnthologyBtn.setImageResource(R.drawable.anthology_icon);
		videoPlayRecBtn.setImageResource(R.drawable.rec_video);
	}

	private boolean dlnaReceiverRegistered = false;

	/**
	 * The flag keeps the receiver from being registered twice and tells onDestroy whether it has
	 * to be unregistered.
	 */
	public void registerdlnaBoradcastReceiver() {
		if (dlnaReceiverRegistered) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(DlnaFindDeviceUtil.ACTION_NAME_);
		registerReceiver(dlnaBroadcastReceiver, filter);
		dlnaReceiverRegistered = true;
	}

	 /**
	  * Closes every landscape side panel, restarts the hide countdown and rearms the anthology
	  * toggle.
	  */
	 public void goneEpisodes(){
		 videoSeriesLandLayout.setVisibility(View.GONE);
		 videoPlayCommentscrollView.setVisibility(View.GONE);
	 	 clearBtnColor();
		 videoPlayRecGv.setVisibility(View.GONE);
		 relative_videoPlay_RecGv.setVisibility(View.GONE);
		 videoPlay_pull_refresh_view.setVisibility(View.GONE);
		 startTask();
		 isAnthology=true;
	 }
	/**
	 * Resets the four definition options to the unselected color before one is highlighted.
	 */
	private void clearTextColor() {
		definitionLinearLayout_b.setTextColor(Color.parseColor("#505050"));
		definitionLinearLayout_g.setTextColor(Color.parseColor("#505050"));
		definitionLinearLayout_c.setTextColor(Color.parseColor("#505050"));
		definitionLinearLayout_l.setTextColor(Color.parseColor("#505050"));
	}

	@SuppressWarnings("deprecation")
	public void setTabSelection(int index) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		hideFragments(transaction);
		if(loadedClick){
		
			videoDetailsLine.setVisibility(View.VISIBLE);
			videoDetailsText.setTextColor(Color.parseColor(UserData.colorString));
		
		// When tab 1's fragment is created, it is added hidden and the highlight is left alone, so
		// the call from the details callback loads the series or source data without switching
		// tabs; a later tap shows it.
		switch (index) {
		case 0:
			clearSelection();
			videoDetailsLine.setVisibility(View.VISIBLE);
			videoDetailsText.setTextColor(Color.parseColor(UserData.colorString));

			if (videoDetailsFragment == null) {
				videoDetailsFragment = new VideoDetailsFragment();
				Bundle args = new Bundle();

				args.putSerializable("videoBaseInfo", videoBaseInfo);
				videoDetailsFragment.setArguments(args);
				transaction.add(R.id.detailsFragment, videoDetailsFragment);
			} else {
				transaction.show(videoDetailsFragment);
			}
			break;
		case 1:
			// classId "M" uses the sources fragment labelled "来源"; any other class uses the
			// episode list labelled "剧集".
			if (videoBaseInfo.classId.equals("M")) {
				videoSeriesText.setText("来源");
				if (videoOnDemandFragment == null) {
					if (playVideoGetFromAsync != null) {
						videoOnDemandFragment = new VideoOnDemandFragment();
						Bundle args = new Bundle();
						args.putString("key_ens", videoBaseInfo.source);
						args.putSerializable("videodetailinfo",
								playVideoGetFromAsync.getVideoDetailInfo());
						videoOnDemandFragment.setArguments(args);
						transaction.add(R.id.detailsFragment,
								videoOnDemandFragment);
						transaction.hide(videoOnDemandFragment);
					} else {
						// Without the loader there is no detail info to pass, so the method
						// returns before committing the transaction.
						return;
					}
				} else {
					clearSelection();
					videoSeriesLine.setVisibility(View.VISIBLE);
					videoSeriesText.setTextColor(Color.parseColor(UserData.colorString));

					transaction.show(videoOnDemandFragment);
				}
			} else {
				videoSeriesText.setText("剧集");
				if (videoSeriesFragment == null) {
					if (playVideoGetFromAsync != null) {
						videoSeriesFragment = new VideoSeriesFragment();
						Bundle args = new Bundle();
						args.putString("key_ens", videoBaseInfo.source);
						args.putString("subTitle", subTitle);
						args.putSerializable("videodetailinfo",
								playVideoGetFromAsync.getVideoDetailInfo());
						videoSeriesFragment.setArguments(args);
						transaction.add(R.id.detailsFragment,
								videoSeriesFragment);
						transaction.hide(videoSeriesFragment);
					} else {
						return;
					}
				} else {
					clearSelection();
					videoSeriesLine.setVisibility(View.VISIBLE);
					videoSeriesText.setTextColor(Color.parseColor(UserData.colorString));

					transaction.show(videoSeriesFragment);
				}
			}
			break;
		case 2:
			clearSelection();
			videoRecRelatedline.setVisibility(View.VISIBLE);
			videoRecRelatedText.setTextColor(Color.parseColor(UserData.colorString));

			if (videoRecRelatedFragment == null) {
				videoRecRelatedFragment = new VideoRecRelatedFragment();
				Bundle args = new Bundle();

				args.putSerializable("videodetailinfo", videoBaseInfo);
				videoRecRelatedFragment.setArguments(args);
				transaction.add(R.id.detailsFragment, videoRecRelatedFragment);
			} else {
				transaction.show(videoRecRelatedFragment);

			}
			break;
		default:
			clearSelection();
			videoStarShowLine.setVisibility(View.VISIBLE);
			videoStarShowText.setTextColor(Color.parseColor(UserData.colorString));

			if (videoStarShowFragment == null) {
				videoStarShowFragment = new videoPlayStarShowFragment();
				Bundle args = new Bundle();

				args.putSerializable("videodetailinfo",
						playVideoGetFromAsync.getVideoDetailInfo());
				videoStarShowFragment.setArguments(args);
				transaction.add(R.id.detailsFragment, videoStarShowFragment);
			} else {
				transaction.show(videoStarShowFragment);
			}
			break;
		}
		if(transaction!=null){
			try {
			  // commitAllowingStateLoss lets the switch go through after the state has been saved,
			  // and any exception from the commit is ignored.
			  transaction.commitAllowingStateLoss();  
			} catch (Exception e) {
				
			}
			
		}
	}
	}
	/**
	 * Puts all four tab labels back to the unselected color and hides their underlines.
	 */
	private void clearSelection() {
		videoSeriesText.setTextColor(Color.parseColor("#2b2b2b"));
		videoDetailsText.setTextColor(Color.parseColor("#2b2b2b"));
		videoRecRelatedText.setTextColor(Color.parseColor("#2b2b2b"));
		videoStarShowText.setTextColor(Color.parseColor("#2b2b2b"));

		videoDetailsLine.setVisibility(View.GONE);
		videoSeriesLine.setVisibility(View.GONE);
		videoRecRelatedline.setVisibility(View.GONE);
		videoStarShowLine.setVisibility(View.GONE);

	}

	/**
	 * Hides every fragment created so far, so only the one setTabSelection shows stays visible.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (videoDetailsFragment != null) {
			transaction.hide(videoDetailsFragment);
		}
		if (videoSeriesFragment != null) {
			transaction.hide(videoSeriesFragment);
		}
		if (videoRecRelatedFragment != null) {
			transaction.hide(videoRecRelatedFragment);
		}
		if (videoStarShowFragment != null) {
			transaction.hide(videoStarShowFragment);
		}

		if (videoOnDemandFragment != null) {
			transaction.hide(videoOnDemandFragment);
		}

	}

	/**
	 * The switch button, the landscape play button and the landscape back button all toggle
	 * orientation through setOnClickListener.
	 */
	private void initSwitchOnClick() {
		setOnClickListener setOnClickListener = new setOnClickListener();
		qiehuanBtn.setOnClickListener(setOnClickListener);
		videoPlayLand.setOnClickListener(setOnClickListener);
		videoLandBackPlay.setOnClickListener(setOnClickListener);
	}

	
	/**
	 * Runs from message PLAY_PREPARED: sends and stores history, marks the video as prepared,
	 * clears the placeholder background, sets the pause image, schedules message 819 to start the
	 * view 500 ms later, fills the duration and position labels and ends the loading state. The
	 * two branches differ only in which player they read.
	 */
	public void onVideoPrepared() {
		addHistoryData();
		mbPrepareingVideoFlag = true;
		if (softwareFlag) {
			mbPrepareingVideo = false;
			if (vlc_videoview != null) {
				vlc_videoview.setBackgroundDrawable(null);
				playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
				if (mHandler != null)
					mHandler.sendEmptyMessageDelayed(819, 500);
				VideoPortraitTime1.setText(StringUtils.stringForTime(
						(int) vlc_videoview.getDuration(), false));
				videoPlayTime1.setText(StringUtils.stringForTime(
						(int) vlc_videoview.getDuration(), false));
				videoPortraitTime.setText(StringUtils.stringForTime((int)vlc_videoview.getCurrentPosition(), false));
				videoPlayTime.setText(StringUtils.stringForTime((int)vlc_videoview.getCurrentPosition(), false));
				addHistoryDataByDB();
				 setLoadingInited();
			}
		} else {
			mbPrepareingVideo = false;
			if (mediaPlayerView != null) {
				mediaPlayerView.setBackgroundDrawable(null);
				playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
				if (mHandler != null)
					mHandler.sendEmptyMessageDelayed(819, 500);
				VideoPortraitTime1.setText(StringUtils.stringForTime(
						(int) mediaPlayerView.getDuration(), false));
				videoPlayTime1.setText(StringUtils.stringForTime(
						(int) mediaPlayerView.getDuration(), false));
				videoPortraitTime.setText(StringUtils.stringForTime((int)mediaPlayerView.getCurrentPosition(), false));
				videoPlayTime.setText(StringUtils.stringForTime((int)mediaPlayerView.getCurrentPosition(), false));
				addHistoryDataByDB();
				 setLoadingInited();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		isScreen = false;
		try {
			
			super.onConfigurationChanged(newConfig);
			final int orientation = this.getResources().getConfiguration().orientation;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setSavedScreenBrightness();
				
				android.widget.RelativeLayout.LayoutParams layoutParams2 = new android.widget.RelativeLayout.LayoutParams(
						AttriExtractor.getScreenWidth(this),
						AttriExtractor.getScreenHeight(this));
				 layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
				playVideoViewLayout.setLayoutParams(layoutParams2);
				 vlc_videoview.setLayoutParams(layoutParams2);
				 
				// The hardware view is not resized here; onSetVideoViewLayout fits it with the
				// full-screen size.
				onSetVideoViewLayout();
				isScreen = false;
				isOrientation = true;
				isLandscape=true;
				isRemoteDevice=true;
				Logger.out("已经横屏了");
				reMorePortraitVideoBLayout.setVisibility(View.GONE);
				visibilityLayout();
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				if(UserData.getSharedPreferences(this, "Video_Guide").equals("1")){
					videoGuideImg.setVisibility(View.GONE);
				}else{
					UserData.setSharedPreferences(this, "Video_Guide", "1");
					videoGuideImg.setVisibility(View.VISIBLE);
				}
				startTask();
			} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				 android.widget.RelativeLayout.LayoutParams layoutParams =new android.widget.RelativeLayout.LayoutParams(AttriExtractor.getScreenWidth(this),AttriExtractor.getScreenHeight(this) / 3); 
				mediaPlayerView.setLayoutParams(layoutParams);
				 vlc_videoview.setLayoutParams(layoutParams);
				playVideoViewLayout.setLayoutParams(layoutParams);
				ObvivexVideoActivity.videoDetailsLayout.setVisibility(View.VISIBLE);
				isScreen = true;
				isOrientation = false;
				isLandscape=false;
				Logger.out("已经竖屏了");
				videoGuideImg.setVisibility(View.GONE);
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				 isAnthology=true;
		    	 isRec=true;
		    	 isRemoteDevice=true;
		    	 reMorePortraitVideoBLayout.setVisibility(View.VISIBLE);
		    	 clearBtnColor();
		    	 goneLayout();
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception ex) {
		}
	}
   /**
    * Hides every landscape panel and overlay, including the volume, brightness and device panels.
    */
   private void goneLayout(){
	    videoPlayCommentscrollView.setVisibility(View.GONE);
		videoPlay_pull_refresh_view.setVisibility(View.GONE);
		videoSeriesLandLayout.setVisibility(View.GONE);
		videoPlayRecGv.setVisibility(View.GONE);
		relative_videoPlay_RecGv.setVisibility(View.GONE);
		VideoPlayBLayout.setVisibility(View.GONE);
	    videoLandKeyLayout.setVisibility(View.GONE);
		videoLandTitle.setVisibility(View.GONE);
		videoPlayLeftLayout.setVisibility(View.GONE);
	    videoPlayRightLayout.setVisibility(View.GONE);
	    reMoreVideoLandVol.setVisibility(View.GONE);
	    reMoreVideoLandBrightness.setVisibility(View.GONE);
	    videoPlayDeviceRelative.setVisibility(View.GONE);
	    
   }
   /**
    * Shows the landscape top, bottom and side control bars; the side panels stay as they were.
    */
   private void visibilityLayout(){
	   VideoPlayBLayout.setVisibility(View.VISIBLE);
	   videoLandKeyLayout.setVisibility(View.VISIBLE);
	   videoLandTitle.setVisibility(View.VISIBLE);
	   videoPlayLeftLayout.setVisibility(View.VISIBLE);
	   videoPlayRightLayout.setVisibility(View.VISIBLE);
   }
	/**
	 * Builds the title text as "title / subTitle:key links", for example "A / 3:K L"; a null
	 * subTitle drops " / 3". When the key contains either of two source labels the link is left
	 * out. The pieces are kept for the error dialog in onCompleteError, and links and keys feed
	 * the loading label.
	 */
	public void setTitleLink(String subTitle, String key, String key_en,String link) {
		String s = subTitle == null ? "" : " / " + subTitle;
		String s2 = key_en == null ? "" : key_en;
		String key2 = TextUtils.isEmpty(key) ? "" : key;
		// Falls back to the detail title when the base info has none.
		String sourceName = videoBaseInfo.title == null ? videoDetailInfo.title
				: videoBaseInfo.title;
	    links=StringUtils.changeLinkes(s2, link);
	    keys=key2;
	    if(key2.contains("百度云")||key2.contains("乐视云")){
		videoLandPlayName.setText(sourceName + s + ":" + key2);
	    }else{
		videoLandPlayName.setText(sourceName + s + ":" + key2+" "+links);
	    }
		onCompleteErrorSubTitle=s;
		onCompleteErrorTitle=sourceName;
		onCompleteErrorSource=key2;
	}

	/**
	 * Lists the definitions and selects the one at sourceId. Choosing another takes the URL at the
	 * same position from the first non-empty list among iphone, link, links (first entry of the
	 * nested list) and client URLs, saves the current position so the new stream resumes there,
	 * and reloads.
	 */
	public void setDefualtSource(final VideoPlayUrl playUrl, int sourceId) {
		videoDefualtSourceAdapter.setData(playUrl.videoResourceInfos);
		videoDefualtSourceAdapter.setSelectItem(
				(playUrl.videoResourceInfos.get(sourceId)).high);
		playVideoSetDefinitionListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						String high = playUrl.videoResourceInfos
								.get(position).high;
						// Picking the definition already playing only shows a toast.
						if (videoDefualtSourceAdapter.getSelectItem().equals(
								high)) {
							UIController.ToastTextShort(
									PlayVideoActivity.this, toast,
									"正在播放该源");
						} else {
							videoDefualtSourceAdapter.setSelectItem(high);
							VideoPlayUrl mPlayUrl = PlayerUtil.setPlayUrl(playUrl);
							if (!mPlayUrl.getmIphone().isEmpty()) {
								uri_Url = (String) mPlayUrl.getmIphone().get(position);
							} else if (!mPlayUrl.getmLink().isEmpty()) {
								uri_Url = (String) mPlayUrl.getmLink().get(position);
							} else if (!mPlayUrl.getmLinksList().isEmpty()) {
								uri_Url = (String) ((ArrayList) mPlayUrl.getmLinksList().get(position)).get(0);
							} else if (!mPlayUrl.getmClientUrl().isEmpty()) {
								uri_Url = (String) mPlayUrl.getmClientUrl().get(position);
							}
							
							if (softwareFlag) {
								mlSeekToTime = vlc_videoview.getCurrentPosition();
							} else {
								mlSeekToTime = mediaPlayerView.getCurrentPosition();
							}
							mbPrepareingVideo = false;
							// The Vitamio view is released before reloading; the hardware view is
							// left for startLoadingVideo.
							if (softwareFlag && vlc_videoview != null) {
								vlc_videoview.release(true);
							}
							startLoadingVideo(mHandler);
						}

					}
				});

	}

	/**
	 * Lists the sources with item k selected. Choosing another updates the title, closes the
	 * settings popup, saves the current position and lets the fragment fetch the new source's URL:
	 * the sources fragment for classId "M", otherwise the episode list reloads for the new key.
	 */
	public void setVideoSource(
			final ArrayList<VideoDetailResourceInfo> dataList,
			int k) {
		videoSourceAdapter.setData(dataList);
		videoSourceAdapter.setSelectItem((dataList.get(k)).key_en);
		playVideoSetSourceListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						String key_en = ((VideoDetailResourceInfo) dataList
								.get(position)).key_en;
						if (key_en.equals(videoSourceAdapter.getSelectItem())) {
							UIController.ToastTextShort(
									PlayVideoActivity.this, toast,
									"已选择该源");
						} else {
							setTitleLink(null,(dataList.get(position)).key,(dataList.get(position)).key_en,(dataList.get(position)).link);
							if (popupWindow.isShowing()) {
								popupWindow.dismiss();
							}
							
							videoSourceAdapter.setSelectItem(key_en);
							if (softwareFlag) {
								mlSeekToTime = vlc_videoview.getCurrentPosition();
							} else {
								mlSeekToTime = mediaPlayerView.getCurrentPosition();
							}
							if (videoBaseInfo.classId.equals("M")) {
								videoOnDemandFragment.videoEpisodesSourceAdapter.setSelectItem(key_en);
								videoOnDemandFragment
										.loadApkUrl(((VideoDetailResourceInfo) dataList
												.get(position)));
							} else {
								videoSeriesFragment.videoEpisodesSourceAdapter.setSelectItem(key_en);
								videoSeriesFragment.key_en=key_en;
								videoSeriesFragment.getDramaTotal(videoSeriesFragment.episodesId);
							
							}
						}
					}
				});
	}

	/**
	 * Stops playback, detaches both views and removes every pending message the handlers use, so
	 * none arrives after the views are gone; uri_Url is cleared so the external-app button waits
	 * again.
	 */
	public void removePlayer() {
		stop();
		isSurfaceCreated = false;
		if (mediaPlayerView != null) {
			mediaPlayerView.uninitVideoView();
			mediaPlayerView = null;
		}
		if (vlc_videoview != null) {
			vlc_videoview = null;
		}
		mHandler.removeMessages(TOREMOTE);
		mHandler.removeMessages(PLAY_PREPARED);
		mHandler.removeMessages(273);
		mHandler.removeMessages(819);
		mHandler.removeMessages(1);
		mHandler.removeMessages(2);
		mHandler.removeMessages(3);
		mHandler.removeMessages(4);
		handler.removeMessages(456456);
		mHandler.removeMessages(PLAY_BUFFER);
		uri_Url = "";
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isPlaying=false;
		WifiUtil.getInstance(this).unregisterReceiver();
		if (dlnaReceiverRegistered) {
			unregisterReceiver(dlnaBroadcastReceiver);
			dlnaReceiverRegistered = false;
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		remoreData();
	}
	/**
	 * Drops the fragments, popups, timers and adapters and swaps in an empty layout.
	 */
	private void remoreData(){
		videoDetailsFragment = null;
		videoStarShowFragment = null;
		videoSeriesFragment = null;
		videoOnDemandFragment = null;
		videoRecRelatedFragment = null;
		playVideoGetFromAsync = null;
		videoPlayDeviceLst=null;
		dlnaDeviceName.clear();
		adapter=null;
		mHomeWatcher=null;
		vlc_videoview=null;
		popupWindow=null;
		downLoadPopupWindow=null;
		sharePopupWindow=null;
		downLoadMPopupWindow=null;
		downLoadStarShowPopupWindow=null;
		timer=null;
		timer1=null;
		setContentView(R.layout.viewnull);
	}
	@Override
	public void onBufferingEnd() {
		Logger.e("onBufferingEnd", "onBufferingEnd");
		setLoadingInited();
	}

	/**
	 * Buffering shows the loading state without clearing the seek bars.
	 */
	@Override
	public void onBufferingStart() {
		Logger.e("onBufferingStart", "onBufferingStart");
		setLoadingInit(false);
	}

	private int paramIndex = 0;
	private boolean isParam = true;

	@Override
	public void onBufferingback(int paramInt) {
		Logger.out("Come to the onBufferingback=" + paramInt);
		if (paramIndex == paramInt && paramInt > 5 && isParam && paramInt < 91) {
			timerindex = 0;
			isParam = false;
		} else if (paramIndex != paramInt && paramInt > 5) {
			isParam = true;
		}
		paramIndex = paramInt;
		if (miPreBuffingPercent != paramInt) {
			miPreBuffingPercent = paramInt;
			setSecondProgressBar(paramInt);
		}
	}

	/**
	 * classId "M" ends with a toast and leaves; otherwise the next episode loads, but only when
	 * both duration and position exceeded one second.
	 */
	@Override
	public void onCompletePlayback() {
		Logger.e("onCompletePlayback", "onCompletePlayback");
		if(videoBaseInfo.classId.equals("M")){
			UIController.ToastTextShort(this, toast,
					"播放完毕");
			finshPlayVideoBack();
		}else{
		     if(durationVideo>1000&&curPositionVideo>1000){
		    	 videoSeriesFragment.loadNextEpisodes();
		    }
		}
	}

	@Override
	public void onPreparedPlayback() {
		// While the video width is not positive the prepared message is delayed 200 ms instead of
		// sent at once; either way the per-second position timer starts and the error flag is
		// cleared.
		if (mHandler != null) {
			mHandler.removeMessages(PLAY_PREPARED);
			if (softwareFlag) {
				if (vlc_videoview != null
						&& vlc_videoview.getVideoWidth() <= 0){
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED, 200);
				}else{
				mHandler.sendEmptyMessage(PLAY_PREPARED);
				}
			} else {
				if (mediaPlayerView != null
						&& mediaPlayerView.getVideoWidth() <= 0){
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED, 200);
				}else{
				mHandler.sendEmptyMessage(PLAY_PREPARED);
				}
			}
			startTime();
			isComError=false;
		}
	}

	@Override
	public void onSetVideoViewLayout() {
		if (softwareFlag) {
			if (vlc_videoview != null) {
				if (mViewState == 0) {
					vlc_videoview.setVideoLayout(0,
							0.0f, getWindowWidth(), getWindowHeight());
				} else if (mViewState == 1) {
					vlc_videoview.setVideoLayout(
							1, 0.0f,
							getWindowWidth(), getWindowHeight());
				} else if (mViewState == 2) {
					vlc_videoview.setVideoLayout(3,
							0.f, getWindowWidth(), getWindowHeight());
				} else if (mViewState == 3) {
					vlc_videoview.setVideoLayout(
							2, 0.f,
							getWindowWidth(), getWindowHeight());
				}
			}
		} else {
			if (mediaPlayerView != null
					&& mediaPlayerView.getSurfaceView() != null) {
				setVideoViewLayout(mViewState, m_iScreemWidth_L,
						m_iScreemHight_L, isScreen, mediaPlayerView,false);
			}
		}
	}

	@Override
	public void onSurfaceCreated(boolean bFlag) {
		isSurfaceCreated = bFlag;
		if (m_iScreemHight_L == 0 || m_iScreemWidth_L == 0) {
			m_iScreemWidth_L = getWindowWidth();
			m_iScreemHight_L = getWindowHeight();
		}
		if (mediaPlayerView != null)
			mediaPlayerView.setDisPlay();

	}

	@Override
	public void onErrorAppeared(Global.VideoPlayerError videoPlayerError) {
	}

	@Override
	public void onVideoTarckBack() {
		if (getVideoTraceMax()) {
			UIController.ToastTextShort(this, toast,
					"亲,播放不流畅,试试其他清晰度");
		}
	}

	/**
	 * Width of the root layout, or 0 when the layout is not found; it is also 0 before the first
	 * layout pass.
	 */
	public int getWindowWidth() {
		View v = findViewById(R.id.play_video_layout);
		return v != null ? v.getWidth() : 0;
	}

	public int getWindowHeight() {
		View v = findViewById(R.id.play_video_layout);
		return v != null ? v.getHeight() : 0;

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ThridApp=false;
			if (event.getRepeatCount() == 0) {
				onkeyDownBack();
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			int index = mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC) - 1;
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index,
					AudioManager.FLAG_SHOW_UI);
			volumeSeeBarSetting();
			// Volume keys change the level by one step, sync the bar, and consume the key.
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			int index = mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC) + 1;
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index,
					AudioManager.FLAG_SHOW_UI);
			volumeSeeBarSetting();
			return true;
		} else {

			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	private void onkeyDownBack() {
		// In landscape back returns to portrait and rearms the panel toggles instead of leaving;
		// the episode list gets setEpisodesBug so its state fits portrait again.
		if (isOrientation) {
			UIController.ToastCancel(toast);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			ObvivexVideoActivity.videoDetailsLayout.setVisibility(View.VISIBLE);
			isLandscape = false;
			isRec = true;
			isAnthology = true;
			isRemoteDevice = true;
			clearBtnColor();
			if(videoSeriesFragment!=null){
				videoSeriesFragment.setEpisodesBug();
			}
		} else {
			finshPlayVideoBack();
		}
	}

	/**
	 * Every branch records history, removes the player, cancels the three timers, cancels the
	 * toast and finishes. The branch taken for a pushed video (videoPush equal to PUSH) also
	 * starts the home activity by class name. The first branch applies when AppManager reports
	 * PlayVideoMainActivity.
	 */
	public void finshPlayVideoBack() {
		if (AppManager.getAppManager().IsAppActivity(PlayVideoMainActivity.class)) {
			addHistoryData();
			removePlayer();
			 isPlaying=false;
				timer1.cancel();
				timer.cancel(); 
			timerVideo.cancel();
			UIController.ToastCancel(toast);
			AppManager.getAppManager().finishActivity(this);
		} else {
			if (videoPush != null && videoPush.equals(PUSH)) {
				addHistoryData();
				removePlayer();
				isPlaying=false;
				timer.cancel();
				timer1.cancel();
				timerVideo.cancel();
				UIController.ToastCancel(toast);
				AppManager.getAppManager().finishActivity(this);
				Intent i = new Intent();
				i.setClassName("com.obvivex.video",
						"com.obvivex.video.activity.HomeActivity");
				startActivity(i);
			} else {
				addHistoryData();
				removePlayer();
				 isPlaying=false;
				timer.cancel();
				timer1.cancel();
				timerVideo.cancel();
				UIController.ToastCancel(toast);
				AppManager.getAppManager().finishActivity(this);
			}

		}
	}

	/**
	 * Moves the landscape volume bar to the new level after a volume key, then closes the volume
	 * and brightness panels.
	 */
	private void volumeSeeBarSetting() {
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int volumnIndex = volumnIndexToProgress(volume, mAudioManager);
		videoLandVolSeekBar.setProgress(volumnIndex);
		boolean volumeFlag;
		if (volumnIndex <= 0) {
			volumeFlag = true;
		} else {
			volumeFlag = false;
		}
		setVolumeImage(volumeFlag);
		reMoreVideoLandVol.setVisibility(View.GONE);
		reMoreVideoLandBrightness.setVisibility(View.GONE);

	}

	private void setVolumeImage(boolean paramBoolean) {
	}

	/**
	 * Clamps the bar value to 0..100 and scales it to the stream range: with a maximum of 15,
	 * progress 40 gives 15 * 40 / 100 = 6 after integer division.
	 */
	private int progressToVolumnIndex(int paramInt) {
		int i = 100;

		if (paramInt > 0) {
			if (paramInt < 100) {
				i = paramInt;
			}
		} else {
			i = 0;
		}
		int k = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int j = k * i / 100;
		return j;
	}

	/**
	 * Current position to whole seconds plus 10: 65 400 ms gives 65 + 10 = 75 s; the millisecond
	 * remainder is dropped.
	 */
	private void forwardPlay() {
		mlSeekStartTime = 0;
		mlSeekStartTime = softwareFlag ? vlc_videoview.getCurrentPosition()
				: mediaPlayerView.getCurrentPosition();
		long ll = mlSeekStartTime / 1000 + 10;
		seekToSeconds(ll);
	}

	/**
	 * Same as forwardPlay but 10 seconds back; a result at or below 0 seeks to the start.
	 */
	private void backwardPlay() {
		mlSeekStartTime = 0;
		mlSeekStartTime = softwareFlag ? vlc_videoview.getCurrentPosition()
				: mediaPlayerView.getCurrentPosition();
		long ll = mlSeekStartTime / 1000 - 10;
		seekToSeconds(ll);
	}

	/**
	 * Converts to milliseconds and clamps: zero or negative becomes 0 and past the end becomes the
	 * duration, so with a duration of 120 000 ms a target of 130 s becomes 120 000. When the
	 * target differs from the current position the progress is set to 1000 * target / duration,
	 * the time labels are updated and the player is paused before seeking.
	 */
	private void seekToSeconds(long paramLong) {
		paramLong = paramLong * 1000;
		long l1 = softwareFlag ? vlc_videoview.getDuration()
				: mediaPlayerView.getDuration();
		long l2 = 0;
		if (paramLong > 0 && paramLong <= l1)
			l2 = (int) paramLong;
		else if (paramLong > l1)
			l2 = l1;

		if (mHandler != null) {
			mlSeekStartTime = softwareFlag ? vlc_videoview
					.getCurrentPosition() : mediaPlayerView
					.getCurrentPosition();
		}
		// The seek runs only while mediaPlayerView exists, even when the Vitamio view is the one
		// playing.
		if (mediaPlayerView != null) {
			if (mlSeekStartTime != l2) {
				mOnProgressChange_PreProgress = (int) (1000.0D * l2 / (softwareFlag ? vlc_videoview
						.getDuration() : mediaPlayerView.getDuration()));
				mlSeekToTime = l2;

				videoPortraitTime.setText(StringUtils.stringForTime(
						(int) mlSeekToTime, false));
				videoPlayTime.setText(StringUtils.stringForTime((int) mlSeekToTime, false));
				if (softwareFlag) {
					vlc_videoview.pause();
				} else {
					mediaPlayerView.pause();
				}
			}
			if (mHandler != null) {

				if (softwareFlag) {
					vlc_videoview.seekTo((int) mlSeekToTime);
				} else {
					mediaPlayerView.seekTo((int) mlSeekToTime);
				}
				setMainProgressBar(false);
			}
		}
	}

	/**
	 * Drag-to-seek: while touched, the bar value becomes a target time, and the seek happens only
	 * when the finger lifts.
	 */
	private class MainSeekBarChangeListener implements
			android.widget.SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			if (mediaPlayerView == null) {
				return;
			}
			// Identical value and origin mean a repeated callback, which is ignored.
			if ((mOnProgressChange_PreProgress == progress)
					&& (mOnProgressChange_PreFromTouch == fromUser)) {
				return;
			}
			mOnProgressChange_PreProgress = progress;
			mOnProgressChange_PreFromTouch = fromUser;
			if (fromUser == true) {
				// Target = duration in seconds times progress: 5 400 000 ms is 5400, and progress
				// 250 gives 1 350 000 ms (22:30).
				if (m_bProgressTouched == true) {
					mlSeekToTime = (softwareFlag ? vlc_videoview
							.getDuration() / 1000
							: mediaPlayerView.getDuration() / 1000)
							* progress;
				}
				if (videoPortraitTime != null) {
					videoPortraitTime.setText(StringUtils.stringForTime(
							(int) mlSeekToTime, false));
				}
				if (videoPlayTime != null) {
					videoPlayTime.setText(StringUtils.stringForTime(
							(int) mlSeekToTime, false));
				}
			}

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			Logger.out("onStartTrackingTouch");
			cancel();
			m_bProgressTouched = true;

			if (mHandler != null) {
				mlSeekStartTime = softwareFlag ? vlc_videoview
						.getCurrentPosition() : mediaPlayerView
						.getCurrentPosition();
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			Logger.out("onStopTrackingTouch");
			startTask();
			if (softwareFlag) {
				playVideoBtnImg.setVisibility(View.GONE);
				playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
			
			}
			if (m_bProgressTouched == true) {
				m_bProgressTouched = false;
			}
			if (softwareFlag) {
				vlc_videoview.seekTo((int) mlSeekToTime);
			} else {
				mediaPlayerView.seekTo((int) mlSeekToTime);
			}
			setMainProgressBar(false);
		}
	}
	private String videoPush="";
	private String PUSH="push";
	/**
	 * Runs each second from message 4 and after seeks: reads position and duration, saves the
	 * position to the history table, redraws the bars unless m_bTimelineGone, updates the stall
	 * bookkeeping and near the end of a series episode loads the next one.
	 */
	private void setMainProgressBar(boolean m_bTimelineGone) {
		int l1;
		int progress;
		int duration;
		if (softwareFlag) {
			if (vlc_videoview == null) {
				return;
			}
			l1 = (int) vlc_videoview.getCurrentPosition();
			duration = (int) vlc_videoview.getDuration();
			playerDuration= (int) vlc_videoview.getDuration();
		} else {
			if (mediaPlayerView == null) {
				return;
			}
			l1 = mediaPlayerView.getCurrentPosition();
			duration = mediaPlayerView.getDuration();
			playerDuration=mediaPlayerView.getDuration();
		}
		// A zero position is not stored, so a stopped player does not wipe the resume point.
		if (l1 != 0) {
			mlSeekToTime = l1;
		}
		updateHistroyDuring(l1);
		// Requiring more than 1000 ms makes duration/1000 at least 1, so the division is safe:
		// position 600 000 with duration 1 200 000 gives 600 000 / 1200 = 500 of 1000.
		if (duration > 1000) {
			if(softwareFlag){
				if(vlc_videoview.isPlaying()){
					setLoadingInited();
				}
			}else{
				if(mediaPlayerView.isPlaying()){
					setLoadingInited();
				}	
		    }
		    progress=l1 / (duration/1000);
			if (!m_bTimelineGone) {
				playVideoPortraitSeekBar.setProgress(progress);
				videoPlaySeekBar.setProgress(progress);
				videoPortraitTime.setText(StringUtils.stringForTime(
						l1, false));
				videoPlayTime.setText(StringUtils.stringForTime(l1, false));
			}
		}
		durationVideo=duration;
		curPositionVideo=l1;
		Logger.out("已经停止:"+durationVideo+"=============:"+curPositionVideo+"=============indexVideo="+indexVideo);
		// Playback moved past the previous reading, so the stall counter used by message 2277
		// starts over.
		if(curPositionVideo>indexVideo&&indexVideo>0){
			timerindex = 0;
			Logger.out("已经停了:"+timerindex);
		}
		if (softwareFlag) {
			if (vlc_videoview == null) {
				return;
			}
			// indexVideo is read again after curPositionVideo, so the next tick compares its
			// position against this one.
			indexVideo = (int) vlc_videoview.getCurrentPosition();
		} else {
			if (mediaPlayerView == null) {
				return;
			}
			indexVideo = (int) mediaPlayerView.getCurrentPosition();
		}
		if (!videoBaseInfo.classId.equals("M")) {
			if(videoSeriesFragment!=null){
			     Logger.out("isMetFlag="+isMetFlag+"  curPosition"+l1+"   durationVideo="+durationVideo);
			    // Within the last 10 seconds, for example position 1 195 000 of 1 200 000 where 1
			    // 205 000 > 1 200 000, the next episode is loaded unless isMetFlag is set.
			    if (!isMetFlag && (l1>1000&&durationVideo>1000)&&(l1+10000)>durationVideo) {
			    	videoSeriesFragment.loadNextEpisodes();
			    }
		    }
		}
	}

	/**
	 * With true both bars and their buffered parts are cleared; only software mode also disables
	 * the controls and shows the loading layout.
	 */
	public void setLoadingInit(boolean paramBoolean) {
		if (paramBoolean) {
			videoPlaySeekBar.setProgress(0);
			playVideoPortraitSeekBar.setProgress(0);
			videoPlaySeekBar.setSecondaryProgress(0);
			playVideoPortraitSeekBar.setSecondaryProgress(0);
		}
		if (softwareFlag) {
			videoPlaySeekBar.setEnabled(false);
			playVideoPortraitSeekBar.setEnabled(false);
			playPortraitVideo.setEnabled(false);
			playVideoLand.setEnabled(false);
			play_load_state.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Re-enables the controls, hides the loading layout 1.5 s later, and removes the pending
	 * PLAY_BUFFER so the 20-second failure no longer fires.
	 */
	public void setLoadingInited() {
		videoPlaySeekBar.setEnabled(true);
		playVideoPortraitSeekBar.setEnabled(true);
		playPortraitVideo.setEnabled(true);
		playVideoLand.setEnabled(true);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (play_load_state != null) {
					play_load_state.setVisibility(View.GONE);
				}

			}
		}, 1500);
		if (mHandler != null) {
			mHandler.removeMessages(PLAY_BUFFER);
		}
	}

	/**
	 * Percent is converted to the 0..1000 scale, so 37 becomes 370. The percentage label is shown
	 * above 5 and hidden below 5 or above 90; exactly 5 leaves it as it was.
	 */
	private void setSecondProgressBar(int i) {
		Logger.out("播放缓存进度" + i + "%");
		playVideoPortraitSeekBar.setSecondaryProgress(i * 1000 / 100);
		videoPlaySeekBar.setSecondaryProgress(i * 1000 / 100);
		play_load_tv1.setText(i+"%");
		if(i>5){
			play_load_state1.setVisibility(View.VISIBLE);
		}
		if(i<5){
			play_load_state1.setVisibility(View.GONE);
		}
		if(i>90){
			play_load_state1.setVisibility(View.GONE);
		}
	}

	/**
	 * Posts message 4 every second after a one-second delay; each instance owns its Timer, so
	 * stop() ends it for good.
	 */
	private class SetPositionTimer {
		Timer timer = new Timer();

		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 4;
				mHandler.sendMessage(message);
			}
		};

		public void start() {
			timer.schedule(task, 1000, 1000);
		}

		public void stop() {
			timer.cancel();
		}
	}

	public SetPositionTimer mSetPositionTimer;

	/**
	 * Stops the previous instance first so only one per-second updater runs.
	 */
	public void startTime() {
		if (mSetPositionTimer != null) {
			mSetPositionTimer.stop();
		}
		mSetPositionTimer = new SetPositionTimer();
		mSetPositionTimer.start();
	}

	/**
	 * Besides stopping the updater, clears the resume target and hides the play overlay.
	 */
	public void stopTime() {
		if (mSetPositionTimer != null) {
			mSetPositionTimer.stop();
		}

		mlSeekToTime = 0;
		playVideoBtnImg.setVisibility(View.GONE);
	}

	/**
	 * Acts only when both views exist: stops both, stops and releases the Vitamio view and ends
	 * the position updater.
	 */
	public void stop() {

		if(mediaPlayerView!=null&&vlc_videoview!=null){
			if (mediaPlayerView != null) {
				mediaPlayerView.stopPlayback();
			}
			if (vlc_videoview != null) {
				vlc_videoview.stopPlayback();
				vlc_videoview.stopPlaybackAgain();
				vlc_videoview.release(true);
	
			}
	
			if (mSetPositionTimer != null) {
				mSetPositionTimer.stop();
				mSetPositionTimer = null;
			}
		}

	}

	/**
	 * Pauses the hardware view and stops the Vitamio view, covering both with black; both views
	 * must exist.
	 */
	public void stopPause() {
		if(mediaPlayerView!=null&&vlc_videoview!=null){
			if (mediaPlayerView != null) {
				mediaPlayerView.pause();
				mediaPlayerView.setBackgroundColor(Color.BLACK);
	
			}
			if (vlc_videoview != null) {
				vlc_videoview.stop();
				vlc_videoview.setBackgroundColor(Color.BLACK);
	
			}
		}
	}

	/**
	 * Sends a "history" event with the position in whole seconds, reset to 0 when within 10 s of
	 * the end: at 595 000 of 600 000 ms, 605 000 >= 600 000 gives 0. Series titles add the episode
	 * title from the episode list. Nothing is sent once mediaPlayerView is null.
	 */
	public void addHistoryData() {
		String videoId = TextUtils.isEmpty(((VideoBaseInfo) videoBaseInfo).id) ? ((VideoBaseInfo) videoBaseInfo).videoId
				: ((VideoBaseInfo) videoBaseInfo).id;
		if(mediaPlayerView!=null){
		String classId = videoBaseInfo.classId;
		String title = videoBaseInfo.title;
		String source = videoSourceAdapter.getSelectItem();
		long breakpoint = softwareFlag ? vlc_videoview.getCurrentPosition()
				: mediaPlayerView.getCurrentPosition();
		long during = softwareFlag ?  vlc_videoview.getDuration() :  mediaPlayerView.getDuration();
		if (breakpoint + 1000 * 10 >= during) {
			breakpoint = 0;
		}
		breakpoint = breakpoint / 1000;
		String subTitle = "";
		if (classId.equals("M")) {
			subTitle = "";
		} else {
			if (videoSeriesFragment != null
					&& videoSeriesFragment.videoEpisodesCountNumberAdapter != null) {
				if (isOrientation) {
					subTitle = videoSeriesFragment.videoEpisodesCountNumberAdapter
							.getTitleItem();
				} else {
					subTitle = videoSeriesFragment.videoEpisodesCountNumberAdapter
							.getTitleItem();
				}
			}
		}
		playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync
				.getBehavioralJsonParam(videoId, classId, subTitle, source,
						breakpoint + ""), "history", null);
		}
	}

	/**
	 * Writes the local history row: classId "M" stores the title with empty episode fields, other
	 * classes store the list's episode title and selected item; nothing is written when that title
	 * is empty.
	 */
	public void addHistoryDataByDB() {
		String videoId = TextUtils.isEmpty(((VideoBaseInfo) videoBaseInfo).id) ? ((VideoBaseInfo) videoBaseInfo).videoId
				: ((VideoBaseInfo) videoBaseInfo).id;
		String classId = videoBaseInfo.classId;
		String title = videoBaseInfo.title;
		String source = videoSourceAdapter.getSelectItem();
		long breakpoint = softwareFlag ? vlc_videoview.getCurrentPosition()
				: mediaPlayerView.getCurrentPosition();
		long during = softwareFlag ?  vlc_videoview.getDuration() :  mediaPlayerView.getDuration();
		if (classId.equals("M")) {
			if (!TextUtils.isEmpty(title))
				DBHistoryManager.getIntance(this).InsertHistroyData(videoId,
						classId, title, source, "", "", "0");
		} else {
			if (videoSeriesFragment != null
					&& videoSeriesFragment.videoEpisodesCountNumberAdapter != null) {
				String ss = "";
				if (isOrientation) {
					ss = videoSeriesFragment.videoEpisodesCountNumberAdapter
							.getTitleItem()
							+ "-"
							+ videoSeriesFragment.videoEpisodesCountNumberAdapter
									.getSelectItem();
					if (!TextUtils.isEmpty(videoSeriesFragment.videoEpisodesCountNumberAdapter
							.getTitleItem()))
						DBHistoryManager
								.getIntance(this)
								.InsertHistroyData(
										videoId,
										classId,
										title,
										source,
										videoSeriesFragment.videoEpisodesCountNumberAdapter
												.getTitleItem(),
										videoSeriesFragment.videoEpisodesCountNumberAdapter
												.getSelectItem(), "0");
				} else {
					ss = videoSeriesFragment.videoEpisodesCountNumberAdapter
							.getTitleItem()
							+ "-"
							+ videoSeriesFragment.videoEpisodesCountNumberAdapter
									.getSelectItem();
					if (!TextUtils.isEmpty(videoSeriesFragment.videoEpisodesCountNumberAdapter
							.getTitleItem()))
						DBHistoryManager
								.getIntance(this)
								.InsertHistroyData(
										videoId,
										classId,
										title,
										source,
										videoSeriesFragment.videoEpisodesCountNumberAdapter
												.getTitleItem(),
										videoSeriesFragment.videoEpisodesCountNumberAdapter
												.getSelectItem(), "0");
				}

			}
		}
	}
	
	/**
	 * Stores the current position on the history row of this video; it runs on every progress
	 * tick.
	 */
	private void updateHistroyDuring(long breakPoint){
		String videoId = TextUtils.isEmpty(((VideoBaseInfo) videoBaseInfo).id) ? ((VideoBaseInfo) videoBaseInfo).videoId
				: ((VideoBaseInfo) videoBaseInfo).id;
		 DBHistoryManager.getIntance(this).setUpdataDuring(videoId, breakPoint);
	}

	/**
	 * Registers the Wi-Fi callback, then resolves which video and position to play before
	 * InitFristData builds the screen. Unless the video was pushed, a stored history row replaces
	 * the intent's info and a toast shows where playback stopped; otherwise "-" is appended to the
	 * subtitle. The breakpoint becomes mlSeekToTime, the intent's "key_en" fills an empty source,
	 * and subTitle keeps the part after the dash.
	 */
	public void getHistoryData(VideoBaseInfo videoBaseInfo) {
		registerReceiver();
		if (videoBaseInfo == null) {
			// With no info at all a blank one with classId "M" is used, so the rest of the screen
			// still has a class to branch on.
			this.videoBaseInfo = new VideoBaseInfo();
			this.videoBaseInfo.classId = "M";
			InitFristData();
		} else {
			String videoId = TextUtils.isEmpty(((VideoBaseInfo) this.videoBaseInfo).id) ? ((VideoBaseInfo) this.videoBaseInfo).videoId
					: ((VideoBaseInfo) this.videoBaseInfo).id;
		   if(videoPush!=null&&videoPush.equals(PUSH)){
			  Logger.out("videoPush:"+videoPush);
		    }else{
			videoBaseInfo = DBHistoryManager.getIntance(this)
					.queryHistoryByKey(videoId);
			if (videoBaseInfo != null && videoBaseInfo.videoId != null) {
				this.videoBaseInfo = videoBaseInfo;
				String id = videoBaseInfo.subTitle;
				// "3-5" splits into "3" and "5"; the first part is the number shown in the resume
				// toast, and an empty first part ("-5") becomes "0", which shows no toast.
				if (id != null && id.contains("-") && !id.equals("-")) {
					String str[] = id.split("-");
					if (TextUtils.isEmpty(str[0])) {
						id = "0";
					} else {
						id = str[0];
					}
				}
				// "M" shows the resume time, "T" and "C" show an episode number with one wording,
				// and every other class with another.
				if (videoBaseInfo.classId.equals("M")) {
					UIController.ToastTextShort(this, toast, "上次播放到"
							+ StringUtils.stringForTime(Integer.parseInt(videoBaseInfo.breakPoint), false));
				} else if (videoBaseInfo.classId.equals("T")
						|| videoBaseInfo.classId.equals("C")) {
					if (!id.equals("0"))
						UIController.ToastTextShort(this, toast,
								"上次播放到第" + id + "集");
				} else {
					if (!id.equals("0"))
						UIController.ToastTextShort(this, toast,
								"上次播放到第" + id + "期");
				}
			} else {
				String subTitle = this.videoBaseInfo.subTitle;
				this.videoBaseInfo.subTitle = subTitle == null ? "" : subTitle + "-";
			}
		}
			String breakPoint = this.videoBaseInfo.breakPoint;
			if(!TextUtils.isEmpty(breakPoint)){
		    this.mlSeekToTime=Long.parseLong(breakPoint);
			}
			String source = getIntent().getStringExtra("key_en");
			if (TextUtils.isEmpty(this.videoBaseInfo.source)) {
				this.videoBaseInfo.source = source;
			}
			subTitle = this.videoBaseInfo.subTitle;
			if (subTitle != null && subTitle.contains("-")
					&& !subTitle.equals("-")) {
				// The part after the dash is kept: "3-5" gives "5" and "-5" gives "5"; "3-" splits
				// to just ["3"] because trailing empty strings are dropped, so "3" is kept.
				String str[] = subTitle.split("-");
				if (str.length >= 2) {
					if (TextUtils.isEmpty(str[1])) {
						subTitle = "0";
					} else {
						subTitle = str[1];
					}
				} else {
					if (str.length == 1) {
						subTitle = str[0];
					} else {
						subTitle = "";
					}

				}
			}
			InitFristData();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.d("activity", "onRestart");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The home-key watcher runs only while the screen is started; onStop stops it.
		mHomeWatcher.startWatch();
		Logger.d("activity", "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.d("activity", "onResume");
		ThridApp=false;
		// The accelerometer listener is added again here because onPause removes it.
		if (mSensorManager != null) {
			mSensorManager.registerListener(this, mSensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d("activity", "onPause");
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
		if (vlc_videoview != null) {
			// Sets the Vitamio view's state field when the screen pauses.
			vlc_videoview.mCurrentState=4;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHomeWatcher.stopWatch();
		if (softwareFlag) {
			if (vlc_videoview != null) {
				vlc_videoview.pause();
			
			}
		} else {
				if (mediaPlayerView != null) {
				mediaPlayerView.pause();

			}
		}

		if(playVideoFeatureBtnImg==null){
		if (mbPrepareingVideoFlag) {
			playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
			playVideoLand.setImageResource(R.drawable.bofang1_normal);
			playVideoBtnImg.setVisibility(View.VISIBLE);
		
		}
		}else if(playVideoBtnImg==null){
		if(mbPrepareingVideoFlag){
			playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
			playVideoLand.setImageResource(R.drawable.bofang1_normal);
		playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
			}
		}
		cancel();
	}

	/**
	 * X position where the current scroll began, passed to initGesture.
	 */
	public int touchGetX;

	@Override
	public boolean onDown(MotionEvent e) {
		Logger.out("-----------onDown");
		firstScroll = true;
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Logger.out("-----------onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Logger.out("-----------onSingleTapUp");
		return false;
	}

	/**
	 * Every scroll step goes to initGesture with the start X, the step distances and the volume
	 * range; the gesture code decides from these whether the drag changes volume, brightness or
	 * position.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		touchGetX = (int) e1.getX();
		initGesture(mediaPlayerView, distanceX, distanceY, touchGetX,
				currentDragVolume, mAudioManager, maxDragVolume);
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Logger.out("-----------onLongPress");
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Logger.out("-----------onFling");
		return false;
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		Sensor sensor = event.sensor;
		if (sensor != null && sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			int x = (int) event.values[0];
			int y = (int) event.values[1];
			int z = (int) event.values[2];
			if (!isLockScreen) {
				if(Math.abs(x)>=9&&Math.abs(y)>2){
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
				}
			}

		}

	}

	@Override
	public int getMaxValue(int x, int y, int z) {
		int max = 0;
		if (x > y && x > z) {
			max = x;
		} else if (y > x && y > z) {
			max = y;
		} else if (z > x && z > y) {
			max = z;
		}
		return max;
	}

	@Override
	public void onCompleteError() {
		mHandler.removeMessages(PLAY_BUFFER);
		isComError=true;
		UIController.ToastTextShort(PlayVideoActivity.this, toast, "该片无法播放!");
		setLoadingInited();
		if (softwareFlag) {
			if (vlc_videoview != null) {
				vlc_videoview.setBackgroundColor(Color.BLACK);
				vlc_videoview.release(true);
			}
		} else {
			mediaPlayerView.setBackgroundColor(Color.BLACK);
			if (mediaPlayerView != null) {
				mediaPlayerView.stopPlayback();
			}

		}
		UIController.showSoftErrorDialog(toast, this, onCompleteErrorTitle + onCompleteErrorSubTitle,
				onCompleteErrorSource, "unknow error", uri_Url);
	}

	/**
	 * Registers callbacks with WifiUtil; switching to mobile data calls playVideo with a trailing
	 * argument of 1 and asks for confirmation, where cancel behaves like the back key.
	 */
	private void registerReceiver() {
		WifiUtil.getInstance(this).setGetState(new WifiUtil.getState() {

			@Override
			public void getWifiState() {
				Logger.out("isWifiConnected:Wifi打开了");
			}

			@Override
			public void get3GState() {
				Logger.out("isWifiConnected:移动打开了");
				playVideo(mediaPlayerView, 1, mHandler, 1);
				if (promptDiaLog != null&&!promptDiaLog.isShowing()) {
					promptDiaLog.show();
					promptDiaLog.setHeadImageInter(new Inter.OnHeadImageInter() {

						@Override
						public void back(View view) {
							if (view.getId() == R.id.submitcancelBtn) {
								promptDiaLog.dismiss();
								onkeyDownBack();
								
							} else if (view.getId() == R.id.submitBtn) {
								promptDiaLog.dismiss();
							}

						}
					});
				}
			}
		});
	}
	
	

	/**
	 * Sets the recommend and collect buttons from the local tables, keyed by classId plus the
	 * video id ("T" and "123" give "T123"); here videoId is preferred over id. When isHasInfors
	 * returns false the buttons show their pressed image and are disabled.
	 */
	private void setConllectorRec(VideoBaseInfo videoBaseInfo) {
		if (videoBaseInfo == null || TextUtils.isEmpty(videoBaseInfo.classId)) {
			return;
		}
		String videoId = TextUtils.isEmpty(videoBaseInfo.videoId) ? videoBaseInfo.id
				: videoBaseInfo.videoId;
		DBAllCommentManager dbAllCommentManager = DBAllCommentManager
				.getIntance(this);
		boolean isHasCommentInfors = dbAllCommentManager
				.isHasInfors(videoBaseInfo.classId + videoId);
		if (!isHasCommentInfors) {
			videoRecBtn.setImageResource(R.drawable.video_rec_press);
			videoRecBtn.setEnabled(false);
			videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_press);
			videoPlayCollectionBtn.setEnabled(false);
		} else {
			videoRecBtn.setImageResource(R.drawable.video_rec);
			videoRecBtn.setEnabled(true);
			videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_normal1);
			videoPlayCollectionBtn.setEnabled(true);
		}
		DBAllCollectManager dbAllCollectManager = DBAllCollectManager
				.getIntance(this);
		boolean isHasCollectInfors = dbAllCollectManager
				.isHasInfors(videoBaseInfo.classId + videoId);
		if (!isHasCollectInfors) {
			videoCollectionBtn.setImageResource(R.drawable.video_collection_press);
			videoCollectionBtn.setEnabled(false);
			videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_press);
			videoPlayRecommendBtn.setEnabled(false);
		} else {
			videoCollectionBtn.setImageResource(R.drawable.collection_bg);
			videoCollectionBtn.setEnabled(true);
			videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_normal);
			videoPlayRecommendBtn.setEnabled(true);
		}
	}

	/**
	 * Sets the maximum to 100 on each change, applies progress / 100 as brightness and saves the
	 * percentage that getSavedScreenBrightness and init read back.
	 */
	class BrightSeekBarChangeListener implements
			android.widget.SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			seekBar.setMax(100);
			float f = progress / 100.0f;
			setScreenBrightness(f);
			UserData.setSharedPreferences(PlayVideoActivity.this,
					"Brightness", String.valueOf(progress));
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	}

	/**
	 * Scales the bar value to a stream volume index without showing the system volume UI.
	 */
	class VolumeSeekBarChangeListener implements
			android.widget.SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					progressToVolumnIndex(progress), 0);
			boolean volumeFlag;
			if (progress <= 0) {
				volumeFlag = true;
			} else {
				volumeFlag = false;
			}
			setVolumeImage(volumeFlag);

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	}

	/**
	 * Handles the bottom-bar, tab, popup and playback buttons by view id.
	 */
	class footOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			int id = arg0.getId();
			// Each definition option sets the label, highlights itself and closes the list.
			if(id==R.id.definitionLinearLayout_b){
				definitionText.setText("标清");
				clearTextColor();
				definitionLinearLayout_b.setTextColor(Color.parseColor(UserData.colorString));
				definitionLinearLayout.setVisibility(View.GONE);
				isDefinition=true;
			}else if(id==R.id.definitionLinearLayout_g){
				definitionText.setText("高清");
				clearTextColor();
				definitionLinearLayout_g.setTextColor(Color.parseColor(UserData.colorString));
				definitionLinearLayout.setVisibility(View.GONE);
				isDefinition=true;
			}else if(id==R.id.definitionLinearLayout_c){
				definitionText.setText("超清");
				clearTextColor();
				definitionLinearLayout_c.setTextColor(Color.parseColor(UserData.colorString));
				definitionLinearLayout.setVisibility(View.GONE);
				isDefinition=true;
			}else if(id==R.id.definitionLinearLayout_l){
				definitionText.setText("蓝光");
				clearTextColor();
				definitionLinearLayout_l.setTextColor(Color.parseColor(UserData.colorString));
				definitionLinearLayout.setVisibility(View.GONE);
				isDefinition=true;
			}else if(id==R.id.shareCancelText){
				sharePopupWindow.dismiss();
			}else if(id==R.id.playDownLoadCancel){
				downLoadPopupWindow.dismiss();
			}else if(id==R.id.playDownLoadCancel){
				downLoadPopupWindow.dismiss();
			}else if(id==R.id.playDownLoadMCancel){
				downLoadMPopupWindow.dismiss();
			}else if(id==R.id.downLoadDefinitionLayout){
				// Toggles the definition list; the ternary is a plain negation of isDefinition.
				if(isDefinition){
					definitionLinearLayout.setVisibility(View.VISIBLE);
					isDefinition=!isDefinition?true:false;
				}else{
					definitionLinearLayout.setVisibility(View.GONE);
					isDefinition=!isDefinition?true:false;
				}
			}else if(id==R.id.videoDetailsBtn){
				setTabSelection(0);
			}else if(id==R.id.videoSeriesBtn){
				setTabSelection(1);
			}else if(id==R.id.videoRecRelatedBtn){
				setTabSelection(2);
			}else if(id==R.id.videoStarShowBtn){
				setTabSelection(3);
			}else if(id==R.id.videoBackBtn){
				finshPlayVideoBack();
			}else if(id==R.id.videoCollectionBtn||id==R.id.videoPlayRecommendBtn){
				String videoId = TextUtils.isEmpty(((VideoBaseInfo) videoBaseInfo).id) ? ((VideoBaseInfo) videoBaseInfo).videoId
						: ((VideoBaseInfo) videoBaseInfo).id;
				String classId = videoBaseInfo.classId;
				String subTitle = videoBaseInfo.subTitle;
				if (TextUtils.isEmpty(subTitle)) {
					subTitle = "";
				}
				playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync
						.getBehavioralJsonParam(videoId, classId, subTitle,
								"乐视123", "1213456789"), "collect",
						new Inter.GetSucss() {

							@Override
							public void success() {
								videoCollectionBtn.setImageResource(R.drawable.video_collection_press);
								videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_press);
								videoCollectionBtn.setEnabled(false);
								videoPlayRecommendBtn.setEnabled(false);
							}
						});
			}else if(id==R.id.videoRecBtn||id==R.id.videoPlayCollectionBtn){
				String videoId = TextUtils.isEmpty(((VideoBaseInfo) videoBaseInfo).id) ? ((VideoBaseInfo) videoBaseInfo).videoId
						: ((VideoBaseInfo) videoBaseInfo).id;
				String classId = videoBaseInfo.classId;
				PlayVideoActivity.this.subTitle = videoBaseInfo.subTitle;
				if (TextUtils.isEmpty(PlayVideoActivity.this.subTitle)) {
					PlayVideoActivity.this.subTitle = "";
				}
				playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync
						.getBehavioralJsonParam(videoId, classId, PlayVideoActivity.this.subTitle,
								"乐视123", "123456789"), "recommend",
						new Inter.GetSucss() {

							@Override
							public void success() {
								videoRecBtn.setImageResource(R.drawable.video_rec_press);
								videoRecBtn.setEnabled(false);
								videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_press);
								videoPlayCollectionBtn.setEnabled(false);
							}
						});
			}else if(id==R.id.videoDownloadBtn){
				if(videoBaseInfo.classId.equals("M")){
					if(WifiUtil.getInstance(PlayVideoActivity.this).isWifiConnected()){
						if(TextUtils.isEmpty(videoBaseInfo.source)){
							UIController.ToastTextShort(PlayVideoActivity.this, toast, "正在加载数据...");
						}else if(videoDetailInfo==null){
							UIController.ToastTextShort(PlayVideoActivity.this, toast, "正在加载数据...");
						}else if(!DBDownVideoInfoManager.getIntance(PlayVideoActivity.this).isHasInfors(videoDetailInfo.id, videoDetailInfo.classId, videoBaseInfo.source, "")){
							UIController.ToastTextShort(PlayVideoActivity.this, toast, videoDetailInfo.title+"已经缓存");
						}else{
							showDownLoadMWindow(ObvivexVideoActivity.videoDetailsLayout);
						}
					}else if(WifiUtil.getInstance(PlayVideoActivity.this).isMobileConnected()){
						String isDown = UserData.getSharedPreferences(PlayVideoActivity.this, "mobile_data");
						if(isDown.equals("0")){
							UIController.ToastTextShort(PlayVideoActivity.this, toast, "2G/3G/4G网络不能缓存");
						}else if(isDown.equals("1")){
							if(TextUtils.isEmpty(videoBaseInfo.source)){
								UIController.ToastTextShort(PlayVideoActivity.this, toast, "正在加载数据...");
							}else if(videoDetailInfo!=null&&!TextUtils.isEmpty(videoDetailInfo.id)){
								if(!DBDownVideoInfoManager.getIntance(PlayVideoActivity.this).isHasInfors(videoDetailInfo.id, videoDetailInfo.classId, videoBaseInfo.source, "")){
									UIController.ToastTextShort(PlayVideoActivity.this, toast, videoDetailInfo.title+"已经缓存");
								}else{
									UIController.ToastTextShort(PlayVideoActivity.this, toast, "2G/3G/4G网络缓存");
									showDownLoadMWindow(ObvivexVideoActivity.videoDetailsLayout);
								}
							}else{
								UIController.ToastTextShort(PlayVideoActivity.this, toast, "正在加载数据...");
							}
						}
					}
				}else{
					if(videoSeriesFragment!=null){
						videoSeriesFragment.episodesDownLoadId.clear();
					}
					if(WifiUtil.getInstance(PlayVideoActivity.this).isWifiConnected()){
						showDownLoadWindow(ObvivexVideoActivity.videoDetailsLayout);
					}else if(WifiUtil.getInstance(PlayVideoActivity.this).isMobileConnected()){
						String isDown = UserData.getSharedPreferences(PlayVideoActivity.this, "mobile_data");
						if(isDown.equals("0")){
							UIController.ToastTextShort(PlayVideoActivity.this, toast, "2G/3G/4G网络不能缓存");
						}else if(isDown.equals("1")){
							UIController.ToastTextShort(PlayVideoActivity.this, toast, "2G/3G/4G网络缓存");
							showDownLoadWindow(ObvivexVideoActivity.videoDetailsLayout);
						}
					}
				}
			}else if(id==R.id.videoShareBtn){
				showShareWindow(ObvivexVideoActivity.videoDetailsLayout);
			}else if(id==R.id.playVideoBtnImg){
				playVideo(mediaPlayerView, 1, mHandler, 0);
				startTask();
			}else if(id==R.id.playPortraitVideo){
				playVideo(mediaPlayerView, 1, mHandler, 0);
				startTask();
			}else if(id==R.id.video_backward){
				backwardPlay();
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED, 500);
				}
			}else if(id==R.id.video_forward){
				forwardPlay();
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED, 500);
				}
			}else if(id==R.id.playVideoLand){
				playVideo(mediaPlayerView, 1, mHandler, 0);
			}
		}
	}

	/**
	 * Toggles orientation; entering landscape applies the saved brightness, moves the brightness
	 * bar to match (0.45 becomes 45), hides the details area and rearms the panel toggles.
	 */
	class setOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			if(isLandscape){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				ObvivexVideoActivity.videoDetailsLayout.setVisibility(View.VISIBLE);
				isLandscape=false;
			}else{
				setSavedScreenBrightness();
				videoLandBrightnessSeekBar.setProgress((int) (100.0f * getSavedScreenBrightness()));
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				ObvivexVideoActivity.videoDetailsLayout.setVisibility(View.GONE);
				isLandscape=true;
				isRec=true;
				isAnthology=true;
				isRemoteDevice=true;
				startTask();
			}
		}
	}

	/**
	 * The four size options set mViewState to 0, 2, 3 and 1 in that order and redraw the layout.
	 */
	class settingOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id==R.id.playVideoSetSizeOriginal){
				clearSettingVideoSize();
				playVideoSetSizeOriginal.setTextColor(Color.parseColor(UserData.colorString));
				mViewState=0;
				onSetVideoViewLayout();
			}else if(id==R.id.playVideoSetSize16){
				clearSettingVideoSize();
				playVideoSetSize16.setTextColor(Color.parseColor(UserData.colorString));
				mViewState=2;
				onSetVideoViewLayout();
			}else if(id==R.id.playVideoSetSize4){
				clearSettingVideoSize();
				playVideoSetSize4.setTextColor(Color.parseColor(UserData.colorString));
				mViewState=3;
				onSetVideoViewLayout();
			}else if(id==R.id.playVideoSetSizeDefualt){
				clearSettingVideoSize();
				playVideoSetSizeDefualt.setTextColor(Color.parseColor(UserData.colorString));
				mViewState=1;
				onSetVideoViewLayout();
			}
		}
	}
   
	/**
	 * Handles the landscape side buttons; the anthology, recommendation and device panels close
	 * each other so only one is open.
	 */
	class videoKeyOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			if(id==R.id.videoPlayPushBtn){
				// Asks for a device scan by broadcast; the answer arrives in
				// dlnaBroadcastReceiver, which is registered here.
				Intent intent = new Intent("com.syvorix.refreshdevice");
				intent.putExtra("refresh", "isDlnaDevice");
				sendBroadcast(intent);
				registerdlnaBoradcastReceiver();
			}else if(id==R.id.videoPlayLockScreen){
				// Unlocking returns to sensor-driven orientation; locking fixes landscape, and
				// onSensorChanged then leaves the orientation alone.
				if(isLockScreen){
					isLockScreen = !isLockScreen;
					videoPlayLockScreen.setImageResource(R.drawable.the_peacock);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
				}else{
					isLockScreen = !isLockScreen ?true:false;
					videoPlayLockScreen.setImageResource(R.drawable.lock_screen);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			}else if(id==R.id.videoPlayAnthologyBtn){
				// The press image depends on whether the theme color equals this value.
				if(isAnthology){
					cancel();
					clearBtnColor();
					if(UserData.colorString.equals("#4eb512")){
					videoPlayAnthologyBtn.setImageResource(R.drawable.anthology_icon_press);
					}else{
					videoPlayAnthologyBtn.setImageResource(R.drawable.ad_anthology_icon_press);	
					}
					videoPlayDeviceRelative.setVisibility(View.GONE);
					isRemoteDevice=true;
					videoSeriesLandLayout.setVisibility(View.VISIBLE);
					videoPlayRecGv.setVisibility(View.GONE);
					relative_videoPlay_RecGv.setVisibility(View.GONE);
					videoPlayCommentscrollView.setVisibility(View.GONE);
					videoPlay_pull_refresh_view.setVisibility(View.GONE);
					 isAnthology=!isAnthology?true:false;
					 isRec=true;
					 isComment=true;
				}else{
					clearBtnColor();
					videoSeriesLandLayout.setVisibility(View.GONE);
					videoPlayCommentscrollView.setVisibility(View.GONE);
					videoPlayRecGv.setVisibility(View.GONE);
					relative_videoPlay_RecGv.setVisibility(View.GONE);
					videoPlay_pull_refresh_view.setVisibility(View.GONE);
					startTask();
					 isAnthology=!isAnthology?true:false;
				}
				cancel();
			}else if(id==R.id.videoLandBrightness){
				if(isBrightness){
					reMoreVideoLandBrightness.setVisibility(View.VISIBLE);
					videoPlayRecGv.setVisibility(View.GONE);
					isVol=true;
					reMoreVideoLandVol.setVisibility(View.GONE);
					relative_videoPlay_RecGv.setVisibility(View.GONE);
					cancel();
					 isBrightness=!isBrightness?true:false;
				}else{
					reMoreVideoLandBrightness.setVisibility(View.GONE);
					if(isVol){
						startTask();
					}
					 isBrightness=!isBrightness?true:false;
				}
			}else if(id==R.id.videoPlayRecBtn){
				// The grid opens only after the loader reports that data arrived.
				if(!videoRecRelatedGetDataFromAsync.getRecDataload()){
					UIController.ToastTextShort(PlayVideoActivity.this, toast, "没有推荐数据");
				}else{
				if(isRec){
					clearBtnColor();
					 if(UserData.colorString.equals("#4eb512")){
						 videoPlayRecBtn.setImageResource(R.drawable.rec_video_press);
					 }else{
						 videoPlayRecBtn.setImageResource(R.drawable.ad_rec_video_press);
					 }
					 cancel();
					 videoPlayDeviceRelative.setVisibility(View.GONE);
					 isRemoteDevice=true;	
					 videoPlayCommentscrollView.setVisibility(View.GONE);
					 videoPlay_pull_refresh_view.setVisibility(View.GONE);
					 videoSeriesLandLayout.setVisibility(View.GONE);
					 videoPlayRecGv.setVisibility(View.VISIBLE);
					 relative_videoPlay_RecGv.setVisibility(View.VISIBLE);
					 isRec=!isRec?true:false;
					 isAnthology=true;
					 isComment=true;
				 }else{
					 clearBtnColor();
					 videoPlayCommentscrollView.setVisibility(View.GONE);
					 videoPlay_pull_refresh_view.setVisibility(View.GONE);
					 videoSeriesLandLayout.setVisibility(View.GONE);
					 videoPlayRecGv.setVisibility(View.GONE);
					 relative_videoPlay_RecGv.setVisibility(View.GONE);
					 isRec=!isRec?true:false;
					 startTask();
				 }
				}
			}
		}

	}

	/**
	 * Runs all player and timer messages on the main thread; messages are dropped once the
	 * activity has been collected.
	 */
	public class MyHandler extends Handler {

		private final WeakReference<PlayVideoActivity> mActivity;

		public MyHandler(PlayVideoActivity activity) {
			mActivity = new WeakReference<PlayVideoActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			PlayVideoActivity activity = mActivity.get();

			if (activity != null) {
				switch (msg.what) {
				// Starts the prepared view: the Vitamio view directly, or the hardware view after
				// binding its display.
				case 819:
					if (softwareFlag) {
						if (vlc_videoview != null) {
							vlc_videoview.start();
						}
					} else {
						if (mediaPlayerView != null) {
							mediaPlayerView.setDisPlay();
						}
						mediaPlayerView.play();
					}
					break;
				case PLAY_PREPARED:
					if (mHandler != null)
						mHandler.removeMessages(PLAY_BUFFER);
					onVideoPrepared();
					break;
				// Opens the stream at mlSeekToTime once the surface exists and starts the
				// PLAY_BUFFER timeout; otherwise it makes the surface view visible and checks
				// again every 100 ms.
				case 273:
					if (activity.isSurfaceCreated) {
						activity.startOpenFile(uri_Url, mlSeekToTime,
								mediaPlayerView);
						if (mHandler != null) {
							mHandler.removeMessages(PLAY_BUFFER);
							mHandler.sendEmptyMessageDelayed(PLAY_BUFFER,
									PLAY_BUFFER_TIME);
						}
					} else {
						if (mediaPlayerView != null) {
							if (mediaPlayerView.getSurfaceView()
									.getVisibility() != View.VISIBLE) {
								mediaPlayerView.getSurfaceView().setVisibility(
										View.VISIBLE);
							}

						}
						if (mHandler != null)
							sendEmptyMessageDelayed(273, 100);
					}
					break;
				// Sent 3 s after startTask: hides every overlay.
				case 1:
					goneLayout();
					isVisibility = false;
					reMorePortraitVideoBLayout.setVisibility(View.GONE);
					break;
				case 2:
					cancel();
					break;
				case 3:
					startTask();
					break;
				case 4:
					setMainProgressBar(false);
					break;

				// Broadcasts the device name, video info, source, subtitle and URL so another
				// component can play remotely, then removes the player and finishes.
				case TOREMOTE:
					String dlnaDeviceString=(String)msg.obj;
					String source = videoSourceAdapter.getSelectItem();
					Intent intent = new Intent("com.syvorix.refreshdevice");
					intent.putExtra("refresh", "refresh1");
					intent.putExtra("dlnaDevice", dlnaDeviceString);
					intent.putExtra("videoBaseInfo", videoBaseInfo);
					intent.putExtra("videoDetailInfo", videoDetailInfo);
					intent.putExtra("isonlive", "play");
					intent.putExtra("source", source);
					intent.putExtra("subTitle", subTitle);
					intent.putExtra("uri_Url", uri_Url);
					sendBroadcast(intent);
					removePlayer();
					AppManager.getAppManager().finishActivity(
							activity);
					isPlaying=false;
					break;
				// The stream did not become ready within PLAY_BUFFER_TIME: class "M" tries the
				// next source, other classes show the error and stop the player.
				case PLAY_BUFFER:
					if (mHandler != null)
						mHandler.removeMessages(PLAY_BUFFER);
					if (videoBaseInfo.classId.equals("M")) {
						videoOnDemandFragment.loadNextSource();
					} else {
						UIController.ToastTextShort(PlayVideoActivity.this, toast, "该片无法播放!");
						setLoadingInited();
						if (softwareFlag) {
							if (vlc_videoview != null) {
								vlc_videoview.setBackgroundColor(Color.BLACK);
								vlc_videoview.release(true);
							}
						} else {
							mediaPlayerView.setBackgroundColor(Color.BLACK);
							if (mediaPlayerView != null) {
								mediaPlayerView.stopPlayback();
							}

						}
					}
					break;
				// On the twelfth counted check, with a real duration and playback active, the
				// player is stopped or released and the same stream reloaded; timerindex is
				// cleared by progress and by buffering readings.
				case 2277:
					timerindex++;
					if (timerindex==12&&durationVideo>1000&&isPlaying) {
						 if (vlc_videoview != null
								&& softwareFlag) {
							vlc_videoview.release(true);
						}

						if (mediaPlayerView != null && !softwareFlag) {
							mediaPlayerView.stopPlayback();
						}
						mbPrepareingVideo = false;
						setLoadingInit(true);
						startLoadingVideo(mHandler);
	
						if (mHandler != null) {
							mHandler.removeMessages(PLAY_BUFFER);
						}
					}

					break;

				}
			}
		}

	}
	/**
	 * Stall counter for message 2277, cleared by setMainProgressBar when the position advances and
	 * by onBufferingback.
	 */
	private int timerindex=0;
	private int curPositionVideo=0;
	public  int durationVideo=0;
	private long lasttimestamp = 0;
	private int indexVideo;

		// -------------------网速测试---------------------------


	private boolean isRefusePlay=false;
	private long lastTotalRxBytes = 0;
	private Calendar calendar;
	Timer timer1 ;
	/**
	 * Serves message 456456 from timer1: redraws the clock with padding (9 becomes "09") and
	 * measures received kilobytes since the previous second.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) { // handle message 

		    switch (msg.what) { 
		        case 456456:    
		           calendar = Calendar.getInstance();
		            
		    		String str1 = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		    		String str2 = String.valueOf(calendar.get(Calendar.MINUTE));
		    		if(str1.length()==1){
		    			hour = "0"+str1;
		    		}else{
		    			hour = str1;
		    		}
		    		
		    		if(str2.length()==1){
		    			minute ="0"+str2;
		    		}else{
		    			minute = str2;
		    		}
		    		videoPlayTimeCh.setText(hour+":"+minute);
		    		 @SuppressWarnings("deprecation")
					long nowTotalRxBytes = StringUtils.getRxBytesFromNetwork(PlayVideoActivity.this) / 1024;
		    		// Difference in received kilobytes since the last tick; both branches set the
		    		// same loading label.
		    		long speed = nowTotalRxBytes - lastTotalRxBytes;
		    		if(speed>1000){
		    			long speedKB = speed / 1024 ;
		    			if(speedKB>100){
		    				
		    			}
		    			// For keys containing either source label the label shows the key,
		    			// otherwise the link.
		    			if(links!=null){
		    				if(keys.contains("百度云")||keys.contains("乐视云")){
		    					play_load_tv.setText(keys);
		    				}else{
		    			        play_load_tv.setText(links);
		    				}
	
		    			}
		    			
		    		}else{
		    			  if(links!=null){
		    					if(keys.contains("百度云")||keys.contains("乐视云")){
			    					play_load_tv.setText(keys);
			    				}else{
			    			        play_load_tv.setText(links);
			    				} 
		    			}
		    		}	
		    		lastTotalRxBytes = nowTotalRxBytes;	
		        break; 
		        default: 
		        break; 
		    } 
		}

	}; 
     protected String links="";//连接
	private String hour="";
	private String minute="";
	public RelativeLayout bottomBar;
	private boolean isVol=true,isBrightness=true;
	private boolean isComment=true;
	private boolean isAnthology=true,isRec=true;
	 /**
	  * Reply to the device scan: "1" sends TOREMOTE with no device name, "0" toggles the device
	  * panel and starts the search on opening, and any other value is ignored.
	  */
	 public BroadcastReceiver dlnaBroadcastReceiver=new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(DlnaFindDeviceUtil.ACTION_NAME_)) {
				String isdlnaDevice = intent.getStringExtra("isdlnaDevice");
				if (!TextUtils.isEmpty(isdlnaDevice)) {
					if (isdlnaDevice.equals("1")) {
						setLoadingInit(false);
						UserData.onDestroy=false;
						mHandler.sendEmptyMessage(TOREMOTE);
					} else if (isdlnaDevice.equals("0")) {
						// The spinner shows while the device list is empty.
						video_play_device_pd_load.setVisibility(View.VISIBLE);
						if(dlnaDeviceName.size()>0){
							video_play_device_pd_load.setVisibility(View.GONE);
						}
						if (isRemoteDevice) {
							UserData.onDestroy=true;
							initSearchDlna(mHandler);
							videoSeriesLandLayout.setVisibility(View.GONE);
							videoPlayRecGv.setVisibility(View.GONE);
							relative_videoPlay_RecGv.setVisibility(View.GONE);
							videoPlayCommentscrollView.setVisibility(View.GONE);
							videoPlay_pull_refresh_view.setVisibility(View.GONE);
							videoPlayDeviceRelative.setVisibility(View.VISIBLE);
							isRec=true;
							isComment=true;
							isAnthology=true;
							cancel();
							isRemoteDevice = !isRemoteDevice?true:false;
							
						} else {
							videoPlayDeviceRelative.setVisibility(View.GONE);
							isRemoteDevice = !isRemoteDevice?true:false;
							startTask();
						}
					} else {
						return;
					}
				}
				
			}
		}

	};
	/**
	 * True while the landscape orientation is locked, which also stops the accelerometer from
	 * changing orientation.
	 */
	private boolean isLockScreen=false;
	private boolean isDefault=true,isDefinition=true;
	private boolean ThridApp=false;
	/**
	 * Set once details arrive; setTabSelection does nothing while it is false.
	 */
	public boolean loadedClick=false;
	/**
	 * URL of the current stream, used to open it, hand it to another app, send it to a device and
	 * show it in the error dialog.
	 */
	public String uri_Url;
	private String keys="";
	private boolean rePlayVideo=false;
	private boolean onPlayVideoShare = false;
	/**
	 * Title, subtitle and source kept by setTitleLink for the error dialog.
	 */
	String onCompleteErrorTitle="",onCompleteErrorSubTitle="",onCompleteErrorSource="",onCompleteErrorSubTitleId="";
	public boolean isComError=false;
}
