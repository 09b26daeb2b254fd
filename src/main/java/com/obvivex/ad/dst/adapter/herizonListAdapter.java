/*
 * Shows a fixed set of twelve effect entries, each a title and the same tv_logo icon, with one
 * entry selected at a time. The constructor builds the entries with the first one selected.
 * changeStatus moves the selection, and getView gives the selected entry the image view's original
 * background and clears it on the others. changeStatus does not refresh the view itself, so the
 * caller must call notifyDataSetChanged afterwards.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;

import java.util.ArrayList;

public class herizonListAdapter extends BaseAdapter {
	/**
	 * The two arrays are paired by index and must stay the same length, because getCount uses the
	 * titles while the constructor loops over the drawables.
	 */
	private static String[] effectTitle = { "原图", "柔光", "LOMO", "复古", "古典", "黑白", "淡雅", "哥特风","暖化","水印","印象","印象"};
	private static int[] effectDrawable = {
		R.drawable.tv_logo,R.drawable.tv_logo,R.drawable.tv_logo,
		R.drawable.tv_logo,R.drawable.tv_logo,R.drawable.tv_logo,
		R.drawable.tv_logo,R.drawable.tv_logo,R.drawable.tv_logo,
		R.drawable.tv_logo,R.drawable.tv_logo,
		R.drawable.tv_logo};
	private int num;
	private LayoutInflater inflater;
	// 为效果选择界面提供的数据.
	private ArrayList<GalleryInfo> list = new ArrayList<GalleryInfo>();
	public herizonListAdapter(Context context, int num) {
		inflater = LayoutInflater.from(context);
		for (int i = 0; i < effectDrawable.length; i++) {
			GalleryInfo info = new GalleryInfo();
			info.title = effectTitle[i];
			info.drawable = effectDrawable[i];
			if (i == 0) {
				info.isSelect = true;
			} else {
				info.isSelect = false;
			}
			list.add(info);
		}

	}

	@Override
	public int getCount() {
		return effectTitle.length;
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself rather than an entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		TextView effectTitle;
		ImageView effectDrawable;
		Drawable layoutBackground;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_grid_common, null);
			holder = new ViewHolder();
			holder.effectTitle = (TextView) convertView.findViewById(R.id.ItemText);
			holder.effectDrawable = (ImageView) convertView.findViewById(R.id.ItemImage);
			// The background is captured once at inflation, before any clearing, so later binds of
			// a selected entry can restore it.
			holder.layoutBackground = holder.effectDrawable.getBackground();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.effectTitle.setText(list.get(position).title);
		holder.effectDrawable.setImageResource(list.get(position).drawable);
		
		// Only unselected entries have their background cleared; a selected entry gets its layout
		// background.
		if (!list.get(position).isSelect) {
			holder.effectDrawable.setBackgroundDrawable(null);
		} else {
			holder.effectDrawable.setBackgroundDrawable(holder.layoutBackground);
		}
		return convertView;
	}
	class GalleryInfo {
		public String title;
		public int drawable;
		public boolean isSelect;
	}

	/**
	 * Clearing every flag before setting one leaves exactly one entry selected; an out-of-range
	 * index throws IndexOutOfBoundsException after the flags are already cleared.
	 */
	public void changeStatus(int select) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).isSelect = false;
		}
		list.get(select).isSelect = true;

	}
}
