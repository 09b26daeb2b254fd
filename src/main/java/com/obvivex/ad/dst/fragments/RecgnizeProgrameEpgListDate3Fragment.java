/*
 * Shows one channel's programme guide for the date at index 0 of MyDateUtil.getFiveDate4String(5,
 * 1) and scrolls to the row that MyDateUtil.epgInfoToToday picks from the start times. The
 * constructor stores the channel id in the arguments, and onCreateView restores it.
 * onActivityCreated calls doTask0, and MyTask0 fetches the guide with GetEPGInfo on a background
 * thread. On the main thread, the task hides the activity's loading view, works out the row and
 * sets the adapter.
 */
package com.obvivex.ad.dst.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.RecognizeProgrameDetailActivity;
import com.obvivex.ad.dst.adapter.RecognizeProgrameDetailEpgListLvAdapter;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.utills.MyDateUtil;
import com.obvivex.yjrsdk.entity.EPG;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetEPGInfo;

import java.util.ArrayList;

/**
 * @api 节目单  今天的
 * 
 *
 */
@SuppressLint("ValidFragment")
public class RecgnizeProgrameEpgListDate3Fragment extends BaseFragment{

	private Context context;
	private ListView listView;
	private ArrayList<EPG> epgList;
	private MyTask0 mTask0;
	private String channelId;
	/**
	 * This is the row handed to the adapter and scrolled to. It stays -1 until a non-empty guide
	 * arrives.
	 */
	private int selection=-1;
	private String channelType;
	
	public RecgnizeProgrameEpgListDate3Fragment() {
	}

	public RecgnizeProgrameEpgListDate3Fragment(String channelId) {
		this.channelId=channelId;
		Bundle args = new Bundle();
		args.putString("channelId", channelId);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The id is read from the arguments so that an instance recreated through the empty
		// constructor still has it.
		channelId = getArguments().getString("channelId");
		
		View view=inflater.inflate(R.layout.inflate_normal_listview, null);
		listView=(ListView) view.findViewById(R.id.lv);
		context=view.getContext();
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		doTask0();
	}

	/**
	 * A task still running is cancelled with interruption before a new one is started. Its
	 * onPostExecute is then skipped, so only the latest response is shown.
	 */
	public void doTask0(){
		if(mTask0!=null){
			mTask0.cancel(true);
			mTask0=new MyTask0();
			mTask0.execute();
		}else{
			mTask0=new MyTask0();
			mTask0.execute();
		}
	}
	class MyTask0 extends AsyncTask<Object, Object, Response>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Response doInBackground(Object... params) {
			Log.d("wanshan","channelId=============back==="+channelId);
			String date=(String) MyDateUtil.getFiveDate4String(5, 1).get(0);
			//获取节目单列表 getEPGInfo
			Response response = GetEPGInfo.getEPG4Response(channelId,date);
			
			return response;
		}
		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}
		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			//加载动画
			RecognizeProgrameDetailActivity.loading.setVisibility(View.GONE);
			
			// The loading view is hidden before this check, so it goes away even for a null
			// response.
			if (result!=null) {
				
				// Missing data leaves channelType at its previous value, null on first load.
				if (result.data!=null) {
					Obvivex obvivex = (Obvivex)result.data;
					channelType = obvivex.getChannelType();
				}
				
				if (result.dataList!=null) {
					epgList = (ArrayList<EPG>) result.dataList;
					
					//用来存放请求返回的节目的时间信息，用来和现在的时候进行比对。返回现在的角标
					ArrayList<String> test1=new ArrayList<String>();
					
					// Start times are collected in epgList order, so the index epgInfoToToday
					// returns is also a row of the list.
					if (epgList.size()>0) {
						for (int i = 0; i < epgList.size(); i++) {
							
							String startTime= epgList.get(i).getStartTime();
							test1.add(startTime);
						}
						selection=MyDateUtil.epgInfoToToday(test1);
						// A -1 result falls back to row 0. For example, with three programmes a
						// result of 1 marks and scrolls to row 1, while -1 marks row 0.
						if (selection==-1) {
							selection=0;
						}
						listView.setAdapter(new RecognizeProgrameDetailEpgListLvAdapter(context,epgList,listView,1,selection,channelType));
						
						Log.d("echo","listView.setAdapter");
						
						// At this point selection is never -1, so the list scrolls to the same row
						// the adapter was given.
						if (selection==-1) {
							listView.setSelection(0);
						}else {
							listView.setSelection(selection);
						}
					}
				}
			}
			
		}
		
		
	}
}
