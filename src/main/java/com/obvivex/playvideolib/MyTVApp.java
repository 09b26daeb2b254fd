/*
 * The Application that keeps a static reference to itself, set in attachBaseContext and again in
 * onCreate, and configures the Universal Image Loader singleton once at startup. getApplication
 * builds and creates an instance itself if none has been stored yet.
 */
package com.obvivex.playvideolib;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyTVApp extends Application {
	private static MyTVApp tvApp;
	private Context context;
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		tvApp = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		tvApp = this;
		// getContext returns the static instance assigned just above, so this field is this same
		// object.
		context = getContext();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.diskCacheSize(50 * 1024 * 1024) // 50 Mb
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.threadPoolSize(2)
		.build();

		ImageLoader.getInstance().init(config);
	}
	
	/** 获取应用程序上下文 */
	public static MyTVApp getApplication() {
		if (tvApp == null) {
			initialize();
		}
		return tvApp;
	}

	/** 初始化应用程序上下文 */
	private static void initialize() {
		tvApp = new MyTVApp();
		tvApp.onCreate();
	}

	/** 获取应用程序上下文 */
	public static Context getContext() {
		return tvApp;
	}

}
