/*
 * Shows the playback sources of one video inside PlayVideoActivity, resolves a playable address
 * for the chosen source through LoadingApk, and queues downloads. The serialized VideoDetailInfo
 * from the arguments has a details JSON string, which is parsed into resourceInfoList;
 * getPlayResourceInfo picks the entry whose key_en matches key_ens, syncs the selection with the
 * activity and calls loadApkUrl. The asynchronous end callback parses the answer into mPlayUrl,
 * picks a default quality with getGoodSource, fills the download adapter and restarts the player,
 * while empty or failing answers move on through loadNextSource. Download clicks and
 * loadApkDownLoadUrl hand a URL to checkDownUrl, which classifies it on a worker thread and posts
 * it to handler, where initDownQueen stores a DownLoadVideoInfo. The shared currentTime stamp
 * makes both callbacks ignore answers whose returned time no longer matches the latest request.
 */
package com.obvivex.video.fragment.lib;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.download.obvivex.entities.DownLoadVideoInfo;
import com.download.obvivex.m3u8.download.util.ActionUtil;
import com.download.obvivex.m3u8.download.util.UrlDeal;
import com.download.obvivex.m3u8.download.util.UrlType;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.adapter.lib.DownLoadMovieAdapter;
import com.obvivex.video.adapter.lib.VideoEpisodesSourceAdapter;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.entities.lib.VideoPlayUrl.VideoPlayResourceInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetailResource;
import com.obvivex.video.parse.lib.JsonParsePlayerUrl;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.DownLoadApkUtil;
import com.obvivex.video.util.lib.PlayerUtil;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;

import obvivex.android.common.otherapk.LoadingApk;

public class VideoOnDemandFragment extends Fragment {

	/**
	 * Host activity, cast from getActivity in onCreate and cleared in onDestroy; many methods and
	 * callbacks dereference it, so they rely on the fragment being attached and not yet destroyed.
	 */
	private PlayVideoActivity activity;

	/**
	 * Rebuilt by clear and addAll from the parsed details; its positions match the rows of the
	 * source ListView, and k indexes into it.
	 */
	public ArrayList<VideoDetailResourceInfo> resourceInfoList = new ArrayList<VideoDetailResourceInfo>();

	private ListView videoOndemandList;

	public VideoEpisodesSourceAdapter videoEpisodesSourceAdapter;

	public DownLoadMovieAdapter downLoadMovieAdapter;

	// 点击时选择的item
	private String key_en = "";
	// 传递过来的默认选用的item
	private String key_ens = "";

	// 详情数据结构体
	private VideoDetailInfo videoDetailInfo;

	// 时间戳
	private String currentTime;

	private ProgressBar video_ondemand_pd_load;

	// 播放地址结构体
	protected VideoPlayUrl mPlayUrl;

	private Toast toast;
	View view;

	/**
	 * k is the index of the source being played: it is set by the key_ens match or a row click,
	 * and loadNextSource advances it, wrapping to 0. autoid counts automatic switches in
	 * loadNextSource and is only incremented there.
	 */
	private int k = 0;
	private int autoid = 0;
	/**
	 * A new instance is created before each checkDownUrl call, and initDownQueen fills it on the
	 * handler's thread once the URL type is known.
	 */
	DownLoadVideoInfo downLoadVideoInfo = null;
	private String downLoadUrl;


