/*
 * Serves as the shared base for the video playback screens. It binds the player controls, turns
 * scroll gestures into seek, volume or brightness changes, sizes the video surface for the aspect
 * modes, builds the settings, share, star-detail and download popups, collects DLNA device names
 * from broadcasts, and pauses playback on home or lock. softwareFlag decides throughout whether
 * vlc_videoview or mediaPlayerView is used for duration, pause, start and file opening. init must
 * run before the popup builders, because they read myView and videoDetailsLayout and use the
 * heights that init's handler polling fills in. Each initXxxPopupWindow must run before its
 * showXxx method, and the DLNA receiver is registered by initSearchDlna and released in onDestroy
 * only under the flags that method sets.
 */
package com.obvivex.video.activity.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvivex.video.adapter.lib.RecMovieRelatedAdapter;
import com.obvivex.video.adapter.lib.ShareAdapter;
import com.obvivex.video.adapter.lib.VideoDefualtSourceAdapter;
import com.obvivex.video.adapter.lib.VideoDeviceNameAdapter;
import com.obvivex.video.adapter.lib.VideoEpisodesCountNumberAdapter;
import com.obvivex.video.adapter.lib.VideoPlayDeviceAdapter;
import com.obvivex.video.adapter.lib.VideoSourceAdapter;
import com.obvivex.video.async.lib.AsyncGetRecommendPeopleRelated;
import com.obvivex.yjr.kit.view.dialog.LoadingDialog;
import com.obvivex.video.entities.lib.StarDetailInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.HomeWatcher;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.view.lib.HorizontalListView;
import com.obvivex.video.view.lib.MediaPlayerView;

import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses are told apart with instanceof checks. onCreate skips the network check for
 * PlayVideoActivity_Local and LocalVideoActivity, and initGesture hides the overlay play button
 * only for PlayVideoFeatureActivity, PlayVideoActivity and PlayVideoActivity_Local under software
 * decoding.
 */
public class ObvivexVideoActivity extends BaseMainLibActivity{

	public LinearLayout definitionLinearLayout;
	public RelativeLayout downLoadDefinitionLayout;
	public RelativeLayout downLoadTopBar;
	public ImageButton playDownLoadOk;
	public GridView videoDownLoadSeriesGv;
	public HorizontalListView videoDownLoadSeriesList;
	public TextView definitionText;
	public TextView definitionLinearLayout_b;
	public TextView definitionLinearLayout_g;
	public TextView definitionLinearLayout_c;
	public TextView definitionLinearLayout_l;
	public Spinner spinnerDefinition;
	protected VideoDeviceNameAdapter deviceNameAdapter;
	private LoadingDialog dialog;
	
	/**
	 * When true, vlc_videoview is used for duration, pause, start and opening files; when false,
	 * mediaPlayerView is used.
	 */
	public boolean softwareFlag = false;// 软解标识
	protected HomeWatcher mHomeWatcher;
	/**
	 * Set by the home, long-home and lock callbacks: false when the player was found paused, true
	 * otherwise.
	 */
	protected boolean isActivityHome = false;
	
	protected View myView;
	protected ImageButton playPortraitVideo;//播放按钮
	protected TextView VideoPortraitTime1;//该集电视前集数
	protected TextView videoPortraitTime;//电视剧集数总数
	protected SeekBar playVideoPortraitSeekBar;// 播放进度条
	protected RelativeLayout reMorePortraitVideoBLayout;
	protected ImageView videoLandSetting;// 设置
	
	
	public int maxDragBrightness;
	protected ImageView video_backward;//快退
	protected ImageView playVideoLand;// 播放按钮
	protected ImageButton playVideoBtnImg;//播放按钮
	protected ImageButton playVideoFeatureBtnImg;//播放按钮
	protected ImageView video_forward;//快进
	protected ImageView videoLandBrightness;//亮度
	protected LinearLayout videoLandKeyLayout;
	
	protected Button SoftPlayBtn;//软解按钮！
	protected Button SoftPlayBtn_thrid;//三方播放器软解按钮
	public MediaPlayerView mediaPlayerView;
	public VideoView vlc_videoview;
	protected RelativeLayout reMoreVideoLandVol;
	protected SeekBar videoLandVolSeekBar;// 音量进度条
	
	protected RelativeLayout reMoreVideoLandBrightness;
	protected SeekBar videoLandBrightnessSeekBar;// 亮度进度条
	protected ImageView videoLandBackPlay;// 返回
	protected TextView videoLandPlayName;// 影片名称
	protected TextView videoPlayTimeCh;// 剩余时间秒转换
	/**
	 * Read again from the active player at the start of every initGesture call, in milliseconds as
	 * converLongTimeToStr treats it.
	 */
	public long playerDuration;// 视频总时长
	protected RelativeLayout qiehuanBtn;//横竖屏切换按钮   
	
	/**
	 * The home and lock callbacks cancel a non-null timer and put a new Timer in its place,
	 * because a cancelled java.util.Timer cannot schedule tasks again.
	 */
	public TimerTask task;
	public Timer timer;
	
	//获取屏幕高度
	public static RelativeLayout videoDetailsLayout;
	/**
	 * Both detail layouts are static, so each init call overwrites them for every instance; the
	 * handler below measures their heights for sizing the star and download popups.
	 */
	public static RelativeLayout videoOnliveDetailsLayout;
	
	//控制手势左右上下滑动监听
	protected ImageView gesturIvPlayerVolume;//音量图片
	protected RelativeLayout gestureVolumeLayout;//音量布局
	protected RelativeLayout gestureProgressLayout;//进度布局
	protected RelativeLayout gestureBrightnessLayout;//亮度布局
	protected ImageView gestureIvProgress;//进度图片
	public TextView shareCancelText;//分享的弹出框
	public GridView sharePopwinGv;
	protected TextView getureTvProgress_time;
	protected TextView getureTvVolumePercentage;
	protected TextView getureTvBrightnessPercentage;//亮度百分比
	
	/**
	 * Sent with a 500 ms delay by playVideo when isActivity is 1; the handler that receives it is
	 * supplied by the caller.
	 */
	public final int PLAY_STRART = 0x333;// 开始播放状态
	/**
	 * Sent by startLoadingVideo, at most once while mbPrepareingVideo stays true.
	 */
	public final int PLAY_VIDEO = 0x111;// 带地址播放状态
	/**
	 * These three values are the only ones initGesture stores in GESTURE_FLAG.
	 */
	public final int GESTURE_MODIFY_PROGRESS = 1;//进度标识
	public final int GESTURE_MODIFY_VOLUME = 2;//声音标识
	public final int GESTURE_MODIFY_BRIGHTNESS = 3;//亮度标识
	/**
	 * The step is given in dp and converted to pixels with dipToPx, so a scroll shorter than that
	 * in either direction changes nothing.
	 */
	public final float STEP_PROGRESS = 2f;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快
	public final float STEP_VOLUME = 2f;// 音量滑动时的步长，避免每次滑动都改变，导致改变过快
	public final float STEP_BRIGHTNESS = 2f;// 亮度滑动时的步长，避免每次滑动都改变，导致改变过快
	/**
	 * Loaded from the brightness seek bar on each brightness gesture and moved by 2 per step.
	 */
	public int currentDragBrightness;// 滑动中亮度进度
	/**
	 * Milliseconds; initGesture moves this value but never loads it from the player, so the caller
	 * has to seed it before a progress gesture.
	 */
	public int currentDragProgress;// 滑动中的进度
	/**
	 * initGesture chooses a gesture kind only while this is true and clears it on every call, so
	 * the kind stays fixed until the flag is set true again.
	 */
	public boolean firstScroll = false;// 每次触摸屏幕后，第一次scroll的标志
	/**
	 * On a first scroll that is mostly vertical and starts between a quarter and two thirds of the
	 * screen width, no branch assigns this, so it keeps its previous value.
	 */
	public int GESTURE_FLAG = 0;// 1,调节进度，2，调节音量,,3.调节亮度
	/**
	 * Set true by every progress gesture call in initGesture.
	 */
	public boolean isGestureDetectorProgress = false;//拖动进度手势后开启true，结束设置false


