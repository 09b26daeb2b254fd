/*
 * Builds channel rows for a list from the item_home_channel layout, caching each row's views in a
 * ViewHolder. The row count is fixed at 20 whatever channel list is passed in. getView puts no
 * data into the views, so each row shows the layout as inflated.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.yjrsdk.entity.Channel;

import java.util.ArrayList;

public class HomeChannelAdapter extends ArrayAdapter<Channel> {

	private static final int RESOURCE = R.layout.item_home_channel;
	private LayoutInflater layoutInflater = null;
	private ArrayList<Channel> dataList = null;
	private Context context;

	public HomeChannelAdapter(Context context, ArrayList<Channel> dataList) {

		// The superclass gets only the layout id and no items; counting and views come from the
		// overrides below.
		super(context, RESOURCE);
		
		this.context = context;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.dataList = dataList;
	}

	@Override
	public int getCount() {

		// The list asks getView for positions 0 to 19, however many channels dataList holds.
		return 20;
	}

	@Override
	public Channel getItem(int position) {
		
		// Returns null for every position, so ArrayAdapter's own item lookup is not used.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder = null;
		
		// Inflates a row and tags it with a new holder only once; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {

			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(RESOURCE, null);
			viewHolder.ivTvLogo = (ImageView) convertView.findViewById(R.id.ivTvLogo);
			viewHolder.tvTvName = (TextView) convertView.findViewById(R.id.tvTvName);
			viewHolder.tvTvPlayName = (TextView) convertView.findViewById(R.id.tvTvPlayName);
			convertView.setTag(viewHolder);
			
		} else {

			viewHolder = (ViewHolder) convertView.getTag();

		}
		
		return convertView;
	}

	class ViewHolder {
		
		ImageView ivTvLogo;
		TextView tvTvName;
		TextView tvTvPlayName;
	
	}
}
