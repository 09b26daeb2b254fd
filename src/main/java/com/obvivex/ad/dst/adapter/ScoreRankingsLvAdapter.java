/*
 * Fills a ranking list: each row shows the user's name and score, and a badge chosen by the row's
 * position. The first three positions get their own drawables, and every later row gets a default
 * one.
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
import com.obvivex.yjrsdk.entity.Rankings;

import java.util.ArrayList;

public class ScoreRankingsLvAdapter extends BaseAdapter {

	private ArrayList<Rankings> rankingsList;
	private Context context;
	private LayoutInflater layoutInflater;
	boolean isNow = false;

	public ScoreRankingsLvAdapter(Context context,	ArrayList<Rankings> rankingsList) {
		this.context = context;
		this.rankingsList = rankingsList;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must be non-null, because it is used without a check.
		return rankingsList.size();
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
			convertView = layoutInflater.inflate(R.layout.item_rankings_list, null);
			holder = new ViewHolder();
			holder.ivRankings = (ImageView) convertView.findViewById(R.id.ivRankings);
			holder.tvUserName = (TextView) convertView.findViewById(R.id.tvUserName);
			holder.tvUserScoreValue= (TextView) convertView.findViewById(R.id.tvUserScoreValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each branch sets a background, so a recycled row always drops the badge of its previous
		// position.
		if (position == 0) {
			holder.ivRankings.setBackgroundResource(R.drawable.rankings_top1);
		} else if (position == 1) {
			holder.ivRankings.setBackgroundResource(R.drawable.rankings_top2);
		} else if (position == 2) {
			holder.ivRankings.setBackgroundResource(R.drawable.rankings_top3);
		} else {
			holder.ivRankings.setBackgroundResource(R.drawable.rankings_top_default);
		}
		holder.tvUserName.setText(rankingsList.get(position).getName());
		// Appending "" turns the score into a String, whatever its type, so setText shows the
		// number as text.
		holder.tvUserScoreValue.setText(rankingsList.get(position).getScore()+"");
		return convertView;
	}

	private class ViewHolder {
		ImageView ivRankings;
		TextView tvUserName;
		TextView tvUserScoreValue;
	}
}
