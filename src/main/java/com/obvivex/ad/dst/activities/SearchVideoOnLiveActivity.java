/*
 * Shows a live-TV search screen. Four preset tiles each open a fixed satellite channel, and the
 * pull-to-refresh list and progress bar are handed to HotPlayGetData. The top bar's search field
 * turns typed text into a cleaned key. The keyboard-action path runs MyTask0 in the background,
 * which reads the shared key field, fetches matching channels and opens
 * SearchVideoOnLiveResultProgrameActivity with the results in a Bundle under "list". The top-bar
 * button path passes the key to SearchChannelGetData instead, and both paths report the key or an
 * error through one reused Toast.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.data.HotPlayGetData;
import com.obvivex.ad.dst.data.SearchChannelGetData;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.ad.dst.view.SildingFinishLayout.OnSildingFinishListener;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.SearchChannelResults;
import com.obvivex.yjrsdk.response.GetSearchChannleResults;

import java.util.ArrayList;

public class SearchVideoOnLiveActivity extends BaseActivity implements OnClickListener {

	Context context;
	ImageView iv1,iv2,iv3,iv4;
	
	/**
	 * Holds only the most recent search task; doTask0 cancels the earlier one before replacing it,
	 * and onDestroy cancels whatever is left.
	 */
	MyTask0 mTask0;
	
	PullToRefreshListView pullToFreshListView;
	TopBar topBar;
	
	LinearLayout ll1,ll2,ll3,ll4;
	
	/**
	 * Last cleaned search text, written on the UI thread by both search listeners and read by
	 * MyTask0.doInBackground when that runs, so the task searches for whatever the field holds at
	 * that moment.
	 */
	String key;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_video_on_live);
		context = this;
		initView();
		initTopBar();
		// ToastTextShort needs this field set before it is called; the search listeners that call
		// it fire only on later user input, after onCreate has finished.
		toast = new Toast(context);
	}
	
	private void initView(){
		ll1 = (LinearLayout) findViewById(R.id.ll1);
		ll2 = (LinearLayout) findViewById(R.id.ll2);
		ll3 = (LinearLayout) findViewById(R.id.ll3);
		ll4 = (LinearLayout) findViewById(R.id.ll4);
		
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		ll3.setOnClickListener(this);
		ll4.setOnClickListener(this);
		
		pullToFreshListView = (PullToRefreshListView) findViewById(R.id.pulltorefreshlistview);
		
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout)findViewById(R.id.sildingFinishLayout);
		
		mSildingFinishLayout.setOnSildingFinishListener(new OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				finish();
			}
		});
		
		mSildingFinishLayout.setTouchView(pullToFreshListView);
		
		video_live_channel_search_load = (ProgressBar) findViewById(R.id.video_live_channel_search_load);
		// The progress bar starts hidden; HotPlayGetData receives it together with the list view.
		video_live_channel_search_load.setVisibility(ProgressBar.GONE);
		
		new HotPlayGetData(SearchVideoOnLiveActivity.this, pullToFreshListView,video_live_channel_search_load);
	}
	
	private ProgressBar video_live_channel_search_load;

	private void initTopBar(){
		this.topBar = (TopBar) findViewById(R.id.topBar);
		final EditText searchText = topBar.searchBar.etSearch;
		searchText.setHint("请输入直播频道名称或电视节目");
		searchText.setHintTextColor(getResources().getColor(R.color.text_content_pupple_gray));
		this.topBar.btnRight.setOnClickListener(new OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Cleans the input in three steps: a whitespace trim, then StringUtils.trimBlank,
				// then StringUtils.filter. If nothing is left, the user sees the no-content
				// message and no search starts.
				key = searchText.getText().toString().trim();
				key = StringUtils.trimBlank(key);
				key = StringUtils.filter(key);
				if (!"".equals(key)) {
					ToastTextShort(key, context, toast);
				}else {
					ToastTextShort("没有搜索内容", context, toast);
				}
				
				if (!StringUtils.isEmpty(key)) {
					// This button path hands the key to SearchChannelGetData rather than starting
					// MyTask0.
					new SearchChannelGetData(context,key);
				}
			}
		});
		
		searchText.setOnEditorActionListener(new OnEditorActionListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any of the five IME actions (search, send, next, done, go) triggers the same
				// search, so keyboards that show different action keys all behave alike.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT
						||actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO){
					key = searchText.getText().toString().trim();
					key = StringUtils.trimBlank(key);
					key = StringUtils.filter(key);
					if (!"".equals(key)) {
						ToastTextShort(key, context, toast);
					}else {
						ToastTextShort("没有搜索内容", context, toast);
					}
					
					if (!StringUtils.isEmpty(key)) {
						doTask0();
					}
				}
				// Returning false leaves the editor action unconsumed, so the default IME handling
				// for that action still runs.
				return false;
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Each tile opens one fixed satellite channel by its name string; clicks from any other
		// view id are ignored.
		switch (v.getId()) {
		case R.id.ll1:
			GotoPlayUtil.goPlayOnLive(context, Constant.CHANNEL_TYPE_SATELLITE_SIGN, "hunan");
			break;
		case R.id.ll2:
			GotoPlayUtil.goPlayOnLive(context, Constant.CHANNEL_TYPE_SATELLITE_SIGN, "jiangsu");
			break;
		case R.id.ll3:
			GotoPlayUtil.goPlayOnLive(context, Constant.CHANNEL_TYPE_SATELLITE_SIGN, "dongfang");
			break;
		case R.id.ll4:
			GotoPlayUtil.goPlayOnLive(context, Constant.CHANNEL_TYPE_SATELLITE_SIGN, "anhui");
			break;

		default:
			break;
		}
	}
	
	/**
	 * 查询数据的线程
	 */
	class MyTask0 extends AsyncTask<Object, Object, Response>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			// Passes the fixed arguments 1 and 200 together with the current key; this call runs
			// off the UI thread.
			Response response = GetSearchChannleResults.getSearchChannleResultsList4Response(1, 200, key);
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			com.obvivex.yjrsdk.entity.Obvivex data = new Obvivex();
			// There are three outcomes. A null response shows a network-error toast, and a null or
			// empty dataList shows a no-data toast. Anything else opens the results screen.
			if (result != null) {
				if (result.data != null) {
					data = (Obvivex) result.data;
				}
				
				if (result.dataList != null && result.dataList.size() != 0) {
					// The unchecked cast requires dataList to really be an ArrayList of
					// SearchChannelResults; ArrayList is Serializable, which putSerializable
					// needs.
					searchChannelResultsList = (ArrayList<SearchChannelResults>) result.dataList;
					Bundle bundle = new Bundle();
					bundle.putSerializable("list", searchChannelResultsList);
					IntentUtils.gotoNextActivity(context, SearchVideoOnLiveResultProgrameActivity.class, bundle);
				}else {
					UIController.ToastTextShort("没有数据", context);
				}
			}else {
				UIController.ToastTextShort("网络错误", context);
			}
		}
	}
	
	public void doTask0(){
		// Cancelling the older task first means its onPostExecute will not run, so a stale search
		// cannot open a results screen after a newer one. Both branches then build a fresh task
		// because an AsyncTask instance can execute only once.
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		}else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cancels a pending search so its onPostExecute does not start an activity after this
		// screen is destroyed.
		if (mTask0 != null) {
			mTask0.cancel(true);
		}
		super.onDestroy();
	}
	
	ArrayList<SearchChannelResults> searchChannelResultsList;
	private Toast toast ;
	/**
	 * Inflates a new custom view on every call and installs it on the single shared Toast, so each
	 * message replaces the previous view rather than stacking Toast objects. The toast appears at
	 * the bottom, offset 100 pixels up, for the short duration.
	 */
	public void ToastTextShort(String msg, Context context,Toast toast ){
		View v = LayoutInflater.from(context).inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		
		toast.setView(v);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

}
