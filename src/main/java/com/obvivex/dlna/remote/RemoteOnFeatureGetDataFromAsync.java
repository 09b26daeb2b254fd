/*
 * Loads a page of sports or information videos in the background, shows them in a one-column
 * episode grid, and casts the chosen episode to the current DLNA device. Episode clicks,
 * playNextEpisodes and loadData's auto-play all go through loadAPKUrl. loadAPKUrl resolves the
 * item's page URL into a VideoPlayUrl, picks a definition with getGoodSource, fills the definition
 * list, and sends the stream with DlnaControl. The definition list reads the same mPlayUrlOld, so
 * it only works after loadAPKUrl has parsed a result. Both async paths stamp requests with the
 * current time and ignore replies whose stamp no longer matches.
 */
package com.obvivex.dlna.remote;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.syvorix.control.DlnaControl;
import com.obvivex.video.adapter.lib.PlayFetureVideoListAdapter;
import com.obvivex.video.adapter.lib.RemoteDefinListAdatper;
import com.obvivex.video.async.lib.AsyncGetInformation;
import com.obvivex.video.async.lib.AsyncGetSports;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParsePlayerUrl;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.video.util.lib.PlayerUtil;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;

import obvivex.android.common.otherapk.LoadingApk;

/**
 * 遥控器请求数据
 */
public class RemoteOnFeatureGetDataFromAsync {
	private RemoteDlnaControlActivity activity;
	/**
	 * Index into dataList of the episode being played; getUrlPosition, clicks and playNextEpisodes
	 * all rewrite it.
	 */
	public int positionID;// 存储播放List-当前第几集
	private String url;
	/**
	 * Derived from mPlayUrlOld by PlayerUtil.setPlayUrl; reset to null before each parse so an
	 * unparsable reply sends nothing.
	 */
	public VideoPlayUrl mPlayUrl;// 播放地址
	/**
	 * Parsed reply from loadAPKUrl; its videoResourceInfos back the definition list, so row
	 * positions match its indexes.
	 */
	public VideoPlayUrl mPlayUrlOld;
	private PlayFetureVideoListAdapter playFetureVideoListAdapter;
	private GridView listView;
	/**
	 * Last page requested; loadData pre-increments it, so the first request asks for page 1.
	 */
	private int intCurrentPage = 0;
	private int PAGE_SIZE = 300;
	private VideoBasePageInfo baseVideos;
	public ArrayList<VideoBasePageInfo.HotVideoInfo> dataList = new ArrayList<VideoBasePageInfo.HotVideoInfo>();// 视频列表
	/**
	 * Index of the definition getGoodSource chose, used to pick the URL from whichever link list
	 * is non-empty.
	 */
	private int sourceId;
	private String videoType = "information";
	private String tags = "焦点新闻";
	/**
	 * String stamp of the latest loadAPKUrl call; resolution replies carrying an older stamp are
	 * dropped.
	 */
	private String currentTime = "";
	/**
	 * Millisecond stamp of the latest loadData call, compared in the list callbacks so only the
	 * newest reply is applied.
	 */
	private long currenttTime;
	private TextView videoLandPlayName;
	private ListView listView2;
	private RemoteDefinListAdatper remoteDefinListAdatper;
	private TextView remote_definition_btn;
	private PopupWindow defiPopupWindow;
	private PopupWindow EpisodePopupWindow;
	/**
	 * One Toast instance reused for every message in this class.
	 */
	private Toast toast;

	public RemoteOnFeatureGetDataFromAsync(RemoteDlnaControlActivity activity, String videoType, String tags, GridView listView2, String url,
			ListView listView2_def, TextView videoLandPlayName, TextView remote_definition_btn,PopupWindow defiPopupWindow,PopupWindow EpisodePopupWindow) {
		this.activity = activity;
		this.toast = new Toast(activity);
		this.videoType = videoType;
		this.tags = tags;
		this.url = url;
		this.listView = listView2;
		this.videoLandPlayName = videoLandPlayName;
		this.listView2 = listView2_def;
		this.defiPopupWindow=defiPopupWindow;
		this.EpisodePopupWindow=EpisodePopupWindow;
		this.remote_definition_btn = remote_definition_btn;
		// The checks test the parameters, so an empty tags or videoType argument is replaced by
		// the default.
		if (TextUtils.isEmpty(tags)) {
			this.tags = "焦点新闻";
		}
		if (TextUtils.isEmpty(videoType)) {
			this.videoType = "information";
		}
		

		if (TextUtils.isEmpty(url)) {
			this.positionID = 0;
		}
		/**
		 * 设置列表监听事件
		 */
		initOnItemOnClickLsn();
	}

