/*
 * Shows a two-button prompt that hands every click to one callback. Both submitBtn and the
 * submitcancelBtn view pass the clicked View to headImageInter, which must tell them apart by id
 * and handle any dismissal. setHeadImageInter has to be called before either button is pressed.
 */
package com.obvivex.video.dialog.lib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;

public class PromptDiaLog extends Dialog implements View.OnClickListener{

	private Context context;
	private TextView submitBtn;
	private TextView cancelBtn;
	private Inter.OnHeadImageInter headImageInter;
	
	public void setHeadImageInter(Inter.OnHeadImageInter headImageInter) {
		this.headImageInter = headImageInter;
	}

	public PromptDiaLog(Context context) {
		super(context);
		this.context = context;
	}
	
	public PromptDiaLog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prompt_dialog);
		submitBtn = (TextView) findViewById(R.id.submitBtn);
		cancelBtn = (TextView) findViewById(R.id.submitcancelBtn);
		submitBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		headImageInter.back(v);
	}

}
