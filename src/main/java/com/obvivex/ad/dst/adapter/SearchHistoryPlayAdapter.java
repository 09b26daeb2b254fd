/*
 * Lists searched videos, with a poster, title, actor and director for each; empty text fields show
 * "暂无". setData replaces the adapter's own list and refreshes the view. A video can be opened in
 * PlayVideoActivity, with the item passed as the extra "videoinfo", by clicking the go-play text
 * or the row, or by the touch listener on the poster. That listener dims the poster while it is
 * pressed, starts playback on release, and keeps its state in isRecOnTouch, a flag shared by the
 * listeners of every row.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.video.util.lib.Logger;
import com.syvorix.utils.StringUtils;
import com.obvivex.video.util.lib.UIController;

import java.util.ArrayList;

public class SearchHistoryPlayAdapter extends ArrayAdapter<VideoBasePageInfo.VideoBaseInfo>{

	private static final int RESOURCE = R.layout.search_details_item;

	private LayoutInflater layoutInflater = null;

	private ArrayList<VideoBasePageInfo.VideoBaseInfo> dataList = null;

	/**
	 * Shared by every row's touch listener: ACTION_DOWN sets it to true, and ACTION_UP starts
	 * playback only while it is true, then flips it.
	 */
	private boolean isRecOnTouch = true;

	private Context context;


	public SearchHistoryPlayAdapter(Context context) {
		super(context, RESOURCE);
		this.context = context;
		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The adapter owns its list, which starts empty, so getCount is 0 until setData is called.
		dataList = new ArrayList<VideoBasePageInfo.VideoBaseInfo>();
	}

	/**
	 * Contents are copied into the adapter's list; a null argument leaves it empty, and
	 * notifyDataSetChanged redraws the rows either way.
	 */
	public void setData(ArrayList<VideoBasePageInfo.VideoBaseInfo> dataList) {
		this.dataList.clear();
		if (dataList != null) {
			this.dataList.addAll(dataList);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.dataList.size();
	}

	@Override
	public VideoBasePageInfo.VideoBaseInfo getItem(int position) {
		// Unlike the other adapters here, this returns the real item; an index out of range
		// throws, as with any ArrayList.
		return this.dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(RESOURCE, null);
			holder.ivPic = (ImageView) convertView.findViewById(R.id.search_ivPic);
			holder.tvName = (TextView) convertView.findViewById(R.id.search_tvName);
			holder.search_go_play = (TextView) convertView.findViewById(R.id.search_go_play);
			holder.tvDirector = (TextView) convertView.findViewById(R.id.search_tvDirector);
			holder.tvAct = (TextView) convertView.findViewById(R.id.search_tvAct);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final, so the listeners below capture this row's item rather than the one at the
		// position when clicked.
		final VideoBasePageInfo.VideoBaseInfo data = dataList.get(position);
		String videoTitle = data.title;
		if(!TextUtils.isEmpty(videoTitle)){
			holder.tvName.setText(videoTitle);
		}else{
			holder.tvName.setText("暂无");
		}
		String videoactor = data.actor;
		if(!TextUtils.isEmpty(videoactor)){
			holder.tvAct.setText(videoactor);
		}else{
			holder.tvAct.setText("暂无");
		}
		String videodirector = data.director;
		if(!TextUtils.isEmpty(videodirector)){
			holder.tvDirector.setText(videodirector);
		}else{
			holder.tvDirector.setText("暂无");
		}

		holder.search_go_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, PlayVideoActivity.class);
				intent.putExtra("videoinfo", data);
				context.startActivity(intent);

			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,PlayVideoActivity.class);
				intent.putExtra("videoinfo", data);
				context.startActivity(intent);

			}
		});

		// With no poster URL the default image is set directly; otherwise the loader shows it as
		// the placeholder.
		if(TextUtils.isEmpty(data.bpic)){
			holder.ivPic.setImageResource(R.drawable.movie_default_bg);
		}else{
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.movie_default_bg, holder.ivPic,data.bpic, true);
		}

		// A new listener is made on each bind, carrying this row's position and item; the
		// constructor that takes only a position leaves data null.
		holder.ivPic.setOnTouchListener(new onTouchListener(position,data));
		return convertView;
	}

	class ViewHolder {
		ImageView ivPic;
		TextView tvName,tvWriter,tvAct,tvDirector,search_go_play;
	}

	class onTouchListener implements View.OnTouchListener {
		private int position;
		private VideoBasePageInfo.VideoBaseInfo data;

		public onTouchListener(int position) {
			this.position = position;
		}
		public onTouchListener(int position, VideoBasePageInfo.VideoBaseInfo data) {
			this.position = position;
			this.data=data;
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A fast repeat press returns false before the flag is reset or the poster is
				// dimmed, leaving the event unconsumed.
				if(StringUtils.isFastDoubleClick()){return false;}
				isRecOnTouch = true;
				Logger.out("------:" + position);
				// Changes the poster's light by -80 while it is pressed; ACTION_UP and
				// ACTION_CANCEL set it back to 0.
				UIController.changeLight((ImageView) view, -80);
				break;
			case MotionEvent.ACTION_MOVE:

				break;
			case MotionEvent.ACTION_UP:
				UIController.changeLight((ImageView) view, 0);
				if(isRecOnTouch){
					Intent intent=new Intent(context, PlayVideoActivity.class);
				 intent.putExtra("videoinfo", data);
					context.startActivity(intent);
				}
				// After a normal press and release the flag ends up false, and the next
				// ACTION_DOWN sets it back to true.
				isRecOnTouch = !isRecOnTouch;
				break;
			case MotionEvent.ACTION_CANCEL:
				UIController.changeLight((ImageView) view, 0);
				break;
			}
			return true;
		}

	}

}
