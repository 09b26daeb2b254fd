/*
 * Drives the episode picker of PlayVideoActivity: a horizontal list of sources, a horizontal list
 * of page labels such as "1-30", and a grid of the episodes on the chosen page, mirrored onto the
 * activity's landscape and download views. onCreate reads the arguments, onCreateView wires every
 * adapter and click handler, and onActivityCreated starts getPlayResourceInfo, which picks a
 * source and hands off to getDramaTotal. getDramaTotal builds the pages either from the per-source
 * cache or from an AsyncGetDrama fetch, then calls loadApkUrl, which resolves a play address
 * through LoadingApk and starts playback on the activity. All handlers share episodesInfoList,
 * episodesId, pageOfNumber and keyName_id, so any method that changes the list must recompute the
 * index and the page through getHorizEpisodesIndex.
 */
package com.obvivex.video.fragment.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.adapter.lib.VideoEpisodesAdapter;
import com.obvivex.video.adapter.lib.VideoEpisodesCountNumberAdapter;
import com.obvivex.video.adapter.lib.VideoEpisodesCountNumberDownLoadAdapter;
import com.obvivex.video.adapter.lib.VideoEpisodesDownLoadAdapter;
import com.obvivex.video.adapter.lib.VideoEpisodesTVSourceAdapter;
import com.obvivex.video.adapter.lib.VideoPlayEpisodesAdapter;
import com.obvivex.video.adapter.lib.VideoPlayEpisodesCountNumberAdapter;
import com.obvivex.video.async.lib.AsyncGetDrama;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.entities.lib.VideoPlayUrl.VideoPlayResourceInfo;
import com.obvivex.video.inter.lib.Inter.DowlondApkCallback;
import com.obvivex.video.inter.lib.Inter.OnVideoDetailResourceInter;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetailResource;
import com.obvivex.video.parse.lib.JsonParsePlayerUrl;
import com.obvivex.video.player.R;
import com.obvivex.yjr.kit.utils.AppManager;
import com.obvivex.video.util.lib.Constants;
import com.obvivex.video.util.lib.DownLoadApkUtil;
import com.obvivex.video.util.lib.PlayerUtil;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.view.lib.HorizontalListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import obvivex.android.common.otherapk.LoadingApk;

public class VideoSeriesFragment extends Fragment {

	/**
	 * Adapter for the portrait source strip; the selected item is tracked by the source key_en.
	 */
	public VideoEpisodesTVSourceAdapter videoEpisodesSourceAdapter;
	private HorizontalListView horizontalListViewSource;
	private HorizontalListView horizontalListViewEpisodes;
	
	/**
	 * Adapters for page labels (portrait, landscape, download) and for the episode grids; several
	 * handlers replace these with new instances, so other code must not keep its own references to
	 * them.
	 */
	private VideoEpisodesAdapter videoEpisodesAdapter;
	private VideoPlayEpisodesAdapter videoPlayEpisodesAdapter;
	private VideoEpisodesDownLoadAdapter videoEpisodesDownLoadAdapter;
	public VideoEpisodesCountNumberAdapter videoEpisodesCountNumberAdapter;
	public VideoEpisodesCountNumberDownLoadAdapter videoEpisodesCountNumberDownLoadAdapter;
	public VideoPlayEpisodesCountNumberAdapter videoPlayEpisodesCountNumberAdapter;
	private Toast toast;
	private View view;
	private VideoDetailInfo videoDetailInfo;
	/**
	 * Sources parsed from videoDetailInfo.details, in server order; positions in the source strip
	 * index this list.
	 */
	public ArrayList<VideoDetailResourceInfo> resourceInfoList = new ArrayList<VideoDetailResourceInfo>();
	/**
	 * Cache of full episode lists keyed by source key_en, filled by the asynchronous fetch so that
	 * a later switch back to the same source skips the network.
	 */
	public HashMap<String, ArrayList<VideoDetailResourceInfo>> sourceForEpisodes = new HashMap<String, ArrayList<VideoDetailResourceInfo>>();
	/**
	 * Every episode of the current source; when isPositive is true it holds the list in reversed
	 * order, and episodesId indexes it in that order.
	 */
	public ArrayList<VideoDetailResourceInfo> episodesInfoList = new ArrayList<VideoDetailResourceInfo>();
	/**
	 * Page labels such as "1-30" or "61-75", one per PAGESIZE block of episodesInfoList; the label
	 * at pageOfNumber is the selected one.
	 */
	public ArrayList<String> episodesPage = new ArrayList<String>();
	/**
	 * Slice of episodesInfoList shown in the portrait and landscape grids; grid positions index
	 * this list, not the full list.
	 */
	private ArrayList<VideoDetailResourceInfo> episodesInfoListForPage = new ArrayList<VideoDetailResourceInfo>();
	public ArrayList<String> episodesDownLoadPage = new ArrayList<String>();
	private ArrayList<VideoDetailResourceInfo> episodesInfoDownLoadListForPage = new ArrayList<VideoDetailResourceInfo>();
	/**
	 * Episode ids ticked in the download grid, in tap order, with no duplicates, because a second
	 * tap removes an id.
	 */
	public ArrayList<String> episodesDownLoadId = new ArrayList<String>();
	private GridView videoSeriesGv ;
	/**
	 * Page number sent with the "all" fetch; it stays 1 here.
	 */
	private int mpageIndex = 1;
	/**
	 * Episodes per page; page labels, slices and getHorizEpisodesIndex all divide by this value.
	 */
	private int PAGESIZE = 30;
	/**
	 * key_en is the source now playing; keyName_id is the id of the episode now playing, first
	 * taken from the subTitle argument.
	 */
	public String key_en,keyName_id;
	/**
	 * Index of the current episode in episodesInfoList.
	 */
	public int episodesId = 0;
	/**
	 * Zero-based page that holds episodesId; only getHorizEpisodesIndex sets it.
	 */
	private int pageOfNumber = 0;
	/**
	 * Becomes true after the user switches source, which stops the asynchronous fetch from forcing
	 * the activity back to tab 0.
	 */
	protected boolean firstFlagChange = false;
	private PlayVideoActivity activity;
	private String key_ens;
	private ImageView imageOrder;
	/**
	 * True while episodesInfoList is shown reversed (highest episode first).
	 */
	private boolean isPositive = false;
	private AsyncGetDrama mAsyncGetDrama;
	private String keyName;
	private ProgressBar video_series_pd_load;
	/**
	 * Index into the quality lists of mPlayUrl that getGoodSource chose; loadApkUrl reads the play
	 * address at this index.
	 */
	int sourceId = 0;
	protected VideoPlayUrl mPlayUrl;
	private ArrayList<String> highs;
	/**
	 * Timestamp of the latest loadApkUrl request; a LoadingApk callback is acted on only if it
	 * returns this same value.
	 */
	private String currentTime;

	private Context context;
	private String subTitle;
	private int mposition;
	private boolean isComplete;
	
