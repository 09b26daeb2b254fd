/*
 * Runs a video playback screen that plays one stream through one of two player views,
 * mediaPlayerView or vlc_videoview, chosen from a stored preference and switchable at runtime,
 * with softwareFlag deciding which view the play, pause, seek and progress calls go to. Playback
 * is driven through mHandler: PLAY_VIDEO opens uri_Url once the surface exists and arms a
 * 20-second PLAY_BUFFER watchdog that skips to the next episode, while PLAY_PREPARED cancels that
 * watchdog and starts playback. A second handler hides the on-screen controls three seconds after
 * startTask and refreshes a clock every second, and SetPositionTimer polls the position into two
 * seek bars scaled 0 to 1000. Touch, gesture and accelerometer input drive orientation, controls,
 * volume and brightness. Choosing a remote device broadcasts the current video and tears the local
 * player down before the screen finishes.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvivex.video.dialog.lib.PromptDiaLog;
import com.obvivex.video.entities.lib.VideoPlayUrl;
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
import com.obvivex.video.view.lib.MediaPlayerView;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.Global;
import io.vov.vitamio.widget.IPlayerCallback;
import io.vov.vitamio.widget.VideoView;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IPlayerCallback so both player views report surface, prepare, buffering and error
 * events back here, and implements the gesture and sensor listener interfaces so touches and
 * device tilt reach this activity directly. Many views and flags used below, such as
 * mediaPlayerView, vlc_videoview and softwareFlag, are inherited from ObvivexVideoActivity.
 */
public class PlayVideoFeatureActivity extends ObvivexVideoActivity implements IPlayerCallback,GestureDetector.OnGestureListener,SensorEventListener {
	/** 使用MediaPlayer 开始播放**/
	public static final int PLAY_VIDEO = 0x0111;
	/**
	 * Posted when a player reports it is prepared; handling it cancels the buffering watchdog and
	 * starts playback through onVideoPrepared. The forward and backward buttons also post it to
	 * resume after a seek.
	 */
	public static final int PLAY_PREPARED = 0x0222;
	/**
	 * Watchdog message: if the stream has still not prepared PLAY_BUFFER_TIME after PLAY_VIDEO
	 * opened it, the loader is asked to play the next episode.
	 */
	public static final int PLAY_BUFFER = 0x0555;
	/**
	 * Watchdog delay in milliseconds, so 20 seconds.
	 */
	public static final int PLAY_BUFFER_TIME = 20 * 1000;
	
	private Calendar calendar;
	/**
	 * Stream volume read once in onCreate and handed to initGesture on each scroll, together with
	 * maxDragVolume.
	 */
	int currentDragVolume;
	private GestureDetector gestureDetector;
	private Sensor mSensor;
	private SensorManager mSensorManager;
	/**
	 * Polls the playback position once per second after a prepare; startTime replaces it, and
	 * stopTime or stop halts it.
	 */
	public SetPositionTimer mSetPositionTimer;
	int maxDragVolume;
	private PromptDiaLog promptDiaLog;
	/**
	 * X coordinate where the current scroll began, passed to initGesture.
	 */
	int touchGetX;
	/**
	 * Address of the current stream; set here when a definition is picked and read by PLAY_VIDEO,
	 * the external-player button and the device hand-off broadcasts.
	 */
	public String uri_Url;
	
	/**
	 * Toggled by initLandscape and cleared by back; decides whether the landscape button returns
	 * to portrait or leaves it.
	 */
	private boolean isLandscape = false;//false 竖屏
	private AudioManager mAudioManager = null;
	private Window mWindow = null;
	private WindowManager.LayoutParams mWindowLp = null;
	/**
	 * True in portrait; passed to setVideoViewLayout so the hardware view is sized for the current
	 * orientation, and cleared at the start of each configuration change.
	 */
	private boolean isScreen = true;
	/**
	 * True only while in landscape; touch handling uses it to choose between the full landscape
	 * controls and the portrait bottom bar, and back uses it to rotate instead of leaving.
	 */
	private boolean isOrientation = false;
	/**
	 * Size mode picked in the settings popup, 0 to 3, applied by onSetVideoViewLayout; rotating to
	 * landscape resets it to 0.
	 */
	public int mViewState = 0;
	/**
	 * Set by onSurfaceCreated; PLAY_VIDEO keeps retrying every 100 ms until it is true, and stop
	 * clears it.
	 */
	private Boolean isSurfaceCreated = false;
	
	/**
	 * Last seek bar progress seen by MainSeekBarChangeListener; a callback with the same progress
	 * and the same fromUser value is ignored.
	 */
	public int mOnProgressChange_PreProgress = 0;
	/**
	 * True between onStartTrackingTouch and onStopTrackingTouch; only then does dragging recompute
	 * mlSeekToTime.
	 */
	public boolean m_bProgressTouched = false;
	private long mlSeekStartTime = 0;
	/**
	 * Target position in milliseconds shared by seeking and opening: PLAY_VIDEO opens the stream
	 * at this offset, and the progress poller overwrites it with the current position.
	 */
	public long mlSeekToTime = 0;
	/**
	 * Last buffering percent applied, so the secondary progress is redrawn only when it changes.
	 */
	private int miPreBuffingPercent = 0;
	/**
	 * Window size cached on the first surface creation and passed to setVideoViewLayout for the
	 * hardware view.
	 */
	private int m_iScreemHight_L = 0;
	private int m_iScreemWidth_L = 0;
	public boolean mOnProgressChange_PreFromTouch = false;
	/**
	 * Whether the on-screen controls are currently shown; each tap on the player flips it.
	 */
	private boolean isVisibility = false;
	private RelativeLayout playVideoFeatureViewLayout;
	public TextView play_load_tv;
	
	private TextView videoPlayTime,videoPlayTime1;
	private SeekBar videoPlaySeekBar;
	private ImageButton videoPlayLand;
	private ImageView videoRecBtn,videoBackBtn,videoShareBtn,videoPlayFeaturePushBtn;
	private RelativeLayout videoFeatureDetailsLayout,VideoPlayBLayout,videoPlayFeatureLeftLayout,videoLandTitle,play_load_state;
	private ProgressBar video_live_feature_pd_load;
	private ListView playVideoFeatureListView;
	
	/**
	 * Playback handler, built on the main thread together with the activity, so its messages run
	 * where views may be touched.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case PLAY_PREPARED:
				// Prepared in time, so the 20-second next-episode watchdog must not fire.
				if (mHandler != null) {
					mHandler.removeMessages(PLAY_BUFFER);
				}
				onVideoPrepared();
				break;
			case PLAY_VIDEO:
				// Opening needs a surface; once one exists, the stream opens at mlSeekToTime and
				// the watchdog is restarted so that only the latest open is timed.
				if(isSurfaceCreated){
					startOpenFile(uri_Url, mlSeekToTime,mediaPlayerView);
					if (mHandler != null) {
						mHandler.removeMessages(PLAY_BUFFER);
						mHandler.sendEmptyMessageDelayed(PLAY_BUFFER,PLAY_BUFFER_TIME);
					}
					break;
				}
				// No surface yet: make the surface visible, or look the view up again when it is
				// missing or already visible, then retry in 100 ms. This repeats until
				// onSurfaceCreated reports true or remotePlayer removes the message.
				if(mediaPlayerView !=null && mediaPlayerView.getSurfaceView().getVisibility() != View.VISIBLE){
					mediaPlayerView.getSurfaceView().setVisibility(View.VISIBLE);
				}else{
					mediaPlayerView = (MediaPlayerView) findViewById(R.id.playVideoFeatureView);
				}
				if (mHandler != null) {
					sendEmptyMessageDelayed(PLAY_VIDEO, 100);
				}
				break;
			case PLAY_BUFFER:
				// Watchdog fired because the stream did not prepare in time, so skip to the next
				// episode if the loader exists.
				if (videoFeatureGetDataFromAsync != null) {
					videoFeatureGetDataFromAsync.playNextEpisodes();
				}
				break;
			}
		}
	};
	
	/**
	 * Loader created by getDataSource; its dataList, positionID and mPlayUrlOld feed next-episode,
	 * definition and share handling. It stays null until getDataSource runs.
	 */
	private PlayVideoFeatureGetDataFromAsync videoFeatureGetDataFromAsync;
	private ImageView videoCollectionBtn,videoGuideImg,videoFeatureGuideImg,videoPlayFeatureLockScreen;
	/**
	 * Values from the launching intent, forwarded unchanged in the device hand-off broadcasts.
	 */
	private String videoType = "",videoTag = "",positionID,positionLoadID;
	private long lasttimestamp = 0;
	/**
	 * Set when playback is handed to an external app, cleared by back.
	 */
	protected boolean ThridApp = false;
	/**
	 * When true, the lock button has fixed landscape and the accelerometer no longer re-enables
	 * sensor rotation.
	 */
	private boolean isFeatureLockScreen = false;
	
