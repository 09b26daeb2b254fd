/*
 * Fetches pages of hot-play entries in the background and shows them in a pull-to-refresh list,
 * seeded first from a copy cached in shared preferences. The constructor wires the adapter to
 * tmpList and starts a refresh. Pull gestures post delayed runnables that call doTask0. Each
 * MyTask0 sets currentPage off the main thread, fetches pageSize rows, then on the main thread
 * updates totalPage and tmpList and stores a non-empty page in the static
 * MyUserData.hotPlayInfoList.
 */
package com.obvivex.ad.dst.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ProgressBar;

import com.obvivex.ad.dst.adapter.HomeHotPlayAdapter;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;
import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetHotPlayInfo;

import java.util.ArrayList;

/**
 * 获取热门直播列表数据类
*
* class name：HotPlayGetData
*/
public class HotPlayGetData  implements PullToRefreshListView.IPullToRefreshListViewListener{
	private Context context;
	private ProgressBar video_live_channel_hot_and_soon_load;
	private PullToRefreshListView pullToFreshListView;
	
	private int currentPage = 0;
	private int pageSize = 10;
	private MyTask0 mTask0;
	/**
	 * Stays 0 until a response carries paging data, so onLoadMore reports no more pages before
	 * that.
	 */
	private int totalPage;
	
	private Handler mHandler;
	private HomeHotPlayAdapter homeHotPlayAdapter;
	private ArrayList<HotPlayInfo> HotPlayInfoList = new ArrayList<HotPlayInfo>();
	private ArrayList<HotPlayInfo> tmpList = new ArrayList<HotPlayInfo>();
	/**
	 * Parsed from the preference cache, shown at startup and reused when a response has no rows;
	 * it may be null, which onPostExecute checks.
	 */
	private ArrayList<HotPlayInfo> cacheList = new ArrayList<HotPlayInfo>();
	
	public HotPlayGetData(Context context,PullToRefreshListView pullToFreshListView,ProgressBar video_live_channel_hot_and_soon_load) {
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
		// The cache is read before the adapter is built, so old entries show while the first
		// request runs.
		String HotPlayInfoString = MyUserData.getSharedPreferences4HotPlayInfoList(context, "setHotPlayInfoList");
		cacheList = GetHotPlayInfo.getHotPlayList4FromString(HotPlayInfoString);
		if (cacheList!=null) {
			tmpList.addAll(cacheList);
		}
		
		homeHotPlayAdapter = new HomeHotPlayAdapter( context, tmpList);
		pullToFreshListView.setAdapter(homeHotPlayAdapter);
		pullToFreshListView.setPullToRefreshListViewListener(this);
	}
	/**
	 * 方法说明：初始化请求数据
	 */
	public void initData() {
		// onRefresh and onLoadMore post to this handler, so it must exist before any gesture is
		// handled; the constructor calls initData right after initListView registers the listener.
		mHandler = new Handler();
		doTask0(Constant.REFRESH);
	}
	/**
	 * 方法说明：启动异步线程加载数据
	 * @param sign
	 */
	public void doTask0 (int sign) {
		// The running task is cancelled with interruption first; a cancelled AsyncTask skips
		// onPostExecute, so only the newest request updates the list.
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
	 * tmpList is the object given to the adapter, so it is changed in place: refresh replaces its
	 * rows, load-more appends. Example: 10 rows shown, page 2 returns 4, giving 14.
	 */
	private void notifyList(int sign){
		if (sign == Constant.REFRESH) {
			/**
			 * 刷新
			 */
			tmpList.clear();
			tmpList.addAll(HotPlayInfoList);
			homeHotPlayAdapter.notifyDataSetChanged();
		}else if (sign == Constant.LOAD_MORE) {
			/**
			 * 加载更多
			 */
			tmpList.addAll(HotPlayInfoList);
			homeHotPlayAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onRefresh() {
		// Both pending runnables are removed first, so of several gestures within two seconds only
		// the last one sends a request.
		mHandler.removeCallbacks(runnableLoad);
		mHandler.removeCallbacks(runnableFresh);
		mHandler.postDelayed(runnableFresh, 2000);
	}
	@Override
	public void onLoadMore() {
		// Example: totalPage 3 and currentPage 3 means the last page is shown, so the footer stops
		// and shows the no-more text instead of posting a request.
		if (currentPage < totalPage) {
			mHandler.removeCallbacks(runnableFresh);
			mHandler.removeCallbacks(runnableLoad);
			mHandler.postDelayed(runnableLoad, 2000);
		}else {
			onLoad();
			pullToFreshListView.setNoMore("没有更多了");
		}
	}
	
	Runnable runnableLoad= new Runnable() {
		
		@Override
		public void run() {
			doTask0(Constant.LOAD_MORE);
		}
	};
	Runnable runnableFresh= new Runnable() {
		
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
			if (sign==Constant.REFRESH) {
				/**
				 * 刷新
				 */
				currentPage = 1;
			}else if (sign== Constant.LOAD_MORE) {
				/**
				 * 加载更多
				 */
				currentPage ++;
			}
			Response response = GetHotPlayInfo.getHotPlayList4Response(currentPage, pageSize);
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			Obvivex obvivex = new Obvivex();
			if (result!=null) {
				if (result.data!=null) {
					obvivex = (Obvivex) result.data;
					// totalPage keeps its previous value when the response has no data object.
					totalPage = obvivex.getTotalPage();
				}
				if (result.dataList!=null&&result.dataList.size()!=0) {
					/**
					 * 有数据
					 */
					HotPlayInfoList = (ArrayList<HotPlayInfo>) result.dataList;
					MyUserData.hotPlayInfoList = HotPlayInfoList;
					notifyList(sign);
				}else {
					// With no rows, the cached list is copied into the shown list instead.
					if (cacheList!=null) {
						tmpList.clear();
						tmpList.addAll(cacheList);
						homeHotPlayAdapter.notifyDataSetChanged();
					}else {
						UIController.ToastTextShort("没有数据", context);
					}
				}
				onLoad();
			}else {
				// Undoing the increment makes the next load-more ask for the same page: page 2
				// shown, request for 3 fails, currentPage returns to 2.
				if (sign == Constant.LOAD_MORE) {
					currentPage --;
				}
				UIController.ToastTextShort("网络错误", context);
			}
		}
    	
    }
}
