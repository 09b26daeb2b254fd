/*
 * Feeds a gallery with shop ad pictures and wraps scrolling positions onto the first picCount
 * entries of the list by taking position % picCount. Each bound view loads its picture from a URL
 * built from the ad's picture name through ImageLoaderConfigUtil, falling back to a default
 * drawable. It also tells the hosting activity which indicator dot to highlight. The ad list is a
 * static field, so building a new adapter replaces the list seen by every instance.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.RecognizeProgrameDetailActivity;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.ShopAD;

import java.util.ArrayList;

public class ShopAdImageAdapter extends BaseAdapter {
	
	
	private Context context;
	private ShopAdImageAdapter self;
	/**
	 * Number of pictures the gallery cycles through; for example, position 5 maps to 5 % 2 = 1,
	 * the second ad.
	 */
	private int picCount = 2;
	public static ArrayList<ShopAD> pushAdList;
	Intent intent;
	Uri uri;
	
	public ShopAdImageAdapter(Context context,	ArrayList<ShopAD> pushAdList) {
		this.pushAdList = pushAdList;
		this.context = context;
		this.self = this;
	}
	// Effectively endless so the gallery keeps cycling through the pictures
	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}
	@Override
	public Object getItem(int position) {
		return pushAdList.size();
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item,null);
			Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT,Gallery.LayoutParams.WRAP_CONTENT);
			convertView.setLayoutParams(layoutParams);
			// Binding looks up the image view again on every call rather than reading this tag
			// back.
			convertView.setTag(pushAdList);
		}
		imageView = (ImageView) convertView.findViewById(R.id.gallery_image);
	    String url = null;
		// If the list holds fewer ads than the wrapped index, for example one ad at an odd
		// position, url stays null and the default drawable is shown.
		if(pushAdList!=null&&pushAdList.size()>0&&pushAdList.size()>position%picCount) {
			url = "http://ad.adhost.example/adsync/image/"+ pushAdList.get(position%picCount).getAdvertPictureName();
		}
		ImageLoaderConfigUtil.setDisplayImager(R.drawable.movie_default_bg, imageView, url,true);
	    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	    ((RecognizeProgrameDetailActivity)context).changePointView(position %picCount);
		return convertView;
	}
	ImageView imageView;
	/**
	 * Message code 0 re-binds the visible views through self; other codes do nothing here, and
	 * exceptions are swallowed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 0:
					self.notifyDataSetChanged();
					break;
				}
				super.handleMessage(msg);
			} catch (Exception e) {
			}
		}
	};
}
