/*
 * Loads recommended videos related to one video, page by page, and appends them to a grid. The
 * constructor sets up the adapter, sends the first request and installs a scroll listener that
 * asks for the next page near the end of the grid. Each request is tagged with currentTime, and
 * only the response carrying the latest tag is applied, so an older response that arrives late is
 * ignored. loadData, its callback and nextPage share intCurrentPage, pageInfo, dataList and
 * isNextPageLoading.
 */
package com.obvivex.video.fragment.lib;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.adapter.lib.RecMovieRelatedAdapter;
import com.obvivex.video.async.lib.AsyncGetRecommendIti;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.Constants;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;

public class VideoRecRelatedGetDataFromAsync {
	private Toast toast;
	/*** 适配器 */
	private RecMovieRelatedAdapter recMovieAdapter;

	private String totalRecords;
	private PlayVideoActivity activity;
	private Context context;
	private GridView gridView;
	private VideoBasePageInfo.VideoBaseInfo videoBaseInfo;
	private VideoDetailInfo detailInfo;
	private VideoBasePageInfo pageInfo;
	private long currentTime;
	/**
	 * Number of the last page requested; it is pre-incremented when a request is built, so the
	 * first request asks for page 1.
	 */
	private int intCurrentPage = 0;
	/**
	 * Items per request, and also the scroll threshold used in onScroll.
	 */
	private int PAGE_SIZE = 9;
	private ProgressBar video_rec_related_pd_load;
	/**
	 * Set by nextPage and cleared by the matching response, so repeated onScroll calls do not send
	 * duplicate requests.
	 */
	private boolean isNextPageLoading;
	private ArrayList<VideoBasePageInfo.VideoBaseInfo> dataList = new ArrayList<VideoBasePageInfo.VideoBaseInfo>();
	/*** 是否弹出提示 */
	private boolean  flags=false;

	public VideoRecRelatedGetDataFromAsync(Context context,
			ProgressBar progress, GridView gridView,
			VideoBasePageInfo.VideoBaseInfo videoBaseInfo, PlayVideoActivity activity,boolean  flag) {
		this.context = context;
		toast = new Toast(context);
		this.gridView = gridView;
		this.videoBaseInfo = videoBaseInfo;
		this.video_rec_related_pd_load = progress;
		this.activity = activity;
		// init already sends the first request; flags is read only inside the response callback.
		init(flag);
		this.flags=flag;
	}

	public boolean  getRecDataload() {
		
		// True once at least one item has been appended to the grid.
		return  dataList.size() >0;
	}
	/**
	 * @param isTrue
	 * 初始化
	 */
	private void init(boolean isTrue) {

		
		recMovieAdapter = new RecMovieRelatedAdapter(context, 0);
		gridView.setAdapter(recMovieAdapter);
		recMovieAdapter.setFlag(isTrue);
		loadData(true);
		initListeners();
	}

	/***
	 * @param isFirst
	 * 加载数据
	 */
	public void loadData(final boolean isFirst) {
		if (isFirst) {
			// A first load resets the page counter and empties the grid before the spinner is
			// shown.
			intCurrentPage = 0;
			dataList.clear();
			recMovieAdapter.setData(dataList);
			video_rec_related_pd_load.setVisibility(View.VISIBLE);
		}

		// Falls back to videoId when id is empty; for example, the VideoBaseInfo built by the
		// on-demand fragment sets only videoId.
		String  videoId=videoBaseInfo.id;
		if (TextUtils.isEmpty(videoId)) {
			videoId=videoBaseInfo.videoId;
		}
		 // Overwriting the tag makes any request still in flight fail the check in the callback.
		 currentTime = System.currentTimeMillis();
		// The page goes out as a string: the first call turns 0 into "1", and the next call sends
		// "2".
		AsyncGetRecommendIti asyncTask = new AsyncGetRecommendIti(
				context, Constants.VideoClassIdType.getVideoType(
						videoBaseInfo.classId)
						, String.valueOf(++intCurrentPage)
						, String.valueOf(PAGE_SIZE), videoId, currentTime,
						new Inter.OnVideoInfoInter() {
					@Override
					public void back(VideoBasePageInfo friendsPageInfo,
							long currentTime2) {
						
						// A stale response is dropped entirely, without hiding the spinner or
						// changing any state.
						if (currentTime2 == currentTime) {
							
							video_rec_related_pd_load.setVisibility(View.GONE);
							// Cleared on every response so scrolling can request again after a failure.
							isNextPageLoading = false;
							if (friendsPageInfo != null) {
								if (pageInfo != null) {
									if (isFirst) {
										pageInfo.videoBaseInfo.clear();
									}
									pageInfo = friendsPageInfo;
								} else {
									pageInfo = friendsPageInfo;
								}
								
								if (isFirst) {
									totalRecords = pageInfo.totalrecords;
								}
								if (pageInfo != null && pageInfo.videoBaseInfo!= null
										&& pageInfo.videoBaseInfo.size()>0) {
									
									// Items are appended, so the grid shows every page loaded so
									// far.
									dataList.addAll(pageInfo.videoBaseInfo);
									recMovieAdapter.setData(dataList);

								} else {
									
									if (flags) {
										UIController.ToastTextShort(context,
												toast, "没有数据");
									}
									
								}
							} else {
								// The page was not received; ask for it again next time.
								intCurrentPage--;
								if (flags) {
									UIController.ToastTextShort(context,
											toast, "没有数据");
									
								}
							
							}
						}
					}
				});
		asyncTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}
	
	/***
	 * 滚动监听
	 */
	public void initListeners() {
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// For example, with 18 items and the first visible item at 10, 18 - 10 = 8 < 9, so
				// the next page is requested. The non-zero check keeps an empty grid from
				// triggering a request.
				if (!isNextPageLoading
						&& (totalItemCount - firstVisibleItem < PAGE_SIZE && totalItemCount != 0)) {
					nextPage();
				}
			}
		});
	}

	/**
	 * 下一页
	 */
	public void nextPage() {
		// With no response received yet, pageInfo is null, the last-page check is skipped and the
		// request is sent.
		if (pageInfo != null) {
			int currentPage = Integer.parseInt(pageInfo.currentPage);
			int totalPage = Integer.parseInt(pageInfo.totalPage);
			// currentPage and totalPage come as strings from the last response; for example, "3"
			// and "3" means the last page is loaded and nothing is sent.
			if (currentPage >= totalPage) {
				return;
			}
		}
		isNextPageLoading = true;
		loadData(false);
	}	
}
