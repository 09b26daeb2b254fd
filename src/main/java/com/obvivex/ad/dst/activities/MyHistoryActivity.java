/*
 * Shows browsing history in two tabs, ads and programmes, as fragments sharing the main_fragment
 * container. setTabSelection first recovers fragments the FragmentManager already holds under
 * their class-name tags, hides every known fragment, then either shows the chosen one or creates
 * and adds it, committing one transaction per switch. onCreate picks the ad tab only on a fresh
 * start, because after recreation the FragmentManager restores the fragments itself.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseFragementActivity;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.fragments.MyHistoryADFragment;
import com.obvivex.ad.dst.fragments.MyHistoryProgrameFragment;
import com.obvivex.ad.dst.utills.MyTopBarUtil;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.yjr.kit.view.TopBar;

/**
 * 我的-->浏览历史
 */
public class MyHistoryActivity extends BaseFragementActivity implements View.OnClickListener{
	private TopBar topBar;
	private Context context;
	/**
	 * Made visible whenever a tab's fragment is newly created.
	 */
	private ProgressBar loading;
	
	/** 广告浏览历史 **/
	private MyHistoryADFragment mHistoryADFragment;
	/** 节目浏览历史 **/
	private MyHistoryProgrameFragment mHistoryProgrameFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_history);
		context = this;
		loading = (ProgressBar) findViewById(R.id.loading);
		initTopBar();
		// On recreation the restored fragments keep their previous shown or hidden state, so no
		// tab is forced here.
		if(savedInstanceState==null){ 
			setTabSelection(0);// 默认显示 广告浏览历史
		}
		
		
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {// 滑动退出事件
			@Override
			public void onSildingFinish() {
				MyHistoryActivity.this.finish();
			}
		});
		// The layout itself is the touch view, so a swipe anywhere on the screen can close it.
		mSildingFinishLayout.setTouchView(mSildingFinishLayout);	
	}

	private void initTopBar(){
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.tvTabLeft.setText("广告");
		topBar.tvTabRight.setText("影视");
		topBar.tvTabLeft.setOnClickListener(this);
		topBar.tvTabRight.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		
		if(view == topBar.tvTabLeft){
			// Restyles the top bar for the chosen side before switching fragments; left maps to
			// index 0, right to index 1.
			MyTopBarUtil.tabViewSet(context, topBar, Constant.LEFT);// 设置组件显示与隐藏，背景等
			// 如果选中的页面碎片为空，点击tab键创建并显示它的实例
			setTabSelection(0);
		}
		if(view == topBar.tvTabRight){
			MyTopBarUtil.tabViewSet(context, topBar, Constant.RIGHT);// 设置组件显示与隐藏，背景等
			// 如果选中的页面碎片为空，点击tab键创建并显示它的实例
			setTabSelection(1);
		}
	}
	
	/**
	 * 选择要显示的页面方法
	 * 
	 * @param index
	 * 
	 */
	private void setTabSelection(int index) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// These fields start null in a new instance, so the tag lookup reuses fragments the
		// FragmentManager recreated instead of adding second copies.
		if (mHistoryADFragment == null) {
			mHistoryADFragment = (MyHistoryADFragment) fragmentManager.findFragmentByTag(MyHistoryADFragment.class.getName());
		}
		if (mHistoryProgrameFragment == null) {
			mHistoryProgrameFragment = (MyHistoryProgrameFragment) fragmentManager.findFragmentByTag(MyHistoryProgrameFragment.class.getName());
		}
		// Every known fragment is hidden first, so only the one shown or added below stays visible
		// in the shared container.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏所有已添加的fragment
		hideFragments(transaction);


		// Index 0 is the ad history and 1 the programme history; any other index only hides both
		// fragments.
		switch (index) {
		case 0:
			if (mHistoryADFragment == null) {
				loading.setVisibility(View.VISIBLE);
				mHistoryADFragment = new MyHistoryADFragment();
				// The class name is the tag, so later lookups at the top of this method find this
				// same instance.
				transaction.add(R.id.main_fragment, mHistoryADFragment, MyHistoryADFragment.class.getName());
			} else {
				transaction.show(mHistoryADFragment);
			}
			break;
		case 1:
			if (mHistoryProgrameFragment == null) {
				loading.setVisibility(View.VISIBLE);
				mHistoryProgrameFragment = new MyHistoryProgrameFragment();
				transaction.add(R.id.main_fragment, mHistoryProgrameFragment, MyHistoryProgrameFragment.class.getName());
			} else {
				transaction.show(mHistoryProgrameFragment);
			}
			break;

		}
		// commit schedules the transaction to run later on the main thread and throws
		// IllegalStateException if the activity has already saved its state.
		transaction.commit();// 提交事务
	}

	/**
	 * Null fields are skipped, so on the very first selection nothing is hidden.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (mHistoryADFragment != null) {
			transaction.hide(mHistoryADFragment);
		}
		if (mHistoryProgrameFragment != null) {
			transaction.hide(mHistoryProgrameFragment);
		}
	}
	

}