	protected  RelativeLayout playVideoSetSourceLayout;
	protected  RelativeLayout playVideoSetDefinitionLayout;
	protected RelativeLayout videoPlayDeviceRelative;
	
	protected TextView playVideoSetSizeOriginal;//屏幕大小原始
	protected TextView playVideoSetSize16;//屏幕大小16:9
	protected TextView playVideoSetSize4;//屏幕大小4:3
	protected TextView playVideoSetSizeDefualt;//屏幕大小智能
	protected HorizontalListView playVideoSetDefinitionListView;//清晰度列表
	public HorizontalListView playVideoSetSourceListView;//视频源列表
	protected ProgressBar video_play_device_pd_load;//推送电视点击时加载
	protected ListView videoPlayDeviceLst;
	protected ImageButton videoPlayRecommendBtn;//推荐按钮
	protected ImageButton videoPlayCollectionBtn;//收藏按钮
	public PopupWindow popupWindow;
	public PopupWindow downLoadPopupWindow;
	public PopupWindow downLoadMPopupWindow;
	public PopupWindow sharePopupWindow;
	View view;
	public View ShareView;
	public View downLoadView;
	public View downLoadMView;
	protected VideoPlayDeviceAdapter adapter;
	public VideoDefualtSourceAdapter videoDefualtSourceAdapter;//横屏清晰度适配器
	public VideoSourceAdapter videoSourceAdapter;
	protected ImageButton playShowStarCancel;//查看明星详情弹出框取消按钮
	

	/**
	 * Time stamp of the latest star-related request; loadData's callback ignores any response that
	 * carries a different stamp.
	 */
	private long currentTime;
	protected GridView videoStarRelatedGv;//查看明星详情弹出框明星推荐列表
	public View starShowView;
	public PopupWindow downLoadStarShowPopupWindow;
	protected ImageView videoDetailStarPoster;
	protected RecMovieRelatedAdapter starRelatedAdapter;
	protected TextView videoStarPlotIntroduced;//明星介绍
	protected ImageButton starContentBtn;//明星介绍
	protected TextView starDetailName;//明星名称
	protected ProgressBar video_star_pp_show_pd_load;//加载圈
	
	private VideoBasePageInfo pageInfo;
	private String totalRecords;
	private boolean isNextPageLoading;
	public VideoEpisodesCountNumberAdapter videoEpisodesCountNumberAdapter;
	/**
	 * Filled by the handler polling and the pre-draw listeners, and read when the star and
	 * download popups are created.
	 */
	int height,onliveHeight ;//弹出框的高度

	//下载更多，操作按钮
	public ListView playDownLoadMlv;
	public ImageButton playDownLoadCancel;
	public ImageButton playDownLoadMCancel;
	
	int width;
	/**
	 * Each flag makes its pre-draw listener record the layout size only once; the listeners
	 * themselves stay registered and keep returning true.
	 */
	private boolean isMeasured = true;
	private boolean isMeasuredM = true;

	/**
	 * Guards startLoadingVideo, so PLAY_VIDEO is sent only once until this is set false again.
	 */
	public boolean mbPrepareingVideo = false;// 是否正在准备视频
	/**
	 * Cleared by startLoadingVideo; the home and lock callbacks swap the play icons only while it
	 * is true.
	 */
	public boolean mbPrepareingVideoFlag = false;
	private int videotrack = 0;//埋点次数
	/**
	 * playVideo and the home and lock callbacks set this and isPlaying false together on pause;
	 * playVideo sets both true on resume.
	 */
	public boolean isDownCutFlag = true;//按钮标识，暂停--》正在播放，，暂停true
	public boolean isPlaying = true;//按钮标识，暂停--》暂停播放，，暂停false，标识有视频加载功能！
	protected int deviceID = 0;// 手机设备选中

	/**
	 * Increased before each request, so the first request after a reset asks for page 1.
	 */
	private int intCurrentPage = 0;
	private int PAGE_SIZE = 10;
	/**
	 * Collects every page returned for the star popup and is handed as a whole to
	 * starRelatedAdapter.
	 */
	private ArrayList<VideoBasePageInfo.VideoBaseInfo> dataList = new ArrayList<VideoBasePageInfo.VideoBaseInfo>();

	int scratchA = 0;
	int scratchB = 0;

	//测量详情布局高度，直到取到有效值
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 8858 polls videoDetailsLayout and 8888 polls videoOnliveDetailsLayout. Each case
			// posts itself again after 200 ms while its height is 0 or less, because a view
			// reports height 0 until its first layout pass. While the layout is still null, the
			// stored height is left as it is and the polling goes on.
			switch (msg.what) {
			case 8858:
				if (videoDetailsLayout != null) {
					height = videoDetailsLayout.getHeight();
					// Pending copies are removed before any repost, so at most one poll of each
					// kind waits in the queue.
					handler.removeMessages(8858);
				}
				if (height <= 0) {
					handler.sendEmptyMessageDelayed(8858, 200L);
				}
				break;
			case 8888:
				if (videoOnliveDetailsLayout != null) {
					onliveHeight = videoOnliveDetailsLayout.getHeight();
					handler.removeMessages(8888);
				}
				if (onliveHeight <= 0) {
					handler.sendEmptyMessageDelayed(8888, 200L);
				}
				break;
			default:
				break;
			}
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only non-local screens need the network. When it is missing, the code shows a toast,
		// clears UserData.onDestroy so onDestroy skips unregistering the receiver, and finishes.
		super.onCreate(savedInstanceState);
		
