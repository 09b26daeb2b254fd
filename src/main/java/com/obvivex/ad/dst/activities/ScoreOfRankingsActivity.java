/*
 * Shows the score leaderboard, with a header for the user whose data is stored through MyUserData.
 * onCreate fills the header's nickname, score and avatar from those stored values, wires
 * slide-to-finish on the list and starts MyTask0. That task fetches rankings for the stored uuid
 * off the main thread. Back on the main thread, it writes the user's rank into the header and
 * binds the list, or shows a toast.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.ScoreRankingsLvAdapter;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.Rankings;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetScoreRankingsList;

import java.util.ArrayList;

/**
 * 积分排行榜
 */
public class ScoreOfRankingsActivity extends BaseActivity implements View.OnClickListener {
	private TopBar topBar;
	private Context context;
	private ListView lv;
	private TextView tvUserName;// 用户昵称
	private ImageView ivUserIcon;// 用户头像
	private TextView tvUserScoreValue;// 用户自己积分
	private TextView tvRankingsValue;// 用户自己积分排名
	private int mRanking;
	private ProgressBar loading;
	private ArrayList<Rankings> rankingsList;
	SildingFinishLayout mSildingFinishLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_score_of_rankings);
		loading = (ProgressBar) findViewById(R.id.loading);
		context = ScoreOfRankingsActivity.this;
		lv = (ListView) findViewById(R.id.lv);
		mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

			@Override
			public void onSildingFinish() {

				finish();
			}
		});
		mSildingFinishLayout.setTouchView(lv);
		initView();
		initTopBar();
		doTask0();

	}

	private void initView() {
		View lvHeader = LayoutInflater.from(this).inflate(R.layout.score_of_rankings_lv_header, null);
		// The header is added here, before onPostExecute sets any adapter; its rank field stays
		// empty until the task succeeds.
		lv.addHeaderView(lvHeader);
		tvUserName = (TextView) lvHeader.findViewById(R.id.tvUserName);
		tvUserName.setText(MyUserData.getSharedPreferences4str(context, "nickname"));
		tvUserScoreValue = (TextView) lvHeader.findViewById(R.id.tvUserScoreValue);
		tvUserScoreValue
				.setText(MyUserData.getSharedPreferences4int(context, "score") + "");
		tvRankingsValue = (TextView) lvHeader.findViewById(R.id.tvRankingsValue);
		ivUserIcon = (ImageView) lvHeader.findViewById(R.id.ivUserIcon);
		ImageLoaderConfigUtil.setRouteDisplayImager(R.drawable.user_defualt, ivUserIcon,
				MyUserData.getSharedPreferences4str(context, "usericon"), false);
	}

	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		default:
			break;
		}
	}

	MyTask0 mTask0;

	public void doTask0() {
		// A running task is cancelled with interruption before a new one starts. Either way,
		// exactly one new task is executed and kept in mTask0.
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		} else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}

	class MyTask0 extends AsyncTask<Object, Object, Response> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			Response res = GetScoreRankingsList.getScoreRankingsList4Response(uuid);
			return res;
		}

		@Override
		protected void onPostExecute(Response res) {
			super.onPostExecute(res);
			// On a null response the loading bar stays visible and only a network-error toast
			// appears.
			if (res != null) {
				loading.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(res.getResponseCode())) {
					// With code 200, dataInt is the user's rank and dataList holds the rankings.
					// Any other non-empty code is shown raw in a toast, and an empty code counts
					// as a network error.
					if (res.getResponseCode().equals("200")) {
						mRanking = res.dataInt;
						tvRankingsValue.setText(mRanking + "");
						rankingsList = (ArrayList<Rankings>) res.dataList;
						// A null or empty list leaves the ListView without an adapter.
						if (rankingsList != null && rankingsList.size() > 0) {
							lv.setAdapter(new ScoreRankingsLvAdapter(context, rankingsList));
						} else {
							UIController.ToastTextShort("没有数据", context);
						}
					} else {
						UIController.ToastTextShort(res.getResponseCode(), context);
					}
				} else {
					UIController.ToastTextShort("网络错误", context);
				}
			} else {
				UIController.ToastTextShort("网络错误", context);
			}
		}
	}

}
