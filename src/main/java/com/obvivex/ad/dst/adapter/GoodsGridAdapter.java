/*
 * Shows goods in a grid, one Goods per cell with its picture, name and score. Cells are recycled
 * with a ViewHolder kept in the view's tag, so the findViewById lookups run only when a cell is
 * first inflated.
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
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.Goods;

import java.util.ArrayList;

public class GoodsGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Goods> goodsList;
	private LayoutInflater layoutInflater;

	public GoodsGridAdapter(ArrayList<Goods> goodsList, Context context) {

		this.context = context;
		this.goodsList = goodsList;
		layoutInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {

		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns null for every position, so a Goods entry cannot be obtained through getItem.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			
			convertView = layoutInflater.inflate(R.layout.item_goods_grid, null);
			holder = new ViewHolder();
			holder.ivGoods = (ImageView) convertView.findViewById(R.id.ivGoods);
			holder.tvGoodsName = (TextView) convertView.findViewById(R.id.tvGoodsName);
			holder.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
			holder.ivDuihuan = (ImageView) convertView.findViewById(R.id.ivDuihuan);
			convertView.setTag(holder);
			
		} else {
			
			holder = (ViewHolder) convertView.getTag();
			
		}
		
		// When the list has items, each bind overwrites picture, name and score, so no value
		// lingers in a recycled cell from its earlier position.
		if ((goodsList != null) && (goodsList.size() > 0)) {
			
			// The picture url is the fixed image path prefix followed by getPictureName.
			String imageUrl = "http://ad.example/adsync/image/" + goodsList.get(position).getPictureName();
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.goods_test, holder.ivGoods, imageUrl, true);
			holder.tvGoodsName.setText(goodsList.get(position).getName());
			// The score is shown as its decimal string followed by a points suffix, e.g. 120
			// becomes 120积分.
			holder.tvScore.setText(String.valueOf(goodsList.get(position).getScore()) + "积分");

		}

		// Set on every bind, so a recycled cell always ends up with a white background.
		convertView.setBackgroundResource(R.color.white);
		
		return convertView;
		
	}

	/**
	 * Caches the cell's child views so they are looked up only once per inflated cell.
	 */
	private class ViewHolder {

		ImageView ivGoods;
		TextView tvGoodsName;
		TextView tvScore;
		ImageView ivDuihuan;

	}
	
}
