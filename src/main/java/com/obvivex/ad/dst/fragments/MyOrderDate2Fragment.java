/*
 * Shows the signed-in user's live bookings for the date at index 1 of
 * MyDateUtil.getFiveDate4String(5, 1). The views are captured in onCreateView, which must run
 * first because onActivityCreated uses them. That later callback disables both pull gestures,
 * reads the bookings for the chosen date from DBManagerADOnliveBook, and binds them through
 * MyOrderAdapter.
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
 * 预约现场
 */
public class MyOrderDate2Fragment extends BaseFragment {

    private MyOrderGetData mOrderGetData;

    private PullToRefreshListView pullToFreshListView;

    private View view;

    private TextView nodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_order_date, null);
        pullToFreshListView = (PullToRefreshListView) view.findViewById(R.id.pulltorefreshlistview);
        nodata = (TextView) view.findViewById(R.id.nodata);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pullToFreshListView.setPullLoadEnable(false);
        pullToFreshListView.setPullRefreshEnable(false);
        // The cast relies on the returned list holding strings; index 1 is what separates this
        // fragment's date from its siblings'.
        String time = (String) MyDateUtil.getFiveDate4String(5, 1).get(1);
        // Without a stored uuid, no query runs and the list keeps no adapter.
        if (!StringUtils.isEmpty(MyUserData.getSharedPreferences4str(view.getContext(), "uuid"))) {
            ArrayList<OnliveBook> arrayList = DBManagerADOnliveBook.getInstance(getActivity()).findALLByDate(time);
            // The empty-data view is hidden only when at least one booking matches the date.
            if (arrayList.size() > 0) {
                nodata.setVisibility(View.GONE);
                pullToFreshListView.setAdapter(new MyOrderAdapter(getActivity(), arrayList));
            }
        }
    }

}
