/*
 * Switches the two-tab top bar between its left-selected and right-selected looks.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.yjr.kit.view.TopBar;

public class MyTopBarUtil {
	

	
	/**TabView相关属性设置
	 * @param context
	 * @param topBar
	 * @param direction
	 */
	public static void tabViewSet(Context context, TopBar topBar,int direction) {
		
		// The direction picks the background and which tab label is white. Any direction other
		// than LEFT or RIGHT leaves the bar unchanged.
		int bgLeft = R.drawable.top_tab_left;
		int bgRight = R.drawable.top_tab_right;
		
		int textColorPressed = context.getResources().getColor(R.color.white);
		int textColorNomal = context.getResources().getColor(R.color.text_tab_purple);
		
		if (direction == Constant.LEFT) {
			topBar.llTab.setBackgroundResource(bgLeft); 
			topBar.tvTabLeft.setTextColor(textColorPressed); 
			topBar.tvTabRight.setTextColor(textColorNomal); 
			
		} else if (direction == Constant.RIGHT) {
			topBar.llTab.setBackgroundResource(bgRight); 
			topBar.tvTabLeft.setTextColor(textColorNomal); 
			topBar.tvTabRight.setTextColor(textColorPressed); 
			
		}
		
		
	}

}
