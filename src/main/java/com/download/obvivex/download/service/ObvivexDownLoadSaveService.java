/*
 * Turns a request to download the episodes of a video into rows in the download info table.
 * onStartCommand stores the episode list, video info, key_en and defaultInfo, then calls
 * loadApkUrl for each episode; its LoadingApk callback parses the play data, picks a quality with
 * getGoodSource and a link from the first non-empty URL list. checkDownUrl classifies that link on
 * a worker thread and posts the result to handler, which runs initDownQueen with the video info
 * and key captured for that request, then starts the download action. sourceId, mPlayUrl and
 * uri_Url are fields that every callback overwrites.
 */
package com.download.obvivex.download.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.download.obvivex.entities.DownLoadVideoInfo;
import com.download.obvivex.m3u8.download.util.ActionUtil;
import com.download.obvivex.m3u8.download.util.UrlDeal;
import com.download.obvivex.m3u8.download.util.UrlType;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.parse.lib.JsonParsePlayerUrl;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.PlayerUtil;

import java.util.ArrayList;

import obvivex.android.common.otherapk.LoadingApk;

/**
 * 下载的拦截服务
 * 
 * @功能作用：获得要下载的值，下载列表等加入
 */
public class ObvivexDownLoadSaveService extends Service {

	private ArrayList<VideoDetailResourcePageInfo.VideoDetailResourceInfo> arrayList = new ArrayList<VideoDetailResourcePageInfo.VideoDetailResourceInfo>();
	private VideoDetailInfo videoDetailInfo;
	private Context context;
	private String currentTime;
	protected VideoPlayUrl mPlayUrl;
	private String uri_Url;
	private String key_en = "";
	private String defaultInfo = "";

	@Override
	public void onCreate() {
		context = this;

		super.onCreate();
	}

