/*
 * Loads one page of sports items for a column in the background and delivers them, with the
 * constructor's time value, to OnVideoInfoInter. Column type, tag, type name, tag name, page size
 * and page number go to getSportsData. The body is parsed by JsonParseHotVideoInfo into
 * basePageInfo, which onPostExecute reads. The return of doInBackground is a status: "fail" when
 * no body came back, "error" on any exception, otherwise the raw body.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseHotVideoInfo;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 体育更多
 */
public class AsyncGetSports extends AsyncTaskBase {
	
	private String columnType;
	private Context context;
	/**
	 * Not sent to the server; passed back unchanged with the result.
	 */
	private long time;
	private String pageSize;
	private String pageNo;
	
	private String columnTag;
	private String typeName;
	private String tagName;
	
	private VideoBasePageInfo basePageInfo;
	
	private Inter.OnVideoInfoInter onVideoInfoInter;
	
	public AsyncGetSports(Context context,String columnType,String columnTag,String typeName,String tagName,String pageSize,String pageNo,long time,Inter.OnVideoInfoInter onVideoInfoInter) {
		this.onVideoInfoInter = onVideoInfoInter;
		this.context = context;
		this.columnType = columnType;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
		this.columnTag = columnTag;
		this.typeName = typeName;
		this.tagName = tagName;
		this.time = time;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String infoURL = URLGenerator.getInstance(context).getSportsData(columnType, columnTag, typeName, tagName, pageSize, pageNo);
			Logger.d("AsyncGetInformation:",infoURL);
			strInfo = HttpConnect.getConnection(infoURL);
			if(strInfo == null) {
				return "fail";
			}
			basePageInfo = JsonParseHotVideoInfo.parseData(strInfo);
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return strInfo;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// If the task was cancelled, no callback is made; otherwise "fail" and "error" both give a
		// null page.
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
