/*
 * Dialog pinned to the bottom or vertical centre of the screen, with its content stretched to full
 * width. Each constructor sets gravity and outside-touch cancelling on the window attributes.
 * setLayout stores the view and onCreate sets it again, so setLayout must run before the dialog is
 * first shown.
 */
package com.obvivex.yjr.kit.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BoomDialog extends Dialog {
	private View layout;
	private Context context; 

	public BoomDialog(Context context, int theme) {
		super(context, theme);
		Window mWindow = getWindow();  
        WindowManager.LayoutParams lp = mWindow.getAttributes();  
        lp.x = 0;  
        int curScreenHeight=-1000;
        // Under BOTTOM gravity the y offset is measured from the bottom edge. This constructor
        // also dismisses the dialog on outside touches.
        lp.y = curScreenHeight;  
        lp.gravity= Gravity.BOTTOM;  
        onWindowAttributesChanged(lp);  
        this.setCanceledOnTouchOutside(true);
	}
	
	/**
	 * Centred vertically and, unlike the other two constructors, not dismissed by touches outside.
	 */
	public BoomDialog(Context context, int theme,int flag) {
		super(context, theme);
		Window mWindow = getWindow();  
        WindowManager.LayoutParams lp = mWindow.getAttributes();  
            
        lp.x = 0;  
        lp.gravity= Gravity.CENTER_VERTICAL;  
        onWindowAttributesChanged(lp);  
        this.setCanceledOnTouchOutside(false);
	}
	

	public BoomDialog(Context context, int theme, String tag) {
		super(context, theme);
		Window mWindow = getWindow();  
        WindowManager.LayoutParams lp = mWindow.getAttributes();  
            
        lp.x = 0;  
        lp.gravity= Gravity.CENTER_VERTICAL;  
        onWindowAttributesChanged(lp);  
        this.setCanceledOnTouchOutside(true);
	}
	 
	public void setLayout(View layout) {
		this.layout = layout;
		// A minimum width far above screen widths makes the view fill as much width as the window
		// allows.
		int cFullFillWidth = 10000; 
		this.layout.setMinimumWidth(cFullFillWidth);
		setContentView(layout);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int cFullFillWidth = 10000; 
		layout.setMinimumWidth(cFullFillWidth);
		setContentView(layout);
	}
}
