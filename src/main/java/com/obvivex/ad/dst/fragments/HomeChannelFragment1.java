/*
 * Shows live TV channels under four category tabs, starting with channels parsed from a locally
 * stored "SATELLITE" file. Tapping a tab colours its label purple and the others grey. When the
 * network is available, the tab asks `LiveChannelGetDateFromAsync` to load that category into the
 * same list views and progress bar; the local-stations tab also reveals a second list. `onResume`
 * redraws the user icon in the top bar from shared preferences.
 */
package com.obvivex.ad.dst.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.SearchVideoOnLiveActivity;
import com.obvivex.ad.dst.adapter.LiveChannelAdapter;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.MyResideMenu;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.parse.lib.JsonParseChannelClassifyEpg;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;

import java.util.ArrayList;

import obvivex.android.common.otherapk.FileUtils;

public class HomeChannelFragment1 extends BaseFragment {
	private View view;
	private Context context;
	private MyResideMenu mResideMenu;
	private TextView liveCCTV, liveSatelliteTV, LocalStations, liveLeTv;
	private PullToRefreshListView ChannelListNameLs;
	private ListView liveLocalStationsLs;
	private ProgressBar video_live_channel_pd_load;
	private LiveChannelAdapter channelAdapter;
	/**
	 * Built in `initView` with both list views and the progress bar; the tab listener uses it to
	 * load each category.
	 */
	private LiveChannelGetDateFromAsync liveChannelGetDateFromAsync;
	TopBar topBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_home_channel1, null);
		context = view.getContext();
		initView();
		channelAdapter = new LiveChannelAdapter(context, 0);
		String SATELLITE_one = FileUtils.read(context, "SATELLITE");
		// An exception from parsing, or an empty `parentChannelList` (`get(0)`), is caught and
		// only printed, so the view is still returned with no adapter set.
		try {
			ChannelClassifyEpgInfo mChannegClassifyInfo = JsonParseChannelClassifyEpg.parseData(SATELLITE_one);
			placeChannelsList1 = mChannegClassifyInfo.parentChannelList.get(0).childChannelList;
			// The first parent's child channels fill the list; a null child list leaves the list
			// without an adapter.
			if (placeChannelsList1 != null) {
				channelAdapter.setData(placeChannelsList1);
				ChannelListNameLs.setAdapter(channelAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Replaced by the parsed list in `onCreateView` whenever parsing reaches that assignment.
	 */
	ArrayList<ChannelClassifyEpgInfo.ChildChannel> placeChannelsList1 = new ArrayList<ChannelClassifyEpgInfo.ChildChannel>();

	private void initView() {
		initTopBar();
		liveCCTV = (TextView) view.findViewById(R.id.liveCCTV);
		liveSatelliteTV = (TextView) view.findViewById(R.id.liveSatelliteTV);
		LocalStations = (TextView) view.findViewById(R.id.liveLocalStations);
		liveLeTv = (TextView) view.findViewById(R.id.liveLeTv);
		ChannelListNameLs = (PullToRefreshListView) view.findViewById(R.id.channelListNameLs);
		liveLocalStationsLs = (ListView) view.findViewById(R.id.liveLocalStationsLs);
		video_live_channel_pd_load = (ProgressBar) view.findViewById(R.id.video_live_channel_pd_load);
		ontopOnClickLst ontr = new ontopOnClickLst();
		liveCCTV.setOnClickListener(ontr);
		liveSatelliteTV.setOnClickListener(ontr);
		LocalStations.setOnClickListener(ontr);
		liveLeTv.setOnClickListener(ontr);

		liveCCTV.setTextColor(Color.parseColor("#5e5e5e"));
		// Satellite starts highlighted, matching the satellite data that `onCreateView` loads from
		// the file.
		liveSatelliteTV.setTextColor(Color.parseColor("#a681e2"));
		LocalStations.setTextColor(Color.parseColor("#5e5e5e"));
		// Created after all the views it receives have been bound above.
		liveChannelGetDateFromAsync = new LiveChannelGetDateFromAsync(getActivity(), ChannelListNameLs, liveLocalStationsLs, video_live_channel_pd_load);

	}

	private void initTopBar() {
		topBar = (TopBar) view.findViewById(R.id.topBar);
		topBar.btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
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
	public void onResume() {
		String usericon = MyUserData.getSharedPreferences4str(view.getContext(), "usericon");
		// A random query value gives the URL a new form on each resume, so a cache keyed by URL
		// cannot reuse the previous image.
		ImageLoaderConfigUtil.setRouteDisplayImager(R.drawable.user_defualt, topBar.ivLeft, usericon + "?r=" + Math.random(), true);
		super.onResume();
	}

	/**
	 * Each case highlights its own label and greys the rest, then loads only if the network is
	 * available. Without a network, only the colours change and a toast appears, and the list
	 * keeps what it showed before.
	 */
	class ontopOnClickLst implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.liveCCTV:

				liveCCTV.setTextColor(Color.parseColor("#a681e2"));
				liveSatelliteTV.setTextColor(Color.parseColor("#5e5e5e"));
				LocalStations.setTextColor(Color.parseColor("#5e5e5e"));
				liveLeTv.setTextColor(Color.parseColor("#5e5e5e"));
				// The second list is hidden on every tab except local stations.
				liveLocalStationsLs.setVisibility(View.GONE);
				if (!UIController.isNetworkAvailable(context)) {
					com.obvivex.yjr.kit.utils.UIController.ToastTextShort("没有网络", context);
				}
				else {
					liveChannelGetDateFromAsync.loadCCTVData();
				}

				break;
			case R.id.liveSatelliteTV:

				liveLocalStationsLs.setVisibility(View.GONE);

				liveCCTV.setTextColor(Color.parseColor("#5e5e5e"));
				liveSatelliteTV.setTextColor(Color.parseColor("#a681e2"));
				LocalStations.setTextColor(Color.parseColor("#5e5e5e"));
				liveLeTv.setTextColor(Color.parseColor("#5e5e5e"));
				if (!UIController.isNetworkAvailable(context)) {
					com.obvivex.yjr.kit.utils.UIController.ToastTextShort("没有网络", context);
				}
				else {

					liveChannelGetDateFromAsync.loadWSData();

				}

				break;
			case R.id.liveLocalStations:

				liveCCTV.setTextColor(Color.parseColor("#5e5e5e"));
				liveSatelliteTV.setTextColor(Color.parseColor("#5e5e5e"));
				LocalStations.setTextColor(Color.parseColor("#a681e2"));
				liveLeTv.setTextColor(Color.parseColor("#5e5e5e"));
				if (!UIController.isNetworkAvailable(context)) {
					com.obvivex.yjr.kit.utils.UIController.ToastTextShort("没有网络", context);
				}
				else {
					// The second list is shown before loading starts, and only when a network is
					// present.
					liveLocalStationsLs.setVisibility(View.VISIBLE);
					liveChannelGetDateFromAsync.loadPLACEData();
				}

				break;
			case R.id.liveLeTv:
				liveCCTV.setTextColor(Color.parseColor("#5e5e5e"));
				liveSatelliteTV.setTextColor(Color.parseColor("#5e5e5e"));
				LocalStations.setTextColor(Color.parseColor("#5e5e5e"));
				liveLeTv.setTextColor(Color.parseColor("#a681e2"));
				liveLocalStationsLs.setVisibility(View.GONE);
				if (!UIController.isNetworkAvailable(context)) {
					com.obvivex.yjr.kit.utils.UIController.ToastTextShort("没有网络", context);
				}
				else {
					liveChannelGetDateFromAsync.loadLeTvData();
				}

				break;
			}
		}

	}
}
