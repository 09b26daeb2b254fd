/*
 * Lists the locally stored viewing bookings for the date at index 4 of
 * MyDateUtil.getFiveDate4String(5, 1) in a list with pull-to-refresh and load-more turned off.
 * onCreateView inflates the layout and keeps the list and the empty-state text in fields.
 * onActivityCreated, which runs after it, reads those fields. It checks for a non-empty uuid in
 * shared preferences before querying the booking database.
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

public class MyOrderDate5Fragment extends  BaseFragment{

	private PullToRefreshListView pullToFreshListView;
	private MyOrderGetData mOrderGetData;
	private View view;
	private TextView nodata;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		// Inflating with a null parent means the root element's layout attributes are not applied
		// here.
		view=inflater.inflate(R.layout.fragment_my_order_date, null);
		
		pullToFreshListView=(PullToRefreshListView) view.findViewById(R.id.pulltorefreshlistview);
		nodata = (TextView)view.findViewById(R.id.nodata);
		
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		pullToFreshListView.setPullLoadEnable(false);
		pullToFreshListView.setPullRefreshEnable(false);
		
		String date=(String) MyDateUtil.getFiveDate4String(5, 1).get(4);
		
		// The activity is the context for the preference read. The query runs only for a stored,
		// non-empty uuid.
		if (!StringUtils.isEmpty(MyUserData.getSharedPreferences4str(getActivity(), "uuid"))) {
			
			//数据库取得预约播放的信息
			ArrayList<OnliveBook> data4BookZiXun=DBManagerADOnliveBook.getInstance(getActivity()).findALLByDate(date);
			// An empty result sets no adapter, and nodata stays as the layout left it. Otherwise
			// the text is hidden and the bookings are shown.
			if (data4BookZiXun.size()>0) {
				nodata.setVisibility(View.GONE);
				pullToFreshListView.setAdapter(new MyOrderAdapter(getActivity(), data4BookZiXun));
				
			}
			
		}
		
	};

}
