/*
 * Splash screen that stores default preferences and checks the Vitamio native libraries. If that
 * check passes, it initialises Vitamio in an AsyncTask. One second after success it opens the
 * guide on first launch, or the home screen otherwise, and then finishes. In parallel, a worker
 * thread posts to a main-thread handler. That handler scans the installed-package list for the
 * Taobao package and stores a boolean preference, which the advert screen reads to choose an
 * in-app or external browser.
 */
package com.obvivex.ad.dst;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.DownLoadApkUtil;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.utils.IntentBaseUtils;
import com.umeng.analytics.MobclickAgent;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.Vitamio;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements Runnable {
	public static final String FROM_ME = "fromVitamioInitActivity";
	private static final int MESSAGE = 100;
	String url = null;
	private UIHandler uiHandler;
	private ProgressDialog mPD;
	private Handler handler;
	private Context context;
	private List<PackageInfo> packages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		MobclickAgent.updateOnlineConfig(this);
		context = this;
		// Snapshot of installed packages, read later by the handler on the main thread.
		packages = context.getPackageManager().getInstalledPackages(0);

		UserData.setSoftSharedPreferences(this, "1");
		UserData.setSharedPreferences(this, "device_default", "1");

		File cacheDir = new File(getExternalCacheDir(), "");
		if (LibsChecker.checkVitamioLibs(this)) {
			uiHandler = new UIHandler(this);
			new AsyncTask<Object, Object, Boolean>() {
				@Override
				protected void onPreExecute() {
				}

				@Override
				protected Boolean doInBackground(Object... params) {
					// Native libraries come from the raw resource named libarm; getIdentifier
					// yields 0 if no such resource exists.
					return Vitamio.initialize(
							WelcomeActivity.this,
							WelcomeActivity.this.getResources().getIdentifier(
									"libarm", "raw",
									WelcomeActivity.this.getPackageName()));
				}

				@Override
				protected void onPostExecute(Boolean inited) {
					// Nothing is posted when initialisation fails, so the splash screen stays
					// open.
					if (inited)
						uiHandler.sendEmptyMessageDelayed(0, 1000);
				}
			}.execute();
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case MESSAGE:
						for (PackageInfo info : packages) {
							if ("com.taobao.taobao".equals(info.packageName)) {
								// Only ever sets true; if the package is absent, the stored value
								// is left as it was.
								MyUserData.setSharedPreferences4Boolean(context,true);
							}
						}
						break;
					}
				}
			};
			// run only posts MESSAGE, so the package scan itself runs on the main thread.
			new Thread(this).start();
		}
	}

	/**
	 * Static and holding a weak reference, so the delayed message cannot keep a finished activity
	 * alive; it does nothing once the activity is gone or finishing.
	 */
	private static class UIHandler extends Handler {
		private WeakReference<Context> mContext;

		public UIHandler(Context context) {
			mContext = new WeakReference<Context>(context);
		}

		public void handleMessage(Message m) {
			WelcomeActivity ctx = (WelcomeActivity) mContext.get();
			if (ctx == null || ctx.isFinishing())
				return;
			switch (m.what) {
			case 0:
				ctx.gotoActivity();
				break;
			}
		}
	}

	private void gotoActivity() {
		// The first-launch flag is cleared before leaving, so the guide appears only once.
		boolean first = MyUserData.getSharedPreferences4First(this);
		if (first) {
			MyUserData.setSharedPreferences4First(this, false);
			IntentBaseUtils.gotoNextActivity(this, GuideActivity.class);
		} else {
			IntentBaseUtils.gotoNextActivity(this, HomeActivity.class);
		}
		finish();
	}

	public void getPlayApkUrl() {
		DownLoadApkUtil downLoadApkUtil = new DownLoadApkUtil(this);
		String url = "http://client.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk";
		downLoadApkUtil.downLoadingPlayerParsApk(url);
		downLoadApkUtil.setDowlondApkCallback(new Inter.DowlondApkCallback() {

			@Override
			public void success(boolean isExist) {

			}
		});

	}

	@Override
	public void run() {
		handler.sendEmptyMessage(MESSAGE);
	}
}
