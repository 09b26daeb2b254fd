/*
 * Lists booked programme records with title, director, booking time, actor and poster. Each row
 * has a cancel button that deletes the booking from the local database by video id, removes every
 * matching entry from the list and refreshes the view. A watch button, shown only when the record
 * has a video id, starts on-demand playback through GotoPlayUtil. The adapter mutates the same
 * ArrayList the caller passed in, so the caller sees the removals.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.db.DBManagerADOnliveBook;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.OnliveBook;

import java.util.ArrayList;

public class MyOrderAdapter extends BaseAdapter {
	
		private LayoutInflater layoutInflater=null;
		private static final int RESOURCE=R.layout.item_home_my_order;
		private ArrayList<OnliveBook> dataList=null;
		private Context context;
		
		public MyOrderAdapter(Context context,ArrayList<OnliveBook> dataList) {
			this.context=context;
			this.layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.dataList=dataList;
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public OnliveBook getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			if(convertView==null){ 
				holder=new ViewHolder();
				convertView=this.layoutInflater.inflate(R.layout.item_home_my_order, null);
				// The view ids do not match the holder names: tvDirector takes the _actor view,
				// tvWriter the _actor1 view (showing the booking time), and tvAct the _actor2
				// view.
				holder.ivPic=(ImageView) convertView.findViewById(R.id.my_order_currentAdapter_iv);
				holder.tvName=(TextView) convertView.findViewById(R.id.my_order_currentAdapter_name);
				holder.tvDirector=(TextView) convertView.findViewById(R.id.my_order_currentAdapter_actor);
				holder.tvWriter=(TextView) convertView.findViewById(R.id.my_order_currentAdapter_actor1);
				holder.tvAct=(TextView) convertView.findViewById(R.id.my_order_currentAdapter_actor2);
				holder.rlBtn1=(RelativeLayout) convertView.findViewById(R.id.my_order_currentAdapter_epg1);
				holder.rlBtn2=(RelativeLayout) convertView.findViewById(R.id.my_order_currentAdapter_epg2);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			
				final String videoTitle=dataList.get(position).getTitle();
				if (!TextUtils.isEmpty(videoTitle)) {
					holder.tvName.setText(videoTitle);
				}else{
					holder.tvName.setText("");
				}
				String videoactor=dataList.get(position).getActor();
				if (!TextUtils.isEmpty(videoactor)) {
					holder.tvAct.setText(videoactor);
				}else{
					holder.tvAct.setText("");
				}
				String bookTime = dataList.get(position).getTime();
				if (!TextUtils.isEmpty(bookTime)) {
					holder.tvWriter.setText(bookTime);
				}else{
					holder.tvWriter.setText("");
				}
				String videodirector=dataList.get(position).getDerictor();
				if (!TextUtils.isEmpty(videodirector)) {
					holder.tvDirector.setText(videodirector);
				}else{
					holder.tvDirector.setText("");
				}
				// Final so the cancel listener can match entries against it. An empty or null id
				// leaves the watch button hidden.
				final String videoId = dataList.get(position).getVideoId();
				if (!TextUtils.isEmpty(videoId)) {
					holder.rlBtn2.setVisibility(View.VISIBLE);// 显示观看按钮
				}else{
					holder.rlBtn2.setVisibility(View.GONE);// 隐藏观看按钮
				}
				
				holder.rlBtn1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						DBManagerADOnliveBook.getInstance(context).delete(videoId);
						
						// After a removal the next entry shifts into index i, so i is stepped back
						// to check it. For ids [A, A, B], cancelling A removes index 0, rechecks
						// index 0 and removes the second A, leaving [B]. TextUtils.equals also
						// matches two null ids.
						for(int i=0;i<dataList.size();i++){
							if(TextUtils.equals(videoId, dataList.get(i).getVideoId())){
								dataList.remove(i);
								i--;
							}
						}
						// Without this the list view would keep drawing the removed rows.
						notifyDataSetChanged();
						UIController.ToastTextShort("取消成功",context);
					}
				});
				
				holder.rlBtn2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Class id and video id are read when tapped, from the position captured
						// at bind time.
						GotoPlayUtil.goPlayOnDemand(context, dataList.get(position).getClassId() , dataList.get(position).getVideoId());
					}
				});
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.movie_default_bg, holder.ivPic, dataList.get(position).getImg(), true);
			return convertView;
		}

		
		class ViewHolder{
			
			ImageView ivPic;
			TextView tvName;
			TextView tvAct;
			TextView tvWriter;
			TextView tvDirector;
			ImageView ivChannel1;
			TextView tvChannel1;
			RelativeLayout rlBtn1;
			ImageView ivChannel2;
			TextView tvChannel2;
			RelativeLayout  rlBtn2;
		}
}
