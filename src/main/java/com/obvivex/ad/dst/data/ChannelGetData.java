/*
 * Loads pages of Channel items through GetHotPlayInfo on an AsyncTask and shows them in a
 * PullToRefreshListView through HomeChannelAdapter. The constructor wires up the list, the adapter
 * and this listener. initData must run before onRefresh, or before onLoadMore while pages remain,
 * because those paths use mHandler. Each task's sign decides whether the page counter resets to 1
 * or advances, and onPostExecute then replaces or appends to the adapter's backing list.
 */
package com.obvivex.ad.dst.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.ad.dst.adapter.HomeChannelAdapter;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;
import com.obvivex.yjrsdk.entity.Channel;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetHotPlayInfo;

import java.util.ArrayList;

/**
 * 
 * 获取频道选择数据
 * 
 */
public class ChannelGetData implements PullToRefreshListView.IPullToRefreshListViewListener{
	
	private PullToRefreshListView pullToFreshListView;
	
	private Context context;
	
	/**
	 * Starts at 0, so the first LOAD_MORE task requests page 1; a REFRESH task sets it to 1
	 * directly.
	 */
	private int currentPage = 0;
	private int pageSize = 10;

	/**
	 * Holds only the page from the latest response; the accumulated rows live in tmpList.
	 */
	private ArrayList<Channel> channelInfoList = new ArrayList<Channel>();

	private Handler mHandler;

	private MyTask0 mTask0;// 数据获取线程
	
	private HomeChannelAdapter homeChannelAdapter;
	
    /**
     * The adapter keeps this exact list, so notifyList always mutates it in place and never
     * reassigns it.
     */
    private ArrayList<Channel> tmpList = new ArrayList<Channel>();
    
	/**
	 * Updated only when a response carries data; until then it stays 0, so onLoadMore takes the
	 * no-more branch.
	 */
	private int totalPage;
	
	public ChannelGetData(Context context,PullToRefreshListView pullToFreshListView) {
		this.context=context;
		this.pullToFreshListView = pullToFreshListView;
		initListView();
	}
	
	private void initListView() {
		// Load-more is turned on and pull-to-refresh is turned off.
		pullToFreshListView.setPullLoadEnable(true);
		pullToFreshListView.setPullRefreshEnable(false);
		homeChannelAdapter = new HomeChannelAdapter(context, tmpList);
		pullToFreshListView.setAdapter(homeChannelAdapter);
		pullToFreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});
		pullToFreshListView.setPullToRefreshListViewListener(this);
	}

	public void initData() {
		mHandler = new Handler();
	}

	/**
	 * Cancels any earlier task before starting a new one, so only the latest request's result is
	 * expected to reach the list.
	 */
	public void doTask0(int sign) {
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0(sign);
			mTask0.execute();
		} else {
			mTask0 = new MyTask0(sign);
			mTask0.execute();
		}
	}

	class MyTask0 extends AsyncTask<Object, Object, Response> {
		int sign;
		public MyTask0(int sign) {
			this.sign = sign;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			// Runs on the background thread, so the page counter changes before the request is
			// sent; for example, currentPage 2 with LOAD_MORE fetches page 3 of size 10.
			if (sign == Constant.REFRESH) {
				currentPage = 1;
			} else if (sign == Constant.LOAD_MORE) {
				currentPage ++;
			}
			Response response = GetHotPlayInfo.getHotPlayList4Response(currentPage, pageSize);
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			Obvivex obvivex = new Obvivex();
			if (result != null) {
				if (result.data != null) {
					obvivex = (Obvivex) result.data;
					totalPage = obvivex.getTotalPage();
				}
				// An empty or missing list becomes a fresh empty list, so a REFRESH with no rows
				// clears what the adapter shows.
				if (result.dataList == null || result.dataList.size() == 0) {
					UIController.ToastTextShort("没有数据", context);
					channelInfoList = new ArrayList<Channel>();
				} else {
					channelInfoList = (ArrayList<Channel>) result.dataList;
				}
				// Runs only for a non-null response; a null response only shows the network-error
				// toast.
				notifyList(sign);
				onLoad();
			} else {
				UIController.ToastTextShort("网络错误", context);
			}
		}
	}
	
	private void onLoad() {
		pullToFreshListView.stopRefresh();
		pullToFreshListView.stopLoadMore();
		pullToFreshListView.setRefreshTime("刚刚");
	}
	
	private void notifyList(int sign) {
		if (sign == Constant.REFRESH) {
			// REFRESH replaces all rows, while LOAD_MORE appends the new page after the existing
			// ones.
			tmpList.clear();
			tmpList.addAll(channelInfoList);
			homeChannelAdapter.notifyDataSetChanged();
		} else if (sign == Constant.LOAD_MORE) {
			tmpList.addAll(channelInfoList);
			homeChannelAdapter.notifyDataSetChanged();
		}
	}

	Runnable runnableFresh = new Runnable() {
		@Override
		public void run() {
			
		}
	};
	
	@Override
	public void onRefresh() {
		mHandler.removeCallbacks(runnableLoad);
		mHandler.removeCallbacks(runnableFresh);
		mHandler.postDelayed(runnableFresh, 2000);
	}

	Runnable runnableLoad = new Runnable() {
		@Override
		public void run() {
			
		}
	};
	
	@Override
	public void onLoadMore() {
		// For example, with currentPage 2 and totalPage 3 it schedules runnableLoad after 2000 ms;
		// at currentPage 3 it stops the footer and shows the no-more text.
		if(currentPage < totalPage){
			mHandler.removeCallbacks(runnableFresh);
			mHandler.removeCallbacks(runnableLoad);
			mHandler.postDelayed(runnableLoad, 2000);
		}else{
			onLoad();
			pullToFreshListView.setNoMore("没有更多了");
		}
	}

}