	/**
	 * UI handler for timer threads: message 1 hides the controls, 2 cancels the hide timer, 3
	 * restarts it, and 456456 refreshes the clock.
	 */
	Handler handler = new Handler() {
		// Total received bytes in KB at the previous clock tick, compared with the new total each
		// second.
		private long lastTotalRxBytes;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Arrives three seconds after startTask unless cancel ran first; it also hides the
				// portrait bottom bar.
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
			case 456456:
				// refresh the clock shown on the player
				calendar = Calendar.getInstance();
				String h = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
				String m = String.valueOf(calendar.get(Calendar.MINUTE));
				// Pads single digits, so 9 and 5 show as "09:05" rather than "9:5".
				if (h.length() == 1) {
					hour = "0" + h;
				} else {
					hour = h;
				}
				if (m.length() == 1) {
					minute = "0" + m;
				} else {
					minute = m;
				}
				videoPlayTimeCh.setText(new StringBuilder(String.valueOf(hour)).append(":").append(minute).toString());
				// Kilobytes received since the previous tick, one second earlier.
				long nowTotalRxBytes = StringUtils.getRxBytesFromNetwork(PlayVideoFeatureActivity.this) / 1024;
				long speed = nowTotalRxBytes - lastTotalRxBytes;
				if (speed > 1000 && speed / 1024 > 100) {
				}
				lastTotalRxBytes = nowTotalRxBytes;
				break;
			}
		}
	};
	private String hour = "";
	private String minute = "";
	/**
	 * Toggle flags for the volume and brightness panels; closing the brightness panel restarts the
	 * hide timer only when isVol is true.
	 */
	private boolean isVol = true;
	private boolean isBrightness = true;
	private boolean isDefault = true;
	private boolean rePlayVideo = false;
	private boolean isActivityStop = false;
	/**
	 * Receiver registered by the push button; a non-null value means it is registered, so it is
	 * registered at most once and unregistered in onDestroy.
	 */
	private BroadcastReceiver mDlnaReceiver = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen stays on during playback, and the activity starts in portrait; rotation
		// happens later through the sensor or the buttons.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.play_video_feature_layout);
		
		// The accelerometer drives automatic rotation in onSensorChanged; listening stops in
		// onPause and restarts in onResume.
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Installs the WifiUtil state callback before the network check, so a later switch to
		// mobile data is handled by get3GState.
		registerReceiver();
		mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
		
		// With no network the activity finishes at once, and the return skips all view and player
		// setup below.
		if(!UIController.isNetworkAvailable(PlayVideoFeatureActivity.this)){
			UIController.ToastTextShort(PlayVideoFeatureActivity.this, toast, "没有网络");
			PlayVideoFeatureActivity.this.finish();
			return;
		}
		gestureDetector = new GestureDetector(PlayVideoFeatureActivity.this, this);
		gestureDetector.setIsLongpressEnabled(true);
		
		videoType = getIntent().getStringExtra("videoType");
		videoTag = getIntent().getStringExtra("videoTag");
		positionID = getIntent().getStringExtra("url");
		// positionLoadID falls back to "-1" when the intent has no position extra.
		positionLoadID = getIntent().hasExtra("position") ? getIntent().getStringExtra("position") : "-1";
		mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		maxDragVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentDragVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		mWindow = getWindow();
		mWindowLp = mWindow.getAttributes();
		// init must run before initOnClickLsn, which attaches listeners to views that init looks
		// up, such as videoPlayLand and videoBackBtn.
		initPopupWindow(2);
		initSharePopupWindow();
		init();
		initOnClickLsn();
		initHomeKeyListener(mediaPlayerView);
		initOri(handler);
		setLoadingInit(true);
		DlnaFindDeviceUtil.isSendBroad = -1;
		promptDiaLog = new PromptDiaLog(PlayVideoFeatureActivity.this, R.style.CustomDialogStyle);
		promptDiaLog.setCanceledOnTouchOutside(false);
		promptDiaLog.setCancelable(false);
		// On mobile data the source loads only after the user confirms in the dialog, and
		// cancelling finishes the activity. On other networks the source loads at once and
		// WifiUtil's receiver is registered, so network changes reach the callback set by
		// registerReceiver.
		if(UIController.isMobileNetworkAvailable(PlayVideoFeatureActivity.this)){
			promptDiaLog.show();
			promptDiaLog.setHeadImageInter(new Inter.OnHeadImageInter() {

				@Override
				public void back(View view) {
					if(view.getId()==R.id.submitcancelBtn){
						promptDiaLog.dismiss();
						PlayVideoFeatureActivity.this.finish();
					}else if(view.getId()==R.id.submitBtn){
						promptDiaLog.dismiss();
						getDataSource();
					}
				}
			});
		}else{
			getDataSource();
			WifiUtil.getInstance(PlayVideoFeatureActivity.this).registerReceiver();
		}
	}
	
	/**
	 * Creating the loader is the whole step; it receives the progress bar, list, adapter and title
	 * view it fills, plus the intent values.
	 */
	private void getDataSource(){
		videoFeatureGetDataFromAsync = new PlayVideoFeatureGetDataFromAsync(PlayVideoFeatureActivity.this, video_live_feature_pd_load,videoType,videoTag,playVideoFeatureListView,positionID,videoDefualtSourceAdapter,videoLandPlayName,positionLoadID);
	}
	
	@Override
	public void init() {
		super.init();
		// timer must exist before startTask, which schedules the first three-second hide on it.
		timer = new Timer();
		startTask();
		calendar = Calendar.getInstance();
		videoFeatureGuideImg = (ImageView) findViewById(R.id.videoFeatureGuideImg);
		mediaPlayerView = (MediaPlayerView) findViewById(R.id.playVideoFeatureView);
		videoPlayFeatureLockScreen = (ImageView) findViewById(R.id.videoPlayFeatureLockScreen);
		vlc_videoview = (VideoView) findViewById(R.id.vlc_videoview);
		playVideoFeatureViewLayout = (RelativeLayout) findViewById(R.id.playVideoFeatureViewLayout);
		// In portrait the player area is full width and one third of the screen height, e.g. 1080
		// by 640 on a 1080 by 1920 screen; onConfigurationChanged switches to full screen in
		// landscape.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AttriExtractor.getScreenWidth(PlayVideoFeatureActivity.this), AttriExtractor.getScreenHeight(PlayVideoFeatureActivity.this)/3);
		mediaPlayerView.setLayoutParams(layoutParams);
		vlc_videoview.setLayoutParams(layoutParams);
		playVideoFeatureViewLayout.setLayoutParams(layoutParams);
		
		if (mediaPlayerView != null) {
			mediaPlayerView.setOnActivityCallBack(PlayVideoFeatureActivity.this);
			mediaPlayerView.setVisibility(View.VISIBLE);
		}
		if(vlc_videoview!=null){
			vlc_videoview.setOnActivityCallBack(PlayVideoFeatureActivity.this);
			vlc_videoview.setVideoChroma(0);
			// The vlc_videoview player always plays at normal speed once prepared.
			vlc_videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.setPlaybackSpeed(1.0f);
				}
			});
			// Starts hidden; the decoder preference below decides which of the two views is shown.
			vlc_videoview.setVisibility(View.GONE);
		}
		videoFeatureGuideImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				videoFeatureGuideImg.setVisibility(View.GONE);
			}
		});
		// Lock button: locking forces landscape and sets the flag that makes onSensorChanged
		// ignore tilt, while unlocking returns to full sensor rotation.
		videoPlayFeatureLockScreen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isFeatureLockScreen){
					isFeatureLockScreen = !isFeatureLockScreen;
					videoPlayFeatureLockScreen.setImageResource(R.drawable.the_peacock);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
				}else{
					isFeatureLockScreen = !isFeatureLockScreen;
					videoPlayFeatureLockScreen.setImageResource(R.drawable.lock_screen);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			}
		});
		videoFeatureDetailsLayout = (RelativeLayout) findViewById(R.id.videoFeatureDetailsLayout);
		video_live_feature_pd_load = (ProgressBar) findViewById(R.id.video_live_feature_pd_load);
		play_load_tv = (TextView) findViewById(R.id.play_load_tv);
		VideoPlayBLayout = (RelativeLayout) findViewById(R.id.VideoPlayBLayout);
		videoPlayFeatureLeftLayout = (RelativeLayout) findViewById(R.id.videoPlayFeatureLeftLayout);
		videoPlayFeaturePushBtn = (ImageView) findViewById(R.id.videoPlayFeaturePushBtn);
		videoLandTitle = (RelativeLayout) findViewById(R.id.videoLandTitle);
		
		// Underlines the title text.
		videoLandPlayName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		videoPlayTime = (TextView) findViewById(R.id.videoPlayTime);
		videoPlayLand = (ImageButton) findViewById(R.id.videoPlayLand);
		videoPlayTime1 = (TextView) findViewById(R.id.videoPlayTime1);
		videoPlaySeekBar = (SeekBar) findViewById(R.id.videoPlaySeekBar);
		videoRecBtn = (ImageView) findViewById(R.id.videoRecBtn);
		videoBackBtn = (ImageView) findViewById(R.id.videoBackBtn);
		videoShareBtn = (ImageView) findViewById(R.id.videoShareBtn);
		
		playVideoFeatureListView = (ListView) findViewById(R.id.playVideoFeatureListView);
		
		
		// Unpadded first reading, replaced by the padded clock on the first tick one second later.
		videoPlayTimeCh.setText(new StringBuilder().append(calendar.get(Calendar.HOUR_OF_DAY)).append(":").append(calendar.get(Calendar.MINUTE)).toString());
		// A separate local Timer rather than the hide-timer field, so cancel() does not stop the
		// clock; from its own thread it posts 456456 every second.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				handler.sendEmptyMessage(456456);
			}
		}, 1000,1000);

		// Picking a device stores it, broadcasts the current video context so playback continues
		// there, then releases the local player and finishes this screen.
		videoPlayDeviceLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				setLoadingInit(false);
				UserData.setUUIdSharedPreferences(PlayVideoFeatureActivity.this, dlnaDeviceName.get(position));
				Intent it = new Intent("com.syvorix.refreshdevice");
				it.putExtra("refresh", "refresh2");
				it.putExtra("dlnaDevice", dlnaDeviceName.get(position));
				it.putExtra("isonlive", "playFeature");
				it.putExtra("videoType", videoType);
				it.putExtra("tags", videoTag);
				it.putExtra("url", positionID);
				it.putExtra("uri", uri_Url);
				PlayVideoFeatureActivity.this.sendBroadcast(it);
				PlayVideoFeatureActivity.this.remotePlayer();
				AppManager.getAppManager().finishActivity(PlayVideoFeatureActivity.this);
			}
		});
		videoPlaySeekBar.setOnSeekBarChangeListener(new MainSeekBarChangeListener());
		// Both seek bars use 0 to 1000, so each step is a thousandth of the duration;
		// setMainProgressBar does the conversion.
		videoPlaySeekBar.setMax(1000);
		
		playVideoPortraitSeekBar.setOnSeekBarChangeListener(new MainSeekBarChangeListener());
		playVideoPortraitSeekBar.setMax(1000);
		
		if (PlayVideoFeatureActivity.this instanceof PlayVideoFeatureActivity) {
			videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_hidden);
			videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_hidden);
		}
		
		videoLandVolSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarChangeListener());
		// The volume slider runs 0 to 100; with a maximum index of 15 and a current index of 7 it
		// starts at 7*100/15 = 46.
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int volumnIndex = volumnIndexToProgress(volume);
		videoLandVolSeekBar.setProgress(volumnIndex);
		
		// Restores the saved brightness, stored as a 0 to 100 string: "35" gives 0.35, and "10" is
		// raised to the 0.2 floor.
		if(!TextUtils.isEmpty(UserData.getSharedPreferences(PlayVideoFeatureActivity.this,"Brightness"))){
			float Backlight = (float)Integer.parseInt(UserData.getSharedPreferences(PlayVideoFeatureActivity.this,"Brightness"))/100.0f;
			if(Backlight <0.2){
				Backlight = 0.2f;
			}
			mWindowLp.screenBrightness = Backlight;
		}
		
		videoLandBrightnessSeekBar.setOnSeekBarChangeListener(new BrightSeekBarChangeListener());
		// The slider shows the window brightness as a percentage.
		videoLandBrightnessSeekBar.setProgress((int) (mWindowLp.screenBrightness * 100));
		
		
		play_load_state = (RelativeLayout) findViewById(R.id.playFertureLayout);
		// A stored decoder preference of "1" selects vlc_videoview; any other value selects
		// mediaPlayerView.
		if(UserData.getSoftSharedPreferences(PlayVideoFeatureActivity.this).equals("1")){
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
		// Decoder switch: stops the current player, flips softwareFlag, swaps which view is
		// visible and reloads the stream with startLoadingVideo so the other player opens it.
		SoftPlayBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(softwareFlag){
					vlc_videoview.stopPlayback();
					UIController.ToastTextShort(PlayVideoFeatureActivity.this, toast, "已切换到硬解");
					SoftPlayBtn.setText("硬解");
					softwareFlag = false;
					mediaPlayerView.setVisibility(View.VISIBLE);
					vlc_videoview.setVisibility(View.GONE);
					startLoadingVideo(mHandler);
					setLoadingInit(true);
				}else{
					mediaPlayerView.stopPlayback();
					UIController.ToastTextShort(PlayVideoFeatureActivity.this, toast, "已切换到软解");
					SoftPlayBtn.setText("软解");
					softwareFlag = true;
					mediaPlayerView.setVisibility(View.GONE);
					vlc_videoview.setVisibility(View.VISIBLE);
					startLoadingVideo(mHandler);
					setLoadingInit(true);
				}
				
			}
		});
		SoftPlayBtn_thrid.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An external player needs an address, so while uri_Url is still empty only a wait
				// message is shown.
				if(TextUtils.isEmpty(uri_Url)){
					UIController.ToastTextShort(PlayVideoFeatureActivity.this, toast, "正在加载，请等待...");
				}else{
					UIController.toThridApp(toast,PlayVideoFeatureActivity.this, uri_Url);
					ThridApp = true;
					isPlaying = false;
				}
				
			}
		});
		
		// Definition list: picking the source already playing only shows a toast. Otherwise the
		// URL comes from the first non-empty list among getmIphone, getmLink, getmLinksList (first
		// entry of the inner list) and getmClientUrl at the same position, and the stream is
		// reloaded. If all four are empty, uri_Url keeps its old value.
		playVideoSetDefinitionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				if(videoDefualtSourceAdapter.getSelectItem().equals(videoFeatureGetDataFromAsync.mPlayUrlOld.videoResourceInfos.get(position).high)){
					UIController.ToastTextShort(PlayVideoFeatureActivity.this, toast, "该源正在播放");
				}else{
					videoDefualtSourceAdapter.setSelectItem(videoFeatureGetDataFromAsync.mPlayUrlOld.videoResourceInfos.get(position).high);
					VideoPlayUrl mPlayUrl = PlayerUtil.setPlayUrl(videoFeatureGetDataFromAsync.mPlayUrlOld);
					
					if(!mPlayUrl.getmIphone().isEmpty()){
						uri_Url = mPlayUrl.getmIphone().get(position);
					}
					else if(!mPlayUrl.getmLink().isEmpty()){
						uri_Url = mPlayUrl.getmLink().get(position);
					}
					else if(!mPlayUrl.getmLinksList().isEmpty()){
						uri_Url = mPlayUrl.getmLinksList().get(position).get(0);
					}
					else if(!mPlayUrl.getmClientUrl().isEmpty()){
						uri_Url = mPlayUrl.getmClientUrl().get(position);
					}
					// Clears the preparing flag before reloading, and releases vlc_videoview first
					// when it is the active player.
					mbPrepareingVideo = false;
					
					if(softwareFlag && vlc_videoview!=null){
						vlc_videoview.release(true);
					}
					startLoadingVideo(mHandler);
				}
			}
		});
		
		// Share grid: shares the title, URL and image of the episode at the loader's positionID,
		// then pauses playback, shows the play icon and cancels the pending hide. Nothing happens
		// while the episode list is empty.
		sharePopwinGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				if(videoFeatureGetDataFromAsync.dataList.size()>0){
					try {
						shareEntities.getShareId(position,videoFeatureGetDataFromAsync.dataList.get(videoFeatureGetDataFromAsync.positionID).title, 
								videoFeatureGetDataFromAsync.dataList.get(videoFeatureGetDataFromAsync.positionID).url,"yule", 
								videoFeatureGetDataFromAsync.dataList.get(videoFeatureGetDataFromAsync.positionID).image);
					} catch (RemoteException e1) {
						e1.printStackTrace();
					}
					sharePopupWindow.dismiss();
					if(softwareFlag){
						if (vlc_videoview != null) {
							vlc_videoview.pause();
						}
					}else{
						if (mediaPlayerView != null) {
							mediaPlayerView.pause();
						}
					}
					if (playVideoFeatureBtnImg == null && mbPrepareingVideoFlag) {
						playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
						playVideoLand.setImageResource(R.drawable.bofang1_normal);
						playVideoBtnImg.setVisibility(View.VISIBLE);
					}else if (playVideoBtnImg == null && mbPrepareingVideoFlag) {
						playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
						playVideoLand.setImageResource(R.drawable.bofang1_normal);
						playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
					}
					cancel();
				}
			}
		});
		
	}
	
	private void initOnClickLsn() {
		settingOnClickListener settingClickLsn = new settingOnClickListener();

		playVideoSetSizeOriginal.setOnClickListener(settingClickLsn);
		playVideoSetSize16.setOnClickListener(settingClickLsn);
		playVideoSetSize4.setOnClickListener(settingClickLsn);
		playVideoSetSizeDefualt.setOnClickListener(settingClickLsn);
		
		// Closing the settings popup by any route restarts the three-second hide timer.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				Logger.out("setOnDismissListener");
				PlayVideoFeatureActivity.this.startTask();
			}
		});

		// One listener serves the play, seek, share, back, brightness and push buttons and
		// dispatches on view id.
		onPlayClickLsn onPlayClickLsn = new onPlayClickLsn();
		videoPlayLand.setOnClickListener(onPlayClickLsn);
		playPortraitVideo.setOnClickListener(onPlayClickLsn);
		qiehuanBtn.setOnClickListener(onPlayClickLsn);
		video_backward.setOnClickListener(onPlayClickLsn);
		playVideoFeatureBtnImg.setOnClickListener(onPlayClickLsn);
		playVideoLand.setOnClickListener(onPlayClickLsn);
		video_forward.setOnClickListener(onPlayClickLsn);
		videoLandBrightness.setOnClickListener(onPlayClickLsn);
		videoPlayFeaturePushBtn.setOnClickListener(onPlayClickLsn);
		videoLandBackPlay.setOnClickListener(onPlayClickLsn);
		videoShareBtn.setOnClickListener(onPlayClickLsn);
		videoBackBtn.setOnClickListener(onPlayClickLsn);
		shareCancelText.setOnClickListener(onPlayClickLsn);
		// The settings button toggles the popup; opening it hides the source panel and cancels the
		// pending hide so the controls stay while the popup is open.
		videoLandSetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					PlayVideoFeatureActivity.this.startTask();
				} else {
					playVideoSetSourceLayout.setVisibility(View.GONE);
					showWindow(videoLandKeyLayout);
					cancel();
				}
			}
		});
		
		// The same touch listener goes on the player view and on its container layout.
		initOntouchLsn initOntouchLsn = new initOntouchLsn();
		mediaPlayerView.setOnTouchListener(initOntouchLsn);
		playVideoFeatureViewLayout.setOnTouchListener(initOntouchLsn);
	}
	
	/**
	 * Touch handling for the player area: every event first cancels the pending hide, and a
	 * finger-up toggles the controls (the full landscape set or the portrait bottom bar),
	 * restarting the hide timer when it shows them. A finger-down records the position a drag seek
	 * starts from.
	 */
	class initOntouchLsn implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			PlayVideoFeatureActivity.this.cancel();
			if(isOrientation){
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Logger.out("-------isVisibility5");
					// A drag gesture changed currentDragProgress; lifting the finger commits it
					// with a single seek on the active player.
					if(isGestureDetectorProgress){
						if(softwareFlag){
							vlc_videoview.seekTo(currentDragProgress);
						}else{
							mediaPlayerView.seekTo(currentDragProgress);
						}
						isGestureDetectorProgress = false;
					}
				}
				// Hiding also resets the panel toggles, so the next show starts with the volume,
				// brightness and device panels closed.
				if (isVisibility) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						goneLayout();
						isVisibility = !isVisibility;
						isVol = true;
						isBrightness = true;
						isRemoteDevice = true;
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}

				} else {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						visibilityLayout();
						isVisibility = !isVisibility;
						startTask();
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				}
			}else{
				if (isVisibility) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						isVisibility = !isVisibility;
						reMorePortraitVideoBLayout.setVisibility(View.GONE);
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				}else{
					if (event.getAction() == MotionEvent.ACTION_UP) {
						isVisibility = !isVisibility;
						reMorePortraitVideoBLayout.setVisibility(View.VISIBLE);
						startTask();
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				}
			}
			
			// Starting point for a drag seek, read from the active player on finger-down.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				currentDragProgress = softwareFlag?(int)vlc_videoview.getCurrentPosition():(int)mediaPlayerView.getCurrentPosition();
			}
			// Returning true keeps the rest of the gesture coming to this listener, and feeding
			// the detector lets onScroll fire.
			gestureDetector.onTouchEvent(event);
			return true;
		}
		
	}
	
	/**
	 * Hides the three gesture feedback overlays after each tap.
	 */
	private void initInvisibleLayout(){
		gestureVolumeLayout.setVisibility(View.INVISIBLE);
		gestureProgressLayout.setVisibility(View.INVISIBLE);
		gestureBrightnessLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Runs on PLAY_PREPARED: marks the video as prepared, switches the buttons to the pause icon,
	 * starts the active player and fills in duration and current time. Only the vlc_videoview path
	 * calls setLoadingInited, matching setLoadingInit, which disables controls only in that mode.
	 */
	public void onVideoPrepared() {
		mbPrepareingVideoFlag = true;
		if(softwareFlag){
			mbPrepareingVideo = false;
			if (vlc_videoview != null) {
				playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
				vlc_videoview.setBackgroundColor(0x00000000);
				vlc_videoview.start();
				VideoPortraitTime1.setText(StringUtils.stringForTime(vlc_videoview.getDuration(), false));
				videoPlayTime1.setText(StringUtils.stringForTime(vlc_videoview.getDuration(), false));
				videoPortraitTime.setText(StringUtils.stringForTime(vlc_videoview.getCurrentPosition(), false));
				videoPlayTime.setText(StringUtils.stringForTime(vlc_videoview.getCurrentPosition(), false));
				setLoadingInited();
			}
		}else{
			mbPrepareingVideo = false;
			if (mediaPlayerView != null) {
				mediaPlayerView.setVisibility(View.VISIBLE);
				playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
				// A transparent background lets the video surface show through.
				mediaPlayerView.setBackgroundColor(0x00000000);
				mediaPlayerView.setDisPlay();
				mediaPlayerView.play();
				VideoPortraitTime1.setText(StringUtils.stringForTime(mediaPlayerView.getDuration(), false));
				videoPlayTime1.setText(StringUtils.stringForTime(mediaPlayerView.getDuration(), false));
				videoPortraitTime.setText(StringUtils.stringForTime(mediaPlayerView.getCurrentPosition(), false));
				videoPlayTime.setText(StringUtils.stringForTime(mediaPlayerView.getCurrentPosition(), false));
			}
		}
	}

	/**
	 * Hides the landscape control set and its volume, brightness and device panels.
	 */
	private void goneLayout() {
		VideoPlayBLayout.setVisibility(View.GONE);
		videoLandKeyLayout.setVisibility(View.GONE);
		videoLandTitle.setVisibility(View.GONE);
		videoPlayFeatureLeftLayout.setVisibility(View.GONE);
		reMoreVideoLandVol.setVisibility(View.GONE);
		reMoreVideoLandBrightness.setVisibility(View.GONE);
		videoPlayDeviceRelative.setVisibility(View.GONE);
	}

	/**
	 * Shows only the four main landscape bars; the side panels stay closed until their buttons
	 * open them.
	 */
	private void visibilityLayout(){
		VideoPlayBLayout.setVisibility(View.VISIBLE);
		videoLandKeyLayout.setVisibility(View.VISIBLE);
		videoLandTitle.setVisibility(View.VISIBLE);
		videoPlayFeatureLeftLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Rotation handler: in landscape the player and container go full screen, the size mode resets
	 * to 0, the video is laid out again, and the guide image appears only the first time, tracked
	 * by the "Video_Guide" preference. In portrait the area returns to one third of the height and
	 * the details panel returns. Exceptions from either branch are caught and dropped.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		isScreen = false;
		try {
			super.onConfigurationChanged(newConfig);
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mViewState = 0;
				onSetVideoViewLayout();
				
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AttriExtractor.getScreenWidth(PlayVideoFeatureActivity.this), AttriExtractor.getScreenHeight(PlayVideoFeatureActivity.this));
				vlc_videoview.setLayoutParams(layoutParams);
				playVideoFeatureViewLayout.setLayoutParams(layoutParams);
				isScreen = false;
				isOrientation = true;
				isLandscape = true;
				isRemoteDevice = true;
				Logger.out("已经横屏了");
				reMorePortraitVideoBLayout.setVisibility(View.GONE);
				visibilityLayout();
				// Full screen in landscape, cleared again on return to portrait.
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				if(UserData.getSharedPreferences(PlayVideoFeatureActivity.this,"Video_Guide").equals("1")){
					videoFeatureGuideImg.setVisibility(View.GONE);
				}else{
					UserData.setSharedPreferences(PlayVideoFeatureActivity.this, "Video_Guide", "1");
					videoFeatureGuideImg.setVisibility(View.VISIBLE);
				}
				
			} else if(this.getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
				
				// The same one-third layout that init sets.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AttriExtractor.getScreenWidth(PlayVideoFeatureActivity.this), AttriExtractor.getScreenHeight(PlayVideoFeatureActivity.this)/3);
				mediaPlayerView.setLayoutParams(layoutParams);
				vlc_videoview.setLayoutParams(layoutParams);
				playVideoFeatureViewLayout.setLayoutParams(layoutParams);
				isScreen = true;
				isOrientation = false;
				videoFeatureGuideImg.setVisibility(View.GONE);
				Logger.out("已经竖屏了");
				videoFeatureDetailsLayout.setVisibility(View.VISIBLE);
				reMorePortraitVideoBLayout.setVisibility(View.VISIBLE);
				goneLayout();
				// The settings popup belongs to the landscape controls, so it is closed on return
				// to portrait.
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception e) {
		}

	}
	
	/**
	 * A cancelled java.util.Timer cannot schedule again, so a new one replaces it; this also drops
	 * any pending hide task.
	 */
	private void cancel(){
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
	}
	/**
	 * Schedules handler message 1 after 3000 ms to hide the controls. Several calls with no cancel
	 * between them leave several pending hides on the same timer.
	 */
	private void startTask(){
		task = new TimerTask() {
			
			@Override
			public void run() {
				handler.sendEmptyMessage(1);
			}
		};
		timer.schedule(task, 3000);
	}
	
	/**
	 * flag true also rewinds both bars and their buffer marks to 0, as for a new stream, while
	 * false only enters the loading state. The disabled controls and the loading panel apply only
	 * when softwareFlag is set.
	 */
	public void setLoadingInit(boolean flag) {
		if (flag) {
			videoPlaySeekBar.setProgress(0);
			playVideoPortraitSeekBar.setProgress(0);
			videoPlaySeekBar.setSecondaryProgress(0);
			playVideoPortraitSeekBar.setSecondaryProgress(0);
		}
		if(softwareFlag){
			videoPlaySeekBar.setEnabled(false);
			playVideoPortraitSeekBar.setEnabled(false);
			playPortraitVideo.setEnabled(false);
			playVideoLand.setEnabled(false);
			play_load_state.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Leaves the loading state in either mode: re-enables seeking and the play buttons and hides
	 * the loading panel.
	 */
	public void setLoadingInited() {
		videoPlaySeekBar.setEnabled(true);
		playVideoPortraitSeekBar.setEnabled(true);
		playPortraitVideo.setEnabled(true);
		playVideoLand.setEnabled(true);
		play_load_state.setVisibility(View.GONE);
	}
	
	@Override
	public void onBufferingEnd() {
		setLoadingInited();
	}

	@Override
	public void onBufferingStart() {
		setLoadingInit(false);
	}

	/**
	 * Each buffering update also ends the loading state; the secondary bar is redrawn only when
	 * the percent changes.
	 */
	@Override
	public void onBufferingback(int percent) {
		setLoadingInited();
		if (miPreBuffingPercent != percent) {
			miPreBuffingPercent = percent;
			setSecondProgressBar(percent);
		}
	}

	@Override
	public void onCompletePlayback() {
		// End of playback moves to the next episode; this needs getDataSource to have created the
		// loader.
		videoFeatureGetDataFromAsync.playNextEpisodes();
		
	}

	/** 当播放发生错误 **/
	@Override
	public void onErrorAppeared(Global.VideoPlayerError error) {
	}

	/** 当视频准备完成 **/
	@Override
	public void onPreparedPlayback() {
		// removeMessages first, so repeated prepare callbacks leave a single pending
		// PLAY_PREPARED. With no video width yet, the message is delayed once by 200 ms, and the
		// handler does not check the width again.
		if (mHandler != null) {
			mHandler.removeMessages(PLAY_PREPARED);
			if(softwareFlag){
				if(vlc_videoview.getVideoWidth() <= 0){
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED,200);
				}else{
					mHandler.sendEmptyMessage(PLAY_PREPARED);
				}
			}else{
				if(mediaPlayerView.getVideoWidth() <= 0){
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED,200);
				}else{
					mHandler.sendEmptyMessage(PLAY_PREPARED);
				}
			}
			
			// Restarts the one-second position poller.
			startTime();
		}
	}
	
	@Override
	public void onSetVideoViewLayout() {
		// Applies mViewState. vlc_videoview receives a layout code with states 2 and 3 swapped (2
		// sends 3, 3 sends 2); mediaPlayerView goes through setVideoViewLayout with the cached
		// window size and the orientation flag.
		if(softwareFlag){
			if(vlc_videoview!=null){
				if (mViewState == 0) {
					vlc_videoview.setVideoLayout(0,0, getWindowWidth(), getWindowHeight());
				} else if (mViewState == 1) {
					vlc_videoview.setVideoLayout(1,0, getWindowWidth(), getWindowHeight());
				} else if (mViewState == 2) {
					vlc_videoview.setVideoLayout(3,0, getWindowWidth(), getWindowHeight());
				} else if (mViewState == 3) {
					vlc_videoview.setVideoLayout(2,0, getWindowWidth(), getWindowHeight());
				}
			}
		}else{
			if(mediaPlayerView != null && mediaPlayerView.getSurfaceView() != null){
				setVideoViewLayout(mViewState,m_iScreemWidth_L,m_iScreemHight_L,isScreen,mediaPlayerView,false);
			}
		}
		
	}

	@Override
	public void onSurfaceCreated(boolean isSurfaceCreated) {
		// Stores the surface state that PLAY_VIDEO waits on, and caches the window size the first
		// time either cached value is still 0.
		this.isSurfaceCreated = isSurfaceCreated;
		if (m_iScreemHight_L == 0 || m_iScreemWidth_L == 0) {
			m_iScreemWidth_L = getWindowWidth();
			m_iScreemHight_L = getWindowHeight();

		}
	}

	@Override
	protected void onDestroy() {
		// Releases the toast, the WifiUtil receiver and the device receiver, then ends the whole
		// app process.
		super.onDestroy();
		isPlaying = false;
		UIController.ToastCancel(toast);
		WifiUtil.getInstance(PlayVideoFeatureActivity.this).unregisterReceiver();
		if (mDlnaReceiver != null) {
			unregisterReceiver(mDlnaReceiver);
			mDlnaReceiver = null;
		}
		android.os.Process.killProcess(android.os.Process.myPid()); 
	}

	@Override
	public void onVideoTarckBack() {
		// getVideoTraceMax decides when playback counts as stuttering; only then is the user told
		// to try another definition.
		if(getVideoTraceMax()){
			UIController.ToastTextShort(PlayVideoFeatureActivity.this, toast, "亲,播放不流畅,试试其他清晰度");
		}
	}
	
	/**
	 * Not Android's registerReceiver: it installs the WifiUtil callback. On a switch to mobile
	 * data it calls playVideo and shows the confirm dialog unless it is already showing;
	 * cancelling acts like back, and confirming just closes the dialog.
	 */
	private void registerReceiver(){
		WifiUtil.getInstance(PlayVideoFeatureActivity.this).setGetState(new WifiUtil.getState() {
			
			@Override
			public void getWifiState() {
				Logger.out("isWifiConnected:Wifi打开了");
			}
			
			@Override
			public void get3GState() {
				Logger.out("isWifiConnected:移动打开了");
				playVideo(mediaPlayerView, 1, mHandler, 1);
				if (promptDiaLog != null && !promptDiaLog.isShowing()) {
					promptDiaLog.show();
					promptDiaLog.setHeadImageInter(new Inter.OnHeadImageInter() {

						@Override
						public void back(View view) {
							if(view.getId()==R.id.submitcancelBtn){
								promptDiaLog.dismiss();
								PlayVideoFeatureActivity.this.onkeyDownBack();
							}else if(view.getId()==R.id.submitBtn){
								promptDiaLog.dismiss();
							}
							
						}
					});
				}
			}
		});
	}
	
	/**
	 * Tears down local playback before a hand-off or exit: stops the players, releases and drops
	 * both view references, and removes pending PLAY_PREPARED, PLAY_VIDEO, PLAY_BUFFER and clock
	 * messages.
	 */
	private void remotePlayer() {
		stop();
		if (mediaPlayerView != null) {
			mediaPlayerView.uninitVideoView();
			mediaPlayerView = null;
		}
		if(vlc_videoview!=null){
			vlc_videoview = null;
		}
		mHandler.removeMessages(PLAY_PREPARED);
		mHandler.removeMessages(PLAY_VIDEO);
		handler.removeMessages(456456);
		mHandler.removeMessages(PLAY_BUFFER);
		isPlaying = false;
	}
	
	/**
	 * Width of the player layout, or 0 if the view is missing or not laid out yet.
	 */
	public int getWindowWidth() {
		int windows_width_L = 0;
		View video_view_layout_L = findViewById(R.id.playVideoFeatureLayout);
		if (video_view_layout_L != null) {
			windows_width_L = video_view_layout_L.getWidth();
		}
		return windows_width_L;
	}

	/**
	 * Height of the player layout, or 0 if the view is missing or not laid out yet.
	 */
	public int getWindowHeight() {
		int windows_height_L = 0;
		View video_view_layout_L = findViewById(R.id.playVideoFeatureLayout);
		if (video_view_layout_L != null) {
			windows_height_L = video_view_layout_L.getHeight();
		}
		return windows_height_L;
	}

	/**
	 * Seeks five seconds ahead. Positions are in milliseconds but seekToSeconds takes seconds, so
	 * 42,300 ms becomes 42 + 5 = 47.
	 */
	private void forwardPlay() {
		mlSeekStartTime = 0;
		mlSeekStartTime = !softwareFlag?mediaPlayerView.getCurrentPosition():vlc_videoview.getCurrentPosition();
		seekToSeconds(mlSeekStartTime / 1000 + 5);
	}
	
	/**
	 * Seeks five seconds back; from 3,000 ms the target is -2, which seekToSeconds turns into 0.
	 */
	private void backwardPlay() {
		mlSeekStartTime = 0;
		mlSeekStartTime = !softwareFlag?mediaPlayerView.getCurrentPosition():vlc_videoview.getCurrentPosition();
		seekToSeconds(mlSeekStartTime / 1000 -5);
	}
	
	/**
	 * Takes seconds despite the parameter name, and clamps the target in milliseconds: 47 on a
	 * 120,000 ms video gives 47,000, anything past the end gives the duration, and zero or below
	 * leaves 0, the start. When the target differs from the current position, it presets the bar
	 * progress (47,000 of 120,000 gives 391), updates the labels and mlSeekToTime and pauses
	 * before seeking.
	 */
	private void seekToSeconds(long timesMS) {
		long duration =  0;
		long to = 0;
		long timesMillis = timesMS*1000;
		if(softwareFlag){
			duration = vlc_videoview.getDuration();
		}else{
			duration = mediaPlayerView.getDuration();
		}
		if (timesMillis > 0 && timesMillis <= duration) {
			to = (int) timesMillis;
		} else if (timesMillis > duration) {
			to = duration;
		}
		if (mHandler != null) {
			mlSeekStartTime = softwareFlag?vlc_videoview.getCurrentPosition(): mediaPlayerView.getCurrentPosition();
		}
		if (mediaPlayerView != null) {
			if (mlSeekStartTime != to) {
				mOnProgressChange_PreProgress = (int) (1000.0 * to / (softwareFlag?vlc_videoview.getDuration(): mediaPlayerView.getDuration()));
				mlSeekToTime = to;
				videoPortraitTime.setText(StringUtils.stringForTime((int) mlSeekToTime, false));
				videoPlayTime.setText(StringUtils.stringForTime((int) mlSeekToTime, false));

				if(softwareFlag){
					vlc_videoview.pause();
				}else{
					mediaPlayerView.pause();
				}
			}
			if (mHandler != null) {
				if(softwareFlag){
					vlc_videoview.seekTo((int) mlSeekToTime);
				}else{
					mediaPlayerView.seekTo((int) mlSeekToTime);
				}
				
				setMainProgressBar(false);
			}
		}
	}
	
	/**
	 * Reads position and duration from the active player and stores the position in mlSeekToTime.
	 * For videos longer than one second it ends the loading state while playing and moves both
	 * bars; passing true skips the bar and label update.
	 */
	private void setMainProgressBar(boolean m_bTimelineGone) {
		int iPosition =  0;
		int iDuration = 0;
		if (softwareFlag) {
			if (vlc_videoview == null)
				return;
				iPosition = (int)vlc_videoview.getCurrentPosition();
				iDuration = (int)vlc_videoview.getDuration();
		} else {
			if (mediaPlayerView == null)
				return;
				iPosition = mediaPlayerView.getCurrentPosition();
				iDuration = mediaPlayerView.getDuration();
		}
		mlSeekToTime = iPosition;
		if (iDuration - 1000 > 0) {
			if (softwareFlag) {
				if(vlc_videoview.isPlaying()){
					setLoadingInited();
				}
			} else {
				if(mediaPlayerView.isPlaying()){
					setLoadingInited();
				}
			}
			
			// Progress in thousandths: 60,000 ms of a 120,000 ms video gives 60000 / 120 = 500.
			// The duration check above keeps the divisor at least 1.
			int mProgressBar = iPosition / (iDuration / 1000);
			if (m_bTimelineGone == false) {
				playVideoPortraitSeekBar.setProgress(mProgressBar);
				videoPlaySeekBar.setProgress(mProgressBar);
				videoPortraitTime.setText(StringUtils.stringForTime(iPosition, false));
				videoPlayTime.setText(StringUtils.stringForTime(iPosition, false));
			}
		}
	}
	
	/**
	 * Converts the buffer percent to the 0 to 1000 scale, so 37 becomes 370.
	 */
	private void setSecondProgressBar(int iPosition) {
		playVideoPortraitSeekBar.setSecondaryProgress(iPosition * 1000 / 100);
		videoPlaySeekBar.setSecondaryProgress(iPosition * 1000 / 100);
	}

	/**
	 * Stops any earlier poller before starting a new one, so only one updates the bars.
	 */
	public void startTime() {
		if (mSetPositionTimer != null) {
			mSetPositionTimer.stop();
		}
		mSetPositionTimer = new SetPositionTimer();
		mSetPositionTimer.start();
	}

	/**
	 * Also clears mlSeekToTime, so a later open starts from 0.
	 */
	public void stopTime() {
		if (mSetPositionTimer != null) {
			mSetPositionTimer.stop();
		}
		mlSeekToTime = 0;
		playVideoFeatureBtnImg.setVisibility(View.GONE);
	}

	public void stop() {
		// Clearing the surface flag makes PLAY_VIDEO wait for a new surface. The stop, release and
		// poller shutdown below run only while both player views still exist.
		isSurfaceCreated = false;
		if (null != this.mediaPlayerView && null != this.vlc_videoview) {
			if (this.mediaPlayerView != null) {
				this.mediaPlayerView.setBackgroundDrawable(null);
				if (mediaPlayerView.isPlaying()) {
					mediaPlayerView.stopPlayback();
				}
			}
			if (this.vlc_videoview != null) {
				this.vlc_videoview.stopPlayback();
				this.vlc_videoview.stopPlaybackAgain();
				this.vlc_videoview.release(true);
			}

			if (mSetPositionTimer != null) {
				mSetPositionTimer.stop();
				mSetPositionTimer = null;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled on the first key-down only, ignoring held repeats, and the method then
		// returns false.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getAction() == KeyEvent.ACTION_DOWN)) {

			ThridApp = false;
			if (event.getRepeatCount() == 0) {
				onkeyDownBack();
			}
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			int index = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,index - 1,AudioManager.FLAG_SHOW_UI);
			volumeSeeBarSetting();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			int index = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,index + 1,AudioManager.FLAG_SHOW_UI);
			volumeSeeBarSetting();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * From landscape, back rotates to portrait and restores the details panel; from portrait it
	 * releases the player and finishes this activity.
	 */
	private void onkeyDownBack() {
		if (isOrientation) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			videoFeatureDetailsLayout.setVisibility(View.VISIBLE);
			isLandscape = false;
		} else {
			isActivityStop  =  true;
			this.remotePlayer();
			AppManager.getAppManager().finishActivity(PlayVideoFeatureActivity.class);
		}
	}
	
	/**
	 * Converts a stream index to a slider percent, truncating: index 7 of 15 gives 46.
	 */
	private int volumnIndexToProgress(int volume) {
		int progress = 0;
		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		progress = volume * 100 / max;
		return progress;
	}
	
	/**
	 * Resyncs the slider after a hardware key and closes both side panels.
	 */
	private void volumeSeeBarSetting() {
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int volumnIndex = volumnIndexToProgress(volume);
		videoLandVolSeekBar.setProgress(volumnIndex);
		boolean mute = volumnIndex <= 0;
		setVolumeImage(mute);
		reMoreVideoLandVol.setVisibility(View.GONE);
		reMoreVideoLandBrightness.setVisibility(View.GONE);
	}
	
	private void setVolumeImage(boolean mute) {
	}

	/**
	 * Only user drags change the stream volume; programmatic setProgress calls just refresh the
	 * mute state.
	 */
	class VolumeSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			if (fromUser) {
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progressToVolumnIndex(progress),
						0);
			}
			boolean mute = progress <= 0;
			setVolumeImage(mute);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	/**
	 * Clamps to 0..100 and scales back to an index, truncating: 46 with a maximum of 15 gives
	 * 15*46/100 = 6.
	 */
	private int progressToVolumnIndex(int progress) {
		progress = progress > 0 ? (progress < 100 ? progress : 100) : 0;
		int volume = 0;
		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volume = max * progress / 100;
		return volume;
	}
	
	/**
	 * Shared by the landscape and portrait seek bars: dragging previews the target time and
	 * pauses, and releasing seeks there and resumes.
	 */
	private class MainSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Skips callbacks that repeat the last progress and source; the poller's own
			// setProgress calls arrive with fromUser false and never seek.
			if ((mediaPlayerView != null)&& ((mOnProgressChange_PreProgress != progress) || (mOnProgressChange_PreFromTouch != fromUser))) {
				mOnProgressChange_PreProgress = progress;
				mOnProgressChange_PreFromTouch = fromUser;
				if (fromUser) {
					if (m_bProgressTouched) {
						// Progress is in thousandths: 250 on a 120,000 ms video gives 120 * 250 =
						// 30,000 ms.
						mlSeekToTime = ((softwareFlag?vlc_videoview.getDuration():mediaPlayerView.getDuration()) / 1000) * progress;
					}
					if (videoPortraitTime != null) {
						videoPortraitTime.setText(StringUtils.stringForTime((int) mlSeekToTime, false));
					}
					if (videoPlayTime != null) {
						videoPlayTime.setText(StringUtils.stringForTime((int) mlSeekToTime, false));
					}

	                if(softwareFlag){
	                	vlc_videoview.pause();
	                }else{
	                	mediaPlayerView.pause();
	                }
				}
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// Stops the pending hide during the drag and records where the drag started.
			cancel();
			m_bProgressTouched = true;
			if (mHandler != null) {
				mlSeekStartTime = softwareFlag?vlc_videoview.getCurrentPosition():mediaPlayerView.getCurrentPosition();
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The hide timer restarts after the drag; the player seeks to the mlSeekToTime set
			// while dragging, resumes, and the bars resync at once.
			startTask();
			if(softwareFlag){
				playVideoFeatureBtnImg.setVisibility(View.GONE);
				playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
			}
			if (m_bProgressTouched) {
				m_bProgressTouched = false;
			}
			
			if(softwareFlag){
				vlc_videoview.seekTo((int) mlSeekToTime);
				vlc_videoview.start();
			}else{
				mediaPlayerView.seekTo((int) mlSeekToTime);
				mediaPlayerView.play();
			}
			setMainProgressBar(false);
		}
	}
	
	/**
	 * Each change applies progress/100 as the window brightness with a 0.2 floor (35 gives 0.35,
	 * 10 gives 0.2) and saves the raw progress under "Brightness" for the next launch.
	 */
	class BrightSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Keeps the 0 to 100 scale that the stored value assumes.
			seekBar.setMax(100);
			float Backlight = progress / 100.0f;
			if(Backlight <0.2){
				Backlight = 0.2f;
			}
			mWindowLp.screenBrightness = Backlight;
			mWindow.setAttributes(mWindowLp);
			UserData.setSharedPreferences(PlayVideoFeatureActivity.this, "Brightness", String.valueOf(progress));
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
	
	/**
	 * One-shot poller: a TimerTask can be scheduled only once, so each startTime builds a new
	 * instance. The Timer thread posts message 1 to a Handler on the thread that created the
	 * instance, and that Handler calls setMainProgressBar.
	 */
	private class SetPositionTimer {
		Timer timer = new Timer();
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
	                setMainProgressBar(false);
					break;
				}
				super.handleMessage(msg);
			}
		};

		TimerTask task = new TimerTask() {

			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
		};

		public void start() {
			// First update after one second, then one every second.
			timer.schedule(task, 1000, 1000);
		}

		public void stop() {
			if (timer != null) {
				timer.cancel();
			}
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
		// mHomeWatcher runs only while the screen is visible: it starts here and stops in onStop.
		mHomeWatcher.startWatch();
		Logger.d("activity", "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.d("activity", "onResume");
		// Sensor listening resumes with the activity and stops again in onPause.
		mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d("activity", "onPause");
		mSensorManager.unregisterListener(this);
		if(vlc_videoview!=null){
			// mark the software player as paused
			vlc_videoview.mCurrentState = 4;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHomeWatcher.stopWatch();
		// Leaving the screen pauses the active player, shows the play icon and cancels the pending
		// hide.
		if(softwareFlag){
			if (vlc_videoview != null) {
				vlc_videoview.pause();
			}
		}else{
			if (mediaPlayerView != null) {
				mediaPlayerView.pause();
			}
		}
		if (playVideoFeatureBtnImg == null && mbPrepareingVideoFlag) {
			playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
			playVideoLand.setImageResource(R.drawable.bofang1_normal);
			playVideoBtnImg.setVisibility(View.VISIBLE);
		}else if (playVideoBtnImg == null && mbPrepareingVideoFlag) {
			playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
			playVideoLand.setImageResource(R.drawable.bofang1_normal);
			playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
		}
		cancel();
		Logger.d("activity", "onStop");
	}
	
	/**
	 * Click dispatcher for the playback buttons.
	 */
	class onPlayClickLsn implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.shareCancelText) {
				sharePopupWindow.dismiss();
			} else if (id == R.id.videoShareBtn) {
				showShareWindow(videoFeatureDetailsLayout);
			} else if (id == R.id.videoBackBtn) {
				PlayVideoFeatureActivity.this.remotePlayer();
				AppManager.getAppManager().finishActivity(PlayVideoFeatureActivity.this);
			} else if (id == R.id.videoPlayLand) {
				initLandscape();
			} else if (id == R.id.playPortraitVideo) {
				playVideo(mediaPlayerView, 0,handler, 0);
			} else if (id == R.id.playVideoFeatureBtnImg) {
				playVideo(mediaPlayerView, 0,handler, 0);
			} else if (id == R.id.landPortraitvideo) {
				initLandscape();
			} else if (id == R.id.video_backward) {
				// The seek buttons jump five seconds, which pauses the player, then post
				// PLAY_PREPARED so onVideoPrepared restarts it and refreshes the labels.
				backwardPlay();
				if (mHandler != null) {
					mHandler.sendEmptyMessage(PLAY_PREPARED);
				}
			} else if (id == R.id.playVideoLand) {
				playVideo(mediaPlayerView, 0,handler, 0);
			} else if (id == R.id.video_forward) {
				forwardPlay();
				if (mHandler != null) {
					mHandler.sendEmptyMessage(PLAY_PREPARED);
				}
			} else if (id == R.id.videoLandBrightness) {
				// Brightness panel toggle: opening sends 2 to stop the pending hide, and closing
				// sends 3 to restart it, but only when isVol is true.
				if (isBrightness) {
					reMoreVideoLandBrightness.setVisibility(View.VISIBLE);
					handler.sendEmptyMessage(2);
					isBrightness = !isBrightness;
				} else {
					reMoreVideoLandBrightness.setVisibility(View.GONE);
					if (isVol) {
						handler.sendEmptyMessage(3);
					}
					isBrightness = !isBrightness;
				}
			} else if (id == R.id.videoPlayFeaturePushBtn) {
				// Asks by broadcast whether a remote device is already chosen, and registers once
				// for the reply that dlnaBroadcastReceiver handles.
				Intent intent = new Intent("com.syvorix.refreshdevice");
				intent.putExtra("refresh", "isDlnaDevice");
				PlayVideoFeatureActivity.this.sendBroadcast(intent);
				registerdlnaBoradcastReceiver();
			} else if (id == R.id.videoLandBackPlay) {
				initLandscape();
			}
		}

		/**
		 * Requests the other orientation; onConfigurationChanged then does the relayout. Going to
		 * landscape marks the controls as shown and starts the hide timer.
		 */
		private void initLandscape() {
			if (isLandscape) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				videoFeatureDetailsLayout.setVisibility(View.VISIBLE);
				isLandscape = false;
				isVisibility = false;
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				videoFeatureDetailsLayout.setVisibility(View.GONE);
				isLandscape = true;
				isVisibility = true;
				startTask();
			}
		}
		
		public void registerdlnaBoradcastReceiver() {
			IntentFilter filter = new IntentFilter();
			filter.addAction(DlnaFindDeviceUtil.ACTION_NAME_);
			if (mDlnaReceiver == null) {
				PlayVideoFeatureActivity.this.registerReceiver(dlnaBroadcastReceiver, filter);
				mDlnaReceiver = dlnaBroadcastReceiver;
			}
		}
		
		/**
		 * A reply of "1" hands playback to the remote device the same way the device list does. A
		 * reply of "0" toggles the device picker and starts a search when opening it, with the
		 * spinner shown only while no device names are known.
		 */
		public BroadcastReceiver dlnaBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				final String action = intent.getAction();
				if (action.equals(DlnaFindDeviceUtil.ACTION_NAME_)) {
					String dlna = intent.getStringExtra("isdlnaDevice");
					if(!TextUtils.isEmpty(dlna)){
						if(dlna.equals("1")){
							setLoadingInit(false);
							UserData.onDestroy = false;
							Intent it = new Intent("com.syvorix.refreshdevice");
							it.putExtra("refresh", "refresh2");
							it.putExtra("isonlive", "playFeature");
							it.putExtra("videoType", videoType);
							it.putExtra("tags", videoTag);
							it.putExtra("url", positionID);
							it.putExtra("uri", uri_Url);
							PlayVideoFeatureActivity.this.sendBroadcast(it);
							PlayVideoFeatureActivity.this.remotePlayer();
							AppManager.getAppManager().finishActivity(PlayVideoFeatureActivity.this);
						}else if(dlna.equals("0")){
							video_play_device_pd_load.setVisibility(View.VISIBLE);
							if(dlnaDeviceName.size()>0){
								video_play_device_pd_load.setVisibility(View.GONE);
							}
							if (isRemoteDevice) {
								UserData.onDestroy = true;
								initSearchDlna(mHandler);
								videoPlayDeviceRelative.setVisibility(View.VISIBLE);
								cancel();
								isRemoteDevice = !isRemoteDevice;
							} else {
								videoPlayDeviceRelative.setVisibility(View.GONE);
								startTask();
								isRemoteDevice = !isRemoteDevice;
							}
						}
					}
				}
			}
		};

	}
	
	/**
	 * The size options map to mViewState as original 0, default 1, 16 as 2 and 4 as 3; the chosen
	 * button is highlighted after the others are cleared.
	 */
	class settingOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.playVideoSetSizeOriginal) {
				clearSettingVideoSize();
				playVideoSetSizeOriginal.setTextColor(Color.parseColor("#4eb512"));
				mViewState = 0;
				onSetVideoViewLayout();
			} else if (id == R.id.playVideoSetSize16) {
				clearSettingVideoSize();
				playVideoSetSize16.setTextColor(Color.parseColor("#4eb512"));
				mViewState = 2;
				onSetVideoViewLayout();
			} else if (id == R.id.playVideoSetSize4) {
				clearSettingVideoSize();
				playVideoSetSize4.setTextColor(Color.parseColor("#4eb512"));
				mViewState = 3;
				onSetVideoViewLayout();
			} else if (id == R.id.playVideoSetSizeDefualt) {
				clearSettingVideoSize();
				playVideoSetSizeDefualt.setTextColor(Color.parseColor("#4eb512"));
				mViewState = 1;
				onSetVideoViewLayout();
			}
		}
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Resets firstScroll at the start of each gesture.
		firstScroll = true;
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Passes the gesture's starting X, not the current X, to initGesture together with the
		// volume values.
		touchGetX = (int)e1.getX();
		initGesture(mediaPlayerView, distanceX, distanceY, touchGetX, currentDragVolume, mAudioManager, maxDragVolume);
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The cast truncates, so 8.9 gives 8. An x reading of 9 or more, close to gravity's 9.8,
		// means the device is on its side, and full sensor rotation is then allowed unless the
		// lock is on.
		if (event.sensor != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			int x = (int)event.values[0];    
			int y = (int)event.values[1];    
			int z = (int)event.values[2];
			if(!isFeatureLockScreen){
				if(Math.abs(x)>=9){
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
				}
			}
		}
	}

	@Override
	public void onCompleteError() {
		// Playback failure: blacks out and stops the active player, leaves the loading state and
		// shows an error dialog with the title and the stream address.
		if(softwareFlag){
			if (vlc_videoview != null) {
				vlc_videoview.setBackgroundColor(Color.BLACK);
				vlc_videoview.release(true);
			}
		}else{
			if (mediaPlayerView != null) {
				mediaPlayerView.setBackgroundColor(Color.BLACK);
				mediaPlayerView.stopPlayback();
			}
		}
		setLoadingInited();
		String videoTitle = videoLandPlayName.getText().toString().trim();
		UIController.showSoftErrorDialog(toast, PlayVideoFeatureActivity.this, videoTitle, "娱乐", "unknow error", uri_Url);
	}
}