	public static String mp4url = "http://download.example/App_Public_V7_0_1.apk";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent does no work and only returns the default result.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		} else {
			// Each start command replaces the episode list, key_en and defaultInfo. Callbacks
			// still pending from an earlier command keep its videoInfo and key_en, but read the
			// defaultInfo the latest intent set.
			arrayList.clear();
			ArrayList<VideoDetailResourcePageInfo.VideoDetailResourceInfo> arrayList2 = (ArrayList<VideoDetailResourcePageInfo.VideoDetailResourceInfo>) intent.getSerializableExtra("list");
			VideoDetailInfo videoDetailInfo2 = (VideoDetailInfo) intent.getSerializableExtra("videoInfo");
			key_en = intent.getStringExtra("key_en");
			defaultInfo = intent.getStringExtra("defaultInfo");

			if (arrayList2 != null && arrayList2.size() > 0) {
				arrayList.addAll(arrayList2);
			}
			if (TextUtils.isEmpty(key_en)) {
				key_en = "";
			}
			if (TextUtils.isEmpty(defaultInfo)) {
				defaultInfo = "";
			}

			// Without video info no episode is loaded, although the list and the other fields have
			// already been replaced.
			if (videoDetailInfo2 != null) {
				videoDetailInfo = videoDetailInfo2;
				for (int i = 0; i < arrayList.size(); i++) {
					loadApkUrl(arrayList.get(i));
				}
				return super.onStartCommand(intent, flags, startId);
			} else {
				return super.onStartCommand(intent, flags, startId);
			}

		}
	}

	private void loadApkUrl(final VideoDetailResourcePageInfo.VideoDetailResourceInfo info) {
		LoadingApk mLoadingApk = new LoadingApk(this);
		// Captured now so that a later start command replacing videoDetailInfo or key_en cannot
		// change what this episode's callback stores.
		final VideoDetailInfo requestInfo = videoDetailInfo;
		final String requestKey = key_en;
		String playParam = info.playerParam;
		// A missing parameter and the literal text "null" are both sent as an empty string.
		if (playParam == null || "null".equals(playParam)) {
			playParam = "";
		}
		mLoadingApk.loadingApkRunMethodNew(info.link, "",
				videoDetailInfo.classId, info.id, playParam,
				currentTime,
				new LoadingApk.LoadingMethodEndNewListener() {
					@Override
					public void end(String url, boolean flag, String time) {
						// A null reply, "error" or "[]" means no playable data, and the user sees
						// the cannot-download toast.
						if (url != null && !url.equals("error") && !url.equals("[]")) {
							try {
								mPlayUrl = JsonParsePlayerUrl.parseLocalAPKDataPlay(url);

								// 获取好的源
								if (mPlayUrl != null) {
									// The index chosen from videoResourceInfos is then used into
									// whichever URL list is picked below, so those lists are read
									// at the same position.
									sourceId = getGoodSource(mPlayUrl);

									mPlayUrl = PlayerUtil.setPlayUrl(mPlayUrl);
								}

								String play_url = null;

								// The lists are tried in fixed order: iPhone links, plain links,
								// links lists (first entry of the chosen source), then client
								// URLs. An index past a list's end throws, and the catch below
								// shows the toast.
								if (mPlayUrl != null) {
									if (!mPlayUrl.getmIphone().isEmpty()) {
										play_url = mPlayUrl.getmIphone().get(sourceId);
									} else if (!mPlayUrl.getmLink().isEmpty()) {
										play_url = mPlayUrl.getmLink().get(sourceId);
									} else if (!mPlayUrl.getmLinksList().isEmpty()) {
										play_url = mPlayUrl.getmLinksList().get(sourceId).get(0);
									} else if (!mPlayUrl.getmClientUrl().isEmpty()) {
										play_url = mPlayUrl.getmClientUrl().get(sourceId);
									}

									// 即将播放的链接
									if (play_url != null) {
										uri_Url = play_url;// 获取地址
										checkDownUrl(play_url, info, requestInfo, requestKey);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(context, "该片无法下载!换个源试试", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(context, "该片无法下载!换个源试试", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	int sourceId = 0;

	/**
	 * 获取好的源
	 */
	private int getGoodSource(VideoPlayUrl mVideoPlayUrl) {
		// Preferences are checked in order, defaultInfo first, and for each one the resources are
		// scanned from the start, so the first preference present wins. Example: defaultInfo ""
		// with qualities ["高清","标清"] matches nothing for "", then "标清" at index 1, so 1 is
		// returned; with no match the result is 0.
		ArrayList<VideoPlayUrl.VideoPlayResourceInfo> playResourceInfos = mVideoPlayUrl.videoResourceInfos;
		ArrayList<String> list = new ArrayList<String>();
		list.add(defaultInfo);// 默认数据
		list.add("标清");// 第二选择
		list.add("流畅");// 第三选择
		list.add("高清");// 第四选择
		list.add("超清");// 第五选择
		list.add("720P");// 第六选择
		list.add("1080P");// 第七选择
		for (int j = 0; j < list.size(); j++) {
			for (int i = 0; i < playResourceInfos.size(); i++) {
				if (playResourceInfos.get(i).high.equals(list.get(j))
						|| playResourceInfos.get(i).high.equals(list.get(j))
						|| playResourceInfos.get(i).high.equals(list.get(j))
						|| playResourceInfos.get(i).high.equals(list.get(j))
						|| playResourceInfos.get(i).high.equals(list.get(j))
						|| playResourceInfos.get(i).high.equals(list.get(j))) {
					return i;
				}
			}
		}
		return 0;
	}

	public static final int CHECKURL = 0x123;

	public void checkDownUrl(final String url,
			final VideoDetailResourcePageInfo.VideoDetailResourceInfo info, final VideoDetailInfo requestInfo, final String requestKey) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// UrlCheck runs on this new thread; the result goes back to handler as a message
				// so the database insert happens on the handler's thread.
				UrlType urlType = UrlDeal.UrlCheck(url);
				Message msg = Message.obtain();
				msg.what = CHECKURL;
				Bundle data = new Bundle();
				data.putSerializable("info", info);
				// The UrlType is sent as its string form and stored as the download's video type.
				data.putString("type", urlType + "");
				data.putString("url", url + "");
				// The video info and key from the original request travel in the message, because
				// the service fields may have changed by the time it is handled.
				data.putSerializable("videoInfo", requestInfo);
				data.putString("key_en", requestKey);
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}).start();
	}

	public static final String ACTION = "com.obvivex.video.kankedownsavedate";

	/**
	 * Built during field initialization, so it uses the looper of the thread that creates the
	 * service, and its messages are handled there one at a time.
	 */
	public final Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case CHECKURL:
				Bundle data = msg.getData();
				if (data != null) {
					VideoDetailResourcePageInfo.VideoDetailResourceInfo info = (VideoDetailResourcePageInfo.VideoDetailResourceInfo) data.getSerializable("info");
					String type = data.getString("type");
					String url = data.getString("url");
					// The current fields are saved, replaced with the request's values for
					// initDownQueen, then restored, so the next start command still sees the
					// latest values.
					VideoDetailInfo latestInfo = videoDetailInfo;
					String latestKey = key_en;
					videoDetailInfo = (VideoDetailInfo) data.getSerializable("videoInfo");
					key_en = data.getString("key_en");
					initDownQueen(type, info, url);
					videoDetailInfo = latestInfo;
					key_en = latestKey;
					// Runs once for each episode whose URL check finishes, after that episode's
					// row is inserted.
					ActionUtil.startSeriver(context);
				}
				break;
			}
			return false;
		}
	});

	private void initDownQueen(String type,
			VideoDetailResourcePageInfo.VideoDetailResourceInfo info, String url) {
		// This reads videoDetailInfo and key_en as the handler set them from the message, which
		// carries the values current when the URL check was requested.
		DownLoadVideoInfo mDownLoadVideoInfo = new DownLoadVideoInfo();
		mDownLoadVideoInfo.videoId = videoDetailInfo.id;
		mDownLoadVideoInfo.classId = videoDetailInfo.classId;
		mDownLoadVideoInfo.title = videoDetailInfo.title;
		mDownLoadVideoInfo.source = key_en;
		mDownLoadVideoInfo.subTitle = info.deTitle;
		mDownLoadVideoInfo.subTitleId = info.id;
		// New entries start with breakpoint "0", no local filename and not downloaded; the insert
		// below passes the same empty filename and "false" as literals.
		mDownLoadVideoInfo.breakpoint = "0";
		mDownLoadVideoInfo.imagerUrl = videoDetailInfo.bpic;
		mDownLoadVideoInfo.filename = "";
		mDownLoadVideoInfo.isDown = "false";
		mDownLoadVideoInfo.videoType = type + "";
		mDownLoadVideoInfo.urlString = url;

		Logger.out(info.deTitle + "  " + url);
		// 插入到数据
		DBDownVideoInfoManager.getIntance(this).InsertDownVideoInfoData(
				mDownLoadVideoInfo.videoId, mDownLoadVideoInfo.classId,
				mDownLoadVideoInfo.title, mDownLoadVideoInfo.source,
				mDownLoadVideoInfo.subTitle, mDownLoadVideoInfo.subTitleId,
				mDownLoadVideoInfo.breakpoint, mDownLoadVideoInfo.imagerUrl,
				"", "false", mDownLoadVideoInfo.urlString,
				mDownLoadVideoInfo.videoType);
	}

}
