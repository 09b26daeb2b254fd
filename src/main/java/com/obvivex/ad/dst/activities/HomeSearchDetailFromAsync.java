/*
 * Fills a grid with paged video search results for one type and key, nine per page, through
 * AsyncVideoSearch. loadSearchData(true, ...) resets paging and the list. The scroll listener set
 * up by the constructor calls nextPage when the last item is visible, and nextPage requests the
 * next page unless the last reply's currentPage has reached totalPage. isNextPageLoading blocks
 * further page requests until a reply comes back, and currentTime makes only the newest request's
 * reply count.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.obvivex.ad.dst.adapter.SearchHistoryPlayAdapter;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.response.AsyncVideoSearch;

import java.util.ArrayList;

public class HomeSearchDetailFromAsync {
	private Context context;
	private ProgressBar video_search_pd_load;
	private GridView homeSearchDetailsGv;

	public HomeSearchDetailFromAsync(Context context,
			ProgressBar video_search_pd_load, GridView homeSearchDetailsGv) {
		this.context = context;
		this.video_search_pd_load = video_search_pd_load;
		this.homeSearchDetailsGv = homeSearchDetailsGv;
		initListeners();
	}

	private long currentTime;
	/**
	 * Collects the items of every page; after each append the adapter is handed this same list.
	 */
	private ArrayList<VideoBasePageInfo.VideoBaseInfo> dataList = new ArrayList<VideoBasePageInfo.VideoBaseInfo>();
	private VideoBasePageInfo pageInfo;

	/**
	 * Last requested page number. It is pre-incremented for each request, so the first request
	 * asks for page 1, and decremented on a failed reply so the next request asks for that page
	 * again.
	 */
	private int intCurrentPage = 0;

	private int PAGE_SIZE = 9; // 每页数
	private String columType = "";
	private String key = "";
	private boolean isNextPageLoading;

	public void loadSearchData(final boolean isFirst, String columType,
			String key) {
		this.columType = columType;
		this.key = key;
		if (isFirst) {
			intCurrentPage = 0;
			dataList.clear();
			// Handing over the cleared list empties the grid before the first page arrives.
			recMovieAdapter.setData(dataList);
			/* 显示video_pd_load */
			video_search_pd_load.setVisibility(View.VISIBLE);
		}
		currentTime = System.currentTimeMillis();
		AsyncVideoSearch loadVideoTask = new AsyncVideoSearch(context,
				++intCurrentPage, PAGE_SIZE, columType, key, currentTime,
				new Inter.OnVideoInfoInter() {
					@Override
					public void back(VideoBasePageInfo friendsPageInfo,
							long cutTime) {
						// Replies from an older request are dropped. isNextPageLoading and the
						// spinner are reset by any current reply, including a failed one.
						if (cutTime != currentTime)
							return;
						if (friendsPageInfo != null) {
							video_search_pd_load.setVisibility(View.GONE);
							isNextPageLoading = false;
							if (pageInfo != null) {
								if (isFirst) {
									pageInfo.videoBaseInfo.clear();
								}
								pageInfo = friendsPageInfo;

							} else {
								pageInfo = friendsPageInfo;
							}

							// The total record count is taken only from the first page.
							if (isFirst) {
								totalRecords = pageInfo.totalrecords;
							}
							// An empty page shows a no-data toast and adds nothing.
							if (pageInfo != null && pageInfo.videoBaseInfo != null
									&& pageInfo.videoBaseInfo.size() > 0) {
								dataList.addAll(pageInfo.videoBaseInfo);
								recMovieAdapter.setData(dataList);
							} else {
								UIController.ToastTextShort("没有数据", context);
							}
						} else {
							video_search_pd_load.setVisibility(View.GONE);
							isNextPageLoading = false;
							intCurrentPage--;
							UIController.ToastTextShort("网络错误", context);
						}
					}
				});
		loadVideoTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}

	private SearchHistoryPlayAdapter recMovieAdapter;

	/**
	 * 初始化详细Listener
	 */
	public void initListeners() {
		recMovieAdapter = new SearchHistoryPlayAdapter(context);
		homeSearchDetailsGv.setAdapter(recMovieAdapter);
		homeSearchDetailsGv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override 
		    public void onScrollStateChanged(AbsListView view, int scrollState) {  
                 
            } 			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Triggers when the last item is visible. A totalItemCount of 0 is skipped, so an
				// empty grid does not start paging.
				if (!isNextPageLoading
						&& (firstVisibleItem + visibleItemCount == totalItemCount)) {
					if (totalItemCount != 0)
						nextPage();
				}
			}
		});

	}

	private String totalRecords;

	// 加载下页
	public void nextPage() {
		if (pageInfo != null) {
			// Page counts arrive as strings. When currentPage is at least totalPage, for example 3
			// of 3, no request is made; before any reply pageInfo is null and the request is
			// always sent.
			int currentPage = Integer.parseInt(pageInfo.currentPage);
			int totalPage = Integer.parseInt(pageInfo.totalPage);
			if (currentPage >= totalPage)
				return;
		}

		// Set before loading so that scroll events during the request do not start another one.
		isNextPageLoading = true;
		/* 加载下一页 */
		loadSearchData(false, columType, key);

	}

}
