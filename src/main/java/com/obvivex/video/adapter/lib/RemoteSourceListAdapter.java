/*
 * Lists play sources as centred text cells, showing each source's key and highlighting the one
 * whose key_en equals selectItem. setData drops repeated entries before copying the rest in. Each
 * cell is a bare TextView sized from the screen width passed to the constructor.
 */
package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.player.R;

import java.util.ArrayList;

public class RemoteSourceListAdapter extends BaseAdapter {

	private String selectItem = "";
	private ArrayList<VideoDetailResourceInfo> dataList = null;
	private int screenWidth;
	private Context context;

	public RemoteSourceListAdapter(int screenWidth, Context context) {
		this.screenWidth = screenWidth;
		this.context = context;
		dataList = new ArrayList<VideoDetailResourceInfo>();
	}

	public void setData(ArrayList<VideoDetailResourceInfo> list) {
		this.dataList.clear();
		if (list != null) {

			// 去除重复的信息
			for (int i = 0; i < list.size() - 1; i++) {
				for (int j = list.size() - 1; j > i; j--) {
					if (list.get(j).equals(list.get(i))) {
						list.remove(j);
					}
				}
			}
			this.dataList.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * Stores the key_en value to highlight; no redraw is requested, so the change shows on the
	 * next bind.
	 */
	public void setSelectItem(String selectItem) {
		this.selectItem = selectItem;
	}

	public String getSelectItem() {
		return selectItem;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView textview = null;

		// A recycled convertView is taken to be a TextView created here, and every property set
		// below is rewritten on each bind.
		if (convertView == null) {
			textview = new TextView(context);
		} else {
			textview = (TextView) convertView;
		}

		// Width and height are 20% and 13% of screenWidth, truncated, so a width of 720 gives 144
		// by 93 pixels.
		AbsListView.LayoutParams paramstv = new AbsListView.LayoutParams((int) (screenWidth * 0.2), (int) (screenWidth * 0.13));
		textview.setLayoutParams(paramstv);
		textview.setGravity(Gravity.CENTER);
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.common_measure_16dp));
		// 为了确定第一个默认选项
		if (selectItem.equals(dataList.get(position).key_en.toString())) {
			textview.setTextColor(Color.parseColor("#4eb512"));
		} else {
			textview.setTextColor(Color.parseColor("#2b2b2b"));
		}
		textview.setText(dataList.get(position).key.toString());

		return textview;
	}
}
