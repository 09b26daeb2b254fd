/*
 * Lists online programs that match a video. onCreate reads a VideoDetailInfo from the arguments.
 * onCreateView inflates the layout and, through initViews, initData and loadData, attaches a
 * LiveEPGTodayPerAdapter and starts AsyncGetOnlineSameProgram with the video's title and classId.
 * The callback hides the spinner and either fills the adapter or hides the list when nothing is
 * returned.
 */
package com.obvivex.video.fragment.lib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obvivex.video.adapter.lib.LiveEPGTodayPerAdapter;
import com.obvivex.video.async.lib.AsyncGetOnlineSameProgram;
import com.obvivex.video.entities.lib.OnlineEpgPageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;

public class VideoFollowFragment extends Fragment {
	private Toast toast;
	
	private LiveEPGTodayPerAdapter todayPerAdapter;
	private ProgressBar video_follow_pd_load;
	
	private ListView videoFollowList;
	
	private VideoDetailInfo videoDetailInfo;
	
	View view;
	
	protected OnlineEpgPageInfo onlineEpgPageInfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toast = new Toast(getActivity());
		if (getArguments() != null) {
			// Uses the key "videodetailinfo". If the key is absent the field stays null, and
			// loadData reports that.
			videoDetailInfo = (VideoDetailInfo) getArguments().getSerializable("videodetailinfo");
		}else
			UIController.ToastTextShort(getActivity(),toast, "参数为空");
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.video_follow_fragment, null);
		initViews();
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	private void initViews(){
		videoFollowList = (ListView) view.findViewById(R.id.videoFollowList);
		video_follow_pd_load = (ProgressBar) view.findViewById(R.id.video_follow_pd_load);
		video_follow_pd_load.setVisibility(View.VISIBLE);
		initData();
	}
	
	private void initData(){
		// The adapter is attached before the request starts, so the callback only has to hand it
		// data.
		todayPerAdapter = new LiveEPGTodayPerAdapter(getActivity());
		videoFollowList.setAdapter(todayPerAdapter);
		loadData();
	}
	
	private void loadData(){
		if(videoDetailInfo == null){
			video_follow_pd_load.setVisibility(View.GONE);
			UIController.ToastTextShort(getActivity(),toast, "没有数据");
		}else{
			AsyncGetOnlineSameProgram asyncTask = new AsyncGetOnlineSameProgram(getActivity()
					,videoDetailInfo.title,videoDetailInfo.classId,"",new Inter.OnlineEpgInter() {
						@Override
						public void back(OnlineEpgPageInfo epgPageInfo) {
							// The spinner is hidden on every callback. A null result leaves the
							// list visible but empty, with no toast.
							video_follow_pd_load.setVisibility(View.GONE);
							if (epgPageInfo != null) {
								onlineEpgPageInfo = epgPageInfo;
								// totalrecords is a string. A non-numeric value makes
								// Integer.parseInt throw NumberFormatException.
								int total = Integer.parseInt(epgPageInfo.totalrecords);
								// A total of 0 or less, or a missing program list, makes the list
								// INVISIBLE, which keeps its space in the layout.
								if (total <= 0) {
									videoFollowList.setVisibility(View.INVISIBLE);
								} else {
									ArrayList<OnlineEpgPageInfo.OnlineEpgInfo> onlineEpgInfo = epgPageInfo.onlineEpgInfo;
									if (onlineEpgInfo != null) {
										todayPerAdapter.setData(onlineEpgInfo);
									} else {
										videoFollowList.setVisibility(View.INVISIBLE);
									}
								}
							}
						}
					});
			asyncTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		}
	}
}
