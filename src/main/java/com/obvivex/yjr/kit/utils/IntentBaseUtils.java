package com.obvivex.yjr.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转的基本方法
 */
public class IntentBaseUtils {

	public static void gotoNextActivity(Context context, Class<?> cls) {
		gotoNextActivity(context, cls, (Bundle) null);
	}

	public static void gotoNextActivity(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		gotoNextActivity(context, intent);
	}

	public static void gotoNextActivity(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