	/**
	 * Reads the detail data and the preferred source key from the arguments; key_ens is normalized
	 * from null to "" so the equals calls in getPlayResourceInfo never run on null. Without
	 * arguments, the activity's loading state is ended and a toast is shown.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toast = new Toast(getActivity());
		if (this.getArguments() != null) {
			videoDetailInfo = (VideoDetailInfo) this.getArguments().getSerializable("videodetailinfo");
			key_ens = this.getArguments().getString("key_ens");
			activity = (PlayVideoActivity) getActivity();
			if (key_ens == null) {
				key_ens = "";
			}
			if (videoDetailInfo != null && activity == null) {
				UIController.ToastTextShort(getActivity(), toast, "参数为空");
			}
		} else {
			activity = (PlayVideoActivity) getActivity();
			if (activity != null) {
				activity.setLoadingInited();
			}
			UIController.ToastTextShort(getActivity(), toast, "参数为空");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.video_ondemand_fragment, null);
		// 设置视图
		if (activity != null) {
			// The views and listeners are only set up when the host is a PlayVideoActivity,
			// because the click listeners dereference activity.
			initViews();
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (activity != null) {
			// Runs after onCreateView, since getPlayResourceInfo uses the progress bar and
			// videoEpisodesSourceAdapter that initViews created.
			getPlayResourceInfo(key_ens);
		} else {
			UIController.ToastTextShort(getActivity(), toast, "获取数据失败...");
		}
	}

	/**
	 * 销毁点
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		videoOndemandList = null;
		videoEpisodesSourceAdapter = null;
		videoOndemandList = null;
		downLoadMovieAdapter = null;
		// The download list belongs to the activity, so the fragment drops the activity's
		// reference here before releasing its own reference to the activity.
		activity.playDownLoadMlv = null;
		resourceInfoList = null;
		videoDetailInfo = null;
		activity = null;
	}

	/**
	 * 视图初始化
	 * 
	 */
	private void initViews() {
		videoOndemandList = (ListView) view.findViewById(R.id.videoOndemandList);
		video_ondemand_pd_load = (ProgressBar) view.findViewById(R.id.video_ondemand_pd_load);
		video_ondemand_pd_load.setVisibility(View.VISIBLE);
		videoEpisodesSourceAdapter = new VideoEpisodesSourceAdapter(getActivity());
		videoOndemandList.setAdapter(videoEpisodesSourceAdapter);

		downLoadMovieAdapter = new DownLoadMovieAdapter(getActivity());
		if (activity != null) {
			// The download list lives in the activity's layout; the fragment only gives it an
			// adapter and a listener, and does so only when that list already exists.
			if (activity.playDownLoadMlv != null) {
				activity.playDownLoadMlv.setAdapter(downLoadMovieAdapter);
			}
		}

		// 监听
		videoOndemandList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Clicking the source that is already selected only shows a toast; any other row
				// shows loading, syncs both source adapters and the title, starts resolving that
				// source, and records its index in k for later automatic switching.
				if (videoEpisodesSourceAdapter.getSelectItem().equals(resourceInfoList.get(position).key_en)) {
					UIController.ToastTextShort(getActivity(), toast, "已选择该源");
				} else {
					activity.setLoadingInit(true);
					key_en = resourceInfoList.get(position).key_en;
					videoEpisodesSourceAdapter.setSelectItem(key_en);
					activity.videoSourceAdapter.setSelectItem(key_en);
					activity.setTitleLink(null, resourceInfoList.get(position).key, resourceInfoList.get(position).key_en, resourceInfoList.get(position).link);
					loadApkUrl(resourceInfoList.get(position));
					k = position;
				}
			}

		});
		if (activity != null) {
			// 下载
			if (activity.playDownLoadMlv != null) {
				activity.playDownLoadMlv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Picks the clicked episode's URL from the first non-empty list in the
						// order iPhone, link, first inner links list, client URL, the same
						// priority used for playback; if all are empty, url stays "" and is still
						// checked.
						String url = "";
						downLoadVideoInfo = new DownLoadVideoInfo();
						if (mPlayUrl != null) {
							if (!mPlayUrl.getmIphone().isEmpty()) {
								url = mPlayUrl.getmIphone().get(position);
							} else if (!mPlayUrl.getmLink().isEmpty()) {
								url = mPlayUrl.getmLink().get(position);
							} else if (!mPlayUrl.getmLinksList().isEmpty()) {
								url = mPlayUrl.getmLinksList().get(0).get(position);
							} else if (!mPlayUrl.getmClientUrl().isEmpty()) {
								url = mPlayUrl.getmClientUrl().get(position);
							}
							checkDownUrl(url);
						} else {
							UIController.ToastTextShort(getActivity(), toast, "正在解析,请稍等...");
						}
					}
				});
			}
		}

	}

	/** * 获取数据中的key_en 为了获取解析地址借用 ***/
	public void getPlayDownLoadResourceInfo(String key_ens) {
		try {
			// The literal "[]" marks a video with no sources; a null videoDetailInfo throws here
			// and is caught below.
			if (!videoDetailInfo.details.equals("[]")) {
				VideoDetailResourcePageInfo pageInfo = JsonParseGetVideoDetailResource.parseDataResource(videoDetailInfo.details);
				resourceInfoList.clear();
				resourceInfoList.addAll(pageInfo.videoDetailResourceInfo);
				// This local k shadows the field, so resolving a download never changes the
				// playback index; it stays 0 when no key_en matches, and if several entries match,
				// the last one wins.
				int k = 0;
				for (int i = 0; i < resourceInfoList.size(); i++) {
					if (key_ens.equals(resourceInfoList.get(i).key_en)) {
						k = i;
					}
				}
				key_en = resourceInfoList.get(k).key_en;
				loadApkDownLoadUrl(resourceInfoList.get(k));
			} else {
				UIController.ToastTextShort(getActivity(), toast, "暂无下载视频源");
			}
		} catch (Exception e) {
			UIController.ToastTextShort(getActivity(), toast, "暂无下载视频源");
			e.printStackTrace();
		}
	}

	/** * 获取数据中的key_en 为了获取解析地址借用 ***/
	public void getPlayResourceInfo(String key_ens) {
		// The spinner is hidden before parsing, so it also disappears on the error paths.
		video_ondemand_pd_load.setVisibility(View.GONE);
		try {
			if (videoDetailInfo != null && !videoDetailInfo.details.equals("[]")) {
				VideoDetailResourcePageInfo pageInfo = JsonParseGetVideoDetailResource.parseDataResource(videoDetailInfo.details);
				resourceInfoList.clear();
				resourceInfoList.addAll(pageInfo.videoDetailResourceInfo);
				// Keeps the last matching index, for example key_ens "b" over sources [a, b, c]
				// gives k = 1; with no match, the field keeps its earlier value (0 at first).
				for (int i = 0; i < resourceInfoList.size(); i++) {
					if (key_ens.equals(resourceInfoList.get(i).key_en)) {
						k = i;
					}
				}
				// 同一数据动态显示
				videoEpisodesSourceAdapter.setSelectItem(resourceInfoList.get(k).key_en);
				key_en = resourceInfoList.get(k).key_en;
				activity.videoBaseInfo.source = key_en;
				activity.videoSourceAdapter.setSelectItem(key_en); // 界面显示统一
				videoEpisodesSourceAdapter.setData(resourceInfoList);

				// 设置播放资源源信息,传递到播放界面
				activity.setVideoSource(resourceInfoList, k);
				activity.setTabSelection(0);
				activity.setTitleLink(null, resourceInfoList.get(k).key, resourceInfoList.get(k).key_en, resourceInfoList.get(k).link);
				loadApkUrl(resourceInfoList.get(k));
			} else {
				UIController.ToastTextShort(getActivity(), toast, "暂无视频源");
				activity.setLoadingInited();
			}
		} catch (Exception e) {
			// Any failure, including get(k) on an empty parsed list, hides the whole fragment view
			// and ends the activity's loading state.
			view.setVisibility(View.GONE);
			if (activity != null) {
				activity.setLoadingInited();
			}
			e.printStackTrace();
		}
	}

	/** * 获取播放地址 ***/
	public void loadApkUrl(VideoDetailResourceInfo info) {
		// A fresh timestamp tags this request; the end callback acts only when the time it
		// receives equals the latest value, so answers for earlier clicks or for
		// loadApkDownLoadUrl are dropped.
		currentTime = String.valueOf(System.currentTimeMillis());
		LoadingApk loadingApk = new LoadingApk(activity);
		String playerParam = info.playerParam;
		// The literal string "null" is treated like a missing parameter.
		if (playerParam == null || "null".equals(playerParam)) {
			playerParam = "";
		}
		// Message 1365 is rescheduled 20000 ms ahead each time a resolve starts, so only one is
		// pending; the end callback removes it when an answer arrives.
		if (activity.mHandler != null) {
			activity.mHandler.removeMessages(1365);
			activity.mHandler.sendEmptyMessageDelayed(1365, 20000);
		}
		activity.setLoadingInit(true);
		loadingApk.loadingApkRunMethodNew(info.link, new String(""), videoDetailInfo.classId, info.id, playerParam, currentTime, new LoadingApk.LoadingMethodEndNewListener() {
			@Override
			public void end(String endURl, boolean flag, String time) {
				if (activity != null && activity.mHandler != null)
					activity.mHandler.removeMessages(1365);
				if (activity != null && time.equals(currentTime)) {
					// flag false makes dowlondApk fetch the parser APK, whose callback retries
					// loadApkUrl with the current k.
					if (!flag) {
						dowlondApk(flag);
					} else {
						String url = null;
						// A null, "error" or "[]" answer counts as a failed source and moves
						// playback to the next one.
						if (endURl == null || endURl.equals("error") || endURl.equals("[]")) {
							activity.setLoadingInited();
							loadNextSource();
						} else {
							try {
								mPlayUrl = JsonParsePlayerUrl.parseLocalAPKDataPlay(endURl);
								// A non-empty error text on the first resource shows a dialog and
								// stops here, without trying another source.
								if (mPlayUrl.videoResourceInfos != null && mPlayUrl.videoResourceInfos.size() > 0) { // 错误信息提示
									VideoPlayResourceInfo infor = mPlayUrl.videoResourceInfos.get(0);
									if (!TextUtils.isEmpty(infor.error)) {
										UIController.showSoftErrorDialog(toast, activity, videoDetailInfo.title + info.deTitle, info.key, infor.error, infor.link);
										return;
									}
								}
								if (mPlayUrl != null) {
									// 默认选择一个源,优先使用设置的清晰度
									sourceId = getGoodSource(mPlayUrl);
									activity.setDefualtSource(mPlayUrl, sourceId);
									mPlayUrl = PlayerUtil.setPlayUrl(mPlayUrl);
									downLoadMovieAdapter.setData(mPlayUrl);
								}

								if (mPlayUrl != null) {
									if (!mPlayUrl.getmIphone().isEmpty()) {
										url = mPlayUrl.getmIphone().get(0);
									} else if (!mPlayUrl.getmLink().isEmpty()) {
										url = mPlayUrl.getmLink().get(0);
									} else if (!mPlayUrl.getmLinksList().isEmpty()) {
										url = mPlayUrl.getmLinksList().get(0).get(0);
									} else if (!mPlayUrl.getmClientUrl().isEmpty()) {
										url = mPlayUrl.getmClientUrl().get(0);
									}
									if (url != null) {
										activity.uri_Url = url;
										// Before startLoadingVideo, the current player is cleared:
										// the VLC view is released when softwareFlag is set,
										// otherwise mediaPlayerView is stopped, and its background
										// is set to black.
										if (activity.uri_Url != null) {
											((PlayVideoActivity) activity).mbPrepareingVideo = false;
											if (((PlayVideoActivity) activity).softwareFlag) {
												if (((PlayVideoActivity) activity).vlc_videoview != null) {
													((PlayVideoActivity) activity).vlc_videoview.setBackgroundColor(Color.BLACK);
													((PlayVideoActivity) activity).vlc_videoview.release(true);
												}
											} else {
												((PlayVideoActivity) activity).mediaPlayerView.setBackgroundColor(Color.BLACK);
												if (((PlayVideoActivity) activity).mediaPlayerView != null) {
													((PlayVideoActivity) activity).mediaPlayerView.stopPlayback();
												}
											}
											activity.startLoadingVideo(activity.mHandler);
										}
									}
								}
							} catch (Exception e) {
								// A parsing exception is handled like an empty answer: loading
								// ends and the next source is tried.
								e.printStackTrace();
								activity.setLoadingInited();
								loadNextSource();
							}
						}
					}
				}
			}
		});

	}

	/** * 见下个源 ***/
	public void loadNextSource() {
		// With three sources and playback starting at k = 1, failures load k = 2 (autoid 1), then
		// k = 0 (autoid 2), and the third failure makes autoid 3 equal the size, so playback stops
		// with "该片无法播放!" after every source was tried once.
		if (resourceInfoList.size() > 1) {
			autoid++;
			if (autoid == resourceInfoList.size()) {
				UIController.ToastTextShort(getActivity(), toast, "该片无法播放!");
				if (((PlayVideoActivity) activity).softwareFlag) {
					if (((PlayVideoActivity) activity).vlc_videoview != null) {
						((PlayVideoActivity) activity).vlc_videoview.setBackgroundColor(Color.BLACK);
						((PlayVideoActivity) activity).vlc_videoview.release(true);
					}
				} else {
					((PlayVideoActivity) activity).mediaPlayerView.setBackgroundColor(Color.BLACK);
					if (((PlayVideoActivity) activity).mediaPlayerView != null) {
						((PlayVideoActivity) activity).mediaPlayerView.stopPlayback();
					}
				}
			} else {
				k++;
				if (k >= resourceInfoList.size()) {
					k = 0;
				}
				// Resolving starts before key_en, the selections and the title are updated to the
				// new source.
				loadApkUrl(resourceInfoList.get(k));
				activity.setLoadingInit(true);
				key_en = resourceInfoList.get(k).key_en;
				videoEpisodesSourceAdapter.setSelectItem(key_en);
				activity.videoSourceAdapter.setSelectItem(key_en); // 界面显示统一
				activity.setTitleLink(null, resourceInfoList.get(k).key, resourceInfoList.get(k).key_en, resourceInfoList.get(k).link);
				UIController.ToastTextShort(getActivity(), toast, "自动切换到 " + resourceInfoList.get(k).key);
			}
		} else {
			// With one source or none, there is nothing to switch to, so the player is cleared at
			// once.
			UIController.ToastTextShort(getActivity(), toast, "该片无法播放!");
			if (((PlayVideoActivity) activity).softwareFlag) {
				if (((PlayVideoActivity) activity).vlc_videoview != null) {
					((PlayVideoActivity) activity).vlc_videoview.setBackgroundColor(Color.BLACK);
					((PlayVideoActivity) activity).vlc_videoview.release(true);
				}
			} else {
				((PlayVideoActivity) activity).mediaPlayerView.setBackgroundColor(Color.BLACK);
				if (((PlayVideoActivity) activity).mediaPlayerView != null) {
					((PlayVideoActivity) activity).mediaPlayerView.stopPlayback();
				}
			}
		}
	}

	/**
	 * Index into mPlayUrl.videoResourceInfos chosen by getGoodSource; it is shared by the playback
	 * and download callbacks.
	 */
	int sourceId = 0;

	/** * 选择默认源 ***/
	private int getGoodSource(VideoPlayUrl mPlayUrl) {
		// The preference order begins with the user's saved "definition" setting, then the fixed
		// labels. The outer loop runs over preferences, so the first label that any resource's
		// high value matches wins and that resource's index is returned. For example, with a saved
		// "高清" and resources [流畅, 高清], it returns 1; if nothing matches, it returns 0.
		ArrayList<VideoPlayResourceInfo> resourceInfo = mPlayUrl.videoResourceInfos;
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add(UserData.getSharedPreferences(activity, "definition"));
		arrayList.add("标清");
		arrayList.add("流畅");
		arrayList.add("高清");
		arrayList.add("超清");
		arrayList.add("720P");
		arrayList.add("1080P");
		for (int i = 0; i < arrayList.size(); i++) {
			for (int j = 0; j < resourceInfo.size(); j++) {
				if (resourceInfo.get(j).high.equals(arrayList.get(i)) || resourceInfo.get(j).high.equals(arrayList.get(i)) || resourceInfo.get(j).high.equals(arrayList.get(i))
						|| resourceInfo.get(j).high.equals(arrayList.get(i)) || resourceInfo.get(j).high.equals(arrayList.get(i)) || resourceInfo.get(j).high.equals(arrayList.get(i))) {
					return j;
				}
			}
		}
		return 0;
	}

	/**
	 * Reads the first Mst and Met entries as seconds and stores them in milliseconds, for example
	 * "90" becomes 90000. The intro skip is set only when no seek position is already pending. A
	 * non-numeric value throws NumberFormatException, and mPlayUrl must already be resolved.
	 */
	public void setMstMet(boolean isMst, boolean isMet) {
		String mst = null;
		String met = null;
		if (!mPlayUrl.getMst().isEmpty())
			mst = mPlayUrl.getMst().get(0);
		if (!mPlayUrl.getMet().isEmpty())
			met = mPlayUrl.getMet().get(0);
		if (isMst) {
			if (activity.mlSeekToTime == 0) {
				if (!TextUtils.isEmpty(mst)) {
					activity.mlSeekToTime = Integer.parseInt(mst) * 1000;
					if (activity.mlSeekToTime > 0) {
						// The "skip intro" toast is delayed by 1 s and is suppressed if the
						// activity has flagged a communication error by then.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (!activity.isComError) {
									UIController.ToastTextShort(getActivity(), toast, "跳过片头");
								}
							}
						}, 1000);
					}
				}
			}

		}
		if (isMet) {
			activity.isMetFlag = true;
			if (!TextUtils.isEmpty(met)) {
				activity.mlSeekMetTime = Integer.parseInt(met) * 1000;
				int mlSeekMetTime = activity.mlSeekMetTime;
			} else {
				// An empty Met entry clears both the end-skip flag and the time, so no earlier
				// value is kept.
				activity.isMetFlag = false;
				activity.mlSeekMetTime = 0;
			}
		}
	}

	/** * 动态加载PLAYER解析apk ***/
	public void dowlondApk(boolean flag) {
		// After the parser APK is fetched, success(true) retries the current source when sources
		// exist; any other outcome reports the video as unplayable.
		DownLoadApkUtil downLoadApkUtil = new DownLoadApkUtil(getActivity());
		downLoadApkUtil.downLoadingPlayerParsApk("http://client.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk");
		downLoadApkUtil.setDowlondApkCallback(new Inter.DowlondApkCallback() {
			@Override
			public void success(boolean flag) {
				if (flag && resourceInfoList != null && resourceInfoList.size() > 0) {
					loadApkUrl(resourceInfoList.get(k));
				} else if (activity != null) {
					UIController.ToastTextShort(getActivity(), toast, "该片无法播放!");
					activity.setLoadingInited();
				}
			}
		});
	}

	/**
	 * check URL TYPE
	 * 
	 * @param url
	 */
	public void checkDownUrl(final String url) {
		// UrlDeal.UrlCheck runs on a new thread; its result is posted to handler so that the
		// database and UI work in initDownQueen happen on the handler's thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				UrlType type = UrlDeal.UrlCheck(url);
				Message message = Message.obtain();
				message.what = CHECKURL;
				// String concatenation turns the UrlType into its string form, or into "null" if
				// UrlCheck returned null.
				message.obj = type + "";
				message.getData().putString("url", url);
				handler.sendMessage(message);
			}
		}).start();
	}

	/**
	 * Constructed without a Looper argument, so the handler uses the looper of the thread that
	 * creates the fragment.
	 */
	public final Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == CHECKURL) {
				String type = msg.obj.toString();
				downLoadUrl = msg.getData().getString("url");
				// Stores the record before ActionUtil.startSeriver is called.
				initDownQueen(type);
				ActionUtil.startSeriver(activity);
			}
			return false;
		}
	});

	/**
	 * Message code that marks a finished URL check; other codes reaching handler are ignored.
	 */
	public static final int CHECKURL = 0x123;

	/** * 获取播放地址 ***/
	public void loadApkDownLoadUrl(VideoDetailResourceInfo info) {
		// Uses the same currentTime field as loadApkUrl, so starting either one makes the other's
		// pending answer be ignored. Unlike playback, it posts no timeout message and shows no
		// loading state.
		currentTime = String.valueOf(System.currentTimeMillis());
		LoadingApk loadingApk = new LoadingApk(activity);
		String playerParam = info.playerParam;
		if (playerParam == null || "null".equals(playerParam)) {
			playerParam = "";
		}

		loadingApk.loadingApkRunMethodNew(info.link, new String(""), videoDetailInfo.classId, info.id, playerParam, currentTime, new LoadingApk.LoadingMethodEndNewListener() {
			@Override
			public void end(String endURl, boolean flag, String time) {
				if (time.equals(currentTime)) {
					String url = null;
					if (endURl == null || endURl.equals("error") || endURl.equals("[]")) {
						UIController.ToastTextShort(getActivity(), toast, "该片无法下载!换个源试试");
					} else {
						try {
							mPlayUrl = JsonParsePlayerUrl.parseLocalAPKDataPlay(endURl);
							if (mPlayUrl != null) {
								sourceId = getGoodSource(mPlayUrl);
								mPlayUrl = PlayerUtil.setPlayUrl(mPlayUrl);
							}
							if (mPlayUrl != null) {
								if (!mPlayUrl.getmIphone().isEmpty()) {
									// Download takes the entry at sourceId from each list, for
									// example sourceId 1 picks getmIphone().get(1); for the links
									// list, it takes the first URL of the sourceId-th inner list.
									url = mPlayUrl.getmIphone().get(sourceId);
								} else if (!mPlayUrl.getmLink().isEmpty()) {
									url = mPlayUrl.getmLink().get(sourceId);
								} else if (!mPlayUrl.getmLinksList().isEmpty()) {
									url = mPlayUrl.getmLinksList().get(sourceId).get(0);
								} else if (!mPlayUrl.getmClientUrl().isEmpty()) {
									url = mPlayUrl.getmClientUrl().get(sourceId);
								}
								if (url != null) {
									activity.uri_Url = url;
									// A new record is created before the check because
									// initDownQueen fills this field in once the URL type is
									// known.
									downLoadVideoInfo = new DownLoadVideoInfo();
									checkDownUrl(url);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	/**
	 * Builds the download record from the video details, the current source key_en and the checked
	 * URL, with the breakpoint set to "0" and isDown set to "false".
	 */
	private void initDownQueen(String type) {
		downLoadVideoInfo.videoId = videoDetailInfo.id;
		downLoadVideoInfo.classId = videoDetailInfo.classId;
		downLoadVideoInfo.title = videoDetailInfo.title;
		downLoadVideoInfo.source = key_en;
		downLoadVideoInfo.subTitle = "";
		downLoadVideoInfo.subTitleId = "";
		downLoadVideoInfo.breakpoint = "0";
		downLoadVideoInfo.imagerUrl = videoDetailInfo.lpic;
		downLoadVideoInfo.filename = "";
		downLoadVideoInfo.isDown = "false";
		downLoadVideoInfo.videoType = type + "";
		downLoadVideoInfo.urlString = downLoadUrl;

		if (activity.downLoadMPopupWindow.isShowing())
			activity.downLoadMPopupWindow.dismiss();
		// 查询是否有
		if (!DBDownVideoInfoManager.getIntance(activity).isHasInfors(downLoadVideoInfo.videoId, downLoadVideoInfo.classId, downLoadVideoInfo.source, downLoadVideoInfo.subTitleId)) {
			// 如果有直接弹出 已加入缓存
			UIController.ToastTextShort(getActivity(), toast, downLoadVideoInfo.title + "已经缓存");
		} else {// 没有则加入数据库
			// The record is inserted only when isHasInfors returns true; a false result shows the
			// already-cached toast instead.
			DBDownVideoInfoManager.getIntance(activity).InsertDownVideoInfoData(downLoadVideoInfo.videoId, downLoadVideoInfo.classId, downLoadVideoInfo.title, downLoadVideoInfo.source,
					downLoadVideoInfo.subTitle, downLoadVideoInfo.subTitleId, downLoadVideoInfo.breakpoint, downLoadVideoInfo.imagerUrl, "", "false", downLoadVideoInfo.urlString,
					downLoadVideoInfo.videoType);
			UIController.ToastTextShort(getActivity(), toast, "加入缓存成功!");
		}
	}
}
