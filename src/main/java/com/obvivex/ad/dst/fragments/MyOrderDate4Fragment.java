/*
 * Shows the stored viewing bookings for one day in a list that cannot be pulled to refresh or to
 * load more. onCreateView inflates the layout and keeps the list, the empty-state text and the
 * root view in fields. onActivityCreated runs after it and uses those fields. It queries the local
 * booking database for the date at index 3 of MyDateUtil.getFiveDate4String(5, 1), and only does
 * so when a non-empty uuid is stored in shared preferences.
 */
package com.obvivex.ad.dst.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.MyOrderAdapter;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.data.MyOrderGetData;
import com.obvivex.ad.dst.db.DBManagerADOnliveBook;
import com.obvivex.ad.dst.utills.MyDateUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;
import com.obvivex.yjrsdk.entity.OnliveBook;

import java.util.ArrayList;

/**
 * @api 我的预约详情
 *
 */
public class MyOrderDate4Fragment extends  BaseFragment{

	private PullToRefreshListView pullToFreshListView;
	private MyOrderGetData mOrderGetData;
	private View view;
	private TextView nodata;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		// The layout is inflated with a null parent, so layout attributes set on its root element
		// are not applied by this call.
		view=inflater.inflate(R.layout.fragment_my_order_date, null);
		
		pullToFreshListView=(PullToRefreshListView) view.findViewById(R.id.pulltorefreshlistview);
		nodata = (TextView)view.findViewById(R.id.nodata);
		
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Loading more and pull-to-refresh are both switched off, so the list shows only what the
		// single query below returns.
		pullToFreshListView.setPullLoadEnable(false);
		pullToFreshListView.setPullRefreshEnable(false);
		
		String date=(String) MyDateUtil.getFiveDate4String(5, 1).get(3);
		
		// With no stored uuid, or with zero bookings for the date, no adapter is set and nodata
		// keeps the visibility the layout gave it.
		if (!StringUtils.isEmpty(MyUserData.getSharedPreferences4str(view.getContext(), "uuid"))) {
			
			//数据库取得预约播放的信息
			ArrayList<OnliveBook> data4BookZiXun=DBManagerADOnliveBook.getInstance(getActivity()).findALLByDate(date);
			if (data4BookZiXun.size()>0) {
				
				nodata.setVisibility(View.GONE);
				pullToFreshListView.setAdapter(new MyOrderAdapter(getActivity(), data4BookZiXun));
				
			}
			
		}
		
	};

}
