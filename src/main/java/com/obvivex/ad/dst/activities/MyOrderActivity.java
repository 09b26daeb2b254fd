package com.obvivex.ad.dst.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseFragementActivity;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.fragments.MyOrderDate1Fragment;
import com.obvivex.ad.dst.fragments.MyOrderDate2Fragment;
import com.obvivex.ad.dst.fragments.MyOrderDate3Fragment;
import com.obvivex.ad.dst.fragments.MyOrderDate4Fragment;
import com.obvivex.ad.dst.fragments.MyOrderDate5Fragment;
import com.obvivex.ad.dst.utills.MyDateUtil;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.yjr.kit.view.TopBar;

import java.util.ArrayList;

/**
 * 我的预约（直播提醒）：今天起五天，每天一个标签，标签i对应MyOrderDate(i+1)Fragment，
 * 各自从本地库读出当天预约的节目。右滑退出。
 */
public class MyOrderActivity extends BaseFragementActivity implements View.OnClickListener {

	private TextView[] tabs = new TextView[5];
	private BaseFragment[] fragments = new BaseFragment[5];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_order);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				finish();
			}
		});
		mSildingFinishLayout.setTouchView(findViewById(R.id.fl));
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.tvTitle.setText(R.string.app10_my_order);
		initTopTab();
	}

	private void initTopTab() {
		tabs[0] = (TextView) findViewById(R.id.tv1);
		tabs[1] = (TextView) findViewById(R.id.tv2);
		tabs[2] = (TextView) findViewById(R.id.tv3);
		tabs[3] = (TextView) findViewById(R.id.tv4);
		tabs[4] = (TextView) findViewById(R.id.tv5);
		// 与各Fragment查询用的日期同源：getFiveDate4String(5, 1)的前五天，从今天开始
		ArrayList<String> days = MyDateUtil.getFiveDate4String(5, 1);
		tabs[0].setText("今天");
		tabs[1].setText("明天");
		for (int i = 2; i < tabs.length; i++) {
			tabs[i].setText(MyDateUtil.getWeekday(days.get(i)));
		}
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		setTabSelection(0);
	}

	/**
	 * 每天的Fragment在第一次选中时创建，之后只显示/隐藏
	 */
	private void setTabSelection(int index) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			tabs[i].setSelected(i == index);
			if (fragments[i] == null) {
				fragments[i] = (BaseFragment) fm.findFragmentByTag("date" + i);
			}
			if (fragments[i] != null) {
				transaction.hide(fragments[i]);
			}
		}
		if (fragments[index] == null) {
			fragments[index] = newDateFragment(index);
			transaction.add(R.id.fl, fragments[index], "date" + index);
		} else {
			transaction.show(fragments[index]);
		}
		transaction.commit();
	}

	private BaseFragment newDateFragment(int index) {
		switch (index) {
		case 0:
			return new MyOrderDate1Fragment();
		case 1:
			return new MyOrderDate2Fragment();
		case 2:
			return new MyOrderDate3Fragment();
		case 3:
			return new MyOrderDate4Fragment();
		default:
			return new MyOrderDate5Fragment();
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			if (v == tabs[i]) {
				setTabSelection(i);
			}
		}
	}
}
