package com.obvivex.yjr.kit.utils;

import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * 图片工具
 */
public class BitmapUtils {

	/**
	 * 从uri读取缩小后的图片
	 * @param scale 缩放比例，如0.1为原图宽高的十分之一；读取失败返回null
	 */
	public static Bitmap getBitmapThumbnailFromUri(Context context, Uri uri, double scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale > 0 && scale < 1 ? (int) Math.round(1 / scale) : 1;
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in, null, options);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
