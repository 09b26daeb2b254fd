package com.obvivex.ad.dst.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.HomeSearchDetailsActivity;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.video.db.DBSearchHistoryManager;

import java.util.ArrayList;

/**
 * 搜索页的“搜索历史”：列出本地保存的搜索词，点一条就用它再搜一次。
 */
public class HomeHistorySearchFragment extends BaseFragment {

	private ListView historySearchLv;
	private ArrayList<String> words = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_history_search_fragment, container, false);
		historySearchLv = (ListView) view.findViewById(R.id.historySearchLv);
		historySearchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				String key = words.get(position);
				Intent it = new Intent(getActivity(), HomeSearchDetailsActivity.class);
				it.putExtra("key", key);
				startActivity(it);
				DBSearchHistoryManager.getIntance(getActivity()).addHistory(key, System.currentTimeMillis());
				getActivity().finish();
			}
		});
		initData();
		return view;
	}

	/**
	 * 重新读取搜索历史（清除记录后由HomeSearchActivity调用）
	 */
	public void initData() {
		words = DBSearchHistoryManager.getIntance(getActivity()).queryALLData();
		historySearchLv.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.simple_dropdown_item_text1, words));
	}
}
