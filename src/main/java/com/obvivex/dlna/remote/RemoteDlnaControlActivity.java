/*
 * Turns the phone into a remote control for a DLNA renderer. onCreate creates the static
 * DlnaControl with this activity's handler and wires all views in findView. It then chooses one of
 * three modes, live, "play" (on-demand film or series) or "playFeature", reading the mode and
 * media data from intent extras when UserData.isRemoteFlag is "true" and from static UserData
 * fields otherwise. Buttons, the d-pad touch handler and swipe gestures all pass a DlnaControl
 * command constant plus a RemoteControlUtil config to DlnaControl.toSendDlnaMsg, and only when
 * UserData.dlnaDevice is set. Messages posted back to the handler drive the seek bar, the time
 * labels, failure toasts and the automatic move to the next episode.
 */
package com.obvivex.dlna.remote;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.syvorix.control.DlnaControl;
import com.obvivex.dlna.view.touch.RemoteSwipeCallback;
import com.obvivex.dlna.view.touch.RemoteSwipeDetector;
import com.obvivex.dlna.view.touch.RemoteTouchShowView;
import com.obvivex.dlna.view.touch.RemoteTouchView;
import com.obvivex.video.activity.lib.BaseMainLibActivity;
import com.obvivex.video.activity.lib.PlayVideoGetFromAsync;
import com.obvivex.video.adapter.lib.RemoteSourceListAdapter;
import com.obvivex.video.dialog.lib.DeviceDialog;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.RemoteControlUtil;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.view.lib.HorizontalListView;

/**
 * Android手机遥控主机
 * 
 */
