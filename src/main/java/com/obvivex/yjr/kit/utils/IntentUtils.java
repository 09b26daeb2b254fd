package com.obvivex.yjr.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转：可带参数、动画，可结束当前页面或等待返回结果
 */
public class IntentUtils extends IntentBaseUtils {

	/**
	 * 用已带参数的intent打开cls
	 */
	public static void gotoNextActivity(Context context, Class<?> cls, Intent intent) {
		intent.setClass(context, cls);
		gotoNextActivity(context, intent);
	}

	/**
	 * @param isFinish 为true时结束当前页面
	 */
	public static void gotoNextActivity(Context context, Class<?> cls, boolean isFinish) {
		gotoNextActivity(context, cls, null, isFinish);
	}

	public static void gotoNextActivity(Context context, Class<?> cls, Bundle bundle, boolean isFinish) {
		gotoNextActivity(context, cls, bundle);
		if (isFinish && context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	/**
	 * 带切换动画
	 */
	public static void gotoNextActivity(Context context, Class<?> cls, int enterAnim, int exitAnim) {
		gotoNextActivity(context, cls);
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(enterAnim, exitAnim);
		}
	}

	/**
	 * 打开cls并等待它返回结果（context须为Activity）
	 */
	public static void gotoNextActivity(Context context, Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		((Activity) context).startActivityForResult(intent, requestCode);
	}
}
