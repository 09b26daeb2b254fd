package com.obvivex.xmpp.data;

import android.content.Context;
import android.util.Log;

import com.obvivex.xmpp.utils.Constants;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.ObviVexJson;

public class AsyncGetXmpInfo extends AsyncTaskBase {
	private Context mContext;
	private XmpInfo xmpInfo;
	private Constants.OnXmpInter mxxmpInter;
	private static final String XMPP_XML = "http://xmpp.example:9096/plugins/cooge/newuser";
	private String mac;
	public AsyncGetXmpInfo(Context context,String mac,Constants.OnXmpInter xxmpInter) {
		this.mContext = context;
		this.mac = mac;
		mxxmpInter = xxmpInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		try {
			String url_str = getXXMPInfo(mac);
			Log.i("hello", "url=" + url_str);
			result = HttpConnect.getConnection("http://push.example:9090/reguser");
			Log.i("hello", "result received=" + (result != null));
			if (null == result) {
				result = FAIL;
			} else {
				xmpInfo = parse(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result =ERROR;
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (isCancelled()) {
			return;
		}

		if (ERROR.equals(result)) {
			mxxmpInter.back(null);
		} else if (FAIL.equals(result)) {
			mxxmpInter.back(null);
		} else {
			mxxmpInter.back(xmpInfo);
		}
	}

	public XmpInfo parse(String str) throws Exception {
		return (XmpInfo) ObviVexJson.fromJson(XmpInfo.class,str);

	}
	
	public String getXXMPInfo(String mac){
		StringBuffer sb = new StringBuffer();
		sb.append(XMPP_XML);
		sb.append("?MAC=").append(mac);
		return sb.toString();
	}
}
