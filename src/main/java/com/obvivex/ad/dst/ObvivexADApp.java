/*
 * Application subclass that, at process start, records itself in a static field, starts its own
 * package's service by action name, sets up the speech SDK and the image loader, and sets the
 * shared colour string; static getters expose the instance.
 */
package com.obvivex.ad.dst;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.iflytek.cloud.SpeechUtility;
import com.obvivex.video.util.lib.UserData;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ObvivexADApp extends Application {
	/**
	 * Null until onCreate runs; getContext returns it without the lazy fallback that
	 * getApplication uses.
	 */
	private static ObvivexADApp tvApp;
	public static int pid = android.os.Process.myPid();

	@Override
	public void onCreate() {
		super.onCreate();
		tvApp = this;
		startService(new Intent("com.obvivex.ad.dst.onliveservice").setPackage(getPackageName()));
		SpeechUtility.createUtility(ObvivexADApp.this, "appid=" + "YOUR_IFLYTEK_APP_ID");
		// Two low-priority threads, newest requests first, MD5-named disk cache capped at 50 MB.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50 Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO).threadPoolSize(2)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
		UserData.colorString ="#a681e2";
	}

	public static ObvivexADApp getApplication() {
		if (tvApp == null)
			initialize();
		return tvApp;
	}

	private static void initialize() {
		tvApp = new ObvivexADApp();
		tvApp.onCreate();
	}

	public static Context getContext() {
		return tvApp;
	}
	

}
