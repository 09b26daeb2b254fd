/*
 * Fetches a page of recommended items related to one video in the background and hands them to
 * OnVideoInfoInter along with the constructor's time value. The column type, page number, page
 * size and video id go to getRecommendIti. JsonParseVideoInfo turns the body into basePageInfo,
 * which onPostExecute reads later. A null body ("fail") and any exception ("error") both lead to a
 * null page in the callback.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseVideoInfo;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

public class AsyncGetRecommendIti extends AsyncTaskBase {
	
	private Context context;
	private String columnType;
	private String pageNo;
	private String pageSize;
	private String videoId;
	/**
	 * Not part of the request; returned unchanged in every callback.
	 */
	private long time;
	
	private VideoBasePageInfo basePageInfo;
	private Inter.OnVideoInfoInter onVideoInfoInter;
	
	public AsyncGetRecommendIti(Context context, String columnType, String pageNo,String pageSize,String videoId,long time,Inter.OnVideoInfoInter onVideoInfoInter) {
		this.context = context;
		this.columnType = columnType;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.videoId = videoId;
		this.time = time;
		this.onVideoInfoInter = onVideoInfoInter;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String url = URLGenerator.getInstance(context).getRecommendIti(columnType, pageNo, pageSize, videoId);
			// strInfo is null at this point, so the request always runs.
			if(strInfo == null){
				Logger.d("AsyncGetRecommendIti:",url);
				strInfo = HttpConnect.getConnection(url);
			}
			if(strInfo == null) {
				return "fail";
			}
			basePageInfo = JsonParseVideoInfo.parseData(strInfo);
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return strInfo;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(!isCancelled()) {
			if("error".equals(result)) {
				onVideoInfoInter.back(null,time);
			} else if ("fail".equals(result)) {
				onVideoInfoInter.back(null,time);
			} else {
				onVideoInfoInter.back(basePageInfo,time);
			}
		}
	}
}