	/**
	 * 获取播放点击ID
	 */
	private void getUrlPosition(String url) {
		// Every entry is scanned, so with duplicate URLs the last match wins. With no match
		// positionID keeps its previous value.
		int size = dataList.size();
		for (int i = 0; i < size; i++) {
			if (dataList.get(i).url.equals(url)) {
				positionID = i;
			}
		}
	}

	private void initOnItemOnClickLsn() {
		playFetureVideoListAdapter = new PlayFetureVideoListAdapter(activity);
		listView.setNumColumns(1);
		listView.setAdapter(playFetureVideoListAdapter);
		loadData(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//选集
				RemoteDlnaControlActivity.nextEpisodesFlag=true;
				positionID = position;
				EpisodePopupWindow.dismiss();
				playFetureVideoListAdapter.setVideoId(positionID);
				videoLandPlayName.setText(dataList.get(positionID).title);
				loadAPKUrl(dataList.get(position));
				listView.setSelection(positionID);
				// Records the played episode's page URL in shared UserData.
				UserData.fetrueUrl = dataList.get(positionID).url;

			}
		});

		remoteDefinListAdatper = new RemoteDefinListAdatper(AttriExtractor.getScreenWidth(activity), activity);
		listView2.setAdapter(remoteDefinListAdatper);
		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VideoPlayUrl.VideoPlayResourceInfo vp = mPlayUrlOld.videoResourceInfos.get(position);
				String uri_Url = "";
				String tempDefinition = vp.high;
				// Reselecting the playing definition only shows a toast. uri_Url stays empty, so
				// nothing is sent, but the button text and selection are still rewritten below.
				if (remoteDefinListAdatper.getSelectItem().equals(tempDefinition)) {
					UIController.ToastTextShort(activity, toast, "正在播放该源");
				} else {
					RemoteDlnaControlActivity.nextEpisodesFlag=true;
					VideoPlayUrl mPlayUrl = PlayerUtil.setPlayUrl(mPlayUrlOld);
					// The first non-empty link list is used, tried in this order, and indexed by
					// the clicked row. For the link-list variant the first link of that row is
					// used.
					if (!mPlayUrl.getmIphone().isEmpty()) {
						uri_Url = mPlayUrl.getmIphone().get(position);
					} else if (!mPlayUrl.getmLink().isEmpty()) {
						uri_Url = mPlayUrl.getmLink().get(position);
					} else if (!mPlayUrl.getmLinksList().isEmpty()) {
						uri_Url = mPlayUrl.getmLinksList().get(position).get(0);
					} else if (!mPlayUrl.getmClientUrl().isEmpty()) {
						uri_Url = mPlayUrl.getmClientUrl().get(position);
					}
				}
				
				if (UserData.dlnaDevice != null && !uri_Url.isEmpty()) {
					DlnaControl.toSendDlnaMsgplay(UserData.dlnaDevice, uri_Url, "");
				}
				remote_definition_btn.setText(vp.high);
				remoteDefinListAdatper.setSelectItem(tempDefinition);
				defiPopupWindow.dismiss();
			}
		});
	}

	/**
	 * 下一集
	 */
	public void playNextEpisodes() {
		// 播放影片
		positionID = positionID + 1;
		UIController.ToastTextShort(activity, toast, "播放下一节目");
		RemoteDlnaControlActivity.nextEpisodesFlag=true;
		// Wraps at the end. With 5 items, positionID 4 becomes 5 and then 0, replaying the first
		// item. An empty dataList must not reach the get below.
		if (positionID >= dataList.size()) {
			positionID = 0;
		}
		playFetureVideoListAdapter.setVideoId(positionID);
		videoLandPlayName.setText(dataList.get(positionID).title);
		loadAPKUrl(dataList.get(positionID));
		listView.setSelection(positionID);
		UserData.fetrueUrl = dataList.get(positionID).url;
	}
	/**
	 * 请求数据
	 */
	private void loadData(final boolean isFirst) {
		// A first load restarts paging and empties the shared list before the request, so appended
		// results never mix with old ones.
		if (isFirst) {
			intCurrentPage = 0;
			dataList.clear();
			playFetureVideoListAdapter.setData(dataList);
		}
		currenttTime = System.currentTimeMillis();
		if (videoType.equals("sports")) {
			// Tags are split on "-". "A" gives column A; "A-B" gives column A and tag B; "A-B-C"
			// gives column A, type B and tag C. Parts beyond the third are ignored.
			String[] mark = tags.split("-");
			String columnTag = "", typeName = "", tagName = "";
			if (mark.length == 1) {
				columnTag = mark[0];
				typeName = "";
				tagName = "";
			} else if (mark.length == 2) {
				columnTag = mark[0];
				typeName = "";
				tagName = mark[1];
			} else {

				columnTag = mark[0];
				typeName = mark[1];
				tagName = mark[2];
			}

			AsyncGetSports getSports = new AsyncGetSports(activity, videoType, columnTag, typeName, tagName, String.valueOf(PAGE_SIZE),
					String.valueOf(++intCurrentPage), currenttTime, new Inter.OnVideoInfoInter() {

						@Override
						public void back(VideoBasePageInfo bo, long time) {

							// A reply for an older request is ignored, since currenttTime now
							// holds the latest stamp.
							if (time == currenttTime) {
								if (bo != null) {

									if (baseVideos != null) {
										// On a first load the previous page's videoBaseInfo is
										// cleared before baseVideos is replaced by the new reply.
										if (isFirst) {
											baseVideos.videoBaseInfo.clear();
										}

										baseVideos = bo;
									} else {
										baseVideos = bo;
									}
									
									if (baseVideos != null && baseVideos.hotVideoInfo != null && baseVideos.hotVideoInfo.size() > 0) {
										dataList.addAll(baseVideos.hotVideoInfo);
										playFetureVideoListAdapter.setData(dataList);
										// After appending, the played position is found again by
										// URL so the highlight, title and scroll match the current
										// episode.
										getUrlPosition(url);										
										playFetureVideoListAdapter.setVideoId(positionID); // 获取播放ID		
										videoLandPlayName.setText(dataList.get(positionID).title);
										listView.setSelection(positionID);
										// Auto-plays the located episode only when the shared flag
										// holds the string "true".
										if(UserData.isRemoteFlag.equals("true")){
											loadAPKUrl(dataList.get(positionID));
										}

									} else {
										UIController.ToastTextShort(activity, toast, "没有数据");
									}
								} else {
									UIController.ToastTextShort(activity, toast, "网络错误");
								}
							}

						}
					});
			getSports.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		} else {
			// Same flow as the sports branch, but tags are passed unsplit.
			AsyncGetInformation getInformation = new AsyncGetInformation(activity, videoType, tags, String.valueOf(PAGE_SIZE),
					String.valueOf(++intCurrentPage), currenttTime, new Inter.OnVideoInfoInter() {

						@Override
						public void back(VideoBasePageInfo bo, long time) {
							if (time == currenttTime) {
								if (bo != null) {

									if (baseVideos != null) {
										if (isFirst) {
											baseVideos.videoBaseInfo.clear();
										}

										baseVideos = bo;
									} else {
										baseVideos = bo;
									}
									if (baseVideos != null && baseVideos.hotVideoInfo != null && baseVideos.hotVideoInfo.size() > 0) {
										dataList.addAll(baseVideos.hotVideoInfo);
										playFetureVideoListAdapter.setData(dataList);
										getUrlPosition(url);
										playFetureVideoListAdapter.setVideoId(positionID); // 获取播放ID
										videoLandPlayName.setText(dataList.get(positionID).title);
										listView.setSelection(positionID);
										if(UserData.isRemoteFlag.equals("true")){
											loadAPKUrl(dataList.get(positionID));
										}
									} else {
										UIController.ToastTextShort(activity, toast, "没有数据");
									}
								} else {
									UIController.ToastTextShort(activity, toast, "网络错误");
								}
							}

						}
					});
			getInformation.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		}
	}

	/**
	 * 异步获取相关地址方法
	 */
	public void loadAPKUrl(VideoBasePageInfo.HotVideoInfo hotVideoInfo) {
		currentTime = String.valueOf(System.currentTimeMillis());
		LoadingApk loadingApk = new LoadingApk(activity);
		// The call carries the stamp so the end callback can tell whether it is still the latest
		// request.
		loadingApk.loadingApkRunMethodNew(hotVideoInfo.url, "", "0", "play", "html5", currentTime,
				new LoadingApk.LoadingMethodEndNewListener() {

					@Override
					public void end(String endURl, boolean isLocal, String currentTime) {
						if (endURl != null) {
							// "error" and "[]" count as no playable result. This is checked before
							// the stamp, so even a superseded request can show this toast.
							if (endURl.equals("error") || endURl.equals("[]")) {
								UIController.ToastTextShort(activity, toast, "该影片无法播放！");
							} else {
								if (RemoteOnFeatureGetDataFromAsync.this.currentTime.equals(currentTime)) {
									try {
										String uri_Urld = null;
										mPlayUrl = null;
										mPlayUrlOld = JsonParsePlayerUrl.parseLocalAPKDataPlay(endURl);
										if (mPlayUrlOld != null) {
											// The chosen definition becomes the selected row and
											// button label, and also indexes the link list below.
											sourceId = getGoodSource(mPlayUrlOld);
											remoteDefinListAdatper.setData(mPlayUrlOld.videoResourceInfos);
											remoteDefinListAdatper.setSelectItem(mPlayUrlOld.videoResourceInfos.get(sourceId).high);
											remote_definition_btn.setText(mPlayUrlOld.videoResourceInfos.get(sourceId).high);
											mPlayUrl = PlayerUtil.setPlayUrl(mPlayUrlOld);
										}

										if (mPlayUrl != null) {
											// Uses the same first-non-empty-list order as the
											// definition click, indexed by sourceId instead of a
											// row position.
											if (!mPlayUrl.getmIphone().isEmpty()) {
												uri_Urld = mPlayUrl.getmIphone().get(sourceId);
											} else if (!mPlayUrl.getmLink().isEmpty()) {
												uri_Urld = mPlayUrl.getmLink().get(sourceId);
											} else if (!mPlayUrl.getmLinksList().isEmpty()) {
												uri_Urld = mPlayUrl.getmLinksList().get(sourceId).get(0);
											} else if (!mPlayUrl.getmClientUrl().isEmpty()) {
												uri_Urld = mPlayUrl.getmClientUrl().get(sourceId);
											}
											// A URL with no connected device is silently dropped.
											// Only a missing URL shows the toast.
											if (uri_Urld != null) {
												if (UserData.dlnaDevice != null) {
													DlnaControl.toSendDlnaMsgplay(UserData.dlnaDevice, uri_Urld, "");
												}

											} else {
												UIController.ToastTextShort(activity, toast, "该影片无法播放！");
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
										UIController.ToastTextShort(activity, toast, "该影片无法播放！");
									}
								}
							}
						}

					}
				});
	}

	/**
	 * 按清晰度优先顺序选出播放源
	 */
	private int getGoodSource(VideoPlayUrl mPlayUrl2) {
		int sourcePosition = 0;
		ArrayList<VideoPlayUrl.VideoPlayResourceInfo> sourceList = mPlayUrl2.videoResourceInfos;
		ArrayList<String> sourceNames = new ArrayList<String>();
		sourceNames.add("标清");
		sourceNames.add("流畅");
		sourceNames.add("高清");
		sourceNames.add("超清");
		sourceNames.add("720P");
		sourceNames.add("1080P");
		// The outer loop runs through names in preference order, and the first name that any
		// source carries wins. Sources [高清, 标清] return 1, because 标清 is tried first. With no match
		// the result is 0.
		for (int j = 0; j < sourceNames.size(); j++) {
			for (int i = 0; i < sourceList.size(); i++) {
				if (sourceList.get(i).high.equals(sourceNames.get(j))
						|| sourceList.get(i).high.equals(sourceNames.get(j))
						|| sourceList.get(i).high.equals(sourceNames.get(j))
						|| sourceList.get(i).high.equals(sourceNames.get(j))
						|| sourceList.get(i).high.equals(sourceNames.get(j))
						|| sourceList.get(i).high.equals(sourceNames.get(j))) {
					return i;
				}
			}
		}
		return sourcePosition;
	}
}
