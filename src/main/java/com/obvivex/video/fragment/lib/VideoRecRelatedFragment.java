/*
 * Hosts the related-videos grid on the player screen. onCreate reads the video from the arguments
 * and keeps the host activity as a PlayVideoActivity. onCreateView finds the grid and its spinner.
 * onActivityCreated hands all of these to VideoRecRelatedGetDataFromAsync, which requests pages
 * and fills the grid itself, so the views must exist before initData runs.
 */
package com.obvivex.video.fragment.lib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.UIController;

public class VideoRecRelatedFragment extends Fragment {
	
	private View view;
	private GridView videoRecRelatedGv;
	private ProgressBar video_rec_related_pd_load;

	private VideoBasePageInfo.VideoBaseInfo videoBaseInfo;
	private VideoDetailInfo videoDetailInfo;

	private VideoRecRelatedGetDataFromAsync videoRecRelatedGetDataFromAsync;
	private PlayVideoActivity activity;
	
	private Toast toast;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.video_rec_related_fragment, null);
		videoRecRelatedGv = (GridView) view.findViewById(R.id.videoRecRelatedGv);
		video_rec_related_pd_load = (ProgressBar) view.findViewById(R.id.video_rec_related_pd_load);
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		toast = new Toast(getActivity());
		
		if(getArguments() != null){
			// Uses the same "videodetailinfo" key as the other fragments but reads it as a
			// VideoBaseInfo, so the caller must store that type.
			videoBaseInfo = (VideoBasePageInfo.VideoBaseInfo) getArguments().getSerializable("videodetailinfo");
			// The cast throws ClassCastException if this fragment is hosted by any activity that
			// is not a PlayVideoActivity.
			activity = (PlayVideoActivity)getActivity();
		}else{
			UIController.ToastTextShort(getActivity(), toast, "参数为空");
		}
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	private void initData() {
		
		// The constructor starts the first request at once; passing true makes the loader toast
		// when a page comes back empty or fails.
		videoRecRelatedGetDataFromAsync = new VideoRecRelatedGetDataFromAsync(getActivity(), video_rec_related_pd_load, videoRecRelatedGv, videoBaseInfo, activity,true);
	}
}
