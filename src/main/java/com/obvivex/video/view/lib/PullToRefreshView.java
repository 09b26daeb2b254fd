package com.obvivex.video.view.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的容器：内容(列表或ScrollView)到顶后下拉出现头部，到底后上拉出现尾部，
 * 拉过一定距离松手即回调刷新，调用onHeaderRefreshComplete/onFooterRefreshComplete后收起。
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private TextView mHeaderView;
	private TextView mFooterView;
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;
	private boolean mHeaderEnabled = true;
	private boolean mRefreshing;
	private int mPullState = PULL_NONE;
	private float mDownY;
	private int mTouchSlop;
	private int mRefreshDistance;

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeaderView = makeTip(context);
		mFooterView = makeTip(context);
		addView(mHeaderView, 0);
		addView(mFooterView);
	}

	private TextView makeTip(Context context) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setVisibility(View.GONE);
		return tv;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// 布局里的子View排在尾部之后，把尾部移到最后
		removeView(mFooterView);
		addView(mFooterView);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	/** 不再允许下拉刷新 */
	public void setGONEHeaderRefreshView() {
		mHeaderEnabled = false;
		mHeaderView.setVisibility(View.GONE);
	}

	public void onHeaderRefreshComplete() {
		mRefreshing = false;
		mHeaderView.setVisibility(View.GONE);
	}

	public void onFooterRefreshComplete() {
		mRefreshing = false;
		mFooterView.setVisibility(View.GONE);
	}

	private View getContentView() {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v != mHeaderView && v != mFooterView) {
				return v;
			}
		}
		return null;
	}

	private boolean isContentAtTop() {
		View v = getContentView();
		if (v == null) {
			return true;
		}
		if (v instanceof AbsListView) {
			AbsListView list = (AbsListView) v;
			if (list.getChildCount() == 0) {
				return true;
			}
			return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
		}
		return v.getScrollY() == 0;
	}

	private boolean isContentAtBottom() {
		View v = getContentView();
		if (v == null) {
			return true;
		}
		if (v instanceof AbsListView) {
			AbsListView list = (AbsListView) v;
			int count = list.getChildCount();
			if (count == 0) {
				return true;
			}
			return list.getLastVisiblePosition() == list.getCount() - 1
					&& list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		if (v instanceof android.view.ViewGroup && ((android.view.ViewGroup) v).getChildCount() > 0) {
			View child = ((android.view.ViewGroup) v).getChildAt(0);
			return v.getScrollY() + v.getHeight() >= child.getHeight();
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mRefreshing) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPullState = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			return startPull(ev.getY() - mDownY);
		}
		return false;
	}

	/** 内容到顶后下拉、到底后上拉超过滑动阈值时开始拉动 */
	private boolean startPull(float dy) {
		if (dy > mTouchSlop && mHeaderEnabled && mOnHeaderRefreshListener != null && isContentAtTop()) {
			mPullState = PULL_DOWN;
		} else if (dy < -mTouchSlop && mOnFooterRefreshListener != null && isContentAtBottom()) {
			mPullState = PULL_UP;
		}
		return mPullState != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mRefreshing) {
			return super.onTouchEvent(ev);
		}
		float dy = ev.getY() - mDownY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 内容没有接住按下时由本View接住，之后的拉动才能收到
			mDownY = ev.getY();
			mPullState = PULL_NONE;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mPullState == PULL_NONE && !startPull(dy)) {
				return true;
			}
			if (mPullState == PULL_DOWN) {
				mHeaderView.setVisibility(View.VISIBLE);
				mHeaderView.setText(dy >= mRefreshDistance ? "松开刷新" : "下拉刷新");
			} else {
				mFooterView.setVisibility(View.VISIBLE);
				mFooterView.setText(-dy >= mRefreshDistance ? "松开加载更多" : "上拉加载更多");
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mPullState == PULL_DOWN && dy >= mRefreshDistance) {
				mRefreshing = true;
				mHeaderView.setText("正在刷新...");
				mOnHeaderRefreshListener.onHeaderRefresh(this);
			} else if (mPullState == PULL_UP && -dy >= mRefreshDistance) {
				mRefreshing = true;
				mFooterView.setText("正在加载...");
				mOnFooterRefreshListener.onFooterRefresh(this);
			} else {
				mHeaderView.setVisibility(View.GONE);
				mFooterView.setVisibility(View.GONE);
			}
			mPullState = PULL_NONE;
			break;
		case MotionEvent.ACTION_CANCEL:
			mHeaderView.setVisibility(View.GONE);
			mFooterView.setVisibility(View.GONE);
			mPullState = PULL_NONE;
			break;
		}
		return true;
	}
}
