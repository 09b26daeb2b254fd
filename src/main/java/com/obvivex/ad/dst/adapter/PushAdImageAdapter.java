/*
 * Supplies ad images to a Gallery: each call inflates a fresh item view, sizes it to wrap its
 * content, and loads the ad picture from a fixed ad-image base path joined with the entry's
 * picture URL. The ad list is held in a static field, so all instances share the list passed to
 * the most recent constructor.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.obvivex.ad.dst.R;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.ADInfo;

import java.util.ArrayList;

public class PushAdImageAdapter extends BaseAdapter {

	private Context context;

	ImageView imageView;
	Intent intent;
	Uri uri;

	public static ArrayList<ADInfo> pushAdList;

	public PushAdImageAdapter(Context context, ArrayList<ADInfo> pushAdList) {
		super();
		PushAdImageAdapter.pushAdList = pushAdList;
		this.context = context;
	}

	public int getCount() {
		return pushAdList.size();
	}

	public Object getItem(int position) {
		return pushAdList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored, so a new view is inflated for every position.
		View v = LayoutInflater.from(context).inflate(R.layout.item, null);

		Gallery.LayoutParams params = new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT,
				Gallery.LayoutParams.WRAP_CONTENT);
		v.setLayoutParams(params);
		v.setTag(pushAdList);

		imageView = (ImageView) v.findViewById(R.id.gallery_image);
		String adUrl = "http://ad.media-host.example/adsync/image/"+pushAdList.get(position).getPicUrl();

		ImageLoaderConfigUtil.setDisplayImager(R.drawable.movie_default_bg,
				imageView, adUrl, true);
		return v;
	}
}
