/*
 * Runs a remote-control screen that picks a video source, an episode and a definition, then sends
 * the chosen play URL to the DLNA device in UserData.dlnaDevice. The constructor calls InitData,
 * which binds the adapters and calls getPlayResourceInfo. That method picks a source from the
 * details JSON and calls getDramaTotal, which builds 30-item pages either from the per-source
 * cache or from an AsyncGetDrama reply. loadApkUrl then resolves the current episode through
 * LoadingApk. The methods share three values: episodesId (the index into episodesInfoList),
 * pageOfNumber (its page) and key_en (the current source key). Each user choice sets
 * RemoteDlnaControlActivity.nextEpisodesFlag.
 */
package com.obvivex.dlna.remote;

import static com.obvivex.video.util.lib.RemoteControlUtil.playVideoConfig;
import static com.obvivex.video.util.lib.UIController.ToastTextShort;
import static com.obvivex.video.util.lib.UserData.FULL_TASK_EXECUTOR;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.syvorix.control.DlnaControl;
import com.obvivex.video.adapter.lib.RemoteDefinListAdatper;
import com.obvivex.video.adapter.lib.RemoteSourceListAdapter;
import com.obvivex.video.adapter.lib.VideoEpisodesAdapter;
import com.obvivex.video.adapter.lib.VideoEpisodesCountNumberAdapter;
import com.obvivex.video.async.lib.AsyncGetDrama;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.entities.lib.VideoPlayUrl.VideoPlayResourceInfo;
import com.obvivex.video.inter.lib.Inter.OnVideoDetailResourceInter;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetailResource;
import com.obvivex.video.parse.lib.JsonParsePlayerUrl;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.video.util.lib.Constants.VideoClassIdType;
import com.obvivex.video.util.lib.PlayerUtil;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.view.lib.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;

import obvivex.android.common.otherapk.LoadingApk;

/**
 * Holds the views, adapters and popups passed in by the screen and keeps the episode, page and
 * source indexes in step with what those views show.
 */
public class RemoteOnEpisodesGetDataFromAsync {
	private RemoteSourceListAdapter remoteSourceListAdapter;// 播放源列表适配器
	private PopupWindow defiPopupWindow, sourcePopupWindow,
			episodePopupWindow;// 取PopupWindow对象
	private Context context;
	private TextView remote_definition_btn, remote_source_btn;
	private RemoteDefinListAdatper remoteDefinListAdatper;// 码流
	public VideoEpisodesCountNumberAdapter videoEpisodesCountNumberAdapter;
	private GridView gridview_episode;
	private Toast toast;
	/**
	 * Zero-based index into episodesInfoList, not the episode label. It is public, and the
	 * no-argument loadNextEpisodes adds one to it.
	 */
	public int episodesId = 0;// 集数
	/**
	 * Both are set together from the current episode: the deTitle is shown through setTitle, and
	 * the id is copied to UserData.subTitle on episode changes.
	 */
	private String keyName, keyName_id;// 集数
	/**
	 * Zero-based index of the page that holds episodesId. Only getHorizEpisodesIndex writes it, so
	 * it must be recomputed after each change to episodesId.
	 */
	private int pageOfNumber = 0;
	private VideoDetailInfo videoDetailInfo;
	/**
	 * Used for the local page split and also sent to AsyncGetDrama as the page-size string.
	 */
	private int PAGESIZE = 30;// 每一页多少
	/**
	 * Sources parsed from videoDetailInfo.details. getPlayResourceInfo appends to it, and its
	 * positions match the rows of listview_source because the same list is handed to that adapter.
	 */
	public ArrayList<VideoDetailResourceInfo> resourceInfoList = new ArrayList<VideoDetailResourceInfo>();// VideoDetailInfo分类信息
	/**
	 * Caches each source's full episode list under its key_en. A hit in getDramaTotal builds the
	 * pages locally instead of sending a request.
	 */
	public HashMap<String, ArrayList<VideoDetailResourceInfo>> sourceForEpisodes = new HashMap<String, ArrayList<VideoDetailResourceInfo>>();// VideoDetailInfo分类信息
	/**
	 * All episodes of the current source, in reply order. episodesId and the paging both index
	 * into it.
	 */
	public ArrayList<VideoDetailResourceInfo> episodesInfoList = new ArrayList<VideoDetailResourceInfo>();// 取离散集的VideoDetailResourceInfo集合
	/**
	 * One label per page, such as "1-30" or "31-60". A position in remotevideoSeriesList is the
	 * page index.
	 */
	public ArrayList<String> episodesPage = new ArrayList<String>();// 取页数集合
	/**
	 * The slice of episodesInfoList shown in the grid. A grid click position indexes this list,
	 * not the full one.
	 */
	private ArrayList<VideoDetailResourceInfo> episodesInfoListForPage = new ArrayList<VideoDetailResourceInfo>();// 当前页的剧集
	/**
	 * Last play URL parsed in the loadApkUrl callback, after PlayerUtil.setPlayUrl has been
	 * applied to it.
	 */
	protected VideoPlayUrl mPlayUrl;
	private AsyncGetDrama mAsyncGetDrama;
	private VideoEpisodesAdapter videoEpisodesAdapter;
	private TextView filmTitleAndNumber;
	private String subTitle;

