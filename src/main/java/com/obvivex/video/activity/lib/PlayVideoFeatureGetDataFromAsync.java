/*
 * Loads pages of video entries through one of two async fetchers, fills the bottom list, and turns
 * the chosen entry into a stream address for the activity to play. The constructor stores views
 * and defaults, then calls initOnItemOnClickLsn, which creates the adapter, starts the first load
 * and attaches the scroll, item-click and title-click listeners. Each load stamps currenttTime,
 * and its callback ignores any result carrying a different time, so only the newest request
 * changes dataList. Item taps, playNextEpisodes and the first page's arrival each update
 * positionID, links and the labels, then call loadAPKUrl, which parses the reply, picks a source
 * with getGoodSource and calls activity.startLoadingVideo.
 */
package com.obvivex.video.activity.lib;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.video.adapter.lib.PlayFetureVideoListAdapter;
import com.obvivex.video.adapter.lib.VideoDefualtSourceAdapter;
import com.obvivex.video.async.lib.AsyncGetInformation;
import com.obvivex.video.async.lib.AsyncGetSports;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParsePlayerUrl;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.PlayerUtil;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;

import obvivex.android.common.otherapk.LoadingApk;

public class PlayVideoFeatureGetDataFromAsync 
{
	private PlayVideoFeatureActivity activity;
	private Toast toast ;
	/**
	 * intCurrentPage is only reset on a first load, since nextPage reads the page from a local of
	 * the same name. PAGE_SIZE is sent as the request size: 300 when the caller passes "-1",
	 * otherwise the constructor lowers it to 100.
	 */
	private int intCurrentPage=0;private int PAGE_SIZE =300;
	/**
	 * isNextPageLoading starts true so scrolling cannot page before the first reply; only a reply
	 * with entries sets it false. dataList accumulates every page and is the list the adapter
	 * shows.
	 */
	private  boolean isNextPageLoading = true;public ArrayList<VideoBasePageInfo.HotVideoInfo> dataList = new ArrayList<VideoBasePageInfo.HotVideoInfo>();
	private PlayFetureVideoListAdapter playFetureVideoListAdapter;
	/**
	 * mPlayUrlOld holds the parsed loader reply and mPlayUrl the form built from it by
	 * PlayerUtil.setPlayUrl; both are cleared or replaced on each successful reply.
	 */
	public VideoPlayUrl mPlayUrl,mPlayUrlOld;
	private String videoType = "information";
	private String url;
	private String tags = "焦点新闻";
	public String links = "";
	/**
	 * Page number sent with each request; nextPage advances it from the last reply.
	 */
	public String positionLoadID="1";
	private ListView listView;
	private TextView videoLandPlayName;

	private ProgressBar video_live_feature_pd_load;
	
	/**
	 * Index into dataList of the selected entry, shared by every selection path and by the adapter
	 * highlight.
	 */
	public int positionID ;
	private VideoDefualtSourceAdapter videoDefualtSourceAdapter;
	/**
	 * Index picked by getGoodSource; it selects both the source in the source list and the entry
	 * taken from the URL lists.
	 */
	private int sourceId;
	private long currenttTime;
	/**
	 * Latest page reply; nextPage reads its currentPage and totalPage.
	 */
	private VideoBasePageInfo baseVideos;
	private String totalRecords;
	/**
	 * positionLoadID must be non-null, since equals is called on it. The listeners and first load
	 * start only at the end, after every field is set.
	 */
	public PlayVideoFeatureGetDataFromAsync(PlayVideoFeatureActivity activity,ProgressBar pd_load,String videoType,
			String tags, ListView listView , String url ,
			VideoDefualtSourceAdapter videoDefualtSourceAdapter ,
			TextView videoLandPlayName,String positionLoadID) 
	{
		this.activity = activity;
		this.positionLoadID = positionLoadID;
		toast = new Toast(activity);
		this.video_live_feature_pd_load =pd_load;
		this.videoType = videoType;
		this.tags = tags;
		this.url = url;
		this.listView = listView;
		this.videoLandPlayName = videoLandPlayName;
		this.videoDefualtSourceAdapter = videoDefualtSourceAdapter;
		
		if(TextUtils.isEmpty(tags)){
			this.tags = "焦点新闻";
		}
		
		if(TextUtils.isEmpty(videoType)){
			this.videoType = "information";
		}
		
		if(TextUtils.isEmpty(url)){
			positionID = 0;
		}	
		
		// Example: "-1" keeps PAGE_SIZE at 300 and asks for page "1"; "3" sets PAGE_SIZE to 100
		// and asks for page "3".
		if(!positionLoadID.equals("-1")){
			PAGE_SIZE = 100;
		}
		
		if(positionLoadID.equals("-1")){
			this.positionLoadID = "1";
		}
	
		initOnItemOnClickLsn();		
	}

