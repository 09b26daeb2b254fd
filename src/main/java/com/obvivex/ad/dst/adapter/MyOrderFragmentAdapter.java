/*
 * Binds hot-play entries, each a Video plus a list of EPG channel entries, to rows showing title,
 * actor, director, a cover picture and up to two channel slots with name and icon. Channel slots
 * are shown or hidden from the size of the EPG list on every bind, and every text field is cleared
 * when empty, so recycled rows never display the previous entry's content. Rows are recycled
 * through a ViewHolder in each view's tag.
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
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.EPG;
import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.entity.Video;

import java.util.ArrayList;

public class MyOrderFragmentAdapter extends ArrayAdapter<HotPlayInfo> {
	
		private LayoutInflater layoutInflater=null;
		private ArrayList<HotPlayInfo> dataList=null;
		private Context context;
		
		public MyOrderFragmentAdapter(Context context,ArrayList<HotPlayInfo> dataList) {
			// The layout id only satisfies ArrayAdapter's constructor. Rows come from dataList,
			// which must be non-null.
			super(context, R.layout.item_home_hot_paly);
			this.context=context;
			this.layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.dataList=dataList;
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public HotPlayInfo getItem(int position) {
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
				// Holder names do not follow the view ids: live_rec_director is bound to the
				// _actor view and live_rec_actor to the _actor2 view.
				convertView=this.layoutInflater.inflate(R.layout.item_home_hot_paly, null);
				holder.rec_image=(ImageView) convertView.findViewById(R.id.currentAdapter_iv);
				holder.live_rec_title=(TextView) convertView.findViewById(R.id.currentAdapter_name);
				holder.live_rec_director=(TextView) convertView.findViewById(R.id.currentAdapter_actor);
				holder.live_rec_actor=(TextView) convertView.findViewById(R.id.currentAdapter_actor2);
				holder.live_rec_epgname1=(TextView) convertView.findViewById(R.id.currentAdapter_epg1_name1);
				holder.live_rec_epgname2=(TextView) convertView.findViewById(R.id.currentAdapter_epg1_name2);
				holder.live_rec_epgname1_image=(ImageView) convertView.findViewById(R.id.currentAdapter_epg1_image1);
				holder.live_rec_epgname2_image=(ImageView) convertView.findViewById(R.id.currentAdapter_epg1_image2);
				holder.relativeLayout1=(RelativeLayout) convertView.findViewById(R.id.currentAdapter_epg1);
				holder.relativeLayout2=(RelativeLayout) convertView.findViewById(R.id.currentAdapter_epg2);
				
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			
			final HotPlayInfo data=dataList.get(position);
			// getVideo() must return non-null for every entry, since its fields are read without a
			// check.
			Video video=data.getVideo();
			
				String videoTitle=video.getTitle();
				if (!TextUtils.isEmpty(videoTitle)) {
					holder.live_rec_title.setText(videoTitle);
				}else{
					holder.live_rec_title.setText("");
				}
				String videoactor=video.getActor();
				if (!TextUtils.isEmpty(videoactor)) {
					holder.live_rec_actor.setText(videoactor);
				}else{
					holder.live_rec_actor.setText("");
				}
				String videodirector=video.getDirector();
				if (!TextUtils.isEmpty(videodirector)) {
					holder.live_rec_director.setText(videodirector);
				}else{
					holder.live_rec_director.setText("");
				}
				ArrayList<EPG> epgList= data.getEpgList();
				// A null or empty EPG list goes to the else branch and hides both slots.
				if(epgList!=null&&epgList.size()>0){
					int size =epgList.size();
					// Only the first two EPG entries are shown: with three entries, indices 0 and
					// 1 fill the slots and index 2 is ignored. For exactly one entry the second
					// slot is hidden, which keeps any old text and icon from a recycled row out of
					// sight.
					if(size==1){
						holder.relativeLayout1.setVisibility(View.VISIBLE);
						holder.relativeLayout2.setVisibility(View.GONE);
						
						String epgTvName1=epgList.get(0).getChaneseName();
						if (!TextUtils.isEmpty(epgTvName1)) {
							holder.live_rec_epgname1.setText(epgTvName1);
						}else{
							holder.live_rec_epgname1.setText("");
						}
						ImageLoaderConfigUtil.setDisplayImager(R.drawable.ic_launcher, holder.live_rec_epgname1_image, epgList.get(0).getIcon(), true);
					}else if(size>=2){
						holder.relativeLayout1.setVisibility(View.VISIBLE);
						holder.relativeLayout2.setVisibility(View.VISIBLE);
						
						// Slot one is filled exactly as in the single-entry case.
						String epgTvName1=epgList.get(0).getChaneseName();
						if (!TextUtils.isEmpty(epgTvName1)) {
							holder.live_rec_epgname1.setText(epgTvName1);
						}else{
							holder.live_rec_epgname1.setText("");
						}
						ImageLoaderConfigUtil.setDisplayImager(R.drawable.ic_launcher, holder.live_rec_epgname1_image, epgList.get(0).getIcon(), true);
						
						
						// The second slot reads index 1, which the size check above guarantees
						// exists.
						String epgTvName2=epgList.get(1).getChaneseName();
						if (!TextUtils.isEmpty(epgTvName2)) {
							holder.live_rec_epgname2.setText(epgTvName2);
						}else{
							holder.live_rec_epgname2.setText("");
						}
						ImageLoaderConfigUtil.setDisplayImager(R.drawable.ic_launcher, holder.live_rec_epgname2_image, epgList.get(1).getIcon(), true);
					}
				}else{
					
					holder.relativeLayout1.setVisibility(View.GONE);
					holder.relativeLayout2.setVisibility(View.GONE);
				}
				holder.relativeLayout1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
				holder.relativeLayout2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
			// An empty cover URL sets the launcher icon directly. Otherwise the URL goes to the
			// image loader together with the same icon resource.
			if (TextUtils.isEmpty(video.getBpic())) {
				holder.rec_image.setImageResource(R.drawable.ic_launcher);
			}else{
				ImageLoaderConfigUtil.setDisplayImager(R.drawable.ic_launcher, holder.rec_image, video.getBpic(), true);
			}
			return convertView;
		}

		
		/**
		 * One holder per inflated row, stored in its tag so findViewById runs only on first
		 * inflation.
		 */
		class ViewHolder{
			ImageView rec_image;
			TextView live_rec_title;
			TextView live_rec_actor;
			TextView live_rec_director;
			RelativeLayout relativeLayout1;
			TextView live_rec_epgname1;
			ImageView live_rec_epgname1_image;
			RelativeLayout relativeLayout2;
			TextView live_rec_epgname2;
			ImageView live_rec_epgname2_image;
		}
}
