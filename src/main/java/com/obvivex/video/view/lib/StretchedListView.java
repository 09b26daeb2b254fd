package com.obvivex.video.view.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView里的ListView：高度撑开到显示全部条目，不自己滚动
 */
public class StretchedListView extends ListView {

	public StretchedListView(Context context) {
		super(context);
	}

	public StretchedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StretchedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
