/*
 * Shows the about-us content from the mysetting_fragment layout without a title bar and closes the
 * screen when the sliding layout reports a completed swipe. It also looks up the top bar view and
 * keeps a reference to it.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.yjr.kit.view.TopBar;

/**
 * 设置--关于我们
 */
public class MySettingsAboutUsActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	private TopBar topBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.mysetting_fragment);
		context = this;
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		// This inner layout is given as the touch view, so swipes that start on it drive the
		// slide-to-close gesture.
		LinearLayout mysettings_fragment_linearlayout = (LinearLayout) findViewById(R.id.mysettings_fragment_linearlayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {// 滑动退出事件
			@Override
			public void onSildingFinish() {
				MySettingsAboutUsActivity.this.finish();
			}
		});
		mSildingFinishLayout.setTouchView(mysettings_fragment_linearlayout);
		
		initTopBar();
	}

	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);
	}

	
	@Override
	public void onClick(View view) {
			TextView tvTabLeft = topBar.tvTabLeft;
			TextView tvTabRight = topBar.tvTabRight;
	}


}
