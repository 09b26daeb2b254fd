/*
 * Lists the distinct quality labels, the high field of each play resource, as centred text cells
 * and highlights the one equal to selectItem. setData removes any later entry whose high repeats
 * an earlier one and then copies the rest in. Each cell is a bare TextView sized from the screen
 * width passed to the constructor.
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

import com.obvivex.video.entities.lib.VideoPlayUrl.VideoPlayResourceInfo;
import com.obvivex.video.player.R;

import java.util.ArrayList;

public class RemoteDefinListAdatper extends BaseAdapter {

	private String selectItem = "";
	private ArrayList<VideoPlayResourceInfo> dataList = null;
	private int screenWidth;
	private Context context;
	
	public RemoteDefinListAdatper(int screenWidth,Context context) {
		this.screenWidth = screenWidth;
		this.context = context;
		dataList = new ArrayList<VideoPlayResourceInfo>();
	}

	public void setData(ArrayList<VideoPlayResourceInfo> list) {
		this.dataList.clear();
		if (list != null) {
			
			//在同一个画质下会出现两个一样的high
			for(int i=0;i<list.size()-1;i++){
				for(int j=list.size()-1;j>i;j--){
					if(list.get(j).high.equals(list.get(i).high)){
						list.remove(j);
					}
				}
			}
			this.dataList.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * Requests no redraw, so the highlight changes on the next getView.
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

		// A recycled convertView is taken to be a TextView created here, and its size, gravity,
		// text size and colour are all reset below.
		if (convertView == null) {
			textview = new TextView(context);
		} else {
			textview = (TextView) convertView;
		}

		// Cells are 20% of the screen width wide and 13% tall, truncated to int, so a width of
		// 1080 gives 216 by 140 pixels.
		AbsListView.LayoutParams paramstv = new AbsListView.LayoutParams(
				(int) (screenWidth * 0.2), (int) (screenWidth * 0.13));
		textview.setLayoutParams(paramstv);
		textview.setGravity(Gravity.CENTER);
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.common_measure_16dp));
		//为了确定第一个默认选项
		if (selectItem.equals(dataList.get(position).high)) {
			textview.setTextColor(Color.parseColor("#4eb512"));
		} else {
			textview.setTextColor(Color.parseColor("#2b2b2b"));
		}
		textview.setText(dataList.get(position).high);

		return textview;
	}
}