	private ListView senceListview;
	/**
	 * URL picked by the last definition click. It is reset to "" before each pick.
	 */
	public String uri_Url;
	/**
	 * Index of the current source in resourceInfoList. It is sent as a string in playVideoConfig.
	 */
	private int source_k = 0;
	/**
	 * Definition index chosen by getGoodSource. It picks both the entry in videoResourceInfos and
	 * the URL in the matching list.
	 */
	int sourceId = 0;

	private ListView listview_source;
	/**
	 * key_en is the active source key used for the cache and requests. key_ens is the source asked
	 * for by the caller, or "".
	 */
	private String key_en, key_ens;
	private HorizontalListView remotevideoSeriesList;
	/**
	 * Stamp of the newest loadApkUrl request. The callback compares against it so an older reply
	 * that arrives late is ignored.
	 */
	private String currentTime;

	public RemoteOnEpisodesGetDataFromAsync(Activity context, String subTitle,
			VideoDetailInfo videoDetailInfo, String source,
			TextView remote_source_btn, ListView listview_source,
			TextView remote_definition_btn, ListView senceListview,
			PopupWindow defiPopupWindow, PopupWindow sourcePopupWindow,
			PopupWindow EpisodePopupWindow, GridView gridview_episode,
			HorizontalListView remotevideoSeriesList, TextView filmTitleAndNumber) {

		// Every view and popup is stored before InitData runs, because InitData binds adapters to
		// them and starts loading data at once.
		this.context = context;
		// A single Toast is reused by every ToastTextShort call so that messages replace each
		// other.
		toast = new Toast(context);
		this.listview_source = listview_source;
		this.senceListview = senceListview;
		this.remote_definition_btn = remote_definition_btn;
		this.remote_source_btn = remote_source_btn;
		this.videoDetailInfo = videoDetailInfo;
		this.defiPopupWindow = defiPopupWindow;
		this.sourcePopupWindow = sourcePopupWindow;
		this.episodePopupWindow = EpisodePopupWindow;
		this.filmTitleAndNumber = filmTitleAndNumber;
		this.gridview_episode = gridview_episode;
		this.remotevideoSeriesList = remotevideoSeriesList;
		this.key_ens = source;
		this.subTitle = subTitle;
		// Empty or null source and subtitle become "", so the later equals calls on key_ens and
		// subTitle do not hit null.
		if (TextUtils.isEmpty(source)) {
			this.key_ens = "";
		}
		if (TextUtils.isEmpty(subTitle)) {
			this.subTitle = "";
		}
		InitData();
	}