		//.判断是否有网络
		if(!UIController.isNetworkAvailable(this) && !(ObvivexVideoActivity.this instanceof PlayVideoActivity_Local) && !(ObvivexVideoActivity.this instanceof LocalVideoActivity)){
			
			UIController.ToastTextShort(this, toast, "没有网络");
			UserData.onDestroy = false;
			finish();
		}
	}
	
	@Override
	public void init() {
		//获取底布局
		myView = (View)findViewById(R.id.myView);
		
		qiehuanBtn = (RelativeLayout) findViewById(R.id.landPortraitvideo);
		reMorePortraitVideoBLayout = (RelativeLayout) findViewById(R.id.reMorePortraitVideoBLayout);
		playPortraitVideo = (ImageButton) findViewById(R.id.playPortraitVideo);
		VideoPortraitTime1 = (TextView) findViewById(R.id.VideoPortraitTime1);
		videoPortraitTime = (TextView) findViewById(R.id.videoPortraitTime);
		playVideoPortraitSeekBar = (SeekBar) findViewById(R.id.playVideoPortraitSeekBar);
		
		videoLandKeyLayout = (LinearLayout) findViewById(R.id.videoLandKeyLayout);
		videoLandSetting = (ImageView) findViewById(R.id.videoLandSetting);
		video_backward = (ImageView) findViewById(R.id.video_backward);
		playVideoLand = (ImageView) findViewById(R.id.playVideoLand);
		video_forward = (ImageView) findViewById(R.id.video_forward);
		videoLandBrightness = (ImageView) findViewById(R.id.videoLandBrightness);
		
		SoftPlayBtn = (Button) findViewById(R.id.SoftPlayBtn);
		videoDetailsLayout = (RelativeLayout) findViewById(R.id.videoDetailsLayout);
		
		SoftPlayBtn_thrid = (Button) findViewById(R.id.SoftPlayBtn_thrid);
		
		reMoreVideoLandVol = (RelativeLayout) findViewById(R.id.reMoreVideoLandVol);
		videoLandVolSeekBar = (SeekBar) findViewById(R.id.videoLandVolSeekBar);
		reMoreVideoLandBrightness = (RelativeLayout) findViewById(R.id.reMoreVideoLandBrightness);
		videoLandBrightnessSeekBar = (SeekBar) findViewById(R.id.videoLandBrightnessSeekBar);
		videoLandBackPlay = (ImageView) findViewById(R.id.videoLandBackPlay);
		videoLandPlayName = (TextView) findViewById(R.id.videoLandPlayName);
		videoPlayTimeCh = (TextView) findViewById(R.id.videoPlayTimeCh);
		videoPlayRecommendBtn = (ImageButton) findViewById(R.id.videoPlayRecommendBtn);
		videoPlayCollectionBtn = (ImageButton) findViewById(R.id.videoPlayCollectionBtn);
		
		video_play_device_pd_load = (ProgressBar) findViewById(R.id.video_play_device_pd_load);
		videoPlayDeviceRelative = (RelativeLayout) findViewById(R.id.videoPlayDeviceRelative);
		videoPlayDeviceLst = (ListView) findViewById(R.id.videoPlayDeviceLst);
	
		gestureVolumeLayout  = (RelativeLayout) findViewById(R.id.gestureVolumeLayout);
		gestureProgressLayout  = (RelativeLayout) findViewById(R.id.gestureProgressLayout);
		gestureBrightnessLayout  = (RelativeLayout) findViewById(R.id.gestureBrightnessLayout);
		gestureIvProgress = (ImageView) findViewById(R.id.gestureIvProgress);
		getureTvProgress_time = (TextView) findViewById(R.id.getureTvProgress_time);
		videoOnliveDetailsLayout = (RelativeLayout) findViewById(R.id.videoOnliveDetailsLayout);
		
		
		gesturIvPlayerVolume = (ImageView) findViewById(R.id.gesturIvPlayerVolume);
		getureTvVolumePercentage = (TextView) findViewById(R.id.getureTvVolumePercentage);
		getureTvBrightnessPercentage = (TextView) findViewById(R.id.getureTvBrightnessPercentage);
		playVideoBtnImg = (ImageButton) findViewById(R.id.playVideoBtnImg);
		playVideoFeatureBtnImg = (ImageButton) findViewById(R.id.playVideoFeatureBtnImg);
		
		// Polling starts only after both detail layouts are bound, because the handler reads them;
		// super.init() runs last.
		handler.sendEmptyMessage(8858);
		handler.sendEmptyMessage(8888);
		super.init();
	}

	/**
	 * The incoming currentDragVolume is overwritten from AudioManager in the volume branch, so its
	 * value is ignored. A positive distanceX rewinds and a negative one fast-forwards.
	 */
	public void initGesture(MediaPlayerView mediaPlayerView,float distanceX, float distanceY, int mGesturePositionX,
			int currentDragVolume,AudioManager mAudioManager, int maxDragVolume) {
		if(softwareFlag == true){
			playerDuration = vlc_videoview.getDuration();
		}else{
			playerDuration = mediaPlayerView.getDuration();
		}
		
		if (firstScroll) {
			//获取滑动手势的标识和位置
			if (Math.abs(distanceX) >= Math.abs(distanceY)) {
				gestureVolumeLayout.setVisibility(View.INVISIBLE);
				gestureProgressLayout.setVisibility(View.VISIBLE);
				gestureBrightnessLayout.setVisibility(View.INVISIBLE);
				GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
			} else if (mGesturePositionX > (AttriExtractor
					.getScreenWidth(ObvivexVideoActivity.this) * 4.0 / 6.0)) {
				gestureVolumeLayout.setVisibility(View.VISIBLE);
				gestureProgressLayout.setVisibility(View.INVISIBLE);
				gestureBrightnessLayout.setVisibility(View.INVISIBLE);
				GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
			} else if (mGesturePositionX < (AttriExtractor
					.getScreenWidth(ObvivexVideoActivity.this) / 4.0)) {
				gestureBrightnessLayout.setVisibility(View.VISIBLE);
				gestureVolumeLayout.setVisibility(View.INVISIBLE);
				gestureProgressLayout.setVisibility(View.INVISIBLE);
				GESTURE_FLAG = GESTURE_MODIFY_BRIGHTNESS;
			} 
		}
		if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
			if(Math.abs(distanceX) > Math.abs(distanceY)){
				if (distanceX >= AttriExtractor.dipToPx(ObvivexVideoActivity.this, STEP_PROGRESS)) {// 快退
					gestureIvProgress
					.setImageResource(R.drawable.player_backward);
					// Each step moves 5000 ms. When the position is 5000 ms or less it is set to
					// 0 rather than going further back.
					if(currentDragProgress > 5000){
						currentDragProgress -=  5000;// 有待优化
					}else{
						currentDragProgress = 0;
					}
				} else if (distanceX <= -AttriExtractor.dipToPx(
						ObvivexVideoActivity.this, STEP_PROGRESS)){// 快进
					gestureIvProgress
					.setImageResource(R.drawable.player_forward);
					// Fast-forward adds 5000 ms only while more than 16000 ms remain; otherwise it
					// jumps to 10000 ms before the end. With a duration of 600000, 583000 becomes
					// 588000 and 586000 becomes 590000, and a position already past 590000 is
					// pulled back to 590000.
					if(currentDragProgress < playerDuration - 16000){
						currentDragProgress += 5000;// 有待优化
				}else{
						currentDragProgress = (int) (playerDuration - 10000);
				}
				}
			}
			// The time label and the pause icons update on every progress call, even when the
			// scroll was shorter than one step.
			Logger.out("ScrollCurrentDragProgress:"+currentDragProgress);
			isGestureDetectorProgress = true;
			getureTvProgress_time.setText(converLongTimeToStr(currentDragProgress)
					+ "/" + converLongTimeToStr(playerDuration));
			// Under software decoding the overlay play button is hidden, because dragging shows
			// the video as playing.
			if((ObvivexVideoActivity.this instanceof PlayVideoFeatureActivity) && softwareFlag == true){
				playVideoFeatureBtnImg.setVisibility(View.GONE);
			}
			if(((ObvivexVideoActivity.this instanceof PlayVideoActivity)&& softwareFlag == true) || 
					((ObvivexVideoActivity.this instanceof PlayVideoActivity_Local)&& softwareFlag == true)){
				playVideoBtnImg.setVisibility(View.GONE);
			}			
			playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
			playVideoLand.setImageResource(R.drawable.zanting_normal);
		} else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
			// The volume is read from the music stream on every call, so changes made elsewhere
			// are picked up before stepping.
			currentDragVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if(Math.abs(distanceY) > Math.abs(distanceX)){
				if (distanceY >= AttriExtractor.dipToPx(ObvivexVideoActivity.this, STEP_VOLUME)) {// 音量增大
				// Raising volume stops at maxDragVolume and always restores the normal icon; the
				// silence icon is set only on the step that reaches 0.
				if(currentDragVolume<maxDragVolume){
						currentDragVolume++;
				}
					gesturIvPlayerVolume.setImageResource(R.drawable.player_volume);
				} else if (distanceY <= -AttriExtractor.dipToPx(ObvivexVideoActivity.this, STEP_VOLUME)) {// 音量减小
					if (currentDragVolume > 0) {
						currentDragVolume--;// 有待优化
						if (currentDragVolume == 0) {// 变成静音
							gesturIvPlayerVolume.setImageResource(R.drawable.player_silence);
						}
					}
				}
				// Integer division rounds down, e.g. 7 of 15 shows 46%, while
				// volumnIndexToProgress rounds up and gives 47, so the label and the seek bar can
				// differ by one.
				int percentage = (currentDragVolume * 100) / maxDragVolume;
				getureTvVolumePercentage.setText(percentage + "%");
				// Flags 0 shows no system volume UI for this change.
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentDragVolume, 0);
				//视频界面的音量进度条的设置
				int volumnProgress = volumnIndexToProgress(currentDragVolume,mAudioManager);
				videoLandVolSeekBar.setProgress(volumnProgress);
			}
		} else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHTNESS) {
			// Brightness lives only in the seek bar and in preferences here: with a maximum of 100
			// the percentage equals the value, which is saved as a string under "Brightness".
			currentDragBrightness = videoLandBrightnessSeekBar.getProgress();
			maxDragBrightness = 100;
			if(Math.abs(distanceY) > Math.abs(distanceX)){
				// 往上滑动,亮度增大
				if (distanceY >= AttriExtractor.dipToPx(ObvivexVideoActivity.this,STEP_BRIGHTNESS)) {
					if (currentDragBrightness < maxDragBrightness) {
						currentDragBrightness += 2;
					}
				} else if (distanceY <= -AttriExtractor.dipToPx(ObvivexVideoActivity.this,STEP_BRIGHTNESS)) {
					// 手势向下滑动,亮度减小
					if (currentDragBrightness > 0) {
						currentDragBrightness -= 2;
					}
				}
				int percentage = (currentDragBrightness * 100) / maxDragBrightness;
				getureTvBrightnessPercentage.setText(percentage + "%");
				videoLandBrightnessSeekBar.setProgress(percentage);
				UserData.setSharedPreferences(ObvivexVideoActivity.this, "Brightness", String.valueOf(currentDragBrightness));
			}
	}
		// Cleared on every call, so the next scroll of the same touch keeps the chosen gesture
		// kind.
		firstScroll = false;
}

	/**
	 * 
	 * 音量值换算成进度条百分比
	 */
	public int volumnIndexToProgress(int index,AudioManager mAudioManager){
		// Maps a volume index to 0..100, rounding up, e.g. index 7 with a maximum of 15 gives 47,
		// which maps back to 7.
		int maxVolumn = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int progress = (index * 100 + maxVolumn - 1) / maxVolumn;
		return progress;
	}
	
	
	/**
	 * Needs initPopupWindow first. The popup is centred horizontally and moved up by the
	 * common_measure_20dp dimension.
	 */
	public void showWindow(View parent) {
		// A background drawable, even an empty BitmapDrawable, is what lets a PopupWindow close on
		// outside touches and the back key on older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		popupWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0,
		-(int) getResources().getDimension(R.dimen.common_measure_20dp));
	}
	
	public void initSharePopupWindow() {
    	
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        ShareView = inflater.inflate(R.layout.share_popwin_layout, null);
        // dismiss is overridden to hide myView, the layer showShareWindow reveals, so it goes away
        // however the popup is closed; myView must be bound by init before this runs.
        sharePopupWindow = new PopupWindow(ShareView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT){
			@Override
			public void dismiss() {
				myView.setVisibility(View.GONE);
				super.dismiss();
			};
		};
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
	    sharePopupWindow.setAnimationStyle(R.style.popwin_download_anim_style);
        setSharePopupWindowBg();
        shareCancelText = (TextView) ShareView.findViewById(R.id.shareCancelText);
        sharePopwinGv = (GridView)ShareView.findViewById(R.id.sharePopwinGv);
        sharePopwinGv.setAdapter(new ShareAdapter(ObvivexVideoActivity.this));
    }
    public void showShareWindow(View view) {
        sharePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        sharePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        
        // myView is shown 200 ms after the popup, once the popup's entrance has started.
        new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				myView.setVisibility(View.VISIBLE);
			}
		}, 200);
    }
    //明星详情弹出框
    public void initStarShowPopupWindow(StarDetailInfo starDetailInfo,int id_L) {
    	
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        starShowView = inflater.inflate(R.layout.star_popwin_layout, null);
        // id_L 0 sizes the popup to the measured details layout and any other value to the live
        // layout, using whatever height has been measured by now.
        if(id_L == 0){
        	downLoadStarShowPopupWindow = new PopupWindow(starShowView, LayoutParams.FILL_PARENT, height);
        }else{
        	downLoadStarShowPopupWindow = new PopupWindow(starShowView, LayoutParams.FILL_PARENT, onliveHeight);
        }
        downLoadStarShowPopupWindow.setFocusable(true);
        downLoadStarShowPopupWindow.setOutsideTouchable(true);
        downLoadStarShowPopupWindow.setAnimationStyle(R.style.popwin_download_anim_style);
        setStarShowWindowBg();
        videoDetailStarPoster = (ImageView) starShowView.findViewById(R.id.videoDetailStarPoster);
        starContentBtn = (ImageButton) starShowView.findViewById(R.id.starContentBtn);
        playShowStarCancel = (ImageButton) starShowView.findViewById(R.id.playShowStarCancel);
        videoStarPlotIntroduced = (TextView) starShowView.findViewById(R.id.videoStarPlotIntroduced);
        videoStarRelatedGv = (GridView) starShowView.findViewById(R.id.videoStarRelatedGv);
        starDetailName = (TextView) starShowView.findViewById(R.id.starDetailName);
        video_star_pp_show_pd_load = (ProgressBar) starShowView.findViewById(R.id.video_star_pp_show_pd_load);
        ImageLoaderConfigUtil.setRouteDisplayImager(R.drawable.movie_default_bg, videoDetailStarPoster, starDetailInfo.imageLink,true);
        videoStarPlotIntroduced.setText(starDetailInfo.profile);
        starDetailName.setText(starDetailInfo.name);//明星名字
        
        starRelatedAdapter = new RecMovieRelatedAdapter(this,1);
        videoStarRelatedGv.setAdapter(starRelatedAdapter);
        starRelatedAdapter.setFlag(true);
        // Starts a fresh first page, which clears earlier results before the request.
        loadData(true, starDetailInfo.name);
        
        starContentBtn.setOnClickListener(new View.OnClickListener() {
        	// State lives in the listener and starts true, so the first click expands the text to
        	// multiple lines without ellipsis and the next one collapses it to 4 lines ending in
        	// an ellipsis.
        	boolean flag = true;
			@Override
			public void onClick(View arg0) {
				if(flag) {
					videoStarPlotIntroduced.setEllipsize(null);
					flag = false;
				videoStarPlotIntroduced.setSingleLine(flag); 
				}else {
					flag = true;
					videoStarPlotIntroduced.setEllipsize(TextUtils.TruncateAt.END);
					videoStarPlotIntroduced.setLines(4);
				}
			}
        });
        
        playShowStarCancel.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View arg0) {
				downLoadStarShowPopupWindow.dismiss();
			}
		});
    }
    
    private void loadData(final boolean isFirst,final String starName){
		
		// A first load resets the page counter and empties the list shown by the adapter before
		// requesting.
		if(isFirst){
			intCurrentPage = 0;
			dataList.clear();
			starRelatedAdapter.setData(dataList);
			
		}
		// The new stamp makes responses of any earlier request stale.
		currentTime = System.currentTimeMillis();
		video_star_pp_show_pd_load.setVisibility(View.VISIBLE);
		// The page size is sent as the fixed string 200, and the page number is pre-incremented,
		// so the first request asks for page 1.
		AsyncGetRecommendPeopleRelated asyncGetRecommendPeopleRelated = 
				new AsyncGetRecommendPeopleRelated
				(ObvivexVideoActivity.this, "all", String.valueOf(++intCurrentPage), String.valueOf(200),starName
				, currentTime, new Inter.OnVideoInfoInter() {

					@Override
					public void back(VideoBasePageInfo starRelatedPageInfo, long time) {
						// The spinner is hidden for every response, stale ones included.
						video_star_pp_show_pd_load.setVisibility(View.GONE);
						if(time == currentTime) {
							if(starRelatedPageInfo != null){
								isNextPageLoading = false;
								
								
								if(pageInfo != null){
									
									if(isFirst){
										// Clearing the old page's list does not touch dataList,
										// which holds its own references copied by addAll.
										pageInfo.videoBaseInfo.clear();
									}
									pageInfo = starRelatedPageInfo;
								}else{
									pageInfo = starRelatedPageInfo;
								}
								if(isFirst){
									
								// The record total is taken only from the first page.
								totalRecords = pageInfo.totalrecords;
								}
							}else{
								UIController.ToastTextShort(ObvivexVideoActivity.this, toast, "网络错误");
								return;
							}
							// Each non-empty page is appended to dataList; an empty one leaves the
							// list as it is and only shows a toast.
							if(pageInfo != null && pageInfo.videoBaseInfo != null && pageInfo.videoBaseInfo.size() > 0){
								dataList.addAll(pageInfo.videoBaseInfo);
								starRelatedAdapter.setData(dataList);
							}else{
								UIController.ToastTextShort(ObvivexVideoActivity.this, toast, "没有数据");
							}
						}
					}
		});
		asyncGetRecommendPeopleRelated.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}

    public void showStarShowWindow(View view) {
        downLoadStarShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        downLoadStarShowPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    //下载弹出框
    public void initDownLoadPopupWindow() {
    	/**
    	 *屏幕高度最下布局自适应
    	 */
    	ViewTreeObserver vto = videoDetailsLayout.getViewTreeObserver();
    	// The listener reads downLoadPopupWindow when a later frame is drawn, after this method
    	// has assigned it, so registering it first is fine. It resizes the popup once with the
    	// measured height; a later call builds its popup with the height already measured.
    	vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
    		@Override
    		public boolean onPreDraw() {
    			if (isMeasured) {
    				height = videoDetailsLayout.getMeasuredHeight();
    				width = videoDetailsLayout.getMeasuredWidth();
    				downLoadPopupWindow.setHeight(height);
    				Logger.out("initDownLoadPopupWindow1=" + height + "----:"+ width);
    				isMeasured = false;
    			}
    			return true;
    		}
    	});
    	
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        downLoadView = inflater.inflate(R.layout.play_download_layout, null);
        // At creation the height is whatever has been measured so far, possibly 0 until the
        // listener corrects it.
        downLoadPopupWindow = new PopupWindow(downLoadView, LayoutParams.FILL_PARENT, height);
        downLoadPopupWindow.setFocusable(true);
        downLoadPopupWindow.setOutsideTouchable(true);
        downLoadPopupWindow.setAnimationStyle(R.style.popwin_download_anim_style);
        setDownLoadPopupWindowBg();
        downLoadDefinitionLayout = (RelativeLayout) downLoadView.findViewById(R.id.downLoadDefinitionLayout);
        downLoadTopBar = (RelativeLayout) downLoadView.findViewById(R.id.downLoadTopBar);
        definitionLinearLayout = (LinearLayout) downLoadView.findViewById(R.id.definitionLinearLayout);
        playDownLoadCancel = (ImageButton) downLoadView.findViewById(R.id.playDownLoadCancel);
        playDownLoadOk = (ImageButton) downLoadView.findViewById(R.id.playDownLoadOk);
        videoDownLoadSeriesGv = (GridView) downLoadView.findViewById(R.id.videoDownLoadSeriesGv);
        videoDownLoadSeriesList = (HorizontalListView) downLoadView.findViewById(R.id.videoDownLoadSeriesList);
        definitionText = (TextView) downLoadView.findViewById(R.id.definitionText);
        definitionLinearLayout_b = (TextView) downLoadView.findViewById(R.id.definitionLinearLayout_b);
        definitionLinearLayout_g = (TextView) downLoadView.findViewById(R.id.definitionLinearLayout_g);
        definitionLinearLayout_c = (TextView) downLoadView.findViewById(R.id.definitionLinearLayout_c);
        definitionLinearLayout_l = (TextView) downLoadView.findViewById(R.id.definitionLinearLayout_l);

    }
    public void showDownLoadWindow(View view) {
        downLoadPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        downLoadPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    //下载更多弹出框
    public void initDownLoadMPopupWindow() {
    	/**
    	 *屏幕高度最下布局自适应
    	 */
    	ViewTreeObserver vto = videoDetailsLayout.getViewTreeObserver();
    	// Same single measurement as the download popup, guarded by its own flag, so either popup
    	// can be built first.
    	vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
    		@Override
    		public boolean onPreDraw() {
    			if (isMeasuredM) {
    				height = videoDetailsLayout.getMeasuredHeight();
    				width = videoDetailsLayout.getMeasuredWidth();
    				downLoadMPopupWindow.setHeight(height);
    				Logger.out("initDownLoadPopupWindow1=" + height + "----:"	+ width);
    				isMeasuredM = false;
    			}
    			return true;
    		}
    	});
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        downLoadMView = inflater.inflate(R.layout.download_m_popuwindow, null);
        downLoadMPopupWindow = new PopupWindow(downLoadMView, LayoutParams.FILL_PARENT, height);
        downLoadMPopupWindow.setFocusable(true);
        downLoadMPopupWindow.setOutsideTouchable(true);
        downLoadMPopupWindow.setAnimationStyle(R.style.popwin_download_anim_style);
        setDownLoadMPopupWindowBg();
        playDownLoadMlv = (ListView) downLoadMView.findViewById(R.id.playDownLoadMlv);
        playDownLoadMCancel = (ImageButton) downLoadMView.findViewById(R.id.playDownLoadMCancel);
    }
    public void showDownLoadMWindow(View view) {
        downLoadMPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        downLoadMPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
   //.视频源，宽高自适应，画质选择
    public void initPopupWindow(int isActivity) {
    	        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    	        view = layoutInflater.inflate(R.layout.play_video_setting, null);
    	        popupWindow = new PopupWindow(view,
    	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	        popupWindow.setFocusable(true);
    	        popupWindow.setOutsideTouchable(true);
    	        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    	        setPopupWindowBg();
    	        playVideoSetSourceLayout = (RelativeLayout) view.findViewById(R.id.playVideoSetSourceLayout);
    	        playVideoSetDefinitionLayout = (RelativeLayout) view.findViewById(R.id.playVideoSetDefinitionLayout);
	    	    playVideoSetSizeOriginal = (TextView) view.findViewById(R.id.playVideoSetSizeOriginal);
    		    playVideoSetSize16 = (TextView) view.findViewById(R.id.playVideoSetSize16);
    		    playVideoSetSize4 = (TextView) view.findViewById(R.id.playVideoSetSize4);
    		    playVideoSetSizeDefualt = (TextView) view.findViewById(R.id.playVideoSetSizeDefualt);
    		    playVideoSetDefinitionListView = (HorizontalListView) view.findViewById(R.id.playVideoSetDefinitionListView);
    	        // isActivity 1 binds the source list with its adapter, 0 hides both the source and
    	        // definition sections, and 2 hides only the source section; the definition adapter
    	        // is set in every case.
    	        if(isActivity == 1){
    	        playVideoSetSourceListView = (HorizontalListView) view.findViewById(R.id.playVideoSetSourceListView);
    		    videoSourceAdapter = new VideoSourceAdapter(this);
    	        playVideoSetSourceListView.setAdapter(videoSourceAdapter);
             }
               if(isActivity == 0){
            	   playVideoSetSourceLayout.setVisibility(View.GONE);
            	   playVideoSetDefinitionLayout.setVisibility(View.GONE);
               }
	          if(isActivity == 2){
	        	   playVideoSetSourceLayout.setVisibility(View.GONE);
	          }
	          videoDefualtSourceAdapter = new VideoDefualtSourceAdapter(this);//横屏清晰度选择
       	      playVideoSetDefinitionListView.setAdapter(videoDefualtSourceAdapter);
    	      // All size options are reset to white, then the original-size option is highlighted
    	      // in UserData.colorString.
    	      clearSettingVideoSize();
    	      playVideoSetSizeOriginal.setTextColor(Color.parseColor(UserData.colorString));
    }
    public void clearSettingVideoSize() {
		playVideoSetSizeOriginal.setTextColor(Color.parseColor("#ffffff"));
		playVideoSetSize16.setTextColor(Color.parseColor("#ffffff"));
		playVideoSetSize4.setTextColor(Color.parseColor("#ffffff"));
		playVideoSetSizeDefualt.setTextColor(Color.parseColor("#ffffff"));
	}
	
    public void setDownLoadPopupWindowBg() {
        downLoadPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    public void setStarShowWindowBg() {
    	downLoadStarShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    public void setDownLoadMPopupWindowBg() {
    	downLoadMPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    public void setSharePopupWindowBg() {
    	sharePopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    public void setPopupWindowBg() {
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
	
    
	@Override
	protected void onStart() {
		Logger.out("生命周期：onStart");
		
		super.onStart();
	}
	
    /**
     * 设置视频播放器的大小
     * @param mViewState 画面比例模式：0原始，1全屏，2为16:9，3为4:3
     * @param m_iScreemWidth_L 屏幕的宽
     * @param m_iScreemHight_L 屏幕的高
     * @param isScreem 是否按屏幕宽高原样使用
     * @param mediaPlayerView 当前的自定义VideoView
     * @param isDownLoad 原始模式下是否撑满屏幕高度
     */
    public void setVideoViewLayout(int mViewState,int m_iScreemWidth_L,int m_iScreemHight_L,boolean isScreem,MediaPlayerView mediaPlayerView,boolean isDownLoad){
    	// 1、begin根据智能、原始、16:9、4:3配置实现视频画面以及view的大小
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) mediaPlayerView.getSurfaceView().getLayoutParams();
        // Centring keeps a box smaller than the parent in the middle.
        layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        int videoWidth = mediaPlayerView.getVideoWidth();
        int videoHeight = mediaPlayerView.getVideoHeight();
        int areaWidth, areaHeight;
        
        // When isScreem is false, the given width and height are swapped to describe the rotated
        // area.
        if(isScreem){
        	areaWidth = m_iScreemWidth_L;
        	areaHeight = m_iScreemHight_L;
        }else{
        	areaWidth = m_iScreemHight_L;
        	areaHeight = m_iScreemWidth_L;
        }
        
        int sourceWidth, sourceHeight;
        // When the video size is not known yet (0), the screen size stands in as the source.
        if (videoWidth > 0 && videoHeight > 0){
        	sourceWidth = videoWidth;
        	sourceHeight = videoHeight;
        } else {
        	sourceWidth = m_iScreemWidth_L;
        	sourceHeight = m_iScreemHight_L;
        } 
        int fitHeight, fitWidth, scaledHeight, scaledWidth;
        // 视频超出显示区域时按比例缩小
    	if (sourceWidth != 0 && sourceHeight != 0 && (sourceWidth > areaWidth || sourceHeight > areaHeight)) {
    		if (areaWidth * sourceHeight / sourceWidth > areaHeight) {
    			int scaledSide = areaHeight * sourceWidth / sourceHeight;
    			if (scaledSide > areaWidth){
    				fitHeight = sourceHeight * areaWidth / sourceWidth;
    				fitWidth = areaWidth;
    			}else{
    				fitHeight = areaHeight;
    				fitWidth = scaledSide;
    			}
    		}else{
    			int scaledSide = areaWidth * sourceHeight / sourceWidth;
    			if (scaledSide > areaHeight){
    				fitWidth = sourceWidth * areaHeight / sourceHeight;
    				fitHeight = areaHeight;
    			}else{
    				fitHeight = scaledSide;
    				fitWidth = areaWidth;
    			}
    		}
    		scaledHeight = fitHeight;
    		scaledWidth = fitWidth;
    	}else{
    		scaledHeight = sourceHeight;
    		scaledWidth = sourceWidth;
    		fitHeight = 0;
    		fitWidth = 0;
    	}
        
        if (mViewState == 3) {// 4:3
        	Logger.out("k1--" + areaWidth + "-l1--" + areaHeight + "-- k2--" + sourceWidth + "-- l2--" + sourceHeight
        			+ "--k3--" + fitWidth + "--l3--" + scaledHeight + "--i4--" + scaledWidth);
        	int j = 0;
            int i = 0;
            // Wider than 4:3 means the area height limits the size. E.g. area 1280x720: 1280*3 =
            // 3840 > 720*4 = 2880, so 960x720.
            if(areaWidth * 3 > areaHeight * 4) {
            	j = areaHeight;
            	i = j * 4 / 3;
            } else {
            	i = areaWidth;
            	j = i * 3 / 4;
            }
            layoutparams.height = j;
            layoutparams.width = i;
        } else if (mViewState == 2) {// 16:9
        	int j = 0;
        	int i = 0;
        	// The area ratio is checked with integer division. For 1280x720, 1280*9/720 = 16 is
        	// not above 16, so the box is 1280x720; for 720x1280, 720*9/1280 = 5, so it is
        	// 720x405.
        	if(areaWidth * 9 / areaHeight > 16) {
        		j = areaHeight;
            	i = j * 16 / 9;
            } else {
            	i = areaWidth;
            	j = i * 9 / 16;
            }
            layoutparams.height = j;
            layoutparams.width = i;
        } else if (mViewState == 0) {// 原始宽高
        	 // With isScreem the view takes the full width and a third of the screen height; the
        	 // ratio is used only in the log.
        	 double  dScreenRatio = videoWidth * 1.0 / videoHeight;
        	 if(isScreem){
        		 layoutparams.width = m_iScreemWidth_L;
                 layoutparams.height = AttriExtractor.getScreenHeight(this) / 3;
                 Logger.out("setVideoViewLayout2:" + m_iScreemHight_L + "---" + (int) (layoutparams.width / dScreenRatio));
        	 }else if(isDownLoad){
        		 layoutparams.height = AttriExtractor.getScreenHeight(this);
        		 // fitWidth is 0 when the video already fitted the area without scaling; the source width is used then.
        		 layoutparams.width = fitWidth != 0 ? fitWidth : scaledWidth;
        	 }else{
        		 // Fits the stage-one size into the area again, which also scales up. Source
        		 // 640x360 in 1280x720: 1280*360/640 = 720 is not above 720, so the height becomes
        		 // 720, which fits, and the width becomes 1280. If either size is 0, the stage-one
        		 // fit is used unchanged.
        		 if (scaledHeight != 0 && scaledWidth != 0) {
        			 if (areaWidth * scaledHeight / scaledWidth > areaHeight) {
        				 int scaledSide = areaHeight * scaledWidth / scaledHeight;
        				 if (scaledSide > areaWidth) {
        					 fitHeight = areaWidth * scaledHeight / scaledWidth;
        					 fitWidth = areaWidth;
        				 } else {
        					 fitWidth = scaledSide;
        					 fitHeight = areaHeight;
        				 }
        			 } else {
        				 fitHeight = areaWidth * scaledHeight / scaledWidth;
        				 if (fitHeight > areaHeight) {
        					 fitWidth = areaHeight * scaledWidth / scaledHeight;
        					 fitHeight = areaHeight;
        				 } else {
        					 fitWidth = areaWidth;
        				 }
        			 }
        		 }
        		 layoutparams.height = fitHeight;
        		 layoutparams.width = fitWidth;
         	 }
        } else if (mViewState == 1) {// 全屏拉伸
        	
        	// 当前屏幕宽高比例
            double dScreenRatio = m_iScreemWidth_L * 1.0 / m_iScreemHight_L;
            // 当前视频宽高比例
            double dVideoRatio = videoWidth * 1.0 / videoHeight;
            // Mode 1 uses the given width and height without swapping. On a 1920x1080 screen a 4:3
            // video gets height 1080 and width 1440; a video at least as wide as the screen fills
            // the full screen, or the full width and a third of the height when isScreem is set.
            if (dScreenRatio > dVideoRatio) {
                // 撑满屏幕高度，按视频比例换算宽度
                layoutparams.height = m_iScreemHight_L;
                Logger.out("setVideoViewLayout1:" + m_iScreemHight_L + "---" + (int) (layoutparams.height * dVideoRatio));
                layoutparams.width = (int) (layoutparams.height * dVideoRatio);
            } else {
            	if(!isScreem){
                    layoutparams.width = AttriExtractor.getScreenWidth(this);
                    layoutparams.height = AttriExtractor.getScreenHeight(this);                    
            	}else {
                    layoutparams.width = m_iScreemWidth_L;
                    layoutparams.height = AttriExtractor.getScreenHeight(this) / 3;
                    Logger.out("setVideoViewLayout2:" + m_iScreemHight_L + "---" + (int) (layoutparams.width / dVideoRatio));
				}
            }
            Logger.out("setVideoViewLayout:" + m_iScreemHight_L + "---" + m_iScreemWidth_L);
        }
        // The parameters read from the surface view are applied to the player view itself.
        mediaPlayerView.setLayoutParams(layoutparams);
        // end根据智能、原始、16:9、4:3配置实现视频画面以及view的大小
    }
	

	public void initHomeKeyListener(final MediaPlayerView playerView) {
		// 监听home键与锁屏
		mHomeWatcher = new HomeWatcher(this);
		// Every callback first records whether playback was running. Home and lock then pause the
		// active player, swap the icons and reset the timer, while a long press only records.
		mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
			@Override
			public void onHomePressed() {
				Logger.d("activity" , "onHomePressed");
				// For software decoding, home uses isPlaying while long press and lock use
				// canPause; for hardware decoding all three use the passed playerView's pause
				// flag, but the pause itself goes to the mediaPlayerView field.
				if(softwareFlag == true){
						if (vlc_videoview != null && !vlc_videoview.isPlaying()) {
							isActivityHome = false;
						} else {
							isActivityHome = true;
						}
			}else{
					if (playerView != null && playerView.isPauseFlag()) {
						isActivityHome = false;
					} else {
							isActivityHome = true;
						}
				}
				isDownCutFlag = false;
				isPlaying = false;
				if(softwareFlag == true){
					// 暂停
					if (vlc_videoview != null) {
						vlc_videoview.pause();
					}
				}else{
					// 暂停
					if (mediaPlayerView !=  null ) {
						mediaPlayerView.pause();
					}
				}
				// The icons change only while mbPrepareingVideoFlag is true, and the null overlay
				// button tells which layout is in use; when both buttons exist, neither overlay is
				// shown.
				if(playVideoFeatureBtnImg == null && ObvivexVideoActivity.this.mbPrepareingVideoFlag){
					playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
					playVideoLand.setImageResource(R.drawable.bofang1_normal);
					playVideoBtnImg.setVisibility(View.VISIBLE);
				}else if(playVideoBtnImg== null && ObvivexVideoActivity.this.mbPrepareingVideoFlag){
					playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
					playVideoLand.setImageResource(R.drawable.bofang1_normal);
					playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
				}
		
				if(timer !=null){
					timer.cancel();
					timer = new Timer();
				}
			}

			@Override
			public void onHomeLongPressed() {
				Logger.d("activity" , "onHomeLongPressed");
				if(softwareFlag == true){
						if (vlc_videoview != null && vlc_videoview.canPause()) {
							isActivityHome = false;
						} else {
							isActivityHome = true;
						}
			}else{
					if (playerView != null && playerView.isPauseFlag()) {
						isActivityHome = false;
					} else {
							isActivityHome = true;
						}
				}
			}
			
			@Override
			public void onLockPressed() {
				Logger.d("activity" , "onLockPressed");
	
				if(softwareFlag == true){
						if (vlc_videoview != null && vlc_videoview.canPause()) {
							isActivityHome = false;
						} else {
							isActivityHome = true;
						}
			}else{
					if (playerView != null && playerView.isPauseFlag()) {
						isActivityHome = false;
					} else {
							isActivityHome = true;
						}
				}
				
				isDownCutFlag = false;
				isPlaying = false;
				if(softwareFlag == true){
					// 暂停
					if (vlc_videoview != null) {
						vlc_videoview.pause();
					}
				}else{
					// 暂停
					if (mediaPlayerView !=  null ) {
						mediaPlayerView.pause();
					}
				}
				if(playVideoFeatureBtnImg == null && ObvivexVideoActivity.this.mbPrepareingVideoFlag){
					playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
					playVideoLand.setImageResource(R.drawable.bofang1_normal);
					playVideoBtnImg.setVisibility(View.VISIBLE);
				}else if(playVideoBtnImg== null && ObvivexVideoActivity.this.mbPrepareingVideoFlag){
					playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
					playVideoLand.setImageResource(R.drawable.bofang1_normal);
					playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
				}
				if(timer != null){
					timer.cancel();
					timer = new Timer();
				}
			
			}
		});
	}
	
	//设备查找
	private Handler mHandler_devices = new Handler() {  

        @Override  
        public void handleMessage(Message msg) {  
             
        	switch (msg.what) {
			// Message 111 rebuilds the device list from dlnaDeviceName.
			case 111:
				changeData();
				break;

			default:
				break;
        	}
        }
	};
	 private boolean flag = false;
	 String deviceName = "";
	 private boolean receiverRegistered = false;

	 //收到dlna设备广播后记录设备名并刷新列表
	 public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		 @Override
		 public void onReceive(Context context, Intent intent) {
			 String action = intent.getAction();
			 // Empty names and names already listed are ignored, but every matching broadcast
			 // still schedules a refresh.
			 if (!flag && action.equals(DlnaFindDeviceUtil.ACTION_NAME)) {
				 deviceName = intent.getStringExtra("dlnaDevice");
				 Logger.out("Come to the BroadcastReceiver: " + deviceName);
				 if (!TextUtils.isEmpty(deviceName) && !dlnaDeviceName.contains(deviceName)) {
					 dlnaDeviceName.add(deviceName);
				 }
				 initLoad();
			 }
		 }
	 };
	 public ArrayList<String> dlnaDeviceName = new ArrayList<String>();
	 public boolean isRemoteDevice = true;
	 
	  private void initLoad(){
		  Logger.out("aaa-----aaa--");
		  // Debounce: each broadcast cancels the pending refresh and schedules a new one 1 s
		  // later. Devices arriving at 0, 300 and 600 ms give a single refresh at about 1600 ms.
		  mHandler_devices.removeMessages(111);
		  mHandler_devices.sendEmptyMessageDelayed(111, 1000L);
	  }
	 
	 private void changeData(){
		 video_play_device_pd_load.setVisibility(View.GONE);
		 // New adapters are made on every refresh; the name adapter gets dlnaDeviceName itself
		 // rather than a copy made here.
		 adapter = new VideoPlayDeviceAdapter(this);
		 deviceNameAdapter = new VideoDeviceNameAdapter(this);
		 if(videoPlayDeviceLst != null){
			 videoPlayDeviceLst.setAdapter(deviceNameAdapter);
		 }
		 deviceNameAdapter.setData(dlnaDeviceName);
	 }

	 public void registerBoradcastReceiver() {
		 IntentFilter filter = new IntentFilter();
		 filter.addAction(DlnaFindDeviceUtil.ACTION_NAME);
		 registerReceiver(broadcastReceiver, filter);
		 // Recorded so onDestroy unregisters only a receiver this instance registered.
		 receiverRegistered = true;
	 }

	 //注册设备广播并通知刷新dlna设备
	 public void initSearchDlna(Handler handler) {
		 Logger.out("生命周期：initSearchDlna");
		 // These two values are the conditions onDestroy checks before unregistering; the refresh
		 // broadcast that follows asks device discovery to report again.
		 UserData.onDestroy = true;
		 DlnaFindDeviceUtil.isSendBroad = 1;
		 registerBoradcastReceiver();
		 Intent inte = new Intent("com.syvorix.refreshdevice");
		 inte.putExtra("refresh", "refresh");
		 sendBroadcast(inte);
	 }

	 @Override
	 protected void onPause() {
		 super.onPause();
	 }

	 @Override
	 protected void onDestroy() {
		 Logger.out("生命周期：onDestroy");
		 super.onDestroy();
		 // unregisterReceiver throws if the receiver was never registered, so this only runs after
		 // initSearchDlna has set both flags and this instance registered it. onCreate clears
		 // UserData.onDestroy when it finishes for lack of network, which skips this.
		 if (receiverRegistered && UserData.onDestroy && DlnaFindDeviceUtil.isSendBroad == 1) {
			 unregisterReceiver(broadcastReceiver);
			 receiverRegistered = false;
		 }
		 // Stops the height polls, which would otherwise keep reposting every 200 ms after
		 // destruction.
		 handler.removeMessages(8858);
		 handler.removeMessages(8888);
	 }

	 @Override
	 protected void onStop() {
		 Logger.out("生命周期：onStop");
		 super.onStop();
	 }

	 public void initOri(Handler handler) {
		 new Handler().postDelayed(new Runnable() {
			 @Override
			 public void run() {
				 // After 300 ms the screen is allowed to follow the sensor in all four
				 // orientations.
				 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			 }
		 }, 300L);
	 }
	
	/**
	 * Milliseconds to mm:ss, or hh:mm:ss from one hour on, with each part padded to two digits.
	 * 3725000 gives 01:02:05, and 65000 gives 01:05.
	 */
	public String converLongTimeToStr(long time) {
		int ss = 1000;
		int mi = ss * 60;
		int hh = mi * 60;

		long hour = (time) / hh;
		long minute = (time - hour * hh) / mi;
		long second = (time - hour * hh - minute * mi) / ss;

		String strHour = "", strMinute = "", strSecond = "";

		if (hour < 10)
			strHour = "0" + hour;
		else
			strHour = "" + hour;

		if (minute < 10)
			strMinute = "0" + minute;
		else
			strMinute = "" + minute;

		if (second < 10)
			strSecond = "0" + second;
		else
			strSecond = "" + second;

		if (hour > 0) {
			return strHour + ":" + strMinute + ":" + strSecond;
		} else {
			return strMinute + ":" + strSecond;
		}
	}
	
	
	/**
	 * @param mediaPlayerView  硬解播放器
	 * @param isActivity  为1时延时发送开始播放消息
	 * @param handler  接收播放消息的handler
	 * @param isWifiInterface  为1时不恢复播放
	 */
	public void playVideo(MediaPlayerView mediaPlayerView,int isActivity,Handler handler,int isWifiInterface) {
		// Toggles playback. A running video is paused with the play icon and the overlay shown; a
		// stopped one resumes unless isWifiInterface is 1, in which case nothing changes.
		if(softwareFlag){
		if (vlc_videoview.isPlaying()) {//视频在播放时
			isDownCutFlag = false;
			playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
			playVideoLand.setImageResource(R.drawable.bofang1_normal);
			if(playVideoFeatureBtnImg == null){
				playVideoBtnImg.setVisibility(View.VISIBLE);
			}else if(playVideoBtnImg == null){
				playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
			}
			vlc_videoview.pause();
			isPlaying = false;
		} else {//视频已经停止
			if(isWifiInterface != 1){
			isDownCutFlag = true;
			playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
			playVideoLand.setImageResource(R.drawable.zanting_normal);
			if(playVideoFeatureBtnImg == null){
				playVideoBtnImg.setVisibility(View.GONE);
			}else if(playVideoBtnImg == null){
				playVideoFeatureBtnImg.setVisibility(View.GONE);
			}
				vlc_videoview.start();
				isPlaying = true;
			}
		}
		//硬解
		}else{
			if (mediaPlayerView.isPlaying()) {//视频在播放时
				isDownCutFlag = false;
				playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
				playVideoLand.setImageResource(R.drawable.bofang1_normal);
				if(playVideoFeatureBtnImg == null){
					playVideoBtnImg.setVisibility(View.VISIBLE);
				}else if(playVideoBtnImg == null){
					playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
				}
				mediaPlayerView.pause();
				isPlaying = false;
			} else {//视频已经停止
				if(isWifiInterface != 1){
				isDownCutFlag = true;
				playPortraitVideo.setBackgroundResource(R.drawable.zanting_normal);
				playVideoLand.setImageResource(R.drawable.zanting_normal);
				if(playVideoFeatureBtnImg == null){
					playVideoBtnImg.setVisibility(View.GONE);
				}else if(playVideoBtnImg == null){
					playVideoFeatureBtnImg.setVisibility(View.GONE);
				}
					// A stopped hardware player has to be loaded again through startLoadingVideo;
					// a paused one resumes directly, or after 500 ms through PLAY_STRART when
					// isActivity is 1. isPlaying turns true at once even when the start is
					// deferred.
					if(mediaPlayerView.isStopped()){
						startLoadingVideo(handler);
					}else{	
						if(isActivity == 1){
							handler.sendEmptyMessageDelayed(PLAY_STRART, 500L);
						}else{
							mediaPlayerView.play();
						}
					}
					isPlaying = true;
				}
			}
		}
	}
	
	public void startLoadingVideo(Handler handler) 
    {
		// Cleared on every call, even when no message is sent.
		mbPrepareingVideoFlag = false;
        if (!mbPrepareingVideo)
        {
            mbPrepareingVideo = true;
            if(handler!=null)
            	handler.sendEmptyMessage(PLAY_VIDEO);
        }
    }
	
	public void startOpenFile(String uri_Url,long mlSeekToTime,MediaPlayerView mediaPlayerView){
		if(softwareFlag){
		if (vlc_videoview != null) {
			if (uri_Url != null) {
				Uri uri = Uri.parse(uri_Url);
				vlc_videoview.setVideoURI(uri);
				// A saved position is passed on right after the URI is set; the view applies it
				// once the video is prepared.
				if (mlSeekToTime > 0) {
					vlc_videoview.seekTo((int) mlSeekToTime);
				}
			}
		}
		}else{
			// The hardware path always seeks, including to 0, right after opening the file.
			if (mediaPlayerView != null) {
				if (uri_Url != null) {
					Uri uri = Uri.parse(uri_Url);
					mediaPlayerView.setVideoURI(uri);
					mediaPlayerView.openMediaFile();
					mediaPlayerView.seekTo((int) mlSeekToTime );
				}
			}
		}
	}
	public int getMaxValue(int px,int py,int pz){
		int max = 0;
		// A tie for the largest value returns that value, e.g. (3, 3, 1)
		// gives 3.
		if(px >= py && px >= pz){
			max = px;
		}else if(py >= px && py >= pz){
			max = py;
		}else if(pz >= px && pz >= py){
			max = pz ;
		}
		return max;
	}
	public boolean getVideoTraceMax(){
		// Counts calls on this instance and returns true only on the 50th, 1500th and 3000th call,
		// so calls after that return false.
		videotrack ++;
		Logger.out("videotrack  "+videotrack);
		if(videotrack == 50 || videotrack == 1500 || videotrack == 3000)
		{
		return true;
		}else{
			return false;
		}
	}
}
