package com.obvivex.yjrsdk.response;

import com.obvivex.yjrsdk.entity.ADSDKResults;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

/**
 * 解析识别服务的应答：status.code为0时metaInfoList里是识别出的频道
 */
public class GetADSDKResultsInfo {

	/**
	 * 应答为空或不是JSON时返回null
	 */
	public static ADSDKResults getADSDKResultsInfo4Response(String result) {
		if (result == null) {
			return null;
		}
		try {
			return FastJsonUtil.getPerson(result, ADSDKResults.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
