/*
 * Builds a channel tab screen: a top bar, two drop-down selectors and a pull-to-refresh list,
 * which `ChannelGetData` is given once the activity exists. `onCreateView` binds the views and
 * builds both pop-up windows before any click can reach `onClick`. Tapping ll1 or ll2 closes the
 * other window and opens its own. One shared `onItemClick` callback then copies the chosen entry
 * into tv1 or tv2, depending on which window is open.
 */
package com.obvivex.ad.dst.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.SearchVideoOnLiveActivity;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.data.ChannelGetData;
import com.obvivex.ad.dst.iter.IOnPopWindowItemSelectListener;
import com.obvivex.ad.dst.view.MyResideMenu;
import com.obvivex.ad.dst.view.SpinerPopWindow;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;

import java.util.ArrayList;

public class HomeChannelFragment extends BaseFragment implements View.OnClickListener,IOnPopWindowItemSelectListener{
	private View view;
	private Context context;
	public static String text;
	private MyResideMenu mResideMenu;
	/**
	 * Backing data for `popWindow1` and `popWindow2`; `onItemClick` indexes them with the position
	 * reported by the window, so each list must stay the one passed to its window.
	 */
	private ArrayList<String> list1 = new ArrayList<String>();
	private ArrayList<String> list2 = new ArrayList<String>();
	SpinerPopWindow popWindow1;
	SpinerPopWindow popWindow2;
	private PullToRefreshListView pullToFreshListView;
	LinearLayout ll1;
	LinearLayout ll2;
	TextView tv1;
	TextView tv2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_home_channel, null);
		context = view.getContext();
		initView();
		return view;
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	// Runs after `onCreateView`, so the list view bound in `initView` is already set when it
    	// is handed over.
    	new ChannelGetData(getActivity(), pullToFreshListView);
    }

	private void initView() {
		pullToFreshListView = (PullToRefreshListView) view.findViewById(R.id.pulltorefreshlistview);
		LinearLayout ll1 = (LinearLayout) view.findViewById(R.id.ll1);
		tv1 = (TextView) view.findViewById(R.id.tv1);
		tv2 = (TextView) view.findViewById(R.id.tv2);
		LinearLayout ll2 = (LinearLayout) view.findViewById(R.id.ll2);
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		
		initTopBar();
		// Must run here, before any tap, because `onClick` and `onItemClick` dereference both
		// windows.
		initPopWindow();		
	}

	public void initData() {
	}

	/**
	 * The lists are fields, so each call (once per onCreateView) clears them before adding its
	 * entries.
	 */
	public void initPopWindow() {
		list1.clear();
		list2.clear();
		list1.add("央视");
		list1.add("卫视");
		list1.add("地方台");
		// Fifteen identical entries follow, so `popWindow2` shows fifteen rows, and positions 0 to
		// 14 all yield the same text.
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		list2.add("今日12:00");
		popWindow1 = new SpinerPopWindow(context, list1, this);
		popWindow2 = new SpinerPopWindow(context, list2, this);
	}

	private void initTopBar() {
		TopBar topBar = (TopBar) view.findViewById(R.id.topBar);
		topBar.btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the side menu through the static menu reference held by `HomeActivity`.
				HomeActivity.mResideMenu.openMenu();
			}
		});

		topBar.btnRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				IntentUtils.gotoNextActivity(view.getContext(), SearchVideoOnLiveActivity.class);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Example: tapping ll1 while `popWindow2` is open dismisses it and drops `popWindow1`
		// below ll1; tapping ll1 again while `popWindow1` is showing changes nothing.
		switch (v.getId()) {
		case R.id.ll1:
			if (popWindow2.isShowing()) {
				popWindow2.DismissPopWindow();
			}
			if (!popWindow1.isShowing()) {
				popWindow1.showAsDropDown(v);
			}
			break;
		case R.id.ll2:
			if (popWindow1.isShowing()) {
				popWindow1.DismissPopWindow();
			}
			if (!popWindow2.isShowing()) {
				// Shifted 50 px to the right of ll2, with no vertical offset.
				popWindow2.showAsDropDown(v, 50, 0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * One callback serves both windows, so the window that is currently showing decides which list
	 * and label `pos` refers to, checking `popWindow1` first. If neither window is showing, the
	 * click is ignored.
	 */
	@Override
	public void onItemClick(int pos) {
		if (popWindow1 != null && popWindow1.isShowing()) {
			popWindow1.DismissPopWindow();
			tv1.setText(list1.get(pos));
		} else if (popWindow2 != null && popWindow2.isShowing()) {
			popWindow2.DismissPopWindow();
			tv2.setText(list2.get(pos));
		}
	}
}
