/*
 * Lists the stars of a video and, when one is tapped, asks the host activity to show a pop-up with
 * that star's profile. onCreate reads a VideoDetailInfo from the arguments, and onActivityCreated
 * starts the load and then sets the click listener. The load turns the pipe-separated actor field
 * into one comma-separated string and fetches details for all names in a single async call. The
 * results go into datasTotal, which backs the adapter and which the click handler indexes by
 * position.
 */
package com.obvivex.video.fragment.lib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obvivex.video.activity.lib.ObvivexVideoActivity;
import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.adapter.lib.VideoPlayStarAdapter;
import com.obvivex.video.async.lib.AsyncGetStarDetails;
import com.obvivex.video.entities.lib.StarDetailInfo;
import com.obvivex.video.entities.lib.StarProfileGroup;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;
import java.util.List;

public class videoPlayStarShowFragment extends Fragment{
	
	private View view;
	private ListView videoPlayStarLv;
	private VideoPlayStarAdapter playStarAdapter;
	private VideoDetailInfo videoDetailInfo;
	private ProgressBar video_star_show_pd_load;
	
	private Toast toast;
	/**
	 * Rows shown in the list, replaced as a whole on each non-empty response.
	 */
	private List<StarDetailInfo> datasTotal = new ArrayList<StarDetailInfo>();
	
	/**
	 * Set to 1 when the host is a PlayOnliveVideoActivity and 0 otherwise, then passed to
	 * initStarShowPopupWindow.
	 */
	int onliveFlag;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		toast = new Toast(getActivity());
		
		if(getArguments() != null){
			videoDetailInfo = (VideoDetailInfo) getArguments().getSerializable("videodetailinfo");
		}else{
			UIController.ToastTextShort(getActivity(), toast, "参数为空");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.video_play_star_show_fragment, null);
		initView();
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initLoad();
		initOnItemClickLsn();
	}

	private void initView() {
		videoPlayStarLv = (ListView) view.findViewById(R.id.videoPlayStarLv);
		video_star_show_pd_load = (ProgressBar) view.findViewById(R.id.video_star_play_show_pd_load);
		
		playStarAdapter = new VideoPlayStarAdapter(getActivity());
		videoPlayStarLv.setAdapter(playStarAdapter);
	}
	
	/**
	 * 点击事件
	 */
	private void initOnItemClickLsn() {
		videoPlayStarLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The host must extend ObvivexVideoActivity, or this cast throws.
				ObvivexVideoActivity videoActivity = (ObvivexVideoActivity) getActivity();
				
				if(videoActivity instanceof PlayOnliveVideoActivity){
					onliveFlag = 1;
				}else {
					onliveFlag = 0;
				}
				
				//初始化弹出框
				videoActivity.initStarShowPopupWindow(datasTotal.get(position),onliveFlag);
				
				//显示弹出框
				if(videoActivity instanceof PlayOnliveVideoActivity){
					// The pop-up is anchored on a layout held in a static field of
					// ObvivexVideoActivity; the live player uses videoOnliveDetailsLayout and
					// other hosts use videoDetailsLayout.
					videoActivity.showStarShowWindow(ObvivexVideoActivity.videoOnliveDetailsLayout);
				}else{
					videoActivity.showStarShowWindow(ObvivexVideoActivity.videoDetailsLayout);
				}
			}});
	}
	
	/**
	 * 加载明星秀数据
	 */
	private void initLoad() {
		video_star_show_pd_load.setVisibility(View.VISIBLE);
		// With no video details, no request is sent and the spinner is hidden again.
		if(videoDetailInfo == null){
			UIController.ToastTextShort(getActivity(), toast, "暂无明星推荐");
			video_star_show_pd_load.setVisibility(View.GONE);
		}else{
			//actor
			String actor = videoDetailInfo.actor;
			
			if(TextUtils.isEmpty(actor)){
				UIController.ToastTextShort(getActivity(), toast, "暂无明星推荐");
				video_star_show_pd_load.setVisibility(View.GONE);
			}else{
				// split takes a regular expression, so the pipe is escaped; an unescaped "|" would
				// split between every character.
				String[] actors = videoDetailInfo.actor.split("\\|");
				String actor_detail = "";
				// For example, "A|B|C" becomes "A,B,C," here, and the trailing comma is removed
				// next.
				for(int i=0;i<actors.length;i++){
					actor_detail += actors[i] + ",";
				}
					
				// Drops the trailing comma, so "A,B,C," becomes "A,B,C".
				actor_detail = actor_detail.substring(0, actor_detail.length()-1);
					AsyncGetStarDetails asyncGetStarDetails = new AsyncGetStarDetails(getActivity(), actor_detail, new Inter.OnStarDetailInters() {
						
						@Override
						public void back(StarProfileGroup detailinfo) {
							
							// The spinner is hidden on every response, whatever the outcome.
							video_star_show_pd_load.setVisibility(View.GONE);
							
							if(detailinfo != null){
								
								if(detailinfo.starDetailInfos.size()>0 ){
									
										// Earlier results are dropped first, so a repeated load does
										// not list the stars twice.
										datasTotal.clear();
										datasTotal.addAll(detailinfo.starDetailInfos);
										playStarAdapter.setData(datasTotal);
									
									
									
									if(datasTotal.size()<=0){
										UIController.ToastTextShort(getActivity(), toast, "暂无明星推荐");
										video_star_show_pd_load.setVisibility(View.GONE);
									}else{
										video_star_show_pd_load.setVisibility(View.GONE);
									}
								}else{
									// An empty star list and a null result both lead to the same
									// toast, and the list keeps its earlier rows.
									UIController.ToastTextShort(getActivity(), toast, "暂无明星秀");
								}
								
							}else{
								UIController.ToastTextShort(getActivity(), toast, "暂无明星秀");
							}
						}
					});
					asyncGetStarDetails.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
			}
		}
	}
	
}
