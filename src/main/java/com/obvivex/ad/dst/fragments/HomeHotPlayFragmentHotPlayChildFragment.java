/*
 * Shows the hot-play list. onCreateView inflates a layout holding a pull-to-refresh list and a
 * progress bar, and onActivityCreated hands both, together with the activity, to a HotPlayGetData
 * object kept in a field.
 */
package com.obvivex.ad.dst.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.data.HotPlayGetData;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;

/**
 * 热播
 */
public class HomeHotPlayFragmentHotPlayChildFragment extends BaseFragment
		implements View.OnClickListener {

	private View view;

	private PullToRefreshListView pullToFreshListView;
	private ProgressBar video_live_channel_hot_and_soon_load;

	private HotPlayGetData currentHotGetData;

	private TextView tvUserName;
	private ImageView ivUserIcon;
	private LinearLayout llMyBook;
	private LinearLayout llMyShop;
	private LinearLayout llMyOrder;
	private LinearLayout llMyHistory;
	private LinearLayout llMySettings;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The parent is null here, so the root's XML layout parameters are not applied.
		view = inflater.inflate(
				R.layout.fragment_home_hot_play_hot_paly_child, null);

		pullToFreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pulltorefreshlistview);
		video_live_channel_hot_and_soon_load = (ProgressBar) view
				.findViewById(R.id.video_live_channel_hot_and_soon_load);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The object is built here rather than in onCreateView because onActivityCreated runs
		// after it, so both views are already found and getActivity() is attached. No other call
		// is made on the object in this class.
		currentHotGetData = new HotPlayGetData(getActivity(),
				pullToFreshListView, video_live_channel_hot_and_soon_load);
	}

	@Override
	public void onClick(View v) {
	}

}
