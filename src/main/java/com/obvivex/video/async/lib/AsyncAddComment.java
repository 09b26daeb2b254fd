package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseAddComment;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 添加评论
 */
public class AsyncAddComment extends AsyncTaskBase {

	private Context context;
	private String videoId;
	private String columnType;
	private String content;
	private String token;
	private BaseInfo baseInfo;
	private Inter.OnAddCommentInter onAddCommentInter;

	public AsyncAddComment(Context context, String videoId, String columnType, String content, String token,
			Inter.OnAddCommentInter onAddCommentInter) {
		this.context = context;
		this.videoId = videoId;
		this.columnType = columnType;
		this.content = content;
		this.token = token;
		this.onAddCommentInter = onAddCommentInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String url = URLGenerator.getInstance(context).getAddCommentURL(videoId, columnType, content, token);
			Logger.d("AsyncAddComment:", url);
			strInfo = HttpConnect.getConnection(url);
			if (strInfo == null) {
				return "fail";
			}
			baseInfo = JsonParseAddComment.parseData(strInfo);
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return strInfo;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result) || "fail".equals(result)) {
				onAddCommentInter.back(null);
			} else {
				onAddCommentInter.back(baseInfo);
			}
		}
	}
}
