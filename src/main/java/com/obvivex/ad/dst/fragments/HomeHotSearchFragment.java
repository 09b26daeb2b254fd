package com.obvivex.ad.dst.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.HomeHotSearchFromAsync;
import com.obvivex.ad.dst.base.BaseFragment;

/**
 * 搜索页的“热门搜索”：热词列表由HomeHotSearchFromAsync加载并填充。
 */
public class HomeHotSearchFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_hot_search_fragment, container, false);
		ListView hotSearchLv = (ListView) view.findViewById(R.id.hotSearchLv);
		new HomeHotSearchFromAsync(getActivity(), hotSearchLv);
		return view;
	}
}
