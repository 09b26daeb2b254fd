/*
 * List adapter that shows one text row for each entry of a VideoPlayUrl's mHigh list. Both the
 * count and the row text come from mHigh. setData copies the given object's list references into
 * the adapter's own VideoPlayUrl and refreshes; null keeps the current lists.
 */
package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.player.R;

import java.util.ArrayList;

public class DownLoadMovieAdapter extends BaseAdapter {
	
	private Context context;
	private VideoPlayUrl mPlayUrl;
	public DownLoadMovieAdapter(Context context) {
		this.context = context;
		// Starts with empty lists so getCount returns 0 before any data is set.
		mPlayUrl = new VideoPlayUrl();
		mPlayUrl.setmHigh(new ArrayList<String>());
		mPlayUrl.setmIphone(new ArrayList<String>());
	}
	
	public void setData(VideoPlayUrl list) {
		if (null != list) {
			mPlayUrl.setmHigh(list.getmHigh());
			mPlayUrl.setmIphone(list.getmIphone());
		}
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return mPlayUrl.getmHigh().size();
	}

	@Override
	public Object getItem(int position) {
		return mPlayUrl.getmHigh().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new row is inflated on every call.
		View inflate = LayoutInflater.from(context).inflate(R.layout.download_m_popuwindow_item, null);
		TextView tView = (TextView) inflate.findViewById(R.id.downloadmovietv);
		tView.setText(mPlayUrl.getmHigh().get(position));
		return inflate;
	}

}