	/**
	 * Empties the shared lists and drops the adapter and task references; the views and the
	 * activity reference are left as they are.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		resourceInfoList.clear();
		videoPlayEpisodesAdapter = null;
		episodesDownLoadPage.clear();
		videoEpisodesDownLoadAdapter = null;
		episodesInfoDownLoadListForPage.clear();
		videoEpisodesSourceAdapter = null;
		videoEpisodesCountNumberDownLoadAdapter = null;
		episodesDownLoadId.clear();
		mAsyncGetDrama = null;
		sourceForEpisodes.clear();
		episodesInfoList.clear();
		episodesPage.clear();
		videoEpisodesAdapter = null;
		
	}
	
	/**
	 * Keeps the arguments and casts the host to PlayVideoActivity, so the fragment can only be
	 * hosted by that activity. Null key_ens and subTitle become "" so later equals calls on them
	 * cannot throw.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toast = new Toast(getActivity());
		if (getArguments() != null) {
			videoDetailInfo = (VideoDetailInfo) getArguments().getSerializable("videodetailinfo");
			key_ens = getArguments().getString("key_ens");
			subTitle = getArguments().getString("subTitle");
			if (key_ens == null) {
				key_ens = "";
			}
			if (TextUtils.isEmpty(subTitle)) {
				subTitle = "";
			}
			// The subTitle argument carries the id of the episode to open; getDramaTotal looks it
			// up to set episodesId.
			keyName_id = subTitle;
			activity = (PlayVideoActivity) getActivity();
			context  = getActivity();
		}else{
			activity = (PlayVideoActivity) getActivity();
			// Without arguments, the user is told the parameters are empty ("参数为空") and the
			// activity's loading state is reset.
			UIController.ToastTextShort(getActivity(), toast, "参数为空");
			activity.setLoadingInited();
			// the views are not inflated yet at this point
			if (video_series_pd_load != null) {
				video_series_pd_load.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Inflates with a null parent and then builds the views; initViews needs the activity
	 * reference that onCreate stored.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.video_series_fragment, null);
		initViews();
		return view;
	}
	
	/**
	 * Runs after onCreateView, so the adapters exist when getPlayResourceInfo fills them.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getPlayResourceInfo(key_ens);
	}
	
	/**
	 * Looks up the views, creates one adapter per list or grid, and attaches the fragment's and
	 * the activity's views to these adapters. It then registers every handler; each handler
	 * changes the shared lists and selections described on the fields.
	 */
	private void initViews() {
		horizontalListViewSource = (HorizontalListView) view.findViewById(R.id.videoSeriesSourceList);
		horizontalListViewEpisodes = (HorizontalListView) view.findViewById(R.id.videoSeriesList);
		imageOrder = (ImageView) view.findViewById(R.id.imageprivative);
		videoSeriesGv = (GridView) view.findViewById(R.id.videoSeriesGv);
		video_series_pd_load = (ProgressBar) view.findViewById(R.id.video_series_pd_load);
		video_series_pd_load.setVisibility(View.VISIBLE);
		videoEpisodesSourceAdapter = new VideoEpisodesTVSourceAdapter(getActivity());
		((HorizontalListView) horizontalListViewSource).setAdapter(videoEpisodesSourceAdapter);
		videoEpisodesAdapter = new VideoEpisodesAdapter(getActivity());
		videoEpisodesDownLoadAdapter = new VideoEpisodesDownLoadAdapter(getActivity());
		horizontalListViewEpisodes.setAdapter(videoEpisodesAdapter);
		videoPlayEpisodesAdapter = new VideoPlayEpisodesAdapter(getActivity());
		activity.videoSeriesLandSourceList.setAdapter(videoPlayEpisodesAdapter);
		activity.videoDownLoadSeriesList.setAdapter(videoEpisodesDownLoadAdapter);
		videoEpisodesCountNumberAdapter = new VideoEpisodesCountNumberAdapter(
				getActivity());
		videoPlayEpisodesCountNumberAdapter = new VideoPlayEpisodesCountNumberAdapter(getActivity());
		videoEpisodesCountNumberDownLoadAdapter = new VideoEpisodesCountNumberDownLoadAdapter(getActivity());
		videoSeriesGv.setAdapter(videoEpisodesCountNumberAdapter);
		activity.videoLandSeriesGv.setAdapter(videoPlayEpisodesCountNumberAdapter);
		activity.videoDownLoadSeriesGv.setAdapter(videoEpisodesCountNumberDownLoadAdapter);
		// Tapping the order icon flips between forward and reversed episode order.
		imageOrder.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When the list is reversed the flag turns false and the positive icon shows;
				// otherwise it turns true with the reverse icon. getOrderDramaTotal then reverses
				// episodesInfoList in place and rebuilds the labels from the new order.
				if (isPositive) {
					isPositive = !isPositive?true:false;
					imageOrder.setImageResource(R.drawable.positive);
				} else {
					isPositive = !isPositive?true:false;
					imageOrder.setImageResource(R.drawable.reverse);
				}
				getOrderDramaTotal();
			}
		});
		// Picking a source other than the one playing resets all page and grid data and reloads
		// episodes for the new key_en.
		horizontalListViewSource.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// A tap on the source already playing only shows a toast saying this source is
				// already playing.
				if (key_en.equals(resourceInfoList.get(position).key_en)) {
					UIController.ToastTextShort(getActivity(), toast, "正在播放该源");
				} else {
					video_series_pd_load.setVisibility(View.VISIBLE);
					firstFlagChange = true;
					videoEpisodesSourceAdapter
							.setSelectItem(resourceInfoList.get(position).key_en);
					key_en = resourceInfoList.get(position).key_en;
					activity.videoSourceAdapter.setSelectItem(key_en);
					
					// Clears the label and slice lists and passes them to the adapters, so no
					// stale pages of the old source remain visible while the new one loads.
					episodesPage.clear();
					episodesDownLoadPage.clear();
					videoEpisodesAdapter.setData(episodesPage);
					videoEpisodesDownLoadAdapter.setData(episodesDownLoadPage);
					videoPlayEpisodesAdapter.setData(episodesPage);
					episodesInfoListForPage.clear();
					episodesInfoDownLoadListForPage.clear();
					videoEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
					videoPlayEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
					videoEpisodesCountNumberDownLoadAdapter.setData(episodesInfoDownLoadListForPage);
					videoEpisodesCountNumberDownLoadAdapter.setSource(key_en);
					
					// Fresh adapter instances replace the label adapters of the old source.
					videoEpisodesAdapter = new VideoEpisodesAdapter(getActivity());
					videoEpisodesDownLoadAdapter = new VideoEpisodesDownLoadAdapter(getActivity());
					horizontalListViewEpisodes.setAdapter(videoEpisodesAdapter);
					activity.videoDownLoadSeriesList.setAdapter(videoEpisodesDownLoadAdapter);
					videoPlayEpisodesAdapter = new VideoPlayEpisodesAdapter(getActivity());
					activity.videoSeriesLandSourceList.setAdapter(videoPlayEpisodesAdapter);
					// Keeps the player's current position so the new source resumes there;
					// setMstMet only applies the opening skip when this value is 0.
					activity.mlSeekToTime = ((PlayVideoActivity)activity).mediaPlayerView.getCurrentPosition();
					// getDramaTotal rebuilds the list in forward order, so a reversed index is
					// mapped back first: with 75 episodes, reversed index 0 becomes 74.
					if (isPositive) {
						episodesId = episodesInfoList.size()-1 - episodesId;
					}
					getDramaTotal(episodesId);
					episodesDownLoadId.clear();
					// The rebuilt list is in forward order, so the order flag and its icon are
					// reset to match.
					isPositive = false;
					imageOrder.setImageResource(R.drawable.positive);
					activity.setLoadingInit(true);
				}
			}
		});
		// Tapping a page label empties the grid and then fills it with that page's slice through
		// getAllDrama.
		horizontalListViewEpisodes
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0,
							View arg1, int position, long arg3) {
						episodesInfoListForPage.clear();
						videoEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
						videoPlayEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
						// The tapped label is marked selected in both the portrait and the
						// landscape label lists.
						String key = episodesPage.get(position);
						videoEpisodesAdapter.setSelectItem(key);
						videoPlayEpisodesAdapter.setSelectItem(key);
						horizontalListViewEpisodes.setSelection(position);
						activity.videoSeriesLandSourceList.setSelection(position);
						getAllDrama(position);
					}
				});
		
		// The download page list uses the same labels as episodesPage and refills only the
		// download grid.
		activity.videoDownLoadSeriesList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0,
					View arg1, int position, long arg3) {
				episodesInfoDownLoadListForPage.clear();
				videoEpisodesCountNumberDownLoadAdapter.setData(episodesInfoDownLoadListForPage);
				String key = episodesPage.get(position);
				videoEpisodesDownLoadAdapter.setSelectItem(key);
				getAllDownLoadDrama(position);
			}
		});
		
		// Landscape page tap: mirrors the portrait handler, but also recreates the portrait label
		// adapter so that it shows the selected page label.
		activity.videoSeriesLandSourceList.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						episodesInfoListForPage.clear();
						videoEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
						videoPlayEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
						activity.videoSeriesLandSourceList.setSelection(position);
						horizontalListViewEpisodes.setSelection(position);
						
						videoEpisodesAdapter = new VideoEpisodesAdapter(getActivity());
						horizontalListViewEpisodes.setAdapter(videoEpisodesAdapter);
						videoEpisodesAdapter.setData(episodesPage);
						
						String key = episodesPage.get(position);
						videoEpisodesAdapter.setSelectItem(key);
						videoPlayEpisodesAdapter.setSelectItem(key);
						
						getAllDrama(position);
					}
				});
		
		// Tapping a download grid cell toggles that episode id in episodesDownLoadId and refreshes
		// the grid's ticks and the confirm button's background.
		activity.videoDownLoadSeriesGv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						String id = episodesInfoDownLoadListForPage.get(position).id;
						// When isHasInfors returns false for this video, class, source and episode
						// id, the tap is ignored and nothing is toggled.
						if (videoDetailInfo != null&&!DBDownVideoInfoManager.getIntance(activity).isHasInfors(videoDetailInfo.id,videoDetailInfo.classId,key_en,id)) {
							return;
						}
						// An id already present is removed and the method returns, so a second tap
						// unticks the cell; the button shows download_ok only once no id is left.
						for (int i = 0; i < episodesDownLoadId.size(); i++) {
							if (episodesDownLoadId.get(i).equals(id)) {
								episodesDownLoadId.remove(i);
								videoEpisodesCountNumberDownLoadAdapter.setSelectItem(episodesDownLoadId);
								if (episodesDownLoadId.size() == 0) {
									activity.playDownLoadOk.setBackgroundResource(R.drawable.download_ok);
								}else{
									activity.playDownLoadOk.setBackgroundResource(R.drawable.download_ok_press);
								}
								return;
							}
						}
						// A new id is added; since the list now has at least one entry, the
						// pressed background is set.
						episodesDownLoadId.add(id);
						videoEpisodesCountNumberDownLoadAdapter.setSelectItem(episodesDownLoadId);
						if (episodesDownLoadId.size() == 0) {
							activity.playDownLoadOk.setBackgroundResource(R.drawable.download_ok);
						}else{
							activity.playDownLoadOk.setBackgroundResource(R.drawable.download_ok_press);
						}
					
					}
				});
		
		// Grid tap: the episode already playing only shows a toast ("正在播放该集"); any other episode
		// is loaded through loadNextEpisodes.
		videoSeriesGv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					String epId = episodesInfoListForPage.get(position).id;
				if (epId.equals(keyName_id)) {
					UIController.ToastTextShort(getActivity(), toast, "正在播放该集");
				} else {
					loadNextEpisodes(position);
					
				}

			}
		});
		
		// Landscape grid tap: the same check as the portrait grid, and it also hides the
		// activity's episode panel after switching.
		activity.videoLandSeriesGv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					String epId = episodesInfoListForPage.get(position).id;
				if (epId.equals(keyName_id)) {
					UIController.ToastTextShort(getActivity(), toast, "正在播放该集");
				} else {
					loadNextEpisodes(position);
					activity.goneEpisodes();
				}

			}
		});
		
		// Confirm button: gathers the full episode objects of the ticked ids and hands them to the
		// app's download service.
		activity.playDownLoadOk.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				ArrayList<VideoDetailResourceInfo> sentList = new ArrayList<VideoDetailResourceInfo>();
				// Walks the ids in tap order and picks every episode with a matching id from the
				// full list, so the service receives them in tap order.
				for (int i = 0; i < episodesDownLoadId.size(); i++) {
					String id = episodesDownLoadId.get(i);
					for (int j = 0; j < episodesInfoList.size(); j++) {
						if (episodesInfoList.get(j).id.equals(id)) {
							sentList.add(episodesInfoList.get(j));
						}
					}
				}
				// With nothing matched, the button does nothing: no service call and no popup
				// dismissal.
				if (sentList.size() > 0) {
					Intent intent = new Intent();
					// setPackage limits the action to a service in this app's own package; the
					// extras carry the episodes, the source, the video and the definition text now
					// shown.
					intent.setAction("com.obvivex.video.kankedownsavedate").setPackage(getActivity().getPackageName());
					intent.putExtra("list",sentList);
					intent.putExtra("key_en",key_en);
					intent.putExtra("videoInfo",videoDetailInfo);
					intent.putExtra("defaultInfo",activity.definitionText.getText().toString().trim());
					getActivity().startService(intent);
					activity.downLoadPopupWindow.dismiss();
					UIController.ToastTextShort(getActivity(), toast, "加入缓存成功!");
				}
				
			}
		});
	}

	/**
	 * Switches to the episode at a grid position: stops whichever player is active, resets the
	 * loading, timer and end-seek state, maps the grid position to episodesId, and updates all
	 * selections and the title before resolving the play address.
	 */
	private void loadNextEpisodes(int position) {
		// softwareFlag decides which player the activity uses: vlc_videoview is released,
		// otherwise mediaPlayerView is stopped.
		if(((PlayVideoActivity) activity).softwareFlag){
				if (((PlayVideoActivity) activity).vlc_videoview != null) {
					((PlayVideoActivity) activity).vlc_videoview.release(true);
				}
		}else{
			if(((PlayVideoActivity) activity).mediaPlayerView != null){
				((PlayVideoActivity) activity).mediaPlayerView.stopPlayback();
			}
		}
		activity.setLoadingInit(true);
		activity.stopTime();
		activity.isMetFlag = false;
		activity.mlSeekMetTime = 0;
		// The grid shows only one page, so the episode is located in the full list by id; if no id
		// matches, episodesId keeps its previous value.
		for (int i = 0; i < episodesInfoList.size(); i++) {
			//获取当前点击的剧集的id，遍历数组取出和点击的包含在新数组中的id相同的位置，并赋给全局变量，方便调用
			if (episodesInfoListForPage.get(position).id.equals(episodesInfoList.get(i).id)) {
				episodesId = i;
				break;
			}
		}
		// The page is recomputed so the label lists can follow the episode, for example episodesId
		// 31 gives page 1 ("31-60").
		getHorizEpisodesIndex();
		videoEpisodesCountNumberAdapter.setSelectItem(episodesInfoList.get(episodesId).id);
		videoEpisodesCountNumberAdapter.setTitleItem(episodesInfoList.get(episodesId).deTitle);
		videoPlayEpisodesCountNumberAdapter.setSelectItem(episodesInfoList.get(episodesId).id);
		videoPlayEpisodesCountNumberAdapter.setTitleItem(episodesInfoList.get(episodesId).deTitle);
		VideoDetailResourceInfo info = episodesInfoList.get(episodesId);
		// The grid selection uses the position within the page, while the label lists use
		// pageOfNumber.
		videoSeriesGv.setSelection(position);
		activity.videoLandSeriesGv.setSelection(position);
		horizontalListViewEpisodes.setSelection(pageOfNumber);
		activity.videoSeriesLandSourceList.setSelection(pageOfNumber);
		keyName = episodesInfoList.get(episodesId).deTitle;
		keyName_id = episodesInfoList.get(episodesId).id;
		// The activity gets the new episode id so its title and later lookups follow the switch.
		activity.subTitle = keyName_id;
		activity.setTitleLink(keyName, info.key, info.key_en, info.link);
		videoEpisodesAdapter.setSelectItem(episodesPage.get(pageOfNumber));
		videoEpisodesAdapter.setData(episodesPage);
		videoEpisodesDownLoadAdapter.setSelectItem(episodesDownLoadPage.get(pageOfNumber));
		videoEpisodesDownLoadAdapter.setData(episodesDownLoadPage);
		videoPlayEpisodesAdapter.setSelectItem(episodesPage.get(pageOfNumber));
		videoPlayEpisodesAdapter.setData(episodesPage);
		// The play address is resolved last, after all selections match the new episode.
		loadApkUrl(info);
	}
	
	
	/**
	 * Advances to the next episode in forward order, as when playback ends: stops the player,
	 * moves episodesId by one, and either finishes or selects and loads that episode.
	 */
	public void loadNextEpisodes() {
		if(((PlayVideoActivity) activity).softwareFlag){
			if (((PlayVideoActivity) activity).vlc_videoview!= null) {
				((PlayVideoActivity) activity).vlc_videoview.release(true);
			}
		}else{
			if(((PlayVideoActivity) activity).mediaPlayerView != null){
				((PlayVideoActivity) activity).mediaPlayerView.stopPlayback();
			}
		}
		activity.setLoadingInit(true);
		activity.stopTime();
		activity.isMetFlag = false;
		activity.mlSeekMetTime = 0;
		
		// Expects the current source's list to be cached under key_en; its size is the upper bound
		// for the forward index.
		int totalrecords = sourceForEpisodes.get(key_en).size();
		// In reversed order the next episode sits at the lower index, so the index decreases; in
		// forward order it increases.
		if (isPositive) {
			episodesId--;
		} else {
			episodesId++;
		}
		// Running off either end (index equal to the total going forward, below 0 going in
		// reverse) shows "播放完毕" (finished) and leaves through finshPlayVideoBack.
		if (!isPositive && episodesId >= totalrecords) {
			UIController.ToastTextShort(getActivity(), toast, "播放完毕");
			activity.finshPlayVideoBack();
		} else {
			if (isPositive && episodesId<0){
				UIController.ToastTextShort(getActivity(), toast, "播放完毕");
				activity.finshPlayVideoBack();
				return;
			}
			// Recomputes the page so that moving from index 29 to 30 also moves the label
			// selection from page 0 to page 1.
			getHorizEpisodesIndex();
			videoEpisodesCountNumberAdapter.setSelectItem(episodesInfoList.get(episodesId).id);
			videoEpisodesCountNumberAdapter.setTitleItem(episodesInfoList.get(episodesId).deTitle);
			videoPlayEpisodesCountNumberAdapter.setSelectItem(episodesInfoList.get(episodesId).id);
			VideoDetailResourceInfo info = episodesInfoList.get(episodesId);
			loadApkUrl(info);
			videoEpisodesAdapter.setSelectItem(episodesPage.get(pageOfNumber));
			videoPlayEpisodesAdapter.setSelectItem(episodesPage.get(pageOfNumber));
			// Finds the first label equal to the selected one, which is pageOfNumber itself
			// because the labels are distinct, and loads that page into the grid.
			int number = 0;
			for (int i = 0; i < episodesPage.size(); i++) {
				if (episodesPage.get(pageOfNumber).equals(
						episodesPage.get(i))) {
					number = i;
					break;
				}
			}
			getAllDrama(number);
			// For class ids T and C the toast names the episode title ("播放第…集"); other classes get
			// a generic "next programme" message.
			if (videoDetailInfo.classId.equals("T")
					|| videoDetailInfo.classId
							.equals("C")) {
				UIController.ToastTextShort(getActivity(), toast, "播放第"
						+ episodesInfoList.get(episodesId).deTitle + "集");
			} else {
				UIController.ToastTextShort(getActivity(), toast, "播放下一节目");
			}
			
			// The grid selection and title are set again after getAllDrama has replaced the grid
			// data.
			videoEpisodesCountNumberAdapter.setSelectItem(episodesInfoList
					.get(episodesId).id);
			videoEpisodesCountNumberAdapter
					.setTitleItem(episodesInfoList.get(episodesId).deTitle);
			videoPlayEpisodesCountNumberAdapter.setSelectItem(episodesInfoList
					.get(episodesId).id);
			horizontalListViewEpisodes.setSelection(pageOfNumber);
			activity.videoSeriesLandSourceList.setSelection(pageOfNumber);
			keyName = episodesInfoList.get(episodesId).deTitle;
			keyName_id = episodesInfoList.get(episodesId).id;
			activity.subTitle = keyName_id;
			activity.setTitleLink(keyName, info.key, info.key_en,
					info.link);
		}
	}
	
	/**
	 * Re-syncs episodesId and the portrait label list with keyName_id, for example after the
	 * activity changed episodes. Returns at once when either the episode list or the label list is
	 * empty.
	 */
	public void setEpisodesBug() {
		if (episodesInfoList==null||episodesInfoList.size() == 0||episodesPage == null || episodesPage.size() == 0) {
			return;
		}
		for (int i = 0; i < episodesInfoList.size(); i++) {
			if (keyName_id.equals(episodesInfoList.get(i).id)) {
				episodesId = i;
				getHorizEpisodesIndex();
				break;
			}
		}
		// A new adapter instance replaces the portrait label adapter before the current page label
		// is selected.
		videoEpisodesAdapter = new VideoEpisodesAdapter(getActivity());
		horizontalListViewEpisodes.setAdapter(videoEpisodesAdapter);
		videoEpisodesAdapter.setData(episodesPage);
		String item_num = episodesPage.get(pageOfNumber);
		videoEpisodesAdapter.setSelectItem(item_num);
	}

	/**
	 * Parses the sources from videoDetailInfo.details, selects the one whose key_en matches the
	 * requested key (or the first), tells the activity, and loads episodes for it. "[]" in details
	 * means no sources, which shows "暂无视频源" and returns the activity to tab 0.
	 */
	public void getPlayResourceInfo(String key_ens) {
		try{
			if (!videoDetailInfo.details.equals("[]")) {
				VideoDetailResourcePageInfo pageInfo = JsonParseGetVideoDetailResource
						.parseDataResource(videoDetailInfo.details);
				resourceInfoList.clear();
				resourceInfoList.addAll(pageInfo.videoDetailResourceInfo);
				int k = 0;
				// The last source whose key_en matches wins; with no match k stays 0, so the first
				// source is used.
				for (int i = 0; i < resourceInfoList.size(); i++) {
					if (key_ens.equals(resourceInfoList.get(i).key_en)) {
						k = i;
					}
				}
				// An empty source list makes get(0) throw IndexOutOfBoundsException, which the
				// catch below handles like a parse failure.
				videoEpisodesSourceAdapter.setSelectItem(resourceInfoList.get(k).key_en);
				key_en = resourceInfoList.get(k).key_en;
				videoEpisodesSourceAdapter.setData(resourceInfoList);
				activity.videoSourceAdapter.setSelectItem(key_en);
				activity.setVideoSource(resourceInfoList, k);
				// episodesId is still its initial 0 here, but getDramaTotal replaces it with the
				// position of keyName_id when that id is found.
				getDramaTotal(episodesId);
			} else {
				Toast.makeText(getActivity(), "暂无视频源", Toast.LENGTH_SHORT).show();
				activity.setTabSelection(0);
				activity.setLoadingInited();
				video_series_pd_load.setVisibility(View.GONE);
			}
		}catch(Exception e){
			// Any exception hides the whole fragment view, shows "该视频无法播放" (cannot play) and
			// switches the activity to tab 0.
			view.setVisibility(View.GONE);
			video_series_pd_load.setVisibility(View.GONE);
			activity.setTabSelection(0);
			UIController.ToastTextShort(getActivity(), toast, "该视频无法播放");
			activity.setLoadingInited();
			e.printStackTrace();
		}
		
	}

	/**
	 * Builds page labels, grid slices and selections for the current source, starting from
	 * episodesIds, and starts playback of the chosen episode. A non-empty cached list under key_en
	 * is used at once; otherwise the full list is fetched asynchronously and the same steps run in
	 * the callback.
	 */
	public void getDramaTotal(int episodesIds) {
		episodesId = episodesIds;
		// pageOfNumber is set from the incoming index first, so it stays valid even if keyName_id
		// is not found later.
		getHorizEpisodesIndex();
		if (sourceForEpisodes.size() > 0 && sourceForEpisodes.get(key_en) != null && sourceForEpisodes.get(key_en).size() > 0) {
			video_series_pd_load.setVisibility(View.GONE);
			int totalrecords = sourceForEpisodes.get(key_en).size();
			episodesPage.clear();
			episodesDownLoadPage.clear();
			episodesInfoListForPage.clear();
			episodesInfoDownLoadListForPage.clear();
			episodesInfoList.clear();
			int i = 0;
			int t = 0;
			// Splits totalrecords into PAGESIZE blocks. With 75 episodes: "1-30", then t=30 and 60
			// is not past 75, so "31-60"; then t=60 and 90 is past 75, so "61-75" is added and the
			// loop stops. With 60 it stops at "31-60" because t equals the total, and with 20 it
			// adds only "1-20".
			for (; i < totalrecords; i++) {
				if (totalrecords <= PAGESIZE) {
					episodesPage.add((t + 1) + "-" + totalrecords);
					episodesDownLoadPage.add((t + 1) + "-" + totalrecords);
					break;
				} else {
					episodesPage.add((t + 1) + "-" + PAGESIZE * (i + 1));
					episodesDownLoadPage.add((t + 1) + "-" + PAGESIZE * (i + 1));
					t = PAGESIZE * (i + 1);
					if (t == totalrecords) {
						break;
					}
					if (t + PAGESIZE > totalrecords) {
						episodesPage.add((t + 1) + "-" + totalrecords);
						episodesDownLoadPage.add((t + 1) + "-" + totalrecords);
						break;
					}
				}
			}
			// Class ids E and D show one episode per row; T, C and S show a five-column grid.
			// setEorD tells each grid adapter which layout applies.
			if ("E".equals(videoDetailInfo.classId) || "D".equals(videoDetailInfo.classId)) {
				videoSeriesGv.setNumColumns(1);
				activity.videoLandSeriesGv.setNumColumns(1);
				activity.videoDownLoadSeriesGv.setNumColumns(1);
				videoEpisodesCountNumberAdapter.setEorD(true);
				videoEpisodesCountNumberDownLoadAdapter.setEorD(true);
				videoPlayEpisodesCountNumberAdapter.setEorD(true);
			} else if ("T".equals(videoDetailInfo.classId)
					|| "C".equals(videoDetailInfo.classId)||"S".equals(videoDetailInfo.classId)) {
				videoSeriesGv.setNumColumns(5);
				activity.videoLandSeriesGv.setNumColumns(5);
				activity.videoDownLoadSeriesGv.setNumColumns(5);
				videoEpisodesCountNumberAdapter.setEorD(false);
				videoEpisodesCountNumberDownLoadAdapter.setEorD(false);
				videoPlayEpisodesCountNumberAdapter.setEorD(false);
			}
			if (episodesPage.size() > 0) {
				videoEpisodesAdapter.setSelectItem(episodesPage.get(0));
				videoEpisodesAdapter.setData(episodesPage);
				videoEpisodesDownLoadAdapter.setSelectItem(episodesDownLoadPage.get(0));
				videoEpisodesDownLoadAdapter.setData(episodesDownLoadPage);
				videoPlayEpisodesAdapter.setSelectItem(episodesPage.get(0));
				videoPlayEpisodesAdapter.setData(episodesPage);
				// The cached list is copied into episodesInfoList, so reversing episodesInfoList
				// later leaves the cache in server order.
				episodesInfoList.addAll(sourceForEpisodes.get(key_en));
				// If keyName_id is in the list, its position replaces the requested index, so a
				// new source opens on the same episode id.
				for (int j = 0; j < episodesInfoList.size(); j++) {
					if (keyName_id.equals(episodesInfoList.get(j).id)) {
						episodesId = j;
						getHorizEpisodesIndex();
						break;
					}
				}
			}else{
				UIController.ToastTextShort(getActivity(), toast, "获取集数失败");
				return;
			}
			// The grids start with the first page: 30 items, or every item when there are 30 or
			// fewer.
			if (episodesInfoList.size() > 30) {
				for (int j = 0; j < PAGESIZE; j++) {
					episodesInfoListForPage.add(episodesInfoList.get(j));
					episodesInfoDownLoadListForPage.add(episodesInfoList.get(j));
				}
			} else {
				for (int j = 0; j < episodesInfoList.size(); j++) {
					episodesInfoListForPage.add(episodesInfoList.get(j));
					episodesInfoDownLoadListForPage.add(episodesInfoList.get(j));
				}
			}
			videoEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
			videoPlayEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
			videoEpisodesCountNumberDownLoadAdapter.setData(episodesInfoDownLoadListForPage);
			videoEpisodesCountNumberDownLoadAdapter.setvideoDetailInfo(videoDetailInfo);
			videoEpisodesCountNumberDownLoadAdapter.setSource(key_en);
			// An index past the end of the list (for example from another source with fewer
			// episodes) shows "没有该集" and falls back to the first episode.
			if (sourceForEpisodes.get(key_en).size()<=episodesId) {
				UIController.ToastTextShort(getActivity(), toast, "没有该集");
				episodesId = 0;
				getHorizEpisodesIndex();
			}
			videoEpisodesCountNumberAdapter.setSelectItem(episodesInfoList.get(episodesId).id);
			videoEpisodesCountNumberAdapter.setTitleItem(episodesInfoList.get(episodesId).deTitle);
			keyName = episodesInfoList.get(episodesId).deTitle;
			keyName_id = episodesInfoList.get(episodesId).id;
			activity.subTitle = keyName_id;
			// The activity title and link come from the chosen episode, then loadApkUrl resolves
			// its play address.
			activity.setTitleLink(keyName,episodesInfoList.get(episodesId).key,episodesInfoList.get(episodesId).key_en,episodesInfoList.get(episodesId).link);
			loadApkUrl(episodesInfoList.get(episodesId));
			String item_num = episodesPage.get(pageOfNumber);
			horizontalListViewEpisodes.setSelection(pageOfNumber);
			activity.videoSeriesLandSourceList.setSelection(pageOfNumber);
			videoEpisodesAdapter.setSelectItem(item_num);
			videoPlayEpisodesAdapter.setSelectItem(item_num);
			videoEpisodesDownLoadAdapter.setSelectItem(episodesDownLoadPage.get(pageOfNumber));
			// The first-page slices are replaced by the page that holds the episode: episodesId 45
			// gives page 1, so the grids show items 30 to 59.
			getAllDrama(pageOfNumber);
			getAllDownLoadDrama(pageOfNumber);
		}else{
			// Uncached source: requests all episodes (type "all", page mpageIndex, size PAGESIZE)
			// for this video and source on the shared executor.
			String columnType = Constants.VideoClassIdType.getVideoType(videoDetailInfo.classId);
			mAsyncGetDrama = new AsyncGetDrama(activity, columnType,
					videoDetailInfo.id, String.valueOf(mpageIndex), PAGESIZE
							+ "", key_en, "all",
							new OnVideoDetailResourceInter() {

					@Override
					public void back(VideoDetailResourcePageInfo resourcePageInfo) {
						video_series_pd_load.setVisibility(View.GONE);
						if (resourcePageInfo != null) {
							// The result is applied only while PlayVideoActivity is the app's
							// current activity and the class id is T, E, C, D or S.
							Activity activityim = AppManager.getAppManager().currentActivity();
									if( activityim instanceof PlayVideoActivity){
										// 清空剧集 从新添加
										if ("T"
												.equals(videoDetailInfo.classId)
												|| "E"
														.equals(videoDetailInfo.classId)
												|| "C"
														.equals(videoDetailInfo.classId)
														|| "D"
														.equals(videoDetailInfo.classId)
														|| "S"
														.equals(videoDetailInfo.classId)
														) {
											Integer.parseInt(resourcePageInfo.totalPage);
											Integer.parseInt(resourcePageInfo.currentPage);
											Integer.parseInt(resourcePageInfo.totalrecords);
											Integer.parseInt(resourcePageInfo.pageSize);
											
											int size = PAGESIZE;
											
											int j = 0;
											int t = 0;
											
									// The page labels use the number of items actually returned,
									// not the server's totalrecords field.
									int totalrecords = resourcePageInfo.videoDetailResourceInfo.size();
									
									// The download labels are not cleared here, unlike
									// episodesPage; after a source switch the click handler has
									// already cleared them.
									episodesPage.clear();
									episodesInfoListForPage.clear();
									episodesInfoList.clear();
									for (; j < totalrecords; j++) {
										if (totalrecords <= size) {
											episodesPage.add((t + 1) + "-" + totalrecords);
											episodesDownLoadPage.add((t + 1) + "-" + totalrecords);
											break;
										} else {
											episodesPage.add((t + 1) + "-"+ size * (j + 1));
											episodesDownLoadPage.add((t + 1) + "-" + size * (j + 1));
											t = size * (j + 1);
											if (t == totalrecords) {
												break;
											}
											if (t + size > totalrecords) {
												episodesPage.add((t + 1)+ "-" + totalrecords);
												episodesDownLoadPage.add((t + 1) + "-" + totalrecords);
												break;
											}
										}
									}
											
									if("E".equals(videoDetailInfo.classId) || "D".equals(videoDetailInfo.classId)){
										videoSeriesGv.setNumColumns(1);
										activity.videoLandSeriesGv.setNumColumns(1);
										activity.videoDownLoadSeriesGv.setNumColumns(1);
										videoEpisodesCountNumberAdapter.setEorD(true);
										videoEpisodesCountNumberDownLoadAdapter.setEorD(true);
										videoPlayEpisodesCountNumberAdapter.setEorD(true);
									}else if("T".equals(videoDetailInfo.classId)||"C".equals(videoDetailInfo.classId)||
											"S".equals(videoDetailInfo.classId)){
										videoSeriesGv.setNumColumns(5);
										activity.videoLandSeriesGv.setNumColumns(5);
										activity.videoDownLoadSeriesGv.setNumColumns(5);
										videoEpisodesCountNumberAdapter.setEorD(false);
										videoEpisodesCountNumberDownLoadAdapter.setEorD(false);
										videoPlayEpisodesCountNumberAdapter.setEorD(false);
									}
									
									if (episodesPage.size() > 0) {
										videoEpisodesAdapter.setSelectItem(episodesPage.get(0));
										videoEpisodesAdapter.setData(episodesPage);
										videoEpisodesDownLoadAdapter.setSelectItem(episodesPage.get(0));
										videoEpisodesDownLoadAdapter.setData(episodesPage);
										videoPlayEpisodesAdapter.setSelectItem(episodesPage.get(0));
										videoPlayEpisodesAdapter.setData(episodesPage);
										episodesInfoList.addAll(resourcePageInfo.videoDetailResourceInfo);
										// The response list is cached under the source key, so the
										// next getDramaTotal for this source takes the synchronous
										// path.
										sourceForEpisodes.put(key_en,resourcePageInfo.videoDetailResourceInfo);
										// As in the cached path, keyName_id decides the starting
										// episode when it is present in the new list.
										for (int k = 0; k < episodesInfoList.size(); k++) {
											if (keyName_id.equals(episodesInfoList.get(k).id)) {
												episodesId = k;
												getHorizEpisodesIndex();
												break;
											}
										}
									}else{
										// An empty response shows "获取集数失败" (failed to get
										// episodes) and returns the activity to tab 0.
										UIController.ToastTextShort(getActivity(), toast, "获取集数失败");
										activity.setTabSelection(0);
										return;
									}
									
											if (episodesInfoList.size() > 30) {
												for (int k = 0; k < PAGESIZE; k++) {
													episodesInfoListForPage.add(episodesInfoList.get(k));
												}
											} else {
												for (int k = 0; k < episodesInfoList.size(); k++) {
													episodesInfoListForPage.add(episodesInfoList.get(k));
												}
											}
											videoEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
											// Here the download grid is first given the play slice
											// itself; getAllDownLoadDrama at the end then gives it
											// its own slice.
											videoEpisodesCountNumberDownLoadAdapter.setData(episodesInfoListForPage);
											videoPlayEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
											videoEpisodesCountNumberDownLoadAdapter.setvideoDetailInfo(videoDetailInfo);
											videoEpisodesCountNumberDownLoadAdapter.setSource(key_en);
											if (totalrecords<=episodesId) {
												UIController.ToastTextShort(getActivity(), toast, "没有该集");
												episodesId = 0;
												getHorizEpisodesIndex();
											}
											videoEpisodesCountNumberAdapter.setTitleItem(episodesInfoList.get(episodesId).deTitle);
											videoEpisodesCountNumberAdapter.setSelectItem(episodesInfoList.get(episodesId).id);
											videoPlayEpisodesCountNumberAdapter.setSelectItem(episodesInfoList.get(episodesId).id);
											keyName = episodesInfoList.get(episodesId).deTitle;
											keyName_id = episodesInfoList.get(episodesId).id;
											activity.subTitle = keyName_id;
											activity.setTitleLink(keyName,episodesInfoList.get(episodesId).key,episodesInfoList.get(episodesId).key_en, episodesInfoList.get(episodesId).link);
											// Only the first load switches the activity to tab 0;
											// after a source change the user stays on the current
											// tab.
											if (!firstFlagChange) {
												activity.setTabSelection(0);
											}
											loadApkUrl(episodesInfoList.get(episodesId));
											String item_num = episodesPage.get(pageOfNumber);
											horizontalListViewEpisodes.setSelection(pageOfNumber);
											activity.videoSeriesLandSourceList.setSelection(pageOfNumber);
											videoEpisodesAdapter
													.setSelectItem(item_num);
											videoEpisodesDownLoadAdapter.setSelectItem(item_num);
											videoPlayEpisodesAdapter.setSelectItem(item_num);
											getAllDrama(pageOfNumber);
											getAllDownLoadDrama(pageOfNumber);
										}else{
											if("M".equals(videoDetailInfo.classId)){
												resourcePageInfo.videoDetailResourceInfo.isEmpty();
											}
							}
						}
						} else {
							// A null result is reported as a network error ("网络错误"); the loading
							// indicator was already hidden above.
							UIController.ToastTextShort(getActivity(), toast,
									"网络错误");
						}
					}
					
				});
			mAsyncGetDrama.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		}
	}

	/**
	 * Reverses episodesInfoList in place and rebuilds labels, slices and selections for the new
	 * order; isPositive has already been flipped by the caller, so true means the list is now
	 * descending.
	 */
	private void getOrderDramaTotal() {
		Collections.reverse(episodesInfoList);
		if (episodesInfoList.size() > 0) {
			video_series_pd_load.setVisibility(View.GONE);
			int totalrecords = episodesInfoList.size();
			episodesPage.clear();
			episodesDownLoadPage.clear();
			episodesInfoListForPage.clear();
			episodesInfoDownLoadListForPage.clear();
			int i = 0;
			// Reversed labels count down from the total. With 75: i=0 gives "75-46" and t=45; i=1
			// gives "45-16" and t=15; since t is at most 30, "15-1" is added and the loop stops.
			// In forward order t starts at 0 and the labels match getDramaTotal.
			int t = isPositive?totalrecords:0;
			for (; i < totalrecords/PAGESIZE+1; i++) {
				if (totalrecords <= PAGESIZE) {
					episodesPage.add((!isPositive?t + 1:t) + "-" + (!isPositive?totalrecords:1));
					episodesDownLoadPage.add((!isPositive?t + 1:t) + "-" + (!isPositive?totalrecords:1));
					break;
				} else {
					episodesPage.add((!isPositive?t + 1:t) + "-" + (!isPositive? PAGESIZE * (i + 1):t-PAGESIZE+1));
					episodesDownLoadPage.add((!isPositive?t + 1:t) + "-" + (!isPositive? PAGESIZE * (i + 1):t-PAGESIZE+1));
					t = !isPositive? PAGESIZE * (i + 1):totalrecords-PAGESIZE*(i+1);
					if (!isPositive) {
						if (t == totalrecords) {
							break;
						}
						if (t + PAGESIZE > totalrecords) {
							episodesPage.add((!isPositive?t + 1:t) + "-" + (!isPositive?totalrecords:1));
							episodesDownLoadPage.add((!isPositive?t + 1:t) + "-" +(!isPositive?totalrecords:1) );
							break;
						}	
					}else{
						if (t<=0) {
							break;
						}
						if (t<=PAGESIZE) {
							episodesPage.add((!isPositive?t + 1:t) + "-" + (!isPositive?totalrecords:1));
							episodesDownLoadPage.add((!isPositive?t + 1:t) + "-" +(!isPositive?totalrecords:1) );
							break;
						}
					}
				}
			}
			if ("E".equals(videoDetailInfo.classId)||"D".equals(videoDetailInfo.classId)) {
				videoSeriesGv.setNumColumns(1);
				activity.videoLandSeriesGv.setNumColumns(1);
				activity.videoDownLoadSeriesGv.setNumColumns(1);
				videoEpisodesCountNumberAdapter.setEorD(true);
				videoEpisodesCountNumberDownLoadAdapter.setEorD(true);
				videoPlayEpisodesCountNumberAdapter.setEorD(true);
			} else if ("T"
					.equals(videoDetailInfo.classId)
					|| "C"
							.equals(videoDetailInfo.classId)||"S".equals(videoDetailInfo.classId)) {
				videoSeriesGv.setNumColumns(5);
				activity.videoLandSeriesGv.setNumColumns(5);
				activity.videoDownLoadSeriesGv.setNumColumns(5);
				videoEpisodesCountNumberAdapter.setEorD(false);
				videoEpisodesCountNumberDownLoadAdapter.setEorD(false);
				videoPlayEpisodesCountNumberAdapter.setEorD(false);
			}
			if (episodesPage.size() > 0) {
				// New adapter instances replace all three label adapters, each selecting the first
				// label.
				videoEpisodesAdapter = new VideoEpisodesAdapter(getActivity());
				horizontalListViewEpisodes.setAdapter(videoEpisodesAdapter);
				videoEpisodesAdapter.setSelectItem(episodesPage.get(0));
				videoEpisodesAdapter.setData(episodesPage);
				videoEpisodesDownLoadAdapter = new VideoEpisodesDownLoadAdapter(getActivity());
				activity.videoDownLoadSeriesList.setAdapter(videoEpisodesDownLoadAdapter);
				videoEpisodesDownLoadAdapter.setSelectItem(episodesDownLoadPage.get(0));
				videoEpisodesDownLoadAdapter.setData(episodesDownLoadPage);
				videoPlayEpisodesAdapter = new VideoPlayEpisodesAdapter(getActivity());
				activity.videoSeriesLandSourceList.setAdapter(videoPlayEpisodesAdapter);
				videoPlayEpisodesAdapter.setSelectItem(episodesPage.get(0));
				videoPlayEpisodesAdapter.setData(episodesPage);
			}else{
				UIController.ToastTextShort(getActivity(), toast, "获取集数失败");
				return;
			}
			// The grids start with the first 30 entries of the reordered list.
			if (episodesInfoList.size() > 30) {
				for (int j = 0; j < PAGESIZE; j++) {
					episodesInfoListForPage.add(episodesInfoList.get(j));
					episodesInfoDownLoadListForPage.add(episodesInfoList.get(j));
				}
			} else {
				for (int j = 0; j < episodesInfoList.size(); j++) {
					episodesInfoListForPage.add(episodesInfoList.get(j));
					episodesInfoDownLoadListForPage.add(episodesInfoList.get(j));
				}
			}
			videoEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
			videoPlayEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
			videoEpisodesCountNumberDownLoadAdapter.setData(episodesInfoDownLoadListForPage);
			videoEpisodesCountNumberDownLoadAdapter.setvideoDetailInfo(videoDetailInfo);
			videoEpisodesCountNumberDownLoadAdapter.setSource(key_en);
			// episodesId is moved to where the playing episode sits in the new order; in a 75-item
			// list index 10 becomes 64 after a reverse.
			for (int j = 0; j < episodesInfoList.size(); j++) {
				if (keyName_id.equals(episodesInfoList.get(j).id)) {
					episodesId = j;
					getHorizEpisodesIndex();
					break;
				}
			}
			// The bound uses the cached list for key_en, which has the same size as
			// episodesInfoList.
			if (sourceForEpisodes.get(key_en).size()<=episodesId) {
				UIController.ToastTextShort(getActivity(), toast, "没有该集");
				episodesId = 0;
				getHorizEpisodesIndex();
			}
			keyName_id = episodesInfoList.get(episodesId).id;
			videoEpisodesCountNumberAdapter.setSelectItem(episodesInfoList.get(episodesId).id);
			videoEpisodesCountNumberAdapter.setTitleItem(episodesInfoList.get(episodesId).deTitle);
			String item_num = episodesPage.get(pageOfNumber);
			horizontalListViewEpisodes.setSelection(pageOfNumber);
			activity.videoSeriesLandSourceList.setSelection(pageOfNumber);
			videoEpisodesAdapter.setSelectItem(item_num);
			videoPlayEpisodesAdapter.setSelectItem(item_num);
			videoEpisodesDownLoadAdapter.setSelectItem(episodesDownLoadPage.get(pageOfNumber));
			// The grids are filled with page 0 of the new order, while the label lists select the
			// page at pageOfNumber.
			getAllDrama(0);
			getAllDownLoadDrama(0);
		}
	}
	
	/**
	 * Sets pageOfNumber to the zero-based page that holds episodesId: episodesId 59 gives 60/30 =
	 * 2 with no remainder, then minus 1 is page 1; episodesId 60 gives 2 plus 1 for the remainder,
	 * minus 1, so page 2. For indexes 0 to 29 it is 0.
	 */
	private void getHorizEpisodesIndex() {
		int i = episodesId + 1;
		if (i > PAGESIZE) {
			pageOfNumber = i / PAGESIZE;
			if (i % PAGESIZE > 0) {
				pageOfNumber = pageOfNumber + 1;
			}
			pageOfNumber = pageOfNumber - 1;
		} else {
			pageOfNumber = 0;
		}
	}

	/**
	 * Fetches one page of episodes from the server and replaces the play grids' contents with it;
	 * isFrist is not read.
	 */
	public void getDrama(boolean isFrist, int pageNumber) {
		String columnType = Constants.VideoClassIdType.getVideoType(videoDetailInfo.classId);
		mAsyncGetDrama = new AsyncGetDrama(activity, columnType,
				videoDetailInfo.id, String.valueOf(pageNumber), PAGESIZE + "",
				key_en, "page", new OnVideoDetailResourceInter() {

					@Override
					public void back(VideoDetailResourcePageInfo resourcePageInfo) {
						if (resourcePageInfo != null) {
							// 清空剧集 从新添加
							if ("T"
									.equals(videoDetailInfo.classId)
									|| "E"
											.equals(videoDetailInfo.classId)
									|| "C"
											.equals(videoDetailInfo.classId)
											|| "D"
											.equals(videoDetailInfo.classId)
											|| "S"
											.equals(videoDetailInfo.classId)
											) {
								// The page's first episode is selected, while the title still
								// comes from episodesId in the full list.
								episodesInfoListForPage.clear();
								episodesInfoListForPage
										.addAll(resourcePageInfo.videoDetailResourceInfo);
								videoEpisodesCountNumberAdapter
										.setSelectItem(episodesInfoListForPage
												.get(0).id);
								videoEpisodesCountNumberAdapter
										.setTitleItem(episodesInfoList
												.get(episodesId).deTitle);
								videoPlayEpisodesCountNumberAdapter.setSelectItem(episodesInfoListForPage
										.get(0).id);
								videoEpisodesCountNumberAdapter
										.setData(episodesInfoListForPage);
								videoPlayEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
							} else if ("M"
									.equals(videoDetailInfo.classId)) {
								resourcePageInfo.videoDetailResourceInfo.isEmpty();
							}
						}
					}
				});
		mAsyncGetDrama.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * Fills the download grid with page position of episodesInfoList: with 75 episodes, page 2
	 * covers indexes 60 to 74 (15 items) because 60+30 is past the end. A page starting past the
	 * end gives an empty slice.
	 */
	public void getAllDownLoadDrama(int position) {
		episodesInfoDownLoadListForPage.clear();
		if ((position * PAGESIZE + PAGESIZE) > episodesInfoList.size()) {
			for (int j = position * PAGESIZE; j < episodesInfoList.size(); j++) {
				episodesInfoDownLoadListForPage.add(episodesInfoList.get(j));
			}
		} else {
			for (int j = position * PAGESIZE; j < (position * PAGESIZE + PAGESIZE); j++) {
				episodesInfoDownLoadListForPage.add(episodesInfoList.get(j));
			}
		}
		videoEpisodesCountNumberDownLoadAdapter.setData(episodesInfoDownLoadListForPage);
	}
	
	/**
	 * Same slicing as getAllDownLoadDrama, but for the portrait and landscape play grids; page 0
	 * of 75 gives indexes 0 to 29.
	 */
	public void getAllDrama(int position) {
		episodesInfoListForPage.clear();
		if ((position * PAGESIZE + PAGESIZE) > episodesInfoList.size()) {
			for (int j = position * PAGESIZE; j < episodesInfoList.size(); j++) {
				episodesInfoListForPage.add(episodesInfoList.get(j));
			}
		} else {
			for (int j = position * PAGESIZE; j < (position * PAGESIZE + PAGESIZE); j++) {
				episodesInfoListForPage.add(episodesInfoList.get(j));
			}
		}
		videoEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
		videoPlayEpisodesCountNumberAdapter.setData(episodesInfoListForPage);
	}
	
/**
 * Asks LoadingApk to turn the episode link into play addresses, then picks a quality and an
 * address and starts the activity's player. Calls from quick successive taps race, so each
 * callback is matched against currentTime and only the latest request is acted on.
 */
private void loadApkUrl(final VideoDetailResourceInfo info){
		LoadingApk loadingApk = new LoadingApk(activity);
		String playParam = info.playerParam;
		// A missing player parameter, or the literal text "null", is sent as an empty string.
		if(playParam == null || "null".equals(playParam)){
			playParam = "";
		}
		// Tapping episode A and then B overwrites this stamp, so A's callback, which returns A's
		// stamp, is ignored at the comparison below.
		currentTime = String.valueOf(System.currentTimeMillis());
		// Message 1365 is rescheduled to fire on the activity handler in 20 seconds and is removed
		// as soon as any callback arrives.
		if(activity.mHandler != null){
			activity.mHandler.removeMessages(1365);
			activity.mHandler.sendEmptyMessageDelayed(1365, 20000);
		}
		loadingApk.loadingApkRunMethodNew(info.link, "", videoDetailInfo.classId, info.id, playParam, currentTime , new LoadingApk.LoadingMethodEndNewListener() {
			
			@Override
			public void end(String endURl, boolean isSucess, String strCurrentTime) {
				if (activity.mHandler != null) {
					activity.mHandler.removeMessages(1365);
				}
				// Only the callback for the latest request is handled.
				if(strCurrentTime.equals(currentTime)){
					// When LoadingApk reports failure, dowlondApk fetches the parser package and
					// retries the current episode afterwards.
					if(!isSucess){
						dowlondApk(isSucess);
					}else{
							// null, "error" or "[]" as the result means no play address; the else
							// branch below reports the video as unplayable and stops the player.
							if (endURl != null&& !endURl.equals("error") && !endURl.equals("[]")) {
							try {
								mPlayUrl = JsonParsePlayerUrl.parseLocalAPKDataPlay(endURl);
								if(mPlayUrl.videoResourceInfos != null&&mPlayUrl.videoResourceInfos.size() > 0){
									VideoPlayResourceInfo videoPlayResourceInfo = mPlayUrl.videoResourceInfos.get(0);
									// An error text on the first resource shows the activity's
									// error dialog with the title, source key, error and link, and
									// playback is not started.
									if(!TextUtils.isEmpty(videoPlayResourceInfo.error)){
										UIController.showSoftErrorDialog(toast, activity, videoDetailInfo.title+info.deTitle, info.key ,videoPlayResourceInfo.error,info.link);
										return;
									}
								}
								String uri_Url = null;
								if(mPlayUrl != null){
									// The quality index is chosen before PlayerUtil.setPlayUrl and
									// is then used to index the lists of the object that call
									// returns.
									sourceId = getGoodSource(mPlayUrl);
									activity.setDefualtSource(mPlayUrl,sourceId);
									mPlayUrl = PlayerUtil.setPlayUrl(mPlayUrl);
								}
								if(mPlayUrl != null){
								// The address comes from the first non-empty list in this order:
								// mIphone, mLink, the first entry of mLinksList, then mClientUrl,
								// each read at sourceId. An index out of range throws and ends in
								// the catch below.
								if (!mPlayUrl.getmIphone().isEmpty()) {
									uri_Url = mPlayUrl.getmIphone().get(sourceId);
								} else if (!mPlayUrl.getmLink().isEmpty()) {
									uri_Url = mPlayUrl.getmLink().get(sourceId);
								} else if (!mPlayUrl.getmLinksList().isEmpty()) {
									uri_Url = mPlayUrl.getmLinksList().get(sourceId).get(0);
								} else if(!mPlayUrl.getmClientUrl().isEmpty()){
									uri_Url = mPlayUrl.getmClientUrl().get(sourceId);
								}
								}
								if(uri_Url != null){
									activity.uri_Url = uri_Url;
								if(activity.uri_Url != null){
									// The skip times are applied to the activity before the player
									// restarts with the new address.
									setMstMet(true,true);
									((PlayVideoActivity)activity).mbPrepareingVideo = false;
									if(((PlayVideoActivity) activity).softwareFlag){
											if (((PlayVideoActivity) activity).vlc_videoview != null) {
												((PlayVideoActivity) activity).vlc_videoview.setBackgroundColor(Color.BLACK);
												((PlayVideoActivity) activity).vlc_videoview.release(true);
											}
									}else{
										((PlayVideoActivity)activity).mediaPlayerView.setBackgroundColor(Color.BLACK);
										if(((PlayVideoActivity) activity).mediaPlayerView != null){
											((PlayVideoActivity) activity).mediaPlayerView.stopPlayback();
										}
									}
									// startLoadingVideo begins playback of activity.uri_Url on the
									// activity's handler; the old player was stopped or released
									// just above.
									activity.startLoadingVideo(activity.mHandler);
								   }
							   }
							} catch (Exception e) {
								e.printStackTrace();
								// A parse failure or an index out of range ends here: the user
								// sees "该片无法播放!" and the loading state is reset.
								UIController.ToastTextShort(getActivity(), toast, "该片无法播放!");
								activity.setLoadingInited();
							}

						} else {
							UIController.ToastTextShort(getActivity(), toast, "该片无法播放!");
							activity.setLoadingInited();
							if(((PlayVideoActivity) activity).softwareFlag){
									if (((PlayVideoActivity) activity).vlc_videoview != null) {
										((PlayVideoActivity) activity).vlc_videoview.setBackgroundColor(Color.BLACK);
										((PlayVideoActivity) activity).vlc_videoview.release(true);
									}
							}else{
								((PlayVideoActivity)activity).mediaPlayerView.setBackgroundColor(Color.BLACK);
								if(((PlayVideoActivity) activity).mediaPlayerView != null){
									((PlayVideoActivity) activity).mediaPlayerView.stopPlayback();
								}
							}
						}
					}
				}
			}
		});
	}

	/**
	 * 获得清晰源下标Id
	 */
	private int getGoodSource(VideoPlayUrl mPlayUrl2) {
		// Returns the index of the first resource whose quality label matches the highest
		// preference: the saved "definition" preference first, then 标清, 流畅, 高清, 超清, 720P and
		// 1080P. With the preference 高清 and resources [流畅, 高清] it returns 1; with no match it
		// returns 0.
		ArrayList<VideoPlayResourceInfo> info = mPlayUrl2.videoResourceInfos;
		ArrayList<String> high = new ArrayList<String>();
		high.add(UserData.getSharedPreferences(activity, "definition"));
		high.add("标清");
		high.add("流畅");
		high.add("高清");
		high.add("超清");
		high.add("720P");
		high.add("1080P");
		for (int j = 0; j < high.size(); j++) {
			for (int i = 0; i < info.size(); i++) {
				if (info.get(i).high.equals(high.get(j))
						|| info.get(i).high.equals(high.get(j))
						|| info.get(i).high.equals(high.get(j))
						|| info.get(i).high.equals(high.get(j))
						|| info.get(i).high.equals(high.get(j))
						|| info.get(i).high.equals(high.get(j))) {
					return i;
				}
			}
		}
		return 0;
	}
	
	/**
	 * 片尾片头跳转
	 */
	public void setMstMet(boolean flagMST,boolean flagMET){
		// Reads the first Mst and met entries of mPlayUrl as seconds and turns them into the
		// activity's start seek and end seek in milliseconds; mPlayUrl must be set, which
		// loadApkUrl does first.
		String met = null;
		String Mst  = null;
		if (!mPlayUrl.getMst().isEmpty()) {
			Mst = mPlayUrl.getMst().get(0);
		}
		if(!mPlayUrl.getMet().isEmpty()){
			met = mPlayUrl.getMet().get(0);
		}
		activity.mlSeekMetTime = 0;
		if (flagMST) {
			// The start seek is only set when no resume position exists, so a position kept from a
			// source switch is not replaced. Mst "90" gives 90000 ms, and one second later "跳过片头"
			// is shown unless the activity reports isComError.
			if (activity.mlSeekToTime == 0) {
				if(!TextUtils.isEmpty(Mst)){
					activity.mlSeekToTime = Integer.parseInt(Mst)*1000;
					if (activity.mlSeekToTime>0) {
						Handler mHandler = new Handler();
						mHandler.postDelayed(new Runnable() {
							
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
		if (flagMET) {
			activity.isMetFlag = true;
			// met "-1" or an empty value turns the end seek off; otherwise for example "1500"
			// gives 1500000 ms and isMetFlag stays true.
			if(!TextUtils.isEmpty(met) && !met.equals("-1")){
				activity.mlSeekMetTime = Integer.parseInt(met)*1000;
			}else{
				activity.isMetFlag = false;
				activity.mlSeekMetTime = 0;
			}
		}
		
	}
	
	/**
	 * 画质排列
	 */
	private void setHigh(VideoPlayUrl mPlayUrl) {
		// Collects the distinct quality labels of mPlayUrl into highs, in first-seen order.
		highs = new ArrayList<String>();
		for (int i = 0; i < mPlayUrl.videoResourceInfos.size(); i++) {
			if(!highs.contains(mPlayUrl.videoResourceInfos.get(i).high)){
				highs.add(mPlayUrl.videoResourceInfos.get(i).high);
			}
		}

	}
	
	public void dowlondApk(boolean isSucess){
		// Downloads the parser package through DownLoadApkUtil; its callback either retries
		// loadApkUrl for the current episode or gives up.
		DownLoadApkUtil util = new DownLoadApkUtil(getActivity());
		util.downLoadingPlayerParsApk("http://client.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk");
		util.setDowlondApkCallback(new DowlondApkCallback() {
			@Override
			public void success(boolean issucess) {
					// Retries only after a successful download and while episodesId still indexes
					// the list; otherwise "该片无法播放!" is shown and the loading state is reset.
					if(issucess && episodesId < episodesInfoList.size()){
						loadApkUrl(episodesInfoList.get(episodesId));
					}else{
						UIController.ToastTextShort(getActivity(), toast, "该片无法播放!");
						activity.setLoadingInited();
					}
			}
		});
	}
	
}
