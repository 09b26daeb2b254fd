/*
 * Loads one page of news items for a column in the background and returns them to OnVideoInfoInter
 * together with the time value given at construction. The URL comes from the column type, tag,
 * page size and page number, and the body is parsed by JsonParseHotVideoInfo into basePageInfo.
 * onPostExecute hands over null for "fail" or "error" and the parsed page otherwise.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseHotVideoInfo;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 资讯更多
 */
public class AsyncGetInformation extends AsyncTaskBase {
	
	private String columnType;
	private Context context;
	/**
	 * time is not sent to the server; it is only passed back unchanged with every callback,
	 * successful or not.
	 */
	private long time;
	private String pageSize;
	private String pageNo;
	
	private String columnTag;
	
	private VideoBasePageInfo basePageInfo;
	
	private Inter.OnVideoInfoInter onVideoInfoInter;
	
	public AsyncGetInformation(Context context,String columnType,String columnTag,String pageSize,String pageNo,long time,Inter.OnVideoInfoInter onVideoInfoInter) {
		this.onVideoInfoInter = onVideoInfoInter;
		this.columnType = columnType;
		this.context = context;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
		this.time = time;
		this.columnTag = columnTag;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			URLGenerator urlGenerator = URLGenerator.getInstance(context);
			String infoURL = urlGenerator.getInformation(columnType, columnTag, pageSize, pageNo);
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
		// A cancelled task skips the callback entirely.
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
