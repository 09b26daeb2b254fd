/*
 * Shows the score help page inside a layout that finishes the activity once its slide gesture
 * completes. Both the layout and the scroll view are registered as touch views for that gesture.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ScrollView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.view.SildingFinishLayout;

/**
 * 积分帮助
 */
public class ScoreHelpActivity extends BaseActivity {
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = ScoreHelpActivity.this;
		// requestWindowFeature must run before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_score_help);
		ScrollView score_help_ScrollView = (ScrollView) findViewById(R.id.score_help_ScrollView);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

			@Override
			public void onSildingFinish() {

				finish();
			}
		});
		mSildingFinishLayout.setTouchView(mSildingFinishLayout);
		mSildingFinishLayout.setTouchView(score_help_ScrollView);
		initView();
	}

	private void initView() {

	}

}
