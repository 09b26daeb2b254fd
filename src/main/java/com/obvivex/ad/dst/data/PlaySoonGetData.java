/*
 * Fetches pages of upcoming-play entries from GetPlaySoonInfo and shows them in a pull-to-refresh
 * list with both refresh and load-more gestures on. The constructor binds the adapter to tmpList
 * and requests page 1. Gestures post delayed runnables that call doTask0, which replaces any
 * running MyTask0. Each task sets currentPage in the background, fetches pageSize rows, then on
 * the main thread hides the progress bar, updates totalPage and tmpList, and stops the loading
 * indicators.
 */
package com.obvivex.ad.dst.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.obvivex.ad.dst.adapter.HomeHotPlayAdapter;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;
import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetPlaySoonInfo;

import java.util.ArrayList;

/**
 * 获取直播即将播放列表数据类 *
 * class name：PlaySoonGetData
 */
public class PlaySoonGetData implements PullToRefreshListView.IPullToRefreshListViewListener {
	private Context context;
	/**
	 * Hidden in onPostExecute, so it shows only until the first request finishes.
	 */
	private ProgressBar video_live_channel_hot_and_soon_load;
	private PullToRefreshListView pullToFreshListView;

	private int currentPage = 0;
	private int pageSize = 10;
	private MyTask0 mTask0;
	/**
	 * Zero until a response carries paging data; onLoadMore compares currentPage against it.
	 */
	private int totalPage;

	private Handler mHandler;
	private HomeHotPlayAdapter homeHotPlayAdapter;
	private ArrayList<HotPlayInfo> HotPlayInfoList = new ArrayList<HotPlayInfo>();
	private ArrayList<HotPlayInfo> tmpList = new ArrayList<HotPlayInfo>();

	public PlaySoonGetData(Context context,
			PullToRefreshListView pullToFreshListView,
			ProgressBar video_live_channel_hot_and_soon_load) {
		super();
		this.context = context;
		this.video_live_channel_hot_and_soon_load = video_live_channel_hot_and_soon_load;
		this.pullToFreshListView = pullToFreshListView;
		initListView();
		initData();

	}

	/**
	 * 方法说明：进行ListView的一些初始化操作
	 */
	private void initListView() {
		pullToFreshListView.setPullLoadEnable(true);
		pullToFreshListView.setPullRefreshEnable(true);
		homeHotPlayAdapter = new HomeHotPlayAdapter(context, tmpList);
		pullToFreshListView.setAdapter(homeHotPlayAdapter);
		pullToFreshListView.setPullToRefreshListViewListener(this);
	}

	/**
	 * 方法说明：初始化请求数据
	 */
	public void initData() {
		// The handler is created here and used by onRefresh and onLoadMore, so initData must run
		// before any gesture is handled.
		mHandler = new Handler();
		doTask0(Constant.REFRESH);
	}

	/**
	 * 方法说明：启动异步线程加载数据
	 * 
	 * @param sign
	 */
	public void doTask0(int sign) {
		// The old task is cancelled with interruption, so its onPostExecute is skipped and only
		// the latest request updates the list.
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0(sign);
			mTask0.execute();
		} else {
			mTask0 = new MyTask0(sign);
			mTask0.execute();
		}
	}

	private void onLoad() {
		pullToFreshListView.stopRefresh();
		pullToFreshListView.stopLoadMore();
		pullToFreshListView.setRefreshTime("刚刚");
	}

	/**
	 * Example: 10 rows shown, a load-more returning 6 makes 16; a later refresh returning 10
	 * brings it back to 10.
	 */
	private void notifyList(int sign) {
		if (sign == Constant.REFRESH) {
			/**
			 * 刷新
			 */
			tmpList.clear();
			tmpList.addAll(HotPlayInfoList);
			homeHotPlayAdapter.notifyDataSetChanged();
		} else if (sign == Constant.LOAD_MORE) {
			/**
			 * 加载更多
			 */
			tmpList.addAll(HotPlayInfoList);
			homeHotPlayAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		// Removing both runnables before posting keeps only the latest gesture within the
		// two-second delay.
		mHandler.removeCallbacks(runnableLoad);
		mHandler.removeCallbacks(runnableFresh);
		mHandler.postDelayed(runnableFresh, 2000);
	}

	@Override
	public void onLoadMore() {
		// With currentPage 4 and totalPage 4 the last page is shown, so no request is posted and
		// the footer shows the no-more text.
		if (currentPage < totalPage) {
			mHandler.removeCallbacks(runnableFresh);
			mHandler.removeCallbacks(runnableLoad);
			mHandler.postDelayed(runnableLoad, 2000);
		} else {
			onLoad();
			pullToFreshListView.setNoMore("没有更多了");
		}
	}

	Runnable runnableLoad = new Runnable() {

		@Override
		public void run() {
			doTask0(Constant.LOAD_MORE);
		}
	};
	Runnable runnableFresh = new Runnable() {

		@Override
		public void run() {
			doTask0(Constant.REFRESH);
		}
	};

	class MyTask0 extends AsyncTask<Object, Object, Response> {
		int sign;

		public MyTask0(int sign) {
			super();
			this.sign = sign;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			if (sign == Constant.REFRESH) {
				/**
				 * 刷新
				 */
				currentPage = 1;
			} else if (sign == Constant.LOAD_MORE) {
				/**
				 * 加载更多
				 */
				currentPage++;
			}
			Response response = GetPlaySoonInfo.getPlaySoonList4Response(
					currentPage, pageSize);
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			// Hidden before the result is checked, so a failed request also hides it.
			video_live_channel_hot_and_soon_load.setVisibility(View.GONE);
			Obvivex obvivex = new Obvivex();
			if (result != null) {
				if (result.data != null) {
					obvivex = (Obvivex) result.data;
					totalPage = obvivex.getTotalPage();
				}
				if (result.dataList != null && result.dataList.size() != 0) {
					/**
					 * 有数据
					 */
					HotPlayInfoList = (ArrayList<HotPlayInfo>) result.dataList;
				} else {
					// An empty list still goes through notifyList, so a refresh with no rows
					// clears the shown list.
					HotPlayInfoList = new ArrayList<HotPlayInfo>();
					UIController.ToastTextShort("没有数据", context);
				}
				notifyList(sign);
				onLoad();
			} else {
				if (sign == Constant.LOAD_MORE) {
					// Load-more advanced the page before the request, so a failure rolls it back
					// and the next load-more retries it.
					currentPage--;
				}
				onLoad();
				UIController.ToastTextShort("网络错误", context);
			}
		}

	}
}
