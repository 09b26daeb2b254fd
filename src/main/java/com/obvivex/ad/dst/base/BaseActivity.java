/*
 * Base activity that records screen width, height and density into the shared static Config fields
 * once. On create it registers itself with AppManager and starts an AsyncGetAppUrlParam task on
 * UserData.FULL_TASK_EXECUTOR, and on destroy it asks AppManager to finish it. Resume and pause
 * report both page start/end and resume/pause to UMengStatistics.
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

public class BaseActivity extends BaseMainLibActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// WIDTH stays 0 until the first activity of either base class fills it, so later
		// activities skip reading the display again.
		if (Config.WIDTH == 0) {
			Config.WIDTH = getWindowManager().getDefaultDisplay().getWidth();
			Config.HEIGHT = getWindowManager().getDefaultDisplay().getHeight();
			Config.SCALE = getResources().getDisplayMetrics().density;
		}
		AppManager.getAppManager().addActivity(this);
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
		UMengStatistics.statisticsOnPageStart(this);
		UMengStatistics.statisticsResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMengStatistics.statisticsOnPageEnd(this);
		UMengStatistics.statisticsPause(this);
	}

}
