/*
 * Shows the recognized channel name and a list of ads, both taken from the starting Intent.
 * getExtra reads "ADInfoList" and "tvName" and passes at most the first ten ads to
 * WobbleAdvertAdapter. initView then shows the channel text and attaches that adapter to the
 * ListView.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.WobbleAdvertAdapter;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.yjrsdk.entity.ADInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别成功展现广告界面（广告展示,对应逻辑处理）
 */
public class RecognizeADActivity extends BaseActivity {

    private Context context; // 上下文
    private WobbleAdvertAdapter mAdapter; // 广告适配器
    private ArrayList<ADInfo> ADInfoList;
    private TextView tvChannel; // 识别到的频道
    private String tvName; // 频道名称
    private List<ADInfo> subADInfoList;
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recoginze_ad_list);

        context = this;
        // Created before getExtra, because getExtra fills it with data.
        mAdapter = new WobbleAdvertAdapter(context);// 初始化适配器
        getExtra(); // 获取数据
        initView(); // 初始化组件
    }

    /**
     * 初始化组件
     */
    private void initView() {
        tvChannel = (TextView) findViewById(R.id.tvChannel);
        tvChannel.setText(tvName);
        ListView ls = (ListView) findViewById(R.id.lsAd);
        ls.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    private void getExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            ADInfoList = (ArrayList<ADInfo>) getIntent().getSerializableExtra("ADInfoList");
            tvName = getIntent().getExtras().getString("tvName");
            // 最多显示10条广告
            if(ADInfoList.size()>10){
            	// subList is a view backed by ADInfoList, so with 15 ads only indices 0 to 9 reach
            	// the adapter.
            	subADInfoList = ADInfoList.subList(0, 10);
            	mAdapter.setData(subADInfoList);
            }else{
            	   mAdapter.setData(ADInfoList);
            }
         
            Log.d("echo", "channelNamequdehou" + tvName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
