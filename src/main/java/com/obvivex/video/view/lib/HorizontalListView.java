package com.obvivex.video.view.lib;

import java.util.LinkedList;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向列表(剧集、清晰度、视频源)：条目从左到右排开，左右拖动或甩动滚动，只摆放可见的条目并复用移出的View。
 * 条目宽度按第一个条目量出的宽度计算。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	private int mOffsetX;
	private int mItemWidth;
	private int mSelection = -1;
	private Scroller mScroller;
	private GestureDetector mGesture;
	private LinkedList<View> mRecycled = new LinkedList<View>();

	private DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			mOffsetX = 0;
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		super(context);
		init(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				scrollToOffset(mOffsetX + (int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				mScroller.fling(mOffsetX, 0, (int) -velocityX, 0, 0, getMaxOffset(), 0, 0);
				invalidate();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						int position = getFirstVisiblePosition() + i;
						performItemClick(child, position, mAdapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		mOffsetX = 0;
		mItemWidth = 0;
		mRecycled.clear();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		int index = mSelection - getFirstVisiblePosition();
		return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
	}

	/** 滚动使该条目排在最左边 */
	@Override
	public void setSelection(int position) {
		mSelection = position;
		mScroller.forceFinished(true);
		if (mItemWidth > 0) {
			scrollToOffset(position * mItemWidth);
		} else {
			requestLayout();
		}
	}

	@Override
	public int getFirstVisiblePosition() {
		return mItemWidth > 0 ? mOffsetX / mItemWidth : 0;
	}

	private int getMaxOffset() {
		if (mAdapter == null || mItemWidth == 0) {
			return 0;
		}
		return Math.max(0, mAdapter.getCount() * mItemWidth - getWidth());
	}

	private void scrollToOffset(int offset) {
		mOffsetX = Math.max(0, Math.min(offset, getMaxOffset()));
		requestLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		return mGesture.onTouchEvent(ev) || handled;
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollToOffset(mScroller.getCurrX());
		}
	}

	private View obtainView(int position) {
		View convert = mRecycled.isEmpty() ? null : mRecycled.removeFirst();
		View child = mAdapter.getView(position, convert, this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, -1, params, true);
		int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), params.height == LayoutParams.WRAP_CONTENT
				? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
		int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
		child.measure(widthSpec, heightSpec);
		return child;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		for (int i = 0; i < getChildCount(); i++) {
			mRecycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return;
		}
		int count = mAdapter.getCount();
		if (mItemWidth == 0) {
			View first = obtainView(0);
			mItemWidth = Math.max(1, first.getMeasuredWidth());
			removeViewInLayout(first);
			mRecycled.add(first);
			if (mSelection >= 0) {
				mOffsetX = mSelection * mItemWidth;
			}
		}
		mOffsetX = Math.max(0, Math.min(mOffsetX, getMaxOffset()));
		int position = mOffsetX / mItemWidth;
		int x = position * mItemWidth - mOffsetX;
		while (position < count && x < getWidth()) {
			View child = obtainView(position);
			child.layout(x, 0, x + mItemWidth, child.getMeasuredHeight());
			x += mItemWidth;
			position++;
		}
		mRecycled.clear();
		if (!mScroller.isFinished()) {
			post(new Runnable() {
				@Override
				public void run() {
					computeScroll();
				}
			});
		}
	}
}
