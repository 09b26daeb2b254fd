/*
 * Lists channel search results and starts live playback of the channel in a tapped row. The list
 * arrives through SetEpgList. onCreateView keeps the ListView and Context, and onActivityCreated
 * binds the adapter and click handler to that one list, so SetEpgList must run before
 * onActivityCreated.
 */
package com.obvivex.ad.dst.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.SearchChannelAdapter;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.yjrsdk.entity.SearchChannelResults;

import java.util.ArrayList;

public class SearchProgrameDate5Fragment extends BaseFragment {

	private ListView listView;
	private ArrayList<SearchChannelResults> epgList;
	private Context context;

	public void SetEpgList(ArrayList<SearchChannelResults> epgList) {
		this.epgList = epgList;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.inflate_normal_listview, null);
		listView = (ListView) view.findViewById(R.id.lv);
		context = view.getContext();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// If SetEpgList was never called, an empty list keeps the adapter and click handler
		// working with zero rows.
		if (epgList == null) {
			epgList = new ArrayList<SearchChannelResults>();
		}
		listView.setAdapter(new SearchChannelAdapter(context, epgList));
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The row position indexes epgList directly, so tapping row 2 plays the channel of
				// epgList.get(2), passing its getType and getEn_name values.
				GotoPlayUtil.goPlayOnLive(context, epgList.get(position).getChannel().getType(),
						epgList.get(position).getChannel().getEn_name());
			}
		});
	}
}
