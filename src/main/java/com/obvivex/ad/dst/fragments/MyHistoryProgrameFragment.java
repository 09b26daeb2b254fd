/*
 * Shows the signed-in user's programme history, grouped into today and earlier under a sticky
 * header, and opens on-demand playback when a row is tapped. After the uuid check, initView loads
 * rows from DBHistoryManagerofAd and regroups them with order. The result is kept in the instance
 * field mProgrameList and also published to the static ProgrameList. The adapter, the click
 * listener and onScroll all use that same list object, so positions line up.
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
import com.obvivex.ad.dst.adapter.FragmentMyHistoryProgrameAdapter;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.db.DBHistoryManagerofAd;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.yjr.kit.utils.DateUtil;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.StickyListView;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * 历史记录节目
 */
public class MyHistoryProgrameFragment extends BaseFragment implements AbsListView.OnScrollListener {

    private StickyListView listview;

    /**
     * Static list holding the latest load. Each initView replaces it; the click listener and
     * onScroll read this instance's own list.
     */
    public static ArrayList<VideoDetailInfo> ProgrameList;

    /**
     * Per-instance reference to the loaded list, so this instance's clicks and scrolls are
     * unaffected when another instance replaces the static field.
     */
    private ArrayList<VideoDetailInfo> mProgrameList;

    TextView nodata;

    int iv = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_book_programe, null);
        nodata = (TextView) view.findViewById(R.id.nodata);
        // A missing uuid means no load, only a short toast asking the user to log in.
        if (!StringUtils.isEmpty(MyUserData.getSharedPreferences4str(view.getContext(), "uuid"))) {
            initView(view);
        } else {
            UIController.ToastTextShort("请登录", getActivity());
        }
        return view;
    }

    private void initView(View view) {
        listview = (StickyListView) view.findViewById(R.id.stickyListView);
        mProgrameList = order(DBHistoryManagerofAd.getIntance(getActivity()).queryALLData());
        ProgrameList = mProgrameList;
        // The adapter, scroll listener and click listener are installed only for a non-empty list,
        // so an empty screen has none of them.
        if (ProgrameList != null && ProgrameList.size() > 0) {
            nodata.setVisibility(View.GONE);
            FragmentMyHistoryProgrameAdapter adapter = new FragmentMyHistoryProgrameAdapter(view.getContext(), ProgrameList);
            listview.setAdapter(adapter);
            listview.setOnScrollListener(this);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Both the class id and the item id come from the tapped row, found at the
                    // same position the adapter shows.
                    GotoPlayUtil.goPlayOnDemand(getActivity(), mProgrameList.get(position).classId, mProgrameList.get(position).id);
                }
            });

        }
    }

    /**
     * 排序算法
     */
    public ArrayList<VideoDetailInfo> order(ArrayList<VideoDetailInfo> List) {
        // Tags each row as today or earlier by comparing the day string of its updateTime with
        // today's, and writes the tag into type. It returns a new list with today's rows ahead of
        // earlier ones, each group in input order. For example, X (earlier), Y (today) comes back
        // as Y, X.
        String formatType1 = "yyyy-MM-dd";
        String dateString1 = null;
        try {
            dateString1 = DateUtil.longToString(System.currentTimeMillis(), formatType1);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        ArrayList<VideoDetailInfo> ADInfoList = List;
        ArrayList<VideoDetailInfo> ADInfoList1 = new ArrayList<VideoDetailInfo>();
        ArrayList<VideoDetailInfo> ADInfoList2 = new ArrayList<VideoDetailInfo>();
        for (int i = 0; i < ADInfoList.size(); i++) {
            try {
                // A null today string sends every row to the earlier group. A row whose formatting
                // throws ParseException joins neither group and is dropped from the result.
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

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Header rule: if the first visible row and the next differ in type, the section boundary
        // has reached the top and moveTitle runs. Otherwise, and for the last row, the title is
        // set to the first visible row's type. With three rows all TODAY, every position just
        // updates the title to TODAY.
        if (mProgrameList.size() > firstVisibleItem + 1) {
            if (!mProgrameList.get(firstVisibleItem).type.equals(mProgrameList.get(firstVisibleItem + 1).type)) {
                ((StickyListView) view).moveTitle();
            } else {
                ((StickyListView) view).updateTitle(mProgrameList.get(firstVisibleItem).type);
            }
        } else if (mProgrameList.size() > 0) {
            ((StickyListView) view).updateTitle(mProgrameList.get(firstVisibleItem).type);
        }
    }
}
