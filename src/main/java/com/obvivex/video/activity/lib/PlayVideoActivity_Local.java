/*
 * Plays a downloaded video file full-screen, using either a hardware-decoding MediaPlayerView or a
 * software-decoding VideoView, chosen by softwareFlag from a saved preference and switchable at
 * runtime. The intent supplies the "downloadinfo" record and the "url" to play, and init restores
 * the last saved position from the download database into mlSeekToTime. Player callbacks move
 * playback forward: onPreparedPlayback posts PLAY_PREPARED, MyHandler runs onVideoPrepared, and
 * that posts 819 to start the active view. A once-a-second SetPositionTimer then drives
 * setMainProgressBar, which moves both seek bars and saves the position back to the database.
 * Overlay controls hide through message 1, three seconds after startTask, and touches, keys,
 * gestures and seek bars adjust position, volume and brightness.
 */
package com.obvivex.video.activity.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.download.obvivex.entities.DownLoadVideoInfo;
import com.download.obvivex.m3u8.download.util.ActionUtil;
import com.obvivex.playvideolib.PlayVideoMainActivity;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.player.R;
import com.obvivex.yjr.kit.utils.AppManager;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.PlayerUtil;
import com.syvorix.utils.StringUtils;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.view.lib.MediaPlayerView;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.Global;
import io.vov.vitamio.widget.IPlayerCallback;
import io.vov.vitamio.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 本地视频播放界面
 */
