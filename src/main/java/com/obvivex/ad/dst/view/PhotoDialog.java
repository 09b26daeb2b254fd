/*
 * Offers camera, gallery or cancel for a named picture file. After show() runs onCreate to find
 * the three rows, setPicName must be called: it records the name, deletes any existing file of
 * that name and registers this dialog as the rows' click listener. onClick passes the choice to
 * PhotoSelector.
 */
package com.obvivex.ad.dst.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.obvivex.ad.dst.R;
import com.obvivex.yjr.kit.view.widget.selector.photoselector.PhotoSelector;

import java.io.File;

public class PhotoDialog extends Dialog implements View.OnClickListener {

	private Context context;
	public LinearLayout llPaizhao;
	public LinearLayout llXiangce;
	public LinearLayout llCancle;
	private File file;
	private String picName;
	public PhotoDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public PhotoDialog(Context context, int theme) {
		super(context, theme);
		this.context =context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_photo);
		llPaizhao = (LinearLayout)findViewById(R.id.llPaizhao);
		llXiangce = (LinearLayout)findViewById(R.id.llXiangce);
		llCancle = (LinearLayout)findViewById(R.id.llCancle);
	}

	public void setPicName(String picName){
		this.picName = picName;
		file = new File(Environment.getExternalStorageDirectory(), picName);
		if (file.isFile())
			file.delete();
		
		llPaizhao.setOnClickListener(this);
		llXiangce.setOnClickListener(this);
		llCancle.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.llXiangce:
			// The cast requires the dialog to have been built with an Activity context, otherwise
			// it throws ClassCastException.
			PhotoSelector.init((Activity)context,
					picName);
			dismiss();
			PhotoSelector.doPickPhotoFromGallery();
			this.dismiss();
			break;
		case R.id.llPaizhao:
			PhotoSelector.init((Activity)context,
					picName);
			// The camera starts only when external storage is mounted; the dialog closes either
			// way.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				PhotoSelector.doTakePhoto();
					
			}
			dismiss();
			break;
		case R.id.llCancle:
			this.dismiss();
			break;
		}
	}

}
