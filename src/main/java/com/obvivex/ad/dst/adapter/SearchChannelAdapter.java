/*
 * Shows channel search results: each row has the channel's name, the title and time of the first
 * programme in its EPG list, and the channel icon. The adapter extends ArrayAdapter but passes the
 * base class no items, so the count and the row contents come only from dataList. Empty values
 * clear their fields, so recycled rows do not keep old text.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.EPGChannel;
import com.obvivex.yjrsdk.entity.SearchChannelResults;

import java.util.ArrayList;

/**
 * 搜索结果的适配器
 *
 */
public class SearchChannelAdapter extends ArrayAdapter<SearchChannelResults>{

	private static final int RESOURCE = R.layout.item_home_channel;
	private LayoutInflater layoutInflater = null;
	private ArrayList<SearchChannelResults> dataList = null;
	private Context context;

	public SearchChannelAdapter(Context context, ArrayList<SearchChannelResults> dataList) {
		// Only the layout id reaches the base class; getCount and getView read dataList directly.
		super(context, RESOURCE);
		this.context = context;
		this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.dataList = dataList;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null, because it is used without a check.
		return dataList.size();
	}

	@Override
	public SearchChannelResults getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_home_channel, null);
			holder.ivTvLogo = (ImageView) convertView.findViewById(R.id.ivTvLogo);
			holder.tvTvName = (TextView) convertView.findViewById(R.id.tvTvName);
			holder.tvTvPlayName = (TextView) convertView.findViewById(R.id.tvTvPlayName);
			holder.tvTime= (TextView) convertView.findViewById(R.id.tvTime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SearchChannelResults data = dataList.get(position);
		// A non-empty name gets a full-width colon appended; an empty one clears the field.
		if(!TextUtils.isEmpty(data.getChannel().getZh_name())){
			holder.tvTvName.setText(data.getChannel().getZh_name()+"：");
		}else{
			holder.tvTvName.setText("");
		}
		
		// Only the first entry of the result's EPG list is used, cast to EPGChannel, so each
		// result needs at least one entry of that type.
		if(!TextUtils.isEmpty(((EPGChannel) data.getEpgList().get(0)).getPlayTitle())){
			holder.tvTvPlayName.setText(((EPGChannel) data.getEpgList().get(0)).getPlayTitle());
		}else{
			holder.tvTvPlayName.setText("");
		}
		if(!TextUtils.isEmpty(((EPGChannel) data.getEpgList().get(0)).getTime())){
			holder.tvTime.setText(((EPGChannel) data.getEpgList().get(0)).getTime());
		}else{
			holder.tvTime.setText("");
		}

		// With no icon URL the placeholder is set directly; otherwise the image loader shows the
		// same placeholder until the remote image loads.
		if(TextUtils.isEmpty(data.getChannel().getIcon())){
			holder.ivTvLogo.setImageResource(R.drawable.icon_tv_small);
		}else{
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.icon_tv_small, holder.ivTvLogo,data.getChannel().getIcon(), true);
		}
		
		return convertView;
	}
	
	class ViewHolder {
		ImageView ivTvLogo;
		TextView tvTvName,tvTvPlayName,tvTime;
	}
	
}
