/*
 * Shows a list of daily score tasks and their state. In onCreate, MyTask0 reads the stored "uuid"
 * and fetches the task list in the background. When the reply code is "200" and the list is not
 * empty, orderList sets each known task row's button and score label by task type, and only then
 * does initClick attach the button listeners. The sign-in button starts MyTask1, which stores the
 * returned scores and a sign-in flag in shared preferences. Both the back button and the
 * swipe-to-close gesture leave through the same fromOtherActivity branch, and onDestroy cancels
 * whichever tasks are still held.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.ad.dst.view.SildingFinishLayout.OnSildingFinishListener;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.entity.TodayScoreWork;
import com.obvivex.yjrsdk.response.GetScoreTodayWorkList;
import com.obvivex.yjrsdk.response.UpdateScoreInfo;

import java.util.ArrayList;

public class ScoreTodayWorkActivity extends BaseActivity implements OnClickListener
{
	/**
	 * Loading overlay; it is hidden only when MyTask0 gets a non-null response, so on a null
	 * result it stays on screen.
	 */
	private RelativeLayout loading;

	private TopBar topBar;
	/**
	 * Chooses where leaving goes: 1 reopens HomeActivity's menu; any other value, including the
	 * default 0 when no extras arrive, opens MyShopActivity.
	 */
	private int fromOtherActivity;
	private Context context;

	private TextView btnYhzc;
	private TextView tvYhzcScore;
	private RelativeLayout rlYhzc;

	private TextView btnWsxx;
	private TextView tvWsxxScore;
	private RelativeLayout rlWsxx;

	private TextView btnBdwbzh;
	private TextView tvBdwbzhScore;
	private RelativeLayout rlBdwbzh;

	private TextView btnBdtxzh;
	private TextView tvBdtxzhScore;
	private RelativeLayout rlBdtxzh;

	private TextView btnCjhd;
	private TextView tvCjhdScore;
	private RelativeLayout rlCjhd;

	private TextView btnQiandao;
	private TextView tvQiandaoScore;
	private RelativeLayout rlQiandao;

	private TextView btnYaoYiYao;
	private TextView tvYaoYiYaoScore;
	private RelativeLayout rlYaoYiYao;

	private TextView btnGkwzyp;
	private TextView tvGkwzypScore;
	private RelativeLayout rlGkwzyp;

	private TextView btnShare;
	private TextView tvShareScore;
	private RelativeLayout rlShare;

	private TextView btnYqhy;
	private TextView tvYqhyScore;
	private RelativeLayout rlYqhy;

	private TextView btnLxqdst;
	private TextView tvLxqdstScore;
	private RelativeLayout rlLxqdst;

	private TextView tvExit;

	/**
	 * orderList treats only UNDONE as not finished and every other value as finished; setItemView
	 * handles exactly UNDONE and DONE.
	 */
	private final int UNDONE = 0;
	private final int DONE = 1;
	private final String QUWANCHENG = "去完成";
	private final String WEIWANCHENG = "未完成";
	private final String YIWANCHENG = "已完成";

	/**
	 * Filled by MyTask0 on a successful reply and read by orderList; it stays null until then.
	 */
	ArrayList<TodayScoreWork> todayScoreWorkList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_score_today_work);
		loading = (RelativeLayout) findViewById(R.id.loading);
		getExtra();
		// Set before doTask0 and before any listener fires, since the tasks and navigation calls
		// use this field.
		context = this;
		initView();
		initTopBar();
		// 滑动关闭页面
		ScrollView score_today_work_ScrollView = (ScrollView) findViewById(R.id.score_today_work_ScrollView);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		// The swipe gesture repeats the back-button logic in initTopBar, so a change to one should
		// be mirrored in the other.
		mSildingFinishLayout.setOnSildingFinishListener(new OnSildingFinishListener()
		{
			@Override
			public void onSildingFinish()
			{
				if (fromOtherActivity == 1)
				{
					HomeActivity.mResideMenu.openMenu();
					finish();
				}
				else
				{
					IntentUtils.gotoNextActivity(context, MyShopActivity.class);
					finish();
				}
			}
		});
		mSildingFinishLayout.setTouchView(score_today_work_ScrollView);

		// Starts loading the task list; the buttons stay without listeners until this returns a
		// non-empty list.
		doTask0();
	}

	private void getExtra()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			// Bundle.getInt returns 0 when the key is absent, which selects the MyShopActivity
			// path.
			fromOtherActivity = bundle.getInt("goScoreTodayWorkActivity");
		}
	}

	private void initView()
	{
		rlYhzc = (RelativeLayout) findViewById(R.id.rlYhzc);
		rlWsxx = (RelativeLayout) findViewById(R.id.rlWsxx);
		rlBdwbzh = (RelativeLayout) findViewById(R.id.rlBdwbzh);
		rlBdtxzh = (RelativeLayout) findViewById(R.id.rlBdtxzh);
		rlCjhd = (RelativeLayout) findViewById(R.id.rlCjhd);
		rlQiandao = (RelativeLayout) findViewById(R.id.rlQiandao);
		rlYaoYiYao = (RelativeLayout) findViewById(R.id.rlYaoYiYao);
		rlGkwzyp = (RelativeLayout) findViewById(R.id.rlGkwzyp);
		rlShare = (RelativeLayout) findViewById(R.id.rlShare);
		rlYqhy = (RelativeLayout) findViewById(R.id.rlYqhy);
		rlLxqdst = (RelativeLayout) findViewById(R.id.rlLxqdst);
		tvYhzcScore = (TextView) findViewById(R.id.tvYhzcScore);
		tvWsxxScore = (TextView) findViewById(R.id.tvWsxxScore);
		tvBdwbzhScore = (TextView) findViewById(R.id.tvBdwbzhScore);
		tvBdtxzhScore = (TextView) findViewById(R.id.tvBdtxzhScore);
		tvCjhdScore = (TextView) findViewById(R.id.tvCjhdScore);
		tvQiandaoScore = (TextView) findViewById(R.id.tvQiandaoScore);
		tvYaoYiYaoScore = (TextView) findViewById(R.id.tvYaoYiYaoScore);
		tvGkwzypScore = (TextView) findViewById(R.id.tvGkwzypScore);
		tvShareScore = (TextView) findViewById(R.id.tvShareScore);
		tvYqhyScore = (TextView) findViewById(R.id.tvYqhyScore);
		tvLxqdstScore = (TextView) findViewById(R.id.tvLxqdstScore);
		btnYhzc = (TextView) findViewById(R.id.btnYhzc);
		btnWsxx = (TextView) findViewById(R.id.btnWsxx);
		btnBdwbzh = (TextView) findViewById(R.id.btnBdwbzh);
		btnBdtxzh = (TextView) findViewById(R.id.btnBdtxzh);
		btnCjhd = (TextView) findViewById(R.id.btnCjhd);
		btnQiandao = (TextView) findViewById(R.id.btnQiandao);
		btnYaoYiYao = (TextView) findViewById(R.id.btnYaoYiYao);
		btnGkwzyp = (TextView) findViewById(R.id.btnGkwzyp);
		btnShare = (TextView) findViewById(R.id.btnShare);
		btnYqhy = (TextView) findViewById(R.id.btnYqhy);
		btnLxqdst = (TextView) findViewById(R.id.btnLxqdst);
	}

	/**
	 * Called only from MyTask0 after a non-empty list arrives. onClick handles four of these ids;
	 * clicks on the other buttons fall to its default branch and do nothing.
	 */
	private void initClick()
	{
		btnYhzc.setOnClickListener(this);
		btnWsxx.setOnClickListener(this);
		btnBdwbzh.setOnClickListener(this);
		btnBdtxzh.setOnClickListener(this);
		btnCjhd.setOnClickListener(this);
		btnQiandao.setOnClickListener(this);
		btnYaoYiYao.setOnClickListener(this);
		btnGkwzyp.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnYqhy.setOnClickListener(this);
		btnLxqdst.setOnClickListener(this);
	}

	private void initTopBar()
	{
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.btnLeft.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (fromOtherActivity == 1)
				{
					HomeActivity.mResideMenu.openMenu();
					finish();
				}
				else
				{
					IntentUtils.gotoNextActivity(context, MyShopActivity.class);
					finish();
				}
			}
		});
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.btnYhzc:
			IntentUtils.gotoNextActivity(context, UserLoginActivity.class);
			break;
		case R.id.btnWsxx:
			// With an empty stored uuid the user is sent to login rather than to the detail
			// screen.
			if(StringUtils.isEmpty(MyUserData.getSharedPreferences4str(context, "uuid"))){
				IntentUtils.gotoNextActivity(context, UserLoginActivity.class);
			}else{
				IntentUtils.gotoNextActivity(context, UserDetailActivity.class);
				}
			
			break;
		case R.id.btnQiandao:

			// The sign-in result updates only preferences and a toast; the button's label and
			// clickability are not refreshed here.
			doTask1();
			break;
		case R.id.btnYaoYiYao:
			IntentUtils.gotoNextActivity(context, ShakeScoreActivity.class, R.anim.base_slide_right_in, R.anim.base_slide_remain);
			break;
		default:
			break;
		}
	}

	MyTask0 mTask0;

	/**
	 * Both branches start a new task; the only difference is that a running one is first cancelled
	 * with interruption. A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a
	 * stale result cannot overwrite the views.
	 */
	public void doTask0()
	{
		if (mTask0 != null)
		{
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		}
		else
		{
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}

	class MyTask0 extends AsyncTask<Object, Object, Response>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params)
		{
			// The preference is read on the background thread, once per run.
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			Response response = GetScoreTodayWorkList.getScoreTodayWorkList4Response(uuid);
			return response;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Response result)
		{
			super.onPostExecute(result);
			if (result != null)
			{
				loading.setVisibility(View.GONE);
				// An empty response code is treated like a null response and reported as a network
				// error; any other non-200 code is shown as raw text.
				if (!TextUtils.isEmpty(result.getResponseCode()))
				{
					if (result.getResponseCode().equals("200"))
					{
						// The unchecked cast assumes dataList holds TodayScoreWork entries.
						todayScoreWorkList = (ArrayList<TodayScoreWork>) result.dataList;

						// An empty or null list shows a "no data" toast and leaves every button
						// without a listener.
						if (todayScoreWorkList != null && todayScoreWorkList.size() > 0)
						{
							orderList();
							initClick();
						}
						else
						{
							UIController.ToastTextShort("没有数据", context);
						}
					}
					else
					{
						UIController.ToastTextShort(result.getResponseCode(), context);
					}
				}
				else
				{
					UIController.ToastTextShort("网络错误", context);
				}
			}
			else
			{
				UIController.ToastTextShort("网络错误", context);
			}
		}
	}

	/**
	 * Each entry is matched to a row by its type code 1, 2, 11, 13 or 16; other types are skipped,
	 * and a repeated type overwrites the row written earlier. For example, type 11 with isFinished
	 * 0 and score 2 gives btnQiandao the bg_btn_today background, QUWANCHENG text and clickable
	 * state, and tvQiandaoScore reads "+2积分".
	 */
	private void orderList()
	{
		for (int i = 0; i < todayScoreWorkList.size(); i++)
		{
			switch (todayScoreWorkList.get(i).getType())
			{
			case 1:
				if (todayScoreWorkList.get(i).getIsFinished() == UNDONE)
				{
					btnYhzc.setBackgroundResource(R.drawable.bg_btn_today);
					btnYhzc.setText(QUWANCHENG);
					btnYhzc.setClickable(true);
				}
				else
				{
					// Resource id 0 clears the background, so finished rows show plain gray text.
					btnYhzc.setBackgroundResource(0);
					btnYhzc.setText(YIWANCHENG);
					btnYhzc.setTextColor(getResources().getColor(R.color.text_gray_nomal));
					btnYhzc.setClickable(false);
				}
				tvYhzcScore.setText("+" + todayScoreWorkList.get(i).getScore() + "积分");
				break;
			case 2:
				if (todayScoreWorkList.get(i).getIsFinished() == UNDONE)
				{
					btnWsxx.setBackgroundResource(R.drawable.bg_btn_today);
					btnWsxx.setText(QUWANCHENG);
					btnWsxx.setClickable(true);
				}
				else
				{
					btnWsxx.setBackgroundResource(0);
					btnWsxx.setText(YIWANCHENG);
					btnWsxx.setTextColor(getResources().getColor(R.color.text_gray_nomal));
					btnWsxx.setClickable(false);
				}
				tvWsxxScore.setText("+" + todayScoreWorkList.get(i).getScore() + "积分");
				break;
			case 11:
				if (todayScoreWorkList.get(i).getIsFinished() == UNDONE)
				{
					btnQiandao.setBackgroundResource(R.drawable.bg_btn_today);
					btnQiandao.setText(QUWANCHENG);
					btnQiandao.setClickable(true);
				}
				else
				{
					btnQiandao.setBackgroundResource(0);
					btnQiandao.setText(YIWANCHENG);
					btnQiandao.setTextColor(getResources().getColor(R.color.text_gray_nomal));
					btnQiandao.setClickable(false);
				}
				tvQiandaoScore.setText("+" + todayScoreWorkList.get(i).getScore() + "积分");
				break;
			case 13:
				if (todayScoreWorkList.get(i).getIsFinished() == UNDONE)
				{
					btnYaoYiYao.setBackgroundResource(R.drawable.bg_btn_today);
					btnYaoYiYao.setText(QUWANCHENG);
					btnYaoYiYao.setClickable(true);
				}
				else
				{
					btnYaoYiYao.setBackgroundResource(0);
					btnYaoYiYao.setText(YIWANCHENG);
					btnYaoYiYao.setTextColor(getResources().getColor(R.color.text_gray_nomal));
					btnYaoYiYao.setClickable(false);
				}
				tvYaoYiYaoScore.setText("+" + todayScoreWorkList.get(i).getScore() + "积分");
				break;
			// Type 16 is never clickable; only its label differs, WEIWANCHENG when undone and
			// YIWANCHENG when finished.
			case 16:
				if (todayScoreWorkList.get(i).getIsFinished() == UNDONE)
				{
					btnLxqdst.setBackgroundResource(0);
					btnLxqdst.setText(WEIWANCHENG);
					btnLxqdst.setTextColor(getResources().getColor(R.color.text_gray_nomal));
					btnLxqdst.setClickable(false);
				}
				else
				{
					btnLxqdst.setBackgroundResource(0);
					btnLxqdst.setText(YIWANCHENG);
					btnLxqdst.setTextColor(getResources().getColor(R.color.text_gray_nomal));
					btnLxqdst.setClickable(false);
				}
				tvLxqdstScore.setText("+" + todayScoreWorkList.get(i).getScore() + "积分");
				break;
			default:
				break;
			}
		}
	}

	/**
	 * For UNDONE it applies btn_to_do and enables the button; for DONE it applies btn_done and
	 * disables it; any other sign leaves the button's background and clickability unchanged.
	 */
	private void setItemView(int sign, String score, TextView btn, TextView tv)
	{
		tvYhzcScore.setText("+" + score + "积分");
		if (sign == UNDONE)
		{
			btn.setBackgroundResource(R.drawable.btn_to_do);
			btn.setClickable(true);
		}
		else if (sign == DONE)
		{
			btn.setBackgroundResource(R.drawable.btn_done);
			btn.setClickable(false);
		}
	}

	MyTask1 mTask1;

	/**
	 * Same cancel-then-restart pattern as doTask0, so rapid taps send one more request per tap,
	 * and only the newest task delivers its result.
	 */
	public void doTask1()
	{
		if (mTask1 != null)
		{
			mTask1.cancel(true);
			mTask1 = new MyTask1();
			mTask1.execute();
		}
		else
		{
			mTask1 = new MyTask1();
			mTask1.execute();
		}
	}

	class MyTask1 extends AsyncTask<Object, Object, Response>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params)
		{
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			Response response = UpdateScoreInfo.qiandao4Response(uuid);
			return response;
		}

		@Override
		protected void onPostExecute(Response result)
		{
			super.onPostExecute(result);
			if (result != null)
			{
				// Comparing against the literal avoids a NullPointerException when the code is
				// null; any non-200 code, including null, is toasted as is.
				if ("200".equals(result.getResponseCode()))
				{
					// The casted data must be a ScoreStore: its remaining score goes under
					// "score", its total under "up", and "qianDao" is set to true.
					ScoreStore scoreStore = (ScoreStore) result.data;
					MyUserData.setSharedPreferences4int(context, "score", scoreStore.getRemainScore());
					MyUserData.setSharedPreferences4int(context, "up", scoreStore.getTotalScore());
					MyUserData.setSharedPreferences(context, "qianDao", true);
					// The toast text is fixed and does not use any value from the response.
					UIController.ToastTextShort("签到成功，+2积分!", context);
				}
				else
				{
					UIController.ToastTextShort(result.getResponseCode(), context);
				}
			}
			else
			{
				UIController.ToastTextShort("网络错误", context);
			}
		}
	}

	/**
	 * Cancelling here keeps onPostExecute from touching views of a destroyed activity; nulling the
	 * fields drops the references.
	 */
	@Override
	protected void onDestroy()
	{
		if (mTask0 != null)
		{
			mTask0.cancel(true);
			mTask0 = null;
		}
		if (mTask1 != null)
		{
			mTask1.cancel(true);
			mTask1 = null;
		}
		super.onDestroy();

		fromOtherActivity = 0;
	}

}
