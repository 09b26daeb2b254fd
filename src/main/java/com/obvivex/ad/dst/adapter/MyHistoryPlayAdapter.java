/*
 * Shows video detail records in rows of the hot-play item layout: title, actor, director and a
 * cover picture, with "暂无" standing in for any empty text field. Both channel button areas of the
 * layout are always hidden here. Tapping either the whole row or its picture starts on-demand
 * playback of that row's video through GotoPlayUtil, using its classId and id. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;

import java.util.ArrayList;

public class MyHistoryPlayAdapter extends ArrayAdapter<VideoDetailInfo> {
	
		private LayoutInflater layoutInflater=null;
		private static final int RESOURCE=R.layout.item_home_hot_paly;
		private ArrayList<VideoDetailInfo> dataList=null;
		private Context context;
		
		public MyHistoryPlayAdapter(Context context,ArrayList<VideoDetailInfo> dataList) {
			// Rows are served from dataList, not from ArrayAdapter's own list, which is why
			// getCount and getItem are overridden. dataList must be non-null.
			super(context, RESOURCE);
			this.context=context;
			this.layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.dataList=dataList;
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public VideoDetailInfo getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			if(convertView==null){ 
				holder=new ViewHolder();
				convertView=this.layoutInflater.inflate(R.layout.item_home_hot_paly, null);
				holder.ivPic=(ImageView) convertView.findViewById(R.id.ivPic);
				holder.tvName=(TextView) convertView.findViewById(R.id.tvName);
				holder.tvDirector=(TextView) convertView.findViewById(R.id.tvDirector);
				holder.tvAct=(TextView) convertView.findViewById(R.id.tvAct);
				holder.tvChannel1=(TextView) convertView.findViewById(R.id.tvChannel1);
				holder.tvChannel2=(TextView) convertView.findViewById(R.id.tvChannel2);
				holder.ivChannel1=(ImageView) convertView.findViewById(R.id.ivChannel1);
				holder.ivChannel2=(ImageView) convertView.findViewById(R.id.ivChannel2);
				holder.rlBtn1=(RelativeLayout) convertView.findViewById(R.id.rlBtn1);
				holder.rlBtn2=(RelativeLayout) convertView.findViewById(R.id.rlBtn2);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			// Declared final so the click listeners below can capture the record for this
			// position.
			final VideoDetailInfo data=dataList.get(position);
				String videoTitle=data.title;
				if (!TextUtils.isEmpty(videoTitle)) {
					holder.tvName.setText(videoTitle);
				}else{
					holder.tvName.setText("暂无");
				}
				String videoactor=data.actor;
				if (!TextUtils.isEmpty(videoactor)) {
					holder.tvAct.setText(videoactor);
				}else{
					holder.tvAct.setText("暂无");
				}
				String videodirector=data.director;
				if (!TextUtils.isEmpty(videodirector)) {
					holder.tvDirector.setText(videodirector);
				}else{
					holder.tvDirector.setText("暂无");
				}
				// With no cover URL the launcher icon is set directly instead of going through the
				// image loader.
				if (TextUtils.isEmpty(data.bpic)) {
					holder.ivPic.setImageResource(R.drawable.ic_launcher);
				}else{
					ImageLoaderConfigUtil.setDisplayImager(R.drawable.ic_launcher, holder.ivPic, data.bpic, true);
				}
				
				// Hidden on every bind, so a recycled view never shows the channel buttons.
				holder.rlBtn1.setVisibility(View.GONE);
				
				holder.rlBtn2.setVisibility(View.GONE);
			
			// The listener is replaced on each bind, so a recycled row plays the record now bound
			// to it rather than the one it showed before.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					GotoPlayUtil.goPlayOnDemand(context, data.classId,data.id);
				}
			});
			// The picture repeats the row's action, so taps on the image also start playback.
			holder.ivPic.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					GotoPlayUtil.goPlayOnDemand(context, data.classId,data.id);
				}
			});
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
