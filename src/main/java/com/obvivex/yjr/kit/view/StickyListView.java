package com.obvivex.yjr.kit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivex.yjr.kit.R;

/**
 * 顶部固定分组标题的列表：滚动时由页面调用 updateTitle 换标题，下一组将到顶部时调用 moveTitle 把标题推上去
 */
public class StickyListView extends ListView {

	private View titleView;
	private TextView tvTitle;
	private int titleOffset;

	public StickyListView(Context context) {
		this(context, null);
	}

	public StickyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		titleView = LayoutInflater.from(context).inflate(R.layout.sticky_listview_title, this, false);
		tvTitle = (TextView) titleView.findViewById(R.id.tv);
		titleView.setVisibility(View.GONE);
	}

	/**
	 * 显示标题并放回顶部
	 */
	public void updateTitle(String title) {
		tvTitle.setText(title);
		titleView.setVisibility(View.VISIBLE);
		titleOffset = 0;
		requestLayout();
	}

	/**
	 * 第一行的下边到了标题下边以上时，标题随之上移
	 */
	public void moveTitle() {
		View first = getChildAt(0);
		if (first == null) {
			return;
		}
		int titleHeight = titleView.getMeasuredHeight();
		titleOffset = first.getBottom() < titleHeight ? first.getBottom() - titleHeight : 0;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChild(titleView, widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		titleView.layout(0, titleOffset, titleView.getMeasuredWidth(), titleOffset + titleView.getMeasuredHeight());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (titleView.getVisibility() == View.VISIBLE) {
			drawChild(canvas, titleView, getDrawingTime());
		}
	}
}
