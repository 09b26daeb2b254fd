package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.video.player.R;

/**
 * 分享平台宫格。顺序与RemoteControlUtil里按位置取平台的顺序一致：朋友圈、新浪微博、QQ空间、微信好友、QQ好友
 */
public class ShareAdapter extends BaseAdapter {

	private static final String[] NAMES = { "朋友圈", "新浪微博", "QQ空间", "微信好友", "QQ好友" };
	private static final int[] ICONS = { R.drawable.share_wechat_moments, R.drawable.share_sina_weibo,
			R.drawable.share_qzone, R.drawable.share_wechat, R.drawable.share_qq };

	private LayoutInflater inflater;

	public ShareAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return NAMES.length;
	}

	@Override
	public Object getItem(int position) {
		return NAMES[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_grid_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.shareItemIcon)).setImageResource(ICONS[position]);
		((TextView) convertView.findViewById(R.id.shareItemName)).setText(NAMES[position]);
		return convertView;
	}
}
