/*
 * Lists the signed-in user's ad history under a sticky header labelled by each row's stored date
 * sign. onCreateView checks the stored uuid preference. If it is set, initView loads rows from
 * DBManagerADHistory into the static ADInfoList and binds them to the list. Rows are not regrouped
 * here, so the sticky title changes wherever two adjacent rows in the order returned by find have
 * different signs. No item click handling is attached.
 */
package com.obvivex.ad.dst.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.FragmentMyHistoryADAdapter;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.db.DBManagerADHistory;
import com.obvivex.ad.dst.utills.MyUserData;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.StickyListView;
import com.obvivex.yjrsdk.entity.ADInfo;

import java.util.ArrayList;

/**
 * 历史广告
 */
public class MyHistoryADFragment extends BaseFragment implements AbsListView.OnScrollListener {

    private StickyListView listview;

    /**
     * Static and shared by all instances. initView replaces it, and testData fills it only when it
     * is null or empty.
     */
    public static ArrayList<ADInfo> ADInfoList;

    TextView nodata;

    int iv = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_book_ad, null);
        nodata = (TextView) view.findViewById(R.id.nodata);
        // Without a uuid, nothing is loaded; a short toast prompts the user to log in, and the
        // list gets no adapter.
        if (!StringUtils.isEmpty(MyUserData.getSharedPreferences4str(view.getContext(), "uuid"))) {
            initView(view);
        } else {
            UIController.ToastTextShort("请登录", getActivity());
        }
        return view;
    }

    private void initView(View view) {
        listview = (StickyListView) view.findViewById(R.id.stickyListView);
        ADInfoList = DBManagerADHistory.getInstance(view.getContext()).find();
        // The empty-data view is hidden and onScroll is registered only when at least one row came
        // back.
        if (ADInfoList != null && ADInfoList.size() > 0) {
            nodata.setVisibility(View.GONE);
            FragmentMyHistoryADAdapter adapter = new FragmentMyHistoryADAdapter(view.getContext(), ADInfoList);
            listview.setAdapter(adapter);
            listview.setOnScrollListener(this);
        }
    }

    /**
     * Fills the list with sample rows only when it is null or empty. Two rows are tagged today and
     * one earlier, and that third object is appended three times, giving five positions whose last
     * three share one instance. No adapter is set here, so the list shows only after something
     * binds it.
     */
    public void testData() {
        if (ADInfoList == null || ADInfoList.size() == 0) {
            ADInfoList = new ArrayList<ADInfo>();
            String url1 = "http://item.taobao.com/item.htm?spm=a1z10.1.w4004-9595426141.2.4YaFii&id=42663568795";
            String url2 = "http://item.taobao.com/item.htm?spm=a1z10.1.w4004-9595426141.16.4YaFii&id=42598467248";
            String url3 = "http://item.taobao.com/item.htm?spm=a1z10.1.w4004-9595426141.16.4YaFii&id=42598467248";
            String picUrl1 = "http://p2.wmpic.me/article/2014/12/25/1419473329_xhaVXDDL.jpg";
            String picUrl2 = "http://p3.wmpic.me/article/2014/12/24/1419412958_LesiegcJ.jpg";
            String picUrl3 = "http://p1.wmpic.me/article/2014/12/25/1419473331_vvCbvUtS.jpg";
            ADInfo ADInfo1 = new ADInfo();
            ADInfo1.setId(1);
            ADInfo1.setAdTitle("哈哈哈哈哈历史1");
            ADInfo1.setPicUrl(picUrl1);
            ADInfo1.setStatus(0);
            ADInfo1.setUrl(url1);
            ADInfo1.setDateSign(Constant.DATE_SIGN_TODAY);
            ADInfoList.add(ADInfo1);

            ADInfo ADInfo2 = new ADInfo();
            ADInfo2.setId(2);
            ADInfo2.setAdTitle("哈哈哈哈哈历史2");
            ADInfo2.setPicUrl(picUrl2);
            ADInfo2.setStatus(0);
            ADInfo2.setUrl(url2);
            ADInfo2.setDateSign(Constant.DATE_SIGN_TODAY);
            ADInfoList.add(ADInfo2);

            ADInfo ADInfo3 = new ADInfo();
            ADInfo3.setId(3);
            ADInfo3.setAdTitle("哈哈哈哈哈历史3");
            ADInfo3.setPicUrl(picUrl3);
            ADInfo3.setStatus(0);
            ADInfo3.setUrl(url3);
            ADInfo3.setDateSign(Constant.DATE_SIGN_EARLIER);
            ADInfoList.add(ADInfo3);
            ADInfoList.add(ADInfo3);
            ADInfoList.add(ADInfo3);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Same header rule as the programme lists, but keyed on getDateSign. If the first visible
        // row's sign differs from the next row's, moveTitle runs; otherwise the title is updated.
        // With signs TODAY, EARLIER, position 0 moves the title, and position 1 (the last row)
        // updates it to EARLIER.
        if (ADInfoList.size() > firstVisibleItem + 1) {
            if (!ADInfoList.get(firstVisibleItem).getDateSign().equals(ADInfoList.get(firstVisibleItem + 1).getDateSign())) {
                ((StickyListView) view).moveTitle();
            } else {
                ((StickyListView) view).updateTitle(ADInfoList.get(firstVisibleItem).getDateSign());
            }
        } else if (ADInfoList.size() > 0) {
            ((StickyListView) view).updateTitle(ADInfoList.get(firstVisibleItem).getDateSign());
        }
    }
}
