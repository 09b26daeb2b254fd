/*
 * Fetches one channel's programme guide for the date at index 4 of
 * MyDateUtil.getFiveDate4String(5, 1) and lists it. The constructor stores the channel id in the
 * arguments, and onCreateView reads it back. onActivityCreated then runs doTask0, which starts
 * MyTask0 to call GetEPGInfo on a background thread. On the main thread, the task hides the detail
 * activity's static loading view and sets the list adapter when the guide has programmes.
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

@SuppressLint("ValidFragment")
public class RecgnizeProgrameEpgListDate5Fragment extends BaseFragment{

	/**
	 * This context is taken from the inflated view, so the adapter created in onPostExecute relies
	 * on onCreateView having run first.
	 */
	private Context context;
	private ListView listView;
	private ArrayList<EPG> epgList;
	private MyTask0 mTask0;
	private String channelId;
	private String channelType;
	
	public RecgnizeProgrameEpgListDate5Fragment() {
	}

	/**
	 * The channel id is taken in the constructor, which the ValidFragment lint check reports, and
	 * kept in the arguments, so a fragment restored through the empty constructor has it too.
	 */
	@SuppressLint("ValidFragment")
	public RecgnizeProgrameEpgListDate5Fragment(String channelId) {
		this.channelId=channelId;
		Bundle args = new Bundle();
		args.putString("channelId", channelId);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The arguments are read instead of the field because a restored instance, built through
		// the empty constructor, holds the id only there.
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
	 * An earlier task is cancelled with interruption before the new one starts. Its onPostExecute
	 * then never runs, so only the newest fetch updates the list.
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
			String date=(String) MyDateUtil.getFiveDate4String(5, 1).get(4);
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
			// The loading view is hidden before this check, so it goes away even when the call
			// returns null.
			if (result!=null) {
				// With no data, channelType stays at its previous value, null on a first load, and
				// is still given to the adapter.
				if (result.data!=null) {
					Obvivex obvivex = (Obvivex)result.data;
					channelType = obvivex.getChannelType();
				}
				if (result.dataList!=null) {
					epgList = (ArrayList<EPG>) result.dataList;
					// An empty guide sets no adapter, so the list remains blank.
					if (epgList.size()>0) {
						listView.setAdapter(new RecognizeProgrameDetailEpgListLvAdapter(context,epgList,listView,5,-1,channelType));
					}
				}
			}
		}	
	}
}
