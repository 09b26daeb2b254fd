/*
 * Builds the rows of an ad history list from ADInfo entries, grouping rows under a date header and
 * showing each ad's title and picture. The left button deletes the record through
 * DBManagerADHistory, removes that index from MyHistoryADFragment.ADInfoList and refreshes. The
 * right button adds the ad to that history store unless its id is already there. It then reports a
 * purchase event to UMengStatistics and opens the ad's url in WebViewActivity.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.WebViewActivity;
import com.obvivex.ad.dst.db.DBManagerADHistory;
import com.obvivex.ad.dst.fragments.MyHistoryADFragment;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.ADInfo;

import java.util.ArrayList;

import obvivex.android.umeng.UMengStatistics;

/**
 * 
 * 自定义适配器：用于広告历史显示
 */
public class FragmentMyHistoryADAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ADInfo> list;
	
	public FragmentMyHistoryADAdapter (Context context, ArrayList<ADInfo > list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		// Inflated fresh for each position; convertView is not reused.
		View view = inflater.inflate(R.layout.item_my_book_ad, null);
		LinearLayout llTitle=(LinearLayout) view.findViewById(R.id.llTitle);
		RelativeLayout llContent=(RelativeLayout) view.findViewById(R.id.llContent);
		ImageView ivPoint=(ImageView) view.findViewById(R.id.ivPoint);
		TextView tvDate=(TextView) view.findViewById(R.id.tvDate);
		TextView linear_item_my_book_ad_list_tv=(TextView) view.findViewById(R.id.linear_item_my_book_ad_list_tv);
		tvDate.setText(list.get(position).getDateSign());
		linear_item_my_book_ad_list_tv.setText(list.get(position).getAdTbTit());
		
		Log.d("echo", "position" + position);
		// The date header shows on the first row and wherever getDateSign differs from the
		// previous row; e.g. dates D1, D1, D2 show it at 0 and 2 only. A null date sign past
		// position 0 throws NullPointerException.
		if(position==0)
		{
			llTitle.setVisibility(View.VISIBLE);
		}
		else if (position < getCount()&& !list.get(position).getDateSign().equals(list.get(position - 1).getDateSign())) {
			llTitle.setVisibility(View.VISIBLE);
		} else {
			// 不可见 的
			llTitle.setVisibility(View.GONE);
		}
		
		ImageView imgLogo=(ImageView) view.findViewById(R.id.ivLogo);
		
		
		LinearLayout llLeft = (LinearLayout) view.findViewById(R.id.llLeft);
		LinearLayout llRight = (LinearLayout) view.findViewById(R.id.llRight);
		ImageView ivBookCancle = (ImageView) view.findViewById(R.id.ivBookCancle);
		ImageView ivBuy = (ImageView) view.findViewById(R.id.ivBuy);
		TextView tvBookCancle = (TextView) view.findViewById(R.id.tvBookCancle);
		TextView tvBuy = (TextView) view.findViewById(R.id.tvBuy);
		
		// The left button's label is set here, so this list shows this text rather than whatever
		// the shared layout defines.
		tvBookCancle.setText("删除历史");
		
		
		final ADInfo advertInfo = this.list.get(position); 
		String temp="http://ad.example/adsync/image/"+list.get(position).getPicUrl();
		
			// The picture name goes to the loader exactly as getPicUrl returns it, with goods_test
			// as the fallback drawable.
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.goods_test, imgLogo, list.get(position).getPicUrl(),true);
		
		// position is fixed when the row is bound; notifyDataSetChanged then rebuilds the rows so
		// that later rows take their new indexes.
		llLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DBManagerADHistory.getInstance(context).delete(advertInfo.getId());
				MyHistoryADFragment.ADInfoList.remove(position);
				notifyDataSetChanged();
				
				Toast.makeText(context.getApplicationContext(), "删除历史记录成功", Toast.LENGTH_SHORT).show();
			}
		});
		llRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Duplicate guard on id: an ad already stored is left as it is and only a notice
				// is shown.
				if (DBManagerADHistory.getInstance(context).isExits(advertInfo.getId())) {
					Toast.makeText(context.getApplicationContext(), "已经加入历史过了", Toast.LENGTH_SHORT).show();
				} else {
					// Stamps the current time on the same ADInfo object this adapter's list holds
					// before storing it, so the list entry carries the new time too.
					advertInfo.setSystemTime(System.currentTimeMillis());
					DBManagerADHistory.getInstance(context).add(advertInfo);
					Toast.makeText(context.getApplicationContext(), "加入历史成功", Toast.LENGTH_SHORT).show();
				}
				
				//广告统计
				UMengStatistics.adgoumai(context, "1");
				
				Toast.makeText(context.getApplicationContext(), "购买", Toast.LENGTH_SHORT).show();
				// In either branch the click goes on to open WebViewActivity, passing the ad's url
				// under the key url.
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url", advertInfo.getUrl());
				context.startActivity(intent);
			}
		});
		return view;
	}
}