@SuppressLint("ClickableViewAccessibility")
public class RemoteDlnaControlActivity extends BaseMainLibActivity implements
		OnClickListener, OnTouchListener {

	/**
	 * Gesture codes taken by doResult; the five values are distinct, and any other int falls into
	 * its empty default branch.
	 */
	public static final int GESTURE_UP = 0;
	public static final int GESTURE_DOWN = 1;
	public static final int GESTURE_LEFT = 2;
	public static final int GESTURE_RIGHT = 3;
	public static final int GESTURE_ENTER = 4;
	/**
	 * Starts true and is cleared by the home, back and menu buttons; the handler's DUANDIAN_PLAY
	 * branch advances to the next episode only while it is true. Being static, it outlives a
	 * single instance of this activity.
	 */
	public static boolean nextEpisodesFlag = true;

	/**
	 * This field and the two fields below are looked up inside the episode popup's inflated view
	 * in initViewEpisode, not in the activity's content view.
	 */
	private HorizontalListView remotevideoSeriesList;
	private GridView gridview_episode;
	private ListView listview_source, senceListview;
	private LinearLayout touch_linear,guide_linear;     
	private LinearLayout remotelinear_video_series;
	/**
	 * Built in initViewSource with the screen width and attached to listview_source before that
	 * list is handed to the playback helpers.
	 */
	private RemoteSourceListAdapter remoteSourceListAdapter;
	private ImageView remote_left_button, remote_ok, remote_up_button,
			remote_down_button, remote_right_button, tele_Episode_Button;
	private TextView  remote_tv_feiping,remote_definition_btn,remote_source_btn;
	private ImageView remote_up_vol_btn, remote_down_vol_btn,remote_recommend_btn,remote_favorite_btn;
	private SeekBar remote_forward_seek;
	private TextView filmTitleAndNumber;
	private TextView tv_touch, tv_remote;
	/**
	 * Device picker dialog, opened from remote_tv_feiping in onClick.
	 */
	private DeviceDialog deviceDialog;
	private ScrollView remote_control_linear;
	private ImageView image_title_back;
	private LinearLayout remote_title_top;
	private ImageView iv_bg;
	private RelativeLayout rc_titleandtab_layout;
	/**
	 * Static and replaced on every onCreate, so it always holds the handler of the most recently
	 * created instance.
	 */
	public static DlnaControl control;
	private PlayVideoGetFromAsync playVideoGetFromAsync;
	private ImageView touch_home_button,touch_back_button,touch_menu_button;
	/**
	 * At most one of these three helpers is created per onCreate, depending on the mode and
	 * classId; the handler null-checks only the episodes helper before use.
	 */
	private RemoteOnDemandGetDataFromAsync remoteOnDemandGetDataFromAsync;
	private RemoteOnEpisodesGetDataFromAsync remoteOnEpisodesGetDataFromAsync;
	private RemoteOnFeatureGetDataFromAsync remoteFeatureGetDataFromAsync;
	/**
	 * All three popups are created in findView before onCreate's mode branches run, so the helpers
	 * always receive built PopupWindow objects.
	 */
	private PopupWindow defiPopupWindow,SourcePopupWindow,EpisodePopupWindow;
	private TextView  dmc_TotalTime, dmc_CurrentTime;
	private ImageView remote_home_button, remote_mute_button, remote_back_button,remote_menu_button;
	/**
	 * Touch pad: the inflated touch layout receives swipes, the info text is hidden while a finger
	 * is down, and RemoteTouchShowView draws direction feedback.
	 */
	private RemoteTouchView mRemote_touch_view;
	public TextView mRemote_touch_info;
	private View mRemote_touch_layout;
	private RemoteTouchShowView mRemote_touch_show;
	/**
	 * Set in "play" mode from the intent or UserData, and in feature mode replaced by a fresh
	 * object whose classId is "Feature"; it stays null in live mode, and the handler tests for
	 * null before reading classId.
	 */
	private VideoBasePageInfo.VideoBaseInfo videoBaseInfo;
	private VideoDetailInfo videoDetailInfo;
	/**
	 * Fraction of the seek bar (0 to 1) computed when a drag ends and passed to
	 * DlnaControl.seekBarListener.
	 */
	public static float step;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; Android throws if a window feature
		// is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.remote_main_dlna);

		// The handler field is assigned by its initializer before onCreate runs, so DlnaControl
		// receives a live handler here.
		control = new DlnaControl(handler, this);
		deviceDialog = new DeviceDialog(this,R.style.CustomDialogStyle);
		// findView must run before the mode branches below, because they change visibility and
		// text on views it looks up.
		findView();

		DlnaControl.freshPositionInfo();

		// With the flag "true", mode and media data come from intent extras; otherwise the else
		// branch reads the same data from static UserData fields.
		if (UserData.isRemoteFlag.equals("true")) {
			isOnlive = getIntent().getStringExtra("isonlive");
			Uri_url = getIntent().getStringExtra("uri");
			// isOnlive selects the mode: "onlive" for live, "play" for on-demand, "playFeature"
			// for feature; null or any other value falls to the final else and gets the live
			// layout without sending anything.
			if (isOnlive != null && isOnlive.equals("onlive")) {
				// False gives the live layout: volume buttons shown, source and definition buttons
				// and the progress bar hidden.
				isOnlive(false);
				onliveChName = getIntent().getStringExtra("channelZhName");
				onliveChannelId = getIntent().getStringExtra("channelId");
				onliveChannelType = getIntent().getStringExtra("type");
				// The play request goes out only when a device has already been chosen; with no
				// device, the activity opens without sending anything.
				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置，进行直播点播分流
					DlnaControl.toSendDlnaMsgplay(
							UserData.dlnaDevice,
							Uri_url,
							RemoteControlUtil.playOnliveConfig(this,
									onliveChName, Uri_url, onliveChannelType,
									onliveChannelId));
				}
			} else if (isOnlive != null && isOnlive.equals("play")) {
				// On-demand layout; it also attaches listeners to the recommend, favorite and
				// episode buttons.
				isOnlive(true);
				videoBaseInfo = (VideoBasePageInfo.VideoBaseInfo) getIntent().getSerializableExtra(
						"videoBaseInfo");
				videoDetailInfo = (VideoDetailInfo) getIntent()
						.getSerializableExtra("videoDetailInfo");
				String source = getIntent().getStringExtra("source");
				String subTitle = getIntent().getStringExtra("subTitle");
				// A provisional type from the base info; the fetched detail's own classId can
				// later change playType in the callback below.
				if (videoBaseInfo.classId.equals("M")) {
					playType = "M";
				} else {
					playType = "T";
				}
				// Icons are set now from the provisional type; the callback below updates playType
				// but does not call viewInit again.
				viewInit(playType);
				// Without detail info, PlayVideoGetFromAsync fetches it and reports back through
				// back(), which repeats the M/T split on the fetched detail.
				if (videoDetailInfo == null) {
					playVideoGetFromAsync = new PlayVideoGetFromAsync(this,
							videoBaseInfo);
					playVideoGetFromAsync
							.setOnVideoDetailInter(new Inter.OnVideoDetailInter() {

								@Override
								public void back(VideoDetailInfo detailInfo) {
									// A null detail leaves all helpers null and only shows a
									// toast.
									if (detailInfo != null) {
										videoDetailInfo = detailInfo;
										if (videoDetailInfo.classId
												.equals("M")) {
											playType = "M";
											remotelinear_video_series
													.setVisibility(View.GONE);
											filmTitleAndNumber
													.setText(detailInfo.title);
											// Films get the on-demand helper, which fills the
											// source and definition buttons, their lists and
											// popups starting from the given source.
											remoteOnDemandGetDataFromAsync = new RemoteOnDemandGetDataFromAsync(
													RemoteDlnaControlActivity.this,
													videoDetailInfo,
													source,
													remote_source_btn,
													listview_source,
													remote_definition_btn,
													senceListview,
													defiPopupWindow,
													SourcePopupWindow);
										} else {
											playType = "T";
											remotelinear_video_series
													.setVisibility(View.VISIBLE);
											// Series also get the episode popup, grid, series list
											// and title view so the helper can fill episodes and
											// switch to the next one.
											remoteOnEpisodesGetDataFromAsync = new RemoteOnEpisodesGetDataFromAsync(
													RemoteDlnaControlActivity.this,
													subTitle,
													detailInfo,
													source,
													remote_source_btn,
													listview_source,
													remote_definition_btn,
													senceListview,
													defiPopupWindow,
													SourcePopupWindow,
													EpisodePopupWindow,
													gridview_episode,
													remotevideoSeriesList,
													filmTitleAndNumber);
										}
									} else {
										UIController.ToastTextShort(
												RemoteDlnaControlActivity.this,
												toast, "无法播放");
									}
								}
							});
				} else {
					// Detail already present: the same M/T split as the callback, done
					// synchronously.
					if (videoDetailInfo.classId.equals("M")) {
						playType = "M";
						remotelinear_video_series.setVisibility(View.GONE);
						filmTitleAndNumber.setText(videoDetailInfo.title);
						remoteOnDemandGetDataFromAsync = new RemoteOnDemandGetDataFromAsync(
								this, videoDetailInfo, source,
								remote_source_btn, listview_source,
								remote_definition_btn, senceListview,
								defiPopupWindow, SourcePopupWindow);
					} else {
						playType = "T";
						remotelinear_video_series.setVisibility(View.VISIBLE);
						remoteOnEpisodesGetDataFromAsync = new RemoteOnEpisodesGetDataFromAsync(
								this, subTitle, videoDetailInfo, source,
								remote_source_btn, listview_source,
								remote_definition_btn, senceListview,
								defiPopupWindow, SourcePopupWindow,
								EpisodePopupWindow, gridview_episode,
								remotevideoSeriesList, filmTitleAndNumber);
					}
					// Here viewInit runs after the helper is built; it only swaps button images,
					// so this order has no effect on the helper.
					viewInit(playType);
				}
			} else if (isOnlive != null && isOnlive.equals("playFeature")) {
				// Feature mode: type "F" swaps the recommend and favorite icons for their delete
				// variants.
				isOnlive(true);
				playType = "F";
				viewInit(playType);
				remotelinear_video_series.setVisibility(View.GONE);
				String videoType = getIntent().getStringExtra("videoType");
				String tags = getIntent().getStringExtra("tags");
				String url = getIntent().getStringExtra("url");
				// With the placeholder text, the click listeners set in findView ignore taps on
				// these buttons. The definition button is passed to the feature helper below; the
				// source button is not.
				remote_source_btn.setText("未知");
				remote_definition_btn.setText("未知");
				// The synthetic classId "Feature" steers the handler's auto-advance to
				// playNextEpisodes instead of the episodes helper.
				videoBaseInfo = new VideoBasePageInfo.VideoBaseInfo();
				videoBaseInfo.classId = "Feature";
				remoteFeatureGetDataFromAsync = new RemoteOnFeatureGetDataFromAsync(
						this, videoType, tags, gridview_episode, url,
						senceListview, filmTitleAndNumber,
						remote_definition_btn, defiPopupWindow,
						EpisodePopupWindow);
			} else {
				isOnlive(false);
			}
		} else {
			// Non-remote path: the mode comes from UserData.isPlay, and the live case here only
			// sets the layout, with no play message sent.
			isOnlive = UserData.isPlay;
			if (isOnlive != null && isOnlive.equals("onlive")) {
				isOnlive(false);
			} else if (isOnlive != null && isOnlive.equals("play")) {
				isOnlive(true);
				videoBaseInfo = UserData.videoBaseInfo;
				videoDetailInfo = UserData.videoDetailInfo;
				// Same on-demand logic as the intent path, with source and subTitle taken from
				// UserData.
				String source = UserData.source;
				String subTitle = UserData.subTitle;
				if (videoBaseInfo.classId.equals("M")) {
					playType = "M";
				} else {
					playType = "T";
				}
				viewInit(playType);
				if (videoDetailInfo == null) {
					playVideoGetFromAsync = new PlayVideoGetFromAsync(this,
							videoBaseInfo);
					playVideoGetFromAsync
							.setOnVideoDetailInter(new Inter.OnVideoDetailInter() {

								@Override
								public void back(VideoDetailInfo detailInfo) {
									if (detailInfo != null) {
										videoDetailInfo = detailInfo;
										if (videoDetailInfo.classId
												.equals("M")) {
											playType = "M";
											remotelinear_video_series
													.setVisibility(View.GONE);
											filmTitleAndNumber
													.setText(detailInfo.title);
											remoteOnDemandGetDataFromAsync = new RemoteOnDemandGetDataFromAsync(
													RemoteDlnaControlActivity.this,
													videoDetailInfo,
													source,
													remote_source_btn,
													listview_source,
													remote_definition_btn,
													senceListview,
													defiPopupWindow,
													SourcePopupWindow);
										} else {
											playType = "T";
											remotelinear_video_series
													.setVisibility(View.VISIBLE);
											remoteOnEpisodesGetDataFromAsync = new RemoteOnEpisodesGetDataFromAsync(
													RemoteDlnaControlActivity.this,
													subTitle,
													detailInfo,
													source,
													remote_source_btn,
													listview_source,
													remote_definition_btn,
													senceListview,
													defiPopupWindow,
													SourcePopupWindow,
													EpisodePopupWindow,
													gridview_episode,
													remotevideoSeriesList,
													filmTitleAndNumber);
										}
									} else {
										UIController.ToastTextShort(
												RemoteDlnaControlActivity.this,
												toast, "无法播放");
									}
								}
							});
				} else {
					if (videoDetailInfo.classId.equals("M")) {
						playType = "M";
						remotelinear_video_series.setVisibility(View.GONE);
						filmTitleAndNumber.setText(videoDetailInfo.title);
						remoteOnDemandGetDataFromAsync = new RemoteOnDemandGetDataFromAsync(
								this, videoDetailInfo, source,
								remote_source_btn, listview_source,
								remote_definition_btn, senceListview,
								defiPopupWindow, SourcePopupWindow);
					} else {
						playType = "T";
						remotelinear_video_series.setVisibility(View.VISIBLE);
						remoteOnEpisodesGetDataFromAsync = new RemoteOnEpisodesGetDataFromAsync(
								this, subTitle, videoDetailInfo, source,
								remote_source_btn, listview_source,
								remote_definition_btn, senceListview,
								defiPopupWindow, SourcePopupWindow,
								EpisodePopupWindow, gridview_episode,
								remotevideoSeriesList, filmTitleAndNumber);
					}
					viewInit(playType);
				}
			} else if (isOnlive != null && isOnlive.equals("playFeature")) {
				isOnlive(true);
				playType = "F";
				viewInit(playType);
				remotelinear_video_series.setVisibility(View.GONE);
				// Feature parameters come from the UserData fields named with "fetrue", as they
				// stand.
				String videoType = UserData.fetrueVideoType;
				String tags = UserData.fetrueTags;
				String url = UserData.fetrueUrl;
				remote_source_btn.setText("未知");
				remote_definition_btn.setText("未知");
				videoBaseInfo = new VideoBasePageInfo.VideoBaseInfo();
				videoBaseInfo.classId = "Feature";
				remoteFeatureGetDataFromAsync = new RemoteOnFeatureGetDataFromAsync(
						this, videoType, tags, gridview_episode, url,
						senceListview, filmTitleAndNumber,
						remote_definition_btn, defiPopupWindow,
						EpisodePopupWindow);
			} else {
				isOnlive(false);
			}
		}
	}

	/**
	 * Looks up every view, then calls the init helpers in order: the remote tab is selected,
	 * control listeners are attached, and the definition, source and episode popups are built. All
	 * of this finishes before onCreate hands those objects to the helpers.
	 */
	private void findView() {

		touch_linear = (LinearLayout) findViewById(R.id.touch_view_activity);
		remote_title_top = (LinearLayout) findViewById(R.id.remote_title_top);
		remote_control_linear = (ScrollView) findViewById(R.id.remote_view_activity);
		image_title_back = (ImageView) findViewById(R.id.remote_iv_back_title);
		tv_touch = (TextView) findViewById(R.id.remote_tv_touch);
		tv_remote = (TextView) findViewById(R.id.remote_tv_control);
		remote_tv_feiping = (TextView) findViewById(R.id.remote_tv_feiping);
		remote_ok = (ImageView) findViewById(R.id.remote_control_ok);
		remote_left_button = (ImageView) findViewById(R.id.remote_control_left);
		remote_down_button = (ImageView) findViewById(R.id.remote_control_down);
		remote_right_button = (ImageView) findViewById(R.id.remote_control_right);
		remote_up_button = (ImageView) findViewById(R.id.remote_control_up);
		remote_down_vol_btn = (ImageView) findViewById(R.id.remote_iv_volumdown);
		remote_up_vol_btn = (ImageView) findViewById(R.id.remote_iv_volumup);
		remote_home_button = (ImageView) findViewById(R.id.remote_iv_home);
		remote_mute_button = (ImageView) findViewById(R.id.remote_iv_volumno);
		remote_back_button = (ImageView) findViewById(R.id.remote_iv_back);
		remote_menu_button = (ImageView) findViewById(R.id.remote_iv_menu);
		remote_favorite_btn = (ImageView) findViewById(R.id.remote_iv_favorite);
		remote_recommend_btn = (ImageView) findViewById(R.id.remote_iv_recommend);
		tele_Episode_Button = (ImageView) findViewById(R.id.remote_iv_epsodis);
		filmTitleAndNumber = (TextView) findViewById(R.id.remote_tv_name_control_name);
		dmc_CurrentTime = (TextView) findViewById(R.id.remote_tv_start_time);
		dmc_TotalTime = (TextView) findViewById(R.id.remote_tv_end_time);
		remote_forward_seek = (SeekBar) findViewById(R.id.remote_bar);
		// A single listener instance handles the drag that seeks on the renderer.
		remote_forward_seek.setOnSeekBarChangeListener(new ForwardSeekListenter());
		rc_titleandtab_layout = (RelativeLayout) findViewById(R.id.remote_linear_bottom_control);
		remote_definition_btn = (TextView) findViewById(R.id.remote_remote_definition_btn);
		remote_source_btn = (TextView) findViewById(R.id.remote_source_btn);
		
		iv_bg = (ImageView) findViewById(R.id.iv_circle_bg);
		mRemote_touch_view = (RemoteTouchView) findViewById(R.id.remoteTouchs);
		// Inflating with a non-null root attaches the layout to mRemote_touch_view and returns
		// that root, so the swipe listener set later sits on the touch view itself.
		mRemote_touch_layout = LayoutInflater.from(this).inflate(
				R.layout.remote_dlna_touch, mRemote_touch_view);
		mRemote_touch_info = (TextView) mRemote_touch_layout
				.findViewById(R.id.remote_touch_info);
		mRemote_touch_show = (RemoteTouchShowView) findViewById(R.id.remote_touch_show);
		// Feedback stays hidden until the guide overlay is tapped; see the touch_linear_guide
		// branch in onClick.
		mRemote_touch_show.setVisibility(View.GONE);
		guide_linear = (LinearLayout) mRemote_touch_layout.findViewById(R.id.touch_linear_guide);
		guide_linear.setOnClickListener(this);
		touch_home_button = (ImageView)findViewById(R.id.touch_iv_home);
		touch_back_button = (ImageView) findViewById(R.id.touch_iv_back);
		touch_menu_button = (ImageView) findViewById(R.id.touch_iv_menu);
		
		
		// setRCListener depends on the touch layout and buttons found above, and the popups must
		// exist before the two click listeners below can toggle them.
		initDateView();
		setRCListener();
		initViewDefinition();
		initViewSource();
		initViewEpisode();
		// Toggles the source popup below the button, 5 px lower; taps do nothing while the button
		// shows the placeholder text set in feature mode.
		remote_source_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!remote_source_btn.getText().equals("未知"))
				{
				if(SourcePopupWindow==null)
					SourcePopupWindow.showAsDropDown(remote_source_btn, 0, 5);
				else if(SourcePopupWindow.isShowing())
					SourcePopupWindow.dismiss();
				else
					SourcePopupWindow.showAsDropDown(remote_source_btn, 0, 5);
				}
			}
		});
		// Same toggle for the definition popup, also skipped while the placeholder text is shown.
		remote_definition_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!remote_definition_btn.getText().equals("未知"))
				{
					if(defiPopupWindow==null)
						defiPopupWindow.showAsDropDown(remote_definition_btn, 0, 5);
					else if(defiPopupWindow.isShowing())
						defiPopupWindow.dismiss();
					else
						defiPopupWindow.showAsDropDown(remote_definition_btn, 0, 5);
				}
			}
		});


	}

	/**
	 * The definition popup is 20% of the screen wide, e.g. 1080 px gives (int)(1080 × 0.2) = 216
	 * px. Focusable plus outside-touchable lets a tap elsewhere close it; PopupWindow needs the
	 * background drawable for that on older platform releases.
	 */
	private void initViewDefinition() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.remote_definition_linear, null);
		senceListview = (ListView) view.findViewById(R.id.remote_defin_listview);
		defiPopupWindow = new PopupWindow(view,
				(int) ((AttriExtractor.getScreenWidth(this)) * (0.2)),LayoutParams.WRAP_CONTENT);
		defiPopupWindow.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.remote_pupo_bg));
		defiPopupWindow.setTouchable(true);
		defiPopupWindow.setFocusable(true);
		defiPopupWindow.setOutsideTouchable(true);
		defiPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
		
	}

	/**
	 * The source list gets its adapter here, once; the helpers later receive listview_source to
	 * work with.
	 */
	private void initViewSource() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.remote_source_listview, null);
		listview_source = (ListView) view.findViewById(R.id.remote_sourceplay_listview);      
		remoteSourceListAdapter = new RemoteSourceListAdapter(
				AttriExtractor.getScreenWidth(this), this);
		listview_source.setAdapter(remoteSourceListAdapter);
		SourcePopupWindow = new PopupWindow(view,
				(int) ((AttriExtractor.getScreenWidth(this)) * (0.2)),LayoutParams.WRAP_CONTENT);
		SourcePopupWindow.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.remote_pupo_bg));
		SourcePopupWindow.setTouchable(true);
		SourcePopupWindow.setFocusable(true);
		SourcePopupWindow.setOutsideTouchable(true);
		SourcePopupWindow.setAnimationStyle(R.style.popwin_anim_style);                                                    
	}

	/**
	 * The episode popup fills the screen and holds the series strip and the episode grid; onCreate
	 * shows or hides the series strip by classId.
	 */
	private void initViewEpisode() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.remote_epsodes_listview, null);
		remotelinear_video_series = (LinearLayout) view
				.findViewById(R.id.remotelinear_video_series);
		remotevideoSeriesList = (HorizontalListView) view
				.findViewById(R.id.remotevideoSeriesList);
		gridview_episode = (GridView) view
				.findViewById(R.id.remote_episodesplay_listview);
		EpisodePopupWindow = new PopupWindow(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		EpisodePopupWindow.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.remote_pupo_bg));
		EpisodePopupWindow.setTouchable(true);
		EpisodePopupWindow.setFocusable(true);
		EpisodePopupWindow.setOutsideTouchable(true);
		EpisodePopupWindow.setAnimationStyle(R.style.popwin_anim_style);
	}

	/**
	 * true gives the on-demand layout and attaches the bar listeners, so recommend, favorite and
	 * episode taps reach onClick only in that case. The true branch leaves rc_titleandtab_layout
	 * as the layout file sets it.
	 */
	private void isOnlive(boolean flag) {
		if (!flag) {
			remote_up_vol_btn.setVisibility(View.VISIBLE);
			remote_down_vol_btn.setVisibility(View.VISIBLE);
			remote_definition_btn.setVisibility(View.GONE);
			remote_source_btn.setVisibility(View.GONE);
			rc_titleandtab_layout.setVisibility(View.GONE);

		} else {
			remote_up_vol_btn.setVisibility(View.GONE);
			remote_down_vol_btn.setVisibility(View.GONE);
			remote_definition_btn.setVisibility(View.VISIBLE);
			remote_source_btn.setVisibility(View.VISIBLE);

			setRCBarListener();
		}

	}

	/**
	 * Sets the bar icons per play type. "M" shows the episode button's delete image, "F" shows the
	 * recommend and favorite delete images, and any other string changes nothing.
	 */
	private void viewInit(String type) {
		if (type.equals("M")) {
			remote_recommend_btn
					.setImageResource(R.drawable.image_remote_recommend);
			remote_favorite_btn
					.setImageResource(R.drawable.image_remote_favorite);
			tele_Episode_Button
					.setImageResource(R.drawable.remote_epsodis_delete);
		} else if (type.equals("T")) {
			remote_recommend_btn
					.setImageResource(R.drawable.image_remote_recommend);
			remote_favorite_btn
					.setImageResource(R.drawable.image_remote_favorite);
			tele_Episode_Button.setImageResource(R.drawable.image_remote_epsodis);
		} else if (type.equals("F")) {
			remote_recommend_btn
					.setImageResource(R.drawable.remote_recommend_delete);
			remote_favorite_btn
					.setImageResource(R.drawable.remote_favorite_delete);
			tele_Episode_Button
					.setImageResource(R.drawable.image_remote_epsodis);
		}

	}

	/**
	 * Selects the remote tab: tab backgrounds and colours are set and the button panel is shown in
	 * place of the touch panel. onClick's remote_tv_control branch calls this as well.
	 */
	private void initDateView() {

		tv_remote.setBackgroundResource(R.drawable.remote_touch_tab_press);
		tv_touch.setBackgroundResource(R.drawable.remote_tab_normal);

		tv_remote.setTextColor(Color.BLACK);
		tv_touch.setTextColor(Color.WHITE);

		touch_linear.setVisibility(View.GONE);
		remote_control_linear.setVisibility(View.VISIBLE);
	}

	/**
	 * Called only from isOnlive(true), so in live mode these three buttons never get a listener.
	 */
	private void setRCBarListener() {
		remote_recommend_btn.setOnClickListener(this);
		remote_favorite_btn.setOnClickListener(this);
		tele_Episode_Button.setOnClickListener(this);

	}

	/**
	 * Title and tab clicks go to this activity's onClick. The arrow keys use onTouch so they can
	 * send on press and show a pressed image. The other keys each get their own stateless
	 * RCButtonListener.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void setRCListener() {
		image_title_back.setOnClickListener(this);
		tv_touch.setOnClickListener(this);
		tv_remote.setOnClickListener(this);
		remote_tv_feiping.setOnClickListener(this);

		remote_ok.setOnClickListener(new RCButtonListener());
		remote_up_vol_btn.setOnClickListener(new RCButtonListener());
		remote_down_vol_btn.setOnClickListener(new RCButtonListener());
		remote_home_button.setOnClickListener(new RCButtonListener());
		remote_mute_button.setOnClickListener(new RCButtonListener());
		remote_back_button.setOnClickListener(new RCButtonListener());
		remote_menu_button.setOnClickListener(new RCButtonListener());

		remote_down_button.setOnTouchListener(this);
		remote_right_button.setOnTouchListener(this);
		remote_up_button.setOnTouchListener(this);
		remote_left_button.setOnTouchListener(this);

		mRemote_touch_layout
				.setOnTouchListener(new RemoteSwipeDetector(
						new RemoteSwipeCallback() {

							@Override
							public void downPosition(float x, float y) {
								// Stored so that doResult draws its feedback where the finger
								// first touched.
								currentX = (int) x;
								currentY = (int) y;
								mRemote_touch_show.touchClearShow();
								mRemote_touch_info.setVisibility(View.GONE);
							}

							@Override
							public void upPosition(float x, float y) {
								// Removing before posting restarts the 500 ms delay on each lift,
								// so the info text comes back 500 ms after the last gesture rather
								// than the first.
								Handler handler = RemoteDlnaControlActivity.this.handler;
								handler.removeCallbacks(runnable);
								handler.postDelayed(runnable, 500);
							}

							@Override
							public void swipeRightToLeft() {
								doResult(GESTURE_LEFT);
							}

							@Override
							public void swipeLeftToRight() {
								doResult(GESTURE_RIGHT);
							}

							@Override
							public void swipeUpToDown() {
								doResult(GESTURE_DOWN);
							}

							@Override
							public void swipeDownToUp() {
								doResult(GESTURE_UP);
							}

							@Override
							public void onTap() {
								doResult(GESTURE_ENTER);
							}
						}));
		
		touch_home_button.setOnClickListener(new RCButtonListener());
		touch_back_button.setOnClickListener(new RCButtonListener());
		touch_menu_button.setOnClickListener(new RCButtonListener());
	}

	/**
	 * Last touch-down position on the pad, in view coordinates truncated to int.
	 */
	private int currentX = 0;
	private int currentY = 0;

	/**
	 * Clears the gesture feedback and shows the info text again; posted with a delay from
	 * upPosition.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			mRemote_touch_show.touchClearShow();
			mRemote_touch_info.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * Draws the arrow or OK feedback at the last down position, then sends the key if a device is
	 * selected. A tap sends CENTER, the same command as the OK button.
	 */
	public void doResult(int result) {
		switch (result) {
		case GESTURE_ENTER:
			mRemote_touch_show.touchShowOk(currentX, currentY);
			if (UserData.dlnaDevice != null) {
				// 调用服务层，发送地址详细配置
				DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
						DlnaControl.CENTER,
						RemoteControlUtil.playOKConfig(this));

			}
			break;
		case GESTURE_RIGHT:
			mRemote_touch_show.touchShowRight(currentX, currentY);
			if (UserData.dlnaDevice != null) {
				// 调用服务层，发送地址详细配置
				DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
						DlnaControl.RIGHT,
						RemoteControlUtil.playRIGHTConfig(this));
			}
			break;
		case GESTURE_LEFT:
			mRemote_touch_show.touchShowLeft(currentX, currentY);
			if (UserData.dlnaDevice != null) {
				// 调用服务层，发送地址详细配置
				DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
						DlnaControl.LEFT, RemoteControlUtil.playLEFTConfig(this));
			}
			break;
		case GESTURE_DOWN:
			mRemote_touch_show.touchShowDown(currentX, currentY);
			if (UserData.dlnaDevice != null) {
				// 调用服务层，发送地址详细配置
				DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
						DlnaControl.DOWN, RemoteControlUtil.playDownConfig(this));
			}
			break;
		case GESTURE_UP:
			mRemote_touch_show.touchShowUp(currentX, currentY);
			if (UserData.dlnaDevice != null) {
				// 调用服务层，发送地址详细配置
				DlnaControl.toSendDlnaMsg(UserData.dlnaDevice, DlnaControl.UP,
						RemoteControlUtil.playUPConfig(this));
			}
			break;
		default:
			break;
		}
	}


	/**
	 * Dispatches a button click by view id. Home, back and menu exist on both the remote panel and
	 * the touch panel and share one branch each. Those three also clear nextEpisodesFlag, which
	 * stops the handler's auto-advance.
	 */
	class RCButtonListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Every view given this listener in setRCListener is an ImageView, so this cast holds
			// for all of them.
			UIController.AnimationTO((ImageView) v, true);
			int vid=v.getId();
			if (vid==R.id.remote_control_ok) {
				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.CENTER,
							RemoteControlUtil.playOKConfig(RemoteDlnaControlActivity.this));
				}

			} else if (vid ==R.id.remote_iv_volumdown) {
				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.VOLDOWN,
							RemoteControlUtil.playVoiceDOWNConfig(RemoteDlnaControlActivity.this));
				}

			} else if (vid==R.id.remote_iv_volumup) {
				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.VOLUP,
							RemoteControlUtil.playVoiceUPConfig(RemoteDlnaControlActivity.this));
				}

			} else if (vid==R.id.remote_iv_home||vid==R.id.touch_iv_home) {
				// Cleared before sending, so a DUANDIAN_PLAY message arriving afterwards no longer
				// moves to the next episode.
				nextEpisodesFlag = false;
				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.HOME,
							RemoteControlUtil.playHOMEConfig(RemoteDlnaControlActivity.this));
				}

			} else if (vid==R.id.remote_iv_volumno) {
				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.MUTE,
							RemoteControlUtil.playMUTEConfig(RemoteDlnaControlActivity.this));
				}

			} else if (vid==R.id.remote_iv_back||vid==R.id.touch_iv_back) {
				nextEpisodesFlag = false;
				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.BACK,
							RemoteControlUtil.playBACKConfig(RemoteDlnaControlActivity.this));
				}

			} else if (vid==R.id.remote_iv_menu||vid==R.id.touch_iv_menu) {
				nextEpisodesFlag = false;
				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.MENU,
							RemoteControlUtil.playMENUConfig(RemoteDlnaControlActivity.this));
				}

			}
		}

	}

	/**
	 * Built during field initialization on the main thread, so it uses the main looper;
	 * DlnaControl posts its status messages here.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == DlnaControl.MESSAGE_FAILE) {
				// The handler already runs on the UI thread, and runOnUiThread then runs the
				// Runnable right away.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UIController.ToastTextShort(
								RemoteDlnaControlActivity.this, toast, "消息发送失败");

					}
				});

			} else if (msg.what == DlnaControl.MESSAGE_SUCCSCE) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			} else if (msg.what == DlnaControl.SOURCE_FAILE) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UIController.ToastTextShort(
								RemoteDlnaControlActivity.this, toast,
								"该视频无法播放");

					}
				});

			} else if (msg.what == DlnaControl.TOTAL_TIME) {

				// arg1 becomes the seek bar maximum, and obj is already formatted text for the
				// label.
				int i = msg.arg1;
				remote_forward_seek.setMax(i);
				String total = (String) msg.obj;
				dmc_TotalTime.setText(total);

			} else if (msg.what == DlnaControl.CURRENT_TIME) {
				// Progress is set from arg1 in the same units as the maximum from TOTAL_TIME, and
				// obj holds the formatted current time.
				int j = msg.arg1;
				remote_forward_seek.setProgress(j);
				String current = (String) msg.obj;
				dmc_CurrentTime.setText(current);
				int max = remote_forward_seek.getMax();
				Logger.d("remote_forward", "i="+j+"  j="+max);
			} else if (msg.what == DlnaControl.DUANDIAN_PLAY) {
				// Remaining = max − progress. For example, max 2700 and progress 2695 give temp 5,
				// which is under 10, so a non-film, non-live item moves on while nextEpisodesFlag
				// is true. The total_time != 0 test keeps an unknown total (0 − 0 = 0) from
				// triggering it.
				int current_time = remote_forward_seek.getProgress();
				int total_time = remote_forward_seek.getMax();
				int temp = total_time - current_time;
				if (videoBaseInfo != null
						&& !(videoBaseInfo.classId.equals("M"))) {
					/* 如果点播，判断时间是否接近结束 */
					if (((total_time != 0) && (temp < 10))
							&& !("onlive".equals(isOnlive))
							&& nextEpisodesFlag) {
						// Zeroing max and progress makes total_time 0 on later DUANDIAN_PLAY
						// messages, so the advance fires once until a new TOTAL_TIME arrives.
						remote_forward_seek.setProgress(0);
						remote_forward_seek.setMax(0);
						if (videoBaseInfo.classId.equals("Feature")) {
							remoteFeatureGetDataFromAsync.playNextEpisodes();
						} else if (remoteOnEpisodesGetDataFromAsync != null) {
							remoteOnEpisodesGetDataFromAsync.loadNextEpisodes();
						}
					}
				}
			} else if (msg.what == DlnaControl.STRART_PLAY) {
			}

			// Returning false lets Handler also run its own handleMessage, which is the empty
			// default for this plain Handler.
			return false;
		}
	});


	/**
	 * onStartTrackingTouch and onStopTrackingTouch bracket each drag with DlnaControl.lock and
	 * unlock, and unlock runs whether or not a seek was sent.
	 */
	class ForwardSeekListenter implements OnSeekBarChangeListener {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The 1.0F factor forces float division, so the result is a fraction, not an integer
			// truncated to 0. Example: progress 300 of max 1200 gives 0.25. With max 0, as after
			// the reset above, no seek is sent.
			if (remote_forward_seek.getMax() > 0) {
				step = 1.0F * remote_forward_seek.getProgress() / remote_forward_seek.getMax();
				DlnaControl.seekBarListener(step);
			}
			DlnaControl.unlock();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			DlnaControl.lock();
		}

		/**
		 * Left empty, so the progress set by the handler's CURRENT_TIME updates sends nothing; a
		 * seek goes out only when the finger lifts.
		 */
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		}
	}

	/**
	 * Splits seconds into hours, minutes and seconds, e.g. 3725 gives h = 1, m = (3725 − 3600) /
	 * 60 = 2, sec = 5, which is "01:02:05". %02d sets only a minimum width, so 100 or more hours
	 * print with three or more digits.
	 */
	public static String seconds2String(long s) {
		long h = s / 3600;
		long m = (s - h * 3600) / 60;
		long sec = s - h * 3600 - m * 60;

		String hour = String.format("%02d", h);
		String minute = String.format("%02d", m);
		String second = String.format("%02d", sec);

		return "" + hour + ":" + minute + ":" + second;
	}

	/**
	 * Field initializers run before onCreate even though these appear after the methods. The field
	 * isOnlive and the method isOnlive can share a name because Java keeps fields and methods in
	 * separate namespaces.
	 */
	private String isOnlive = "";
	private String onliveChName = "";
	private String onliveChannelId = "";
	private String Uri_url = "";
	private String playType = "";
	private String onliveChannelType = "";


	/**
	 * Handles the title, tab, device, guide and bar buttons; the remote keys have their own
	 * listener.
	 */
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid==R.id.remote_iv_back_title) {

			finish();

		} else if (vid == R.id.remote_tv_touch) {
			// Reverse of initDateView: the touch tab is highlighted and the touch panel replaces
			// the button panel.
			tv_remote.setBackgroundResource(R.drawable.remote_touch_tab_normal);
			tv_touch.setBackgroundResource(R.drawable.remote_tab_press);

			tv_touch.setTextColor(Color.BLACK);
			tv_remote.setTextColor(Color.WHITE);

			touch_linear.setVisibility(View.VISIBLE);
			remote_control_linear.setVisibility(View.GONE);
		} else if (vid == R.id.remote_tv_control) {
			initDateView();
		} else if (vid==R.id.remote_tv_feiping) {
			// Opens the device picker, which can be closed by tapping outside it.
			deviceDialog.setCanceledOnTouchOutside(true);
			deviceDialog.show();
		} else if(vid == R.id.touch_linear_guide) {
			// Dismissing the guide shows the feedback view and the info text, so swipe feedback is
			// visible from then on.
			mRemote_touch_show.setVisibility(View.VISIBLE);
			guide_linear.setVisibility(View.GONE);
			mRemote_touch_info.setVisibility(View.VISIBLE);
		}
		 else if (vid==R.id.remote_iv_recommend) {
	
			// In feature mode these buttons show delete icons and only the toast is skipped; live
			// mode never attaches this listener.
			if(!(playType.equals("F"))){
				UIController.ToastTextShort(this, toast, "推荐成功");
			}

		} else if (vid == R.id.remote_iv_favorite) {
			
			if(!(playType.equals("F"))){
				UIController.ToastTextShort(this, toast, "收藏成功");
			}
			
		} else if (vid == R.id.remote_iv_epsodis) {
			// Films have no episode list, so the popup toggles only for "T" and "F". It is
			// anchored under the title bar with no offset.
			if(!(playType.equals("M")))
			{
				if(EpisodePopupWindow==null)
					EpisodePopupWindow.showAsDropDown(remote_title_top, 0, 0);
				else if(EpisodePopupWindow.isShowing())
					EpisodePopupWindow.dismiss();
				else
					EpisodePopupWindow.showAsDropDown(remote_title_top, 0, 0);
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		// On press, the highlighted background and button image are set and the key is sent right
		// away. Lift restores the images after 100 ms so the pressed look stays briefly visible.
		// Cancel restores all four at once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int vid=v.getId();
			if (vid==R.id.remote_control_up) {
				iv_bg.setImageResource(R.drawable.remote_bg_up);
				remote_up_button.setImageResource(R.drawable.remote_up_normal);

				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.UP,
							RemoteControlUtil.playUPConfig(this));
				}

			} else if (vid==R.id.remote_control_down) {
				iv_bg.setImageResource(R.drawable.remote_bg_down);
				remote_down_button.setImageResource(R.drawable.remote_down_normal);

				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.DOWN,
							RemoteControlUtil.playDownConfig(this));
				}

			} else if (vid ==R.id.remote_control_left) {
				iv_bg.setImageResource(R.drawable.remote_bg_left);
				remote_left_button.setImageResource(R.drawable.remote_left_normal);

				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.LEFT,
							RemoteControlUtil.playLEFTConfig(this));
				}

			} else if (vid==R.id.remote_control_right) {
				iv_bg.setImageResource(R.drawable.remote_bg_right);
				remote_right_button
						.setImageResource(R.drawable.remote_right_normal);

				if (UserData.dlnaDevice != null) {
					// 调用服务层，发送地址详细配置
					DlnaControl.toSendDlnaMsg(UserData.dlnaDevice,
							DlnaControl.RIGHT,
							RemoteControlUtil.playRIGHTConfig(this));
				}

			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Created on the UI thread, so the Runnable runs there; it reads the view id again
			// when it runs.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					int vid = v.getId();
					if (vid == R.id.remote_control_up) {
						iv_bg.setImageResource(R.drawable.remote_circlebg);
						remote_up_button
								.setImageResource(R.drawable.remote_up_press);
					} else if (vid == R.id.remote_control_down) {
						iv_bg.setImageResource(R.drawable.remote_circlebg);
						remote_down_button
								.setImageResource(R.drawable.remote_dwon_press);
					} else if (vid == R.id.remote_control_left) {
						iv_bg.setImageResource(R.drawable.remote_circlebg);
						remote_left_button
								.setImageResource(R.drawable.remote_left_press);
					} else if (vid == R.id.remote_control_right) {
						iv_bg.setImageResource(R.drawable.remote_circlebg);
						remote_right_button
								.setImageResource(R.drawable.remote_right_press);
					}
				}
			}, 100);

		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			iv_bg.setImageResource(R.drawable.remote_circlebg);
			remote_right_button.setImageResource(R.drawable.remote_right_press);
			remote_left_button.setImageResource(R.drawable.remote_left_press);
			remote_down_button.setImageResource(R.drawable.remote_dwon_press);
			remote_up_button.setImageResource(R.drawable.remote_up_press);
		}

		// Returning true consumes ACTION_DOWN; without that the view would not receive the
		// matching ACTION_UP or ACTION_CANCEL that restores the images.
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// The content view is replaced before super.onDestroy. Resetting the flag afterwards makes
		// the next launch read UserData unless the caller sets it to "true" again.
		setContentView(R.layout.viewnull);
		super.onDestroy();
		UserData.isRemoteFlag = "false";
	}
}
