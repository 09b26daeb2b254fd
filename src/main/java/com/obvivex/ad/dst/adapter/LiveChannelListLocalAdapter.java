package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.ad.dst.R;

import java.util.ArrayList;

/**
 * 地方台左侧的城市列表，选中的城市（setSeletedItem）用选中色显示。
 */
public class LiveChannelListLocalAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> placeList;
	private String seletedItem;

	public LiveChannelListLocalAdapter(Context context, ArrayList<String> placeList) {
		this.context = context;
		this.placeList = placeList;
	}

	/**
	 * 记下选中的城市，调用方再notifyDataSetChanged刷新
	 */
	public void setSeletedItem(String seletedItem) {
		this.seletedItem = seletedItem;
	}

	@Override
	public int getCount() {
		return placeList.size();
	}

	@Override
	public Object getItem(int position) {
		return placeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tvPlace;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.live_place_item, null);
			tvPlace = (TextView) convertView.findViewById(R.id.livePlaceName);
			convertView.setTag(tvPlace);
		} else {
			tvPlace = (TextView) convertView.getTag();
		}
		String city = placeList.get(position);
		tvPlace.setText(city);
		boolean selected = city.equals(seletedItem);
		convertView.setSelected(selected);
		tvPlace.setTextColor(context.getResources().getColor(
				selected ? R.color.skin_text_select : R.color.text_gray_nomal));
		return convertView;
	}
}
