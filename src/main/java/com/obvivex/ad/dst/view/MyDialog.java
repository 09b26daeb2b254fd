/*
 * Shows a score dialog whose layout is built in onCreate, which Dialog runs on the first show().
 * onCreate finds the four text fields and two buttons, and setDialog then writes the title, body
 * parts and button labels into them. The buttons are public so callers can attach their own click
 * listeners.
 */
package com.obvivex.ad.dst.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.obvivex.ad.dst.R;

public class MyDialog extends Dialog {
	Context context;
	public Button btnCancle;
	public Button btnOk;
	TextView tvContent1;
	TextView tvContent2;
	TextView tvContentScore;
	TextView tvTitle;
	public MyDialog(Context context) {
		super(context);
		this.context = context;
	}

	public MyDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_score);
		Log.d("echo", "onCreate");
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvContent1 = (TextView)findViewById(R.id.tvContent1);
		tvContentScore  = (TextView)findViewById(R.id.tvContentScore);
		tvContent2 = (TextView)findViewById(R.id.tvContent2);
		btnOk = (Button)findViewById(R.id.btnOk);
		btnCancle = (Button)findViewById(R.id.btnCancel);
	}
	
	/**
	 * Must run after show(), since before onCreate the views are still null and any setText here
	 * throws.
	 */
	public void setDialog(String title,String content1,String contentScore,String content2,String ok,String cancle){
		tvTitle.setText(title);
		tvContent1.setText(content1);
		tvContentScore.setText(contentScore);
		tvContent2.setText(content2);
		
		btnOk.setText(ok);
		btnCancle.setText(cancle);
	}
}
