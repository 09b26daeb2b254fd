/*
 * Fills the list of today's point tasks: each row shows a done or to-do button from the task's
 * finished flag, a title mapped from its type code, and the points it is worth. Rows are reused
 * through ViewHolder.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.yjrsdk.entity.TodayScoreWork;

import java.util.ArrayList;

public class ScoreTodayWorkLvAdapter extends BaseAdapter {

	private ArrayList<TodayScoreWork> list;
	private Context context;
	private LayoutInflater layoutInflater;
	boolean isNow = false;

	public ScoreTodayWorkLvAdapter(Context context,	ArrayList<TodayScoreWork> list) {
		this.context = context;
		this.list = list;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must be non-null, because it is used without a check.
		return list.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_work_today_list, null);
			holder = new ViewHolder();
			holder.ivDo = (ImageView) convertView.findViewById(R.id.ivDo);
			holder.tvTitle= (TextView) convertView.findViewById(R.id.tvTitle);
			holder.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Flag 1 shows done and turns clicking off, and 0 shows to-do and turns clicking on; any
		// other value leaves the recycled row's drawable and clickability as they were.
		if (list.get(position).getIsFinished() == 1) {
			holder.ivDo.setBackgroundResource(R.drawable.btn_done);
			holder.ivDo.setClickable(false);
		} else if (list.get(position).getIsFinished() == 0) {
			holder.ivDo.setBackgroundResource(R.drawable.btn_to_do);
			holder.ivDo.setClickable(true);
		} 
		// Maps task type codes to titles. An unlisted code clears the title, so a
		// recycled row does not keep its old title.
		switch (list.get(position).getType()) {
		case 11:
			holder.tvTitle.setText("用户登录");
			break;
		case 10:
			holder.tvTitle.setText("发表评论");
			break;
		case 4:
			holder.tvTitle.setText("参与活动");
			break;
		case 13://		摇一摇
			holder.tvTitle.setText("摇一摇");
			break;
		case 14://		观看完整影片
			holder.tvTitle.setText("观看完整影片");
			break;
		case 5://		分享节目
			holder.tvTitle.setText("分享节目");
			break;
		case 6://		下载推荐应用
			holder.tvTitle.setText("下载推荐应用");
			break;
		case 7://		离线下载
			holder.tvTitle.setText("离线下载");
			break;
		case 12://		邀请好友
			holder.tvTitle.setText("邀请好友");
			break;
		default:
			holder.tvTitle.setText("");
			break;
		}
		// A score of 5, for example, shows as "+5积分".
		holder.tvScore.setText("+"+list.get(position).getScore()+"积分");
		return convertView;
	}

	private class ViewHolder {
		ImageView ivDo;
		TextView tvTitle;
		TextView tvScore;
	}
}
