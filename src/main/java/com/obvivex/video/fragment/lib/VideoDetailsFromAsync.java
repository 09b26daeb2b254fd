/*
 * Loads a video's comments page by page through AsyncGetComment into a StretchedListView and
 * handles the pull gestures of a PullToRefreshView. A footer pull asks for the next page unless
 * the last response says it was the final one. A header pull reloads from page 1 only while flag
 * is true. The constructor without a dialog uses a CommentAdapter built with true and keeps the
 * header. The one with a dialog hides the header and reloads the list after a comment is posted.
 * intCurrentPage, dataList and pageInfo are shared between the request method and its callback.
 */
package com.obvivex.video.fragment.lib;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.obvivex.video.adapter.lib.CommentAdapter;
import com.obvivex.video.async.lib.AsyncGetComment;
import com.obvivex.video.dialog.lib.PostCommentDialog;
import com.obvivex.video.entities.lib.CommentPageInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.Constants;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.view.lib.PullToRefreshView;
import com.obvivex.video.view.lib.StretchedListView;

import java.util.ArrayList;

/***
 * 影片详情、影评全局
 */
public class VideoDetailsFromAsync implements PullToRefreshView.OnHeaderRefreshListener ,PullToRefreshView.OnFooterRefreshListener{
	private Context context;
	private Toast toast;

	private PullToRefreshView pullToRefreshView;
	private StretchedListView listView;
	private VideoBasePageInfo.VideoBaseInfo videoBaseInfo;
	private CommentAdapter commentAdapter;
	private boolean flag;
	private boolean isNextPageLoading;
	/**
	 * The number of the last page requested. It is 0 before any request.
	 */
	private int intCurrentPage = 0;

	private int PAGE_SIZE = 10;
	private String totalRecords;		//总条数
	
	private CommentPageInfo pageInfo;

	/**
	 * Collects comments across all loaded pages. The adapter is handed this same list each time.
	 */
	protected ArrayList<CommentPageInfo.CommentInfo> dataList = new ArrayList<CommentPageInfo.CommentInfo>();

	private PostCommentDialog dialog;
	private boolean flagCommentData = false;
	
	public VideoDetailsFromAsync(Context context,VideoBasePageInfo.VideoBaseInfo videoBaseInfo,StretchedListView listView,
			PullToRefreshView pullToRefreshView) {
		this.context = context;
		toast = new Toast(context);
		this.videoBaseInfo = videoBaseInfo;
		this.listView = listView;
		this.pullToRefreshView = pullToRefreshView;
		// Construction starts the first request at once.
		loadDataFromPlay();
	}
	
	public VideoDetailsFromAsync(Context context,VideoBasePageInfo.VideoBaseInfo videoBaseInfo,StretchedListView listView,
			PullToRefreshView pullToRefreshView,PostCommentDialog dialog) {
		this.context = context;
		toast = new Toast(context);
		this.videoBaseInfo = videoBaseInfo;
		this.listView = listView;
		this.pullToRefreshView = pullToRefreshView;
		this.dialog = dialog;
		// This path calls initListeners, so the dialog passed in must not be null.
		loadData();
	}
	
	/**
	 * True exactly when at least one comment has been loaded.
	 */
	public boolean getCommentDataLoad(){
		if(dataList.size() > 0)
			flagCommentData = true;
		else
			flagCommentData = false;
		return flagCommentData;
	}
	
	private void loadDataFromPlay(){
		commentAdapter = new CommentAdapter(context, true);
		flag = false;
		listView.setAdapter(commentAdapter);
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		getVideoDetailsInfo(true);
	}
	
	private void loadData(){
		commentAdapter = new CommentAdapter(context, false);
		flag = false;
		listView.setAdapter(commentAdapter);
		// Hides the header so pulls in this mode come only from the footer.
		pullToRefreshView.setGONEHeaderRefreshView();
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		getVideoDetailsInfo(true);
		initListeners();
	}
	
	public void getVideoDetailsInfo(final boolean isFirst){
		// A first load restarts at page 0 and empties both the list and the adapter before the
		// request goes out.
		if(isFirst) {
			intCurrentPage = 0;
			dataList.clear();
			commentAdapter.setData(dataList);
		}
		String videoId;
		// id is preferred. videoId is used when id is null or empty.
		if(TextUtils.isEmpty(videoBaseInfo.id))
			videoId = videoBaseInfo.videoId;
		else
			videoId = videoBaseInfo.id;
		// intCurrentPage is incremented before it is sent, so pages are 1-based. A first load
		// resets it to 0 and requests page "1", and the next footer pull requests "2". The counter
		// is stepped back when the response is null, so that page is requested again.
		AsyncGetComment asyncTask = new AsyncGetComment(context,
				String.valueOf(++intCurrentPage),String.valueOf(PAGE_SIZE),"obvivex",
				videoId,Constants.VideoClassIdType.getVideoType(videoBaseInfo.classId), 		//视频类型
				new Inter.OnCommentInter() {
					@Override
					public void back(CommentPageInfo info) {
						// Both refresh indicators are closed on every response, including a null
						// one.
						pullToRefreshView.onFooterRefreshComplete();
						pullToRefreshView.onHeaderRefreshComplete();
						if(info != null){
							if(pageInfo != null){
								//下一页数据
								isNextPageLoading = false;
								// On a reload, the previous page's comment list is cleared before
								// pageInfo is replaced.
								if(isFirst){
									pageInfo.commentList.clear();
								}
								pageInfo = info;
							}else{
								pageInfo = info;
							}
							// The total is recorded only from a first-page response.
							if(isFirst)
								totalRecords = pageInfo.totalrecords;
							// Pages append. For example, page 1 with 10 comments and page 2 with 4
							// leave 14 rows in the list.
							if (info.commentList.size() > 0){
								dataList.addAll(pageInfo.commentList);
								commentAdapter.setData(dataList);
							}
						}else{
							intCurrentPage--;
							if (flag)
								UIController.ToastTextShort(context,toast, "评论详情没有数据");
						}
					}
				});
		asyncTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * 初始化与dialog有关的监听器，当添加评论完毕后调用其中与adapter有关的方法更新列表
	 */
	public void initListeners() {
		// When the dialog reports a posted comment, the dialog closes and the list reloads from
		// page 1 so the new comment appears.
		dialog.setAddCommentInterToAddData(new Inter.OnAddCommentInterToAddData() {
			
			@Override
			public void back(boolean flag) {
				if(flag){
					dialog.dismiss();
					getVideoDetailsInfo(true);
				}
			}
		});
	}
	
	public void nextPage(){
		if(pageInfo != null){
			// Both values are strings from the response. A non-numeric value makes
			// Integer.parseInt throw NumberFormatException. With currentPage "3" and totalPage
			// "3", loading stops with a toast. With totalPage "0", it stops silently. With no
			// response yet, a request is sent.
			int currentPage = Integer.parseInt(pageInfo.currentPage);
			int totalPage = Integer.parseInt(pageInfo.totalPage);
			if(currentPage >= totalPage){
				if (totalPage > 0) UIController.ToastTextShort(context,toast, "评论数据已加载完成");
				pullToRefreshView.onFooterRefreshComplete();
				pullToRefreshView.onHeaderRefreshComplete();
				return ;
			}
		}
		// Set here and cleared in the callback once a later response arrives.
		isNextPageLoading = true;
		getVideoDetailsInfo(false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		nextPage();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		if (flag) {
			getVideoDetailsInfo(true);
		} else {
			pullToRefreshView.onHeaderRefreshComplete();
		}
	}
	
}
