/*
 * Plays one live TV channel, which comes either from the launching intent or from an asynchronous
 * lookup by channel id. The channel's candidate streams are parsed into m3u8list, and each is
 * either a direct URI or a JSON descriptor resolved through a loaded plugin. Playback uses a
 * hardware MediaPlayerView or a software VideoView, chosen by a saved preference. mHandler runs
 * the pipeline: message 3 waits for the surface and opens the URI, PLAY_BUFFER is a 20-second
 * watchdog, and message 8 starts playback once prepared. Errors and timeouts call loadOnlive,
 * which steps mposition through the sources, while checkPlayErrorUrl records tried URIs in
 * m3u8listUrl. Around playback sit the tab fragments, orientation layouts, volume and brightness
 * gestures, a five-second control auto-hide, sharing, recommend and collect actions, and handing
 * the channel to a DLNA device over broadcasts.
 */
package com.obvivex.video.activity.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.download.obvivex.m3u8.download.util.ActionUtil;
import com.obvivex.android.utils.FileUtil;
import com.obvivex.android.utils.SDCardUtil;
import com.obvivex.video.adapter.lib.LiveCurrentHitPlayAdapter;
import com.obvivex.video.adapter.lib.ShareAdapter;
import com.obvivex.video.adapter.lib.VideoOnliveDefualtSourceAdapter;
import com.obvivex.video.adapter.lib.VideoPlayDeviceAdapter;
import com.obvivex.video.async.lib.AsyncChannelClassifyEpg;
import com.obvivex.video.async.lib.AsyncChannelMyOnline;
import com.obvivex.video.async.lib.AsyncGetOnline;
import com.obvivex.video.db.DBAllCollectManager;
import com.obvivex.video.db.DBAllCommentManager;
import com.obvivex.video.db.DBOnliveManager;
import com.obvivex.video.dialog.lib.PromptDiaLog;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.video.entities.lib.CurrentChannelEpgInfo.ShowInfo;
import com.obvivex.video.entities.lib.MyChannelPageInfo;
import com.obvivex.video.entities.lib.MyChannelPageInfo.MyChannelInfo;
import com.obvivex.video.entities.lib.OnlineEpgPageInfo;
import com.obvivex.video.entities.lib.OnlineEpgPageInfo.OnlineEpgInfo;
import com.obvivex.video.entities.lib.OnliveSource;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo.OnLineInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.fragment.lib.VideoDetailsFragment;
import com.obvivex.video.fragment.lib.VideoFollowFragment;
import com.obvivex.video.fragment.lib.VideoOnDemandOnliveFragment;
import com.obvivex.video.fragment.lib.VideoOnliveFragment;
import com.obvivex.video.fragment.lib.videoPlayStarShowFragment;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.inter.lib.Inter.DowlondApkCallback;
import com.obvivex.video.inter.lib.Inter.GetSucss;
import com.obvivex.video.inter.lib.Inter.OnChannelClassifyEpgInter;
import com.obvivex.video.inter.lib.Inter.OnMyChannelInter;
import com.obvivex.video.inter.lib.Inter.OnVideoInfoInter;
import com.obvivex.video.parse.lib.JsonParseGetOnlineEpg;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetailResource;
import com.obvivex.video.parse.lib.JsonParsePlayerUrl;
import com.obvivex.video.player.R;
import com.obvivex.yjr.kit.utils.AppManager;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.DownLoadApkUtil;
import com.obvivex.video.util.lib.HomeWatcher;
import com.obvivex.video.util.lib.HomeWatcher.OnHomePressedListener;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.PlayerUtil;
import com.syvorix.utils.StringUtils;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.util.lib.WifiUtil;
import com.obvivex.video.util.lib.WifiUtil.getState;
import com.obvivex.video.view.lib.HorizontalListView;
import com.obvivex.video.view.lib.LocalSeekBar;
import com.obvivex.video.view.lib.MediaPlayerView;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;
import io.vov.vitamio.widget.Global;
import io.vov.vitamio.widget.IPlayerCallback;
import io.vov.vitamio.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.ParserConfigurationException;

import obvivex.android.common.download.FileDownloader;
import obvivex.android.common.download.IOnDownLoadLisenter;
import obvivex.android.common.otherapk.LoadingApk;
import obvivex.android.common.otherapk.LoadingApk.LoadingMethodEndNewListener;

import org.json.JSONArray;
import org.xml.sax.SAXException;

public class PlayOnliveVideoActivity extends ObvivexVideoActivity implements IPlayerCallback,OnGestureListener,SensorEventListener{
	/**
	 * Message id for the load watchdog. It is posted PLAY_BUFFER_TIME after a URI is opened or a
	 * plugin resolve starts, and is removed when message 8 (prepared) or a successful resolve
	 * arrives. If it fires instead, the handler calls loadOnlive and moves to the next source.
	 */
	public static final int PLAY_BUFFER = 0x555;
	/**
	 * 20000 ms, so a source that neither prepares nor resolves within 20 seconds is abandoned.
	 */
	public static final int PLAY_BUFFER_TIME = 20000;
	private VideoDetailResourcePageInfo detailResourceInfo;
	private boolean isLandscape = false;
	
	/**
	 * Picks the decoder path. When true, open, start, pause and layout go to vlc_videoview; when
	 * false, they go to mediaPlayerView. init reads it from the soft-decode preference, and
	 * SoftPlayBtn flips it.
	 */
	private boolean softwareFlag = false;
	public VideoView vlc_videoview;
	/**
	 * Set by onSurfaceCreated. Message 3 keeps re-posting itself every 100 ms until this is true,
	 * so no URI is opened before a surface exists. remotePlay and onDestroy reset it to false.
	 */
	private Boolean  isSurfaceCreated = false;

	/**
	 * setVideoViewLayout reads this to decide whether the cached screen width and height are used
	 * as they are (portrait) or swapped (landscape).
	 */
	private boolean isScreen = true;//是否竖屏
	private boolean isOnliveVisibility = false;
	
	public RelativeLayout bottomBar;
	private RelativeLayout videoPlayLeftLayout,videoPlayOnliveRightLayout,videoLandTitle;
	/**
	 * True only while landscape. The video touch listener returns it, so touches are consumed only
	 * in landscape, and onkeyDownBack uses it to choose between rotating to portrait and leaving.
	 */
	private boolean isOrientation = false;//横屏判断标志
	private TextView videoPlayTimeCh;//时间
	private Calendar c;
	
	private ProgressBar video_play_device_pd_load;
	
	private FragmentManager fragmentManager;
	private FragmentTransaction  transaction;
	
	//头部点击事件
	private RelativeLayout videoOnliveDetailsBtn,videoOnliveOnDemandBtn;
	private RelativeLayout videoOnliveFollowBtn ,videoOnliveBtn;
	private RelativeLayout videoOnliveStarShowBtn;//明星秀
	
	private ListView video_play_onlive_right_lst;
	
	private HorizontalListView playVideoSetDefinitionListView;//播放源
	private VideoOnliveDefualtSourceAdapter videoDefualtSourceAdapter;
	
	//详情
	private TextView videoOnliveDetailsText,videoOnliveText;
	protected SeekBar videoLandBrightnessSeekBar;
	//点播
	private TextView videoOnliveOnDemandText;
	//关注
	private TextView videoOnliveFollowText;
	//明星秀
	private TextView videoOnliveStarShowText;
	//线条
	private View videoOnliveDetailsLine,videoOnliveOnDemandline,videoOnliveFollowline;
	private View videoOnliveLine,videoOnliveStarShowLine;
	//碎片
	private VideoDetailsFragment videoDetailsFragment;
	private VideoOnliveFragment videoOnliveFragment;
	private VideoOnDemandOnliveFragment videoOnDemandFragment;
	private VideoFollowFragment videoFollowFragment;
	private videoPlayStarShowFragment videoStarShowFragment;
	
	//直播图片切换
	private ImageButton landPortraitOnliveVideo;//竖平切换
	private LocalSeekBar videoLandVolSeekBar;//音量
	private ImageButton videoPlayOnliveLand; 
	private ImageButton videoPlayRecommendBtn;//收藏
	private ImageButton videoPlayCollectionBtn;//推荐
	private ImageView videoLandBackPlay;//返回
	private ImageView videoOnliveForward;//下一个
	private ImageView videoOnliveBackward;//上一个
	private ImageView videoPlayOnliveHotBtn;//在线热播
	private ImageView videoLandOnliveVol;//音量
	private ImageView videoPlayPushBtn;//连接电视
	
	public TextView shareCancelText;
	public GridView sharePopwinGv;
	public PopupWindow sharePopupWindow;
	public View ShareView;
	
	protected View myView;
	
	//竖屏更多布局
	private RelativeLayout reMorePortraitVideoOnliveBLayout;
	
	private RelativeLayout reMoreVideoLandVol; 
	
	private RelativeLayout VideoPlayOnliveBLayout;//横屏下面布局
	private RelativeLayout playOnliveVideoViewLayout;
	private ImageView videoOnliveGuideImg;//引导页
	
	private MediaPlayerView mediaPlayerView;//播放界面
	
	public TextView videoLandPlayName;//直播频道名字
	private TextView videoPortraitOnliveName;//竖屏下频道名字
	
	//返回等页面
	private ImageView videoRecBtn;//推荐
	private ImageView videoShareBtn;//分享
	private ImageView videoCollectionBtn;//收藏
	private ImageView videoBackBtn;//返回
	private ImageView videoLandOnliveSetting;//设置
	private RelativeLayout videoOnlivePlayDeviceLstRelative;
	
	private LiveCurrentHitPlayAdapter currentHitPlayAdapter;
	
	private PromptDiaLog promptDiaLog;
	
	//设备管理
	private VideoPlayDeviceAdapter adapter ;
	public final static float STEP_VOLUME = 2f; 
	public final static float STEP_BRIGHTNESS = 2f;
	private final static int GESTURE_MODIFY_PROGRESS = 1;
	private final static int GESTURE_MODIFY_VOLUME = 2;
	private final static int GESTURE_MODIFY_BRIGHTNESS = 3;
	private final static float MIN_SCREEN_BRIGHTNESS = 30 / 255f;
	private PopupWindow popupWindow;//设置
	private View view;
	
	//设置高清
	private RelativeLayout playVideoSetDefinitionLayout;
	private TextView playVideoSetSizeOriginal; //原始
	private TextView playVideoSetSize16;//16：9
	private TextView playVideoSetSize4;//4：3
	private TextView playVideoSetSizeDefualt;//默认
	
	private long lasttimestamp=0;
	protected boolean ThridApp=false;
	private long currenttTime;
	
	private GestureDetector gestureDetector;
	/**
	 * Set on the first scroll of a gesture from where the touch began. If the gesture starts in
	 * the middle three fifths of the width, the value from the previous gesture is kept.
	 */
	private int GESTURE_FLAG = 0;
	private AudioManager mAudioManager = null;
	private Window mWindow = null;
	private WindowManager.LayoutParams mWindowLp = null;
	private RelativeLayout gestureVolumeLayout;
	private RelativeLayout gestureBrightnessLayout;
	private ImageView gesturIvPlayerVolume;
	private TextView getureTvVolumePercentage;
	private TextView getureTvBrightnessPercentage;
	/**
	 * onDown sets this to true, so only the first onScroll of each gesture chooses between volume
	 * and brightness mode.
	 */
	private boolean firstScroll = false;
	/**
	 * Toggle state for the landscape volume panel: true means the next tap on the volume icon
	 * opens it. Hiding the controls and returning to portrait reset it to true.
	 */
	private boolean isOnliveVol = true;//控制声音显示
	
	private static final int STARTPLAYER = 0x65;
	
	private Timer timer2;
	private Toast toast1;
	
	/**
	 * The hardware-decoder error callbacks advance to the next source only while this is true. The
	 * channel forward and backward buttons clear it before leaving this activity.
	 */
	public boolean isNextOnlive = true;//出错时是否切换下一个源
	
	private String currentTime;
	
	private String childChannelID;
	/**
	 * Holds the current programme of each channel in the hot list. getCurrentDataEpg appends to
	 * it, the hot-list adapter shows it, and hot-list clicks index into it by position.
	 */
	private ArrayList<OnlineEpgInfo> onlineEpgInfo = new ArrayList<OnlineEpgInfo>();
	public VideoDetailInfo videoDetailInfo;
	public int touchGetX;
	
