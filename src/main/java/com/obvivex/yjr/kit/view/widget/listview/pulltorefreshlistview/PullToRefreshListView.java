package com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivex.yjr.kit.R;

/**
 * 下拉刷新、点击底部加载更多的列表。列表头占第0行，数据从第1行开始。
 */
public class PullToRefreshListView extends ListView {

	/**
	 * 刷新和加载更多的回调
	 */
	public interface IPullToRefreshListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** 下拉阻尼 */
	private static final float OFFSET_RADIO = 1.8f;

	private IPullToRefreshListViewListener listener;

	private LinearLayout headerView;
	private View headerContent;
	private ImageView headerArrow;
	private ProgressBar headerProgressBar;
	private TextView headerHint;
	private TextView headerTime;
	private int headerHeight;

	private View footerView;
	private View footerContent;
	private ProgressBar footerProgressBar;
	private TextView footerHint;
	private boolean footerAdded;

	private boolean enablePullRefresh = true;
	private boolean enablePullLoad = true;
	private boolean refreshing;
	private boolean loading;
	private boolean noMore;
	private float lastY = -1;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.pulltorefresh_listview_header, null);
		headerContent = headerView.findViewById(R.id.pulltorefresh_listview_header_content);
		headerArrow = (ImageView) headerView.findViewById(R.id.pulltorefresh_listview_header_arrow);
		headerProgressBar = (ProgressBar) headerView.findViewById(R.id.pulltorefresh_listview_header_progressbar);
		headerHint = (TextView) headerView.findViewById(R.id.pulltorefresh_listview_header_hint_textview);
		headerTime = (TextView) headerView.findViewById(R.id.pulltorefresh_listview_header_time);
		headerHeight = getResources().getDimensionPixelSize(R.dimen.kit_pulltorefresh_header_height);
		headerView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView, null, false);

		footerView = inflater.inflate(R.layout.pulltorefresh_listview_footer, null);
		footerContent = footerView.findViewById(R.id.pulltorefresh_listview_footer_content);
		footerProgressBar = (ProgressBar) footerView.findViewById(R.id.pulltorefresh_listview_footer_progressbar);
		footerHint = (TextView) footerView.findViewById(R.id.pulltorefresh_listview_footer_hint_textview);
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次，放在数据之后
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullToRefreshListViewListener(IPullToRefreshListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(getResources().getString(R.string.pulltorefresh_listview_header_last_time) + time);
	}

	/**
	 * 结束刷新，收起列表头；刷新后可以重新加载更多
	 */
	public void stopRefresh() {
		refreshing = false;
		noMore = false;
		headerArrow.setVisibility(View.VISIBLE);
		headerProgressBar.setVisibility(View.INVISIBLE);
		headerHint.setText(R.string.pulltorefresh_listview_header_hint_normal);
		setHeaderHeight(0);
		if (!loading) {
			footerHint.setText(R.string.pulltorefresh_listview_footer_hint_normal);
		}
	}

	/**
	 * 结束加载更多
	 */
	public void stopLoadMore() {
		loading = false;
		footerProgressBar.setVisibility(View.INVISIBLE);
		footerHint.setVisibility(View.VISIBLE);
		if (!noMore) {
			footerHint.setText(R.string.pulltorefresh_listview_footer_hint_normal);
		}
	}

	/**
	 * 没有更多数据：底部显示text，点击不再加载
	 */
	public void setNoMore(String text) {
		noMore = true;
		loading = false;
		footerProgressBar.setVisibility(View.INVISIBLE);
		footerHint.setVisibility(View.VISIBLE);
		footerHint.setText(text);
	}

	private void startLoadMore() {
		if (!enablePullLoad || loading || noMore) {
			return;
		}
		loading = true;
		footerHint.setVisibility(View.INVISIBLE);
		footerProgressBar.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void startRefresh() {
		refreshing = true;
		headerArrow.setVisibility(View.INVISIBLE);
		headerProgressBar.setVisibility(View.VISIBLE);
		headerHint.setText(R.string.pulltorefresh_listview_header_hint_loading);
		setHeaderHeight(headerHeight);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private int getHeaderHeight() {
		return headerView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		lp.height = height < 0 ? 0 : height;
		headerView.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (enablePullRefresh && !refreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				headerHint.setText(getHeaderHeight() > headerHeight
						? R.string.pulltorefresh_listview_header_hint_ready
						: R.string.pulltorefresh_listview_header_hint_normal);
				setSelection(0);
			}
			break;
		default:
			lastY = -1;
			if (enablePullRefresh && !refreshing && getHeaderHeight() > 0) {
				// 拉过列表头高度才刷新，否则收回
				if (getHeaderHeight() > headerHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