public class PlayVideoActivity_Local extends ObvivexVideoActivity implements
		IPlayerCallback, GestureDetector.OnGestureListener {

	/**
	 * Lowest window brightness setScreenBrightness allows, as a 0..1 fraction: 30/255 is about
	 * 0.118.
	 */
	private static final float MIN_SCREEN_BRIGHTNESS = 30.0f / 255;
	/**
	 * Message code MyHandler answers by calling onVideoPrepared; onPreparedPlayback and the
	 * forward and backward buttons post it.
	 */
	public static final int PLAY_PREPARED = 0x222;
	/**
	 * Sent to mHandler when a device-list item is picked or the push button finds a saved default
	 * device.
	 */
	public static final int TOREMOTE = 1092;
	/**
	 * True once the activity has asked for landscape; setOnClickListener then finishes instead of
	 * rotating.
	 */
	private boolean isLandscape = false;
	/**
	 * Gate for message 273: the file is opened only after onSurfaceCreated has set this, and stop
	 * clears it.
	 */
	private Boolean isSurfaceCreated = false;
	public SetPositionTimer mSetPositionTimer;
	private boolean isScreen = false;
	private boolean isOrientation = false;
	private RelativeLayout play_load_state;
	private TextView play_load_tv;
	public RelativeLayout bottomBar;
	private RelativeLayout VideoPlayBLayout;
	private RelativeLayout videoLandTitle;
	/**
	 * Last seek-bar progress (0..1000) seen by MainSeekBarChangeListener, so repeated callbacks
	 * with the same value are ignored; seekToSeconds also writes it.
	 */
	public int mOnProgressChange_PreProgress = 0;
	/**
	 * True between onStartTrackingTouch and onStopTrackingTouch; only then does a user drag
	 * rewrite mlSeekToTime.
	 */
	public boolean m_bProgressTouched = false;
	private long mlSeekStartTime = 0;
	/**
	 * Target or last known position in milliseconds: loaded from the database in init, rewritten
	 * by drags, seeks and every progress tick, and passed to startOpenFile and seekTo.
	 */
	public long mlSeekToTime = 0;
	public boolean isMetFlag = false;
	public int mlSeekMetTime = 0;
	private int miPreBuffingPercent = 0;
	/**
	 * Surface height and width cached on the first onSurfaceCreated and used by the hardware
	 * layout path; zero means not yet cached.
	 */
	private int m_iScreemHight_L = 0;
	private int m_iScreemWidth_L = 0;
	private RelativeLayout videoSeriesLandLayout;
	public boolean mOnProgressChange_PreFromTouch = false;
	private AudioManager mAudioManager = null;
	/**
	 * Picture-size mode set by settingOnClickListener: 0 original, 1 adaptive, 2 16:9, 3 4:3.
	 */
	public int mViewState = 0;
	/**
	 * Whether the tap-toggled overlay is currently shown; message 1 and touch handling flip it.
	 */
	private boolean isVisibility = false;
	private Window mWindow = null;
	private WindowManager.LayoutParams mWindowLp = null;
	private ImageView videoGuideImg, gesturIvPlayerBrightness;
	private GestureDetector gestureDetector;
	private long currenttTime;
	public String subTitle = "";
	/**
	 * Main handler for player and timer messages; it holds the activity only weakly.
	 */
	public final MyHandler mHandler = new MyHandler(this);// 异步
	/**
	 * Received-bytes total in KB at the previous clock tick.
	 */
	private long lastTotalRxBytes = 0;
	private Calendar c;
	private String hour = "";
	private String minute = "";
	private SeekBar videoPlaySeekBar;
	private EditText url_text;
	private TextView videoPlayTime1, videoPlayTime;

	/**
	 * Created on the UI thread, so its messages run there; the only code it handles is 456456,
	 * posted once a second by timer1 in init.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 456456:
				c = Calendar.getInstance();
				// Hour and minute are zero-padded to two digits, e.g. 9 becomes "09", giving
				// labels like "09:05".
				String hourStr = String.valueOf(c.get(Calendar.HOUR_OF_DAY));// 时
				String minuteStr = String.valueOf(c.get(Calendar.MINUTE));// 分
				if (hourStr.length() == 1) {
					hour = "0" + hourStr;
				}else{
					hour = hourStr;
				}
				if (minuteStr.length() == 1) {
					minute = "0" + minuteStr;
				}else{
					minute = minuteStr;
				}
				videoPlayTimeCh.setText(new StringBuilder().append(hour)
						.append(":").append(minute).toString());
				// Total received bytes converted to KB; the tick-to-tick difference covers roughly
				// one second.
				long nowtotalRxBytes = StringUtils.getRxBytesFromNetwork(PlayVideoActivity_Local.this) / 1024;// 转为KB;

				long zhuangsusddd = nowtotalRxBytes - lastTotalRxBytes;

				if (zhuangsusddd > 1000 && (zhuangsusddd / 1024) > 100) {
				}
				// Shows the current links text in the loading panel on every tick.
				if (links != null)
					play_load_tv.setText(links);
				// Stored so the next tick measures only the bytes received since this one.
				lastTotalRxBytes = nowtotalRxBytes;
				break;
			default:
				break;
			}
		}
	};
	protected String links = "";
	private SurfaceHolder surfaceHolder = null;
	private boolean isVol = true;
	private boolean isBrightness = true;
	private boolean isComment = true;
	private boolean isAnthology = true;
	private boolean isRec = true;
	private boolean isRemoteDevice = true;
	private boolean isDefault = true;
	private boolean ThridApp = false;
	private RelativeLayout videoDetailsLayout;
	public boolean loadedClick = false;
	private RelativeLayout play_video_layout;
	private DownLoadVideoInfo downLoadVideoInfo;
	private boolean isDownLoad = true;
	private ImageButton videoPlayLand;
	private RelativeLayout playVideoViewLayout;
	public String uri_Url;
	/**
	 * downLoadCurPosition and downLoadCurPosition1 hold the last two whole-second positions
	 * sampled by setMainProgressBar; curPosition is the last millisecond position.
	 */
	int downLoadCurPosition, downLoadCurPosition1, curPosition = 0;
	/**
	 * isSeekBack is set by a backward drag; isFirstDelay is false while setMainProgressBar waits
	 * three seconds before recording a new errorPos.
	 */
	boolean isSeekBack = false;
	boolean isFirstDelay = true;
	private boolean rePlayVideo = false;
	private boolean onPlayVideoShare = false;
	/**
	 * Millisecond position last accepted as good playback; the stall skip in setMainProgressBar
	 * jumps 19 s past it.
	 */
	private int errorPos = 0;
	private boolean isActivityStop = false, isActivityPause = false;
	/**
	 * Read once in onCreate and handed to initGesture for drag-to-change-volume.
	 */
	int maxDragVolume,currentDragVolume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display on for the whole time the player is open.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Starts in portrait; the runnable posted for 100 ms later switches to landscape, which
		// runs the landscape branch of onConfigurationChanged.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.play_video_layout);
		videoGuideImg = (ImageView) findViewById(R.id.videoGuideImg);
		DlnaFindDeviceUtil.isSendBroad = -1;
		this.gestureDetector = new GestureDetector(this, this);
		this.gestureDetector.setIsLongpressEnabled(true);
		ShareSDK.initSDK(this);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mWindow = getWindow();
		mWindowLp = mWindow.getAttributes();
		maxDragVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentDragVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Must not be null: init, setTitleLink, onCompletePlayback and setMainProgressBar all read
		// fields of this record.
		downLoadVideoInfo = (DownLoadVideoInfo) getIntent().getSerializableExtra("downloadinfo");
		// Runs before initHomeKeyListener because init is where mediaPlayerView is looked up.
		InitFristData();
		initHomeKeyListener(mediaPlayerView);
		// uri_Url is assigned before startLoadingVideo so the later open in message 273 has the
		// address.
		uri_Url = getIntent().getStringExtra("url");
		startLoadingVideo(mHandler);
		videoPlayCollectionBtn.setVisibility(View.GONE);
		videoPlayRecommendBtn.setVisibility(View.GONE);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Applies the saved or system brightness and moves the brightness bar to match,
				// e.g. 0.6 shows as 60.
				setSavedScreenBrightness();
				videoLandBrightnessSeekBar.setProgress((int) (getSavedScreenBrightness() * 100));
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				isLandscape = true;
				isRec = true;
				isAnthology = true;
				isRemoteDevice = true;
				startTask();
			}
		}, 100);
		// Layout is redone after 1.5 s, once the views have been measured; before layout,
		// getWindowWidth and getWindowHeight return 0.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onSetVideoViewLayout();
			}
		}, 1500);
		setTitleLink();
	}

	/**
	 * init must run first: it creates the timer that startTask schedules on and finds the views
	 * the listeners attach to. Dismissing the settings popup restarts the three-second auto-hide.
	 */
	private void InitFristData() {
		init();
		initPopupWindow(0);
		initDownLoadPopupWindow();
		initOnClickListener();
		setLoadingInit(true);
		settingOnClickListener settingOnClickListener = new settingOnClickListener();
		playVideoSetSizeOriginal.setOnClickListener(settingOnClickListener);
		playVideoSetSize16.setOnClickListener(settingOnClickListener);
		playVideoSetSize4.setOnClickListener(settingOnClickListener);
		playVideoSetSizeDefualt.setOnClickListener(settingOnClickListener);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				Logger.out("setOnDismissListener");
				startTask();
			}
		});

	}

	/**
	 * Drops every pending hide task by cancelling the timer; a cancelled java.util.Timer accepts
	 * no new tasks, so a fresh one is created for later startTask calls.
	 */
	private void cancel() {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
	}

	/**
	 * Posts message 1 (hide overlays) after 3000 ms. Earlier tasks on the same timer are not
	 * removed, so each call made before cancel adds another pending hide.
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
		// The timer is created before startTask, which schedules on it.
		timer = new Timer();
		startTask();
		c = Calendar.getInstance();
		gesturIvPlayerBrightness = (ImageView) findViewById(R.id.gesturIvPlayerBrightness);
		videoPlaySeekBar = (SeekBar) findViewById(R.id.videoPlaySeekBar);
		videoPlayTime1 = (TextView) findViewById(R.id.videoPlayTime1);
		url_text = (EditText) findViewById(R.id.video_land_et);
		videoPlayTime = (TextView) findViewById(R.id.videoPlayTime);
		videoPlaySeekBar = (SeekBar) findViewById(R.id.videoPlaySeekBar);
		videoPlayTime1 = (TextView) findViewById(R.id.videoPlayTime1);
		videoPlayTime = (TextView) findViewById(R.id.videoPlayTime);
		
		play_video_layout = (RelativeLayout) findViewById(R.id.play_video_layout);
		mediaPlayerView = (MediaPlayerView) findViewById(R.id.playVideoView);
		vlc_videoview = (VideoView) findViewById(R.id.vlc_videoview);
		videoDetailsLayout = (RelativeLayout) findViewById(R.id.videoDetailsLayout);
		videoPlayLand = (ImageButton) findViewById(R.id.videoPlayLand);
		videoPlayLand.setEnabled(false);
		videoPlayLand.setBackgroundColor(Color.BLACK);
		videoSeriesLandLayout = (RelativeLayout) findViewById(R.id.videoSeriesLandLayout);
		playVideoViewLayout = (RelativeLayout) findViewById(R.id.playVideoViewLayout);
		// First clock text, without zero padding; the per-second handler tick replaces it with a
		// padded "HH:mm" string.
		videoPlayTimeCh.setText(new StringBuilder().append(c.get(Calendar.HOUR_OF_DAY)).append(":").append(c.get(Calendar.MINUTE)).toString());
		play_video_layout.setBackgroundColor(Color.parseColor("#000000"));
		videoDetailsLayout.setVisibility(View.GONE);
		// timer1 posts 456456 every 1000 ms, starting 1 s from now, to refresh the clock and
		// loading text.
		Timer timer1 = new Timer();
		timer1.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(456456);
			}
		}, 1000, 1000);
		videoPlayDeviceLst.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setLoadingInit(false);
				mHandler.sendEmptyMessage(TOREMOTE);
			}
		});

		// Both player views and their container are sized to the full screen and centred.
		LayoutParams layoutParams2 = new LayoutParams(
				AttriExtractor.getScreenWidth(PlayVideoActivity_Local.this),
				AttriExtractor.getScreenHeight(PlayVideoActivity_Local.this));
		layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
		mediaPlayerView.setLayoutParams(layoutParams2);
		vlc_videoview.setLayoutParams(layoutParams2);
		playVideoViewLayout.setLayoutParams(layoutParams2);

		if (mediaPlayerView != null) {
			mediaPlayerView.setOnActivityCallBack(this);
			mediaPlayerView.setVisibility(View.VISIBLE);
		}
		if (vlc_videoview != null) {
			vlc_videoview.setOnActivityCallBack(this);
			vlc_videoview.setVideoChroma(0);
			// Playback speed is set back to normal (1.0) each time the software player is
			// prepared.
			vlc_videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.setPlaybackSpeed(1.0f);
				}
			});
			vlc_videoview.setVisibility(View.GONE);
		}
		initSwitchOnClick();
		bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
		VideoPlayBLayout = (RelativeLayout) findViewById(R.id.VideoPlayBLayout);
		videoLandTitle = (RelativeLayout) findViewById(R.id.videoLandTitle);
		videoLandPlayName = (TextView) findViewById(R.id.videoLandPlayName);
		videoLandPlayName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		videoLandVolSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarChangeListener());
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int volumeprogress = this.volumnIndexToProgress(volume, this.mAudioManager);
		videoLandVolSeekBar.setProgress(volumeprogress);
		// The saved brightness is a percent string: "50" gives 0.5, and "10" gives 0.1, raised to
		// 0.2. The value lands only in mWindowLp; it takes effect when setScreenBrightness next
		// calls setAttributes.
		if (!TextUtils.isEmpty(UserData.getSharedPreferences(PlayVideoActivity_Local.this, "Brightness"))) {
			float realBrightness = Integer.parseInt(UserData.getSharedPreferences(PlayVideoActivity_Local.this, "Brightness")) / 100.0f;
			if (realBrightness < 0.2) {
				realBrightness = 0.2f;
			}
			mWindowLp.screenBrightness = realBrightness;
		}
		videoLandBrightnessSeekBar.setOnSeekBarChangeListener(new BrightSeekBarChangeListener());
		play_load_state = (RelativeLayout) findViewById(R.id.playLoadingLayout);
		play_load_tv = (TextView) findViewById(R.id.play_load_tv);

		// Preference "1" selects the software view; anything else selects the hardware view. The
		// button text names the current mode.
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
		// After the double-click check, this stops the current view, swaps which view is visible,
		// flips softwareFlag and reloads from the start state.
		SoftPlayBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ActionUtil.isFastDoubleClick1(PlayVideoActivity_Local.this,toast)) {
					if (softwareFlag) {
						if (vlc_videoview != null)
							vlc_videoview.stopPlayback();
						UIController.ToastTextShort(PlayVideoActivity_Local.this,toast, "已切换到硬解");
						SoftPlayBtn.setText("硬解");
						softwareFlag = false;
						mediaPlayerView.setVisibility(View.VISIBLE);
						vlc_videoview.setVisibility(View.GONE);
						startLoadingVideo(mHandler);
						setLoadingInit(true);
					} else {
						if (mediaPlayerView != null)
							mediaPlayerView.stopPlayback();
						UIController.ToastTextShort(PlayVideoActivity_Local.this, toast,"已切换到软解");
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

		// Until uri_Url is set, only a waiting toast is shown; once it is set, the address goes to
		// an outside player and ThridApp is set.
		SoftPlayBtn_thrid.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(uri_Url)) {
					UIController.ToastTextShort(PlayVideoActivity_Local.this,toast, "正在加载，请等待...");
				} else {
					UIController.toThridApp(toast, PlayVideoActivity_Local.this,uri_Url);
					ThridApp = true;
				}
			}
		});

		// Reads the saved playback position for this download; a null subTitleId is passed as an
		// empty string.
		String during = DBDownVideoInfoManager.getIntance(this)
				.getFileDuring(downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
								downLoadVideoInfo.subTitleId == null ? "": downLoadVideoInfo.subTitleId,
										downLoadVideoInfo.source);

		// An empty string or "0" means nothing to resume. Otherwise, for example, "125000" shows a
		// toast with that time and sets mlSeekToTime to 125000 ms.
		if (!TextUtils.isEmpty(during) && !during.equals("0")) {
			UIController.ToastTextShort(this, toast,
					("上次播放到" + StringUtils.stringForTime(Integer.parseInt(during),false)));
			mlSeekToTime = (long) Long.parseLong(during);
		}
	}

	private void setSavedScreenBrightness() {
		setScreenBrightness(getSavedScreenBrightness());
	}

	/**
	 * Prefers the saved percent, e.g. "75" gives 0.75. Without it, the system brightness is used,
	 * e.g. 128 gives 128/255, about 0.502.
	 */
	private float getSavedScreenBrightness() {
		float realBrightness = getDefaultScreenBrightness();
		if (!TextUtils.isEmpty(UserData.getSharedPreferences(PlayVideoActivity_Local.this, "Brightness"))) {
			realBrightness = Integer.parseInt(UserData.getSharedPreferences(PlayVideoActivity_Local.this, "Brightness")) / 100.0f;
		}
		return realBrightness;
	}

	@SuppressWarnings("unused")
	private void setDefaultScreenBrightness() {
		setScreenBrightness(getDefaultScreenBrightness());
	}

	/**
	 * Converts the system 0..255 brightness to the 0..1 window scale.
	 */
	private float getDefaultScreenBrightness() {
		return getScreenBrightness() * 1.0f / 255;
	}

	/**
	 * Clamps to the floor, e.g. 0.05 becomes about 0.118, then writes the cached window attributes
	 * back so the change shows.
	 */
	private void setScreenBrightness(float realBrightness) {
		if (realBrightness < MIN_SCREEN_BRIGHTNESS) {
			realBrightness = MIN_SCREEN_BRIGHTNESS;
		}
		mWindowLp.screenBrightness = realBrightness;
		mWindow.setAttributes(mWindowLp);
	}

	/**
	 * Returns the system brightness setting, 0..255, or 0 when the setting is missing.
	 */
	private int getScreenBrightness() {
		int defaultValue = 0;
		try {
			defaultValue = Settings.System.getInt(
					getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	private void initOnClickListener() {
		footOnClickListener footOnClickListener = new footOnClickListener();
		playVideoBtnImg.setOnClickListener(footOnClickListener);
		playDownLoadCancel.setOnClickListener(footOnClickListener);
		video_backward.setOnClickListener(footOnClickListener);
		video_forward.setOnClickListener(footOnClickListener);
		playVideoLand.setOnClickListener(footOnClickListener);
		videoPlayRecommendBtn.setOnClickListener(footOnClickListener);
		videoPlayCollectionBtn.setOnClickListener(footOnClickListener);
		playPortraitVideo.setOnClickListener(footOnClickListener);
		videoKeyOnClickListener videoKeyOnClickListener = new videoKeyOnClickListener();
		videoLandBrightness.setOnClickListener(videoKeyOnClickListener);
		// Both progress bars run 0..1000, so a progress value is a per-mille share of the
		// duration.
		playVideoPortraitSeekBar.setOnSeekBarChangeListener(new MainSeekBarChangeListener());
		playVideoPortraitSeekBar.setMax(1000);
		videoPlaySeekBar.setOnSeekBarChangeListener(new MainSeekBarChangeListener());
		videoPlaySeekBar.setMax(1000);
		// Toggles the settings popup: opening it cancels the auto-hide, closing it schedules a new
		// one.
		videoLandSetting.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					startTask();
				} else {
					showWindow(videoLandKeyLayout);
					cancel();
				}
			}

		});
		// One touch listener serves both the player view and its container, so taps and drags
		// behave the same on either.
		initOntouchLsn lsn = new initOntouchLsn();
		mediaPlayerView.setOnTouchListener(lsn);
		playVideoViewLayout.setOnTouchListener(lsn);
	}

	/**
	 * 隐藏选集
	 */
	public void goneEpisodes() {
		// Hides the episode panel, restarts the auto-hide and lets the episode button open it
		// again.
		videoSeriesLandLayout.setVisibility(View.GONE);
		startTask();
		isAnthology = true;
	}

	/**
	 * 设置切换横屏按钮的监听
	 */
	private void initSwitchOnClick() {
		// The switch button, the landscape button and the back-in-landscape button share one
		// listener, which rotates or finishes depending on isLandscape.
		setOnClickListener setOnClickListener = new setOnClickListener();
		qiehuanBtn.setOnClickListener(setOnClickListener);
		videoPlayLand.setOnClickListener(setOnClickListener);
		videoLandBackPlay.setOnClickListener(setOnClickListener);
	}

	// 启动播放
	public void onVideoPrepared() {
		if (softwareFlag == true) {
			mbPrepareingVideo = false;

			if (vlc_videoview != null) {
				vlc_videoview.setBackgroundDrawable(null);// 删除解码时的画面

				playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
				if (mHandler != null)
					mHandler.sendEmptyMessageDelayed(819, 500);
				VideoPortraitTime1.setText(StringUtils.stringForTime(
						vlc_videoview.getDuration(),false));
				videoPlayTime1.setText(StringUtils.stringForTime(
						vlc_videoview.getDuration(),false));
				videoPortraitTime.setText(StringUtils.stringForTime(
						vlc_videoview.getCurrentPosition(),false));
				videoPlayTime.setText(StringUtils.stringForTime(
						vlc_videoview.getCurrentPosition(),false));
				setLoadingInited();
			}
		} else {
			mbPrepareingVideo = false;

			if (mediaPlayerView != null) {
				mediaPlayerView.setBackgroundDrawable(null);// 删除解码时的画面

				playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
				if (mHandler != null)
					mHandler.sendEmptyMessageDelayed(819, 500);
				VideoPortraitTime1.setText(StringUtils.stringForTime(
						mediaPlayerView.getDuration(),false));
				videoPlayTime1.setText(StringUtils.stringForTime(
						mediaPlayerView.getDuration(),false));
				videoPortraitTime.setText(StringUtils.stringForTime(
						mediaPlayerView.getCurrentPosition(),false));
				videoPlayTime.setText(StringUtils.stringForTime(
						mediaPlayerView.getCurrentPosition(),false));
				setLoadingInited();
			}
		}
	}

	/**
	 * 当配置发生变化时调用
	 * 
	 * @param newConfig
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Landscape: brightness and layout are reapplied, the window goes full-screen, and the
		// guide image appears only the first time, tracked by the "Local_Video_Guide" preference.
		// Portrait: the views are resized, the popup and landscape overlays close, and full-screen
		// is cleared. Exceptions in either branch are dropped.
		isScreen = false;
		try {
			super.onConfigurationChanged(newConfig);
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setSavedScreenBrightness();
				onSetVideoViewLayout();
				LayoutParams relParamsSur = new LayoutParams(
						AttriExtractor.getScreenWidth(PlayVideoActivity_Local.this),
						AttriExtractor.getScreenHeight(PlayVideoActivity_Local.this));
				relParamsSur.addRule(RelativeLayout.CENTER_IN_PARENT);
				playVideoViewLayout.setLayoutParams(relParamsSur);
				vlc_videoview.setLayoutParams(relParamsSur);
				isScreen = false;
				isOrientation = true;
				isDownLoad = false;
				isLandscape = true;
				isRemoteDevice = true;
				Logger.out("已经横屏了");
				reMorePortraitVideoBLayout.setVisibility(View.GONE);
				visibilityLayout();
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				if (UserData.getSharedPreferences(this, "Local_Video_Guide").equals("1")) {
					videoGuideImg.setVisibility(View.GONE);
				} else {
					UserData.setSharedPreferences(this, "Local_Video_Guide", "1");
					videoGuideImg.setVisibility(View.VISIBLE);
				}
				videoGuideImg.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						videoGuideImg.setVisibility(View.GONE);
					}
				});
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				LayoutParams relParamsSur = new LayoutParams(
						AttriExtractor.getScreenWidth(PlayVideoActivity_Local.this),
						AttriExtractor.getScreenHeight(PlayVideoActivity_Local.this));
				relParamsSur.addRule(16);
				mediaPlayerView.setLayoutParams(relParamsSur);
				vlc_videoview.setLayoutParams(relParamsSur);
				playVideoViewLayout.setLayoutParams(relParamsSur);
				isScreen = false;
				isOrientation = false;
				isLandscape = false;
				Logger.out("已经竖屏了");
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				isAnthology = true;
				isRec = true;
				isRemoteDevice = true;
				goneLayout();
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception e) {
		}
	}

	private void goneLayout() {
		// Hides every landscape overlay, including the episode, volume, brightness and device
		// panels.
		videoSeriesLandLayout.setVisibility(View.GONE);
		VideoPlayBLayout.setVisibility(View.GONE);
		videoLandKeyLayout.setVisibility(View.GONE);
		videoLandTitle.setVisibility(View.GONE);
		reMoreVideoLandVol.setVisibility(View.GONE);
		reMoreVideoLandBrightness.setVisibility(View.GONE);
		videoPlayDeviceLst.setVisibility(View.GONE);
	}

	private void visibilityLayout() {
		// Shows only the bottom bar, the key row and the title, not the side panels.
		VideoPlayBLayout.setVisibility(View.VISIBLE);
		videoLandKeyLayout.setVisibility(View.VISIBLE);
		videoLandTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the title line from title and episode. Class "T" or "C" with sub "3" gives "第3集", "M"
	 * adds nothing, and any other class, such as "V" with "5", gives "第5期". A null class is
	 * treated like the last case, so null values give "第期".
	 */
	public void setTitleLink() {
		String title = downLoadVideoInfo.title;

		String sub = downLoadVideoInfo.subTitle;

		String classid = downLoadVideoInfo.classId;
		if (title == null) {
			title = "";
		}
		if (classid == null) {
			classid = "";
		}

		if (TextUtils.isEmpty(sub)) {
			sub = "";
		}
		if (classid.equals("T") || classid.equals("C")) {
			sub = "第" + sub + "集";
		} else if (!classid.equals("M")) {
			sub = "第" + sub + "期";
		}
		videoLandPlayName.setText(new StringBuilder().append(title).append("  ").append(sub).toString());
	}

	/**
	 * sourceId must index videoResourceInfos. Each source is identified by its high value, and
	 * picking the current one only shows a toast.
	 */
	public void setDefualtSource(final VideoPlayUrl playUrl, final int sourceId) {
		videoDefualtSourceAdapter.setData(playUrl.videoResourceInfos);
		videoDefualtSourceAdapter.setSelectItem(playUrl.videoResourceInfos.get(sourceId).high);
		playVideoSetDefinitionListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				String vNHigh = playUrl.videoResourceInfos.get(position).high;
				if (videoDefualtSourceAdapter.getSelectItem().equals(vNHigh)) {
					UIController.ToastTextShort(PlayVideoActivity_Local.this,toast, "正在播放该源");
					return;
				} else {
					videoDefualtSourceAdapter.setSelectItem(vNHigh);
				}
				VideoPlayUrl urlClient = PlayerUtil.setPlayUrl(playUrl);
				// The address comes from the first non-empty list, in this order: iPhone, link,
				// first entry of the links list, client URL. The list is indexed by the clicked
				// position.
				if (!urlClient.getmIphone().isEmpty()) {// 播放地址
					uri_Url = (urlClient.getmIphone().get(position));
				} else if (!urlClient.getmLink().isEmpty()) {
					uri_Url = (urlClient.getmLink().get(position));
				} else if (!urlClient.getmLinksList().isEmpty()) {
					uri_Url = urlClient.getmLinksList().get(position).get(0);
				} else if (!urlClient.getmClientUrl().isEmpty()) {
					uri_Url = urlClient.getmClientUrl().get(position);
				}
				// The current position is kept in mlSeekToTime so the new source reopens at the
				// same point.
				if (softwareFlag == true) {
					mlSeekToTime = vlc_videoview.getCurrentPosition();
				} else {
					mlSeekToTime = mediaPlayerView.getCurrentPosition();
				}
				startLoadingVideo(mHandler);
			}
		});
	}

	/**
	 * Activity退出时移除PlayerView等对象和handler消息
	 */
	public void removePlayer() {
		// stop runs first while both views are still referenced, because it acts only when both
		// are non-null.
		stop(); // 退出时，清理播放器句柄
		if (null != mediaPlayerView) {
			mediaPlayerView.uninitVideoView();
			mediaPlayerView = null;
		}

		if (null != vlc_videoview) {
			vlc_videoview = null;
		}
		// Pending player, progress, hide and clock messages are removed so none runs after the
		// views are released.
		mHandler.removeMessages(PLAY_PREPARED);
		mHandler.removeMessages(273);
		mHandler.removeMessages(819);
		mHandler.removeMessages(1);
		mHandler.removeMessages(2);
		mHandler.removeMessages(3);
		mHandler.removeMessages(4);
		handler.removeMessages(456456);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		removePlayer();
		// After cleanup, this ends the whole app process, not just the activity.
		android.os.Process.killProcess(android.os.Process.myPid());// 关闭当前Process
	}

	@Override
	public void onBufferingEnd() {
		Logger.e("onBufferingEnd", "onBufferingEnd");
		setLoadingInited();
	}

	@Override
	public void onBufferingStart() {
		Logger.e("onBufferingStart", "onBufferingStart");
		setLoadingInit(false);
	}

	@Override
	public void onBufferingback(int percent) {
		Logger.e("onBufferingback", "onBufferingback");
		// Every buffering update also hides the loading panel. The secondary bar changes only when
		// the percent changes, e.g. 45 gives 450 of 1000.
		setLoadingInited();
		if (miPreBuffingPercent != percent) {
			miPreBuffingPercent = percent;
			setSecondProgressBar(percent);
		}
	}

	@Override
	public void onCompletePlayback() {
		Logger.e("onCompletePlayback", "onCompletePlayback");
		if (downLoadVideoInfo.classId.equals("M")) {
			DBDownVideoInfoManager.getIntance(this)
					.setUpdateFilmDuring(downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
							downLoadVideoInfo.source, 0L);
		} else {
			DBDownVideoInfoManager.getIntance(this)
					.setUpdateTVDuring(downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
							downLoadVideoInfo.subTitleId, 0L);
		}
		finish();
	}

	@Override
	public void onCompleteError() {

	}

	@Override
	public void onPreparedPlayback() {
		if (mHandler != null) {
			// Any earlier PLAY_PREPARED is removed first, so only one is queued. While the active
			// view reports no width yet (≤0), it is retried after 200 ms; otherwise it runs at
			// once. startTime then starts the per-second progress ticks.
			mHandler.removeMessages(PLAY_PREPARED);
			if (softwareFlag == true) {
				if (vlc_videoview.getVideoWidth() <= 0)
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED, 200);
				else
					mHandler.sendEmptyMessage(PLAY_PREPARED);
			} else {
				if (mediaPlayerView.getVideoWidth() <= 0)
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED, 200);
				else
					mHandler.sendEmptyMessage(PLAY_PREPARED);
			}
			startTime();
		}
	}

	@Override
	public void onErrorAppeared(
			Global.VideoPlayerError arg0) {

	}

	// 设置全屏或默认的View大小
	@Override
	public void onSetVideoViewLayout() {
		// In software mode, states map to layout codes 0→0, 1→1, 2→3 and 3→2, sized to the player
		// container. In hardware mode, the cached surface size and isScreen are passed to
		// setVideoViewLayout.
		if (softwareFlag == true) {
			if (vlc_videoview != null) {
				if (mViewState == 0) {
					vlc_videoview.setVideoLayout(0, 0.0f,
							getWindowWidth(), getWindowHeight());
				} else if (mViewState == 1) {
					vlc_videoview.setVideoLayout(1,
							0.0f, getWindowWidth(), getWindowHeight());
				} else if (mViewState == 2) {
					vlc_videoview.setVideoLayout(3, 0.0f,
							getWindowWidth(), getWindowHeight());
				} else if (mViewState == 3) {
					vlc_videoview.setVideoLayout(2, 0.0f,
							getWindowWidth(), getWindowHeight());
				}
			}
		} else {
			if (mediaPlayerView != null && mediaPlayerView.getSurfaceView() != null) {
				setVideoViewLayout(mViewState, m_iScreemWidth_L,
						m_iScreemHight_L, isScreen, mediaPlayerView,isDownLoad);
			}
		}
	}

	/**
	 * SurfaceView被重建的回调
	 * 
	 * @param isCreated
	 */
	@Override
	public void onSurfaceCreated(boolean isCreated) {
		isSurfaceCreated = isCreated;
		// The size is cached only once, the first time both values are non-zero; later surface
		// recreations keep it.
		if ((m_iScreemHight_L == 0) || (m_iScreemWidth_L == 0)) {
			m_iScreemWidth_L = getWindowWidth();
			m_iScreemHight_L = getWindowHeight();
		}
		mediaPlayerView.setDisPlay();
	}

	@Override
	public void onVideoTarckBack() {
	}

	/**
	 * 获取当前播放器的宽度
	 * 
	 * @return int
	 */
	public int getWindowWidth() {
		// Returns the container's measured width, which is 0 before layout or if the view is
		// missing.
		int width = 0;
		View layout = findViewById(R.id.play_video_layout);
		if (layout != null) {
			width = layout.getWidth();
		}
		return width;
	}

	/**
	 * 获取当前播放器的高度
	 * 
	 * @return int
	 */
	public int getWindowHeight() {
		// Returns the container's measured height, with the same zero cases as getWindowWidth.
		int height = 0;
		View layout = findViewById(R.id.play_video_layout);
		if (layout != null) {
			height = layout.getHeight();
		}
		return height;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			ThridApp = false;
			// Back finishes only on the first press, not on key repeats, and is reported unhandled
			// without passing to the superclass.
			if (event.getRepeatCount() == 0) {
				finish();
			}
			return ret;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			// Volume keys move the music stream one step and show the system volume panel; the
			// event is consumed and the landscape bar is synced.
			int volume = mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					volume - 1, AudioManager.FLAG_SHOW_UI);
			volumeSeeBarSetting();
			ret = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					volume + 1, AudioManager.FLAG_SHOW_UI);
			volumeSeeBarSetting();
			ret = true;
			break;
		}
		if (!ret) {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * 按键调节音量后同步音量进度条
	 */
	private void volumeSeeBarSetting() {
		// Converts the new stream index to bar progress and hides the volume and brightness side
		// panels.
		int mCurrentVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		int proVol = volumnIndexToProgress(mCurrentVolume, mAudioManager);
		videoLandVolSeekBar.setProgress(proVol);
		setVolumeImage(proVol <= 0);
		reMoreVideoLandVol.setVisibility(View.GONE);
		reMoreVideoLandBrightness.setVisibility(View.GONE);

	}

	/**
	 * @param isZero
	 */
	private void setVolumeImage(boolean isZero) {
	}

	/**
	 * Clamps progress to 0..100 and scales it to the stream range with integer division, e.g. max
	 * 15 and progress 50 gives 7.
	 */
	private int progressToVolumnIndex(int progress) {
		int volume = 0;
		if (progress > 0) {
			volume = (progress >= 100) ? 100 : progress;
		}
		return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
				* volume / 100;

	}

	/**
	 * 快进10秒
	 */
	private void forwardPlay() {
		// Works in whole seconds, e.g. 12345 ms becomes 12 s, plus 10 gives 22 s, which
		// seekToSeconds turns into 22000 ms.
		mlSeekStartTime = 0;
		if (softwareFlag == true) {
			mlSeekStartTime = vlc_videoview.getCurrentPosition();
		} else {
			mlSeekStartTime = mediaPlayerView.getCurrentPosition();
		}

		seekToSeconds((mlSeekStartTime / 1000) + 10);
	}

	/**
	 * 快退10秒
	 */
	private void backwardPlay() {
		// For example, 5000 ms becomes 5 − 10 = −5 s, which seekToSeconds clamps to 0. errorPos is
		// reset so the stall skip does not use a point past the new position.
		mlSeekStartTime = 0;
		if (softwareFlag == true) {
			mlSeekStartTime = vlc_videoview.getCurrentPosition();
		} else {
			mlSeekStartTime = mediaPlayerView.getCurrentPosition();
		}
		seekToSeconds((mlSeekStartTime / 1000) - 10);
		setErrorPos(0);
	}

	private void seekToSeconds(long seekSeconds) {
		long seekMiliSeconds = seekSeconds * 1000;
		long totaltime = 0;
		if (softwareFlag == true) {
			totaltime = vlc_videoview.getDuration();
		} else {
			totaltime = mediaPlayerView.getDuration();
		}
		long newposition = 0;
		// Clamps the target: 0 or below gives 0, past the end gives the full duration, e.g. 130000
		// ms on a 120000 ms file gives 120000.
		if ((seekMiliSeconds > 0) && (seekMiliSeconds <= totaltime)) {
			newposition = (int) seekMiliSeconds;
		} else if (seekMiliSeconds > totaltime) {
			newposition = totaltime;
		}
		// 获取当前播放位置
		if (null != mHandler) {
			mlSeekStartTime = (softwareFlag == true) ? vlc_videoview.getCurrentPosition()
					: mediaPlayerView.getCurrentPosition();
		}

		// 播放位置不一样则设置播放位置和进度条，否则不动播放句柄和进度条
		if (null != mediaPlayerView) {
			// Only a real change updates the per-mille progress (e.g. 22000 of 100000 gives 220),
			// mlSeekToTime and the labels, and pauses the player. The seek then goes to
			// mlSeekToTime and the bars refresh.
			if (mlSeekStartTime != newposition) {
				mOnProgressChange_PreProgress = (int) ((newposition * 1000.0) / ((softwareFlag == true) ? vlc_videoview.getDuration()
								: mediaPlayerView.getDuration()));
				mlSeekToTime = newposition;
				videoPortraitTime.setText(StringUtils.stringForTime((int) mlSeekToTime,false));
				videoPlayTime.setText(StringUtils.stringForTime((int) mlSeekToTime,false));
				if (softwareFlag == true) {
					vlc_videoview.pause();
				} else {
					mediaPlayerView.pause();
				}
			}

			if (mHandler != null) {
				if (softwareFlag == true) {
					vlc_videoview.seekTo((int) (mlSeekToTime));
				} else {
					mediaPlayerView.seekTo((int) (mlSeekToTime));
				}
				setMainProgressBar(false);
			}
		}
	}

	/**
	 * Called every second through message 4 and after seeks. It saves the current position to the
	 * database each time, resets the save to 0 near the end, updates the stall tracking and moves
	 * the bars.
	 */
	private void setMainProgressBar(boolean bTimelineGone) {
		// 更新播放视图进度
		int position, duration;
		if (softwareFlag == true) {
			if (vlc_videoview == null)
				return;
			position = (int) vlc_videoview.getCurrentPosition();
			duration = (int) vlc_videoview.getDuration();
		} else {
			if (mediaPlayerView == null)
				return;
			position = mediaPlayerView.getCurrentPosition();
			duration = mediaPlayerView.getDuration();
		}
		curPosition = position;
		mlSeekToTime = position;
		if (downLoadVideoInfo.classId.equals("M")) {
			DBDownVideoInfoManager.getIntance(this)
					.setUpdateFilmDuring(downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
							downLoadVideoInfo.source, mlSeekToTime);
		} else {
			DBDownVideoInfoManager.getIntance(this)
					.setUpdateTVDuring(downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
							downLoadVideoInfo.subTitleId, mlSeekToTime);
		}
		// Within the last 10 s the saved position goes back to 0, e.g. duration 600000 and
		// position 591000 gives 601000 ≥ 600000.
		if ((position + 10000) >= duration) {
			if (downLoadVideoInfo.classId.equals("M")) {
				DBDownVideoInfoManager.getIntance(this)
						.setUpdateFilmDuring(downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
								downLoadVideoInfo.source, 0L);
			} else {
				DBDownVideoInfoManager.getIntance(this)
						.setUpdateTVDuring(downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
								downLoadVideoInfo.subTitleId, 0L);
			}
		}
		// Durations of 1000 ms or less are skipped; below that, duration/1000 would be 0 and the
		// progress division would fail.
		if (duration > 1000) {
			int pos = position / 1000;
			// Once playback reaches errorPos, it is recorded as the new good point. After a
			// backward drag, recording waits 3 s and then takes curPosition.
			if (position >= getErrorPos()) {
				if (isSeekBack) {
					isFirstDelay = false;
					isSeekBack = false;
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							setErrorPos(curPosition);
							isFirstDelay = true;
						}
					}, 3000);
				} else {
					if (isFirstDelay) {
						setErrorPos(position);
					}
				}
			}
			getErrorPos();
			// With isDownCutFlag set, the same whole second seen on three ticks in a row counts as
			// a stall. The player is then moved 19000 ms past errorPos, e.g. 40000 gives 59000.
			if (isDownCutFlag && pos != 0 && downLoadCurPosition != 0 && pos == downLoadCurPosition && pos == downLoadCurPosition1) {
				if (softwareFlag == true) {
					vlc_videoview.seekTo(19000 + getErrorPos());
				} else {
					mediaPlayerView.seekTo(19000 + getErrorPos());
				}
			} else {
				// Otherwise the two-sample history shifts; with isDownCutFlag clear it is zeroed
				// first, so downLoadCurPosition1 ends at 0.
				if (!isDownCutFlag) {
					downLoadCurPosition1 = 0;
					downLoadCurPosition = 0;
				}
				downLoadCurPosition1 = downLoadCurPosition;
				downLoadCurPosition = pos;

				if (softwareFlag == true) {
					if (vlc_videoview.isPlaying()) {
						setLoadingInited();
					}
				} else {
					if (mediaPlayerView.isPlaying()) {
						setLoadingInited();
					}
				}
				// Per-mille progress, e.g. 30000 ms of 120000 ms gives 30000/120 = 250.
				int progress = (int) (position / (duration / 1000));
				if (!bTimelineGone) {
					playVideoPortraitSeekBar.setProgress(progress);
					videoPlaySeekBar.setProgress(progress);
					videoPortraitTime.setText(StringUtils.stringForTime(position,false));
					videoPlayTime.setText(StringUtils.stringForTime(position,false));
				}
			}
		}
	}

	/**
	 * 进入加载状态，禁用进度条和播放按钮
	 */
	public void setLoadingInit(boolean init) {
		// With init true, both bars and their buffer marks reset to 0. Either way the bars and
		// play buttons are disabled and the loading panel is shown until setLoadingInited.
		if (init) {
			videoPlaySeekBar.setProgress(0);
			playVideoPortraitSeekBar.setProgress(0);
			videoPlaySeekBar.setSecondaryProgress(0);
			playVideoPortraitSeekBar.setSecondaryProgress(0);
		}
		videoPlaySeekBar.setEnabled(false);
		playVideoPortraitSeekBar.setEnabled(false);
		playPortraitVideo.setEnabled(false);
		playVideoLand.setEnabled(false);
		play_load_state.setVisibility(View.VISIBLE);
	}

	/**
	 * 加载完成，启用进度条和播放按钮
	 */
	public void setLoadingInited() {
		videoPlaySeekBar.setEnabled(true);
		playVideoPortraitSeekBar.setEnabled(true);
		playPortraitVideo.setEnabled(true);
		playVideoLand.setEnabled(true);
		play_load_state.setVisibility(View.GONE);
	}

	/**
	 * Maps a buffering percent to the 0..1000 bar scale, e.g. 37 gives 370.
	 */
	private void setSecondProgressBar(int percent) {
		final int MAX_BUFFER_PROGRESS = 1000;
		playVideoPortraitSeekBar.setSecondaryProgress((MAX_BUFFER_PROGRESS * percent) / 100);
		videoPlaySeekBar.setSecondaryProgress((MAX_BUFFER_PROGRESS * percent) / 100);
	}

	// 用于定时向界面上更新百分比
	private class SetPositionTimer {
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				Message msg = new Message();
				msg.what = 4;
				mHandler.sendMessage(msg);
			}
		};

		public void start() {
			timer.schedule(task, 1000, 1000);
		}

		public void stop() {
			timer.cancel();
		}
	}

	// 重新开始
	public void startTime() {
		// Any running ticker is stopped first, so only one posts progress messages.
		if (mSetPositionTimer != null)
			mSetPositionTimer.stop();
		mSetPositionTimer = new SetPositionTimer();
		mSetPositionTimer.start();
	}

	// 停止
	public void stopTime() {
		if (mSetPositionTimer != null)
			mSetPositionTimer.stop();
		// Also clears the target position, so a later open starts at 0.
		mlSeekToTime = 0;
	}

	// 停止播放
	public void stop() {
		isSurfaceCreated = false;
		// Stops and releases the players only when both views exist, and drops the progress
		// ticker.
		if (null != mediaPlayerView && null != vlc_videoview) {
			if (null != mediaPlayerView) {
				mediaPlayerView.stopPlayback();
			}
			if (null != vlc_videoview) {
				vlc_videoview.stopPlayback();
				vlc_videoview.stopPlaybackAgain();
				vlc_videoview.release(true);
			}
			if (null != mSetPositionTimer) {
				mSetPositionTimer.stop();
				mSetPositionTimer = null;
			}

		}
	}

	// Activity生命周期
	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.d("activity", "onRestart");
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHomeWatcher.startWatch();
		Logger.d("activity", "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.d("activity", "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.d("activity", "onPause");
		if (vlc_videoview != null) {
			vlc_videoview.mCurrentState = 4;
		}
	}

	/**
	 * errorPos 错误点
	 */
	private int getErrorPos() {
		// errorPos is the last good playback point used by the stall skip in setMainProgressBar.
		return errorPos;
	}

	private void setErrorPos(int errorPos) {
		this.errorPos = errorPos;
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHomeWatcher.stopWatch();
		// Leaving the screen clears the stall-skip flag, pauses the active view, shows the play
		// icon and cancels the auto-hide.
		isDownCutFlag = false;
		playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
		playVideoLand.setImageResource(R.drawable.bofang1_normal);
		if (softwareFlag == true) {
			if (vlc_videoview != null) {
				vlc_videoview.pause();
			}
		} else {
			if (mediaPlayerView != null) {
				mediaPlayerView.pause();
			}
		}
		// Whichever play button is present is made visible when the other reference is null.
		if (playVideoFeatureBtnImg == null) {
			playVideoBtnImg.setVisibility(View.VISIBLE);
		} else if (playVideoBtnImg == null) {
			playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
		}
		cancel();
	}

	// ------------------------------手势相关------------------/
	public int touchGetX;

	@Override
	public boolean onDown(MotionEvent e) {
		Logger.out("-----------onDown");	
		// Marks the start of a new drag, for the gesture handling in initGesture.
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

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,float distanceX, float distanceY) {
		// The x of the initial touch and the scroll deltas go to initGesture. errorPos is cleared
		// so a drag seek is not undone by the stall skip.
		touchGetX = (int) e1.getX();
		initGesture(mediaPlayerView, distanceX, distanceY, touchGetX,currentDragVolume,mAudioManager,maxDragVolume);
		setErrorPos(0);
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Logger.out("-----------onLongPress");
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		Logger.out("-----------onFling");
		return false;
	}

	/**
	 * 画面尺寸设置
	 */
	class settingOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Each size button highlights itself, sets mViewState and reapplies the layout at
			// once.
			int id = v.getId();
			if (id == R.id.playVideoSetSizeOriginal) {// 全版
				clearSettingVideoSize();
				playVideoSetSizeOriginal.setTextColor(Color.parseColor("#4eb512"));
				mViewState = 0;
				onSetVideoViewLayout();
			} else if (id == R.id.playVideoSetSize16) {// 16:9
				clearSettingVideoSize();
				playVideoSetSize16.setTextColor(Color.parseColor("#4eb512"));
				mViewState = 2;
				onSetVideoViewLayout();
			} else if (id == R.id.playVideoSetSize4) {// 4:3
				clearSettingVideoSize();
				playVideoSetSize4.setTextColor(Color.parseColor("#4eb512"));
				mViewState = 3;
				onSetVideoViewLayout();
			} else if (id == R.id.playVideoSetSizeDefualt) {// 自适应
				clearSettingVideoSize();
				playVideoSetSizeDefualt.setTextColor(Color.parseColor("#4eb512"));
				mViewState = 1;
				onSetVideoViewLayout();
			}
		}
	}

	class videoKeyOnClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			// Each panel button flips its own flag: opening a panel cancels the auto-hide and
			// closes the others, closing it schedules a new hide. The push button sends straight
			// to a saved default device when "device_default" is "1"; otherwise it toasts when no
			// devices are listed, or toggles the device list.
			int id = view.getId();
			if (id == R.id.videoPlayPushBtn) {
				if(null != UserData.dlnaDevice && UserData.getSharedPreferences(PlayVideoActivity_Local.this,"device_default").equals("1")){
					setLoadingInit(false);
					mHandler.sendEmptyMessage(TOREMOTE);
				}else{
					if(null ==dlnaDeviceName || dlnaDeviceName.size()==0){
						UIController.ToastTextShort(PlayVideoActivity_Local.this,toast, "暂无发现可推送设备");
					}else{
						if (isRemoteDevice) {
							videoSeriesLandLayout.setVisibility(View.GONE);
							videoPlayDeviceLst.setVisibility(View.VISIBLE);
							isRec = true;
							isComment = true;
							isAnthology = true;
							cancel();
							isRemoteDevice = isRemoteDevice ? false : true;
						} else {
							videoPlayDeviceLst.setVisibility(View.GONE);
							isRemoteDevice = isRemoteDevice ? false : true;
							startTask();
						}
					}
				}
			} else if (id == R.id.videoPlayAnthologyBtn) {
				if (isAnthology) {
					cancel();
					videoPlayDeviceLst.setVisibility(View.GONE);
					isRemoteDevice = true;
					videoSeriesLandLayout.setVisibility(View.VISIBLE);
					isAnthology = isAnthology ? false : true;
					isRec = true;
					isComment = true;
				} else {
					videoSeriesLandLayout.setVisibility(View.GONE);
					startTask();
					isAnthology = isAnthology ? false : true;
				}
				cancel();
			} else if (id == R.id.videoLandBrightness) {
				if (isBrightness) {
					reMoreVideoLandBrightness.setVisibility(View.VISIBLE);
					isVol = true;
					reMoreVideoLandVol.setVisibility(View.GONE);
					cancel();
					isBrightness = isBrightness ? false : true;
				} else {
					reMoreVideoLandBrightness.setVisibility(View.GONE);
					if (isVol) {
						startTask();
					}
					isBrightness = isBrightness ? false : true;
				}
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
		private final WeakReference<PlayVideoActivity_Local> mActivity;

		public MyHandler(PlayVideoActivity_Local activity) {
			mActivity = new WeakReference<PlayVideoActivity_Local>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			PlayVideoActivity_Local activity = mActivity.get();
			if (activity != null) {
				switch (msg.what) {
				// 消失屏
				case 1:
					activity.goneLayout();
					activity.isVisibility = false;
					activity.reMorePortraitVideoBLayout.setVisibility(View.GONE);
					break;
				case 2:
					activity.cancel();
					break;
				case 3:
					activity.startTask();
					break;
				case 4:
					activity.setMainProgressBar(false);
					break;
				// Starts the active player; in hardware mode the display surface is attached
				// before play.
				case 819:
					if (softwareFlag == true) {
						if (vlc_videoview != null)
							vlc_videoview.start();
					} else {
						if (mediaPlayerView != null)
							mediaPlayerView.setDisPlay();
						mediaPlayerView.play();
					}
					break;
				case PLAY_PREPARED:
					onVideoPrepared();
					break;
				// Retries every 100 ms until onSurfaceCreated has run, making the surface visible
				// meanwhile. It then shows uri_Url in the edit box and opens it at mlSeekToTime.
				case 273:
					if (activity.isSurfaceCreated) {
						activity.url_text.setText(new StringBuilder().append(activity.uri_Url));
						activity.startOpenFile(activity.uri_Url,activity.mlSeekToTime, mediaPlayerView);
					} else {
						if (mediaPlayerView != null
								&& mediaPlayerView.getSurfaceView().getVisibility() != View.VISIBLE) {
							mediaPlayerView.getSurfaceView().setVisibility(
									View.VISIBLE);
						}
						if (mHandler != null) {
							sendEmptyMessageDelayed(273, 100);
						}
					}
					break;

				}
			}
		}
	}

	/**
	 * Every touch cancels the auto-hide. ACTION_DOWN records the current position as the drag
	 * base, and ACTION_UP applies any pending drag seek and toggles the overlays (landscape bars
	 * when isOrientation, else the portrait bar). Returning true keeps the rest of the touch
	 * stream coming so gestureDetector sees it.
	 */
	class initOntouchLsn implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			cancel();
			if (event.getAction() == MotionEvent.ACTION_UP) {
				Logger.out("-------isVisibility5");
				if (isGestureDetectorProgress) {
					if (softwareFlag == true) {
						vlc_videoview.seekTo(currentDragProgress);
					} else {
						mediaPlayerView.seekTo(currentDragProgress);
					}
					isGestureDetectorProgress = false;
				}

			}
			if (isOrientation) {
				if (isVisibility) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						Logger.out("-------isVisibility1");
						goneLayout();
						isVisibility = (isVisibility == true) ? false : true;
						isVol = true;
						isBrightness = true;
						isAnthology = true;
						isComment = true;
						isRec = true;
						isRemoteDevice = true;
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						Logger.out("-------isVisibility2");
						visibilityLayout();
						isVisibility = (isVisibility == true) ? false : true;
						startTask();
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				}
			} else {
				if (isVisibility) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						Logger.out("-------isVisibility3");
						isVisibility = (isVisibility == true) ? false : true;
						reMorePortraitVideoBLayout.setVisibility(View.GONE);
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						Logger.out("-------isVisibility4");
						isVisibility = (isVisibility == true) ? false : true;
						reMorePortraitVideoBLayout.setVisibility(View.VISIBLE);
						startTask();
						GESTURE_FLAG = 0;
						initInvisibleLayout();
					}
				}
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				currentDragProgress = (softwareFlag == true) ? (int) vlc_videoview.getCurrentPosition(): mediaPlayerView.getCurrentPosition();
			}

			gestureDetector.onTouchEvent(event);
			return true;
		}
		/**
		 * Hides the volume, progress and brightness gesture indicators after a tap.
		 */
		private void initInvisibleLayout() {
			 gestureVolumeLayout.setVisibility(View.INVISIBLE);
		     gestureProgressLayout.setVisibility(View.INVISIBLE);
		     gestureBrightnessLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 监听声音
	 * 
	 */
	class VolumeSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			// Maps 0..100 progress to a stream index with no system volume panel, e.g. progress
			// 100 gives the maximum.
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					progressToVolumnIndex(progress), 0);
			setVolumeImage(progress <= 0);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	/**
	 * 亮度调节，进度0-100
	 */
	class BrightSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			// The bar is fixed to 0..100. The window gets progress/100, clamped by
			// setScreenBrightness, while the raw value is saved: progress 5 stores "5" but shows
			// about 0.118.
			seekBar.setMax(100);
			float realBrightness = progress / 100.0f;
			setScreenBrightness(realBrightness);
			UserData.setSharedPreferences(PlayVideoActivity_Local.this,"Brightness", String.valueOf(progress));
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	/**
	 * 视频进度条改变监听器的实现
	 * 
	 */
	private class MainSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			if (null == mediaPlayerView) {
				return;
			}
			// Runs only when the value or its source changed. During a user drag, mlSeekToTime
			// becomes (duration/1000) × progress, e.g. 120 × 250 = 30000 ms; moving before the
			// current position sets isSeekBack.
			if ((mOnProgressChange_PreProgress != progress)|| (mOnProgressChange_PreFromTouch != fromUser)) {
				mOnProgressChange_PreProgress = progress;
				mOnProgressChange_PreFromTouch = fromUser;
				if (fromUser) {
					if (m_bProgressTouched) {
						mlSeekToTime = ((softwareFlag == true) ? vlc_videoview.getDuration()/ 1000: mediaPlayerView.getDuration()/ 1000)
								* progress;
					}
					final double beforePosition = (softwareFlag == true) ? vlc_videoview.getCurrentPosition() : mediaPlayerView.getCurrentPosition();
					final double afterPosition = progress * 1.0 / 1000 * ((softwareFlag == true) ? vlc_videoview.getDuration() : mediaPlayerView.getDuration());
					if (beforePosition > afterPosition) {
						isSeekBack = true;
					}
					setErrorPos(0);
					if (null != videoPortraitTime) {
						videoPortraitTime.setText(StringUtils.stringForTime((int) mlSeekToTime,false));
					}
					if (null != videoPlayTime) {
						videoPlayTime.setText(StringUtils.stringForTime((int) mlSeekToTime,false));
					}
				}
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// Touching the bar cancels the auto-hide and records where the drag began.
			Logger.out("onStartTrackingTouch");
			cancel();
			m_bProgressTouched = true;
			if (mHandler != null) {
				mlSeekStartTime = (softwareFlag == true) ? vlc_videoview.getCurrentPosition(): mediaPlayerView.getCurrentPosition();
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Releasing restarts the auto-hide, seeks the active view to mlSeekToTime and redraws
			// the bars at once.
			Logger.out("onStopTrackingTouch");
			startTask();
			if (softwareFlag == true) {
				playVideoBtnImg.setVisibility(View.GONE);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
			}
			if (m_bProgressTouched) {
				m_bProgressTouched = false;
			}
			if (softwareFlag == true) {
				vlc_videoview.seekTo((int) mlSeekToTime);
			} else {
				mediaPlayerView.seekTo((int) mlSeekToTime);
			}
			setMainProgressBar(false);
		}
	}

	class footOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.playDownLoadCancel) {
				downLoadPopupWindow.dismiss();
			} else if (id == R.id.videoBackBtn) {
				// Back closes the player through AppManager; if PlayVideoMainActivity is not open,
				// it is started afterwards.
				if (AppManager.getAppManager().IsAppActivity(PlayVideoMainActivity.class)) {
					removePlayer();
					isActivityStop = true;
					AppManager.getAppManager().finishActivity(PlayVideoActivity_Local.this);
				} else {
					removePlayer();
					isActivityStop = true;
					AppManager.getAppManager().finishActivity(PlayVideoActivity_Local.this);
					Intent intent = new Intent(PlayVideoActivity_Local.this,PlayVideoMainActivity.class);
					startActivity(intent);
				}
			} else if (id == R.id.playPortraitVideo) {
				playVideo(mediaPlayerView, 1, mHandler, 0);
			} else if (id == R.id.playVideoBtnImg) {
				playVideo(mediaPlayerView, 1, mHandler, 0);
				startTask();
			} else if (id == R.id.video_backward) {
				// The seek pauses the player; PLAY_PREPARED 500 ms later runs onVideoPrepared,
				// which refreshes the labels and posts 819 to resume.
				backwardPlay();
				if (null != mHandler) {
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED, 500);
				}
			} else if (id == R.id.video_forward) {
				forwardPlay();
				if (null != mHandler) {
					mHandler.sendEmptyMessageDelayed(PLAY_PREPARED, 500);
				}
			} else if (id == R.id.playVideoLand) {
				playVideo(mediaPlayerView, 1, mHandler, 0);
			}
		}
	}

	/**
	 * 横屏时退出，竖屏时切换到横屏
	 */
	class setOnClickListener implements OnClickListener {

		@Override
		public void onClick(View arg0) {
			// In landscape this closes the player. In portrait it reapplies brightness, syncs the
			// brightness bar, rotates to landscape and restarts the auto-hide.
			if (isLandscape){
				finish();
			} else {
				setSavedScreenBrightness();
				videoLandBrightnessSeekBar.setProgress((int) (getSavedScreenBrightness() * 100));
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				videoDetailsLayout.setVisibility(View.GONE);
				isLandscape = true;
				isRec = true;
				isAnthology = true;
				isRemoteDevice = true;
				startTask();
			}
		}
	}
}
