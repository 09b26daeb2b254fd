package com.obvivex.video.util.lib;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 用Universal Image Loader显示网络图片，加载中、空地址和失败时显示默认图
 */
public class ImageLoaderConfigUtil {

	/** 普通图片 */
	public static void setDisplayImager(int defaultRes, ImageView imageView, String url, boolean cache) {
		ImageLoader.getInstance().displayImage(url, imageView, builder(defaultRes, cache).build());
	}

	/** 圆形图片(头像) */
	public static void setRouteDisplayImager(int defaultRes, ImageView imageView, String url, boolean cache) {
		ImageLoader.getInstance().displayImage(url, imageView,
				builder(defaultRes, cache).displayer(new CircleBitmapDisplayer()).build());
	}

	private static DisplayImageOptions.Builder builder(int defaultRes, boolean cache) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes)
				.cacheInMemory(cache).cacheOnDisk(cache).bitmapConfig(Bitmap.Config.RGB_565);
	}
}
