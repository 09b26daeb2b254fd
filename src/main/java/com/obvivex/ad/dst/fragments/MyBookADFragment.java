/*
 * Shows the locally stored ad bookmarks in a list with a sticky date header, but only when a user
 * id is saved in shared preferences. onCreateView loads the stored entries into the static
 * ADInfoList through initView. As the list scrolls, onScroll reads that same list to decide the
 * header's date-group text.
 */
package com.obvivex.ad.dst.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.FragmentMyBookADAdapter;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.db.DBManagerADBook;
import com.obvivex.ad.dst.utills.MyUserData;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.StickyListView;
import com.obvivex.yjrsdk.entity.ADInfo;

import java.util.ArrayList;

public class MyBookADFragment extends BaseFragment implements AbsListView.OnScrollListener{
	TextView nodata;
	private StickyListView listview;
	/**
	 * Static, so it is shared by all instances and read by onScroll; initView replaces it with the
	 * database contents.
	 */
	public static ArrayList<ADInfo>ADInfoList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_book_ad, null);
		
		nodata = (TextView)view.findViewById(R.id.nodata);
		
		// A saved uuid counts as logged in; without one, no list is built and only a toast is
		// shown.
		if (!StringUtils.isEmpty(MyUserData.getSharedPreferences4str(view.getContext(), "uuid"))){
		 initView(view);	
		}else{
			 UIController.ToastTextShort("请登录",getActivity());
		}
		return view;
	}

	private void initView(View view) {
		listview = (StickyListView)view.findViewById(R.id.stickyListView);
		ADInfoList = DBManagerADBook.getInstance(view.getContext()).find();
		 
    	// With no stored entries, the no-data view stays visible and no scroll listener is
    	// attached.
    	if(ADInfoList!=null&&ADInfoList.size()>0){
    		nodata.setVisibility(View.GONE);
    		FragmentMyBookADAdapter adapter = new FragmentMyBookADAdapter(view.getContext(), ADInfoList);
    		listview.setAdapter(adapter);
    		listview.setOnScrollListener(this);
    	}
	}
	
	/**
	 * Fills ADInfoList with sample entries only when it is null or empty. There are three ads, two
	 * tagged today and one earlier, and the third object is appended twice more, giving five rows
	 * whose last three are the same object.
	 */
	public void testData(){
		if(ADInfoList==null||ADInfoList.size()==0){
			ADInfoList = new ArrayList<ADInfo>();
  		ADInfo ADInfo = null;
  		String url1 = "http://item.taobao.com/item.htm?spm=a1z10.1.w4004-9595426141.2.4YaFii&id=42663568795";
  		String url2 = "http://item.taobao.com/item.htm?spm=a1z10.1.w4004-9595426141.16.4YaFii&id=42598467248";
  		String url3 = "http://item.taobao.com/item.htm?spm=a1z10.1.w4004-9595426141.16.4YaFii&id=42598467248";
  		String picUrl1 = "http://p2.wmpic.me/article/2014/12/25/1419473329_xhaVXDDL.jpg";
  		String picUrl2 = "http://p3.wmpic.me/article/2014/12/24/1419412958_LesiegcJ.jpg";
  		String picUrl3 = "http://p1.wmpic.me/article/2014/12/25/1419473331_vvCbvUtS.jpg";
  		
  		ADInfo = new ADInfo();
  		ADInfo.setId(1);
  		ADInfo.setAdTitle("碧生源减肥茶1");
  		ADInfo.setPicUrl(picUrl1);
  		ADInfo.setStatus(0);
  		ADInfo.setUrl(url1);
  		ADInfo.setDateSign(Constant.DATE_SIGN_TODAY);
  		ADInfoList.add(ADInfo);
  		
  		ADInfo = new ADInfo();
  		ADInfo.setId(2);
  		ADInfo.setAdTitle("碧生源减肥茶2");
  		ADInfo.setPicUrl(picUrl2);
  		ADInfo.setStatus(0);
  		ADInfo.setUrl(url2);
  		ADInfo.setDateSign(Constant.DATE_SIGN_TODAY);
  		ADInfoList.add(ADInfo);
  		
  		ADInfo = new ADInfo();
  		ADInfo.setId(3);
  		ADInfo.setAdTitle("碧生源减肥茶3");
  		ADInfo.setPicUrl(picUrl3);
  		ADInfo.setStatus(0);
  		ADInfo.setUrl(url3);
  		ADInfo.setDateSign(Constant.DATE_SIGN_EARLIER);
  		ADInfoList.add(ADInfo);
  		
  		ADInfoList.add(ADInfo);
  		ADInfoList.add(ADInfo);
		}
	}

	/**
	 * Scroll state changes are not handled; only the row positions matter for the header.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		
	}

	/**
	 * Compares the date tag of the first visible row with the next row's tag. With tags today,
	 * today, earlier and first row 1, the tags differ, so moveTitle pushes the header out; at
	 * first row 0 they match, so the header shows the today tag. The last row has no next row and
	 * sets the header directly.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//当ListView滑动时，固定头的状态 需要根据当前点所在的数据ID，来改变头的字
		if(ADInfoList.size()>firstVisibleItem+1){
			if(!ADInfoList.get(firstVisibleItem).getDateSign().equals(ADInfoList.get(firstVisibleItem+1).getDateSign())){//如果本条数据跟下条数据的时间标志不同，则意味着下面的的是新类型的数据展现，因此应该要注意，固定Item不能一下子就变化！所以需要滚动一定位置后改变
				((StickyListView) view).moveTitle();
			}else {
				((StickyListView) view).updateTitle(ADInfoList.get(firstVisibleItem).getDateSign());
			}
		}else if(ADInfoList.size()>0){
			((StickyListView) view).updateTitle(ADInfoList.get(firstVisibleItem).getDateSign());
		}
	}

}
