/*
 * Fetches account details for a MAC address and passes them to a callback. doInBackground requests
 * the address built by getXXMPInfo and parses the JSON reply into xmpInfo. onPostExecute calls
 * back only when the task was not cancelled and both the listener and xmpInfo are non-null.
 */
package com.obvivex.ad.dst.xmpp;

import android.content.Context;

import com.obvivex.video.async.lib.AsyncTaskBase;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.ObviVexJson;

public class AsyncGetXmpInfo extends AsyncTaskBase {
	private XmpInfo xmpInfo;
	private Context mContext;
	private static final String XMPP_XML = "http://xmpp.vendor.example:9096/plugins/cooge/newuser";
	private String mac;
	private OnXmpInter mxxmpInter;
	public AsyncGetXmpInfo(Context context,String mac, OnXmpInter xxmpInter) {
		mContext = context;
		this.mac = mac;
		mxxmpInter = xxmpInter;
	}

	protected String doInBackground(String... params) {
		String result = null;
		try {
			result = HttpConnect.getConnection(getXXMPInfo(mac));
			if (result != null) {
				xmpInfo = parse(result);
			}
		} catch (Exception e) {
			// A network or parse error is only printed. xmpInfo then stays unset, so no callback
			// fires, though a fetched result may still be returned.
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (isCancelled())
			return;
		if (mxxmpInter != null && xmpInfo != null) {
			mxxmpInter.back(xmpInfo);
		}
	}

	public XmpInfo parse(String result) throws Exception {
		return (XmpInfo) ObviVexJson.fromJson(XmpInfo.class, result);
	}

	public interface OnXmpInter {
		void back(XmpInfo info);
	}
	
	public String getXXMPInfo(String mac) {
		StringBuffer sb = new StringBuffer();
		sb.append(XMPP_XML);
		sb.append("?MAC=").append(mac);
		return sb.toString();
	}
}
