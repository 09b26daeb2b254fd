/*
 * Shows the signed-in user's booked programmes in a sticky-header list, grouped into today and
 * earlier. onCreateView checks the stored uuid preference. Only when it is set does initView load
 * every row from DBCollectManager, regroup the rows with order, and bind them to the list. The
 * regrouped list is kept in the static ProgrameList, and both the item click listener and onScroll
 * index into it by list position.
 */
package com.obvivex.ad.dst.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.FragmentMyBookProgrameAdapter;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.db.DBCollectManager;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.yjr.kit.utils.DateUtil;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.StickyListView;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * 预约节目
 */
public class MyBookProgrameFragment extends BaseFragment implements AbsListView.OnScrollListener {

    private StickyListView listview;

    /**
     * Static, so it is shared by all instances of this fragment, and each initView call replaces
     * it.
     */
    public static ArrayList<VideoDetailInfo> ProgrameList;

    TextView nodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_book_programe, null);
        nodata = (TextView) view.findViewById(R.id.nodata);
        // Without a uuid, nothing is loaded and no listeners are attached; the user only sees a
        // short toast asking them to log in.
        if (!StringUtils.isEmpty(MyUserData.getSharedPreferences4str(view.getContext(), "uuid"))) {
            initView(view);
        } else {
            UIController.ToastTextShort("请登录", getActivity());
        }
        return view;
    }

    private void initView(View view) {
        listview = (StickyListView) view.findViewById(R.id.stickyListView);
        listview.setFocusable(true);
        listview.setFocusableInTouchMode(true);
        ProgrameList = order(DBCollectManager.getIntance(getActivity()).queryALLData());
        // The empty-data view is hidden and onScroll is registered only when at least one row was
        // loaded.
        if (ProgrameList != null && ProgrameList.size() > 0) {
            nodata.setVisibility(View.GONE);
            FragmentMyBookProgrameAdapter adapter = new FragmentMyBookProgrameAdapter(view.getContext(), ProgrameList);
            listview.setAdapter(adapter);
            listview.setOnScrollListener(this);
        }
        // Registered even for an empty list. The position is used as an index into ProgrameList,
        // which lines up with the adapter because both were given the same list object.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                GotoPlayUtil.goPlayOnDemand(getActivity(), ProgrameList.get(position).classId, ProgrameList.get(position).id);
            }
        });
    }

    /**
     * Tags each row as today or earlier, writes that tag into the row's type field, and returns a
     * new list with today's rows first. Each group keeps its input order, so input A (today), B
     * (earlier), C (today) comes back as A, C, B.
     */
    public ArrayList<VideoDetailInfo> order(ArrayList<VideoDetailInfo> List) {
        String formatType1 = "yyyy-MM-dd";
        String dateString1 = null;
        try {
            // Today's date as a day-only string, so the comparison below ignores the time of day.
            dateString1 = DateUtil.longToString(System.currentTimeMillis(), formatType1);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        ArrayList<VideoDetailInfo> ADInfoList = List;
        ArrayList<VideoDetailInfo> ADInfoList1 = new ArrayList<VideoDetailInfo>();
        ArrayList<VideoDetailInfo> ADInfoList2 = new ArrayList<VideoDetailInfo>();
        for (int i = 0; i < ADInfoList.size(); i++) {
            try {
                // updateTime is parsed as a long and formatted with the same pattern. If today's
                // string could not be built, it stays null and every row lands in the earlier
                // group. A row whose formatting throws ParseException is left out of both groups.
                if (DateUtil.longToString(Long.parseLong(ADInfoList.get(i).updateTime), formatType1).equals(dateString1)) {
                    ADInfoList.get(i).type = Constant.DATE_SIGN_TODAY;
                    ADInfoList1.add(ADInfoList.get(i));
                } else {
                    ADInfoList.get(i).type = Constant.DATE_SIGN_EARLIER;
                    ADInfoList2.add(ADInfoList.get(i));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        ArrayList<VideoDetailInfo> ADInfoListOrder = new ArrayList<VideoDetailInfo>();
        for (int j = 0; j < ADInfoList1.size(); j++) {
            ADInfoListOrder.add(ADInfoList1.get(j));
        }
        for (int j = 0; j < ADInfoList2.size(); j++) {
            ADInfoListOrder.add(ADInfoList2.get(j));
        }
        return ADInfoListOrder;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Drives the sticky header from the first visible row. If that row and the next carry
     * different types, moveTitle runs; otherwise the title is set to the current type. With types
     * TODAY, TODAY, EARLIER, position 0 updates the title to TODAY, position 1 moves it, and
     * position 2 (the last row) updates it to EARLIER through the else branch.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (ProgrameList.size() > firstVisibleItem + 1) {
            if (!ProgrameList.get(firstVisibleItem).type.equals(ProgrameList.get(firstVisibleItem + 1).type)) {
                ((StickyListView) view).moveTitle();
            } else {
                ((StickyListView) view).updateTitle(ProgrameList.get(firstVisibleItem).type);
            }
        } else if (ProgrameList.size() > 0) {
            ((StickyListView) view).updateTitle(ProgrameList.get(firstVisibleItem).type);
        }
    }
}
