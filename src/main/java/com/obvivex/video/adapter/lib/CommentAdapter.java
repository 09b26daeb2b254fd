/*
 * List adapter for comment rows that keeps its own dataList, filled by setData, instead of
 * ArrayAdapter's storage. Each row shows nickname, content and time in white when is_pad is set
 * and dark grey otherwise. Avatars load through ImageLoaderConfigUtil, and placeholder drawables
 * are picked by row parity when the avatar is missing or is a known default value.
 */
package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.video.entities.lib.CommentPageInfo;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends ArrayAdapter<CommentPageInfo.CommentInfo> {
	private static final int RESOURCE = R.layout.video_details_list_item;
	private LayoutInflater layoutInflater = null;

	/**
	 * getCount, getItem and getView all read this list, so items added through ArrayAdapter's own
	 * add methods are never shown.
	 */
	private ArrayList<CommentPageInfo.CommentInfo> dataList = null;
	private boolean flag = false;
	private Context context;
	public CommentAdapter(Context context, boolean is_pad){
		super(context, RESOURCE);
		this.context = context;
		flag = is_pad;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		dataList = new ArrayList<CommentPageInfo.CommentInfo>();
	}
	
	/**
	 * Replaces the whole content; null empties the list.
	 */
	public void setData(List<CommentPageInfo.CommentInfo> list){
		dataList.clear();
		if( null != list)
			dataList.addAll(list);
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return dataList.size();
	}
	
	@Override
	public CommentPageInfo.CommentInfo getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder = null;

		// Rows are reused, and the holder stores the four child views so findViewById runs only
		// when a row is first inflated.
		if (convertView == null) {

			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(RESOURCE, null);
		
			viewHolder.image = (ImageView) convertView.findViewById(R.id.filmCriticImg);
			viewHolder.title = (TextView) convertView.findViewById(R.id.filmCriticUserName);
			viewHolder.content = (TextView) convertView.findViewById(R.id.filmCriticContent);
			viewHolder.time = (TextView) convertView.findViewById(R.id.filmCriticTime);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//解析是否是pad
		if (flag) {
			viewHolder.title.setTextColor(Color.parseColor("#ffffff"));
			viewHolder.content.setTextColor(Color.parseColor("#ffffff"));
			viewHolder.time.setTextColor(Color.parseColor("#ffffff"));
			
		}else {
			viewHolder.title.setTextColor(Color.parseColor("#2b2b2b"));
			viewHolder.content.setTextColor(Color.parseColor("#2b2b2b"));
			viewHolder.time.setTextColor(Color.parseColor("#2b2b2b"));
		}
		
		CommentPageInfo.CommentInfo commentInfo = dataList.get(position);
		
		String user_nick = commentInfo.user_nick;
		// An empty field clears the view's text.
		if(!TextUtils.isEmpty(user_nick)) {
			viewHolder.title.setText(user_nick);
		} else {
			viewHolder.title.setText("");
		}
		if(!TextUtils.isEmpty(commentInfo.content)) {
			viewHolder.content.setText(commentInfo.content);
		} else {
			viewHolder.content.setText("");
		}
		if(!TextUtils.isEmpty(commentInfo.time)) {
			viewHolder.time.setText(commentInfo.time);
		} else {
			viewHolder.time.setText("");
		}
		if (!TextUtils.isEmpty(commentInfo.avatar)) {
			// These values are treated as no real avatar: the site root, any value ending in
			// ".com", and the two default gif paths. Such rows get a placeholder by parity, e.g.
			// position 4 gets the girl drawable and position 3 the boy drawable.
			if (commentInfo.avatar.equals("http://xmlip.videosite.example") || commentInfo.avatar.endsWith(".com")
					|| commentInfo.avatar.equals("http://www.videosite.example/avatarImage/id_pic_mid.gif")
					|| commentInfo.avatar.equals("http://client.videosite.example/avatarImage/id_pic_mid.gif")) {
				if (position%2==0) {
					ImageLoaderConfigUtil.setRouteDisplayImager(R.drawable.photo_gril_bg, viewHolder.image, "", true);
				}else {
					ImageLoaderConfigUtil.setRouteDisplayImager(R.drawable.photo_boy_bg, viewHolder.image, "", true);
				}
			}else {
				ImageLoaderConfigUtil.setRouteDisplayImager(R.drawable.photo_boy_bg, viewHolder.image, commentInfo.avatar, true);
			}
		} else {
			// An empty avatar uses the same parity rule as the known default values.
			ImageLoaderConfigUtil.setRouteDisplayImager(position%2==0 ? R.drawable.photo_gril_bg : R.drawable.photo_boy_bg, viewHolder.image, "", true);
		}
		
		return convertView;
	}
	class ViewHolder {
		private ImageView image;
		private TextView title;
		private TextView content;
		private TextView time;
	}


}
