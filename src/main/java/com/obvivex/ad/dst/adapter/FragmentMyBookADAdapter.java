/*
 * Lists bookmarked ads grouped by date, with a date header shown on the first row of each group.
 * Each row has a control that removes the bookmark and one that opens the ad. Removal deletes from
 * DBManagerADBook by id and removes the same position from MyBookADFragment.ADInfoList. That
 * static list has to be the one given to this adapter for the row count to follow the removal.
 * Opening adds the ad to history when its id is new, sends a statistics event and opens the URL in
 * JumpURLActivity or an external viewer, as a MyUserData flag decides.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.ad.dst.JumpURLActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.db.DBManagerADBook;
import com.obvivex.ad.dst.db.DBManagerADHistory;
import com.obvivex.ad.dst.fragments.MyBookADFragment;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.ADInfo;

import java.util.ArrayList;

import obvivex.android.umeng.UMengStatistics;

public class FragmentMyBookADAdapter extends BaseAdapter {

	private ArrayList<ADInfo> list;
	private Context context;
	private String url;

	public FragmentMyBookADAdapter(Context context, ArrayList<ADInfo> list) {
		this.context = context;
		this.list = list;

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// A new row is inflated on every call and convertView is ignored, so no row views are
		// recycled.
		convertView = inflater.inflate(R.layout.item_my_book_ad, null);
		LinearLayout llTitle = (LinearLayout) convertView.findViewById(R.id.llTitle);
		RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.llContent);
		ImageView ivPoint = (ImageView) convertView.findViewById(R.id.ivPoint);
		TextView tvDate = (TextView) convertView.findViewById(R.id.tvDate);
		TextView linear_item_my_book_ad_list_tv = (TextView) convertView
				.findViewById(R.id.linear_item_my_book_ad_list_tv);
		tvDate.setText(list.get(position).getDateSign());
		Log.d("echo", "position" + position);
		// The date title is shown only on the first item of each date group
		if (position == 0) {
			llTitle.setVisibility(View.VISIBLE);
		} else if (position < getCount() && !list.get(position).getDateSign().equals(list.get(position - 1).getDateSign())) {
			llTitle.setVisibility(View.VISIBLE);
		} else {
			llTitle.setVisibility(View.GONE);
		}

		ImageView imgLogo = (ImageView) convertView.findViewById(R.id.ivLogo);
		LinearLayout llLeft = (LinearLayout) convertView.findViewById(R.id.llLeft);
		LinearLayout llRight = (LinearLayout) convertView.findViewById(R.id.llRight);
		ImageView ivBookCancle = (ImageView) convertView.findViewById(R.id.ivBookCancle);
		ImageView ivBuy = (ImageView) convertView.findViewById(R.id.ivBuy);
		TextView tvBookCancle = (TextView) convertView.findViewById(R.id.tvBookCancle);
		TextView tvBuy = (TextView) convertView.findViewById(R.id.tvBuy);
		final ADInfo ADInfo = list.get(position);
		// The left control is always labelled as cancelling the bookmark, since every row here is
		// already bookmarked.
		tvBookCancle.setText("取消收藏");
		String url = list.get(position).getPicUrl();
		ImageLoaderConfigUtil.setDisplayImager(R.drawable.goods_test, imgLogo, url, true);
		linear_item_my_book_ad_list_tv.setText(ADInfo.getAdTbTit());

		llLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The store entry is deleted by ad id, but the list entry is removed by the
				// position captured at bind time; the notify then redraws rows from the shortened
				// list.
				DBManagerADBook.getInstance(context).delete(ADInfo.getId());
				MyBookADFragment.ADInfoList.remove(position);
				FragmentMyBookADAdapter.this.notifyDataSetChanged();
				Toast.makeText(context.getApplicationContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
			}
		});

		llRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A new history row gets the current time; an id already in history leaves history
				// unchanged, and the URL opens in both cases.
				if (!DBManagerADHistory.getInstance(context).isExits(ADInfo.getId())) {
					ADInfo.setSystemTime(System.currentTimeMillis());
					DBManagerADHistory.getInstance(context).add(ADInfo);
				}
				// A buy event with the value "1" is reported through UMengStatistics before
				// navigating.
				UMengStatistics.adgoumai(context, "1");
				String pro = ADInfo.getUrl();
				// True opens the URL in JumpURLActivity under the extra key url; false sends an
				// ACTION_VIEW intent for the parsed URI.
				if (MyUserData.getSharedPreferences4Boolean(context)) {

					Intent intent = new Intent(context, JumpURLActivity.class);
					intent.putExtra("url", pro);
					context.startActivity(intent);
				} else {
					Intent intent = new Intent();
					Uri content_url = Uri.parse(pro);
					intent.setAction("android.intent.action.VIEW");
					intent.setData(content_url);
					context.startActivity(intent);
				}

			}
		});
		return convertView;
	}

}