	/*
	 * 在列表中查找与给定url相同的条目位置
	 */
	private void getUrlPosition(String str){
		
		// The loop does not stop at a match, so when several entries share the url the last one
		// wins.
		int size =dataList.size();
		for(int i=0;i<size;i++){
			if(dataList.get(i).url.equals(str)){
				positionID = i;
			}
		}
	}
	
	private void initOnItemOnClickLsn(){
		
		playFetureVideoListAdapter = new PlayFetureVideoListAdapter(activity);		
		listView.setAdapter(playFetureVideoListAdapter);
		// The first load starts before the listeners exist; its reply arrives later on the
		// callback.
		loadData(true);
		
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView paramAbsListView,
					int paramInt) {
			}
			
			@Override
			public void onScroll(AbsListView paramAbsListView, int paramInt1,
					int paramInt2, int paramInt3) {
				// The last row is on screen when first visible plus visible count equals the
				// total, for example 95 + 5 == 100. A zero total is skipped, and the flag stops
				// repeat requests while a page is pending.
				if(!isNextPageLoading && paramInt2+paramInt1 == paramInt3 && paramInt3!=0){
					nextPage();
				}
			}
		});
		
		/*
		 * 初始化点击底部列表监听
		 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{				
				// softwareFlag chooses which player view is in use, so only that one is released
				// or stopped before the new entry loads.
				if(activity.softwareFlag){
					if(activity.vlc_videoview!=null){
						activity.vlc_videoview.setBackgroundColor(Color.BLACK);
						activity.vlc_videoview.release(true);
					}
				}else{
					if(activity.mediaPlayerView!=null){
						activity.mediaPlayerView.stopPlayback();
					}
				}
				
				activity.setLoadingInit(true);	
				activity.stopTime();
				activity.mlSeekToTime =0;
				// The click position is used directly as the dataList index.
				positionID = position;
				playFetureVideoListAdapter.setVideoId(positionID);
				links = dataList.get(position).url;
				videoLandPlayName.setText(dataList.get(positionID).title +"  "+ links);
				activity.play_load_tv.setText(links);
				loadAPKUrl(dataList.get(position));
				listView.setSelection(positionID);
			}
		});
		
		/*
		 * 初始化点击进入浏览器
		 */
		videoLandPlayName.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{				
				// links stays empty until an entry has been selected, so a tap before then only
				// shows a waiting toast.
				if(!TextUtils.isEmpty(links)){
					// startActivity throws when no app handles the VIEW intent; the catch turns
					// that into a toast.
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(links));
						activity.startActivity(intent);
					} catch (Exception e) {
						UIController.ToastTextShort(activity, toast, "没有浏览器，请安装!");
					}

					// Playback is paused whether or not the browser opened.
					if(activity.softwareFlag){
						if(activity.vlc_videoview !=null){
							activity.vlc_videoview.pause();
						}
					}else{
						if(activity.mediaPlayerView !=null){
							activity.mediaPlayerView.pause();
						}
					}
					
					// Whichever play button image exists is made visible, but only while
					// mbPrepareingVideoFlag is set; when both images are non-null neither branch
					// runs.
					if(activity.playVideoFeatureBtnImg == null && activity.mbPrepareingVideoFlag){
						activity.playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
						activity.playVideoLand.setImageResource(R.drawable.bofang1_normal);
						activity.playVideoBtnImg.setVisibility(View.VISIBLE);
						
					}else if(activity.playVideoBtnImg == null && activity.mbPrepareingVideoFlag){
						activity.playPortraitVideo.setBackgroundResource(R.drawable.bofang1_normal);
						activity.playVideoLand.setImageResource(R.drawable.bofang1_normal);
						activity.playVideoFeatureBtnImg.setVisibility(View.VISIBLE);
					}
					
				}else{
					UIController.ToastTextShort(activity, toast, "正在加载，请等待...");
				}
			}
		});
	}
	
	/*
	 * 播放下一节目
	 * 如果正在播放，则停止
	 */
	public void playNextEpisodes() {
		
		UIController.ToastTextShort(activity, toast, "播放下一节目");
		if(activity.softwareFlag){
			if(activity.vlc_videoview!=null){
				activity.vlc_videoview.setBackgroundColor(Color.BLACK);
				activity.vlc_videoview.release(true);
			}
		}else{
			if(activity.mediaPlayerView!=null){
				activity.mediaPlayerView.stopPlayback();
			}
		}
		
		
		activity.setLoadingInit(true);
		activity.stopTime();
		activity.mlSeekToTime =0;
		// The index wraps to the start, for example size 10 and positionID 9 gives 10, then 0.
		// dataList must be non-empty, because get is called on the wrapped index.
		positionID +=1;
		if(positionID >= dataList.size()){
			positionID = 0;
		}
		playFetureVideoListAdapter.setVideoId(positionID);
		links = dataList.get(positionID).url;
		videoLandPlayName.setText(dataList.get(positionID).title +"  "+ links);
		activity.play_load_tv.setText(links);
		loadAPKUrl(dataList.get(positionID));
		listView.setSelection(positionID);
	}

	public void nextPage() {

		if(baseVideos != null)
		{
			// Example: currentPage "2" and totalPage "5" set positionLoadID to "3" and load. With
			// currentPage "5" of "5" there is no load, but positionLoadID has already become "6".
			// Non-numeric page strings make parseInt throw.
			int  intCurrentPage = Integer.parseInt(baseVideos.currentPage);
			int totalPage = Integer.parseInt(baseVideos.totalPage);
			positionLoadID = String.valueOf(intCurrentPage + 1);
		   if (intCurrentPage >= totalPage)
		   {     
			   return;
		   }
		}
		
		// Set before the request so further scroll events do nothing until the callback resets it.
		isNextPageLoading = true;
		loadData(false);
	}
	
	private void loadData(final boolean isFirst) 
	{
		// A first load empties the shared list and shows the progress bar; later pages append
		// without clearing.
		if (isFirst) {
			intCurrentPage = 0;
			dataList.clear();
			playFetureVideoListAdapter.setData(dataList);
			video_live_feature_pd_load.setVisibility(View.VISIBLE);
		}

		// This stamp goes to the fetcher and comes back as time; a newer load overwrites it, so
		// older replies fail the check.
		currenttTime =System.currentTimeMillis();
		
		if (videoType.equals("sports")) {
			// Example: "a" gives only columnTag; "a-b" gives columnTag and tagName; "a-b-c" fills
			// all three. Parts beyond the third are ignored.
			String[] mark = tags.split("-");
			String columnTag = "";
			String typeName = "";
			String tagName="";
			if (mark.length == 1) {
				columnTag = mark[0];
			} else if (mark.length == 2) {
				columnTag = mark[0];
				tagName = mark[1];
			} else {
				columnTag = mark[0];
				typeName = mark[1];
				tagName = mark[2];
			}
			AsyncGetSports agt = new AsyncGetSports(activity,videoType,columnTag, typeName,tagName, String.valueOf(PAGE_SIZE),positionLoadID,currenttTime,
					new Inter.OnVideoInfoInter() {
						
						@Override
						public void back(VideoBasePageInfo baseVideos,long time) {
							// In this branch the progress bar hides for every reply, stale ones
							// included; the information branch hides it only for the current
							// reply.
							video_live_feature_pd_load.setVisibility(View.GONE);
							if(time == currenttTime){
								
								if(baseVideos != null){
									
									if(PlayVideoFeatureGetDataFromAsync.this.baseVideos != null){
										if (isFirst) {
											// On a first load the previous reply's videoBaseInfo
											// list is cleared before the reference is replaced.
											PlayVideoFeatureGetDataFromAsync.this.baseVideos.videoBaseInfo.clear();
										}
										PlayVideoFeatureGetDataFromAsync.this.baseVideos = baseVideos;
									}else{
										PlayVideoFeatureGetDataFromAsync.this.baseVideos = baseVideos;
									}
									
									if(isFirst){
										// The total record count is taken from the first page
										// only.
										totalRecords = PlayVideoFeatureGetDataFromAsync.this.baseVideos.totalrecords;
									}
									
									if(PlayVideoFeatureGetDataFromAsync.this.baseVideos != null
											&&PlayVideoFeatureGetDataFromAsync.this.baseVideos.hotVideoInfo != null&&PlayVideoFeatureGetDataFromAsync.this.baseVideos.hotVideoInfo.size() > 0){
										// Each page is appended, and the adapter is handed the
										// same growing list.
										dataList.addAll(PlayVideoFeatureGetDataFromAsync.this.baseVideos.hotVideoInfo);
										playFetureVideoListAdapter.setData(dataList);
										// This runs for the first page only. It moves the
										// selection to the entry matching url, or keeps the
										// previous positionID if none matches.
										if (isFirst) {
										getUrlPosition(url);
										playFetureVideoListAdapter.setVideoId(positionID);
											loadAPKUrl(dataList.get(positionID));
										links = dataList.get(positionID).url;
										videoLandPlayName.setText(dataList.get(positionID).title +"  "+ links);
										activity.play_load_tv.setText(links);
										listView.setSelection(positionID);
										}
										// An empty page leaves the flag true, so scrolling stops
										// requesting pages.
										isNextPageLoading = false;
									}else{
										UIController.ToastTextShort(activity, toast, "没有数据");
									}
								}else{
									UIController.ToastTextShort(activity, toast, "网络错误");
								}		
							}
						}
					});
			agt.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		}else{
			// This branch sends tags unsplit to the information fetcher.
			AsyncGetInformation agt = new AsyncGetInformation(activity,videoType, tags, String.valueOf(PAGE_SIZE),positionLoadID,currenttTime,
					new Inter.OnVideoInfoInter() {

						@Override
						public void back(VideoBasePageInfo baseVideos,long time) {
							
							if(time == currenttTime){
								
								video_live_feature_pd_load.setVisibility(View.GONE);
								if(baseVideos != null){
									if(PlayVideoFeatureGetDataFromAsync.this.baseVideos != null){
										if (isFirst) {
											PlayVideoFeatureGetDataFromAsync.this.baseVideos.videoBaseInfo.clear();
										}
										PlayVideoFeatureGetDataFromAsync.this.baseVideos = baseVideos;
									}else{
									PlayVideoFeatureGetDataFromAsync.this.baseVideos = baseVideos;
									}
									if(isFirst){
										totalRecords = PlayVideoFeatureGetDataFromAsync.this.baseVideos.totalrecords;
									}
									if(PlayVideoFeatureGetDataFromAsync.this.baseVideos != null
											&&PlayVideoFeatureGetDataFromAsync.this.baseVideos.hotVideoInfo != null&&PlayVideoFeatureGetDataFromAsync.this.baseVideos.hotVideoInfo.size() > 0){
										dataList.addAll(PlayVideoFeatureGetDataFromAsync.this.baseVideos.hotVideoInfo);
										playFetureVideoListAdapter.setData(dataList);
										if (isFirst) {
										getUrlPosition(url);
										playFetureVideoListAdapter.setVideoId(positionID);
											loadAPKUrl(dataList.get(positionID));
										links = dataList.get(positionID).url;
										videoLandPlayName.setText(dataList.get(positionID).title +"  "+ links);
										activity.play_load_tv.setText(links);
										listView.setSelection(positionID);
										}
										isNextPageLoading = false;
									}else{
										UIController.ToastTextShort(activity, toast, "没有数据");
									}
								}else{
									UIController.ToastTextShort(activity, toast, "网络错误");
								}
							}
						}
					});
			agt.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		}
	}
	

	private String currentTime = "";
	/**
	 * 加载callAPK
	 */
	public void loadAPKUrl( final VideoBasePageInfo.HotVideoInfo hotVideoInfo) {
		// This stamp goes to the loader and comes back as callTime; only a reply whose callTime
		// equals the latest stamp is parsed.
		currentTime = String.valueOf(System.currentTimeMillis());
		// 1365: 加载超时消息
		if(activity.mHandler!=null){
			activity.mHandler.removeMessages(1365);
			// The timeout message is re-armed 20 seconds ahead on each call and removed when any
			// reply arrives.
			activity.mHandler.sendEmptyMessageDelayed(1365, 1000*20);
		}

		LoadingApk l = new LoadingApk(activity);
		l.loadingApkRunMethodNew(hotVideoInfo.url, "", "0", "play",
				"html5",currentTime ,new LoadingApk.LoadingMethodEndNewListener() {

					@Override
					public void end(String responseString, boolean falg,String callTime) {

						if(activity.mHandler!=null){
							activity.mHandler.removeMessages(1365);
						}
						
						if (responseString!=null) 
						{
							if(responseString.equals("error")||responseString.equals("[]")){
								 UIController.ToastTextShort(activity, toast, "该片无法播放!");
								}else
							if(currentTime.equals(callTime))
							try 
							{
								String uri_Url = null;
								mPlayUrl = null;
								// The parsed reply feeds both the source list and the selected
								// quality label before the playable form is built.
								mPlayUrlOld = JsonParsePlayerUrl.parseLocalAPKDataPlay(responseString);
								if(mPlayUrlOld != null){
									sourceId = getGoodSource(mPlayUrlOld);							
									videoDefualtSourceAdapter.setData(mPlayUrlOld.videoResourceInfos);
									videoDefualtSourceAdapter.setSelectItem(mPlayUrlOld.videoResourceInfos.get(sourceId).high);
									mPlayUrl = PlayerUtil.setPlayUrl(mPlayUrlOld);
								}
								if(mPlayUrl != null)
								{
									// The lists are tried in this order: iPhone, link, links list
									// (its first element), then client URL. Each is indexed by
									// sourceId; if all are empty, uri_Url stays null and the
									// failure toast runs.
									if (!mPlayUrl.getmIphone().isEmpty()) {// 判断是否是普通视频地址
										uri_Url = mPlayUrl.getmIphone().get(sourceId);
									} else if (!mPlayUrl.getmLink().isEmpty()) {// 判断是否是WEB路径
										uri_Url = mPlayUrl.getmLink().get(sourceId);
									} else if (!mPlayUrl.getmLinksList().isEmpty()){ //判断是否是链接
										uri_Url = mPlayUrl.getmLinksList().get(sourceId).get(0);
									}else if (!mPlayUrl.getmClientUrl().isEmpty()){
										uri_Url = mPlayUrl.getmClientUrl().get(sourceId);
									}
									
									if (uri_Url != null) 
									{
										activity.uri_Url = uri_Url;
										if(activity.uri_Url!=null){
											// mbPrepareingVideo is cleared before loading starts.
											activity.mbPrepareingVideo =false;
											activity.startLoadingVideo(activity.mHandler);
										}	
									}
									else
									{
										UIController.ToastTextShort(activity, toast, "该影片无法播放！");
										activity.setLoadingInited();
									}
								}
								else
								{
									UIController.ToastTextShort(activity, toast, "该影片无法播放！");
									activity.setLoadingInited();
								}
							} catch (Exception e)
							{
								// A parse failure is logged and the loading state is reset.
								e.printStackTrace();
								UIController.ToastTextShort(activity, toast, "该影片无法播放！");
								activity.setLoadingInited();
							}
						}
						else
						{
							 UIController.ToastTextShort(activity, toast, "该影片无法播放！");
							 activity.setLoadingInited();
						}
					}
				});
	}
	
	/**
	 * The outer loop walks preferences, with the saved definition first, so the highest preference
	 * present wins regardless of where it sits. Example: if the saved label matches the second
	 * resource, the result is 1 even when the first resource matches a later label. With no match
	 * the result is 0.
	 */
	private int getGoodSource(VideoPlayUrl playUrl){
		ArrayList<VideoPlayUrl.VideoPlayResourceInfo> resourceInfo = playUrl.videoResourceInfos;
		ArrayList<String> hightName = new ArrayList<String>();
		
		hightName.add(UserData.getSharedPreferences(activity,"definition"));
		hightName.add("标清");
		hightName.add("流畅");
		hightName.add("高清");
		hightName.add("超清");
		hightName.add("720P");
		hightName.add("1080P");
		
		for(int j=0;j<hightName.size();j++){
			for(int i=0;i<resourceInfo.size();i++){
			if(resourceInfo.get(i).high.equals(hightName.get(j))|| resourceInfo.get(i).high.equals(hightName.get(j))
					|| resourceInfo.get(i).high.equals(hightName.get(j))|| resourceInfo.get(i).high.equals(hightName.get(j))
						||resourceInfo.get(i).high.equals(hightName.get(j))||resourceInfo.get(i).high.equals(hightName.get(j))){
				return i;
			}
		}
	}

		return 0;
	}


}
