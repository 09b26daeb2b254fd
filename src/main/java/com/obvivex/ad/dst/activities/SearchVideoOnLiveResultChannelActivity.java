/*
 * Lists the channel search results passed in through the launching Intent and starts live playback
 * of whichever channel the user taps.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.SearchChannelAdapter;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.yjrsdk.entity.SearchChannelResults;

import java.util.ArrayList;

public class SearchVideoOnLiveResultChannelActivity extends BaseActivity {
	
	Context context;
	
	ArrayList<SearchChannelResults> list;
	ListView lv;
	SearchChannelAdapter homeChannelAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_channel_results);
		context = this;
		lv = (ListView) findViewById(R.id.lv);
		getExtra();
		initListView();
	}

	private void getExtra(){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Reads the list stored under "list"; when the Intent has no extras, list stays null
			// and the adapter is given null.
			list = (ArrayList<SearchChannelResults>) bundle.getSerializable("list");
		}
	}
	
	private void initListView(){
		homeChannelAdapter = new SearchChannelAdapter(context, list);
		lv.setAdapter(homeChannelAdapter);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
					// The tapped position indexes straight into list, so adapter rows must stay in
					// the same order as list; the channel's type and en_name are passed to
					// GotoPlayUtil.goPlayOnLive.
					GotoPlayUtil.goPlayOnLive(context, list.get(position).getChannel().getType(), list.get(position).getChannel().getEn_name());
			}
		});
	}
	
}
