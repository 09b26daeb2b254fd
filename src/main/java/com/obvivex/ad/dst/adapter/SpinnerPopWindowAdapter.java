package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.iter.IOnPopWindowItemSelectListener;

import java.util.ArrayList;

/**
 * 下拉弹窗（SpinerPopWindow）的列表适配器，每行一个文字（R.id.tvSpinner）。
 * 行的点击由SpinerPopWindow处理并回调IOnPopWindowItemSelectListener。
 */
public class SpinnerPopWindowAdapter extends BaseAdapter {

	private ArrayList<String> list;
	private LayoutInflater inflater;

	public SpinnerPopWindowAdapter(ArrayList<String> list, Context context,
			IOnPopWindowItemSelectListener mItemSelectListener) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tvSpinner;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_spinner_pop_window, null);
			tvSpinner = (TextView) convertView.findViewById(R.id.tvSpinner);
			convertView.setTag(tvSpinner);
		} else {
			tvSpinner = (TextView) convertView.getTag();
		}
		tvSpinner.setText(list.get(position));
		return convertView;
	}
}
