/*
 * Shows a two-button error dialog. onCreate runs on the first show(), inflates dialog_score_error
 * and finds the OK and cancel buttons, which are public for callers' listeners.
 */
package com.obvivex.ad.dst.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.obvivex.ad.dst.R;

public class ShakeErrorDialog extends Dialog {
	Context context;
	public Button btnCancle;
	public Button btnOk;

	public ShakeErrorDialog(Context context) {
		super(context);
		this.context = context;
	}

	public ShakeErrorDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_score_error);
		Log.d("echo", "onCreate");
		
		btnOk = (Button)findViewById(R.id.btnOk);
		btnCancle = (Button)findViewById(R.id.btnCancel);
	}
	
	/**
	 * Needs onCreate to have run first, or both buttons are still null.
	 */
	public void setDialog(String ok,String cancle){
		btnOk.setText(ok);
		btnCancle.setText(cancle);
	}
}
