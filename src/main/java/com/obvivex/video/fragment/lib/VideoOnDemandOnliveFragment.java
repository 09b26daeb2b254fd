/*
 * Shows the playable sources of one video in a list and, when one is tapped, opens
 * PlayVideoActivity for that source while closing the live player. onCreate reads a
 * VideoDetailInfo from the fragment arguments, and onCreateView inflates the layout and wires the
 * list, adapter and click handler. onActivityCreated then parses the video's details JSON into
 * resourceInfoList, which backs the adapter. The click handler indexes resourceInfoList by
 * position, so the list and the adapter must hold the same rows in the same order.
 */
package com.obvivex.video.fragment.lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.adapter.lib.VideoEpisodesSourceAdapter;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetailResource;
import com.obvivex.video.player.R;
import com.obvivex.yjr.kit.utils.AppManager;
import com.obvivex.video.util.lib.UIController;

import java.util.ArrayList;

/***
 * 播放页面视频源
 */
public class VideoOnDemandOnliveFragment extends Fragment {
	
	View view;
	private ListView videoOndemandList;
	private ProgressBar video_ondemand_pd_load;
	private VideoDetailInfo videoDetailInfo;
	private VideoEpisodesSourceAdapter videoEpisodesSourceAdapter;
	/**
	 * Rows shown in the list; a clicked position is looked up here to pick the source's key_en.
	 */
	private ArrayList<VideoDetailResourcePageInfo.VideoDetailResourceInfo> resourceInfoList = new ArrayList<VideoDetailResourcePageInfo.VideoDetailResourceInfo>();
	
	private Toast toast;

	protected VideoPlayUrl mPlayUrl;
	
	private String key_en="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// One Toast is kept and handed to UIController for every message this fragment shows.
		toast = new Toast(getActivity());
		
		if(getArguments()!=null){
			// Read under the key "videodetailinfo"; if arguments exist but lack it, this stays
			// null and getPlayResourceInfo does nothing.
			videoDetailInfo = (VideoDetailInfo) getArguments().getSerializable("videodetailinfo");
		}else{
			UIController.ToastTextShort(getActivity(), toast, "参数为空");
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.video_ondemand_fragment, null);
		
		initViews();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getPlayResourceInfo();
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		
		videoOndemandList = (ListView) view.findViewById(R.id.videoOndemandList);
		video_ondemand_pd_load = (ProgressBar) view.findViewById(R.id.video_ondemand_pd_load);
		// The spinner stays visible from here until getPlayResourceInfo hides it.
		video_ondemand_pd_load.setVisibility(View.VISIBLE);
		
		videoEpisodesSourceAdapter = new VideoEpisodesSourceAdapter(getActivity());
		videoOndemandList.setAdapter(videoEpisodesSourceAdapter);
		
		videoOndemandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				VideoBasePageInfo.VideoBaseInfo videoBaseInfo = new VideoBasePageInfo.VideoBaseInfo();
				// Only classId and videoId are filled in, so the next screen receives a
				// VideoBaseInfo whose id field is unset.
				videoBaseInfo.classId = videoDetailInfo.classId;
				videoBaseInfo.videoId=videoDetailInfo.id;
				
			   	Intent intent = new Intent(getActivity(),PlayVideoActivity.class);
			   	intent.putExtra("videoinfo", videoBaseInfo);
			   	intent.putExtra("key_en", resourceInfoList.get(position).key_en);
			   	
			   	getActivity().startActivity(intent);
			   	// The new player is started first, then AppManager is asked to finish the live
			   	// player activity.
			   	AppManager.getAppManager().finishActivity(PlayOnliveVideoActivity.class);
			}
			
		});
	}
	
	/**
	 * 获取播放资源信息
	 */
	public void getPlayResourceInfo() {
		// The spinner is hidden before any checks, so it also disappears when videoDetailInfo is
		// null or parsing throws.
		video_ondemand_pd_load.setVisibility(View.GONE);
		
		if(videoDetailInfo!=null){
			try {
				// A details value of "[]" (an empty JSON array) means there are no sources. A null
				// details field throws here and is caught below.
				if(videoDetailInfo.details.equals( "[]")){
					
					UIController.ToastTextShort(getActivity(), toast, "暂无视频源");
					
				}else{
					VideoDetailResourcePageInfo videoDetailResourcePageInfo = JsonParseGetVideoDetailResource
							.parseDataResource(videoDetailInfo.details);
					
					// Rows are replaced, so a second call does not add the same sources again.
					resourceInfoList.clear();
					resourceInfoList.addAll(videoDetailResourcePageInfo.videoDetailResourceInfo);
					videoEpisodesSourceAdapter.setData(resourceInfoList); 
				}
			} catch (Exception e) {
				
				// A parse failure only prints the trace and leaves the list showing its previous
				// rows.
				e.printStackTrace();
			}
		}
	}
}