	/**
	 * Receives the DLNA result broadcast. Extra "1" means a device is connected, so the channel is
	 * handed to it with a refresh broadcast, local playback is torn down and the activity
	 * finishes. Extra "0" toggles the device-list panel.
	 */
	public BroadcastReceiver dlnaBroadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(DlnaFindDeviceUtil.ACTION_NAME_)) {
				final String isDeviceConnect = intent.getStringExtra("isdlnaDevice");
				if(!TextUtils.isEmpty(isDeviceConnect)){
					if(isDeviceConnect.equals("1")){
						// The loading overlay stays visible because this activity finishes right
						// after the hand-off broadcast.
						setLoadingInit();
						UserData.onDestroy = false;
						if (childChannel != null) {
							// The refresh broadcast carries everything a receiver needs to resume
							// the same channel remotely: display name, channel id, channel type
							// and the URI currently being played.
							Intent it = new Intent("com.syvorix.refreshdevice");
		        			it.putExtra("refresh","refresh3");
		        			it.putExtra("isonlive", "onlive");
		        			it.putExtra("channelZhName", childChannel.zh_name);
		        			it.putExtra("channelId", childChannelID);
		        			it.putExtra("type", channelType);
		        			it.putExtra("uri", uri_Url);
		        			sendBroadcast(it);
		        			// Local players are stopped and released before the activity is
		        			// finished, so audio does not keep playing while the device takes
		        			// over.
		        			remotePlay();
	        				AppManager.getAppManager().finishActivity(PlayOnliveVideoActivity.this);
						}
					}else if(isDeviceConnect.equals("0")){
						// The spinner is shown while searching and hidden at once if device names
						// are already known from an earlier search.
						video_play_device_pd_load.setVisibility(View.VISIBLE);
						if(dlnaDeviceName.size()>0){
							video_play_device_pd_load.setVisibility(View.GONE);
						}
						// isRemoteDevice alternates between presses. On the first press it starts
						// the device search, shows the device list, hides the hot list and cancels
						// the auto-hide timer so the panel stays up. On the second press it hides
						// the list and re-arms the timer.
						if(isRemoteDevice){
							UserData.onDestroy = false;
							initSearchDlna(mHandler);
							video_play_onlive_right_lst.setVisibility(View.GONE);
							isOnliveHot = true;
							videoOnlivePlayDeviceLstRelative.setVisibility(View.VISIBLE);
							cancel();
							isRemoteDevice = isRemoteDevice?false:true;
						}else{
							videoOnlivePlayDeviceLstRelative.setVisibility(View.GONE);
							isRemoteDevice = isRemoteDevice?false:true;
							startTask();
						}
					}
				}
			}
		}
	};
	
	/**
	 * 推送
	 */
	public void registerdlnaBoradcastReceiver(){
		// Paired with the unregister in onDestroy. The flag keeps the receiver registered at most
		// once, however often the push button is pressed.
		if(dlnaReceiverRegistered){
			return;
		}
		IntentFilter filter =new IntentFilter();
		filter.addAction(DlnaFindDeviceUtil.ACTION_NAME_);
		registerReceiver(dlnaBroadcastReceiver, filter);
		dlnaReceiverRegistered = true;
	}
	private boolean dlnaReceiverRegistered = false;
	
	
	private boolean isRemoteDevice = true;//播放显示
	private boolean isOnliveHot = true;//显示隐藏
	public TextView play_load_tv;
	private RelativeLayout playonliveLoadingLayout;//正在加载
	
									
	private ArrayList<ChildChannel> childChannelsLists;//点击的频道列表
	
	private PlayVideoGetFromAsync playVideoGetFromAsync;
	
	
	/**
	 * Main-thread handler that serialises playback and UI timing. The message codes are 3 (open
	 * URI), 8 (prepared), PLAY_BUFFER (watchdog), 0x1 (auto-hide controls) and 456456 (clock
	 * tick). Timer threads post here so that views are touched only on the UI thread.
	 */
	public Handler mHandler = new Handler() { 
		private long lastTotalRxBytes;
		public void handleMessage(Message msg) { 
			switch (msg.what) { 
			case 3:// 打开视频
				// Once the surface exists, the file is opened and the watchdog is re-armed, so a
				// stream that never prepares is replaced after 20 s.
				if (isSurfaceCreated) {
					startOpenFile();
					if (mHandler != null) {
						mHandler.removeMessages(PLAY_BUFFER);// 开始加载视频，启动PLAY_BUFFER消息
						mHandler.sendEmptyMessageDelayed(PLAY_BUFFER, PLAY_BUFFER_TIME);
					}
				}else{
					// While waiting, the surface view is made visible, because a hidden
					// SurfaceView never creates its surface and the retry would loop forever.
					if (mediaPlayerView != null && mediaPlayerView.getSurfaceView().getVisibility()!= View.VISIBLE) {
						mediaPlayerView.getSurfaceView().setVisibility(View.VISIBLE);
					}
					if (mHandler != null) {
						mHandler.sendEmptyMessageDelayed(3, 100);
					}
				}
				break;
			case 8:// 视频准备完成
				// The watchdog is cancelled before starting playback, so a slow but successful
				// prepare does not trigger a source switch.
				if (mHandler != null) {
					mHandler.removeMessages(PLAY_BUFFER);
				}
				onVideoPrepared();
				break;
			case PLAY_BUFFER:
				if (mHandler != null) {
					// The message is removed first so a duplicate pending watchdog cannot skip a
					// second source.
					mHandler.removeMessages(PLAY_BUFFER);
				}
				loadOnlive();
				
				break;
				
			case 0x1:
				// The auto-hide timeout hides every overlay and resets the volume toggle, so the
				// next tap on the volume icon opens its panel again.
				goneLayout();
				isOnliveVol = true;
				isOnliveVisibility = false;
				break;
			case 456456:
				// Pads hour and minute to two digits, so 9 h 5 min is shown as "09:05". The
				// 1-second timer set up in init drives this case.
				c = Calendar.getInstance();
				String hourText = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
				String minuteText  = String.valueOf(c.get(Calendar.MINUTE));
				if(hourText.length() == 1){
					hour = "0"+hourText;
				}else{
					hour = hourText;
				}
				if(minuteText.length() == 1){
					minute = "0"+minuteText;
				}else{
					minute = minuteText;
				}
				videoPlayTimeCh.setText(hour+":"+minute);
				long nowTotalRxBytes = StringUtils.getRxBytesFromNetwork(PlayOnliveVideoActivity.this)/1024;//转为KB
				long diff = nowTotalRxBytes - lastTotalRxBytes;
				if (diff > 1000) {
					long nowTotalRxBytes_M=diff/1024;
					if (nowTotalRxBytes_M>100) {
					}
				}
				// Each tick keeps the received-byte total in KB, so the next tick's difference
				// covers about one second.
				lastTotalRxBytes = nowTotalRxBytes;
				break;
			}
		} 
	}; 
	
	private String hour="";
	private String minute="";
	
	
	/**
	 * Size of play_video_layout, cached on the first onSurfaceCreated while both are still 0.
	 * setVideoViewLayout uses them as the portrait box and swaps them for landscape.
	 */
	private int m_iScreemHight_L=0,m_iScreemWidth_L=0;
	public int mViewState=0;//0为原始   1为默认    2为16:9   3为4:3
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toast1 = new Toast(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.play_onlive_video_layout);
		// Installs only the Wi-Fi and mobile callbacks. The receiver itself is registered further
		// down, in the non-mobile branch.
		registerReceiver();
		if(!UIController.isNetworkAvailable(this)){
			ToastTextShort(this, "没有网络");
			UserData.onDestroy = false;
			finish();
		}else{
			 // Listens to the accelerometer so onSensorChanged can release the orientation lock
			 // when the phone is turned sideways.
			 mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);   
	         mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);   
	         mSensorManager.registerListener((SensorEventListener) this, mSensor,    
	         SensorManager.SENSOR_DELAY_NORMAL);
	        
	         gestureDetector = new GestureDetector(this, this);
	 		                                                                                                                  
	 		gestureDetector.setIsLongpressEnabled(true);
	 		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		    mWindow = getWindow(); 
		    // mWindowLp is the same attribute object that setScreenBrightness and init later
		    // change and re-apply.
		    mWindowLp = mWindow.getAttributes();
		    
			// The intent supplies the channel id, the channel type used for the channel list, and
			// childID. A childID of "0" means a serialized ChildChannel may be in the intent as
			// well.
			childChannelID = getIntent().getStringExtra("childChannelID");
			channelType = getIntent().getStringExtra("onliveinfotype");
			childID = getIntent().getStringExtra("childID");
			isNextOnlive = true;
			initPopupWindow();
			init();
			initSharePopupWindow();
			// The live tab must be created first: the other tab indices and several buttons
			// dereference videoOnliveFragment.
			setTabSelection(1);
			initOnClickListener();
			initSwitchOnClick();
			initHomeKeyListener();
			oks = new OnekeyShare();
			// Sensor-driven rotation is allowed only 300 ms later, so the first layout is done in
			// portrait.
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
				}
			}, 300);
			
			setLoadingInit();
			DlnaFindDeviceUtil.isSendBroad = -1;
			promptDiaLog = new PromptDiaLog(this,R.style.CustomDialogStyle);
			promptDiaLog.setCanceledOnTouchOutside(false);//点击弹出框后，dialog不消失
			promptDiaLog.setCancelable(false);  //点击取消键（手机自带的），是否可消失dialog
			// On mobile data the dialog cannot be cancelled by Back or an outside touch. Cancel
			// finishes the activity, and confirm starts loading the channel.
			if (UIController.isMobileNetworkAvailable(this)) {
				promptDiaLog.show();
				promptDiaLog.setHeadImageInter(new Inter.OnHeadImageInter() {
					
					@Override
					public void back(View v) {
						if (v.getId() == R.id.submitcancelBtn) {
							promptDiaLog.dismiss();
							// 点击取消 , 返回
							finish();
						}else if (v.getId() == R.id.submitBtn) {
							// 点击确定，播放
							promptDiaLog.dismiss();
							getChildChannelID(childID);
						}
					}
				});
			} else {
				getChildChannelID(childID);
				WifiUtil.getInstance(this).registerReceiver();
			}
		}
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
		for (Fragment old : new Fragment[] { videoOnliveFragment, videoOnDemandFragment, videoFollowFragment, videoDetailsFragment, videoStarShowFragment }) {
			if (old != null) {
				removal.remove(old);
			}
		}
		removal.commitAllowingStateLoss();
		videoOnliveFragment = null;
		videoOnDemandFragment = null;
		videoFollowFragment = null;
		videoDetailsFragment = null;
		videoStarShowFragment = null;
		mposition = 0;
		uri_Url = "";
		m3u8listUrl.clear();
		childChannelID = intent.getStringExtra("childChannelID");
		channelType = intent.getStringExtra("onliveinfotype");
		childID = intent.getStringExtra("childID");
		getChildChannelID(childID);
		setTabSelection(1);
	}
	
	

	@Override
	public void initSharePopupWindow() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ShareView = inflater.inflate(R.layout.share_popwin_layout, null);
		// The dismiss override also hides the dim overlay myView, which showShareWindow reveals.
		sharePopupWindow = new PopupWindow(ShareView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT){
			@Override
			public void dismiss() {
				myView.setVisibility(View.GONE);
				super.dismiss();
			}
		};
		sharePopupWindow.setFocusable(true);
		sharePopupWindow.setOutsideTouchable(true);
		sharePopupWindow.setAnimationStyle(R.style.popwin_download_anim_style);
		sharePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		shareCancelText = (TextView) ShareView.findViewById(R.id.shareCancelText);
		sharePopwinGv = (GridView) ShareView.findViewById(R.id.sharePopwinGv);
		sharePopwinGv.setAdapter(new ShareAdapter(this));
		sharePopwinGv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long arg3) {
				sharePopupWindow.dismiss();
				VideoDetailInfo videoDetailInfo2 = videoOnliveFragment.videoDetailInfo;
				if(videoDetailInfo2 == null){
					ToastTextShort(PlayOnliveVideoActivity.this, "暂无关联点播数据");
					return;
				}else {
					try {
						shareEntities.getShareId(position,videoDetailInfo2.title,videoDetailInfo2.classId,videoDetailInfo2.id,videoDetailInfo2.bpic);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
		});
		shareCancelText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				sharePopupWindow.dismiss();
			}
		});
	}
	
	@Override
	public void showShareWindow(View parent){
		sharePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		sharePopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// The overlay appears 200 ms after the popup, while its slide-in animation runs.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				myView.setVisibility(View.VISIBLE);
				
			}
		}, 200);
	}
	
	/**
	 * Returns the link of the first resource in the parsed page. It returns "" for null or empty
	 * input, an empty resource list, or any parse exception. On success the parsed page also stays
	 * in detailResourceInfo.
	 */
	public String OnLiveVideoResource(String data) {
		String link = "";
		if (data == null || data.equals("")) {
		} else {
			try {
				detailResourceInfo = JsonParseGetVideoDetailResource.parseDataResource(data);
				
				if (detailResourceInfo.videoDetailResourceInfo != null && detailResourceInfo.videoDetailResourceInfo.size() > 0) {
					link = detailResourceInfo.videoDetailResourceInfo.get(0).link;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return link;
	}


	private HomeWatcher mHomeWatcher;//home键
	/**
	 * Records whether the player was considered paused when Home, long Home or the lock key is
	 * pressed. isActivityHome becomes false if the active decoder reports it can pause or is
	 * paused, and true otherwise. onResume then either resumes or reloads the stream from scratch.
	 */
	private void initHomeKeyListener() {
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
			@Override
			public void onHomePressed() {
				Logger.d("activity", "onHomePressed");
				if(softwareFlag){
					if(vlc_videoview!=null&&vlc_videoview.canPause()){
						isActivityHome=false;
					}else{
						isActivityHome=true;
					}
				}else{
					if(mediaPlayerView!=null&&mediaPlayerView.isPauseFlag()){
						isActivityHome=false;
					}else{
						isActivityHome=true;
					}
				}
				
			}
			@Override
			public void onHomeLongPressed() {
				Logger.d("activity", "onHomeLongPressed");
				if(softwareFlag){
					if(vlc_videoview!=null&&vlc_videoview.canPause()){
						isActivityHome=false;
					}else{
						isActivityHome=true;
					}
				}else{
					if(mediaPlayerView!=null&&mediaPlayerView.isPauseFlag()){
						isActivityHome=false;
					}else{
						isActivityHome=true;
					}
				}
			}
			@Override
			public void onLockPressed() {
				Logger.d("activity", "onLockPressed");
				if(softwareFlag){
					if(vlc_videoview!=null&&vlc_videoview.canPause()){
						isActivityHome=false;
					}else{
						isActivityHome=true;
					}
				}else{
					if(mediaPlayerView!=null&&mediaPlayerView.isPauseFlag()){
						isActivityHome=false;
					}else{
						isActivityHome=true;
					}
				}
		}
		});
	}
	
	/**
	 * Builds the landscape settings popup: four aspect buttons and a horizontal list of sources
	 * labelled "源1", "源2" and so on. Original aspect is highlighted at start to match mViewState
	 * 0. Dismissing the popup re-arms the control auto-hide timer.
	 */
	private void initPopupWindow() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = layoutInflater.inflate(R.layout.play_video_setting, null);
		playVideoSetDefinitionLayout = (RelativeLayout) view.findViewById(R.id.playVideoSetDefinitionLayout);
		popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		setPopupWindowBg1();
		
		playVideoSetDefinitionListView = (HorizontalListView) view.findViewById(R.id.playVideoSetSourceListView);
		
		playVideoSetSizeOriginal=(TextView)view.findViewById(R.id.playVideoSetSizeOriginal);
		playVideoSetSize16=(TextView)view.findViewById(R.id.playVideoSetSize16);
		playVideoSetSize4=(TextView)view.findViewById(R.id.playVideoSetSize4);
		playVideoSetSizeDefualt=(TextView)view.findViewById(R.id.playVideoSetSizeDefualt);
		settingOnClickListener settingOnClickListener = new settingOnClickListener();
		playVideoSetSizeOriginal.setOnClickListener(settingOnClickListener);
		playVideoSetSize16.setOnClickListener(settingOnClickListener);
		playVideoSetSize4.setOnClickListener(settingOnClickListener);
		playVideoSetSizeDefualt.setOnClickListener(settingOnClickListener);
		clearSettingVideoSize1();
		playVideoSetSizeOriginal.setTextColor(Color.parseColor(UserData.colorString));
		videoDefualtSourceAdapter = new VideoOnliveDefualtSourceAdapter(this);
		playVideoSetDefinitionListView.setAdapter(videoDefualtSourceAdapter);
		playVideoSetDefinitionListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long arg3) {
			
				// The adapter's selected label is 1-based, so tapping position 1 while "源2" is
				// selected only shows an already-playing toast.
				if(videoDefualtSourceAdapter.getSelectItem().equals("源"+(position+1))){
					ToastTextShort(PlayOnliveVideoActivity.this, "正在播放该源");
				}else {
					setLoadingInit();
					// The URI being left is recorded as tried before switching, so automatic
					// fallback will not return to it.
					if(!TextUtils.isEmpty(uri_Url)){
						checkPlayErrorUrl(uri_Url);
					}
					if(childChannel != null){		
					int size1 = m3u8list.size();
					mposition = position;
					// A position beyond m3u8list ends playback through tureVodFlag.
					if(mposition >=size1){
						ToastTextShort(PlayOnliveVideoActivity.this, "该频道无法播放!");
						tureVodFlag();
					}else{
					videoDefualtSourceAdapter.setSelectItem("源"+(mposition+1));
					if(softwareFlag){
						if(vlc_videoview!=null){
							// The software player is released before loadOnlivePlay opens the
							// chosen source on it.
							vlc_videoview.release(true);
						}
					}
					loadOnlivePlay(mposition);
					// Cleared after loadOnlivePlay has recorded the chosen URI, so the tried set
					// is empty again after a manual pick.
					m3u8listUrl.clear();
					}
				}
				}
			}
		});
		
		popupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				Logger.out("setOnDismissListener");
				startTask();
			}
		});

	}
	
	/**
	 * End state when no source can be played. It hides the loading overlay, returns to portrait
	 * and shows the details area. After 1 s it suggests on-demand viewing if the live fragment
	 * found a related video.
	 */
	private void tureVodFlag(){
		setLoadingInited();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if(videoOnliveDetailsLayout!=null)
		videoOnliveDetailsLayout.setVisibility(View.VISIBLE);
		isLandscape = false;
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(videoOnliveFragment.isFindVideo){
					ToastTextShort(PlayOnliveVideoActivity.this, "请观看点播");
				}
			}
		}, 1000);
	}
	private void setPopupWindowBg1() {
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	
	
	
	private TimerTask task;
	
	/**
	 * The popup is centred on screen; the location filled here does not affect its position.
	 */
	private void showWindow1(View parent) {
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	
	@Override
	public void init() {
		super.init();
		// timer2 must exist before startTask schedules on it; cancel later swaps it for a new
		// Timer.
		timer2 = new Timer();
		
		startTask();
		
		c = Calendar.getInstance();
		myView=(View)findViewById(R.id.myView); 
		videoOnliveGuideImg=(ImageView)findViewById(R.id.videoOnliveGuideImg);
		vlc_videoview = (VideoView)findViewById(R.id.vlc_videoview);
		mediaPlayerView=(MediaPlayerView)findViewById(R.id.playOnliveVideoView);
		playOnliveVideoViewLayout=(RelativeLayout)findViewById(R.id.playOnliveVideoViewLayout);
		
		reMoreVideoLandVol = (RelativeLayout) findViewById(R.id.reMoreVideoLandVol);
		
		if(mediaPlayerView!=null){
			mediaPlayerView.setOnActivityCallBack(this);
			mediaPlayerView.setVisibility(View.VISIBLE);
		}
		
		if(vlc_videoview!=null){
			vlc_videoview.setOnActivityCallBack(this);
			vlc_videoview.setVideoChroma(0);
			// The software player always starts at normal speed when it prepares.
			vlc_videoview.setOnPreparedListener(new OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.setPlaybackSpeed(1f);
				}
			});

			vlc_videoview.setVisibility(View.GONE);
		}
		videoOnliveGuideImg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				videoOnliveGuideImg.setVisibility(View.GONE);
				
			}
		});
		
		// Portrait player area, for example 1080 by 640 on a 1080 x 1920 screen.
		// onConfigurationChanged applies the same size on returning to portrait.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AttriExtractor.getScreenWidth(this), AttriExtractor.getScreenHeight(this) / 3);
		mediaPlayerView.setLayoutParams(layoutParams);
		vlc_videoview.setLayoutParams(layoutParams);
		playOnliveVideoViewLayout.setLayoutParams(layoutParams);
		
		videoLandOnliveVol=(ImageView)findViewById(R.id.videoLandOnliveVol);
		videoLandBackPlay=(ImageView)findViewById(R.id.videoLandBackPlay);
		videoPlayRecommendBtn=(ImageButton)findViewById(R.id.videoPlayRecommendBtn);
		videoPlayCollectionBtn=(ImageButton)findViewById(R.id.videoPlayCollectionBtn);
		videoLandPlayName=(TextView)findViewById(R.id.videoLandPlayName);
		videoPortraitOnliveName=(TextView)findViewById(R.id.videoPortraitOnliveName);
		videoOnliveForward=(ImageView)findViewById(R.id.videoOnliveForward);
		videoOnliveBackward=(ImageView)findViewById(R.id.videoOnliveBackward);
		videoPlayOnliveRightLayout=(RelativeLayout)findViewById(R.id.videoPlayOnliveRightLayout);
		videoLandTitle=(RelativeLayout)findViewById(R.id.videoLandTitle);
		videoPlayLeftLayout=(RelativeLayout)findViewById(R.id.videoPlayLeftLayout);
		landPortraitOnliveVideo = (ImageButton)findViewById(R.id.landPortraitOnliveVideo);
		videoOnliveBtn = (RelativeLayout)findViewById(R.id.videoOnliveBtn);
		videoPlayOnliveLand = (ImageButton) findViewById(R.id.videoPlayOnliveLand);
		VideoPlayOnliveBLayout = (RelativeLayout) findViewById(R.id.VideoPlayOnliveBLayout);
		reMorePortraitVideoOnliveBLayout = (RelativeLayout) findViewById(R.id.reMorePortraitVideoOnliveBLayout);
		videoOnliveDetailsBtn= (RelativeLayout) findViewById(R.id.videoOnliveDetailsBtn);
		videoOnliveText=(TextView)findViewById(R.id.videoOnliveText);
		videoOnliveOnDemandBtn = (RelativeLayout)findViewById(R.id.videoOnliveOnDemandBtn);
		videoOnliveOnDemandText = (TextView)findViewById(R.id.videoOnliveOnDemandText);
		videoOnliveOnDemandline = findViewById(R.id.videoOnliveOnDemandline);
		videoOnliveFollowBtn = (RelativeLayout)findViewById(R.id.videoOnliveFollowBtn);
		videoOnliveFollowText = (TextView)findViewById(R.id.videoOnliveFollowText);
		videoOnliveFollowline = findViewById(R.id.videoOnliveFollowline);
		
		videoOnliveLine = findViewById(R.id.videoOnliveLine);
		videoOnliveStarShowBtn = (RelativeLayout) findViewById(R.id.videoOnliveStarShowBtn);
		videoOnliveStarShowText = (TextView) findViewById(R.id.videoOnliveStarShowText);
		videoOnliveStarShowLine = findViewById(R.id.videoOnliveStarShowLine);//线条
		videoOnliveDetailsText=(TextView)findViewById(R.id.videoOnliveDetailsText);
		videoOnliveDetailsLine = findViewById(R.id.videoOnliveDetailsLine);
		bottomBar = (RelativeLayout)findViewById(R.id.bottomBar);
		videoPlayPushBtn=(ImageView) findViewById(R.id.videoPlayPushBtn);
		videoRecBtn=(ImageView) findViewById(R.id.videoRecBtn);
		videoCollectionBtn=(ImageView)findViewById(R.id.videoCollectionBtn);
		videoShareBtn=(ImageView) findViewById(R.id.videoShareBtn);
		videoBackBtn=(ImageView) findViewById(R.id.videoBackBtn);
		videoLandOnliveSetting=(ImageView)findViewById(R.id.videoLandOnliveSetting);
		videoPlayOnliveHotBtn = (ImageView)findViewById(R.id.videoPlayOnliveHotBtn);
		videoOnlivePlayDeviceLstRelative=(RelativeLayout)findViewById(R.id.videoOnlivePlayDeviceLstRelative);
		video_play_device_pd_load=(ProgressBar)findViewById(R.id.video_play_device_pd_load);
		gestureVolumeLayout = (RelativeLayout)findViewById(R.id.gestureOnliveVolumeLayout);
		gestureBrightnessLayout = (RelativeLayout)findViewById(R.id.gestureOnliveBrightnessLayout);
		gesturIvPlayerVolume = (ImageView)findViewById(R.id.gesturOnliveIvPlayerVolume);
		getureTvVolumePercentage = (TextView)findViewById(R.id.getureOnliveTvVolumePercentage);
		getureTvBrightnessPercentage = (TextView)findViewById(R.id.getureOnliveTvBrightnessPercentage);
		videoLandBrightnessSeekBar=(SeekBar)findViewById(R.id.videoOnLiveLandBrightnessSeekBar);
		videoLandBrightnessSeekBar.setOnSeekBarChangeListener(new BrightSeekBarChangeListener());
		
		videoPlayTimeCh=(TextView)findViewById(R.id.videoPlayTimeCh);//时间
		// The first text is unpadded, for example "9:5". The first clock tick after 1 s replaces
		// it with the padded form.
		videoPlayTimeCh.setText(c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE));
		Timer timer = new Timer();//当前时间
		// The timer thread only posts 456456; the handler does the UI work.
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				mHandler.sendEmptyMessage(456456);
			}
		}, 1000, 1000);
		
		video_play_onlive_right_lst=(ListView)findViewById(R.id.video_play_onlive_right_lst);
		currentHitPlayAdapter=new LiveCurrentHitPlayAdapter(this);
		video_play_onlive_right_lst.setAdapter(currentHitPlayAdapter);
		
		videoLandVolSeekBar = (LocalSeekBar)findViewById(R.id.videoLandVolSeekBar);
		videoLandVolSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarChangeListener());
		
		// The seek bar is seeded from the current music-stream volume, converted to 0–100 by
		// volumnIndexToProgress.
		OnliveVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    	maxOnliveVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    	int progress = volumnIndexToProgress(OnliveVolume);
    	videoLandVolSeekBar.setProgress(progress);
    	// A saved brightness percentage is turned into a window brightness with a floor of 0.2.
    	// For example, "75" gives 0.75 and "10" gives 0.2. With no saved value, the attributes are
    	// re-applied unchanged.
    	if(!TextUtils.isEmpty(UserData.getSharedPreferences(this, "Brightness"))){
    		float i=(float) (Integer.parseInt(UserData.getSharedPreferences(this, "Brightness"))/100f);
    		if(i<0.2){
    			i=0.2f;
    		}
        	mWindowLp.screenBrightness = i;
    	}
    	mWindow.setAttributes(mWindowLp);
	    	
    	setVolumeImage(progress <= 0);
    	
    	playonliveLoadingLayout=(RelativeLayout)findViewById(R.id.playonliveLoadingLayout);
    	play_load_tv=(TextView)findViewById(R.id.play_load_tv);
    	
    	
    	m3u8listUrl=new ArrayList<String>();
    	
		// Picking a device saves it, broadcasts the hand-off with that device's name and the
		// current channel, then tears down local playback and finishes. This is the same path as
		// the receiver's "1" case, plus the device extra.
		videoPlayDeviceLst.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				UserData.setUUIdSharedPreferences(PlayOnliveVideoActivity.this,dlnaDeviceName.get(position));
				setLoadingInit();
				Intent it = new Intent("com.syvorix.refreshdevice");
				it.putExtra("refresh","refresh3");
				it.putExtra("dlnaDevice",dlnaDeviceName.get(position));
				it.putExtra("isonlive", "onlive");
				it.putExtra("channelZhName", (childChannel==null?"":childChannel.zh_name));
				it.putExtra("channelId", childChannelID);
				it.putExtra("type", channelType);
				it.putExtra("uri", uri_Url);
				sendBroadcast(it);
				remotePlay();
				AppManager.getAppManager().finishActivity(PlayOnliveVideoActivity.this);
			}
		});
		
		SoftPlayBtn=(Button)findViewById(R.id.SoftOnlivePlayBtn);
    	// The preference value "1" selects the software decoder; any other value selects the
    	// hardware view.
    	if(UserData.getSoftSharedPreferences(this).equals("1")){
    		softwareFlag=true;
    		mediaPlayerView.setVisibility(View.GONE);
    		vlc_videoview.setVisibility(View.VISIBLE);
    		SoftPlayBtn.setText("软解");
    	}else{
    		softwareFlag=false;
    		mediaPlayerView.setVisibility(View.VISIBLE);
    		vlc_videoview.setVisibility(View.GONE);
    		SoftPlayBtn.setText("硬解");
    	}
    	
    	SoftPlayBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The double-click guard stops rapid taps from releasing a player while the other
				// one is still opening.
				if (!ActionUtil.isFastDoubleClick1(PlayOnliveVideoActivity.this, toast)) {
				// Switching decoders releases the active one and swaps visibility.
				// startLoadingVideo then reopens the same uri_Url on the other decoder, but only
				// if no open is already pending (mbPrepareingVideo false).
				if(softwareFlag){
						vlc_videoview.release(true);
						ToastTextShort(PlayOnliveVideoActivity.this, "已切换到硬解");
						SoftPlayBtn.setText("硬解");
						softwareFlag=false;
						mediaPlayerView.setVisibility(View.VISIBLE);
						vlc_videoview.setVisibility(View.GONE);
						startLoadingVideo();
						setLoadingInit();
					
				}else{
						mediaPlayerView.stopPlayback();
						ToastTextShort(PlayOnliveVideoActivity.this, "已切换到软解");
						SoftPlayBtn.setText("软解");
						softwareFlag=true;
						mediaPlayerView.setVisibility(View.GONE);
						vlc_videoview.setVisibility(View.VISIBLE);
						startLoadingVideo();
						setLoadingInit();
					
				}
			}
			}
		});
	}
	
	private int maxDragBrightness;
	private int currentDragBrightness;
	
	private void initInvisibleLayout(){
		gestureVolumeLayout.setVisibility(View.INVISIBLE);
		gestureBrightnessLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Clamps to at least 30/255 (about 0.118), so dragging brightness to 0 never blanks the
	 * screen.
	 */
	private void setScreenBrightness(float paramFloat) {
		if (paramFloat < MIN_SCREEN_BRIGHTNESS) {
			paramFloat = MIN_SCREEN_BRIGHTNESS;
		}
		mWindowLp.screenBrightness = paramFloat;
		mWindow.setAttributes(mWindowLp);
	}
	
	class BrightSeekBarChangeListener implements OnSeekBarChangeListener{
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			seekBar.setMax(100);
			float i = (float) (progress/100f);
			setScreenBrightness(i);
			UserData.setSharedPreferences(PlayOnliveVideoActivity.this, "Brightness", String.valueOf(progress));
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
	}
	
	private void initMediaPlayer(){
		mediaPlayerView = (MediaPlayerView) findViewById(R.id.playOnliveVideoView);
		if(mediaPlayerView!=null){
			mediaPlayerView.setOnActivityCallBack(this);
			mediaPlayerView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Requires childChannel to be set. It starts the channel-list and hot-list fetches, then
	 * builds the source list from m3u8Json and then m3u8. It selects "源1" and plays the first
	 * source, either as a direct URI or through the plugin resolver.
	 */
	public void initDataSource(){
		if(!TextUtils.isEmpty(channelType)){
			loadChannelsListData();
		}
		getCurrentDataEpg();
		videoPortraitOnliveName.setText(childChannel.zh_name);
		
		//m3u8Json初始化
		try {
			parseM3u8Json(childChannel.m3u8Json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			parseString(childChannel.m3u8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// m3u8list is the channel's own list object, not a copy, so entries added by the parsers
		// are already in it.
		m3u8list = (ArrayList<OnliveSource>) childChannel.m3u8List;
		videoDefualtSourceAdapter.setData(m3u8list);
		videoDefualtSourceAdapter.setSelectItem("源1");
		if(m3u8list!=null&&!m3u8list.isEmpty()){
			OnliveSource onliveSource = m3u8list.get(0);
			if(onliveSource.getM3u8Uri()!=null&&!"".equals(onliveSource.getM3u8Uri())){
				// Direct URIs are played without extra headers; only plugin results set headers.
				headers = "";
				play(onliveSource.getM3u8Uri());
			}else{
				String m3u8Json = onliveSource.getM3u8Json();
				loadApkUrl(m3u8Json, 0);
			}
		}	
	}
	/**
	 * Turns each element of a JSON string array into a direct-URI source and appends it unless an
	 * equal source is already listed. Invalid JSON throws to the caller, which logs it.
	 */
	public  void parseString(String json)throws Exception{
		JSONArray jsonArray = new JSONArray(json);
		int length = jsonArray.length();
		for(int i=0;i<length;i++){
			String string = jsonArray.getString(i);
			OnliveSource onliveSource = new OnliveSource();
			onliveSource.setM3u8Uri(string);
			if(!childChannel.m3u8List.contains(onliveSource)){
				childChannel.m3u8List.add(onliveSource);
			}
		}
	}
	
	/**
	 * Same as parseString, but each element is kept as a JSON descriptor that loadApkUrl resolves
	 * later. initDataSource calls this first, so these entries come before the direct URIs.
	 */
	private void parseM3u8Json(String json) throws Exception {
		JSONArray jsonArray = new JSONArray(json);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			String string = jsonArray.getString(i);
			OnliveSource onliveSource = new OnliveSource();
			onliveSource.setM3u8Json(string);
			if(!childChannel.m3u8List.contains(onliveSource)){
				childChannel.m3u8List.add(onliveSource);
			}
		}
	}
	
	/**
	 * Fetches the channel by childChannelID and builds a ChildChannel from the first result. Each
	 * EPG entry marked now "true" is written to the watch-history table before playback starts. A
	 * null or empty result hides the loading overlay and shows a failure toast.
	 */
	private void getDataSource(){
		AsyncChannelMyOnline asyncTask = new 	AsyncChannelMyOnline(this,childChannelID, new OnMyChannelInter() {
			
			@Override
			public void back(MyChannelPageInfo mychannelPageInfo) {
				if(mychannelPageInfo!=null){
					if(mychannelPageInfo.channelList.size()>0){
						MyChannelInfo myChannelInfo = mychannelPageInfo.channelList.get(0);
						//继续封装
						ChildChannel childChannel1 = new ChildChannel();
						childChannel1.channelId = myChannelInfo.channelId;
						childChannel1.icon = myChannelInfo.icon;
						childChannel1.m3u8 = myChannelInfo.m3u8;
						childChannel1.m3u8Json = myChannelInfo.m3u8Json;
						childChannel1.zh_name = myChannelInfo.zh_name;
						childChannel = childChannel1;
						int size = myChannelInfo.epgList.size();
						//封装历史字段
						for (int i = 0; i < size; i++) {
							if("true".equals(myChannelInfo.epgList.get(i).now)){
								DBOnliveManager.getIntance(PlayOnliveVideoActivity.this).InsertOnliveData(channelType,childChannelID, myChannelInfo.epgList.get(i).startTime, myChannelInfo.epgList.get(i).title,myChannelInfo.zh_name ,myChannelInfo.icon);
							}
						}
						initDataSource();
					}else{
						setLoadingInited();
						ToastTextShort(PlayOnliveVideoActivity.this, "获取源失败");
					}
				}else{
					setLoadingInited();
					ToastTextShort(PlayOnliveVideoActivity.this, "获取源失败");
				}
			}
		});
		asyncTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * childID "0" means the caller may have passed the whole ChildChannel in the intent. If it
	 * did, the lookup is skipped. Any other value, including null, fetches the channel by id.
	 */
	public void getChildChannelID(final String childID){
		if (childID!=null&&childID.equals("0")) {
			childChannel = (ChildChannel) getIntent().getSerializableExtra("childChannel");
			if(childChannel == null){
				getDataSource();
			}else{
				initDataSource();
			}
		}else {
			getDataSource();
		}
	}

	/**
	 * The preparing flag is cleared first, otherwise startLoadingVideo would ignore the new URI
	 * while an earlier open is still marked pending.
	 */
	public void play(String uri_Url) {
		this.uri_Url=uri_Url;
		this.mbPrepareingVideo = false;
		startLoadingVideo();
	}
	
	
	private void initOnClickListener() {
		footOnClickListener footOnClickListener = new footOnClickListener();
		videoOnliveDetailsBtn.setOnClickListener(footOnClickListener);
		videoOnliveStarShowBtn.setOnClickListener(footOnClickListener);
		videoOnliveFollowBtn.setOnClickListener(footOnClickListener);
		videoOnliveOnDemandBtn.setOnClickListener(footOnClickListener);
		videoOnliveBtn.setOnClickListener(footOnClickListener);
		initOntouchLsn initOntouchLsn = new initOntouchLsn();
		mediaPlayerView.setOnTouchListener(initOntouchLsn);
		playOnliveVideoViewLayout.setOnTouchListener(initOntouchLsn);
		bottomOnClickLsn bottomOnClickLsn = new bottomOnClickLsn();
		videoRecBtn.setOnClickListener(bottomOnClickLsn);
		videoShareBtn.setOnClickListener(bottomOnClickLsn);
		videoCollectionBtn.setOnClickListener(bottomOnClickLsn);
		videoBackBtn.setOnClickListener(bottomOnClickLsn);
		LandOnClickLsn LandOnClickLsn=new LandOnClickLsn();
		videoPlayOnliveHotBtn.setOnClickListener(LandOnClickLsn);
		videoPlayRecommendBtn.setOnClickListener(LandOnClickLsn);
		videoPlayCollectionBtn.setOnClickListener(LandOnClickLsn);
		videoOnliveForward.setOnClickListener(LandOnClickLsn);//下一页
		videoLandOnliveVol.setOnClickListener(LandOnClickLsn);
		videoOnliveBackward.setOnClickListener(LandOnClickLsn);//上一页
		videoLandOnliveSetting.setOnClickListener(LandOnClickLsn);
		videoPlayPushBtn.setOnClickListener(LandOnClickLsn);
		
		// Opens the tapped hot-list channel in this activity. Channel type "34" maps to SATELLITE,
		// "28" to CCTV and anything else to PLACE. childID "1" forces the channel to be fetched by
		// the entry's englishName. Current playback is stopped first.
		video_play_onlive_right_lst.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				String typeNmae = "";
				OnlineEpgInfo info = onlineEpgInfo.get(position);
				UserData.onDestroy = false;
				if ("34".equals(info.channelType)) {
					typeNmae = "SATELLITE";
				} else if ("28".equals(info.channelType)) {
					typeNmae = "CCTV";
				} else {
					typeNmae = "PLACE";
				}
				setLoadingInit();
				stop();
				mbPrepareingVideo = false;
				Intent intent = new Intent(PlayOnliveVideoActivity.this,PlayOnliveVideoActivity.class);
				intent.putExtra("childChannelID", onlineEpgInfo.get(position).englishName);
				intent.putExtra("onliveinfotype", typeNmae);
				intent.putExtra("childID", "1");
				startActivity(intent);
				isOnliveHot = true;
				video_play_onlive_right_lst.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Hides every landscape overlay, including the volume panel, hot list and device list.
	 * visibilityLayout shows only the four main bars.
	 */
	private void goneLayout(){
		VideoPlayOnliveBLayout.setVisibility(View.GONE);
		videoLandTitle.setVisibility(View.GONE);
		videoPlayLeftLayout.setVisibility(View.GONE);
		videoPlayOnliveRightLayout.setVisibility(View.GONE);
		reMoreVideoLandVol.setVisibility(View.GONE);
		video_play_onlive_right_lst.setVisibility(View.GONE);
		videoOnlivePlayDeviceLstRelative.setVisibility(View.GONE);
	}
	
	private void visibilityLayout(){
		VideoPlayOnliveBLayout.setVisibility(View.VISIBLE);
		videoLandTitle.setVisibility(View.VISIBLE);
		videoPlayLeftLayout.setVisibility(View.VISIBLE);
		videoPlayOnliveRightLayout.setVisibility(View.VISIBLE);
	}
	
	class initOntouchLsn implements OnTouchListener {
		/**
		 * cancel runs on every touch event, so the 5-second hide countdown restarts while the user
		 * touches. On ACTION_UP the controls are toggled: hiding them resets the panel toggles,
		 * showing them re-arms the countdown. Every event also goes to the gesture detector for
		 * volume and brightness.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			cancel();
			if(isOnliveVisibility){
				if(event.getAction() == MotionEvent.ACTION_UP){
					goneLayout();
					isOnliveVol = true;//设置为初始值
					isOnliveHot = true;//设置为初始值
					isRemoteDevice = true;//设置为初始值
					// A plain boolean flip, also used at the other toggles in this class.
					isOnliveVisibility = (!isOnliveVisibility)?true:false;
					initInvisibleLayout();
				}
			}else{
				if(event.getAction() == MotionEvent.ACTION_UP){
					visibilityLayout();
					isOnliveVisibility = (!isOnliveVisibility)?true:false;
					startTask();
					initInvisibleLayout();
				}
			}
			gestureDetector.onTouchEvent(event);
			return isOrientation;
		}
	}
	
	class footOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Ids that match none of the first four buttons select index 4, the star-show tab.
			int i = v.getId();
			if (i == R.id.videoOnliveDetailsBtn) {
				setTabSelection(0);
			} else if (i == R.id.videoOnliveBtn) {
				setTabSelection(1);
			} else if (i == R.id.videoOnliveOnDemandBtn) {
				setTabSelection(2);
			} else if (i == R.id.videoOnliveFollowBtn) {
				setTabSelection(3);
			} else {
				setTabSelection(4);
			}
		}
	}
	
	
	class bottomOnClickLsn implements OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.videoRecBtn) {// 推荐
				VideoDetailInfo videoDetailInfo2 = videoOnliveFragment.videoDetailInfo;
				if(videoDetailInfo2 == null){
					ToastTextShort(PlayOnliveVideoActivity.this, "暂无关联点播数据");
					return;
				}
				if(playVideoGetFromAsync!=null){
					playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync.getBehavioralJsonParam(videoDetailInfo2.id, videoDetailInfo2.classId, "", "", "0"), "recommend", new GetSucss() {
						
						@Override
						public void success() {
							videoRecBtn.setImageResource(R.drawable.video_rec_press);
							videoRecBtn.setEnabled(false);
							videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_press);
							videoPlayCollectionBtn.setEnabled(false);
						}
					});
				}else{
					// The helper is created once, with the detail info current at that moment, and
					// reused by every later recommend or collect tap.
					playVideoGetFromAsync = new PlayVideoGetFromAsync(PlayOnliveVideoActivity.this, videoDetailInfo2);
					playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync.getBehavioralJsonParam(videoDetailInfo2.id, videoDetailInfo2.classId, "", "", "0"), "recommend", new GetSucss() {
						
						@Override
						public void success() {
							videoRecBtn.setImageResource(R.drawable.video_rec_press);
							videoRecBtn.setEnabled(false);
							videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_press);
							videoPlayCollectionBtn.setEnabled(false);
						}
					});
				}
			} else if (id == R.id.videoCollectionBtn) {//收藏
				VideoDetailInfo videoDetailInfo2 = videoOnliveFragment.videoDetailInfo;
				if(videoDetailInfo2 == null){
					ToastTextShort(PlayOnliveVideoActivity.this, "暂无关联点播数据");
					return;
				}
				if(playVideoGetFromAsync!=null){
					playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync.getBehavioralJsonParam(videoDetailInfo2.id, videoDetailInfo2.classId, "", "", "0"), "collect", new GetSucss() {
						@Override
						public void success() {
							videoCollectionBtn.setImageResource(R.drawable.video_collection_press);
							videoCollectionBtn.setEnabled(false);
							videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_press);
							videoPlayRecommendBtn.setEnabled(false);
						}
					});
				}else{
					playVideoGetFromAsync = new PlayVideoGetFromAsync(PlayOnliveVideoActivity.this, videoDetailInfo2);
					playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync.getBehavioralJsonParam(videoDetailInfo2.id, videoDetailInfo2.classId, "", "", "0"), "collect", new GetSucss() {
						@Override
						public void success() {
							videoCollectionBtn.setImageResource(R.drawable.video_collection_press);
							videoCollectionBtn.setEnabled(false);
							videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_press);
							videoPlayRecommendBtn.setEnabled(false);
						}
					});
				}
			} else if (id == R.id.videoShareBtn) {
					// The share popup is anchored to the details layout; its own dismiss hides the
					// overlay again.
					showShareWindow(videoOnliveDetailsLayout);
			} else if (id == R.id.videoBackBtn) {
				remotePlay();
				AppManager.getAppManager().finishActivity(PlayOnliveVideoActivity.this);
			}
		}

	}
	
	/**
	 * Only requests the orientation. Sizing and overlay changes happen in onConfigurationChanged
	 * when the rotation arrives.
	 */
	class initScreenOnClickLsn implements OnClickListener {

		@Override
		public void onClick(View v) {
			if (isLandscape) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				videoOnliveDetailsLayout.setVisibility(View.VISIBLE);
				isLandscape = false;
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				videoOnliveDetailsLayout.setVisibility(View.GONE);
				isLandscape = true;
			}
		}
	}
	class settingOnClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			int id = v.getId();
			 if(id == R.id.playVideoSetSizeOriginal){
				clearSettingVideoSize1();
				playVideoSetSizeOriginal.setTextColor(Color.parseColor(UserData.colorString));
				mViewState=0;
				onSetVideoViewLayout();
			}else if(id == R.id.playVideoSetSize16){
				clearSettingVideoSize1();
				playVideoSetSize16.setTextColor(Color.parseColor(UserData.colorString));
				mViewState=2;
				onSetVideoViewLayout();
			}else if(id == R.id.playVideoSetSize4){
				clearSettingVideoSize1();
				playVideoSetSize4.setTextColor(Color.parseColor(UserData.colorString));
				mViewState=3;
				onSetVideoViewLayout();
			}else if(id == R.id.playVideoSetSizeDefualt){
				clearSettingVideoSize1();
				playVideoSetSizeDefualt.setTextColor(Color.parseColor(UserData.colorString));
				mViewState=1;
				onSetVideoViewLayout();
			}
		}
		
	}
	
	
	
	private void clearSettingVideoSize1(){
		playVideoSetSizeOriginal.setTextColor(Color.parseColor("#ffffff"));
		playVideoSetSize16.setTextColor(Color.parseColor("#ffffff"));
		playVideoSetSize4.setTextColor(Color.parseColor("#ffffff"));
		playVideoSetSizeDefualt.setTextColor(Color.parseColor("#ffffff"));
	}

	/**
	 * Switches the lower tab area. Each fragment is added once and later only shown or hidden, so
	 * it keeps its state. Tabs 0 and 4 open only when the live fragment's isFlagOnclick is set,
	 * and tab 2 only when detailFlag is set. All tabs except 1 read videoOnliveFragment, so tab 1
	 * must have been selected first.
	 */
	private void setTabSelection(int index) {
		switch (index) {
		case 0:
			if(!videoOnliveFragment.isFlagOnclick){
				return;
			}
			clearSelection();
			fragmentManager = getSupportFragmentManager();
			transaction = fragmentManager.beginTransaction();
			hideFragments(transaction);
			videoOnliveDetailsLine.setVisibility(View.VISIBLE);
			videoOnliveDetailsText.setTextColor(Color.parseColor(UserData.colorString));
			if (videoDetailsFragment == null) {
				if(videoOnliveFragment.isFlagOnclick){
				videoDetailsFragment = new VideoDetailsFragment();
				// The details tab is built from today's EPG entry picked by the live fragment. Its
				// classId and videoId become the VideoBaseInfo argument. Without today's data, a
				// toast is shown and nothing is committed.
				List<ShowInfo> epgInfos = videoOnliveFragment.showInfoCache.get("今天");
				if(epgInfos == null){
					ToastTextShort(this, "没有数据");
					return;
				}
				int i = videoOnliveFragment.epgInfoToToday(epgInfos);
				ShowInfo info = epgInfos.get(i);
				Bundle bundle = new Bundle();
				VideoBaseInfo baseInfo = new VideoBaseInfo();
				baseInfo.classId = info.classId;
				baseInfo.id = info.videoId;
				bundle.putSerializable("videoBaseInfo", baseInfo);
				videoDetailsFragment.setArguments(bundle);
				transaction.add(R.id.detailsOnliveFragment, videoDetailsFragment);
				}else{
					return;
				}
			} else {
				transaction.show(videoDetailsFragment);
			}
			break;
		case 1:
			clearSelection();
			fragmentManager = getSupportFragmentManager();
			transaction = fragmentManager.beginTransaction();
			hideFragments(transaction);
			videoOnliveLine.setVisibility(View.VISIBLE);
			videoOnliveText.setTextColor(Color.parseColor(UserData.colorString));
			if (videoOnliveFragment == null) {
				videoOnliveFragment = new VideoOnliveFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("childChannelID", childChannelID);
				bundle.putString("onliveinfotype", channelType);
				videoOnliveFragment.setArguments(bundle);
				transaction.add(R.id.detailsOnliveFragment, videoOnliveFragment);
			} else {
				transaction.show(videoOnliveFragment);
			}
			
			break;
		case 2:
			if(!videoOnliveFragment.detailFlag){
				return;
			}
			clearSelection();
			fragmentManager = getSupportFragmentManager();
			transaction = fragmentManager.beginTransaction();
			hideFragments(transaction);
			videoOnliveOnDemandline.setVisibility(View.VISIBLE);
			videoOnliveOnDemandText.setTextColor(Color.parseColor(UserData.colorString));
			if (videoOnDemandFragment == null) {
				videoOnDemandFragment = new VideoOnDemandOnliveFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("videodetailinfo", videoOnliveFragment.videoDetailInfo);
				videoOnDemandFragment.setArguments(bundle);
				transaction.add(R.id.detailsOnliveFragment, videoOnDemandFragment);
			} else {
				transaction.show(videoOnDemandFragment);
			}
			break;
		case 3:
			clearSelection();
			fragmentManager = getSupportFragmentManager();
			transaction = fragmentManager.beginTransaction();
			hideFragments(transaction);
			videoOnliveFollowline.setVisibility(View.VISIBLE);
			videoOnliveFollowText.setTextColor(Color.parseColor(UserData.colorString));
			if (videoFollowFragment == null) {
				videoFollowFragment = new VideoFollowFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("videodetailinfo", videoOnliveFragment.videoDetailInfo);
				videoFollowFragment.setArguments(bundle);
				transaction.add(R.id.detailsOnliveFragment, videoFollowFragment);
			} else {
				transaction.show(videoFollowFragment);
			}
			break;
		default:
			if(!videoOnliveFragment.isFlagOnclick){
				return;
			}
			clearSelection();
			fragmentManager = getSupportFragmentManager();
			transaction = fragmentManager.beginTransaction();
			hideFragments(transaction);
			videoOnliveStarShowLine.setVisibility(View.VISIBLE);
			videoOnliveStarShowText.setTextColor(Color.parseColor(UserData.colorString));
			if (videoStarShowFragment == null) {
				videoStarShowFragment = new videoPlayStarShowFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("videodetailinfo", videoOnliveFragment.videoDetailInfo);
				videoStarShowFragment.setArguments(bundle);
				transaction.add(R.id.detailsOnliveFragment, videoStarShowFragment);
			} else {
				transaction.show(videoStarShowFragment);
			}
			break;
		}
		// Allows the commit even after the activity state is saved, because this also runs from
		// onNewIntent.
		transaction.commitAllowingStateLoss();
	}
	
	private void clearSelection() {
		videoOnliveDetailsText.setTextColor(Color.parseColor("#2b2b2b"));
		videoOnliveText.setTextColor(Color.parseColor("#2b2b2b"));
		videoOnliveOnDemandText.setTextColor(Color.parseColor("#2b2b2b"));
		videoOnliveFollowText.setTextColor(Color.parseColor("#2b2b2b"));
		videoOnliveStarShowText.setTextColor(Color.parseColor("#2b2b2b"));
		videoOnliveDetailsLine.setVisibility(View.GONE);
		videoOnliveStarShowLine.setVisibility(View.GONE);
		videoOnliveLine.setVisibility(View.GONE);
		videoOnliveOnDemandline.setVisibility(View.GONE);
		videoOnliveFollowline.setVisibility(View.GONE);
	}

	private void hideFragments(FragmentTransaction transaction) {
		if (videoDetailsFragment != null) {
			transaction.hide(videoDetailsFragment);
		}
		if (videoOnliveFragment != null) {
			transaction.hide(videoOnliveFragment);
		}
		if (videoOnDemandFragment != null) {
			transaction.hide(videoOnDemandFragment);
		}
		if (videoFollowFragment != null) {
			transaction.hide(videoFollowFragment);
		}
		if (videoStarShowFragment != null) {
			transaction.hide(videoStarShowFragment);
		}
	}
	
	private void initSwitchOnClick(){
		initScreenOnClickLsn initScreenOnClickLsn = new initScreenOnClickLsn();
		landPortraitOnliveVideo.setOnClickListener(initScreenOnClickLsn);
		videoPlayOnliveLand.setOnClickListener(initScreenOnClickLsn);
		videoLandBackPlay.setOnClickListener(initScreenOnClickLsn);
	}
	
	
	private int mposition;
	/**
	 * mbPrepareingVideo keeps at most one open request in flight. It is set here and cleared by
	 * play and onVideoPrepared, and a second call before then does nothing.
	 */
	protected void startLoadingVideo() {
			if(!mbPrepareingVideo){
				mbPrepareingVideo=true;
				if (mHandler != null) {
					mHandler.sendEmptyMessage(3);// 加载视频
				}
			}
	}
	
	/**
	 * Opens uri_Url on the active decoder. When headers is non-empty, StringUtils.getUriforService
	 * builds a URI that carries them, and a null result falls back to the plain URI. The hardware
	 * view also needs openMediaFile after setVideoURI.
	 */
	public void startOpenFile() {
		
		if (softwareFlag) {
			if (vlc_videoview != null) {
				if (uri_Url != null) {
					Logger.out("url=="+uri_Url);
					Uri uri = Uri.parse(uri_Url);
					if(!TextUtils.isEmpty(headers)){
						Uri builder = StringUtils.getUriforService(uri_Url, headers);
						if(builder!=null){
							vlc_videoview.setVideoURI(builder);
						}else{
							vlc_videoview.setVideoURI(uri);
						}
					}else{
						vlc_videoview.setVideoURI(uri);
					}
				}
			}
		} else {
			if (mediaPlayerView != null) {
				if (uri_Url != null) {
					Uri uri = Uri.parse(uri_Url);
					if(!TextUtils.isEmpty(headers)){
						Uri builder = StringUtils.getUriforService(uri_Url, headers);
						if(builder!=null){
							mediaPlayerView.setVideoURI(builder);
							mediaPlayerView.openMediaFile();
						}else{
							mediaPlayerView.setVideoURI(uri);
							mediaPlayerView.openMediaFile();
						}
					}else{
						mediaPlayerView.setVideoURI(uri);
						mediaPlayerView.openMediaFile();
					}
				}
			}
		}
	}

	/**
	 * Reached through message 8. It hides the loading overlay, clears the pending-open flag so
	 * later opens are accepted, and starts whichever decoder is active.
	 */
	public void onVideoPrepared() {
		setLoadingInited();
		if(softwareFlag){
			mbPrepareingVideo = false;
			if(vlc_videoview!=null){
				vlc_videoview.start();
				mHandler.sendEmptyMessageDelayed(10,500);
				if(vlc_videoview.isPlaying()){
					setLoadingInited();
				}
			}
		}else{
			mbPrepareingVideo = false;
			if(mediaPlayerView!=null){
				mediaPlayerView.play();
				mHandler.sendEmptyMessageDelayed(10,500);
				if(mediaPlayerView.isPlaying()){
					setLoadingInited();
				}
			}
		}
		
	}

	private void initVisibilityLayout(){
		VideoPlayOnliveBLayout.setVisibility(View.VISIBLE);
		videoPlayLeftLayout.setVisibility(View.VISIBLE);
		videoLandTitle.setVisibility(View.VISIBLE);
		videoPlayOnliveRightLayout.setVisibility(View.VISIBLE);
	}
	
	private void initGoneLayout(){
		reMoreVideoLandVol.setVisibility(View.GONE);
		VideoPlayOnliveBLayout.setVisibility(View.GONE);
		videoPlayLeftLayout.setVisibility(View.GONE);
		videoLandTitle.setVisibility(View.GONE);
		videoPlayOnliveRightLayout.setVisibility(View.GONE);
		videoOnlivePlayDeviceLstRelative.setVisibility(View.GONE);
	}
	
	public void setLoadingInit(){
		playonliveLoadingLayout.setVisibility(View.VISIBLE);
	}
	
	public void setLoadingInited(){
		playonliveLoadingLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// isScreen must be false before onSetVideoViewLayout so setVideoViewLayout swaps
				// the cached portrait size into a landscape box.
				isScreen = false;
				isOrientation = true;
				isRemoteDevice = true;
				mViewState=0;
				onSetVideoViewLayout();
				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(AttriExtractor.getScreenWidth(this), AttriExtractor.getScreenHeight(this));
				playOnliveVideoViewLayout.setLayoutParams(layoutParams2);
				vlc_videoview.setLayoutParams(layoutParams2);
				reMorePortraitVideoOnliveBLayout.setVisibility(View.GONE);
				initVisibilityLayout();
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
				Logger.out("已经横屏了");
				if(UserData.getSharedPreferences(this, "Video_Guide").equals("1")){
					videoOnliveGuideImg.setVisibility(View.GONE);
				}else{
					UserData.setSharedPreferences(this, "Video_Guide", "1");
					videoOnliveGuideImg.setVisibility(View.VISIBLE);
				}
			}else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(AttriExtractor.getScreenWidth(this), AttriExtractor.getScreenHeight(this) / 3);
				mediaPlayerView.setLayoutParams(layoutParams1);
				vlc_videoview.setLayoutParams(layoutParams1);
				playOnliveVideoViewLayout.setLayoutParams(layoutParams1);
				isScreen = true;
				isOrientation = false;
				isOnliveVol = true;
				reMorePortraitVideoOnliveBLayout.setVisibility(View.VISIBLE);
				videoOnliveDetailsLayout.setVisibility(View.VISIBLE);
				initGoneLayout();
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				getWindow()
				.clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				Logger.out("已经竖屏了");
			}
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * 电视播放
	 */
	public void remotePlay(){
		// Local playback is torn down before a hand-off or exit. Both player references are
		// dropped and the URI is cleared, so later handler messages and callbacks that check for
		// null do nothing.
		stop();
		isSurfaceCreated = false;
		if (mediaPlayerView != null) {
			mediaPlayerView.uninitVideoView();
			mediaPlayerView = null;
		}
		if (vlc_videoview != null) {
			vlc_videoview = null;
		}
		uri_Url="";
	}
	
	@Override
	public void onBufferingEnd() {
		setLoadingInited();
	}

	@Override
	public void onBufferingStart() {
		setLoadingInit();
	}

	@Override
	public void onBufferingback(int arg1) {
		setLoadingInited();
	}

	@Override
	public void onCompletePlayback() {
		
	}

	@Override
	public void onPreparedPlayback() {
		if(mHandler!=null){
			mHandler.removeMessages(8);
			if(mediaPlayerView!=null&&mediaPlayerView.getVideoWidth()<=0){
				mHandler.sendEmptyMessageDelayed(8, 200);
			}else{
				mHandler.sendEmptyMessage(8);
			}
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.out("Come to the PlayOnliveVideoActivity======OnDestroy");
		if(videoOnliveFragment!=null){
			videoOnliveFragment.isFindVideo=false;
		}
		ToastCancel();
		isSurfaceCreated = false;
		WifiUtil.getInstance(this).unregisterReceiver();
		if(dlnaReceiverRegistered){
			unregisterReceiver(dlnaBroadcastReceiver);
			dlnaReceiverRegistered = false;
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void ToastCancel() {
		if (toast1 != null) {
			toast1.cancel();
		}
	}

	@Override
	public void onSetVideoViewLayout() {
		if(softwareFlag){
			if(vlc_videoview!=null){
				if(mViewState==0){
					vlc_videoview.setVideoLayout(0, 0); 
				}else if(mViewState==1){
					vlc_videoview.setVideoLayout(1, 0); 
				}else if(mViewState==2){
					vlc_videoview.setVideoLayout(3, 0); 
				}else if(mViewState==3){
					vlc_videoview.setVideoLayout(2, 0); 
				}
			}
		}else{
			if(mediaPlayerView!=null&&mediaPlayerView.getSurfaceView()!=null){
			setVideoViewLayout();
			}
		}
	}
	
	

	@Override
	public void onSurfaceCreated(boolean bool) {
		isSurfaceCreated = bool;
		if (m_iScreemHight_L==0 || m_iScreemWidth_L ==0) {
			m_iScreemWidth_L = getWindowWidth();
			m_iScreemHight_L = getWindowHeight();
		}
	}
	/**
	 * Sizes the hardware view's surface, centred in its parent, for mViewState. The box is the
	 * cached portrait size, swapped in landscape. The source is the video size, or the cached size
	 * while the video size is unknown. A source larger than the box is first scaled down to fit
	 * inside it with its aspect kept.
	 */
	public void setVideoViewLayout() {
		RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) mediaPlayerView.getSurfaceView().getLayoutParams();
		layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);

		int videoWidth = mediaPlayerView.getVideoWidth();
		int videoHeight = mediaPlayerView.getVideoHeight();
		// 可用区域
		int boxWidth;
		int boxHeight;
		if(isScreen){
			boxWidth = m_iScreemWidth_L;
			boxHeight = m_iScreemHight_L;
		}else{
			boxWidth = m_iScreemHight_L;
			boxHeight = m_iScreemWidth_L;
		}
		
		// 视频尺寸未知时按屏幕尺寸计算
		int sourceWidth;
		int sourceHeight;
		if(videoWidth>0&&videoHeight>0){
			sourceWidth = videoWidth;
			sourceHeight = videoHeight;
		}else{
			sourceWidth = m_iScreemWidth_L;
			sourceHeight = m_iScreemHight_L;
		}
		
		int fitHeight;
		int fitWidth;
		int scaledHeight;
		int scaledWidth;
		// Example: box 1920 x 1080 with a 3840 x 2160 video. 1920*2160/3840 = 1080 is not above
		// 1080, so the fit is 1920 x 1080. A 1280 x 720 video is not larger, so it stays 1280 x
		// 720 and the fit fields are 0.
		if(sourceWidth!=0&&sourceHeight!=0&&(sourceWidth>boxWidth||sourceHeight>boxHeight)){
			if(boxWidth*sourceHeight/sourceWidth>boxHeight){
				int width = boxHeight*sourceWidth/sourceHeight;
				if(width>boxWidth){
					fitHeight = sourceHeight*boxWidth/sourceWidth;
					fitWidth = boxWidth;
				}else{
					fitHeight = boxHeight;
					fitWidth = width;
				}
			}else{
				int height = boxWidth*sourceHeight/sourceWidth;
				if(height>boxHeight){
					fitWidth = sourceWidth*boxHeight/sourceHeight;
					fitHeight = boxHeight;
				}else{
					fitHeight = height;
					fitWidth = boxWidth;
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

		if (mViewState == 3) { // 4 : 3
			Logger.out("k1--"+boxWidth+"-l1--"+boxHeight+"-- k2--"+sourceWidth+"-- l2--"+sourceHeight+"--k3--"+fitWidth+"--l3--"+scaledHeight+"--i4--"+scaledWidth);
			int height;
			int width;
			// 4:3 in a 1920 x 1080 box: 1920*3 = 5760 > 1080*4 = 4320, so height 1080 and width
			// 1440. In a narrower box, the width is kept and the height is width*3/4.
			if (boxWidth * 3 > boxHeight * 4) {
				height = boxHeight;
				width = height * 4 / 3;
			} else {
				width = boxWidth;
				height = width * 3 / 4;
			}
			layoutparams.height = height;
			layoutparams.width = width;
		} else if (mViewState == 2) { // 16 : 9
			int height;
			int width;
			// Uses integer division. A 1920 x 1080 box gives 17280/1080 = 16, not above 16, so
			// 1920 x 1080. A 2340 x 1080 box gives 19, so height 1080 and width 1920.
			if (boxWidth * 9 / boxHeight > 16) {
				height = boxHeight;
				width = height * 16 / 9;
			} else {
				width = boxWidth;
				height = width * 9 / 16;
			}
			layoutparams.height = height;
			layoutparams.width = width;
		} else if (mViewState == 0) {
			// Original mode. Portrait always uses full width by one third of the screen height.
			// Landscape refits the scaled size into the box; a 1280 x 720 video in 1920 x 1080
			// gives 1080 height and 1920 width.
			double d6 = 1.0D * videoWidth / videoHeight;
			if(isScreen){
				layoutparams.width = m_iScreemWidth_L;
				layoutparams.height = AttriExtractor.getScreenHeight(PlayOnliveVideoActivity.this) / 3;
				Logger.out("setVideoViewLayout2:"+m_iScreemHight_L + "---" + (int) (layoutparams.width / d6));
			}else{
				if(scaledHeight!=0&&scaledWidth!=0){
					if(boxWidth*scaledHeight/scaledWidth>boxHeight){
						int width = boxHeight*scaledWidth/scaledHeight;
						if(width>boxWidth){
							fitHeight = boxWidth*scaledHeight/scaledWidth;
							fitWidth = boxWidth;
						}else{
							fitWidth = width;
							fitHeight = boxHeight;
						}
					}else{
						fitHeight = boxWidth*scaledHeight/scaledWidth;
						if(fitHeight>boxHeight){
							fitWidth = boxHeight*scaledWidth/scaledHeight;
							fitHeight = boxHeight;
						}else{
							fitWidth = boxWidth;
						}
					}
				}
				layoutparams.height = fitHeight;
				layoutparams.width = fitWidth;
			}
			
			
		} else if (mViewState == 1) {
			// Default mode compares the cached screen ratio with the video ratio, in both
			// orientations. On a 1080 x 1920 portrait cache, 0.5625 is below 16/9, so the else
			// branch applies: one-third height in portrait, full screen in landscape.
			double d5 = 1.0D * m_iScreemWidth_L / m_iScreemHight_L;
			double d7 = 1.0D * videoWidth / videoHeight;

			if (d5 > d7) {
				layoutparams.height = m_iScreemHight_L;
				Logger.out("setVideoViewLayout1:"+m_iScreemHight_L + "---" + (int) (layoutparams.height * d7));
				layoutparams.width = (int) (layoutparams.height * d7);
			} else {
				if (isScreen) {
					layoutparams.width = m_iScreemWidth_L;
					layoutparams.height = AttriExtractor.getScreenHeight(PlayOnliveVideoActivity.this) / 3;
					Logger.out("setVideoViewLayout2:"+m_iScreemHight_L + "---" + (int) (layoutparams.width / d7));
				} else {
					layoutparams.width = AttriExtractor.getScreenWidth(PlayOnliveVideoActivity.this);
					layoutparams.height = AttriExtractor.getScreenHeight(PlayOnliveVideoActivity.this);
				}
			}
			Logger.out("setVideoViewLayout:"+m_iScreemHight_L + "---" + m_iScreemWidth_L);
		}
		mediaPlayerView.setLayoutParams(layoutparams);
	}
	
	/**
	 * Returns 0 when play_video_layout is missing or not laid out yet, which leaves the cache in
	 * onSurfaceCreated unset so it is measured again.
	 */
	public int getWindowWidth(){
		View view = this.findViewById(R.id.play_video_layout);
		int iWidth = 0;
		if (view != null){
			iWidth = view.getWidth();
		}
		return iWidth;
	}
	
	public int getWindowHeight(){
		View view = this.findViewById(R.id.play_video_layout);
		int iHeight = 0;
		if (view != null){
			iHeight = view.getHeight();
		}
		return iHeight;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 ThridApp=false;
			 if (event.getRepeatCount() == 0) {
				 onkeyDownBack();
			 }
		 }else{
			 if(keyCode ==KeyEvent.KEYCODE_VOLUME_DOWN){
				 int index=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				 mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, --index, AudioManager.FLAG_SHOW_UI);
				 volumeSeeBarSetting();
				 return true;
			 }else if(keyCode ==KeyEvent.KEYCODE_VOLUME_UP){
				 int index=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				 mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ++index, AudioManager.FLAG_SHOW_UI);
				 volumeSeeBarSetting();
				 return true;
			 }
			 ret = super.onKeyDown(keyCode, event);
		 }
		return ret;

	}
	
	private  void onkeyDownBack(){
		 // In landscape, Back only rotates to portrait. In portrait it tears down playback and
		 // sets isActivityStop, so loadOnlive and onStop skip their work during finish.
		 if (isOrientation ) {
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			 videoOnliveDetailsLayout.setVisibility(View.VISIBLE);//详情布局
			 isLandscape = false;
		 } else {
			 remotePlay();
			 isActivityStop=true;
			 ToastCancel();
			 finish();
		 }
	}

	/**
	 * Volume index to 0–100, rounded up. With a maximum of 15, index 7 gives (700+14)/15 = 47,
	 * index 1 gives 7 and index 15 gives 100, so any non-zero volume shows non-zero progress.
	 */
	private int volumnIndexToProgress(int index) {
		int maxIndex = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int progress = (index * 100 + maxIndex - 1) / maxIndex;
		return progress;
	}

	/**
	 * Clamps progress to 0–100 and rounds down. With a maximum of 15, 47 gives 705/100 = 7, so
	 * index 7 survives the round trip unchanged.
	 */
	private int progressToVolumnIndex(int progress) {
		progress = progress > 0 ? (progress < 100 ? progress : 100) : 0;
		int maxIndex = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int index = maxIndex * progress / 100;
		return index;
	}
	
	/**
	 * Called after a volume key so the seek bar matches the new stream volume. It also closes the
	 * volume panel.
	 */
	private void volumeSeeBarSetting(){
		 int i=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		 int k=volumnIndexToProgress(i);
		 videoLandVolSeekBar.setProgress(k);
		 setVolumeImage(k <= 0);
		 reMoreVideoLandVol.setVisibility(View.GONE);
	}
	
	private void setVolumeImage(boolean isMute) {
	}
	
	class VolumeSeekBarChangeListener implements OnSeekBarChangeListener {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progressToVolumnIndex(progress), 0);
			setVolumeImage(progress <= 0);
		}
	}
	
	@Override
	public void onErrorAppeared(Global.VideoPlayerError arg1) {
		if(softwareFlag){
			if(!vlc_videoview.isPlaying()){
				loadOnlive();
			}
		}else{
			if(!mediaPlayerView.isPlaying()&&!ThridApp&&oks!=null&&!oks.isShareFlag&&isNextOnlive){
				loadOnlive();
			}
		}
	}
	@Override
	public void onVideoTarckBack() {
		
	}
	
	/**
	 * A cancelled Timer cannot schedule again, so a fresh one replaces it. Any pending auto-hide
	 * is dropped, and the next startTask starts a full 5-second wait.
	 */
	private void cancel() {
		if (timer2 != null) {
			timer2.cancel();// 将原任务从队列中移除
		}
		timer2 = new Timer();
	}
	
	private void startTask(){
		// Without a cancel in between, each call adds one more hide task to the same timer, and
		// the earliest one fires first.
		this.task = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(0x1);
			}
		};
		timer2.schedule(task, 5000);// 5秒后隐藏控制栏
	}
	
	public void stop( ){
		// Drops every pending handler message, including a queued watchdog or open request, so a
		// stopped stream cannot trigger a source switch later. The software player is stopped
		// inside the mediaPlayerView check, so after remotePlay neither player is touched.
		mHandler.removeMessages(0x1);
		mHandler.removeMessages(3);
		mHandler.removeMessages(8);
		mHandler.removeMessages(456456);
		mHandler.removeMessages(PLAY_BUFFER);
		if(mediaPlayerView!=null){
			if(mediaPlayerView!=null){
				mediaPlayerView.setBackgroundDrawable(null);
				mediaPlayerView.stopPlayback();
			}
			if(vlc_videoview!=null){
				vlc_videoview.stopPlayback();
				vlc_videoview.stopPlaybackAgain();
				vlc_videoview.release(true);
			}
		}
	}
	
	
	public void loadApkUrl(final String json,final int position) {
		// Resolves one JSON source through the plugin loader and arms the 20-second watchdog while
		// it works. On success, the watchdog is cancelled and the first iPhone URL is played, or
		// else the first link, with the first header if one is present. headers is overwritten
		// only when the result has a header. An empty result, a parse failure or no URL moves to
		// the next source, and loader failure goes to dowlondApk.
		currentTime = String.valueOf(System.currentTimeMillis());
		if (mHandler != null) {
			mHandler.removeMessages(PLAY_BUFFER);//开始加载apk，启动PLAY_BUFFER消息
			mHandler.sendEmptyMessageDelayed(PLAY_BUFFER,PLAY_BUFFER_TIME);
		}
		LoadingApk loadingApk = new LoadingApk(this);
		loadingApk.loadingApkRunOnlive(json, currentTime,new LoadingMethodEndNewListener() {
			
			@Override
			public void end(String json, boolean SUCCESS,String currentTimeOnline) {
				if(SUCCESS){
				if (mHandler != null) {
					mHandler.removeMessages(PLAY_BUFFER);//停止加载apk，取消PLAY_BUFFER消息
				}
				try {
					// "[]" is treated the same as null: the loader found nothing for this source.
					if(json == null||json.equals("[]")){
							loadOnlive();
					}else{
					mPlayUrl = JsonParsePlayerUrl.parseLocalAPKLiveDataPlay(json);
					if(mPlayUrl!=null){
						mPlayUrl=PlayerUtil.setPlayUrl(mPlayUrl);
						if(!mPlayUrl.getmIphone().isEmpty()){
							String playuri=mPlayUrl.getmIphone().get(0);
							if(mPlayUrl.getHeader()!=null&&mPlayUrl.getHeader().size()>0){
								headers=mPlayUrl.getHeader().get(0);
							}
							Logger.out("url==playuri=="+uri_Url);
							play(playuri);
						}else if(!mPlayUrl.getmLink().isEmpty()){
							String playuri=mPlayUrl.getmLink().get(0);
							if(mPlayUrl.getHeader()!=null&&mPlayUrl.getHeader().size()>0){
								headers=mPlayUrl.getHeader().get(0);
							}
							play(playuri);
						}else{
							loadOnlive();
						}
					}else{
						loadOnlive();
					}
					}
				} catch (Exception e) {
					loadOnlive();
					e.printStackTrace();
				}
				}else{
					dowlondApk(SUCCESS);
				}
			}
		});
	}
	
	/**
	 * Asks DownLoadApkUtil for the plugin's download URL. On an exception or a null URL nothing
	 * more happens here, and the watchdog left armed by loadApkUrl moves playback to the next
	 * source. When the download finishes, playback restarts from the first source in m3u8list,
	 * without resetting mposition.
	 */
	public void dowlondApk(boolean isLoadingApk){
		DownLoadApkUtil downLoadApkUtil = new DownLoadApkUtil(this);
		String downLoadUrl = null;
		try {
			downLoadUrl = downLoadApkUtil.checkUpdateOtherApk(this);
		} catch (SocketTimeoutException e1) {
			e1.printStackTrace();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		} catch (SAXException e1) {
			e1.printStackTrace();
		}
		if(downLoadUrl!=null){
			final String downLoadPath = FileUtil.getFilePath(this);
		FileDownloader.getInstance().download(downLoadUrl,downLoadPath,"ObvivexPlayerUrl.apk",new IOnDownLoadLisenter() {

			@Override
			public void onProgress(int progress) {
				// Without an SD card the file is saved in app storage, and its mode is changed
				// with chmod while it downloads.
				if(!SDCardUtil.checkSDCard()){
					try {
						String[] cmd = {"chmod", "604", FileUtil.getFilePath(PlayOnliveVideoActivity.this) + File.separator + "ObvivexPlayerUrl.apk"};
						Runtime.getRuntime().exec(cmd);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFinish() {
				if(m3u8list!=null&&!m3u8list.isEmpty()){
					OnliveSource onliveSource = m3u8list.get(0);
					if(onliveSource.getM3u8Uri()!=null&&!"".equals(onliveSource.getM3u8Uri())){
						headers = "";
						play(onliveSource.getM3u8Uri());
					}else{
						String m3u8Json = onliveSource.getM3u8Json();
						loadApkUrl(m3u8Json, 0);
					}
					}
			}
		});
		}
	}
	
	/**
	 * Fallback step used by errors, the watchdog and empty sources. It marks the failed URI as
	 * tried and moves mposition forward. For example, with 3 sources, failures go to "源2" and then
	 * "源3", and the next failure reaches 3 ≥ 3 and ends in tureVodFlag. It does nothing once
	 * isActivityStop is set or before childChannel is known.
	 */
	public void loadOnlive(){
		if(!isActivityStop){
			if(!TextUtils.isEmpty(uri_Url)){
				checkPlayErrorUrl(uri_Url);
			}
			if(childChannel != null){		
				int size1 = m3u8list.size();
				mposition++;
				if(mposition >=size1){
					ToastTextShort(PlayOnliveVideoActivity.this, "该频道无法播放!");
					tureVodFlag();
				}else{
					videoDefualtSourceAdapter.setSelectItem("源"+(mposition+1));
					loadOnlivePlay(mposition);
				}
			}
		}
	}
	
	/**
	 * Plays source position. A true result from checkPlayErrorUrl ends playback. The switch toast
	 * appears only once a surface exists, which skips it on the very first play. A direct URI
	 * plays at once, a JSON-only source goes through loadApkUrl, and a source with neither is
	 * skipped through loadOnlive.
	 */
	private void loadOnlivePlay(int position){
		if(childChannel != null && !m3u8list.isEmpty()){
			String playuriString = m3u8list.get(position).getM3u8Uri();
			if(checkPlayErrorUrl(playuriString)){
				ToastTextShort(PlayOnliveVideoActivity.this, "该频道无法播放!");
				tureVodFlag();
			}else{
				if(isSurfaceCreated)	
					ToastTextShort(PlayOnliveVideoActivity.this, "切换到源"+(position+1));
					
				if(playuriString!=null &&!"".equals(playuriString)){
					headers = "";
					play(playuriString);
				}else{
					String jsonString2 = m3u8list.get (position).getM3u8Json();
					if(TextUtils.isEmpty(jsonString2)){
						loadOnlive();
					}else{
						loadApkUrl(jsonString2, position);
					}
				}
			}
		}
	}
	
	private ArrayList<OnliveSource> m3u8list;
	private ArrayList<String> m3u8listUrl;
	private String channelType = "",childID = "";
	public String uri_Url="",headers="";
	private ChildChannel childChannel;
	private VideoPlayUrl mPlayUrl;
	private OnekeyShare oks;
	//检查播放Url 系统是否有问题
	public boolean checkPlayErrorUrl(String playuriString){	
	
		boolean erroFlag = false;
		if(playuriString!=null){
			if(m3u8list.size() == 1){
				erroFlag = true;
			}else if(m3u8listUrl.size() == m3u8list.size()){
				erroFlag=true;
			}else if(!m3u8listUrl.contains(playuriString)){
				m3u8listUrl.add(playuriString);
				erroFlag =  false;
			}
		}
		return erroFlag;
	
	}
	
	/**
	 * Downloads the parser plugin and then retries the JSON source at position. If the download
	 * fails or the source list is empty, loading ends with a cannot-play toast.
	 */
	public void dowlondApk(boolean isLoadingApk,final int position){
		DownLoadApkUtil downLoadApkUtil = new DownLoadApkUtil(this);
		downLoadApkUtil.downLoadingPlayerParsApk("http://client.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk");
		downLoadApkUtil.setDowlondApkCallback(new DowlondApkCallback() {
			
			@Override
			public void success(boolean isDownSuccess) {
				if(isDownSuccess && !m3u8list.isEmpty()){
					loadApkUrl(m3u8list.get(position).getM3u8Json(), position);
				}else{
					setLoadingInited();
					ToastTextShort(PlayOnliveVideoActivity.this, "该频道无法播放!");
				}
			}
		});
	}
	
	private long playerDuration;
	
	private long channelsTime;
	/**
	 * Loads the channels of channelType for the previous and next buttons, keeping the first
	 * parent's child list. The start time is a request token: a response whose taskTime differs is
	 * stale and ignored.
	 */
	public void loadChannelsListData(){
		channelsTime = System.currentTimeMillis();
		AsyncChannelClassifyEpg mAsyncChannelClassifyEpg = new 	AsyncChannelClassifyEpg(PlayOnliveVideoActivity.this,channelType, channelsTime, new OnChannelClassifyEpgInter() {
			
			@Override
			public void back(ChannelClassifyEpgInfo channelClassifyInfo,long taskTime) {
				if(taskTime == channelsTime && channelClassifyInfo!=null){
				childChannelsLists = channelClassifyInfo.parentChannelList.get(0).childChannelList;
				}
			}
		});
		mAsyncChannelClassifyEpg.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * Index of the current channel in childChannelsLists by channelId. It returns 0 when the list
	 * is missing or has no match, so forward from an unmatched channel goes to index 1.
	 */
	private int getCurrentPlayId(){
		if(childChannelsLists != null ){
			for(int i = 0; i<childChannelsLists.size(); i++){
				if(childChannel.channelId.equals(childChannelsLists.get(i).channelId)){
					return i;
				}
			}
		}else{
			return 0;
		}
		return 0;
	}
	
	/**
	 * Requests page 1 with 100 channels, keeps only the response to the latest request, and takes
	 * the first EPG entry of each channel. That entry gets the channel's type and title, is
	 * appended to the hot list and is passed to the adapter.
	 */
	private void getCurrentDataEpg(){
		currenttTime = System.currentTimeMillis();
		AsyncGetOnline asyncGetOnline = new AsyncGetOnline(this, String.valueOf(1),String.valueOf(100), currenttTime,
				new OnVideoInfoInter() {
					
					@Override
					public void back(VideoBasePageInfo videoPageInfo,long taskTime) {
						if(taskTime == currenttTime && videoPageInfo!=null){
							int size = videoPageInfo.mOnlineInfos.size();
							for (int i = 0; i < size; i++) {
								OnLineInfo onLineInfo = videoPageInfo.mOnlineInfos.get(i);
								OnlineEpgPageInfo epgPageInfo = null;
								try {
									epgPageInfo = JsonParseGetOnlineEpg.parseData(onLineInfo.epgs);
								} catch (Exception e) {
									e.printStackTrace();
								}
								if(epgPageInfo!=null&&epgPageInfo.onlineEpgInfo.size()>0){
									OnlineEpgInfo onlineEpgInfo2 = epgPageInfo.onlineEpgInfo.get(0);
									onlineEpgInfo2.channelType = onLineInfo.channelType;
									onlineEpgInfo2.title = onLineInfo.title;
									onlineEpgInfo.add(onlineEpgInfo2);
								}
							}
							currentHitPlayAdapter.setData(onlineEpgInfo);
				}
			}
				});
		asyncGetOnline.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * Sets the recommend and collect buttons from the local tables, keyed by classId plus videoId.
	 * With no row for the key, that pair is shown pressed and disabled; with a row, it is normal
	 * and enabled. Nothing is done without a classId.
	 */
	public void setConllectorRec(VideoBaseInfo videoBaseInfo) {
		if(videoBaseInfo!=null&&!TextUtils.isEmpty(videoBaseInfo.classId)){
			DBAllCommentManager instance1 = DBAllCommentManager.getIntance(this);
			boolean hasInfors = instance1.isHasInfors(videoBaseInfo.classId + videoBaseInfo.videoId);
			if(!hasInfors){
				videoRecBtn.setImageResource(R.drawable.video_rec_press);
				videoRecBtn.setEnabled(false);
				videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_press);
				videoPlayCollectionBtn.setEnabled(false);
			}else{
				videoRecBtn.setImageResource(R.drawable.video_rec);
				videoRecBtn.setEnabled(true);
				videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_normal1);
				videoPlayCollectionBtn.setEnabled(true);
			}
			
			DBAllCollectManager instance2 = DBAllCollectManager.getIntance(this);
			boolean hasInfors1 = instance2.isHasInfors(videoBaseInfo.classId + videoBaseInfo.videoId);
			if(!hasInfors1){
				videoCollectionBtn.setImageResource(R.drawable.video_collection_press);
				videoCollectionBtn.setEnabled(false);
				videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_press);
				videoPlayRecommendBtn.setEnabled(false);
			}else{
				videoCollectionBtn.setImageResource(R.drawable.collection_bg);
				videoCollectionBtn.setEnabled(true);
				videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_normal);
				videoPlayRecommendBtn.setEnabled(true);
			}
		
		}
	}
	
	@Override
	protected void onStart() {
		// Home-key watching covers only the started period and is stopped again in onStop.
		mHomeWatcher.startWatch();
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(isActivityHome){
			if(rePlayVideo){
				setLoadingInit();
				startLoadingVideo();
				// Cleared again after the request, so a later play or decoder switch is not
				// blocked by this reload.
				mbPrepareingVideo=false;
				rePlayVideo=false;
			}
		}else{
			if(rePlayVideo){
				rePlayVideo=false;
				if(softwareFlag){
					if(vlc_videoview!=null){
						vlc_videoview.start();
					}
				}else{
					if(ThridApp){
						setLoadingInit();
						startLoadingVideo();
					}else if(!oks.isShareFlag){
						setLoadingInit();
						startLoadingVideo();
					}else{
						setLoadingInited();
					}
				}
			}
		}
		ThridApp=false;
		
		if(mSensorManager!=null){
			mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Logger.d("activity", "onPause");
		if(mSensorManager!=null){
			mSensorManager.unregisterListener(this);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		mHomeWatcher.stopWatch();
		rePlayVideo=true;
		if(!isActivityStop){
			if(softwareFlag){
				if(vlc_videoview!=null&&vlc_videoview.isPlaying()){
					vlc_videoview.pause();
				}
			}else{
				if(mediaPlayerView!=null&&mediaPlayerView.isPlaying()){
					mediaPlayerView.pause();
				}
			}
		}
	}


	/**
	 * True from an open request until play or onVideoPrepared; startLoadingVideo ignores calls
	 * while it is set.
	 */
	private boolean mbPrepareingVideo=false;
	private boolean rePlayVideo=false;
	
	private boolean  isActivityHome=false;
	private boolean isActivityStop=false;
	
	private Button SoftPlayBtn;
	/**
	 * 触屏监听
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		// 设置可以滑动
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
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		 touchGetX = (int) e1.getX();
		 playerDuration = softwareFlag?vlc_videoview.getDuration():mediaPlayerView.getDuration();
			if (firstScroll) {
				// The right fifth of the screen width controls volume, the left fifth brightness,
				// and the middle keeps the last mode. On a 1920-px-wide screen that means x > 1536
				// or x < 384.
				if (touchGetX > AttriExtractor.getScreenWidth(PlayOnliveVideoActivity.this) * (4d/ 5d)) {
					gestureVolumeLayout.setVisibility(View.VISIBLE);
					gestureBrightnessLayout.setVisibility(View.INVISIBLE);
					GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
				} else if (touchGetX < AttriExtractor.getScreenWidth(PlayOnliveVideoActivity.this) / 5d) {
					gestureBrightnessLayout.setVisibility(View.VISIBLE);
					gestureVolumeLayout.setVisibility(View.INVISIBLE);
					GESTURE_FLAG = GESTURE_MODIFY_BRIGHTNESS;
				} 
			}
			if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
					OnliveVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					if (Math.abs(distanceY) > Math.abs(distanceX)) {
						if (distanceY >= AttriExtractor.dipToPx(PlayOnliveVideoActivity.this, STEP_VOLUME)) {
							if (OnliveVolume < maxOnliveVolume) {
								OnliveVolume++;
							}
							gesturIvPlayerVolume.setImageResource(R.drawable.player_volume);
						} else if (distanceY <= -AttriExtractor.dipToPx(PlayOnliveVideoActivity.this, STEP_VOLUME)
								&& OnliveVolume > 0) {
							OnliveVolume--;
							if (OnliveVolume == 0) {
								gesturIvPlayerVolume.setImageResource(R.drawable.player_silence);
							}
						}
						// With a maximum of 15, raising volume from 7 to 8 shows 8*100/15 = 53%.
						int percentage = (OnliveVolume * 100) / maxOnliveVolume;
						getureTvVolumePercentage.setText(percentage + "%");
						mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, OnliveVolume, 0);
						int volumnProgress = volumnIndexToProgress(OnliveVolume);
						videoLandVolSeekBar.setProgress(volumnProgress);
					}
			} else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHTNESS) {
				currentDragBrightness=videoLandBrightnessSeekBar.getProgress();
				maxDragBrightness = 100;
				if (Math.abs(distanceY) > Math.abs(distanceX)) {
					if (distanceY >= AttriExtractor.dipToPx(PlayOnliveVideoActivity.this, STEP_BRIGHTNESS)) {
						if (currentDragBrightness < maxDragBrightness) {
							currentDragBrightness += 2;
						}
					} else if (distanceY <= -AttriExtractor.dipToPx(PlayOnliveVideoActivity.this, STEP_BRIGHTNESS) && currentDragBrightness > 0) {
						currentDragBrightness -= 2;
					}
					int percentage = (currentDragBrightness * 100) / maxDragBrightness;
					getureTvBrightnessPercentage.setText(percentage + "%");
					// Setting the seek bar triggers its listener, which is what applies the new
					// brightness to the window.
					videoLandBrightnessSeekBar.setProgress(percentage);
					UserData.setSharedPreferences(PlayOnliveVideoActivity.this, "Brightness", String.valueOf(currentDragBrightness));
				} 
			}
			firstScroll = false;
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		return false;
	}
	int maxOnliveVolume; 
	int OnliveVolume;
	private SensorManager mSensorManager;  
	private Sensor mSensor;
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor == null) {
			return;
		}
		 if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
	            int x = (int) event.values[0];   
	            int y = (int) event.values[1];   
	            int z = (int) event.values[2]; 
	            int medumValue = 9;//检测的范围
	            if (Math.abs(x)>=medumValue) {
            	   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
               }
		 }
	}
	@Override
	public int getMaxValue(int x, int y, int z){
		int k = 0;
		if(x>y && x>z){
			k = x;
		}else if(y>x && y>z){
			k = y;
		}else if(z>x && z>y){
			k = z;
		}
		return k;
		
	}

	@Override
	public void onCompleteError() {
		if(softwareFlag){
			if(!vlc_videoview.isPlaying()){
				loadOnlive();
			}
		}else{
			if(!mediaPlayerView.isPlaying()&&!ThridApp&&oks!=null&&!oks.isShareFlag&&isNextOnlive){
				loadOnlive();
			}
		}
	}
	
	private void registerReceiver(){
		// When the connection changes to mobile data, playback stops and the confirmation dialog
		// appears, unless it is already showing. Cancel behaves like Back. Confirm reopens the
		// current URI directly, without arming the watchdog.
		WifiUtil.getInstance(this).setGetState(new getState() {
			@Override
			public void getWifiState() {
				Logger.out("isWifiConnected:Wifi打开了");
			}
			
			@Override
			public void get3GState() {
				Logger.out("isWifiConnected:移动打开了");
				if(softwareFlag){
					if(vlc_videoview!=null){
						vlc_videoview.stopPlayback();
						vlc_videoview.stopPlaybackAgain();
						vlc_videoview.release(true);
					}
				}else{
					if(mediaPlayerView!=null){
						mediaPlayerView.setBackgroundDrawable(null);
						mediaPlayerView.stopPlayback();
					}
				}
				if (promptDiaLog != null && !promptDiaLog.isShowing()) {
					promptDiaLog.show();
					promptDiaLog.setHeadImageInter(new Inter.OnHeadImageInter() {
						
						@Override
						public void back(View v) {
							if (v.getId() == R.id.submitcancelBtn) {
								promptDiaLog.dismiss();
								// 点击取消 , 返回
								onkeyDownBack();
							}else if (v.getId() == R.id.submitBtn) {
								// 点击确定，播放
								promptDiaLog.dismiss();
								startOpenFile();
							}
						}
					});
				}
			}
		});
	}
	
	
	/**
	 * Reuses the single toast1, so a new message replaces the one on screen and ToastCancel can
	 * dismiss it. It is shown 100 px above the bottom.
	 */
	private void ToastTextShort(Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.toast_layout_textview, null);// 自定义的toast
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		toast1.setView(v);// 设置toast布局 
		toast1.setGravity(Gravity.BOTTOM, 0, 100);
		toast1.setDuration(Toast.LENGTH_SHORT);
		toast1.show();
	}
	
	class LandOnClickLsn implements OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.videoPlayOnliveHotBtn) {
				if(onlineEpgInfo.size()<=0){
					ToastTextShort(PlayOnliveVideoActivity.this, "没有数据");
					return;
				}
				if (isOnliveHot){
					video_play_onlive_right_lst.setVisibility(View.VISIBLE);
					videoOnlivePlayDeviceLstRelative.setVisibility(View.GONE);
					isRemoteDevice = true;//设置为初始值
					isOnliveHot = isOnliveHot?false:true;
					cancel();
				}else {
					video_play_onlive_right_lst.setVisibility(View.GONE);
					isOnliveHot = isOnliveHot?false:true;
					startTask();
				}
			}else if(id == R.id.videoLandOnliveVol){
				if (isOnliveVol) {
					reMoreVideoLandVol.setVisibility(View.VISIBLE);
					cancel();
					isOnliveVol =(!isOnliveVol)?true:false;
				}else {
					reMoreVideoLandVol.setVisibility(View.GONE);
					isOnliveVol =(!isOnliveVol)?true:false;
					startTask();
				}
			}else if(id == R.id.videoLandOnliveSetting){
					showWindow1(v);
					playVideoSetDefinitionLayout.setVisibility(View.GONE);
					cancel();
			}else if(id == R.id.videoPlayCollectionBtn){//推荐
				VideoDetailInfo videoDetailInfo2 = videoOnliveFragment.videoDetailInfo;
				if(videoDetailInfo2 == null){
					ToastTextShort(PlayOnliveVideoActivity.this, "没有数据");
					return;
				}
				if(playVideoGetFromAsync!=null){
					playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync.getBehavioralJsonParam(videoDetailInfo2.id, videoDetailInfo2.classId, "", "", "0"), "recommend", new GetSucss() {
						
						@Override
						public void success() {
							videoRecBtn.setImageResource(R.drawable.video_rec_press);
							videoRecBtn.setEnabled(false);
							videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_press);
							videoPlayCollectionBtn.setEnabled(false);
						}
					});
				}else{
					playVideoGetFromAsync = new PlayVideoGetFromAsync(PlayOnliveVideoActivity.this, videoDetailInfo2);
					playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync.getBehavioralJsonParam(videoDetailInfo2.id, videoDetailInfo2.classId, "", "", "0"), "recommend", new GetSucss() {
						
						@Override
						public void success() {
							videoRecBtn.setImageResource(R.drawable.video_rec_press);
							videoRecBtn.setEnabled(false);
							videoPlayCollectionBtn.setBackgroundResource(R.drawable.collection_press);
							videoPlayCollectionBtn.setEnabled(false);
						}
					});
				}
			}else if(id == R.id.videoPlayRecommendBtn){//收藏
				VideoDetailInfo videoDetailInfo2 = videoOnliveFragment.videoDetailInfo;
				if(videoDetailInfo2 == null){
					ToastTextShort(PlayOnliveVideoActivity.this, "没有数据");
					return;
				}
				if(playVideoGetFromAsync!=null){
					playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync.getBehavioralJsonParam(videoDetailInfo2.id, videoDetailInfo2.classId, "", "", "0"), "collect", new GetSucss() {
						@Override
						public void success() {
							videoCollectionBtn.setImageResource(R.drawable.video_collection_press);
							videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_press);
							videoCollectionBtn.setEnabled(false);
							videoPlayRecommendBtn.setEnabled(false);
						}
					});
				}else{
					playVideoGetFromAsync = new PlayVideoGetFromAsync(PlayOnliveVideoActivity.this, videoDetailInfo2);
					playVideoGetFromAsync.addBehavioral(playVideoGetFromAsync.getBehavioralJsonParam(videoDetailInfo2.id, videoDetailInfo2.classId, "", "", "0"), "collect", new GetSucss() {
						@Override
						public void success() {
							videoCollectionBtn.setImageResource(R.drawable.video_collection_press);
							videoPlayRecommendBtn.setBackgroundResource(R.drawable.recommended_press);
							videoCollectionBtn.setEnabled(false);
							videoPlayRecommendBtn.setEnabled(false);
						}
					});
				}
			}else if(id == R.id.videoOnliveBackward){//上一页
				// Cleared so that errors raised while this activity winds down do not advance its
				// source list.
				isNextOnlive = false;
				int currentId = getCurrentPlayId();
				if(childChannelsLists == null){
					ToastTextShort(PlayOnliveVideoActivity.this, "获取频道失败");
					return;
				}
				int lenght = childChannelsLists.size();
				// Wraps around: with 5 channels, backward from index 0 goes to 4 and forward from
				// 4 goes to 0.
				if(currentId == 0){
					currentId = lenght -1;
				}else{
					currentId = currentId -1;
				}
				Intent intent = new Intent(PlayOnliveVideoActivity.this, PlayOnliveVideoActivity.class);
				// No childID extra is set, so the new instance treats the id as unknown and
				// fetches the channel through getDataSource.
				intent.putExtra("childChannelID", childChannelsLists.get(currentId).channelId);
				intent.putExtra("onliveinfotype", channelType);
				startActivity(intent);
				AppManager.getAppManager().finishActivity(PlayOnliveVideoActivity.this);
			}else if(id == R.id.videoOnliveForward){//下一页
				isNextOnlive = false;
				int currentId = getCurrentPlayId();
				if(childChannelsLists == null){
					ToastTextShort(PlayOnliveVideoActivity.this, "获取频道失败");
					return;
				}
				int lenght = childChannelsLists.size();
				if(currentId == lenght -1){
					currentId = 0;
				}else{
					currentId = currentId+1;
				}
				Intent intent = new Intent(PlayOnliveVideoActivity.this, PlayOnliveVideoActivity.class);
				intent.putExtra("childChannelID", childChannelsLists.get(currentId).channelId);
				intent.putExtra("onliveinfotype", channelType);
				startActivity(intent);
				AppManager.getAppManager().finishActivity(PlayOnliveVideoActivity.this);
			}else if(id == R.id.videoPlayPushBtn){
				// Asks for a device check by broadcast, and registers the receiver that handles
				// the "1" or "0" reply.
				Intent intent = new Intent("com.syvorix.refreshdevice");
				intent.putExtra("refresh","isDlnaDevice");
				sendBroadcast(intent);
				registerdlnaBoradcastReceiver();
			}
		}
	}
	
}
