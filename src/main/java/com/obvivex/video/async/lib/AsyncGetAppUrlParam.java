/*
 * Runs start-up work off the main thread: downloads the app's parameter document, hands it with
 * the context to JsonParseGetAppURLParam, then asks DownLoadApkUtil for a player package address
 * and downloads the package when an address is returned. onPostExecute reduces the outcome to a
 * boolean for OnInitInter: false for a missing body or any exception, true otherwise. Parsing and
 * the package step run only after a non-null body arrives, and in that order.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseGetAppURLParam;
import com.obvivex.video.util.lib.DownLoadApkUtil;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

import java.net.SocketTimeoutException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class AsyncGetAppUrlParam extends AsyncTaskBase {
	
	private Context context;
	private Inter.OnInitInter onInitInter;

	public AsyncGetAppUrlParam(Context context,Inter.OnInitInter onInitInter) {
		this.context = context;
		this.onInitInter = onInitInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String info = null;
		try {
			info = getAppURLParam();
			if(info == null) {
				return "fail";
			}
			JsonParseGetAppURLParam.parseData(context, info);
			getPlayApkUrl();
		} catch (Exception e) {
			// Any exception from fetching, parsing or the package step lands here; info becomes
			// "error", so onPostExecute reports false.
			try {
				info = "error";
				Logger.d("z.json", "Try again load local z.json.");
			} catch (Exception e2) {
				Logger.d("Try again load local z.json exception : " , e2.getMessage());
				return "error";
			}
		}
		return info;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(!isCancelled()) {
			if("error".equals(result)) {
				onInitInter.back(false);
			} else if ("fail".equals(result)) {
				onInitInter.back(false);
			} else {
				onInitInter.back(true);
			}
		}
	}

	//获取应用基本参数
	private String getAppURLParam() throws Exception {
		URLGenerator urlGenerator = URLGenerator.getInstance(context);
		String url = urlGenerator.getAppUrlParamURL();
		Logger.d("getAppUrlParamURL:",url);
		String info = HttpConnect.getConnection(url);
		return info;
	}
	//首页推荐特色栏目视频地址
	private String getSpecialVideoInfo() throws Exception {
		URLGenerator urlGenerator = URLGenerator.getInstance(context);
		String url = urlGenerator.getHomeSpecialVideoInfoURL();
		Logger.d("getSpecialVideoInfo:",url);
		String info = HttpConnect.getConnection(url);
		return info;
	}
	
	//获取播放器apk地址
	private void getPlayApkUrl() throws SocketTimeoutException, ParserConfigurationException, SAXException{
		DownLoadApkUtil dlUtil = new DownLoadApkUtil(context);
		String fileUrl = dlUtil.checkUpdateOtherApk(context);

		// With a null address the download is skipped, and the task still reports true.
		if (fileUrl != null){
			dlUtil.downLoadingPlayerParsApk(fileUrl);
		}
	}
}
