package com.obvivex.yjr.kit.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.obvivex.yjr.kit.R;

/**
 * 加载中对话框，样式由调用者传入
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_dialog);
	}
}
