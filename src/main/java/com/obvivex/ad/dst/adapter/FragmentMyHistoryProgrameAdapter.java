/*
 * Builds the rows of a programme history list from VideoDetailInfo entries, using the same row
 * layout as the booked-programme list. getView groups rows under a type header, fills title,
 * director and actor with a placeholder when empty, and wires a delete icon. A click removes the
 * record through DBHistoryManagerofAd and drops the entry from the adapter's own list before
 * refreshing, so the list passed in is changed in place.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.obvivex.video.db.DBHistoryManagerofAd;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;

import java.util.ArrayList;

/**
 * 
 * 自定义适配器：用于历史节目表显示
 */
public class FragmentMyHistoryProgrameAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's list itself; deletions made by the row buttons remove entries from it
	 * directly.
	 */
	private ArrayList<VideoDetailInfo> list;
	
	public FragmentMyHistoryProgrameAdapter (Context context, ArrayList<VideoDetailInfo > list) {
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
		// Reuses the booked-programme row layout and inflates a new copy on every call without
		// using convertView.
		View view = inflater.inflate(R.layout.item_my_book_programe, null);
		LinearLayout llTitle=(LinearLayout) view.findViewById(R.id.llTitle);
		ImageView ivPoint=(ImageView) view.findViewById(R.id.ivPoint);
		TextView tvDate=(TextView) view.findViewById(R.id.tvDate);
		tvDate.setText(list.get(position).type);
		
		Log.d("echo", "position" + position);
		// A header appears at position 0 and wherever type changes from the row above; e.g. types
		// X, Y, Y show it at 0 and 1. A null type past row 0 throws NullPointerException from
		// equals.
		if(position==0)
		{
			llTitle.setVisibility(View.VISIBLE);
		}
		else if (position < getCount()&& !list.get(position).type.equals(list.get(position - 1).type)) {
			llTitle.setVisibility(View.VISIBLE);
		} else {
			// 不可见 的
			llTitle.setVisibility(View.GONE);
		}
		
		ImageView ivPic=(ImageView) view.findViewById(R.id.ivPic);
		TextView tvName=(TextView) view.findViewById(R.id.tvName);
		TextView tvDirector=(TextView) view.findViewById(R.id.tvDirector);
		TextView tvWriter=(TextView) view.findViewById(R.id.tvWriter);
		TextView tvAct=(TextView) view.findViewById(R.id.tvAct);

		RelativeLayout rlBtn1=(RelativeLayout) view.findViewById(R.id.rlBtn1);
		RelativeLayout rlBtn2=(RelativeLayout) view.findViewById(R.id.rlBtn2);
		ImageView iv1=(ImageView) view.findViewById(R.id.iv1);
		TextView tv1=(TextView) view.findViewById(R.id.tv1);
		ImageView iv2=(ImageView) view.findViewById(R.id.iv2);
		TextView tv2=(TextView) view.findViewById(R.id.tv2);
		final ImageView ivBookCancel=(ImageView) view.findViewById(R.id.ivBookCancel);
		
		ivBookCancel.setVisibility(View.VISIBLE);
		
		
		final VideoDetailInfo  programe = this.list.get(position); 
			
			// The writer text is always the placeholder, whatever the entry holds.
			tvWriter.setText("暂无");
			
			// A null or empty field shows the placeholder instead of a blank.
			if(TextUtils.isEmpty(programe.title)){
				
				tvName.setText("暂无");
			}
			else{
				tvName.setText(list.get(position).title);
			}
			
			if(TextUtils.isEmpty(programe.director)){
				tvDirector.setText("暂无");
			}
			else{
				tvDirector.setText(list.get(position).director);
			}
			
			
			if(TextUtils.isEmpty(programe.actor)){
				tvAct.setText("暂无");
			}
			else{
				tvAct.setText(list.get(position).actor);
			}
			
			// bpic loads into ivPic, falling back to movie_default_bg.
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.movie_default_bg, ivPic, programe.bpic,true);
		
			
			// position and programe are fixed at bind time. A click deletes the id through
			// DBHistoryManagerofAd, then removes that index from this adapter's list.
			ivBookCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					DBHistoryManagerofAd.getIntance(context).delectById(programe.id);
					// Removing by index shifts every later entry down by one; e.g. deleting index
					// 1 of five leaves four, and the old index 2 is now at 1. notifyDataSetChanged
					// below rebinds the rows so their listeners get the new positions.
					list.remove(position);
					
					notifyDataSetChanged();
					
					Toast.makeText(context.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
				}
			});
			
		return view;
	}
}
