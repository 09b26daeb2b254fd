/*
 * Lists the signed-in user's goods-exchange orders in a pull-to-refresh list. onCreate binds the
 * views and makes a completed swipe on the sliding layout close the screen. It builds the list
 * adapter only when a non-empty "uuid" preference exists, then starts a refresh load in every
 * case. Each load runs as MyTask0: its background step moves currentPage and fetches orders for
 * that uuid, and its UI step hides the spinner, stores the returned list and merges it into the
 * adapter's list through notifyList. Pull gestures reach doTask0 through runnables posted with a
 * delay on mHandler.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.MyGoodsOrderAdapter;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishRelativeLayout;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.UserOrderInfo;
import com.obvivex.yjrsdk.response.AddUserReceiveInfo;

import java.util.ArrayList;

/**
 * 我的实物兑换订单
 */
public class MyGoodsOrderActivity extends BaseActivity implements PullToRefreshListView.IPullToRefreshListViewListener{

	private MyGoodsOrderAdapter mGoodsOrderAdapter;
	private Context context;
	/**
	 * Holds the latest load task so doTask0 can cancel it before starting another, keeping at most
	 * one load in flight through this field.
	 */
	private MyTask0 mTask0;
	
	private ProgressBar loading;
	private TextView notdata;
	PullToRefreshListView pullToFreshListView;
	
	/**
	 * Set to 1 by a refresh and raised by one per load-more, inside doInBackground on the worker
	 * thread; onLoadMore compares it to totalPage.
	 */
	private int currentPage = 0;// 当前页
	private int totalPage;// 共多少页
	private int pageSize = 10;// 每页的数据
	private Handler mHandler;
	/**
	 * Latest list taken from a successful response; it keeps its previous contents when a response
	 * carries no data.
	 */
	private ArrayList<UserOrderInfo> userOrderInfoList = new ArrayList<UserOrderInfo>();
	/**
	 * Backing list handed to the adapter, so its contents are exactly what the list shows;
	 * notifyList fills it from userOrderInfoList.
	 */
	private ArrayList<UserOrderInfo> tmpList = new ArrayList<UserOrderInfo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_goods_order);
		context = this;
		
		pullToFreshListView = (PullToRefreshListView) findViewById(R.id.pulltorefreshlistview);//listview
		loading = (ProgressBar) findViewById(R.id.loading);
		notdata = (TextView) findViewById(R.id.notdata);
		SildingFinishRelativeLayout mSildingFinishLayout = (SildingFinishRelativeLayout) findViewById(R.id.sildingFinishRelativeLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishRelativeLayout.OnSildingFinishListener1() {
			@Override
			public void onSildingFinish1() {
				MyGoodsOrderActivity.this.finish();
			}
		});
		// Touches on the list are passed to the sliding layout, so a horizontal swipe over the
		// list can still close the screen.
		mSildingFinishLayout.setTouchView(pullToFreshListView);
		
		// Without a stored uuid the adapter is never created, so notifyList later returns at once
		// and the list stays empty, while initData still runs a load.
		if(!StringUtils.isEmpty(MyUserData.getSharedPreferences4str(context, "uuid"))){
			initListView();
		}else{
			UIController.ToastTextShort("请登录", context);
		}
		
		initData();
	}
	
	private void initListView(){
		pullToFreshListView.setPullLoadEnable(false);//设置加载
		pullToFreshListView.setPullRefreshEnable(false);//设置刷新
		mGoodsOrderAdapter = new MyGoodsOrderAdapter(context, tmpList);
		pullToFreshListView.setAdapter(mGoodsOrderAdapter);
		pullToFreshListView.setPullToRefreshListViewListener(this);
	}

	public void initData(){
		// Created on the main thread, so runnables posted to it by onRefresh and onLoadMore call
		// doTask0 there.
		mHandler = new Handler();
		doTask0(Constant.REFRESH);
	}

	public void doTask0(int sign) {
		if (mTask0 != null) {
			// cancel(true) may interrupt the running fetch, and a cancelled AsyncTask skips
			// onPostExecute, so only the newest task updates the list.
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

	private void notifyList(int sign) {
		if (mGoodsOrderAdapter == null) {
			return;
		}
		// REFRESH replaces the shown rows with the latest list; LOAD_MORE appends it, e.g. 10 rows
		// shown plus a 10-row page gives 20. Any other sign changes nothing.
		if (sign == Constant.REFRESH) {
			tmpList.clear();
			tmpList.addAll(userOrderInfoList);
			mGoodsOrderAdapter.notifyDataSetChanged();
		} else if (sign == Constant.LOAD_MORE) {
			tmpList.addAll(userOrderInfoList);
			mGoodsOrderAdapter.notifyDataSetChanged();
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
	
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Removing both runnables before posting keeps at most one delayed load pending; a new
		// pull within the 2000 ms window restarts the delay and drops any pending opposite action.
		mHandler.removeCallbacks(runnableLoad);
		mHandler.removeCallbacks(runnableFresh);
		mHandler.postDelayed(runnableFresh, 2000);
	}
	
	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		// Load-more is scheduled only while currentPage is below totalPage; otherwise the footer
		// animation is stopped and the no-more text is shown without a request.
		if (currentPage < totalPage) {
			mHandler.removeCallbacks(runnableFresh);
			mHandler.removeCallbacks(runnableLoad);
			mHandler.postDelayed(runnableLoad, 2000);
		} else {
			onLoad();
			pullToFreshListView.setNoMore("没有更多了");
		}
	}
	
	class MyTask0 extends AsyncTask<Object, Object, Response> {

		
		/**
		 * Constant.REFRESH or Constant.LOAD_MORE; decides both how currentPage moves and how
		 * notifyList merges the result.
		 */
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
			
			if (sign == Constant.REFRESH) {// 刷新 从第一页开始
				currentPage = 1;
			} else if (sign == Constant.LOAD_MORE) {// 加载从下一页开始
				currentPage++;
			}
			
			Response response = AddUserReceiveInfo.getUserOrderInfo4Response(MyUserData.getSharedPreferences4str(context, "uuid"));

			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			// The spinner is hidden for every delivered result, including failures.
			loading.setVisibility(View.GONE);
			if (result != null) {
				// Only a non-empty "200" code updates the list and stops the pull animations; any
				// other code leaves both as they are.
				if(!StringUtils.isEmpty(result.getResponseCode()) && result.getResponseCode().equals("200")){
					// A null or empty list shows the no-data text but leaves userOrderInfoList
					// unchanged, so notifyList merges the previous list again.
					if(result.dataList == null || result.dataList.size() == 0){
						notdata.setVisibility(View.VISIBLE);
					}else{
						userOrderInfoList = (ArrayList<UserOrderInfo>) result.dataList;
					}
					
					notifyList(sign);
					onLoad();
				}
			} else {
				// A null result is reported as a network error; the pull animations are not
				// stopped on this path.
				UIController.ToastTextShort("网络错误", context);
			}

		}
	}
	
}
