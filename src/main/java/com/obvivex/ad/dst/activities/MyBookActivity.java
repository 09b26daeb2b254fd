/*
 * Hosts two fragments in one container, switched from the TopBar's left ("广告") and right ("影视")
 * tabs, and finishes when the SildingFinishLayout reports a swipe. setTabSelection first looks up
 * each fragment by its class-name tag, so instances that the FragmentManager restored are reused
 * rather than added a second time. It then hides both fragments and shows or adds the chosen one
 * in a single transaction. onCreate opens tab 0.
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
import com.obvivex.ad.dst.fragments.MyBookADFragment;
import com.obvivex.ad.dst.fragments.MyBookProgrameFragment;
import com.obvivex.ad.dst.utills.MyTopBarUtil;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.yjr.kit.view.TopBar;

public class MyBookActivity extends BaseFragementActivity implements View.OnClickListener {
	
	private TopBar topBar;
	private MyBookADFragment mBookADFragment;
	private MyBookProgrameFragment mBookProgrameFragment;
	private ProgressBar loading;
	/**
	 * Kept for MyTopBarUtil.tabViewSet, which restyles the tabs on each click.
	 */
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_book);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				finish();
			}
		});
        // Using the fragment container as the touch view lets swipe-to-finish react to gestures
        // over the fragment content.
        mSildingFinishLayout.setTouchView(findViewById(R.id.main_fragment));
        loading=(ProgressBar)findViewById(R.id.loading);
		// context must be set before any tab click, because onClick passes it to MyTopBarUtil.
		context=this;
		initTopBar();
		setTabSelection(0);
	}
	
	private void initTopBar(){
		topBar=(TopBar)findViewById(R.id.topBar);
		topBar.tvTabLeft.setText("广告");
		topBar.tvTabRight.setText("影视");
		topBar.tvTabLeft.setOnClickListener(this);
		topBar.tvTabRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The left tab maps to index 0 (the ad fragment) and the right tab maps to index 1.
		if (view==topBar.tvTabLeft) {
			MyTopBarUtil.tabViewSet(context,topBar,Constant.LEFT);
			setTabSelection(0);
		}
		if (view==topBar.tvTabRight) {
			MyTopBarUtil.tabViewSet(context,topBar,Constant.RIGHT);
			setTabSelection(1);
		}
	}
	
	/**
	 * Only indexes 0 and 1 show a fragment; any other index hides both and adds nothing.
	 */
	private void setTabSelection(int index) {
		// 获取FragmentManager对象
		FragmentManager fm = getSupportFragmentManager();
		if (mBookADFragment == null) {
			mBookADFragment = (MyBookADFragment) fm.findFragmentByTag(MyBookADFragment.class.getName());
		}
		if (mBookProgrameFragment == null) {
			mBookProgrameFragment = (MyBookProgrameFragment) fm.findFragmentByTag(MyBookProgrameFragment.class.getName());
		}
		// 开启一个Fragment事务
		FragmentTransaction ft = fm.beginTransaction();
		// 隐藏所有fragment
		hideFragments(ft);
		if (index == 0) {
			if (mBookADFragment == null) {
				// The spinner is made visible only when a fragment is first created; nothing in
				// this class hides it again.
				loading.setVisibility(View.VISIBLE);
				mBookADFragment = new MyBookADFragment();
				ft.add(R.id.main_fragment, mBookADFragment, MyBookADFragment.class.getName());
			} else {
				ft.show(mBookADFragment);
			}
		} else if (index == 1) {
			if (mBookProgrameFragment == null) {
				loading.setVisibility(View.VISIBLE);
				mBookProgrameFragment = new MyBookProgrameFragment();
				ft.add(R.id.main_fragment, mBookProgrameFragment, MyBookProgrameFragment.class.getName());
			} else {
				ft.show(mBookProgrameFragment);
			}
		}
		// The hides and the show or add take effect together in this one commit.
		ft.commit();
	}

	/**
	 * Only fragments that already exist are hidden, since neither may have been created yet.
	 */
	private void hideFragments(FragmentTransaction ft) {
		if (mBookADFragment != null) {
			ft.hide(mBookADFragment);
		}
		if (mBookProgrameFragment != null) {
			ft.hide(mBookProgrameFragment);
		}
	}
}
