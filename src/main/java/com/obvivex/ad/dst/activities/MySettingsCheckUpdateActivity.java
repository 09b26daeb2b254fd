/*
 * Inflates the same activity_my_settings layout as the main settings screen, without a title bar,
 * and keeps a reference to its top bar; this class attaches no listeners to any view.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.yjr.kit.view.TopBar;

/**
 * 设置--检查更新
 */
public class MySettingsCheckUpdateActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	private TopBar topBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.activity_my_settings);
		context = this;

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
