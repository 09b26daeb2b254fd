/*
 * Binds a list of user order records to list rows. Each row shows the product name, total score, a
 * quantity label, the creation time in tvDuihuanshijian, and the product picture. The adapter
 * keeps its own reference to the caller's list and answers getCount and getView from it rather
 * than from ArrayAdapter's internal storage. Row views are recycled through a ViewHolder stored in
 * each view's tag.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.UserOrderInfo;

import java.util.ArrayList;

public class MyGoodsOrderAdapter extends ArrayAdapter<UserOrderInfo> {
	
		private LayoutInflater layoutInflater=null;
		private static final int RESOURCE=R.layout.item_my_goods_order;
		private ArrayList<UserOrderInfo> dataList=null;
		private Context context;
		
		/**
		 * The layout id goes to ArrayAdapter only to satisfy its constructor. Rows come from
		 * dataList, so dataList must not be null or getCount throws.
		 */
		public MyGoodsOrderAdapter(Context context,ArrayList<UserOrderInfo> dataList) {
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
		public UserOrderInfo getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled convertView already carries its ViewHolder in its tag, so findViewById
			// runs only when a row is first inflated.
			ViewHolder holder=null;
			if(convertView==null){ 
				holder=new ViewHolder();
				convertView=this.layoutInflater.inflate(R.layout.item_my_goods_order, null);
				holder.ivGood=(ImageView) convertView.findViewById(R.id.ivGood);
				holder.tvGoodName=(TextView) convertView.findViewById(R.id.tvGoodName);
				holder.tvScore=(TextView) convertView.findViewById(R.id.tvScore);
				holder.tvNum=(TextView) convertView.findViewById(R.id.tvNum);
				holder.tvDuihuanshijian=(TextView) convertView.findViewById(R.id.tvDuihuanshijian);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			
			final UserOrderInfo data=this.dataList.get(position);
			if(!TextUtils.isEmpty(data.getProductName())){
				holder.tvGoodName.setText(data.getProductName());
			}else{
				// Clearing is needed because a recycled row would otherwise keep the previous
				// order's text.
				holder.tvGoodName.setText("");
			}
			if(!TextUtils.isEmpty(data.getTotalScore())){
				holder.tvScore.setText(data.getTotalScore());
			}else{
				holder.tvScore.setText("");
			}
			if(!TextUtils.isEmpty(data.getCreateTime())){
				holder.tvDuihuanshijian.setText(data.getCreateTime());
			}else{
				holder.tvDuihuanshijian.setText("");
			}
			if(!TextUtils.isEmpty(data.getProductCount())){
				holder.tvNum.setText("数量："+data.getProductCount());
			}else{
				// An empty count still shows the label, as "数量：0".
				holder.tvNum.setText("数量："+"0");
			}
			ImageLoaderConfigUtil.setDisplayImager(R.drawable.icon_tv_small, holder.ivGood, data.getProductPictureUrl(), true);
			return convertView;
		}

		
		class ViewHolder{
			ImageView ivGood;
			TextView tvGoodName;
			TextView tvScore;
			TextView tvNum;
			TextView tvDuihuanshijian;
		}
}
