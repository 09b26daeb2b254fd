/*
 * Supplies the rows of a list of live channels with what each one is airing now: a channel name, a
 * time slot, the current programme title, a progress bar and a channel icon. setData replaces the
 * whole row list and asks the attached view to redraw. getCount, getItem and getView all read that
 * same list, so the ArrayAdapter's own item store plays no part. Each row view is inflated once
 * and its child views are cached in a ViewHolder tag, and every field is rewritten on each bind.
 * One shared touch listener dims a pressed icon and restores it on release.
 */
package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivex.video.entities.lib.OnlineEpgPageInfo.OnlineEpgInfo;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.video.util.lib.UIController;

import java.util.ArrayList;

public class LiveCurrentHitPlayAdapter extends ArrayAdapter<OnlineEpgInfo> {

	private static final int RESOURCE = R.layout.play_onlive_hot_item;
	private LayoutInflater layoutInflater = null;
	private ArrayList<OnlineEpgInfo> dataList = null;

	public LiveCurrentHitPlayAdapter(Context context) {
		super(context, RESOURCE);
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dataList = new ArrayList<OnlineEpgInfo>();
	}

	/**
	 * Clears the internal list and copies the given items into it; null leaves the adapter empty,
	 * and later changes to the caller's list do not reach the rows.
	 */
	public void setData(ArrayList<OnlineEpgInfo> dataList) {
		this.dataList.clear();
		if (dataList != null)
			this.dataList.addAll(dataList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public OnlineEpgInfo getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no recycled row, so one is inflated and its children
		// are cached in a holder stored as the view's tag; otherwise the holder is taken back from
		// the tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = layoutInflater.inflate(RESOURCE, null);
			holder.live_channel_image = (ImageView) convertView.findViewById(R.id.onliveHotImg);
			holder.live_channel_epgName = (TextView) convertView.findViewById(R.id.onliveHotName);
			holder.live_channel_title = (TextView) convertView.findViewById(R.id.onliveHotCurrentName);
			holder.live_channel_time = (TextView) convertView.findViewById(R.id.onliveHotTime);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.onliveHotProBar);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OnlineEpgInfo data = dataList.get(position);
		String epgName = data.chaneseName;
		if (TextUtils.isEmpty(epgName))
			epgName = "";
		holder.live_channel_epgName.setText(epgName);

		String startTime = data.startTime;
		if (TextUtils.isEmpty(startTime))
			startTime = "";
		String endTime = data.endTime;
		if (TextUtils.isEmpty(endTime))
			endTime = "";
		// Missing times become empty strings, so a row with neither time shows just "-", and a row
		// with only a start of 08:00 shows "08:00-".
		holder.live_channel_time.setText(startTime + "-" + endTime);

		String title = data.title;
		if (TextUtils.isEmpty(title))
			title = "";
		// The title always gets this fixed prefix label, even when the title itself is empty.
		holder.live_channel_title.setText("正在播：" + title);

		String percentage = data.percentage;
		if (TextUtils.isEmpty(percentage))
			percentage = "0";
		// An empty percentage counts as 0; any other value must parse as an integer, so "45" sets
		// progress 45, while a non-numeric string throws NumberFormatException out of getView.
		holder.progressBar.setProgress(Integer.parseInt(percentage));

		// Without an icon URL the placeholder is set directly; with one, the URL and the same
		// placeholder are handed to ImageLoaderConfigUtil, so a recycled row's image is reset
		// either way.
		if (TextUtils.isEmpty(data.icon)) {
			holder.live_channel_image.setImageResource(R.drawable.onlive_defualt_icon);
		} else {
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.onlive_defualt_icon, holder.live_channel_image, data.icon, true);
		}
		// Every row's icon gets this one shared listener instance.
		holder.live_channel_image.setOnTouchListener(onTouchListener);
		return convertView;
	}

	class ViewHolder {
		ImageView live_channel_image;
		TextView live_channel_epgName;
		TextView live_channel_title;
		TextView live_channel_time;
		ProgressBar progressBar;
	}
	
	
	/**
	 * Shifts the touched icon's brightness by -80 on press and back to 0 on release or cancel;
	 * returning true for every event consumes the whole gesture, so the icon view's own click
	 * handling does not run.
	 */
	public View.OnTouchListener onTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				UIController.changeLight((ImageView) v, -80);
				break;
			case MotionEvent.ACTION_UP:
				UIController.changeLight((ImageView) v, 0);
				break;
			case MotionEvent.ACTION_CANCEL:
				UIController.changeLight((ImageView) v, 0);
				break;
			}
			
			return true;
		}
		
	};
}