	private void InitData() {
		// Adapters are bound before getPlayResourceInfo runs, because that call fills them either
		// directly or from an async callback.
		remoteDefinListAdatper = new RemoteDefinListAdatper(
				AttriExtractor.getScreenWidth(context), context);// 码流填入数据
		remoteSourceListAdapter = new RemoteSourceListAdapter(
				AttriExtractor.getScreenWidth(context), context);

		listview_source.setAdapter(remoteSourceListAdapter);
		senceListview.setAdapter(remoteDefinListAdatper);

		videoEpisodesCountNumberAdapter = new VideoEpisodesCountNumberAdapter(
				context);// 剧集填入数据
		gridview_episode.setAdapter(videoEpisodesCountNumberAdapter);

		videoEpisodesAdapter = new VideoEpisodesAdapter(context);
		remotevideoSeriesList.setAdapter(videoEpisodesAdapter);

		// The click listeners are attached after this call. Clicks cannot happen during the
		// constructor, and they only act on lists this call has filled.
		getPlayResourceInfo(key_ens);

		gridview_episode
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {// 选择点击那一集的处理方式
						// The position is within the current page's slice. The one-argument
						// loadNextEpisodes maps it back to a global index.
						loadNextEpisodes(position);
					}
				});

		remotevideoSeriesList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {// 选择点击那一页的处理方式
						// The grid is emptied first, then getAllDrama refills it with the clicked
						// page. For example, position 1 takes items 30 to 59 under the label
						// "31-60".
						episodesInfoListForPage.clear();
						videoEpisodesCountNumberAdapter
								.setData(episodesInfoListForPage);
						String pageLabel = episodesPage.get(position);// 分页标题点击事件

						videoEpisodesAdapter.setSelectItem(pageLabel);
						remotevideoSeriesList.setSelection(position);

						getAllDrama(position);
					}
				});

	}

	/**
	 * Finds the global index by matching ids. For example, a click on position 4 of page 1 matches
	 * the item at index 34, so episodesId becomes 34. If no id matches, episodesId keeps its old
	 * value.
	 */
	private void loadNextEpisodes(int position) {
		RemoteDlnaControlActivity.nextEpisodesFlag = true;
		for (int i = 0; i < episodesInfoList.size(); i++) {// 在全部剧集中查找所选集
			if (episodesInfoListForPage.get(position).id
					.equals(episodesInfoList.get(i).id)) {
				episodesId = i;
				break;
			}
		}
		episodePopupWindow.dismiss();// 点击后隐藏PopupWindow菜单
		// This must run before setSelection(pageOfNumber) below; otherwise the page list would
		// highlight the page of the previous episode.
		getHorizEpisodesIndex();// 更新每页开始集数
		videoEpisodesCountNumberAdapter
				.setSelectItem(episodesInfoList.get(episodesId).id);
		VideoDetailResourceInfo info = episodesInfoList.get(episodesId);
		// Starts the asynchronous URL lookup. The device is told to play only when the LoadingApk
		// callback returns.
		loadApkUrl(info);
		gridview_episode.setSelection(position);
		remotevideoSeriesList.setSelection(pageOfNumber);

		keyName = episodesInfoList.get(episodesId).deTitle;
		keyName_id = episodesInfoList.get(episodesId).id;
		// Shares the selected episode id through UserData.
		UserData.subTitle = keyName_id;
		setTitle(keyName);
	}

	/**
	 * 下一集开始
	 * */
	public void loadNextEpisodes() {
		// The bound is the cached list size for key_en. When the new index reaches it, only the
		// "播放完毕" toast is shown.
		this.episodesId += 1;
		int totalrecords = sourceForEpisodes.get(key_en).size();

		if (episodesId < totalrecords) {
			// Recomputes pageOfNumber first, because the page label and the re-slice below both
			// read it.
			getHorizEpisodesIndex();// 更新每页开始集数

			videoEpisodesCountNumberAdapter
					.setSelectItem(episodesInfoList.get(episodesId).id);
			VideoDetailResourceInfo info = episodesInfoList.get(episodesId);
			loadApkUrl(info);
			videoEpisodesAdapter.setSelectItem(episodesPage.get(pageOfNumber));

			// Labels rise from page to page, so each is unique and this search finds pageOfNumber
			// itself. The grid is then re-sliced to the page that holds the new episode.
			int number = 0;
			for (int i = 0; i < episodesPage.size(); i++) {
				if (episodesPage.get(pageOfNumber).equals(episodesPage.get(i))) {
					number = i;
					break;
				}
			}

			getAllDrama(number);

			// Class ids "T" and "C" name the episode title in the toast; every other class gets
			// the generic next-item text.
			if (videoDetailInfo.classId.equals("T")
					|| videoDetailInfo.classId.equals("C")) {
				ToastTextShort(
						context,
						toast,
						"播放第" + episodesInfoList.get(episodesId).deTitle
								+ "集");
			} else {
				ToastTextShort(context, toast, "播放下一节目");
			}
			videoEpisodesCountNumberAdapter
					.setSelectItem(episodesInfoList.get(episodesId).id);
			remotevideoSeriesList.setSelection(pageOfNumber);

			keyName = episodesInfoList.get(episodesId).deTitle;
			keyName_id = episodesInfoList.get(episodesId).id;
			UserData.subTitle = keyName_id;
			setTitle(keyName);
		} else {
			ToastTextShort(context, toast, "播放完毕");
		}
	}

	/**
	 * VideoPlayUrl播放地址集合
	 * */
	public void getPlayResourceInfo(String key_ens) {
		// Any parse or index error is printed, the user is told and both buttons read "未知".
		try {

			// A details string of exactly "[]" means there are no sources. Parse failures, an
			// empty parsed list and out-of-range indexes all end in the catch below.
			if (!videoDetailInfo.details.equals("[]")) {
				VideoDetailResourcePageInfo pageInfo = JsonParseGetVideoDetailResource
						.parseDataResource(videoDetailInfo.details);
				resourceInfoList.addAll(pageInfo.videoDetailResourceInfo);
				// Keeps the last source whose key equals key_ens. For keys [a, b, c] and key_ens
				// "b", source_k is 1. With no match, source_k keeps its earlier value, which
				// starts at 0.
				for (int i = 0; i < resourceInfoList.size(); i++) {

					if (key_ens.equals(resourceInfoList.get(i).key_en)) {
						source_k = i;

					}

				}

				remoteSourceListAdapter
						.setSelectItem(resourceInfoList.get(source_k).key_en);
				remote_source_btn.setText(resourceInfoList.get(source_k).key);
				remoteSourceListAdapter.setData(resourceInfoList);
				// key_en must be set before getDramaTotal, because it is both the cache key and
				// the request parameter there.
				key_en = resourceInfoList.get(source_k).key_en;
				setVideoSource(resourceInfoList, source_k); // 播放源设置

				// At construction episodesId is 0, unless a subTitle match in getDramaTotal moves
				// it.
				getDramaTotal(episodesId);// 总集数
			} else {
				ToastTextShort(context, toast, "暂无视频源");

				remote_definition_btn.setText("未知");
				remote_source_btn.setText("未知");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastTextShort(context, toast, "暂无视频源");
			remote_definition_btn.setText("未知");
			remote_source_btn.setText("未知");
		}
	}

	/**
	 * 设置播放源
	 * 
	 * */
	public void setVideoSource(
			final ArrayList<VideoDetailResourceInfo> dataList, final int k) {
		// dataList is captured by the listener, so a click position indexes the same list shown in
		// listview_source.
		remoteSourceListAdapter.setData(dataList);
		remoteSourceListAdapter.setSelectItem(dataList.get(k).key_en);
		listview_source
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {// 选择点击那一个源的处理方式
						String key_ens = dataList.get(position).key_en;
						RemoteDlnaControlActivity.nextEpisodesFlag = true;
						// Clicking the source already selected only shows a toast and leaves the
						// episode lists untouched.
						if (key_ens
								.equals(remoteSourceListAdapter.getSelectItem())) {
							ToastTextShort(context, toast, "已选择该源");
						} else {
							source_k = position;
							// The definition label is reset because the new source's definitions
							// are only known after its URL is resolved again.
							remote_definition_btn.setText("未知");

							if (sourcePopupWindow.isShowing())// 是否显示中
								sourcePopupWindow.dismiss();// 消

							remoteSourceListAdapter.setSelectItem(key_ens);
							remote_source_btn.setText(dataList.get(position).key);

							// This reads resourceInfoList rather than dataList. The two line up
							// when called from getPlayResourceInfo, which passes resourceInfoList
							// itself.
							key_en = resourceInfoList.get(position).key_en;
							// Page labels and the current slice are cleared, and the page list
							// gets a new adapter, before the new source's episodes load.
							episodesPage.clear();
							videoEpisodesAdapter.setData(episodesPage);
							episodesInfoListForPage.clear();
							videoEpisodesCountNumberAdapter
									.setData(episodesInfoListForPage);
							videoEpisodesAdapter = new VideoEpisodesAdapter(
									context);
							remotevideoSeriesList
									.setAdapter(videoEpisodesAdapter);
							// The same index is kept across the source switch. If the new source
							// has fewer episodes, getDramaTotal falls back to index 0 and shows
							// "没有该集".
							getDramaTotal(episodesId);// 总集数
						}
					}
				});
	}

	/**
	 * 加载url 设置播放地址
	 * 
	 * */
	public void setDefualtSource(final VideoPlayUrl playUrl, int sourceId,
			final String videoId, final String deTitle) {
		// sourceId must be a valid index into videoResourceInfos. It sets the initial highlight
		// and the button label.
		remoteDefinListAdatper.setData(playUrl.videoResourceInfos);
		remoteDefinListAdatper
				.setSelectItem(playUrl.videoResourceInfos.get(sourceId).high);
		remote_definition_btn
				.setText(playUrl.videoResourceInfos.get(sourceId).high);
		senceListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {// 选择点击那一种码流的处理方式
				// The position indexes videoResourceInfos here and the URL lists below. A click on
				// the label already selected only shows a toast.
				String high = playUrl.videoResourceInfos.get(position).high;
				RemoteDlnaControlActivity.nextEpisodesFlag = true;
				if (remoteDefinListAdatper.getSelectItem().equals(high)) {
					ToastTextShort(context, toast, "正在播放该源");
				} else {
					remoteDefinListAdatper.setSelectItem(high);
					remote_definition_btn
							.setText(playUrl.videoResourceInfos.get(position).high);

					// Derives the per-type URL lists from the chosen play URL. The result is kept
					// in a local and does not replace the mPlayUrl field.
					VideoPlayUrl mPlayUrl = PlayerUtil.setPlayUrl(playUrl);

					// Same URL order as in loadApkUrl. The clicked position indexes both
					// videoResourceInfos and the URL list, so they must line up. If every list is
					// empty, uri_Url stays empty.
					uri_Url = "";
					if (!mPlayUrl.getmIphone().isEmpty()) {
						uri_Url = mPlayUrl.getmIphone().get(position);
					} else if (!mPlayUrl.getmLink().isEmpty()) {
						uri_Url = mPlayUrl.getmLink().get(position);
					} else if (!mPlayUrl.getmLinksList().isEmpty()) {
						uri_Url = mPlayUrl.getmLinksList().get(position).get(0);
					} else if (!mPlayUrl.getmClientUrl().isEmpty()) {
						uri_Url = mPlayUrl.getmClientUrl().get(position);
					}

					// Nothing is sent for an empty URL. Without a device, the user gets the "没有设备"
					// toast instead.
					if (!TextUtils.isEmpty(uri_Url)) {
						if( UserData.dlnaDevice !=null){
							DlnaControl.toSendDlnaMsgplay(UserData.dlnaDevice,
									uri_Url, playVideoConfig(
											context,
											playUrl.videoResourceInfos.get(position).link,
											videoDetailInfo.classId,
											videoDetailInfo.id, videoId,
											videoDetailInfo.title, deTitle,
											source_k + "", episodesId + "",
											uri_Url,
											playUrl.videoResourceInfos.get(position).high,"0"));
							}else{
							ToastTextShort(context, toast, "没有设备");
						}
					}

					// The popup closes only after a new definition is chosen; a repeat click
					// leaves it open.
					defiPopupWindow.dismiss();// 点击后隐藏PopupWindow菜单

				}

			}
		});
	}

	/**
	 * 获取总集数
	 * */
	public void getDramaTotal(int episodesIds) {
		// The passed index replaces episodesId, and the page is recomputed before any list is
		// rebuilt.
		this.episodesId = episodesIds;
		getHorizEpisodesIndex();// 更新每页开始集数
		// The cache path runs only when key_en has a non-empty cached list; in every other case
		// the else branch requests the full list.
		if (sourceForEpisodes.size() > 0
				&& sourceForEpisodes.get(key_en) != null
				&& sourceForEpisodes.get(key_en).size() > 0) {
			int totalrecords = sourceForEpisodes.get(key_en).size();

			episodesPage.clear();
			episodesInfoListForPage.clear();
			episodesInfoList.clear();
			int pageStartNumber = 0;
			// Splits the count into 30-item labels. For 75: "1-30", then "31-60", then 60+30>75
			// adds "61-75" and stops. For 60 it stops after "31-60" on equality, and for 30 or
			// fewer it adds one label.
			for (int i = 0; i < totalrecords; i++) {
				if (totalrecords <= PAGESIZE) {
					episodesPage.add((pageStartNumber + 1) + "-"
							+ totalrecords);
					break;
				} else {

					episodesPage.add((pageStartNumber + 1) + "-"
							+ (PAGESIZE * (i + 1)));
					pageStartNumber = PAGESIZE * (i + 1);// 每页开始
					if (pageStartNumber == totalrecords) {
						break;
					} else {
						if (pageStartNumber + PAGESIZE > totalrecords) {
							episodesPage.add((pageStartNumber + 1) + "-"
									+ totalrecords);
							break;
						}
					}
				}
			}

			// Class "E" or "D" uses one column in list mode; "T", "C" or "S" use five columns. Any
			// other class keeps the grid's current layout.
			if ("E".equals(videoDetailInfo.classId)
					|| "D".equals(videoDetailInfo.classId)) {
				gridview_episode.setNumColumns(1);
				videoEpisodesCountNumberAdapter.setEorD(true);
			} else if ("T".equals(videoDetailInfo.classId)
					|| "C".equals(videoDetailInfo.classId)
					|| "S".equals(videoDetailInfo.classId)) {
				gridview_episode.setNumColumns(5);
				videoEpisodesCountNumberAdapter.setEorD(false);
			}

			if (episodesPage.size() > 0) {
				videoEpisodesAdapter.setSelectItem(episodesPage.get(0));
				videoEpisodesAdapter.setData(episodesPage);// 填入数据
			} else {
				ToastTextShort(context, toast, "获取集数失败");
				return;
			}

			episodesInfoList.addAll(sourceForEpisodes.get(key_en));// 离散集AddAll集合

			// When subTitle equals an episode id, that episode replaces the passed index. This
			// applies on each call, including after a source switch.
			for (int i = 0; i < episodesInfoList.size(); i++) {

				if (subTitle.equals(episodesInfoList.get(i).id)) {
					episodesId = i;
					getHorizEpisodesIndex();// 更新每页开始集数
					break;
				}

			}

			// Fills the grid with the first page. getAllDrama at the end of this branch re-slices
			// it to the page of the current episode.
			if (episodesInfoList.size() > 30) {// 填入第一页的剧集
				for (int j = 0; j < PAGESIZE; j++) {
					episodesInfoListForPage.add(episodesInfoList.get(j));
				}
			} else {
				for (int j = 0; j < episodesInfoList.size(); j++) {
					episodesInfoListForPage.add(episodesInfoList.get(j));
				}
			}

			videoEpisodesCountNumberAdapter.setData(episodesInfoListForPage);

			// An index past the end falls back to the first episode, and the page is recomputed to
			// match.
			if (sourceForEpisodes.get(key_en).size() <= episodesId) {
				ToastTextShort(context, toast, "没有该集");
				episodesId = 0;
				getHorizEpisodesIndex();// 更新每页开始集数
			}

			videoEpisodesCountNumberAdapter
					.setSelectItem(episodesInfoList.get(episodesId).id);

			keyName = episodesInfoList.get(episodesId).deTitle;
			keyName_id = episodesInfoList.get(episodesId).id;
			setTitle(keyName);
			loadApkUrl(episodesInfoList.get(episodesId));

			// pageOfNumber was refreshed after the last change to episodesId, so the highlighted
			// label is the page that holds the current episode.
			String pageLabel = episodesPage.get(pageOfNumber);

			remotevideoSeriesList.setSelection(pageOfNumber);
			videoEpisodesAdapter.setSelectItem(pageLabel);

			getAllDrama(pageOfNumber);
		} else {
			String columnType = VideoClassIdType.getVideoType(videoDetailInfo.classId);
			// Captures the key at request time. A reply that comes back after the user switched
			// source is dropped in the callback.
			final String requestKey = key_en;
			mAsyncGetDrama = new AsyncGetDrama(context, columnType,
					videoDetailInfo.id, String.valueOf(1), PAGESIZE + "",
					key_en, "all", new OnVideoDetailResourceInter() {

						@Override
						public void back(
								VideoDetailResourcePageInfo resourcePageInfo) {

							if (resourcePageInfo != null) {
								if ("T".equals(videoDetailInfo.classId)
										|| "E".equals(videoDetailInfo.classId)
										|| "C".equals(videoDetailInfo.classId)
										|| "D".equals(videoDetailInfo.classId)
										|| "S".equals(videoDetailInfo.classId)) {
									if (!TextUtils.equals(requestKey, key_en)) {
										return;
									}
									Integer.parseInt(resourcePageInfo.totalPage);
									Integer.parseInt(resourcePageInfo.currentPage);
									Integer.parseInt(resourcePageInfo.totalrecords);
									Integer.parseInt(resourcePageInfo.pageSize);

									// The page count is taken from the length of the returned
									// list, not from the paging fields in the reply.
									int totalrecords = resourcePageInfo.videoDetailResourceInfo
											.size();

									episodesPage.clear();
									episodesInfoListForPage.clear();
									episodesInfoList.clear();

									int pageStartNumber = 0;
									for (int i = 0; i < totalrecords; i++) {
										if (totalrecords <= PAGESIZE) {
											episodesPage.add((pageStartNumber + 1)
													+ "-" + totalrecords);
											break;
										} else {

											episodesPage.add((pageStartNumber + 1)
													+ "-" + (PAGESIZE * (i + 1)));
											pageStartNumber = PAGESIZE * (i + 1);// 每页开始
											if (pageStartNumber == totalrecords) {
												break;
											} else {
												if (pageStartNumber
														+ PAGESIZE > totalrecords) {
													episodesPage
															.add((pageStartNumber + 1)
																	+ "-"
																	+ totalrecords);
													break;
												}
											}
										}
									}

									if ("E".equals(videoDetailInfo.classId)
											|| "D".equals(videoDetailInfo.classId)) {
										gridview_episode.setNumColumns(1);
										videoEpisodesCountNumberAdapter
												.setEorD(true);
									} else if ("T"
											.equals(videoDetailInfo.classId)
											|| "C".equals(videoDetailInfo.classId)
											|| "S".equals(videoDetailInfo.classId)) {
										gridview_episode.setNumColumns(5);
										videoEpisodesCountNumberAdapter
												.setEorD(false);
									}

									if (episodesPage.size() > 0) {
										videoEpisodesAdapter
												.setSelectItem(episodesPage
														.get(0));
										videoEpisodesAdapter
												.setData(episodesPage);// 填入数据
									} else {
										ToastTextShort(context, toast,
												"获取集数失败");
										return;
									}

									episodesInfoList.addAll(resourcePageInfo.videoDetailResourceInfo);// 离散集AddAll集合
									// Caches the reply under the current key, which equals the
									// requested key at this point. Later calls for this source
									// take the local path.
									sourceForEpisodes.put(key_en,
											resourcePageInfo.videoDetailResourceInfo);
									for (int i = 0; i < episodesInfoList.size(); i++) {

										if (subTitle.equals(episodesInfoList
												.get(i).id)) {
											episodesId = i;
											getHorizEpisodesIndex();// 更新每页开始集数
											break;
										}

									}

									if (episodesInfoList.size() > 30) {// 填入第一页的剧集
										for (int j = 0; j < PAGESIZE; j++) {
											episodesInfoListForPage
													.add(episodesInfoList
															.get(j));
										}
									} else {
										for (int j = 0; j < episodesInfoList
												.size(); j++) {
											episodesInfoListForPage
													.add(episodesInfoList
															.get(j));
										}
									}

									videoEpisodesCountNumberAdapter
											.setData(episodesInfoListForPage);

									if (totalrecords <= episodesId) {
										ToastTextShort(context, toast, "没有该集");
										episodesId = 0;
										getHorizEpisodesIndex();// 更新每页开始集数
									}

									videoEpisodesCountNumberAdapter
											.setSelectItem(episodesInfoList
													.get(episodesId).id);
									keyName = episodesInfoList
											.get(episodesId).deTitle;
									keyName_id = episodesInfoList
											.get(episodesId).id;
									setTitle(keyName);
									// In this async path the URL is resolved only when
									// UserData.isRemoteFlag is "true"; the cache path always
									// resolves it.
									if (UserData.isRemoteFlag.equals("true")) {
										loadApkUrl(episodesInfoList
												.get(episodesId));
									}
									String pageLabel = episodesPage
											.get(pageOfNumber);

									remotevideoSeriesList
											.setSelection(pageOfNumber);
									videoEpisodesAdapter
											.setSelectItem(pageLabel);

									getAllDrama(pageOfNumber);
								} else if ("M".equals(videoDetailInfo.classId)) {
									resourcePageInfo.videoDetailResourceInfo
											.isEmpty();
								}
							} else {
								// A null reply means the request failed. The lists keep whatever
								// they held before.
								ToastTextShort(context, toast, "网络错误");
							}

						}

					});
			// The task runs on the shared executor, and the result arrives in back().
			mAsyncGetDrama.executeAsyncTask(FULL_TASK_EXECUTOR);
		}

	}

	/**
	 * Converts episodesId to a zero-based page. 29 gives 30, which is 30 or less, so page 0. 30
	 * gives 31: 31/30 is 1, remainder 1 makes 2, minus 1 is page 1. 59 gives 60: 2 with no
	 * remainder, minus 1 is page 1.
	 */
	private void getHorizEpisodesIndex() {
		int episodesIds = episodesId + 1;
		if (episodesIds > PAGESIZE) {
			pageOfNumber = episodesIds / PAGESIZE;
			if ((episodesIds) % PAGESIZE > 0) {
				pageOfNumber += 1;
			}
			pageOfNumber -= 1;
		} else {
			pageOfNumber = 0;
		}

	}

	public void getDrama(boolean isFrist, int number) {
		// Requests a single page, numbered by the argument, in "page" mode. The reply replaces the
		// grid slice and selects its first item. episodesInfoList and the cache are left alone.
		String columnType = VideoClassIdType.getVideoType(videoDetailInfo.classId);
		mAsyncGetDrama = new AsyncGetDrama(context, columnType,
				videoDetailInfo.id, String.valueOf(number), PAGESIZE + "",
				key_en, "page", new OnVideoDetailResourceInter() {

					@Override
					public void back(
							VideoDetailResourcePageInfo resourcePageInfo) {

						if (resourcePageInfo != null) {
							if ("T".equals(videoDetailInfo.classId)
									|| "E".equals(videoDetailInfo.classId)
									|| "C".equals(videoDetailInfo.classId)
									|| "D".equals(videoDetailInfo.classId)
									|| "S".equals(videoDetailInfo.classId)) {

								episodesInfoListForPage.clear();
								episodesInfoListForPage
										.addAll(resourcePageInfo.videoDetailResourceInfo);
								videoEpisodesCountNumberAdapter
										.setSelectItem(episodesInfoListForPage
												.get(0).id);
								videoEpisodesCountNumberAdapter
										.setData(episodesInfoListForPage);
							} else if ("M".equals(videoDetailInfo.classId)) {
								resourcePageInfo.videoDetailResourceInfo
										.isEmpty();
							}
						}

					}

				});
		mAsyncGetDrama.executeAsyncTask(FULL_TASK_EXECUTOR);

	}

	/**
	 * 单独加载剧集
	 * 
	 * @param number
	 */
	public void getAllDrama(int number) {// 横向标题
		// Slices from number*30 up to 30 items, or to the end of the list. With 75 episodes,
		// number 2 gives indexes 60 to 74; a start at or past the end leaves the grid empty.
		episodesInfoListForPage.clear();

		int startIndex = number * PAGESIZE;

		if (PAGESIZE + startIndex > episodesInfoList.size()) {
			for (int i = startIndex; i < episodesInfoList.size(); i++) {
				episodesInfoListForPage.add(episodesInfoList.get(i));
			}
		} else {
			for (int i = startIndex; i < PAGESIZE + startIndex; i++) {
				episodesInfoListForPage.add(episodesInfoList.get(i));
			}
		}

		videoEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
	}

	/**
	 * 请求本地方法
	 * */
	private void loadApkUrl(final VideoDetailResourceInfo info) {
		// A missing playerParam, or the literal text "null", is sent as an empty string.
		LoadingApk loadingApk = new LoadingApk(context);
		String playerParam;

		if (info.playerParam == null
				|| "null".equals(info.playerParam.toString())) {
			playerParam = "";
		} else {
			playerParam = info.playerParam;
		}

		// Tags this request. Only a reply carrying the same stamp, from the newest request, is
		// acted on.
		currentTime = System.currentTimeMillis() + "";
		loadingApk.loadingApkRunMethodNew(info.link, "", videoDetailInfo.classId,
				info.id, playerParam, currentTime,
				new LoadingApk.LoadingMethodEndNewListener() {

					@Override
					public void end(String endURl, boolean flag, String time) {

						// 只处理最近一次请求的结果
						if (time.equals(currentTime) && flag) {
							String url = "";

							// The replies "error" and "[]" mean no playable result and lead to the
							// "该片无法播放!" toast.
							if (!endURl.equals("error")
									&& !endURl.equals("[]")) {

								try {

									mPlayUrl = JsonParsePlayerUrl
											.parseLocalAPKDataPlay(endURl);// 只取视频地址列表
									if (mPlayUrl != null) {

										// The preferred definition is chosen before
										// setDefualtSource, so the list highlight and the URL
										// picked below use the same index.
										sourceId = getGoodSource(mPlayUrl);
										setDefualtSource(mPlayUrl, sourceId,
												info.id, info.deTitle);// 多种源设置
										mPlayUrl = PlayerUtil
												.setPlayUrl(mPlayUrl);
									}

									// URLs are tried in order: the first non-empty list among
									// iPhone, link, links list (first entry) and client. sourceId
									// indexes that list.
									if (mPlayUrl != null) {
										if (!mPlayUrl.getmIphone()
												.isEmpty()) {
											url = mPlayUrl.getmIphone()
													.get(sourceId);
										} else if (!mPlayUrl.getmLink()
												.isEmpty()) {
											url = mPlayUrl.getmLink().get(
													sourceId);
										} else if (!mPlayUrl
												.getmLinksList().isEmpty()) {
											url = mPlayUrl.getmLinksList()
													.get(sourceId).get(0);
										} else if (!mPlayUrl
												.getmClientUrl().isEmpty()) {
											url = mPlayUrl
													.getmClientUrl().get(
															sourceId);
										}

										// A URL is sent only when one was found; without a device,
										// the user sees the "没有设备" toast instead.
										if ( url != null&&!TextUtils.isEmpty(url)){
											if( UserData.dlnaDevice !=null){
												DlnaControl.toSendDlnaMsgplay(UserData.dlnaDevice,
														url, playVideoConfig(
																context,
																info.link,
																videoDetailInfo.classId,
																videoDetailInfo.id,
																info.id,
																videoDetailInfo.title,
																info.deTitle,
																source_k + "",
																episodesId + "",
																url,
																info.high,"0"));
											}else{
												ToastTextShort(context, toast, "没有设备");
											}
									  }
									} 
								} catch (Exception e) {
									// A parse or index failure inside the callback is printed and
									// shown as the "该片无法播放!" toast, so nothing is sent.
									e.printStackTrace();
									ToastTextShort(context, toast, "该片无法播放!");
								}
							}else{
								ToastTextShort(context, toast, "该片无法播放!");
							}
						}
					}
				});

	}

	/**
	 * Scans the definitions in the order written below and returns the index of the first entry
	 * whose label equals one of them.
	 */
	private int getGoodSource(VideoPlayUrl playUrl) {

		ArrayList<VideoPlayResourceInfo> videoResourceInfos = playUrl.videoResourceInfos;
		ArrayList<String> definitionList = new ArrayList<String>();

		definitionList.add("标清");
		definitionList.add("流畅");
		definitionList.add("高清");
		definitionList.add("超清");
		definitionList.add("720P");
		definitionList.add("1080P");

		// The outer loop sets the preference. For entries ["高清", "流畅"], "标清" matches nothing and
		// "流畅" matches index 1, so 1 is returned. When no label matches, the result is 0.
		for (int i = 0; i < definitionList.size(); i++) {
			for (int j = 0; j < videoResourceInfos.size(); j++) {

				if (videoResourceInfos.get(j).high.equals(definitionList.get(i))
						|| videoResourceInfos.get(j).high.equals(definitionList
								.get(i))
						|| videoResourceInfos.get(j).high.equals(definitionList
								.get(i))
						|| videoResourceInfos.get(j).high.equals(definitionList
								.get(i))
						|| videoResourceInfos.get(j).high.equals(definitionList
								.get(i))
						|| videoResourceInfos.get(j).high.equals(definitionList
								.get(i))) {
					return j;
				}

			}
		}

		return 0;
	}


	/**
	 * Shows the video title, followed by " / " and the name when one is given. A null name leaves
	 * the title alone.
	 */
	public void setTitle(String name) {
		String suffix = name == null ? "" : " / " + name;
		String titleName = videoDetailInfo.title;
		filmTitleAndNumber.setText(titleName + suffix);
	}

}
