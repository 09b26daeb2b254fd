/*
 * Feeds a Gallery of shop ad pictures that seems endless: getCount reports Integer.MAX_VALUE and
 * getView maps any position onto the ad list by remainder. The ad list is a static field set by
 * the constructor, so every instance, and any code reading goodsList, shares the latest list. A
 * Handler owned by the adapter refreshes it when it receives message 0.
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
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.ShopAD;

import java.util.ArrayList;

/**
 * 
 * 类说明：自定义商品轮播图片适配器
 */
public class GoodsADImageAdapter extends BaseAdapter {
	private Context context;
	private GoodsADImageAdapter self;
	/**
	 * Static and replaced on each constructor call; getView reads it afresh on every call.
	 */
	public static ArrayList<ShopAD> goodsList;
	ImageView imageView;
	Intent intent;
	Uri uri;

	public GoodsADImageAdapter(Context context, ArrayList<ShopAD> goodsList) {
		GoodsADImageAdapter.goodsList = goodsList;
		this.context = context;
		self = this;
	}

	public int getCount() {
		// Lets the gallery scroll as if it had no end; the real entry comes from position modulo
		// the list size.
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		// Gives the current ad count, whatever position is asked for.
		return goodsList.size();
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// Rows are inflated once and then recycled; only the picture is rebound on reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_gallery_my_shop, null);
			Gallery.LayoutParams params = new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT);
			convertView.setLayoutParams(params);
			convertView.setTag(goodsList);
		}
		imageView = (ImageView) convertView.findViewById(R.id.gallery_image);

		String url= null;
		// With 3 ads, position 7 maps to index 7 % 3 = 1. A null or empty list leaves url null, so
		// only the default banner drawable reaches the loader.
		if (goodsList != null && goodsList.size() >0 ) {
			if(goodsList.size() > position % goodsList.size())
			url = goodsList.get(position % goodsList.size()).getAdvertPictureUrl();
		}
		ImageLoaderConfigUtil.setDisplayImager(R.drawable.my_shop_ad_banner_default, imageView, url,true);
		// The page dots follow the gallery's selection in MyShopActivity, since the gallery also
		// builds the pictures beside the one shown.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		return convertView;
	}

	/**
	 * Message 0 refreshes the gallery; any exception thrown while handling it is caught and
	 * dropped.
	 */
	private Handler mHandler = new Handler() {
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
