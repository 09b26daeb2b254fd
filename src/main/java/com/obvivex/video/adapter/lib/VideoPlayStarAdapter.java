package com.obvivex.video.adapter.lib;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.video.entities.lib.StarDetailInfo;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;

/**
 * 明星秀列表：头像、姓名、简介
 */
public class VideoPlayStarAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<StarDetailInfo> dataList = new ArrayList<StarDetailInfo>();

	public VideoPlayStarAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<StarDetailInfo> list) {
		dataList.clear();
		if (list != null) {
			dataList.addAll(list);
		}
		notifyDataSetChanged();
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.video_star_item, parent, false);
		}
		StarDetailInfo star = dataList.get(position);
		ImageLoaderConfigUtil.setRouteDisplayImager(R.drawable.movie_default_bg,
				(ImageView) convertView.findViewById(R.id.videoStarItemImage), star.imageLink, true);
		((TextView) convertView.findViewById(R.id.videoStarItemName)).setText(star.name);
		((TextView) convertView.findViewById(R.id.videoStarItemProfile)).setText(star.profile);
		return convertView;
	}
}
