/*
 * Does the same startup and teardown as BaseActivity: it fills Config's screen size and density
 * once, registers with AppManager, launches AsyncGetAppUrlParam and finishes through AppManager on
 * destroy. Unlike BaseActivity, resume and pause report only statisticsResume and statisticsPause,
 * without the page start/end calls.
 */
package com.obvivex.ad.dst.base;

import android.os.Bundle;

import com.obvivex.ad.dst.config.Config;
import com.obvivex.video.activity.lib.BaseMainLibActivity;
import com.obvivex.video.async.lib.AsyncGetAppUrlParam;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.utils.AppManager;

import obvivex.android.umeng.UMengStatistics;

public class BaseFragementActivity extends BaseMainLibActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares the WIDTH == 0 guard with BaseActivity, so whichever is created first measures
		// the display for both.
		if (Config.WIDTH == 0) {
			Config.WIDTH = getWindowManager().getDefaultDisplay().getWidth();
			Config.HEIGHT = getWindowManager().getDefaultDisplay().getHeight();
			Config.SCALE = getResources().getDisplayMetrics().density;
		}
		AppManager.getAppManager().addActivity(this);
		// The callback body is empty, so nothing here reacts to the task's result.
		AsyncGetAppUrlParam asAppUrlParam = new AsyncGetAppUrlParam(this, new Inter.OnInitInter() {
			
			@Override
			public void back(boolean result) {
			}
		});
		asAppUrlParam.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
	}

	private long mExitTime;

	@Override
	protected void onResume() {
		super.onResume();
		UMengStatistics.statisticsResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMengStatistics.statisticsPause(this);
	}

}
