/*
 * Loads one page of comments for a video in the background and passes the parsed page to
 * OnCommentInter. The page number, page size, comment type, video id and column type go unchanged
 * into the URL generator. The downloaded text is parsed into commentPageInfo, which onPostExecute
 * later hands over. Both a null body ("fail") and any exception ("error") end as a null callback
 * argument.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.CommentPageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseGetComment;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

public class AsyncGetComment extends AsyncTaskBase {

	private Context context;
	private String pageNo;
	private String pageSize;
	private String commentType;
	private String videoId;
	private String columnType;
	
	private CommentPageInfo commentPageInfo;
	private Inter.OnCommentInter onCommentInter;
	
	public AsyncGetComment(Context context, String pageNo,String pageSize,String commentType,String videoId,String columnType,Inter.OnCommentInter onCommentInter) {
		this.context = context;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.commentType = commentType;
		this.videoId = videoId;
		this.columnType = columnType;
		this.onCommentInter = onCommentInter;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String commentUrl = URLGenerator.getInstance(context).getCommentURL(pageNo, pageSize, commentType, videoId,columnType);
			Logger.d("AsyncGetComment:",commentUrl);
			strInfo = HttpConnect.getConnection(commentUrl);
			if(strInfo == null) {
				return "fail";
			}
			commentPageInfo = JsonParseGetComment.parseData(strInfo);
			// Calling toString on the parsed page throws if the parser returned null, which sends
			// the task to the "error" branch.
			Logger.d("commentPageInfo",commentPageInfo.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return strInfo;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Once the task is cancelled, no callback fires.
		if(!isCancelled()) {
			if("error".equals(result)) {
				onCommentInter.back(null);
			} else if ("fail".equals(result)) {
				onCommentInter.back(null);
			} else {
				onCommentInter.back(commentPageInfo);
			}
		}
	}
}
