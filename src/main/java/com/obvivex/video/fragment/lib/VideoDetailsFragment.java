/*
 * Shows one video's details and its comments. onCreate reads a VideoBaseInfo from the arguments,
 * and onCreateView inflates the layout and binds the views with the spinner shown and the content
 * hidden. onActivityCreated then registers a detail callback on PlayVideoGetFromAsync and builds a
 * VideoDetailsFromAsync that fills the comment list. The PostCommentDialog is built in initViews,
 * so it exists before onActivityCreated hands it to the comment loader and before the critic
 * button can open it. The detail callback fills the text fields and poster and reveals the
 * content. onDestroy dismisses the dialog and drops the loaders' references.
 */
package com.obvivex.video.fragment.lib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.video.activity.lib.PlayVideoGetFromAsync;
import com.obvivex.video.dialog.lib.PostCommentDialog;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.view.lib.KeyboardListenRelativeLayout;
import com.obvivex.video.view.lib.PullToRefreshView;
import com.obvivex.video.view.lib.StretchedListView;

public class VideoDetailsFragment extends Fragment {
	private Toast toast;
	private ImageButton videoDetailsFilmCritic;
	private ImageView playVideoNameImg;
	private TextView playVideoName,playVideoDirectorName,playVideoWritersName,playVideoStarName,
	playVideoTypeName,playVideoYearName,playVideoBranchName,videoDetailsPlotIntroduced;
	private StretchedListView videoDetailsList;
	
	private VideoDetailsFromAsync videoDetailsFromAsync;
	private PostCommentDialog dialog;
	private View view;
	private PullToRefreshView pullToRefreshView;
	private PlayVideoGetFromAsync playVideoGetFromAsync;
	public VideoDetailInfo videoDetailInfo;
	
	private KeyboardListenRelativeLayout relativeLayout;
	
