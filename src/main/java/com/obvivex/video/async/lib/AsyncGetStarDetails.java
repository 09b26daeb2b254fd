/*
 * Fetches the profile of a star by name in the background and passes the parsed group to
 * OnStarDetailInters. The URL comes from getStarDetails(name), and the body is parsed by
 * JsonParseStarDetails into starProfileGroup, which onPostExecute reads after the worker finishes.
 * A missing body yields "fail" and any exception yields "error"; in both cases the callback
 * receives null.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.StarProfileGroup;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseStarDetails;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

public class AsyncGetStarDetails extends AsyncTaskBase {
	
	private Context context;
	private String name;
	
	private StarProfileGroup starProfileGroup;
	private Inter.OnStarDetailInters onStarDetailInter;

	public AsyncGetStarDetails(Context context, String name,Inter.OnStarDetailInters onStarDetailInter) {
		this.context = context;
		this.name = name;
		this.onStarDetailInter = onStarDetailInter;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String info = null;
		try {
			URLGenerator urlGenerator = URLGenerator.getInstance(context);
			String starDetail = urlGenerator.getStarDetails(name);
			// info is always null here, so the request is made on every run.
			if(info == null) {
				Logger.d("AsyncGetStarDetail:",starDetail);
				info = HttpConnect.getConnection(starDetail);
			}
			if(info == null) {
				return "fail";
			}
			starProfileGroup = JsonParseStarDetails.parseData(info);
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return info;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// No callback is made once the task is cancelled.
		if(!isCancelled()) {
			if("error".equals(result)) {
				onStarDetailInter.back(null);
			} else if ("fail".equals(result)) {
				onStarDetailInter.back(null);
			} else {
				onStarDetailInter.back(starProfileGroup);
			}
		}
	}
}
