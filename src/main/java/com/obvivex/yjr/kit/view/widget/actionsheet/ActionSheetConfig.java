/*
 * Plain holder of public fields describing an action sheet's title, entries, text sizes, colours
 * and style.
 */
package com.obvivex.yjr.kit.view.widget.actionsheet;

import android.view.View;

public class ActionSheetConfig {
	public int[] colors; 
	public float[] actionSheetTextSize;
	public View titleLayout;
	public String title;
	public String[] actionSheetStrings;
	public int actionsheetStyle;
}
