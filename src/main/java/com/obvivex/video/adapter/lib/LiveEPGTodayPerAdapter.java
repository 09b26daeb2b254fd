/*
 * Fills a list of programme entries, each row showing a start time, a title and a channel name in
 * three text views. setData clears and refills the adapter's own list and triggers a redraw, and
 * the overridden count and item lookups read only that list. Row views are inflated once, and
 * their text views are cached in a ViewHolder kept in the view tag.
 */
package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvivex.video.entities.lib.OnlineEpgPageInfo.OnlineEpgInfo;
import com.obvivex.video.player.R;

import java.util.ArrayList;
import java.util.List;

public class LiveEPGTodayPerAdapter extends ArrayAdapter<OnlineEpgInfo> {

	private static final int RESOURCE = R.layout.video_follow_list_item;
	private LayoutInflater layoutInflater = null;
	private ArrayList<OnlineEpgInfo> dataList = null;

	public LiveEPGTodayPerAdapter(Context context) {
		super(context, RESOURCE);
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dataList = new ArrayList<OnlineEpgInfo>();
	}

	/**
	 * Accepts any List, and null empties the adapter; items are copied into the internal list, so
	 * the caller's list can change afterwards without affecting the rows.
	 */
	public void setData(List<OnlineEpgInfo> dataList) {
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

		// Recycled rows carry their holder as the tag, and new rows get one attached here.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = layoutInflater.inflate(RESOURCE, null);
			holder.videoFollowTime = (TextView) convertView.findViewById(R.id.videoFollowTime);
			holder.videoFollowName = (TextView) convertView.findViewById(R.id.videoFollowName);
			holder.videoFollowChannel = (TextView) convertView.findViewById(R.id.videoFollowChannel);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each field is written when it is non-empty. An empty field clears the text the view
		// already shows.
		OnlineEpgInfo data = dataList.get(position);
		// videoTitle holds the start time, not a title; the local names in this method do not
		// match the fields they read.
		String videoTitle = data.startTime;
		if (!TextUtils.isEmpty(videoTitle)) {
			holder.videoFollowTime.setText(videoTitle);
		} else {
			holder.videoFollowTime.setText("");
		}

		// videoactor holds the programme title.
		String videoactor = data.title;
		if (!TextUtils.isEmpty(videoactor)) {
			holder.videoFollowName.setText(videoactor);
		} else {
			holder.videoFollowName.setText("");
		}

		// videodirector holds the channel name, which goes into the channel text view.
		String videodirector = data.chaneseName;
		if (!TextUtils.isEmpty(videodirector)) {
			holder.videoFollowChannel.setText(videodirector);
		} else {
			holder.videoFollowChannel.setText("");
		}

		return convertView;
	}

	class ViewHolder {
		TextView videoFollowTime;
		TextView videoFollowName;
		TextView videoFollowChannel;
	}
}
