/*
 * Binds a list of ADInfo ads to rows that show a logo and a title. Each row has a left control
 * that bookmarks the ad and a right control that records the ad in history and opens its URL.
 * getView reuses recycled rows through a ViewHolder kept in the row's tag. It looks up ivBook and
 * tvBook again on every call. The bookmark store is checked by ad URL and the history store by ad
 * id, and a boolean from MyUserData chooses between JumpURLActivity and an external VIEW intent.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.ad.dst.JumpURLActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.db.DBManagerADBook;
import com.obvivex.ad.dst.db.DBManagerADHistory;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.ADInfo;

import java.util.List;

public class ADLvAdapter extends BaseAdapter {
	/**
	 * The list is held by reference and must be non-null, because getCount calls size on it
	 * directly.
	 */
	private List<ADInfo> ADInfoLs;
	private LayoutInflater layoutInflater;
	private Context context;
	private static final int MESSAGE = 100;
	private String url;

	public ADLvAdapter(List<ADInfo> ADInfoLs, Context context) {
		this.context = context;
		this.ADInfoLs = ADInfoLs;
		layoutInflater = LayoutInflater.from(context);
		// This prefix is only joined to each picture URL in the debug log line; image loading uses
		// the picture URL as it is.
		url = "http://ads.example/adsync/image/";
	}

	@Override
	public int getCount() {
		return ADInfoLs.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so an id follows the row slot, not the ad.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holdview;
		// Child views are looked up and cached only for a newly inflated row; a recycled row
		// brings its ViewHolder back through getTag.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_recoginze_ad_list, null);

			holdview = new ViewHolder();
			holdview.imgLogo = (ImageView) convertView.findViewById(R.id.ivLogo);
			holdview.item_recoginze_zd_title = (TextView) convertView.findViewById(R.id.item_recoginze_zd_title);

			holdview.llLeft = (LinearLayout) convertView.findViewById(R.id.llLeft);
			holdview.llRight = (LinearLayout) convertView.findViewById(R.id.llRight);
			convertView.setTag(holdview);
		} else {
			holdview = (ViewHolder) convertView.getTag();
		}
		final ADInfo ADInfo = ADInfoLs.get(position);
		// These two views are not kept in the ViewHolder, so they are found on every bind; the
		// left click handler captures them to show its pressed state.
		final ImageView ivBook = (ImageView) convertView.findViewById(R.id.ivBook);
		final TextView tvBook = (TextView) convertView.findViewById(R.id.tvBook);
		if (ADInfoLs != null) {
			// goods_test is shown as the placeholder while the ad's picture URL loads into the
			// logo view.
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.goods_test, holdview.imgLogo,
					ADInfoLs.get(position).getPicUrl(), true);
			holdview.item_recoginze_zd_title.setText(ADInfo.getAdTbTit());
			Log.d("echo", "dizhitupian=============" + url + ADInfoLs.get(position).getPicUrl());
			// Listeners are replaced on every bind, so a recycled row acts on the ad now at its
			// position, not the ad it first showed.
			holdview.llLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The pressed icon and colour are set before the lookup, so they change even
					// when the ad was already bookmarked.
					ivBook.setBackgroundResource(R.drawable.icon_book_press);
					tvBook.setTextColor(context.getResources().getColor(R.color.skin_text_select));
					// Duplicates are found by URL; only a new bookmark gets the current time
					// stamped on the shared ADInfo before it is stored.
					if (DBManagerADBook.getInstance(context).isExits(ADInfo.getUrl())) {
						Toast.makeText(context.getApplicationContext(), "已经收藏过了", Toast.LENGTH_SHORT).show();
					} else {
						ADInfo.setSystemTime(System.currentTimeMillis());
						DBManagerADBook.getInstance(context).add(ADInfo);
						Toast.makeText(context.getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
					}
				}
			});

			holdview.llRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// History is checked by id rather than URL, and the time is stamped only when
					// a new history row is added; the URL opens in both cases.
					if (!DBManagerADHistory.getInstance(context).isExits(ADInfo.getId())) {
						ADInfo.setSystemTime(System.currentTimeMillis());
						DBManagerADHistory.getInstance(context).add(ADInfo);
					}
					// True opens the URL inside JumpURLActivity under the extra key url; false
					// hands it to any app that handles ACTION_VIEW for that URI.
					if (MyUserData.getSharedPreferences4Boolean(context)) {
						Intent intent = new Intent(context, JumpURLActivity.class);
						intent.putExtra("url", ADInfo.getUrl());
						context.startActivity(intent);
					} else {
						Intent intent = new Intent();
						Uri content_url = Uri.parse(ADInfo.getUrl());
						intent.setAction("android.intent.action.VIEW");
						intent.setData(content_url);
						context.startActivity(intent);
					}
				}
			});

		}

		return convertView;
	}

	/**
	 * Per-row cache of the views found once when the row is inflated, stored in the row's tag for
	 * reuse.
	 */
	private class ViewHolder {
		ImageView imgLogo;
		TextView item_recoginze_zd_title;
		LinearLayout llLeft;
		LinearLayout llRight;
	}

}
