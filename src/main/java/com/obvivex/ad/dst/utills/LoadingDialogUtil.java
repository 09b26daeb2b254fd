/*
 * Shows a LoadingDialog that an outside touch cannot close, and dismisses it on request.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;

import com.obvivex.ad.dst.R;
import com.obvivex.yjr.kit.view.dialog.LoadingDialog;

public class LoadingDialogUtil {

	private Context context;
	private LoadingDialog loading;
	public LoadingDialogUtil(Context context) {
		this.context = context;
	}
	
	/**
	 * 
	 * 显示
	 */
	public void Show() {
		// Each call creates a new dialog and drops the old reference, so Dismiss closes only the
		// latest one.
		loading = new LoadingDialog(context, R.style.DialogScore);
		loading.show();
		loading.setCanceledOnTouchOutside(false);
	}
	
	public void Dismiss() {
		if (loading != null) {
			loading.dismiss();
		}
	}
}
