/*
 * Shows a list of hot videos, each row with a poster, a title and the website_en text, and marks
 * one row as current. The current row is the index stored by setVideoId. getView compares each
 * position with that index, paints that row's texts in the highlight colour and every other row in
 * the default colour, so setVideoId repaints the list through notifyDataSetChanged. setData
 * replaces the row list wholesale, and rows are inflated once with their views cached in a
 * ViewHolder tag.
 */
package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.video.activity.lib.PlayVideoFeatureActivity;
import com.obvivex.video.entities.lib.VideoBasePageInfo.HotVideoInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.syvorix.utils.StringUtils;
import com.obvivex.video.util.lib.UIController;

import java.util.ArrayList;
import java.util.List;

public class PlayFetureVideoListAdapter extends BaseAdapter {

	private Context context = null;
	private ArrayList<HotVideoInfo> dataList = null;
	private LayoutInflater layoutInflater = null;

	/**
	 * Holds a row index, not a video identifier, despite the accessor names; a value outside
	 * 0..getCount()-1 highlights no row.
	 */
	private int positionId;

	private String videoType = "";
	private String videoTag = "";

	public PlayFetureVideoListAdapter(Context context) {
		this.context = context;
		dataList = new ArrayList<HotVideoInfo>();
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Null clears the list; otherwise the items are copied in order and replace all previous rows.
	 */
	public void setData(List<HotVideoInfo> dataList) {
		this.dataList.clear();
		if (dataList != null) {
			this.dataList.addAll(dataList);
		}
		notifyDataSetChanged();
	}

	public int getVideoId() {
		return positionId;
	}

	/**
	 * Example: with three rows, setVideoId(1) redraws the list so row 1 takes the highlight colour
	 * and rows 0 and 2 the default colour.
	 */
	public void setVideoId(int videoId) {
		this.positionId = videoId;
		notifyDataSetChanged();
	}

	public void setVideoTag(String videoTag) {
		this.videoTag = videoTag;
	}

	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return dataList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();

			// Inflates from the context whenever no recycled row is given, and the holder is built
			// only on this path.
			convertView = LayoutInflater.from(context).inflate(R.layout.play_video_feature_item, null);
			holder.rec_image = (ImageView) convertView.findViewById(R.id.playVideoFeaturePoster);
			holder.rec_title = (TextView) convertView.findViewById(R.id.playVideoFeatureTitle);
			holder.rec_play_num = (TextView) convertView.findViewById(R.id.playVideoFeatureNum);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HotVideoInfo data = dataList.get(position);
		String videoTitle = data.title;
		if (!TextUtils.isEmpty(videoTitle)) {
			holder.rec_title.setText(videoTitle);
		} else {
			holder.rec_title.setText("");
		}

		// website_en fills the rec_play_num view, and an empty value clears it so a recycled row
		// does not show the previous entry's text.
		if (!TextUtils.isEmpty(data.website_en)) {
			holder.rec_play_num.setText(data.website_en);
		} else {
			holder.rec_play_num.setText("");
		}

		// An empty image URL sets the placeholder directly; otherwise the URL and the same
		// placeholder are handed to the loader.
		if (TextUtils.isEmpty(data.image)) {
			holder.rec_image.setImageResource(R.drawable.news_default_bg);
		} else {
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.news_default_bg, holder.rec_image, data.image, true);
		}

		// Both colours are set on every bind, because a recycled view may still carry the
		// highlight of its previous position.
		if (positionId == position) {
			holder.rec_title.setTextColor(Color.parseColor("#4eb512"));
			holder.rec_play_num.setTextColor(Color.parseColor("#4eb512"));
		} else {
			holder.rec_title.setTextColor(Color.parseColor("#2b2b2b"));
			holder.rec_play_num.setTextColor(Color.parseColor("#2b2b2b"));
		}

		return convertView;
	}

	class onTouchListener implements View.OnTouchListener {

		private int position;
		private VideoBaseInfo data;

		public onTouchListener(int position) {
			this.position = position;
		}

		public onTouchListener(int position, VideoBaseInfo data) {
			this.position = position;
			this.data = data;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (StringUtils.isFastDoubleClick()) {
					return false;
				}
				isRecOnTouch = true;
				UIController.changeLight((ImageView) v, -80);
				break;
			case MotionEvent.ACTION_UP:
				UIController.changeLight((ImageView) v, 0);
				if (isRecOnTouch) {
					Intent intent = new Intent(context, PlayVideoFeatureActivity.class);
					intent.putExtra("videoType", videoType);
					intent.putExtra("videoTag", videoTag);
					context.startActivity(intent);
					isRecOnTouch = !isRecOnTouch;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				UIController.changeLight((ImageView) v, 0);
				break;
			}

			return true;
		}
	}

	private boolean isRecOnTouch = true;

	class ViewHolder {
		ImageView rec_image;
		TextView rec_title;
		TextView rec_play_num;
	}
}
