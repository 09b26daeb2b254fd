/*
 * Fetches a page of episode resources for one video in the background and delivers it to
 * OnVideoDetailResourceInter. The six request values from the constructor go to
 * URLGenerator.getDrama. The body is parsed by parseDataDrama into detailResPageInfo, and
 * onPostExecute passes that field on. The string returned by doInBackground is a status: "fail"
 * when no body arrived, "error" on any exception, otherwise the raw body.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetailResource;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

public class AsyncGetDrama extends AsyncTaskBase {
	private Context context;
	
	private String columnType;
	private String id;
	private String pageNo;
	private String pageSize;
	private String keyEn;
	private String flag;
	
	private VideoDetailResourcePageInfo detailResPageInfo;
	private Inter.OnVideoDetailResourceInter detailInter;

	public AsyncGetDrama(Context context, String columnType,String id,String pageNo,String pageSize,String keyEn,String flag,Inter.OnVideoDetailResourceInter detailInter) {
		this.context = context;
		this.columnType = columnType;
		this.id = id;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.keyEn = keyEn;
		this.flag = flag;
		this.detailInter = detailInter;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String info = null;
		try {
			String videoDetail = URLGenerator.getInstance(context).getDrama(columnType, id, pageNo, pageSize, keyEn, flag);
			// info is still null here, so the request is always made.
			if(info == null) {
				Logger.d("AsyncGetVideoDetail:",videoDetail);
				info = HttpConnect.getConnection(videoDetail);
			}
			if(info == null) {
				return "fail";
			}
			detailResPageInfo = JsonParseGetVideoDetailResource.parseDataDrama(info);
			// toString on the parsed result also runs inside the try, so a null result from the
			// parser turns into "error".
			Logger.d("detailResPageInfo",detailResPageInfo.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return info;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(!isCancelled()) {
			if("error".equals(result)) {
				detailInter.back(null);
			} else if ("fail".equals(result)) {
				detailInter.back(null);
			} else {
				detailInter.back(detailResPageInfo);
			}
		}
	}
}
