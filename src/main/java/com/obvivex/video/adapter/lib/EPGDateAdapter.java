/*
 * Adapter for a channel's programme guide, showing each show's start time and title. The row at
 * position todayEpg is highlighted in UserData.colorString with a marker image. A play button
 * appears only when the show has a videoId; pressing it finishes the hosting live activity through
 * AppManager and opens PlayVideoActivity for that show. The context must be a
 * PlayOnliveVideoActivity, because the click handler casts it.
 */
package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.entities.lib.CurrentChannelEpgInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.player.R;
import com.obvivex.yjr.kit.utils.AppManager;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;
import java.util.List;

public class EPGDateAdapter extends ArrayAdapter<CurrentChannelEpgInfo.ShowInfo> {

	private static final int RESOURCE_ID = R.layout.video_onlive_list_item;
	private List<CurrentChannelEpgInfo.ShowInfo> dateList = null;
	private LayoutInflater layoutInflater = null;
	private Context context;
	/**
	 * -1 means no row is highlighted, since positions start at 0.
	 */
	private int todayEpg = -1;
	
	public EPGDateAdapter(Context context) {
		super(context, RESOURCE_ID);
		this.context = context;
		dateList = new ArrayList<CurrentChannelEpgInfo.ShowInfo>();
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Keeps the given list itself, not a copy, so setItem clears and refills the caller's list.
	 */
	public EPGDateAdapter(Context context, List<CurrentChannelEpgInfo.ShowInfo> showInfos) {
		super(context, RESOURCE_ID);
		this.context = context;
		this.dateList = showInfos;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the contents; null leaves the list empty.
	 */
	public void setItem(List<CurrentChannelEpgInfo.ShowInfo> infoList) {
		dateList.clear();
		if(null != infoList)
			dateList.addAll(infoList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dateList.size();
	}

	/**
	 * Refreshes at once so the highlight moves; e.g. setTodayEpg(2) highlights the third row.
	 */
	public void setTodayEpg(int todayEpg) {
		this.todayEpg = todayEpg;
		this.notifyDataSetChanged();
	}

	@Override
	public CurrentChannelEpgInfo.ShowInfo getItem(int position) {
		return dateList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CurrentChannelEpgInfo.ShowInfo info = dateList.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(RESOURCE_ID, null);
			viewHolder.live_channel_image = (ImageView) convertView.findViewById(R.id.videoOnliveCurrentPlayImg);
			viewHolder.live_channel_time = (TextView) convertView.findViewById(R.id.videoOnliveTime);
			viewHolder.live_channel_titel = (TextView) convertView.findViewById(R.id.videoOnliveContent);
			viewHolder.live_btn = (Button) convertView.findViewById(R.id.videoOnlivebtn);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.live_channel_titel.setText(info.title);
		viewHolder.live_channel_time.setText(info.startTime);
		// Both branches set colour and visibility because recycled rows keep whatever state the
		// previous show left.
		if(todayEpg == position){
			viewHolder.live_channel_titel.setTextColor(Color.parseColor(UserData.colorString));
			viewHolder.live_channel_time.setTextColor(Color.parseColor(UserData.colorString));
			viewHolder.live_channel_image.setVisibility(android.view.View.VISIBLE);
		}else {
			viewHolder.live_channel_titel.setTextColor(Color.parseColor("#000000"));
			viewHolder.live_channel_time.setTextColor(Color.parseColor("#000000"));
			viewHolder.live_channel_image.setVisibility(android.view.View.GONE);
		}
		// The button is shown only for shows with a videoId, since the click handler needs it to
		// open the detail page.
		if (TextUtils.isEmpty(info.videoId)) {
			viewHolder.live_btn.setVisibility(android.view.View.GONE);
		}else {
			viewHolder.live_btn.setVisibility(android.view.View.VISIBLE);
		}
		// A new listener is attached on every bind so a recycled row's button captures the current
		// position's info.
		viewHolder.live_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//关闭直播页面，启动播放详细信息
				AppManager.getAppManager().finishActivity((PlayOnliveVideoActivity)context);
				// Only classId and videoId are filled; id keeps its default.
				VideoBasePageInfo.VideoBaseInfo baseInfo = new VideoBasePageInfo.VideoBaseInfo();
				baseInfo.classId = info.classId;
				baseInfo.videoId = info.videoId;
				Intent intent = new Intent(context, PlayVideoActivity.class);
				intent.putExtra("videoinfo", baseInfo);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	
	class ViewHolder {
		ImageView live_channel_image;
		TextView live_channel_time;
		TextView live_channel_titel;
		Button live_btn;
	}
}
