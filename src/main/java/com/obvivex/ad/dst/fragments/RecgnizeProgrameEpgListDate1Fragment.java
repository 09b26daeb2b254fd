/*
 * Loads the programme guide of one channel for the date at index 2 of
 * MyDateUtil.getFiveDate4String(5, 1) and shows it in a plain list. The constructor stores the
 * channel id in the arguments, and onCreateView reads it back. onActivityCreated then calls
 * doTask0. That starts MyTask0, which fetches the guide with GetEPGInfo on a background thread.
 * Back on the main thread, the task hides the detail activity's static loading view and fills the
 * list.
 */
package com.obvivex.ad.dst.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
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
 * The channel id arrives through the constructor, which the ValidFragment lint check flags; this
 * annotation silences it. The constructor keeps it in the arguments for a restored fragment.
 */
@SuppressLint("ValidFragment")
public class RecgnizeProgrameEpgListDate1Fragment extends BaseFragment{

	private Context context;
	private ListView listView;
	private ArrayList<EPG> epgList;
	private MyTask0 mTask0;
	/**
	 * Holds the channel whose guide is fetched. doInBackground reads it, so it must be set before
	 * the task starts.
	 */
	private String channelId;
	private String channelType;
	
	public RecgnizeProgrameEpgListDate1Fragment() {
	}

	public RecgnizeProgrameEpgListDate1Fragment(String channelId) {
		this.channelId=channelId;
		Bundle args = new Bundle();
		args.putString("channelId", channelId);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The id is taken from the arguments, not the field, because an instance the system
		// rebuilds through the empty constructor only has the arguments.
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
	 * A task already running is cancelled with interruption before a new one starts. AsyncTask
	 * then skips the cancelled task's onPostExecute, so only the newest request fills the list.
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
			String date=(String) MyDateUtil.getFiveDate4String(5, 1).get(2);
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
			
			// The loading view is hidden before any check, so it disappears even when the request
			// returns null or no programmes.
			if (result!=null) {
				// When data is absent, channelType keeps its earlier value, which is null on the
				// first load, and that value is still passed to the adapter.
				if (result.data!=null) {
					Obvivex obvivex = (Obvivex)result.data;
					channelType = obvivex.getChannelType();
				}
				
				if (result.dataList!=null) {
					epgList = (ArrayList<EPG>) result.dataList;
					// Only a non-empty guide gets an adapter. With none, the ListView stays blank.
					if (epgList.size()>0) {
						listView.setAdapter(new RecognizeProgrameDetailEpgListLvAdapter(context,epgList,listView,3,-1,channelType));
					}
				}
			}
			
		}
		
		
	}
}
