/*
 * Shows a channel's programme list as rows with a start time and title, and styles every row by
 * the mode in sign and the current-row index in selection. getView builds or reuses a row through
 * ViewHolder and shows an on-demand button where the programme has a video id. It offers live
 * playback only on the selected row, and books a programme into DBManagerADOnliveBook when the
 * order icon is clicked. Click listeners are bound again on every call, so each one reads EPGList
 * at the position it was bound for when it fires.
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
import android.widget.ListView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.db.DBManagerADOnliveBook;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.ad.dst.utills.MyDateUtil;
import com.obvivex.yjrsdk.entity.EPG;

import java.util.ArrayList;

/**
 * 节目单
 */
public class RecognizeProgrameDetailEpgListLvAdapter extends BaseAdapter{

	private ArrayList<EPG> EPGList;
	/**
	 * Mode for every row: 1 splits rows around selection, below 1 greys them all, above 1 shows
	 * them all as white and bookable; the order click also uses it to pick a date.
	 */
	private int sign;
	/**
	 * Index of the row treated as the current programme; it is read only when sign is 1.
	 */
	int selection;
	/**
	 * Passed to live playback together with the programme's English channel name.
	 */
	private String channelType;
	private ListView lvProgrameList;
	private LayoutInflater layoutInflater;
	private Context context;
	boolean isNow=false;
	public RecognizeProgrameDetailEpgListLvAdapter(Context context,ArrayList<EPG> EPGList,ListView lvProgrameList,int sign,int selection,String channelType) {
		this.context = context;
		this.EPGList = EPGList;
		this.lvProgrameList = lvProgrameList;
		this.sign = sign;
		this.selection = selection;
		this.channelType = channelType;
		this.layoutInflater = LayoutInflater.from(context);
		
	}

	@Override
	public int getCount() {
		// A null list gives zero rows instead of failing.
		return EPGList!=null?EPGList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_recognize_epg_list, null);
			holder = new ViewHolder();
			holder.llPlay = (LinearLayout) convertView.findViewById(R.id.llPlay);
			holder.ivPlay= (ImageView) convertView.findViewById(R.id.ivPlay);
			holder.tvTime= (TextView) convertView.findViewById(R.id.tvTime);
			holder.tvTitle= (TextView) convertView.findViewById(R.id.tvTitle);
			holder.ivOrder= (ImageView) convertView.findViewById(R.id.ivOrder);
			holder.ivPlayOnDemand= (ImageView) convertView.findViewById(R.id.ivPlayOnDemand);//点播
			// Tagging the holder lets recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The button is GONE rather than hidden when there is no video id, so it takes no space
		// and a recycled row never shows a stale one.
		if(!TextUtils.isEmpty(EPGList.get(position).getVideoId())){
			holder.ivPlayOnDemand.setVisibility(View.VISIBLE);
			holder.ivPlayOnDemand.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Log.d("echo", "跳转到点播");
					// The bounds check runs at click time, since the list may shrink between
					// binding and clicking.
					if(EPGList!=null&&EPGList.size()>position){
						GotoPlayUtil.goPlayOnDemand(context, EPGList.get(position).getClassId(), EPGList.get(position).getVideoId());
					}
				}
			});
			
		}else{
			holder.ivPlayOnDemand.setVisibility(View.GONE);
		}
		// With sign 1 and selection 3, rows 0 to 2 are grey with no icons, row 3 is yellow with
		// the play icon and jumps to live, and rows 4 onward are white with the order icon.
		if (sign==1) {
			if (position == selection) {
				holder.ivOrder.setVisibility(View.INVISIBLE);
				holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_yellow));
				holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_yellow));
				holder.ivPlay.setVisibility(View.VISIBLE);
				holder.llPlay.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Log.d("echo", "跳转到直播");
						if (EPGList != null && EPGList.size() > position) {
							GotoPlayUtil.goPlayOnLive(context, channelType, EPGList.get(position).getEnglishName());
						}
						
					}
				});
				
				
			} else {
				// Clearing the listener stops a recycled row that was once the selection from
				// still jumping to live.
				holder.llPlay.setOnClickListener(null);
				if (position < selection) {
					holder.ivOrder.setVisibility(View.INVISIBLE);
					
					if (position != selection) {
						holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_content_pupple_gray));
						holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_content_pupple_gray));
					}
				} else if (position > selection) {
					holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_white));
					holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_white));
					holder.ivOrder.setVisibility(View.VISIBLE);
				}
				holder.ivPlay.setVisibility(View.INVISIBLE);
			}
		} else if (sign<1) {
			holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_content_pupple_gray));
			holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_content_pupple_gray));
			holder.ivPlay.setVisibility(View.INVISIBLE);
			holder.ivOrder.setVisibility(View.INVISIBLE);
		} else if (sign>1) {
			holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_white));
			holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_white));
			holder.ivPlay.setVisibility(View.INVISIBLE);
			holder.ivOrder.setVisibility(View.VISIBLE);
		}
		holder.tvTime.setText(EPGList.get(position).getStartTime());
		holder.tvTitle.setText(EPGList.get(position).getTitle());
		
		holder.ivOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The date is the entry at index sign - 1 in the list from getFiveDate4String(5,
				// 1), so sign 1 takes the first entry and sign 3 the third; it is joined to the
				// start time by a space.
				String time = MyDateUtil.getFiveDate4String(5, 1).get(sign - 1)+ " " + EPGList.get(position).getStartTime();
				// Stores the booking through the shared DB manager with the channel names, video
				// and class ids, the combined time and the title.
				DBManagerADOnliveBook.getInstance(context).insetData(EPGList.get(position).getEnglishName(),
						EPGList.get(position).getChaneseName(),
						EPGList.get(position).getVideoId(),
						EPGList.get(position).getClassId(), time,
						EPGList.get(position).getTitle());
			}
		});
		return convertView;
	}
	
	private class ViewHolder {
		LinearLayout llPlay;
		ImageView ivPlay;
		TextView tvTime;
		TextView tvTitle;
		ImageView ivOrder;
		ImageView ivPlayOnDemand;
	}
	
	
}