	private VideoBasePageInfo.VideoBaseInfo videoBaseInfo;
	private ProgressBar video_detail_pd_load;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One Toast instance is kept and passed to every UIController.ToastTextShort call in this
		// fragment.
		toast = new Toast(getActivity());
		if (getArguments() != null) {
			// The argument key is "videoBaseInfo". If there are no arguments at all, the field
			// stays null without a toast, and onActivityCreated handles that case.
			videoBaseInfo = (VideoBasePageInfo.VideoBaseInfo) getArguments().getSerializable("videoBaseInfo");
			if(videoBaseInfo == null)
				UIController.ToastTextShort(getActivity(),toast, "参数为空");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.video_details_fragment, null);
		initViews();
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initOnClickLsn();
		// With no video, the spinner is hidden and no loader is created, so the pull-to-refresh
		// content stays GONE.
		if(videoBaseInfo == null){
			UIController.ToastTextShort(getActivity(),toast, "数据为空");
			video_detail_pd_load.setVisibility(View.GONE);
		}
		else{
			loadData();
			// Passing the dialog selects the constructor that requests comment page 1 at once and
			// hooks the dialog's add-comment callback.
			videoDetailsFromAsync = new VideoDetailsFromAsync(getActivity(),videoBaseInfo,videoDetailsList,
					pullToRefreshView,dialog);
		}
		
	}
	
	private void loadData(){
		playVideoGetFromAsync = new PlayVideoGetFromAsync(getActivity(),videoBaseInfo);
		/**电影详情信息  */
		playVideoGetFromAsync.setOnVideoDetailInter(new Inter.OnVideoDetailInter() {
			@Override
			public void back(VideoDetailInfo detailInfo) {
				// The spinner is hidden whether or not details arrived. The content is only made
				// visible on success, so an empty result leaves just the toast.
				video_detail_pd_load.setVisibility(View.GONE);
				if(detailInfo == null)
					UIController.ToastTextShort(getActivity(),toast, "没有详情");
				else{
					// setData reads this field, so it must be assigned before setData runs.
					videoDetailInfo = detailInfo;
					pullToRefreshView.setVisibility(View.VISIBLE);
					setData();
				}
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing a dialog that is still showing keeps its window from outliving the activity.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		dialog = null;
		playVideoGetFromAsync = null;
		videoDetailInfo = null;
	}
	
	private void initViews(){
		// The dialog takes videoBaseInfo as set in onCreate, which may be null here.
		dialog = new PostCommentDialog(getActivity(),R.style.dialog2,videoBaseInfo);
		
		relativeLayout = (KeyboardListenRelativeLayout) view.findViewById(R.id.activityRootView);

		videoDetailsFilmCritic = (ImageButton) view.findViewById(R.id.videoDetailsFilmCritic);
		
		
		playVideoNameImg = (ImageView) view.findViewById(R.id.playVideoNameImg);
		playVideoNameImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		
		playVideoName = (TextView) view.findViewById(R.id.playVideoName);//影片名称
		playVideoDirectorName = (TextView) view.findViewById(R.id.playVideoDirectorName);//导演
		playVideoWritersName = (TextView) view.findViewById(R.id.playVideoWritersName);//编剧
		playVideoStarName = (TextView) view.findViewById(R.id.playVideoStarName);//演员
		playVideoTypeName = (TextView) view.findViewById(R.id.playVideoTypeName);//类型
		playVideoYearName = (TextView) view.findViewById(R.id.playVideoYearName);//上映时间
		playVideoBranchName = (TextView) view.findViewById(R.id.playVideoBranchName);//评分
		
		videoDetailsPlotIntroduced = (TextView) view.findViewById(R.id.videoDetailsPlotIntroduced);//剧情简介
		
		videoDetailsList = (StretchedListView) view.findViewById(R.id.videoDetailsList);

		pullToRefreshView = (PullToRefreshView) view.findViewById(R.id.detail_pull_refresh_view);/** 刷新  */
		video_detail_pd_load = (ProgressBar)view.findViewById(R.id.video_detail_pd_load);
		// Start state: the spinner is visible and the content is hidden until the detail callback
		// runs.
		video_detail_pd_load.setVisibility(View.VISIBLE);
		pullToRefreshView.setVisibility(View.GONE);
		
		/**剧情简介 点击 */
		videoDetailsPlotIntroduced.setOnClickListener(new View.OnClickListener() {
			boolean flag;
			{
				flag = true;
			}
			@Override
			public void onClick(View v) {
				if(flag){
					videoDetailsPlotIntroduced.setEllipsize(null);
					flag = false;
					videoDetailsPlotIntroduced.setSingleLine(flag);
				}else{
					flag = true;
					videoDetailsPlotIntroduced.setEllipsize(TextUtils.TruncateAt.END);
					videoDetailsPlotIntroduced.setLines(4);
				}
			}
		});
	}
	
	private void initOnClickLsn(){
		OnClickLsn clickLsn = new OnClickLsn();
		videoDetailsFilmCritic.setOnClickListener(clickLsn);
	}
	
	/*** 设置数据*/
	private void setData(){
		// TextUtils.isEmpty is true for both null and "", so each field shows the "暂无" placeholder
		// in either case. Only the actor text is also trimmed.
		playVideoName.setText(TextUtils.isEmpty(videoDetailInfo.title) ? "暂无" : videoDetailInfo.title);//影片名称
		playVideoDirectorName.setText(TextUtils.isEmpty(videoDetailInfo.director) ? "暂无" : videoDetailInfo.director );//导演
		playVideoWritersName.setText(TextUtils.isEmpty(videoDetailInfo.origion) ? "暂无" : videoDetailInfo.origion );//编剧
		playVideoStarName.setText(TextUtils.isEmpty(videoDetailInfo.actor) ? "暂无" : videoDetailInfo.actor.toString().trim() );//演员
		playVideoTypeName.setText(TextUtils.isEmpty(videoDetailInfo.type) ? "暂无" : videoDetailInfo.type );//类型
		playVideoYearName.setText(TextUtils.isEmpty(videoDetailInfo.year) ? "暂无" : videoDetailInfo.year );//上映时间
		playVideoBranchName.setText(TextUtils.isEmpty(videoDetailInfo.score) ? "暂无" : videoDetailInfo.score );//评分
		videoDetailsPlotIntroduced.setText(TextUtils.isEmpty(videoDetailInfo.desc) ? "暂无" : videoDetailInfo.desc);//剧情简介
		
		// Loads the bpic image into the poster view, with movie_default_bg as the default
		// drawable.
		ImageLoaderConfigUtil.setDisplayImager(R.drawable.movie_default_bg, playVideoNameImg, videoDetailInfo.bpic, true);
	}
	
	/**
	 * A single shared listener that only reacts to the film-critic button's id.
	 */
	class OnClickLsn implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
				if (id == R.id.videoDetailsFilmCritic) {//影评
					// The dialog is shown first and then placed at the bottom of its window and
					// widened to the screen width given by AttriExtractor.
					Window window = dialog.getWindow();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					window.setGravity(Gravity.BOTTOM);
					WindowManager.LayoutParams params = window.getAttributes();
					params.width = AttriExtractor.getScreenWidth(getActivity());
					window.setAttributes(params);
					
					// The dialog's edit field is made focusable and given focus, and then the soft
					// keyboard is forced open. The InputMethodManager is stored on the dialog.
					dialog.videoDetailsFilmCriticEdit.setFocusable(true);
					dialog.videoDetailsFilmCriticEdit.setFocusableInTouchMode(true);
					dialog.videoDetailsFilmCriticEdit.requestFocus();
					dialog.imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					dialog.imm.showSoftInput(dialog.videoDetailsFilmCriticEdit, InputMethodManager.SHOW_FORCED);
					dialog.imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
				}
		}
	}
	
}
