/*
 * Binds rows of related videos, each with a poster, a title, a score and a play count, and turns a
 * touch on a poster into playback of that video. setData replaces the internal list, and count and
 * item lookups read only that list. setFlag picks dark or white text for all rows, and the choice
 * takes effect on the next bind. Touching a poster first stops or closes the hosting player
 * activity and then starts a PlayVideoActivity for the touched item. Every row listener shares the
 * adapter's isRecOnTouch flag, so each press leads to at most one launch.
 */
package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.entities.lib.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.syvorix.utils.StringUtils;
import com.obvivex.video.util.lib.UIController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecMovieRelatedAdapter extends ArrayAdapter<VideoBaseInfo> {

	private static final int RESOURCE = R.layout.home_movie_item_layout;
	private LayoutInflater layoutInflater = null;
	private ArrayList<VideoBaseInfo> dataList = null;

	private Context context;
	
	private int id_2;

	public RecMovieRelatedAdapter(Context context, int id_2) {
		super(context, RESOURCE);
		this.context = context;
		this.id_2 = id_2;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dataList = new ArrayList<VideoBaseInfo>();
	}

	/**
	 * Null empties the adapter; otherwise the items are copied, so later edits to the caller's
	 * list are not seen.
	 */
	public void setData(List<VideoBaseInfo> dataList) {
		this.dataList.clear();
		if (dataList != null)
			this.dataList.addAll(dataList);

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public VideoBaseInfo getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = layoutInflater.inflate(RESOURCE, null);
			holder.rec_image = (ImageView) convertView.findViewById(R.id.homeMoviePoster);
			holder.rec_title = (TextView) convertView.findViewById(R.id.homeMovieName);
			holder.rec_play_num = (TextView) convertView.findViewById(R.id.homeMoviePlayAmount);
			holder.homeMovieNameLayout = (RelativeLayout)convertView.findViewById(R.id.homeMovieNameLayout);
			holder.homeMovieScore = (TextView)convertView.findViewById(R.id.homeMovieScore);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		VideoBaseInfo data = dataList.get(position);
		String videoTitle = data.title;
		if (!TextUtils.isEmpty(videoTitle)) {
			holder.rec_title.setText(videoTitle);
		} else {
			holder.rec_title.setText("");
		}
		//评分
		if(!TextUtils.isEmpty(data.score)){
			// The raw score string is formatted by UIController.getStringScore before it is shown,
			// and an empty score clears the view.
			holder.homeMovieScore.setText(UIController.getStringScore(data.score));
		} else {
			holder.homeMovieScore.setText("");
		}
		
		// Play count and poster are set on every bind, like title and score, which are cleared
		// when empty.
		holder.rec_play_num.setText(StringUtils.getPlayCount(data.playCount));
		
		// The poster is requested even when lpic is empty, with movie_default_bg passed as the
		// placeholder.
		ImageLoaderConfigUtil.setDisplayImager(R.drawable.movie_default_bg, holder.rec_image, data.lpic, true);

		// flag is read only at bind time, and setFlag does not redraw, so rows already on screen
		// keep their old colours until they are bound again.
		if(flag) {
			holder.rec_title.setTextColor(Color.parseColor("#000000"));
			holder.rec_play_num.setTextColor(Color.parseColor("#2b2b2b"));
		}else {
			holder.rec_title.setTextColor(Color.parseColor("#ffffff"));
			holder.rec_play_num.setTextColor(Color.parseColor("#ffffff"));
		}
		ImageView rec_image1 = holder.rec_image;
		// A new listener is created on every bind so that it carries the row's current position.
		rec_image1.setOnTouchListener(new onTouchListener( position));
		
		return convertView;
	}

	class ViewHolder {
		ImageView rec_image;
		TextView rec_title;
		TextView rec_play_num;
		RelativeLayout homeMovieNameLayout;
		TextView homeMovieScore;
	}
	
	private boolean flag;
	
	public void setFlag(boolean flag) {
		this.flag = flag;
	}


	/**
	 * Handles press, release and cancel on a poster, and at release time looks up the item in
	 * dataList by its stored position, so it sees whatever list setData last installed.
	 */
	class onTouchListener implements View.OnTouchListener {

		private int position;

		public onTouchListener(int position) {
			this.position = position;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A fast second tap returns false before the shared flag or the brightness is
				// touched, so that press is not dimmed.
				if (StringUtils.isFastDoubleClick()) {
					return false;
				}
				isRecOnTouch = true;
				UIController.changeLight((ImageView) v, -80);

				break;
			case MotionEvent.ACTION_UP:

				UIController.changeLight((ImageView) v, 0);
				// isRecOnTouch is true only after a press that passed the fast-tap check, and it
				// is flipped to false once the activity is started; a release with no fresh
				// accepted press, such as one after a rejected fast tap, therefore launches
				// nothing.
				if (isRecOnTouch) {
					// Stops the current playback first: a PlayOnliveVideoActivity host gets
					// remotePlay, and a PlayVideoActivity host gets setSTATE_BACK_AGAIN(110889)
					// and then stopPause; any other context skips this step.
					if(context instanceof PlayOnliveVideoActivity){
						PlayOnliveVideoActivity pvc = null;
						pvc = (PlayOnliveVideoActivity) context;
						pvc.remotePlay();
					}else if(context instanceof PlayVideoActivity){
						PlayVideoActivity pvc = null;
						pvc = (PlayVideoActivity) context;
						pvc.vlc_videoview.setSTATE_BACK_AGAIN(110889);
						pvc.stopPause();
					}
					// Next, a PlayOnliveVideoActivity host is finished, while a PlayVideoActivity
					// host stays open and only has its download popup dismissed if that popup is
					// showing.
					if(context instanceof PlayOnliveVideoActivity){
						PlayOnliveVideoActivity activity = (PlayOnliveVideoActivity)context;
						activity.finish();
					}else if(context instanceof PlayVideoActivity){
						PlayVideoActivity activity = (PlayVideoActivity)context;
						if(activity.downLoadStarShowPopupWindow != null){
							if(activity.downLoadStarShowPopupWindow.isShowing()){
								activity.downLoadStarShowPopupWindow.dismiss();
							}
						}
					}
					// The new PlayVideoActivity receives the touched item as the "videoinfo" extra
					// and a fixed deviceID of 1.
					Intent it = new Intent(context, PlayVideoActivity.class);
					it.putExtra("videoinfo", (Serializable) dataList.get(position));
					it.putExtra("deviceID", 1);
					context.startActivity(it);
					
					isRecOnTouch = !isRecOnTouch;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				UIController.changeLight((ImageView) v, 0);
				break;
			}
			return true;
		}

	}

	/**
	 * One flag shared by every row's listener, not one per row.
	 */
	private boolean isRecOnTouch = true;
}
