/*
 * Shows a channel's programme guide as five day tabs, with a gallery of pushed ad images above
 * them. onCreate reads the Programe, the ad list and the channel name from the launching Intent,
 * titles the top bar, labels the tabs and selects tab 0. onStart then binds the ad gallery. Each
 * tab click runs setTabSelection, which hides every fragment it knows, then either adds the chosen
 * day's fragment (built with channelId) on first use or shows the existing one, all in one
 * transaction; channelId must therefore be read before any tab is selected.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.PushAdImageAdapter;
import com.obvivex.ad.dst.base.BaseFragementActivity;
import com.obvivex.ad.dst.fragments.RecgnizeProgrameEpgListDate1Fragment;
import com.obvivex.ad.dst.fragments.RecgnizeProgrameEpgListDate2Fragment;
import com.obvivex.ad.dst.fragments.RecgnizeProgrameEpgListDate3Fragment;
import com.obvivex.ad.dst.fragments.RecgnizeProgrameEpgListDate4Fragment;
import com.obvivex.ad.dst.fragments.RecgnizeProgrameEpgListDate5Fragment;
import com.obvivex.ad.dst.utills.MyDateUtil;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.ADInfo;
import com.obvivex.yjrsdk.entity.Programe;

import java.util.ArrayList;
import java.util.List;

public class RecognizeProgrameDetailActivity extends BaseFragementActivity implements View.OnClickListener {
	private RecgnizeProgrameEpgListDate1Fragment recgnizeProgrameEpgListDate1Fragment;
	private RecgnizeProgrameEpgListDate2Fragment recgnizeProgrameEpgListDate2Fragment;
	private RecgnizeProgrameEpgListDate3Fragment recgnizeProgrameEpgListDate3Fragment;
	private RecgnizeProgrameEpgListDate4Fragment recgnizeProgrameEpgListDate4Fragment;
	private RecgnizeProgrameEpgListDate5Fragment recgnizeProgrameEpgListDate5Fragment;
    public Gallery images_ga; 
	private TopBar topBar;
	private TextView tv1,tv2,tv3,tv4,tv5;
	private ArrayList<String> dateStr;
	private Programe programe;
	private Uri uri;
	private Intent intent;
	public List<String> urls ;
	private String channelId;
	private ArrayList<ADInfo> pushAdList;
	private String channelName = "";
	/**
	 * Index of the indicator dot currently drawn as selected; only changePointView moves it.
	 */
	private int positon = 0;// 坐标位置
	private int gallerypisition = 0;// position
	private Context context;
	/**
	 * Static, so code outside this instance can reach the progress bar that is shown while a newly
	 * added day fragment loads; it is reassigned on every onCreate.
	 */
	public static ProgressBar loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recognize_programe_detail);
		loading = (ProgressBar) findViewById(R.id.loading);
		context = RecognizeProgrameDetailActivity.this;
		// Order matters: getExtra fills channelName and channelId, which initView uses for the
		// title and initTopTab passes to the first fragment it creates.
		getExtra();
		initView();
		initTopTab();
	}
	private void initTopTab() {
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);
		//--本地取请求星期几	
		String dayStr1 = (String) MyDateUtil.getFiveDate4String(5,1).get(0);//请求的日期不放在展示上。
		tv1.setText("今天");
		String dayStr2 = (String) MyDateUtil.getFiveDate4String(5,1).get(1);//请求的日期不放在展示上。
		tv2.setText("明天");
		String dayStr3 = (String) MyDateUtil.getFiveDate4String(5,1).get(2);
		tv3.setText(MyDateUtil.getWeekday(dayStr3));
		String dayStr4 = (String) MyDateUtil.getFiveDate4String(5,1).get(3);
		tv4.setText(MyDateUtil.getWeekday(dayStr4));
		String dayStr5 = (String) MyDateUtil.getFiveDate4String(5,1).get(4);
		tv5.setText(MyDateUtil.getWeekday(dayStr5));
		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tv3.setOnClickListener(this);
		tv4.setOnClickListener(this);
		tv5.setOnClickListener(this);
		// Opens on the today tab, which creates the first fragment.
		setTabSelection(0);
	
	}

	private void getExtra() {
		//--获取intent数据
				Bundle extras=getIntent().getExtras();
				// With no extras, programe, channelId and pushAdList stay null and channelName
				// keeps its empty default.
				if(null!=extras){
					programe = (Programe) extras.getSerializable("programe");
					if(null!=programe){
						channelId = programe.getChannelId();
						Log.d("xiaoming", "获取到的channelId"+programe.getChannelId());
					}
					pushAdList = (ArrayList<ADInfo>) extras.getSerializable("pushAdList");
					// Bundle.getString returns null when the key is absent, so in that case the
					// empty default is replaced with null.
					channelName = extras.getString("tvName");
				}
	}
	private void initView() {
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.tvTitle.setText(channelName);
	
		
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the gallery adapter and click listener are rebuilt each time the
		// activity becomes visible, including on return from the web view it opens.
		initq();
	}
	private void initq() {
		  BitmapFactory.decodeResource(getResources(),R.drawable.arrow_up_two);
	        //用Gallery显示推送广告图片  
	        images_ga=(Gallery) findViewById(R.id.image_wall_gallery);  
	        // pushAdList may be null here when the Intent carried no ad list; the adapter receives
	        // it as is.
	        PushAdImageAdapter imageAdapter = new PushAdImageAdapter(context, pushAdList);
	        images_ga.setAdapter(imageAdapter);  
	        //--设置图片点击
	        images_ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// arg2 is the tapped position and indexes pushAdList directly, so the
					// adapter's positions must match the list's indexes.
					if(null!=pushAdList){
						//--获取url
			    		Intent intent = new Intent(context, WebViewActivity.class);
			    		intent.putExtra("url", pushAdList.get(arg2).getUrl());
			    		context.startActivity(intent);
			    	}
					
				}
			});
	}
    /**
     * 改变点的位置
     * 
     * @param cur
     */
    public void changePointView(int cur) {
        LinearLayout linear = (LinearLayout) findViewById(R.id.gallery_point_linear);
        // Example: with positon 0 and cur 2, dot 0 is reset to the normal drawable, dot 2 gets the
        // current drawable, and positon becomes 2. If either index has no child, getChildAt
        // returns null and nothing changes, so positon keeps its old value.
        View view = linear.getChildAt(positon);
        View curV = linear.getChildAt(cur);
        if (view != null && curV != null) {
            ImageView im = (ImageView) view;
            ImageView curIm = (ImageView) curV;
            im.setBackgroundResource(R.drawable.feature_point);
            curIm.setBackgroundResource(R.drawable.feature_point_cur);
            positon = cur;
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	/**
	 * 根据传入的index参数根据不同的fragment
	 * index 第几个fragment
	 */
	private void setTabSelection(int index) {
		FragmentManager fm = getSupportFragmentManager();
		// When a field is null, for instance after the activity is recreated and the
		// FragmentManager has restored its fragments, the fragment is looked up by the class-name
		// tag used when it was added, so the existing fragment is reused rather than added a
		// second time.
		if (recgnizeProgrameEpgListDate1Fragment == null) {
			recgnizeProgrameEpgListDate1Fragment = (RecgnizeProgrameEpgListDate1Fragment) fm.findFragmentByTag(RecgnizeProgrameEpgListDate1Fragment.class.getName());
		}
		if (recgnizeProgrameEpgListDate2Fragment == null) {
			recgnizeProgrameEpgListDate2Fragment = (RecgnizeProgrameEpgListDate2Fragment) fm.findFragmentByTag(RecgnizeProgrameEpgListDate2Fragment.class.getName());
		}
		if (recgnizeProgrameEpgListDate3Fragment == null) {
			recgnizeProgrameEpgListDate3Fragment = (RecgnizeProgrameEpgListDate3Fragment) fm.findFragmentByTag(RecgnizeProgrameEpgListDate3Fragment.class.getName());
		}
		if (recgnizeProgrameEpgListDate4Fragment == null) {
			recgnizeProgrameEpgListDate4Fragment = (RecgnizeProgrameEpgListDate4Fragment) fm.findFragmentByTag(RecgnizeProgrameEpgListDate4Fragment.class.getName());
		}
		if (recgnizeProgrameEpgListDate5Fragment == null) {
			recgnizeProgrameEpgListDate5Fragment = (RecgnizeProgrameEpgListDate5Fragment) fm.findFragmentByTag(RecgnizeProgrameEpgListDate5Fragment.class.getName());
		}
		FragmentTransaction transaction = fm.beginTransaction();
		// Hiding every known fragment first leaves only the one shown or added below visible.
		hideFragments(transaction);
		// Tab index and fragment class do not match by number: index 0 uses Date3Fragment (today),
		// 1 uses Date2Fragment (tomorrow), 2 uses Date1Fragment (the day after), while 3 and 4 use
		// Date4Fragment and Date5Fragment.
		if (index == 2) {
			tv3.setSelected(true);
			tv2.setSelected(false);
			tv1.setSelected(false);
			tv4.setSelected(false);
			tv5.setSelected(false);
			if (recgnizeProgrameEpgListDate1Fragment == null) {
				// The bar is made visible only when a fragment is created; showing an existing
				// fragment again leaves the bar as it is.
				loading.setVisibility(View.VISIBLE);
				//--日期为后天
				recgnizeProgrameEpgListDate1Fragment = new RecgnizeProgrameEpgListDate1Fragment(channelId);
				// The class name is the tag, which is what the lookup at the top of this method
				// searches for.
				transaction.add(R.id.fl,recgnizeProgrameEpgListDate1Fragment, RecgnizeProgrameEpgListDate1Fragment.class.getName());
			} else {
				transaction.show(recgnizeProgrameEpgListDate1Fragment);
			}
		} else if (index == 1) {
			tv2.setSelected(true);
			tv1.setSelected(false);
			tv3.setSelected(false);
			tv4.setSelected(false);
			tv5.setSelected(false);
			if (recgnizeProgrameEpgListDate2Fragment == null) {
				loading.setVisibility(View.VISIBLE);
				//--日期为明天
				recgnizeProgrameEpgListDate2Fragment = new RecgnizeProgrameEpgListDate2Fragment(channelId);
				transaction.add(R.id.fl,recgnizeProgrameEpgListDate2Fragment, RecgnizeProgrameEpgListDate2Fragment.class.getName());
			} else {
				transaction.show(recgnizeProgrameEpgListDate2Fragment);
			}
		} else if (index == 0) {
			tv1.setSelected(true);
			tv2.setSelected(false);
			tv3.setSelected(false);
			tv4.setSelected(false);
			tv5.setSelected(false);
			if (recgnizeProgrameEpgListDate3Fragment == null) {
				loading.setVisibility(View.VISIBLE);
				//--日期为今天
				Log.d("xiaoming","channelId"+ channelId);
				recgnizeProgrameEpgListDate3Fragment = new RecgnizeProgrameEpgListDate3Fragment(channelId);
				transaction.add(R.id.fl,recgnizeProgrameEpgListDate3Fragment, RecgnizeProgrameEpgListDate3Fragment.class.getName());
			} else {
				transaction.show(recgnizeProgrameEpgListDate3Fragment);
			}
		}else if (index == 3) {
			tv4.setSelected(true);
			tv2.setSelected(false);
			tv3.setSelected(false);
			tv1.setSelected(false);
			tv5.setSelected(false);
			if (recgnizeProgrameEpgListDate4Fragment == null) {
				loading.setVisibility(View.VISIBLE);
				recgnizeProgrameEpgListDate4Fragment = new RecgnizeProgrameEpgListDate4Fragment(channelId);
				transaction.add(R.id.fl,recgnizeProgrameEpgListDate4Fragment, RecgnizeProgrameEpgListDate4Fragment.class.getName());
			} else {
				transaction.show(recgnizeProgrameEpgListDate4Fragment);
			}
		}else if (index == 4) {
			tv5.setSelected(true);
			tv2.setSelected(false);
			tv3.setSelected(false);
			tv4.setSelected(false);
			tv1.setSelected(false);
			if (recgnizeProgrameEpgListDate5Fragment == null) {
				loading.setVisibility(View.VISIBLE);
				recgnizeProgrameEpgListDate5Fragment = new RecgnizeProgrameEpgListDate5Fragment(channelId);
				transaction.add(R.id.fl,recgnizeProgrameEpgListDate5Fragment, RecgnizeProgrameEpgListDate5Fragment.class.getName());
			} else {
				transaction.show(recgnizeProgrameEpgListDate5Fragment);
			}
		}
		// An index outside 0 to 4 still commits, which leaves every fragment hidden.
		transaction.commit();
	}
	//隐藏所有Fragment
	private void hideFragments(FragmentTransaction transaction) {
		// Each null check skips a day that has never been opened, since that day has no fragment
		// yet.
		if (recgnizeProgrameEpgListDate1Fragment != null) {
			transaction.hide(recgnizeProgrameEpgListDate1Fragment);
		}
		if (recgnizeProgrameEpgListDate2Fragment != null) {
			transaction.hide(recgnizeProgrameEpgListDate2Fragment);
		}
		if (recgnizeProgrameEpgListDate3Fragment != null) {
			transaction.hide(recgnizeProgrameEpgListDate3Fragment);
		}
		if (recgnizeProgrameEpgListDate4Fragment != null) {
			transaction.hide(recgnizeProgrameEpgListDate4Fragment);
		}
		if (recgnizeProgrameEpgListDate5Fragment != null) {
			transaction.hide(recgnizeProgrameEpgListDate5Fragment);
		}
	}
	
	@Override
	public void onClick(View arg0) {
		// Maps tv1 to tv5 to tab indices 0 to 4; any other id is ignored.
		switch (arg0.getId()) {
		case R.id.tv1:
			setTabSelection(0);
			break;
		case R.id.tv2:
			setTabSelection(1);
			break;
		case R.id.tv3:
			setTabSelection(2);
			break;
		case R.id.tv4:
			setTabSelection(3);
			break;
		case R.id.tv5:
			setTabSelection(4);
			break;
		}
	}
	
}
